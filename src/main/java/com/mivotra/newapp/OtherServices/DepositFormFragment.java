/*
 * Shows one deposit form in two variants, chosen by the "position" argument: 0 shows a bank
 * section whose spinner is filled from the server, and 1 shows a post-office section with a serial
 * field. submit reads and validates the inputs, then hands them to setdeposit, which posts them
 * with the stored token and channel id. getDate fills the shared date string that both variants
 * use. A single Dialog instance shows every error and success message, and a 401 reply opens
 * AuthenticationActivity.
 */
package com.mivotra.newapp.OtherServices;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.Constants;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.DepositDTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.MyDatePickerDialogFragment;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.ycuwq.datepicker.date.DatePickerDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepositFormFragment extends Fragment {
    @BindView(R.id.layout)
    FrameLayout layout;

    @BindView(R.id.et_billId)
    EditText et_billId;

    @BindView(R.id.et_deposit)
    EditText et_deposit;

    @BindView(R.id.et_date)
    TextView tv_date;

    @BindView(R.id.et_postOffice)
    EditText et_postOffice;

    @BindView(R.id.et_serial)
    EditText et_serial;

    @BindView(R.id.spinner_bank)
    Spinner spinner_bank;

    @BindView(R.id.ln_bank)
    LinearLayout ln_bank;

    @BindView(R.id.ln_postoffice)
    LinearLayout ln_postOffice;

    private SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    /**
     * One Dialog is shared by dialogSuccess and dialogError, and each call replaces its content
     * view, so only one message is visible at a time.
     */
    Dialog dialog;
    /**
     * Form variant read from the arguments: 0 means bank deposit and 1 means post-office deposit.
     */
    int position;
    public ArrayList<String> bankNamesList;
    public ArrayAdapter<String> spinnerSubArrayAdapter;
    ProgressDialog mDialog;
    /**
     * date starts as "", so submit treats a form with no picked date as empty. getDate later fills
     * it in month/day/year form.
     */
    String billId, deposit, sourceType, date = "", serial, depositType;
    private Calendar calendar;
    Bundle args;
    /**
     * Chosen from the BLIND preference and also used by getDate to format the displayed date.
     */
    Locale locale;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before any request so that the network callbacks can show messages and read
        // string resources through its context.
        dialog = new Dialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        View view = inflater.inflate(R.layout.fragment_deposit_form, container, false);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        calendar = Calendar.getInstance();
        ButterKnife.bind(this, view);

        // A stored value of "true" selects the Arabic locale; any other value selects English.
        if (sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")) {
            locale = new Locale("ar");
        } else {
            locale = new Locale("en");
        }

        Locale.setDefault(locale);
        Configuration configuration = getContext().getResources().getConfiguration();
        configuration.setLocale(locale);
        getActivity().createConfigurationContext(configuration);
        args = getArguments();
        // The fragment must be created with arguments that hold "position", as DepositMenuFragment
        // does, because getArguments returns null when none were set.
        position = args.getInt("position");
        if (position == 0) {
            ((MainActivity) getActivity()).tv_title_bar.setText("ايداع بنكى");
            ln_bank.setVisibility(View.VISIBLE);
            ln_postOffice.setVisibility(View.GONE);
            // Banks are fetched only for the bank variant, and the spinner stays empty until the
            // reply arrives.
            getBanks();
        } else if (position == 1) {
            ((MainActivity) getActivity()).tv_title_bar.setText("ايداع بريدى");
            ln_postOffice.setVisibility(View.VISIBLE);
            ln_bank.setVisibility(View.GONE);
        }
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        billId = et_billId.getText().toString();
        deposit = et_deposit.getText().toString();

        if (position == 0) {
            // No selection while the bank list has not loaded yet
            Object selectedBank = spinner_bank.getSelectedItem();
            sourceType = selectedBank == null ? "" : selectedBank.toString();
            // Bank deposits send a single space as the serial, so the value is never empty and the
            // serial check below only affects post-office deposits.
            serial = " ";
        } else if (position == 1) {
            sourceType = et_postOffice.getText().toString();
            serial = et_serial.getText().toString();

        }
        // The checks run in order: empty fields, a zero amount, a missing serial (post office
        // only), then Common.compareDates. The first one that fails shows its message and stops
        // the submission.
        if (!billId.isEmpty() && !deposit.isEmpty() && !sourceType.isEmpty() && !date.isEmpty()) {
            // The amount is parsed as an int, so inputs such as "0" or "00" both count as zero and
            // are rejected.
            if (Integer.parseInt(deposit) == 0) {
                dialogError("لا يسمح قيمه الايداع بصفر ");
            } else {

                if (position == 1 && serial.isEmpty()) {
                    dialogError("من فضلك أدخل السيريال");
                } else {
                    if (!Common.compareDates(date)) {
                        dialogError(getString(R.string.date_invalid_today));
                    } else {
                        // The deposit type is sent as position + 1: bank (0) becomes "1" and post
                        // office (1) becomes "2".
                        setdeposit((position + 1) + "", billId, sourceType, serial, deposit, date);
                    }
                }

            }


        } else {
            dialogError(getString(R.string.data_empty));
        }
    }

    /**
     * Shows a progress dialog and requests the bank list. When the body code is "200",
     * bankNamesList is rebuilt from each bank's name and installed in the spinner through a new
     * adapter. Any other body code shows the server message. HTTP 401 opens authentication with
     * request code 3300 so that onActivityResult can retry. Any other HTTP status only dismisses
     * the progress dialog.
     */
    public void getBanks() {
        try {
            mDialog = Common.createProgressDialog(getContext());

            apiConnection.BANKS_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id")).enqueue(new Callback<APiResponse.getBanks>() {
                @Override
                public void onResponse(Call<APiResponse.getBanks> call, Response<APiResponse.getBanks> response) {
                    // The progress dialog is dismissed first in both callbacks, so it closes even
                    // when reading the body throws.
                    mDialog.dismiss();
                    try {
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {
                                bankNamesList = new ArrayList<>();
                                for (int i = 0; i < response.body().getBanksList().size(); i++) {
                                    bankNamesList.add(response.body().getBanksList().get(i).getName());
                                }
                                spinnerSubArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, bankNamesList);
                                spinnerSubArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
                                spinner_bank.setAdapter(spinnerSubArrayAdapter);

                            } else {
                                dialogError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            getActivity().startActivityForResult(intent, 3300);
                        }
                    } catch (Exception e) {
                        dialogError(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<APiResponse.getBanks> call, Throwable t) {
                    mDialog.dismiss();
                    // A host-resolution failure is shown as the internet_error string. Any other
                    // failure shows the throwable's own message.
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    } else {
                        dialogError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            dialogError(e.getMessage());
        }
    }

    @OnClick(R.id.iv_date)
    public void getDate() {
        // With the BLIND flag set to "true", the platform DatePickerDialog is used. Otherwise the
        // library picker fragment is used.
        if (sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")) {

            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                    // Writing the pick into calendar makes the next opening of the picker start at
                    // that date.
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);

                    String dateFormat = "MM/dd/yyyy";
                    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, locale);
                    tv_date.setText(sdf.format(calendar.getTime()));
                    // DatePickerDialog reports a zero-based month, hence the + 1. Month index 2
                    // and day 5 give "3/5/" plus the year, while the text view shows "03/05/" plus
                    // the year.
                    date = (month + 1) + "/" + day + "/" + year;
                }

            };
            DatePickerDialog dialog = new DatePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Passing the dialog itself as the positive listener keeps its own handling, which
            // delivers the picked date to dateSetListener. The negative button only closes the
            // dialog.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "اختيار", dialog);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "الغاء", (DialogInterface.OnClickListener) null);
            dialog.show();
        } else {
            MyDatePickerDialogFragment datePickerDialogFragment = new MyDatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int day) {
                    // The month is used exactly as the library delivers it, with no + 1. The view
                    // shows year-month-day, while date is stored as month/day/year.
                    tv_date.setText(year + "-" + month + "-" + day);
                    date = month + "/" + day + "/" + year;
                }
            });
            // The picker is shown through the activity's platform FragmentManager, not the support
            // one.
            datePickerDialogFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");
        }
    }

    /**
     * The layout is disabled for the whole request, and each completion path enables it again.
     * Note that the API call takes deposit before serial, the reverse of this method's parameter
     * order.
     */
    public void setdeposit(String depositType, String billId, String sourceType, String serial, String deposit, String date) {
        Common.DisableLayout(layout);
        try {
            mDialog = Common.createProgressDialog(getContext());

            apiConnection.deposite("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), depositType, billId, sourceType, deposit, serial, date).enqueue(new Callback<DepositDTO>() {
                @Override
                public void onResponse(Call<DepositDTO> call, Response<DepositDTO> response) {
                    mDialog.dismiss();

                    try {
                        if (response.code() == 200) {
                            // On success the input fields are cleared and the server message is
                            // shown with the invoice number appended.
                            if (response.body().getCode().equals("200")) {
                                et_billId.setText("");
                                et_deposit.setText("");
                                et_postOffice.setText("");
                                et_serial.setText("");
                                tv_date.setText("");
                                dialogSuccess(response.body().getMessage() + "\n  رقم العملية : " + response.body().getInvoice_num());

                            } else {
                                dialogError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            // Unlike getBanks, this opens authentication without requesting a
                            // result, so the deposit is not retried afterwards.
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogError(response.message());
                        }
                    } catch (Exception e) {
                        Common.EnableLayout(layout);
                        dialogError(e.getMessage());
                    }
                    // This runs after the try/catch, so the layout is enabled again even when the
                    // catch block has already run.
                    Common.EnableLayout(layout);
                }

                @Override
                public void onFailure(Call<DepositDTO> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    } else {
                        dialogError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Enables the layout again when the request could not even be enqueued, because no
            // callback will run to do it.
            Common.EnableLayout(layout);
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            dialogError(e.getMessage());
        }
    }

    /**
     * Swaps the shared dialog to the success layout, sets the message and shows it. The cancel
     * button only dismisses the dialog.
     */
    public void dialogSuccess(String message) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same pattern as dialogSuccess, using the error layout.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Banks are reloaded only for result code 0 (RESULT_CANCELED) together with request 3300,
        // the code getBanks uses when it opens authentication after a 401.
        if (resultCode == 0) {
            if (requestCode == 3300) {
                getBanks();
            }
        }
    }
}
