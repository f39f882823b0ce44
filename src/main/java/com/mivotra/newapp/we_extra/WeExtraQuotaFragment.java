/*
 * Runs a three-request purchase flow for an extra data quota on one phone number. Submitting the
 * number sends an inquiry. Its invoices fill a spinner, and the number entry row is swapped for
 * the package section; picking an entry stores that invoice's amount and sequence. The pay button
 * requests fees and shows them in a dialog. Its confirm opens a yes/no dialog, and that dialog
 * sends the payment. On success a dialog either prints a receipt for the detected device type or
 * just resets the form.
 */
package com.mivotra.newapp.we_extra;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.BaseConnectionApiForServices;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.ServiceFactory;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingMobile;
import com.mivotra.newapp.generalClasses.PrintingMobiwire;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.Invoice;
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.utilities.Utility;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields fill in flow order: inquiryRs on inquiry, amount and sequence on spinner selection, quota
 * and feesRs on pay, and pData in getMessage. Later steps read what earlier ones left.
 */
public class WeExtraQuotaFragment extends BaseConnectionApiForServices {
    ServiceFactory serviceFactory;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Set by getQuota from the selected spinner entry and printed by getReceiptData; stays empty
     * until the pay button is pressed.
     */
    String quota = "";
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.linear_flex)
    LinearLayout linear_flex;
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.lin_phone_number)
    LinearLayout lin_phone_number;
    @BindView(R.id.spinner_bills_main)
    Spinner spinner_bills_main;
    List<PairData> dataList = new ArrayList<>();
    /**
     * Sequence of the invoice picked in the spinner, sent as the Sequence pair in pay; it stays 0
     * until onItemSelected runs.
     */
    int sequence = 0;
    private String status = "", title = "";
    private ApiConnection apiConnection;
    private ProgressDialog mDialog;
    /**
     * One Dialog shared by dialogError and showOptionalDialog, each resetting its content view, so
     * showing one replaces the other's layout. Its context also supplies the internet-error string
     * in every onFailure handler.
     */
    private Dialog dialog;
    private SharedPreferencesManager sharedPreferencesManager;
    private int serviceId;
    /**
     * Phone number captured on submit and reused by the payment request, the summary label and the
     * receipt.
     */
    private String billing_account = "";
    private DialogShowMessage dialogShowMessage;
    private HashMap<String, String> printingData;
    private InquiryRs inquiryRs;
    private FeesRs feesRs;
    /**
     * Boxed amount of the selected invoice. While still null, String.valueOf in initPay yields the
     * text "null".
     */
    private Double amount;
    private ArrayList<Invoice> inquiryRsArrayList = new ArrayList<>();
    private ArrayList<String> spinnerArray;
    @BindView(R.id.btn_submit)
    CustomButtonBold btn_submit;
    private ArrayAdapter<String> spinnerArrayAdapter;
    /**
     * Pairs from the last inquiry's data, assigned in getMessage and read by getReceiptData.
     */
    private List<PairData> pData;
    private List<PairData> payDataObj;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_flex_operation, container, false);
        // Binding must come before initViews and any click handler, because every @BindView field
        // is null until it runs.
        ButterKnife.bind(this, view);
        initViews();
        getData();
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.we_extra_quote));
        return view;
    }

    private void initViews() {
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // The service code is fixed here. Inquiry, fees and pay all send it, and pay and print
        // branch on it.
        serviceId = ServicesCodes.WE_EXTRA_QUOTA;
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());


    }

    /**
     * Copies title and status from the arguments; with no arguments both keep their empty-string
     * defaults.
     */
    private void getData() {
        if (getArguments() != null) {
            title = getArguments().getString("title");
            status = getArguments().getString("status");
            title = getArguments().getString("title");
        }
    }

    @OnClick(R.id.btn_submit)
    public void initSubmit() {
        billing_account = et_phone.getText().toString();
        // A blank number is stopped here, so the inquiry never runs with empty text; no other
        // format check is made.
        if (TextUtils.isEmpty(billing_account)) {
            dialogError(getResources().getString(R.string.data_empty));
        } else {
            inquiryBill(billing_account, serviceId);
        }

    }

    /**
     * Called only after a successful inquiry: hides the entry row and shows the packages with the
     * number as a label.
     */
    private void displayPackages() {
        linear_flex.setVisibility(View.VISIBLE);
        lin_phone_number.setVisibility(View.GONE);
        tv_phone_number.setText(billing_account);
    }

    /**
     * Returns to the entry row after payment. The input field is cleared, but billing_account
     * keeps the old number until the next submit.
     */
    private void hidePackages() {
        et_phone.setText("");
        linear_flex.setVisibility(View.GONE);
        lin_phone_number.setVisibility(View.VISIBLE);
        tv_phone_number.setText(billing_account);
    }

    public void inquiryBill(String billingAccount, int serviceId) {
        // The layout stays disabled while the request is in flight and is re-enabled on every
        // outcome in both callbacks.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> data = new ArrayList<>();
        // The inquiry carries no extra pairs, only the number and the current date.
        InquiryRq rq = new InquiryRq(billingAccount, Common.getCurrentDate(), data);
        Call<InquiryRs> call = apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), rq, serviceId);
        call.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // Two levels are checked: first the HTTP code, then the code inside the body.
                    // Only when both are 200 are the spinner and package section shown. A 401
                    // opens AuthenticationActivity without an error dialog.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            fillSpinner(response.body());
                            displayPackages();
                        } else {
                            dialogError(response.body().getMessage());

                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(e.getMessage());
                }
                // This also runs after the catch, so the layout is enabled again even when the
                // catch has already done it.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A DNS failure shows the localized internet-error string; any other failure shows
                // the throwable's own message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Rebuilds the spinner from the inquiry. An invoice without the matching key still gets an
     * amount-only entry through the found flag, and only its first matching pair is used, so every
     * invoice adds exactly one line.
     * onItemSelected relies on spinner position matching invoice index. Example: value "A" with
     * amount 50.0 shows "A\n50.0 جنيه". Without the key it shows "50.0 جنيه".
     */
    private void fillSpinner(InquiryRs body) {
        inquiryRs = body;
        inquiryRsArrayList.clear();
        inquiryRsArrayList.addAll(body.getInvoices());
        spinnerArray = new ArrayList<>();
        for (int x = 0; x < inquiryRsArrayList.size(); x++) {
            boolean found = false;
            for (PairData item : inquiryRsArrayList.get(x).getData()) {
                if (item.key.equalsIgnoreCase("نوع الباقة")) {
                    spinnerArray.add(item.value + "\n" + inquiryRsArrayList.get(x).getAmount() + " جنيه");
                    found = true;
                    break;
                }
            }
            if (!found) {
                spinnerArray.add(inquiryRsArrayList.get(x).getAmount() + " جنيه");
            }
        }
        // The closed spinner uses the platform item layout and the open list uses
        // item_spinner_voucher, so two-line entries show in the dropdown rows.
        spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spinner_bills_main.setAdapter(spinnerArrayAdapter);
        spinner_bills_main.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                amount = inquiryRsArrayList.get(position).getAmount();
                sequence = inquiryRsArrayList.get(position).getSequence();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    /**
     * Keeps the text before the first newline of the selected entry. Example: "A\n50.0 جنيه" gives
     * "A", while an entry built without the key gives its whole text, "50.0 جنيه". It needs a
     * selected item, since a null getSelectedItem would throw on toString.
     */
    private void getQuota() {
        String quotes = spinner_bills_main.getSelectedItem().toString();
        String[] array = quotes.split("\\n");
        quota = array[0];
    }

    @OnClick(R.id.btn_pay)
    public void initPay() {
        Common.showLog("amount --> " + amount);
        getQuota();
        // Stops the fee request when no inquiry has succeeded yet; getQuota has already run by
        // this point.
        if (inquiryRs == null) return;
        // Fees are asked for the selected invoice's amount against the inquiry's brn, both sent as
        // strings.
        fees(String.valueOf(amount), String.valueOf(inquiryRs.getBrn()));
    }

    public void fees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // Fee request body: the amount and brn strings; the service code travels as a separate
        // argument.
        FeesRq rq = new FeesRq(amount, brn);
        Call<FeesRs> call = apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), rq, serviceId);
        call.enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    // The status handling matches inquiryBill. Only a body code of 200 stores
                    // feesRs, which getMessage, showConfirmDialog and getReceiptData all read
                    // later.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            feesRs = response.body();
                            displayFeesDialog(feesRs);
                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();

                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Builds a fresh Dialog rather than the shared one, so an error dialog cannot overwrite it.
     * Its text comes from getMessage with show false: the inquiry pairs followed by the fee
     * breakdown.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        Log.e("TAG", "displayFeesDialog: " + feesRs.getAmount());
        tvMessage.setText(getMessage(inquiryRs, false));

        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnConfirm.setText("دفع");
        // Confirm only opens a second confirmation; no payment is sent from this dialog.
        btnConfirm.setOnClickListener(view -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            showConfirmDialog();
        });
    }


    /**
     * Builds the summary text and, as side effects, sets printingData, pData and payDataObj.
     * payDataObj starts with a Sequence pair taken from the first invoice; with show true it also
     * gets the inquiry pairs, and pData gains the invoice pairs. Each pair adds one " name : value
     * " line. Then show true appends the inquiry total, and show false appends the amount, fees
     * and total from feesRs, so feesRs must be set first.
     */
    @Override
    public String getMessage(InquiryRs inquiryRs, boolean show) {
        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();
        String seq = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        PairData sequence = new PairData("Sequence", seq);
        payDataObj.add(sequence);
        if (show) {
            payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }

        StringBuilder builder = new StringBuilder();

        for (PairData item : pData) {
            builder.append(String.format(" %s : %s ", item.name, item.value));
            builder.append("\n");
        }
        if (show) {
            builder.append(" المبلغ : ");
            builder.append(inquiryRs.getTotalAmount());
            builder.append(" جنيه");
        } else {
            builder.append("  المبلغ : ");
            builder.append(feesRs.getAmount());
            builder.append(" جنيه");
            builder.append("\n");
            builder.append("  تكلفة الخدمة : ");
            builder.append(feesRs.getFees());
            builder.append(" جنيه");
            builder.append("\n");
            builder.append("  المبلغ الكلي : ");
            builder.append(feesRs.getTotalAmount());
            builder.append(" جنيه");
        }

        return builder.toString();
    }

    /**
     * This is the last step before payment. It uses its own Dialog, and confirm pays with the
     * Amount field of the fees response, not the amount field.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        tvMessage.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnConfirm.setOnClickListener(view -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            pay(String.valueOf(feesRs.Amount), serviceId);
        });
    }

    public void pay(String amount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // dataList is a reused field, so it is emptied first; otherwise a Sequence pair from an
        // earlier payment would be sent again.
        dataList.clear();
        if (serviceId == ServicesCodes.WE_EXTRA_QUOTA) {
            // The only caller passes the field fixed in initViews, so this pair is sent on every
            // payment, holding the spinner-selected sequence.
            dataList.add(new PairData("Sequence", String.valueOf(sequence)));
        }
        serviceFactory = new ServiceFactory(getContext(), serviceId);
        // Payment request: the inquiry brn, the phone number, the fee amount, the current date and
        // the Sequence pair.
        PayRq request = new PayRq(String.valueOf(inquiryRs.getBrn()), billing_account, amount, Common.getCurrentDate(), dataList);
        Call<PayRs> call = apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), request, serviceId);
        call.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike the inquiry and fees replies, this body code is compared as the
                        // string "200".
                        if (response.body().getCode().equals("200")) {
                            showOptionalDialog(response.body());
                        } else
                            dialogError(response.body().getMessage());
                        // Runs after any HTTP 200 reply, whether the body reports success or not.
                        dataList.clear();
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(e.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });

    }

    /**
     * Reuses the shared dialog with the success layout, showing the server message and the invoice
     * number. Cancel only resets the form; print dismisses the dialog and passes the result to
     * print, which resets it too.
     */
    private void showOptionalDialog(PayRs payRs) {
        dialog.setContentView(R.layout.dialog_success_message_print);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btnPrint = dialog.findViewById(R.id.btn_print);
        tvMessage.setText(payRs.getMessage() + "\n" + "رقم العمليه: " + payRs.getInvoice_num());
        dialog.show();

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            hidePackages();
        });

        btnPrint.setOnClickListener(view -> {
            Common.preventTwoClick(btnPrint);
            dialog.dismiss();
            print(payRs);
        });
    }

    public void print(PayRs payRs) {
        String servName = "";
        if (serviceId == ServicesCodes.WE_EXTRA_QUOTA)
            servName = getString(R.string.we_extra_quote);
        Log.d("FlexFragment", "servName --> " + servName);
        // This local pData shadows the field; getReceiptData still reads the field that getMessage
        // set.
        PrintingData pData = new PrintingData(servName, payRs.getAddedTime(), payRs.getInvoice_num()
                , billing_account, "", "", payRs.getAddedMoney(), ""
                , String.valueOf(serviceId), "", payRs.getTotalWithAddedMoney(), "", "GeneralBody", "Petro", ""
                , getReceiptData(), false, payRs.ProviderTransactionID);
        Log.e("TAG", "print: " + getReceiptData());
        // The printer is chosen by device: a MobiWire device-type string first, then Pax,
        // otherwise the mobile printer. All three receive the same PrintingData.
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), pData).printGeneral();
        } else {
            if (Utility.isPax()) {
                PrintingPax print = new PrintingPax(getContext(), pData);
                print.intiprintpax();
                print.print_img();
            } else {
                new PrintingMobile(getContext(), pData).printProcess();
            }
        }
        // The form reset follows the print call on every printer path.
        hidePackages();

    }

    /**
     * Copies the inquiry pairs, skipping the keys OriginalAmount and TotalCount, then appends the
     * phone number, quota and the three fee values with the currency suffix. It relies on
     * getMessage and the fees call having run, which a successful payment implies. Example: pairs
     * [OriginalAmount, X] keep only X, and with the five appended rows the list holds six.
     */
    private List<PairData> getReceiptData() {
        List<PairData> dataList = new ArrayList<>();
        for (PairData item : pData) {
            Log.d("we", "print PairData itemKey ---> " + item.key);
            if (item.key.equals("OriginalAmount") || item.key.equals("TotalCount")) {
                continue;
            }
            dataList.add(new PairData(item.key, item.value, item.name));
        }
        dataList.add(new PairData("رقم الهاتف", billing_account, "رقم الهاتف"));
        dataList.add(new PairData("السعة ", quota, "السعة "));
        dataList.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        dataList.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        dataList.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
        // Only logs each row's value, key and name; the list is returned unchanged.
        for (int i = 0; i < dataList.size(); i++) {
            Log.e("we", "print getReceiptData ---> " + dataList.get(i).value);
            Log.e("we", "print getReceiptData ---> " + dataList.get(i).key);
            Log.e("we", "print getReceiptData ---> " + dataList.get(i).name);


        }
        return dataList;
    }


    /**
     * Shows any message in the shared dialog using the error layout. Calling it while the success
     * dialog is open replaces that dialog's content.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        dialog.show();
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

}
