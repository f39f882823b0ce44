/*
 * Runs a three-step bill payment for one fixed service: an inquiry on the entered billing account,
 * a fee lookup on the inquired total, and a payment. Each step is a Retrofit call that carries the
 * stored bearer token and is followed by a confirmation dialog. submit starts the chain. A
 * successful inquiry stores inquiryRs and opens a dialog whose confirm calls fees; a successful
 * fee lookup stores feesRs and opens a summary dialog, whose confirm leads through one more
 * confirmation to pay. The later steps read the fields that the earlier steps set, so they must
 * run in this order. After a confirmed payment, receipt lines are built from those responses and
 * printed on the printer chosen by device type.
 */
package com.mivotra.newapp.generalfacilities.shahry;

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
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import static com.mivotra.newapp.CutsomViews.Common.DisableLayout;
import static com.mivotra.newapp.CutsomViews.Common.EnableLayout;
import static com.mivotra.newapp.CutsomViews.Common.clearEditText;
import static com.mivotra.newapp.CutsomViews.Common.createProgressDialog;
import static com.mivotra.newapp.CutsomViews.Common.getCurrentDate;
import static com.mivotra.newapp.CutsomViews.Common.preventTwoClick;
import static com.mivotra.newapp.utilities.Utility.getDeviceType;
import static com.mivotra.newapp.utilities.Utility.isPax;

public class ShahryFragment extends Fragment {
    private static final String TAG = "ShahryFragment";
    MainActivity activity;
    @BindView(R.id.ln_Add_Reading)
    LinearLayout ln_Add_Reading;
    @BindView(R.id.et_transactionId)
    EditText et_transactionId;
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.ln_amount)
    LinearLayout ln_amount;
    /**
     * Looked up by hand rather than bound, and passed to preventTwoClick on each submit.
     */
    CustomButtonBold btn_submit;
    ProgressDialog mDialog;
    /**
     * Set by a successful inquiry and read by the fee, pay and message steps. pay expects its
     * invoice list to hold at least one entry.
     */
    public InquiryRs inquiryRs;
    DialogShowMessage dialogShowMessage;
    SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    public int serviceId;
    /**
     * billingAccount is the trimmed account text taken in submit and is used in the pay request
     * and on the receipt. customerName is set only by getName.
     */
    String serviceName = "", amount, billingAccount, customerName;
    ServiceFactory serviceFactory;
    /**
     * dataList holds the extra pairs sent with the payment and is reset only in submit. pData
     * holds the pairs shown in the dialogs and copied to the receipt, and is set by getMessage.
     */
    List<PairData> dataList, pData, payDataObj;
    List<EditText> textList;
    /**
     * Set by a successful fee lookup. The fee dialog, the final confirm and the receipt all read
     * its amounts, so none of them may run before fees succeeds.
     */
    private FeesRs feesRs;
    private HashMap<String, String> printingData;

    /**
     * Always attaches an empty Bundle, so getArguments in onCreate is non-null and
     * requireArguments in onCreateView does not throw. serviceName is read from this Bundle, and
     * getString returns null when the key is absent.
     */
    public static ShahryFragment newInstance() {
        ShahryFragment fragment = new ShahryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to MainActivity, so the fragment must be attached to one. onCreateView
        // casts again to set the title bar.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shahry_fragment, container, false);
        btn_submit = view.findViewById(R.id.btn_submit);
        // btn_submit is found before binding. bind then fills the annotated fields and wires the
        // @OnClick handler to submit.
        ButterKnife.bind(this, view);
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        Bundle bundle = requireArguments();
        serviceName = bundle.getString("serviceName");
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        // Both the amount row and the reading row are hidden, which leaves the transaction id
        // field as the only input.
        ln_amount.setVisibility(View.GONE);
        ln_Add_Reading.setVisibility(View.GONE);
        // This fixed code is sent with every inquiry, fee and pay call, and it selects the Shahry
        // branches in pay and print.
        serviceId = ServicesCodes.SHAHRY.shahry;
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        preventTwoClick(btn_submit);
        billingAccount = et_transactionId.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            // textList collects the fields to clear after a successful payment. dataList restarts
            // empty so that pay builds its extra data from scratch.
            textList = new ArrayList<>();
            textList.add(et_transactionId);
            dataList = new ArrayList<>();
            inquiryBill(billingAccount, serviceId);
        }
    }

    /**
     * Disables the form and shows a progress dialog, then sends the account, today's date and an
     * Amount pair. The callback re-enables the form and decides the next step.
     */
    public void inquiryBill(String billingAccount, int serviceId) {
        // Disable layout
        DisableLayout(layout);
        //show dialog loading
        mDialog = createProgressDialog(getContext());
        List<PairData> amountData = new ArrayList<>();
        amountData.add(new PairData("Amount", amount));
        // store data to be used in pay bill
        this.billingAccount = billingAccount;
        //create request
        InquiryRq inquiryRq = new InquiryRq(billingAccount, getCurrentDate(), amountData);
        // request for inquiry bill
        Call<InquiryRs> call = apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId);
        // Retrofit on Android runs the call in the background and delivers the callbacks on the
        // main thread, so the dialogs opened inside them can touch views.
        call.enqueue(new Callback<InquiryRs>() {

            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // Success needs both HTTP 200 and a body code of 200. An HTTP 200 with any
                    // other body code shows the server's message instead.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else {
                        //show message for error
                        if (response.code() == 401) {
                            // A 401 means the stored token was rejected. The user is sent to
                            // AuthenticationActivity instead of being shown an error dialog.
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            ShahryFragment.this.startActivity(intent);
                        } else {
                            dialogShowMessage.dialogError(response.message());
                        }
                    }
                } catch (Exception ex) {

                    // Any exception thrown while reading the response lands here. The progress
                    // dialog is dismissed again only if it is still showing.
                    EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(ex.getMessage());
                }

                // Reached on every path through onResponse, so the form is re-enabled after the
                // catch block as well.
                EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {

                EnableLayout(layout);
                mDialog.dismiss();
                // A failed host lookup shows the localized internet error. Any other failure shows
                // the throwable's own message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());

            }
        });

    }


    /**
     * Sends the payment using the brn from inquiryRs, billingAccount, an amount, today's date and
     * dataList. The callback checks the result the same way as the inquiry callback.
     */
    public void pay(String amount, int serviceId) {
        // Disable layout
        DisableLayout(layout);
        //show dialog loading
        mDialog = createProgressDialog(getContext());
        // For Shahry, the amount argument is replaced by the first invoice's amount. For example,
        // if feesRs.Amount is 150 and that invoice amount is 140, the request carries 140.
        if (serviceId == ServicesCodes.SHAHRY.shahry) {
            amount = String.valueOf(inquiryRs.getInvoices().get(0).getAmount());
            // dataList is reset only in submit, so paying again without a new submit appends a
            // second Sequence pair.
            dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        }
        serviceFactory = new ServiceFactory(getContext(), serviceId);
        // Pay rq
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, getCurrentDate(), dataList);
        // call pay rs
        Call<PayRs> call = apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId);
        call.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // The pay response code is compared with the string "200", unlike the
                        // numeric checks in the inquiry and fee callbacks.
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // Input is cleared and the receipt printed only after a confirmed
                            // payment. print reads pData and feesRs, both set by the earlier
                            // steps.
                            clearEditText(textList);
                            print(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }

                    } else {
                        // Same 401 handling as the inquiry callback: the user goes to the login
                        // screen.
                        if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            ShahryFragment.this.startActivity(intent);
                        } else {
                            dialogShowMessage.dialogError(response.message());
                        }
                    }
                } catch (Exception ex) {

                    EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(ex.getMessage());
                }

                EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
                EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });

    }

    /**
     * servName stays empty for any serviceId other than Shahry. getReceiptData builds a fresh list
     * on each call, so the logging calls do not change what is printed.
     */
    private void print(PayRs payRs) {
        String servName = "";
        switch (serviceId) {
            case ServicesCodes.SHAHRY.shahry:
                servName = getString(R.string.shahry_installments);
                break;
        }
        Log.d(TAG, "servName --> " + servName);
        Log.d(TAG, "payRs.getAddedTime() --> " + payRs.getAddedTime());
        Log.d(TAG, "payRs.getInvoice_num() --> " + payRs.getInvoice_num());
        Log.d(TAG, "billingAccount --> " + billingAccount);
        Log.d(TAG, " payRs.getAddedMoney() --> " + payRs.getAddedMoney());
        Log.d(TAG, " String.valueOf(serviceId) --> " + String.valueOf(serviceId));
        Log.d(TAG, " payRs.getTotalWithAddedMoney() --> " + payRs.getTotalWithAddedMoney());
        Log.d(TAG, " payRs.ProviderTransactionID --> " + payRs.ProviderTransactionID);
        Log.d(TAG, " getReceiptData --> " + getReceiptData());
        // Empty strings fill the PrintingData slots that this service leaves unused. The header
        // values come from the pay response, and the receipt lines come from getReceiptData.
        PrintingData printData = new PrintingData(servName, payRs.getAddedTime(), payRs.getInvoice_num(), billingAccount, "", "", payRs.getAddedMoney(), "",
                String.valueOf(serviceId), "", payRs.getTotalWithAddedMoney(), "", "GeneralBody", "Shahry",
                "", getReceiptData(), false, payRs.ProviderTransactionID);
        Log.e("TAG", "print: " + getReceiptData());
        // Printer choice: a device type containing MobiWire is checked first, then a Pax device,
        // and every other device falls back to the mobile printer.
        if (getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingNew = new PrintingMobiwire(getContext(), printData);
            printingNew.printGeneral();
        } else if (Utility.isPax()) {
            // The Pax printer is initialised through intiprintpax before print_img is called.
            PrintingPax printingPax = new PrintingPax(getContext(), printData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            PrintingMobile print = new PrintingMobile(getContext(), printData);
            print.printProcess();
        }
    }

    /**
     * Opened by a successful fee lookup. Its text comes from getMessage with isInquiry false,
     * which shows the fee breakdown from feesRs. Confirming closes this dialog and opens one more
     * confirmation before any payment is sent.
     */
    private void displayFeesDialog(FeesRs response) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + response.toString());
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
     * Requests the fees for the inquired total and brn. On success it stores feesRs and opens the
     * fee dialog; errors are handled the same way as in inquiryBill.
     */
    public void fees(String totalAmount, String brn) {
        DisableLayout(layout);
        mDialog = createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(totalAmount, brn);
        Call<FeesRs> call = apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId);
        call.enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // The same two checks as the inquiry: HTTP 200 and a body code of 200.
                        if (response.body().getCode() == 200) {
                            feesRs = response.body();
                            displayFeesDialog(feesRs);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else {
                        //show message for error
                        if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            ShahryFragment.this.startActivity(intent);
                        } else {
                            dialogShowMessage.dialogError(response.message());
                        }
                    }
                } catch (Exception ex) {

                    EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(ex.getMessage());
                }

                EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {

                EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());

            }
        });
    }

    /**
     * Last step before payment. Its confirm passes feesRs.Amount to pay, and pay's Shahry branch
     * replaces that amount with the invoice amount.
     */
    private void showConfirmDialog() {
        final Dialog dialog = new Dialog(requireContext());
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
     * Shows the inquiry details with isInquiry true. Confirming requests fees for this response's
     * total amount and brn, both passed as strings.
     */
    private void displayInqResultDialog(InquiryRs response) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(getMessage(response, true));
        dialog.show();
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            fees(String.valueOf(response.getTotalAmount()), String.valueOf(response.getBrn()));
        });
    }

    /**
     * Builds the dialog text from pData: one " name : value " line per pair, followed by either
     * the inquiry total or the fee amount, fee and total, each with a currency label. For example,
     * pairs (A,1) and (B,2) with a total of 50 give two lines, then an amount line showing 50. It
     * also sets pData, so it must run before getReceiptData.
     */
    public String getMessage(InquiryRs inquiryRs, boolean isInquiry) {
        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        // pData is reassigned on every call, so the later call from the fee dialog starts again
        // from the list returned by getData.
        pData = inquiryRs.getData();
        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));
        // Only in inquiry mode are the invoice pairs, when present, appended to pData, so they
        // appear in the inquiry dialog text.
        if (isInquiry) {
            payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }


        StringBuilder builder = new StringBuilder();
        for (PairData data : pData) {
            builder.append(String.format(" %s : %s ", data.name, data.value));
            builder.append("\n");
        }
        // The else branch reads feesRs, so calling this with isInquiry false needs a completed fee
        // lookup.
        if (isInquiry) {
            builder.append(" المبلغ : ");
            builder.append(inquiryRs.getTotalAmount());
            builder.append(" جنيه");
        } else {
            builder.append("  المبلغ : ");
            builder.append(feesRs.getAmount());
            builder.append(" جنيه");
            builder.append("\n");
            builder.append("  تكلفة الخدمة : ");
            builder.append(feesRs.getFees());
            builder.append(" جنيه");
            builder.append("\n");
            builder.append("  المبلغ الكلي : ");
            builder.append(feesRs.getTotalAmount());
            builder.append(" جنيه");
        }
        return builder.toString();
    }

    /**
     * Scans the inquiry's data pairs for a key equal to a fixed Arabic label and appends each
     * match as a "key : value" line. customerName keeps the value of the last match. With no match
     * it returns an empty string and leaves customerName unchanged.
     */
    public String getName(InquiryRs inquiryRs) {
        StringBuilder builder = new StringBuilder();
        for (PairData data : inquiryRs.getData()) {
            if (data.key.equals("اسم العميل")) {
                builder.append(String.format(" %s : %s ", data.key, data.value));
                customerName = data.value;
                builder.append("\n");
            }
        }
        return builder.toString();
    }


    /**
     * Copies every pData pair except those keyed OriginalAmount or TotalCount, then adds the
     * billing reference, amount, fee and total, each money value followed by a currency label. For
     * example, amount 100, fee 5 and total 105 add three lines whose values start with 100, 5 and
     * 105.
     */
    private List<PairData> getReceiptData() {
        List<PairData> data = new ArrayList<>();
        // Reads pData as getMessage last left it, so getMessage must have run first.
        for (PairData PairData : pData) {
            Log.d(TAG, "print PairData itemKey ---> " + PairData.key);
            if (!PairData.key.equals("OriginalAmount") && !PairData.key.equals("TotalCount")) {
                data.add(new PairData(PairData.key, PairData.value, PairData.name));
            }

        }
        // On Pax devices the reference value is prefixed with a newline; on other devices it is
        // the bare account text.
        if (!isPax()) {
            data.add(new PairData("الرقم المرجعي للخدمة", billingAccount, "الرقم المرجعي للخدمة"));
        } else {
            data.add(new PairData("الرقم المرجعي للخدمة", "\n" + billingAccount, "الرقم المرجعي للخدمة"));
        }
        // These three lines read feesRs, so building a receipt needs a completed fee lookup.
        data.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        data.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        data.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
        // Logs the value, key and name of every receipt line, including the appended ones.
        for (int i = 0; i < data.size(); i++) {
            Log.e(TAG, "print getReceiptData ---> " + data.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + data.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + data.get(i).name);
        }
        return data;
    }
}
