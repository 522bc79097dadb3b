// Stand-in for the outside library UIWidget (com.aries.ui, not served by any registry here): an AppCompat
// AlertDialog with a centred title, the caller's view, two buttons and a rounded white background.
package com.aries.ui.widget.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class UIAlertDialog extends AlertDialog {

    UIAlertDialog(Context context) {
        super(context);
    }

    public UIAlertDialog setDimAmount(float amount) {
        getWindow().setDimAmount(amount);
        return this;
    }

    public static class DividerIOSBuilder {
        private final Context context;
        private final UIAlertDialog dialog;
        private final TextView title;

        public DividerIOSBuilder(Context context) {
            this.context = context;
            dialog = new UIAlertDialog(context);
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            int padding = dp(16);
            title.setPadding(padding, padding, padding, padding / 2);
            dialog.setCustomTitle(title);
        }

        private int dp(float value) {
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        public DividerIOSBuilder setTitle(CharSequence text) {
            title.setText(text);
            return this;
        }

        public DividerIOSBuilder setTitleTextColorResource(int colorRes) {
            title.setTextColor(ContextCompat.getColor(context, colorRes));
            return this;
        }

        public DividerIOSBuilder setView(View view) {
            dialog.setView(view);
            return this;
        }

        /**
         * Radius in dp.
         */
        public DividerIOSBuilder setBackgroundRadius(float radius) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(radius * context.getResources().getDisplayMetrics().density);
            dialog.getWindow().setBackgroundDrawable(new InsetDrawable(background, dp(24), 0, dp(24), 0));
            return this;
        }

        public DividerIOSBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(textRes), listener);
            return this;
        }

        public DividerIOSBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(textRes), listener);
            return this;
        }

        public UIAlertDialog create() {
            return dialog;
        }
    }
}
