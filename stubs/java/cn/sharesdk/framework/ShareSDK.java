// Stand-in for the outside library cn.sharesdk (ShareSDK, not served by any registry here): hands out the
// platform of a given name (QQ.NAME, Wechat.NAME, ...).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static Platform getPlatform(Context context, String name) {
        return new Platform(context, name);
    }
}
