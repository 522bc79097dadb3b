// Stand-in for the outside library com.joker.api (Permissions4M, not served by any registry here): runtime
// permissions through Android's own calls (checkSelfPermission, shouldShowRequestPermissionRationale,
// requestPermissions); the activity passes the system's answer back through onRequestPermissionsResult.
// A request made again for a code without listeners (the rationale path) reports to the listeners first
// given for that code.
package com.joker.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.joker.api.wrapper.ListenerWrapper;

import java.util.HashMap;
import java.util.Map;

public class Permissions4M {

    /** Request code -> the request whose listeners hear about it, and the permission asked. */
    private static final Map<Integer, Request> OWNERS = new HashMap<>();
    private static final Map<Integer, String> PERMISSIONS = new HashMap<>();

    public static Request get(Activity activity) {
        return new Request(activity);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        Request owner = OWNERS.get(requestCode);
        if (owner == null || owner.requestListener == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            owner.requestListener.permissionGranted(requestCode);
            return;
        }
        owner.requestListener.permissionDenied(requestCode);
        String permission = PERMISSIONS.get(requestCode);
        if (owner.pageListener != null && permission != null
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            owner.pageListener.pageIntent(requestCode, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }

    public static class Request {

        private final Activity activity;
        private String[] permissions = new String[0];
        private int[] codes = new int[0];
        private boolean onRationale;
        private ListenerWrapper.PermissionRequestListener requestListener;
        private ListenerWrapper.PermissionCustomRationaleListener rationaleListener;
        private ListenerWrapper.PermissionPageListener pageListener;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request requestPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request requestCodes(int... codes) {
            this.codes = codes;
            return this;
        }

        /** Asks the system straight away, even where an explanation is due. */
        public Request requestOnRationale() {
            onRationale = true;
            return this;
        }

        public Request requestListener(ListenerWrapper.PermissionRequestListener listener) {
            this.requestListener = listener;
            return this;
        }

        public Request requestCustomRationaleListener(ListenerWrapper.PermissionCustomRationaleListener listener) {
            this.rationaleListener = listener;
            return this;
        }

        /** The kind of settings page to offer; the app's own details page is the one there is. */
        public Request requestPageType(int pageType) {
            // The page type is ignored in this stub, which always offers the app's details page in
            // Android settings; in Permissions4M the type chooses between that page and the phone
            // maker's own permission manager page.
            return this;
        }

        public Request requestPage(ListenerWrapper.PermissionPageListener listener) {
            this.pageListener = listener;
            return this;
        }

        public void request() {
            for (int i = 0; i < permissions.length && i < codes.length; i++) {
                String permission = permissions[i];
                int code = codes[i];
                if (requestListener != null || !OWNERS.containsKey(code)) {
                    OWNERS.put(code, this);
                }
                PERMISSIONS.put(code, permission);
                Request owner = OWNERS.get(code);
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    if (owner.requestListener != null) {
                        owner.requestListener.permissionGranted(code);
                    }
                    continue;
                }
                if (!onRationale && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    if (rationaleListener != null) {
                        rationaleListener.permissionCustomRationale(code);
                        continue;
                    }
                    if (owner.requestListener != null) {
                        owner.requestListener.permissionRationale(code);
                    }
                }
                ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
            }
        }
    }
}
