/*
 * Wires a scroll-to-top button to either a RecyclerView or a NestedScrollView. Each factory method
 * gives the layout a scale-in and scale-out transition. It also makes a tap on the button scroll
 * back to the top and hide the button, and it returns a scroll listener that shows or hides the
 * button as the user scrolls. The returned listener is not registered here, so the caller must add
 * it to the scrolling view.
 */
package com.hcl.peipeitu.ui.listener;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class MyListener {
    /**
     * The transition animates only children of layout, so btn scales in and out only if it is one
     * of them.
     */
    public static RecyclerView.OnScrollListener getRecyclerViewListener(ViewGroup layout, View btn ,RecyclerView recyclerView){
        setLayoutTransition(layout);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
                btn.setVisibility(View.GONE);
            }
        });
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The checks run in order and only the first match acts. At the top the button
                // hides; otherwise at the bottom it shows; otherwise a step of more than 5 pixels
                // hides it when scrolling up and shows it when scrolling down. A step of dy = 3 in
                // mid-list leaves the button as it was.
                if (!recyclerView.canScrollVertically(-1)) {
                    //到达顶部
                    btn.setVisibility(View.GONE);
                }else if(!recyclerView.canScrollVertically(1)){
                    btn.setVisibility(View.VISIBLE);
                } else if (dy < -5) {
                    btn.setVisibility(View.GONE);
                }else if (dy > 5) {
                    btn.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    public static NestedScrollView.OnScrollChangeListener getNestedScrollViewListener(ViewGroup layout, View btn, NestedScrollView nestedScrollView){
        setLayoutTransition(layout);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nestedScrollView.fling(0);
                nestedScrollView.smoothScrollTo(0, 0);
                btn.setVisibility(View.GONE);
            }
        });
        return new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Here all four checks run and a later match overrides an earlier one. With a
                // child 2000 pixels tall in an 800-pixel view, scrollY 1200 is the bottom and
                // shows the button; scrollY 0 hides it whatever the step was.
                if(scrollY>oldScrollY+5){
                    btn.setVisibility(View.VISIBLE);
                }
                if((scrollY+5)<oldScrollY){
                    btn.setVisibility(View.GONE);
                }
                if (scrollY==0){
                    btn.setVisibility(View.GONE);
                }
                // Reads the first child, so the NestedScrollView must have one. The bottom counts
                // only when scrollY equals that exact maximum.
                if(scrollY==v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()){
                    btn.setVisibility(View.VISIBLE);
                }
            }
        };
    }



    /**
     * Both animators scale a view on both axes: from 0 to 1 when it appears and from 1 to 0 when
     * it disappears. They reuse the transition's default durations for those two changes.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private static void setLayoutTransition(ViewGroup layout){
        LayoutTransition transition = new LayoutTransition();
        //渐变入场
        PropertyValuesHolder vhScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);
        PropertyValuesHolder vhScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);
        Animator animIn = ObjectAnimator.ofPropertyValuesHolder("appearAnim", vhScaleY, vhScaleX);
        animIn.setDuration(transition.getDuration(LayoutTransition.APPEARING));
        //渐变出场
        PropertyValuesHolder vhScaleY2 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.0f);
        PropertyValuesHolder vhScaleX2 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.0f);
        Animator animOut = ObjectAnimator.ofPropertyValuesHolder("disappearAnim", vhScaleY2, vhScaleX2);
        animOut.setDuration(transition.getDuration(LayoutTransition.DISAPPEARING));
        layout.setLayoutTransition(transition);
        // 加载动画
        transition.setAnimator(LayoutTransition.APPEARING, animIn);
        //消失的动画
        transition.setAnimator(LayoutTransition.DISAPPEARING, animOut);
        //将改变位置，正在出现，正在消失的
        transition.setAnimator(LayoutTransition.CHANGE_APPEARING, transition.getAnimator(LayoutTransition.CHANGE_APPEARING));
        transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, transition.getAnimator(LayoutTransition.CHANGE_DISAPPEARING));
    }
}
