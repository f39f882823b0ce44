/*
 * Collects a billingAccount and a mobile number, validates them, and sends one payment request for
 * the service in the Payload passed to newInstance. On success it clears the form and shows the
 * response's key/value data in a dialog. Confirming that dialog opens a second one, whose confirm
 * button prints a receipt on a printer chosen by device type. mobileNumber, billingAccount and
 * pData are shared state: pay() captures the first two, getMessage replaces pData with the
 * response pairs, and getReceiptData reads all three later. The dialogs must therefore run before
 * print.
 */
package com.mivotra.newapp.generalfacilities.etisalat_referral;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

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
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRs;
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

public class EtisalatConverting extends Fragment {

    private static final String TAG = "SingleInputFragment";
    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    @BindView(R.id.et_mobilenumber)
    EditText etMobileNumber;
    @BindView(R.id.layout)
    ScrollView layout;
    EditText etAmount;
    Dialog dialog;
    ProgressDialog mDialog;
    private DialogShowMessage dialogShowMessage;
    ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Captured from the inputs by pay() and read again for the dialog text and the receipt after
     * the inputs are cleared.
     */
    private String mobileNumber, billingAccount;
    private FeesRs feesRs;
    private HashMap<String, String> printingData;
    private InquiryRs inquiryRs;
    private List<PairData> pData = new ArrayList<>();

    public static final String ARG_PAYLOAD = "payload";

    private Payload payload;

    public EtisalatConverting() {
    }

    /**
     * Passes the Payload through the arguments Bundle so that it survives fragment recreation.
     * init reads it back with requireArguments, so a fragment built with the bare constructor
     * throws in init.
     */
    public static EtisalatConverting newInstance(Payload payload) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAYLOAD, payload);
        EtisalatConverting fragment = new EtisalatConverting();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.etisalat_converting_fragment, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // payload supplies the title text, the service code sent with each request and the service
        // name on the receipt.
        payload = requireArguments().getParcelable(ARG_PAYLOAD);
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(payload.getServiceName());
        // The API client, the preferences and the message dialog helper are set up only here, so
        // pay() works only after onCreateView has run.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(requireContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
    }

    @OnClick(R.id.btn_submit)
    public void pay() {
        billingAccount = etBillingAccount.getText().toString().trim();
        mobileNumber = etMobileNumber.getText().toString().trim();
        // Checks run in order and only the first failure is shown. Lengths count characters, not
        // digits. For example, a 14-character billingAccount with the 10-character mobile number
        // 0101234567 passes the first four checks and stops at the length-11 check. An empty
        // billingAccount with a filled mobile number skips the length-14 check and gets the
        // add_nationalNumber message.
        if (billingAccount.isEmpty() && mobileNumber.isEmpty())
            dialogShowMessage.dialogError("برجاء ادخال البيانات المطلوبه");
        else if (billingAccount.length() != 14 && !billingAccount.isEmpty())
            dialogShowMessage.dialogError("برجاء ادخال الرقم القومى مكون من 14 رقم");
        else if (billingAccount.isEmpty())
            dialogShowMessage.dialogError(getString(R.string.add_nationalNumber));
        else if (mobileNumber.isEmpty())
            dialogShowMessage.dialogError(getString(R.string.add_mobileNumber));
        else if (mobileNumber.length() != 11 && !mobileNumber.isEmpty())
            dialogShowMessage.dialogError(getString(R.string.invalidPhoneNumber));
        else {
            pay(billingAccount);
        }
    }

    private String getMessage(PayRs data) {
        // Replaces pData with the response's pairs, which getReceiptData later filters for the
        // receipt.
        pData = data.getData();
        StringBuilder snippet = new StringBuilder();
        for (PairData pair : pData) {
            // A pair with key k and value v becomes the line " k : v ". The invoice number,
            // mobileNumber and billingAccount are then appended under Arabic labels.
            snippet.append(String.format(" %s : %s ", pair.key, pair.value));
            snippet.append("\n");
        }
        snippet.append("  رقم الفاتوره : ").append(data.getInvoice_num()).append("\n");
        snippet.append("  رقم العميل : ").append(mobileNumber).append("\n");
        snippet.append("  الرقم القومي : ").append(billingAccount);
        return snippet.toString();
    }

    /**
     * First dialog: shows the response details and relabels the confirm button in Arabic. Cancel
     * only closes it, and confirm moves on to the second dialog.
     */
    private void displayPaymentDialog(PayRs data) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(getMessage(data));
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            showConfirmDialog(data);

        });
    }

    /**
     * Second dialog, with a fixed Arabic question. Only its confirm button calls print, and cancel
     * closes it with no receipt.
     */
    private void showConfirmDialog(PayRs data) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight textViewLight = dialog.findViewById(R.id.tv_message);
        textViewLight.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            print(data);

        });
    }

    public void pay(String billingAccount) {
        // The form is disabled and a progress dialog is shown while the request is in flight. Both
        // callbacks dismiss the dialog and enable the form again.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // Clearing first makes the request carry only the msisdn pair and no pairs left from an
        // earlier response.
        pData.clear();
        pData.add(new PairData("msisdn", mobileNumber));
        // billingAccount goes in the second position between two empty strings, followed by the
        // current date and the msisdn pair.
        PayRq payRq = new PayRq("", billingAccount, "", Common.getCurrentDate(), pData);
        // The bearer token is read from shared preferences under "token" at call time, and
        // payload's service code is passed as the third argument.
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, payload.getServiceCode()).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    // HTTP 200 with body code "200" is success, and other body codes show the
                    // server message. 401 opens the login screen, and other statuses show the HTTP message.
                    // A null body throws and is reported by the catch.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // The inputs are cleared here, but the dialogs and the receipt still
                            // use the values held in mobileNumber and billingAccount.
                            etBillingAccount.setText("");
                            etMobileNumber.setText("");
                            displayPaymentDialog(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        // Only starts AuthenticationActivity; no message is shown for this status.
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
                // Runs after both the handled path and the caught path, so the form is enabled
                // again whatever the outcome.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable e) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A host-lookup failure gets the localised internet_error text, and other failures
                // show their raw message. The null check keeps contains from running on a missing
                // message.
                if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else
                    dialogShowMessage.dialogError(e.getMessage());
            }
        });
    }

    private void print(PayRs data) {
        // The receipt title uses serviceNameInReceipt when it is set and falls back to
        // getServiceName. The body comes from the GeneralBody arguments and the pair list from
        // getReceiptData.
        PrintingData printingData = new PrintingData(payload.serviceNameInReceipt == null ? payload.getServiceName() : payload.serviceNameInReceipt,
                data.getAddedTime(), data.getInvoice_num(), billingAccount,
                "", data.getTotal_Amount(), data.getAddedMoney(),
                "", String.valueOf(payload.getServiceCode()), "",
                data.getTotalWithAddedMoney(), "", "GeneralBody", "GeneralBody",
                "", getReceiptData(data), false);
        // The printer path is chosen in order: a substring check on the device type first, then
        // Utility.isPax(), and PrintingMobile for all other devices.
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), printingData).printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            // This printer is initialised before print_img is called.
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            new PrintingMobile(getContext(), printingData).printProcess();
        }
    }

    private List<PairData> getReceiptData(PayRs data) {
        List<PairData> receiptData = new ArrayList<>();
        for (PairData pair : pData) {
            // Drops service-name entries, matched by the key "ServiceName" exactly or by the
            // Arabic key text as a substring, since PrintingData already receives the service name
            // for the title.
            if (!(pair.key.equals("ServiceName") || pair.key.contains("اسم الخدمة"))) {
                {
                    receiptData.add(new PairData(pair.key, pair.value));
                }
            }
        }
        // The same three lines that getMessage appends are added last, so the receipt matches the
        // dialog text.
        receiptData.add(new PairData("رقم الفاتوره", data.getInvoice_num()));
        receiptData.add(new PairData("رقم العميل", mobileNumber));
        receiptData.add(new PairData("الرقم القومي", billingAccount));
        return receiptData;
    }


}
