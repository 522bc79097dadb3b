/*
 * Shows an exit prompt that closes itself after two seconds and sets BaseActivity.isFirstBack,
 * while a back press on the prompt calls the caller's quit listener.
 */
package com.hcl.peipeitu.ui.dialog;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.utils.RxJavaManager;

/**
 * 退出对话框
 */
public class QuitDialog extends BaseDialog<QuitDialog> {

    private Context context;
    /**
     * Must be set through setQuitListenner before a back press reaches the dialog, since
     * onBackPressed calls it directly.
     */
    private QuitListener quitListenner;

    public QuitDialog setQuitListenner(QuitListener quitListenner) {
        this.quitListenner = quitListenner;
        return this;
    }

    public QuitDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(context, R.layout.dialog_quit, null);
        // The timer starts when the view is inflated, not when it is shown. After 2000 ms it sets
        // the flag and dismisses.
        RxJavaManager.getInstance().setTimer(2000, new RxJavaManager.TimerListener() {
            @Override
            public void timeEnd() {
                BaseActivity.isFirstBack = true;
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onBackPressed() {
        // The superclass handles the back press first, and only then is onQuit called.
        super.onBackPressed();
        quitListenner.onQuit();
    }

    public interface QuitListener {
        void onQuit();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
