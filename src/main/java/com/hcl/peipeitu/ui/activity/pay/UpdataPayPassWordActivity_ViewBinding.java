/*
 * Connects the activity's view fields to views found by id under a root view, and routes clicks on
 * forgot_password, next and getCode to onViewClicked. unbind reverses this by clearing the fields
 * and listeners and detaching the activity. A binding can be unbound once only.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;

public class UpdataPayPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; null after unbind, which marks the binding as cleared.
   */
  private UpdataPayPassWordActivity target;

  /**
   * The three clickable views are kept, under these names as they stand, so unbind can remove
   * their listeners.
   */
  private View view2131296554;

  private View view2131296784;

  private View view2131296562;

  @UiThread
  public UpdataPayPassWordActivity_ViewBinding(UpdataPayPassWordActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataPayPassWordActivity_ViewBinding(final UpdataPayPassWordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the string names the field in
    // that error.
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.configPassword = Utils.findRequiredViewAsType(source, R.id.configPassword, "field 'configPassword'", EditText.class);
    target.forgotLayout = Utils.findRequiredViewAsType(source, R.id.forgot_layout, "field 'forgotLayout'", LinearLayout.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'onViewClicked'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    view2131296554 = view;
    // A debouncing listener ignores a further click that arrives before the previous one has been
    // handled, so one tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", RadiusTextView.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.warnImage = Utils.findRequiredViewAsType(source, R.id.warnImage, "field 'warnImage'", ImageView.class);
    target.warn = Utils.findRequiredViewAsType(source, R.id.warn, "field 'warn'", TextView.class);
    target.warnOldImg = Utils.findRequiredViewAsType(source, R.id.warn_old_img, "field 'warnOldImg'", ImageView.class);
    target.warnOld = Utils.findRequiredViewAsType(source, R.id.warn_old, "field 'warnOld'", TextView.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobileLayout'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", RadiusTextView.class);
    view2131296562 = view;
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
    UpdataPayPassWordActivity target = this.target;
    // A second unbind fails here instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.configPassword = null;
    target.forgotLayout = null;
    target.oldPassword = null;
    target.forgotPassword = null;
    target.next = null;
    target.warnImage = null;
    target.warn = null;
    target.warnOldImg = null;
    target.warnOld = null;
    target.mobileLayout = null;
    target.phone = null;
    target.yzm = null;
    target.getCode = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
  }
}
