// Stand-in for the ycuwq date picker dialog (DatePickerDialogFragment): a date picker with cancel and choose buttons, built in code.
package com.ycuwq.datepicker.date;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Builds its layout in code, with the picker above two equal-width buttons; OK hands the picker's
 * year, month and day to the listener, if one is set, and both buttons dismiss the dialog.
 */
public class DatePickerDialogFragment extends DialogFragment {

    protected DatePicker mDatePicker;
    protected Button mCancelButton;
    protected Button mDecideButton;
    private OnDateChooseListener mOnDateChooseListener;

    public interface OnDateChooseListener {
        /** month is 1 to 12. */
        void onDateChoose(int year, int month, int day);
    }

    public void setOnDateChooseListener(OnDateChooseListener onDateChooseListener) {
        mOnDateChooseListener = onDateChooseListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        mDatePicker = new DatePicker(getActivity());
        mCancelButton = new Button(getActivity());
        mDecideButton = new Button(getActivity());
        LinearLayout buttons = new LinearLayout(getActivity());
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(mCancelButton, half);
        buttons.addView(mDecideButton, new LinearLayout.LayoutParams(half));
        root.addView(mDatePicker);
        root.addView(buttons);
        initChild();
        return root;
    }

    /** Sets up the buttons; a subclass restyles the views after calling this. */
    protected void initChild() {
        mCancelButton.setText("Cancel");
        mDecideButton.setText("OK");
        mCancelButton.setOnClickListener(v -> dismiss());
        mDecideButton.setOnClickListener(v -> {
            if (mOnDateChooseListener != null) {
                mOnDateChooseListener.onDateChoose(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDay());
            }
            dismiss();
        });
    }
}
