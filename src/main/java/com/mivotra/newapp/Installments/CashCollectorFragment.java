/*
 * Runs a cash collection payment in a fixed order: account entry, inquiry, amount choice, fees
 * quote, confirmation, payment, then a printed receipt. The inquiry result sets the shared fields
 * inquiryRs and printingData. The amount dialog then sets etAmount, amountToPay and isPartial, and
 * pay() and print() read all of these later, so payment only works after a successful inquiry and
 * amount choice. Each network step disables the layout and shows a progress dialog. Its Retrofit
 * callbacks dismiss the dialog and re-enable the layout. A 401 reply opens AuthenticationActivity.
 */
package com.mivotra.newapp.Installments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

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
import com.mivotra.newapp.models.requests.CashCollectorFeesRq;
import com.mivotra.newapp.models.requests.CashCollectorInqRq;
import com.mivotra.newapp.models.requests.CashCollectorPayRq;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.models.response.CashCollectorFeesRs;
import com.mivotra.newapp.models.response.CashCollectorPayRs;
import com.mivotra.newapp.models.response.InqRs;
import com.mivotra.newapp.utilities.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashCollectorFragment extends Fragment {
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    EditText etAmount;
    /**
     * Set only when an inquiry succeeds with body code 200. pay() reads its Brn as the first
     * request value.
     */
    private InqRs inquiryRs;
    private CashCollectorFeesRs feesRs;
    private ApiConnection apiConnection;
    private ProgressDialog mDialog;
    private DialogShowMessage dialogShowMessage;
    private String serviceName;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Key/value data from the latest inquiry. The inquiry dialog, getReceiptData() and print() all
     * read from it.
     */
    private HashMap<String, String> printingData;
    private String billingAccount;
    /**
     * Chosen when the user confirms the inquiry dialog. It is either the typed amount (isPartial
     * true) or the inquiry's openAmount (isPartial false).
     */
    private String amountToPay;
    boolean isPartial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_collect, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {

        // requireArguments() throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        serviceName = requireArguments().getString("serviceName");

        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // The casts below require the host activity to be MainActivity. They hide the home logo
        // and show the service name as the title.
        dialogShowMessage = new DialogShowMessage(getContext());
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(serviceName);
    }


    // =========================================checkData==================================================================

    @OnClick(R.id.btn_submit)
    public void checkData() {

        // Trimming makes an input of only spaces count as empty, so it is rejected below.
        billingAccount = etBillingAccount.getText().toString().trim();

        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            inquiry(billingAccount);
        }
    }

    // =========================================inquiry==================================================================
    public void inquiry(String accountNum) {
        // Disabling the layout blocks further input while the request runs. Both callbacks
        // re-enable it.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        CashCollectorInqRq cashCollectorInqRq = new CashCollectorInqRq(accountNum, Common.getCurrentDate());

        // The stored token is sent as a Bearer header. enqueue runs the call asynchronously, and
        // Retrofit on Android delivers the callbacks on the main thread.
        apiConnection.cashCollectorInquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), cashCollectorInqRq).enqueue(new Callback<InqRs>() {
            @Override
            public void onResponse(Call<InqRs> call, Response<InqRs> response) {
                mDialog.dismiss();
                try {
                    // The check has two levels: the HTTP status must be 200, and then the body's
                    // own integer code must also be 200.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(inquiryRs);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent go = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(go);
                    } else {
                        dialogShowMessage.dialogError(response.code() + " " + response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after every branch, including after the catch block, so the layout never
                // stays disabled after a reply.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InqRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A host lookup failure gets the localized no-internet message. Other failures
                // show their raw message, and a null message is checked first.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));

                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }

        });
    }

    //=============================================getFees=========================================================
    public void getFees(String amount) {
        // Same request pattern as inquiry(), with the layout disabled and a progress dialog, but
        // it asks for the fees on the chosen amount.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        CashCollectorFeesRq cashCollectorFeesRq = new CashCollectorFeesRq(amount);

        apiConnection.cashCollectorFees("Bearer " + sharedPreferencesManager.getStringValue("token"), cashCollectorFeesRq).enqueue(new Callback<CashCollectorFeesRs>() {
            @Override
            public void onResponse(Call<CashCollectorFeesRs> call, Response<CashCollectorFeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // The fees reply is kept in feesRs and shown for approval. Nothing is
                            // paid until the user passes two more confirmations.
                            feesRs = response.body();
                            displayFeesDialog(feesRs);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent go = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(go);
                    } else {
                        dialogShowMessage.dialogError(response.code() + " " + response.message());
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
            public void onFailure(Call<CashCollectorFeesRs> call, Throwable t) {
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

    // =========================================Display Fees Dialog =============================================================
    private void displayFeesDialog(CashCollectorFeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        // The message lists three labelled lines in pounds: amount, service fees and total amount,
        // all taken from the fees reply.
        tv_message.setText("  المبلغ : " + feesRs.getAmount() + " جنيه" + "\n" + "  تكاليف الخدمة : " + feesRs.getFees() + " جنيه" + "\n" + "  المبلغ الكلي : " + feesRs.getTotalAmount() + " جنيه");
        dialog.show();

        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        // Relabels the confirm button to "pay". Confirming leads to a second, generic confirmation
        // rather than straight to payment.
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(v -> {
            // preventTwoClick is called before dismissing, so a double tap cannot open two
            // confirmation dialogs.
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            showConfirmDialog();//Confirm dialog
        });
    }

    // =====================showConfirmDialog==================================================================

    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight message = dialog.findViewById(R.id.tv_message);
        // Asks the user to confirm carrying out the operation, the last step before money moves.
        message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();


        btn_cancel.setOnClickListener(v -> dialog.dismiss());


        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            pay();
        });

    }

    // =============================================pay=========================================================
    public void pay() {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // Builds the request from state set by earlier steps: the inquiry's Brn, the billing
        // account typed at checkData(), amountToPay from the amount dialog, and today's date.
        CashCollectorPayRq cashCollectorPayRq = new CashCollectorPayRq(String.valueOf(inquiryRs.Brn), billingAccount, amountToPay, Common.getCurrentDate());
        apiConnection.cashCollectorPay("Bearer " + sharedPreferencesManager.getStringValue("token"), cashCollectorPayRq).enqueue(new Callback<CashCollectorPayRs>() {
            @Override
            public void onResponse(Call<CashCollectorPayRs> call, Response<CashCollectorPayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike inquiry and fees, this reply's code is compared as the string
                        // "200".
                        if (response.body().getCode().equals("200")) {
                            // The success message adds the invoice number, labelled as the
                            // operation number.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoice_num());
                            // Both inputs are cleared before printing. print() uses the fields
                            // billingAccount and amountToPay, so clearing the EditTexts does not
                            // change the receipt.
                            etBillingAccount.setText("");
                            etAmount.setText("");
                            print(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent go = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(go);
                    } else {
                        dialogShowMessage.dialogError(response.code() + " " + response.message());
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
            public void onFailure(Call<CashCollectorPayRs> call, Throwable t) {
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

    // =========================================print==================================================================

    private void print(CashCollectorPayRs payRs) {

        // The receipt's paid amount is amountToPay for a partial payment and the inquiry's
        // openAmount otherwise. For example, an openAmount of 1500 with a typed 500 prints 500,
        // and with an empty field prints 1500. The instalment value is printingData's totalAmount.
        PrintingData orderDetails = new PrintingData(serviceName, payRs.getAddedTime(), payRs.getInvoice_num(),
                billingAccount, "", printingData.get("totalAmount"),
                payRs.getAddedMoney(), payRs.ProviderTransactionID, "", "", payRs.getTotalWithAddedMoney(), isPartial ? amountToPay : inquiryRs.getMapData().get("openAmount"), "ONE", "GENERAL", "", getReceiptData(), isPartial);

        // The printer class is chosen by device. A MobiWire device type uses printOne(). A Pax
        // device needs intiprintpax() before print_img(). Every other device uses
        // PrintingMobile.printProcess().
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), orderDetails).printOne();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), orderDetails);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(), orderDetails);
            printingMobile.printProcess();
        }
    }

    private List<PairData> getReceiptData() {

        // An account number with exactly one dash is printed with its two parts swapped. For
        // example, "123-45" becomes "45 - 123", while "12345" or "1-2-3" stay unchanged.
        String ac = printingData.get("AccountNumber");
        String[] acSplit = ac.split("-");
        String financeNumber;
        if (acSplit.length == 2)
            financeNumber = String.format("%s - %s", acSplit[1], acSplit[0]);
        else
            financeNumber = ac;
        // The list order is the receipt's line order: finance number, branch, due date, instalment
        // number and customer name.
        List<PairData> list = new ArrayList<>();
        list.add(new PairData("رقم التمويل", financeNumber));
        list.add(new PairData("اسم الفرع", printingData.get("BranchNumber")));
        list.add(new PairData("تاريخ الاستحقاق", printingData.get("DueDate")));
        list.add(new PairData("رقم القسط", printingData.get("loanNumber")));
        list.add(new PairData("اسم العميل", printingData.get("CustomerName")));
        return list;

    }

    //=============================================displayInqResultDialog=================================================================
    public void displayInqResultDialog(InqRs inqDataRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_anothervalue);
        CustomTextViewLight content = dialog.findViewById(R.id.content);
        // Rebinds etAmount to this dialog's field on every inquiry, so pay() later clears the most
        // recent dialog's input.
        etAmount = dialog.findViewById(R.id.et_amount);
        // Replaces any earlier inquiry's data. The receipt therefore always reflects the latest
        // inquiry.
        printingData = inqDataRs.getMapData();
        String ac = printingData.get("AccountNumber");
        String[] acSplit = ac.split("-");
        String financeNumber;
        if (acSplit.length == 2)
            financeNumber = String.format("%s - %s", acSplit[1], acSplit[0]);
        else
            financeNumber = ac;


        String message;
        String balance;
        // The outstanding balance line is shown only when the reply has a non-null LoanBalance
        // value. Otherwise it is left out of the message.
        if (printingData.get("LoanBalance") != null) {
            balance = " الرصيد القائم : " + printingData.get("LoanBalance") + "\n";
        } else {
            balance = "";
        }
        // Shows finance number, branch, optional balance, due date, instalment number, customer
        // name, instalment value, total due and penalty, one per line.
        message = "  رقم التمويل : " + financeNumber + "\n"
                + " اسم الفرع : " + printingData.get("BranchNumber") + "\n"
                + balance
                + " تاريخ الاستحقاق : " + printingData.get("DueDate") + "\n"
                + " رقم القسط : " + printingData.get("loanNumber") + "\n"
                + " اسم العميل : " + printingData.get("CustomerName") + "\n"
                + " قيمة القسط : " + printingData.get("totalAmount") + "\n"
                + " إجمالي المطلوب سداده : " + printingData.get("openAmount") + "\n"
                + " الغرامه المستحقه : " + printingData.get("penaltyDue");

        content.setText(message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        dialog.show();

        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            String amount = etAmount.getText().toString().trim();
            // Commas are removed before parsing, so "1,250.50" becomes 1250.5. This is the upper
            // limit for a typed partial amount.
            double balance2 = Double.parseDouble(printingData.get("Balance").replace(",", ""));
            double value;
            try {
                // An empty field becomes 0 and is treated as "pay in full". Text that cannot be
                // parsed becomes -1, which always fails the range check below.
                value = amount.isEmpty() ? 0 : Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                value = -1;
            }
            // With a balance of 1250.5, entries of "0.5", "2000" or "abc" are rejected with a
            // toast and the dialog stays open, while "500" is accepted as a partial payment.
            if (!amount.isEmpty() && (value < 1 || value > balance2)) {
                Toast.makeText(requireContext(), "لا يمكن دفع هذا المبلغ", Toast.LENGTH_LONG).show();

            } else {
                // An empty amount pays the full open amount; otherwise a partial payment
                if (amount.isEmpty()) {
                    amountToPay = printingData.get("openAmount");
                    isPartial = false;
                } else {
                    amountToPay = amount;
                    isPartial = true;
                }
                // Fees are requested for the chosen amount before the dialog closes. The next step
                // is displayFeesDialog, reached from getFees' callback.
                getFees(amountToPay);
                dialog.dismiss();
            }
        });
    }
}
