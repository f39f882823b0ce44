/*
 * Runs a two-step cash-in or cash-out. submit validates the phone and amount and asks for
 * confirmation. getInitial sends them and keeps the returned brn. A second confirmation calls
 * getConfirm with that brn. A successful confirm triggers inquiryBill for an incentive service,
 * whose result or fallback leads to a summary dialog and optional receipt printing. The fields
 * phoneNumber, amount, brn and vodafoneCashConfirmResponse carry state between these asynchronous
 * steps, and the single Dialog field is reused for every confirm and success prompt. Each request
 * disables the form and shows a progress dialog until its callback re-enables it.
 */
package com.mivotra.newapp.cashServices;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.VodafoneCashConfirmResponse;
import com.mivotra.newapp.Modules.VodafoneCashInitiatResponse;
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
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.utilities.Utility;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VodafoneCashOperationFragment extends Fragment {

    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Trimmed form values captured by submit and reused by the later request steps; phoneNumber is
     * also overwritten by inquiryBill and is the number printed on receipts.
     */
    String amount;
    String phoneNumber;
    String serviceTitle;
    /**
     * Shared prompt dialog; dialogConfirm and dialogSuccess each replace its content view, so only
     * one of those prompts exists at a time.
     */
    Dialog dialog;
    /**
     * Replaced by every request method and dismissed in that request's callback.
     */
    ProgressDialog mDialog;
    /**
     * Created in getInitial and getConfirm; inquiryBill reuses it without creating its own, so it
     * must run after one of those.
     */
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Reference returned by the initiate call, sent back by getConfirm and attached to the inquiry
     * as the brn pair.
     */
    String brn;
    DialogShowMessage dialogShowMessage;
    /**
     * Service code from the arguments; selects the cash-out or cash-in wording and which incentive
     * inquiry code is used.
     */
    int serviceId;
    /**
     * pData, payDataObj and printingData are all filled by getMessage from an inquiry response.
     */
    private List<PairData> pData;
    private InquiryRs inquiryRs;
    private List<PairData> payDataObj;
    private HashMap<String, String> printingData;

    /**
     * Last confirm body whose code was "200", used for the success text and for printing.
     */
    private VodafoneCashConfirmResponse vodafoneCashConfirmResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments bundle must be present; a missing serviceId key yields 0 from getInt and a
        // missing serviceTitle yields null. The host activity must be MainActivity for the casts
        // below.
        serviceId = getArguments().getInt("serviceId");
        serviceTitle = getArguments().getString("serviceTitle");
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceTitle);
        // ButterKnife.bind fills the @BindView fields and wires btn_submit to submit through the
        // generated binding class, so the view must be inflated before binding.
        View v = inflater.inflate(R.layout.fragment_vodafone_cash_operation, container, false);
        ButterKnife.bind(this, v);
        dialogShowMessage = new DialogShowMessage(getContext());
        return v;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Both inputs are trimmed, so a field holding only spaces counts as empty.
        phoneNumber = et_mobile.getText().toString().trim();
        amount = et_amount.getText().toString().trim();

        // Checks run in order: an empty field is reported first, then an amount starting with zero
        // ("0", "05" and "0.5" fail, "50" passes), then a phone whose trimmed length is not
        // exactly 11 characters.
        if (phoneNumber.isEmpty() || amount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (amount.startsWith("0")) {

            dialogShowMessage.dialogError(getString(R.string.zeroAmount));
        } else if (phoneNumber.length() != 11)
            dialogShowMessage.dialogError(getString(R.string.invalidPhoneNumber));
        else {
            // Only the cash-out and cash-in codes open a prompt; any other serviceId passes
            // validation and does nothing.
            switch (serviceId) {

                case ServicesCodes.VadafoneCash.CASHOUT:
                    // The prompt text is the localized confirmation string, a space, the amount
                    // and a fixed suffix, opened at the INITIATE step.
                    dialogConfirm(getString(R.string.confirmationValueCheckout) +" "+ amount +" جنيه" , ServicesCodes.VadafoneCash.INITIATE, false);

                    break;
                case ServicesCodes.VadafoneCash.CASHIN:
                    dialogConfirm(getString(R.string.confirmationValueCheckIn) +" "+ amount +" جنيه", ServicesCodes.VadafoneCash.INITIATE, false);

                    break;
            }
        }
    }

    /**
     * Fills the shared dialog for one of two steps. INITIATE keeps the cancel button. CONFIRM on
     * cash-out hides it and re-anchors the confirm button's left edge to the container so it
     * stands alone. isActionDialog adds a subtitle and an info icon. The confirm button then runs
     * getInitial or getConfirm for the step.
     */
    public void dialogConfirm(String mes, final int dialogStep, boolean isActionDialog) {
        // Setting the content view again rebuilds the views, so listeners from an earlier prompt
        // do not carry over.
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_confirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        switch (dialogStep) {
            case ServicesCodes.VadafoneCash.INITIATE:
                btn_cancel.setVisibility(View.VISIBLE);
                break;
            case ServicesCodes.VadafoneCash.CONFIRM:
                if (serviceId == ServicesCodes.VadafoneCash.CASHOUT) {
                    btn_cancel.setVisibility(View.GONE);
                    ConstraintSet set = new ConstraintSet();
                    ConstraintLayout layout = dialog.findViewById(R.id.constraintLayout_container);
                    // clone copies the current constraints before the single connection is
                    // changed, so the rest of the layout keeps its rules.
                    set.clone(layout);
                    set.connect(R.id.btn_confirm, ConstraintSet.LEFT, R.id.constraintLayout_container, ConstraintSet.LEFT, 0);
                    set.applyTo(layout);
                }
        }

        if (isActionDialog) {
            CustomTextViewLight sub_title = (CustomTextViewLight) dialog.findViewById(R.id.tv_sub_title);
            sub_title.setVisibility(View.VISIBLE);
            ImageView logo = (ImageView) dialog.findViewById(R.id.imageView);
            logo.setImageResource(R.drawable.ic_info);
        }
        tv_message.setText(mes);
        dialog.show();
        btn_confirm.setText("تنفيذ");
        // The dialog is dismissed right after the request is queued; the callback runs later and
        // may refill this same dialog for the next step.
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            switch (dialogStep) {
                case ServicesCodes.VadafoneCash.INITIATE:
                    getInitial();
                    dialog.dismiss();

                    break;
                case ServicesCodes.VadafoneCash.CONFIRM:
                    getConfirm();
                    dialog.dismiss();
                    break;
            }

        });
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Starts the first step by posting Mobile and Amount with the stored bearer token and
     * serviceId. Success needs HTTP 200 and a body code of "200"; then brn is kept and the CONFIRM
     * prompt opens for the matching service. HTTP 401 opens AuthenticationActivity, and other
     * statuses show the HTTP message.
     */
    public void getInitial() {
        // The form stays disabled until the callback re-enables it, blocking edits while the
        // request is in flight.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Mobile", phoneNumber);
        jsonObject.addProperty("Amount", amount);

        Call<VodafoneCashInitiatResponse> call = apiConnection.initiateConnection("Bearer " + sharedPreferencesManager.getStringValue("token"), jsonObject, serviceId);
        call.enqueue(new Callback<VodafoneCashInitiatResponse>() {
            @Override
            public void onResponse(Call<VodafoneCashInitiatResponse> call, Response<VodafoneCashInitiatResponse> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            brn = response.body().getBrn();
                            switch (serviceId) {

                                case ServicesCodes.VadafoneCash.CASHOUT:
                                    dialogConfirm(getString(R.string.confirmationClientValueCheckout) +" "+amount +" جنيه", ServicesCodes.VadafoneCash.CONFIRM, false);

                                    break;
                                case ServicesCodes.VadafoneCash.CASHIN:
                                    dialogConfirm(getString(R.string.confirmationClientValueCheckIn) +" "+amount +" جنيه", ServicesCodes.VadafoneCash.CONFIRM, false);

                                    break;
                            }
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
                    // Any exception while handling the response, such as a null body, ends here
                    // and shows the HTTP status message instead.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();

                    dialogShowMessage.dialogError(response.message());
                }
                // Runs after every branch, including the catch, so the form is re-enabled whatever
                // the outcome.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<VodafoneCashInitiatResponse> call, Throwable t) {
                Common.EnableLayout(layout);
                // A host-resolution failure gets the localized no-internet message; any other
                // failure shows the throwable's own message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
                mDialog.dismiss();
            }
        });

    }

    /**
     * Second step: it sends only the brn saved by getInitial, so it must follow a successful
     * initiate. On code "200" it clears both inputs, stores the body and runs the incentive
     * inquiry for the matching service. Code "-172" on cash-out reopens the CONFIRM prompt in its
     * action form. Any other code shows the body message, and a receipt with a failure header is
     * printed when a provider transaction id is present.
     */
    public void getConfirm() {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Brn", brn);

        Call<VodafoneCashConfirmResponse> call = apiConnection.confirmConnection("Bearer " + sharedPreferencesManager.getStringValue("token"), jsonObject, serviceId);
        call.enqueue(new Callback<VodafoneCashConfirmResponse>() {
            @Override
            public void onResponse(Call<VodafoneCashConfirmResponse> call, Response<VodafoneCashConfirmResponse> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            // Clearing the inputs leaves the phoneNumber and amount fields
                            // untouched, so the inquiry and the receipt still use them.
                            et_amount.setText("");
                            et_mobile.setText("");
                            if (response.body() != null) {
                                vodafoneCashConfirmResponse = response.body();
                            }
                            switch (serviceId) {

                                case ServicesCodes.VadafoneCash.CASHOUT:
                                    // The incentive code is passed as the inquiry's serviceId; the
                                    // fragment's own serviceId field is unchanged.
                                    inquiryBill(phoneNumber, ServicesCodes.VadafoneCash.CashoutIncentive);
                                    break;
                                case ServicesCodes.VadafoneCash.CASHIN:
                                    inquiryBill(phoneNumber, ServicesCodes.VadafoneCash.CashInIncentive);
                                    break;
                            }

                        } else {

                            if (response.body().getCode().equals("-172")) { // checkout
                                // For cash-in this code produces no dialog; only the layout is
                                // re-enabled.
                                if (serviceId == ServicesCodes.VadafoneCash.CASHOUT) {
                                    dialogConfirm(getString(R.string.confirmationClientValueCheckout) +" "+ amount + " جنيه", ServicesCodes.VadafoneCash.CONFIRM, true);

                                }
                            } else {
                                dialogShowMessage.dialogError(response.body().getMessage());
                                if (response.body().getProviderTransactionId() != null)
                                    print(response.body(), "عمليه فاشله");

                            }
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());

                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();

                    dialogShowMessage.dialogError(response.message());
                }
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<VodafoneCashConfirmResponse> call, Throwable t) {
                // Same failure handling as the initiate step.
                Common.EnableLayout(layout);
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
                mDialog.dismiss();
            }
        });


    }

    /**
     * Shows the result text with cancel and print buttons. Print prints the last stored confirm
     * response, using its message as the receipt header, and does nothing when none is stored.
     */
    public void dialogSuccess(String message) {
        dialog.setContentView(R.layout.dialog_success_message_print);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_print = (CustomButtonBold) dialog.findViewById(R.id.btn_print);

        tv_message.setText(message);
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
                dialog.dismiss();
                if (vodafoneCashConfirmResponse != null) {
                    print(vodafoneCashConfirmResponse, vodafoneCashConfirmResponse.getMessage());
                }

            }
        });

    }

    /**
     * Asks the inquiry endpoint about a finished operation, sending mobile, the current date and a
     * single brn pair under the given service code. A body code of 200 opens the result dialog.
     * Any other code, or any HTTP status except 200 and 401, falls back to dialogSuccess with the
     * stored confirm message and transaction id.
     */
    public void inquiryBill(String mobile, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> pairDataList = new ArrayList<>();
        pairDataList.add(new PairData("brn", brn, brn));
        // Overwrites the field so later printing uses the inquired number.
        phoneNumber = mobile;
        InquiryRq inquiryRq = new InquiryRq(mobile, Common.getCurrentDate(), pairDataList);

        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Here the body code is compared as an int, while the initiate and confirm
                        // responses compare string codes.
                        if (response.body() != null && response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());
                        } else {
                            if (vodafoneCashConfirmResponse != null)
                                dialogSuccess(vodafoneCashConfirmResponse.getMessage() + "\n" +
                                        "  رقم العملية : " + vodafoneCashConfirmResponse.getTransactionId());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {

                        if (vodafoneCashConfirmResponse != null)
                            dialogSuccess(vodafoneCashConfirmResponse.getMessage() + "\n" +
                                    "  رقم العملية : " + vodafoneCashConfirmResponse.getTransactionId());

                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();

                    // Errors here, including one thrown inside getMessage while building the
                    // result dialog, are shown with the exception's message rather than the HTTP
                    // one.
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                // Same host-resolution check as the other requests.
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * Builds its own local Dialog, so the shared prompt dialog is left as it is. It shows the
     * inquiry pairs from getMessage with exit and print buttons. Exit falls back to the success
     * dialog, and print prints the stored confirm response directly.
     */
    private void displayInqResultDialog(final InquiryRs body) {

        Dialog dialog;
        dialog = new Dialog(getContext());
        final CustomTextViewLight tv_message;
        CustomTextViewBold tv_title_inquiry;
        CustomTextViewLight tv_title_changeAmount;
        dialog.setContentView(R.layout.manual_amount_dialog);
        tv_message = dialog.findViewById(R.id.content);
        tv_title_changeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
        tv_title_inquiry = dialog.findViewById(R.id.tv_title_inquiry);
        // The title is blanked and the change-amount title hidden, leaving the content text as the
        // only information shown.
        tv_title_inquiry.setText("");
        tv_title_changeAmount.setVisibility(View.GONE);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        btn_confirm.setVisibility(View.VISIBLE);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_message.setText(getMessage(body, true));
        dialog.show();

        btn_cancel.setText(R.string.exit);
        btn_confirm.setText("طباعه");
        btn_cancel.setOnClickListener((View v) -> {
            dialog.dismiss();
            if (vodafoneCashConfirmResponse != null)
                dialogSuccess(vodafoneCashConfirmResponse.getMessage() + "\n" +
                        "  رقم العملية : " + vodafoneCashConfirmResponse.getTransactionId());

        });

        btn_confirm.setOnClickListener(v -> {
            if (vodafoneCashConfirmResponse != null)
                print(vodafoneCashConfirmResponse, vodafoneCashConfirmResponse.getMessage());
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
        });


    }

    /**
     * Builds one " name : value " line per pair of the data list. It stores the body's map data
     * and starts payDataObj with the first invoice's sequence. When isInquiry is true, it copies
     * the data pairs into payDataObj and appends the invoice pairs to the data list itself.
     * Example: data pairs (Amount, 100) and (Fee, 2) with no invoice pairs give the lines " Amount
     * : 100 " and " Fee : 2 ", each ended by a newline.
     */
    public String getMessage(InquiryRs body, boolean isInquiry) {

        printingData = body.getMapData();
        payDataObj = new ArrayList<>();
        pData = body.getData();
        // get(0) needs at least one invoice; an empty list throws IndexOutOfBoundsException, which
        // the inquiry callback catches.
        String seq = String.valueOf(body.getInvoices().get(0).getSequence());//Sequence
        payDataObj.add(new PairData("Sequence", seq));
        if (isInquiry) {
            // payDataObj is filled before the invoice pairs are added, so it holds only the
            // sequence and the data pairs.
            payDataObj.addAll(pData);
            // The invoice pairs go into the list returned by getData, so they also appear in the
            // message text.
            if (body.getListPairDataFromInvoices() != null)
                pData.addAll(body.getListPairDataFromInvoices());
        }
        StringBuilder message = new StringBuilder();
        for (PairData pairData : pData) {
            message.append(String.format(" %s : %s ", pairData.name, pairData.value));
            message.append("\n");

        }
        return message.toString();
    }

    /**
     * Picks the printer class from Utility's device checks, testing the device-type string before
     * isPax, with PrintingMobile as the fallback. Each branch builds the same PrintingData from
     * the response, the given header and the phoneNumber field. Blank strings and fixed labels
     * fill the remaining slots.
     */
    public void print(VodafoneCashConfirmResponse transactionRes, String header) {
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingData printingData = new PrintingData(
                    transactionRes.getServiceName()
                    , transactionRes.getAddedTime(),
                    transactionRes.getTransactionId(),
                    header, phoneNumber,
                    transactionRes.getAmount(),
                    transactionRes.getAddedMoney(),
                    transactionRes.getProviderTransactionId(),
                    "",
                    "",
                    transactionRes.getTotal_Amount(),
                    "",
                    "ONE",
                    "VodCash",
                    ""
            );
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printOne();
        } else if (Utility.isPax()) {

            PrintingData printingData = new PrintingData(
                    transactionRes.getServiceName()
                    , transactionRes.getAddedTime(),
                    transactionRes.getTransactionId(),
                    header, phoneNumber,
                    transactionRes.getAmount(),
                    transactionRes.getAddedMoney(),
                    transactionRes.getProviderTransactionId(),
                    "",
                    "",
                    transactionRes.getTotal_Amount(),
                    "",
                    "ONE",
                    "VodCash",
                    ""
            );
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            // On this printer object intiprintpax runs before print_img, while the other two
            // printers need a single call.
            printingPax.intiprintpax();
            printingPax.print_img();

        } else {

            PrintingData printingData = new PrintingData(
                    transactionRes.getServiceName()
                    , transactionRes.getAddedTime(),
                    transactionRes.getTransactionId(),
                    header, phoneNumber,
                    transactionRes.getAmount(),
                    transactionRes.getAddedMoney(),
                    transactionRes.getProviderTransactionId(),
                    "",
                    "",
                    transactionRes.getTotal_Amount(),
                    "",
                    "ONE",
                    "VodCash",
                    ""
            );
            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
            printingMobile.printProcess();

        }
    }


}
