/*
 * Lets an operator check a coupon and then redeem it for a customer mobile number. The submit
 * button validates both inputs. checkVoucher then asks the server for the coupon details and shows
 * them in a dialog. That dialog's action button opens a confirmation, whose confirm button calls
 * activeVoucher to redeem the coupon and print a receipt with the printer class that matches the
 * device. Both requests read the token and center id from shared preferences, disable the scroll
 * layout while in flight, and report results through one reused dialog, so each new message
 * replaces the previous one.
 */
package com.mivotra.newapp.wafrha;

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
import com.mivotra.newapp.Modules.WaffarhaResponse;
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

public class WaffarhaOperationFragment extends Fragment {


    @BindView(R.id.et_coupon)
    EditText couponEt;
    @BindView(R.id.et_mobile)
    EditText mobileEt;
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Recreated for every request and dismissed in that request's callbacks, so it always refers
     * to the progress dialog of the latest request.
     */
    private ProgressDialog mDialog;
    private ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * dialog is reused by dialogDetails, dialogSuccess and dialogError, each of which calls
     * setContentView on it, so only one of those messages shows at a time; confirmDialog is a
     * second instance used only for the confirmation step.
     */
    private Dialog dialog, confirmDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wafrha_operation, container, false);
        // Binding must follow inflation so the annotated fields and the submit click are wired
        // before anything reads them.
        ButterKnife.bind(this, view);
        confirmDialog = new Dialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("وفرها");

        return view;
    }

    @OnClick(R.id.btn_submit)
    public void donation() {
        // Both fields must be non-empty, otherwise the data_empty message is shown and no request
        // is made.
        if (!couponEt.getText().toString().isEmpty() && !mobileEt.getText().toString().isEmpty()) {
            // The mobile number must be exactly 11 characters and start with one of four prefixes;
            // for example "01012345678" passes, while an 11-character value starting with "013" or
            // a 10-character value starting with "010" shows invalidPhoneNumber.
            if (mobileEt.length() == 11 && (mobileEt.getText().toString().startsWith("010") || mobileEt.getText().toString().startsWith("011") ||
                    mobileEt.getText().toString().startsWith("012") ||
                    mobileEt.getText().toString().startsWith("015"))) {
                // Only the coupon is sent here; the mobile number is read again from its field
                // later, when activeVoucher runs.
                checkVoucher(couponEt.getText().toString());

            } else {
                dialogError(getResources().getString(R.string.invalidPhoneNumber));
            }
        } else {
            dialogError(getResources().getString(R.string.data_empty));
        }


    }

    /**
     * Disables the layout, shows a progress dialog and sends the request asynchronously; every
     * result path in the callbacks re-enables the layout.
     */
    public void checkVoucher(String couponCode) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // The stored token is sent with a "Bearer " prefix, and the constant 491 is passed
        // unchanged, as in activeVoucher.
        Call<WaffarhaResponse> call = apiConnection.checkVoucher("Bearer " + sharedPreferencesManager.getStringValue("token"), couponCode, sharedPreferencesManager.getStringValue("center_id"), 491);
        call.enqueue(new Callback<WaffarhaResponse>() {
            @Override
            public void onResponse(Call<WaffarhaResponse> call, Response<WaffarhaResponse> response) {
                // The progress dialog is closed before any result dialog is shown.
                mDialog.dismiss();
                try {
                    // The result is checked at two levels: the HTTP status first, then the code
                    // inside the body; a body code other than 200 shows the body's own message.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Each date keeps only the text before its first space; if there is no
                            // space, indexOf returns -1 and substring throws, and that exception,
                            // like a null body, is caught below and its message is shown as an
                            // error.
                            dialogDetails(" المبلغ : " + response.body().getAmount() + "\n"
                                            + "  اسم العرض : " + response.body().getOffername() + "\n"
                                            + " نوع الكوبون : " + response.body().getCoupontype() + "\n"
                                            + "  تاريخ البداية : " + response.body().getStartdate().substring(0, response.body().getStartdate().indexOf(" ")) + "\n"
                                            + "  تاريخ النهاية : " + response.body().getEnddate().substring(0, response.body().getEnddate().indexOf(" ")) + "\n",
                                    "تفاصيل الكوبون");
                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // A 401 sends the user to authentication. Any other HTTP status shows
                        // its message.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }

                } catch (Exception e) {
                    // Because of the catch, a bad response never leaves the layout disabled; the
                    // call after the catch re-enables it on every other path, including the 401
                    // redirect.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(e.getMessage());

                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<WaffarhaResponse> call, Throwable e) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // Only a failed host lookup is mapped to the internet_error string; any other
                // failure shows its raw message.
                if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(e.getMessage());

                }
            }
        });
    }

    /**
     * Fills the shared dialog with the operation layout and relabels its print button as the
     * action that starts redemption. Cancel just closes the dialog, and the action button closes
     * it and opens the confirmation. Since setContentView inflates fresh views, the listeners are
     * attached anew on every call.
     */
    public void dialogDetails(String message, String title) {
        dialog.setContentView(R.layout.dailog_operation);
        CustomButtonBold imCancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold imPrint = dialog.findViewById(R.id.btn_print);
        CustomTextViewLight tvTitle = dialog.findViewById(R.id.tv_title);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        // TextView.setTextSize with one argument uses sp units.
        tvMessage.setTextSize(16);
        imPrint.setText("إستخدام");
        tvMessage.setText(message);
        tvTitle.setText(title);
        dialog.show();
        imCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        imPrint.setOnClickListener(v -> {
            dialog.dismiss();
            showConfirmDialog();
        });

    }


    /**
     * Shows the confirmation; only its confirm button leads to activeVoucher, so closing it with
     * cancel leaves the coupon unredeemed.
     */
    private void showConfirmDialog() {
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold confirmButton = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancelButton = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tvMessage = confirmDialog.findViewById(R.id.tv_message);
        tvMessage.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();

        cancelButton.setOnClickListener(v -> {
            confirmDialog.dismiss();
        });

        confirmButton.setOnClickListener(v -> {
            Common.preventTwoClick(confirmButton);
            confirmDialog.dismiss();
            activeVoucher();
        });
    }


    /**
     * Redeems the coupon using the current text of both fields, so the values redeemed are
     * whatever the fields hold at confirmation, even if they were edited after the check.
     */
    public void activeVoucher() {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // Unlike checkVoucher, this request also carries the mobile number.
        Call<WaffarhaResponse> call = apiConnection.activeVoucher("Bearer " + sharedPreferencesManager.getStringValue("token"), couponEt.getText().toString(), mobileEt.getText().toString(), sharedPreferencesManager.getStringValue("center_id"), 491);
        call.enqueue(new Callback<WaffarhaResponse>() {
            @Override
            public void onResponse(Call<WaffarhaResponse> call, Response<WaffarhaResponse> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // The success dialog appears before printing starts. A print failure
                            // is then added to the success message.
                            String successMessage = response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getTransactionId();
                            dialogSuccess(successMessage);
                            // A printing failure is reported below and the inputs are still cleared
                            try {
                            // The printer is chosen by device: a device type containing "MobiWire"
                            // uses PrintingMobiwire, otherwise a Pax device uses PrintingPax, and
                            // anything else uses PrintingMobile; all three receive the same
                            // PrintingData fields.
                            if (!Utility.getDeviceType().contains("MobiWire")) {
                                if (Utility.isPax()) {

                                    // The receipt data combines response fields with the coupon
                                    // text still in the field, which is why the fields are cleared
                                    // only after printing; brn is turned into text with
                                    // String.valueOf.
                                    PrintingData data = new PrintingData("وفرها", response.body().getServerDate(), response.body().getTransactionId(), "", couponEt.getText().toString(), response.body().getAmount(), "",
                                            response.body().getCoupontype(), response.body().getOffername(), String.valueOf(response.body().getBrn()), "", "", "waffarha", "", "");
                                    PrintingPax printingPax = new PrintingPax(getContext(), data);
                                    // The Pax printer is initialised on this instance before the
                                    // image is printed.
                                    printingPax.intiprintpax();
                                    printingPax.print_img();


                                } else {
                                    PrintingData data = new PrintingData("وفرها", response.body().getServerDate(), response.body().getTransactionId(), "", couponEt.getText().toString(), response.body().getAmount(), "",
                                            response.body().getCoupontype(), response.body().getOffername(), String.valueOf(response.body().getBrn()), "", "", "waffarha", "", "");
                                    PrintingMobile printingMobile = new PrintingMobile(getContext(), data);
                                    printingMobile.printProcess();

                                }
                            } else {
                                PrintingData data = new PrintingData("وفرها", response.body().getServerDate(), response.body().getTransactionId(), "", couponEt.getText().toString(), response.body().getAmount(), "",
                                        response.body().getCoupontype(), response.body().getOffername(), String.valueOf(response.body().getBrn()), "", "", "waffarha", "", "");
                                PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), data);
                                printingMobiwire.printWaffarha();


                            }
                            } catch (Exception printError) {
                                // Replaces the success dialog's content with the same message plus
                                // the print exception's message.
                                dialogSuccess(successMessage + "\n" + printError.getMessage());
                            }

                            // The fields are cleared once printing has finished or failed.
                            couponEt.setText("");
                            mobileEt.setText("");

                        } else {
                            // The server answered, but its body code reports a failure, so the
                            // fields keep their text.
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }

                } catch (Exception e) {
                    // Mirrors checkVoucher: any exception thrown while reading the response
                    // re-enables the layout and shows the exception message.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(e.getMessage());

                }
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<WaffarhaResponse> call, Throwable e) {
                Common.EnableLayout(layout);
                // Network failures leave the fields untouched, so the operator can retry with the
                // same inputs.
                mDialog.dismiss();
                if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(e.getMessage());
                }
            }
        });
    }

    /**
     * Shows a message in the shared dialog with a single close button; called a second time after
     * a print failure, it overwrites the first message.
     */
    public void dialogSuccess(String message) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn = dialog.findViewById(R.id.btn_cancel);
        tvMessage.setText(message);
        dialog.show();
        btn.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Errors use the same dialog as details and success, so an error replaces whatever that dialog
     * showed before.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv = dialog.findViewById(R.id.tv_message);
        tv.setText(message);
        dialog.show();
        btn.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }
}
