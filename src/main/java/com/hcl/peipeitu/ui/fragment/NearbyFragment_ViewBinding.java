/*
 * Looks up by id the seven NearbyFragment view fields marked with @BindView, assigns them, and
 * clears them on unbind. Utils.findRequiredViewAsType fails when a view is missing or has another
 * type, and names the field in its message. unbind nulls the same fields and the held target.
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
import com.aries.ui.view.title.TitleBarView;
import com.hcl.mylibrary.DropDownMenu;
import com.hcl.peipeitu.R;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  @UiThread
  public NearbyFragment_ViewBinding(NearbyFragment target, View source) {
    this.target = target;

    // Each lookup passes the field's description, so a missing or mistyped view reports which
    // field failed.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nearbyRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.backToTop = Utils.findRequiredViewAsType(source, R.id.backToTop, "field 'backToTop'", RadiusLinearLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'statusView'", EasyStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.nearbyRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws here instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.dropDownMenu = null;
    target.recyclerView = null;
    target.backToTop = null;
    target.statusView = null;
    target.refreshLayout = null;
    target.parent = null;
  }
}
