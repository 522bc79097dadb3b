/*
 * Connects TuitionActivity's annotated fields to views in its layout, wires click handling, and
 * undoes both on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it to the target. The seven clickable views are also kept in the view
 * fields here so that unbind can detach their listeners. Every listener forwards the clicked view
 * to target.onViewClicked, which chooses the action by view id. unbind may be called only once,
 * after which the target's bound fields are null.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.hcl.peipeitu.R;

public class TuitionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private TuitionActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners later.
   */
  private View view2131297035;
  private View view2131297033;
  private View view2131297036;
  private View view2131297193;
  private View view2131296663;
  private View view2131296422;
  private View view2131296350;

  @UiThread
  public TuitionActivity_ViewBinding(TuitionActivity target) {
    // Uses the window's decor view as the search root, so views are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuitionActivity_ViewBinding(final TuitionActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing or the view
    // has the wrong type, so a layout change that drops a view fails at bind time rather than on
    // first use.
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    // Clickable views are looked up untyped first because that same View is both stored for unbind
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.to_top_up, "field 'to_top_up' and method 'onViewClicked'");
    target.to_top_up = Utils.castView(view, R.id.to_top_up, "field 'to_top_up'", TextView.class);
    view2131297036 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_my_account, "field 'toMyAccount' and method 'onViewClicked'");
    target.toMyAccount = Utils.castView(view, R.id.to_my_account, "field 'toMyAccount'", ImageView.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two status images are plain fields with no listener, so they have no stored view
    // reference and need no listener cleanup.
    target.signInImage = Utils.findRequiredViewAsType(source, R.id.sign_in_image, "field 'signInImage'", ImageView.class);
    target.tjImage = Utils.findRequiredViewAsType(source, R.id.tj_image, "field 'tjImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jrqd, "field 'jrqd' and method 'onViewClicked'");
    target.jrqd = Utils.castView(view, R.id.jrqd, "field 'jrqd'", SuperTextView.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yqhy, "field 'yqhy' and method 'onViewClicked'");
    target.yqhy = Utils.castView(view, R.id.yqhy, "field 'yqhy'", SuperTextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cjhd, "field 'cjhd' and method 'onViewClicked'");
    target.cjhd = Utils.castView(view, R.id.cjhd, "field 'cjhd'", SuperTextView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tjhy, "field 'tjhy' and method 'onViewClicked'");
    target.tjhy = Utils.castView(view, R.id.tjhy, "field 'tjhy'", SuperTextView.class);
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bmkc, "field 'bmkc' and method 'onViewClicked'");
    target.bmkc = Utils.castView(view, R.id.bmkc, "field 'bmkc'", SuperTextView.class);
    view2131296350 = view;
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
    TuitionActivity target = this.target;
    // A second unbind call fails fast here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.jifen = null;
    target.to_top_up = null;
    target.toMyAccount = null;
    target.signInImage = null;
    target.tjImage = null;
    target.jrqd = null;
    target.yqhy = null;
    target.cjhd = null;
    target.tjhy = null;
    target.bmkc = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
