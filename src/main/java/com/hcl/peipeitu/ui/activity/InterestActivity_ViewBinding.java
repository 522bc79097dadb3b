/*
 * Binds InterestActivity's fields and sends clicks on thirteen views to its single onViewClicked
 * handler. Each clickable view is also kept in its own field here, so unbind can detach every
 * listener. The eight interest labels are both fields and click targets. The four age rows and the
 * OK button are click targets only.
 */
package com.hcl.peipeitu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;

public class InterestActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private InterestActivity target;

  /**
   * Each view field below holds one clickable view only so unbind can remove its listener.
   */
  private View view2131297178;

  private View view2131297177;

  private View view2131297179;

  private View view2131297180;

  private View view2131297184;

  private View view2131297183;

  private View view2131297182;

  private View view2131297181;

  private View view2131296318;

  private View view2131296319;

  private View view2131296320;

  private View view2131296321;

  private View view2131296376;

  @UiThread
  public InterestActivity_ViewBinding(InterestActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestActivity_ViewBinding(final InterestActivity target, View source) {
    this.target = target;

    View view;
    // The check-mark images are bound by type lookup alone; a missing id or a wrong view type
    // fails here during binding.
    target.checked1 = Utils.findRequiredViewAsType(source, R.id.checked1, "field 'checked1'", ImageView.class);
    target.checked2 = Utils.findRequiredViewAsType(source, R.id.checked2, "field 'checked2'", ImageView.class);
    target.checked3 = Utils.findRequiredViewAsType(source, R.id.checked3, "field 'checked3'", ImageView.class);
    target.checked4 = Utils.findRequiredViewAsType(source, R.id.checked4, "field 'checked4'", ImageView.class);
    // The view is looked up first and cast separately, because the same view is both stored as a
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.xq2, "field 'xq2' and method 'onViewClicked'");
    target.xq2 = Utils.castView(view, R.id.xq2, "field 'xq2'", RadiusTextView.class);
    // Kept so unbind can reach this view after the activity field is nulled.
    view2131297178 = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding the view, so the
    // handler's switch sees its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xq1, "field 'xq1' and method 'onViewClicked'");
    target.xq1 = Utils.castView(view, R.id.xq1, "field 'xq1'", RadiusTextView.class);
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xq3, "field 'xq3' and method 'onViewClicked'");
    target.xq3 = Utils.castView(view, R.id.xq3, "field 'xq3'", RadiusTextView.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xq4, "field 'xq4' and method 'onViewClicked'");
    target.xq4 = Utils.castView(view, R.id.xq4, "field 'xq4'", RadiusTextView.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xq8, "field 'xq8' and method 'onViewClicked'");
    target.xq8 = Utils.castView(view, R.id.xq8, "field 'xq8'", RadiusTextView.class);
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xq7, "field 'xq7' and method 'onViewClicked'");
    target.xq7 = Utils.castView(view, R.id.xq7, "field 'xq7'", RadiusTextView.class);
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xq6, "field 'xq6' and method 'onViewClicked'");
    target.xq6 = Utils.castView(view, R.id.xq6, "field 'xq6'", RadiusTextView.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xq5, "field 'xq5' and method 'onViewClicked'");
    target.xq5 = Utils.castView(view, R.id.xq5, "field 'xq5'", RadiusTextView.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The age rows have no activity field; only the listener and the stored reference exist.
    view = Utils.findRequiredView(source, R.id.age1, "method 'onViewClicked'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age2, "method 'onViewClicked'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age3, "method 'onViewClicked'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age4, "method 'onViewClicked'");
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The OK button is wired the same way, so a quick double tap does not post the save twice
    // through this listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view2131296376 = view;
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
    // A local copy is taken so the field can be nulled before the activity's fields are cleared.
    InterestActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields releases the views it held.
    target.checked1 = null;
    target.checked2 = null;
    target.checked3 = null;
    target.checked4 = null;
    target.xq2 = null;
    target.xq1 = null;
    target.xq3 = null;
    target.xq4 = null;
    target.xq8 = null;
    target.xq7 = null;
    target.xq6 = null;
    target.xq5 = null;

    // Each listener is removed before its reference is dropped, so a later click on a view still
    // attached cannot call back into the activity.
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
