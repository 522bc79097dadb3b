// Stand-in for the outside library UIWidget (com.aries.ui, not served by any registry here): a plain Android
// ProgressDialog (spinner and message, set with setMessage).
package com.aries.ui.widget.progress;

import android.app.ProgressDialog;
import android.content.Context;

public class UIProgressDialog extends ProgressDialog {

    public UIProgressDialog(Context context) {
        super(context);
    }
}
