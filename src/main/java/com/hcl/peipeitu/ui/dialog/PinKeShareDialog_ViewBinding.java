/*
 * Binds PinKeShareDialog's count text and routes clicks on the five share views to onViewClicked.
 * The constructor looks up each view by id, keeps a reference to it and installs a click listener.
 * unbind uses those references to remove the listeners and null the field.
 */
package com.hcl.peipeitu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hcl.peipeitu.R;

public class PinKeShareDialog_ViewBinding implements Unbinder {
  private PinKeShareDialog target;

  /**
   * These views are kept so that unbind can remove their listeners.
   */
  private View wxView;

  private View wxmomentView;

  private View qqView;

  private View qqzoneView;

  private View weiboView;

  @UiThread
  public PinKeShareDialog_ViewBinding(PinKeShareDialog target) {
    // The dialog's window must already exist, as the decor view is read from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinKeShareDialog_ViewBinding(final PinKeShareDialog target, View source) {
    this.target = target;

    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.wx, "method 'onViewClicked'");
    wxView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts one share, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxmoment, "method 'onViewClicked'");
    wxmomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqzone, "method 'onViewClicked'");
    qqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo, "method 'onViewClicked'");
    weiboView = view;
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
    PinKeShareDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num = null;

    // Each anonymous listener holds the dialog, so removing it stops the view from keeping the
    // dialog reachable.
    wxView.setOnClickListener(null);
    wxView = null;
    wxmomentView.setOnClickListener(null);
    wxmomentView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qqzoneView.setOnClickListener(null);
    qqzoneView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
  }
}
