/*
 * Runs a three-step bill payment for one service described by a Payload argument: inquiry, fee
 * calculation, then payment, each a Retrofit call carrying the stored bearer token and the
 * payload's service code. The button click checks the two inputs and starts the inquiry. The
 * inquiry result opens a dialog whose confirm calls getFees. The fees result opens a summary
 * dialog, then a final confirmation that calls pay, and a successful payment prints a receipt. The
 * steps hand data on through fields such as inquiryRs, feesRs, printingData, pData, billingAccount
 * and Sequence, so each step depends on the earlier ones having filled them; service code
 * WE_EXTRA_QUOTA takes a separate path that lists the inquiry's invoices in a spinner.
 */
package com.mivotra.newapp.allGeneral;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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

public class MultiInputFragment extends Fragment {


    /**
     * Bundle key shared by newInstance, which stores the payload, and init, which reads it back.
     */
    public static final String ARG_PAYLOAD = "payload";
    /**
     * Create the fragment through this factory: init reads the payload with requireArguments,
     * which throws when no arguments were set.
     */
    public static MultiInputFragment newInstance(Payload payload) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAYLOAD, payload);
        MultiInputFragment fragment = new MultiInputFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Labels shown in the invoice spinner, one per invoice, in the same order as the inquiry's
     * invoice list.
     */
    private ArrayList<String> spinnerArray;
    private Payload payload;
    ApiConnection apiConnection;
    Dialog dialog;
    String dialogMsg;
    ProgressDialog mDialog;
    /**
     * Invoice-spinner state: the chosen label, its Sequence and its amount. These start from
     * invoice 0 and are later read by the fees request, by pay (Sequence) and by the receipt
     * (selectedPackage).
     */
    String selectedPackage;
    int Sequence = 0;
    double amountSelectedPackage = 0;
    /**
     * Reassigned by the spinner setup and by both message builders, so it holds whichever list was
     * written last; getReceiptData reads it on the non-invoice path.
     */
    private List<PairData> pData;
    private ArrayAdapter<String> spinnerArrayAdapter;
    /**
     * Only looked up when payload.isPartial, so it is read only on that path.
     */
    EditText etAmount;
    private SharedPreferencesManager sharedPreferencesManager;
    private DialogShowMessage dialogShowMessage;
    /**
     * Values from the last valid button click; pay and print reuse them after the input views are
     * cleared.
     */
    private String billingAccount, mobileNumber;
    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    @BindView(R.id.et_billing_mobilenumber)
    EditText etMobileNumber;
    @BindView(R.id.first_hint)
    TextView first_hint;
    @BindView(R.id.second_hint)
    TextView second_hint;
    @BindView(R.id.tv_subtitle_first_hint)
    TextView tv_subtitle_first_hint;
    @BindView(R.id.tv_subtitle_second_hint)
    TextView tv_subtitle_second_hint;

    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * Results of the inquiry and fees calls, kept so the later dialogs, pay and the receipt can
     * read them.
     */
    private InquiryRs inquiryRs;
    private FeesRs feesRs;
    /**
     * Map from the inquiry response, filled by the message builders; print reads its "totalAmount"
     * entry.
     */
    private HashMap<String, String> printingData;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.syndicate_operation_fragment, container, false);

        // Binding must come before init, because init writes text into the bound hint views.
        ButterKnife.bind(this,view);

        init();
        return view;
    }

    private void init() {
        // The payload drives the title, the hints, the service code of every request and the
        // partial-amount option.
        payload = requireArguments().getParcelable(ARG_PAYLOAD);

        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(payload.getServiceName());

        // The field labels and their "please enter" subtitles both come from the payload hints, so
        // one layout serves many services.
        first_hint.setText(payload.getFirstHint());
        second_hint.setText(payload.getSecondHint());

        tv_subtitle_first_hint.setText(getString(R.string.pleased_enter) +" "+payload.getFirstHint());
        tv_subtitle_second_hint.setText(getString(R.string.pleased_enter) +" "+payload.getSecondHint() );

        // Retrofit interface used for all three requests.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(requireContext());


        // Holds the "token" value that is sent as the bearer header on each call.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
    }

    @OnClick(R.id.btn_Service)
    public void inquiry() {
        // Both inputs are trimmed before checking. For WE_EXTRA_QUOTA the account sent becomes
        // account followed by mobile, e.g. "123" and "01012345678" give "12301012345678".
        billingAccount = etBillingAccount.getText().toString().trim();
        mobileNumber = etMobileNumber.getText().toString().trim();

        if (payload.getServiceCode() == ServicesCodes.WE_EXTRA_QUOTA) {
            billingAccount = billingAccount + mobileNumber;
        }


        // The empty check runs first, so blank input gets the data_empty error rather than the
        // phone-format one.
        if (!billingAccount.isEmpty() && !mobileNumber.isEmpty()) {
            // The mobile number must be exactly 11 characters with prefix 010, 011, 012 or 015;
            // "01512345678" passes, while "0161234567" fails on both length and prefix.
            if (mobileNumber.length() == 11
                    && (mobileNumber.startsWith("010") || mobileNumber.startsWith("011") ||
                    mobileNumber.startsWith("012") || mobileNumber.startsWith("015"))) {

                inquiry(billingAccount);
            } else {
                dialogShowMessage.dialogError(getString(R.string.invalidPhoneNumber) );
            }

        } else {
            dialogShowMessage.dialogError(getString(R.string.data_empty) );

        }
    }


    /**
     * Step one: sends the account, current date and payload.reqData, and opens the result dialog
     * that matches the service code.
     */
    public void inquiry(String billingAccount) {
        // The layout is disabled and a progress dialog shown until a callback runs; every callback
        // path enables the layout again.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), payload.reqData);
        Call<InquiryRs> inquiryRsCall = apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, payload.getServiceCode());

        inquiryRsCall.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {

                // The progress dialog is dismissed before the response is inspected, so every
                // branch below starts with it closed.
                mDialog.dismiss();
                try {

                    // Success needs both HTTP 200 and a body code of 200; a body with another code
                    // shows the server's message instead.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            if(payload.getServiceCode()==ServicesCodes.WE_EXTRA_QUOTA){
                                displayInqInvoicesResultDialog(inquiryRs);
                            }else {
                                displayInqResultDialog(inquiryRs);
                            }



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
                    // Any exception while reading the response, for example from a null body, ends
                    // here and is shown as an error.
                    Common.EnableLayout(layout);

                    if (mDialog.isShowing())
                        mDialog.dismiss();

                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after both the normal and the exception path, so the layout is enabled
                // again whatever the response was.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A message containing "Unable to resolve host" is treated as no connectivity and
                // shown as the internet_error string; any other failure shows its raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    //if there is no Internet connection
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error) );
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });

    }

    /**
     * Invoice path for WE_EXTRA_QUOTA: lists the invoices in a spinner, tracks the chosen one's
     * amount and Sequence, and on confirm requests fees for that amount.
     */
    public void displayInqInvoicesResultDialog(InquiryRs rs) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        final CustomTextViewLight content = dialog.findViewById(R.id.content);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);


        // voucher spinner
        LinearLayout layout = dialog.findViewById(R.id.spinner_package_wrapper);
        // The spinner wrapper is made visible here; displayInqResultDialog uses the same layout
        // with the wrapper left untouched.
        Spinner spinnerPackages = dialog.findViewById(R.id.spinner_packages);
        layout.setVisibility(View.VISIBLE);
        this.spinnerArray = new ArrayList<>();
        // Each invoice adds the first pair of its own Data list to the spinner entries, so a
        // spinner position is an index into getInvoices(). Each invoice needs at least one pair.
        pData = new ArrayList<>();
        for (int i = 0; i < rs.getInvoices().size(); i++)
            pData.add(rs.getInvoices().get(i).Data.get(0));

        for (PairData pair : pData)
            this.spinnerArray.add(pair.value);
        spinnerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, this.spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spinnerPackages.setAdapter(spinnerArrayAdapter);

        // Defaults come from invoice 0, so confirming without touching the spinner pays the first
        // invoice; this needs at least one invoice.
        amountSelectedPackage = rs.getInvoices().get(0).getAmount();
        Sequence = rs.getInvoices().get(0).getSequence();

        dialogMsg = getInvoiceMessage(rs, true, amountSelectedPackage);
        selectedPackage = this.spinnerArray.get(0);
        // Position maps straight to the invoice index because spinnerArray was built in invoice
        // order.
        spinnerPackages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPackage = parent.getItemAtPosition(position).toString();
                amountSelectedPackage = rs.getInvoices().get(position).getAmount();
                Sequence = rs.getInvoices().get(position).getSequence();

                dialogMsg = getInvoiceMessage(rs, true, amountSelectedPackage);
                // The dialog text is rebuilt on each selection so the shown amount matches the
                // chosen invoice.
                content.setText(dialogMsg);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        content.setText(dialogMsg);
        dialog.show();

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        // The amount travels as String.valueOf(double), e.g. 100 becomes "100.0" and 25.5 becomes
        // "25.5".
        btnConfirm.setOnClickListener(view -> {

            Common.preventTwoClick(btnConfirm);

            getFees(String.valueOf(amountSelectedPackage), String.valueOf(rs.Brn));
            dialog.dismiss();
        });

    }

    /**
     * Standard path: shows the inquiry's key/value data and total. When the payload allows partial
     * payment, an amount field is shown and its value replaces the total in the fees request.
     */
    public void displayInqResultDialog(InquiryRs rs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        final CustomTextViewLight tvMessage = dialog.findViewById(R.id.content);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        if (payload.isPartial) {
            CustomTextViewLight tvTitleChangeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
            etAmount = dialog.findViewById(R.id.et_amount);
            tvTitleChangeAmount.setVisibility(View.VISIBLE);
            etAmount.setVisibility(View.VISIBLE);
        }

        // At this stage the message ends with the inquiry total; feesRs is not read yet.
        tvMessage.setText(getMessage(rs, true));
        dialog.show();

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnConfirm.setOnClickListener(view -> {
            Common.preventTwoClick(btnConfirm);

            // update amount according to user entry
            if (payload.isPartial) {
                // An empty entry shows a toast and returns with the dialog still open. The text is
                // checked trimmed but sent as typed.
                String enteredAmount = etAmount.getText().toString();
                if (enteredAmount.trim().isEmpty()) {
                    Toast.makeText(requireContext(), "من فضلك ادخل المبلغ", Toast.LENGTH_LONG).show();
                    return;
                }

                getFees(enteredAmount, String.valueOf(rs.Brn));
                dialog.dismiss();
            } else {
                // Without partial payment the inquiry's TotalAmount is sent as the fee base.
                getFees(String.valueOf(rs.TotalAmount), String.valueOf(rs.Brn));
                dialog.dismiss();
            }
        });

    }


    /**
     * With isTotal true it shows only the given amount. With false it shows amount, fee and total
     * from feesRs, so it must run after getFees succeeded. Each call also refreshes printingData
     * and pData from the response.
     */
    private String getInvoiceMessage(InquiryRs rs, boolean isTotal, double selectedAmount) {
        printingData = rs.getMapData();
        pData = rs.getData();

        StringBuilder msg = new StringBuilder();

        if (isTotal) {
            msg.append(" المبلغ : ").append(selectedAmount).append("جنيه");


        } else {
            msg.append("  المبلغ : ").append(feesRs.getAmount()).append(" جنيه").append("\n");
            msg.append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه").append("\n");
            msg.append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");

        }

        return msg.toString();
    }


    /**
     * The key/value lines come from rs.getData(). A true second argument adds the inquiry total;
     * false adds the fee lines from feesRs, which must already be set.
     */
    private String getMessage(InquiryRs rs, boolean isPartial) {
        printingData = rs.getMapData();
        pData = rs.getData();

        StringBuilder msg = new StringBuilder();

        // One " key : value " line per pair, in response order.
        for (PairData data : pData) {
            msg.append(String.format(" %s : %s ", data.key, data.value));
            msg.append("\n");
        }

        if (isPartial)
            msg.append(" المبلغ : ").append(rs.getTotalAmount()).append("جنيه");
        else {
            msg.append("  المبلغ : ").append(feesRs.getAmount()).append(" جنيه").append("\n");
            msg.append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه").append("\n");
            msg.append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");

        }


        return msg.toString();
    }

    /**
     * Step two: asks the server for fees on the given amount and branch value (Brn), then opens
     * the fees dialog that matches the service code.
     */
    public void getFees(String totalAmount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(totalAmount, brn);
        Call<FeesRs> feesRsCall = apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, payload.getServiceCode());

        feesRsCall.enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {

                mDialog.dismiss();
                try {

                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Stored before either dialog opens, because both build their text
                            // from this field.
                            feesRs = response.body();

                            if(payload.getServiceCode()==ServicesCodes.WE_EXTRA_QUOTA){

                                displayInvoicesFeesDialog(feesRs);

                            }else {
                                displayFeesDialog(feesRs);
                            }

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
                    //if there is no Internet connection
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error) );
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });


    }

    /**
     * Fee summary for the invoice path: the text comes from the stored inquiryRs and
     * amountSelectedPackage with the fee lines. Confirming leads to the final confirmation rather
     * than straight to payment.
     */
    private void displayInvoicesFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        tvMessage.setText(getInvoiceMessage(inquiryRs, false, amountSelectedPackage));


        dialog.show();
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnConfirm.setText("دفع");

        btnConfirm.setOnClickListener(view -> {

            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            showConfirmDialog();
        });

    }

    /**
     * Fee summary for the standard path: the inquiry data plus amount, fee and total lines. This
     * call also resets pData to the inquiry data that the receipt later copies.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        tvMessage.setText(getMessage(inquiryRs, false));


        dialog.show();
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnConfirm.setText("دفع");

        btnConfirm.setOnClickListener(view -> {

            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            showConfirmDialog();
        });

    }

    /**
     * Last confirmation before payment; the amount sent to pay is feesRs.Amount, not the value the
     * user entered.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnConfirm.setOnClickListener(view -> {

            Common.preventTwoClick(btnConfirm);

            dialog.dismiss();
            pay(String.valueOf(feesRs.Amount));
        });
    }

    /**
     * Step three: builds the payment request from the stored inquiry, account and settled amount.
     * On success it clears the inputs and prints.
     */
    public void pay(String settledAmt) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // This local list shadows the pData field. It becomes the payload's request data: Sequence
        // for the invoice path, the mobile number otherwise.
        List<PairData> pData = new ArrayList<>();
        if (payload.getServiceCode() == ServicesCodes.WE_EXTRA_QUOTA)
            pData.add(new PairData("Sequence", String.valueOf(Sequence)));
        else
            pData.add(new PairData("MobileNumber", mobileNumber));
        payload.setReqData(pData);
        // The branch value comes from the inquiry response, and billingAccount is the value built
        // at click time, including the concatenation for WE_EXTRA_QUOTA.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.Brn), billingAccount, settledAmt, Common.getCurrentDate(), payload.reqData);
        Call<PayRs> payRsCall = apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, payload.getServiceCode());

        payRsCall.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {

                mDialog.dismiss();
                try {

                    if (response.code() == 200) {
                        // The pay response code is compared as the string "200", while the inquiry
                        // and fees steps compare numbers.
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // Only the input views are cleared; the billingAccount and
                            // mobileNumber fields keep their values for print.
                            etBillingAccount.setText("");
                            etMobileNumber.setText("");
                            Log.e("TAGAY", response.body().toString());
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
                    //if there is no Internet connection
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error) );
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });

    }

    /**
     * Builds the receipt from the payment response, the stored inquiry map and the fee lines, then
     * prints on the detected device.
     */
    private void print(PayRs payRs) {
        // The receipt name falls back to the service name when the payload has no
        // serviceNameInReceipt.
        PrintingData data = new PrintingData(
                payload.serviceNameInReceipt == null ? payload.getServiceName() : payload.serviceNameInReceipt,
                payRs.getAddedTime(),
                payRs.getInvoice_num(),
                billingAccount, "",
                printingData.get("totalAmount"),
                payRs.getAddedMoney(),
                "",
                String.valueOf(payload.getServiceCode()),
                "",
                payRs.getTotalWithAddedMoney(),
                "",
                "GeneralBody",
                "GeneralBody",
                "",
                getReceiptData(payRs),
                false,
                payRs.getProviderTransactionID());
        Log.e("payRs", "print: " + payRs.getProviderTransactionID() + "||" + String.valueOf(payload.getServiceCode()));
        // Device checks run in order: MobiWire first, then Pax, otherwise the mobile printing
        // path.
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire print = new PrintingMobiwire(getContext(), data);
            print.printGeneral();

        } else if (Utility.isPax()) {
            PrintingPax print = new PrintingPax(getContext(), data);
            print.intiprintpax();
            print.print_img();
        } else {
            PrintingMobile print = new PrintingMobile(getContext(), data);
            print.printProcess();

        }
    }
    /**
     * Receipt lines: service-specific details first, then amount, fee and total taken from feesRs.
     */
    private List<PairData> getReceiptData(PayRs payRs) {
        List<PairData> list = new ArrayList<>();
        // The invoice path prints the chosen spinner label and billingAccount, which here already
        // includes the mobile number.
        if(payload.serviceCode==ServicesCodes.WE_EXTRA_QUOTA){
            list.add(new PairData("نوع الباقه",selectedPackage));
            if(billingAccount!=null)
             list.add(new PairData("رقم الهاتف",billingAccount));

        }else {
            // Copies pData as it is at payment time, which on this path is the inquiry data set by
            // getMessage.
            for (PairData pairData : pData
            ) {
                list.add(new PairData(pairData.key, pairData.value));
            }
        }
        // Each fee value gets the currency suffix appended with no space, e.g. 10.0 gives "10.0"
        // followed by the suffix.
        list.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه"));
        list.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه"));
        list.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه"));
        return list;
    }

}
