/*
 * Lets the user look up a billing account, check the returned amount and mobile number in two
 * confirmation dialogs, then pay and print a receipt. checkData validates the typed account and
 * calls inquiry. A successful inquiry response is stored in inquiryRs and shown by
 * displayConfirmationDialog. Confirming leads to showConfirmDialog and then payGameya, which reads
 * the mobile and amount back from inquiryRs. Both network calls disable the scroll layout and show
 * a progress dialog held in mDialog, and undo both when their callback runs. A successful payment
 * clears the input and hands the response to print, which picks a printer class by device type.
 */
package com.mivotra.newapp.elgameya;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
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
import com.mivotra.newapp.Modules.ElgameyaResponse;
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
import com.mivotra.newapp.models.response.GameyaInquiryRs;
import com.mivotra.newapp.utilities.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElgameyaOperationFragment extends Fragment {

    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    @BindView(R.id.layout)
    ScrollView layout;
    private ApiConnection apiConnection;
    /**
     * Holds the progress dialog of the latest request. Each call replaces it, so the callbacks
     * dismiss whichever dialog the most recent request created.
     */
    private ProgressDialog mDialog;
    private SharedPreferencesManager sharedPreferencesManager;
    DialogShowMessage dialogShowMessage;
    /**
     * Holds the result of the last successful inquiry. payGameya reads Mobile and Amount from it,
     * so a body code of "200" must have been received before paying.
     */
    private GameyaInquiryRs inquiryRs;
    public ElgameyaOperationFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_elgameya_operation, container, false);
        // Binding has to happen before anything below touches the views, because checkData,
        // inquiry and payGameya all use the bound fields.
        ButterKnife.bind(this, view);

        // One Retrofit service is created per view and reused for both the inquiry call and the
        // payment call.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage  = new DialogShowMessage(getContext());

        ((com.mivotra.newapp.generalClasses.MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("الجمعية");
        return  view;
    }

    @OnClick(R.id.btn_submit)
    public void checkData() {
        // The text is trimmed, so an input of only spaces counts as empty and shows the error
        // dialog instead of sending a request.
        String billingAccount = etBillingAccount.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            inquiry(billingAccount);
        }
    }

    /**
     * Sends the inquiry with the stored token as a bearer header. The callback runs later, so the
     * layout stays disabled until a response or failure arrives.
     */
    public void inquiry(String billingAccount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.gameyaInquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), billingAccount).enqueue(new Callback<GameyaInquiryRs>() {
            @Override
            public void onResponse(Call<GameyaInquiryRs> call, Response<GameyaInquiryRs> response) {
                mDialog.dismiss();

                try {

                    // Success needs both HTTP 200 and a body code equal to the string "200". Any
                    // other body code shows the server's message. A 200 response with a null body
                    // throws inside the try and ends up in the catch.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            inquiryRs = response.body();
                            displayConfirmationDialog(inquiryRs);

                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {

                        // On 401 the user is sent to the authentication screen and no error dialog
                        // is shown.
                        Intent in = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(in);

                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception error) {
                    // The catch re-enables the layout and dismisses the dialog itself, and the
                    // line after the try re-enables the layout again. The layout therefore ends up
                    // enabled on every path through onResponse.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(error.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<GameyaInquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A host-resolution failure shows the localised no-internet string, read through
                // the progress dialog's context. Any other failure shows the throwable's raw
                // message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));

                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Shows the amount and mobile number from the inquiry. Its pay button only opens a second
     * confirmation and does not pay directly.
     */
    private void displayConfirmationDialog(GameyaInquiryRs rs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        // Initialize dialog views
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        // Customize dialog message
        String message = "  المبلغ : " + rs.getAmount() + " جنيه\n  رقم الموبايل : " + rs.getMobile();
        tvMessage.setText(message);

        // Show the dialog
        dialog.show();

        // Handle button click listeners
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss(); // Dismiss the dialog
        });

        btnConfirm.setText("دفع");
        btnConfirm.setOnClickListener(view -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss(); // Dismiss the dialog
            showConfirmDialog();
        });
    }

    /**
     * A second, plain yes/no confirmation that reuses the same layout. Only its confirm button
     * starts payGameya, and cancelling leaves inquiryRs as it is.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        // Initialize dialog views
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        tvMessage.setText("هل تؤكد تنفيذ العملية؟");

        // Show the dialog
        dialog.show();

        // Handle button click listeners
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss(); // Dismiss the dialog
        });

        btnConfirm.setOnClickListener(view -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss(); // Dismiss the dialog before paying
            payGameya();
        });


    }

    /**
     * Pays using the mobile number and amount from inquiryRs, together with the stored token and
     * channel id. The billing account text is not sent again.
     */
    public void payGameya() {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getElgameyaPayment("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"), inquiryRs.Mobile, inquiryRs.Amount)
                .enqueue(new Callback<ElgameyaResponse>() {
                    @Override
                    public void onResponse(Call<ElgameyaResponse> call, Response<ElgameyaResponse> response) {
                        mDialog.dismiss();
                        try {
                            // An HTTP code other than 200 or 401 shows the HTTP message; the layout
                            // is still re-enabled below.
                            if (response.code() == 200) {
                                if (response.body().getCode().equals("200")) {
                                    // The success message appends the returned invoice number. The
                                    // input is cleared before the receipt is printed.
                                    dialogShowMessage.dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoice_num());
                                    etBillingAccount.setText("");
                                    // Printing happens only on this success path, after the
                                    // success dialog has been requested.
                                    print(response.body());


                                } else {
                                    dialogShowMessage.dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                Intent in = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(in);
                            } else {
                                dialogShowMessage.dialogError(response.message());
                            }
                        } catch (Exception error) {
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing())
                                mDialog.dismiss();
                            dialogShowMessage.dialogError(error.getMessage());
                        }
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<ElgameyaResponse> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        // Handles failures the same way as the inquiry: a host-resolution error
                        // maps to the no-internet string, and anything else shows the raw message.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogShowMessage.dialogError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Chooses the printer by device: first a device type containing MobiWire, then a PAX check,
     * and otherwise the generic mobile printer. All three branches build the same PrintingData
     * from the response, with blank strings in the unused slots and the fixed "TWO" value.
     */
    private void print(ElgameyaResponse response) {
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingData prData = new PrintingData(response.getServName(), response.getAddedTime(), response.getInvoice_num(),
                    response.getCustomer_Code(), response.getMobile(), response.getAmount(), response.getAddedMoney(), "",
                    "", "", response.getTotalWithAddedMoney(), "", "TWO", "", ""
            );
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), prData);
            printingMobiwire.printBasic();

        } else if (Utility.isPax()) {

            PrintingData prData = new PrintingData(response.getServName(), response.getAddedTime(), response.getInvoice_num(),
                    response.getCustomer_Code(), response.getMobile(), response.getAmount(), response.getAddedMoney(), "",
                    "", "", response.getTotalWithAddedMoney(), "", "TWO", "", ""
            );

            PrintingPax printingPax = new PrintingPax(getContext(), prData);
            // The PAX printer is initialised before print_img is called, whereas each of the other
            // printers needs only a single call.
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {

            PrintingData prData = new PrintingData(response.getServName(), response.getAddedTime(), response.getInvoice_num(),
                    response.getCustomer_Code(), response.getMobile(), response.getAmount(), response.getAddedMoney(), "",
                    "", "", response.getTotalWithAddedMoney(), "", "TWO", "", ""
            );
            PrintingMobile printingMobile = new PrintingMobile(getContext(), prData);
            printingMobile.printProcess();
        }
    }

}
