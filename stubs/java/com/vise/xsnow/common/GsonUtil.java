// Stand-in for the outside library XSnow (com.vise.xsnow, not served by any registry here): one shared Gson.
package com.vise.xsnow.common;

import com.google.gson.Gson;

public final class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }
}
