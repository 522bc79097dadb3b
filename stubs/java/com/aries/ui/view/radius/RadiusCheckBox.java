// Stand-in for the outside library UIWidget (com.aries.ui, not served by any registry here): a CheckBox whose
// rounded, per-state look (selected, checked, pressed, disabled) comes from the layout's background and text colour selectors.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class RadiusCheckBox extends CheckBox {

    public RadiusCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
