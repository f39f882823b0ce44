/*
 * Runs a three-step bill payment for this service, driven by a form with a registration number and
 * a current reading. submit checks the form, then getTaqaInquiry, getTaqaFees and getTaqaPayment
 * each send one Retrofit call and chain to the next only when the user confirms a dialog. Shared
 * fields carry data between the steps: currentReading and registerNumber are set in submit, and
 * inquiryRs is set when the inquiry succeeds. inquiryRs is read again for the fee dialog and the
 * receipt. A successful payment clears the form and prints a receipt on the printer that matches
 * the device.
 */
package com.mivotra.newapp.generalfacilities;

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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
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
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.PayRqWithSerial;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.utilities.Utility;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each network step disables the form layout and shows a fresh progress dialog in mDialog. The
 * step's callback then dismisses that dialog and enables the form again.
 */
public class TaqaFragment extends Fragment {
    @BindView(R.id.et_transactionId)
    EditText registerNumberEt;
    @BindView(R.id.et_current_reading)
    EditText currentReadingEt;
    /**
     * Passed to Common.DisableLayout and Common.EnableLayout around every request.
     */
    @BindView(R.id.layout)
    ScrollView layout;
    private ApiConnection apiConnection;
    private JsonObject parameters;
    /**
     * Replaced at the start of each request. Callbacks dismiss whichever instance was created
     * last.
     */
    private ProgressDialog mDialog;
    private SharedPreferencesManager sharedPreferencesManager;
    private String currentReading,registerNumber;
    DialogShowMessage dialogShowMessage;
    /**
     * Set only by a successful inquiry. The fee dialog and getReceiptData read it, so they depend
     * on the inquiry having run first.
     */
    InquiryRs inquiryRs;
    StringBuilder accountData;
    String serviceName, totalAmount, amount,brn;

    public TaqaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_taqa, container, false);
        ButterKnife.bind(this, view);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Used both as the title-bar text and as the service name in PrintingData.
        serviceName="طاقه";
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);

        dialogShowMessage = new DialogShowMessage(getContext());
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Both values are trimmed, so input made only of spaces counts as empty.
        currentReading = currentReadingEt.getText().toString().trim();
        registerNumber = registerNumberEt.getText().toString().trim();

        // The inquiry runs only when both fields have text. If either is blank, an error dialog is
        // shown and nothing is sent.
        if (currentReading.isEmpty() || registerNumber.isEmpty()) {
            dialogShowMessage.dialogError(getResources().getString(R.string.data_empty));
        } else {
            getTaqaInquiry();
        }

    }



    /**
     * The inquiry callback does not start the fee step itself. It shows a dialog, and only its
     * confirm button calls getTaqaFees.
     */
    public void getTaqaInquiry() {
        Common.DisableLayout(layout);
        // This catch only covers failures while the request is being built and queued. Errors
        // inside the callbacks are handled by their own try blocks.
        try {
            mDialog = Common.createProgressDialog(getContext());

            List<PairData> parameters = new ArrayList<>();
            // The current reading is sent as a named parameter with the key CurrentReading.
            parameters.add(new PairData("CurrentReading", currentReading));

            InquiryRq inquiryRq = new InquiryRq(registerNumber, Build.SERIAL,
                    Common.getCurrentDate(), parameters,true);

            // The stored token is sent as a Bearer header, and MIVOTRA_TAQA selects the service.
            // The fee and payment calls use the same pattern.
            apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, ServicesCodes.MIVOTRA_TAQA)
                    .enqueue(new Callback<InquiryRs>() {
                        @Override
                        public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                            mDialog.dismiss();
                            try {

                                // Two levels of status are checked: the HTTP code first, then the
                                // code inside the response body. A 401 opens
                                // AuthenticationActivity instead of showing an error.
                                if (response.code() == 200) {

                                    if (response.body().getCode() == 200) {
                                        Dialog dialog = new Dialog(getContext());
                                        dialog.setContentView(R.layout.dialog_anothervalue);

                                        CustomTextViewLight content = dialog.findViewById(R.id.content);
                                        EditText et_amount = dialog.findViewById(R.id.et_amount);
                                        CustomTextViewLight tv_title_changeAmount=dialog.findViewById(R.id.tv_title_changeAmount);
                                        // The dialog_anothervalue layout is reused here, with its
                                        // amount-editing input and title hidden, so the user can
                                        // only confirm or cancel.
                                        et_amount.setVisibility(View.GONE);
                                        tv_title_changeAmount.setVisibility(View.GONE);
                                        inquiryRs = response.body();
                                        accountData = new StringBuilder();

                                        // Reads the same two map-data keys that the fee dialog and
                                        // getReceiptData read later. A missing key yields null,
                                        // which shows as the text "null" here.
                                        accountData.append(getString(R.string.customerName) + ":" + inquiryRs.getMapData().get("اسم العميل") + "\n");
                                        accountData.append(getString(R.string.electric_num) + ":" + inquiryRs.getMapData().get("رقم السداد الإلكتروني") + "\n");
                                        accountData.append(" المبلغ : " + inquiryRs.getTotalAmount() + "جنيه\n");
                                        content.setText( accountData);


                                        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
                                        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                                        dialog.show();
                                        btn_cancel.setOnClickListener(view -> dialog.dismiss());
                                        btn_confirm.setOnClickListener(v -> {
                                            Common.preventTwoClick(btn_confirm);
                                            dialog.dismiss();
                                            // Concatenating with an empty string turns the total
                                            // amount and Brn into strings for the fees request. A
                                            // null Brn becomes the text "null".
                                            getTaqaFees(response.body().getTotalAmount() + "", response.body().Brn + "");

                                        });
                                    } else {
                                        dialogShowMessage.dialogError(response.body().getMessage());
                                    }
                                } else if (response.code() == 401) {
                                    Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                    startActivity(intent);
                                } else {
                                    dialogShowMessage.dialogError(response.message());
                                }
                            } catch (Exception e) {
                                // The layout is also enabled again after the catch block, so every
                                // path through onResponse leaves the form usable, including the
                                // one that leaves the confirm dialog open.
                                Common.EnableLayout(layout);
                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                                dialogShowMessage.dialogError(e.getMessage());
                            }
                            Common.EnableLayout(layout);

                        }

                        @Override
                        public void onFailure(Call<InquiryRs> call, Throwable t) {
                            Common.EnableLayout(layout);

                            mDialog.dismiss();
                            // Only a failure message containing "Unable to resolve host" is
                            // replaced with the localized internet_error text. Any other failure
                            // shows its raw message, which may be null.
                            if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                                dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                            } else {
                                dialogShowMessage.dialogError(t.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            Common.EnableLayout(layout);
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            dialogShowMessage.dialogError(e.getMessage());
        }
    }

    /**
     * Both arguments come from the inquiry response. The confirm button here passes the fee
     * response's Amount and Brn on to getTaqaPayment.
     */
    public void getTaqaFees(String totalAmount, String brn) {
        Common.DisableLayout(layout);
        try {
            mDialog = Common.createProgressDialog(getContext());

            List<PairData> parameters = new ArrayList<>();
            parameters.add(new PairData("CurrentReading", currentReading));

            // The fee request carries only the amount, Brn and device serial. The reading list
            // built just above is not part of it.
            FeesRq feesRq = new FeesRq(totalAmount, brn,
                    Build.SERIAL);

            apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, ServicesCodes.MIVOTRA_TAQA)
                    .enqueue(new Callback<FeesRs>() {
                        @Override
                        public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                            mDialog.dismiss();
                            try {

                                if (response.code() == 200) {
                                    if (response.body().getCode() == 200) {
                                        Dialog dialog = new Dialog(getContext());
                                        dialog.setContentView(R.layout.dialog_confirm_message);
                                        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
                                        // Mixes sources: the customer name and payment number come
                                        // from the stored inquiryRs, while the amount, fee and
                                        // total come from this fee response.
                                        tv_message.setText(" اسم العميل : " + inquiryRs.getMapData().get("اسم العميل") + "\n رقم السداد الالكترونى : " + inquiryRs.getMapData().get("رقم السداد الإلكتروني")
                                                + "\n  المبلغ : " + response.body().Amount + " جنيه" + "\n  تكلفة الخدمة : " + response.body().Fees + " جنيه" + "\n  المبلغ الكلي : " + response.body().TotalAmount + " جنيه");

                                        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
                                        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                                        dialog.show();
                                        btn_cancel.setOnClickListener(view -> dialog.dismiss());
                                        btn_confirm.setOnClickListener(v -> {
                                            Common.preventTwoClick(btn_confirm);
                                            dialog.dismiss();
                                            // Passes the fee response's Amount, not its
                                            // TotalAmount. For example, with Amount 100, Fees 5
                                            // and TotalAmount 105, the payment is sent with "100".
                                            getTaqaPayment(response.body().Amount + "", response.body().getBrn() + "");

                                        });
                                    } else {
                                        dialogShowMessage.dialogError(response.body().getMessage());
                                    }
                                } else if (response.code() == 401) {
                                    Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                    startActivity(intent);
                                } else {
                                    dialogShowMessage.dialogError(response.message());
                                }
                            } catch (Exception e) {
                                Common.EnableLayout(layout);
                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                                dialogShowMessage.dialogError(e.getMessage());
                            }
                            Common.EnableLayout(layout);

                        }

                        @Override
                        public void onFailure(Call<FeesRs> call, Throwable t) {
                            Common.EnableLayout(layout);

                            mDialog.dismiss();
                            if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                                dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                            } else {
                                dialogShowMessage.dialogError(t.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            Common.EnableLayout(layout);
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            dialogShowMessage.dialogError(e.getMessage());
        }
    }

    /**
     * This is the only step that sends registerNumber and the inquiry-derived brn together in one
     * payment request.
     */
    public void getTaqaPayment(String amount, String brn) {
        Common.DisableLayout(layout);
        try {
            mDialog = Common.createProgressDialog(getContext());

            PayRqWithSerial paymentRq = new PayRqWithSerial(brn, registerNumber, amount, Common.getCurrentDate(),Build.SERIAL);


            apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), paymentRq, ServicesCodes.MIVOTRA_TAQA)
                    .enqueue(new Callback<PayRs>() {
                        @Override
                        public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                            mDialog.dismiss();
                            try {
                                if (response.code() == 200) {
                                    // The payment response code is compared as the string "200",
                                    // while the inquiry and fee steps compare their code as a
                                    // number.
                                    if (response.body().getCode().equals("200")) {
                                        dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + getString(R.string.invoice_ID) + ":" + response.body().Invoice_num);
                                        // Only the input boxes are cleared. The currentReading
                                        // field keeps the submitted value, so the receipt built
                                        // next still shows it.
                                        currentReadingEt.getText().clear();
                                        registerNumberEt.getText().clear();
                                        // Printing happens after the success dialog and the form
                                        // reset. It uses the stored inquiryRs together with this
                                        // payment response.
                                        print(response.body());
                                    } else {
                                        dialogShowMessage.dialogError(response.body().getMessage());
                                    }
                                } else if (response.code() == 401) {
                                    Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                    startActivity(intent);
                                } else {
                                    dialogShowMessage.dialogError(response.message());
                                }
                            } catch (Exception e) {
                                Common.EnableLayout(layout);
                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                                dialogShowMessage.dialogError(e.getMessage());
                            }
                            Common.EnableLayout(layout);

                        }

                        @Override
                        public void onFailure(Call<PayRs> call, Throwable t) {
                            Common.EnableLayout(layout);

                            mDialog.dismiss();
                            if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                                dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                            } else {
                                dialogShowMessage.dialogError(t.getMessage());
                            }

                        }
                    });

        } catch (Exception e) {
            Common.EnableLayout(layout);
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            dialogShowMessage.dialogError(e.getMessage());
        }

    }

    /**
     * Builds one PrintingData and gives it to exactly one printer class. The MobiWire check runs
     * before the Pax check, so a device that matches both uses PrintingMobiwire.
     */
    private void print(PayRs payResponse) {
        // Most slots are left as empty strings. The receipt lines come from getReceiptData, and
        // the service code is passed as text.
        PrintingData printingData = new PrintingData(serviceName,
                payResponse.getAddedTime(),
                payResponse.getInvoice_num(),
                "",
                "",
                "",
                "",
                payResponse.ProviderTransactionID,
                String.valueOf(ServicesCodes.MIVOTRA_TAQA),
                "",
                "",
                "",
                "GeneralBody",
                "GeneralBody",
                "",
                getReceiptData(inquiryRs, payResponse),
                true);

        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            // For Pax devices, intiprintpax is called before print_img.
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
            printingMobile.printProcess();
        }
    }

    /**
     * Builds six label-and-value rows in a fixed order. Customer name, payment number and reading
     * come from the inquiry and form, and the amount, fee and total come from the payment
     * response.
     */
    private List<PairData> getReceiptData(InquiryRs inquiry, PayRs payResponse) {
        List<PairData> receiptData = new ArrayList<>();
        // inquiry must not be null. In this file's flow it is always set, because payment is only
        // reached after a successful inquiry.
        receiptData.add(new PairData(getString(R.string.customerName), inquiry.getMapData().get("اسم العميل")));
        receiptData.add(new PairData(getString(R.string.electric_num), inquiry.getMapData().get("رقم السداد الإلكتروني")));
        receiptData.add(new PairData(getString(R.string.currentReading), currentReading));
        // The payment response's own amount fields are used here, not the figures shown earlier in
        // the fee dialog.
        receiptData.add(new PairData(getString(R.string.amount), payResponse.Total_Amount));
        receiptData.add(new PairData(getString(R.string.fees), payResponse.getAddedMoney()));
        receiptData.add(new PairData(getString(R.string.totalAmount), payResponse.TotalWithAddedMoney));

        return receiptData;
    }
}
