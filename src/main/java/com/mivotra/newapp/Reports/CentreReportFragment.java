/*
 * Collects a report window for one centre, made of two dates and two times picked through dialogs,
 * then opens the centre report list with that window. When the stored BLIND preference is "true",
 * the fragment uses an Arabic locale and the platform DatePickerDialog; otherwise it uses an
 * English locale and MyDatePickerDialogFragment. Each picker callback writes both a visible label
 * and a separate string field (date1, date2, timeFrom, timeTo). getReport checks only the labels
 * for emptiness but builds the request from those fields, so each callback must set both together.
 * Validation messages go through one reused Dialog.
 */
package com.mivotra.newapp.Reports;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.Constants;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.MyDatePickerDialogFragment;
import com.ycuwq.datepicker.date.DatePickerDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CentreReportFragment extends Fragment {

    /**
     * Centre id read from the "centerId" argument and forwarded to the list under the different
     * key "centreIdTo".
     */
    private String centreIdTo;
    private Bundle arg;
    /**
     * Dates as month/day/year strings without zero padding, later sent as the report range; null
     * until a date is picked.
     */
    private String date1,date2;
    /**
     * Backing calendars for the platform pickers in the BLIND branch. Each keeps the last date
     * picked, so reopening that dialog starts there; the other branch never updates them.
     */
    private  Calendar calendar,calendar2;
    /**
     * Arabic or English, chosen in onCreateView; the BLIND branch also uses it to format the date
     * labels.
     */
    Locale locale;
    /**
     * One Dialog reused for every error message; dialogError replaces its content each time.
     */
    private Dialog dialog;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.time_from)
    TextView timeFromTV;
    @BindView(R.id.time_to)
    TextView timeToTV;
    private TimePickerDialog mTimePicker;
    private Calendar mCurrentTime;
    /**
     * Times as "H:m:00" strings, appended after a space to date1 and date2 in getReport.
     */
    private String timeFrom,timeTo;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((MainActivity) getActivity()).tv_title_bar.setText(getResources().getString(R.string.centre_report_flag));
        View view = inflater.inflate(R.layout.fragment_centre_report, container, false);
        ButterKnife.bind(this, view);

        dialog=new Dialog(getContext());
        // getArguments() must not be null here: the fragment has to be created with an arguments
        // bundle holding "centerId".
        arg=getArguments();
        centreIdTo=arg.getString("centerId");

        calendar=Calendar.getInstance();
        calendar2=Calendar.getInstance();
        // The preference is compared with the string "true"; any other value selects English.
        if (MivotraApplication.sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")){
            locale=new Locale("ar");
        }
        else {
            locale=new Locale("en");
        }

        // Changes the process-wide default locale, so later formatting that passes no locale also
        // follows this choice.
        Locale.setDefault(locale);

        Configuration config = getContext().getResources().getConfiguration();
        config.setLocale(locale);
        getActivity().createConfigurationContext(config);

        return view;
    }

    @OnClick(R.id.tv_date1)
    public void setDateFrom() {
        if (MivotraApplication.sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")){
            DatePickerDialog.OnDateSetListener DatePickerDialogListener1 = new DatePickerDialog.OnDateSetListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    // The label is formatted from the calendar with pattern MM/dd/yyyy in the
                    // chosen locale, while date1 below is built by hand from the raw numbers.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy",locale);
                    tv_date1.setText(simpleDateFormat.format(calendar.getTime()));

                    // DatePicker months are zero-based, hence the +1. Picking month index 0, day 7
                    // gives "1/7/<year>" in date1, unpadded, while the label shows "01/07/<year>".
                    date1=(month+1)+ "/" + dayOfMonth + "/" + year;
                }
            };


            // Opens on the date held in calendar, which is the current date on first use.
            final DatePickerDialog dialog1 = new DatePickerDialog(this.getContext(), DatePickerDialog.THEME_HOLO_LIGHT, DatePickerDialogListener1,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));


            // The buttons get these literal labels before show(). The positive button uses the
            // dialog itself as its listener, because DatePickerDialog implements OnClickListener
            // and reports the picked date from it. The null negative listener only dismisses.
            dialog1.setButton(DatePickerDialog.BUTTON_POSITIVE, "اختيار", dialog1);
            dialog1.setButton(DatePickerDialog.BUTTON_NEGATIVE, "الغاء", (DialogInterface.OnClickListener) null);
            dialog1.show();
        }
        else {
            MyDatePickerDialogFragment fragment = new MyDatePickerDialogFragment();
            fragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDateChoose(int year, int month, int day) {
                    // The label joins year, month and day with dashes, with month and day exactly
                    // as the listener delivers them.
                    tv_date1.setText(year + "-" + month + "-" + day);

                    // Here the month goes into date1 as received, with no +1, unlike the BLIND
                    // branch.
                    date1=(month)+ "/" + day + "/" + year;

                }
            });
            fragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");
        }




    }


    /**
     * Mirrors setDateFrom for the end of the range, writing calendar2, tv_date2 and date2 instead.
     */
    @OnClick(R.id.tv_date2)
    public void setDateTo() {
        if (MivotraApplication.sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")){
            DatePickerDialog.OnDateSetListener DatePickerDialogListener2 = new DatePickerDialog.OnDateSetListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    calendar2.set(Calendar.YEAR, year);
                    calendar2.set(Calendar.MONTH, month);
                    calendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy",locale);
                    tv_date2.setText(simpleDateFormat.format(calendar2.getTime()));

                    date2=(month+1)+ "/" + dayOfMonth + "/" + year;
                }
            };
            final DatePickerDialog dialog2 = new DatePickerDialog(this.getContext(), DatePickerDialog.THEME_HOLO_LIGHT, DatePickerDialogListener2,
                    calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH));

            dialog2.setButton(DatePickerDialog.BUTTON_POSITIVE, "اختيار", dialog2);
            dialog2.setButton(DatePickerDialog.BUTTON_NEGATIVE, "الغاء", (DialogInterface.OnClickListener) null);
            dialog2.show();
        }
        else {
            MyDatePickerDialogFragment fragment = new MyDatePickerDialogFragment();
            fragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDateChoose(int year, int month, int day) {
                    tv_date2.setText(year + "-" + month + "-" + day);

                    // Uses the same unshifted month as setDateFrom, so date1 and date2 share one
                    // form when both come from this branch.
                    date2=(month)+ "/" + day + "/" + year;

                }
            });
            fragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");
        }


    }

    @OnClick(R.id.time_from)
    public  void setTimeFrom(){
        // Each opening starts from the current clock time, not from the value picked before.
        mCurrentTime = Calendar.getInstance();
        int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mCurrentTime.get(Calendar.MINUTE);
        // The final true requests a 24-hour picker, so selectedHour arrives as 0 to 23.
        mTimePicker = new TimePickerDialog(getActivity(),android.R.style.Theme_DeviceDefault_Dialog , new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Hour and minute are not zero-padded: picking 9:05 yields "9:5:00".
                timeFrom=selectedHour + ":" + selectedMinute+":00";
                timeFromTV.setText(timeFrom);

            }
        }, hour, minute, true);
        mTimePicker.show();
    }

    @OnClick(R.id.time_to)
    public  void setTimeTo(){
        // Same as setTimeFrom but fills timeTo and timeToTV; both methods share mTimePicker, which
        // holds whichever dialog opened last.
        mCurrentTime = Calendar.getInstance();
        int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mCurrentTime.get(Calendar.MINUTE);
        mTimePicker = new TimePickerDialog(getActivity(),android.R.style.Theme_DeviceDefault_Dialog , new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                timeTo=selectedHour + ":" + selectedMinute+":00";
                timeToTV.setText(timeTo);

            }
        }, hour, minute, true);


        mTimePicker.show();
    }

    @OnClick(R.id.btn_submit)
    public void getReport(){

        // Only the labels are checked here; the strings used below are filled in the same
        // callbacks that set these labels.
        if (!tv_date2.getText().toString().isEmpty() && !tv_date1.getText().toString().isEmpty() &&
                !timeFromTV.getText().toString().isEmpty() && !timeToTV.getText().toString().isEmpty()) {
            // Common.compareDates receives the raw month/day/year strings; when it returns false,
            // the range is rejected with date_invalid.
            if (!Common.compareDates(date1,date2)) {
                dialogError(getString(R.string.date_invalid));
            } else {

                CentreReportListFragment fragment1 = new CentreReportListFragment();

                Bundle bundle = new Bundle();
                // Each bound is a date and a time joined by one space. For example, month index 0,
                // day 7 and 9:05 in the BLIND branch give "1/7/<year> 9:5:00".
                bundle.putString("From",date1+" "+timeFrom);
                bundle.putString("To", date2+" "+timeTo);
                // The key "centreIdTo" matches what CentreReportListFragment reads.
                bundle.putString("centreIdTo",centreIdTo);

                fragment1.setArguments(bundle);

                ((MainActivity) getActivity()).startFragment(fragment1,getString(R.string.centre_report_flag));
            }
        }else
            dialogError(getString(R.string.data_empty));


    }



    /**
     * Reuses the shared dialog: setContentView swaps in the error layout, then the message and the
     * cancel button are wired. Cancel only dismisses the dialog and leaves this form open.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);

        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight messageTextView = dialog.findViewById(R.id.tv_message);

        messageTextView.setText(message);
        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

}
