/*
 * Runs a three-step bill payment for one account number. An inquiry call fetches the bill, a fees
 * call prices the chosen amount, a pay call settles it, and a receipt is then printed on whichever
 * printer the device supports. Each step is a Retrofit call that disables the form and shows a
 * progress dialog; on success it opens a dialog whose confirm button starts the next step. The
 * steps share state through fields: inquiryRs and pData from the inquiry, feesRs from the fees
 * call and billingAccount from the form. So pay and print depend on the earlier calls having
 * succeeded in that order, and a 401 reply at any step opens the login screen.
 */
package com.mivotra.newapp.allGeneral;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
 * Screen for one service described by a Payload argument; create it through newInstance so the
 * argument exists when init reads it.
 */
public class InsuranceDirectOperationFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the Payload and init reads it back.
     */
    public static final String ARG_PAYLOAD = "payload";
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    @BindView(R.id.tv_billing_account)
    CustomTextViewLight tvBillingAccount;
    /**
     * Service description read in init; supplies the title, hints, service code, request data,
     * partial flag and receipt name.
     */
    private Payload payload;
    /**
     * Name/value pairs from the last inquiry reply, set in getMessage; they are shown in the
     * dialogs, sent with the pay request and copied to the receipt.
     */
    private List<PairData> pData;
    /**
     * Progress dialog for the request in flight; each request replaces it and its callbacks
     * dismiss it.
     */
    ProgressDialog mDialog;
    ApiConnection apiConnection;
    Dialog dialog;

    private SharedPreferencesManager sharedPreferencesManager;
    private DialogShowMessage dialogShowMessage;
    /**
     * Trimmed account text taken by the submit handler and reused later by pay and print.
     */
    private String billingAccount;
    /**
     * Last successful inquiry reply; its Brn and TotalAmount feed getFees and pay.
     */
    private InquiryRs inquiryRs;
    /**
     * Amount field inside the inquiry dialog, looked up only for partial services.
     */
    EditText etAmount;
    /**
     * Map from the inquiry reply, refreshed in getMessage; print reads its totalAmount entry.
     */
    private HashMap<String, String> printingData;
    /**
     * Last successful fees reply; the fee summary, the pay amount and the receipt money lines come
     * from it.
     */
    private FeesRs feesRs;

    public InsuranceDirectOperationFragment() {
    }

    /**
     * Stores the payload as a Parcelable in the arguments, which Android keeps when it recreates
     * the fragment, so init can read it back.
     */
    public static InsuranceDirectOperationFragment newInstance(Payload payload) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAYLOAD, payload);
        InsuranceDirectOperationFragment fragment = new InsuranceDirectOperationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_input, container, false);
        // Binding must run before init, because init writes to tvBillingAccount.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // requireArguments throws if the fragment was built without arguments.
        payload = requireArguments().getParcelable(ARG_PAYLOAD);
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(payload.getServiceName());
        // One service name shows the second hint as the account label; every other service shows
        // the first hint.
        if (payload.getServiceName().equals(getString(R.string.we_extra_quote))) {
            tvBillingAccount.setText(payload.getSecondHint());
        } else
            tvBillingAccount.setText(payload.getFirstHint());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(requireContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
    }


    /**
     * Bound to the submit button; input that is blank after trimming shows an error and sends no
     * request.
     */
    @OnClick(R.id.btn_submit)
    public void inquiry() {
        billingAccount = etBillingAccount.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            inquiry(billingAccount);
        }
    }


    /**
     * Sends the account with today's date and the payload's request data, plus the saved token as
     * a bearer header and the service code; the form stays disabled until a callback runs.
     */
    public void inquiry(String billingMobileNumber) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        InquiryRq inquiryRq = new InquiryRq(billingMobileNumber, Common.getCurrentDate(), payload.reqData);
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, payload.getServiceCode()).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // Status is checked twice, first the HTTP code and then the code inside the
                    // body; only 200 at both levels opens the bill dialog.
                    if (response.code() == 200) //response successfully
                    {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(inquiryRs);
                        } else
                            dialogShowMessage.dialogError(response.body().getMessage());
                    } else {
                        if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogShowMessage.dialogError(response.message());
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply is shown as an error message rather
                    // than escaping the callback.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after both the normal path and the catch path, so the form is re-enabled
                // for every reply.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // Host-lookup failures get the app's internet-error text; any other failure shows
                // its own message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * Shows the bill and waits for confirmation, which starts the fees call with the bill number
     * Brn.
     */
    public void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight tvContent = dialog.findViewById(R.id.content);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        // Partial services reveal the amount field so the user can pay an amount other than the
        // bill total.
        if (payload.isPartial) {
            CustomTextViewLight tvTitleChangeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
            etAmount = dialog.findViewById(R.id.et_amount);
            etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            tvTitleChangeAmount.setVisibility(View.VISIBLE);
            etAmount.setVisibility(View.VISIBLE);
        }

        tvContent.setText(getMessage(inquiryRs, true));
        dialog.show();

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            if (payload.isPartial) {
                String amount = etAmount.getText().toString();
                // A blank field falls back to the full bill; for example, a bill total of 150 with
                // nothing typed sends 150 to getFees.
                if (amount.trim().isEmpty()) {
                    getFees(String.valueOf(inquiryRs.TotalAmount), String.valueOf(inquiryRs.Brn));
                    dialog.dismiss();
                } else {
                    getFees(amount, String.valueOf(inquiryRs.Brn));
                    dialog.dismiss();
                }
            } else {
                getFees(String.valueOf(inquiryRs.TotalAmount), String.valueOf(inquiryRs.Brn));
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds dialog text with one " name : value " line per pair from the reply, then the money
     * lines. It also refreshes printingData and pData from the reply, which is what makes them
     * available to pay and print.
     */
    private String getMessage(InquiryRs inquiryRs, boolean isInquiry) {
        StringBuilder builder = new StringBuilder();
        printingData = inquiryRs.getMapData();
        pData = inquiryRs.getData();
        // For this service code the first invoice's sequence is added as an extra pair, so it also
        // goes out with pay and onto the receipt; get(0) needs the reply to hold at least one
        // invoice.
        if (payload.serviceCode == ServicesCodes.SYNDICATES.DENTAL_Subscription_PAYMENT) {
            String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
            pData.add(new PairData("Sequence", sequence));
        }
        for (PairData message : pData) {
            builder.append(String.format(" %s : %s ", message.name, message.value));
            builder.append("\n");
        }
        // The inquiry dialog passes true and shows only the bill total; the fee dialog passes
        // false and shows amount, fee and total from feesRs, which must already be set.
        if (isInquiry) {
            builder.append(" المبلغ : ");
            builder.append(inquiryRs.getTotalAmount());
            builder.append("جنيه");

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
     * Asks the server for the fee on the chosen amount and bill number; on success it stores
     * feesRs and shows the fee summary, with error handling the same as in inquiry.
     */
    public void getFees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount,brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, payload.getServiceCode()).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) //response successfully
                    {
                        if (response.body().getCode() == 200) {
                            feesRs = response.body();
                            displayFeesDialog(feesRs);
                        } else
                            dialogShowMessage.dialogError(response.body().getMessage());
                    } else {
                        if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogShowMessage.dialogError(response.message());
                        }
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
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
     * Shows amount, fee and total and relabels the confirm button; confirming opens one more
     * yes/no dialog instead of paying at once.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        // Reads the stored inquiry reply and, because isInquiry is false, the fields feesRs and
        // inquiryRs together.
        tvMessage.setText(getMessage(inquiryRs, false));
        dialog.show();

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnConfirm.setText("دفع");
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Final yes/no step; confirming pays the amount returned by the fees reply, not the text typed
     * in the inquiry dialog.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        tvMessage.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            pay(String.valueOf(feesRs.Amount));
        });
    }

    /**
     * Sends the bill number, account, amount, today's date and the inquiry pairs under the same
     * token and service code.
     */
    public void pay(String amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.Brn), billingAccount, amount, Common.getCurrentDate(), pData);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, payload.getServiceCode()).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike the inquiry and fees replies, this body code is compared as the
                        // string "200".
                        if (response.body().getCode().equals("200")) {
                            // On success the account field is cleared and the receipt is printed
                            // from this reply.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoice_num());
                            etBillingAccount.setText("");
                            print(response.body());
                        } else
                            dialogShowMessage.dialogError(response.body().getMessage());
                    } else {
                        if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogShowMessage.dialogError(response.message());
                        }
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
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

    private void print(PayRs payRs) {
        // Combines the payload, the pay reply, the inquiry map's totalAmount and getReceiptData;
        // the receipt name falls back to the service name when serviceNameInReceipt is null.
        PrintingData printingData = new PrintingData(payload.serviceNameInReceipt == null ? payload.getServiceName() : payload.serviceNameInReceipt,
                payRs.getAddedTime(), payRs.getInvoice_num(), billingAccount, "", this.printingData.get("totalAmount"),
                payRs.getAddedMoney(), "", String.valueOf(payload.getServiceCode()), "", payRs.getTotalWithAddedMoney(),
                "", "GeneralBody", "GeneralBody", "", getReceiptData(payRs), false, payRs.ProviderTransactionID);

        String printerType = Utility.getDeviceType();
        // A device type containing MobiWire takes priority over the Pax check; any device matching
        // neither uses the generic mobile printer.
        if (printerType.contains("MobiWire") || Utility.isPax()) {
            if (printerType.contains("MobiWire"))
                new PrintingMobiwire(getContext(), printingData).printGeneral();
            else {
                PrintingPax printingPax = new PrintingPax(getContext(), printingData);
                // Pax printing needs this set-up call before print_img.
                printingPax.intiprintpax();
                printingPax.print_img();
            }
        } else
            new PrintingMobile(getContext(), printingData).printProcess();
    }

    /**
     * Copies the inquiry pairs except the service-name entry, then appends amount, fee and total
     * from feesRs with the currency word; for example, pairs A, ServiceName, B give lines A and B
     * followed by the three money lines.
     */
    private List<PairData> getReceiptData(PayRs payRs) {
        List<PairData> receiptData = new ArrayList<>();
        for (PairData data : pData) {
            if (data.key.equals("ServiceName") || data.key.contains("اسم الخدمة"))
                continue;
            receiptData.add(new PairData(data.key, data.value, data.name));
        }

        receiptData.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        receiptData.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        receiptData.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
        return receiptData;
    }
}
