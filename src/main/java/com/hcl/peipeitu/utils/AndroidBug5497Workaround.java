/*
 * Each assistActivity call makes one instance, held only by the layout listener it adds to the
 * content's first child. On every global layout the visible window height is compared with the
 * last one seen, and the child is resized only when it changed.
 */
package com.hcl.peipeitu.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 全屏/沉浸式页面弹出软键盘时，adjustResize 不生效：
 * 按可见区域的高度调整内容布局，使输入框不被键盘挡住
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    /**
     * Starts at 0, so the first layout always runs a resize pass.
     */
    private int usableHeightPrevious;

    /**
     * @param content findViewById(android.R.id.content)，须在 setContentView 之后调用
     */
    public static void assistActivity(View content) {
        new AndroidBug5497Workaround(content);
    }

    private AndroidBug5497Workaround(View content) {
        mChildOfContent = ((ViewGroup) content).getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            ViewGroup.LayoutParams layoutParams = mChildOfContent.getLayoutParams();
            // Example: root 1920 px, visible 1100 px, difference 820 > 480, so height becomes
            // 1100. A difference of 480 or less counts as no keyboard.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                //键盘弹出
                layoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                //键盘收起
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            // Without this, each requestLayout would bring another global layout and another
            // resize.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
