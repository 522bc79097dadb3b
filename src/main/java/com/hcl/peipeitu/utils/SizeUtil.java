package com.hcl.peipeitu.utils;

import android.content.res.Resources;

/**
 * 尺寸转换
 */
public class SizeUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
