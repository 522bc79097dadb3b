/*
 * Connects SignInActivity's ten TextView fields to views found in a layout tree and routes clicks
 * on qiandao to onViewClicked. unbind nulls every field and detaches the listener, and works only
 * once, because it clears target first.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hcl.peipeitu.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View qiandaoView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, because the same view serves as both the qiandao field
    // and the click target.
    view = Utils.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onViewClicked'");
    target.qiandao = Utils.castView(view, R.id.qiandao, "field 'qiandao'", TextView.class);
    qiandaoView = view;
    // The debouncing listener drops a repeated click that arrives before the first one has been
    // handled; it works in addition to the enabled-state check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining nine fields are looked up by id and type; each lookup throws if the view is
    // missing or is not a TextView.
    target.lianxu = Utils.findRequiredViewAsType(source, R.id.lianxu, "field 'lianxu'", TextView.class);
    target.jinri = Utils.findRequiredViewAsType(source, R.id.jinri, "field 'jinri'", TextView.class);
    target.day1 = Utils.findRequiredViewAsType(source, R.id.day1, "field 'day1'", TextView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.day2, "field 'day2'", TextView.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.day3, "field 'day3'", TextView.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.day4, "field 'day4'", TextView.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.day5, "field 'day5'", TextView.class);
    target.day6 = Utils.findRequiredViewAsType(source, R.id.day6, "field 'day6'", TextView.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.day7, "field 'day7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; code that runs
    // afterwards, such as a late network callback, would then find them null.
    target.qiandao = null;
    target.lianxu = null;
    target.jinri = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;

    // The listener is removed through the stored view, because target.qiandao has just been
    // cleared.
    qiandaoView.setOnClickListener(null);
    qiandaoView = null;
  }
}
