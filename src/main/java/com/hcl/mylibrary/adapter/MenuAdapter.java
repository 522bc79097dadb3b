package com.hcl.mylibrary.adapter;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Supplies the tabs of a DropDownMenu: how many, their titles and the panel each tab opens.
 */
public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /**
     * Space in px kept free below the panel of this tab.
     */
    int getBottomMargin(int position);

    /**
     * The panel of tab position. parentContainer is the menu's panel container; the returned view
     * is added to it at index position.
     */
    View getView(int position, FrameLayout parentContainer);
}
