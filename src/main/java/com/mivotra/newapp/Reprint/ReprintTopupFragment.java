/*
 * Collects search criteria for reprinting top-up receipts and hands them to ReportListFragment in
 * an argument Bundle. The criteria are a date range, a mobile number and a transaction number.
 * onCreateView inflates the layout, binds the views through ButterKnife and picks an Arabic or
 * English locale from the BLIND preference. That same preference later decides, in setDate1 and
 * setDate2, whether a platform DatePickerDialog or MyDatePickerDialogFragment is shown. Each
 * picker writes the chosen date into a TextView for display and into date1 or date2 as a
 * month/day/year string, and getReprintTopUp reads them on submit.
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
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.MyDatePickerDialogFragment;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ReprintTopupFragment extends Fragment {

    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.et_mobile_num)
    EditText et_mobile_num;
    @BindView(R.id.et_trx_num)
    EditText et_trx_num;
    @BindView(R.id.ln_date)
    LinearLayout ln_date;
    /**
     * calendar and calendar2 seed the blind-mode pickers for the start and end dates; each is
     * updated on every blind-mode pick, so reopening the picker starts at the previous choice,
     * while the non-blind path leaves them untouched.
     */
    private Calendar calendar;
    private Calendar calendar2;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Hold the chosen start and end dates as month/day/year strings without zero padding; they
     * stay null until a date is picked.
     */
    String date1,date2;
    /**
     * One Dialog per fragment, filled and shown again by every dialogError call.
     */
    private Dialog dialog;
    /**
     * Chosen in onCreateView and also handed to the blind-mode SimpleDateFormat.
     */
    Locale locale;
    private ApiConnection apiConnection;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).tv_title_bar.setText(getResources().getString(R.string.Reprint_recharge_flag));
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // Created here, before any click can reach dialogError, because dialogError only fills and
        // shows it.
        dialog = new Dialog(getContext());

        View view = inflater.inflate(R.layout.fragment_reprint_topup, container, false);
        // Binding must follow inflation so the @BindView fields and @OnClick handlers attach to
        // this view tree; the returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        calendar = Calendar.getInstance();
        calendar2 = Calendar.getInstance();
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Only a stored value equal to the literal "true" selects Arabic; any other value selects
        // English.
        if (sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")){
            locale = new Locale("ar");
        }else {
            locale = new Locale("en");
        }

        // Locale.setDefault changes the default locale for the whole process, not just this
        // fragment; the Context returned by createConfigurationContext is not stored.
        Locale.setDefault(locale);
        Configuration config2 = getContext().getResources().getConfiguration();
        config2.setLocale(locale);
        getActivity().createConfigurationContext(config2);


        return view;
    }

    @OnClick(R.id.tv_date2)
    public void setDate2() {
        // Blind mode uses the platform DatePickerDialog; otherwise the app's
        // MyDatePickerDialogFragment is shown.
        if (sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")){
            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    calendar2.set(Calendar.YEAR, year);
                    calendar2.set(Calendar.MONTH, monthOfYear);
                    calendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // The label is zero padded while date2 is not: with monthOfYear 2 and
                    // dayOfMonth 5 the label begins "03/05/" and date2 begins "3/5/", the +1
                    // turning the zero-based month into a calendar month.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy",locale);
                    tv_date2.setText(dateFormat.format(calendar2.getTime()));
                    date2=(monthOfYear+1)+"/"+dayOfMonth+"/"+year;
                }

            };
            // Opening at calendar2's date means the first open shows today and later opens show
            // the last blind-mode pick.
            DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, dateSetListener, calendar2
                    .get(Calendar.YEAR), calendar2.get(Calendar.MONTH),
                    calendar2.get(Calendar.DAY_OF_MONTH));

            // Passing the dialog itself as the positive listener lets DatePickerDialog's own click
            // handling fire dateSetListener; the negative button with a null listener only
            // dismisses.
            mDatePicker.setButton(DialogInterface.BUTTON_POSITIVE, "اختيار", mDatePicker);
            mDatePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "الغاء", (DialogInterface.OnClickListener) null);
            mDatePicker.show();
        }else{
            MyDatePickerDialogFragment dialogFragment = new MyDatePickerDialogFragment();
            // The month from this listener is used as given, in the label as year-month-day and in
            // date2 as month/day/year; calendar2 is not updated on this path.
            dialogFragment.setOnDateChooseListener((year, month, day) -> {
                tv_date2.setText(year+"-"+month+"-"+day);
                date2=month+"/"+day+"/"+year;
            });
            // getActivity().getFragmentManager() is the activity's platform fragment manager, not
            // the androidx one this Fragment belongs to.
            dialogFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");
        }

    }

    @OnClick(R.id.tv_date1)
    public void setDate1() {
        if (sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")) {
            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy",locale);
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
        }else {
            // The non-blind start-date picker lives in getDateObjectFromString, matching the
            // inline branch of setDate2.
            getDateObjectFromString();
        }

    }

    /**
     * Shows MyDatePickerDialogFragment for the start date and writes the result into tv_date1 and
     * date1 in the same two forms setDate2 uses for the end date.
     */
    private void getDateObjectFromString() {
        MyDatePickerDialogFragment dialogFragment = new MyDatePickerDialogFragment();
        dialogFragment.setOnDateChooseListener((year, month, day) -> {
            tv_date1.setText(year+"-"+month+"-"+day);
            date1=month+"/"+day+"/"+year;
        });
        dialogFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");
    }

    @OnClick(R.id.btn_submit)
    public void getReprintTopUp() {
        // Rejects only when all four inputs are empty; any one filled field, such as just a mobile
        // number, lets the search go on.
        if (tv_date1.getText().toString().isEmpty() && tv_date2.getText().toString().isEmpty() && this.et_mobile_num.getText().toString().isEmpty()
                && this.et_trx_num.getText().toString().isEmpty()) {
            dialogError("برجاء ادخال احدى بيانات البحث");

        } else {
            // date1 or date2 can still be null here when the user typed a number but picked no
            // date; Common.compareDates receives them unchanged.
            if (!Common.compareDates(date1, date2)) {
                dialogError(getString(R.string.date_invalid));
            } else {
                ReportListFragment reportListFragment=new ReportListFragment();
                Bundle bundle=new Bundle();
                // A date that was never picked is sent as "1900-1-1" rather than null, so both
                // keys are always present in the Bundle.
                bundle.putString("date1",date1==null?"1900-1-1":date1);
                bundle.putString("date2",date2==null?"1900-1-1":date2);
                // pageType tells ReportListFragment which report to load; the voucher screen sends
                // "reprint_voucher" instead.
                bundle.putString("pageType","reprint_topup");
                String mobile = "";
                String billingAccount = et_trx_num.getText().toString();
                String phoneNum = et_mobile_num.getText().toString();
                // The transaction number takes priority and both inputs share the single
                // billingAccount key: trx "123" with mobile "555" sends "123", mobile alone sends
                // "555", and both empty send "".
                if(!billingAccount.isEmpty()){
                    mobile = billingAccount;
                }else if(!phoneNum.isEmpty()){
                    mobile = phoneNum;
                }
                bundle.putString("billingAccount", mobile);
                reportListFragment.setArguments(bundle);
                ((MainActivity)getActivity()).startFragment(reportListFragment,getString(R.string.reprint_flag));
            }
        }

    }

    /**
     * Each call replaces the dialog's content with the error layout, so the message view and
     * cancel listener are looked up and rebound every time; cancel only dismisses.
     */
    public void dialogError(String error) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btnCancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight errorMessage = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        errorMessage.setText(error);
        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * onResume and onStop only delegate to Fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
