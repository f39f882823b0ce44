// Stand-in for the ycuwq date picker view (DatePicker): the platform date picker under a band (the curtain) that shows
// the chosen date as yyyy-MM-dd; a date typed into the band (id android:id/input) turns the picker to it.
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Locale;

/**
 * Made from the platform date picker and a text field in this stub, unlike the ycuwq library,
 * whose picker is scrolling wheels for year, month and day, with the curtain as the band behind
 * the selected row.
 */
public class DatePicker extends LinearLayout {

    private final android.widget.DatePicker picker;
    private final EditText curtain;

    public DatePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        curtain = new EditText(context);
        curtain.setId(android.R.id.input);
        curtain.setSingleLine(true);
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
        curtain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                turnTo(s.toString().trim());
            }
        });
    }

    /** Turns the picker to a typed yyyy-M-d date; anything else leaves it where it is. */
    private void turnTo(String text) {
        if (!text.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) return;
        String[] p = text.split("-");
        Calendar c = Calendar.getInstance();
        c.setLenient(false);
        c.clear();
        c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        try {
            c.getTime();
        } catch (IllegalArgumentException notADate) {
            return;
        }
        if (c.get(Calendar.YEAR) != getYear() || c.get(Calendar.MONTH) + 1 != getMonth() || c.get(Calendar.DAY_OF_MONTH) != getDay())
            picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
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
        String date = String.format(Locale.US, "%d-%02d-%02d", getYear(), getMonth(), getDay());
        if (!date.equals(curtain.getText().toString())) curtain.setText(date);
    }
}
