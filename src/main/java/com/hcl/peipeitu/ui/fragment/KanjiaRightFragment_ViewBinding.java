/*
 * Binds KanjiaRightFragment's list and its empty-state text from the inflated layout, and clears
 * both on unbind.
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

public class KanjiaRightFragment_ViewBinding implements Unbinder {
  private KanjiaRightFragment target;

  @UiThread
  public KanjiaRightFragment_ViewBinding(KanjiaRightFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has another type, naming
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KanjiaRightFragment target = this.target;
    // A second unbind throws instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed views be collected while the fragment lives on.
    target.recyclerView = null;
    target.noData = null;
  }
}
