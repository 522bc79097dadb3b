package com.hcl.peipeitu.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class FastStackUtil {

    private static FastStackUtil instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static FastStackUtil getInstance() {
        if (instance == null) {
            instance = new FastStackUtil();
        }
        return instance;
    }

    /**
     * 入栈(onCreate)
     */
    public void push(Activity activity) {
        activityStack.push(activity);
    }

    /**
     * 出栈(onDestroy)
     */
    public void pop(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭除 cls 以外的所有页面
     */
    public void popAllExceptCurrent(Class<? extends Activity> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有页面，退出应用
     */
    public void exit() {
        List<Activity> activities = new ArrayList<>(activityStack);
        for (Activity activity : activities) {
            activity.finish();
        }
        activityStack.clear();
    }
}
