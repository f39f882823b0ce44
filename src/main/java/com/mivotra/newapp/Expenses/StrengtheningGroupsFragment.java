/*
 * Runs a two-step bill payment for one fixed service code. The entered payment number goes to an
 * inquiry endpoint, and the returned customer name and amounts are shown in a dialog. After two
 * confirmations, the payment endpoint is called with values read from the stored inquiry reply.
 * Each request disables the scroll layout and shows a progress dialog, and the callbacks re-enable
 * the layout afterwards. A successful payment prints a receipt on the printer class matching the
 * device type, then clears the input.
 */
package com.mivotra.newapp.Expenses;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.mivotra.newapp.utilities.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StrengtheningGroupsFragment extends Fragment {
    /**
     * Holds the payment number typed by the user; inquiry reads it and a successful payment clears
     * it.
     */
    @BindView(R.id.et_paymentNumber)
    EditText et_PaymentNumber;
    /**
     * Container passed to Common.DisableLayout when a request starts and to Common.EnableLayout
     * when its callback runs.
     */
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Replaced by a new progress dialog on each request, so the callbacks always dismiss the
     * instance created by the latest call.
     */
    ProgressDialog mDialog;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    DialogShowMessage dialogShowMessage;
    /**
     * Set only when an inquiry returns HTTP 200 with body code "200"; getGovServicePayment reads
     * its billing fields, so it stays null until such an inquiry has happened.
     */
    GovServiceByIdInquiryResponse govServiceByIdInquiryResponse;


    /**
     * Second-step dialog created once in onCreateView and refilled every time showConfirmDialog
     * runs.
     */
    private Dialog confirmDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_strenthening_groups, container, false);
        // Binding must come before any field use; after it, et_PaymentNumber and layout are set
        // and btn_submit calls inquiry.
        ButterKnife.bind(this, view);
        // token and channel_id are read from this shared instance on every request rather than
        // cached in the fragment.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
        confirmDialog = new Dialog(getContext());
        // Retrofit service proxy used by both the inquiry and the payment request.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("مجموعات تقوية");

        return view;
    }

    @OnClick(R.id.btn_submit)
    public void inquiry() {
        // Only input that is blank after trimming is rejected, but the untrimmed text is sent, so
        // " 123 " passes the check and reaches the server with its spaces.
        if (et_PaymentNumber.getText().toString().trim().isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            gov_servicesConnection(et_PaymentNumber.getText().toString());

        }
    }


    /**
     * Builds the inquiry DTO from the channel id, the fixed code "77748" (also used by the payment
     * request), the payment number, "0" and Build.SERIAL, then sends it asynchronously.
     */
    public void gov_servicesConnection(final String paymentNumber) {



        // The form stays disabled from here until one of the callbacks calls Common.EnableLayout.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getGovServiceInquiry("Bearer " + sharedPreferencesManager.getStringValue("token"),
                new GovServiceInquiryDto(
                        sharedPreferencesManager.getStringValue("channel_id"),
                        "77748",
                        paymentNumber,
                        "0",Build.SERIAL
                )).enqueue(new Callback<GovServiceByIdInquiryResponse>() {
            @Override
            public void onResponse(Call<GovServiceByIdInquiryResponse> call, Response<GovServiceByIdInquiryResponse> response) {

                // Dismissed before the response is inspected, so the spinner closes whatever the
                // outcome.
                mDialog.dismiss();

                try {
                    // The HTTP status and the body's own code are checked separately: HTTP 200
                    // with a body code other than "200" shows the server message, and 401 opens
                    // AuthenticationActivity. Any other status only re-enables the layout, with no
                    // message.
                    if (response.code() == 200)
                    {
                        if (response.body().getCode().equals("200"))
                        {
                            govServiceByIdInquiryResponse = response.body();


                            // First dialog showing name, amount, service fee and total; its
                            // confirm button leads to showConfirmDialog, and cancel simply closes
                            // it.
                            Dialog dialog = new Dialog(getContext());
                            dialog.setContentView(R.layout.dialog_confirm_message);
                            CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_confirm   = dialog.findViewById(R.id.btn_confirm);
                            CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                            tv_message.setText(" اسم العميل : "
                                    + "" +     response.body().getAccountName()  +  "\n  المبلغ : " + response.body().getDefault_Amount()+
                                    "\n  تكلفة الخدمه : " + response.body().getAddedMoney()+ "\n المبلغ الكلى : " +
                                    response.body().getTotalWithAddedMoney());
                            dialog.show();
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            btn_confirm.setText("دفع");
                            btn_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Common.preventTwoClick(btn_confirm);
                                    dialog.dismiss();
                                    showConfirmDialog();
                                }
                            });


                        }else

                            dialogShowMessage.dialogError(response.body().getMessage());}

                    else if(response.code()==401){
                        // The fragment itself stays in place underneath the authentication screen.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    }
                }catch (Exception ex)
                {
                    // Reached when, for example, the body or its code is null and getCode().equals
                    // throws; the exception message is shown in an error dialog.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(ex.getMessage());
                }

                // Runs after both the try and the catch, so every onResponse path ends with the
                // layout enabled.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<GovServiceByIdInquiryResponse> call, Throwable t) {

                Common.EnableLayout(layout);
                mDialog.dismiss();
                // The message is null-checked first; host-resolution failures get the localized
                // internet error, and every other failure shows its raw message.
                if (t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host")) {
                    // The string is taken through the dismissed progress dialog's context, which
                    // it still holds.
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                }
                else {
                    dialogShowMessage.dialogError(t.getMessage());
                }

            }
        });
    }

    /**
     * Asks one more confirmation question in the reused confirmDialog; only its confirm button
     * starts getGovServicePayment.
     */
    private void showConfirmDialog(){
        // Resetting the content view gives new child views, so the buttons are found again and
        // their listeners attached afresh on each call.
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm   = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = confirmDialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.preventTwoClick(btn_confirm);
                confirmDialog.dismiss();
                getGovServicePayment();
            }
        });

    }



    /**
     * Requires a successful inquiry first, because the DTO takes the billing account, bill number,
     * record id, reference info and inquiry request id from govServiceByIdInquiryResponse, plus
     * the same code and serial used by the inquiry.
     */
    public void getGovServicePayment() {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getGovServicePayment("Bearer " + sharedPreferencesManager.getStringValue("token"),
                new GovServicesPaymntDto(
                        sharedPreferencesManager.getStringValue("channel_id"),
                        govServiceByIdInquiryResponse.billingAccount,
                        govServiceByIdInquiryResponse.Bill_Number,
                        govServiceByIdInquiryResponse.EPay_Bill_Record_ID,
                        govServiceByIdInquiryResponse.Ref_Info,
                        "77748",
                        govServiceByIdInquiryResponse.Request_id_inquiry,Build.SERIAL
                )).enqueue(new Callback<GovServiceByIdPaymentResponse>() {
            @Override
            public void onResponse(Call<GovServiceByIdPaymentResponse> call, Response<GovServiceByIdPaymentResponse> response) {

                mDialog.dismiss();

                try {
                    if (response.code() == 200) {
                        // On success the server message and invoice number are shown, a receipt is
                        // printed, and the input is cleared for the next payment.
                        if (response.body().getCode().equals("200")) {

                            dialogShowMessage.dialogSuccess(response.body().getMessage()
                                    + "\n"
                                    + "رقم العمليه" + response.body().getInvoice_num() );

                            // Print the receipt on the printer matching the device type
                            if (Utility.getDeviceType().contains("MobiWire")){
                                // All three branches pass the same PrintingData; the MobiWire
                                // device-type check wins first, then Pax, and any other device
                                // prints through PrintingMobile.
                                new PrintingMobiwire(getContext(), new PrintingData("مجموعات تقوية",
                                        response.body().AddedTime, response.body().Invoice_num, response.body().AccountName,
                                        response.body().Account_number, response.body().Total_Amount, response.body().AddedMoney
                                        , "", "", "", response.body().TotalWithAddedMoney, "", "ONE", "GOV", "")).printOne();
                            }else if (Utility.isPax()) {
                                PrintingPax printingPax = new PrintingPax(getContext(), new PrintingData("مجموعات تقوية",
                                        response.body().AddedTime, response.body().Invoice_num, response.body().AccountName,
                                        response.body().Account_number, response.body().Total_Amount, response.body().AddedMoney
                                        , "", "", "", response.body().TotalWithAddedMoney, "", "ONE", "GOV", ""));
                                // The Pax printer is initialised before print_img is called.
                                printingPax.intiprintpax();
                                printingPax.print_img();
                            } else {
                                new PrintingMobile(getContext(), new PrintingData("مجموعات تقوية",
                                        response.body().AddedTime, response.body().Invoice_num, response.body().AccountName,
                                        response.body().Account_number, response.body().Total_Amount, response.body().AddedMoney
                                        , "", "", "", response.body().TotalWithAddedMoney, "", "ONE", "GOV", "")).
                                        printProcess();

                            }


                            et_PaymentNumber.setText("");



                        } else

                            dialogShowMessage.dialogError(response.body().getMessage());
                    } else if (response.code() == 401) {
                        Context context;
                        context = getContext();
                        Intent intent = new Intent(context, AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        // Unlike the inquiry, other statuses show the code and reason phrase, for
                        // example "500 Internal Server Error".
                        dialogShowMessage.dialogError(response.code() + " " + response.message());
                    }
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(ex.getMessage());
                }
                // Also runs after the catch, so the layout ends enabled on every response path.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<GovServiceByIdPaymentResponse> call, Throwable t) {
                // Same failure handling as the inquiry: re-enable, dismiss, then report a
                // host-resolution or raw error.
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
}
