/*
 * Collects a billing account and an 11-digit mobile number, queries the service for the bill, and
 * supports a fees lookup, two confirmation dialogs, a payment call and a receipt print. Each of
 * the three network calls disables the layout, creates a progress dialog and sends an
 * authenticated Retrofit request carrying the stored token and the payload's service code. A 401
 * opens AuthenticationActivity, and other failures show an error dialog. The steps share state
 * through fields: inquiry fills inquiryRs, getFees fills pDataSequence and then feesRs, getMessage
 * fills pData and printingData, and pay and print read all of them, so they must run in that
 * order.
 */
package com.mivotra.newapp.syndicates.engineering;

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
import com.mivotra.newapp.utilities.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EngineeringSyndicateSubscriptionPayment extends Fragment {
    /**
     * Log tag used by getMessage and print.
     */
    private static final String TAG = "DentalSyndicateSubscrip";
    public static final String ARG_PAYLOAD = "payload";
    /**
     * Retrofit client for the inquiry, fees and pay endpoints, created in init; the buttons must
     * not be used before onCreateView has run.
     */
    ApiConnection apiConnection;
    ProgressDialog mDialog;
    Dialog dialog;
    /**
     * Bound only when displayInqResultDialog sees a partial payload, and read only under that same
     * condition.
     */
    EditText etAmount;
    @BindView(R.id.et_mobile_number)
    EditText etMobileNumber;

    private Payload payload;
    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    @BindView(R.id.tv_mobile_number)
    CustomTextViewLight tvMobileNumber;

    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Set by a successful inquiry; getFees, displayFeesDialog and pay dereference it without a
     * null check.
     */
    private InquiryRs inquiryRs;
    /**
     * Set by a successful fees response; getMessage's fee branch, showConfirmDialog and
     * getReceiptData all read it.
     */
    private FeesRs feesRs;
    /**
     * Captured on submit so the async callbacks, pay and the receipt use the values that were
     * validated.
     */
    private String billingAccount, mobileNumber;
    /**
     * Key/value map from the last InquiryRs passed to getMessage; print reads its "totalAmount"
     * entry.
     */
    private HashMap<String, String> printingData;
    /**
     * pData starts null and is assigned only inside getMessage, while pDataSequence starts as an
     * empty list and collects the invoice sequence pairs that are sent with the payment.
     */
    private List<PairData> pData, pDataSequence = new ArrayList<>();
    private SharedPreferencesManager sharedPreferencesManager;
    private DialogShowMessage dialogShowMessage;
    @BindView(R.id.tv_billing_account)
    CustomTextViewLight tvBillingAccount;

    /**
     * Factory that stores the Payload as a parcelable argument, so init can read it back with
     * requireArguments after recreation.
     */
    public static EngineeringSyndicateSubscriptionPayment newInstance(Payload payload) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAYLOAD, payload);
        EngineeringSyndicateSubscriptionPayment fragment = new EngineeringSyndicateSubscriptionPayment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_engineering_syndicate_subscription_payment, container, false);
        // Binding must happen before init, because init writes to tvBillingAccount.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // requireArguments throws if the fragment was created without newInstance.
        payload = requireArguments().getParcelable(ARG_PAYLOAD);
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(payload.getServiceName());
        // For the engineering-syndicate service name, the account label uses the payload's second
        // hint; every other service uses the first hint.
        if (payload.getServiceName().equals(getString(R.string.eng_syndicate))){
            tvBillingAccount.setText(payload.getSecondHint());
        }else {
            tvBillingAccount.setText(payload.getFirstHint());
        }
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(requireContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
    }

    /**
     * Submit handler wired through ButterKnife; it validates the input before making any network
     * call.
     */
    @OnClick(R.id.btn_submit)
    public void inquiry() {
        billingAccount = etBillingAccount.getText().toString().trim();
        mobileNumber = etMobileNumber.getText().toString().trim();

        // Blank (or whitespace-only) input in either field is rejected before the length check.
        if (billingAccount.isEmpty() || mobileNumber.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            // The length is an exact match, so "0100000000" (10 digits) and any 12-digit entry are
            // both rejected.
            if (mobileNumber.length() != 11) {
                dialogShowMessage.dialogError(getString(R.string.invalidMobileError));
            } else {
                inquiry(billingAccount);
            }
        }
    }

    /**
     * Sends the inquiry for billingAccount with a fixed paymentType pair of "1" and the current
     * date. On success it opens the bills-payment fragment with the inquiry result rather than
     * continuing in this fragment.
     */
    public void inquiry(String billingAccount) {
        // The layout stays disabled until one of the callback paths calls EnableLayout, which
        // prevents a second submit while the request is in flight.
        Common.DisableLayout(layout);

        mDialog = Common.createProgressDialog(getContext());

        List<PairData> pairDataList = new ArrayList<>();

        pairDataList.add(new PairData("paymentType", "1"));
        InquiryRq request = new InquiryRq(billingAccount, Common.getCurrentDate(), pairDataList);

        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), request,
                payload.getServiceCode()).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // The progress dialog is dismissed first, so every path through this callback
                // clears it.
                mDialog.dismiss();
                try {
                    // Two levels of status: the HTTP code, then an integer code inside the body,
                    // which must also be 200 for success.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            Bundle bundle = new Bundle();
                            // The bundle carries everything the next fragment needs: the service
                            // name and id, the account, the mobile number and the parcelable
                            // inquiry result.
                            bundle.putString("serviceName", "" + payload.getServiceName());
                            bundle.putString("customerNumber", billingAccount);
                            bundle.putString("mobileNumber", mobileNumber);
                            bundle.putInt("serviceId", payload.getServiceCode());
                            bundle.putParcelable("inquiryRs", inquiryRs);
                            BillsPaymentEngineeringSyndicateFragment print = new BillsPaymentEngineeringSyndicateFragment();
                            Fragment productsFragment = BillsPaymentEngineeringSyndicateFragment.newInstance();
                            productsFragment.setArguments(bundle);
                            ((MainActivity) getActivity()).startFragment(productsFragment, "" + payload.getServiceName());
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
                // Runs after both the normal and the exception paths, so the layout is always
                // re-enabled once a response arrives.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A DNS lookup failure is shown as the app's internet error string; any other
                // failure shows the raw throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });

    }

    /**
     * Shows the inquiry summary with optional amount entry, then requests fees. The amount field
     * appears only for partial-payment payloads and accepts signed decimals.
     */
    public void displayInqResultDialog(InquiryRs inquiryRs) {
        final Dialog dialog1 = new Dialog(requireContext());
        dialog1.setContentView(R.layout.manual_amount_dialog);

        CustomTextViewLight tv_message = dialog1.findViewById(R.id.content);
        CustomButtonBold btn_confirm = dialog1.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog1.findViewById(R.id.btn_cancel);

        if (payload.isPartial) {
            CustomTextViewLight tv_title_changeAmount = dialog1.findViewById(R.id.tv_title_changeAmount);
            etAmount = dialog1.findViewById(R.id.et_amount);
            etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            tv_title_changeAmount.setVisibility(View.VISIBLE);
            etAmount.setVisibility(View.VISIBLE);
        }
        tv_message.setText(getMessage(inquiryRs, true));
        dialog1.show();
        btn_cancel.setOnClickListener(v -> dialog1.dismiss());
        btn_confirm.setOnClickListener(v -> {
            // Guards the confirm button against a double tap before the fees request starts.
            Common.preventTwoClick(btn_confirm);

            if (payload.isPartial) {
                String amount = etAmount.getText().toString();

                // A blank amount falls back to the full bill, so TotalAmount 150 with an empty
                // field calls getFees("150", brn), while typing 50 calls getFees("50", brn).
                if (amount.trim().isEmpty()) {
                    getFees(String.valueOf(inquiryRs.TotalAmount), String.valueOf(inquiryRs.Brn));
                    dialog1.dismiss();
                } else {
                    getFees(amount, String.valueOf(inquiryRs.Brn));
                    dialog1.dismiss();
                }
            } else {
                getFees(String.valueOf(inquiryRs.TotalAmount), String.valueOf(inquiryRs.Brn));
                dialog1.dismiss();
            }

        });

    }

    /**
     * Builds the dialog text as one " name : value " line per pair whose name is non-null,
     * followed by the amount lines. As a side effect it sets printingData and pData, which print
     * and getReceiptData later read.
     */
    private String getMessage(InquiryRs rs, boolean isInquiry) {
        printingData = rs.getMapData();
        pData = rs.getData();
        StringBuilder builder = new StringBuilder();
        String sequence;
        // In the fee view, the first invoice's sequence is appended to pData so that it appears
        // both in the text and on the receipt.
        if (!isInquiry) {
            sequence = String.valueOf(rs.getInvoices().get(0).getSequence());
            pData.add(new PairData("Sequence", sequence));
        }

        for (PairData data : pData) {
            if (data.name != null) {
                builder.append(String.format(" %s : %s ", data.name, data.value));
                Log.e(TAG, "getMessage: " + data.name + "||" + data.value);
                builder.append("\n");
            }
        }
        // The inquiry view shows only the bill total; the fee view shows the amount, the service
        // fee and the total from feesRs, so feesRs must already be set.
        if (isInquiry) {
            builder.append(" المبلغ : ");
            builder.append(rs.getTotalAmount());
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
     * Requests the fees for the given amount and bill reference number, then shows the fees
     * dialog. It needs inquiryRs with at least one invoice, because of get(0).
     */
    public void getFees(String amount, String brn) {
        Common.DisableLayout(layout);

        mDialog = Common.createProgressDialog(getContext());
        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        // The pair list that pay sends is filled here, not in pay, so the payment request includes
        // the sequence of the first invoice.
        pDataSequence.add(new PairData("Sequence", sequence));
        FeesRq request = new FeesRq(amount, brn);

        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), request,
                payload.getServiceCode()).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Only a body code of 200 stores feesRs and moves on; any other code shows
                        // the server message and keeps the earlier feesRs value.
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
     * Shows the amount, fee and total breakdown, then relabels confirm as the pay action.
     * Confirming opens a second yes/no dialog instead of paying directly.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        final Dialog dialog2 = new Dialog(requireContext());
        dialog2.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_message = dialog2.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog2.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog2.findViewById(R.id.btn_cancel);

        tv_message.setText(getMessage(inquiryRs, false));
        dialog2.show();
        btn_cancel.setOnClickListener(v -> dialog2.dismiss());
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(v -> {
            dialog2.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Final confirmation step: only its confirm button calls pay, using the Amount from feesRs
     * rather than the fee-inclusive total.
     */
    private void showConfirmDialog() {
        final Dialog dialog2 = new Dialog(requireContext());
        dialog2.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btn_confirm = dialog2.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog2.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog2.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");

        dialog2.show();
        btn_cancel.setOnClickListener(v -> dialog2.dismiss());
        btn_confirm.setOnClickListener(v -> {
            dialog2.dismiss();
            pay(String.valueOf(feesRs.Amount));
        });
    }

    /**
     * Sends the payment with the bill reference number, the account, the amount, the current date
     * and the collected sequence pairs. On success it shows the invoice number, clears the account
     * field and prints.
     */
    public void pay(String amount) {
        Common.DisableLayout(layout);

        mDialog = Common.createProgressDialog(getContext());

        PayRq payRq = new PayRq(String.valueOf(inquiryRs.Brn), billingAccount, amount, Common.getCurrentDate(),
                pDataSequence);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq,
                payload.getServiceCode()).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike the inquiry and fees calls, the payment body code is compared as
                        // the string "200".
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoice_num());
                            etBillingAccount.setText("");
                            // Printing must come before pData.clear, because getReceiptData
                            // iterates pData.
                            print(response.body());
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
     * Builds the receipt with the payload's receipt name when it has one, otherwise the service
     * name, plus the response's invoice, time and amounts and the pair list from getReceiptData.
     * It then picks a printer by device type.
     */
    private void print(PayRs body) {
        Log.e(TAG, "getReceiptDataJSON: " + new Gson().toJson(getReceiptData(body)));
        PrintingData printingData = new PrintingData(payload.serviceNameInReceipt == null
                ? payload.getServiceName() : payload.serviceNameInReceipt,
                body.getAddedTime(),
                body.getInvoice_num(),
                billingAccount,
                "",
                this.printingData.get("totalAmount"),
                body.getAddedMoney(),
                "",
                String.valueOf(payload.getServiceCode()),
                "",
                body.getTotalWithAddedMoney(),
                "",
                "GeneralBody",
                "dental_syndicate",
                "",
                getReceiptData(body),
                false, body.ProviderTransactionID);
        Log.e(TAG, "print: +"+body.ProviderTransactionID);
        // Device checks run in order: a device type containing "MobiWire", then a Pax device, and
        // any other device falls back to the mobile printer.
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printing = new PrintingMobiwire(getContext(), printingData);
            printing.printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printing = new PrintingPax(getContext(), printingData);
            printing.intiprintpax();
            printing.print_img();
        } else {
            PrintingMobile printing = new PrintingMobile(getContext(), printingData);
            printing.printProcess();
        }
    }

    /**
     * Converts pData into receipt lines. It drops service-name and service-fee entries and unnamed
     * pairs, then adds the account and the three fee amounts from feesRs with the currency suffix.
     */
    private List<PairData> getReceiptData(PayRs body) {
        List<PairData> pairDataList = new ArrayList<>();

        for (PairData data : pData) {
            // Matching is on the key: an exact "ServiceName" or a key containing either the Arabic
            // service-name label or "Service Fees".
            if (data.key.equals("ServiceName") || data.key.contains("اسم الخدمة")
                    || data.key.contains("Service Fees"))
                continue;
            if (data.name == null)
                continue;
            pairDataList.add(new PairData(data.key, data.value, data.name));
        }

        // The membership line is added only when billingAccount is non-empty.
        if (!TextUtils.isEmpty(billingAccount))
            pairDataList.add(new PairData("رقم العضويه", billingAccount, "رقم العضويه"));

        pairDataList.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        pairDataList.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        pairDataList.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));


        return pairDataList;
    }

}
