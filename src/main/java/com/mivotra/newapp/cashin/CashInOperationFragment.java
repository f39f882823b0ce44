/*
 * Runs a bill-payment flow in three server calls. submit sends the typed bill reference to an
 * inquiry call, and a dialog then shows the customer, time and amounts that come back. Confirming
 * goes straight to a yes/no step with the full amount, or, when another amount was typed, first
 * fetches the fees on that amount. The final confirmation calls the payment endpoint, prints a
 * receipt on one of three printer back ends chosen by device, clears the reference and reports
 * success. Each request disables the scroll layout and shows a new progress dialog, and every
 * callback path dismisses it and re-enables the layout. All three requests send the stored token
 * as a Bearer header with the stored channel id; HTTP 200 with body code "200" counts as success,
 * 401 opens the authentication screen, and anything else shows an error.
 */
package com.mivotra.newapp.cashin;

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
import com.mivotra.newapp.Modules.CashInResponse;
import com.mivotra.newapp.Modules.ServiceFees;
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

/**
 * Must be hosted by MainActivity, because onCreateView casts the host activity to that type.
 */
public class CashInOperationFragment extends Fragment {

    /**
     * Filled by the generated binding. submit reads it for the inquiry, and cashInPayment reads it
     * again for the receipt, so it still has to hold the reference when payment succeeds; only
     * after that is it cleared.
     */
    @BindView(R.id.bill_reference)
    EditText billReference;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Retrofit service built from the shared client each time the view is created.
     */
    private ApiConnection apiConnection;
    /**
     * Each request replaces this with a new progress dialog from Common, and that request's
     * callbacks dismiss whichever dialog the field holds when they run.
     */
    private ProgressDialog mDialog;
    /**
     * Shared by dialogSuccess and dialogError; each call swaps in its own content view, so the
     * newest message replaces whatever the dialog showed before.
     */
    private Dialog dialog;
    /**
     * Set only when the user types a custom amount in the inquiry dialog, and then passed on to
     * getBillFees.
     */
    private String amountOFBill;
    /**
     * Reused for the final yes/no step; showConfirmDialog resets its content on every call.
     */
    private Dialog confirmDialog;
    /**
     * Root container handed to Common.DisableLayout before each request and to Common.EnableLayout
     * in each callback.
     */
    @BindView(R.id.layout)
    ScrollView layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.fragment_cashin_operation, container, false);
        // Both dialogs are created once per view and reused for every later message and
        // confirmation.
        dialog = new Dialog(getContext());
        confirmDialog = new Dialog(getContext());
        // Binding has to run here, before any tap can reach submit, because it fills billReference
        // and layout and wires btn_submit to submit.
        ButterKnife.bind(this, view);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // Takes the preferences manager from a static field on the application class. The
        // unnumbered lines after it cast the host to MainActivity and switch its toolbar from the
        // logo to a fixed title.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("مدفوعات أكسبت");
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // An empty reference stops here with the data_empty message and sends no request. The text
        // is not trimmed, so input made only of spaces passes this check.
        if (billReference.getText().toString().isEmpty()) {
            dialogError(getResources().getString(R.string.data_empty));
        } else {
            getCashInInquiry(billReference.getText().toString());

        }
    }

    /**
     * Shows msg in the shared dialog with the success layout; its cancel button only dismisses the
     * dialog.
     */
    public void dialogSuccess(String msg) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(msg);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Works like dialogSuccess but uses the error layout. Callers pass body messages, HTTP reason
     * phrases or throwable messages.
     */
    public void dialogError(String msg) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        tv_message.setText(msg);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Queries the bill for billRef. On success it builds a new dialog each time, showing the bill
     * details and offering an optional other amount.
     */
    public void getCashInInquiry(String billRef) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // The third argument is always the fixed string "0".
        apiConnection.getCashInInquiry("Bearer "
                + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"), "0", billRef)
                .enqueue(new Callback<CashInResponse>() {
                    @Override
                    public void onResponse(Call<CashInResponse> call, Response<CashInResponse> response) {
                        // Dismissed before any branch, so the spinner closes even when handling
                        // the body throws.
                        mDialog.dismiss();
                        try {
                            // Success is checked at two levels, first the HTTP status and then the
                            // code string inside the body; an HTTP 200 with any other body code
                            // shows the body's message instead.
                            if (response.code() == 200) {
                                if (response.body().getCode().equals("200")) {
                                    // A new Dialog is made for each successful inquiry, so the
                                    // listeners below capture this dialog and this response rather
                                    // than shared fields.
                                    final Dialog inquiryDialog = new Dialog(getContext());
                                    inquiryDialog.setContentView(R.layout.dialog_anothervalue);
                                    CustomTextViewLight tv_inquiry = (CustomTextViewLight) inquiryDialog.findViewById(R.id.content);
                                    final CustomTextViewLight tv_title_totalAmount = (CustomTextViewLight) inquiryDialog.findViewById(R.id.tv_title_changeAmount);
                                    final EditText change_amount = (EditText) inquiryDialog.findViewById(R.id.et_amount);
                                    // When partial payment is not allowed, the amount field and
                                    // its title are hidden, so the field stays empty and
                                    // confirming takes the full-amount path. Only a value equal to
                                    // the string "false" hides them.
                                    if (response.body().getAllowPartial().equals("false")) {
                                        change_amount.setVisibility(View.GONE);
                                        tv_title_totalAmount.setVisibility(View.GONE);
                                    }
                                    // Splits the added time at its first space: for "A B" the date
                                    // line shows "A" and the time line shows " B", keeping the
                                    // space. With no space, indexOf gives -1, substring throws,
                                    // and the catch below shows the exception message instead of
                                    // this dialog.
                                    tv_inquiry.setText("  إسم العميل : " + response.body().getAccountName() + "\n"
                                            + " التاريخ : " + response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" ")) +
                                            "\n" + " التوقيت : " + response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" "))
                                            + "\n قيمة الفاتورة : " + response.body().getTotal_Amount() +
                                            "\n" + " الرسوم : " + response.body().getAddedMoney() +
                                            "\n" + " المبلغ الكلى : " + response.body().getTotalWithAddedMoney()
                                    );

                                    final CustomButtonBold btn_confirm = (CustomButtonBold) inquiryDialog.findViewById(R.id.btn_confirm);
                                    CustomButtonBold btn_cancel = (CustomButtonBold) inquiryDialog.findViewById(R.id.btn_cancel);
                                    inquiryDialog.show();
                                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            inquiryDialog.dismiss();
                                        }
                                    });
                                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Common.preventTwoClick(btn_confirm);
                                            // A typed amount is trimmed and goes through the fee
                                            // lookup; an empty field, hidden or not, skips fees
                                            // and confirms the inquiry's total. Example: typing "
                                            // 150 " sends "150" to getBillFees, while leaving it
                                            // blank sends getTotal_Amount() to showConfirmDialog.
                                            if (!change_amount.getText().toString().trim().isEmpty()) {
                                                amountOFBill = change_amount.getText().toString().trim();
                                                getBillFees(response.body().getServId(),
                                                        amountOFBill, response.body().getRequestId());
                                            } else {
                                                showConfirmDialog(response.body().getRequestId(), response.body().getTotal_Amount());
                                            }
                                            // The inquiry dialog closes in both branches once the
                                            // next step has started.
                                            inquiryDialog.dismiss();
                                        }
                                    });

                                } else {
                                    dialogError(response.body().getMessage());
                                }

                            } else if (response.code() == 401) {
                                // HTTP 401 opens the authentication screen without showing any
                                // message.
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                // Any other HTTP status shows the response's reason phrase.
                                dialogError(response.message());
                            }
                        } catch (Exception e) {
                            // Any exception from the handling above lands here, such as a missing
                            // body field or the substring failure; the layout is re-enabled and
                            // the spinner closed if still showing, and then the message is shown.
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            dialogError(e.getMessage());
                        }
                        // Runs after the success and error branches alike, so the layout is
                        // re-enabled even while the inquiry dialog is open.
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<CashInResponse> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        // A failure whose message mentions "Unable to resolve host" shows the
                        // localized internet_error text, read through the shared dialog's context;
                        // any other failure shows the throwable's own message.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogError(t.getMessage());
                        }
                    }
                });

    }


    /**
     * Fetches the fees on a custom amount for serviceId and shows the total after fees in a new
     * dialog. total_amount and requestId are captured for the payment that may follow.
     */
    public void getBillFees(String serviceId, final String total_amount, final String requestId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // Sends the inquiry's service id and the typed amount; the request id is not part of this
        // call.
        apiConnection.getServiceFees("Bearer "
                + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                serviceId, total_amount)
                .enqueue(new Callback<ServiceFees>() {
                    @Override
                    public void onResponse(Call<ServiceFees> call, Response<ServiceFees> response) {
                        mDialog.dismiss();
                        try {
                            // Status handling mirrors getCashInInquiry: body code "200" shows the
                            // fee dialog, 401 opens authentication, and other statuses and
                            // exceptions go to dialogError.
                            if (response.code() == 200) {
                                if (response.body().getCode().equals("200")) {
                                    final Dialog inquiryDialog = new Dialog(getContext());
                                    // Reuses the confirm layout, filling its message, currency and
                                    // total fields and relabelling its confirm button.
                                    inquiryDialog.setContentView(R.layout.dialog_confirm_message);
                                    CustomTextViewLight tv_message = (CustomTextViewLight) inquiryDialog.findViewById(R.id.tv_message);
                                    TextView tv_pound = (TextView) inquiryDialog.findViewById(R.id.tv_pound);
                                    TextView tv_totalAmount = (TextView) inquiryDialog.findViewById(R.id.tv_totalAmount);

                                    final CustomButtonBold btn_confirm = (CustomButtonBold) inquiryDialog.findViewById(R.id.btn_confirm);
                                    CustomButtonBold btn_cancel = (CustomButtonBold) inquiryDialog.findViewById(R.id.btn_cancel);
                                    tv_message.setText("قيمه الفاتوره بعد الرسوم ");
                                    tv_pound.setText(" جنيه");
                                    // Display only; the next step still gets the typed amount, not
                                    // this total. For a typed "150" whose fee response total is
                                    // "155", "155" is shown here and "150" is passed to
                                    // showConfirmDialog.
                                    tv_totalAmount.setText(response.body().getTotalAmount());
                                    inquiryDialog.show();

                                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            inquiryDialog.dismiss();
                                        }
                                    });
                                    btn_confirm.setText("دفع");
                                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Accepting the fees closes this dialog and moves to
                                            // the shared yes/no step with the original request id
                                            // and typed amount.
                                            Common.preventTwoClick(btn_confirm);
                                            inquiryDialog.dismiss();
                                            showConfirmDialog(requestId, total_amount);
                                        }
                                    });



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
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            dialogError(e.getMessage());
                        }
                        // As in the inquiry, the layout is re-enabled after every branch.
                        Common.EnableLayout(layout);

                    }

                    @Override
                    public void onFailure(Call<ServiceFees> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        // Same failure mapping as the inquiry.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Final yes/no step for both paths. It reuses confirmDialog and replaces its content view, so
     * buttons and listeners from earlier calls go with the old views.
     */
    private void showConfirmDialog(final String requestId, final String total_amount) {
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        final CustomButtonBold btn_confirm = (CustomButtonBold) confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = (CustomButtonBold) confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight) confirmDialog.findViewById(R.id.tv_message);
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
                // Confirming dismisses the dialog and sends the payment for requestId and
                // total_amount; cancelling only dismisses, so no request is sent.
                Common.preventTwoClick(btn_confirm);
                confirmDialog.dismiss();
                cashInPayment(requestId, total_amount);
            }
        });
    }

    /**
     * Sends the payment for an inquiry's request id and amount. On success it prints a receipt,
     * clears the bill reference and shows the server message with the invoice number.
     */
    public void cashInPayment(String requestId, String total_amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        apiConnection.getCashInPayment("Bearer "
                        + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                requestId, total_amount)
                .enqueue(new Callback<CashInResponse>() {
                    @Override
                    public void onResponse(Call<CashInResponse> call, Response<CashInResponse> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getCode().equals("200")) {
                                    // The printer back end is chosen by device. The
                                    // Utility.getDeviceType() substring check comes first, so it
                                    // wins even if Utility.isPax() would also be true; any other
                                    // device uses PrintingMobile. All three build the same
                                    // PrintingData from the response plus the reference still held
                                    // in billReference.
                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        PrintingData printingData = new PrintingData("مدفوعات أكسبت",
                                                response.body().getAddedTime(), response.body().getInvoice_num(),
                                                response.body().getAccountName(), billReference.getText().toString(),
                                                response.body().getTotal_Amount(), response.body().getAddedMoney(),
                                                "", "", "", response.body().getTotalWithAddedMoney(), "", "TWO", "cashin", "");
                                        new PrintingMobiwire(getContext(), printingData).printBasic();
                                    } else if (Utility.isPax()) {
                                        PrintingData printingData = new PrintingData("مدفوعات أكسبت",
                                                response.body().getAddedTime(), response.body().getInvoice_num(),
                                                response.body().getAccountName(), billReference.getText().toString(),
                                                response.body().getTotal_Amount(), response.body().getAddedMoney(),
                                                "", "", "", response.body().getTotalWithAddedMoney(), "", "TWO", "cashin", "");
                                        PrintingPax printingPax = new PrintingPax(getContext(), printingData);
                                        // This back end needs intiprintpax to run before
                                        // print_img.
                                        printingPax.intiprintpax();
                                        printingPax.print_img();
                                    } else {
                                        PrintingData printingData = new PrintingData("مدفوعات أكسبت",
                                                response.body().getAddedTime(), response.body().getInvoice_num(),
                                                response.body().getAccountName(), billReference.getText().toString(),
                                                response.body().getTotal_Amount(), response.body().getAddedMoney(),
                                                "", "", "", response.body().getTotalWithAddedMoney(), "", "TWO", "cashin", "");
                                        new PrintingMobile(getContext(), printingData).printProcess();
                                    }
                                    // Cleared only after printing, because each PrintingData above
                                    // reads the reference from this field.
                                    billReference.setText("");
                                    // The success text is the server message, then a fixed label
                                    // and the invoice number on a new line.
                                    dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoice_num());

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
                            // Same recovery as the other calls: re-enable, close the spinner if it
                            // is still showing, then report the exception message.
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            dialogError(e.getMessage());
                        }
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<CashInResponse> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        // Same host-resolution check as the inquiry and fee calls.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogError(t.getMessage());
                        }
                    }
                });
    }

}
