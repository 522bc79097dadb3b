/*
 * Stacks two single-choice text grids vertically. Both are built the same way in createGrid, with
 * centred cell text and a click handler that forwards the tapped text to the one shared listener.
 * Each grid starts with no data, and its list is filled later through setTopGridData or
 * setBottomGridList.
 */
package com.hcl.peipeitu.ui.weight.doubleGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.hcl.mylibrary.adapter.SimpleTextAdapter;
import com.hcl.mylibrary.interfaces.OnFilterDoneListener;
import com.hcl.mylibrary.interfaces.OnFilterItemClickListener;
import com.hcl.mylibrary.typeview.SingleGridView;
import com.hcl.mylibrary.view.FilterCheckedTextView;

import java.util.List;

/**
 * Filter panel of two grids, top and bottom. A tap on a cell of either grid is the choice, given
 * to the listener as onFilterDone(3, cell text, 0). The listener must be set before a tap.
 */
public class DoubleGridView extends LinearLayout {
    /**
     * Both grids share the one listener, so it cannot tell which grid a tap came from.
     */
    private SingleGridView<String> topGrid;
    private SingleGridView<String> bottomGrid;
    private OnFilterDoneListener mOnFilterDoneListener;

    public DoubleGridView(Context context) {
        this(context, null);
    }

    public DoubleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical, so the top grid sits above the bottom one in the order they are added.
        setOrientation(VERTICAL);
        topGrid = createGrid(context);
        bottomGrid = createGrid(context);
        addView(topGrid);
        addView(bottomGrid);
    }

    private SingleGridView<String> createGrid(Context context) {
        // The adapter starts with a null list; data arrives through setList.
        return new SingleGridView<String>(context)
                .adapter(new SimpleTextAdapter<String>(null, context) {
                    @Override
                    public String provideText(String s) {
                        return s;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView filterCheckedTextView) {
                        // Centres each cell's text.
                        filterCheckedTextView.setGravity(Gravity.CENTER);
                    }
                })
                .onItemClick(new OnFilterItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        // The same constants go out for both grids; only the item text differs.
                        mOnFilterDoneListener.onFilterDone(3, item, 0);
                    }
                });
    }

    /**
     * Replaces any earlier listener and returns this for chaining.
     */
    public DoubleGridView setOnFilterDoneListener(OnFilterDoneListener onFilterDoneListener) {
        this.mOnFilterDoneListener = onFilterDoneListener;
        return this;
    }

    public void setTopGridData(List<String> topGridData) {
        // Replaces the top grid's list; the bottom grid is not touched.
        topGrid.setList(topGridData, -1);
    }

    public void setBottomGridList(List<String> bottomGridList) {
        bottomGrid.setList(bottomGridList, -1);
    }
}
