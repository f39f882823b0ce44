/*
 * Sends balance to a center in two network steps. submit checks that both inputs are filled, then
 * InquiryCenter asks the server for the recipient name, fees and total. Only the confirm button of
 * that result dialog calls do_transfer_connectiondo, which performs the transfer. Each request
 * disables the form and shows a progress dialog until its callback returns. One shared Dialog
 * shows the confirmation, error and success views in turn by swapping its content, and an HTTP 401
 * on either request opens AuthenticationActivity.
 */
package com.mivotra.newapp.TransferBalance;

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
import com.mivotra.newapp.Modules.TransferBalance;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.requests.BalanceTransferInqRq;
import com.mivotra.newapp.models.response.BalanceTransferInqRs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferBalanceFragment extends Fragment {

    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Single dialog whose content is replaced by dialogError, dialogSuccess and the inquiry
     * confirmation, so only one of them is visible at a time.
     */
    Dialog dialog;
    /**
     * Center code passed in the fragment arguments; an empty string lets the user type the code,
     * anything else is locked into the field and restored after each success.
     */
    private String centerId;
    ApiConnection apiConnection;

    @BindView(R.id.et_centerCode)
    EditText centerCode;

    @BindView(R.id.et_amount)
    EditText amount;

    @BindView(R.id.layout)
    ScrollView layout;

    @BindView(R.id.tv_num)
    CustomTextViewLight tv_num;

    @BindView(R.id.tv_subtitle_num)
    CustomTextViewLight tv_subtitle_num;

    /**
     * Progress dialog of the request in flight; each request replaces it, so the callbacks dismiss
     * the one created last.
     */
    ProgressDialog mDialog;

    /**
     * Casts the host to MainActivity to hide its logo and show a fixed title, so the fragment
     * works only inside that activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);

        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("تحويل رصيد ممكن");


        View view = inflater.inflate(R.layout.fragment_transfer_balance, container, false);
        ButterKnife.bind(this, view);

        // Needs arguments holding a non-null "centerId"; a missing bundle throws here, and a
        // missing key leaves null, which throws at the equals check below.
        centerId = this.getArguments().getString("centerId");
        // A new Retrofit service is built each time the view is created, and both requests go
        // through it.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // The dialog is tied to this view's context, and the 401 paths later use that context to
        // start the login screen.
        dialog = new Dialog(getContext());

        // A preset center code is shown read-only
        if (!centerId.equals("")){
            centerCode.setText(centerId);
            centerCode.setEnabled(false);
        }

        tv_num.setText("رقم الحساب");
        tv_subtitle_num.setText("برجاء ادخال رقم الحساب");

        return view;
    }

    /**
     * Rejects the request locally when either field is empty, so the server is asked only when
     * both values are present.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {
        final String CenterCode = centerCode.getText().toString();
        final String Amount = amount.getText().toString();

        if (Amount.isEmpty()||CenterCode.isEmpty()){
            dialogError("من فضللك ادخل البيانات");
        } else {
            InquiryCenter(CenterCode,Amount);
        }
    }

    /**
     * First step: sends code and amount to the inquiry endpoint with the stored token as a Bearer
     * header. Nothing is moved yet; the result only fills the confirmation dialog.
     */
    public void InquiryCenter(String centerId, String amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        BalanceTransferInqRq data = new BalanceTransferInqRq(centerId,amount);
        apiConnection.balanceTransferInquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), data).enqueue(new Callback<BalanceTransferInqRs>() {

            @Override
            public void onResponse(Call<BalanceTransferInqRs> call, Response<BalanceTransferInqRs> response) {
                mDialog.dismiss();
                try {
                    // Success needs both HTTP 200 and a Code of 200 in the body; any other body
                    // Code shows the server's message instead.
                    if (response.code() == 200) {
                        BalanceTransferInqRs object = response.body();
                        if (object.Code == 200) {
                            dialog.setContentView(R.layout.dailog_confirm_transfer);
                            CustomButtonBold dialog_btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
                            CustomButtonBold dialog_btn_confirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
                            TextView tv_centerName = dialog.findViewById(R.id.tv_centerName);
                            tv_centerName.setVisibility(View.VISIBLE);
                            // The recipient name comes from the first Data entry, so an empty Data
                            // list throws and is reported through the catch block.
                            tv_centerName.setText(" اسم المحول اليه   " + object.Data.get(0).value + "\n  المبلغ : " + object.getAmount() +" جنيه" +
                                    "\n  تكاليف الخدمة : " + object.getFees() +" جنيه"+ "\n  المبلغ الكلي : " + object.getTotalAmount()+ " جنيه");


                            dialog.show();
                            dialog_btn_cancel.setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                            // Confirm re-reads the text fields at this moment rather than reusing
                            // the values sent to the inquiry, then starts the actual transfer.
                            dialog_btn_confirm.setOnClickListener(v -> {
                                dialog.dismiss();
                                do_transfer_connectiondo(centerCode.getText().toString(),TransferBalanceFragment.this.amount.getText().toString());
                            });

                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // For a rejected or expired token, the login screen is opened and no error
                        // dialog is shown.
                        Intent intent = new Intent(dialog.getContext(), AuthenticationActivity.class);
                        dialog.getContext().startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }

                } catch (Exception ex) {
                    // A null body or a missing view in the dialog layout lands here, and the
                    // exception's message is shown as the error text.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(ex.getMessage());
                }
                // Runs after both the normal and the exception path, so the form is re-enabled
                // however the response was handled.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<BalanceTransferInqRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A host lookup failure, recognised only by this message text, is shown as the
                // localized no-internet message; any other failure shows its raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });




    }

    /**
     * Second step: posts the transfer with the token, the stored channel_id, the code and the
     * amount. Unlike the inquiry, this response's status code is compared as the string "200".
     */
    public void do_transfer_connectiondo(String CenterCode, String amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        apiConnection.getTRANSACTION(
                "Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                CenterCode, amount).enqueue(new Callback<TransferBalance>() {
            @Override
            public void onResponse(Call<TransferBalance> call, Response<TransferBalance> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getStatus_code().equals("200")) {
                            // The success text appends the operation number returned by the server
                            // as invoice_num.
                            dialogSuccess(response.body().getStatus_message()+"\nرقم العمليه"+response.body().getInvoice_num());
                        } else {
                            dialogError(response.body().getStatus_message());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(dialog.getContext(), AuthenticationActivity.class);
                        dialog.getContext().startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }

                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(ex.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<TransferBalance> call, Throwable t) {
                // Same error mapping as the inquiry, except the progress dialog is dismissed only
                // after the error dialog is shown.
                Common.EnableLayout(layout);
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
                mDialog.dismiss();
            }
        });
    }


    /**
     * Shows the success layout in the shared dialog and resets the form for another transfer.
     */
    public void dialogSuccess(String success) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight dialog_txt = dialog.findViewById(R.id.tv_message);
        CustomButtonBold dialog_btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        dialog_txt.setText(success);
        // Success clears both inputs, except a preset center code, which stays for the next
        // transfer.
        centerCode.setText(centerId);

        amount.setText("");
        dialog.show();

        dialog_btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }


    /**
     * Replaces whatever the shared dialog currently shows with the error layout and the given
     * text, which can be null when an exception or failure carries no message.
     */
    public void dialogError(String error) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold dialog_btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight dialog_txt = dialog.findViewById(R.id.tv_message);
        dialog_txt.setText(error);
        dialog.show();

        dialog_btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }
}
