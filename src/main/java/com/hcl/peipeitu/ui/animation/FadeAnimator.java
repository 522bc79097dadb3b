/*
 * Fades a view in or out by animating alpha, for use wherever a BaseAnimatorSet is expected.
 */
package com.hcl.peipeitu.ui.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class FadeAnimator extends BaseAnimatorSet {

    boolean enter;

    /**
     * The one-argument form keeps the 250 default; the other takes any duration, which is also
     * applied to the alpha animator.
     */
    public FadeAnimator(boolean enter) {
        this.enter = enter;
        duration = 250;
    }

    public FadeAnimator(boolean enter, int duration) {
        this.enter = enter;
        this.duration = duration;
    }

    @Override
    public void setAnimation(View view) {
        if (enter) {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(duration)
            );
        } else {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "alpha", 1,0).setDuration(duration)
            );
        }
    }
}
