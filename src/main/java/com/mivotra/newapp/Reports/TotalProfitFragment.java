/*
 * Lets the user pick a start date and an end date. Once both are set and Common.compareDates
 * accepts them, it opens TotalProfitResultFragment with the dates as arguments. Each date text
 * view opens a picker whose listener sets two things together: the displayed text, and a
 * month/day/year string in date1 or date2, which is what gets passed on. The stored
 * Constants.BLIND preference chooses both the locale (Arabic or English) and the kind of picker: a
 * platform DatePickerDialog with fixed button labels, or MyDatePickerDialogFragment. Validation
 * errors appear in one Dialog, created in onCreateView, whose content is reset for each error.
 */
package com.mivotra.newapp.Reports;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TotalProfitFragment extends Fragment {

    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    /**
     * Hold the last picked start and end dates so a reopened platform picker starts on them; both
     * begin at the current time when the view is created.
     */
    private Calendar calendar ,calendar2 ;
    Locale locale ;
    /**
     * Month/day/year strings passed to Common.compareDates and then to the result fragment; each
     * stays null until its picker reports a date.
     */
    String date1 , date2 ;
    Dialog dialog ;

    @Override
    public View onCreateView (LayoutInflater layoutInflater , ViewGroup viewGroup , Bundle bundle) {
        dialog = new Dialog(getContext());


        ((MainActivity)getActivity()).tv_title_bar.setText(getResources().getString(R.string.totalProfit_flag));
        calendar = Calendar.getInstance();
        calendar2 = Calendar.getInstance();
        View view = layoutInflater.inflate(R.layout.fragment_total_profit , viewGroup , false) ;
        ButterKnife.bind(this , view) ;

        // Only a stored value of exactly "true" selects Arabic and any other value selects
        // English; the platform pickers also use this locale to format their displayed dates.
        if (MivotraApplication. sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")){
            locale = new Locale("ar");

        }
        else {
            locale = new Locale("en");

        }
        // Locale.setDefault changes the default for the whole process, so later default-locale
        // formatting elsewhere follows this choice too.
        Locale.setDefault(locale);
        Configuration config = getContext().getResources().getConfiguration();
        config.setLocale(locale);
        getActivity().createConfigurationContext(config);

        return view ;
    }
    @OnClick(R.id.tv_date2)
    public void setDate2(){
        if (MivotraApplication. sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")){

            // Calendar months are zero-based, so monthOfYear 0, dayOfMonth 5 and year Y store
            // date2 as "1/5/Y"; the +1 makes the stored month one-based, like the MM/dd/yyyy text.
            DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
                calendar2.set(Calendar.YEAR, year);
                calendar2.set(Calendar.MONTH, monthOfYear);
                calendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "MM/dd/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat ,locale);
                tv_date2.setText(sdf.format(calendar2.getTime()));
                date2  = (monthOfYear +1) + "/" + (dayOfMonth ) +"/" + year ;

            };

            // Opening on calendar2's fields shows the last picked end date, or today if none has
            // been picked yet.
            DatePickerDialog dialog  = new DatePickerDialog(getContext() , AlertDialog.THEME_HOLO_LIGHT, date, calendar2
                    .get(Calendar.YEAR), calendar2.get(Calendar.MONTH),
                    calendar2.get(Calendar.DAY_OF_MONTH));
            // DatePickerDialog is itself a click listener, so registering it for the positive
            // button makes that button deliver the picked date to the listener above; the negative
            // button has no listener and only closes the dialog.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "اختيار",dialog);
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "الغاء" , (DialogInterface.OnClickListener)null);
            dialog.show();
        }
        else {
            // This listener stores monthOfYear exactly as MyDatePickerDialogFragment reports it,
            // with no +1, and shows the date with dashes.
            final MyDatePickerDialogFragment pickFragment = new MyDatePickerDialogFragment();
            pickFragment.setOnDateChooseListener((year, monthOfYear, dayOfMonth) -> {
                tv_date2.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                date2  = (monthOfYear ) + "/" + (dayOfMonth ) +"/" + year;
            });
            pickFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");

        }
    }

    /**
     * Each picker listener sets the text and the date string together, so checking the texts first
     * keeps null strings away from Common.compareDates; if compareDates returns false, no report
     * is opened.
     */
    @OnClick(R.id.btn_submit)
    public void getReport (){


        if (tv_date2.getText().toString().isEmpty() || tv_date1.getText().toString().isEmpty()){

            dialogError(getString(R.string.data_empty));

        }
        else if (!Common.compareDates(date1 , date2 ) ){

            dialogError(getString(R.string.date_invalid));
        }

        else {

            // The keys "date1" and "date2" are the ones TotalProfitResultFragment reads in
            // onCreateView; startFragment gets the same title string that onCreateView put on the
            // title bar.
            TotalProfitResultFragment totalProfit =  new  TotalProfitResultFragment();
            Bundle arg = new Bundle();
            arg.putString("date1" ,  date1) ;
            arg.putString("date2" ,  date2) ;

            totalProfit.setArguments(arg);
            ((MainActivity) getActivity()).startFragment(totalProfit ,getString(R.string.totalProfit_flag)  );

        }
    }

    /**
     * Reuses the single dialog field: each call replaces its content with the error layout, sets
     * the message and rebinds cancel to dismiss it.
     */
    public void dialogError (String errorMessage){
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold cancel = (CustomButtonBold)   dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight)  dialog.findViewById(R.id.tv_message);
        tv_message.setText(errorMessage);
        dialog.show();

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }


    @OnClick(R.id.tv_date1)
    public void setDate1(){

        if (MivotraApplication. sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")){

            // Same flow as setDate2, but it writes calendar, tv_date1 and date1.
            DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "MM/dd/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat ,locale);
                tv_date1.setText(sdf.format(calendar.getTime()));
                date1  = (monthOfYear +1) + "/" + (dayOfMonth ) +"/" + year ;

            };

            DatePickerDialog dialog  = new DatePickerDialog(getContext() , AlertDialog.THEME_HOLO_LIGHT, date, calendar
                    .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "اختيار",dialog);
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "الغاء" , (DialogInterface.OnClickListener)null);
            dialog.show();
        }
        else {
            // Here the displayed text uses slashes, and date1 again keeps monthOfYear unchanged.
            final MyDatePickerDialogFragment pickFragment = new MyDatePickerDialogFragment();
            pickFragment.setOnDateChooseListener((year, monthOfYear, dayOfMonth) ->{
                tv_date1.setText(year + "/" + monthOfYear + "/" + dayOfMonth);
                date1  = (monthOfYear )   + "/" + (dayOfMonth ) +"/" + year ;
            });

            pickFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");
        }
    }

}
