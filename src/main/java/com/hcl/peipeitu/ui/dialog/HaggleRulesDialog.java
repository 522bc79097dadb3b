/*
 * Shows the fixed dialog_haggle_rules layout without any data; the close icon is the only control
 * wired here, and tapping it dismisses.
 */
package com.hcl.peipeitu.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.hcl.peipeitu.R;

public class HaggleRulesDialog extends BaseDialog<HaggleRulesDialog> {


    private Context context;

    public HaggleRulesDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        // Only the close icon is looked up, so everything the rules dialog shows comes from the
        // layout itself.
        View inflate = View.inflate(context, R.layout.dialog_haggle_rules, null);

        ImageView close = inflate.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return inflate;
    }
}
