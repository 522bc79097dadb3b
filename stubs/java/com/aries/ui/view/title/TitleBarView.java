// Stand-in for the outside library UIWidget (com.aries.ui, not served by any registry here): a title bar of
// plain TextViews, a left back arrow (shown once a left click listener is set), the centred title and a right
// text/icon (app:title_rightText, app:title_rightTextDrawable, or setRightTextDrawable).
package com.aries.ui.view.title;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hcl.peipeitu.R;

public class TitleBarView extends FrameLayout {

    private final TextView left;
    private final TextView title;
    private final TextView right;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        left = addText(Gravity.START | Gravity.CENTER_VERTICAL);
        title = addText(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(0xFF333333);
        right = addText(Gravity.END | Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        right.setText(a.getText(R.styleable.TitleBarView_title_rightText));
        setRightTextDrawable(a.getResourceId(R.styleable.TitleBarView_title_rightTextDrawable, 0));
        a.recycle();
    }

    private TextView addText(int gravity) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setPadding(dp(16), 0, dp(16), 0);
        text.setCompoundDrawablePadding(dp(4));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return text;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitleMainText(CharSequence text) {
        title.setText(text);
    }

    /**
     * Greater than 0 when the system can draw dark status-bar icons itself (API 23+).
     */
    public int getStatusBarModeType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 1 : 0;
    }

    /**
     * Darkens the status bar with black of the given alpha (0-255), so light icons stay readable.
     */
    public void setStatusAlpha(int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        }
    }

    public void setOnLeftTextClickListener(View.OnClickListener listener) {
        left.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(getContext(),
                android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material), null, null, null);
        left.setOnClickListener(listener);
    }

    public void setOnRightTextClickListener(View.OnClickListener listener) {
        right.setOnClickListener(listener);
    }

    public void setRightTextDrawable(int resId) {
        right.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
