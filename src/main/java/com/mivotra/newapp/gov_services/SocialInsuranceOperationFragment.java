/*
 * Runs a social insurance payment in two network steps. checkData validates the national ID and
 * amount, and inquiry asks the server for fees. A 200 reply is kept in inquiryRs and shown in a
 * summary dialog, then a second yes/no dialog leads to pay. A successful payment shows the invoice
 * number and prints a receipt on the printer that matches the device. pay depends on the nid saved
 * by checkData and on inquiryRs from the last successful inquiry, so it only makes sense after
 * that step. Each request replaces mDialog with a new progress dialog and disables the layout
 * until the reply arrives.
 */
package com.mivotra.newapp.gov_services;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.mivotra.newapp.models.requests.SocialInsInquiryRq;
import com.mivotra.newapp.models.requests.SocialInsPayRq;
import com.mivotra.newapp.models.response.SocialInsInquiryRs;
import com.mivotra.newapp.models.response.SocialInsPayRs;
import com.mivotra.newapp.utilities.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialInsuranceOperationFragment extends Fragment {
    /**
     * nid is captured when fees are requested and reused by pay and print, so editing the field
     * afterwards does not change what is paid or printed.
     */
    String serviceName, serviceId, nid;
    SharedPreferencesManager sharedPreferencesManager;
    DialogShowMessage dialogShowMessage;
    ProgressDialog mDialog;
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.tv_serviceName)
    TextView tv_serviceName;
    @BindView(R.id.et_nid)
    EditText etNID;
    @BindView(R.id.et_amount)
    EditText etAmount;
    /**
     * Created once in init and reused by showConfirmDialog; the other summary dialogs are built
     * fresh each time.
     */
    private Dialog confirmDialog;
    ApiConnection apiConnection;
    /**
     * Holds the last successful inquiry reply; pay reads its Amount field.
     */
    private SocialInsInquiryRs inquiryRs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_insurance_operation, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * The argument keys are the string resources serviceName and serviceId; serviceId is later
     * passed to Integer.parseInt for each request, so it must hold a whole number.
     */
    private void init() {
        Bundle bundle = getArguments();
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
        confirmDialog = new Dialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        serviceName = bundle.getString(getResources().getString(R.string.serviceName));
        serviceId = bundle.getString(getResources().getString(R.string.serviceId));
        tv_serviceName.setText(serviceName);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);

        Common.disableEditText(etAmount);
    }

    /**
     * Bound to the btn_getFees tap. Both trimmed fields must be non-empty before the amount check
     * runs.
     */
    @OnClick(R.id.btn_getFees)
    public void checkData() {
        nid = etNID.getText().toString().trim();
        String amount = etAmount.getText().toString().trim();
        if (!nid.isEmpty() && !amount.isEmpty()) {
            // Only multiples of 10 pass: 150 gives remainder 0 and goes to inquiry, while 155
            // gives 5 and shows the error.
            if (Integer.parseInt(amount) % 10 != 0)
                dialogShowMessage.dialogError("ادخل مبلغ صحيح من مضاعفات 10");
            else
                inquiry(nid, amount);
        } else
            dialogShowMessage.dialogError(getString(R.string.data_empty));
    }

    /**
     * The layout is disabled and a progress dialog shown before the call, and both are undone in
     * every callback path. The token is read from shared preferences under the key "token" and
     * prefixed with "Bearer ".
     */
    public void inquiry(String nationalId, String amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
        SocialInsInquiryRq requestBody = new SocialInsInquiryRq(nationalId, amount, "0", Common.getCurrentDate(), 1, 1);

        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks back on the main thread, where they touch views.
        apiConnection.getSocialInsFees(token, requestBody, Integer.parseInt(serviceId)).enqueue(new Callback<SocialInsInquiryRs>() {
            @Override
            public void onResponse(Call<SocialInsInquiryRs> call, Response<SocialInsInquiryRs> response) {
                // The progress dialog is closed before any result dialog opens, so the result is
                // not hidden behind it.
                mDialog.dismiss();
                try {
                    // On HTTP 200 the reply is kept and summarised, on 401 the sign-in screen is
                    // opened, and any other status shows the HTTP reason phrase.
                    if (response.code() == 200) {
                        inquiryRs = response.body();
                        displayConfirmationDialog(inquiryRs);
                    } else if (response.code() == 401) {
                        Intent i = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(i);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(ex.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<SocialInsInquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A "Unable to resolve host" failure shows the localized internet error; any other
                // failure shows the raw throwable message.
                if (null != t.getMessage() && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * First confirmation step: shows the amount, the service fee and the total from the inquiry,
     * and relabels the confirm button before it hands over to the second dialog.
     */
    private void displayConfirmationDialog(SocialInsInquiryRs socialInsInquiryRs) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_ok = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        StringBuilder builder = new StringBuilder();
        builder.append("  المبلغ : ").append(socialInsInquiryRs.getAmount()).append("\n")
                .append("  تكلفة الخدمه : ").append(socialInsInquiryRs.getFees()).append("\n")
                .append(" المبلغ الكلى : ").append(socialInsInquiryRs.getTotalAmount());
        tv_message.setText(builder.toString());
        dialog.show();

        btn_cancel.setOnClickListener(v1 -> dialog.dismiss());

        btn_ok.setText("دفع");
        btn_ok.setOnClickListener(v -> {
            Common.preventTwoClick(btn_ok);
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Second confirmation step before payment. setContentView inflates the layout afresh on each
     * call, so the buttons and listeners found below are new ones each time.
     */
    private void showConfirmDialog() {
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_ok = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = confirmDialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();

        btn_cancel.setOnClickListener(v -> confirmDialog.dismiss());

        btn_ok.setOnClickListener(v -> {
            Common.preventTwoClick(btn_ok);
            confirmDialog.dismiss();
            pay();
        });
    }

    /**
     * Pays the Amount from the inquiry reply, not its fees or total, for the nid captured in
     * checkData.
     */
    public void pay() {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
        SocialInsPayRq payRq = new SocialInsPayRq(nid, String.valueOf(inquiryRs.Amount));

        apiConnection.paySocialInsurance(token, payRq, Integer.parseInt(serviceId)).enqueue(new Callback<SocialInsPayRs>() {
            @Override
            public void onResponse(Call<SocialInsPayRs> call, Response<SocialInsPayRs> response) {
                mDialog.dismiss();
                try {
                    // Success needs both HTTP 200 and a body code equal to the string "200"; an
                    // HTTP 200 whose body code is "400" shows the body message as an error.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // Only the input field is cleared; the nid field keeps its value, so
                            // print below can still use it.
                            etNID.setText("");
                            print(response.body());
                        } else
                            dialogShowMessage.dialogError(response.body().getMessage());
                    } else if (response.code() == 401) {
                        Intent i = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(i);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(ex.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<SocialInsPayRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (null != t.getMessage() && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * Builds the receipt from the pay reply and the saved nid, filling the unused slots with empty
     * strings. The device type is checked for "MobiWire" before the Pax check, and the mobile
     * printer handles every other device.
     */
    private void print(SocialInsPayRs rs) {
        PrintingData printingData = new PrintingData(serviceName, rs.AddedTime, rs.Invoice_num, "",
                nid, rs.Total_Amount, rs.AddedMoney, rs.ProviderTransactionID, "", "",
                rs.TotalWithAddedMoney, "", "ONE", "SOCIAL", "");

        if (Utility.getDeviceType().contains("MobiWire"))
            new PrintingMobiwire(getContext(), printingData).printOne();
        else if (Utility.isPax()) {
            // The Pax printer gets intiprintpax before print_img.
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else
            new PrintingMobile(getContext(), printingData).printProcess();
    }
}
