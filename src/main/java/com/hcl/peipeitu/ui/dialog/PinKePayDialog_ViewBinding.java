/*
 * Connects PinKePayDialog's annotated view fields to views in a layout and clears them again. The
 * one-argument constructor searches the dialog window's decor view. ButterKnife.bind(this, view)
 * in the dialog reaches the two-argument form with the inflated layout instead. Each field is
 * found by id and cast to its declared type, and unbind nulls the same set so the dialog keeps no
 * view references afterwards.
 */
package com.hcl.peipeitu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusCheckBox;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRadioButton;
import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;

import ren.qinc.numberbutton.NumberButton;

public class PinKePayDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. It is set to null on unbind so that a second unbind is detected.
   */
  private PinKePayDialog target;

  @UiThread
  public PinKePayDialog_ViewBinding(PinKePayDialog target) {
    // The dialog's window must already exist, since the decor view is read from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinKePayDialog_ViewBinding(PinKePayDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the expected
    // class. The quoted field name goes into that error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.duixiang = Utils.findRequiredViewAsType(source, R.id.duixiang, "field 'duixiang'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.numberButton = Utils.findRequiredViewAsType(source, R.id.number_button, "field 'numberButton'", NumberButton.class);
    target.fqzf = Utils.findRequiredViewAsType(source, R.id.fqzf, "field 'fqzf'", RadiusRadioButton.class);
    target.tbzf = Utils.findRequiredViewAsType(source, R.id.tbzf, "field 'tbzf'", RadiusRadioButton.class);
    target.xjzf = Utils.findRequiredViewAsType(source, R.id.xjzf, "field 'xjzf'", RadiusRadioButton.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", RadioGroup.class);
    target.fenqiParent = Utils.findRequiredViewAsType(source, R.id.fenqi_parent, "field 'fenqiParent'", RecyclerView.class);
    target.firstPay = Utils.findRequiredViewAsType(source, R.id.firstPay, "field 'firstPay'", TextView.class);
    target.monthPay = Utils.findRequiredViewAsType(source, R.id.monthPay, "field 'monthPay'", TextView.class);
    target.readBox = Utils.findRequiredViewAsType(source, R.id.read_box, "field 'readBox'", RadiusCheckBox.class);
    target.dkht = Utils.findRequiredViewAsType(source, R.id.dkht, "field 'dkht'", TextView.class);
    target.ytsm = Utils.findRequiredViewAsType(source, R.id.ytsm, "field 'ytsm'", TextView.class);
    target.xxcxsqs = Utils.findRequiredViewAsType(source, R.id.xxcxsqs, "field 'xxcxsqs'", TextView.class);
    target.fenqiLin = Utils.findRequiredViewAsType(source, R.id.fenqiLin, "field 'fenqiLin'", LinearLayout.class);
    target.totalFirstPay = Utils.findRequiredViewAsType(source, R.id.totalFirstPay, "field 'totalFirstPay'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", RadiusTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RadiusLinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinKePayDialog target = this.target;
    // Unbinding twice fails with an exception instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so this binder cannot be used again.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a newly bound field needs a line
    // in both places.
    target.img = null;
    target.name = null;
    target.duixiang = null;
    target.price = null;
    target.numberButton = null;
    target.fqzf = null;
    target.tbzf = null;
    target.xjzf = null;
    target.payType = null;
    target.fenqiParent = null;
    target.firstPay = null;
    target.monthPay = null;
    target.readBox = null;
    target.dkht = null;
    target.ytsm = null;
    target.xxcxsqs = null;
    target.fenqiLin = null;
    target.totalFirstPay = null;
    target.submit = null;
    target.content = null;
    target.relativeLayout = null;
  }
}
