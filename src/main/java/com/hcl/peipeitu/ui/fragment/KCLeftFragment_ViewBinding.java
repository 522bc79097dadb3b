/*
 * Binds the recommendation list, the header and the HTML description view of KCLeftFragment by id,
 * and sets them back to null on unbind. Every lookup is required, so a layout missing one of these
 * ids fails while the fragment binds.
 */
package com.hcl.peipeitu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.hcl.peipeitu.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class KCLeftFragment_ViewBinding implements Unbinder {
  private KCLeftFragment target;

  @UiThread
  public KCLeftFragment_ViewBinding(KCLeftFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_tuijian, "field 'recyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", SuperTextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_jianjie, "field 'textView'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KCLeftFragment target = this.target;
    // Calling unbind a second time throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.header = null;
    target.textView = null;
  }
}
