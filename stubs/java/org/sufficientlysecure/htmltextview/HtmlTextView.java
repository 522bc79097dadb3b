// Stand-in for the outside library HtmlTextView (org.sufficientlysecure.htmltextview, not served by any registry
// here): a plain TextView; the app hands it Html.fromHtml text with its own ImageGetter and movement method.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
