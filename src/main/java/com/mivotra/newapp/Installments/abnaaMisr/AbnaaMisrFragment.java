/*
 * Runs a three-request payment flow for one service, keyed by a 14-character national number.
 * submit checks the input field and calls inquiryBill. A successful inquiry is kept in inquiryRs
 * and shown in an amount dialog that calls fees. A successful fees reply is kept in feesRs and
 * shown in a breakdown dialog, and a final yes/no dialog calls pay with feesRs.Amount. Each
 * request disables the layout, shows a progress dialog, sends the stored token as a Bearer header
 * with serviceId, and opens AuthenticationActivity on HTTP 401. The steps must run in this order
 * because each one reads fields the earlier ones set.
 */
package com.mivotra.newapp.Installments.abnaaMisr;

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
import com.mivotra.newapp.printer.models.NewPrinterHelperUtils;
import com.mivotra.newapp.utilities.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AbnaaMisrFragment extends Fragment {

    /**
     * Sent with every request to select the service. onCreateView overwrites it from the
     * "serviceId" argument when that key is present.
     */
    public int serviceId;
    MainActivity activity;
    /**
     * Filled from the inquiry reply's map data each time getMessage runs.
     */
    private HashMap<String, String> printingData;
    /**
     * Set only when an inquiry reply has body code 200. pay and the fees dialog read it, so they
     * need a prior successful inquiry.
     */
    public InquiryRs inquiryRs;
    /**
     * Set by a successful fees reply. The fees dialog text, the pay amount and the receipt rows
     * all read it.
     */
    private FeesRs feesRs;
    /**
     * Replaced by a new progress dialog at the start of each request, and the callbacks dismiss
     * whichever one is current.
     */
    ProgressDialog mDialog;
    SharedPreferencesManager sharedPreferencesManager;
    @BindView(R.id.et_transactionId)
    EditText et_transactionId;
    @BindView(R.id.layout)
    ScrollView layout;
    ApiConnection apiConnection;
    String amount;
    String customerName;
    String billingAccount;
    List<EditText> textList;
    ServiceFactory serviceFactory;
    DialogShowMessage dialogShowMessage;
    CustomButtonBold btn_submit;
    /**
     * Holds the extra pay parameters. submit resets it to an empty list before each inquiry and
     * pay appends the Sequence pair to it, so pay needs submit to have run first.
     */
    List<PairData> dataList;
    @BindView(R.id.nationalNumber)
    CustomTextViewLight nationalNumber;
    @BindView(R.id.nationalNumberHint)
    CustomTextViewLight nationalNumberHint;
    private static final String TAG = "SouhoolaFragment";
    private static final String ARG_SERVICE_NAME = "serviceName";
    private String serviceName;
    /**
     * Holds the detail pairs of the last inquiry. getMessage sets it and getReceiptData reuses it.
     */
    private List<PairData> pData;
    private List<PairData> payDataObj;
    private boolean isNational = false;
    private EditText etAmount;

    /**
     * Sets an empty argument bundle, so onCreate sees non-null arguments, onCreateView uses the
     * default service name, and serviceId keeps its default of 0.
     */
    public static AbnaaMisrFragment newInstance() {
        AbnaaMisrFragment fragment = new AbnaaMisrFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is assigned only when arguments exist, and with newInstance they always do.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_abnaa_misr, container, false);
        // A missing "serviceName" argument gives null, so the title falls back to the ingaz string
        // resource.
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        if (serviceName == null) {
            serviceName = getString(R.string.ingaz);
        }

        // Looked up directly because ButterKnife binds only a click handler for this id, not a
        // field, and submit needs the view for preventTwoClick.
        btn_submit = view.findViewById(R.id.btn_submit);
        // Fills the @BindView fields and wires btn_submit to submit(). Every later use of
        // et_transactionId or layout depends on this call.
        ButterKnife.bind(this, view);
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Creates one Retrofit service per view creation, and all three requests use it.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        // When "serviceId" is absent, the value already set on the field is kept.
        serviceId = requireArguments().getInt("serviceId", serviceId);

        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Blocks a second tap from starting a duplicate inquiry.
        Common.preventTwoClick(btn_submit);
        // The text is trimmed, so " 12345678901234 " passes as 14 characters. Only the character
        // count is checked: 13 characters shows the length error and stops.
        billingAccount = et_transactionId.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));

        } else {
            if (TextUtils.isEmpty(billingAccount)) {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
            } else {

                if (billingAccount.length() != 14) {
                    dialogShowMessage.dialogError("برجاء ادخال الرقم القومى مكون من 14 رقم");
                } else {
                    // textList holds the fields that pay clears after success. dataList starts
                    // empty before pay adds its Sequence pair.
                    textList = new ArrayList<>();
                    textList.add(et_transactionId);
                    dataList = new ArrayList<>();
                    inquiryBill(billingAccount, serviceId);
                }
            }

        }

    }

    /**
     * Sends the national number with the current date and a fixed billingAcctTypeId pair of "2".
     */
    public void inquiryBill(String billingAccount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> list = new ArrayList<>();
        list.add(new PairData("billingAcctTypeId", "2"));
        // Stored so that pay and getReceiptData send and print the same number that was inquired.
        this.billingAccount = billingAccount;
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), list);
        Call<InquiryRs> inquiryRsCall = apiConnection.inquiry(
                "Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId);
        inquiryRsCall.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {

                // Dismissed before parsing so the spinner closes on every reply path, including
                // errors.
                mDialog.dismiss();
                try {
                    // Both the HTTP status and the body's own code must be 200. A body code other
                    // than 200 shows the server message instead.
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
                    // A null body on a 200 reply throws inside the try, and the exception text is
                    // shown as the error.
                    Common.EnableLayout(layout);

                    if (mDialog.isShowing()) {

                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs on every onResponse path, so the layout becomes usable again after any
                // reply.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A host-resolution failure maps to the localized internet error. Any other
                // failure shows its raw message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());

                }
            }
        });


    }

    /**
     * Reads inquiryRs and dataList without checks, so both must be set. The amount comes from
     * showConfirmDialog as feesRs.Amount.
     */
    public void pay(String amount, int serviceId) {

        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // The Sequence value comes from the first invoice only.
        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));

        serviceFactory = new ServiceFactory(getContext(), serviceId);


        // The request is built from the inquiry's BRN, the stored national number and the passed
        // amount.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate(), dataList);
        Call<PayRs> payRsCall = apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId);
        payRsCall.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {

                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // The body code is compared here as a string, unlike the numeric check in
                        // the inquiry and fees callbacks.
                        if (response.body().getCode().equals("200")) {
                            // The success message shows the server message with the invoice number
                            // on a second line. After it, the input field is cleared and the
                            // receipt is printed.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" +
                                    "رقم العمليه" + response.body().getInvoice_num());
                            Common.clearEditText(textList);
                            // Receives the pay reply together with mDialog, which is already
                            // dismissed at this point.
                            NewPrinterHelperUtils.print(response.body(), getContext(), mDialog);

                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());


                        }

                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());

                    }
                } catch (
                        Exception e) {
                    Common.EnableLayout(layout);

                    if (mDialog.isShowing()) {

                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Re-enables the layout after every reply path, as in the inquiry callback.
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
     * Builds a receipt from the pay reply plus the getReceiptData rows and sends it to the printer
     * class that matches the device. MobiWire uses printGeneral, Pax needs intiprintpax before
     * print_img, and any other device uses PrintingMobile.
     */
    private void print(PayRs response) {
        Log.d(TAG, "servName --> " + serviceName);
        Log.d(TAG, "billingAccount --> " + billingAccount);

        PrintingData printingData = new PrintingData(serviceName,
                response.getAddedTime(), response.getInvoice_num(),
                "", "", "", response.getAddedMoney(), "", String.valueOf(serviceId), "", response.getTotalWithAddedMoney(), "", "GeneralBody", "GeneralBody", "",
                getReceiptData(), false, response.ProviderTransactionID);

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
     * Shows the fee breakdown from getMessage with isInquiry false, which reads feesRs, so feesRs
     * must be set first. The response argument is only logged.
     */
    private void displayFeesDialog(FeesRs response) {

        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + response.toString());
        tv_message.setText(getMessage(inquiryRs, false));
        dialog.show();

        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btn_confirm.setText("دفع");
        // Confirm closes this dialog and opens a second yes/no dialog instead of paying at once.
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            showConfirmDialog();

        });
    }

    /**
     * amount is the typed or inquired value as text and brn is the inquiry's BRN. A reply with
     * body code 200 is stored in feesRs before the dialog opens.
     */
    public void fees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(amount, brn);
        Call<FeesRs> feesRsCall = apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId);
        feesRsCall.enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {

                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Stored before the dialog opens because getMessage and later pay read
                            // the field, not this argument.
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
                } catch (
                        Exception e) {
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
     * Acts as a second confirmation, and only its confirm button starts pay.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();

        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            // Pays feesRs.Amount, the amount returned by the fees reply, not the text typed in the
            // amount dialog.
            pay(String.valueOf(feesRs.Amount), serviceId);
        });
    }

    /**
     * Shows the inquiry details with an amount field. Confirm calls fees with the typed text, or
     * with the inquiry total when the field is blank.
     */
    private void displayInqResultDialog(InquiryRs response) {

        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight tv_title_changeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.content);
        etAmount = dialog.findViewById(R.id.et_amount);
        etAmount.setVisibility(View.VISIBLE);
        tv_title_changeAmount.setVisibility(View.VISIBLE);
        tv_title_changeAmount.setText("برجاء ادخال المبلغ");
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_message.setText(getMessage(response, true));
        dialog.show();

        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            String enterAmount = etAmount.getText().toString();
            // Whitespace-only text counts as blank and falls back to the inquiry total. Any other
            // text is passed to fees untrimmed.
            if (enterAmount.trim().isEmpty()) {
                fees(String.valueOf(response.getTotalAmount()), String.valueOf(response.getBrn()));
                dialog.dismiss();
            } else {
                fees(enterAmount, String.valueOf(response.getBrn()));
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the dialog text as one " name : value " line per pair, then adds amount lines. When
     * isInquiry is true it adds the inquiry total; otherwise it adds amount, fees and total from
     * feesRs. It also sets printingData, pData and payDataObj as side effects.
     */
    public String getMessage(InquiryRs data, boolean isInquiry) {
        printingData = data.getMapData();
        payDataObj = new ArrayList<>();
        pData = data.getData();

        // Needs at least one invoice in the reply, since it reads index 0.
        String sequence = String.valueOf(data.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));

        if (isInquiry) {
            // Only the inquiry pass adds the invoice pairs, and it appends them to the list
            // returned by getData(). pData therefore prints them too.
            payDataObj.addAll(pData);
            if (data.getListPairDataFromInvoices() != null) {
                pData.addAll(data.getListPairDataFromInvoices());
            }
        }

        StringBuilder sb = new StringBuilder();
        for (PairData item : pData) {
            sb.append(String.format(" %s : %s ", item.name, item.value));
            sb.append("\n");
        }

        if (isInquiry) {
            sb.append(" المبلغ : ").append(data.getTotalAmount()).append(" جنيه");
        } else {
            // This branch reads feesRs, so it needs a completed fees request.
            sb.append("  المبلغ : ").append(feesRs.getAmount()).append(" جنيه");
            sb.append("\n");
            sb.append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه");
            sb.append("\n");
            sb.append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");
        }

        return sb.toString();
    }

    /**
     * Collects a line for each pair whose key equals the fixed customer-name key. customerName
     * keeps the value of the last match and is left unchanged when nothing matches.
     */
    public String getName(InquiryRs data) {
        StringBuilder sb = new StringBuilder();
        for (PairData item : data.getData()) {
            if (item.key.equals("اسم العميل")) {
                sb.append(String.format(" %s : %s ", item.key, item.value));
                customerName = item.value;
                sb.append("\n");
            }
        }


        return sb.toString();
    }

    /**
     * Builds the receipt rows from the inquiry pairs, leaving out OriginalAmount, TotalCount and
     * Status. It then adds the national number and the feesRs amount, fees and total, each with
     * the currency word appended without a space.
     */
    private List<PairData> getReceiptData() {
        List<PairData> items = new ArrayList<>();
        for (PairData itemKey : pData) {
            Log.d(TAG, "print PairData itemKey ---> " + itemKey.key);

            if (!itemKey.key.equals("OriginalAmount") && !itemKey.key.equals("TotalCount") && !itemKey.key.equals("Status")) {
                if (!TextUtils.isEmpty(itemKey.value)) {
                    // Rewrites the value on the pData item itself, so "a;b" becomes "a\nb" there
                    // as well as in the new row.
                    itemKey.value = itemKey.value.replaceAll(";", "\n");
                }
                items.add(new PairData(itemKey.key, itemKey.value, itemKey.name));
            }
        }
        // Each added row uses the same fixed label as its key and its display name.
        items.add(new PairData("الرقم القومي", billingAccount, "الرقم القومي"));
        items.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        items.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        items.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
        return items;
    }

}
