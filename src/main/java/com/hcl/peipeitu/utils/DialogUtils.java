/*
 * Builds dialogs that the caller shows. The confirm dialog reports only the positive button, and
 * the progress dialog ignores taps outside.
 */
package com.hcl.peipeitu.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.aries.ui.widget.progress.UIProgressDialog;
import com.hcl.peipeitu.R;

/**
 * 常用对话框，返回后由调用方 show()
 */
public class DialogUtils {

    /**
     * 确认对话框：取消 / 确定，确定时回调 listener
     */
    public static AlertDialog getEasyDialog(Context context, String title, String msg, DialogInterface.OnClickListener listener) {
        // The cancel button has no listener, so a tap on it only closes the dialog.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ensure, listener)
                .create();
    }

    public static UIProgressDialog getEasyProgressDialog(Context context) {
        return getEasyProgressDialog(context, "加载中...");
    }

    public static UIProgressDialog getEasyProgressDialog(Context context, String msg) {
        UIProgressDialog dialog = new UIProgressDialog(context);
        dialog.setMessage(msg);
        // Only taps outside are blocked; cancelable is left as is, so the back key can still
        // cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
