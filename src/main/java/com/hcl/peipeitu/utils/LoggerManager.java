/*
 * Static front to the orhanobut Logger: init stores a tag and adds a pretty-format Android
 * adapter, and each level method (d, e, w, i, v, json, xml) forwards its message under an optional
 * sub-tag while the debug flag is on. The tag and the flag are static state shared by every
 * caller. isInit runs init with a default tag the first time anything is logged before init, so
 * callers need not call init first.
 */
package com.hcl.peipeitu.utils;

import android.text.TextUtils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * Name: LoggerManager.java
 * Desc: 打印log工具类
 */

public abstract class LoggerManager {

    /**
     * Stays empty until init runs; isInit reads it to tell whether setup has happened.
     */
    private static String TAG;
    private static boolean DEBUG = true;

    public static void init(String tag) {
        init(tag, true);
    }

    public static void init(String tag, final boolean isDebug) {
        TAG = tag;

        setDebug(isDebug);

        // methodCount(3) makes each entry show three frames of the calling stack.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .methodCount(3)
                .tag(TAG)
                .build();
        // isLoggable returns the isDebug captured at this call, so a later setDebug(true) cannot
        // re-enable the adapter; a message prints only when both this value and DEBUG are true.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isDebug;
            }
        });

    }

    public static void setDebug(boolean isDebugs) {
        DEBUG = isDebugs;
    }

    public static void d(Object message) {
        d(null, message);
    }

    /**
     * A null tag, as the one-argument forms pass, leaves the base tag from init in use.
     */
    public static void d(String tag, Object message) {
        if (isInit()) {
            if (DEBUG) {
                Logger.t(tag).d(message);
            }
        }
    }

    public static void e(String message) {
        e(null, message);
    }

    public static void e(String tag, String message) {
        if (isInit()) {
            if (DEBUG) {
                Logger.t(tag).e(message);
            }
        }
    }

    public static void w(String message) {
        w(null, message);
    }

    public static void w(String tag, String message) {
        if (isInit()) {
            if (DEBUG) {
                Logger.t(tag).w(message);
            }
        }
    }

    public static void i(String message) {
        i(null, message);
    }

    public static void i(String tag, String message) {
        if (isInit()) {
            if (DEBUG) {
                Logger.t(tag).i(message);
            }
        }
    }

    public static void v(String message) {
        v(null, message);
    }

    public static void v(String tag, String message) {
        if (isInit()) {
            if (DEBUG) {
                Logger.t(tag).v(message);
            }
        }
    }

    public static void json(String json) {
        json(null, json);
    }

    public static void json(String tag, String json) {
        if (isInit()) {
            if (DEBUG) {
                Logger.t(tag).json(json);
            }
        }
    }

    public static void xml(String xml) {
        xml(null, xml);
    }

    public static void xml(String tag, String xml) {
        if (isInit()) {
            if (DEBUG) {
                Logger.t(tag).xml(xml);
            }
        }
    }

    /**
     * Always returns true; its work is the side effect of running init with the default tag when
     * TAG is null or empty.
     */
    private static boolean isInit() {
        if (TextUtils.isEmpty(TAG)) {
            init("LoggerManager");
        }
        return true;
    }
}
