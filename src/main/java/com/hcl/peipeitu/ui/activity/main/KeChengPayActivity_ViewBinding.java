/*
 * Binds the views of KeChengPayActivity's layout into the activity's fields and sends clicks on
 * seven of them to its single onViewClicked handler. The constructor looks up each id under the
 * given root view and casts it to the field's type. For each clickable view it also keeps a
 * reference in one of the view fields, so that unbind can later detach the listener. unbind is
 * meant to be called once, after construction: it nulls every view field of the activity and
 * clears each listener it set, and a second call throws.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.hcl.peipeitu.R;

/**
 * Holds the activity and the clickable views from construction until unbind, which releases both.
 */
public class KeChengPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind reads it as null to detect a second call.
   */
  private KeChengPayActivity target;

  /**
   * These view fields keep the seven clickable views, because unbind has to remove their listeners
   * after the activity's own fields have been nulled.
   */
  private View view2131297173;

  private View view2131296657;

  private View view2131296823;

  private View view2131296828;

  private View view2131296827;

  private View view2131296822;

  private View view2131296986;

  @UiThread
  public KeChengPayActivity_ViewBinding(KeChengPayActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeChengPayActivity_ViewBinding(final KeChengPayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field, stored
    // in a view field and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description goes into that error message.
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'orderSn'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberText'", TextView.class);
    target.xjqKy = Utils.findRequiredViewAsType(source, R.id.xjq_Ky, "field 'xjqKy'", TextView.class);
    target.xjqPrice = Utils.findRequiredViewAsType(source, R.id.xjq_price, "field 'xjqPrice'", TextView.class);
    // Lookup and cast are split here so the same View object can be stored and given a listener;
    // the description names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.xjq_layout, "field 'xjqLayout' and method 'onViewClicked'");
    target.xjqLayout = Utils.castView(view, R.id.xjq_layout, "field 'xjqLayout'", RelativeLayout.class);
    view2131297173 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this one handler, so onViewClicked has to tell them
        // apart by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.jgyhqKy = Utils.findRequiredViewAsType(source, R.id.jgyhq_ky, "field 'jgyhqKy'", TextView.class);
    target.jgyhqPrice = Utils.findRequiredViewAsType(source, R.id.jgyhq_price, "field 'jgyhqPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jgyhq_layout, "field 'jgyhqLayout' and method 'onViewClicked'");
    target.jgyhqLayout = Utils.castView(view, R.id.jgyhq_layout, "field 'jgyhqLayout'", RelativeLayout.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
    target.allText = Utils.findRequiredViewAsType(source, R.id.all_text, "field 'allText'", TextView.class);
    target.deductPrice = Utils.findRequiredViewAsType(source, R.id.deduct_price, "field 'deductPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_tubei, "field 'payTubei' and method 'onViewClicked'");
    target.payTubei = Utils.castView(view, R.id.pay_tubei, "field 'payTubei'", SuperTextView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.actuallyPrice = Utils.findRequiredViewAsType(source, R.id.actually_price, "field 'actuallyPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last four views are only bound to fields and get no click listener.
    target.deductTubei = Utils.findRequiredViewAsType(source, R.id.deduct_tubei, "field 'deductTubei'", TextView.class);
    target.payTubei1 = Utils.findRequiredViewAsType(source, R.id.pay_tubei_1, "field 'payTubei1'", RelativeLayout.class);
    target.leftTubei = Utils.findRequiredViewAsType(source, R.id.left_tubei, "field 'leftTubei'", TextView.class);
    target.payTubei2 = Utils.findRequiredViewAsType(source, R.id.pay_tubei_2, "field 'payTubei2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengPayActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSn = null;
    target.img = null;
    target.name = null;
    target.price = null;
    target.numberText = null;
    target.xjqKy = null;
    target.xjqPrice = null;
    target.xjqLayout = null;
    target.jgyhqKy = null;
    target.jgyhqPrice = null;
    target.jgyhqLayout = null;
    target.allPrice = null;
    target.allText = null;
    target.deductPrice = null;
    target.payTubei = null;
    target.payYibao = null;
    target.payWx = null;
    target.payAli = null;
    target.actuallyPrice = null;
    target.submit = null;
    target.deductTubei = null;
    target.payTubei1 = null;
    target.leftTubei = null;
    target.payTubei2 = null;

    // Detaches each listener so the views no longer hold the anonymous listener and, through it,
    // the activity.
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
  }
}
