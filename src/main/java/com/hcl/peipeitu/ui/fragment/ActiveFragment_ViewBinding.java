/*
 * Looks up ActiveFragment's title bar, tab layout and view pager in the inflated layout and
 * assigns them to its fields. unbind nulls those fields and can succeed only once.
 */
package com.hcl.peipeitu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.ui.weight.ScrollableViewPager;

public class ActiveFragment_ViewBinding implements Unbinder {
  private ActiveFragment target;

  @UiThread
  public ActiveFragment_ViewBinding(ActiveFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is missing or the view's type does
    // not match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ScrollableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveFragment target = this.target;
    // target is cleared on the first unbind, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
