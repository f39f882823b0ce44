/*
 * Runs a three-step payment for one billing account: submitting the typed account sends an
 * inquiry, confirming the inquiry result requests fees, and confirming the fees leads through a
 * final prompt to the pay call, which on success prints a receipt. Each request is a Retrofit call
 * carrying the stored bearer token and the numeric service id from the fragment arguments, with
 * the layout disabled and a progress dialog shown until the callback runs. The inquiry and fees
 * responses are kept in fields that later dialogs and the pay request read, so the steps must run
 * in that order.
 */
package com.mivotra.newapp.educational_services;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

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
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiptsPlatformFragment extends Fragment {
    private View view;
    private ApiConnection apiConnection;
    private ProgressDialog mDialog;
    private SharedPreferencesManager sharedPreferencesManager;
    private CustomButtonBold btn_submit;
    private DialogShowMessage dialogShowMessage;

    /**
     * Fee response from the latest successful fees call; getMessage in fee mode and the final
     * confirmation both read it, so it must be set before displayFeesDialog runs.
     */
    private FeesRs feesRs;

    /**
     * Extra pairs for the pay request; recreated on each submit, and pay appends the first
     * invoice's sequence to it.
     */
    private List<PairData> dataList;
    private String serviceName;
    /**
     * Parsed with Integer.parseInt before every request, so it must hold a decimal integer or a
     * NumberFormatException is thrown.
     */
    public String serviceId;
    private ServiceFactory serviceFactory;
    private static final String TAG = "ReceiptsPlatform";

    EditText et_billing_account;
    private ScrollView svLayout;
    private String customerName;
    /**
     * Latest successful inquiry response; the fees request, both dialog texts and pay read its
     * brn, invoices and amounts.
     */
    private InquiryRs inquiryRs;
    private List<PairData> pData;
    /**
     * Gains a sequence pair on every getMessage call, plus the inquiry data pairs in inquiry mode.
     */
    private List<PairData> payDataObj;
    private HashMap<String, String> printingData;
    private Dialog confirmDialog;
    private String billingAccount;

    /**
     * Inputs cleared after a successful payment; each submit refills it with just the billing
     * account field.
     */
    private List<EditText> textList;

    /**
     * Attaches an empty arguments bundle; init reads the service name and id from it, so requests
     * only work once a caller has added those entries.
     */
    public static ReceiptsPlatformFragment newInstance() {
        ReceiptsPlatformFragment fragment = new ReceiptsPlatformFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_reciepts_platforms, container, false);
        // init must run before checkData, which attaches its listener to the btn_submit that init
        // binds.
        init(view);
        checkData();
        return view;
    }

    private void init(View view) {
        btn_submit = view.findViewById(R.id.btn_submit);
        et_billing_account = view.findViewById(R.id.et_billing_account);
        svLayout = view.findViewById(R.id.layout);
        Bundle bundle = this.getArguments();
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
        confirmDialog = new Dialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // Both argument keys are resource strings, so the caller must fill the bundle using the
        // same resources.
        serviceName = bundle.getString(getResources().getString(R.string.serviceName));
        serviceId = bundle.getString(getResources().getString(R.string.serviceId));
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);

    }




    public void checkData() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an input of only spaces count as empty, which shows the
                // data_empty error instead of sending an inquiry.
                billingAccount = et_billing_account.getText().toString().trim();
                if (billingAccount.isEmpty()) {
                    Common.showLog("billingAccount IF --> " + billingAccount);
                    dialogShowMessage.dialogError(getString(R.string.data_empty));
                } else {
                    Common.showLog("billingAccount ELSE --> " + billingAccount);

                    // New lists per submit keep pairs from an earlier attempt out of the next
                    // request; pay and getMessage append to dataList and payDataObj, so these must
                    // exist before either runs.
                    dataList = new ArrayList<>();
                    pData = new ArrayList<>();
                    payDataObj = new ArrayList<>();
                    textList = new ArrayList<>();

                    textList.add(et_billing_account);
                    // A non-numeric serviceId throws here, before any request is sent.
                    inquiryBill(billingAccount, Integer.parseInt(serviceId));
                }

            }
        });
    }


    public void inquiryBill(String billingAccount, int serviceId) {
        // The layout stays disabled until a callback re-enables it, blocking edits while the
        // request is in flight.
        Common.DisableLayout(svLayout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> dataList = new ArrayList<>();
        this.billingAccount = billingAccount;
        // The inquiry carries the account, the current date from Common and an empty pair list.
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), dataList);

        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // Status is checked at two levels: the HTTP code first, then the code inside
                    // the body; only when both are 200 is the response stored and the result
                    // dialog shown, otherwise the body's message is shown.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // HTTP 401 means the token was rejected, so the user is sent to the
                        // authentication screen to sign in again.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {
                    // Reached when the body is null or building the dialog throws; the message of
                    // the exception is shown to the user.
                    Common.EnableLayout(svLayout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after every path through onResponse, so the layout becomes usable again
                // whether the flow advanced or stopped.
                Common.EnableLayout(svLayout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(svLayout);
                mDialog.dismiss();
                // A failure message containing this text is treated as having no network and shows
                // the internet_error string; a null message skips the check and shows the raw
                // message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    public void pay(String totalAmount, int serviceId) {
        Common.DisableLayout(svLayout);
        mDialog = Common.createProgressDialog(getContext());
        // The amount paid is the first invoice's amount from the stored inquiry; a response with
        // no invoices throws here.
        String amount = String.valueOf(this.inquiryRs.getInvoices().get(0).getAmount());

        dataList.add(new PairData("Sequence", String.valueOf(this.inquiryRs.getInvoices().get(0).getSequence())));

        serviceFactory = new ServiceFactory(getContext(), serviceId);
        // The brn and billing account come from inquiry state, so pay only works after a
        // successful inquiry in this fragment.
        PayRq payRq = new PayRq(String.valueOf(this.inquiryRs.getBrn()), this.billingAccount, amount, Common.getCurrentDate(), dataList);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // The pay body code is a string and is compared with equals, unlike the
                        // numeric codes in the inquiry and fees responses.
                        if (response.body().getCode().equals("200")) {
                            // Success text is the server message, a line break, a fixed label and
                            // the invoice number from the response.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // Clearing the account field readies the form for the next payment.
                            Common.clearEditText(textList);

                            // The receipt is printed from the pay response, after the success
                            // message is shown.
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
                } catch (Exception e) {
                    Common.EnableLayout(svLayout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(svLayout);
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
                Common.EnableLayout(svLayout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });

    }


    private void displayFeesDialog(FeesRs feesRs) {
        // The text comes from the stored inquiry in fee mode, which reads the feesRs field rather
        // than this parameter; fees assigns that field just before calling here, so both refer to
        // the same response.
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
        tv_message.setText(getMessage(inquiryRs, false));

        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            // Opening a separate confirmation adds one more step before the pay request is sent.
            showConfirmDialog();
        });
    }


    public void fees(String totalAmount, String brn) {

        Common.DisableLayout(svLayout);
        mDialog = Common.createProgressDialog(getContext());

        // The inquiry's total amount and brn are sent as strings, both produced by String.valueOf
        // in displayInqResultDialog.
        FeesRq feesRq = new FeesRq(totalAmount, brn);

        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, Integer.parseInt(serviceId)).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Stored before displayFeesDialog because getMessage and
                            // showConfirmDialog read the field, not the local response.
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
                    Common.EnableLayout(svLayout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(svLayout);
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(svLayout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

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
            // Requires both feesRs and inquiryRs to be set, since pay reads the stored inquiry for
            // brn, amount and sequence.
            pay(String.valueOf(feesRs.Amount), Integer.parseInt(this.serviceId));
        });
    }

    private void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_message.setText(getMessage(inquiryRs, true));
        dialog.show();
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            // Passes the inquiry total and brn to start the fees step, whose callback opens the
            // next dialog.
            fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
        });
    }

    /**
     * Builds dialog text and, as a side effect, replaces printingData and pData and appends to
     * payDataObj; it is called once per inquiry dialog and once per fee dialog, appending a
     * sequence pair each time.
     */
    public String getMessage(InquiryRs inquiryRs, boolean isInquiry) {
        printingData = inquiryRs.getMapData();
        pData = inquiryRs.getData();
        // Reads the first invoice's sequence; a response without invoices throws before any text
        // is built.
        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));
        if (isInquiry) {
            payDataObj.addAll(pData);
            // Invoice pairs go into pData after payDataObj has already taken the data pairs, so
            // they appear in the dialog text but not in payDataObj.
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }
        StringBuilder text = new StringBuilder();
        // In inquiry mode each pair prints as " name : value " unless its key is OriginalAmount;
        // for pairs (Name, A) and (OriginalAmount key, 50) one line " Name : A " results. In fee
        // mode the loop writes nothing.
        for (PairData s : pData) {
            if (!s.key.equals("OriginalAmount")) {
                if (isInquiry) {
                    text.append(String.format(" %s : %s ", s.name, s.value));
                    text.append("\n");
                }
            }
        }
        if (isInquiry) {
            // Inquiry mode ends with the billing account entered by the user and the inquiry total
            // with the currency word.
            text.append("رقم العضويه : ");
            text.append(this.billingAccount);
            text.append("\n");
            text.append(" المبلغ : ");
            text.append(inquiryRs.getTotalAmount());
            text.append(" جنيه");
        } else {
            // Fee mode shows only values from feesRs; with amount 100, fee 5 and total 105 it
            // yields three labelled lines ending 100, 5 and 105, each followed by the currency
            // word.
            text.append("  المبلغ : ");
            text.append(feesRs.getAmount());
            text.append(" جنيه");
            text.append("\n");
            text.append("  تكلفة الخدمة : ");
            text.append(feesRs.getFees());
            text.append(" جنيه");
            text.append("\n");
            text.append("  المبلغ الكلي : ");
            text.append(feesRs.getTotalAmount());
            text.append(" جنيه");

        }
        return text.toString();
    }

    /**
     * Scans the inquiry data for a fixed customer-name key, writing one " key : value " line per
     * match and storing the value in customerName; with several matches the last value is kept,
     * and with none an empty string is returned.
     */
    public String getName(InquiryRs inquiryRs) {
        StringBuilder text = new StringBuilder();
        for (PairData s : inquiryRs.getData()) {
            if (s.key.equals("اسم العميل")) {
                text.append(String.format(" %s : %s ", s.key, s.value));
                this.customerName = s.value;
                text.append("\n");
            }
        }

        return text.toString();
    }

}
