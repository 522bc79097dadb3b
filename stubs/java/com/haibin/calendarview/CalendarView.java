// Stand-in for the outside library com.haibin.calendarview (not served by any registry here): a month of
// days built from plain views, with buttons for the month before and after; a tapped day is marked and
// reported to the OnDateSelectedListener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    private final TextView title;
    private final TextView[] cells = new TextView[42];
    /** First day of the month on show. */
    private final java.util.Calendar shown = java.util.Calendar.getInstance();
    private Calendar selected;
    private OnDateSelectedListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);

        LinearLayout head = row();
        TextView prev = cell("<");
        title = cell("");
        TextView next = cell(">");
        head.addView(prev, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        head.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        head.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        prev.setOnClickListener(v -> {
            shown.add(java.util.Calendar.MONTH, -1);
            fill();
        });
        next.setOnClickListener(v -> {
            shown.add(java.util.Calendar.MONTH, 1);
            fill();
        });

        LinearLayout week = row();
        // This stub always starts the week on Sunday, while the library's CalendarView lets a
        // layout attribute choose Sunday, Monday or Saturday as the first day.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            week.addView(cell(name), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout days = row();
            for (int c = 0; c < 7; c++) {
                final int index = r * 7 + c;
                cells[index] = cell("");
                cells[index].setOnClickListener(v -> pick(index));
                days.addView(cells[index], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        fill();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        return cell;
    }

    private void fill() {
        int year = shown.get(java.util.Calendar.YEAR);
        int month = shown.get(java.util.Calendar.MONTH) + 1;
        title.setText(year + "年" + month + "月");
        int offset = shown.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            int day = i - offset + 1;
            boolean inMonth = day >= 1 && day <= days;
            cells[i].setText(inMonth ? String.valueOf(day) : "");
            cells[i].setTag(inMonth ? day : null);
            boolean isSelected = inMonth && selected != null && selected.getYear() == year
                    && selected.getMonth() == month && selected.getDay() == day;
            cells[i].setBackgroundColor(isSelected ? Color.parseColor("#FFD6E0") : Color.TRANSPARENT);
        }
    }

    private void pick(int index) {
        Integer day = (Integer) cells[index].getTag();
        if (day == null) {
            return;
        }
        selected = new Calendar(shown.get(java.util.Calendar.YEAR), shown.get(java.util.Calendar.MONTH) + 1, day);
        fill();
        if (listener != null) {
            listener.onDateSelected(selected, true);
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }
}
