/*
 * Drives a payment screen keyed by a 14-character national number. submit checks the input, and
 * inquiryBill asks the server for the account's details. The result dialog takes an amount, fees
 * asks for the service charge, and two confirmation dialogs follow. pay then posts the payment and
 * prints a receipt on success. The steps hand data on through shared fields rather than arguments:
 * inquiryRs, feesRs, pData, billingAccount and dataList. Each network step disables the layout and
 * opens a progress dialog, and its callbacks dismiss the dialog and enable the layout again.
 */
package com.mivotra.newapp.generalfacilities.reddec;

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

public class ReddecServiceFragment extends Fragment {

    private static final String TAG = "ReddecServiceFragment";
    ServiceFactory serviceFactory;
    @BindView(R.id.et_transactionId)
    EditText et_transactionId;
    String amount;
    CustomButtonBold btn_submit;
    /**
     * Set in onCreateView. It is sent with every inquiry, fees and pay request and printed on the
     * receipt.
     */
    public int serviceId;
    /**
     * Each network step replaces this dialog, so callbacks always dismiss the one that their own
     * request opened.
     */
    ProgressDialog mDialog;
    SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    DialogShowMessage dialogShowMessage;
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * The input fields that are cleared after a successful payment. It is rebuilt on each valid
     * submit.
     */
    List<EditText> textList;
    MainActivity activity;
    /**
     * Payment parameters. A fresh list is made per submit, and pay appends the Sequence entry
     * before sending it.
     */
    List<PairData> dataList;
    @BindView(R.id.nationalNumber)
    CustomTextViewLight nationalNumber;
    @BindView(R.id.nationalNumberHint)
    CustomTextViewLight nationalNumberHint;
    String customerName;
    private boolean isNational = false;
    /**
     * Assigned only when the inquiry body code is 200. pay and the fees dialog read it afterwards.
     */
    public InquiryRs inquiryRs;
    private List<PairData> payDataObj;
    /**
     * Rows shown by getMessage. getReceiptData later filters them into the receipt rows.
     */
    private List<PairData> pData;
    private HashMap<String, String> printingData;
    /**
     * Stored by the fees callback. showConfirmDialog reads the payable amount from it, and
     * getMessage(false) and getReceiptData read the fee figures.
     */
    private FeesRs feesRs;
    String billingAccount;


    public ReddecServiceFragment() {
        // Required empty public constructor
    }

    /**
     * The empty Bundle makes getArguments non-null, which is what lets onCreate set activity.
     */
    public static ReddecServiceFragment newInstance() {
        ReddecServiceFragment fragment = new ReddecServiceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment created without arguments leaves activity null.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.reddec_fragment, container, false);
        // The submit button is looked up by hand because the button field carries no @BindView;
        // preventTwoClick in submit needs this reference.
        btn_submit = view.findViewById(R.id.btn_submit);

        // Binding must follow inflation, so that the @BindView fields and the @OnClick handler
        // attach to this view.
        ButterKnife.bind(this, view);

        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.reddec));

        // Assigned before any click can reach submit, so each request carries this service code.
        serviceId = ServicesCodes.REDDEC.reddec_service;
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        Common.preventTwoClick(btn_submit);
        // Trimming means that surrounding spaces do not count towards the length check below.
        billingAccount = et_transactionId.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
            return;
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
            return;
        } else if (billingAccount.length() != 14) {
            dialogShowMessage.dialogError("برجاء ادخال الرقم القومى مكون من 14 رقم");
            return;
        } else {
            // Resetting both lists here gives every new inquiry empty payment parameters.
            textList = new ArrayList<>();
            textList.add(et_transactionId);

            dataList = new ArrayList<>();
            inquiryBill(billingAccount, serviceId);
        }


    }

    /**
     * Sends the account number and the current date to the inquiry endpoint. On a body code of 200
     * it stores the result in inquiryRs and opens the amount dialog; otherwise it shows the server
     * or HTTP message.
     */
    public void inquiryBill(String billingAccount, final int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        List<PairData> eParamsList = new ArrayList<>();
        // Sends whatever is held in the amount field as the "Amount" parameter.
        eParamsList.add(new PairData("Amount", amount));


        this.billingAccount = billingAccount;
        InquiryRq payRq = new InquiryRq(billingAccount, Common.getCurrentDate(), eParamsList);

        // The saved token is sent as a Bearer authorization header, as in fees and pay.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId)
                .enqueue(new Callback<InquiryRs>() {
                    @Override
                    public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                        mDialog.dismiss();
                        try {
                            // Success needs both the HTTP status and the code in the body to equal
                            // 200.
                            if (response.code() == 200) {
                                if (response.body().getCode() == 200) {
                                    inquiryRs = response.body();
                                    displayInqResultDialog(response.body());
                                } else {
                                    dialogShowMessage.dialogError(response.body().getMessage());
                                }

                            } else if (response.code() == 401) {
                                // A 401 opens the authentication screen. The fragment itself is
                                // left in place.
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogShowMessage.dialogError(response.message());
                            }

                        } catch (Exception ex) {
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }

                            dialogShowMessage.dialogError(ex.getMessage());
                        }

                        // Runs after every onResponse path, so the layout is usable again whatever
                        // the outcome.
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<InquiryRs> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();

                        // A host-resolution failure is shown as the app's internet error text; any
                        // other failure shows its raw message.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogShowMessage.dialogError(t.getMessage());
                        }

                    }
                });


    }

    /**
     * Posts the payment with the inquiry's brn, the account number, the given amount and dataList.
     * On success it shows the invoice number, clears the input and prints. It needs inquiryRs to
     * hold at least one invoice, because get(0) is read before the call is made.
     */
    public void pay(String amount, final int serviceId) {
        Common.DisableLayout(layout);


        Log.e(TAG, "pay: " + billingAccount);

        mDialog = Common.createProgressDialog(getContext());

        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));


        serviceFactory = new ServiceFactory(getContext(), serviceId);


        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate(), dataList);

        // post payRq object using POST method
        Call call = apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId);
        call.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call
                    , Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {

                        // The body code is compared as the string "200" here, whereas the inquiry
                        // and fees callbacks compare an int.
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage()
                                    + "\nرقم العمليه"
                                    + response.body().getInvoice_num()
                            );
                            // The input is cleared before printing; print takes the account number
                            // from billingAccount, not from the field.
                            Common.clearEditText(textList);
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

                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    dialogShowMessage.dialogError(ex.getMessage());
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
    }


    /**
     * Builds the receipt header from three string resources and the service number, joined by
     * newlines. It then hands the payment result and getReceiptData rows to a printer class.
     */
    private void print(PayRs payRs) {
        String serviceName = getString(R.string.establishment_installments) + "\n" +
                getString(R.string.reddec_reciept_header) + "\n" +
                getString(R.string.serv_num) + ":" + serviceId;

        Log.d(TAG, "servName --> " + serviceName);
        Log.d(TAG, "billingAccount --> " + billingAccount);


        PrintingData mPrintingData = new PrintingData(
                serviceName,                                        // serviceName
                payRs.getAddedTime(),
                payRs.getInvoice_num(),
                "",
                "",
                "",
                payRs.getAddedMoney(),
                "",
                String.valueOf(serviceId),
                "",
                payRs.getTotalWithAddedMoney(),
                "",
                "GeneralBody",
                "reddec",
                "",
                getReceiptData(),
                false,
                payRs.ProviderTransactionID);

        Log.e(TAG, "print: " + getReceiptData());

        // The device-type string is checked first, then Utility.isPax(); any other device falls
        // back to mobile printing.
        if (Utility.getDeviceType().contains("MobiWire"))
            new PrintingMobiwire(getContext(), mPrintingData).printGeneral();
        else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), mPrintingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            new PrintingMobile(getContext(), mPrintingData).printProcess();
        }


    }

    /**
     * The feesRs passed in is the object the fees callback has just stored in the field, and
     * getMessage(false) reads its figures from that field.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
        message.setText(getMessage(inquiryRs, false));

        dialog.show();

        btnCancel.setOnClickListener(v -> dialog.dismiss());


        btnConfirm.setText("دفع");
        // Confirming here only opens the final confirmation dialog; no payment is sent until that
        // dialog is confirmed as well.
        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            showConfirmDialog();
        });


    }

    /**
     * Requests the charge for the given amount and brn. On a body code of 200 it stores the reply
     * in feesRs and shows the fees dialog.
     */
    public void fees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(amount, brn);


        // post feesRq object using POST method
        Call call = apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId);
        call.enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call
                    , Response<FeesRs> response) {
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

                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    dialogShowMessage.dialogError(ex.getMessage());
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
    }


    /**
     * The final step before payment. pay receives feesRs.Amount, the amount the fees reply
     * returned, not the text typed into the amount dialog.
     */
    private void showConfirmDialog() {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);


        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        CustomTextViewLight message = dialog.findViewById(R.id.tv_message);
        message.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();


        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();

            pay(String.valueOf(feesRs.Amount), serviceId);
        });

    }


    /**
     * Held as a field so that the confirm lambda can read the amount typed into the current
     * dialog.
     */
    EditText etAmount;


    /**
     * Shows the inquiry details and an amount input. Confirming moves on to fees with the
     * account's brn.
     */
    private void displayInqResultDialog(InquiryRs results) {

        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.manual_amount_dialog);

        CustomTextViewLight et_title = dialog.findViewById(R.id.tv_title_changeAmount);
        CustomTextViewLight content = dialog.findViewById(R.id.content);
        etAmount = dialog.findViewById(R.id.et_amount);

        etAmount.setVisibility(View.VISIBLE);
        et_title.setVisibility(View.VISIBLE);
        et_title.setText("برجاء ادخال المبلغ");


        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        content.setText(getMessage(results, true));

        dialog.show();


        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);

            dialog.dismiss();

            String am = etAmount.getText().toString();

            // A blank input falls back to the inquiry total. For example, blank sends
            // getTotalAmount(), while "150" sends "150" as typed, with no numeric check here.
            if (am.trim().isEmpty()) {
                fees(String.valueOf(results.getTotalAmount()), String.valueOf(results.getBrn()));
            } else {
                fees(am, String.valueOf(results.getBrn()));
                dialog.dismiss();
            }
        });

    }


    /**
     * Renders each pData row as " name : value " on its own line, followed by the amount lines.
     * For example, a row with name "A" and value "5" gives " A : 5 ", a newline, and then the
     * amount text. It also resets payDataObj and printingData from the inquiry.
     */
    public String getMessage(InquiryRs results, boolean isInquiry) {

        printingData = results.getMapData();

        payDataObj = new ArrayList<>();

        pData = results.getData();
        // Like pay, this reads the first invoice and so needs the inquiry to hold at least one.
        String sequence = String.valueOf(results.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));

        if (isInquiry) {
            // Only the inquiry view copies the rows into payDataObj and then adds the
            // invoice-derived rows to pData.
            payDataObj.addAll(pData);

            if (results.getListPairDataFromInvoices() != null) {
                pData.addAll(results.getListPairDataFromInvoices());
            }
        }

        StringBuilder builder = new StringBuilder();
        for (PairData p : pData) {
            String format = String.format(" %s : %s ", p.name, p.value);

            builder.append(format);
            builder.append("\n");
        }

        // The inquiry view shows the total owed; the fees view shows amount, charge and total from
        // feesRs, which must already be set.
        if (isInquiry) {
            builder.append(" المبلغ : ");
            builder.append(results.getTotalAmount());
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
     * Collects the rows whose key equals the fixed customer-name label. When several rows match,
     * customerName keeps the last one's value.
     */
    public String getName(InquiryRs results) {
        StringBuilder stringBuilder = new StringBuilder();

        // get customerName
        for (PairData pData : results.getData()) {
            if (pData.key.equals("اسم العميل")) {
                String format = String.format(" %s : %s ", pData.key, pData.value);
                customerName = pData.value;
                stringBuilder.append(format);
                stringBuilder.append("\n");
            }
        }

        return stringBuilder.toString();

    }

    /**
     * Turns pData into receipt rows and appends four fixed rows: the national number and the three
     * fee figures from feesRs.
     */
    private List<PairData> getReceiptData() {

        List<PairData> receiptData = new ArrayList<>();
        PairData pairData;

        for (PairData item : pData) {
            Log.d(TAG, "print PairData itemKey ---> " + item.key);

            // Rows with these three keys are left off the receipt.
            if (!item.key.equals("OriginalAmount") &&
                    !item.key.equals("TotalCount")
                    && !item.key.equals("Status")) {

                if (!TextUtils.isEmpty(item.value)) {
                    // Semicolons become line breaks, so "a;b" prints as two lines. This changes
                    // the item in pData itself.
                    item.value = item.value.replaceAll(";", "\n");
                }

                pairData = new PairData(item.key,
                        item.value,
                        item.name);

                receiptData.add(pairData);
            }
        }

        pairData = new PairData("الرقم القومي",
                billingAccount,
                "الرقم القومي");

        receiptData.add(pairData);

        // The currency word is appended with no space, so an amount of 100 becomes "100" followed
        // directly by that word.
        pairData = new PairData("المبلغ",
                feesRs.getAmount() + "جنيه",
                "المبلغ");

        receiptData.add(pairData);

        pairData = new PairData("تكلفة الخدمة",
                feesRs.getFees() + "جنيه",
                "تكلفة الخدمة");

        receiptData.add(pairData);

        pairData = new PairData("المبلغ الكلي",
                feesRs.getTotalAmount() + "جنيه",
                "المبلغ الكلي");

        receiptData.add(pairData);


        for (int i = 0; i < receiptData.size(); i++) {
            Log.e(TAG, "print getReceiptData ---> " + receiptData.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + receiptData.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + receiptData.get(i).name);
        }


        return receiptData;
    }

}
