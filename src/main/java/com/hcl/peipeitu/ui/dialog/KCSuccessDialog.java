/*
 * Shows a fixed success dialog inflated from its own layout. Its only control is a button that
 * closes the dialog, and no result is passed back to the caller, so any follow-up is up to whoever
 * shows it.
 */
package com.hcl.peipeitu.ui.dialog;

import android.content.Context;
import android.view.View;

import com.aries.ui.view.radius.RadiusTextView;
import com.flyco.dialog.widget.base.BaseDialog;
import com.hcl.peipeitu.R;

public class KCSuccessDialog extends BaseDialog<KCSuccessDialog> {

    private Context context;

    public KCSuccessDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_kc_success, null);
        RadiusTextView textView = view.findViewById(R.id.success);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }
}
