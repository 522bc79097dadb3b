/*
 * Wires PinkeDetailActivity's views for ButterKnife. The constructor looks up each required view
 * in the window and stores it in the activity's package-visible field. It gives five views a
 * debounced click listener that forwards to onViewClicked. unbind clears every field and listener
 * and may run only once per binding.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.amar.library.ui.StickyScrollView;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.ui.weight.AutofitHeightViewPager;

public class PinkeDetailActivity_ViewBinding implements Unbinder {
  private PinkeDetailActivity target;

  /**
   * These hold the five clickable views so that unbind can detach their listeners. They are, in
   * order, jgname, img, send, bmcj and dianhuazx.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  @UiThread
  public PinkeDetailActivity_ViewBinding(PinkeDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinkeDetailActivity_ViewBinding(final PinkeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type; the quoted description goes into
    // the error message.
    target.bmrs = Utils.findRequiredViewAsType(source, R.id.bmrs, "field 'bmrs'", TextView.class);
    target.xzrs = Utils.findRequiredViewAsType(source, R.id.xzrs, "field 'xzrs'", TextView.class);
    target.bmsj = Utils.findRequiredViewAsType(source, R.id.bmsj, "field 'bmsj'", TextView.class);
    target.kcsj = Utils.findRequiredViewAsType(source, R.id.kcsj, "field 'kcsj'", TextView.class);
    // Views that are both fields and click targets are first found untyped, then cast, so that the
    // same reference also gets the listener.
    view = Utils.findRequiredView(source, R.id.jgname, "field 'jgname' and method 'onViewClicked'");
    target.jgname = Utils.castView(view, R.id.jgname, "field 'jgname'", SuperTextView.class);
    viewSource = view;
    // ButterKnife's debouncing listener drops a second click that comes in before the first has
    // been handled, which keeps rapid double taps from opening dialogs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceGray = Utils.findRequiredViewAsType(source, R.id.priceGray, "field 'priceGray'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.duixiang = Utils.findRequiredViewAsType(source, R.id.duixiang, "field 'duixiang'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.keshi = Utils.findRequiredViewAsType(source, R.id.keshi, "field 'keshi'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AutofitHeightViewPager.class);
    target.joinLayout = Utils.findRequiredViewAsType(source, R.id.join_layout, "field 'joinLayout'", LinearLayout.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", RadiusEditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", RadiusTextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bmcj, "field 'bmcj' and method 'onViewClicked'");
    target.bmcj = Utils.castView(view, R.id.bmcj, "field 'bmcj'", RadiusTextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", StickyScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // dianhuazx gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.dianhuazx, "method 'onViewClicked'");
    viewSource4 = view;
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
    PinkeDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmrs = null;
    target.xzrs = null;
    target.bmsj = null;
    target.kcsj = null;
    target.jgname = null;
    target.address = null;
    target.img = null;
    target.priceGray = null;
    target.name = null;
    target.duixiang = null;
    target.price = null;
    target.keshi = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.joinLayout = null;
    target.commentEdit = null;
    target.send = null;
    target.bmcj = null;
    target.commentLayout = null;
    target.scrollView = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // forwarding callbacks.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
