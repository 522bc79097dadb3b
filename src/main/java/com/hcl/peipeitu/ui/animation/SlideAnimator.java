/*
 * Slides a view vertically while changing its alpha: entering moves it up from 250 dp below while
 * fading from 0.2 to 1, and leaving moves it down 250 dp while fading to 0.
 */
package com.hcl.peipeitu.ui.animation;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * 从下方来 进入动画
 */
public class SlideAnimator extends BaseAnimatorSet {

    boolean enter;

    public SlideAnimator(boolean enter) {
        this.enter = enter;
        duration = 200;
    }

    public SlideAnimator(boolean enter, int duration) {
        this.enter = enter;
        this.duration = duration;
    }

    @Override
    public void setAnimation(View view) {
        // Scaling by density makes the offset 250 dp, e.g. 750 pixels on a screen with density 3.
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        if (enter) {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "translationY", 250 * metrics.density, 0),
                    ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1)
            );
        } else {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "translationY", 0, 250 * metrics.density),
                    ObjectAnimator.ofFloat(view, "alpha", 1, 0)
            );
        }
    }
}
