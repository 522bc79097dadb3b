// Stand-in for the outside library SuperTextView (com.allen.library, not served by any registry here): a row of
// plain views, left text over a left-bottom text, centre text, right text and right icon (texts from the
// app:stv_* attributes or code), and a right-hand CheckBox or Switch that appears once code uses it.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.hcl.peipeitu.R;

public class SuperTextView extends LinearLayout {

    private final TextView leftView;
    private final TextView leftBottomView;
    private final TextView centerView;
    private final TextView rightView;
    private final ImageView rightIconView;
    private CheckBox checkBox;
    private Switch switchView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding((int) (16 * density), getPaddingTop(), (int) (16 * density), getPaddingBottom());
        }
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        leftView = text(left, 15, 0xFF333333);
        leftBottomView = text(left, 12, 0xFF999999);
        addView(left);
        centerView = text(this, 15, 0xFF333333);
        centerView.setGravity(Gravity.CENTER);
        centerView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightView = text(this, 14, 0xFF999999);
        rightIconView = new ImageView(context);
        addView(rightIconView);

        // Only these five attributes are read. Other app:stv_* attributes in a layout, such as
        // text colours, sizes or divider lines, have no effect here, while the library applies
        // them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        String leftText = a.getString(R.styleable.SuperTextView_stv_leftText);
        setLeftString(leftText != null ? leftText : a.getString(R.styleable.SuperTextView_android_text));
        setLeftBottomString(a.getString(R.styleable.SuperTextView_stv_leftBottomText));
        setCenterString(a.getString(R.styleable.SuperTextView_stv_centerText));
        setRightString(a.getString(R.styleable.SuperTextView_stv_rightText));
        setRightIcon(a.getResourceId(R.styleable.SuperTextView_stv_rightIcon, 0));
        a.recycle();
    }

    private TextView text(LinearLayout parent, int sp, int color) {
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(color);
        parent.addView(text);
        return text;
    }

    /**
     * These setters return nothing in this stub. The library's setters return the SuperTextView so
     * that calls can be chained.
     */
    public void setLeftString(String text) {
        leftView.setText(text);
    }

    public void setLeftBottomString(String text) {
        leftBottomView.setText(text);
        leftBottomView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setCenterString(String text) {
        centerView.setText(text);
    }

    public void setRightString(String text) {
        rightView.setText(text);
    }

    public void setRightIcon(int resId) {
        rightIconView.setImageResource(resId);
    }

    private CheckBox checkBox() {
        if (checkBox == null) {
            checkBox = new CheckBox(getContext());
            addView(checkBox);
        }
        return checkBox;
    }

    private Switch switchView() {
        if (switchView == null) {
            switchView = new Switch(getContext());
            addView(switchView);
        }
        return switchView;
    }

    /**
     * Like CompoundButton.setChecked: a change of state reaches the check box listener.
     */
    public void setCbChecked(boolean checked) {
        checkBox().setChecked(checked);
    }

    public void setCheckBoxCheckedChangeListener(OnCheckBoxCheckedChangeListener listener) {
        checkBox().setOnCheckedChangeListener(listener::onCheckedChanged);
    }

    public void setSwitchIsChecked(boolean checked) {
        switchView().setChecked(checked);
    }

    public void setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        switchView().setOnCheckedChangeListener(listener::onCheckedChanged);
    }

    /**
     * A click anywhere on the row.
     */
    public void setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(v -> listener.onClickListener(this));
    }

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnCheckBoxCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
