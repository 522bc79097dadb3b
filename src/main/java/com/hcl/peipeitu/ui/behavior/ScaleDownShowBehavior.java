package com.hcl.peipeitu.ui.behavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.hcl.peipeitu.ui.animation.AnimatorUtil;

/**
 * Coordinator behavior that scales the child away while content scrolls forward and scales it back
 * while content scrolls back.
 */
public class ScaleDownShowBehavior extends CoordinatorLayout.Behavior<View> {

  public static boolean isAnimatingOut = false;

  public ScaleDownShowBehavior(Context context, AttributeSet attrs) {
  }

  @Override
  public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
    // Only a purely vertical nested scroll is tracked; returning false for any other axis means
    // onNestedScroll is never called for it.
    return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
  }

  @Override
  public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    // Hide on a forward scroll of more than 5 px, or when the whole forward scroll is left
    // unconsumed because the target is at its end; show on a backward scroll, also one left
    // unconsumed at the start edge. The static flag is shared by every instance and
    // blocks all three branches while set.
    if ((dyConsumed > 5 && dyUnconsumed == 0 || dyConsumed == 0 && dyUnconsumed > 0) && child.getVisibility() == View.VISIBLE && !isAnimatingOut) {
      AnimatorUtil.scaleHide(child);
    } else if (dyConsumed < -5 && dyUnconsumed == 0 && child.getVisibility() != View.VISIBLE && !isAnimatingOut) {
      AnimatorUtil.scaleShow(child);
    } else if (dyConsumed == 0 && dyUnconsumed < 0 && child.getVisibility() != View.VISIBLE && !isAnimatingOut) {
      AnimatorUtil.scaleShow(child);
    }
  }

}
