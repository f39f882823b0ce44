/*
 * Runs a loan settlement as a chain of server calls and dialogs. submit reads the entered account
 * number and inquiryBill fetches its invoices. The inquiry dialog's confirm button calls fees, the
 * fees dialog leads to a final confirmation, and that confirmation calls pay, whose success prints
 * a receipt. Within this class each step starts from the previous step's success path, so the
 * fields it fills (billingAccount, inquiryRs, feesRs, dataList, pData) are set before the next
 * step reads them. Every request sends the stored token as a bearer header and disables the scroll
 * layout while in flight, and every callback re-enables the layout.
 */
package com.mivotra.newapp.generalfacilities.nag3_sab3;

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

public class Nag3Sab3LoanFragment extends Fragment {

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


    CustomButtonBold btn_submit;


    MainActivity activity;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Extra pairs for the pay request. submit recreates it empty, and pay appends the first
     * invoice's Sequence pair to it.
     */
    List<PairData> dataList;
    public int serviceId;
    /**
     * Set on a successful inquiry; fees, getMessage and pay read its Brn and its first invoice.
     */
    public InquiryRs inquiryRs;
    /**
     * Set on a successful fees call. The fees dialog text, the amount handed to pay and the
     * receipt totals all read it, so it must be set before any of them runs.
     */
    private FeesRs feesRs;
    /**
     * billingAccount is the entered number, reused as the pay account and on the receipt;
     * customerName is filled only by getName.
     */
    String customerName, billingAccount, amount;
    DialogShowMessage dialogShowMessage;
    ServiceFactory serviceFactory;
    List<EditText> textList;
    ProgressDialog mDialog;
    /**
     * The three fields below are filled by getMessage; pData is the pair list shown in the dialogs
     * and later filtered into the receipt by getReceiptData.
     */
    private HashMap<String, String> printingData;
    private List<PairData> pData;
    private List<PairData> payDataObj;

    public Nag3Sab3LoanFragment() {
        // Required empty public constructor
    }


    public static Nag3Sab3LoanFragment newInstance() {
        Nag3Sab3LoanFragment fragment = new Nag3Sab3LoanFragment();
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
        View view = inflater.inflate(R.layout.nag_sab_fragment, container, false);
        btn_submit = view.findViewById(R.id.btn_submit);
        ButterKnife.bind(this, view);
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.loan_settlement));
        // Both input rows are hidden, which leaves et_transactionId as the only field submit
        // reads.
        ln_amount.setVisibility(View.GONE);
        ln_Add_Reading.setVisibility(View.GONE);
        // serviceId is assigned only here in this class; pay and print take their loan-specific
        // branches when it equals this code.
        serviceId = ServicesCodes.NagSab.nag_sab_loan;

        return view;
    }


    @OnClick(R.id.btn_submit)
    public void submit() {
        Common.preventTwoClick(btn_submit);
        billingAccount = et_transactionId.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            if (TextUtils.isEmpty(billingAccount)) {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
                return;
            }
            // textList holds the fields to clear after a successful payment.
            textList = new ArrayList<EditText>();

            textList.add(et_transactionId);
            // A fresh list for each submit, so pairs from an earlier payment do not carry into
            // this payment's pay request.
            dataList = new ArrayList<>();
            inquiryBill(billingAccount, serviceId);
        }
    }


    public void inquiryBill(String number, int serviceCode) {
        Common.DisableLayout((layout));
        mDialog = Common.createProgressDialog(getContext());
        // This local list shadows the dataList field. It goes only into the inquiry request, while
        // the field is kept for pay.
        List<PairData> dataList = new ArrayList<>();
        dataList.add(new PairData("Amount", amount));
        billingAccount = number;
        InquiryRq inquiryRq = new InquiryRq(number, Common.getCurrentDate(), dataList);

        // The token is read from shared preferences under "token" and sent with a "Bearer "
        // prefix; serviceCode is passed to the call as its own argument.
        Call<InquiryRs> inquiryRsCall = apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceCode);
        inquiryRsCall.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // The HTTP status is checked first, then the body's own code. A 200 whose body
                    // code is not 200 shows the body message, 401 opens the authentication screen,
                    // and any other status shows the HTTP message.
                    switch (response.code()) {
                        case 200:
                            // The body code is compared as an int here, while pay compares its
                            // response code with the string "200".
                            if (response.body().getCode() == 200) {
                                inquiryRs = response.body();
                                displayInqResultDialog(response.body());
                            } else
                                dialogShowMessage.dialogError(response.body().getMessage());
                            break;
                        case 401:
                            Intent i = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(i);
                            break;
                        default:
                            dialogShowMessage.dialogError(response.message());
                            break;
                    }
                } catch (Exception e) {
                    // Reached, for example, when a 200 response has a null body: the layout is
                    // re-enabled, a still-showing progress dialog is closed and the exception text
                    // is shown.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after the switch and after the catch alike, so the layout is re-enabled on
                // every handled response.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A failed host lookup shows the localized internet error; any other failure shows
                // the throwable's own message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    // mDialog is already dismissed here but still supplies a Context for the
                    // string lookup.
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }


    public void pay(String amount, int servCode) {
        Common.DisableLayout((layout));
        Log.e(TAG, "pay: " + billingAccount);
        mDialog = Common.createProgressDialog(getContext());
        // Loan settlement pays the first invoice's amount and sends its sequence
        if (servCode == ServicesCodes.NagSab.nag_sab_loan) {
            // Replaces the amount argument, so for the loan code the value passed in from
            // showConfirmDialog is not sent; this throws if the inquiry returned no invoices.
            amount = String.valueOf(inquiryRs.getInvoices().get(0).getAmount());
            dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        }
        serviceFactory = new ServiceFactory(getContext(), servCode);

        // The Brn from the inquiry response ties this payment to that inquiry; billingAccount is
        // the number entered in submit.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate(), dataList);
        Call<PayRs> payRsCall = apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, servCode);
        payRsCall.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            // The pay response code is a String, so it is matched with equals
                            // rather than ==.
                            if (response.body().getCode().equals("200")) {
                                dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                                // The input is cleared before printing; print reads
                                // billingAccount, pData and feesRs, which clearing the text field
                                // does not change.
                                Common.clearEditText(textList);
                                print(response.body());
                            } else
                                dialogShowMessage.dialogError(response.body().getMessage());
                            break;
                        case 401:
                            Intent i = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(i);
                            break;
                        default:
                            dialogShowMessage.dialogError(response.message());
                            break;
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

    }


    private void print(PayRs payRs) {
        String servCodeServiceName = "";
        // For the loan code the header is three lines: two string resources, then the service
        // number. Any other serviceId leaves the header empty.
        if (serviceId == ServicesCodes.NagSab.nag_sab_loan)
            servCodeServiceName = getString(R.string.nag3_sab3) + "\n" + getString(R.string.loan_settlement) + "\n" + getString(R.string.serv_num) + " : " + serviceId;
        Log.d(TAG, "servName --> " + billingAccount);
        // Arguments are positional: billingAccount fills two slots, the empty strings leave slots
        // blank, the receipt rows come from getReceiptData, and the provider transaction id comes
        // from the pay response.
        PrintingData printingData = new PrintingData(servCodeServiceName,
                payRs.getAddedTime(),
                payRs.getInvoice_num(),
                billingAccount,
                billingAccount,
                "",
                payRs.getAddedMoney(),
                "",
                String.valueOf(serviceId),
                "",
                payRs.getTotalWithAddedMoney(),
                "",
                "GeneralBody",
                "",
                "",
                getReceiptData(),
                false, payRs.ProviderTransactionID);
        // Calls getReceiptData a second time. The first call already replaced every ';' in the
        // pData values, so this call builds the same rows.
        Log.e("TAG", "print: " + getReceiptData());
        // A device-type string match is checked first, then isPax; any other device uses the
        // mobile printer class.
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), printingData).printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax pax = new PrintingPax(getContext(), printingData);
            pax.intiprintpax();
            pax.print_img();
        } else
            new PrintingMobile(getContext(), printingData).printProcess();
    }


    /**
     * The text comes from getMessage, which reads the feesRs field rather than this parameter;
     * when called from fees the two are the same object.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        final CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        final CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        final CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());

        tv_message.setText(getMessage(inquiryRs, false));
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("دفع");
        // Confirm closes this dialog and opens a second yes/no dialog, so payment needs two
        // confirmations after the fees are shown.
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            showConfirmDialog();

        });
    }


    /**
     * Sends the amount and Brn under serviceId. On success it stores feesRs and shows the fees
     * dialog; any other outcome shows an error and ends the chain.
     */
    public void fees(String amount, String Brn) {
        Common.DisableLayout((layout));
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount, Brn);
        Call<FeesRs> feesRsCall = apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId);
        feesRsCall.enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            if (response.body().getCode() == 200) {
                                // Stored before the dialog opens, because getMessage,
                                // showConfirmDialog and getReceiptData all read this field.
                                feesRs = response.body();
                                displayFeesDialog(feesRs);
                            } else
                                dialogShowMessage.dialogError(response.body().getMessage());

                            break;
                        case 401:
                            Intent i = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(i);
                            break;
                        default:
                            dialogShowMessage.dialogError(response.message());
                            break;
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
    }

    /**
     * The last step before paying. Confirm passes feesRs.Amount to pay, but for the loan code pay
     * replaces that value with the first invoice's amount.
     */
    private void showConfirmDialog() {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        final CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        final CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        ((CustomTextViewLight) dialog.findViewById(R.id.tv_message)).setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            pay(String.valueOf(feesRs.Amount), serviceId);
        });

    }

    /**
     * Shows the inquiry pairs and the total; confirm requests fees for this response's total
     * amount and Brn.
     */
    private void displayInqResultDialog(InquiryRs response) {

        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        final CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        final CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        final CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(getMessage(response, true));
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            fees(String.valueOf(response.getTotalAmount()), String.valueOf(response.getBrn()));

        });
    }


    /**
     * Besides building text, this sets printingData, payDataObj and pData, which later steps use.
     * isInquiry true gives the inquiry view ending in the total amount. isInquiry false gives the fees view with
     * amount, fee and total, and feesRs must already be set. Fails if the inquiry has no invoices.
     */
    public String getMessage(InquiryRs response, boolean isInquiry) {
        printingData = response.getMapData();
        payDataObj = new ArrayList<>();
        String sequence = "";
        pData = response.getData();
        // Only the first invoice's sequence is used, so an inquiry that returns no invoices throws
        // here.
        sequence = String.valueOf(response.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));
        if (isInquiry) {
            payDataObj.addAll(pData);

            // Invoice pairs are added to pData, so this message and the receipt built later from
            // pData both include them.
            if (response.getListPairDataFromInvoices() != null) {
                pData.addAll(response.getListPairDataFromInvoices());
            }
        }
        StringBuilder message = new StringBuilder();

        // Each pair becomes one line labelled by its display name; for example, name X with value
        // 5 gives " X : 5 " and then a newline.
        for (PairData dataValue : pData) {
            message.append(String.format(" %s : %s ", dataValue.name, dataValue.value));
            message.append("\n");
        }
        // The inquiry view ends with the inquiry's total; the fees view appends three lines taken
        // from feesRs.
        if (isInquiry) {
            message.append(" " + "المبلغ" + " : ").append(response.getTotalAmount()).append(" جنيه");
        } else {
            message.append("  " + "المبلغ" + " : ").append(feesRs.getAmount()).append(" جنيه");
            message.append("\n");
            message
                    .append("  " + "تكلفة الخدمة" + " : ").append(feesRs.getFees())
                    .append(" جنيه");
            message.append("\n");
            message
                    .append("  " + "المبلغ الكلي" + " : ").append(feesRs.getTotalAmount())
                    .append(" جنيه");
        }
        return message.toString();
    }

    /**
     * Matches each pair's key against a fixed label and formats it by key. The last match's value
     * is stored in customerName, and an empty string is returned when nothing matches.
     */
    public String getName(InquiryRs response) {
        StringBuilder message = new StringBuilder();

        for (PairData dataValue : response.getData()) {
            if (dataValue.key.equals("اسم العميل")) {
                message.append(String.format(" %s : %s ", dataValue.key, dataValue.value));
                customerName = dataValue.value;
                message.append("\n");
            }

        }

        return message.toString();
    }

    /**
     * Builds the receipt rows from pData without the OriginalAmount and TotalCount keys, then
     * appends the account number and the three amounts from feesRs.
     */
    private List<PairData> getReceiptData() {
        List<PairData> receiptData = new ArrayList<>();
        for (PairData pairData : pData) {
            Log.d(TAG, "print PairData itemKey ---> " + pairData.key);
            if (!pairData.key.equals("OriginalAmount") && !pairData.key.equals("TotalCount")) {
                if (!TextUtils.isEmpty(pairData.value)) {
                    // Rewrites the value in place on the pData entry, so ';'-separated parts print
                    // on separate lines and later calls see text that is already split.
                    pairData.value = pairData.value.replaceAll(";", "\n");
                }
                receiptData.add(new PairData(pairData.key, pairData.value, pairData.name));
            }
        }
        receiptData.add(new PairData("الرقم القومي", billingAccount, "الرقم القومي"));
        // The currency label is appended with no space, so an amount of 100 prints as "100"
        // followed directly by the label; feesRs must already be set.
        receiptData.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        receiptData.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        receiptData.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));

        // Logs each row's value, key and name for debugging; it does not change the list.
        for (int i = 0; i < receiptData.size(); i++) {

            Log.e(TAG, "print getReceiptData ---> " + receiptData.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + receiptData.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + receiptData.get(i).name);

        }

        return receiptData;
    }
}
