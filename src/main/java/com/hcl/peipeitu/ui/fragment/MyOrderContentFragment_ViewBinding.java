/*
 * Finds the order list by id in a fragment's view and stores it in the fragment; unbind clears the
 * field and may run only once.
 */
package com.hcl.peipeitu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hcl.peipeitu.R;

/**
 * Binds the order list of one order tab; unbind() nulls it.
 */
public class MyOrderContentFragment_ViewBinding implements Unbinder {
  private MyOrderContentFragment target;

  @UiThread
  public MyOrderContentFragment_ViewBinding(MyOrderContentFragment target, View source) {
    this.target = target;

    // Throws at bind time if R.id.recyclerView is absent or is not a RecyclerView, naming the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderContentFragment target = this.target;
    // The target is cleared first, so a repeated call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
