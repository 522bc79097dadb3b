/*
 * Connects MainFragment's view fields to the views with matching ids in the inflated layout and
 * routes clicks on the location label, the sign-in text and the search box to onViewClicked.
 * unbind reverses all of it, and MainFragment calls unbind from onDestroyView.
 */
package com.hcl.peipeitu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.hcl.peipeitu.R;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * These three views are kept separately so unbind can remove their click listeners after the
   * fragment's fields have been cleared.
   */
  private View locationNameView;
  private View signInView;
  private View searchView;

  /**
   * Each required lookup throws if the id is missing or the view has another type, and the quoted
   * description names the field in the error message.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.locationImg = Utils.findRequiredViewAsType(source, R.id.locationImg, "field 'locationImg'", ImageView.class);
    // The view is fetched and cast in two steps because the same view serves both as the field and
    // as the click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.locationName, "field 'locationName' and method 'onViewClicked'");
    target.locationName = Utils.castView(view, R.id.locationName, "field 'locationName'", TextView.class);
    locationNameView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap does not open the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signIn, "field 'signIn' and method 'onViewClicked'");
    target.signIn = Utils.castView(view, R.id.signIn, "field 'signIn'", TextView.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RoundRectView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bgaBanner, "field 'bgaBanner'", BGABanner.class);
    target.iconsRecyclerView = Utils.findRequiredViewAsType(source, R.id.iconsRecyclerView, "field 'iconsRecyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewJG, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerViewKC, "field 'recyclerView1'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", EasyStatusView.class);
    target.backToTop = Utils.findRequiredViewAsType(source, R.id.backToTop, "field 'backToTop'", RadiusLinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationImg = null;
    target.locationName = null;
    target.signIn = null;
    target.search = null;
    target.bgaBanner = null;
    target.iconsRecyclerView = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.refreshLayout = null;
    target.statusView = null;
    target.backToTop = null;
    target.parent = null;

    locationNameView.setOnClickListener(null);
    locationNameView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
