package com.hcl.peipeitu.ui.ItemDecoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps around the cells of a grid list. A row spanning the whole width (a header) gets no
 * gap.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space = (int) (10 * Resources.getSystem().getDisplayMetrics().density);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = manager.getSpanCount();
        if (params.getSpanSize() == spanCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // each cell gives up the same width: space at both outer edges, space between cells
        int column = params.getSpanIndex();
        outRect.set(space - column * space / spanCount, 0, (column + 1) * space / spanCount, space);
    }
}
