/*
 * Runs the prepaid water card top-up screen: when the view is created it reads its arguments and
 * sends an inquiry, then shows the account name, total deducts and minimum amount. Submit with an
 * amount asks the server for fees and shows them in a details dialog, and that dialog's pay button
 * sends the payment. When the payment succeeds, the returned card data is written to the physical
 * card; a result of 0 leads to confirm, a success dialog and a printed receipt, and any other
 * result leads to cancel and a log entry. Ids returned by each step are kept in fields and reused
 * by later requests, so the order is inquiry, then fees, then payment, then confirm or cancel. One
 * Dialog is reused for details, success and error content, and mDialog holds the progress dialog
 * of the latest request.
 */
package com.mivotra.newapp;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenex.eppclibwater.cardHandlers.WPrePaidCard;
import com.google.gson.JsonObject;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.ElectricityCardCalculateFees;
import com.mivotra.newapp.Modules.ElectricityCardCancel;
import com.mivotra.newapp.Modules.ElectricityCardInquiry;
import com.mivotra.newapp.Modules.ElectricityCardPayment;
import com.mivotra.newapp.Modules.LogExceptionDTO;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaterCardInquiryFragment extends Fragment {


    //View Class
    @BindView(R.id.tv_customername)
    TextView customername;
    @BindView(R.id.tv_Receivables)
    TextView Receivables;
    @BindView(R.id.tv_minimum)
    TextView minimum;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * Fragment arguments, read once in onCreateView under the keys Biller_Id, billingAcount,
     * cardData, vendorName, name and companyName.
     */
    private Bundle data;
    /**
     * Shared by dialogDetails, dialogSuccess and dialogError; each call replaces the content view,
     * so a later message takes the place of one still on screen.
     */
    private Dialog dialog;
    private DialogShowMessage dialogShowMessage;
    /**
     * Progress dialog of the most recent request; each new request overwrites it, and callbacks
     * dismiss whichever instance is current at that moment.
     */
    private ProgressDialog mDialog;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Obtained from CardUtility only after a successful payment reply, just before the card write.
     */
    private WPrePaidCard prePaidCard;

    //String Object
    private String billingAcount, cardType, cardAmount, cardId, cardData, Biller_Id, Request_id_inquiry,
            Request_id_inquiry_fees, Request_id_inquiry_payment, EPay_Bill_Record_ID, Bill_Number_val, PaymentRefInfo,
            billingAcountFromInquiry, prePaidAmount,totalDeduct;
    /**
     * cardResponse holds the return of the last card write and is reset to -1 before each payment,
     * so a 0 from an earlier charge cannot skip the cancel path; count is only read, in logFile,
     * so it keeps Java's default 0.
     */
    private int cardResponse = -1,count;
    private String name;
    private String comapnyName = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_electricity_card_inquiry, container, false);
        // Binding has to happen before getWaterCardInquiry, because its callback writes into the
        // bound TextViews.
        ButterKnife.bind(this, view);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
        dialog = new Dialog(getContext());
        data = getArguments();
        Biller_Id = data.getString("Biller_Id");
        billingAcount = data.getString("billingAcount");
        cardData = data.getString("cardData");
        // The card type sent in every request comes from the vendorName argument.
        cardType = data.getString("vendorName");
        name = data.getString("name");
        // The company name becomes the host activity's title, which requires the host to be a
        // MainActivity.
        comapnyName = data.getString("companyName");
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(comapnyName);
        // The inquiry starts as soon as the view is created, so recreating the view sends it
        // again.
        getWaterCardInquiry();
        return view;
    }

    /**
     * Posts the biller id, account, raw card data, card type, device serial and channel with the
     * stored bearer token, then on success stores the ids that the fee, payment and cancel
     * requests need.
     */
    public void getWaterCardInquiry() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("BillerID", Biller_Id);
        jsonObject.addProperty("BillingAccount", billingAcount);
        jsonObject.addProperty("CardData", cardData);
        jsonObject.addProperty("CardType", cardType);
        jsonObject.addProperty("SerialNumber", Build.SERIAL);
        jsonObject.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
        try {
            // Both callbacks dismiss this progress dialog before doing anything else.
            mDialog = Common.createProgressDialog(getContext());
            ServerConnection.getApiClient().create(ApiConnection.class).getWaterCardInquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), jsonObject)
                    .enqueue(new Callback<ElectricityCardInquiry>() {
                        @Override
                        public void onResponse(Call<ElectricityCardInquiry> call, Response<ElectricityCardInquiry> response) {
                            mDialog.dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // The HTTP status and the body's own code are checked
                                    // separately: a 200 status can still carry an error code, and
                                    // then the body's message is shown.
                                    if (response.body().getCode().equals("200")) {
                                        // Payment and cancel send this account from the inquiry
                                        // reply, not the billingAcount argument.
                                        billingAcountFromInquiry = response.body().getBillingAccount();
                                        // Only the fee request uses this id; the fee reply
                                        // supplies the one payment uses.
                                        Request_id_inquiry = response.body().getRequest_id_inquiry();
                                        EPay_Bill_Record_ID = response.body().getEPay_Bill_Record_ID();
                                        Bill_Number_val = response.body().getBill_Number();
                                        PaymentRefInfo = response.body().getRef_Info();
                                        // prePaidAmount is used only on the printed receipt.
                                        prePaidAmount = response.body().getPrepaidAmount();
                                        customername.setText(response.body().getAccountName());
                                        Receivables.setText(response.body().getTotalDeducts());
                                        minimum.setText(response.body().getMinAmount());
                                    } else {
                                        dialogError(response.body().getMessage());
                                    }
                                } else {
                                    // A 200 status with an empty body gets a fixed Arabic message.
                                    dialogError("حدث خطأ");
                                }
                            } else if (response.code() == 401) {
                                // A 401 opens the login activity and shows no dialog.
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                // Any other status shows the HTTP reason phrase.
                                dialogError(response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<ElectricityCardInquiry> call, Throwable t) {
                            mDialog.dismiss();
                            dialogError("حدث خطأ في الإتصال");
                        }
                    });

        } catch (Exception ex) {
            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogShowMessage.dialogError(ex.getMessage());
        }
    }

    /**
     * Sends the typed amount with the inquiry's request id and shows the reply's card amount, fee
     * and total in a details dialog whose pay button starts getWaterCardPayment.
     */
    public void getWaterCardCalculateFees() {
        JsonObject jsonObject = new JsonObject();
        // The text goes to the server exactly as typed, for example 50 becomes "Amount":"50";
        // pay() has already rejected an empty field.
        jsonObject.addProperty("Amount", et_input.getText().toString());
        jsonObject.addProperty("TransactionID", Request_id_inquiry);
        jsonObject.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
        jsonObject.addProperty("SerialNumber", Build.SERIAL);
        try {
            mDialog = Common.createProgressDialog(getContext());
            ServerConnection.getApiClient().create(ApiConnection.class).getWaterCardCalculateFees("Bearer " + sharedPreferencesManager.getStringValue("token"), jsonObject)
                    .enqueue(new Callback<ElectricityCardCalculateFees>() {
                        @Override
                        public void onResponse(Call<ElectricityCardCalculateFees> call, Response<ElectricityCardCalculateFees> response) {
                            mDialog.dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    if (response.body().getCode().equals("200")) {
                                        // totalDeduct and cardAmount are stored here for the
                                        // receipt printed after a successful card write.
                                        totalDeduct = response.body().getTotalDeducts();
                                        cardAmount = response.body().getCardAmount();
                                        // The fee reply returns a new request id; payment, and the
                                        // cancel sent after a failed payment call, use this one
                                        // instead of Request_id_inquiry.
                                        Request_id_inquiry_fees = response.body().getRequest_id_inquiry();
                                        dialogDetails(" قيمة شحن الكارت : " + response.body().getCardAmount() + "\n " +
                                                " تكلفة الشحنه : " + response.body().getAlleNex_Fees() + "\n" +
                                                "اجمالي قيمة شحن الكارت : " + response.body().getTotalWithAddedMoney() + "\n", "تفاصيل الشحنه");
                                    } else {
                                        // Body errors here go to dialogShowMessage rather than
                                        // dialogError, so they do not attach dialogError's back
                                        // press.
                                        dialogShowMessage.dialogError(response.body().getMessage());
                                    }
                                } else {
                                    dialogShowMessage.dialogError("حدث خطأ في الإتصال");
                                }
                            } else if (response.code() == 401) {
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogError(response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<ElectricityCardCalculateFees> call, Throwable t) {
                            mDialog.dismiss();
                            dialogShowMessage.dialogError("حدث خطأ في الإتصال");
                        }
                    });

        } catch (Exception ex) {
            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogShowMessage.dialogError(ex.getMessage());
        }
    }

    /**
     * Sends the stored inquiry and fee ids, writes the returned charge to the card, and then
     * either confirms and prints or cancels and logs, depending on the write result.
     */
    public void getWaterCardPayment() {
        // The layout stays disabled until a callback finishes, and both callbacks enable it again.
        Common.DisableLayout(layout);
        cardResponse = -1;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("BillerID", Biller_Id);
        jsonObject.addProperty("EPay_Bill_Record_ID", EPay_Bill_Record_ID);
        jsonObject.addProperty("Bill_Number_val", Bill_Number_val);
        // The Request_id_inquiry key carries the fee step's id, not the inquiry's.
        jsonObject.addProperty("Request_id_inquiry", Request_id_inquiry_fees);
        jsonObject.addProperty("PaymentRefInfo", PaymentRefInfo);
        jsonObject.addProperty("BillingAccount", billingAcountFromInquiry);
        jsonObject.addProperty("CardType", cardType);
        jsonObject.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
        jsonObject.addProperty("SerialNumber", Build.SERIAL);
        mDialog = Common.createProgressDialog(getContext());
        ServerConnection.getApiClient().create(ApiConnection.class).getWaterCardPayment("Bearer " + sharedPreferencesManager.getStringValue("token"), jsonObject).enqueue(new Callback<ElectricityCardPayment>() {
            @Override
            public void onResponse(Call<ElectricityCardPayment> call, Response<ElectricityCardPayment> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // A null body throws here and falls into the catch below, which cancels
                        // because cardResponse is still -1.
                        if (response.body().getCode().equals("200")) {
                            Request_id_inquiry_payment = response.body().getRequest_id_paymen();
                            prePaidCard = CardUtility.getWaterCard();
                            // The card data from the reply is written to the physical card; only a
                            // return of 0 counts as success.
                            cardResponse = prePaidCard.WwriteCardCharge(response.body().getCardData());
                            // 0 means the charge was written to the card
                            if (cardResponse == 0) {
                                // Confirm is sent without waiting for its reply, so the success
                                // dialog and receipt follow whatever the confirm returns.
                                getWaterCardConfirm(Request_id_inquiry_payment);
                                dialogSuccess(response.body().getMessage() + "\n رقم العمليه : " + response.body().getInvoice_num() + "\n");
                                // The receipt mixes fields from this reply with totalDeduct,
                                // prePaidAmount and cardAmount kept from the fee step.
                                PrintingPax printingPax = new PrintingPax(getContext(),new PrintingData("شحن كارت المياه", response.body().getAddedTime(), response.body().getInvoice_num(),
                                        response.body().getAccountName(), response.body().getBillingAccount(), response.body().getTotalAmount(), response.body().getAddedMoney(), response.body().getProviderPaymentID(),
                                        totalDeduct, prePaidAmount, response.body().getTotalWithAddedMoney(),cardAmount, "TWO", "WaterCard","",comapnyName,true));
                                printingPax.intiprintpax();
                                printingPax.print_img();
                            } else {
                                dialogShowMessage.dialogError(getString(R.string.cancelCard));
                                // The write failed after the server accepted the payment, so the
                                // cancel uses the payment id.
                                getWaterCardCancel(Request_id_inquiry_payment);
                                logFile(getString(R.string.logCancelWaterCardMessage) + " Reason : " + "لم يكتب على الكارت");
                            }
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
                    // Every exception in the block lands here, including ones from the card write,
                    // the confirm call or printing.
                    dialogError(e.getMessage());
                    // A cancel is sent only if the write did not return 0, using the payment id if
                    // the reply gave one and the fee id otherwise; for example, if printing throws
                    // after a 0 write, only the error dialog appears.
                    if (cardResponse != 0) {
                        if (Request_id_inquiry_payment != null) {
                            getWaterCardCancel(Request_id_inquiry_payment);
                        } else {
                            getWaterCardCancel(Request_id_inquiry_fees);
                        }
                        logFile(getString(R.string.logCancelWaterCardMessage) + " Reason : " + e.getMessage());
                    }
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<ElectricityCardPayment> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // No payment reply exists here, so both branches cancel with the fee id; on a
                // timeout the cancel runs without first showing the connection error.
                if (t instanceof SocketTimeoutException) {
                    getWaterCardCancel(Request_id_inquiry_fees);
                    logFile(getString(R.string.logCancelWaterCardMessage) + " Reason : " + "SocketTimeoutException");
                } else {
                    dialogError("حدث خطأ في الإتصال");
                    getWaterCardCancel(Request_id_inquiry_fees);
                    // By this point mDialog is the cancel request's progress dialog, because
                    // getWaterCardCancel has just replaced it.
                    logFile(mDialog.getContext().getString(R.string.logCancelWaterCardMessage) + " Reason : " + t.getMessage());
                }
            }
        });

    }

    /**
     * Sends the stored user name, password, center id, channel and serial, with the payment id as
     * a separate argument and no bearer token; nothing is shown when the body code is "200".
     */
    public void getWaterCardConfirm(String Request_id_paymen) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserName", sharedPreferencesManager.getStringValue("user_name"));
        jsonObject.addProperty("Password", sharedPreferencesManager.getStringValue("password"));
        jsonObject.addProperty("AccountID", sharedPreferencesManager.getStringValue("center_id"));
        jsonObject.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
        jsonObject.addProperty("SerialNumber", Build.SERIAL);
        ServerConnection.getApiClient().create(ApiConnection.class).getCardConfirm(Request_id_paymen, jsonObject).enqueue(new Callback<ElectricityCardCancel>() {
            @Override
            public void onResponse(Call<ElectricityCardCancel> call, Response<ElectricityCardCancel> response) {
                try {
                    if (response.code() == 200) {
                        if (!response.body().getCode().equals("200")) {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    dialogError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ElectricityCardCancel> call, Throwable t) {
                // mDialog is the payment's progress dialog, already dismissed, unless a later
                // request has replaced it.
                mDialog.dismiss();
                dialogError("حدث خطأ في الإتصال");
            }
        });

    }

    /**
     * Resends the inquiry record fields with the given id under Request_id_inquiry; callers pass
     * the payment id once the payment reply gave one, and the fee id otherwise.
     */
    public void getWaterCardCancel(String Request_id_paymen) {
        Common.DisableLayout(layout);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserName", sharedPreferencesManager.getStringValue("user_name"));
        jsonObject.addProperty("Password", sharedPreferencesManager.getStringValue("password"));
        jsonObject.addProperty("CenterID", sharedPreferencesManager.getStringValue("center_id"));
        jsonObject.addProperty("BillerID", Biller_Id);
        jsonObject.addProperty("EPay_Bill_Record_ID", EPay_Bill_Record_ID);
        jsonObject.addProperty("Bill_Number_val", Bill_Number_val);
        jsonObject.addProperty("Request_id_inquiry", Request_id_paymen);
        jsonObject.addProperty("PaymentRefInfo", PaymentRefInfo);
        jsonObject.addProperty("BillingAccount", billingAcountFromInquiry);
        jsonObject.addProperty("CardType", cardType);
        jsonObject.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
        jsonObject.addProperty("SerialNumber", Build.SERIAL);
        mDialog = Common.createProgressDialog(getContext());
        ServerConnection.getApiClient().create(ApiConnection.class).getWaterCancelPayment(jsonObject).enqueue(new Callback<ElectricityCardCancel>() {
            @Override
            public void onResponse(Call<ElectricityCardCancel> call, Response<ElectricityCardCancel> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // A 200 status with a body code other than "200" shows nothing; on
                        // success, closing the success dialog leaves the screen.
                        if (response.body().getCode().equals("200")) {
                            dialogSuccess(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    dialogError(e.getMessage());
                }
                // Re-enables the layout whatever the outcome, including after an exception.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<ElectricityCardCancel> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                dialogError("حدث خطأ في الإتصال");
            }
        });

    }

     /**
      * Sends without waiting: both callbacks are empty, so a failed log is silent. The code field
      * is "Codereturn" plus count, which gives "Codereturn0" here, and the message is prefixed
      * with "Message".
      */
     public void logFile(String errorMessage){
        ServerConnection.getApiClient().create(ApiConnection.class)
                .LogFile("Bearer "+sharedPreferencesManager.getStringValue("token"),sharedPreferencesManager.getStringValue("channel_id"), "Codereturn"+count, "Message"+errorMessage,"Pax_Android")
                .enqueue(new Callback<LogExceptionDTO>() {
                    @Override
                    public void onResponse(Call<LogExceptionDTO> call, Response<LogExceptionDTO> response) {

                    }

                    @Override
                    public void onFailure(Call<LogExceptionDTO> call, Throwable t) {

                    }
                });
    }

    //View Function
    @OnClick(R.id.btn_submit)
    public void pay() {
        // Only an empty field is rejected; whitespace or non-numeric text still goes to the fee
        // request.
        if (!et_input.getText().toString().equals("")) {
            getWaterCardCalculateFees();
        } else {
            dialogShowMessage.dialogError("ادخل قيمه الشحن");
        }
    }

    /**
     * Fills the shared dialog with the operation layout and relabels its print button as the pay
     * button; cancel just closes the dialog without sending anything.
     */
    public void dialogDetails(String message, String title) {
        dialog.setContentView(R.layout.dailog_operation);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
        CustomTextViewLight tv_title = dialog.findViewById(R.id.tv_title);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        btn_print.setText("دفع");
        tv_message.setText(message);
        tv_title.setText(title);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The payment starts before the dialog closes; its own progress dialog is a
                // separate object from this shared one.
                getWaterCardPayment();
                dialog.dismiss();

            }
        });
    }

    /**
     * Closing this dialog also navigates back, so a successful payment or cancel ends the screen.
     */
    public void dialogSuccess(String message) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Every message shown through this dialog, including failures of confirm or cancel, navigates
     * back when closed.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });
    }
}
