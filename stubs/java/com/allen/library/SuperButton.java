// Stand-in for the outside library SuperTextView (com.allen.library, not served by any registry here): a plain
// Button whose shape and colours come from the layout's background.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
