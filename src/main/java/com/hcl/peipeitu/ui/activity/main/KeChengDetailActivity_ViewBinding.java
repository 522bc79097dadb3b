/*
 * Binds the views of a course-detail activity screen to fields on the activity and routes clicks
 * on six of them to the activity's onViewClicked method, then reverses all of it on unbind. Both
 * constructors look up each id under a root view, cast it, store it on the activity, and for
 * clickable views attach a debouncing listener and keep the view in a private field. unbind relies
 * on that state: it clears the activity's view fields, detaches each stored listener and drops the
 * references. It can run only once per instance; a second call throws.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class KeChengDetailActivity_ViewBinding implements Unbinder {
  private KeChengDetailActivity target;

  /**
   * The six click views are kept here so unbind can detach their listeners; for dianhuazx and bmcj
   * these fields are the only references, because the activity has no field for them.
   */
  private View shoucangClickView;

  private View jgnameClickView;

  private View imgClickView;

  private View sendClickView;

  private View dianhuazxClickView;

  private View bmcjClickView;

  @UiThread
  public KeChengDetailActivity_ViewBinding(KeChengDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole window
    // content rather than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeChengDetailActivity_ViewBinding(final KeChengDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view is not the given type, so a layout change breaks binding at construction rather
    // than later.
    target.divide = Utils.findRequiredViewAsType(source, R.id.divide, "field 'divide'", TextView.class);
    target.fenqiImg = Utils.findRequiredViewAsType(source, R.id.fenqiImg, "field 'fenqiImg'", ImageView.class);
    target.fenqiText = Utils.findRequiredViewAsType(source, R.id.fenqiText, "field 'fenqiText'", TextView.class);
    target.bmrs = Utils.findRequiredViewAsType(source, R.id.bmrs, "field 'bmrs'", TextView.class);
    View view;
    // The view is found and cast in two steps because the same instance is both stored on the
    // activity and given a listener.
    view = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onViewClicked'");
    target.shoucang = Utils.castView(view, R.id.shoucang, "field 'shoucang'", TextView.class);
    shoucangClickView = view;
    // Every listener here calls the same onViewClicked with the clicked view, so the activity must
    // tell the six views apart by the view it receives. The debouncing base class suppresses rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xzrs = Utils.findRequiredViewAsType(source, R.id.xzrs, "field 'xzrs'", TextView.class);
    target.bmsj = Utils.findRequiredViewAsType(source, R.id.bmsj, "field 'bmsj'", TextView.class);
    target.kcsj = Utils.findRequiredViewAsType(source, R.id.kcsj, "field 'kcsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jgname, "field 'jgname' and method 'onViewClicked'");
    target.jgname = Utils.castView(view, R.id.jgname, "field 'jgname'", SuperTextView.class);
    jgnameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.duixiang = Utils.findRequiredViewAsType(source, R.id.duixiang, "field 'duixiang'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceGray = Utils.findRequiredViewAsType(source, R.id.priceGray, "field 'priceGray'", TextView.class);
    target.keshi = Utils.findRequiredViewAsType(source, R.id.keshi, "field 'keshi'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AutofitHeightViewPager.class);
    target.joinLayout = Utils.findRequiredViewAsType(source, R.id.join_layout, "field 'joinLayout'", LinearLayout.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", RadiusEditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", RadiusTextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", StickyScrollView.class);
    target.img0 = Utils.findRequiredViewAsType(source, R.id.img0, "field 'img0'", ImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    // Only a listener is bound for dianhuazx: the activity gets no field, and the missing-view
    // message mentions the method alone.
    view = Utils.findRequiredView(source, R.id.dianhuazx, "method 'onViewClicked'");
    dianhuazxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bmcj is bound the same way as dianhuazx, with a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.bmcj, "method 'onViewClicked'");
    bmcjClickView = view;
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
    // The target is read into a local and then cleared on this binding, so a second unbind finds
    // null and throws instead of clearing fields twice.
    KeChengDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind must
    // not dereference them.
    target.divide = null;
    target.fenqiImg = null;
    target.fenqiText = null;
    target.bmrs = null;
    target.shoucang = null;
    target.xzrs = null;
    target.bmsj = null;
    target.kcsj = null;
    target.jgname = null;
    target.address = null;
    target.img = null;
    target.name = null;
    target.duixiang = null;
    target.price = null;
    target.priceGray = null;
    target.keshi = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.joinLayout = null;
    target.commentEdit = null;
    target.send = null;
    target.commentLayout = null;
    target.scrollView = null;
    target.img0 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;

    // Each anonymous listener captures the activity, so removing the listeners drops the views'
    // references back to it. This assumes the constructor completed, since these fields are set
    // only there.
    shoucangClickView.setOnClickListener(null);
    shoucangClickView = null;
    jgnameClickView.setOnClickListener(null);
    jgnameClickView = null;
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    dianhuazxClickView.setOnClickListener(null);
    dianhuazxClickView = null;
    bmcjClickView.setOnClickListener(null);
    bmcjClickView = null;
  }
}
