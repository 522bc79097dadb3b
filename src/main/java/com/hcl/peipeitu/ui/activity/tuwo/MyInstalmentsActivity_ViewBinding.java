/*
 * Fills MyInstalmentsActivity's tab strip and view pager fields from a root view and clears them
 * on unbind. The activity's initView uses both fields right after binding. Both ids are required,
 * and a missing one throws while binding. Without a root view, the window's decor view is
 * searched. unbind throws if called a second time.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.ui.weight.ScrollableViewPager;

public class MyInstalmentsActivity_ViewBinding implements Unbinder {
  private MyInstalmentsActivity target;

  @UiThread
  public MyInstalmentsActivity_ViewBinding(MyInstalmentsActivity target) {
    // Searching the decor view requires setContentView to have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInstalmentsActivity_ViewBinding(MyInstalmentsActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ScrollableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInstalmentsActivity target = this.target;
    // The first unbind nulls target, so only one call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
  }
}
