/*
 * Requests one runtime permission through Permissions4M and reports the outcome. Both
 * getPermission overloads build the same chain: a result listener, a custom rationale listener
 * that requests again with requestOnRationale, page type 0 with a page listener, and finally
 * request. The first overload only logs each outcome using the given display name; the second
 * calls SuccessListener.success on grant and logs denial and rationale. mCode is passed as the
 * request code, though none of the callbacks read the code they receive.
 */
package com.hcl.peipeitu.utils;

import android.app.Activity;
import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.ListenerWrapper;
import com.vise.log.ViseLog;

/**
 * 权限申请
 */
public class PermissionUtils {

    /**
     * name only feeds the log text; it has no effect on the request itself.
     */
    public static void getPermission(final Activity activity, final String permission, final int mCode, final String name) {
        Permissions4M.get(activity)
                .requestPermissions(permission)
                .requestCodes(mCode)
                .requestListener(new ListenerWrapper.PermissionRequestListener() {
                    @Override
                    public void permissionGranted(int requestCode) {
                        ViseLog.d("读取" + name + "权限成功 in activity with listener");
                    }

                    @Override
                    public void permissionDenied(int requestCode) {
                        ViseLog.d("读取" + name + "权限失败 in activity with listener");
                    }

                    @Override
                    public void permissionRationale(int requestCode) {
                        ViseLog.d("请打开" + name + "权限 in activity with listener");
                    }
                })
                .requestCustomRationaleListener(new ListenerWrapper.PermissionCustomRationaleListener() {
                    // Re-requests the same permission and code at once through requestOnRationale,
                    // showing no explanation of its own first.
                    @Override
                    public void permissionCustomRationale(int requestCode) {
                        Permissions4M.get(activity)
                                .requestOnRationale()
                                .requestPermissions(permission)
                                .requestCodes(mCode)
                                .request();
                    }
                })
                .requestPageType(0)
                .requestPage(new ListenerWrapper.PermissionPageListener() {
                    @Override
                    public void pageIntent(int requestCode, Intent intent) {

                    }
                })
                .request();
    }

    /**
     * Called only on grant; denial and rationale give the caller no callback, just a log line.
     */
    public interface SuccessListener {
        void success();
    }

    /**
     * Same chain as the first overload, except that a grant calls successListener instead of
     * logging, so successListener must not be null.
     */
    public static void getPermission(final Activity activity, final String permission, final int mCode, final String name, final SuccessListener successListener) {
        Permissions4M.get(activity)
                .requestPermissions(permission)
                .requestCodes(mCode)
                .requestListener(new ListenerWrapper.PermissionRequestListener() {
                    @Override
                    public void permissionGranted(int requestCode) {
                        successListener.success();
                    }

                    @Override
                    public void permissionDenied(int requestCode) {
                        ViseLog.d("读取" + name + "权限失败 in activity with listener");
                    }

                    @Override
                    public void permissionRationale(int requestCode) {
                        ViseLog.d("请打开" + name + "权限 in activity with listener");
                    }
                })
                .requestCustomRationaleListener(new ListenerWrapper.PermissionCustomRationaleListener() {
                    @Override
                    public void permissionCustomRationale(int requestCode) {
                        // Same re-request as in the first overload, with the same permission and
                        // request code.
                        Permissions4M.get(activity).requestOnRationale()
                                .requestPermissions(permission)
                                .requestCodes(mCode)
                                .request();
                    }
                })
                .requestPageType(0)
                .requestPage(new ListenerWrapper.PermissionPageListener() {
                    @Override
                    public void pageIntent(int requestCode, Intent intent) {

                    }
                })
                .request();
    }
}
