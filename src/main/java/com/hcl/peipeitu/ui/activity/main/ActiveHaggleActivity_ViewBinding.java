/*
 * Connects ActiveHaggleActivity's annotated fields to views found by id and sends clicks on
 * haggle_rules, bt_help and bt_more to onViewClicked. unbind reverses every assignment and
 * listener. The three clickable views are kept in fields so that unbind can detach their
 * listeners, and target doubles as the bound flag.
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

import com.allen.library.CircleImageView;
import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;

public class ActiveHaggleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null so a second unbind throws.
     */
    private ActiveHaggleActivity target;

    /**
     * The clickable views in order haggle_rules, bt_help, bt_more, kept only so unbind can remove
     * their listeners.
     */
    private View view2131296577;
    private View view2131296368;
    private View view2131296369;

    @UiThread
    public ActiveHaggleActivity_ViewBinding(ActiveHaggleActivity target) {
        // Uses the window's decor view as the lookup root, so it must run after setContentView or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActiveHaggleActivity_ViewBinding(final ActiveHaggleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and castView throws when
        // the view is not a RadiusTextView.
        view = Utils.findRequiredView(source, R.id.haggle_rules, "field 'haggle_rules' and method 'onViewClicked'");
        target.haggle_rules = Utils.castView(view, R.id.haggle_rules, "field 'haggle_rules'", RadiusTextView.class);
        view2131296577 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap on bt_help sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.kc_image = Utils.findRequiredViewAsType(source, R.id.kc_image, "field 'kc_image'", ImageView.class);
        target.kc_title = Utils.findRequiredViewAsType(source, R.id.kc_title, "field 'kc_title'", TextView.class);
        target.kc_price = Utils.findRequiredViewAsType(source, R.id.kc_price, "field 'kc_price'", TextView.class);
        // These field names differ from their ids (hour, minute, second), which is why each lookup
        // names both.
        target.hh = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hh'", RadiusTextView.class);
        target.mm = Utils.findRequiredViewAsType(source, R.id.minute, "field 'mm'", RadiusTextView.class);
        target.ss = Utils.findRequiredViewAsType(source, R.id.second, "field 'ss'", RadiusTextView.class);
        target.has_price = Utils.findRequiredViewAsType(source, R.id.has_price, "field 'has_price'", TextView.class);
        target.rem_price = Utils.findRequiredViewAsType(source, R.id.rem_price, "field 'rem_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_help, "field 'bt_help' and method 'onViewClicked'");
        target.bt_help = Utils.castView(view, R.id.bt_help, "field 'bt_help'", TextView.class);
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_more, "field 'bt_more' and method 'onViewClicked'");
        target.bt_more = Utils.castView(view, R.id.bt_more, "field 'bt_more'", TextView.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActiveHaggleActivity target = this.target;
        // Guards against a second call, when the fields are already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view reference so the activity keeps no views after unbinding.
        target.haggle_rules = null;
        target.head = null;
        target.userName = null;
        target.kc_image = null;
        target.kc_title = null;
        target.kc_price = null;
        target.hh = null;
        target.mm = null;
        target.ss = null;
        target.has_price = null;
        target.rem_price = null;
        target.bt_help = null;
        target.bt_more = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.recyclerView = null;

        // Listeners are removed before the view references are dropped, so no click can reach the
        // unbound activity.
        view2131296577.setOnClickListener(null);
        view2131296577 = null;
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
    }
}
