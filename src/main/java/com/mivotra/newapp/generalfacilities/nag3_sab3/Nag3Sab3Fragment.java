/*
 * Runs a single-service payment flow that starts from one identifier typed into et_transactionId.
 * submit calls inquiryBill, and a successful inquiry is stored in inquiryRs and shown by
 * displayInqResultDialog. That dialog's confirm button calls fees, whose result is stored in
 * feesRs and shown by displayFeesDialog, which leads to showConfirmDialog and then pay. A
 * successful pay passes its response to print, which builds receipt rows from pData and feesRs and
 * sends them to a printer class chosen by device type. Each request disables the layout and shows
 * a progress dialog until its callback re-enables the layout, and an HTTP 401 opens
 * AuthenticationActivity.
 */
package com.mivotra.newapp.generalfacilities.nag3_sab3;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.mivotra.newapp.models.base.Invoice;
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

public class Nag3Sab3Fragment extends Fragment {

    private static final String TAG = "Nag3Sab3Fragment";
    @BindView(R.id.ln_Add_Reading)
    LinearLayout ln_Add_Reading;

    @BindView(R.id.ln_amount)
    LinearLayout ln_amount;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.et_transactionId)
    EditText et_transactionId;
    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * Last successful inquiry response. pay and getMessage read its first invoice, so getInvoices
     * must hold at least one entry by the time they run.
     */
    public InquiryRs inquiryRs;
    /**
     * Looked up with findViewById rather than bound; submit passes it to Common.preventTwoClick.
     */
    CustomButtonBold btn_submit;
    SharedPreferencesManager sharedPreferencesManager;
    ProgressDialog mDialog;
    /**
     * Set in onCreateView to ServicesCodes.NagSab.nag_sab. It is sent with every request and
     * chooses the branches in pay and print.
     */
    public int serviceId;

    /**
     * Assigned only when arguments exist; newInstance always supplies a bundle.
     */
    MainActivity activity;


    DialogShowMessage dialogShowMessage;
    ApiConnection apiConnection;
    ServiceFactory serviceFactory;
    /**
     * Sent as the "Amount" pair of every inquiry request; inside pay, the parameter of the same
     * name hides this field.
     */
    String amount;
    /**
     * Trimmed identifier from et_transactionId. It is the account in PayRq, fills two PrintingData
     * positions and is added as a fixed receipt row.
     */
    String billingAccount;

    /**
     * Fields that Common.clearEditText empties after a successful payment; rebuilt on each submit.
     */
    List<EditText> textList;
    /**
     * Extra pairs sent in PayRq. submit resets it, and pay appends the first invoice's Sequence
     * pair.
     */
    List<PairData> dataList;
    /**
     * Map taken from inquiryRs.getMapData in getMessage; print declares a local PrintingData with
     * the same name, so print does not read this map.
     */
    private HashMap<String,String> printingData;
    /**
     * Rebuilt by getMessage with the Sequence pair first and, for the inquiry summary, the
     * inquiry's data pairs after it.
     */
    private List<PairData> payDataObj;
    /**
     * Set by getMessage to the inquiry's own data list. With isInquiry true, invoice pairs are appended
     * into that same list, and getReceiptData later rewrites its values in place.
     */
    private List<PairData> pData;



    /**
     * Android recreates fragments through a public no-argument constructor, so state must not be
     * passed here; use newInstance.
     */
    public Nag3Sab3Fragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment with an empty arguments bundle.
     * @return A new instance of fragment Nag3Sab3Fragment.
     */
    public static Nag3Sab3Fragment newInstance() {
        Nag3Sab3Fragment fragment = new Nag3Sab3Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.nag_sab_fragment, container, false);
        // The submit click is wired by the binding class, so this separate lookup only supplies
        // the reference used by preventTwoClick.
        btn_submit = view.findViewById(R.id.btn_submit);
        // Fills the @BindView fields and attaches the submit click; the view fields below must not
        // be touched before this call.
        ButterKnife.bind(this,view);
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // get api connection
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.pay_installments));
        // Only the identifier input stays visible; the amount and reading sections are hidden for
        // this service.
        ln_amount.setVisibility(View.GONE);
        ln_Add_Reading.setVisibility(View.GONE);
        serviceId = ServicesCodes.NagSab.nag_sab;
        return view;
    }

    /**
     * Blocks a quick second tap, then reads the trimmed identifier. An empty identifier shows the
     * data_empty error; otherwise textList and dataList are reset before the inquiry starts.
     */
    @OnClick(R.id.btn_submit)
    public void submit(){
        Common.preventTwoClick(btn_submit);
        billingAccount = et_transactionId.getText().toString().trim();
        if(billingAccount.isEmpty()){
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        }
        else if (TextUtils.isEmpty(billingAccount)){
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        }
        else {
            // textList holds only et_transactionId, so a successful payment clears just that
            // field.
            textList = new ArrayList<>();
            textList.add(et_transactionId);
            dataList =new ArrayList<>();
            inquiryBill(billingAccount, serviceId);
        }
    }

    /**
     * Sends InquiryRq with the identifier, the current date and one Amount pair, using the stored
     * token as a Bearer header. Success needs HTTP 200 and body code 200: the body is stored in
     * inquiryRs and the result dialog opens. A different body code shows the body's message, HTTP
     * 401 opens AuthenticationActivity, and any other HTTP code shows response.message().
     */
    public void inquiryBill(String erpNum, int serviceId) {
        // Keeps the form locked while the request is in flight; both callbacks unlock it.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> params = new ArrayList<>();
        params.add(new PairData("Amount",amount));
        billingAccount = erpNum;
        InquiryRq inquiryRq = new InquiryRq(erpNum, Common.getCurrentDate(), params);
        Call<InquiryRs> bill = apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId);

        // callback
        bill.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                // If body() returns null, getCode throws; the catch then shows the exception's
                // message. Errors thrown while building the result dialog, such as an empty
                // invoice list in getMessage, land in the same catch.
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if(response.code() == 401){
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    }else {
                        dialogShowMessage.dialogError(response.message());
                    }

                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Reached on every onResponse path, including after the catch, so the layout is
                // always re-enabled here.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A failure message containing "Unable to resolve host", as with no network, shows
                // the localized internet_error text; any other failure shows the raw message. The
                // null check keeps contains from throwing.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                dialogShowMessage.dialogError(t.getMessage());

            }
        });

    }


    /**
     * For this service, the amount argument is replaced by the first invoice's amount, so the
     * feesRs value passed from showConfirmDialog is not what gets sent. The invoice's Sequence is
     * appended to dataList; calling pay again without a new submit would append a second Sequence
     * pair.
     */
    public void pay(String amount, int serviceId) {
        Common.DisableLayout(layout);
        Log.e(TAG, "pay: "+billingAccount );
        mDialog = Common.createProgressDialog(getContext());
        if (serviceId == ServicesCodes.NagSab.nag_sab) {
            amount = String.valueOf(inquiryRs.getInvoices().get(0).getAmount());
            dataList.add(new PairData("Sequence",String.valueOf(inquiryRs.getInvoices().get(0).getSequence())
            ));
        }
        serviceFactory = new ServiceFactory(getContext(), serviceId);
        // Request built from the inquiry's brn, the identifier, the chosen amount, the current
        // date and dataList.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate(), dataList);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"),
                payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Here the body code is compared as the string "200"; the inquiry and fees
                        // handlers compare an int.
                        if (response.body().getCode().equals("200")) {
                            // Appends a fixed label and invoice_num to the server message; the
                            // input is then cleared and the receipt printed.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n"
                                    + "رقم العمليه" + response.body().getInvoice_num());
                            Common.clearEditText(textList);
                            // Printing runs inside the try, so an exception from a printer class
                            // is shown as an error dialog after the success dialog.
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
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });

    }

    /**
     * Builds a heading from the service name, pay_installments and the service number; for any
     * serviceId other than nag_sab, servName stays empty. The printer is then chosen in order: a
     * device type containing "MobiWire" uses PrintingMobiwire, otherwise Utility.isPax selects
     * PrintingPax, and every other device uses PrintingMobile.
     */
    private void print(PayRs payRs) {
        String servName = "";
        switch (serviceId) {
            case ServicesCodes.NagSab.nag_sab:
                servName = getString(R.string.nag3_sab3) + "\n" + getString(R.string.pay_installments)
                        + "\n" + getString(R.string.serv_num) + " : " + serviceId;
                break;

        }
        Log.d(TAG, "servName --> " + billingAccount);
        String dateTime = payRs.getAddedTime();
        String invoiceNum = payRs.getInvoice_num();
        String addedMoney = payRs.getAddedMoney();
        String serv_id = String.valueOf(serviceId);
        // billingAccount fills two positions, both body templates are "GeneralBody", the receipt
        // rows come from getReceiptData, and the provider transaction id is passed last.
        PrintingData printingData = new PrintingData(
                servName,
                dateTime,
                invoiceNum,
                billingAccount,
                billingAccount,
                "",
                addedMoney,
                "",
                serv_id,
                "",
                payRs.getTotalWithAddedMoney(),
                "",
                "GeneralBody",
                "GeneralBody",
                "",
                getReceiptData(),
                false,
                payRs.ProviderTransactionID
        );
        // Calls getReceiptData a second time, only for logging. Its in-place ';' replacement in
        // pData gives the same result on a repeat call, because no ';' is left after the first
        // pass.
        Log.e("TAG", "print: "+getReceiptData() );

        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printGeneral();
        }else if(Utility.isPax()){
            PrintingPax printingPax = new PrintingPax(getContext() , printingData);
            // The Pax printer is initialised before print_img is called.
            printingPax.intiprintpax();
            printingPax.print_img();
        }
        else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
            printingMobile.printProcess();
        }
    }

    /**
     * rs is only logged. The text comes from getMessage(inquiryRs, false), whose fees branch reads
     * the feesRs field that fees sets just before this call.
     */
    private void displayFeesDialog(FeesRs rs) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight textView = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: "+rs.toString() );

        textView.setText(getMessage(inquiryRs,false));
        dialog.show();

        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("دفع");
        // Confirm does not pay directly; it opens a second yes/no dialog.
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            showConfirmDialog();
        });

    }


    /**
     * Last fees response. getMessage's fees branch, showConfirmDialog and getReceiptData all read
     * it, so it must be set before any of them runs.
     */
    private FeesRs feesRs;

    /**
     * displayInqResultDialog passes the inquiry's total amount and its brn as transactionId.
     * Response handling matches inquiryBill; on success the body is stored in feesRs and the fees
     * dialog opens.
     */
    public void fees(String amount, String transactionId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount, transactionId);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"),
                feesRq, serviceId).enqueue(new Callback<FeesRs>() {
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
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());

            }
        });

    }
    /**
     * Final yes/no step. Confirm calls pay with feesRs.Amount, which pay then replaces with the
     * first invoice's amount for this service.
     */
    private void showConfirmDialog(){

        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight textView = dialog.findViewById(R.id.tv_message);
        textView.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            pay(String.valueOf(feesRs.Amount), serviceId);
        });

    }

    /**
     * Shows the inquiry summary. Confirm starts the fees request with the summary's total amount
     * and brn.
     */
    private void displayInqResultDialog(InquiryRs rs) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight textView = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        // Passing true appends invoice pairs into rs's data list, so calling this twice for one
        // response repeats them in the text.
        textView.setText(getMessage(rs,true));
        dialog.show();


        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            fees(String.valueOf(rs.getTotalAmount()),String.valueOf(rs.getBrn()));

        });

    }


    /**
     * With isInquiry true this builds the inquiry summary; with isInquiry false it builds the fees summary. Side
     * effects: payDataObj is reset, and printingData and pData are replaced from the inquiry. With
     * isInquiry true, invoice pairs are appended to the inquiry's data list, so a second call with true
     * would list them twice.
     */
    public String getMessage(InquiryRs inquiryRs, boolean isInquiry) {
        StringBuilder stringBuilder = new StringBuilder();
        printingData = inquiryRs.getMapData();
         payDataObj = new ArrayList<>();
         pData = inquiryRs.getData();
         // Throws IndexOutOfBoundsException when the inquiry has no invoices. From the inquiry
         // callback, that exception is caught and shown as an error.
         String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());

         payDataObj.add(new PairData("Sequence", sequence));
        if (isInquiry) {
            payDataObj.addAll(pData);
            if ((inquiryRs.getListPairDataFromInvoices() != null)){
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }
        // Each pair becomes one line " name : value "; for example, name "X" and value "5" give "
        // X : 5 " plus a newline. Lines use the pair's name, while getName and getReceiptData
        // match on key.
        for (PairData pairData : pData) {
            stringBuilder.append(String.format(" %s : %s ", pairData.name, pairData.value));
            stringBuilder.append("\n");
        }
        // The inquiry summary ends with the inquiry total. The fees summary instead lists feesRs
        // amount, fees and total on three lines.
        if (isInquiry) {
            stringBuilder.append(" المبلغ : ");
            stringBuilder.append(inquiryRs.getTotalAmount());
            stringBuilder.append(" جنيه");
        } else {
            stringBuilder.append("  المبلغ : ");
            stringBuilder.append(feesRs.getAmount());
            stringBuilder.append(" جنيه");
            stringBuilder.append("\n");
            stringBuilder.append("  تكلفة الخدمة : ");
            stringBuilder.append(feesRs.getFees());
            stringBuilder.append(" جنيه");
            stringBuilder.append("\n");
            stringBuilder.append("  المبلغ الكلي : ");
            stringBuilder.append(feesRs.getTotalAmount());
            stringBuilder.append(" جنيه");
        }
        return stringBuilder.toString();
    }

    /**
     * Holds the value of the last pair matched by getName.
     */
    String customerName;
    /**
     * Collects every pair whose key equals the fixed Arabic key as " key : value " lines and keeps
     * the last matching value in customerName.
     */
    public String getName(InquiryRs inquiryRs) {
        StringBuilder stringBuilder = new StringBuilder();
        for (PairData pairData : inquiryRs.getData()) {
            if (pairData.key.equals("اسم العميل")) {
                stringBuilder.append(String.format(" %s : %s ", pairData.key, pairData.value));
                customerName = pairData.value;
                stringBuilder.append("\n");
            }
        }
        return stringBuilder.toString();
    }



    /**
     * Copies pData into new pairs, skipping keys OriginalAmount and TotalCount. Each non-empty
     * value has every ';' turned into a line break, so "A;B" prints as two lines "A" and "B". The
     * replacement is written back into the pData pair itself before it is copied.
     */
    private List<PairData> getReceiptData() {
        List<PairData> pairDataList = new ArrayList<>();
        for (PairData itemKey : pData) {
            Log.d(TAG, "print PairData itemKey ---> " +itemKey.key);
            // Keys are compared with equals on the pair's key, so a pair with a null key throws
            // here.
            if (itemKey.key.equals("OriginalAmount")) {
                continue;
            }
            if (itemKey.key.equals("TotalCount")) {
                continue;
            }
            if (!TextUtils.isEmpty(itemKey.value)) {
                itemKey.value = itemKey.value.replaceAll(";", "\n");
            }
            pairDataList.add(new PairData(itemKey.key, itemKey.value, itemKey.name));
        }
            // Four fixed rows follow the inquiry data: the identifier, then feesRs amount, fees
            // and total.
            pairDataList.add(new PairData("الرقم القومي", billingAccount, "الرقم القومي"));
            // The number and the currency word are joined with no space; an amount of 100 becomes
            // "100" followed directly by the currency word.
            pairDataList.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
            pairDataList.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
            pairDataList.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
            for (int i = 0; i < pairDataList.size(); i++) {
                Log.e(TAG, "print getReceiptData ---> " + pairDataList.get(i).value);
                Log.e(TAG, "print getReceiptData ---> " + pairDataList.get(i).key);
                Log.e(TAG, "print getReceiptData ---> " + pairDataList.get(i).name);

            }
        return pairDataList;

    }


}
