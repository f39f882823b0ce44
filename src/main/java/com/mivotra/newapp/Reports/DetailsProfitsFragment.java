/*
 * Lets the user pick a start and end date, then opens a ReportListFragment with pageType
 * "detailsProfit" for that range. The stored BLIND preference decides the whole flow. When it is
 * "true" the screen uses an Arabic locale and the platform's holo DatePickerDialog. Otherwise it
 * uses an English locale and MyDatePickerDialogFragment. Each picker writes a display string into
 * its TextView and a month/day/year string into date1 or date2, and getReport reads both after
 * checking that the TextViews are filled.
 */
package com.mivotra.newapp.Reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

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

public class DetailsProfitsFragment extends Fragment {

    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    /**
     * These hold the last date picked in the native dialogs and start at the current time, so
     * reopening that dialog starts on the previous choice; the other picker path never updates
     * them.
     */
    private Calendar calendar,calendar2;
    /**
     * The locale is chosen in onCreateView and is also passed to SimpleDateFormat, so the
     * formatted display text follows it.
     */
    Locale locale;
    /**
     * Month/day/year strings with no zero padding that are sent as report arguments; they stay
     * null until a date is picked.
     */
    String date1,date2;
    /**
     * One error dialog is reused for every message, and dialogError replaces its content each
     * time.
     */
    Dialog dialog;
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View rootView;
        ((MainActivity) getActivity()).tv_title_bar.setText(getResources().getString(R.string.detailsProfit_flag));
        rootView = inflater.inflate(R.layout.fragment_details_profits, container, false);
        // Binding fills tv_date1 and tv_date2 and connects the click handlers that write to them.
        ButterKnife.bind(this, rootView);
        dialog = new Dialog(getContext());
        calendar = Calendar.getInstance();
        calendar2 = Calendar.getInstance();
        // Any value other than the exact string "true" falls through to English.
        if (MivotraApplication.sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")) {
            locale = new Locale("ar");
        } else {
            locale = new Locale("en");
        }
        // This sets the JVM default locale for the whole process, not only for this screen.
        Locale.setDefault(locale);
        Configuration config = getContext().getResources().getConfiguration();
        config.setLocale(locale);
        getActivity().createConfigurationContext(config);

        return rootView;
    }
    /**
     * Opens the end-date picker that matches the BLIND setting; the logic mirrors setDate1 but
     * writes calendar2, tv_date2 and date2.
     */
    @OnClick(R.id.tv_date2)
    public void setDate2(){
        if (MivotraApplication.sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")) {
            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    calendar2.set(Calendar.YEAR, year);
                    calendar2.set(Calendar.MONTH, monthOfYear);
                    calendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy", locale);
                    tv_date2.setText(sdf2.format(calendar2.getTime()));
                    // monthOfYear is zero-based (2 for March), so picking 5 March 2021 stores
                    // "3/5/2021" while the TextView shows "03/05/2021".
                    date2 = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;

                }
            };
            DatePickerDialog dialog = new DatePickerDialog(getContext(), DatePickerDialog.THEME_HOLO_LIGHT, date, calendar2.get(Calendar.YEAR),
                    calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
            // DatePickerDialog is itself a DialogInterface.OnClickListener, so passing it keeps
            // the dialog's own positive-button handling, which reports the date to the listener
            // above.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE,"اختيار", dialog);
            // The cast selects the OnClickListener overload of setButton over the Message one;
            // with a null listener the button only dismisses.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE,"الغاء", (DialogInterface.OnClickListener) null);
            dialog.show();
        } else {
            MyDatePickerDialogFragment myDatePickerDialogFragment = new MyDatePickerDialogFragment();
            myDatePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int dayOfMonth) {
                    // This picker's month is used unchanged with no +1, and the display is
                    // year-month-day without padding, for example "2021-3-5".
                    tv_date2.setText(year + "-" + month + "-" + dayOfMonth);
                    date2 = month + "/" + dayOfMonth + "/" + year;
                }
            });
            // This uses the activity's platform FragmentManager, not the support one.
            myDatePickerDialogFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");
        }
    }
    /**
     * Validation runs in order: both TextView texts must be non-empty, then Common.compareDates
     * must accept the stored strings. Only then does it build the ReportListFragment arguments and
     * start it through MainActivity.
     */
    @OnClick(R.id.btn_submit)
    public void getReport(){
        if (tv_date2.getText().toString().isEmpty()||tv_date1.getText().toString().isEmpty()){
            dialogError(getString(R.string.data_empty));

        }else if(!Common.compareDates(date1, date2)){
            dialogError(getString(R.string.date_invalid));
        }else {
            ReportListFragment reportListFragment = new ReportListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("date1", date1);
            bundle.putString("date2", date2);
            // ReportListFragment receives date1, date2 and pageType under these exact keys.
            bundle.putString("pageType", "detailsProfit");
            reportListFragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(reportListFragment, getString(R.string.operation_flag));
        }
    }
    /**
     * Shows the message in the shared dialog using the error layout; cancel only dismisses it and
     * leaves the user on this screen.
     */
    public void dialogError(String message){
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Start-date counterpart of setDate2; it writes calendar, tv_date1 and date1.
     */
    @OnClick(R.id.tv_date1)
    public void setDate1(){
        if (MivotraApplication.sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")) {
            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", locale);
                    tv_date1.setText(sdf.format(calendar.getTime()));
                    date1 = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;

                }
            };
            DatePickerDialog dialog = new DatePickerDialog(getContext(), DatePickerDialog.THEME_HOLO_LIGHT, date, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE,"اختيار", dialog);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE,"الغاء", (DialogInterface.OnClickListener) null);
            dialog.show();
        }
        else {
            MyDatePickerDialogFragment myDatePickerDialogFragment = new MyDatePickerDialogFragment();
            myDatePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int dayOfMonth) {
                    tv_date1.setText(year + "-" + month + "-" + dayOfMonth);
                    date1 = month + "/" + dayOfMonth + "/" + year;
                }
            });
            myDatePickerDialogFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");

        }
    }

}
