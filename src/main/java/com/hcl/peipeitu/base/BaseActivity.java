/*
 * Base for the app's activities: each is locked to portrait, pushed onto FastStackUtil when
 * created and popped when destroyed, and gets left-edge swipe-back with a parallax effect from the
 * class annotation. Subclasses supply initView and initData, may call initTitle to wire up a title
 * bar, and use quitApp for a two-step exit driven by the static isFirstBack flag.
 */
package com.hcl.peipeitu.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.ui.dialog.QuitDialog;
import com.hcl.peipeitu.utils.FastStackUtil;

/**
 * Activity基类
 */

@ParallaxBack(edge = ParallaxBack.Edge.LEFT, layout = ParallaxBack.Layout.PARALLAX)
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    protected Context mContext;
    protected TitleBarView titleBar;
    /**
     * Static, so all activities share it; quitApp clears it and nothing in this class sets it back
     * to true.
     */
    public static boolean isFirstBack = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制竖屏操作
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //activity管理类对activity进行统一管理

        mContext = this;
        mActivity = this;
        // Paired with the pop in onDestroy, so an activity stays on the stack only while it is
        // alive.
        FastStackUtil.getInstance().push(this);
    }

    /**
     * 退出应用
     */
    public void quitApp() {
        // The first call shows the dialog and clears the flag, so any later call goes straight to
        // exit.
        if (isFirstBack) {
            QuitDialog dialog = new QuitDialog(mContext);
            dialog.setCanceledOnTouchOutside(true);
            //设置界面监听
            dialog.setQuitListenner(new QuitDialog.QuitListener() {
                @Override
                public void onQuit() {
                    // The flag is normally already false by the time the dialog can be confirmed,
                    // because it is cleared right after show, so confirming exits.
                    if (!isFirstBack) {
                        FastStackUtil.getInstance().exit();
                    }
                }
            });
            dialog.showAnim(new FadeEnter())
                    .dismissAnim(new FadeExit())
                    .show();
            isFirstBack = false;
        } else if(!isFirstBack) {
            FastStackUtil.getInstance().exit();
        }
    }

    /**
     * 更改 StatusBar 文字和图标的颜色
     *
     * @param isDarkFont
     */
    private void changeStatusBarTextColor(boolean isDarkFont) {
        // Runs only above API level M, and the call replaces the whole flag set, which clears any
        // other system UI flags.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (isDarkFont) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void initTitle(String title) {
        titleBar = findViewById(R.id.titleBar);
        // Layouts without a titleBar view stop here and leave titleBar null.
        if (titleBar == null)
            return;

        titleBar.setTitleMainText(title);
        if (titleBar.getStatusBarModeType() <= 0) {
            titleBar.setStatusAlpha(102);
        }

        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //activity管理类对activity进行统一管理
        FastStackUtil.getInstance().pop(this);
    }

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 禁用滑动返回
     */
    protected void disableBack() {
        // Turns off the swipe-back that the class annotation turns on.
        ParallaxHelper.disableParallaxBack(this);
    }
}
