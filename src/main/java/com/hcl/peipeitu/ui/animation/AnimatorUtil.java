/*
 * Shows and hides a view by scaling it over 200 ms, guarded by one static flag shared by every
 * view passed in. scaleShow runs only while the flag is false and sets it when the grow animation
 * stops. scaleHide runs only while it is true, clears it when the shrink stops and then, after a
 * further timer, sets the view to GONE.
 */
package com.hcl.peipeitu.ui.animation;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.hcl.peipeitu.utils.RxJavaManager;

public class AnimatorUtil {
    /**
     * The flag changes only in the stop callbacks, so calls made while an animation is still
     * running see the old value.
     */
    private static boolean show;

    public static void scaleShow(View view) {
        if (!show) {
            System.out.println("HJC scaleShow");
            ViewAnimator
                    .animate(view) // 缩放到0到1
                    .duration(200)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            // Making the view visible at the start lets it grow from scale 0 even
                            // when it was GONE.
                            view.setVisibility(View.VISIBLE);
                        }
                    }).onStop(new AnimationListener.Stop() {
                @Override
                public void onStop() {
                    show = true;
                }
            }).scale(0f, 1.0f)
                    .start();
        }
    }

    public static void scaleHide(View view) {
        if (show) {
            ViewAnimator.animate(view)// 缩放到0
                    .duration(200)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                        }
                    })
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            show = false;
                            RxJavaManager.getInstance().setTimer(200, new RxJavaManager.TimerListener() {
                                @Override
                                public void timeEnd() {
                                    view.setVisibility(View.GONE);
                                }
                            });

                        }
                    })
                    .scale(1.0f, 0f)
                    .start();
        }
    }
}
