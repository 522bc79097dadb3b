/*
 * Binds the title bar, tab strip and pager of the talk screen's layout to TalkFragment's fields
 * and nulls them on unbind. The first unbind clears the target, so a second call throws.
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

public class TalkFragment_ViewBinding implements Unbinder {
  private TalkFragment target;

  @UiThread
  public TalkFragment_ViewBinding(TalkFragment target, View source) {
    this.target = target;

    // Each view is required, so a missing ID or a view of another type makes the lookup throw with
    // the field named in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.talk_tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.talk_viewPager, "field 'mViewPager'", ScrollableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
