/*
 * Binds the six views JGScreenFragment uses, found by id in its inflated layout, and sets them
 * back to null on unbind. Every lookup is required, so a layout missing an id fails while the
 * fragment binds.
 */
package com.hcl.peipeitu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.hcl.mylibrary.DropDownMenu;
import com.hcl.peipeitu.R;
import com.obvovio.easystatelibrary.EasyStatusView;

public class JGScreenFragment_ViewBinding implements Unbinder {
  private JGScreenFragment target;

  @UiThread
  public JGScreenFragment_ViewBinding(JGScreenFragment target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The list status view comes from the id mFilterContentView, and the whole-screen status view
    // comes from statusViewAll.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'statusView'", EasyStatusView.class);
    target.statusViewAll = Utils.findRequiredViewAsType(source, R.id.statusViewAll, "field 'statusViewAll'", EasyStatusView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.backToTop = Utils.findRequiredViewAsType(source, R.id.backToTop, "field 'backToTop'", RadiusLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JGScreenFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.recyclerView = null;
    target.statusView = null;
    target.statusViewAll = null;
    target.parent = null;
    target.backToTop = null;
  }
}
