// Stand-in for the outside library StickyScrollView (com.amar.library, not served by any registry here): a plain
// ScrollView (no header pinned while scrolling).
package com.amar.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class StickyScrollView extends ScrollView {

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
