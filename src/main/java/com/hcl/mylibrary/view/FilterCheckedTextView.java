/*
 * A CheckedTextView at 14 sp whose text colour follows its checked state, using the same two
 * colours DropDownMenu gives open and closed tabs.
 */
package com.hcl.mylibrary.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckedTextView;

import com.hcl.peipeitu.R;

/**
 * One row of a filter list. The checked row is drawn in the theme colour.
 */
public class FilterCheckedTextView extends CheckedTextView {

    public FilterCheckedTextView(Context context) {
        this(context, null);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The first matching state set wins, and the empty set matches every state, so the checked
        // entry must stay first.
        setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{ContextCompat.getColor(context, R.color.themePink), ContextCompat.getColor(context, R.color.themeTextTitle)}));
    }
}
