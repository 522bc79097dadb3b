/*
 * Fills the three list views of a MyInstalmentsContentFragment from its inflated layout and clears
 * them on unbind. Only the two-argument constructor exists, because a fragment has no window. The
 * fragment passes the view it just inflated. Each lookup throws if the id is absent from that
 * layout. Clearing the fields on unbind is what the fragment's response callback relies on to tell
 * that the page's views are gone.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hcl.peipeitu.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class MyInstalmentsActivity$MyInstalmentsContentFragment_ViewBinding implements Unbinder {
  private MyInstalmentsActivity.MyInstalmentsContentFragment target;

  @UiThread
  public MyInstalmentsActivity$MyInstalmentsContentFragment_ViewBinding(MyInstalmentsActivity.MyInstalmentsContentFragment target,
      View source) {
    this.target = target;

    // The layout id mRecyclerView is bound to a field named recyclerView, and rv_list to rvList.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerViewPager.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInstalmentsActivity.MyInstalmentsContentFragment target = this.target;
    // The first unbind sets target to null, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rvList = null;
    // After this runs, rvList is null on the fragment. The fragment's null check on rvList then
    // skips its view work for responses that arrive late.
    target.bottom = null;
  }
}
