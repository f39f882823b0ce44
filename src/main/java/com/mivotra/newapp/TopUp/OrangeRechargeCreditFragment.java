/*
 * Runs a three-step bundle-renewal payment for a mobile number: inquiry, fee lookup, then payment.
 * Each step is a Retrofit call sent with the saved bearer token and serviceId. The submit button
 * checks the number and starts the inquiry. A successful inquiry opens an amount dialog whose
 * confirm asks for fees; the fee dialog's confirm opens a final yes/no dialog, and that confirm
 * pays and prints a receipt. Responses are kept in fields (inquiryRs, feesRs, Sequence, pData,
 * printingData), so each later step reads what an earlier one stored, and the steps must run in
 * that order.
 */
package com.mivotra.newapp.TopUp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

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
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.utilities.Utility;
import com.mivotra.newapp.utils.ServicesCodes;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrangeRechargeCreditFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the service title.
     */
    private static final String EXTRA_TITLE = "service_title";
    /**
     * Log tag used when the pay response body is logged.
     */
    private static final String TAG = "OrangeRechargeCreditFragment";

    @BindView(R.id.spinner_topup)
    Spinner spinner;

    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;

    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * Adapter behind the single-choice spinner; several cancel and result paths call
     * notifyDataSetChanged on it to redraw the spinner.
     */
    ArrayAdapter<String> spinnerArrayAdapter;

    String[] spinnerItems;

    ProgressDialog mDialog;
    ApiConnection apiConnection;
    Dialog dialog;
    int serviceId;
    private SharedPreferencesManager sharedPreferencesManager;
    private DialogShowMessage dialogShowMessage;
    private String billingAccount;
    private InquiryRs inquiryRs;
    /**
     * Sequence of the first invoice from the last inquiry, sent by pay as the "Sequence"
     * additional field; it stays 0 until an inquiry dialog has been built.
     */
    int Sequence = 0;
    private FeesRs feesRs;
    /**
     * Key/value map from the inquiry response, filled by getMessage; print reads its "totalAmount"
     * entry for the receipt.
     */
    private HashMap<String, String> printingData;
    /**
     * Pairs from the inquiry response, filled by getMessage; they head both dialog texts and the
     * receipt lines built by getReceiptData.
     */
    private List<PairData> pData;


    public OrangeRechargeCreditFragment() {
        // The spinner offers one fixed option, so index 0 is the only selection.
        spinnerItems = new String[]{"تجديد باقات فري ماكس"};
    }

    /**
     * Factory that puts the service title in the argument bundle under EXTRA_TITLE.
     */
    public static OrangeRechargeCreditFragment newInstance(String serviceTitle) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, serviceTitle);
        OrangeRechargeCreditFragment fragment = new OrangeRechargeCreditFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.orange_reacharge_credit_fragment, container, false);

        ButterKnife.bind(this, root);

        // serviceId is read from the argument bundle and sent as a parameter on the inquiry, fees
        // and pay calls; Bundle.getInt gives 0 when the key is absent.
        serviceId = getArguments().getInt("serviceId");

        // init must run before any click can arrive, because every request and error path uses
        // apiConnection and dialogShowMessage created there.
        init();
        initUI();

        return root;
    }

    private void init() {

        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
    }

    /**
     * The host activity is cast to MainActivity to hide its logo and set the title bar, so hosting
     * this fragment in any other activity throws ClassCastException here.
     */
    private void initUI() {
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText("تجديد باقات");


        // Wrapping Arrays.asList in a new ArrayList gives the adapter its own resizable copy of
        // spinnerItems.
        List<String> categories = new ArrayList<>(Arrays.asList(spinnerItems));
        spinnerArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, categories);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);

        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setSelection(0);

    }

    /**
     * Submit handler: trims the entered number and accepts it only if it is exactly 11 characters
     * and starts with 010, 011, 012 or 015. For example "01012345678" passes, "0101234567" (10
     * characters) fails on length, and "01312345678" fails on prefix. The characters are not
     * checked to be digits.
     */
    @OnClick(R.id.btn_submit)
    public void inquiry() {
        billingAccount = etBillingAccount.getText().toString().trim();

        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (billingAccount.length() != 11 || !(billingAccount.startsWith("010") || billingAccount.startsWith("011") || billingAccount.startsWith("012") || billingAccount.startsWith("015"))) {
            dialogShowMessage.dialogError(getString(R.string.invalidPhoneNumber));
        } else {
            inquiry(billingAccount);
        }
    }


    /**
     * Sends the inquiry for msisdn with the current date. HTTP 200 with body code 200 stores the
     * response and opens the amount dialog. Any other body code shows the server message, HTTP 401
     * opens AuthenticationActivity, and any other status shows the HTTP reason text.
     */
    public void inquiry(String msisdn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        InquiryRq inquiryRq = new InquiryRq(msisdn, Common.getCurrentDate());
        // The token is read from shared preferences on every call, so a newly saved token is used
        // by the next request.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(@NotNull Call<InquiryRs> call, @NotNull Response<InquiryRs> response) {
                mDialog.dismiss();
                // Any exception while reading the body or building the dialog is caught and shown
                // as an error rather than escaping the callback; a null body is one such case.
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(inquiryRs);

                        } else {
                            spinnerArrayAdapter.notifyDataSetChanged();
                            dialogShowMessage.dialogError(response.body().getMessage());

                        }
                    } else if (response.code() == 401) {
                        // Opening the login screen does not finish this fragment, which stays in
                        // place behind it.
                        Intent i = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(i);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // The layout is re-enabled on every onResponse path, including after the catch
                // block, which has already done so once.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(@NotNull Call<InquiryRs> call, @NotNull Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();

                // A host-resolution failure maps to the internet_error string. Any other failure
                // shows the throwable's own message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }


        });
    }


    /**
     * Requests the fee breakdown for amount and brn. On success the feesRs field is set before
     * displayFeesDialog runs, which matters because getMessage reads the field. The 401 and error
     * handling matches inquiry.
     */
    public void getFees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(amount, brn);

        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(@NotNull Call<FeesRs> call, @NotNull Response<FeesRs> response) {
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
                        Intent i = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(i);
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
            public void onFailure(@NotNull Call<FeesRs> call, @NotNull Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();

                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * Text comes from getMessage with inq false, which reads the feesRs field, not this parameter.
     * Both are the same object here, because getFees assigns the field just before the call.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog confirmationDialog = new Dialog(requireContext());
        confirmationDialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tvMessage = confirmationDialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = confirmationDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = confirmationDialog.findViewById(R.id.btn_cancel);

        String message = getMessage(inquiryRs, false);

        tvMessage.setText(message);

        confirmationDialog.show();

        btnCancel.setOnClickListener(v -> {
            if (spinnerArrayAdapter != null)
                spinnerArrayAdapter.notifyDataSetChanged();
            confirmationDialog.dismiss();
        });

        btnConfirm.setText("دفع");
        // Confirm does not pay directly. It closes this dialog and opens showConfirmDialog, whose
        // own confirm calls pay.
        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            confirmationDialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Shows the inquiry details with the amount due and records the first invoice's sequence for
     * pay. If the invoice list is empty, get(0) throws before the dialog is shown; since this runs
     * from onResponse's try block, that error is caught and shown.
     */
    public void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog inqDialog = new Dialog(requireContext());
        inqDialog.setContentView(R.layout.manual_amount_dialog);

        CustomTextViewLight tvContent = inqDialog.findViewById(R.id.content);
        CustomButtonBold btnConfirm = inqDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = inqDialog.findViewById(R.id.btn_cancel);

        String content = getMessage(inquiryRs, true);

        tvContent.setText(content);

        Sequence = inquiryRs.getInvoices().get(0).getSequence();
        inqDialog.show();

        btnCancel.setOnClickListener(v -> {
            inqDialog.dismiss();
            spinnerArrayAdapter.notifyDataSetChanged();
        });

        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            // Fees are asked for the inquiry's TotalAmount, with its Brn.
            getFees(String.valueOf(inquiryRs.TotalAmount), String.valueOf(inquiryRs.Brn));
            inqDialog.dismiss();
        });
    }

    /**
     * Builds dialog text as one line per inquiry pair, followed by either the phone number and
     * inquiry total (inq true) or amount, fees and total from feesRs (inq false). It also
     * overwrites the printingData and pData fields that print and getReceiptData read later. With
     * inq false, feesRs must already be set, or a NullPointerException follows.
     */
    private String getMessage(InquiryRs inquiryRs, boolean inq) {
        printingData = inquiryRs.getMapData();
        pData = inquiryRs.getData();

        StringBuilder bodyData = new StringBuilder();
        for (PairData data : pData) {
            // A pair with key "A" and value "5" appends " A : 5 " and then a newline.
            bodyData.append(String.format(" %s : %s ", data.key, data.value));
            bodyData.append("\n");
        }
        if (inq) {
            bodyData.append("  رقم الهاتف : ");
            bodyData.append(billingAccount);
            bodyData.append(" جنيه");
            bodyData.append("\n");
            bodyData.append(getString(R.string.renew_bucket_message_free_max));
            bodyData.append(inquiryRs.getTotalAmount());
            bodyData.append("جنيه");
        } else {
            bodyData.append("  المبلغ : ");
            bodyData.append(feesRs.getAmount());
            bodyData.append(" جنيه");
            bodyData.append("\n");
            bodyData.append("  تكلفة الخدمة : ");
            bodyData.append(feesRs.getFees());
            bodyData.append(" جنيه");
            bodyData.append("\n");
            bodyData.append("  المبلغ الكلي : ");
            bodyData.append(feesRs.getTotalAmount());
            bodyData.append(" جنيه");

        }
        return bodyData.toString();
    }

    /**
     * Final yes/no step before payment. Confirm pays feesRs.Amount, the base amount without fees;
     * cancel only refreshes the spinner and closes the dialog.
     */
    private void showConfirmDialog() {
        Dialog confirmationDialog = new Dialog(requireContext());
        confirmationDialog.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btnConfirm = confirmationDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = confirmationDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tvMessage = confirmationDialog.findViewById(R.id.tv_message);
        tvMessage.setText("هل تؤكد تنفيذ العملية؟");

        confirmationDialog.show();

        btnCancel.setOnClickListener(v -> {
            if (spinnerArrayAdapter != null)
                spinnerArrayAdapter.notifyDataSetChanged();
            confirmationDialog.dismiss();
        });

        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            confirmationDialog.dismiss();
            pay(String.valueOf(feesRs.Amount));
        });
    }

    /**
     * Sends the payment with the inquiry's Brn, the stored number, amount and date, plus Sequence
     * and MobileNumber as extra pairs. Here the body code is compared as the string "200", while
     * inquiry and getFees compare integers. Success shows the invoice number, clears the input and
     * prints.
     */
    public void pay(String amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        List<PairData> additionalFields = new ArrayList<>();

        additionalFields.add(new PairData("Sequence", String.valueOf(Sequence)));
        additionalFields.add(new PairData("MobileNumber", billingAccount));

        // inquiryRs and feesRs must both be set by then, which the dialog chain ensures; calling
        // pay before those steps would throw on the null fields.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.Brn), billingAccount, amount, Common.getCurrentDate(), additionalFields);

        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {

                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoice_num());
                            // Clearing the field does not clear billingAccount, so print still
                            // receives the number that was paid for.
                            etBillingAccount.setText("");
                            Log.e(TAG, response.body().toString());
                            print(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent i = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(i);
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
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });


    }

    private void print(PayRs payRs) {
        // this.printingData is the inquiry map field; inside this method a local variable of the
        // same name shadows it. The receipt uses feesRs.getAmount in its message line and
        // getReceiptData for the detail rows.
        PrintingData printingData = new PrintingData(
                "تجديد باقات اورنج",
                payRs.getAddedTime(),
                payRs.getInvoice_num(),
                billingAccount, "",
                this.printingData.get("totalAmount"),
                payRs.getAddedMoney(),
                getString(R.string.renew_bucket_receipt_message_free_max) + " " + feesRs.getAmount() + "جنيه",
                String.valueOf(ServicesCodes.TELECOMUNICATION.ORANGE_BUCKET_CONTROL), "",
                payRs.getTotalWithAddedMoney(),
                "", "GeneralBody", "ORANGE_BUCKET_CONTROL", "",
                getReceiptData(payRs),
                false, payRs.getProviderTransactionID());

        // The printer class is chosen in order: a device type containing the checked text, then
        // Utility.isPax, otherwise PrintingMobile. Each branch uses that class's own print call
        // sequence.
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printing = new PrintingMobiwire(getContext(), printingData);
            printing.printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printing = new PrintingPax(getContext(), printingData);
            printing.intiprintpax();
            printing.print_img();
        } else {
            PrintingMobile printing = new PrintingMobile(getContext(), printingData);
            printing.printProcess();
        }
        if (spinnerArrayAdapter != null)
            spinnerArrayAdapter.notifyDataSetChanged();
    }

    /**
     * Receipt rows are copies of the inquiry pairs, followed by the phone number and then fees and
     * total from feesRs, each with the currency suffix.
     */
    private List<PairData> getReceiptData(PayRs payRes) {
        List<PairData> data = new ArrayList<>();

        for (PairData pd : pData) {
            data.add(new PairData(pd.key, pd.value));
        }
        data.add(new PairData("رقم الهاتف", billingAccount));
        data.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه"));
        data.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه"));

        return data;
    }
}
