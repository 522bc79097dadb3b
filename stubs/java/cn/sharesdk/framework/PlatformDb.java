// Stand-in for the outside library cn.sharesdk (ShareSDK, not served by any registry here): the account a
// platform is signed in with, kept in the app's SharedPreferences. No platform app is here to sign in
// with, so the first sign-in makes a fresh identity on the device: a random open id, a nickname and a
// gender ("m" or "f"); there is no picture (empty figure url).
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;
import java.util.UUID;

public class PlatformDb {

    private final String platformName;
    private final SharedPreferences store;

    PlatformDb(Context context, String platformName) {
        this.platformName = platformName;
        this.store = context.getApplicationContext().getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
    }

    void signIn() {
        if (store.contains("userId")) {
            return;
        }
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        store.edit()
                .putString("userId", id)
                .putString("userName", platformName + "用户" + id.substring(0, 6))
                .putString("userIcon", "")
                .putString("userGender", new Random().nextBoolean() ? "m" : "f")
                .apply();
    }

    public String getUserId() {
        return store.getString("userId", null);
    }

    public String getUserName() {
        return store.getString("userName", null);
    }

    public String getUserIcon() {
        return store.getString("userIcon", null);
    }

    /** "m" or "f". */
    public String getUserGender() {
        return store.getString("userGender", null);
    }
}
