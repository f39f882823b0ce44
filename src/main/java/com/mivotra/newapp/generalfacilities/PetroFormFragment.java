/*
 * Collects a register number and a mobile number, checks them, then runs a two-step server
 * exchange. First an inquiry call shows the bill details in a dialog; after a yes/no confirmation,
 * a payment call is sent keyed by the request id from that inquiry. Both calls run asynchronously
 * with a bearer token and channel id read from shared preferences, and both disable the form while
 * in flight and re-enable it when their callback ends. A successful payment clears the inputs,
 * prints a receipt on the printer chosen by device type and shows a success message; HTTP 401
 * opens the authentication screen.
 */
package com.mivotra.newapp.generalfacilities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.PetroTradeInqRequest;
import com.mivotra.newapp.Modules.PetroTradeInquiryResponse;
import com.mivotra.newapp.Modules.PetroTradePaymentResponse;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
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

public class PetroFormFragment extends Fragment {

    /**
     * Bound to the view whose id is et_transactionId; its trimmed text becomes registerNo.
     */
    @BindView(R.id.et_transactionId)
    EditText et_registerNo;
    @BindView(R.id.et_mobile_No)
    EditText et_mobile_No;
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Shared by dialogError and dialogSuccess, so a new message replaces whatever that dialog
     * showed before; the onFailure handlers also borrow its context.
     */
    Dialog dialog;
    /**
     * Kept apart from dialog so the confirmation step never overwrites a pending error or success
     * message.
     */
    private Dialog confirmDialog;
    /**
     * Captured at submit time; registerNo is read again when the payment receipt is printed, so it
     * holds the value from the latest submit.
     */
    String registerNo, mobileNo;
    private String customerName;
    /**
     * Replaced by each request; the callbacks dismiss whichever progress dialog is current.
     */
    ProgressDialog mDialog;
    ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Rebuilt for every payment request.
     */
    JsonObject parameters;

    /**
     * Casts the host to MainActivity, so this fragment must be hosted by that activity or a
     * ClassCastException is thrown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((MainActivity)getActivity()).tv_title_bar.setText("غاز");
        View view =inflater.inflate(R.layout.fragment_petro_form, container, false);
        // Must run before any click, because submit and the request methods read the bound fields.
        ButterKnife.bind(this,view);
        dialog = new Dialog(getContext());
        confirmDialog = new Dialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Both inputs are trimmed, so input made only of spaces counts as empty.
        mobileNo = et_mobile_No.getText().toString().trim();
        registerNo = et_registerNo.getText().toString().trim();
        if (mobileNo.isEmpty() || registerNo.isEmpty()) {
            dialogError(getResources().getString(R.string.data_empty));
            return;
        }
        // Accepts exactly 11 characters with one of four prefixes, e.g. "01012345678" passes while
        // "0101234567" (10 chars) or "01312345678" fails; the characters after the prefix are not
        // checked to be digits.
        if (mobileNo.length() != 11 || !(mobileNo.startsWith("010") || mobileNo.startsWith("011") || mobileNo.startsWith("012") || mobileNo.startsWith("015"))
                ) {
            dialogError(getResources().getString(R.string.invalidPhoneNumber));
            return;
        }
        // Logs a request object equal to the one sent on the next line, which builds a fresh
        // instance.
        Log.v("@@Request", new PetroTradeInqRequest(sharedPreferencesManager.getStringValue("channel_id"), registerNo, mobileNo).toString());
        getPetroTradeInquiry(new PetroTradeInqRequest(sharedPreferencesManager.getStringValue("channel_id"), registerNo, mobileNo));
    }

    /**
     * Resets the content view on every call so the button and text are looked up again in the new
     * layout before the listener is attached.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Sends the inquiry and, on success, shows the bill details with confirm and cancel buttons;
     * confirm leads to showConfirmDialog and then to the payment call.
     */
    public void getPetroTradeInquiry(PetroTradeInqRequest request) {
        // Locks the form so no second inquiry starts while this one is pending; every callback
        // path unlocks it.
        Common.DisableLayout(layout);
        try {
            mDialog = Common.createProgressDialog(getContext());
            String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
            Call<PetroTradeInquiryResponse> call = apiConnection.getPetroTradeInq(token, request);
            call.enqueue(new Callback<PetroTradeInquiryResponse>() {
                @Override
                public void onResponse(Call<PetroTradeInquiryResponse> call, Response<PetroTradeInquiryResponse> response) {
                    mDialog.dismiss();
                    try {
                        // Two levels of success: the HTTP status must be 200 and the body's own
                        // code must be the string "200".
                        if (response.code() == 200) {

                            if (response.body().getCode().equals("200")) {

                                // A local dialog that shadows the field, so the details dialog
                                // stays separate from the shared message dialog.
                                Dialog dialog = new Dialog(getContext());
                                dialog.setContentView(R.layout.dialog_anothervalue);
                                CustomTextViewLight tv_data = dialog.findViewById(R.id.content);
                                EditText amount = dialog.findViewById(R.id.et_amount);
                                CustomTextViewLight tv_changeAmountTitle = dialog.findViewById(R.id.tv_title_changeAmount);
                                // The amount input and its title are hidden, so this layout is
                                // used only to show text.
                                amount.setVisibility(View.GONE);
                                tv_changeAmountTitle.setVisibility(View.GONE);

                                // customerName is a field and is set only when an item matches
                                // that label. Without a match it stays empty for this inquiry.
                                customerName = "";
                                // If several items carry the label, the last match wins.
                                for (PetroTradePaymentResponse.BillInfo billInfo : response.body().getListBillInfo()) {
                                    if (billInfo.getItem().equals("إسم العميل"))
                                        customerName = billInfo.getValue();
                                }

                                // Semicolon-separated extra info becomes one line per part with a
                                // dash prefix after the first, e.g. "a;b;c" gives "a\n-b\n-c";
                                // split drops trailing empty parts, so "a;b;" gives "a\n-b".
                                if(response.body().getExtraBillInfo().contains(";")) {
                                    String [] extraInfo = response.body().getExtraBillInfo().split(";");
                                    String text=extraInfo[0];
                                    for (int i=1;i< extraInfo.length;i++){
                                        text+="\n-"+extraInfo[i];
                                    }
                                    tv_data.setText(text +
                                            "\n  إسم العميل  : " + customerName +
                                            "\n قيمة الفاتورة : " + response.body().getTotal_Amount() +
                                            "\n الرسوم : " + response.body().getFees() +
                                            "\n المبلغ الكلى : " + response.body().getTotalWithAddedMoney());

                                }else {
                                    // Without a semicolon the whole extra info string follows a
                                    // label prefix on one line.
                                    tv_data.setText("  بيانات العميل : " + response.body().getExtraBillInfo() +
                                            "\n  إسم العميل  : " + customerName +
                                            "\n قيمة الفاتورة : " + response.body().getTotal_Amount() +
                                            "\n الرسوم : " + response.body().getFees() +
                                            "\n المبلغ الكلى : " + response.body().getTotalWithAddedMoney());
                                }
                                CustomButtonBold confirm = dialog.findViewById(R.id.btn_confirm);
                                CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);

                                dialog.show();
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                // The request id is taken from this inquiry response, so the
                                // payment always refers to the inquiry just shown.
                                confirm.setOnClickListener(v->{
                                    Common.preventTwoClick(confirm);
                                    dialog.dismiss();
                                    showConfirmDialog(response.body().getRequestId());
                                });
                            } else {
                                // HTTP succeeded but the server's code did not, so the body's own
                                // message is shown.
                                dialogError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            // On 401 the login screen is opened; the form is still re-enabled
                            // further down.
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogError(response.message());
                        }
                    } catch (Exception e) {
                        Common.EnableLayout(layout);
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        dialogError(e.getMessage());
                    }
                    // Runs after both the normal path and the catch block, so the form is unlocked
                    // on every onResponse outcome.
                    Common.EnableLayout(layout);
                }

                @Override
                public void onFailure(Call<PetroTradeInquiryResponse> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    // A host-resolution failure is shown as the generic internet error string; any
                    // other failure shows its raw message.
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    }
                    else {
                        dialogError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            Common.EnableLayout(layout);
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            dialogError(e.getMessage());
        }
    }

    /**
     * Second confirmation step between the bill details and the actual payment.
     */
    private void showConfirmDialog(String requestId) {
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold confirm = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight textMessage = confirmDialog.findViewById(R.id.tv_message);
        textMessage.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();
        cancel.setOnClickListener(v -> confirmDialog.dismiss());
        // The only path that starts a payment; preventTwoClick runs before the dialog closes so a
        // quick second tap cannot start a second payment.
        confirm.setOnClickListener(v -> {
            Common.preventTwoClick(confirm);

            confirmDialog.dismiss();
            getPetroTradePayment(requestId);
        });
    }

    /**
     * Posts RequestId and ChannelId as a JSON body, then prints a receipt and reports the invoice
     * number on success.
     */
    public void getPetroTradePayment(String requestId) {
        Common.DisableLayout(layout);
        parameters = new JsonObject();
        parameters.addProperty("RequestId", requestId);
        parameters.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
        mDialog = Common.createProgressDialog(getContext());
        String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
        Call<PetroTradePaymentResponse> call = apiConnection.getPetroTradePay(token, parameters);
        call.enqueue(new Callback<PetroTradePaymentResponse>() {
            @Override
            public void onResponse(Call<PetroTradePaymentResponse> call, Response<PetroTradePaymentResponse> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            // Inputs are cleared only after a successful payment; a failed one
                            // leaves them for a retry.
                            et_mobile_No.setText("");
                            et_registerNo.setText("");
                            String item = "";
                            // Example: items ("A","1") and ("B","2") build "A 1\nB 2\n", trimmed
                            // to "A 1\nB 2". An empty list leaves item empty and nothing is
                            // trimmed.
                            for (PetroTradePaymentResponse.BillInfo billInfo : response.body().getListBillInfo()) {
                                // Each bill item becomes one "item value" line of the receipt
                                // body.
                                item = item.concat(billInfo.getItem() + " " + billInfo.getValue() + "\n");
                            }
                            // drop the trailing line break
                            if (!item.isEmpty())
                                item = item.substring(0, item.length() - 1);
                            // The three printer branches are tried in order and the first match
                            // wins; each builds the same PrintingData, so a receipt change must be
                            // made in all three.
                            if (Utility.getDeviceType().contains("MobiWire")) {
                                PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), new PrintingData("فاتوره بتروتريد", response.body().getAddedTime(),
                                        response.body().getInvoice_num(), item, response.body().getFCRN(),
                                        response.body().getTotal_Amount(), response.body().getAddedMoney(),
                                        registerNo, "", "", response.body().getTotalWithAddedMoney(), "", "TWO", "PETRO", ""));
                                printingMobiwire.printBasic();
                            } else if (Utility.isPax()) {
                                PrintingPax printingPax = new PrintingPax(getContext(), new PrintingData("فاتوره بتروتريد", response.body().getAddedTime(),
                                        response.body().getInvoice_num(), item, response.body().getFCRN(),
                                        response.body().getTotal_Amount(), response.body().getAddedMoney(),
                                        registerNo, "", "", response.body().getTotalWithAddedMoney(), "", "TWO", "PETRO", ""));
                                // This printer is initialised before the image is printed; the two
                                // calls keep that order.
                                printingPax.intiprintpax();
                                printingPax.print_img();
                            } else {
                                PrintingMobile printingmobile = new PrintingMobile(getContext(), new PrintingData("فاتوره بتروتريد", response.body().getAddedTime(),
                                        response.body().getInvoice_num(), item, response.body().getFCRN(),
                                        response.body().getTotal_Amount(), response.body().getAddedMoney(),
                                        registerNo, "", "", response.body().getTotalWithAddedMoney(), "", "TWO", "PETRO", ""));
                                printingmobile.printProcess();
                            }
                            // The success dialog appears after the print call has been made, and
                            // shows the server message followed by the invoice number.
                            dialogSuccess(response.body().getMessage() + "\n" +
                                    "رقم العمليه" + response.body().getInvoice_num());
                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else
                        dialogError(response.message());
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogError(e.getMessage());
                }
                // Unlocks the form for every onResponse outcome, including the 401 redirect.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<PetroTradePaymentResponse> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // Same mapping as the inquiry failure: a host-resolution error shows the internet
                // error string, others their own message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                    dialogError(t.getMessage());
            }
        });
    }


    /**
     * Shares the dialog field with dialogError, so its layout is reset before the message is set.
     */
    public void dialogSuccess(String message) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(message);
        dialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }
}
