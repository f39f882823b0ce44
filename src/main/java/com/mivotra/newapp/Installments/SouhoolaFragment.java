/*
 * Runs an installment payment for a 14-character national number in three network steps: an
 * inquiry, a fee quote for an amount the user enters, then the payment and a printed receipt.
 * submit checks the input and calls inquiryBill, and each success opens a dialog whose confirm
 * button starts the next step: amount dialog, fees, fee dialog, confirmation dialog, pay, print.
 * The steps pass data through fields (inquiryRs, feesRs, billingAccount, dataList, pData), so each
 * one relies on the earlier ones having stored them. All three requests send the saved token as a
 * bearer header, and a 401 status opens the authentication screen. Each request disables the
 * layout and shows a progress dialog until its callback runs.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SouhoolaFragment extends Fragment {
    private static final String ARG_SERVICE_NAME = "serviceName";
    private static final String TAG = "SouhoolaFragment";
    ServiceFactory serviceFactory;
    MainActivity activity;
    CustomButtonBold btn_submit;

    /**
     * Read from the "serviceId" argument in onCreateView; it selects the service for every request
     * and is printed on the receipt.
     */
    public int serviceId;
    private String serviceName;
    @BindView(R.id.layout)
    ScrollView layout;

    DialogShowMessage dialogShowMessage;
    List<PairData> dataList;
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Set only by a successful inquiry; fees, pay and the dialogs read its brn, invoices and data
     * from it, so those steps must not run before it.
     */
    public InquiryRs inquiryRs;
    /**
     * The trimmed national number from the input, sent with the inquiry and pay requests and added
     * to the receipt.
     */
    String billingAccount;

    @BindView(R.id.et_transactionId)
    EditText et_transactionId;

    @BindView(R.id.nationalNumber)
    CustomTextViewLight nationalNumber;
    @BindView(R.id.nationalNumberHint)
    CustomTextViewLight nationalNumberHint;
    /**
     * Detail pairs last taken by getMessage; getReceiptData prints from this list, so getMessage
     * must have run before a receipt is built.
     */
    private List<PairData> pData;
    List<EditText> textList;
    /**
     * Set by a successful fees call; getMessage with false, showConfirmDialog and getReceiptData
     * all read it.
     */
    private FeesRs feesRs;
    private List<PairData> payDataObj;
    String amount, customerName;
    ProgressDialog mDialog;
    private boolean isNational = false;
    private HashMap<String, String> printingData;
    private EditText etAmount;

    /**
     * Builds the fragment with an empty argument bundle, so onCreateView finds no name and uses
     * the default title, and serviceId is 0 unless a caller adds the keys.
     */
    public static SouhoolaFragment newInstance() {
        SouhoolaFragment fragment = new SouhoolaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the bundle from newInstance this branch runs; the cast needs the host activity to
        // be a MainActivity.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_souhoola, container, false);
        // requireArguments throws when no bundle was set, and a missing name falls back to the
        // default title string.
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        if (serviceName == null)
            serviceName = getString(R.string.souhoola);
        // The submit button has no bound field, so it is looked up directly for use with
        // preventTwoClick.
        btn_submit = view.findViewById(R.id.btn_submit);
        // Fills the bound fields and wires the submit click; those fields are null until this
        // call.
        ButterKnife.bind(this, view);

        dialogShowMessage = new DialogShowMessage(getContext());

        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        // Bundle.getInt returns 0 when the key is absent.
        serviceId = requireArguments().getInt("serviceId");
        return view;
    }


    @OnClick(R.id.btn_submit)
    public void submit() {
        Common.preventTwoClick(btn_submit);
        billingAccount = et_transactionId.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (billingAccount.length() != 14) {
            dialogShowMessage.dialogError("برجاء ادخال الرقم القومى مكون من 14 رقم");
        } else {
            // textList holds the inputs cleared after a successful payment; dataList starts empty
            // here and pay later appends the Sequence pair to it.
            textList = new ArrayList<>();
            textList.add(et_transactionId);
            dataList = new ArrayList<>();
            inquiryBill(billingAccount, serviceId);
        }
    }


    ApiConnection apiConnection;

    /**
     * Sends the inquiry for the national number and, when it succeeds, stores the result in
     * inquiryRs and opens the amount dialog.
     */
    public void inquiryBill(String value, int serviceId) {
        // The layout stays disabled until a callback enables it again, which blocks edits while
        // the request is running.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> dataList = new ArrayList<>();
        billingAccount = value;
        InquiryRq inquiryRq = new InquiryRq(value,
                Common.getCurrentDate());
        // The token saved in shared preferences goes out as a bearer header, and serviceId selects
        // the service.
        Call<InquiryRs> call = apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId);
        call.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // A 200 status can still carry a failure in the body's own code; only body
                        // code 200 stores the result and moves on, and a null body throws here and
                        // lands in the catch.
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else if (response.code() != 200) {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after every branch, so the layout is enabled again even while the next
                // dialog is open.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A failed host lookup maps to the localized internet error; every other failure
                // shows its raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Sends the payment for the given amount and, on success, shows the invoice number, clears the
     * input and prints the receipt.
     */
    public void pay(String value, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // Uses the first invoice's sequence, so the inquiry must have returned at least one
        // invoice; the pair goes into the list that submit created.
        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        serviceFactory = new ServiceFactory(getContext(), serviceId);
        // The request carries the inquiry's brn, the national number, the amount and the pair list
        // with the Sequence entry.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()),
                billingAccount,
                value,

                Common.getCurrentDate(), dataList);
        final Call<PayRs> call = apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId);
        call.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // The pay response code is compared as the string "200", unlike the
                        // integer codes checked for inquiry and fees.
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\nرقم العمليه"
                                    + response.body().getInvoice_num());
                            // The input is cleared before printing; the receipt takes the national
                            // number from billingAccount, not from the field.
                            Common.clearEditText(textList);
                            print(response.body());

                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else if (response.code() != 200) {
                        // Like inquiry and fees, this uses the HTTP reason phrase rather than
                        // the body message.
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
     * Builds the receipt data and sends it to the printer class that matches the device.
     */
    private void print(PayRs body) {

        String title = getString(R.string.souhoola);
        // Receipt values come from the pay response (time, invoice number, added money, total with
        // added money), plus the service id and the detail rows from getReceiptData.
        PrintingData data = new PrintingData(
                title,
                body.getAddedTime(),
                body.getInvoice_num(),
                "", "", "",
                body.getAddedMoney(), "",
                String.valueOf(serviceId), "",
                body.getTotalWithAddedMoney(), "",
                "GeneralBody", "GeneralBody",
                "", getReceiptData(), false, body.ProviderTransactionID);

        // A device type containing "MobiWire" wins first, then a Pax device, and any other device
        // uses the mobile printer.
        if (Utility.getDeviceType().contains("MobiWire"))
            new PrintingMobiwire(getContext(), data).printGeneral();
        else if (Utility.isPax()) {
            // The Pax printer is initialised before the image is printed.
            PrintingPax pax = new PrintingPax(getContext(), data);
            pax.intiprintpax();
            pax.print_img();
        } else {
            new PrintingMobile(getContext(), data).printProcess();
        }
    }

    /**
     * Shows the fee summary built from inquiryRs and the stored feesRs; the parameter is only
     * logged. Confirm moves to the final confirmation and cancel just closes.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
        // getMessage with false reads feesRs, which fees stores just before calling this method.
        tv_message.setText(getMessage(inquiryRs, false));
        dialog.show();
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Asks for the fee quote on an amount for the inquired brn and, on success, stores it in
     * feesRs and opens the fee dialog.
     */
    public void fees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // The amount is sent as the text entered, without parsing or range checks.
        FeesRq feesRq = new FeesRq(amount, brn);
        final Call<FeesRs> call = apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId);
        call.enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Only body code 200 stores feesRs, which the fee dialog, the confirmation
                        // and the receipt read later.
                        if (response.body().getCode() == 200) {
                            feesRs = response.body();
                            displayFeesDialog(feesRs);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else if (response.code() != 200) {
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
     * Last confirmation before paying; cancel closes it without a request.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        String message = "هل تؤكد تنفيذ العملية؟";
        tv_message.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            // Pays feesRs.Amount, the amount returned by the fee quote, not the text typed into
            // the amount dialog.
            pay(String.valueOf(feesRs.Amount), serviceId);
        });
    }

    /**
     * Shows the inquiry details with an amount field; confirm sends the entered amount, or the
     * inquired total, to fees.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight title = dialog.findViewById(R.id.tv_title_changeAmount);
        CustomTextViewLight content = dialog.findViewById(R.id.content);
        // etAmount is kept in a field so the confirm handler reads its text at click time.
        etAmount = dialog.findViewById(R.id.et_amount);
        etAmount.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("برجاء ادخال المبلغ");
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        // getMessage with true also resets pData and payDataObj from this inquiry.
        content.setText(getMessage(inquiryRs, true));
        dialog.show();
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            String value = etAmount.getText().toString();
            // An empty amount falls back to the inquired total
            if (value.trim().isEmpty()) {
                // A blank or spaces-only entry sends the inquiry's total amount as text to fees.
                fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
            } else {
                fees(value, String.valueOf(inquiryRs.getBrn()));
                dialog.dismiss();
            }
        });
    }


    /**
     * Builds dialog text with one " name : value " line per pair in pData, then either the
     * inquired total (true) or the quote's amount, service cost and total (false), each with an
     * Arabic label and the currency word. A single pair named A with value B gives the line " A :
     * B " followed by the amount line.
     */
    public String getMessage(InquiryRs inquiryRs, boolean forAmount) {
        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();
        // The first invoice is read again here, so an empty invoice list throws.
        String value = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", value));
        // For the amount dialog the invoice pairs are appended to pData, so they appear in the
        // dialog text.
        if (forAmount) {
            payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }
        StringBuilder result = new StringBuilder();
        for (PairData data : pData) {
            result.append(String.format(" %s : %s ", data.name, data.value));
            result.append("\n");
        }
        if (forAmount) {
            result.append(" المبلغ : ");
            result.append(inquiryRs.getTotalAmount());
            result.append(" جنيه");
        } else {
            result.append("  المبلغ : ");
            result.append(feesRs.getAmount());
            result.append(" جنيه");

            result.append("\n");
            result.append("  تكلفة الخدمة : ");
            result.append(feesRs.getFees());
            result.append(" جنيه");
            result.append("\n");
            result.append("  المبلغ الكلي : ");
            result.append(feesRs.getTotalAmount());
            result.append(" جنيه");
        }
        return result.toString();
    }

    /**
     * Keeps only pairs whose key equals the Arabic customer-name label, formats each as " key :
     * value " with a line break, and stores the last match in customerName; with no match it
     * returns an empty string.
     */
    public String getName(InquiryRs inquiryRs) {
        StringBuilder result = new StringBuilder();
        for (PairData data : inquiryRs.getData()) {
            if (data.key.equals("اسم العميل")) {
                result.append(String.format(" %s : %s ", data.key, data.value));
                customerName = data.value;
                result.append("\n");
            }
        }
        return result.toString();
    }

    /**
     * Turns pData into receipt rows, then appends four fixed rows built from billingAccount and
     * feesRs.
     */
    private List<PairData> getReceiptData() {
        List<PairData> list = new ArrayList<>();

        for (PairData pairData : pData) {
            Log.d(TAG, "print PairData itemKey ---> " + pairData.key);
            // Rows with the keys OriginalAmount, TotalCount or Status are left off the receipt.
            if (!pairData.key.equals("OriginalAmount")
                    && !pairData.key.equals("TotalCount")
                    && !pairData.key.equals("Status")) {
                // Semicolons become line breaks, so "a;b" prints on two lines; the new value is
                // also written back into the pData entry.
                if (!TextUtils.isEmpty(pairData.value))
                    pairData.value = pairData.value.replaceAll(";", "\n");
                list.add(new PairData(pairData.key, pairData.value, pairData.name));
            }
        }

        // The fixed rows are the national number, then amount, service cost and total from feesRs,
        // each with the currency word attached without a space.
        list.add(new PairData("الرقم القومي", billingAccount, "الرقم القومي"));
        list.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        list.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        list.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));

        return list;
    }

}
