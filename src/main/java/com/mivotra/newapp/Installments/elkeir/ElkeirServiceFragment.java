/*
 * Runs a three-step installment payment for one national number: inquire, get a fee quote, then
 * pay and print a receipt. submit checks the 14-character entry and calls inquiryBill. A
 * successful inquiry is kept in inquiryRs and shown, and confirming it calls fees. The fee result
 * is kept in feesRs and shown, and two further confirmations lead to pay. Each network step
 * disables the layout, shows a progress dialog and handles HTTP 200, 401 and other codes the same
 * way. Fields such as billingAccount, dataList, pData, inquiryRs and feesRs carry state from step
 * to step, so the calls must run in this order.
 */
package com.mivotra.newapp.Installments.elkeir;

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

public class ElkeirServiceFragment extends Fragment {
    private static final String TAG = "ReddecServiceFragment";
    MainActivity activity;

    @BindView(R.id.et_transactionId)
    EditText et_transactionId;
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.nationalNumber)
    CustomTextViewLight nationalNumber;
    @BindView(R.id.nationalNumberHint)
    CustomTextViewLight nationalNumberHint;
    CustomButtonBold btn_submit;
    /**
     * billingAccount holds the trimmed national number from submit and is sent in both the inquiry
     * and the pay request. The amount field is read only by inquiryBill, since fees and pay take
     * their own amount parameters.
     */
    String amount, billingAccount, customerName;
    SharedPreferencesManager sharedPreferencesManager;
    List<EditText> textList;
    ApiConnection apiConnection;
    ProgressDialog mDialog;
    DialogShowMessage dialogShowMessage;
    /**
     * Created empty by submit for each inquiry. pay appends the Sequence pair to it and sends the
     * list with the pay request.
     */
    List<PairData> dataList;
    /**
     * Set by a successful inquiry and read later by pay (its BRN and first invoice) and by the
     * fees dialog text.
     */
    public InquiryRs inquiryRs;
    /**
     * Set by a successful fees call. getMessage(..., false), showConfirmDialog and getReceiptData
     * all read it, so they must run only after fees succeeds.
     */
    private FeesRs feesRs;
    public int serviceId;
    private boolean isNational = false;
    private HashMap<String, String> printingData;
    /**
     * Data pairs of the last inquiry, set in getMessage and read by getReceiptData when the
     * receipt is printed.
     */
    private List<PairData> pData;
    private List<PairData> payDataObj;
    ServiceFactory serviceFactory;
    EditText etAmount;

    /**
     * Attaches an empty Bundle so that getArguments() is non-null in onCreate, which is the
     * condition for onCreate to assign activity.
     */
    public static ElkeirServiceFragment newInstance() {
        ElkeirServiceFragment fragment = new ElkeirServiceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, activity stays null.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elkeir_fragment, container, false);
        // btn_submit has no @BindView, so it is looked up by hand, while its click handler comes
        // from the @OnClick binding applied on the next line.
        btn_submit = view.findViewById(R.id.btn_submit);
        ButterKnife.bind(this, view);
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.elkeir));
        // Fixes the service code used for inquiry, fees and pay. pay compares its argument with
        // the same constant to decide whether to add the Sequence pair.
        serviceId = ServicesCodes.GENERAL_INSTALLMENTS.ELKHER.ELKHER_inquiryForInstallments_operation;

        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        Common.preventTwoClick(btn_submit);

        billingAccount = et_transactionId.getText().toString().trim();

        // An empty entry stops here, and a non-empty one must be exactly 14 characters, so an
        // entry of 13 or 15 characters shows the length error. Only the length is checked, not
        // whether the characters are digits.
        if (billingAccount.isEmpty()) {

            dialogShowMessage.dialogError(getString(R.string.data_empty));

            return;

        } else {
            if (billingAccount.length() == 14) {
                if (TextUtils.isEmpty(billingAccount)) {
                    dialogShowMessage.dialogError(getString(R.string.data_empty));
                } else {
                    // textList holds the fields to clear after a successful payment. dataList is
                    // recreated so that pairs from an earlier attempt are not sent again.
                    textList = new ArrayList<>();
                    textList.add(et_transactionId);
                    dataList = new ArrayList<>();

                    inquiryBill(billingAccount, serviceId);
                }
            } else {
                dialogShowMessage.dialogError("برجاء ادخال الرقم القومى مكون من 14 رقم");
            }

        }
    }

    /**
     * Sends the inquiry for billingAccount with the current date and an Amount pair built from the
     * amount field. It also stores the argument in the billingAccount field, which pay and the
     * receipt use later.
     */
    public void inquiryBill(String billingAccount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> pairData = new ArrayList<>();
        pairData.add(new PairData("Amount", amount));
        this.billingAccount = billingAccount;
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), pairData);

        // The token saved in shared preferences is sent as a Bearer authorization header. The same
        // pattern is used for fees and pay.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {

                    // Success needs both HTTP 200 and a body code of 200. A body with another code
                    // shows its own message, HTTP 401 opens the login screen, and any other status
                    // shows the HTTP reason text.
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
                // The layout is re-enabled after every response, including error responses.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A host lookup failure is shown as the localized internet error, while other
                // failures show the throwable's own message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Pays amount against the stored inquiry, sending the inquiry's BRN, billingAccount, the given
     * amount, the current date and dataList. It requires inquiryRs from a successful inquiry and
     * dataList from submit.
     */
    public void pay(String amount, int serviceId) {
        Common.DisableLayout(layout);
        Log.e(TAG, "pay: " + billingAccount);
        mDialog = Common.createProgressDialog(getContext());
        if (serviceId == ServicesCodes.GENERAL_INSTALLMENTS.ELKHER.ELKHER_inquiryForInstallments_operation) {
            // Only the first invoice's sequence is sent, so the inquiry must have returned at
            // least one invoice.
            dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        }

        serviceFactory = new ServiceFactory(getContext(), serviceId);
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), (billingAccount), (amount), Common.getCurrentDate(), dataList);

        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike the inquiry and fees replies, the pay reply's code is compared as
                        // the string "200".
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // On success the national number field is cleared before the receipt
                            // is printed from the pay response.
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
     * Builds the receipt from the service title, added time, invoice number, added money, service
     * id, total and provider transaction ID, plus the rows from getReceiptData. It then picks a
     * printer: a device type containing MobiWire first, then Pax, otherwise the generic mobile
     * printer.
     */
    private void print(PayRs payRs) {
        String maximizeServiceName = getString(R.string.elkher_establishment_company) + "\n" + "تحصيل اقساط";
        PrintingData printingData = new PrintingData(maximizeServiceName, payRs.getAddedTime(), payRs.getInvoice_num(), "", "",
                "", payRs.getAddedMoney(), "", String.valueOf(serviceId),
                "", payRs.getTotalWithAddedMoney(), "", "GeneralBody", "", "",
                getReceiptData(), false, payRs.ProviderTransactionID);


        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), printingData).printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            new PrintingMobile(getContext(), printingData).printProcess();
        }
    }

    /**
     * Shows the inquiry data followed by the amount, fee and total. The parameter is only logged,
     * because getMessage reads the feesRs field that fees sets just before calling this method.
     * Confirming opens a second confirmation instead of paying directly.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
        message.setText(getMessage(inquiryRs, false));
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
     * Requests the fee quote for amount and brn. On success it stores feesRs before showing the
     * fees dialog, which depends on that field.
     */
    public void fees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(amount, brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId).enqueue(new Callback<FeesRs>() {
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
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Final yes/no step before payment. Confirming pays the amount from the fee quote in feesRs,
     * not the inquiry total.
     */
    private void showConfirmDialog() {
        Dialog confirmDialog = new Dialog(requireContext());
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight message = confirmDialog.findViewById(R.id.tv_message);

        message.setText("هل تؤكد تنفيذ العملية؟");

        confirmDialog.show();

        btn_cancel.setOnClickListener(view -> confirmDialog.dismiss());

        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            confirmDialog.dismiss();

            pay(String.valueOf(feesRs.Amount), serviceId);
        });
    }

    //show inquiry result
    private void displayInqResultDialog(InquiryRs response) {
        // Shows the inquiry result with the amount entry and its title hidden, so the user can
        // only confirm or cancel.
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight tvTitle = dialog.findViewById(R.id.tv_title_changeAmount);
        CustomTextViewLight tvContent = dialog.findViewById(R.id.content);
        etAmount = dialog.findViewById(R.id.et_amount);
        etAmount.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        tvTitle.setText("برجاء ادخال المبلغ");
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tvContent.setText(getMessage(response, true));
        dialog.show();

        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();

            String amount = etAmount.getText().toString();
            // An empty amount falls back to the inquiry's total amount, which is the usual path
            // because the entry is hidden. In both branches the fee quote uses the inquiry's BRN.
            if (amount.trim().isEmpty()) {
                fees(String.valueOf(response.getTotalAmount()), String.valueOf(response.getBrn()));
            } else {
                fees(amount, String.valueOf(response.getBrn()));
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the multi-line text for both dialogs and refreshes printingData, pData and payDataObj
     * from response. With isAmount true it lists the data pairs, adds the invoice pairs and ends
     * with the inquiry total. With false it lists the data pairs followed by the amount, fee and
     * total from feesRs.
     */
    public String getMessage(InquiryRs response, boolean isAmount) {
        printingData = response.getMapData();
        String sequence;
        payDataObj = new ArrayList<>();
        pData = response.getData();
        // Requires at least one invoice, and only the first invoice's sequence is used.
        sequence = String.valueOf(response.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));

        if (isAmount) {
            payDataObj.addAll(pData);
            if (response.getListPairDataFromInvoices() != null) {
                // The invoice pairs are appended to the list that getData returned, so they also
                // appear in the text built below.
                pData.addAll(response.getListPairDataFromInvoices());
            }
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (PairData p : pData) {
            // Each row is the pair's display name and value, so a pair named A with value 5 gives
            // " A : 5 " followed by a line break.
            stringBuilder.append(String.format(" %s : %s ", p.name, p.value));
            stringBuilder.append("\n");
        }

        if (isAmount) {
            stringBuilder.append(" المبلغ : ");
            stringBuilder.append(response.getTotalAmount());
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
     * Collects pairs whose key equals the customer-name label and stores the value in
     * customerName. With several matches the last one wins. With none, the result is empty and
     * customerName keeps its old value.
     */
    public String getName(InquiryRs response) {
        StringBuilder stringBuilder = new StringBuilder();
        for (PairData p : response.getData()) {
            if (p.key.equals("اسم العميل")) {
                stringBuilder.append(String.format(" %s : %s ", p.key, p.value));
                customerName = p.value;
                stringBuilder.append("\n");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Builds receipt rows from pData, so getMessage must have run first. Entries keyed
     * OriginalAmount, TotalCount or Status are skipped, and the national number, amount, fee and
     * total from feesRs are appended after the remaining pairs.
     */
    private List<PairData> getReceiptData() {
        List<PairData> data = new ArrayList<>();
        //Skip amount, count and status entries
        for (PairData p : pData) {
            Log.d(TAG, "print PairData itemKey ---> " + p.key);
            if (p.key.equals("OriginalAmount") || p.key.equals("TotalCount") || p.key.equals("Status"))
                continue;
            if (!TextUtils.isEmpty(p.value)) {
                // Semicolons become line breaks, so "a;b" prints on two lines. The new value is
                // written back into the pair itself, so pData keeps the changed text.
                p.value = p.value.replaceAll(";", "\n");
            }
            data.add(new PairData(p.key, p.value, p.name));

        }

        //Add billing account
        data.add(new PairData("الرقم القومي", billingAccount, "الرقم القومي"));
        //Add the amount
        data.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        //Add The fees
        data.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        //Add total amount
        data.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
        return data;
    }
}
