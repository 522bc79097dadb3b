/*
 * Looks up the RecyclerView and the no-data TextView of PinkeRightFragment by id, and nulls both
 * on unbind.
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

public class PinkeRightFragment_ViewBinding implements Unbinder {
  private PinkeRightFragment target;

  @UiThread
  public PinkeRightFragment_ViewBinding(PinkeRightFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinkeRightFragment target = this.target;
    // The target is cleared after the first call, so any second unbind throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
  }
}
