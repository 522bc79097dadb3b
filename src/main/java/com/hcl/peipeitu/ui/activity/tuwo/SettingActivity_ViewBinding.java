/*
 * Connects SettingActivity to its views. It fills the six SuperTextView fields from the root view
 * and attaches debouncing listeners that forward to onViewClicked, on qchc, gxbb and gyppt. The
 * clicked views are kept so unbind can detach the listeners, and unbind clears the fields and
 * listeners exactly once.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.hcl.peipeitu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296858;

  private View view2131296576;

  private View view2131296575;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the root, so setContentView must already have run for the required
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.qdyd = Utils.findRequiredViewAsType(source, R.id.qdyd, "field 'qdyd'", SuperTextView.class);
    target.cdhd = Utils.findRequiredViewAsType(source, R.id.cdhd, "field 'cdhd'", SuperTextView.class);
    target.zddl = Utils.findRequiredViewAsType(source, R.id.zddl, "field 'zddl'", SuperTextView.class);
    target.sytx = Utils.findRequiredViewAsType(source, R.id.sytx, "field 'sytx'", SuperTextView.class);
    // qchc and gxbb are both fields and click targets. Each is looked up once, cast for its field,
    // and the same View gets the listener.
    View view = Utils.findRequiredView(source, R.id.qchc, "field 'qchc' and method 'onViewClicked'");
    target.qchc = Utils.castView(view, R.id.qchc, "field 'qchc'", SuperTextView.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gxbb, "field 'gxbb' and method 'onViewClicked'");
    target.gxbb = Utils.castView(view, R.id.gxbb, "field 'gxbb'", SuperTextView.class);
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gyppt gets a listener only, with no activity field.
    view = Utils.findRequiredView(source, R.id.gyppt, "method 'onViewClicked'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qdyd = null;
    target.cdhd = null;
    target.zddl = null;
    target.sytx = null;
    target.qchc = null;
    target.gxbb = null;

    // Detaches all three listeners before dropping the views they were set on.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
  }
}
