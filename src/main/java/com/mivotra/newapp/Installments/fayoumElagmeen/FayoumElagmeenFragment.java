/*
 * Runs one installment bill-payment flow for a 14-character national ID, and every step opens the
 * next one. A submit click checks the input and requests an inquiry, or reads one from a bundled
 * JSON file when Constants.getFromCache is set. The inquiry dialog leads to a fees request, the
 * fees dialog leads to a confirmation dialog, and that leads to the pay request, a success message
 * and a printed receipt. The steps share state through fields: inquiryRs, feesRs, billingAccount
 * and the pair lists that the submit click creates. The later steps depend on those fields having
 * been set by the earlier ones.
 */
package com.mivotra.newapp.Installments.fayoumElagmeen;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mivotra.newapp.Constants;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.Payload;
import com.mivotra.newapp.allGeneral.PaymentType;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.Invoice;
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.printer.models.NewPrinterHelperUtils;
import com.mivotra.newapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Host fragment for the flow; the Payload passed to newInstance sets the number of inputs, the
 * hint texts, the service code and the payment type.
 */
public class FayoumElagmeenFragment extends Fragment {


    /**
     * Set only in onCreate, and only when arguments exist; it is the context used to read the
     * cached JSON responses.
     */
    private MainActivity activity;
    /**
     * Unparcelled in init; displayUi, setupTextViews, every request's service code and
     * getMessage's amount labels all read it.
     */
    private Payload payload;
    private View view;
    private SharedPreferencesManager sharedPreferencesManager;
    private DialogShowMessage dialogShowMessage;
    // 1-Exact Payment ==> 2-Partial Payment ==> 3-Other Value to Pay
    private CustomButtonBold btn_submit;
    private ApiConnection apiConnection;
    private ScrollView svLayout;
    /**
     * Replaced by each request method, so each callback dismisses the dialog its own request
     * created.
     */
    private ProgressDialog mDialog;


    /**
     * Set by a successful inquiry or by the cache file; fees, getMessage and pay all read its
     * first invoice and its brn.
     */
    private InquiryRs inquiryRs;
    /**
     * Set by a successful fees response or by the cache file; getMessage reads it when building
     * the fees message, and PARTIAL payments read its Amount.
     */
    private FeesRs feesRs;
    private PayRs payRs = new PayRs();
    /**
     * Recreated on each valid submit; getMessage appends to it on every call.
     */
    private List<PairData> payDataObj;
    /**
     * dataList is recreated on each valid submit and carries the Sequence pair that pay appends;
     * pData holds the pairs getMessage displays.
     */
    private List<PairData> pData, dataList;
    /**
     * Inputs that are cleared after a successful payment.
     */
    private List<EditText> textList;

    private EditText et_first_input;
    /**
     * The trimmed national ID; pay sends it as the billing account.
     */
    private String billingAccount;

    private LinearLayout linear_first_input, linear_second_input, linear_spinner;

    private TextView tv_first_hint, tv_subtitle_first_hint;

    /**
     * Copied from payload.paymentType in init; it decides whether the amount field is shown and
     * which amount is sent to fees and pay.
     */
    private PaymentType currentView = null;

    int textViewIndex = 0;

    public FayoumElagmeenFragment() {
    }

    /**
     * Arguments carry the payload under the "payload" key, which init reads back with
     * requireArguments.
     */
    public static FayoumElagmeenFragment newInstance(Payload payload) {
        Bundle args = new Bundle();
        args.putParcelable("payload", payload);
        FayoumElagmeenFragment fragment = new FayoumElagmeenFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity reference is stored only when arguments are present, so a fragment built
        // without newInstance keeps it null.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // init must run before displayUi and clickEvent, because it fills payload and every view
        // field they use.
        view = inflater.inflate(R.layout.fragment_fayoum_elagmeen, container, false);
        init(view);
        displayUi();
        clickEvent();
        return view;
    }

    private void displayUi() {
        // Values 1, 2 and 3 show cumulatively more input rows; any other count leaves the
        // visibility as the layout defines it.
        if (payload.getInputFieldsNumber() == 1) {
            linear_first_input.setVisibility(View.VISIBLE);
        } else if (payload.getInputFieldsNumber() == 2) {
            linear_first_input.setVisibility(View.VISIBLE);
            linear_second_input.setVisibility(View.VISIBLE);
        } else if (payload.getInputFieldsNumber() == 3) {
            linear_first_input.setVisibility(View.VISIBLE);
            linear_second_input.setVisibility(View.VISIBLE);
            linear_spinner.setVisibility(View.VISIBLE);
        }
        setupTextViews();
    }

    /**
     * Needs at least two entries in getListOfInputText; with fewer, the IndexOutOfBoundsException
     * is rethrown as a RuntimeException and view creation fails.
     */
    private void setupTextViews() {
        try {
            tv_first_hint.setText(payload.getListOfInputText().get(0));
            tv_subtitle_first_hint.setText(payload.getListOfInputText().get(1));
        } catch (
                Exception e) {
            throw new RuntimeException(e);
        }
    }


    private void init(View view) {
        // Throws IllegalStateException if the fragment was created without arguments.
        Bundle editableData = requireArguments();
        payload = (Payload) editableData.getParcelable("payload");
        btn_submit = view.findViewById(R.id.btn_submit);

        linear_first_input = view.findViewById(R.id.linear_first_input);
        linear_second_input = view.findViewById(R.id.linear_second_input);
        linear_spinner = view.findViewById(R.id.linear_spinner);

        tv_first_hint = view.findViewById(R.id.tv_first_hint);
        tv_subtitle_first_hint = view.findViewById(R.id.tv_subtitle_first_hint);

        et_first_input = view.findViewById(R.id.et_first_input);
        svLayout = view.findViewById(R.id.layout);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());

        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        currentView = payload.paymentType;

        FragmentActivity fragmentActivity = getActivity();
        // Fails fast when the fragment is detached; the cast assumes the host is MainActivity so
        // the title bar can show the service name.
        Objects.requireNonNull(fragmentActivity);
        ((MainActivity) fragmentActivity).tv_title_bar.setText(payload.getServiceName());


    }


    public void clickEvent() {
        btn_submit.setOnClickListener(v -> {
            // Leading and trailing spaces are trimmed, so " 123 " is checked as "123".
            billingAccount = et_first_input.getText().toString().trim();
            if (billingAccount.isEmpty()) {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
            } else if (billingAccount.length() != 14) {
                dialogShowMessage.dialogError(getString(R.string.invalidNationalID));
            } else {
                // Fresh lists per attempt keep pairs from a previous inquiry from reaching this
                // one's dialogs and payment.
                dataList = new ArrayList<>();
                pData = new ArrayList<>();
                payDataObj = new ArrayList<>();
                textList = new ArrayList<>();
                textList.add(et_first_input);
                // Cache mode skips the network and feeds the stored inquiry straight to the result
                // dialog.
                if (Constants.getFromCache) {
                    inquiryRs = Utils.getInqResponseFromJsonFile(activity, "inquiry_response.json");
                    displayInqResultDialog(inquiryRs);
                } else {
                    inquiryBill(billingAccount, payload.getServiceCode());
                }
            }
        });
    }


    public void inquiryBill(String billingAccount, int serviceCode) {
        // Blocks further input while the request runs; every callback path enables the layout
        // again.
        Common.DisableLayout(svLayout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> data = new ArrayList<>();
        // A fixed pair that is sent with every inquiry request.
        data.add(new PairData("billingAcctTypeId", "2"));
        this.billingAccount = billingAccount;
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), data);

        // The stored token is sent as a Bearer Authorization header; the service code selects the
        // biller.
        Call<InquiryRs> call = apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceCode);
        call.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // Success needs both HTTP 200 and a body code of 200; an HTTP 200 with a null
                    // body throws inside requireNonNull and ends in the catch block's error
                    // dialog.
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());
                        } else
                            dialogShowMessage.dialogError(Objects.requireNonNull(response.body()).getMessage());

                    } else if (response.code() == 401) {
                        // A 401 opens the authentication screen with no error dialog; the fragment
                        // stays underneath.
                        Intent intent;
                        intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);

                    } else {
                        if (response.body() != null)
                            dialogShowMessage.dialogError(response.body().getMessage());
                        else
                            dialogShowMessage.dialogError(response.message());


                    }

                } catch (Exception e) {
                    // The progress dialog was already dismissed at the top of onResponse, so the
                    // isShowing guard keeps a second dismiss from running.
                    Common.EnableLayout(svLayout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Reached on every path, including after the catch block, so the layout never
                // stays disabled after a response.
                Common.EnableLayout(svLayout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(svLayout);
                mDialog.dismiss();
                // DNS failures, such as no connection, get the localized internet message; other
                // failures show the raw throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }


    /**
     * Second step: asks for the service fees on totalAmount for the inquiry identified by brn,
     * with the same auth and error handling as inquiryBill.
     */
    public void fees(String totalAmount, String brn) {
        Common.DisableLayout(svLayout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(totalAmount, brn);
        Call<FeesRs> call = apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"),
                feesRq, payload.getServiceCode());
        call.enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Only a full success stores feesRs before opening the fees dialog, so an
                        // error leaves the previous value in place.
                        if (response.body() != null && response.body().getCode() == 200) {
                            feesRs = response.body();
                            displayFeesDialog();
                        } else
                            dialogShowMessage.dialogError(Objects.requireNonNull(response.body()).getMessage());

                    } else if (response.code() == 401) {
                        Intent intent;
                        intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);

                    } else {
                        if (response.body() != null)
                            dialogShowMessage.dialogError(response.body().getMessage());
                        else
                            dialogShowMessage.dialogError(response.message());


                    }

                } catch (Exception e) {

                    Common.EnableLayout(svLayout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(svLayout);
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(svLayout);
                mDialog.dismiss();

                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }


    /**
     * Shows the amount, fees and total from feesRs, which is why it must run only after feesRs is
     * set. Its Pay button opens the confirmation dialog and does not pay directly.
     */
    private void displayFeesDialog() {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        final CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        final CustomButtonBold btn_yes = dialog.findViewById(R.id.btn_confirm);
        final CustomButtonBold btn_no = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(getMessage(inquiryRs, false));
        dialog.show();
        btn_no.setOnClickListener(v -> dialog.dismiss());
        btn_yes.setText(R.string.pay);
        btn_yes.setOnClickListener(v -> {
            // Guards against a double tap opening two confirmation dialogs.
            Common.preventTwoClick(btn_yes);
            dialog.dismiss();
            showConfirmDialog();
        });


    }


    /**
     * Final step; it reads inquiryRs's first invoice, so it needs a completed inquiry with at
     * least one invoice.
     */
    public void pay(String amount, int serviceCode) {
        Common.DisableLayout(svLayout);
        mDialog = Common.createProgressDialog(getContext());
        // Appends to the list created at submit, so each pay call within one submit adds another
        // Sequence pair.
        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        // brn ties the payment to the inquiry; the amount is whatever string the caller chose in
        // showConfirmDialog.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate(), dataList);

        Call<PayRs> call = apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceCode);
        call.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Here the body code is compared as the string "200", unlike the integer
                        // checks in inquiryBill and fees.
                        if (response.body() != null && response.body().getCode().equals("200")) {
                            // The success text is the server message followed, on a new line, by a
                            // label and the invoice number.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            Common.clearEditText(textList);
                            // The receipt is printed after the inputs are cleared; mDialog has
                            // already been dismissed by this point.
                            NewPrinterHelperUtils.print(response.body(), getContext(), mDialog);


                        } else {
                            dialogShowMessage.dialogError(Objects.requireNonNull(response.body()).getMessage());
                        }

                    } else if (response.code() == 401) {
                        Intent intent;
                        intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);

                    } else {
                        // Non-200, non-401 responses show only the HTTP status message, not a
                        // message from the body.
                        dialogShowMessage.dialogError(response.message());
                    }

                } catch (Exception e) {
                    Common.EnableLayout(svLayout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(svLayout);
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
                Common.EnableLayout(svLayout);
                mDialog.dismiss();

                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });

    }


    /**
     * Last chance to cancel; Yes sends the amount chosen by payment type, and with any type other
     * than EXACT or PARTIAL it makes no request.
     */
    private void showConfirmDialog() {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        final CustomButtonBold btn_yes = dialog.findViewById(R.id.btn_confirm);
        final CustomButtonBold btn_no = dialog.findViewById(R.id.btn_cancel);
        final CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(R.string.confirm_process);
        dialog.show();
        btn_no.setOnClickListener(v -> dialog.dismiss());
        btn_yes.setOnClickListener(v -> {
            Common.preventTwoClick(btn_yes);
            // Cache mode shows the stored payment result if it parsed, then clears the inputs and
            // prints whether or not it did.
            if (Constants.getFromCache) {
                payRs = Utils.getPaymentResponseFromJsonFile(activity, "payment_response.json");
                if (payRs != null) {
                    dialogShowMessage.dialogSuccess(payRs.getMessage() + "\n" + "رقم العمليه" + payRs.getInvoice_num());
                }
                Common.clearEditText(textList);

                NewPrinterHelperUtils.print(payRs, getContext(), dialog);

            } else if (currentView == PaymentType.EXACT) {
                // EXACT pays the first invoice's amount, the same amount its fees were requested
                // with. PARTIAL pays the amount echoed back by the fees
                // response.
                pay(String.valueOf(inquiryRs.getInvoices().get(0).getAmount()), payload.getServiceCode());

            } else if (currentView == PaymentType.PARTIAL) {
                // Reads the public Amount field of the fees response directly.
                pay(String.valueOf(feesRs.Amount), payload.getServiceCode());
            }
            // pay is asynchronous, so the confirmation closes straight away while the request is
            // still running.
            dialog.dismiss();
        });
    }


    /**
     * The parameter shadows the field; both hold the same object on the network and cache paths.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        Context context = getContext();
        Objects.requireNonNull(context);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_confirm_message);
        final CustomTextViewLight tv_mono = dialog.findViewById(R.id.tv_message);
        final CustomButtonBold btn_yes = dialog.findViewById(R.id.btn_confirm);
        final CustomButtonBold btn_no = dialog.findViewById(R.id.btn_cancel);
        final CustomTextViewLight tv_title_changeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
        final EditText et_amount = dialog.findViewById(R.id.et_amount);


        // EXACT hides the amount entry because the invoice amount is fixed; PARTIAL and OTHER let
        // the user type an amount.
        switch (currentView) {
            case EXACT:
                et_amount.setVisibility(View.GONE);
                tv_title_changeAmount.setVisibility(View.GONE);
                break;

            case PARTIAL:
            case OTHER:
                et_amount.setVisibility(View.VISIBLE);
                tv_title_changeAmount.setVisibility(View.VISIBLE);
                tv_title_changeAmount.setText("برجاء ادخال المبلغ");
                break;
        }


        // With isInquiry true, the message lists the inquiry's pairs and, if enabled, the amount.
        tv_mono.setText(getMessage(inquiryRs, true));
        dialog.show();
        btn_no.setOnClickListener(v -> dialog.dismiss());
        btn_yes.setText(R.string.confirm);
        btn_yes.setOnClickListener(v -> {
            // Read before the dialog is dismissed so the typed value is captured.
            String newAmount = et_amount.getText().toString().trim();
            Common.preventTwoClick(btn_yes);
            dialog.dismiss();
            if (Constants.getFromCache) {
                feesRs = Utils.getFeesResponseFromJsonFile(activity, "fees_response.json");
                if (feesRs != null) {
                    displayFeesDialog();
                }
            } else {
                Log.d("Amount 1 ", "displayInqResultDialog: --> " + newAmount);
                if (currentView == PaymentType.EXACT) {
                    Log.d("Amount 2 ", "displayInqResultDialog: --> " + newAmount);
                    // EXACT asks for fees on the first invoice's amount, not on the inquiry total.
                    fees(String.valueOf(inquiryRs.getInvoices().get(0).getAmount()), String.valueOf(inquiryRs.getBrn()));
                } else if (currentView == PaymentType.PARTIAL) {
                    Log.d("Amount 3 ", "displayInqResultDialog: --> " + newAmount);
                    // An empty PARTIAL amount falls back to the inquiry total. Otherwise the typed
                    // text goes unchecked, so entering "50" against a total of 150 calls
                    // fees("50", brn).
                    if (newAmount.isEmpty()) {
                        Log.d("Amount 4 ", "displayInqResultDialog: --> " + newAmount);
                        fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
                    }
                    else {
                        Log.d("Amount 5 ", "displayInqResultDialog: --> " + newAmount);
                        fees(newAmount, String.valueOf(inquiryRs.getBrn()));
                        dialog.dismiss();
                    }
                }

            }
        });
    }

    /**
     * Builds the dialog text. It must run after a submit, because it appends the first invoice's
     * Sequence to payDataObj on every call. In inquiry mode it also adds the inquiry pairs to
     * payDataObj and the invoice pairs to pData before listing them.
     */
    public String getMessage(InquiryRs inquiryRs, boolean isInquiry) {

        pData = inquiryRs.getData();
        final String Sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", Sequence));
        if (isInquiry) {
            payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }
        StringBuilder sb = new StringBuilder();
        for (PairData data : pData) {
            // Pairs keyed "OriginalAmount" are left out of the listing; in fees mode the loop
            // appends nothing.
            if (!data.key.equals("OriginalAmount")) {
                if (isInquiry) {
                    sb.append(String.format(" %s : %s ", data.name, data.value));
                    sb.append("\n");
                }
            }
        }
        if (isInquiry) {
            // showAmount controls whether the total appears at all; isInstallments picks the
            // installment-amount label over the plain amount label.
            if (payload.showAmount) {
                if (payload.isInstallments) {
                    sb.append("  ").append("مبلغ القسط").append(" : ").append(inquiryRs.getTotalAmount()).append(" ").append("جنيه");
                } else {
                    sb.append(" ").append("المبلغ").append(" : ").append(inquiryRs.getTotalAmount()).append(" ").append("جنيه");
                }
            }
        } else {
            // Fees mode shows three lines from feesRs: the amount, the service fee and the total
            // to pay.
            sb.append("  ").append("المبلغ").append(" : ").append(feesRs.getAmount()).append(" ").append("جنيه");
            sb.append("\n");
            sb.append("  ").append("تكلفة الخدمة").append(" : ").append(feesRs.getFees()).append(" ").append("جنيه");
            sb.append("\n");
            sb.append("  ").append("المبلغ الكلي").append(" : ").append(feesRs.getTotalAmount()).append(" ").append("جنيه");
        }
        return sb.toString();
    }


}
