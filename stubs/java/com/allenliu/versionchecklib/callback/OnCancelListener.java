// Stand-in for the outside library com.allenliu.versionchecklib (not served by any registry here): told
// that the user closed the update dialog without updating.
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
