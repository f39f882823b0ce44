/*
 * Runs a three-step bill payment for the service whose id and name arrive in the fragment
 * arguments: an inquiry on the typed bill reference, an optional fee lookup when the user types a
 * partial amount, and a final payment that prints a receipt. submit starts getOtlobInquiry, and
 * its result dialog leads either to getBillFees or straight to showConfirmDialog. Both paths end
 * in otlobPayment, which is reached only from showConfirmDialog. Each request disables the form
 * ScrollView and shows a progress dialog held in the shared mDialog field, and its callback
 * enables the form again. Every request sends the stored token as a Bearer header together with
 * the stored channel id.
 */
package com.mivotra.newapp.Otlob;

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

public class OtlobOperationFragment extends Fragment {
    @BindView(R.id.bill_reference)
    EditText billReference;
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * dialog is shared by dialogSuccess and dialogError, so each new message replaces its content
     * view; confirmDialog is reused by every showConfirmDialog call.
     */
    private Dialog dialog, confirmDialog;
    /**
     * Replaced at the start of each request; a callback dismisses whichever progress dialog is
     * current when it runs.
     */
    private ProgressDialog mDialog;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Set in the inquiry confirm handler to the typed partial amount, or to the full bill total
     * when the field is blank; the payment itself takes its amount from the arguments passed along
     * the dialogs.
     */
    private String amountOFBill;
    private ApiConnection apiConnection;
    /**
     * Read from the arguments and sent with the inquiry; the fee lookup uses the service id from
     * the inquiry response instead.
     */
    String serviceId;
    String name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments are required here: without them args is null and args.getString throws.
        View view = inflater.inflate(R.layout.fragment_cashin_operation, container, false);
        dialog = new Dialog(getContext());
        confirmDialog = new Dialog(getContext());
        Bundle args = getArguments();
        serviceId = args.getString(getString(R.string.serviceId));
        name= args.getString("name");
        // Binding fills billReference and layout and wires the submit button, so submit cannot run
        // before this call.
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(name);
        // One Retrofit service instance serves all three requests of this fragment.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Only a fully empty reference is rejected; whitespace-only text passes and is sent to the
        // server.
        if (billReference.getText().toString().isEmpty()) {
            dialogError(getResources().getString(R.string.data_empty));
        } else {
            getOtlobInquiry(billReference.getText().toString());
        }
    }

    public void dialogSuccess(String msg) {

        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold ok_btn = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);

        message.setText(msg);
        dialog.show();

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void dialogError(String msg) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold ok_btn = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight errMsg = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        errMsg.setText(msg);
        dialog.show();

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void getOtlobInquiry(String billNumber) {

        // The form stays disabled while the request is in flight, which blocks a second submit; it
        // is enabled again at the end of onResponse and in onFailure.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getCashInInquiry("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                serviceId, billNumber).enqueue(new Callback<CashInResponse>() {
            @Override
            public void onResponse(Call<CashInResponse> call, Response<CashInResponse> response) {

                // The progress dialog is dismissed before any result dialog is built, so the
                // result appears on its own.
                mDialog.dismiss();
                try {
                    // Success needs both HTTP status 200 and the body's own code string "200"; a
                    // null body makes getCode throw, and the catch below shows that as an error.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            Dialog inquiryDialog = new Dialog(getContext());
                            inquiryDialog.setContentView(R.layout.dialog_anothervalue);
                            CustomTextViewLight content = (CustomTextViewLight) inquiryDialog.findViewById(R.id.content);
                            CustomTextViewLight tv_title_changeAmount = (CustomTextViewLight)
                                    inquiryDialog.findViewById(R.id.tv_title_changeAmount);
                            EditText change_amount = (EditText) inquiryDialog.findViewById(R.id.et_amount);

                            // Only the exact string "false" hides the partial-amount field; any
                            // other value keeps it visible, and a null value throws into the catch
                            // below.
                            if (response.body().getAllowPartial().equals("false")) {
                                change_amount.setVisibility(View.GONE);
                                tv_title_changeAmount.setVisibility(View.GONE);
                            }
                            // The added time is split at its first space: a value "X Y" shows date
                            // "X" and time " Y", with the leading space kept. A value with no
                            // space gives indexOf -1, so substring(0, -1) throws
                            // StringIndexOutOfBoundsException and the catch below shows an error
                            // instead of the dialog.
                            content.setText("  إسم العميل : " + response.body().getAccountName() + "\n" +
                                    " التاريخ : " + response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" ")) +
                                    "\n" + " التوقيت : " + response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" ")) + "\n" +
                                    " قيمة الفاتورة : " + response.body().getTotal_Amount() + "\n" + " الرسوم : " + response.body().getAddedMoney() +
                                    "\n" + " المبلغ الكلى : " + response.body().getTotalWithAddedMoney()
                            );
                            CustomButtonBold confirm = (CustomButtonBold) inquiryDialog.findViewById(R.id.btn_confirm);
                            CustomButtonBold cancel = (CustomButtonBold) inquiryDialog.findViewById(R.id.btn_cancel);
                            inquiryDialog.show();
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    inquiryDialog.dismiss();
                                }
                            });
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A typed partial amount needs its fees looked up first
                                    if (!change_amount.getText().toString().trim().isEmpty()) {
                                        // The typed amount is trimmed, so " 50 " becomes "50", and
                                        // it goes to the fee lookup together with the service id
                                        // and request id from this inquiry response.
                                        amountOFBill = change_amount.getText().toString().trim();
                                        getBillFees(response.body().getServId(),
                                                amountOFBill,
                                                response.body().getRequestId());
                                    } else {
                                        // A blank field pays the full bill total and skips the fee
                                        // lookup.
                                        amountOFBill = response.body().getTotal_Amount();

                                        showConfirmDialog(response.body().getRequestId(), response.body().getTotal_Amount());
                                    }

                                    // The inquiry dialog closes after the next step has started,
                                    // leaving the fee request's progress dialog or the confirm
                                    // prompt in view.
                                    inquiryDialog.dismiss();
                                }
                            });

                        } else {
                            // The server answered HTTP 200 but rejected the reference; its own
                            // message is shown.
                            dialogError(response.body().getMessage());
                        }

                    } else if (response.code() == 401) {
                        // On 401 the login screen is opened; this fragment stays in place and its
                        // form is enabled below.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {

                    // Any exception while reading the response, such as a null body or a time
                    // value without a space, lands here and is shown with its message.
                    Common.EnableLayout(layout);

                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    dialogError(e.getMessage());
                }
                // Runs after every branch above, including the 401 and error paths, so the form is
                // never left disabled after a response.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<CashInResponse> call, Throwable t) {
                // Network-level failures arrive here instead of onResponse.
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null) {
                    // A message containing "Unable to resolve host" is replaced by the app's
                    // internet error text; any other message, or a null one, is shown as it is.
                    if (t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));

                    } else {
                        dialogError(t.getMessage());
                    }
                } else {
                    dialogError(t.getMessage());
                }


            }
        });
    }

    /**
     * Asks the server for the fees on a partial amount and shows the total after fees before
     * payment. The payment later sends total, the amount the user typed, not the fee-inclusive
     * figure: if the user typed "50" and the server returned "52", the dialog shows 52 while "50"
     * goes on to showConfirmDialog with the inquiry's request id.
     */
    public void getBillFees(String serviceId, String total, String request_id) {
        // Same disable, progress and re-enable pattern as the inquiry request.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getServiceFees("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"), serviceId, total)
                .enqueue(new Callback<ServiceFees>() {
                    @Override
                    public void onResponse(Call<ServiceFees> call, Response<ServiceFees> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getCode().equals("200")) {
                                    Dialog inquiryDialog = new Dialog(getContext());
                                    inquiryDialog.setContentView(R.layout.dialog_confirm_message);
                                    CustomTextViewLight message = (CustomTextViewLight) inquiryDialog.findViewById(R.id.tv_message);
                                    TextView pound = (TextView) inquiryDialog.findViewById(R.id.tv_pound);
                                    TextView totalAmount = (TextView) inquiryDialog.findViewById(R.id.tv_totalAmount);
                                    CustomButtonBold confirm = (CustomButtonBold) inquiryDialog.findViewById(R.id.btn_confirm);
                                    CustomButtonBold cancel = (CustomButtonBold) inquiryDialog.findViewById(R.id.btn_cancel);
                                    message.setText("قيمة الفاتورة بعد الرسوم ");
                                    pound.setText(" جنيه");
                                    // The server's total is shown as returned, with no parsing or
                                    // formatting.
                                    totalAmount.setText(response.body().getTotalAmount());
                                    inquiryDialog.show();
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            inquiryDialog.dismiss();
                                        }
                                    });
                                    confirm.setText("دفع");
                                    confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Common.preventTwoClick(confirm);
                                            inquiryDialog.dismiss();
                                            // The typed amount and the inquiry's request id are
                                            // passed on unchanged to the final prompt.
                                            showConfirmDialog(request_id, total);
                                        }
                                    });

                                } else {
                                    // HTTP 200 with a non-"200" body code means the server refused
                                    // the fee lookup; its message is shown.
                                    dialogError(response.body().getMessage());
                                }

                            } else if (response.code() == 401) {
                                // On 401 the login screen is opened, as in the inquiry.
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogError(response.message());
                            }
                        } catch (Exception e) {

                            // Exceptions while reading the fee response, such as a null body, are
                            // shown with their message.
                            Common.EnableLayout(layout);

                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }

                            dialogError(e.getMessage());
                        }
                        // The form is enabled on every onResponse path.
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<ServiceFees> call, Throwable t) {
                        // Network failures map "Unable to resolve host" to the internet error
                        // text; other messages are shown directly.
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        if (t.getMessage() != null) {
                            if (t.getMessage().contains("Unable to resolve host")) {
                                dialogError(dialog.getContext().getString(R.string.internet_error));

                            } else {
                                dialogError(t.getMessage());
                            }
                        } else {
                            dialogError(t.getMessage());
                        }


                    }
                });
    }

    /**
     * Last step before payment and the only caller of otlobPayment. Setting the content view again
     * on the reused confirmDialog gives fresh buttons, so listeners attached on an earlier call do
     * not carry over. The request id and amount are captured by the confirm listener.
     */
    private void showConfirmDialog(String request_id, String cashOut_total) {
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold confirm = (CustomButtonBold) confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = (CustomButtonBold) confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight message = (CustomTextViewLight) confirmDialog.findViewById(R.id.tv_message);
        message.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Common.preventTwoClick is applied to the confirm button before the prompt closes
                // and the payment request starts.
                Common.preventTwoClick(confirm);
                confirmDialog.dismiss();
                otlobPayment(request_id, cashOut_total);
            }
        });
    }

    /**
     * Sends the payment for the inquiry's request id and the chosen amount, prints a receipt on
     * success and then clears the reference field.
     */
    public void otlobPayment(String request_id, String total) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // The request id ties this payment to the earlier inquiry; the amount string is sent
        // exactly as it arrived.
        apiConnection.getCashInPayment("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                request_id, total).enqueue(new Callback<CashInResponse>() {
            @Override
            public void onResponse(Call<CashInResponse> call, Response<CashInResponse> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            // The server has already returned code "200" here. If printing throws,
                            // the reference is still cleared and the success dialog with the
                            // invoice number is still shown.
                            try {
                                // Print the receipt with the printer of the current device
                                if (Utility.getDeviceType().contains("MobiWire")) {
                                    // The printer is picked by device: a device type containing
                                    // "MobiWire" first, then Pax, otherwise the generic mobile
                                    // printer. Each branch builds its receipt data from the
                                    // response and from the still-filled reference field.
                                    new PrintingMobiwire(getContext(), new PrintingData("طلبات",
                                            response.body().getAddedTime(), response.body().getInvoice_num(),
                                            response.body().getAccountName(), billReference.getText().toString(),
                                            response.body().getTotal_Amount(), response.body().getAddedMoney(),
                                            "",  "",
                                            "", response.body().getTotalWithAddedMoney(), "", "TWO",
                                            "cashin", ""
                                    )).printBasic();
                                } else {
                                    if (Utility.isPax()) {
                                        PrintingPax printingPax = new PrintingPax(getContext(), new PrintingData("طلبات ",
                                                response.body().getAddedTime(), response.body().getInvoice_num(),
                                                response.body().getAccountName(), billReference.getText().toString(),
                                                response.body().getTotal_Amount(), response.body().getAddedMoney(),
                                                 "", "",
                                                "", response.body().getTotalWithAddedMoney(), "", "TWO",
                                                "cashin", ""
                                        ));
                                        // The Pax path takes two calls, initialising the printer
                                        // before printing the image.
                                        printingPax.intiprintpax();
                                        printingPax.print_img();
                                    } else {
                                        new PrintingMobile(getContext(), new PrintingData("طلبات",
                                                response.body().getAddedTime(), response.body().getInvoice_num(),
                                                response.body().getAccountName(), billReference.getText().toString(),
                                                response.body().getTotal_Amount(), response.body().getAddedMoney(),
                                                 "",  "",
                                                "", response.body().getTotalWithAddedMoney(), "", "TWO",
                                                "cashin", ""
                                        )).printProcess();

                                    }
                                }
                                // The reference is cleared only after printing, because the
                                // receipt reads it from this field.
                                billReference.setText("");
                                dialogSuccess(response.body().getMessage() + "\nرقم العملية" + response.body().getInvoice_num());
                            } catch (Exception e) {
                                // The server has already accepted the payment, so a printing
                                // exception still clears the reference and shows success with the
                                // invoice number.
                                Common.EnableLayout(layout);

                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }

                                billReference.setText("");
                                dialogSuccess(response.body().getMessage() + "\nرقم العملية" + response.body().getInvoice_num());
                            }
                        } else {
                            // HTTP 200 with a non-"200" body code means the payment was refused;
                            // the server's message is shown.
                            dialogError(response.body().getMessage());
                        }

                    } else if (response.code() == 401) {
                        // On 401 the login screen is opened and nothing is printed.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {

                    // Exceptions outside the printing block, such as a null body, are shown as
                    // errors.
                    Common.EnableLayout(layout);

                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    dialogError(e.getMessage());
                }
                // The form is enabled on every onResponse path, including after a successful
                // payment.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<CashInResponse> call, Throwable t) {
                // Network failures follow the same message mapping as the other two requests.
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null) {
                    if (t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));

                    } else {
                        dialogError(t.getMessage());
                    }
                } else {
                    dialogError(t.getMessage());
                }

            }
        });
    }



}
