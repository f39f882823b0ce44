/*
 * Runs a three-step bill payment for a syndicate subscription: an inquiry on the typed account, a
 * fee quote, then the payment itself. Each step shows a dialog whose confirm button starts the
 * next request. The submit button calls inquiry(), whose response opens displayInqResultDialog,
 * which calls getFees. The fee response opens displayFeesDialog, then showConfirmDialog, which
 * calls pay. The steps share inquiryRs, feesRs, sequenceValue, billingAccount and pData, so each
 * step depends on the earlier ones having succeeded. Every request disables the layout and shows a
 * progress dialog, and its callback undoes both.
 */
package com.mivotra.newapp.syndicates.veterinarians;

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

import com.google.gson.Gson;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.Payload;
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

public class VeterinariansSyndicateSubscriptionsFragment extends Fragment {

    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    @BindView(R.id.tv_billing_account)
    CustomTextViewLight tvBillingAccount;
    @BindView(R.id.layout)
    ScrollView layout;

    private static final String TAG = "VeterinariansSyndicate";
    /**
     * Set by the submit handler, then reused by pay and by the receipt rows, so it always holds
     * the last submitted account.
     */
    private String billingAccount;
    ApiConnection apiConnection;
    /**
     * Replaced on each getMessage call with the inquiry's data list, and read later by
     * getReceiptData and cleared after a successful payment.
     */
    private List<PairData> pData;
    public static final String ARG_PAYLOAD = "payload";

    private Payload payload;
    private FeesRs feesRs;
    private InquiryRs inquiryRs;
    /**
     * Filled from the inquiry response's map in getMessage; print reads its "totalAmount" entry.
     */
    private HashMap<String, String> printingData;
    /**
     * Kept as a field but cleared and refilled on every pay call, so each pay request carries
     * exactly one Sequence entry.
     */
    private List<PairData> pDataSequence = new ArrayList<>();
    Dialog dialog;
    /**
     * Replaced by each request method, so a callback dismisses the progress dialog of the request
     * started most recently.
     */
    ProgressDialog mDialog;

    private SharedPreferencesManager sharedPreferencesManager;
    private DialogShowMessage dialogShowMessage;
    /**
     * Taken from the first invoice in getFees and sent again in pay, so pay must follow a getFees
     * call.
     */
    private String sequenceValue;

    /**
     * init reads the Payload back with requireArguments, so the fragment needs these arguments,
     * which this factory sets.
     */
    public static VeterinariansSyndicateSubscriptionsFragment newInstance(Payload payload) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAYLOAD, payload);
        VeterinariansSyndicateSubscriptionsFragment fragment = new VeterinariansSyndicateSubscriptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_veterinarians_syndicate_subscriptions, container, false);
        // Binding must run before init, because init writes to tvBillingAccount.
        ButterKnife.bind(this, view);
        init();

        return view;
    }

    private void init() {
        payload = requireArguments().getParcelable(ARG_PAYLOAD);
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(payload.getServiceName());
        // Chooses the label for the account field: the second hint for the veterinarians syndicate
        // service, and the first hint for any other service name.
        if (payload.getServiceName().equals(getString(R.string.veterinarians_syndicate))) {
            tvBillingAccount.setText(payload.getSecondHint());

        } else {
            tvBillingAccount.setText(payload.getFirstHint());
        }

        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(requireContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());

    }

    /**
     * Runs from the generated binding's debounced click listener on the submit button.
     */
    @OnClick(R.id.btn_submit)
    public void inquiry() {
        billingAccount = etBillingAccount.getText().toString().trim();
        // Checks the trimmed text, so input made only of spaces shows the empty-data error and
        // sends no request.
        if (billingAccount.isEmpty()) {


            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            inquiry(billingAccount);


        }
    }

    public void inquiry(String value) {
        // Blocks input while the request is in flight; both callbacks enable the layout again.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> pairDataList = new ArrayList<>();
        // Every inquiry sends this fixed pair along with the account value and the current date.
        pairDataList.add(new PairData("billingAcctTypeId", "3"));

        InquiryRq inquiryRq = new InquiryRq(value, Common.getCurrentDate(), pairDataList);
        // Authorizes with the stored token as a Bearer header. The payload's service code tells
        // the endpoint which service to query.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, payload.getServiceCode()).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Success needs both HTTP 200 and a body code of 200. A body with another
                        // code shows the server's message instead.
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(inquiryRs);

                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // An HTTP 401 sends the user to the authentication screen without showing
                        // an error.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }

                } catch (Exception ex) {
                    // Catches anything thrown while handling the response, such as a null body,
                    // and shows its message.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(ex.getMessage());

                }
                // Runs after both the try and the catch, so the layout is enabled again on every
                // response.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A failure message containing the DNS text shows the localized internet error;
                // any other failure shows the raw throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());

            }
        });
    }

    public void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.content);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        // For partial payments, shows the amount field and lets it accept signed decimal input.
        if (payload.isPartial) {
            CustomTextViewLight tvTitleAmount = dialog.findViewById(R.id.tv_title_changeAmount);
            etAmount = dialog.findViewById(R.id.et_amount);
            etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            tvTitleAmount.setVisibility(View.VISIBLE);
            etAmount.setVisibility(View.VISIBLE);
        }

        tvMessage.setText(getMessage(inquiryRs, true));
        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnConfirm.setOnClickListener(view -> {
            // Guards the confirm button against a double tap, which would start two fee requests.
            Common.preventTwoClick(btnConfirm);

            if (payload.isPartial) {
                String amount = etAmount.getText().toString();
                // A blank field falls back to the inquiry total. For example, with a total of 150,
                // a blank field calls getFees("150", brn), while typing 100 calls getFees("100",
                // brn) with the text as typed.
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


    // Builds the dialog text: only the inquiry total when isTotalOnly, otherwise the fee breakdown
    private String getMessage(InquiryRs inquiryRs, boolean isTotalOnly) {
        // Has side effects beyond building the text: it resets printingData and pData from this
        // inquiry, and the receipt later relies on them.
        printingData = inquiryRs.getMapData();
        pData = inquiryRs.getData();
        if (!isTotalOnly) {
            // The breakdown mode reads the first invoice, so the inquiry must have returned at
            // least one, and adds its sequence as an extra row.
            String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
            pData.add(new PairData("Sequence", sequence));
        }

        StringBuilder builder = new StringBuilder();
        for (PairData pairData : pData) {
            // Rows without a name are left out of the dialog text.
            if (pairData.name != null) {
                builder.append(String.format(" %s : %s ", pairData.name, pairData.value));
                Log.e(TAG, "getMessage: " + pairData.name + "||" + pairData.value);
                builder.append("\n");
            }

        }
        // Total-only mode uses the inquiry total. Any other mode reads the amount, fees and total
        // from feesRs, so it may run only after a fee response has been stored.
        if (isTotalOnly) {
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
     * Assigned only in the partial-payment branch of displayInqResultDialog, and read only on that
     * same branch.
     */
    EditText etAmount;

    public void getFees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // Stores the first invoice's sequence in a field so pay can send the same value later.
        sequenceValue = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        List<FeesRq.DataObject> dataObjectList = new ArrayList<>();
        // The sequence is the only data object sent with the fee request; its third argument is
        // empty.
        dataObjectList.add(new FeesRq.DataObject("Sequence", sequenceValue, ""));

        FeesRq feesRq = new FeesRq(amount, brn, dataObjectList);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, payload.getServiceCode()).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Stored before the dialog opens, because both getMessage(false) and
                            // pay read feesRs.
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
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        tvMessage.setText(getMessage(inquiryRs, false));
        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        // Relabels the shared confirm layout's button as the pay action. Confirming opens one more
        // yes/no dialog before any payment request.
        btnConfirm.setText("دفع");
        btnConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight message = dialog.findViewById(R.id.tv_message);
        // Asks the user to confirm carrying out the operation. Only the confirm button here leads
        // to pay.
        message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            // Pays the amount returned in the fee response, not the text typed in the inquiry
            // dialog.
            pay(String.valueOf(feesRs.Amount));
        });
    }


    public void pay(String amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        pDataSequence.clear();
        pDataSequence.add(new PairData("Sequence", sequenceValue));
        // Combines the Brn from the inquiry, the account from the last submit, the given amount,
        // the current date and the single sequence row.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.Brn), billingAccount, amount, Common.getCurrentDate(), pDataSequence);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, payload.getServiceCode()).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // The pay response code is compared as the string "200", unlike the
                        // numeric code check in the inquiry and fee callbacks.
                        if (response.body().getCode().equals("200")) {
                            // The success message adds the operation number from the invoice_num
                            // field on a new line.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            etBillingAccount.setText("");
                            // Printing runs after the success dialog is shown and the account
                            // field is cleared.
                            NewPrinterHelperUtils.print(response.body(), getContext(), mDialog);
                            // Empties pData after printing.
                            pData.clear();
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
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }


    /**
     * Builds PrintingData from the pay response, the payload, the account, the inquiry's
     * totalAmount and the receipt rows. It then picks a printer from the device type.
     */
    private void print(PayRs response) {
        Log.e(TAG, "getReceiptDataJSON: " + new Gson().toJson(getReceiptData(response)));
        // The receipt service name falls back to the payload's service name when
        // serviceNameInReceipt is null.
        PrintingData printingData = new PrintingData(payload.serviceNameInReceipt == null ? payload.getServiceName(): payload.serviceNameInReceipt,
                response.getAddedTime(), response.getInvoice_num(), billingAccount, "", this.printingData.get("totalAmount"), response.getAddedMoney(), "", String.valueOf(payload.getServiceCode()),
                "", response.getTotalWithAddedMoney(), "", "GeneralBody", "dental_syndicate", "", getReceiptData(response), false,response.ProviderTransactionID);
        Log.e(TAG, "print: +"+response.ProviderTransactionID);


        // A device type containing "MobiWire" is checked first. Next comes a Pax device, which
        // needs init before printing its image. Any other device uses mobile printing.
        if (Utility.getDeviceType().contains("MobiWire"))
            new PrintingMobiwire(getContext(), printingData).printGeneral();
        else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else
            new PrintingMobile(getContext(), printingData).printProcess();
    }

    /**
     * Rebuilds the receipt rows from pData, then appends the membership and money rows.
     */
    private List<PairData> getReceiptData(PayRs response) {
        List<PairData> list = new ArrayList<>();
        for (PairData pairData : pData) {
            // Drops service-name rows, service-fee rows and unnamed rows, because the fee rows are
            // added again from feesRs below.
            if (pairData.key.equals("ServiceName") || pairData.key.contains("اسم الخدمة") || pairData.key.contains("Service Fees") || pairData.name == null)
                continue;
            list.add(new PairData(pairData.key, pairData.value, pairData.name));
        }
        // The membership-number row is added only when an account was entered.
        if (!TextUtils.isEmpty(billingAccount))
            list.add(new PairData("رقم العضويه", billingAccount, "رقم العضويه"));

        // Each money value gets the currency word appended directly after it, with no space.
        list.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        list.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        list.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
        return list;
    }
}
