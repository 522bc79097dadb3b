// Stand-in for the outside library cn.sharesdk (ShareSDK, not served by any registry here): one platform
// (QQ, WeChat, ...). There is no platform app here, so a share or a sign-in (showUser) completes at once
// and reports onComplete on the main thread.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(Context context, String name) {
        this.name = name;
        this.db = new PlatformDb(context, name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in and reads the user; the account is then in getDb(). */
    public void showUser(String account) {
        db.signIn();
        final PlatformActionListener to = listener;
        if (to != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    to.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<String, Object>());
                }
            });
        }
    }
}
