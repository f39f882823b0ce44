/*
 * Runs a bill-payment flow for one service described by a Payload passed in the fragment
 * arguments. The user enters a billing account and presses the inquiry button; inquiry() calls the
 * server and fills a spinner with the returned invoices, and picking one sets singleAmount.
 * Pressing the same button again while singleAmount is non-zero requests fees, shows them in a
 * dialog, asks for a final confirmation, then calls pay() and prints a receipt. The steps share
 * state through fields: inquiryRs, feesRs, billingAccount, pData and payDataObj must all be set by
 * the earlier calls before pay() and print() read them.
 */
package com.mivotra.newapp.gov_services;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.Payload;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialInsuranceOperationFragmentNewAPI
        extends Fragment {

    /**
     * Bundle key under which newInstance stores the Payload and init() reads it back.
     */
    public static final String ARG_PAYLOAD = "payload";
    private static final String TAG = "SocialInsuranceOperationFragmentNewAPI";

    @BindView(R.id.invoices_spinner)
    Spinner invoicesSpinner;
    @BindView(R.id.invoices_spinner_layout)
    RelativeLayout invoices_spinner_layout;
    @BindView(R.id.tv_invoice_package)
    TextView extraPackage;
    @BindView(R.id.tv_invoice_package_choose)
    TextView extraPackageChoose;
    @BindView(R.id.tv_billing_account)
    CustomTextViewLight tvBillingAccount;
    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    @BindView(R.id.layout)
    ScrollView layout;


    /**
     * Whole-unit amount of the invoice picked in the spinner; 0 means none is picked, which makes
     * the inquiry button run a new inquiry instead of requesting fees.
     */
    int singleAmount;
    Invoice singleInvoice;
    ApiConnection apiConnection;
    private List<Invoice> invoices;
    private Payload payload;
    EditText etAmount;
    Dialog dialog;
    ProgressDialog mDialog;
    private SharedPreferencesManager sharedPreferencesManager;
    private DialogShowMessage dialogShowMessage;
    private String billingAccount;
    /**
     * Map taken from the inquiry response in getMessage; print() reads its "totalAmount" entry, so
     * getMessage must have run first.
     */
    private HashMap<String, String> printingData;
    private ArrayList<String> spinnerArray;
    private ArrayAdapter<String> spinnerArrayAdapter;
    private InquiryRs inquiryRs;
    private FeesRs feesRs;
    /**
     * Extra pairs sent with the pay request; rebuilt on every getMessage call, starting with the
     * first invoice's sequence.
     */
    private List<PairData> payDataObj;
    /**
     * Pairs from the inquiry response, shown in the dialog text and copied into the receipt by
     * getReceiptData.
     */
    private List<PairData> pData;


    /**
     * Factory that stores the payload in the arguments, so Android can recreate the fragment with
     * the same payload.
     */
    public static SocialInsuranceOperationFragmentNewAPI newInstance(Payload payload) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAYLOAD, payload);
        SocialInsuranceOperationFragmentNewAPI fragment = new SocialInsuranceOperationFragmentNewAPI();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind the views before init(), because init() writes to
        // tvBillingAccount.
        View view = inflater.inflate(R.layout.fragment_single_input, container, false);
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    /**
     * Reads the payload back from the arguments and sets up the title bar, API client and message
     * helper. The host activity must be a MainActivity, or the casts throw; requireArguments
     * throws if no arguments were set.
     */
    private void init() {
        payload = requireArguments().getParcelable(ARG_PAYLOAD);
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(payload.getServiceName());

        tvBillingAccount.setText(payload.getFirstHint());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        dialog = new Dialog(requireContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
    }

    @OnClick(R.id.btn_inquiry)
    public void inquiry() {
        // One button serves two steps. An empty account shows an error; a chosen invoice
        // (singleAmount not 0) goes on to fees using the Brn from the last inquiry; otherwise a
        // new inquiry is sent.
        billingAccount = etBillingAccount.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (singleAmount != 0) {
            getFees(String.valueOf(singleAmount), String.valueOf(inquiryRs.Brn));
        } else {
            inquiry(billingAccount);
        }
    }


    /**
     * Sends the inquiry with the bearer token kept in shared preferences and the payload's request
     * data. The layout stays disabled until a callback re-enables it, which blocks double
     * submission.
     */
    public void inquiry(String billingAccount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), payload.reqData);
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, payload.getServiceCode()).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // HTTP 200 alone is not success; the body carries its own code, and only a
                    // body code of 200 shows the invoice spinner. A null body throws inside the
                    // try and is shown by the catch as an error.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            extraPackage.setVisibility(View.VISIBLE);
                            extraPackageChoose.setVisibility(View.VISIBLE);
                            invoices_spinner_layout.setVisibility(View.VISIBLE);
                            // Resets the spinner selection before the adapter is replaced, so the
                            // next pick fires onItemSelected again.
                            invoicesSpinner.setSelected(false);
                            invoicesSpinner.setSelection(0, true);
                            invoicesSpinner.setSelection(Integer.MIN_VALUE, true);
                            getOneByOneListInvoices();
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after the try on every path, including the catch, so the layout is never
                // left disabled after a response.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A host-resolution failure is reported with the app's internet-error text; any
                // other failure shows the raw throwable message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Shows the inquiry text in a dialog and, on confirm, asks for fees for the chosen invoice.
     * The amount field appears only for partial-payment services, and confirm does nothing while
     * singleAmount is 0.
     */
    public void displayInqResultDialog(InquiryRs rs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight tvContent = dialog.findViewById(R.id.content);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        if (payload.isPartial) {
            CustomTextViewLight tvTitle = dialog.findViewById(R.id.tv_title_changeAmount);
            etAmount = dialog.findViewById(R.id.et_amount);
            tvTitle.setVisibility(View.VISIBLE);
            etAmount.setVisibility(View.VISIBLE);
        }
        tvContent.setText(getMessage(rs, true));
        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            if (singleAmount != 0) {
                getFees(String.valueOf(singleAmount), String.valueOf(rs.Brn));
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the dialog text from an inquiry response and, as a side effect, resets printingData,
     * payDataObj and pData. With isInq false, as displayFeesDialog calls it, payDataObj keeps only
     * the sequence pair and the text lists just amount, service cost and total from feesRs. It
     * throws if the response has no invoices.
     */
    public String getMessage(InquiryRs rs, boolean isInq) {
        printingData = rs.getMapData();
        payDataObj = new ArrayList<>();
        pData = rs.getData();
        String sequence = String.valueOf(rs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));
        if (isInq) {
            // Inquiry mode also appends the invoice pairs onto pData, so they show up in the text
            // and later in the receipt.
            payDataObj.addAll(pData);
            if (rs.getListPairDataFromInvoices() != null)
                pData.addAll(rs.getListPairDataFromInvoices());
        }
        StringBuilder strBuilder = new StringBuilder();
        for (PairData data : pData) {
            // OriginalAmount pairs are never listed; the total comes from getTotalAmount()
            // instead.
            if (!data.key.equals("OriginalAmount"))
                if (isInq) {
                    strBuilder.append(String.format(" %s : %s ", data.name, data.value));
                    strBuilder.append("\n");
                }
        }
        if (isInq) {
            strBuilder.append(" المبلغ : ");
            strBuilder.append(rs.getTotalAmount());
            strBuilder.append(" جنيه");
        } else {
            strBuilder.append("  المبلغ : ");
            strBuilder.append(feesRs.getAmount());
            strBuilder.append(" جنيه");
            strBuilder.append("\n");
            strBuilder.append("  تكلفة الخدمة : ");
            strBuilder.append(feesRs.getFees());
            strBuilder.append(" جنيه");
            strBuilder.append("\n");
            strBuilder.append("  المبلغ الكلي : ");
            strBuilder.append(feesRs.getTotalAmount());
            strBuilder.append(" جنيه");
        }
        return strBuilder.toString();
    }

    /**
     * Requests fees for the chosen amount and inquiry Brn; on a body code of 200 it stores feesRs
     * and opens the fees dialog. Errors, 401 and failures are handled just as in inquiry().
     * Example: an invoice Amount of 150.75 becomes singleAmount 150 through the int cast, so "150"
     * is sent.
     */
    public void getFees(String Amount, String Brn) {

        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(Amount, Brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, payload.getServiceCode())
                .enqueue(new Callback<FeesRs>() {
                    @Override
                    public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getCode() == 200) {
                                    feesRs = response.body();
                                    displayFeesDialog(feesRs);
                                } else {
                                    dialogShowMessage.dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogShowMessage.dialogError(response.message());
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
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogShowMessage.dialogError(t.getMessage());
                        }
                    }
                });
    }

    private void displayFeesDialog(FeesRs rs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tvContent = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        // The text comes from the stored inquiryRs, not the rs parameter; this call also sets
        // payDataObj to the sequence pair that pay() later sends.
        tvContent.setText(getMessage(inquiryRs, false));
        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnConfirm.setText("دفع");
        // Closes the fees dialog and opens a second yes/no confirmation before any money is sent.
        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Final confirmation; confirm pays feesRs.Amount, so the amount paid is the one the fees call
     * returned, not the spinner value.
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
        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            pay(String.valueOf(feesRs.Amount));
        });
    }

    /**
     * Pays an amount using the Pay REST API
     *
     * @param Amount The amount to be paid
     */
    public void pay(String Amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        Log.e("TAG", "pay: " + payDataObj.toString());
        for (PairData pairData : payDataObj) {
            Log.e("TAG", "pay: " + pairData.key + "|||" + pairData.name + "|||" + pairData.value);
        }
        // Brn and billingAccount come from the last inquiry and the typed account; payDataObj must
        // have been set by getMessage, or this throws.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.Brn), billingAccount, Amount, Common.getCurrentDate(), payDataObj);
        apiConnection.pay("Bearer " + sharedPreferencesManager.
                getStringValue("token"), payRq, payload.getServiceCode()).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike inquiry and fees, the pay body code is compared as the string
                        // "200".
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() +
                                    "\nرقم العمليه" + response.body().getInvoice_num());
                            // After success the account field and the invoice spinner are cleared,
                            // so the next press starts a new inquiry rather than paying again.
                            etBillingAccount.setText("");
                            hideSpinner();
                            // Printing runs only after a successful payment, using the pay
                            // response for receipt number, time and totals.
                            print(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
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
            public void onFailure(Call<PayRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Prints the receipt using the data from PayRs
     *
     * @param payRs The PayRs in which the data are wrapped
     */
    private void print(PayRs payRs) {
        // Uses the receipt service name when the payload has one, else the service name; the total
        // comes from the inquiry map filled by getMessage.
        PrintingData printingData = new PrintingData(
                payload.serviceNameInReceipt == null ? payload.getServiceName() :
                        payload.serviceNameInReceipt, payRs.getAddedTime(),
                payRs.getInvoice_num(), billingAccount, "", this.printingData.get("totalAmount"),
                payRs.getAddedMoney(), "",
                String.valueOf(payload.getServiceCode()), "",
                payRs.getTotalWithAddedMoney(), "", "GeneralBody",
                "GeneralBody", "", getReceiptData(), false);
        // The printer is picked by device: a device type containing "MobiWire" is checked first,
        // then Pax, and any other device uses the mobile printer.
        if (Utility.getDeviceType().contains("MobiWire"))
            new PrintingMobiwire(getContext(), printingData).printGeneral();
        else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            new PrintingMobile(getContext(), printingData).printProcess();
        }
    }

    /**
     * Copies the inquiry pairs except OriginalAmount and TotalCount, then adds the billing account
     * under the national-number label and the fee lines from feesRs, so fees must have been
     * fetched.
     */
    private List<PairData> getReceiptData() {
        List<PairData> data = new ArrayList<>();
        for (PairData combined : pData) {
            if (!combined.key.equals("OriginalAmount") && !combined.key.equals("TotalCount"))
                data.add(new PairData(combined.key, combined.value, combined.name));
        }
        data.add(new PairData("CustomerName", billingAccount, getString(R.string.nationalNumber)));
        data.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        data.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        data.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
        return data;
    }


    /**
     * Fills the spinner with one multi-line label per invoice, built from that invoice's Data
     * pairs. The builder is cleared for each invoice so labels do not run together.
     */
    private void getOneByOneListInvoices() {
        invoices = inquiryRs.getInvoices();
        Log.e(TAG, "getOneByOneListInvoices: " + invoices.size() + invoices.toString());
        spinnerArray = null;
        spinnerArray = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < invoices.size(); i++) {
            builder.setLength(0);
            for (PairData data : invoices.get(i).Data) {
                builder.append(String.format(" %s : %s ", data.name, data.value));
                builder.append("\n");
            }
            spinnerArray.add(builder.toString());
        }
        spinnerArrayAdapter = new ArrayAdapter<>(
                getContext(), android.R.layout.simple_spinner_item, spinnerArray);

        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        invoicesSpinner.setAdapter(spinnerArrayAdapter);
        invoicesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The invoice is found by matching the selected label text; if two invoices render
                // the same text, getPosition returns the first, so the earlier invoice is chosen.
                singleInvoice = invoices.get(spinnerArrayAdapter.getPosition(invoicesSpinner.getSelectedItem().toString()));
                // Casting to int drops any fraction, so 99.5 becomes 99, and an invoice below 1
                // gives 0, which the button treats as no choice.
                singleAmount = (int) singleInvoice.Amount;
                Log.e(TAG, "hena");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Hides the invoice views and sets singleAmount to 0, so the inquiry button goes back to
     * sending a new inquiry.
     */
    public void hideSpinner() {
        extraPackage.setVisibility(View.GONE);
        extraPackageChoose.setVisibility(View.GONE);
        invoices_spinner_layout.setVisibility(View.GONE);
        spinnerArray = null;
        singleAmount = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen drops the invoice choice, so a new inquiry is needed on return; any
        // open progress dialog is closed.
        hideSpinner();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog that is still showing, since a callback may not have dismissed
        // it yet.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
