/*
 * Wires RechargeActivity's layout to its fields, forwards taps to its single onViewClicked
 * handler, and releases everything in unbind. Twelve fields are filled from the layout. Ten of
 * them (the six tier rows, submit and the three channel rows) also get a click listener, while
 * actually_price and tubei are only looked up. The clickable views are kept in this object's own
 * fields so that unbind can clear their listeners after the activity's fields are nulled. The
 * binding must be created after the layout is set and unbound at most once.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.hcl.peipeitu.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * One saved reference per clickable view, held only between construction and unbind.
   */
  private View view2131297041;

  private View view2131297042;

  private View view2131297043;

  private View view2131297044;

  private View view2131297045;

  private View view2131297046;

  private View view2131296986;

  private View view2131296828;

  private View view2131296827;

  private View view2131296822;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches the window's decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // RadiusLinearLayout, so a layout mismatch fails here rather than later in the activity.
    view = Utils.findRequiredView(source, R.id.top_up_1, "field 'top_up_1' and method 'onViewClicked'");
    target.top_up_1 = Utils.castView(view, R.id.top_up_1, "field 'top_up_1'", RadiusLinearLayout.class);
    view2131297041 = view;
    // The debounced wrapper drops a tap that arrives before the previous one has been handled.
    // Every tier row then reaches the same handler, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_up_2, "field 'top_up_2' and method 'onViewClicked'");
    target.top_up_2 = Utils.castView(view, R.id.top_up_2, "field 'top_up_2'", RadiusLinearLayout.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_up_3, "field 'top_up_3' and method 'onViewClicked'");
    target.top_up_3 = Utils.castView(view, R.id.top_up_3, "field 'top_up_3'", RadiusLinearLayout.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_up_4, "field 'top_up_4' and method 'onViewClicked'");
    target.top_up_4 = Utils.castView(view, R.id.top_up_4, "field 'top_up_4'", RadiusLinearLayout.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_up_5, "field 'top_up_5' and method 'onViewClicked'");
    target.top_up_5 = Utils.castView(view, R.id.top_up_5, "field 'top_up_5'", RadiusLinearLayout.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_up_6, "field 'top_up_6' and method 'onViewClicked'");
    target.top_up_6 = Utils.castView(view, R.id.top_up_6, "field 'top_up_6'", RadiusLinearLayout.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131296986 = view;
    // Submit goes through the same debounce, so a second tap that lands before the first is
    // handled does not start another intoTB request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two only display text, so they are bound without a listener and need no saved
    // reference.
    target.actually_price = Utils.findRequiredViewAsType(source, R.id.actually_price, "field 'actually_price'", TextView.class);
    target.tubei = Utils.findRequiredViewAsType(source, R.id.tubei, "field 'tubei'", TextView.class);
    // The field names payYibao, payWx and payAli differ from their ids, so the error messages name
    // the field separately from the id used for lookup.
    view = Utils.findRequiredView(source, R.id.pay_yibao, "field 'payYibao' and method 'onViewClicked'");
    target.payYibao = Utils.castView(view, R.id.pay_yibao, "field 'payYibao'", SuperTextView.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_wx, "field 'payWx' and method 'onViewClicked'");
    target.payWx = Utils.castView(view, R.id.pay_wx, "field 'payWx'", SuperTextView.class);
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_ali, "field 'payAli' and method 'onViewClicked'");
    target.payAli = Utils.castView(view, R.id.pay_ali, "field 'payAli'", SuperTextView.class);
    view2131296822 = view;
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
    RechargeActivity target = this.target;
    // Nulling target first means a second unbind throws here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the activity no longer holds any of the views.
    target.top_up_1 = null;
    target.top_up_2 = null;
    target.top_up_3 = null;
    target.top_up_4 = null;
    target.top_up_5 = null;
    target.top_up_6 = null;
    target.submit = null;
    target.actually_price = null;
    target.tubei = null;
    target.payYibao = null;
    target.payWx = null;
    target.payAli = null;

    // Listeners are removed through the saved references, which still point at the views after the
    // activity's fields above are nulled.
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
