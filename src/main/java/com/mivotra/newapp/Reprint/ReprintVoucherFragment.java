/*
 * Collects a start and end date for reprinting vouchers and opens ReportListFragment with them and
 * the page type "reprint_voucher". onCreateView inflates and binds the layout and picks an Arabic
 * or English locale from the BLIND preference. setDate1 and setDate2 then show either a platform
 * DatePickerDialog in blind mode or MyDatePickerDialogFragment otherwise, and each writes a
 * display label plus a month/day/year string into date1 or date2. getReport requires both dates,
 * checks them with Common.compareDates and reports problems through dialogError's single reused
 * Dialog.
 */
package com.mivotra.newapp.Reprint;

import android.app.AlertDialog;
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
import com.mivotra.newapp.Reports.ReportListFragment;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.MyDatePickerDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ReprintVoucherFragment extends Fragment {
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    /**
     * Created in onCreateView and reused by every dialogError call.
     */
    Dialog dialog;
    Locale locale;
    /**
     * Seed and remember the blind-mode picker dates; the non-blind path leaves them unchanged.
     */
    private Calendar calendar,calendar2;
    /**
     * Each pick sets one of these together with its label, which is what lets getReport test the
     * labels instead of these strings.
     */
    String date1,date2;
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        (((MainActivity) getActivity())).tv_title_bar.setText(getResources().getString(R.string.Reprint_voucher_flag));
        View view = inflater.inflate(R.layout.fragment_reprint_voucher, container, false);
        ButterKnife.bind(this, view);
        dialog =new Dialog(getContext());
        calendar = Calendar.getInstance();
        calendar2 = Calendar.getInstance();
        // Only the literal "true" selects Arabic; any other stored value selects English.
        if (MivotraApplication.sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")){
            locale = new Locale("ar");
        }else {
            locale = new Locale("en");
        }

        // A process-wide default change; the locale field also formats the blind-mode label.
        Locale.setDefault(locale);
        Configuration config2 = getContext().getResources().getConfiguration();
        config2.setLocale(locale);
        getActivity().createConfigurationContext(config2);

        return view;
    }

    @OnClick(R.id.tv_date2)
    public void setDate2()
    {
        // Blind mode shows the platform picker with the Holo Light theme and the buttons set
        // below; otherwise MyDatePickerDialogFragment is used.
        if (MivotraApplication.sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")){

            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {

                    calendar2.set(Calendar.YEAR, year);
                    calendar2.set(Calendar.MONTH, monthOfYear);
                    calendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    SimpleDateFormat dateFormat =new SimpleDateFormat("MM/dd/yyyy",locale);
                    tv_date2.setText(dateFormat.format(calendar2.getTime()));
                    // monthOfYear is zero-based: monthOfYear 11 and dayOfMonth 2 give a label
                    // starting "12/02/" and date2 starting "12/2/".
                    date2=(monthOfYear+1)+"/"+dayOfMonth+"/"+year;
                }

            };
            DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, dateSetListener, calendar2
                    .get(Calendar.YEAR), calendar2.get(Calendar.MONTH),
                    calendar2.get(Calendar.DAY_OF_MONTH));

            // The dialog passed as its own positive listener makes it call dateSetListener on
            // confirm; the null negative listener just closes it.
            mDatePicker.setButton(DialogInterface.BUTTON_POSITIVE, "اختيار", mDatePicker);
            mDatePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "الغاء", (DialogInterface.OnClickListener) null);
            mDatePicker.show();
        }else{
            MyDatePickerDialogFragment dialogFragment = new MyDatePickerDialogFragment();
            // This path keeps the listener's month as given and does not update calendar2.
            dialogFragment.setOnDateChooseListener((year, month, day) -> {
                tv_date2.setText(year+"-"+month+"-"+day);
                date2=month+"/"+day+"/"+year;
            });
            dialogFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");
        }
    }

    @OnClick(R.id.btn_submit)
    public void getReport()
    {
        // Unlike the top-up screen, both dates are required; one empty label is enough to stop.
        if(tv_date2.getText().toString().isEmpty() || tv_date1.getText().toString().isEmpty())
        {
            dialogError(getString(R.string.data_empty));
        }else{
            if (!Common.compareDates(date1,date2)){
                dialogError(getString(R.string.date_invalid));
            }else {
                ReportListFragment reportListFragment = new ReportListFragment();
                Bundle bundle = new Bundle();
                // The dates are sent as picked, with no "1900-1-1" fallback, under the same date1,
                // date2 and pageType keys the top-up screen uses.
                bundle.putString("date1", date1);
                bundle.putString("date2", date2);
                bundle.putString("pageType", "reprint_voucher");
                reportListFragment.setArguments(bundle);
                ((MainActivity) getActivity()).startFragment(reportListFragment, getString(R.string.reprint_flag));
            }
        }
    }
    /**
     * Replaces the dialog content with the error layout on each call and rebinds the message and
     * cancel button; cancel only dismisses.
     */
    public void dialogError(String error)
    {
        this.dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btnCancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        tv_message.setText(error);
        dialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }
    /**
     * Start-date counterpart of setDate2, storing into calendar, tv_date1 and date1.
     */
    @OnClick(R.id.tv_date1)
    public void setDate1()
    {
        if (MivotraApplication.sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")) {
            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {

                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    SimpleDateFormat dateFormat =new SimpleDateFormat("MM/dd/yyyy",locale);
                    tv_date1.setText(dateFormat.format(calendar.getTime()));
                    date1=(monthOfYear+1)+"/"+dayOfMonth+"/"+year;

                }

            };
            DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, dateSetListener, calendar
                    .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            mDatePicker.setButton(DialogInterface.BUTTON_POSITIVE, "اختيار", mDatePicker);
            mDatePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "الغاء", (DialogInterface.OnClickListener) null);
            mDatePicker.show();
        }else { MyDatePickerDialogFragment dialogFragment = new MyDatePickerDialogFragment();
            dialogFragment.setOnDateChooseListener((year, month, day) -> {
                tv_date1.setText(year+"-"+month+"-"+day);
                date1=month+"/"+day+"/"+year;
            });
            dialogFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment"); }

    }
}
