package com.hcl.peipeitu.ui.weight.htmlText;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod that also reports taps on the images of the text: a tap on a span of the
 * given class that is an ImageSpan calls clickImg with the image's source.
 */
public class LinkMovementMethodExt extends LinkMovementMethod {
    private final Class<?> spanClass;
    private final ClickImgListener clickImgListener;

    private LinkMovementMethodExt(Class<?> spanClass, ClickImgListener clickImgListener) {
        this.spanClass = spanClass;
        this.clickImgListener = clickImgListener;
    }

    /**
     * A new instance for each TextView, as each has its own listener.
     */
    public static MovementMethod getInstance(Class<?> spanClass, ClickImgListener clickImgListener) {
        return new LinkMovementMethodExt(spanClass, clickImgListener);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            Object[] spans = buffer.getSpans(off, off, spanClass);
            if (spans.length != 0 && spans[0] instanceof ImageSpan) {
                if (clickImgListener != null) {
                    clickImgListener.clickImg(((ImageSpan) spans[0]).getSource());
                }
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public interface ClickImgListener {
        void clickImg(String url);
    }
}
