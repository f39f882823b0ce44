package com.mivotra.newapp.Bills;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;

import com.mivotra.newapp.BaseConnectionApiForServices;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Modules.Etisalat_Bill_DTO;
import com.mivotra.newapp.Modules.Mobinil_Bill_DTO;
import com.mivotra.newapp.Modules.OrangeReseller_Bill_DTO;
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
 * Runs three bill payments: Orange reseller, Orange mobile or companies, and Etisalat mobile. Each
 * one disables the form, shows a progress dialog and sends one Retrofit call. It then shows a
 * success dialog with a print button, or an error.
 */
public class BillOperationFragment extends BaseConnectionApiForServices {

    @BindView(R.id.et_phone)
    EditText et_phonenumber;
    @BindView(R.id.et_telecode)
    EditText et_teleCode;
    @BindView(R.id.layout)
    ScrollView layout;

    ProgressDialog mDialog;
    Dialog dialog;

    public SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;


    /**
     * Pays an Orange reseller bill. The auth header is "Bearer " plus the stored token. The
     * channel id comes from the same preferences, and the third argument is always an empty
     * string.
     */
    public void orangResellerPayment(String phoneNumber, String teleCode, String intent) {
        // Input stays blocked until a callback runs. Both onResponse and onFailure re-enable the
        // layout on every path.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        Call<OrangeReseller_Bill_DTO> call = apiConnection.ORANGE_payment("Bearer "
                        + sharedPreferencesManager.getStringValue("token")
                , sharedPreferencesManager.getStringValue("channel_id")
                , "",
                phoneNumber, teleCode, intent);
        call.enqueue(new Callback<OrangeReseller_Bill_DTO>() {
            @Override
            public void onResponse(Call<OrangeReseller_Bill_DTO> call, Response<OrangeReseller_Bill_DTO> response) {
                // The progress dialog is dismissed before the body is read, so the catch block
                // checks isShowing before dismissing again.
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // HTTP 200 alone does not mean the payment went through; the body's own
                        // code must also be the string "200". A null body or a null code throws
                        // here and ends in the catch block.
                        if (response.body().getCode().equals("200")) {

                            // The reseller flow clears both the phone and the tele code fields.
                            // The other two flows clear only the phone field.
                            et_phonenumber.setText("");
                            et_teleCode.setText("");

                            // The same dialog field is reused by every payment. setContentView
                            // swaps in the success layout each time, so the buttons are looked up
                            // again and get new listeners.
                            dialog.setContentView(R.layout.dialog_success_message_print);
                            CustomTextViewLight txt_message = dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                            CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
                            // The shown text is the server message, then the transaction label and
                            // the invoice number on a new line.
                            txt_message.setText(response.body().getMessage() + "\nرقم العملية"
                                    + response.body().getInvoice_num());

                            dialog.show();

                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });




                            // The print listener reads the response captured when this payment
                            // succeeded. A later payment does not change what this button prints.
                            btn_print.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                    // The printer path is chosen in this order: a device type
                                    // containing "MobiWire", then Pax, then the generic mobile
                                    // printer. A MobiWire device never reaches the Pax check.
                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        new PrintingMobiwire(getContext()
                                                , new PrintingData("فاتورة اورانج ريسيلر"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , response.body().getCustomer_name()
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "TWO", "", "")).printBasic();

                                    } else if(Utility.isPax()) {
                                        // طباعه باكس
                                        PrintingPax printing = new PrintingPax(getContext()
                                                ,new PrintingData("فاتورة اورانج ريسيلر"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , response.body().getCustomer_name()
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "TWO", "", ""));
                                        // On Pax, intiprintpax must run before print_img.
                                        printing.intiprintpax();
                                        printing.print_img();

                                    }else {
                                        PrintingMobile printing = new PrintingMobile(getContext()
                                                ,new PrintingData("فاتورة اورانج ريسيلر"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , response.body().getCustomer_name()
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "TWO", "", ""));
                                        printing.printProcess();

                                    }
                                }
                            });

                        } else {
                            // The server answered HTTP 200 but the payment was refused. Its own
                            // message is shown.
                            dialogError(response.body().getMessage());
                        }
                    } else {
                        // HTTP 401 sends the user to authentication with no error dialog. Every
                        // other non-200 status shows the HTTP reason phrase.
                        if (response.code() == 401) {
                            navigateToAuthenticationActivity();
                        } else {
                            dialogError(response.message());
                        }
                    }
                } catch (Exception ex) {
                    // Any exception in the handling above, such as a missing body, ends here. It
                    // shows the HTTP reason phrase, not the exception text.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(response.message());
                }
                // This also runs after the catch, so the layout is re-enabled on every onResponse
                // path.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<OrangeReseller_Bill_DTO> call, Throwable t) {
                // onFailure covers transport errors, where no HTTP response was received.
                Common.EnableLayout(layout);
                mDialog.dismiss();

                // A DNS failure text is mapped to the localized internet error. The null check
                // keeps a Throwable with no message from throwing here. Such a Throwable reaches
                // dialogError as null.
                if (t.getMessage() != null && t.getMessage().contains(("Unable to resolve host"))) {
                    dialogError(getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Pays an Orange bill for the given number and amount. type selects the endpoint, and both
     * endpoints return Mobinil_Bill_DTO, so one callback serves them both.
     */
    public void orangeMobilePayment(String phoneNumber, String amount, final int type) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // type 0 pays a mobile bill, any other value a companies bill
        Call<Mobinil_Bill_DTO> call = type == 0
                ? apiConnection.mobinil_payment_connection("Bearer "
                        + sharedPreferencesManager.getStringValue("token")
                , sharedPreferencesManager.getStringValue("channel_id")
                , "",
                phoneNumber, amount)
                : apiConnection.getOrangeBillsCompaniesPayment("Bearer "
                        + sharedPreferencesManager.getStringValue("token")
                , sharedPreferencesManager.getStringValue("channel_id")
                , "",
                phoneNumber, amount);
        // The response handling matches orangResellerPayment, except for the fields cleared and
        // the print data.
        call.enqueue(new Callback<Mobinil_Bill_DTO>() {
            @Override
            public void onResponse(Call<Mobinil_Bill_DTO> call, Response<Mobinil_Bill_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // As in the reseller flow, a body code of "200" is needed as well as HTTP
                        // 200.
                        if (response.body().getCode().equals("200")) {

                            // Only the phone field is cleared here; the tele code field is left as
                            // it was.
                            et_phonenumber.setText("");


                            dialog.setContentView(R.layout.dialog_success_message_print);
                            CustomTextViewLight txt_message = dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                            CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
                            // The success message is the server message, then the transaction
                            // label and the invoice number on a new line.
                            txt_message.setText(response.body().getMessage() + "\nرقم العملية"
                                    + response.body().getInvoice_num());

                            dialog.show();

                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });




                            btn_print.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // The printer is chosen in the same order as in the reseller
                                    // flow: MobiWire, then Pax, then the generic mobile printer.
                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        // Unlike the reseller receipt, this one has no customer
                                        // name and uses "ONE" and "Bills". MobiWire prints it with
                                        // printOne, not printBasic.
                                        new PrintingMobiwire(getContext()
                                                , new PrintingData("فاتورة اورانج"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , ""
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "ONE", "Bills", "")).printOne();
                                    } else if(Utility.isPax()) {
                                        // طباعه باكس
                                        PrintingPax printing = new PrintingPax(getContext()
                                                ,new PrintingData("فاتورة اورانج"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , ""
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "ONE", "Bills", ""));
                                        // As in the reseller flow, the Pax printer is initialized
                                        // before the image is printed.
                                        printing.intiprintpax();
                                        printing.print_img();
                                    }else {
                                        PrintingMobile printing = new PrintingMobile(getContext()
                                                ,new PrintingData("فاتورة اورانج"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , ""
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "ONE", "Bills", ""));
                                        printing.printProcess();

                                    }

                                }
                            });


                        } else {
                            // HTTP 200 but a non-"200" body code shows the server's message.
                            dialogError(response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 401) {
                            navigateToAuthenticationActivity();
                        } else {
                            dialogError(response.message());
                        }
                    }
                } catch (Exception ex) {
                    // An exception while handling the response shows the HTTP reason phrase and
                    // re-enables the layout.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(response.message());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<Mobinil_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();

                // A DNS failure is shown as the localized internet error; any other failure shows
                // the Throwable's message.
                if (t.getMessage() != null && t.getMessage().contains(("Unable to resolve host"))) {
                    dialogError(getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });

    }

    /**
     * Pays an Etisalat mobile bill. The fixed "mob" argument is the only difference from the other
     * calls' argument shape.
     */
    public void etisalteMobilePayment(String number, String amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        Call<Etisalat_Bill_DTO> call = apiConnection.etisalat_payment("Bearer "
                        + sharedPreferencesManager.getStringValue("token")
                , sharedPreferencesManager.getStringValue("channel_id")
                , ""
                , "mob",
                number, amount);
        // The handling is the same as the other two flows: a body code of "200" is needed as well
        // as HTTP 200, 401 goes to authentication, and an exception shows the HTTP reason phrase.
        call.enqueue(new Callback<Etisalat_Bill_DTO>() {
            @Override
            public void onResponse(Call<Etisalat_Bill_DTO> call, Response<Etisalat_Bill_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            // Only the phone field is cleared after a successful Etisalat payment.
                            et_phonenumber.setText("");
                            dialog.setContentView(R.layout.dialog_success_message_print);
                            CustomTextViewLight txt_message = dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                            CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
                            txt_message.setText(response.body().getMessage() + "\nرقم العملية"
                                    + response.body().getInvoice_num());
                            dialog.show();
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            btn_print.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // The printer is chosen in the same order as the other flows.
                                    // The receipt data matches the Orange mobile receipt except
                                    // for the title.
                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        new PrintingMobiwire(getContext()
                                                , new PrintingData("فاتورة اتصالات"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , ""
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "ONE", "Bills", "")).printOne();

                                    } else  if(Utility.isPax()) {
                                        // طباعه باكس
                                        PrintingPax printing = new PrintingPax(getContext()
                                                ,new PrintingData("فاتورة اتصالات"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , ""
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "ONE", "Bills", ""));
                                        // The Pax printer is initialized before the image is
                                        // printed, as in the other flows.
                                        printing.intiprintpax();
                                        printing.print_img();
                                    }
                                    else {
                                        PrintingMobile printing = new PrintingMobile(getContext()
                                                ,new PrintingData("فاتورة اتصالات"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , ""
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "ONE", "Bills", ""));
                                        printing.printProcess();


                                    }

                                }
                            });


                        } else {
                           // The server refused the payment inside an HTTP 200 response, so its
                           // message is shown.
                           dialogError(response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 401) {
                            navigateToAuthenticationActivity();
                        } else {
                            dialogError(response.message());
                        }
                    }
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(response.message());
                }
                // The layout is re-enabled after both the normal path and the catch path.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<Etisalat_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();

                // DNS failures get the localized internet error, and any other failure shows its
                // raw message.
                if (t.getMessage() != null && t.getMessage().contains(("Unable to resolve host"))) {
                    dialogError(getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });

    }
}
