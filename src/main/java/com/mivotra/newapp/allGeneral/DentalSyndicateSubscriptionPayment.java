/*
 * Runs a three-request payment flow for one billing service inside a fragment: an inquiry for the
 * entered account, a fees request for the chosen amount, then a pay request, each followed by a
 * dialog that leads to the next step. Results carry between steps in fields (inquiryRs, feesRs,
 * pData, billingAccount), so pay depends on inquiry and getFees having succeeded first. Each
 * request sends the stored token as a Bearer header, disables the layout while it runs and enables
 * it again afterwards, and a 401 starts AuthenticationActivity. A successful payment is printed by
 * the printer class that matches the device.
 */
package com.mivotra.newapp.allGeneral;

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

public class DentalSyndicateSubscriptionPayment extends Fragment {

    private static final String TAG = "DentalSyndicateSubscrip";

    /**
     * Bundle key under which newInstance stores the Payload and init reads it back.
     */
    public static final String ARG_PAYLOAD = "payload";

    ApiConnection apiConnection;
    /**
     * Service settings taken from the arguments: service code, name, hints, isPartial, reqData and
     * receipt name all come from here.
     */
    private Payload payload;

    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    @BindView(R.id.tv_billing_account)
    CustomTextViewLight tvBillingAccount;
    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * Assigned only when payload.isPartial, inside the inquiry result dialog, and read only in
     * that same partial branch.
     */
    EditText etAmount;
    /**
     * Trimmed account number from the last submit; pay sends it and the receipt shows it.
     */
    private String billingAccount;

    /**
     * Progress dialog for the request in flight; each request replaces it with a new one.
     */
    ProgressDialog mDialog;
    private FeesRs feesRs;
    Dialog dialog;

    private SharedPreferencesManager sharedPreferencesManager;

    /**
     * Inquiry result kept for the fees dialog text and for the Brn that getFees and pay send.
     */
    private InquiryRs inquiryRs;
    /**
     * Pairs from the inquiry response. getMessage sets it, pay sends it and getReceiptData filters
     * it; it is cleared after a successful pay.
     */
    private List<PairData> pData;
    private DialogShowMessage dialogShowMessage;
    /**
     * Map taken from the inquiry response; print reads its "totalAmount" entry.
     */
    private HashMap<String, String> printingData;


    /**
     * Puts the payload into the fragment's arguments, which Android keeps when it recreates the
     * fragment.
     */
    public static DentalSyndicateSubscriptionPayment newInstance(final Payload payload) {
        final Bundle args = new Bundle();
        args.putParcelable(ARG_PAYLOAD, payload);
        final DentalSyndicateSubscriptionPayment billFragment = new DentalSyndicateSubscriptionPayment();
        billFragment.setArguments(args);
        return billFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_single_input, container, false);
        // Binding must come before init, because init writes to tvBillingAccount.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        // requireArguments throws when no arguments were set, so the fragment has to be built
        // through newInstance.
        payload = requireArguments().getParcelable(ARG_PAYLOAD);
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(payload.getServiceName());

        // Shows the second hint only when the service name equals the we_extra_quote string,
        // otherwise the first hint.
        if (payload.getServiceName().equals(getString(R.string.we_extra_quote)))
            tvBillingAccount.setText(payload.getSecondHint());
        else
            tvBillingAccount.setText(payload.getFirstHint());

        // The API client, sharedPreferencesManager and dialogShowMessage made here are used by
        // every later request and dialog.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(requireContext());

        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());

    }


    @OnClick(R.id.btn_submit)
    public void inquiry() {
        // Input is trimmed before the check, so "  " becomes "" and gets the data_empty error
        // without any request.
        billingAccount = etBillingAccount.getText().toString().trim();
        if (billingAccount.isEmpty())
            dialogShowMessage.dialogError(getString(R.string.data_empty));

        else inquiry(billingAccount);
    }


    /**
     * Sends the account, current date and payload.reqData under the payload's service code.
     * Success needs both HTTP 200 and a body code of 200. The response is then kept in inquiryRs
     * and shown by displayInqResultDialog.
     */
    public void inquiry(String billingAccount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), payload.reqData);
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, payload.getServiceCode()).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // Dismissed first on every response, including error codes, before the result is
                // examined.
                mDialog.dismiss();

                try {

                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(inquiryRs);

                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);

                    } else dialogShowMessage.dialogError(response.code() + " " + response.message());

                } catch (Exception e) {
                    // Catches failures while handling the response, for example a null body, and
                    // shows the exception message.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after every outcome of onResponse, so the layout is enabled again whatever
                // the server returned.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A host-resolution failure is reported with the internet_error string instead of
                // the raw message. The string is fetched through mDialog's context.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());

                }
            }
        });
    }

    /**
     * Shows the inquiry details with confirm and cancel buttons. When payload.isPartial, an amount
     * field appears and confirm uses its text, or the inquiry TotalAmount if the field is blank.
     * Otherwise TotalAmount is used. Either way getFees gets the Brn from inquiryRs and the dialog
     * closes.
     */
    public void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight tvContent = dialog.findViewById(R.id.content);
        CustomButtonBold buttonConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold buttonCancel = dialog.findViewById(R.id.btn_cancel);
        if (payload.isPartial) {
            CustomTextViewLight tvChangeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
            etAmount = dialog.findViewById(R.id.et_amount);
            // Lets the amount field accept decimal and signed numbers, for example "150.5".
            etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            tvChangeAmount.setVisibility(View.VISIBLE);
            etAmount.setVisibility(View.VISIBLE);
        }
        tvContent.setText(getMessage(inquiryRs, true));

        dialog.show();

        buttonCancel.setOnClickListener(view -> dialog.dismiss());

        buttonConfirm.setOnClickListener(view -> {
            Common.preventTwoClick(buttonConfirm);
            if (payload.isPartial) {
                String amount = etAmount.getText().toString();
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
     * Builds dialog text from inquiryRs's pairs, one line per pair with a non-null name. With
     * isInquiry true it ends with the inquiry total. With false it ends with amount, fees and
     * total from feesRs, so that call needs feesRs to be set. Both calls first reload printingData
     * and pData from inquiryRs.
     */
    private String getMessage(InquiryRs inquiryRs, boolean isInquiry) {
        StringBuilder stringBuilder = new StringBuilder();
        printingData = inquiryRs.getMapData();
        pData = inquiryRs.getData();
        // In the fees stage of the dental subscription service, the first invoice's sequence is
        // added to the list held in pData, so the pay request and receipt carry it. get(0) throws
        // when the invoice list is empty.
        if (!isInquiry && payload.getServiceCode() == ServicesCodes.SYNDICATES.DENTAL_Subscription_PAYMENT) {
            String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
            pData.add(new PairData("Sequence", sequence));
        }
        for (PairData item :
                pData) {
            if (item.name != null) {
                // For example, a pair named "Member" with value "123" adds " Member : 123 "
                // followed by a newline.
                stringBuilder.append(String.format(" %s : %s ", item.name, item.value));
                Log.e(TAG, "getMessage: " + item.name + "||" + item.value);

                stringBuilder.append("\n");
            }
        }
        // The inquiry text ends with the amount label, the total and the currency word, with no
        // trailing newline.
        if (isInquiry) {
            stringBuilder.append(" المبلغ : ");
            stringBuilder.append(inquiryRs.getTotalAmount());
            stringBuilder.append("جنيه");


        } else {
            stringBuilder.append("  المبلغ : ");
            // The fees text gives three lines: amount, service cost and overall total from feesRs,
            // each followed by the currency word.
            stringBuilder.append(feesRs.getAmount()).append(" جنيه");
            stringBuilder.append("\n");
            stringBuilder.append("  تكلفة الخدمة : ");
            stringBuilder.append(feesRs.getFees()).append(" جنيه");
            stringBuilder.append("\n");
            stringBuilder.append("  المبلغ الكلي : ");
            stringBuilder.append(feesRs.getTotalAmount()).append(" جنيه");
        }
        return stringBuilder.toString();
    }


    /**
     * Requests fees for the given amount and Brn, with the same success rule as inquiry: HTTP 200
     * and a body code of 200. feesRs is then stored and displayFeesDialog shows the breakdown.
     */
    public void getFees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount, brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, payload.getServiceCode()).enqueue(new Callback<FeesRs>() {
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
                        dialogShowMessage.dialogError(response.code() + " " + response.message());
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
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());

                }
            }
        });

    }

    /**
     * Shows the fees breakdown. Because getMessage runs with false, it reads the feesRs just
     * stored. The confirm button, relabelled in Arabic, closes this dialog and opens a final
     * yes/no dialog.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tvContent = dialog.findViewById(R.id.tv_message);
        CustomButtonBold buttonConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold buttonCancel = dialog.findViewById(R.id.btn_cancel);
        tvContent.setText(getMessage(inquiryRs, false));
        dialog.show();
        buttonCancel.setOnClickListener(view -> dialog.dismiss());
        buttonConfirm.setText("دفع");
        buttonConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            showConfirmDialog();
        });

    }

    /**
     * Last confirmation before paying. Confirm sends feesRs.Amount, the amount returned by the
     * fees response, not the text typed in the amount field.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold buttonConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold buttonCancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tvContent = dialog.findViewById(R.id.tv_message);
        tvContent.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        buttonCancel.setOnClickListener(view -> dialog.dismiss());
        buttonConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            pay(String.valueOf(feesRs.Amount));
        });
    }


    /**
     * Sends Brn, account, amount, current date and pData. Here the body code is compared as the
     * string "200". On success it shows the message and invoice number, clears the input, prints,
     * then clears pData. print must run before the clear because getReceiptData reads pData.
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
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            etBillingAccount.setText("");
                            print(response.body());
                            pData.clear();

                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());

                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);

                    } else {
                        dialogShowMessage.dialogError(response.code() + " " + response.message());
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
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });

    }

    /**
     * Logs the receipt pairs as JSON, then builds PrintingData and picks a printer: MobiWire when
     * the device type contains "MobiWire", else Pax when Utility.isPax(), else the mobile printer.
     */
    private void print(PayRs payRs) {
        Log.e(TAG, "getReceiptDataJSON: " + new Gson().toJson(getReceiptData(payRs)));
        // serviceNameInReceipt wins over the service name when it is non-null. Empty strings fill
        // the remaining positional slots.
        PrintingData printingData = new PrintingData(payload.serviceNameInReceipt == null ? payload.getServiceName() : payload.serviceNameInReceipt,
                payRs.getAddedTime(), payRs.getInvoice_num(), billingAccount,
                "", this.printingData.get("totalAmount"),
                payRs.getAddedMoney(), "",
                String.valueOf(payload.getServiceCode()), "", payRs.getTotalWithAddedMoney(),
                "", "GeneralBody", "dental_syndicate"
                , "", getReceiptData(payRs), false, payRs.ProviderTransactionID);
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
            printingMobile.printProcess();
        }
    }

    /**
     * The receipt lists the inquiry pairs that remain after filtering, in order. It then adds the
     * account row and the amount, service cost and total rows from feesRs, each value followed by
     * the currency word.
     */
    private List<PairData> getReceiptData(PayRs payRs) {
        //create new pair list for print
        List<PairData> pairDataList = new ArrayList<>();

        for (PairData item : pData) {


            //skip service name and service fees entries
            if (item.key.equals("ServiceName") || item.key.contains("اسم الخدمة") || item.key.contains("Service Fees")) {
                continue;
            }
            //skip items without a name
            if (item.name == null)
                continue;


            pairDataList.add(new PairData(item.key, item.value, item.name));

        }
        // TextUtils.isEmpty is true for null as well as "", so in both cases no account row is
        // added.
        if (!TextUtils.isEmpty(billingAccount))
            pairDataList.add(new PairData("رقم العضويه", billingAccount, "رقم العضويه"));
        pairDataList.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        pairDataList.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        pairDataList.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));

        return pairDataList;
    }

}
