/*
 * Connects PersonalMessageActivity to its views. It looks up avatar and changeNickName in the
 * given root view and writes them into the activity's fields. It also attaches a debouncing click
 * listener that forwards to onViewClicked, on changeNickName and seven other rows. Each clicked
 * view is kept in its own field so unbind can detach its listener, and unbind clears all of this
 * and may run only once.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.hcl.peipeitu.R;

public class PersonalMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private PersonalMessageActivity target;

  private View view2131296409;

  private View view2131296411;

  private View view2131296942;

  private View view2131296410;
  private View view2131296263;
  private View view2131296269;

  private View view2131296579;

  private View view2131296515;

  @UiThread
  public PersonalMessageActivity_ViewBinding(PersonalMessageActivity target) {
    // Uses the window's decor view as the root. The activity's content must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalMessageActivity_ViewBinding(final PersonalMessageActivity target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    // changeNickName is both a field and a click target. It is looked up once as a View, cast for
    // the field, and that same View gets the listener.
    View view = Utils.findRequiredView(source, R.id.changeNickName, "field 'changeNickName' and method 'onViewClicked'");
    target.changeNickName = Utils.castView(view, R.id.changeNickName, "field 'changeNickName'", SuperTextView.class);
    view2131296410 = view;
    // The debouncing listener keeps rapid repeat taps from calling onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head row gets a listener only, with no activity field. The View is kept here so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.head, "method 'onViewClicked'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CheckRealName, "method 'onViewClicked'");
    view2131296269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BankCard, "method 'onViewClicked'");
    view2131296263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setTransactionPas, "method 'onViewClicked'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeLoginPas, "method 'onViewClicked'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeTransactionPas, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    view2131296515 = view;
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
    PersonalMessageActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it stops referring to the views after unbind.
    target.avatar = null;
    target.changeNickName = null;

    // Removes each of the eight listeners before dropping its view. All eight were set in the
    // constructor, so none is null here.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296269.setOnClickListener(null);
    view2131296269 = null;
    view2131296263.setOnClickListener(null);
    view2131296263 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
  }
}
