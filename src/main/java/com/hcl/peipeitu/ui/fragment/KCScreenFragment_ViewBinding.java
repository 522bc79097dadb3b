/*
 * Binds KCScreenFragment's six view fields to views found by id in the inflated layout and nulls
 * them all on unbind. Utils.findRequiredViewAsType fails when a view is missing or has another
 * type, so the layout must contain every id.
 */
package com.hcl.peipeitu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.hcl.mylibrary.DropDownMenu;
import com.hcl.peipeitu.R;
import com.obvovio.easystatelibrary.EasyStatusView;

public class KCScreenFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is nulled on unbind, so each binding object can be unbound only
     * once.
     */
    private KCScreenFragment target;

    @UiThread
    public KCScreenFragment_ViewBinding(KCScreenFragment target, View source) {
        this.target = target;

        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The statusView field is taken from the mFilterContentView id.
        target.statusView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'statusView'", EasyStatusView.class);
        target.statusViewAll = Utils.findRequiredViewAsType(source, R.id.statusViewAll, "field 'statusViewAll'", EasyStatusView.class);
        target.backToTop = Utils.findRequiredViewAsType(source, R.id.backToTop, "field 'backToTop'", RadiusLinearLayout.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KCScreenFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dropDownMenu = null;
        target.recyclerView = null;
        target.statusView = null;
        target.statusViewAll = null;
        target.backToTop = null;
        target.parent = null;
    }
}
