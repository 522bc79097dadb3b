/*
 * Shows a CalendarView in a dialog and passes each date selection on to the listener given at
 * construction, after writing that date into the title through CalendarUtils. onCreateView wires
 * the views: tapping the backdrop or the close icon dismisses, the inner panel swallows taps, and
 * the dialog registers itself as the calendar's listener.
 */
package com.hcl.peipeitu.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.flyco.dialog.widget.base.BaseDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.utils.CalendarUtils;

public class CalendarDialog extends BaseDialog<CalendarDialog> implements CalendarView.OnDateSelectedListener{


    private CalendarView mCalendarView;
    private ImageView close;
    /**
     * Called from onDateSelected for every date event, with the same calendar and isClick values
     * the CalendarView reported.
     */
    private CalendarView.OnDateSelectedListener onDateSelectedListener;
    private TextView dateTitle;
    private RadiusLinearLayout content;
    private RelativeLayout relativeLayout;

    public CalendarDialog(Context context, CalendarView.OnDateSelectedListener onDateSelectedListener) {
        super(context);
        this.mContext = context;
        this.onDateSelectedListener = onDateSelectedListener;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_calendar, null);
        relativeLayout = inflate.findViewById(R.id.relativeLayout);
        mCalendarView = inflate.findViewById(R.id.calendarView);
        dateTitle = inflate.findViewById(R.id.date_title);
        close = inflate.findViewById(R.id.close);
        content = inflate.findViewById(R.id.content);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The empty listener makes the panel clickable, so taps on the calendar area do not reach
        // relativeLayout and dismiss the dialog.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Registering this dialog, not the caller's listener, lets onDateSelected update dateTitle
        // before it forwards the event.
        mCalendarView.setOnDateSelectedListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {

        dateTitle.setText(CalendarUtils.getSimpleDateStr(calendar));

        onDateSelectedListener.onDateSelected(calendar, isClick);

    }


}
