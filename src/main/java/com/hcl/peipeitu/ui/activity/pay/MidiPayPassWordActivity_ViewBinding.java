/*
 * Binds the password screen's views by id, wires its two buttons, and clears those references on
 * unbind. The constructor looks up each required view in the source view and casts it to the
 * field's type. Clicks on getCode and next reach the activity's onViewClicked through debouncing
 * listeners. unbind nulls the activity's fields and detaches both click listeners, and a second
 * call throws IllegalStateException.
 */
package com.hcl.peipeitu.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.hcl.peipeitu.R;

public class MidiPayPassWordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MidiPayPassWordActivity target;

    /**
     * Both button views are held so unbind can remove their click listeners.
     */
    private View getCodeView;
    private View nextView;

    @UiThread
    public MidiPayPassWordActivity_ViewBinding(MidiPayPassWordActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MidiPayPassWordActivity_ViewBinding(final MidiPayPassWordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view
        // has another type.
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.configPassword = Utils.findRequiredViewAsType(source, R.id.configPassword, "field 'configPassword'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", EditText.class);
        View getCode = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
        target.getCode = Utils.castView(getCode, R.id.getCode, "field 'getCode'", RadiusTextView.class);
        getCodeView = getCode;
        // The debouncing listener filters rapid repeat clicks before forwarding them to
        // onViewClicked.
        getCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View next = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(next, R.id.next, "field 'next'", RadiusTextView.class);
        nextView = next;
        next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.warnImage = Utils.findRequiredViewAsType(source, R.id.warnImage, "field 'warnImage'", ImageView.class);
        target.warn = Utils.findRequiredViewAsType(source, R.id.warn, "field 'warn'", TextView.class);
        target.warnOldImg = Utils.findRequiredViewAsType(source, R.id.warn_old_img, "field 'warnOldImg'", ImageView.class);
        target.warnOld = Utils.findRequiredViewAsType(source, R.id.warn_old, "field 'warnOld'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MidiPayPassWordActivity target = this.target;
        // Guards against unbinding twice; the target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.password = null;
        target.configPassword = null;
        target.phone = null;
        target.yzm = null;
        target.getCode = null;
        target.next = null;
        target.warnImage = null;
        target.warn = null;
        target.warnOldImg = null;
        target.warnOld = null;

        getCodeView.setOnClickListener(null);
        getCodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
