/*
 * Runs a club subscription payment as a chain of server calls and dialogs. submit reads the
 * account, inquiryBill fetches the bill, displayInqResultDialog shows it, fees fetches the charge,
 * displayFeesDialog and showConfirmDialog ask for confirmation, and pay sends the payment and
 * prints a receipt. Each step stores its result in fields that later steps read: inquiryRs and
 * billingAccount from the inquiry, feesRs from the fee call, pData from getMessage, and dataList
 * from submit. The steps therefore only work in this order.
 */
package com.mivotra.newapp.subscriptions;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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

/**
 * Use the {@link SubscriptionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SubscriptionFragment extends Fragment {
    private static final String TAG = "Subscription";
    @BindView(R.id.et_transactionId)
    EditText et_transactionId;
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Set from a successful inquiry reply; getMessage, displayFeesDialog and pay read it, so it
     * must be filled before the fee step.
     */
    public InquiryRs inquiryRs;
    String customerName;
    ApiConnection apiConnection;
    CustomButtonBold btn_submit;
    SharedPreferencesManager sharedPreferencesManager;
    DialogShowMessage dialogShowMessage;
    /**
     * Service code sent with every request. onCreateView sets it to the clubs subscription code,
     * which is the only case print gives a service name for.
     */
    public int serviceId;
    /**
     * Progress dialog of the current request; each request replaces it and that request's
     * callbacks dismiss it.
     */
    ProgressDialog mDialog;
    MainActivity activity;
    /**
     * Trimmed account text entered by the user; it is sent in the inquiry and payment and printed
     * on the receipt.
     */
    String billingAccount;
    /**
     * Inquiry data pairs as last set by getMessage; getReceiptData prints from this list, so
     * getMessage must have run before print.
     */
    private List<PairData> pData;
    private List<PairData> payDataObj;
    /**
     * Extra pairs for the payment request: submit resets it to empty and pay adds the invoice
     * sequence before sending.
     */
    List<PairData> dataList;
    /**
     * Fee reply stored by fees(); the fee-mode message, showConfirmDialog and the receipt read its
     * amount, fees and total.
     */
    private FeesRs feesRs;
    private HashMap<String, String> printingData;
    /**
     * Inputs cleared after a successful payment.
     */
    List<EditText> textList;
    ServiceFactory serviceFactory;


    public SubscriptionFragment() {

    }

    @NonNull
    public static SubscriptionFragment newInstance() {
        SubscriptionFragment fragment = new SubscriptionFragment();
        // An empty argument bundle is still set, so getArguments() is non-null in onCreate and
        // activity gets assigned.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Instances from newInstance always carry arguments, so for them the host is stored
            // here; the cast throws if the host is not a MainActivity.
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subscription_fragment, container, false);
        // btn_submit has no @BindView, so it is looked up by hand; submit() hands it to
        // Common.preventTwoClick.
        btn_submit = view.findViewById(R.id.btn_submit);
        ButterKnife.bind(this, view);
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Retrofit client for ApiConnection, used by the inquiry, fee and payment requests.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.clubs));
        serviceId = ServicesCodes.CLUBS.subscriptions;
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        Common.preventTwoClick(btn_submit);
        // Trimming first means an entry made only of spaces counts as empty and gets the error
        // dialog.
        billingAccount = et_transactionId.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            // A new submit starts from empty lists, so pairs added during an earlier payment are
            // not sent again.
            textList = new ArrayList<>();
            textList.add(et_transactionId);
            dataList = new ArrayList<>();
            inquiryBill(billingAccount, serviceId);
        }
    }


    /**
     * Sends the bill inquiry for the account. The layout stays disabled until a callback runs. On
     * HTTP 200 with body code 200 the reply is stored in inquiryRs and shown; another body code
     * shows the body message; 401 opens AuthenticationActivity; other HTTP codes show the status
     * message.
     */
    public void inquiryBill(String billingAccount, int serviceID) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> pairDataList = new ArrayList<>();
        // Fixed pair included in every inquiry request.
        pairDataList.add(new PairData("billingAcctTypeId", "3"));
        this.billingAccount = billingAccount;
        InquiryRq inquiryRequest = new InquiryRq(billingAccount, Common.getCurrentDate(), pairDataList);
        // The token saved under "token" goes in a Bearer authorization header, and the service id
        // is passed with the request.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRequest, serviceID).enqueue(new Callback<InquiryRs>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<InquiryRs> call, @NonNull Response<InquiryRs> response) {
                mDialog.dismiss();
                // A missing body or any error while handling the reply lands in the catch, which
                // shows the exception's message.
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());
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
                // Runs after both the normal path and the catch, so the layout is re-enabled
                // whatever the reply was.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(@NonNull Call<InquiryRs> call, @NonNull Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A message containing "Unable to resolve host" is replaced by the internet_error
                // text; any other failure shows its raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Sends the payment for the first invoice of the stored inquiry. On success it shows the
     * invoice number, clears the input and prints. It needs inquiryRs, dataList and billingAccount
     * from the earlier steps, and an empty invoice list throws here before any request is sent.
     */
    public void pay(String totalAmount, int serviceID) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // The amount sent is the first invoice's amount from the inquiry, turned into text with
        // String.valueOf.
        String totalAmountFees = String.valueOf(inquiryRs.getInvoices().get(0).getAmount());
        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        serviceFactory = new ServiceFactory(getContext(), serviceID);
        // The request carries the inquiry's brn, the account, that invoice amount, the current
        // date, and dataList holding the sequence pair.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, totalAmountFees, Common.getCurrentDate(), dataList);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceID).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(@NonNull Call<PayRs> call, @NonNull Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Here the reply code is compared with equals against the text "200",
                        // while the inquiry and fee replies compare an int.
                        if (response.body().getCode().equals("200")) {

                            // The success text is the server message, then a new line, a fixed
                            // label and the invoice number.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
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
            public void onFailure(@NonNull Call<PayRs> call, @NonNull Throwable t) {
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
     * Builds the receipt from the payment reply plus the stored inquiry and fee data, then prints
     * it on the detected device. The service name is set only for the clubs subscription code and
     * stays empty for any other serviceId.
     */
    private void print(PayRs payRs) {
        String servName = "";
        switch (serviceId) {
            case ServicesCodes.CLUBS.subscriptions:
                servName = getString(R.string.yacht_club) + "\n" + getString(R.string.subscription);
                break;
        }
        Log.d(TAG, "servName --> " + servName);
        Log.d(TAG, "payRs.getAddedTime() --> " + payRs.getAddedTime());
        Log.d(TAG, "payRs.getInvoice_num() --> " + payRs.getInvoice_num());
        Log.d(TAG, "billingAccount --> " + billingAccount);
        Log.d(TAG, " payRs.getAddedMoney() --> " + payRs.getAddedMoney());
        Log.d(TAG, " String.valueOf(serviceId) --> " + serviceId);
        Log.d(TAG, " payRs.getTotalWithAddedMoney() --> " + payRs.getTotalWithAddedMoney());
        Log.d(TAG, " payRs.ProviderTransactionID --> " + payRs.ProviderTransactionID);
        // Empty strings fill the receipt fields this service does not use; the receipt lines come
        // from getReceiptData, which reads pData and feesRs.
        PrintingData printingData = new PrintingData(servName, payRs.getAddedTime(), payRs.getInvoice_num(), billingAccount, "", "", payRs.getAddedMoney(), "", String.valueOf(serviceId), "", payRs.getTotalWithAddedMoney(), "", "GeneralBody", "Shahry", "", getReceiptData(), false, payRs.ProviderTransactionID);

        // A device type containing "MobiWire" uses the MobiWire printer. Otherwise a Pax device
        // uses the Pax printer, and any other device uses the mobile printer.
        if (!Utility.getDeviceType().contains("MobiWire")) {
            if (Utility.isPax()) {
                PrintingPax printingPax = new PrintingPax(getContext(), printingData);
                // The Pax printer is initialised before the image is printed.
                printingPax.intiprintpax();
                printingPax.print_img();
            } else {
                PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
                printingMobile.printProcess();
            }
        } else {
            PrintingMobiwire printingMobi = new PrintingMobiwire(getContext(), printingData);
            printingMobi.printGeneral();
        }

    }

    /**
     * Shows the amount, fee and total from feesRs with a pay button. Confirming opens
     * showConfirmDialog rather than paying at once, and cancel only closes the dialog.
     */
    @SuppressLint("DefaultLocale")
    private void displayFeesDialog(FeesRs billFees) {

        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + billFees.toString());
        // Fee mode reads feesRs, so this must run after fees() has stored it.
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
     * Asks the server for the charge on the given amount and brn. On a 200 reply with body code
     * 200 it stores the reply in feesRs and opens displayFeesDialog. Handling of errors, 401,
     * exceptions and network failures matches inquiryBill.
     */
    public void fees(String totalAmount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(totalAmount, brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId).enqueue(new Callback<FeesRs>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<FeesRs> call, @NonNull Response<FeesRs> response) {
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
            public void onFailure(@NonNull Call<FeesRs> call, @NonNull Throwable t) {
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
     * Final yes/no prompt. Confirming calls pay with the fee reply's amount and the current
     * serviceId; cancel closes the dialog and nothing is sent.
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
     * Shows the inquiry details and total using getMessage in inquiry mode. Confirming requests
     * fees on the inquiry's total amount and brn.
     */
    @SuppressLint("DefaultLocale")
    private void displayInqResultDialog(InquiryRs result) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_message.setText(getMessage(result, true));

        dialog.show();

        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            fees(String.valueOf(result.getTotalAmount()), String.valueOf(result.getBrn()));
        });
    }

    /**
     * Builds the dialog text. In inquiry mode it lists each data pair as name : value, skipping
     * the OriginalAmount key, then the inquiry total. In fee mode it lists only the amount, fee
     * and total from feesRs. It also sets pData for the receipt, and reads the first invoice's
     * sequence, so an empty invoice list throws.
     */
    public String getMessage(InquiryRs inquiryRs, boolean isInq) {
        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();
        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));

        if (isInq) {
            payDataObj.addAll(pData);
            // In inquiry mode the invoice pairs, when present, are appended to the list getData
            // returned, so they are shown now and printed on the receipt later.
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }
        StringBuilder sb = new StringBuilder();
        String itemKey;
        for (PairData pairData : pData) {
            if (!pairData.key.equals("OriginalAmount")) {
                // Lines are added only in inquiry mode. For example, pairs keyed OriginalAmount
                // and Month give one line, " <Month's name> : <value> ". In fee mode the loop adds
                // nothing.
                if (isInq) {
                    itemKey = pairData.name;
                    sb.append(String.format(" %s : %s ", itemKey, pairData.value));
                    sb.append("\n");
                }
            }
        }
        if (isInq) {
            sb.append(" المبلغ : ");
            sb.append(inquiryRs.getTotalAmount());
            sb.append(" جنيه");
        } else {
            sb.append("  المبلغ : ");
            sb.append(feesRs.getAmount());
            sb.append(" جنيه");
            sb.append("\n");
            sb.append("  تكلفة الخدمة : ");
            sb.append(feesRs.getFees());
            sb.append(" جنيه");
            sb.append("\n");
            sb.append("  المبلغ الكلي : ");
            sb.append(feesRs.getTotalAmount());
            sb.append(" جنيه");
        }
        return sb.toString();
    }

    /**
     * Finds each pair whose key equals the fixed label, returns it as key : value followed by a
     * newline, and stores its value in customerName; with no match it returns an empty string.
     */
    public String getName(InquiryRs inquiryRs) {
        StringBuilder sb = new StringBuilder();
        for (PairData pairData : inquiryRs.getData()) {
            if (pairData.key.equals("اسم العميل")) {
                sb.append(String.format(" %s : %s ", pairData.key, pairData.value));
                customerName = pairData.value;
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * Builds the receipt lines: every pair in pData except the OriginalAmount and TotalCount keys,
     * then the account under the membership-number label, then the amount, fee and total from
     * feesRs. It needs pData and feesRs from the earlier steps.
     */
    @SuppressLint("DefaultLocale")
    private List<PairData> getReceiptData() {
        List<PairData> printingDataList = new ArrayList<>();
        String itemKey;
        for (PairData pairData : pData) {
            itemKey = pairData.key;
            Log.d(TAG, "print PairData itemKey ---> " + pairData.key);

            if (!(itemKey.equals("OriginalAmount") || itemKey.equals("TotalCount"))) {
                printingDataList.add(new PairData(pairData.key, pairData.value, pairData.name));
            }
        }
        // On Pax devices the account value starts on its own line.
        if (Utility.isPax()) {
            printingDataList.add(new PairData(getString(R.string.membership_num), "\n" + billingAccount, getString(R.string.membership_num)));
        } else {
            printingDataList.add(new PairData(getString(R.string.membership_num), billingAccount, getString(R.string.membership_num)));
        }
        // Each fee value gets the currency word appended with no space, in the order amount, fee,
        // total.
        printingDataList.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        printingDataList.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        printingDataList.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
        for (int i = 0; i < printingDataList.size(); i++) {
            Log.e(TAG, "print getReceiptData ---> " + printingDataList.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + printingDataList.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + printingDataList.get(i).name);
        }
        return printingDataList;
    }
}
