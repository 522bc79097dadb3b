/*
 * Checks for a newer app build and, when one exists, hands the download to AllenVersionChecker.
 * check reads the installed version code, posts it to the version/info endpoint, and compares it
 * with the code in the server's reply; only a strictly greater code builds and starts a download
 * mission with a custom dialog, notification and target folder. Request errors are only logged.
 * The entity's lastForce value decides both whether cancelling calls FastStackUtil's exit and what
 * the caller's UpdateListener is told.
 */
package com.hcl.peipeitu.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UpdateAppEntity;
import com.hcl.peipeitu.ui.dialog.UpdateVersionDialog;
import com.vise.log.ViseLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

/**
 * 基于AllenVersionChecker的封装
 */
public class MyUpdateAppUtils {
    /**
     * If the package lookup fails the method returns quietly, and the listener is reached only
     * through the library's force-update hook below.
     */
    public static void check(final Activity activity, final UpdateListener listener) {
        // The running build's version code (the manifest's) as sent to the server. An update is
        // offered only when the server's code is strictly greater.
        final int versionCode;
        try {
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        PostRequest request = EasyHttp.post("version/info");
        request.upJson(JsonUtil.getJson("appVersionCode", versionCode));
        request.execute(new SimpleCallBack<UpdateAppEntity>() {
            @Override
            public void onError(ApiException e) {
                ViseLog.e(e.getCode() + "  -  " + e.getMessage());
            }

            @Override
            public void onSuccess(final UpdateAppEntity entity) {
                // Example: installed code 12 with server code 13 starts the flow; a server code of
                // 12 or 11 does nothing.
                if (entity.getAppVersionCode() > versionCode) {
                    DownloadBuilder builder = AllenVersionChecker
                            .getInstance()
                            .downloadOnly(UIData.create()
                                    .setTitle(entity.getAppName() + "V" + entity.getAppVersionName() + "版更新")
                                    .setContent(entity.getUpdateInfo())
                                    .setDownloadUrl(entity.getUpdateUrl()));
                    // Cancelling when lastForce is 1 calls FastStackUtil's exit; with any other
                    // value the cancel only dismisses the prompt.
                    builder.setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            if (entity.getLastForce() == 1) {
                                FastStackUtil.getInstance().exit();
                            }
                        }
                    });
                    // Invoked by the library; the caller gets true when lastForce is 1 and false
                    // otherwise.
                    builder.setForceUpdateListener(new ForceUpdateListener() {
                        @Override
                        public void onShouldForceUpdate() {
                            listener.forceUpdate(entity.getLastForce() == 1);
                        }
                    });
                    // Replaces the library's default prompt with UpdateVersionDialog, built from
                    // the title and content placed in UIData above.
                    builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
                        @Override
                        public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                            return new UpdateVersionDialog(context, versionBundle.getTitle(), versionBundle.getContent());
                        }
                    });
                    // With no downloading dialog, progress is shown through the notification
                    // configured next.
                    builder.setShowDownloadingDialog(false);
                    builder.setForceRedownload(false);
                    builder.setNotificationBuilder(NotificationBuilder.create()
                            .setRingtone(true)
                            .setIcon(R.mipmap.ic_ppt)
                            .setTicker("版本更新")
                            .setContentTitle("V" + entity.getAppVersionName() + "版本更新")
                            .setContentText("正在为您下载新版本中..."));
                    builder.setDownloadAPKPath(Environment.getExternalStorageDirectory().getPath() + "/download");
                    // Nothing is shown or downloaded until excuteMission runs, so every builder
                    // setting must come before this call.
                    builder.excuteMission(activity);
                }
            }
        });
    }

    /**
     * Receives the force-update decision from onShouldForceUpdate above.
     */
    public interface UpdateListener {
        void forceUpdate(boolean isForce);
    }
}
