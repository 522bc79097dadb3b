/*
 * Binds the two views that JGRightFragment needs, found by id in the inflated layout, and clears
 * them again on unbind. Both lookups are required, so a layout missing either id fails while the
 * fragment binds, not later. The recyclerView field is taken from the view with id
 * mFilterContentView.
 */
package com.hcl.peipeitu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hcl.peipeitu.R;

public class JGRightFragment_ViewBinding implements Unbinder {
  private JGRightFragment target;

  @UiThread
  public JGRightFragment_ViewBinding(JGRightFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JGRightFragment target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
  }
}
