/*
 * Connects the payment result screen's widgets to fields of a PayResultActivity, routes taps on
 * its two buttons to that activity's onViewClicked, and undoes all of it in unbind. The
 * constructor looks up every view under a root and stores it on the target. It also keeps the two
 * clickable views in its own fields so that unbind can detach their listeners later. unbind must
 * run at most once per binding.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View view2131296333;

  private View view2131297034;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has a different type, so
    // a layout change shows up here, when binding runs.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backToIndex, "field 'backToIndex' and method 'onViewClicked'");
    target.backToIndex = Utils.castView(view, R.id.backToIndex, "field 'backToIndex'", RadiusTextView.class);
    view2131296333 = view;
    // The debounced listener drops a tap that arrives before the previous one has been handled.
    // Both buttons share onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toOrderDetail, "field 'toOrderDetail' and method 'onViewClicked'");
    target.toOrderDetail = Utils.castView(view, R.id.toOrderDetail, "field 'toOrderDetail'", RadiusTextView.class);
    view2131297034 = view;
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
    PayResultActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.msg = null;
    target.name = null;
    target.price = null;
    target.payType = null;
    target.time = null;
    target.orderStatus = null;
    target.backToIndex = null;
    target.toOrderDetail = null;

    // Listeners are removed through this object's saved references, because the activity's fields
    // were already nulled above.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
  }
}
