// Stand-in for the outside library UIWidget (com.aries.ui, not served by any registry here): an EditText; in
// layouts its look comes from the background, in code its delegate gives it a rounded, stroked background.
package com.aries.ui.view.radius;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.EditText;

public class RadiusEditText extends EditText {

    private Delegate delegate;

    public RadiusEditText(Context context) {
        super(context);
    }

    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Delegate getDelegate() {
        if (delegate == null) {
            delegate = new Delegate();
        }
        return delegate;
    }

    /**
     * Each setter applies at once. Radius and stroke width are in pixels.
     */
    public class Delegate {
        private final GradientDrawable background = new GradientDrawable();
        private int strokeWidth;
        private int strokeColor;

        Delegate() {
            setBackground(background);
        }

        public Delegate setTextColor(int color) {
            RadiusEditText.this.setTextColor(color);
            return this;
        }

        public Delegate setRadius(float radius) {
            background.setCornerRadius(radius);
            return this;
        }

        public Delegate setBackgroundColor(int color) {
            background.setColor(color);
            return this;
        }

        public Delegate setStrokeColor(int color) {
            strokeColor = color;
            background.setStroke(strokeWidth, strokeColor);
            return this;
        }

        public Delegate setStrokeWidth(int width) {
            strokeWidth = width;
            background.setStroke(strokeWidth, strokeColor);
            return this;
        }
    }
}
