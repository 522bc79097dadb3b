/*
 * Looks up ActiveFragmentContent's views in the inflated layout, assigns them to its fields, and
 * attaches debounced click listeners. The chooseDate button calls the no-argument onViewClicked.
 * The four time buttons call onViewClicked(View) with the tapped view. unbind nulls the fields,
 * removes the listeners and can succeed only once.
 */
package com.hcl.peipeitu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRadioButton;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.ui.adapter.CategoryView;
import com.obvovio.easystatelibrary.EasyStatusView;

public class ActiveFragmentContent_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private ActiveFragmentContent target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View chooseDateView;

  private View timeUnlimitedView;

  private View timeWeekView;

  private View timeTodayView;

  private View timeSundayView;

  @UiThread
  public ActiveFragmentContent_ViewBinding(final ActiveFragmentContent target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the layout lacks the id or the
    // view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chooseDate, "field 'chooseDate' and method 'onViewClicked'");
    target.chooseDate = Utils.castView(view, R.id.chooseDate, "field 'chooseDate'", RadiusRadioButton.class);
    chooseDateView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive before the previous tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the overload that opens the calendar dialog, not the time-filter handler.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_unlimited, "field 'time_unlimited' and method 'onViewClicked'");
    target.time_unlimited = Utils.castView(view, R.id.time_unlimited, "field 'time_unlimited'", RadiusRadioButton.class);
    timeUnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.categoryView, "field 'categoryView'", CategoryView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", EasyStatusView.class);
    target.backToTop = Utils.findRequiredViewAsType(source, R.id.backToTop, "field 'backToTop'", RadiusLinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // time_week, time_today and time_sunday have no fields in the fragment; they are bound only as
    // click targets.
    view = Utils.findRequiredView(source, R.id.time_week, "method 'onViewClicked'");
    timeWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_today, "method 'onViewClicked'");
    timeTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_sunday, "method 'onViewClicked'");
    timeSundayView = view;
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
    ActiveFragmentContent target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.chooseDate = null;
    target.time_unlimited = null;
    target.categoryView = null;
    target.statusView = null;
    target.backToTop = null;
    target.parent = null;

    // Removing the listeners drops their references to the fragment, which the anonymous listeners
    // hold through target.
    chooseDateView.setOnClickListener(null);
    chooseDateView = null;
    timeUnlimitedView.setOnClickListener(null);
    timeUnlimitedView = null;
    timeWeekView.setOnClickListener(null);
    timeWeekView = null;
    timeTodayView.setOnClickListener(null);
    timeTodayView = null;
    timeSundayView.setOnClickListener(null);
    timeSundayView = null;
  }
}
