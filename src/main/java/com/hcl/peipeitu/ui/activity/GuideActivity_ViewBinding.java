/*
 * Binds GuideActivity's two banner fields by view id and clears them on unbind.
 */
package com.hcl.peipeitu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.hcl.peipeitu.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Looks views up in the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.mBackgroundBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'mBackgroundBanner'", BGABanner.class);
    target.mForegroundBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_foreground, "field 'mForegroundBanner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.mBackgroundBanner = null;
    target.mForegroundBanner = null;
  }
}
