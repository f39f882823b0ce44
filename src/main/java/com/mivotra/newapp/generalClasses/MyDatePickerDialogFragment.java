/*
 * Customizes the date picker dialog after its base setup by giving both buttons fixed labels and
 * the primary color, coloring the picker curtain, and showing the selected item in white.
 */
package com.mivotra.newapp.generalClasses;

import com.mivotra.newapp.R;
import com.ycuwq.datepicker.date.DatePickerDialogFragment;

public class MyDatePickerDialogFragment extends DatePickerDialogFragment {

    @Override
    protected void initChild() {
        // The base setup runs first, so these colors and labels are applied after it and override
        // what it set.
        super.initChild();
        mCancelButton.setText("الغاء");
        mDecideButton.setText("اختيار");
        mDecideButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        mCancelButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        mDatePicker.setCurtainColor(getResources().getColor(R.color.colorPrimary));
        mDatePicker.setSelectedItemTextColor(getResources().getColor(R.color.white));
    }
}
