/*
 * Connects AuthenticationPhoneActivity's fields to views from its layout and routes the getCode
 * and next clicks to onViewClicked. Each lookup fails with a message naming the field if the id is
 * missing or the view has the wrong type. The two View fields keep the clickable views so unbind
 * can remove their listeners. unbind clears the target and every bound field, and a second call
 * throws.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;

public class AuthenticationPhoneActivity_ViewBinding implements Unbinder {
    private AuthenticationPhoneActivity target;

    private View view2131296562;
    private View view2131296784;

    @UiThread
    public AuthenticationPhoneActivity_ViewBinding(AuthenticationPhoneActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationPhoneActivity_ViewBinding(final AuthenticationPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", EditText.class);
        // One lookup serves both the getCode field and its click listener; castView checks the
        // type.
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", RadiusTextView.class);
        view2131296562 = view;
        // The debouncing listener filters rapid repeated clicks before forwarding the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", RadiusTextView.class);
        view2131296784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AuthenticationPhoneActivity target = this.target;
        // target is nulled on the first call, which is what makes a repeated unbind detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.yzm = null;
        target.getCode = null;
        target.next = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        view2131296562.setOnClickListener(null);
        view2131296562 = null;
        view2131296784.setOnClickListener(null);
        view2131296784 = null;
    }
}
