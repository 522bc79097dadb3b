/*
 * Fills the fragment's textView field with the HtmlTextView of id text_jianjie found in source,
 * and sets it back to null on unbind.
 */
package com.hcl.peipeitu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hcl.peipeitu.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class KanjiaLeftFragment_ViewBinding implements Unbinder {
  private KanjiaLeftFragment target;

  @UiThread
  public KanjiaLeftFragment_ViewBinding(KanjiaLeftFragment target, View source) {
    this.target = target;

    // Fails with an error naming textView when the id is not found in source.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_jianjie, "field 'textView'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KanjiaLeftFragment target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
