/*
 * Shows a single price string in the dialog_haggle_my layout with one success button that
 * dismisses; unlike HaggleDialog, it takes no user name.
 */
package com.hcl.peipeitu.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.flyco.dialog.widget.base.BaseDialog;
import com.hcl.peipeitu.R;

public class HaggleMyDialog extends BaseDialog<HaggleMyDialog> {


    private String price;

    private Context context;

    public HaggleMyDialog(Context context, String price) {
        super(context);
        this.context = context;
        this.price = price;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(context, R.layout.dialog_haggle_my, null);

        TextView price_tv = inflate.findViewById(R.id.price);
        RadiusTextView success = inflate.findViewById(R.id.success);

        // The price is displayed as the caller formatted it, with no prefix or conversion.
        price_tv.setText(price);

        success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return inflate;
    }
}
