package com.hcl.mylibrary.interfaces;

/**
 * Told when a filter choice is made: the tab position, the title to show on that tab and the id
 * of the chosen value.
 */
public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, int urlValue);
}
