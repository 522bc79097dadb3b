package com.hcl.peipeitu.utils.helper;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * 底部导航栏
 */
public class BottomNavigationViewHelper {

    /**
     * 去掉item超过3个时的位移动画，所有item都显示文字
     */
    public static void removeShifMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
