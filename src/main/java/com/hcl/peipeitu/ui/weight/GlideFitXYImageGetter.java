package com.hcl.peipeitu.ui.weight;

import android.content.Context;
import android.widget.TextView;

/**
 * Like GlideImageGetter, but every image is stretched to the full width of the TextView, keeping
 * its aspect ratio.
 */
public class GlideFitXYImageGetter extends GlideImageGetter {

    public GlideFitXYImageGetter(TextView textView, Context context) {
        super(textView, context);
    }

    @Override
    protected int getWidth(int imageWidth, int maxWidth) {
        return maxWidth;
    }
}
