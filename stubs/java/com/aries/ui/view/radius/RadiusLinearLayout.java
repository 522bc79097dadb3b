// Stand-in for the outside library UIWidget (com.aries.ui, not served by any registry here): a LinearLayout whose
// rounded, per-state look (selected, checked, pressed, disabled) comes from the layout's background and text colour selectors.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RadiusLinearLayout extends LinearLayout {

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
