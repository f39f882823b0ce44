/*
 * Drives a three-step bill payment for the service whose name and id come from the fragment
 * arguments. submit calls inquiryBill, and a successful inquiry is kept in inquiryRs and opens an
 * amount dialog whose confirm button calls fees. A successful fee quote is kept in feesRs and
 * shown in a summary dialog, which leads to a yes/no dialog that finally calls pay. Each request
 * sends the stored token, disables layout and replaces mDialog with a new progress dialog, and its
 * callback dismisses it and re-enables layout. pay needs inquiryRs and feesRs, so both earlier
 * steps must have succeeded.
 */
package com.mivotra.newapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AwladSoulimanFragment extends Fragment {
    List<PairData> dataList;
    /**
     * Set only when the inquiry response carries code 200; getMessage reads its data and invoices,
     * and pay reads its brn.
     */
    public InquiryRs inquiryRs;
    public PayRs payRs;
    private static final String TAG = "AwladSoulimanFragment";
    @BindView(R.id.layout)
    ScrollView layout;
    private String serviceName;
    public int serviceId;
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Each request method replaces this, and its callbacks dismiss whichever progress dialog is
     * current at that moment.
     */
    ProgressDialog mDialog;
    DialogShowMessage dialogShowMessage;
    MainActivity activity;
    /**
     * The fields cleared after a successful payment; submit rebuilds it with the single
     * customer-code field.
     */
    List<EditText> textList;
    ApiConnection apiConnection;
    CustomButtonBold btn_submit;
    EditText etAmount;
    /**
     * The trimmed customer code; submit and inquiryBill set it, and pay sends it in PayRq.
     */
    String billingAccount;
    @BindView(R.id.et_customerCode)
    EditText et_customerCode;
    private static final String ARG_SERVICE_NAME = "serviceName";
    /**
     * Set by a successful fee response; getMessage with false and showConfirmDialog read it, so
     * they must run only after fees has succeeded.
     */
    private FeesRs feesRs;
    private List<PairData> pData;

    /**
     * The bundle is empty, so requireArguments in onCreateView succeeds but reads serviceName as
     * null and serviceId as 0 unless the caller adds those keys before the fragment is shown.
     */
    public static AwladSoulimanFragment newInstance() {
        AwladSoulimanFragment fragment = new AwladSoulimanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is assigned only when arguments exist; the methods here cast getActivity again
        // instead of reading this field.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    private List<PairData> payDataObj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_awlad_souliman, container, false);

        // Looked up by hand because the binding wires only the click on this id, not a field, and
        // submit passes this button to Common.preventTwoClick.
        btn_submit = view.findViewById(R.id.btn_submit);
        // Must run before anything touches layout or et_customerCode, which stay null until the
        // binding fills them.
        ButterKnife.bind(this, view);
        serviceName = requireArguments().getString("serviceName");
        serviceId = requireArguments().getInt("serviceId");

        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Guards against a second tap on top of the debouncing listener that the binding installs.
        Common.preventTwoClick(btn_submit);
        billingAccount = et_customerCode.getText().toString().trim();
        // Blank or whitespace-only input stops here with the data_empty message, because the text
        // was trimmed first.
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            // Only the customer-code field is registered, so a successful payment clears just that
            // field.
            textList = new ArrayList<EditText>();
            textList.add(et_customerCode);
            dataList = new ArrayList<>();
            inquiryBill(billingAccount, serviceId);
        }
    }

    public void inquiryBill(String customerCode, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> data = new ArrayList<>();
        dataList.add(new PairData("billingAcctTypeId", "3"));
        this.billingAccount = customerCode;
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), data);
        // Sends the billing account, the current date and the data list, with the stored token
        // prefixed by "Bearer " and the service id passed alongside.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // The HTTP status is checked first and the body code second. HTTP 200 with
                    // body code 200 is success, and any other body code shows the server message.
                    // HTTP 401 opens AuthenticationActivity, and other statuses show the HTTP
                    // reason phrase.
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
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) mDialog.dismiss();
                    dialogShowMessage.dialogError(ex.getMessage());
                }
                // Runs after every path, including the catch, so the form is usable again once the
                // result dialog or error appears.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A DNS lookup failure, whose message contains "Unable to resolve host", is
                // reported with the localized internet_error text; any other failure shows its raw
                // message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    private void displayInqResultDialog(InquiryRs inquiryRs) {
        final Dialog changeAmountDialog = new Dialog(getContext());
        changeAmountDialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight tvTitle = changeAmountDialog.findViewById(R.id.tv_title_changeAmount);
        CustomTextViewLight content = changeAmountDialog.findViewById(R.id.content);
        etAmount = changeAmountDialog.findViewById(R.id.et_amount);
        // Lets the numeric keyboard accept a sign and a decimal point; the only check below is for
        // empty input.
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvTitle.setVisibility(View.VISIBLE);
        etAmount.setVisibility(View.VISIBLE);
        CustomButtonBold btn_conform = changeAmountDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_Cancel = changeAmountDialog.findViewById(R.id.btn_cancel);
        // Passing true selects the inquiry form of the message: the response pairs plus invoice
        // pairs, without fee lines.
        content.setText(getMessage(inquiryRs, true));
        changeAmountDialog.show();
        btn_Cancel.setOnClickListener(v -> changeAmountDialog.dismiss());
        // Labels the button with the Arabic for "confirm".
        btn_conform.setText("تاكيد");
        btn_conform.setOnClickListener(v -> {
            Common.preventTwoClick(btn_conform);
            String amount = etAmount.getText().toString();
            if (amount.trim().isEmpty()) {
                dialogShowMessage.dialogError(getString(R.string.price_msg));
            } else {
                // The brn from the inquiry identifies the bill in the fee request; the dialog
                // closes as soon as the request has started.
                fees(amount, String.valueOf(inquiryRs.getBrn()));
                changeAmountDialog.dismiss();
            }
        });
    }

    /**
     * Builds one " name : value " line for each pair in inquiryRs.getData(). With isIqn true the
     * invoice pairs are appended to that same list first; with false, three fee lines from feesRs
     * are added. For a pair ("Code", "15") the line is " Code : 15 " plus a newline.
     */
    public String getMessage(InquiryRs inquiryRs, boolean isIqn) {
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();

        // Reads the first invoice, so an inquiry with no invoices throws IndexOutOfBoundsException
        // here.
        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));

        // payDataObj gets the Sequence pair followed by the response pairs, and pData then gains
        // the invoice pairs so they are shown too.
        if (isIqn) {
            payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }

        StringBuilder sb = new StringBuilder();

        for (PairData d : pData) {
            sb.append(String.format(" %s : %s ", d.name, d.value));
            sb.append("\n");
        }

        // For a quote with amount 100, fees 5 and total 105, this adds "المبلغ : 100 جنيه", "تكلفة
        // الخدمة : 5 جنيه" and "المبلغ الكلي : 105 جنيه" (amount, service cost and total, in
        // pounds), with no newline after the last. The total comes from the server and is not
        // summed here.
        if (!isIqn) {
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
     * Requests a fee quote for the typed amount on bill brn. Status codes and connection failures
     * are handled as in inquiryBill, but the result is kept in feesRs and shown by
     * displayFeesDialog.
     */
    public void fees(final String amount, String brn) {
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
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) mDialog.dismiss();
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
     * Shows the inquiry pairs plus the amount, fee and total lines, and its Arabic "pay" button
     * opens a second confirmation instead of paying directly. inviData only goes to the log; the
     * text comes from the feesRs field.
     */
    private void displayFeesDialog(FeesRs inviData) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_Confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_Cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + inviData.toString());
        message.setText(getMessage(inquiryRs, false));
        dialog.show();
        btn_Cancel.setOnClickListener(v -> dialog.dismiss());
        btn_Confirm.setText("دفع");
        btn_Confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_Confirm);
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Asks in Arabic "Do you confirm carrying out the operation?"; confirming pays the amount from
     * feesRs, not the text typed in the amount dialog.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_Confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_Cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight message = dialog.findViewById(R.id.tv_message);
        message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        btn_Cancel.setOnClickListener(v -> dialog.dismiss());
        btn_Confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_Confirm);
            dialog.dismiss();
            pay(String.valueOf(feesRs.getAmount()), serviceId);
        });
    }

    /**
     * Posts the payment with the inquiry brn, the billing account, the amount and the current
     * date.
     */
    public void pay(String amount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate());

        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike the two earlier responses, the pay body code is compared with
                        // equals against the string "200".
                        if (response.body().getCode().equals("200")) {
                            // On success, shows the server message followed by the Arabic label
                            // "operation number" and the invoice number. It then clears the
                            // customer-code field and hands the response to the printer helper
                            // along with the already dismissed progress dialog.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            Common.clearEditText(textList);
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
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) mDialog.dismiss();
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
}
