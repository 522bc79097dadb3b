// Stand-in for the outside library cn.sharesdk (ShareSDK OnekeyShare, not served by any registry here):
// gathers what to share and shares it to the chosen platform; with no platform app here the share
// completes at once and onComplete goes to the callback on the main thread.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private String platform;
    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String url;
    private String comment;
    private PlatformActionListener callback;

    /** Signs in through the web page rather than the platform app; there is no platform app here either way. */
    public void disableSSOWhenAuthorize() {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        final Platform target = ShareSDK.getPlatform(context, platform);
        System.out.println("ShareSDK: shared to " + platform + ": " + title + " " + (url != null ? url : titleUrl));
        final PlatformActionListener to = callback;
        if (to != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    to.onComplete(target, Platform.ACTION_SHARE, new HashMap<String, Object>());
                }
            });
        }
    }
}
