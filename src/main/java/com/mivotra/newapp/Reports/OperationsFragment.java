/*
 * Collects the criteria for the operations report. Two title buttons switch between a date panel
 * and an invoice panel, and whichever panel is visible at submit decides what is checked and sent.
 * Each date label opens a date picker, and setDate records the chosen day twice: as shown text and
 * in the date1 or date2 field that getReport validates. A date report needs both dates, and
 * Common.compareDates must accept their order; an invoice report needs a non-blank number.
 */
package com.mivotra.newapp.Reports;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mivotra.newapp.Constants;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.databinding.FragmentOperationsBinding;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.MyDatePickerDialogFragment;

import java.util.Calendar;

/**
 * The operations report form: a date range, or an invoice number, opens ReportListFragment with
 * pageType operation_date or operation_Invoice. Dates are passed as M/d/yyyy.
 */
public class OperationsFragment extends Fragment {

    private FragmentOperationsBinding binding;
    private DialogShowMessage dialogShowMessage;
    /**
     * Start and end of the range as M/d/yyyy, null until picked; getReport refuses the range while
     * either is null.
     */
    private String date1, date2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOperationsBinding.inflate(inflater, container, false);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.operation_flag));
        dialogShowMessage = new DialogShowMessage(getContext());
        // A new view starts with no dates chosen, as its labels show.
        date1 = null;
        date2 = null;
        binding.btnTitleDate.setOnClickListener(v -> showByDate(true));
        binding.btnTitleInvoice.setOnClickListener(v -> showByDate(false));
        binding.tvDate1.setOnClickListener(v -> pickDate(binding.tvDate1, true));
        binding.tvDate2.setOnClickListener(v -> pickDate(binding.tvDate2, false));
        binding.btnSubmit.setOnClickListener(v -> getReport());
        // The date panel is the default mode.
        showByDate(true);
        return binding.getRoot();
    }

    /**
     * Only the visibility of the two panels records the mode; getReport reads lnInvoice's
     * visibility back to choose the report.
     */
    private void showByDate(boolean byDate) {
        binding.lnDate.setVisibility(byDate ? View.VISIBLE : View.GONE);
        binding.lnInvoice.setVisibility(byDate ? View.GONE : View.VISIBLE);
        binding.btnTitleDate.setSelected(byDate);
        binding.btnTitleInvoice.setSelected(!byDate);
    }

    /**
     * The BLIND preference chooses the platform picker, as in the other report screens.
     */
    private void pickDate(TextView label, boolean first) {
        // Any value other than "true" uses MyDatePickerDialogFragment instead.
        if (MivotraApplication.sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")) {
            Calendar calendar = Calendar.getInstance();
            // The platform month is zero-based.
            new DatePickerDialog(getContext(), DatePickerDialog.THEME_HOLO_LIGHT,
                    (view, year, month, day) -> setDate(label, first, year, month + 1, day),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            // Its listener passes the month straight to setDate, while the platform branch adds
            // one, so both give setDate a one-based month.
            MyDatePickerDialogFragment picker = new MyDatePickerDialogFragment();
            picker.setOnDateChooseListener((year, month, day) -> setDate(label, first, year, month, day));
            // Shown through the activity's platform FragmentManager, not the support manager that
            // holds this fragment.
            picker.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");
        }
    }

    /**
     * month is one-based. For month 3 and day 7, the label ends in -3-7 and the field starts 3/7/;
     * no zero padding is added.
     */
    private void setDate(TextView label, boolean first, int year, int month, int day) {
        label.setText(year + "-" + month + "-" + day);
        if (first)
            date1 = month + "/" + day + "/" + year;
        else
            date2 = month + "/" + day + "/" + year;
    }

    private void getReport() {
        Bundle bundle = new Bundle();
        // The visible panel picks the report, and the hidden panel's input is ignored even if it
        // was filled.
        if (binding.lnInvoice.getVisibility() == View.VISIBLE) {
            String invoiceNum = binding.etInvoiceNum.getText().toString().trim();
            // After trim(), a number made only of spaces counts as empty.
            if (invoiceNum.isEmpty()) {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
                return;
            }
            bundle.putString("pageType", "operation_Invoice");
            bundle.putString("invoiceNum", invoiceNum);
        } else {
            if (date1 == null || date2 == null) {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
                return;
            }
            // A false result from Common.compareDates on the two M/d/yyyy strings rejects the
            // range with date_invalid.
            if (!Common.compareDates(date1, date2)) {
                dialogShowMessage.dialogError(getString(R.string.date_invalid));
                return;
            }
            bundle.putString("pageType", "operation_date");
            bundle.putString("date1", date1);
            bundle.putString("date2", date2);
        }
        // ReportListFragment gets pageType plus either invoiceNum or both date1 and date2.
        ReportListFragment reportListFragment = new ReportListFragment();
        reportListFragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(reportListFragment, getString(R.string.operation_flag));
    }
}
