/*
 * Shows a version-update notice with the given title and message in a dialog that does not close
 * on an outside touch.
 */
package com.hcl.peipeitu.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.hcl.peipeitu.R;

/**
 * 版本更新提示框
 */
public class UpdateVersionDialog extends Dialog {

    private Context context;
    private String title;
    private String msg;

    public UpdateVersionDialog(Context context,String title,String msg){
        super(context, R.style.TransparentDialog);
        // The content view must be set before the findViewById lookups below, or they would return
        // null.
        setContentView(R.layout.dialog_update);
        this.context = context;
        this.title = title;
        this.msg = msg;
        setCanceledOnTouchOutside(false);

        ((TextView)findViewById(R.id.tv_title)).setText(title);
        ((TextView)findViewById(R.id.tv_msg)).setText(msg);
    }
}
