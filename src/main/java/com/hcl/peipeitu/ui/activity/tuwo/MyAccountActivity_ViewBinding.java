/*
 * Binds the account screen's views into a MyAccountActivity and wires three click handlers to its
 * methods, then undoes both on unbind. The constructor finds each view by id under a root view and
 * writes it into the activity's fields. The three clickable views are also kept in this object's
 * own fields so unbind can detach their listeners after the activity's fields are cleared. The
 * one-argument constructor uses the window's decor view as that root. unbind may run only once: it
 * nulls target first, so a second call finds null and throws.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Kept only so unbind can remove the listener from the change view.
   */
  private View view7f090098;

  private View view7f090044;

  private View view7f090135;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the whole window as the search root, so this form works only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tubei = Utils.findRequiredViewAsType(source, R.id.tubei, "field 'tubei'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", RadiusEditText.class);
    // findRequiredView throws if the id is absent under source. The description string only names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'onChangeClicked'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", RadiusTextView.class);
    view7f090098 = view;
    // DebouncingOnClickListener lets through one click and ignores further clicks until the next
    // main-thread frame, so a rapid double tap calls onChangeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onAllClicked'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", RadiusTextView.class);
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClicked();
      }
    });
    // goRecharge is bound only for its click and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.goRecharge, "method 'onClicked'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // Clearing target before anything else is what makes a repeated unbind fail here rather than
    // hit null fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tubei = null;
    target.jifen = null;
    target.editText = null;
    target.change = null;
    target.all = null;

    // Detaching each listener drops the anonymous listener's reference to the activity held by
    // that view.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
  }
}
