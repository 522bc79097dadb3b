/*
 * Static wrappers over Android SharedPreferences files opened in private mode. Each operation has
 * a form taking the file name spName and a short form that uses the package name as the file and,
 * when context is null, returns false, the given default or null instead of touching storage. put
 * and get pick the typed accessor from the runtime type of the value or the default, and every
 * write uses commit, which blocks until the change is stored and returns whether it succeeded.
 * Values of other types are kept as fastjson text by put or putT and read back with getT.
 */
package com.hcl.peipeitu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences工具类
 */
public class SPUtil {
    //------------------------ put参数相关 ----------------------//

    /**
     * 键值对——存放 默认放在 packageName 包名下
     */
    public static boolean put(Context context, String key, Object v) {
        if (context == null) {
            return false;
        }
        return put(context, context.getPackageName(), key, v);
    }

    /**
     * 键值对——存放
     */
    public static boolean put(Context context, String spName, String key, Object v) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Only String, Integer, Boolean, Float, Long and Set get native storage; for example a
        // Double 3.0 falls to the JSON branch and is stored as the string "3.0".
        if (v instanceof String) {
            editor.putString(key, (String) v);
        } else if (v instanceof Integer) {
            editor.putInt(key, (Integer) v);
        } else if (v instanceof Boolean) {
            editor.putBoolean(key, (Boolean) v);
        } else if (v instanceof Float) {
            editor.putFloat(key, (Float) v);
        } else if (v instanceof Long) {
            editor.putLong(key, (Long) v);
        } else if (v instanceof Set || v == null) {
            editor.putStringSet(key, (Set<String>) v);
        } else {
            // Any other type is kept as fastjson text, to be read back with getT.
            editor.putString(key, JSON.toJSONString(v));
        }

        return editor.commit();
    }

    /**
     * 键值对——存放
     */
    public static <T> boolean putT(Context context, String spName, String key, T v) {
        // Always writes JSON text, even for a String, so "abc" is stored with its quotes and must
        // be read back with getT rather than get.
        SharedPreferences sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(key, JSON.toJSONString(v));

        return editor.commit();
    }


    //------------------------ get参数相关 ----------------------//

    /**
     * 键值对——获取 默认放在 packageName 包名下
     */
    public static Object get(Context context, String key, Object defaultObject) {
        if (context == null) {
            return defaultObject;
        }
        return get(context, context.getPackageName(), key, defaultObject);
    }

    /**
     * 键值对——获取
     */
    public static Object get(Context context, String spName, String key, Object defaultObject) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);

        // The default's runtime type picks the accessor, so it must match how the key was stored:
        // reading a key saved as a String with an Integer default throws ClassCastException.
        if (defaultObject instanceof String) {
            return sharedPreferences.getString(key, defaultObject.toString());
        } else if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Set) {
            return sharedPreferences.getStringSet(key, (Set<String>) defaultObject);
        } else {
            // A null default, or one of any other type, is returned as is without reading the
            // file.
            return defaultObject;
        }
    }

    /**
     * 键值对——获取
     */
    public static <T> T getT(Context context, String spName, String key, TypeReference<T> reference) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);

        // The key must hold a String; a key saved by put as an int or boolean makes getString
        // throw before parsing.
        return JSON.parseObject(sharedPreferences.getString(key, ""), reference);
    }


    //------------------------ remove参数相关 ----------------------//

    /**
     * 键值对——删除 默认放在 packageName 包名下
     */
    public static boolean remove(Context context, String key) {
        if (context == null) {
            return false;
        }
        return remove(context, context.getPackageName(), key);
    }

    /**
     * 键值对——删除
     */
    public static boolean remove(Context context, String spName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        return editor.commit();
    }


    //------------------------ clear参数相关 ----------------------//

    /**
     * 键值对——清空 默认放在 packageName 包名下
     */
    public static boolean clearAll(Context context) {
        if (context == null) {
            return false;
        }
        return clearAll(context, context.getPackageName());
    }

    /**
     * 键值对——清空
     */
    public static boolean clearAll(Context context, String spName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // clear drops every key in that file, not only the ones written through this class.
        editor.clear();
        return editor.commit();
    }


    //------------------------ contains参数相关 ----------------------//

    /**
     * 键值对——是不是含有指定key值 默认放在 packageName 包名下
     */
    public static boolean contains(Context context, String key) {
        if (context == null) {
            return false;
        }
        return contains(context, context.getPackageName(), key);
    }

    /**
     * 键值对——是不是含有指定key值
     */
    public static boolean contains(Context context, String spName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        return sharedPreferences.contains(key);
    }


    //------------------------ getAll参数相关 ----------------------//

    /**
     * 键值对——获取所有的 键值 默认放在 packageName 包名下
     */
    public static Map<String, ?> getAll(Context context) {
        // Unlike the other short forms, this one returns null rather than false, so callers must
        // check for it.
        if (context == null) {
            return null;
        }
        return getAll(context, context.getPackageName());
    }

    /**
     * 键值对——获取所有的 键值
     */
    public static Map<String, ?> getAll(Context context, String spName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        return sharedPreferences.getAll();
    }
}
