/*
 * Wraps one Bundle that put fills and get returns. Each put checks the value's runtime type in a
 * fixed order and stores it with the matching typed method.
 */
package com.hcl.peipeitu.utils;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Bundle构建工具：BundleUtil.build().put(k, v).get()
 */
public class BundleUtil {

    /**
     * build gives a fresh Bundle each time; get returns this same instance, so a put after get
     * still changes it.
     */
    private Bundle bundle = new Bundle();

    public static BundleUtil build() {
        return new BundleUtil();
    }

    /**
     * 按值的类型存放，取值时用对应的 getInt / getLong / getDouble / getString / getSerializable
     */
    public BundleUtil put(String key, Object value) {
        // Order matters: a value that is both Parcelable and Serializable is stored as Parcelable.
        // null reaches the last branch and is stored as null; any other type that is not
        // Serializable throws ClassCastException there.
        if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else {
            bundle.putSerializable(key, (Serializable) value);
        }
        return this;
    }

    public Bundle get() {
        return bundle;
    }
}
