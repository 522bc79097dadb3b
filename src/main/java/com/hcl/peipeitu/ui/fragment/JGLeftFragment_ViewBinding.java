/*
 * Binds JGLeftFragment's HTML text view from its inflated layout and clears it on unbind.
 */
package com.hcl.peipeitu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hcl.peipeitu.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class JGLeftFragment_ViewBinding implements Unbinder {
  private JGLeftFragment target;

  @UiThread
  public JGLeftFragment_ViewBinding(JGLeftFragment target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not an HtmlTextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_jianjie, "field 'textView'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JGLeftFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
