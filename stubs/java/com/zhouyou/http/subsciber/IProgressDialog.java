// Stand-in for the outside library RxEasyHttp (com.zhouyou.http, not served here): hands ProgressDialogCallBack the
// dialog to show while a request runs.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}
