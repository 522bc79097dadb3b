/*
 * Wires RegisterActivity's view fields and clicks. Each EditText, button and checkbox field is
 * looked up by id in the source view, failing if it is missing or of the wrong type. getCode,
 * eye_1, eye_2, register and xieyi each get a listener that forwards to onViewClicked. Those five
 * views are also kept in fields so unbind can detach their listeners. unbind clears the activity's
 * view fields and the listeners, and it may run only once.
 */
package com.hcl.peipeitu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusCheckBox;
import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each view field keeps one view that received a click listener, in the order getCode, eye_1,
   * eye_2, register, xieyi, so unbind can remove it.
   */
  private View view2131296562;

  private View view2131296520;

  private View view2131296521;

  private View view2131296879;

  private View view2131297170;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With the decor view as the root, every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", SuperButton.class);
    view2131296562 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPass1 = Utils.findRequiredViewAsType(source, R.id.edit_pass1, "field 'editPass1'", EditText.class);
    // eye_1 has this click listener and also initView's checked-change listener; onViewClicked has
    // no case for the eye ids, so the click itself does nothing.
    view = Utils.findRequiredView(source, R.id.eye_1, "field 'eye1' and method 'onViewClicked'");
    target.eye1 = Utils.castView(view, R.id.eye_1, "field 'eye1'", RadiusCheckBox.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPass2 = Utils.findRequiredViewAsType(source, R.id.edit_pass2, "field 'editPass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_2, "field 'eye2' and method 'onViewClicked'");
    target.eye2 = Utils.castView(view, R.id.eye_2, "field 'eye2'", RadiusCheckBox.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", RadiusTextView.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // xieyi has no field in the activity; the view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onViewClicked'");
    view2131297170 = view;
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
    RegisterActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobile = null;
    target.editCode = null;
    target.getCode = null;
    target.editPass1 = null;
    target.eye1 = null;
    target.editPass2 = null;
    target.eye2 = null;
    target.register = null;

    // Removing the listeners drops the anonymous classes, which hold the final target, so the
    // views stop referencing the activity.
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
  }
}
