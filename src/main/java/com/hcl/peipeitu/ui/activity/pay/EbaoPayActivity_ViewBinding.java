/*
 * Looks up parent as a LinearLayout under the decor view or a given root and puts it in
 * EbaoPayActivity's field; unbind() clears it once and throws if it is called again.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hcl.peipeitu.R;

/**
 * Binds the container that receives the payment web page; unbind() nulls it.
 */
public class EbaoPayActivity_ViewBinding implements Unbinder {
  private EbaoPayActivity target;

  @UiThread
  public EbaoPayActivity_ViewBinding(EbaoPayActivity target) {
    // Searching the decor view needs the activity's layout to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EbaoPayActivity_ViewBinding(EbaoPayActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EbaoPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
  }
}
