/*
 * Shows a haggling result: the user name and price strings passed to the constructor are written
 * into the dialog_haggle layout, and the success button dismisses the dialog. Inflation uses the
 * context stored by the constructor.
 */
package com.hcl.peipeitu.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.flyco.dialog.widget.base.BaseDialog;
import com.hcl.peipeitu.R;

public class HaggleDialog extends BaseDialog<HaggleDialog> {


    private String userName, price;

    private Context context;
    private int head = R.drawable.dialog_success;

    public HaggleDialog(Context context, String price, String userName) {
        super(context);
        this.context = context;
        this.price = price;
        this.userName = userName;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(context, R.layout.dialog_haggle, null);

        TextView user_name = inflate.findViewById(R.id.user_name);
        TextView price_tv = inflate.findViewById(R.id.price);
        RadiusTextView success = inflate.findViewById(R.id.success);

        // Both strings are shown exactly as passed, so any formatting of the price is up to the
        // caller.
        user_name.setText(userName);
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
