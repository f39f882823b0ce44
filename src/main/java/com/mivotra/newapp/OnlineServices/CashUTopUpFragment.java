/*
 * Runs a two-step top-up: an inquiry request, then a payment request, each an asynchronous
 * Retrofit call that carries a bearer token and channel id read from SharedPreferencesManager. The
 * submit button calls inquiryCash, which checks both fields and calls getCashUTopInQ. A successful
 * inquiry saves the response and its request id and shows the details in a dialog; that dialog's
 * payment button opens a confirmation, whose confirm button calls getCashUTopPay with the saved
 * id. A successful payment clears the inputs, shows a success message and prints a receipt through
 * one of three printer classes chosen by device. While a request is pending the form layout is
 * disabled, and an HTTP 401 sends the user to AuthenticationActivity.
 */
package com.mivotra.newapp.OnlineServices;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.CashU_TopResponseInq;
import com.mivotra.newapp.Modules.CashU_TopUpResponsePay;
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

public class CashUTopUpFragment extends Fragment {

    private SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    ProgressDialog mDialog;
    /**
     * One Dialog shared by the details, error and success views; each setContentView call replaces
     * whatever it showed before.
     */
    Dialog dialog;
    /**
     * A separate dialog for the confirmation step, so it does not depend on the shared dialog's
     * current content.
     */
    private Dialog confirmDialog;
    JsonObject parameters;
    /**
     * Saved by a successful inquiry; the payment step reads the holder name from it for the
     * receipt, so an inquiry must succeed before a payment.
     */
    CashU_TopResponseInq cashU_topResponseInq;
    String accountNum;
    String amount;
    /**
     * Inquiry request id; showConfirmDialog passes this field, not an argument, so the most recent
     * successful inquiry decides what gets paid.
     */
    String requestId;

    @BindView(R.id.et_AccountNum)
    EditText et_AccountNum;
    @BindView(R.id.et_amount)
    EditText et_et_amount;
    @BindView(R.id.layout)
    ScrollView layout;

    public CashUTopUpFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_utop_up, container, false);

        ButterKnife.bind(this, view);
        // Both dialogs are created once per view inflation and reused by every later request.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(getContext());
        confirmDialog = new Dialog(getContext());

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("شحن كاش يو ");
        return view;
    }


    @OnClick(R.id.btn_submit)
    public void inquiryCash() {
        accountNum = et_AccountNum.getText().toString();
        amount = et_et_amount.getText().toString();
        // Only emptiness is checked: whitespace-only text passes, and the amount is sent as the
        // raw string.
        if (!accountNum.isEmpty() && !amount.isEmpty())
            getCashUTopInQ(accountNum, amount);
        else {
            dialogError(getString(R.string.data_empty));
        }
    }

    public void getCashUTopInQ(final String mAccountId, final String amount) {
        // Disabling the form keeps the inputs fixed while the request runs; the response, failure
        // and catch paths each enable it again.
        Common.DisableLayout(layout);
        try {
            mDialog = Common.createProgressDialog(getContext());
            parameters = new JsonObject();
            parameters.addProperty("AccountId", mAccountId);
            parameters.addProperty("Amount", amount);
            parameters.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
            // The stored token gets a "Bearer " prefix for the authorization header.
            String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
            Call<CashU_TopResponseInq> call = apiConnection.getCashUTopInq(token, parameters);
            call.enqueue(new Callback<CashU_TopResponseInq>() {
                @Override
                public void onResponse(Call<CashU_TopResponseInq> call, Response<CashU_TopResponseInq> response) {
                    // The progress dialog is closed before the outcome is handled, so it never
                    // stays over a result or error dialog.
                    mDialog.dismiss();
                    try {
                        // Success needs both HTTP 200 and a body code of the string "200"; for
                        // example, HTTP 200 with body code "500" shows the body's own message
                        // instead.
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {
                                cashU_topResponseInq = response.body();
                                requestId = response.body().getRequestIdInquiry();
                                // AddedTime is split at its first space: the text before it
                                // becomes the date line, and the text from the space onward
                                // becomes the time line. Without a space, indexOf gives -1,
                                // substring throws, and the catch below shows an error.
                                dialogDetails(" أسم العميل : " + response.body().getHolderName() +
                                                "\n المبلغ بالدولار: " + response.body().getAmountUSD() +
                                                "\n  رقم الحساب : " + mAccountId +
                                                "\n التاريخ : " + response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" ")) +
                                                "\n التوقيت : " + response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" ")) +
                                                "\n تكلفة الخدمه: " + response.body().getAddedMoney() +
                                                "\n المبلغ الكلى : " + response.body().getTotalAmount() + "\n",
                                        "بيانات العمليه",
                                        getString(R.string.payment),
                                        mAccountId);
                            } else {
                                dialogError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            // On 401 no dialog is shown; the user is sent to the authentication
                            // screen instead.
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogError(response.message());
                        }
                    } catch (Exception e) {
                        Common.EnableLayout(layout);
                        dialogError(response.message());
                    }
                    Common.EnableLayout(layout);
                }

                @Override
                public void onFailure(Call<CashU_TopResponseInq> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();

                    // Host-resolution failures get the localized internet error text; any other
                    // failure shows the throwable's own message.
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));

                    } else {
                        dialogError(t.getMessage());
                    }

                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or enqueuing the call, before any callback
            // runs.
            Common.EnableLayout(layout);
            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogError(e.getMessage());
        }
    }


    /**
     * Sends only the request id and channel id; the account id is passed in only to appear on the
     * printed receipt.
     */
    public void getCashUTopPay(final String requestId, final String mAccountId) {
        Common.DisableLayout(layout);
        try {
            mDialog = Common.createProgressDialog(getContext());
            parameters = new JsonObject();
            parameters.addProperty("RequestId", requestId);
            parameters.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
            String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
            Call<CashU_TopUpResponsePay> call = apiConnection.getCashUTopPay(token, parameters);
            call.enqueue(new Callback<CashU_TopUpResponsePay>() {
                @Override
                public void onResponse(Call<CashU_TopUpResponsePay> call, Response<CashU_TopUpResponsePay> response) {
                    mDialog.dismiss();
                    try {
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {
                                // The inputs are cleared only after a confirmed success, so a
                                // failed payment leaves them ready for a retry.
                                et_AccountNum.setText("");
                                et_et_amount.setText("");
                                dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().
                                        getInvoiceNum());

                                // Picks the printer: the first branch runs when the device type
                                // string contains the checked marker, the next when
                                // Utility.isPax() holds, and otherwise the generic mobile printer
                                // is used.
                                if (Utility.getDeviceType().contains("MobiWire")) {

                                    // All three branches build the same PrintingData from the
                                    // payment response plus the holder name from the saved
                                    // inquiry, differing only in the title text.
                                    PrintingData mPrintingData =
                                            new PrintingData(
                                                    " شحن cashU ",
                                                    response.body().getAddedTime(),
                                                    response.body().getInvoiceNum(),
                                                    cashU_topResponseInq.getHolderName(),
                                                    mAccountId,
                                                    response.body().getAmountEGP(),
                                                    response.body().getAddedMoney(),
                                                    "",
                                                    "",
                                                    "",
                                                    response.body().getTotalAmount(),
                                                    "",
                                                    "TWO",
                                                    "CashU",
                                                    "");
                                    PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), mPrintingData);
                                    printingMobiwire.printBasic();
                                } else if (Utility.isPax()) {
                                    PrintingData mPrintingData =
                                            new PrintingData(
                                                    "cashU   شحن",
                                                    response.body().getAddedTime(),
                                                    response.body().getInvoiceNum(),
                                                    cashU_topResponseInq.getHolderName(),
                                                    mAccountId,
                                                    response.body().getAmountEGP(),
                                                    response.body().getAddedMoney(),
                                                    "",
                                                    "",
                                                    "",
                                                    response.body().getTotalAmount(),
                                                    "",
                                                    "TWO",
                                                    "CashU",
                                                    "");
                                    PrintingPax printingPax = new PrintingPax(getContext(), mPrintingData);
                                    // The Pax printer is initialized before print_img is called.
                                    printingPax.intiprintpax();
                                    printingPax.print_img();
                                } else {
                                    PrintingData mPrintingData =
                                            new PrintingData(
                                                    "cashU   شحن",
                                                    response.body().getAddedTime(),
                                                    response.body().getInvoiceNum(),
                                                    cashU_topResponseInq.getHolderName(),
                                                    mAccountId,
                                                    response.body().getAmountEGP(),
                                                    response.body().getAddedMoney(),
                                                    "",
                                                    "",
                                                    "",
                                                    response.body().getTotalAmount(),
                                                    "",
                                                    "TWO",
                                                    "CashU",
                                                    "");
                                    PrintingMobile printingMobile = new PrintingMobile(getContext(), mPrintingData);
                                    printingMobile.printProcess();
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
                        // An exception here, for example while printing, shows its own message
                        // after the success dialog may already have appeared.
                        Common.EnableLayout(layout);
                        dialogError(e.getMessage());
                    }
                    Common.EnableLayout(layout);
                }

                @Override
                public void onFailure(Call<CashU_TopUpResponsePay> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));

                    } else {
                        dialogError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            Common.EnableLayout(layout);
            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogError(e.getMessage());
        }
    }

    //    dialog showing the inquiry details before payment
    public void dialogDetails(String message, String title, String btnText, String accountId) {
        dialog.setContentView(R.layout.dailog_operation);
        CustomButtonBold bt_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold bt_print = dialog.findViewById(R.id.btn_print);
        CustomTextViewLight tv_title = dialog.findViewById(R.id.tv_title);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        bt_print.setText(btnText);
        tv_message.setText(message);
        tv_title.setText(title);
        dialog.show();
        bt_cancel.setOnClickListener(v -> dialog.dismiss());
        bt_print.setOnClickListener(v -> {
            Common.preventTwoClick(bt_print);
            // Closing the details dialog first matters because the shared dialog is reused for
            // later error or success messages.
            if (btnText.equals(getString(R.string.payment))) {
                dialog.dismiss();
                showConfirmDialog(accountId);
            }
        });

    }


    /**
     * Second check before money moves; cancelling just closes it and keeps the saved inquiry, so
     * the details can be paid later without a new inquiry.
     */
    private void showConfirmDialog(final String accountId) {
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold bt_cancel = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = confirmDialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();
        bt_cancel.setOnClickListener(v -> confirmDialog.dismiss());

        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            confirmDialog.dismiss();
            // Uses the requestId field, not an argument, so the most recent successful inquiry
            // decides what gets paid.
            getCashUTopPay(requestId, accountId);
        });
    }


    //    dailog for error message
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        dialog.show();
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    //    dailog for success message
    public void dialogSuccess(String message) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(message);
        dialog.show();
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();

        });
    }
}
