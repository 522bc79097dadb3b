/*
 * Builds a one-button result dialog: an icon, a title, an optional message and a confirm button
 * whose label comes from the caller. The constructors only store values, and onCreateView reads
 * them when the view is built. A confirm tap calls the optional ClickListenerInterface and then
 * closes the dialog.
 */
package com.hcl.peipeitu.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.flyco.dialog.widget.base.BaseDialog;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.utils.StringUtil;

public class InitMyDialog extends BaseDialog<InitMyDialog> {
    private Context context;
    private String title, confirmButtonText, msg;
    private ClickListenerInterface clickListenerInterface;
    /**
     * Icon used by the two constructors that take no head argument.
     */
    private int head = R.drawable.dialog_success;


    /**
     * Leaves msg null, so onCreateView hides the message line, and head keeps its default icon.
     */
    public InitMyDialog(Context context, String title, String confirmButtonText) {
        super(context);
        this.context = context;
        this.title = title;
        this.confirmButtonText = confirmButtonText;
    }

    public InitMyDialog(Context context, String title, String confirmButtonText, int head) {
        super(context);
        this.context = context;
        this.title = title;
        this.confirmButtonText = confirmButtonText;
        this.head = head;
    }

    public InitMyDialog(Context context, String title, String msg, String confirmButtonText, int head) {
        super(context);
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.confirmButtonText = confirmButtonText;
        this.head = head;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_init_my, null);
        // The local views head, title and msg shadow the fields of the same names, so the stored
        // values are read through this.
        ImageView head = view.findViewById(R.id.head);
        head.setImageResource(this.head);
        RadiusTextView success = view.findViewById(R.id.success);
        TextView title = view.findViewById(R.id.title);
        TextView msg = view.findViewById(R.id.msg);
        // A null or empty msg hides the view with GONE so it takes no space, and its text is
        // cleared instead of set.
        msg.setVisibility(StringUtil.isEmpty(this.msg) ? View.GONE : View.VISIBLE);
        msg.setText(StringUtil.isEmpty(this.msg) ? "" : this.msg);
        title.setText(this.title);
        success.setText(this.confirmButtonText);
        success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional. dismiss runs after doConfirm returns, whether or not a
                // listener was set.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doConfirm();
                }

                dismiss();
            }
        });
        return view;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public InitMyDialog setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
        return this;
    }

    public interface ClickListenerInterface {
        void doConfirm();
    }
}
