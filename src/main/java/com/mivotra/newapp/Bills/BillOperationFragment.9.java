package com.mivotra.newapp.Bills;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;

import com.mivotra.newapp.BaseConnectionApiForServices;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.Vodafone_Bill_DTO;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingMobile;
import com.mivotra.newapp.generalClasses.PrintingMobiwire;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.utilities.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen logic for two bill payments. Both share one flow: lock the form, send the request, then
 * show a success dialog with a print option or an error dialog.
 */
public class BillOperationFragment extends BaseConnectionApiForServices {
    Dialog dialog;
    public SharedPreferencesManager sharedPreferencesManager;

    @BindView(R.id.layout)
    ScrollView layout;
    ProgressDialog mDialog;
    ApiConnection apiConnection;
    String teleCode;
    @BindView(R.id.et_amount)
    EditText et_amount;

    @BindView(R.id.et_phone)
    EditText et_phonenumber;
    @BindView(R.id.et_telecode)
    EditText et_teleCode;



    /**
     * Sends a payment using the current teleCode field plus the given phone number and amount.
     * teleCode must already be set before this is called.
     */
    public void vodafoneDSLPayment(final String phonumber,String amount){
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // The stored token is sent with a "Bearer " prefix. The third argument is always an empty
        // string.
        apiConnection.payVodafoneDSL("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), "", teleCode, phonumber, amount).enqueue(new Callback<Vodafone_Bill_DTO>() {
            @Override
            public void onResponse(Call<Vodafone_Bill_DTO>call, Response<Vodafone_Bill_DTO> response) {
                // Dismissed first so the progress dialog never stays up behind the success or
                // error dialog.
                mDialog.dismiss();
                try {
                    // HTTP 200 only means the request got through. The body carries its own code
                    // string, and only "200" there counts as a paid bill.
                    if(response.code()==200){
                        // A null body throws here and ends up in the catch block, which shows
                        // response.message().
                        if (response.body().getCode().equals("200")){
                            // Inputs are cleared only on success, so a failed attempt keeps the
                            // entries for a retry.
                            et_phonenumber.setText("");
                            et_teleCode.setText("");
                            et_amount.setText("");
                            // The shared dialog is reused, and setContentView replaces its layout
                            // on each success. It must be created before any payment runs.
                            dialog.setContentView(R.layout.dialog_success_message_print);
                            CustomTextViewLight tv_message=dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_cancel=dialog.findViewById(R.id.btn_cancel);
                            CustomButtonBold tv_print=dialog.findViewById(R.id.btn_print);
                            tv_message.setText(response.body().getMessage() + "\n"+"رقم العملية"+response.body().getInvoice_num());
                            dialog.show();
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            // The printer is chosen in order: a device type containing "MobiWire",
                            // then Pax, then PrintingMobile. The listener captures this response,
                            // so the receipt always shows this payment's data.
                            tv_print.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        new PrintingMobiwire(getContext(), new PrintingData("فاتورة فودافون DSL", response.body().getAddedTime(), response.body().getInvoice_num() , "", response.body().getMobile(), response.body().getAmount(), response.body().getAddedMoney(), "NO Tax", "", "", response.body().getTotal_Amount(), "", "ONE","TopUp","")).printOne();
                                    } else{
                                        if(Utility.isPax()){
                                            PrintingPax printingPax =   new PrintingPax(getContext(), new PrintingData("فاتورة فودافون DSL", response.body().getAddedTime(), response.body().getInvoice_num() , "", response.body().getMobile(), response.body().getAmount(), response.body().getAddedMoney(), "NO Tax", "", "", response.body().getTotal_Amount(), "", "ONE","TopUp",""));
                                            // The Pax printer is initialised before the image is
                                            // printed.
                                            printingPax. intiprintpax();
                                            printingPax. print_img();
                                        }else{
                                            new PrintingMobile(getContext(), new PrintingData("فاتورة فودافون DSL", response.body().getAddedTime(), response.body().getInvoice_num() , "", response.body().getMobile(), response.body().getAmount(), response.body().getAddedMoney(), "NO Tax", "", "", response.body().getTotal_Amount(), "", "ONE","TopUp","")).printProcess();

                                        }
                                    }
                                }
                            });

                        }

                        else {
                            String message = response.body().getMessage();
                            dialogError(message);
                        }
                    }else if(response.code() == 401) {
                        navigateToAuthenticationActivity();
                    }
                    else{
                        dialogError(response.message());
                    }
                }catch (Exception e){
                    // The form is unlocked here so an exception does not leave it disabled.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    dialogError(response.message());
                }
                // Runs after every onResponse path, undoing the DisableLayout done before the
                // request.
                Common.EnableLayout(layout);

            }



            @Override
            public void onFailure(Call<Vodafone_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // getMessage() can be null, so it is checked before contains(). A DNS lookup
                // failure is shown as the localized internet error. Any other failure shows its
                // raw message.
                if(t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                {
                    dialogError(getString(R.string.internet_error));
                }
                else{
                    dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Same flow for the mobile bill, without a teleCode. The request ends with an empty string.
     */
    public void vodafoneMobilePayment(final String phonumber, String amount){
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.vodafone_payment_connection("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), "",phonumber, amount,"").enqueue(new Callback<Vodafone_Bill_DTO>() {
            @Override
            public void onResponse(Call<Vodafone_Bill_DTO> call, Response<Vodafone_Bill_DTO> response) {
                mDialog.dismiss();
                try {
                    if(response.code()==200){
                        if (response.body().getCode().equals("200")){
                            // Only the phone number is cleared here. The amount keeps its value.
                            et_phonenumber.setText("");
                            dialog.setContentView(R.layout.dialog_success_message_print);
                            CustomTextViewLight tv_message=dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_cancel=dialog.findViewById(R.id.btn_cancel);
                            CustomButtonBold tv_print=dialog.findViewById(R.id.btn_print);
                            tv_message.setText(response.body().getMessage() + "\n"+"رقم العملية"+response.body().getInvoice_num());
                            dialog.show();
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            tv_print.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        // This receipt passes "Bills" as the category with an
                                        // empty tax field, where the DSL receipt passes "TopUp"
                                        // and "NO Tax".
                                        new PrintingMobiwire(getContext(), new PrintingData("فاتورة فودافون", response.body().getAddedTime(), response.body().getInvoice_num() , "",response.body().getMobile() , response.body().getAmount(), response.body().getAddedMoney(), "", "", "", response.body().getTotal_Amount(), "", "ONE","Bills","")).printOne();
                                    } else{
                                        if(Utility.isPax()){
                                            PrintingPax printingPax =  new PrintingPax(getContext(), new PrintingData("فاتورة فودافون", response.body().getAddedTime(), response.body().getInvoice_num() , "", response.body().getMobile(), response.body().getAmount(), response.body().getAddedMoney(), "", "", "", response.body().getTotal_Amount(), "", "ONE","Bills",""));
                                            printingPax.intiprintpax();
                                            printingPax. print_img();
                                        }else{
                                            new PrintingMobile(getContext(),  new PrintingData("فاتورة فودافون", response.body().getAddedTime(), response.body().getInvoice_num() , "", response.body().getMobile(), response.body().getAmount(), response.body().getAddedMoney(), "", "", "", response.body().getTotal_Amount(), "", "ONE","Bills","")).printProcess();

                                        }
                                    }
                                }
                            });

                        }

                        else {
                            String message = response.body().getMessage();
                            dialogError(message);
                        }
                    }else if(response.code() == 401) {
                        navigateToAuthenticationActivity();
                    }
                    else{
                        dialogError(response.message());
                    }
                }catch (Exception e){
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    dialogError(response.message());
                }
                Common.EnableLayout(layout);

            }



            @Override
            public void onFailure(Call<Vodafone_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if(t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                {
                    dialogError(getString(R.string.internet_error));
                }
                else{
                    dialogError(t.getMessage());
                }
            }
        });

    }



    /**
     * Opens the login screen without finishing this screen.
     */
    public void navigateToAuthenticationActivity()
    {
        startActivity(new Intent(getContext(), AuthenticationActivity.class));
    }
}
