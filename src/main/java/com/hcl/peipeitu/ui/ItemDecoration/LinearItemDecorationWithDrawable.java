/*
 * Reserves space around list items and paints the theme divider drawable into it. getItemOffsets
 * and onDraw use the same before and after rules and the same size, so the painted strip lands in
 * the gap that was reserved: top or bottom for a vertical list, left or right otherwise. Divider
 * thickness is the drawable's intrinsic size along the list's direction.
 */
package com.hcl.peipeitu.ui.ItemDecoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dividers of a linear list, drawn with the theme's list divider drawable between the items.
 * showLast adds one after the last item, showFirst one before the first.
 */
public class LinearItemDecorationWithDrawable extends RecyclerView.ItemDecoration {
    /**
     * Read once from android.R.attr.listDivider in the context's theme. It must resolve to a
     * drawable, since size() and onDraw call it directly.
     */
    private final Drawable mDivider;
    private final int orientation;
    private final boolean showLast;
    private final boolean showFirst;

    public LinearItemDecorationWithDrawable(Context context, int orientation) {
        this(context, orientation, false, false);
    }

    public LinearItemDecorationWithDrawable(Context context, int orientation, boolean showLast) {
        this(context, orientation, showLast, false);
    }

    public LinearItemDecorationWithDrawable(Context context, int orientation, boolean showLast, boolean showFirst) {
        // A TypedArray must be recycled after reading, which happens as soon as the drawable is
        // taken out.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
        this.showLast = showLast;
        this.showFirst = showFirst;
    }

    private boolean vertical() {
        // Any orientation other than LinearLayoutManager.VERTICAL is treated as horizontal.
        return orientation == LinearLayoutManager.VERTICAL;
    }

    private int size() {
        // Intrinsic height for vertical lists and intrinsic width for horizontal ones, used both
        // for the offset and for the painted strip.
        return vertical() ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
    }

    private boolean before(int position) {
        // Only the adapter's first item gets a leading divider, and only when showFirst is set;
        // NO_POSITION (-1) never matches.
        return showFirst && position == 0;
    }

    private boolean after(int position, int count) {
        // An item with no adapter position gets nothing. Otherwise every item but the last gets a
        // trailing divider, and showLast adds one after the last too. Example: with a count of 3
        // and no showLast, dividers follow positions 0 and 1 only.
        return position != RecyclerView.NO_POSITION && (showLast || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses the adapter position, not the child index, so the first and last tests still hold
        // after scrolling recycles views.
        int position = parent.getChildAdapterPosition(view);
        int start = before(position) ? size() : 0;
        // state.getItemCount() is the item count for the current layout pass, which matches the
        // positions tested here.
        int end = after(position, state.getItemCount()) ? size() : 0;
        if (vertical()) {
            outRect.set(0, start, 0, end);
        } else {
            outRect.set(start, 0, end, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            Rect bounds = new Rect();
            // Fills bounds with the child's area including its decoration offsets and margins, so
            // the strips drawn below fall inside the gap reserved in getItemOffsets.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (before(position)) {
                if (vertical()) {
                    // Leading strip: the first size pixels of the decorated bounds, the start
                    // offset.
                    mDivider.setBounds(bounds.left, bounds.top, bounds.right, bounds.top + size);
                } else {
                    mDivider.setBounds(bounds.left, bounds.top, bounds.left + size, bounds.bottom);
                }
                mDivider.draw(c);
            }
            if (after(position, state.getItemCount())) {
                if (vertical()) {
                    // Trailing strip: the last size pixels of the decorated bounds, the end
                    // offset.
                    mDivider.setBounds(bounds.left, bounds.bottom - size, bounds.right, bounds.bottom);
                } else {
                    mDivider.setBounds(bounds.right - size, bounds.top, bounds.right, bounds.bottom);
                }
                mDivider.draw(c);
            }
        }
    }
}
