/*
 * Collects a payment number, sends it to the gov-service inquiry endpoint, shows the returned
 * name, program and amount lines for approval, and after a second confirmation sends the payment
 * request and prints a receipt. Control runs inquiry() → gov_servicesConnection() → first dialog →
 * showConfirmDialog() → getGovServicePayment() → print(), and each step is started only by a
 * button in the step before it. The inquiry callback stores govServiceByIdInquiryResponse and
 * accountData. The payment request reads its ids from the first, and getReceiptData reads the
 * second, so a payment depends on a successful inquiry having run first. Both network calls
 * disable the scroll layout and show a progress dialog until their callback runs.
 */
package com.mivotra.newapp.Expenses;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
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
import com.mivotra.newapp.Modules.GovServiceByIdInquiryResponse;
import com.mivotra.newapp.Modules.GovServiceByIdPaymentResponse;
import com.mivotra.newapp.Modules.GovServiceInquiryDto;
import com.mivotra.newapp.Modules.GovServicesPaymntDto;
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
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads serviceName and serviceId from its arguments; serviceId goes into both requests, and
 * serviceName titles the bar and the receipt.
 */
public class NewEducationService extends Fragment {

    @BindView(R.id.et_paymentNumber)
    EditText et_PaymentNumber;
    @BindView(R.id.layout)
    ScrollView layout;
    DialogShowMessage dialogShowMessage;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    ProgressDialog mDialog;
    String serviceName;
    String serviceId;

    /**
     * Set only when the inquiry's HTTP status and body code are both 200; getGovServicePayment
     * takes the billing account, bill number, record id, ref info and inquiry request id from it.
     */
    GovServiceByIdInquiryResponse govServiceByIdInquiryResponse;
    /**
     * Created once per view and reused for every second confirmation; showConfirmDialog resets its
     * content each time before showing it.
     */
    private Dialog confirmDialog;
    /**
     * Name and program text from the last inquiry, without the amount lines. getReceiptData later
     * splits each line on its first ':' into a receipt row.
     */
    String accountData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_edu_service, container, false);
        ButterKnife.bind(this, view);
        // The bundle is used without a null check, so the fragment must be created with arguments
        // carrying serviceName and serviceId.
        Bundle Args = getArguments();
        serviceName = Args.getString("serviceName");
        serviceId = Args.getString("serviceId");

        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        dialogShowMessage = new DialogShowMessage(getContext());
        confirmDialog = new Dialog(getContext());

        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);

        return view;
    }

    @OnClick(R.id.btn_submit)
    public void inquiry() {
        // The input is trimmed, so input made only of spaces counts as empty and shows the
        // data_empty error without sending any request.
        String paymentNumber = et_PaymentNumber.getText().toString().trim();
        if (paymentNumber.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            gov_servicesConnection(paymentNumber);
        }
    }

    public void gov_servicesConnection(String paymentNumber) {
        // The layout stays disabled while the request runs; every callback path below re-enables
        // it.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // The token goes in a Bearer header; the body carries the channel id, serviceId, the
        // payment number, a fixed "0" and the device serial.
        Call<GovServiceByIdInquiryResponse> callBack = apiConnection.getGovServiceInquiry("Bearer " + sharedPreferencesManager.getStringValue("token"),
                new GovServiceInquiryDto(sharedPreferencesManager.getStringValue("channel_id"), serviceId, paymentNumber
                        , "0", Build.SERIAL));
        callBack.enqueue(new Callback<GovServiceByIdInquiryResponse>() {
            @Override
            public void onResponse(Call<GovServiceByIdInquiryResponse> call, Response<GovServiceByIdInquiryResponse> response) {
                // The progress dialog is dismissed first, so any result or error dialog appears
                // over a clear screen.
                mDialog.dismiss();
                try {
                    // There are two checks: HTTP status 200, then the body code string "200". A
                    // 200 with another body code shows the body's message, and a 401 opens
                    // AuthenticationActivity. Other HTTP codes show nothing here; they only
                    // re-enable the layout at the end.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            govServiceByIdInquiryResponse = response.body();
                            Dialog dialog = new Dialog(getContext());
                            dialog.setContentView(R.layout.dialog_confirm_message);
                            CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_confirm, btn_cancel;
                            btn_confirm = dialog.findViewById(R.id.btn_confirm);
                            btn_cancel = dialog.findViewById(R.id.btn_cancel);
                            // Program parts are added between the name line and the amount lines
                            // only when the program name is non-null and not blank. In every
                            // branch, accountData gets the same text minus the amount lines.
                            if (response.body().getProgramName() != null) {
                                if (!response.body().getProgramName().trim().isEmpty()) {
                                    StringBuilder firstPart = new StringBuilder();
                                    String programName = response.body().getProgramName();
                                    // Example: "A-B-C" gives the parts A, B and C, which are
                                    // appended as "A\nB\nC" with no newline after the last part.
                                    // If the last part is skipped, the kept part before it keeps
                                    // its trailing newline.
                                    String[] dataArray = programName.split("-");
                                    for (int i = 0; i < dataArray.length; i++) {
                                        // Skip the student-name part when the account name is already shown
                                        if (response.body().getAccountName().isEmpty() || !dataArray[i].contains("إسم الطالب")) {
                                            if (i == dataArray.length - 1) {
                                                firstPart.append(dataArray[i]);
                                            } else {
                                                firstPart.append(dataArray[i] + "\n");
                                            }
                                        }
                                    }
                                    // Stores the name line and the kept program parts for the
                                    // receipt; getReceiptData turns each line into one row.
                                    accountData = (" اسم الطالب : " + response.body().getAccountName() + "\n")
                                            .concat(firstPart.toString());
                                    tv_message.setText(" اسم الطالب : " + response.body().getAccountName() + "\n"
                                            + firstPart
                                            + "  المبلغ : " + response.body().getDefault_Amount()
                                            + "\n  تكلفة الخدمه : " + response.body().getAddedMoney()
                                            + "\n المبلغ الكلى : " + response.body().getTotalWithAddedMoney()
                                    );
                                } else {
                                    accountData = " اسم الطالب : " + response.body().getAccountName();
                                    tv_message.setText(" اسم الطالب : " + response.body().getAccountName() + "\n"
                                            + "  المبلغ : " + response.body().getDefault_Amount()
                                            + "\n  تكلفة الخدمه : " + response.body().getAddedMoney()
                                            + "\n المبلغ الكلى : " + response.body().getTotalWithAddedMoney()
                                    );
                                }
                            } else {
                                accountData = " اسم الطالب : " + response.body().getAccountName();
                                tv_message.setText(" اسم الطالب : " + response.body().getAccountName() + "\n"
                                        + "  المبلغ : " + response.body().getDefault_Amount()
                                        + "\n  تكلفة الخدمه : " + response.body().getAddedMoney()
                                        + "\n المبلغ الكلى : " + response.body().getTotalWithAddedMoney()
                                );
                            }
                            dialog.show();
                            // Cancel only closes the dialog; the stored inquiry result and
                            // accountData remain, and a new inquiry overwrites them.
                            btn_cancel.setOnClickListener((View.OnClickListener) view -> {
                                dialog.dismiss();
                            });
                            btn_confirm.setText("دفع");
                            // preventTwoClick guards against a double tap before the first dialog
                            // closes and the second confirmation opens.
                            btn_confirm.setOnClickListener((View.OnClickListener) view -> {
                                Common.preventTwoClick(btn_confirm);
                                dialog.dismiss();
                                showConfirmDialog();
                            });

                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }

                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    // On an exception, the layout is re-enabled and the exception message is
                    // shown; the call after the catch also re-enables it, so every onResponse path
                    // ends with the layout usable.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<GovServiceByIdInquiryResponse> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A DNS failure, detected by a message containing "Unable to resolve host", is
                // shown as the internet_error string, and any other failure shows its raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Adds a plain yes/no step after the amounts are seen; only its confirm button calls
     * getGovServicePayment.
     */
    private void showConfirmDialog() {
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm, btn_cancel;
        btn_confirm = confirmDialog.findViewById(R.id.btn_confirm);
        btn_cancel = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = confirmDialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();
        btn_cancel.setOnClickListener((View.OnClickListener) view -> {
            confirmDialog.dismiss();
        });
        btn_confirm.setOnClickListener((View.OnClickListener) view -> {
            Common.preventTwoClick(btn_confirm);
            confirmDialog.dismiss();
            getGovServicePayment();
        });
    }

    public void getGovServicePayment() {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // Every id in the payment body is copied from the stored inquiry response, together with
        // the channel id, serviceId and device serial.
        Call<GovServiceByIdPaymentResponse> callBack = apiConnection.getGovServicePayment("Bearer " + sharedPreferencesManager.getStringValue("token"),
                new GovServicesPaymntDto(sharedPreferencesManager.getStringValue("channel_id"), govServiceByIdInquiryResponse.billingAccount, govServiceByIdInquiryResponse.Bill_Number,
                        govServiceByIdInquiryResponse.EPay_Bill_Record_ID, govServiceByIdInquiryResponse.Ref_Info, serviceId, govServiceByIdInquiryResponse.Request_id_inquiry,
                        Build.SERIAL));
        callBack.enqueue(new Callback<GovServiceByIdPaymentResponse>() {
            @Override
            public void onResponse(Call<GovServiceByIdPaymentResponse> call, Response<GovServiceByIdPaymentResponse> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            // On success, the message and invoice number are shown, the input is
                            // cleared for the next payment, and a receipt is printed. Unlike the
                            // inquiry, HTTP codes other than 200 and 401 show the code and status
                            // message.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            et_PaymentNumber.setText("");
                            print(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }

                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.code() + " " + response.message());
                    }

                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<GovServiceByIdPaymentResponse> call, Throwable t) {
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

    private void print(GovServiceByIdPaymentResponse body) {
        // Fixed strings fill several slots, and the rows built by getReceiptData supply the
        // account lines.
        PrintingData printingData = new PrintingData(serviceName, body.AddedTime, body.Invoice_num,
                body.AccountName, body.Account_number, body.Total_Amount, body.AddedMoney, "",
                "", "", body.TotalWithAddedMoney, "", "ONE", "TARBIA_W_T3LEEM", "",
                getReceiptData(body));
        // The printer is chosen in order: a device type containing "MobiWire" first, then a Pax
        // device, and any other device falls back to mobile printing.
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printOne();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
            printingMobile.printProcess();
        }
    }

    private List<PairData> getReceiptData(GovServiceByIdPaymentResponse body) {
        List<PairData> pairDataList = new ArrayList<>();
        // accountData holds one label/value pair per line, the label before the first ':'
        String[] array = accountData.split("\n");
        // A line without ':' becomes a label with an empty value.
        for (int i = 0; i < array.length; i++) {
            String[] parts = array[i].split(":", 2);
            pairDataList.add(new PairData(parts[0], parts.length > 1 ? parts[1] : ""));
        }
        // The payment-number row is always added last, after the account lines.
        pairDataList.add(new PairData("رقم المدفوعة", body.Account_number));
        return pairDataList;
    }
}
