/*
 * Runs a three-step installment payment for one fixed service id. The steps are an inquiry by
 * customer code and national id, a fees lookup for the chosen amount, and then the payment, each
 * behind a confirmation dialog. Every step is a Retrofit call sent with a Bearer token from shared
 * preferences. The confirm button of the dialog opened by one step's success callback leads to the
 * next step, so inquiryBill, fees and pay run in that order. State passes between the steps
 * through fields: inquiryRs supplies the BRN and first invoice sequence, feesRs the amount shown
 * and paid, and payDataObj_show the rows printed once a payment succeeds.
 */
package com.mivotra.newapp.Installments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.ServiceFactory;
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
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.utilities.Utility;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CeosOperationFragment extends Fragment {
    /**
     * Set only when an inquiry returns code 200 in both status and body; pay reads its BRN and
     * first invoice sequence, so it must be filled before pay runs.
     */
    public InquiryRs inquiryRs;
    MainActivity activity;
    EditText etAmount;
    CustomButtonBold btn_submit;
    DialogShowMessage dialogShowMessage;
    ProgressDialog mDialog;
    ServiceFactory serviceFactory;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    private static final String TAG = "EstablishmentFragment";
    @BindView(R.id.et_customerCode)
    EditText et_customerCode;
    @BindView(R.id.et_nationalId)
    EditText et_nationalId;
    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * Rebuilt by getMessage: the first invoice's Sequence pair, plus the inquiry data pairs when
     * the inquiry view is built.
     */
    private List<PairData> payDataObj;
    /**
     * Replaced by the list from inquiryRs.getData() whenever getMessage runs; getReceiptData turns
     * it into printed rows, so it holds no rows until an inquiry has been shown.
     */
    private List<PairData> payDataObj_show = new ArrayList<>();
    /**
     * Data pairs listed in the dialogs; getMessage sets it from the inquiry, and a successful pay
     * replaces it with the payment's data.
     */
    private List<PairData> pData;
    /**
     * Set by a successful fees call; the fees dialog text, the paid amount and the receipt totals
     * all read it, so those paths need a fees response first.
     */
    private FeesRs feesRs;

    /**
     * Extra pairs for the pay request, created empty by submit; pay adds the Sequence pair to it.
     */
    List<PairData> dataList;
    /**
     * The two input fields, collected by submit so that a successful payment can clear them.
     */
    List<EditText> textList;
    /**
     * Fixed in onCreateView to the CEOS monthly installment operation code and sent as the service
     * id of the inquiry, fees and pay requests.
     */
    public int serviceId;

    String customerName, nationalId, billingAccount, serviceName = "";
    private HashMap<String, String> printingData;
    private PayRs payRs;
    /**
     * Key under which the national id is sent in the inquiry request.
     */
    String nationalIdKey = "nationalId";

    /**
     * Attaches an empty Bundle so getArguments is non-null in onCreate and requireArguments does
     * not throw in onCreateView.
     */
    public static CeosOperationFragment newInstance() {
        CeosOperationFragment fragment = new CeosOperationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity reference is taken only when arguments exist, which newInstance guarantees.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ceos_layout_operation_fragment, container, false);
        // btn_submit has no @BindView, so it is found by hand; ButterKnife.bind below fills the
        // three annotated views and wires this button's clicks to submit.
        btn_submit = view.findViewById(R.id.btn_submit);
        ButterKnife.bind(this, view);
        dialogShowMessage = new DialogShowMessage(getContext());
        this.sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // requireArguments throws IllegalStateException if the fragment has no arguments; the
        // value read here becomes the activity's title bar text.
        serviceName = requireArguments().getString("serviceName");
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        this.serviceId = ServicesCodes.GENERAL_INSTALLMENTS.CEOS.CEOS_CollectingMonthlyInstallments.CEOS_CollectingMonthlyInstallments_operation;
        return view;
    }

    /**
     * Checks that a customer code was typed, then starts the inquiry; the national id is read too
     * but may be empty. textList and dataList are recreated here, so each submit starts a fresh
     * pay data list.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {
        Common.preventTwoClick(btn_submit);
        billingAccount = et_customerCode.getText().toString().trim();
        nationalId = et_nationalId.getText().toString().trim();

        // Input is trimmed above, so a code of only spaces also shows the data-empty error and
        // sends nothing.
        if (billingAccount.isEmpty()) {

            dialogShowMessage.dialogError(getString(R.string.data_empty));

        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            textList = new ArrayList<>();
            textList.add(et_customerCode);
            textList.add(et_nationalId);

            dataList = new ArrayList<>();

            inquiryBill(billingAccount, serviceId);
        }
    }


    /**
     * Sends the inquiry for customer code cID under serviceID with the national id as its only
     * extra pair, and opens the inquiry result dialog when both the HTTP status and the body code
     * are 200. The layout stays disabled until a callback runs, and each path through both
     * callbacks re-enables it.
     */
    public void inquiryBill(String cID, int serviceID) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // This local list shadows the dataList field, so the inquiry's national id pair is not
        // added to the pay request.
        List<PairData> dataList = new ArrayList<>();
        dataList.add(new PairData(nationalIdKey, nationalId));
        this.billingAccount = cID;
        InquiryRq inquiryRq = new InquiryRq(cID, Common.getCurrentDate(), dataList);

        // The stored token is sent as a Bearer authorization value; fees and pay build it the same
        // way.
        String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
        Call<InquiryRs> inquiryRsCall = apiConnection.inquiry(token, inquiryRq, serviceID);
        inquiryRsCall.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // Dismissed first so the progress dialog closes on every response path.
                mDialog.dismiss();
                try {
                    // The HTTP status and the body's own code are checked separately; a 200 status
                    // with a non-200 body code shows the server's message instead.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(inquiryRs);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // A 401 status opens AuthenticationActivity and shows no message.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else if (response.code() == 500) {
                        dialogShowMessage.dialogError(getString(R.string.an_error_occurred_please_try_again));
                    } else {
                        dialogShowMessage.dialogError(response.body().getMessage());
                    }

                } catch (Exception e) {
                    // Any exception in the block above lands here, including one raised while
                    // building the result dialog, such as getInvoices().get(0) on an inquiry with
                    // no invoices; its message is shown as an error.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }

                // Runs after both the try and the catch, so the layout is re-enabled on success as
                // well.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A failure whose message contains "Unable to resolve host" shows the localized
                // internet error; any other failure shows its raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });

    }


    /**
     * Sends the payment for amount under serviceId, using the BRN from inquiryRs and the customer
     * code from the last submit. It needs inquiryRs and dataList already set, and the later
     * receipt needs feesRs; the inquiry, fees and confirm dialogs set these in that order.
     */
    public void pay(String amount, int serviceId) {
        Common.DisableLayout(layout);
        Log.e(TAG, "pay: " + billingAccount);
        mDialog = Common.createProgressDialog(getContext());

        // True for the serviceId this fragment sets, so the first invoice's sequence is added to
        // the pay data.
        if (serviceId == ServicesCodes.GENERAL_INSTALLMENTS.CEOS.CEOS_CollectingMonthlyInstallments.CEOS_CollectingMonthlyInstallments_operation) {
            dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        }
        serviceFactory = new ServiceFactory(getContext(), serviceId);
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate(), dataList);

        String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
        Call<PayRs> payRsCall = apiConnection.pay(token, payRq, serviceId);
        payRsCall.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // The pay body's code is compared as the string "200", unlike the numeric
                        // codes of the inquiry and fees bodies.
                        if (response.body().getCode().equals("200")) {
                            // The success text appends the invoice number after an Arabic
                            // operation-number label.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            payRs = response.body();
                            if (serviceId == ServicesCodes.GENERAL_INSTALLMENTS.CEOS.CEOS_CollectingMonthlyInstallments.CEOS_CollectingMonthlyInstallments_operation) {
                                pData = payRs.getData();
                            }
                            // Clears the customer code and national id fields gathered in submit,
                            // before printing.
                            Common.clearEditText(textList);

                            //print
                            print(response.body());

                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 500) {
                        dialogShowMessage.dialogError(getString(R.string.an_error_occurred_please_try_again));
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        // Other statuses show the HTTP reason phrase from response.message(), not
                        // a body message.
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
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
                } else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });

    }

    /**
     * Builds one receipt from the pay response and the fields billingAccount, serviceId,
     * nationalId and feesRs, then hands it to the printer class chosen by device type.
     */
    private void print(PayRs payRs) {

        String title = getString(R.string.ceos_establishment) + "\n" + getString(R.string.ceos_establishment_amal);
        Log.d(TAG, "servName --> " + billingAccount);
        String dateTime = payRs.getAddedTime();
        String invoice_num = payRs.getInvoice_num();
        String langs = "GeneralBody";

        // The customer code fills both the account and customer account slots, the service id goes
        // in the slot labelled Comm, and getReceiptData supplies the itemized rows.
        PrintingData printingData = new PrintingData(
                /*Title*/
                title,
                /*DateTime*/
                dateTime,
                /*Invoice Number*/
                invoice_num,
                /*Account*/
                billingAccount,
                /*Customer Account*/
                billingAccount,
                /*Customer Name*/
                "",
                /*amount Before Accept*/
                payRs.getAddedMoney(),
                /*Fees*/
                "",
                /*Comm*/
                String.valueOf(serviceId),
                /*Comm Type*/
                "",
                /*Amount After ACCEPTED*/
                payRs.getTotalWithAddedMoney(),
                /* Customer telephone number */
                "",
                /*Languages*/
                langs,
                /*type*/
                "CEOSS",
                /*servName*/
                "",
                getReceiptData(),
                false,
                payRs.ProviderTransactionID);
        Log.e("TAG", "print: " + getReceiptData());

        // MobiWire is matched by a substring of the device type and tested before Pax; any other
        // device uses the mobile printing path.
        String deviceType = Utility.getDeviceType();
        if (deviceType.contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            // The Pax printer is initialized before print_img is called.
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
            printingMobile.printProcess();
        }
    }

    /**
     * Shows the fees summary, made of the data pairs plus amount, service cost and total from
     * feesRs. Confirming opens the final yes/no dialog rather than paying directly.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
        // getMessage with false reads the feesRs field, which the fees callback assigns before
        // calling this method.
        tv_message.setText(getMessage(inquiryRs, false));
        dialog.show();
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * The first argument carries the amount and the second the BRN, as displayInqResultDialog
     * passes them. The endpoint's service id comes from the serviceId field, not from serviceID.
     * Status handling matches inquiryBill, and on success the fees dialog opens.
     */
    public void fees(String cID, String serviceID) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(cID, serviceID);
        String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
        Call<FeesRs> feesRes = apiConnection.getFees(token, feesRq, serviceId);
        feesRes.enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            feesRs = response.body();
                            displayFeesDialog(feesRs);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else if (response.code() == 500) {
                        dialogShowMessage.dialogError(getString(R.string.an_error_occurred_please_try_again));
                    } else {
                        dialogShowMessage.dialogError(response.body().getMessage());
                    }

                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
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
                } else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * Last confirmation before paying; confirm pays feesRs.Amount, so the amount charged is the
     * one the fees service returned, not the typed text.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            pay(String.valueOf(feesRs.Amount), serviceId);
        });
    }

    /**
     * Shows the inquiry result with an editable amount field. If the field is blank, fees are
     * requested for the inquiry total: a total of 250 sends fees("250", brn). Otherwise the typed
     * text is sent as entered.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_title_changeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
        // Kept in a field but belongs to this dialog, and is replaced each time the dialog is
        // built.
        this.etAmount = dialog.findViewById(R.id.et_amount);

        tv_title_changeAmount.setVisibility(View.VISIBLE);
        etAmount.setVisibility(View.VISIBLE);

        tv_message.setText(getMessage(inquiryRs, true));
        dialog.show();
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            String amount = etAmount.getText().toString();
            // Only a blank check is made here; a non-blank value is not parsed or range-checked
            // before the fees call.
            if (amount.trim().isEmpty()) {
                dialog.dismiss();
                fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
            } else {
                dialog.dismiss();
                fees(amount, String.valueOf(inquiryRs.getBrn()));
            }

        });
    }

    /**
     * Builds the dialog text and, along the way, resets printingData, payDataObj, pData and
     * payDataObj_show from the inquiry. It needs at least one invoice in the inquiry, and with
     * showInquiry false it also needs feesRs set.
     */
    public String getMessage(InquiryRs inquiryRs, boolean showInquiry) {

        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();
        payDataObj_show = inquiryRs.getData();

        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));

        // Inquiry view: each pair becomes one line, so a pair with name A and value 7 gives " A :
        // 7 " and a newline, followed by a line with the inquiry total.
        if (showInquiry) {
            StringBuilder builder = new StringBuilder();
            payDataObj.addAll(pData);

            // Invoice pairs are appended to pData only when the inquiry supplies them.
            if (inquiryRs.getListPairDataFromInvoices() != null)
                pData.addAll(inquiryRs.getListPairDataFromInvoices());

            for (PairData data : pData) {
                builder.append(String.format(" %s : %s ", data.name, data.value));
                builder.append("\n");
            }
            builder.append(" " + "المبلغ" + " : ");
            builder.append(inquiryRs.getTotalAmount());
            builder.append(" " + "جنيه");
            return builder.toString();
        } else {
            // Fees view: the same pair lines, then amount, service cost and total from feesRs,
            // each followed by the currency word.
            StringBuilder builder = new StringBuilder();
            for (PairData data : pData) {
                builder.append(String.format(" %s : %s ", data.name, data.value));
                builder.append("\n");
            }
            builder.append("  " + "المبلغ" + " : ");
            builder.append(feesRs.getAmount());
            builder.append(" " + "جنيه");
            builder.append("\n");
            builder.append("  " + "تكلفة الخدمة" + " : ");
            builder.append(feesRs.getFees());
            builder.append(" " + "جنيه");
            builder.append("\n");
            builder.append("  " + "المبلغ الكلي" + " : ");
            builder.append(feesRs.getTotalAmount());
            builder.append(" " + "جنيه");
            return builder.toString();
        }
    }

    /**
     * Collects lines only for pairs whose key is CustomerName, formatted with the key rather than
     * the display name, and stores the last match's value in customerName.
     */
    public String getName(InquiryRs inquiryRs) {
        StringBuilder builder = new StringBuilder();
        List<PairData> pairData;
        pairData = inquiryRs.getData();
        for (PairData data : pairData) {
            if (data.key.equals("CustomerName")) {
                builder.append(String.format(" %s : %s ", data.key, data.value));
                customerName = data.value;
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    /**
     * Receipt rows: every pair of payDataObj_show except OriginalAmount and TotalCount, keeping
     * key, value and name, then fixed rows for national id, customer code and the three fee
     * figures. Fee values get the currency word with no space, so an amount of 100 prints as
     * "100جنيه".
     */
    private List<PairData> getReceiptData() {
        List<PairData> dataList = new ArrayList<>();
        for (PairData item : payDataObj_show) {
            Log.d(TAG, "print PairData itemKey ---> " + item.key);

            if (!item.key.equals("OriginalAmount") && !item.key.equals("TotalCount")) {
                dataList.add(new PairData(item.key, item.value, item.name));
            }
        }

        // Each fixed row uses the same Arabic label as both key and name.
        dataList.add(new PairData("الرقم القومي", nationalId, "الرقم القومي"));
        dataList.add(new PairData("كود العميل", billingAccount, "كود العميل"));
        dataList.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        dataList.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        dataList.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
        for (int i = 0; i < dataList.size(); i++) {
            Log.e(TAG, "print getReceiptData ---> " + dataList.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + dataList.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + dataList.get(i).name);
        }
        return dataList;
    }
}
