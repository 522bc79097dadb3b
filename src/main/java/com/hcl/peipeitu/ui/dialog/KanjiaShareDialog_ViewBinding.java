/*
 * Wires the five share buttons of KanjiaShareDialog to its onViewClicked handler, and undoes that
 * wiring on unbind. ButterKnife.bind(dialog, view) reaches the two-argument constructor, which
 * looks up each button by id in the given view; the one-argument form searches the dialog window's
 * decor view instead. The dialog declares no bound fields, so only listeners are set, and unbind
 * just detaches them and drops the view references.
 */
package com.hcl.peipeitu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hcl.peipeitu.R;

public class KanjiaShareDialog_ViewBinding implements Unbinder {
    private KanjiaShareDialog target;

    /**
     * Kept only so that unbind can remove each button's listener.
     */
    private View wxView;
    private View wxMomentView;
    private View qqView;
    private View qqZoneView;
    private View weiboView;

    @UiThread
    public KanjiaShareDialog_ViewBinding(KanjiaShareDialog target) {
        // The dialog window must already hold its content, or the required-view lookups below
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KanjiaShareDialog_ViewBinding(final KanjiaShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the quoted text names the
        // handler in that error.
        view = Utils.findRequiredView(source, R.id.wx, "method 'onViewClicked'");
        wxView = view;
        // All five buttons route to the same handler, which switches on the clicked view's id. The
        // debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.wxmoment, "method 'onViewClicked'");
        wxMomentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq, "method 'onViewClicked'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.qqzone, "method 'onViewClicked'");
        qqZoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.weibo, "method 'onViewClicked'");
        weiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners capture the constructor's target parameter, not this field. Only removing
        // them stops clicks from reaching the dialog after unbind.
        wxView.setOnClickListener(null);
        wxView = null;
        wxMomentView.setOnClickListener(null);
        wxMomentView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        qqZoneView.setOnClickListener(null);
        qqZoneView = null;
        weiboView.setOnClickListener(null);
        weiboView = null;
    }
}
