// Stand-in for the ycuwq date picker view (DatePicker): the platform date picker under a band (the curtain) that shows the chosen date.
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends LinearLayout {

    private final android.widget.DatePicker picker;
    private final TextView curtain;

    public DatePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        curtain = new TextView(context);
        curtain.setGravity(Gravity.CENTER);
        curtain.setPadding(0, 16, 0, 16);
        curtain.setBackgroundColor(Color.LTGRAY);
        curtain.setTextColor(Color.BLACK);
        picker = new android.widget.DatePicker(context);
        addView(curtain);
        addView(picker);
        Calendar today = Calendar.getInstance();
        picker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> showDate());
        showDate();
    }

    public void setCurtainColor(int color) {
        curtain.setBackgroundColor(color);
    }

    public void setSelectedItemTextColor(int color) {
        curtain.setTextColor(color);
    }

    int getYear() {
        return picker.getYear();
    }

    /** 1 to 12. */
    int getMonth() {
        return picker.getMonth() + 1;
    }

    int getDay() {
        return picker.getDayOfMonth();
    }

    private void showDate() {
        curtain.setText(String.format(Locale.US, "%d-%02d-%02d", getYear(), getMonth(), getDay()));
    }
}
