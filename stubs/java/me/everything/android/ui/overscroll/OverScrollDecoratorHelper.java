// Stand-in for the outside library me.everything.android.ui.overscroll (not served by any registry here):
// an edge bounce for a ScrollView; pulled past its top or bottom, the content follows the finger at a
// third of the distance and slides back when let go.
package me.everything.android.ui.overscroll;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class OverScrollDecoratorHelper {

    /**
     * Returns nothing here, while the library's helper returns the decorator it attaches.
     */
    public static void setUpOverScroll(final ScrollView scrollView) {
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            private boolean pulling;
            private float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View content = scrollView.getChildAt(0);
                if (content == null) {
                    return false;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        boolean atTop = !scrollView.canScrollVertically(-1);
                        boolean atBottom = !scrollView.canScrollVertically(1);
                        if (!pulling) {
                            if (!atTop && !atBottom) {
                                return false;
                            }
                            pulling = true;
                            startY = event.getY();
                        }
                        float dy = event.getY() - startY;
                        if (dy > 0 && atTop || dy < 0 && atBottom) {
                            content.setTranslationY(dy / 3);
                            return true;
                        }
                        content.setTranslationY(0);
                        pulling = false;
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        pulling = false;
                        if (content.getTranslationY() != 0) {
                            // A fixed 250 ms slide back; the library's bounce-back duration
                            // depends on how far the content was pulled.
                            content.animate().translationY(0).setDuration(250).start();
                        }
                        return false;
                    default:
                        return false;
                }
            }
        });
    }
}
