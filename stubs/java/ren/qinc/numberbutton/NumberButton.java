// Stand-in for the outside library ren.qinc.numberbutton (not served by any registry here): a quantity
// stepper of plain views, a row of "-", an EditText with the count and "+", kept within the buy limit
// and the stock; going past either is reported to the OnWarnListener.
package ren.qinc.numberbutton;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberButton extends FrameLayout {

    private final EditText count;
    private int buyMax = Integer.MAX_VALUE;
    private int inventory = Integer.MAX_VALUE;
    private OnWarnListener warnListener;

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // first child: the row [minus, count, plus]; callers reach the count as its child 1
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = sign(context, "-");
        count = new EditText(context);
        count.setInputType(InputType.TYPE_CLASS_NUMBER);
        count.setSingleLine(true);
        count.setGravity(Gravity.CENTER);
        count.setMinEms(2);
        count.setText("1");
        TextView plus = sign(context, "+");
        row.addView(minus);
        row.addView(count);
        row.addView(plus);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                apply(getNumber() - 1);
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                apply(getNumber() + 1);
            }
        });
        count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // an empty field is left for the user to type into; anything else is kept in range
                if (s.length() > 0) {
                    apply(getNumber());
                }
            }
        });
    }

    private static TextView sign(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    private void apply(int number) {
        int max = Math.min(buyMax, inventory);
        if (number > max) {
            if (warnListener != null) {
                if (inventory <= buyMax) {
                    warnListener.onWarningForInventory(inventory);
                } else {
                    warnListener.onWarningForBuyMax(buyMax);
                }
            }
            number = max;
        }
        if (number < 1) {
            number = 1;
        }
        String text = String.valueOf(number);
        if (!text.equals(count.getText().toString())) {
            count.setText(text);
            count.setSelection(text.length());
        }
    }

    public NumberButton setBuyMax(int buyMax) {
        this.buyMax = buyMax;
        return this;
    }

    public NumberButton setInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    public NumberButton setCurrentNumber(int number) {
        apply(number);
        return this;
    }

    public void setOnWarnListener(OnWarnListener warnListener) {
        this.warnListener = warnListener;
    }

    /** The count as typed; 1 while the field is empty or not a number. */
    public int getNumber() {
        try {
            return Integer.parseInt(count.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int buyMax);
    }
}
