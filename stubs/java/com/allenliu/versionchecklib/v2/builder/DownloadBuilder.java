// Stand-in for the outside library com.allenliu.versionchecklib (not served by any registry here): shows
// the app's own update dialog; its download button fetches the file through OkHttp into the download
// folder, with the progress in a notification (and a progress dialog when asked for). Closing the dialog
// tells the force-update and cancel listeners. The file is only saved: there is no installer here.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {

    private static final String CHANNEL = "versionchecklib";
    private static final int NOTIFICATION_ID = 0x7e57;

    private final UIData uiData;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnCancelListener onCancelListener;
    private ForceUpdateListener forceUpdateListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private boolean showDownloadingDialog = true;
    private boolean forceRedownload;
    private NotificationBuilder notificationBuilder = NotificationBuilder.create();
    private String downloadAPKPath;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public void excuteMission(final Context context) {
        // With no custom dialog listener set, this line throws a NullPointerException. The library
        // instead shows its own built-in update dialog.
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        View commit = find(dialog, context, "versionchecklib_version_dialog_commit");
        View cancel = find(dialog, context, "versionchecklib_version_dialog_cancel");
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                download(context);
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(v -> dialog.cancel());
        }
        dialog.setOnCancelListener(d -> {
            if (forceUpdateListener != null) {
                forceUpdateListener.onShouldForceUpdate();
            }
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
        });
        dialog.show();
    }

    private static View find(Dialog dialog, Context context, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void download(Context context) {
        final Context app = context.getApplicationContext();
        String name = Uri.parse(uiData.downloadUrl).getLastPathSegment();
        // Without a set path, the file is saved to the app's external files folder. The library's
        // default is a folder named AllenVersionPath on external storage.
        File dir = downloadAPKPath != null ? new File(downloadAPKPath) : app.getExternalFilesDir(null);
        final File file = new File(dir, TextUtils.isEmpty(name) ? app.getPackageName() + ".apk" : name);
        final ProgressDialog progressDialog = showDownloadingDialog ? new ProgressDialog(context) : null;
        if (file.isFile() && !forceRedownload) {
            showProgress(app, -1, "已下载：" + file.getPath());
            return;
        }
        if (progressDialog != null) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(notificationBuilder.contentText);
            progressDialog.show();
        }
        showProgress(app, 0, notificationBuilder.contentText);
        new OkHttpClient().newCall(new Request.Builder().url(uiData.downloadUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish("下载失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File part = new File(file.getPath() + ".part");
                    file.getParentFile().mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    int shown = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent >= shown + 5) {
                                shown = percent;
                                final int p = percent;
                                main.post(() -> {
                                    showProgress(app, p, notificationBuilder.contentText);
                                    if (progressDialog != null) {
                                        progressDialog.setProgress(p);
                                    }
                                });
                            }
                        }
                    }
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot write " + file.getPath());
                    }
                    finish("下载完成：" + file.getPath());
                } catch (IOException e) {
                    finish("下载失败：" + e.getMessage());
                }
            }

            private void finish(final String text) {
                main.post(() -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    showProgress(app, -1, text);
                });
            }
        });
    }

    /** Shows the download in the notification: progress 0 to 100, or -1 once it has ended. */
    private void showProgress(Context app, int progress, String text) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL)
                .setSmallIcon(notificationBuilder.icon != 0 ? notificationBuilder.icon : android.R.drawable.stat_sys_download)
                .setTicker(notificationBuilder.ticker)
                .setContentTitle(notificationBuilder.contentTitle)
                .setContentText(text)
                .setOnlyAlertOnce(true);
        if (progress >= 0) {
            builder.setProgress(100, progress, false).setOngoing(true);
            if (progress == 0 && notificationBuilder.ringtone) {
                builder.setDefaults(Notification.DEFAULT_SOUND);
            }
        } else {
            builder.setAutoCancel(true);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
