/*
 * Looks up the fragment's views in the given source view, stores them in the fragment's fields and
 * sends taps on fourteen views to the fragment's single onViewClicked method. The constructor does
 * all the binding in one pass. unbind reverses it by clearing the fragment's view fields and
 * detaching every listener it attached, and it can run only once because it nulls target. Views
 * that take clicks are also kept in this object's own fields, because unbind needs them to remove
 * their listeners and some of them have no field on the fragment.
 */
package com.hcl.peipeitu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.hcl.peipeitu.R;

public class TuwoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private TuwoFragment target;

    /**
     * Each of these fields holds a view that got a click listener. They are kept only so unbind
     * can remove that listener; the field names are used as they stand.
     */
    private View view2131297127;
    private View view2131296726;
    private View view2131296943;
    private View view2131297128;
    private View view2131296754;
    private View view2131297004;
    private View view2131297153;
    private View view2131297155;
    private View view2131297190;
    private View view2131296725;
    private View view2131297152;
    private View view2131296569;
    private View view2131297154;
    private View view2131296561;

    /**
     * Must run on the UI thread. Every lookup is required: if a view is missing from source or is
     * not of the stated class, the ButterKnife Utils call throws with the quoted description and
     * binding stops at that view.
     */
    @UiThread
    public TuwoFragment_ViewBinding(final TuwoFragment target, View source) {
        this.target = target;

        View view;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // A view that is both a fragment field and a click target is found once, cast for the
        // field, kept for unbinding and then given its listener, all through the shared local
        // variable view.
        view = Utils.findRequiredView(source, R.id.userAccount, "field 'userAccount' and method 'onViewClicked'");
        target.userAccount = Utils.castView(view, R.id.userAccount, "field 'userAccount'", SuperTextView.class);
        view2131297127 = view;
        // The debouncing listener drops taps that come too soon after one it has just accepted, so
        // a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the tapped view to the same onViewClicked, so the
                // fragment has to tell the fourteen sources apart by that view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lxwm, "field 'lxwm' and method 'onViewClicked'");
        target.lxwm = Utils.castView(view, R.id.lxwm, "field 'lxwm'", SuperTextView.class);
        view2131296726 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A view with a field but no listener is found and cast in one call and is not kept here,
        // since unbind has no listener to remove from it.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
        target.setting = Utils.castView(view, R.id.setting, "field 'setting'", SuperTextView.class);
        view2131296943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userImg, "field 'userImg' and method 'onViewClicked'");
        target.userImg = Utils.castView(view, R.id.userImg, "field 'userImg'", CircleImageView.class);
        view2131297128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
        target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
        view2131296754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.messageCount = Utils.findRequiredViewAsType(source, R.id.messageCount, "field 'messageCount'", RadiusTextView.class);
        // From here on the views are click targets only. The fragment gets no field for them, so
        // this object's field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.test, "method 'onViewClicked'");
        view2131297004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wdfq, "method 'onViewClicked'");
        view2131297153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wdsc, "method 'onViewClicked'");
        view2131297155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yhq, "method 'onViewClicked'");
        view2131297190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lxf, "method 'onViewClicked'");
        view2131296725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wddd, "method 'onViewClicked'");
        view2131297152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.grxx, "method 'onViewClicked'");
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wdkf, "method 'onViewClicked'");
        view2131297154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fxhy, "method 'onViewClicked'");
        view2131296561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Throws if the bindings were already cleared. target is nulled before anything else, so a
     * second call fails at once instead of touching the views again.
     */
    @Override
    @CallSuper
    public void unbind() {
        TuwoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the fragment's references are cleared; the view objects themselves are not changed
        // here.
        target.scrollView = null;
        target.userAccount = null;
        target.lxwm = null;
        target.titleBar = null;
        target.setting = null;
        target.userImg = null;
        target.userName = null;
        target.message = null;
        target.messageCount = null;

        // Removing each listener drops the anonymous listener and with it the fragment reference
        // it holds through target. The stored view is then released as well.
        view2131297127.setOnClickListener(null);
        view2131297127 = null;
        view2131296726.setOnClickListener(null);
        view2131296726 = null;
        view2131296943.setOnClickListener(null);
        view2131296943 = null;
        view2131297128.setOnClickListener(null);
        view2131297128 = null;
        view2131296754.setOnClickListener(null);
        view2131296754 = null;
        view2131297004.setOnClickListener(null);
        view2131297004 = null;
        view2131297153.setOnClickListener(null);
        view2131297153 = null;
        view2131297155.setOnClickListener(null);
        view2131297155 = null;
        view2131297190.setOnClickListener(null);
        view2131297190 = null;
        view2131296725.setOnClickListener(null);
        view2131296725 = null;
        view2131297152.setOnClickListener(null);
        view2131297152 = null;
        view2131296569.setOnClickListener(null);
        view2131296569 = null;
        view2131297154.setOnClickListener(null);
        view2131297154 = null;
        view2131296561.setOnClickListener(null);
        view2131296561 = null;
    }
}
