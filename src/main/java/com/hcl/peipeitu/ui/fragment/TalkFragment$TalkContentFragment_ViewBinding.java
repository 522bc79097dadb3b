/*
 * Binds the three views of a talk content page's layout to the fragment's fields and nulls them
 * again on unbind. The constructor must run on the inflated view before those fields are used.
 */
package com.hcl.peipeitu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hcl.peipeitu.R;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TalkFragment$TalkContentFragment_ViewBinding implements Unbinder {
  private TalkFragment.TalkContentFragment target;

  @UiThread
  public TalkFragment$TalkContentFragment_ViewBinding(TalkFragment.TalkContentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.talkStatusView = Utils.findRequiredViewAsType(source, R.id.talk_statusView, "field 'talkStatusView'", EasyStatusView.class);
    target.talkRefreshLayout = Utils.findRequiredViewAsType(source, R.id.talk_refreshLayout, "field 'talkRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkFragment.TalkContentFragment target = this.target;
    // The first unbind clears target, so a second call on the same binding throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.talkStatusView = null;
    target.talkRefreshLayout = null;
  }
}
