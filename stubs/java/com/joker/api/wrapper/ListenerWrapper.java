// Stand-in for the outside library com.joker.api (Permissions4M, not served by any registry here): the
// listeners a permission request reports to.
package com.joker.api.wrapper;

import android.content.Intent;

public interface ListenerWrapper {

    interface PermissionRequestListener {
        void permissionGranted(int requestCode);

        void permissionDenied(int requestCode);

        void permissionRationale(int requestCode);
    }

    interface PermissionCustomRationaleListener {
        void permissionCustomRationale(int requestCode);
    }

    /** Given the intent of the app's settings page once the user has refused for good. */
    interface PermissionPageListener {
        void pageIntent(int requestCode, Intent intent);
    }
}
