package com.hcl.mylibrary.util;

import android.content.Context;

/**
 * Size helpers for the filter menu.
 */
public class UIUtil {

    /**
     * dp to px for this device, rounded to the nearest pixel.
     */
    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
