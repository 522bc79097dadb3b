package com.hcl.peipeitu.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * ViewPager as tall as the view of its current page, for pagers inside a scroll view. Each page
 * registers its view with setViewPosition; updateHeight switches to another page's height.
 */
public class AutofitHeightViewPager extends ScrollableViewPager {
    private final SparseArray<View> mChildrenViews = new SparseArray<>();
    private int current;

    public AutofitHeightViewPager(Context context) {
        super(context);
    }

    public AutofitHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(current);
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void updateHeight(int current) {
        this.current = current;
        requestLayout();
    }

    public void setViewPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }
}
