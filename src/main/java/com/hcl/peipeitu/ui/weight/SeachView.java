/*
 * Adds a square search icon, sized to the text, at the start of an EditText, with a gap a third of
 * that size before the text.
 */
package com.hcl.peipeitu.ui.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Search box: an EditText with a magnifier in front of the text.
 */
public class SeachView extends AppCompatEditText {

    public SeachView(Context context) {
        this(context, null);
    }

    public SeachView(Context context, AttributeSet attrs) {
        // Passes the platform's EditText style attribute so the box looks like a normal EditText.
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public SeachView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable search = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_search);
        // The icon's side is the text size in pixels: text of 42 px gives a 42 by 42 icon.
        int size = (int) getTextSize();
        search.setBounds(0, 0, size, size);
        setCompoundDrawables(search, null, null, null);
        // Integer division: 42 px text gives a 14 px gap; 40 gives 13.
        setCompoundDrawablePadding(size / 3);
    }
}
