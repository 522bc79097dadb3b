/*
 * Finds each view that a JiGouDetailActivity uses under a given root view, stores it in the
 * activity's fields, and routes clicks on yhq, dianhuazx and shoucang to the activity's single
 * onViewClicked. The constructor must run on the UI thread after the activity's layout is in
 * place, because any missing id or wrong view type throws at once. The three clickable views are
 * also kept in this object's own fields so unbind can detach their listeners. unbind then clears
 * every field it set, and it may run only once per binding.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.allen.library.SuperTextView;
import com.amar.library.ui.StickyScrollView;
import com.flyco.tablayout.SlidingTabLayout;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.ui.weight.AutofitHeightViewPager;

public class JiGouDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null is what marks this binding as cleared.
   */
  private JiGouDetailActivity target;

  /**
   * Keeps the yhq view so unbind can remove its click listener after the activity's field is
   * nulled.
   */
  private View view2131297190;

  /**
   * Keeps the dianhuazx view for the same listener removal.
   */
  private View view2131296487;

  /**
   * Keeps the shoucang view for the same listener removal.
   */
  private View view2131296945;

  @UiThread
  public JiGouDetailActivity_ViewBinding(JiGouDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiGouDetailActivity_ViewBinding(final JiGouDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AutofitHeightViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", StickyScrollView.class);
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bgaBanner'", BGABanner.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pingpai = Utils.findRequiredViewAsType(source, R.id.pingpai, "field 'pingpai'", ImageView.class);
    target.fengdian = Utils.findRequiredViewAsType(source, R.id.fengdian, "field 'fengdian'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", SuperTextView.class);
    // Fetched untyped first so the same reference can be cast into the field and also stored for
    // later listener removal.
    view = Utils.findRequiredView(source, R.id.yhq, "field 'yhq' and method 'onViewClicked'");
    target.yhq = Utils.castView(view, R.id.yhq, "field 'yhq'", SuperTextView.class);
    view2131297190 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler, which has to tell them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianhuazx, "field 'dianhuazx' and method 'onViewClicked'");
    target.dianhuazx = Utils.castView(view, R.id.dianhuazx, "field 'dianhuazx'", TextView.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onViewClicked'");
    target.shoucang = Utils.castView(view, R.id.shoucang, "field 'shoucang'", TextView.class);
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img0 = Utils.findRequiredViewAsType(source, R.id.img0, "field 'img0'", ImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.commentStar = Utils.findRequiredViewAsType(source, R.id.commentStar, "field 'commentStar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared first while the fields below are still
    // reachable.
    JiGouDetailActivity target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected even if the
    // activity object is kept.
    target.mViewPager = null;
    target.scrollView = null;
    target.bgaBanner = null;
    target.img = null;
    target.name = null;
    target.pingpai = null;
    target.fengdian = null;
    target.tabLayout = null;
    target.address = null;
    target.yhq = null;
    target.dianhuazx = null;
    target.shoucang = null;
    target.img0 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.commentStar = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
  }
}
