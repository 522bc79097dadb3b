package com.hcl.peipeitu.ui.ItemDecoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dividers of a vertical list whose first row is a header: a line under every item between the
 * header and the last item, none under the header or the last item.
 */
public class LinearItemDecorationWithHead extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int height = Math.max(1, (int) (Resources.getSystem().getDisplayMetrics().density / 2));

    public LinearItemDecorationWithHead() {
        mPaint.setColor(0xFFEEEEEE);
    }

    private boolean hasLine(int position, int count) {
        return position > 0 && position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasLine(parent.getChildAdapterPosition(view), state.getItemCount()) ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(parent.getChildAdapterPosition(child), state.getItemCount())) {
                Rect bounds = new Rect();
                parent.getDecoratedBoundsWithMargins(child, bounds);
                c.drawRect(bounds.left, bounds.bottom - height, bounds.right, bounds.bottom, mPaint);
            }
        }
    }
}
