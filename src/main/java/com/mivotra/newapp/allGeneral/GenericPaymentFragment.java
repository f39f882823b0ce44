/*
 * Runs a bill-payment screen for one service: it reads the billing account, queries the bill,
 * shows its details, fetches fees, asks for a final confirmation, sends the payment and prints the
 * result. Control moves through a chain of dialogs and Retrofit callbacks (submit, then inquiry,
 * then the inquiry dialog, then fees, then the fees dialog, then the confirm dialog, then pay),
 * and each step reads state the step before it stored in fields. When Constants.getFromCache is
 * set, each network step is replaced by a response loaded from a bundled JSON file. The Payload
 * passed in arguments decides which inputs are visible, whether amounts can be edited, and how the
 * summary text is built.
 */
package com.mivotra.newapp.allGeneral;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mivotra.newapp.Constants;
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
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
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
 * Fragment for a generic payment flow. It must be created through newInstance so that init can
 * read the "payload" argument, which every later step depends on.
 */
public class GenericPaymentFragment extends Fragment {
    private View view;
    /**
     * Screen configuration read from arguments in init; it supplies the service code, payment and
     * number types, input labels and summary flags.
     */
    private Payload payload;
    private MainActivity activity;
    private ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;
    private ProgressDialog mDialog;
    /**
     * Set by a successful inquiry or the cache. displayInqResultDialog, fees, getMessage and pay
     * all read it, so those steps can only run after an inquiry has succeeded.
     */
    private InquiryRs inquiryRs;
    /**
     * Set by a successful fees call or the cache. displayFeesDialog (through getMessage) and
     * PARTIAL payments read it.
     */
    private FeesRs feesRs;

    private PayRs payRs = new PayRs();
    /**
     * Trimmed text of the first input, captured on submit. It is sent as the account in both the
     * inquiry and pay requests and is shown in the summary.
     */
    private String billingAccount;
    private DialogShowMessage dialogShowMessage;
    /**
     * dataList is reset on each valid submit, and pay appends its "Sequence" entry to it. pData
     * and payDataObj are rebuilt by getMessage.
     */
    private List<PairData> pData, payDataObj = new ArrayList<>(), dataList;
    private List<EditText> textList;
    /**
     * Copied from the payload in init. It picks the amount UI in the inquiry dialog and the amount
     * source in fees and pay.
     */
    private PaymentType currentView = null;
    private NumberType numberType = null;

    private CustomButtonBold btn_submit;

    private LinearLayout linear_spinner, linear_first_input, linear_second_input;
    private EditText et_first_input;
    private TextView tv_first_hint, tv_subtitle_first_hint;
    private ScrollView svLayout;

    /**
     * sequenceValue holds the invoice sequence or sequences that pay sends. getMessage sets it
     * before any pay call.
     */
    String sequenceValue = "", sequenceArray[];
    StringBuilder sequenceBuilder = new StringBuilder();

    public GenericPaymentFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the payload into the argument bundle so it survives fragment re-creation. init reads it
     * back with requireArguments, which throws if the arguments are absent.
     */
    public static GenericPaymentFragment newInstance(Payload payload) {
        Bundle args = new Bundle();
        args.putParcelable("payload", payload);
        GenericPaymentFragment fragment = new GenericPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is only cached when arguments exist. The cache branches pass it to the
        // Utils JSON loaders.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.generic_payment_fragment, container, false);
        // init must run before displayUi and clickEvent, because both use the views and the
        // payload that it assigns.
        init(view);
        displayUi();
        clickEvent();
        return view;
    }

    /*
    Method to display the view
     */
    private void displayUi() {

        // Reveals 1, 2 or 3 input sections by count. With any other count, every section keeps its
        // visibility from the layout.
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

    private void setupTextViews() {
        /*
        Here I call the list of inputText from Payload class and I use the two objects in the list because the two texts called from it is mandatory
         */
        try {
            // The first two entries of the payload's input-text list become the title and the
            // subtitle of the first input. A list with fewer than two entries throws, and the
            // exception is rethrown unchecked, which aborts view creation.
            tv_first_hint.setText(payload.getListOfInputText().get(0));
            tv_subtitle_first_hint.setText(payload.getListOfInputText().get(1));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }


    private void init(View view) {
        // Must come first in init, because currentView, numberType and the title bar below all
        // read the payload.
        payload = requireArguments().getParcelable("payload");
        // Buttons
        btn_submit = view.findViewById(R.id.btn_submit);


        //LinearLayouts

        linear_first_input = view.findViewById(R.id.linear_first_input);
        linear_second_input = view.findViewById(R.id.linear_second_input);
        linear_spinner = view.findViewById(R.id.linear_spinner);

        //Textview
        tv_first_hint = view.findViewById(R.id.tv_first_hint);
        tv_subtitle_first_hint = view.findViewById(R.id.tv_subtitle_first_hint);

        // EditText

        et_first_input = view.findViewById(R.id.et_first_input);


        // Scroll View
        svLayout = view.findViewById(R.id.layout);

        //Others
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
        // Builds the Retrofit service used by the inquiry, fees and pay calls.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        currentView = payload.paymentType;
        numberType = payload.numberType;

        // Fails fast with a NullPointerException if the fragment is detached. The cast then
        // assumes the host is a MainActivity so that its title bar can show the service name.
        Objects.requireNonNull(getActivity());
        ((MainActivity) getActivity()).tv_title_bar.setText(payload.getServiceName());

    }

    /**
     * Wires the submit button, which validates the account and starts the inquiry step. Only the
     * first input is read, even when more input sections are visible.
     */
    public void clickEvent() {

        btn_submit.setOnClickListener(view -> {
            billingAccount = et_first_input.getText().toString().trim();

            // An empty account stops with an error. For NATIONAL_ID, the account must also be
            // exactly 14 characters long; only its length is checked, not its content. Every other
            // number type goes straight on once the account is non-empty.
            if (billingAccount.isEmpty()) {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
            } else if (numberType == NumberType.NATIONAL_ID) {
                if (billingAccount.length() != 14) {
                    dialogShowMessage.dialogError(getString(R.string.enter_valid_national_id));
                } else {
                    // Fresh lists for each attempt, so that pay appends its "Sequence" entry to an
                    // empty dataList. textList holds the input that is cleared after a successful
                    // payment.
                    dataList = new ArrayList<>();
                    pData = new ArrayList<>();
                    payDataObj = new ArrayList<>();
                    textList = new ArrayList<>();
                    textList.add(et_first_input);

                    // With the cache flag, the inquiry response comes from a bundled JSON file and
                    // is shown directly, skipping the network.
                    if (Constants.getFromCache) {
                        inquiryRs = Utils.getInqResponseFromJsonFile(activity, "inquiry_response.json");
                        displayInqResultDialog(inquiryRs);
                    } else inquiryBill(billingAccount, payload.getServiceCode());
                }
            } else {
                dataList = new ArrayList<>();
                pData = new ArrayList<>();
                payDataObj = new ArrayList<>();
                textList = new ArrayList<>();
                textList.add(et_first_input);

                if (Constants.getFromCache) {
                    inquiryRs = Utils.getInqResponseFromJsonFile(activity, "inquiry_response.json");
                    displayInqResultDialog(inquiryRs);
                } else inquiryBill(billingAccount, payload.getServiceCode());

            }

        });

    }

    /**
     * Sends the inquiry with a bearer token from shared preferences and the service code. The
     * layout stays disabled and a progress dialog stays up until a callback re-enables the layout.
     */
    public void inquiryBill(String number, int billserveCode) {
        Common.DisableLayout(svLayout);
        mDialog = Common.createProgressDialog(getContext());

        // This local list shadows the dataList field, so the inquiry is always sent with an empty
        // data list.
        ArrayList<PairData> dataList = new ArrayList<>();
        billingAccount = number;
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), dataList);
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, billserveCode)
                .enqueue(new Callback<InquiryRs>() {
                    @Override
                    public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // Success requires both HTTP 200 and a body code of 200. An HTTP
                                // 200 with a null body makes requireNonNull throw, and the catch
                                // block turns that into an error dialog showing the exception
                                // message.
                                if (response.body() != null && response.body().getCode() == 200) {
                                    inquiryRs = response.body();
                                    displayInqResultDialog(response.body());
                                } else dialogShowMessage.dialogError(Objects.requireNonNull(response.body()).getMessage());
                            } else if (response.code() == 401) {
                                // HTTP 401 opens the authentication screen; no error dialog is
                                // shown.
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else if (response.code() == 500) {
                                dialogShowMessage.dialogError(getString(R.string.an_error_occurred_please_try_again));
                            } else {
                                // For any status other than 200, 401 or 500, the body's message is
                                // shown when a body was parsed, and the HTTP reason phrase
                                // otherwise.
                                if (response.body() != null) dialogShowMessage.dialogError(response.body().getMessage());
                                else dialogShowMessage.dialogError(response.message());

                            }
                        } catch (Exception e) {
                            Common.EnableLayout(svLayout);
                            if (mDialog.isShowing()) mDialog.dismiss();
                            dialogShowMessage.dialogError(e.getMessage());
                        }
                        // Runs after both the try and the catch, so the layout is re-enabled on
                        // every response path.
                        Common.EnableLayout(svLayout);

                    }

                    @Override
                    public void onFailure(Call<InquiryRs> call, Throwable t) {
                        Common.EnableLayout(svLayout);
                        mDialog.dismiss();
                        // A DNS failure is recognised only by the "Unable to resolve host" text in
                        // the throwable message and gets the localized internet error. Any other
                        // failure shows its raw message.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        } else dialogShowMessage.dialogError(t.getMessage());
                    }
                });
    }

    /**
     * Asks the server for the fees on an amount for the inquiry's brn. On success it stores feesRs
     * and opens the fees dialog, with the same status handling as inquiryBill.
     */
    public void fees(String price, String brn) {
        Common.DisableLayout(svLayout);
        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(price, brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, payload.getServiceCode())
                .enqueue(new Callback<FeesRs>() {
                    @Override
                    public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().getCode() == 200) {
                                    feesRs = response.body();
                                    displayFeesDialog();
                                } else dialogShowMessage.dialogError(Objects.requireNonNull(response.body()).getMessage());
                            } else if (response.code() == 401) {
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else if (response.code() == 500) {
                                dialogShowMessage.dialogError(getString(R.string.an_error_occurred_please_try_again));
                            } else {
                                if (response.body() != null) dialogShowMessage.dialogError(response.body().getMessage());
                                else dialogShowMessage.dialogError(response.message());

                            }
                        } catch (Exception e) {
                            Common.EnableLayout(svLayout);
                            if (mDialog.isShowing()) mDialog.dismiss();
                            dialogShowMessage.dialogError(e.getMessage());
                        }
                        Common.EnableLayout(svLayout);

                    }

                    @Override
                    public void onFailure(Call<FeesRs> call, Throwable t) {
                        Common.EnableLayout(svLayout);
                        mDialog.dismiss();
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        } else dialogShowMessage.dialogError(t.getMessage());
                    }
                });

    }

    private void displayFeesDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        // Passing false makes getMessage build the amount, fee and total lines from feesRs, so
        // this dialog must only open after feesRs is set.
        tvMessage.setText(getMessage(inquiryRs, false));
        dialog.show();

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnConfirm.setText(R.string.pay);

        btnConfirm.setOnClickListener(view -> {

            // Guards against a second tap before this dialog closes and the confirm dialog opens.
            Common.preventTwoClick(btnConfirm);

            dialog.dismiss();
            showConfirmDialog();

        });


    }

    /**
     * Sends the payment for the given amount. It appends a "Sequence" entry to dataList: all
     * invoice sequences when paying all (for example "3,5,7" from getSequence), otherwise the
     * first invoice's sequence.
     */
    public void pay(String price, int serviceCode) {
        Common.DisableLayout(svLayout);
        mDialog = Common.createProgressDialog(getContext());

        // Relies on dataList having been created by clickEvent. If it is null, this line throws
        // before any request is sent.
        if (payload.isPayAll) dataList.add(new PairData("Sequence", sequenceValue));
        else dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));

        // The brn and account come from the inquiry and the submit step. The date is taken at send
        // time.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, price, Common.getCurrentDate(), dataList);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceCode)
                .enqueue(new Callback<PayRs>() {

                    @Override
                    public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                        mDialog.dismiss();

                        try {
                            if (response.code() == 200) {
                                // Unlike inquiry and fees, the pay response code is compared as
                                // the string "200".
                                if (response.body() != null && response.body().getCode().equals("200")) {
                                    dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" +
                                            response.body().getInvoice_num());
                                    Common.clearEditText(textList);

                                    // On success, the response is passed to the printer helper
                                    // together with the progress dialog, which was already
                                    // dismissed above.
                                    NewPrinterHelperUtils.print(response.body(), getContext(), mDialog);

                                } else dialogShowMessage.dialogError(Objects.requireNonNull(response.body()).getMessage());

                            } else if (response.code() == 401) {
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else if (response.code() == 500) {
                                dialogShowMessage.dialogError(getString(R.string.an_error_occurred_please_try_again));
                            } else dialogShowMessage.dialogError(response.message());
                            // Clears the appended "Sequence" entry once the response has been
                            // handled inside the try, so a later pay does not send an entry from
                            // an earlier one.
                            dataList.clear();

                        } catch (Exception e) {
                            Common.EnableLayout(svLayout);
                            if (mDialog.isShowing()) mDialog.dismiss();
                            dialogShowMessage.dialogError(e.getMessage());
                        }

                        Common.EnableLayout(svLayout);

                    }

                    @Override
                    public void onFailure(Call<PayRs> call, Throwable t) {
                        Common.EnableLayout(svLayout);
                        mDialog.dismiss();
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        } else dialogShowMessage.dialogError(t.getMessage());
                    }
                });
    }

    /**
     * Last confirmation before paying. The amount sent depends on the cache flag, the payment type
     * and isPayAll.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);

        tvMessage.setText(R.string.confirm_process);
        dialog.show();


        btnCancel.setOnClickListener(view -> dialog.dismiss());

        btnConfirm.setOnClickListener(view -> {
            Common.preventTwoClick(btnConfirm);

            // In cache mode, a canned payment response is shown and printed. The success message
            // is only shown when the file could be loaded, but the inputs are cleared and printing
            // is attempted either way.
            if (Constants.getFromCache) {
                payRs = Utils.getPaymentResponseFromJsonFile(activity, "payment_response.json");
                if (payRs != null)
                    dialogShowMessage.dialogSuccess(payRs.getMessage() + "\n" + "رقم العمليه" +
                            payRs.getInvoice_num());

                Common.clearEditText(textList);
                NewPrinterHelperUtils.print(payRs, getContext(), dialog);

            } else if (currentView == PaymentType.EXACT) {
                // EXACT pays the inquiry total when paying all, otherwise the first invoice's
                // amount. This is the same amount that fees was asked about.
                if (payload.isPayAll)
                    pay(String.valueOf(inquiryRs.getTotalAmount()), payload.getServiceCode());
                else pay(String.valueOf(inquiryRs.getInvoices().get(0).getAmount()), payload.getServiceCode());

            } else if (currentView == PaymentType.PARTIAL) {
                // PARTIAL pays the Amount returned by the fees call, not the text the user typed.
                pay(String.valueOf(feesRs.Amount), payload.getServiceCode());
            }
            // The dialog is dismissed after the pay request is queued. The request's own progress
            // dialog and callbacks then take over.
            dialog.dismiss();

        });

    }

    /**
     * Shows the inquiry summary. For PARTIAL and OTHER it adds an editable amount field, and on
     * confirm it moves on to the fees step.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(Objects.requireNonNull(getContext()));
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        CustomTextViewLight tvTitleChangeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
        EditText etChangeAmount = dialog.findViewById(R.id.et_amount);

        // A switch on a null currentView throws a NullPointerException, so the payload must carry
        // a payment type.
        switch (currentView) {
            case EXACT:
                etChangeAmount.setVisibility(View.GONE);
                tvTitleChangeAmount.setVisibility(View.GONE);
                break;
            case PARTIAL:
            case OTHER:
                etChangeAmount.setVisibility(View.VISIBLE);
                tvTitleChangeAmount.setVisibility(View.VISIBLE);
                tvTitleChangeAmount.setText("برجاء ادخال المبلغ");
                break;
        }

        tvMessage.setText(getMessage(inquiryRs, true));
        dialog.show();

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnConfirm.setText(R.string.confirm);

        // The typed amount is read before the dialog is dismissed, because only PARTIAL uses it
        // when choosing the fees amount.
        btnConfirm.setOnClickListener(view -> {
            String etAmount = etChangeAmount.getText().toString().trim();
            // prevent double click
            Common.preventTwoClick(btnConfirm);

            dialog.dismiss();

            // The cache path loads canned fees and opens the fees dialog only if loading returned
            // a value.
            if (Constants.getFromCache) {
                feesRs = Utils.getFeesResponseFromJsonFile(activity,
                        "fees_response.json");
                if (feesRs != null)
                    displayFeesDialog();
            } else if (currentView == PaymentType.EXACT) {
                // EXACT asks for fees on the total amount when paying all, otherwise on the first
                // invoice's amount. In both cases the brn is sent as a string.
                if (payload.isPayAll)
                    fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
                else fees(String.valueOf(inquiryRs.getInvoices().get(0).getAmount()), String.valueOf(inquiryRs.getBrn()));
            } else if (currentView == PaymentType.PARTIAL) {
                // For PARTIAL, an empty amount field falls back to the inquiry total; otherwise
                // the typed text is sent as is.
                if (etAmount.isEmpty()) {
                    fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
                } else {
                    fees(etAmount, String.valueOf(inquiryRs.getBrn()));
                    dialog.dismiss();
                }
            }
        });


    }

    /**
     * Builds the dialog text. With showDataFromInq true, it lists the inquiry's data pairs (plus
     * invoice pairs) and an amount section, and it also sets sequenceValue and payDataObj. With
     * false, it returns only the three fee lines from feesRs.
     */
    public String getMessage(InquiryRs inquiryRs, boolean showDataFromInq) {
        payDataObj = new ArrayList<>();
        //get data from api
        pData = inquiryRs.getData();

        // Only this branch sets sequenceValue, so the inquiry dialog must be built before pay
        // reads it.
        if (showDataFromInq) {
            payDataObj = new ArrayList<>();
            payDataObj.addAll(pData);

            // Invoice-level pairs are appended to pData after the copy into payDataObj, so they
            // are displayed but not placed in payDataObj.
            if (inquiryRs.getListPairDataFromInvoices() != null)
                pData.addAll(inquiryRs.getListPairDataFromInvoices());

            // For example, invoices with sequences 3, 5 and 7 give "3,5,7" when paying all, and
            // "3" otherwise. The single-invoice case requires at least one invoice.
            if (payload.isPayAll) getSequence();
            else sequenceValue = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());

            // if pay all, sequenceValue holds all invoice sequences joined by commas, else the first invoice's sequence
            payDataObj.add(new PairData("Sequence", sequenceValue));

        }

        StringBuilder sb = new StringBuilder();
        // skip the OriginalAmount entry
        for (PairData objPairData : pData) {

            // Every pair except the "OriginalAmount" key is shown as a " name : value " line.
            // Nothing is appended when showDataFromInq is false.
            if (!(objPairData.key.equals("OriginalAmount"))) {
                if (showDataFromInq) {
                    sb.append(String.format(" %s : %s ", objPairData.name, objPairData.value));
                    sb.append("\n");
                }

            }
        }

        // The amount section appears only when the payload's showAmount flag is set. Installment
        // payloads use their own amountTitle and may add the account line.
        if (showDataFromInq) {
            if (payload.showAmount) {
                if (payload.isInstallments) {
                    if (payload.showBillingAccount) {
                        if (payload.billingAccountOrder != null) {
                            switch (payload.billingAccountOrder) {
                                case FIRST:
                                    // Each insert goes at position 0, so the label ends up before
                                    // the account. For example, if sb holds "A\n", the result is
                                    // the label, then "123\n", then "A\n" for account 123.
                                    sb.insert(0, billingAccount + "\n").insert(0, "الرقم القومي : ");
                                    break;
                                case LAST:
                                    sb.append("الرقم القومي : ").append(billingAccount).append("\n");
                                    break;
                            }

                        } else sb.append(" الرقم القومي : ").append(billingAccount).append("\n");

                    }
                    // amountTitle is used as is, so any separator must be part of the title
                    // itself.
                    sb.append(payload.amountTitle).append(inquiryRs.getTotalAmount()).append(" جنيه");

                } else sb.append(" المبلغ : ").append(inquiryRs.getTotalAmount()).append(" جنيه");
            }

        } else {
            // The fee lines read feesRs directly, so this branch needs a completed fees step.
            sb.append("  المبلغ : ").append(feesRs.getAmount()).append(" جنيه").append("\n");
            sb.append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه").append("\n");
            sb.append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");
        }

        return sb.toString();

    }

    /**
     * Joins every invoice sequence with commas and no trailing comma: for example, 3, 5 and 7 give
     * "3,5,7". The result goes into sequenceValue, and sequenceArray holds the same values split
     * back apart.
     */
    private void getSequence() {
        sequenceBuilder = new StringBuilder();
        for (int x = 0; x < inquiryRs.getInvoices().size(); x++) {
            sequenceBuilder.append(inquiryRs.getInvoices().get(x).getSequence());
            if (x < (inquiryRs.getInvoices().size() - 1)) sequenceBuilder.append(",");
        }
        sequenceArray = sequenceBuilder.toString().split(",");
        sequenceValue = sequenceBuilder.toString();
    }
}
