package com.mivotra.newapp.Bills;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;

import com.mivotra.newapp.BaseConnectionApiForServices;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Modules.TEData_Bill_DTO;
import com.mivotra.newapp.Modules.Tedata_Extra_package;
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
 * Screen for paying the home internet bill and buying extra quota. Both flows share the same
 * success dialog and the same three printer paths.
 */
public class BillOperationFragment extends BaseConnectionApiForServices {



    @BindView(R.id.et_phone)
    EditText et_phonenumber;

    @BindView(R.id.et_telecode)
    EditText et_teleCode;

    @BindView(R.id.layout)
    ScrollView layout;


    /**
     * apiConnection, sharedPreferencesManager and dialog must be assigned before either payment
     * method runs. The callbacks use them without null checks.
     */
    ApiConnection apiConnection;


    public SharedPreferencesManager sharedPreferencesManager;
    Dialog dialog;

    ProgressDialog mDialog;

    private Tedata_Extra_package selectedPackage;


    /**
     * Disables the form until the request finishes, so the same payment cannot be submitted twice
     * while one is in flight.
     */
    public void WeBillInternetPayment(String mobilePhone, String serviceId, String payedMoney)
    {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // The stored token goes in the Authorization header with a "Bearer " prefix, and the
        // channel id is sent with every request.
        apiConnection.teData_payment_connection(
                "Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                mobilePhone, serviceId, payedMoney).enqueue(new Callback<TEData_Bill_DTO>() {
            @Override
            public void onResponse(Call<TEData_Bill_DTO> call, Response<TEData_Bill_DTO> response) {
                // The progress dialog is dismissed first, so no branch below leaves it spinning.
                mDialog.dismiss();
                try {
                    // Success needs both HTTP 200 and a body return code equal to the string
                    // "200". HTTP 200 with any other return code shows the server's message
                    // instead.
                    if (response.code() == 200)
                    {
                        if (response.body().getReturnCode().equals("200"))
                        {
                            // The inputs are cleared only on confirmed success, so after a failure
                            // the user can retry without retyping.
                            et_phonenumber.setText("");
                            et_teleCode.setText("");
                            // The shared dialog's content is replaced on every success, so the
                            // views looked up below always belong to the current layout.
                            dialog.setContentView(R.layout.dialog_success_message_print);
                            CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                            CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
                            tv_message.setText(response.body().getMessage() + "\n" + "رقم العملية" + response.body().getInvoice_num());
                            dialog.show();

                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                            // The print handler reads the captured response at click time, so the
                            // receipt shows exactly what this payment returned.
                            btn_print.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    dialog.dismiss();

                                    // The MobiWire check comes first, so a device that also passes
                                    // isPax prints through the MobiWire path.
                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        PrintingMobiwire dataPrinting = new PrintingMobiwire(getContext(), new PrintingData("فاتورة الإنترنت المنزلى",
                                                response.body().getAddedTime(),
                                                response.body().getInvoice_num(),
                                                response.body().getAccountName(),
                                                response.body().getPhoneNumber(),
                                                response.body().getInvoiceTotal(),
                                                response.body().getAddedmoney(),
                                                response.body().getRequest_id(),
                                                "",
                                                response.body().getLastActiveADSLExpiryDate(),
                                                response.body().getTotalWithAddedMoney(),
                                                "",
                                                "TWO", "we",""));
                                        dataPrinting.printBasic();
                                    }else if(Utility.isPax())
                                    {
                                        PrintingPax dataPrinting = new PrintingPax(getContext(), new PrintingData("فاتورة الإنترنت المنزلى",
                                                response.body().getAddedTime(),
                                                response.body().getInvoice_num(),
                                                response.body().getAccountName(),
                                                response.body().getPhoneNumber(),
                                                response.body().getInvoiceTotal(),
                                                response.body().getAddedmoney(),
                                                response.body().getRequest_id(),
                                                "",
                                                response.body().getLastActiveADSLExpiryDate(),
                                                response.body().getTotalWithAddedMoney(),
                                                "",
                                                "TWO", "we",""));
                                        // The Pax printer is initialised before the image is
                                        // printed. The two calls must stay in this order.
                                        dataPrinting.intiprintpax();
                                        dataPrinting.print_img();
                                    }

                                    else {
                                        PrintingMobile dataPrinting = new PrintingMobile(getContext(), new PrintingData("فاتورة الإنترنت المنزلى ",
                                                response.body().getAddedTime(),
                                                response.body().getInvoice_num(),
                                                response.body().getAccountName(),
                                                response.body().getPhoneNumber(),
                                                response.body().getInvoiceTotal(),
                                                response.body().getAddedmoney(),
                                                response.body().getRequest_id(),
                                                "",
                                                response.body().getLastActiveADSLExpiryDate(),
                                                response.body().getTotalWithAddedMoney(),
                                                "",
                                                "TWO", "we",""));
                                        dataPrinting.printProcess();
                                    }

                                }
                            });

                        }
                        else {

                            dialogError(response.body().getMessage());
                        }

                    }

                    else if (response.code() == 401)
                    {
                        // A 401 means the token was rejected, so the user is sent back to sign in
                        // instead of seeing an error.
                        navigateToAuthenticationActivity();
                    }
                    else {
                        dialogError(response.message());
                    }

                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                    {
                        mDialog.dismiss();
                    }

                    dialogError(response.message());

                }
                // This runs on every path that does not throw out of the catch, so the form is
                // unlocked whether the payment succeeded or failed.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<TEData_Bill_DTO> call, Throwable t) {
                // A transport failure means no response was received. The form is unlocked so the
                // user can try again.
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // The message is checked for null because a Throwable may carry none. A DNS lookup
                // failure is shown as the app's own no-internet text rather than the raw
                // exception.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });
    }






    /**
     * selectedPackage must be set before this is called, because its package id is read as soon as
     * the request is built.
     */
    public void payExtraPackage(String telePhone, String teleCode) {
        Common.DisableLayout(layout);
        // This method does not create mDialog. Any dismissal below works on whatever an earlier
        // call left behind, which may be null.
        apiConnection.payTedataExtraQuota(
                "Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                selectedPackage.getPackageId(), telePhone, teleCode
                ).enqueue(new Callback<TEData_Bill_DTO>() {
            @Override
            public void onResponse(Call<TEData_Bill_DTO> call, Response<TEData_Bill_DTO> response) {
                // The dismiss is wrapped so that a missing progress dialog cannot stop the
                // response from being handled.
                try {
                    mDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (response.code() == 200)
                    {
                        // The success rule is the same as for the bill payment: HTTP 200 plus a
                        // body return code of "200".
                        if (response.body().getReturnCode().equals("200"))
                        {
                            et_phonenumber.setText("");
                            et_teleCode.setText("");
                            dialog.setContentView(R.layout.dialog_success_message_print);
                            CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                            CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
                            // Unlike the bill payment, the message is followed by the invoice
                            // number with no label.
                            tv_message.setText(response.body().getMessage() + "\n" + response.body().getInvoice_num());
                            dialog.show();

                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Dismissal is guarded so that tapping a button after the
                                    // dialog has gone cannot crash the screen.
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {

                                    }
                                }
                            });

                            btn_print.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {

                                    }
                                    // The printer choice follows the same order as in the bill
                                    // payment: MobiWire, then Pax, then the default mobile
                                    // printer.
                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        PrintingMobiwire dataPrinting = new PrintingMobiwire(getContext(), new PrintingData("إضافة سعة الإنترنت المنزلى",
                                                response.body().getAddedTime(),
                                                response.body().getInvoice_num(),
                                                response.body().getAccountName(),
                                                response.body().getPhoneNumber(),
                                                response.body().getInvoiceTotal(),
                                                response.body().getAddedmoney(),
                                                response.body().getRequest_id(),
                                                "",
                                                response.body().getLastActiveADSLExpiryDate(),
                                                response.body().getTotalWithAddedMoney(),
                                                "",
                                                "TWO", "we",""));
                                        dataPrinting.printBasic();
                                    }else if(Utility.isPax())
                                    {
                                        PrintingPax dataPrinting = new PrintingPax(getContext(), new PrintingData("إضافة سعة الإنترنت المنزلى",
                                                response.body().getAddedTime(),
                                                response.body().getInvoice_num(),
                                                response.body().getAccountName(),
                                                response.body().getPhoneNumber(),
                                                response.body().getInvoiceTotal(),
                                                response.body().getAddedmoney(),
                                                response.body().getRequest_id(),
                                                "",
                                                response.body().getLastActiveADSLExpiryDate(),
                                                response.body().getTotalWithAddedMoney(),
                                                "",
                                                "TWO", "we",""));
                                        dataPrinting.intiprintpax();
                                        dataPrinting.print_img();
                                    }

                                    else {
                                        PrintingMobile dataPrinting = new PrintingMobile(getContext(), new PrintingData("إضافة سعة الإنترنت المنزلى",
                                                response.body().getAddedTime(),
                                                response.body().getInvoice_num(),
                                                response.body().getAccountName(),
                                                response.body().getPhoneNumber(),
                                                response.body().getInvoiceTotal(),
                                                response.body().getAddedmoney(),
                                                response.body().getRequest_id(),
                                                "",
                                                response.body().getLastActiveADSLExpiryDate(),
                                                response.body().getTotalWithAddedMoney(),
                                                "",
                                                "TWO", "we",""));
                                        dataPrinting.printProcess();
                                    }

                                }
                            });

                        }
                        else {

                            dialogError( response.body().getMessage());
                        }

                    }
                    else if (response.code() == 401)
                    {
                        // A rejected token sends the user to sign in again.
                        navigateToAuthenticationActivity();
                    }
                    else
                    {
                        dialogError( response.message());
                    }

                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    // Here mDialog is checked for null, because this flow never creates it.
                    if (mDialog != null && mDialog.isShowing())
                    {
                        try {
                            mDialog.dismiss();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    dialogError( response.message());

                }
                // The form is unlocked after every handled response, on both success and error
                // paths.
                Common.EnableLayout(layout);
            }
            @Override
            public void onFailure(Call<TEData_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                // Guarded because mDialog may be null in this flow.
                try {
                    mDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A DNS lookup failure is shown as the no-internet message. Any other failure
                // shows the raw exception text, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError( getString(R.string.internet_error));
                } else {

                    dialogError( t.getMessage());
                }
            }
        });
    }


}
