/*
 * Binds a KanjiaDetailActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's fields. Four of those views also get a debouncing click
 * listener that forwards to the activity's onViewClicked, and this object keeps them in its own
 * fields so unbind can detach the listeners later. unbind may run only once after binding; it
 * clears the activity's view fields, removes the listeners and drops its own references.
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

public class KanjiaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects that the
   * bindings were already cleared.
   */
  private KanjiaDetailActivity target;

  /**
   * This and the next three view fields hold the four clickable views (jgname, img, bmcj, send)
   * only so that unbind can remove their click listeners.
   */
  private View view2131296654;

  private View view2131296604;

  private View view2131296349;

  private View view2131296941;

  /**
   * Uses the window's decor view as the lookup root, so it covers the whole activity window; the
   * activity must already have its content view set, or the required lookups fail.
   */
  @UiThread
  public KanjiaDetailActivity_ViewBinding(KanjiaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KanjiaDetailActivity_ViewBinding(final KanjiaDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.cut_renshu = Utils.findRequiredViewAsType(source, R.id.cut_renshu, "field 'cut_renshu'", TextView.class);
    target.cut_remaining = Utils.findRequiredViewAsType(source, R.id.cut_remaining, "field 'cut_remaining'", TextView.class);
    target.bmsj = Utils.findRequiredViewAsType(source, R.id.bmsj, "field 'bmsj'", TextView.class);
    target.kcsj = Utils.findRequiredViewAsType(source, R.id.kcsj, "field 'kcsj'", TextView.class);
    // The view is fetched uncast first so that the same View object can be stored in the activity
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.jgname, "field 'jgname' and method 'onViewClicked'");
    target.jgname = Utils.castView(view, R.id.jgname, "field 'jgname'", SuperTextView.class);
    view2131296654 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method; the activity tells the clicks apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.priceGray = Utils.findRequiredViewAsType(source, R.id.priceGray, "field 'priceGray'", TextView.class);
    target.duixiang = Utils.findRequiredViewAsType(source, R.id.duixiang, "field 'duixiang'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.keshi = Utils.findRequiredViewAsType(source, R.id.keshi, "field 'keshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bmcj, "field 'bmcj' and method 'onViewClicked'");
    target.bmcj = Utils.castView(view, R.id.bmcj, "field 'bmcj'", RadiusTextView.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout ids and field names differ here: mTabLayout goes to tabLayout and view_pager goes to
    // mViewPager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AutofitHeightViewPager.class);
    target.joinLayout = Utils.findRequiredViewAsType(source, R.id.join_layout, "field 'joinLayout'", LinearLayout.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", RadiusEditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", RadiusTextView.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", StickyScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second call to unbind
    // throws IllegalStateException instead of clearing the fields again.
    KanjiaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the bound views.
    target.cut_renshu = null;
    target.cut_remaining = null;
    target.bmsj = null;
    target.kcsj = null;
    target.jgname = null;
    target.address = null;
    target.img = null;
    target.name = null;
    target.priceGray = null;
    target.duixiang = null;
    target.price = null;
    target.keshi = null;
    target.bmcj = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.joinLayout = null;
    target.commentEdit = null;
    target.send = null;
    target.commentLayout = null;
    target.scrollView = null;
    target.recyclerView = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, and through
    // them the activity.
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
  }
}
