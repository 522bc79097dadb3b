/*
 * Collects DoubleGridView's two lists and listener through chained setters that return this, and
 * applies the lists only when build() runs.
 */
package com.hcl.peipeitu.ui.weight.betterDoubleGrid;

import android.content.Context;

import com.hcl.mylibrary.interfaces.OnFilterDoneListener;
import com.hcl.peipeitu.ui.weight.doubleGrid.DoubleGridView;

import java.util.List;

/**
 * DoubleGridView set up in one chain: the data and the listener, then build().
 */
public class BetterDoubleGridView extends DoubleGridView {
    /**
     * Held until build(); setting it alone does not change the grid.
     */
    private List<String> mTopGridData;
    private List<String> mBottomGridList;

    public BetterDoubleGridView(Context context) {
        super(context);
    }

    public BetterDoubleGridView setmTopGridData(List<String> mTopGridData) {
        this.mTopGridData = mTopGridData;
        return this;
    }

    public BetterDoubleGridView setmBottomGridList(List<String> mBottomGridList) {
        this.mBottomGridList = mBottomGridList;
        return this;
    }

    @Override
    public BetterDoubleGridView setOnFilterDoneListener(OnFilterDoneListener onFilterDoneListener) {
        super.setOnFilterDoneListener(onFilterDoneListener);
        return this;
    }

    /**
     * Fills both grids with the data set so far.
     */
    public BetterDoubleGridView build() {
        // Must come after the setters; a setter called later has no effect until build() runs
        // again.
        setTopGridData(mTopGridData);
        setBottomGridList(mBottomGridList);
        return this;
    }
}
