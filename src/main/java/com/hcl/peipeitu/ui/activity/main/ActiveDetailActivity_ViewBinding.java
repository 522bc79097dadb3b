/*
 * Binds ActiveDetailActivity's ten view fields under a root view and sends clicks on shoucang,
 * bmcj and send to its onViewClicked. shoucang is both a field and a click source. bmcj and send
 * are click-only, and they are kept here solely so unbind() can detach them. unbind() nulls every
 * field, removes the three listeners and refuses a second call.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.hcl.peipeitu.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ActiveDetailActivity_ViewBinding implements Unbinder {
  private ActiveDetailActivity target;

  /**
   * These three references exist only so unbind() can remove their click listeners.
   */
  private View viewShoucang;

  private View viewBmcj;

  private View viewSend;

  @UiThread
  public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target) {
    // The one-argument form searches the whole window, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveDetailActivity_ViewBinding(final ActiveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.duixiang = Utils.findRequiredViewAsType(source, R.id.duixiang, "field 'duixiang'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The text_jianjie id fills the field named textView; a missing id, or a view that is not an
    // HtmlTextView, throws with this field name.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_jianjie, "field 'textView'", HtmlTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    // Looked up once as a View, so the same object can be cast into the field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onViewClicked'");
    target.shoucang = Utils.castView(view, R.id.shoucang, "field 'shoucang'", TextView.class);
    viewShoucang = view;
    // Debouncing stops a quick double tap from firing onViewClicked twice, which would otherwise
    // send two favourite requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", RadiusEditText.class);
    // bmcj has no field in the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.bmcj, "method 'onViewClicked'");
    viewBmcj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    viewSend = view;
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
    ActiveDetailActivity target = this.target;
    // Clearing target first makes any later unbind() call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.time = null;
    target.duixiang = null;
    target.price = null;
    target.textView = null;
    target.recyclerView = null;
    target.noData = null;
    target.shoucang = null;
    target.commentEdit = null;

    // Listeners are cleared because each one holds the activity through the captured target.
    viewShoucang.setOnClickListener(null);
    viewShoucang = null;
    viewBmcj.setOnClickListener(null);
    viewBmcj = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
