/*
 * Finds the name and ID-number EditTexts and the card ImageView under a root view and stores them
 * in AuthenticationNameActivity's fields. Clicks from cardImg and next are debounced and sent to
 * the activity's onViewClicked. unbind() nulls the three fields, detaches both listeners and
 * throws if the binding was already cleared.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hcl.peipeitu.R;

public class AuthenticationNameActivity_ViewBinding implements Unbinder {
  private AuthenticationNameActivity target;

  private View viewCardImg;

  private View viewNext;

  @UiThread
  public AuthenticationNameActivity_ViewBinding(AuthenticationNameActivity target) {
    // The decor view is the search root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationNameActivity_ViewBinding(final AuthenticationNameActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'idCard'", EditText.class);
    // cardImg is fetched once as a View, cast into the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.cardImg, "field 'cardImg' and method 'onViewClicked'");
    target.cardImg = Utils.castView(view, R.id.cardImg, "field 'cardImg'", ImageView.class);
    viewCardImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // next is click-only, so it has no field in the activity and is held here just for unbind().
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    viewNext = view;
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
    AuthenticationNameActivity target = this.target;
    // Because target is cleared right after this check, a repeated unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.idCard = null;
    target.cardImg = null;

    viewCardImg.setOnClickListener(null);
    viewCardImg = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
