/*
 * Runs a three-step bill payment for one service. The user enters an account and the fragment
 * sends an inquiry, then asks for a fee quote on the inquired or typed amount, then pays and
 * prints a receipt. Each step is a Retrofit call that carries a bearer token from shared
 * preferences and the payload's service code. Each success opens a dialog whose confirm button
 * starts the next call, and results pass between steps through fields, so the calls must run in
 * that order. While a call is running, the layout is disabled and a progress dialog is shown.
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

/**
 * Must be hosted by MainActivity, because init casts the host activity to it and changes its title
 * bar.
 */
public class InputOperationFragment extends Fragment {

    /**
     * Bundle key that newInstance writes the Payload under and init reads it back from.
     */
    public static final String ARG_PAYLOAD = "payload";

    /**
     * Filled by ButterKnife in onCreateView through the generated binding class, and null until
     * then.
     */
    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    @BindView(R.id.tv_billing_account)
    CustomTextViewLight tvBillingAccount;
    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * Read from the arguments in init; it supplies the service name and code, the first hint, the
     * request data, the partial-amount flag and the receipt name.
     */
    private Payload payload;
    /**
     * Trimmed account text captured when the user submits; pay and the receipt reuse it, so
     * editing the field after the inquiry does not change what is paid.
     */
    private String billingAccount;
    private DialogShowMessage dialogShowMessage;

    ApiConnection apiConnection;

    /**
     * Progress dialog of the current call; each call replaces it, and onPause and onDestroy
     * dismiss whichever one is current.
     */
    ProgressDialog mDialog;

    Dialog dialog;


    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Set only when both the HTTP code and the body code are 200; getMessage(false), pay and the
     * dialogs read it.
     */
    private InquiryRs inquiryRs;
    /**
     * Latest successful fee quote; the fee summary, the final confirm (its Amount) and the receipt
     * lines read it.
     */
    private FeesRs feesRs;
    /**
     * Pair list sent with pay, built only by getMessage in its true mode: a Sequence pair first,
     * then the inquiry pairs.
     */
    private List<PairData> payDataObj;
    /**
     * Inquiry map data; print reads its "totalAmount" entry.
     */
    private HashMap<String, String> printingData;
    /**
     * Inquiry pairs shown in the summary dialog and copied into the receipt by getReceiptData.
     */
    private List<PairData> pData;


    /**
     * Keeps the payload in the arguments Bundle, so it is still there if the framework recreates
     * the fragment.
     */
    public static InputOperationFragment newInstance(Payload p) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAYLOAD, p);

        InputOperationFragment fragment = new InputOperationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_single_input, container, false);

        // Binding must come before init, because init writes to tvBillingAccount.
        ButterKnife.bind(this, root);
        init();

        return root;
    }

    private void init() {
        // requireArguments throws when the fragment has no arguments, so create it through
        // newInstance.
        payload = requireArguments().getParcelable(ARG_PAYLOAD);
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(payload.getServiceName());

        tvBillingAccount.setText(payload.getFirstHint());

        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(requireContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
    }

    /**
     * Submit handler: a blank account shows the data-empty error and makes no call; any other
     * value starts the inquiry.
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
     * Public overload that does not set billingAccount; only the submit handler sets it, and pay
     * and print read it later.
     */
    public void inquiry(String account) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        InquiryRq inquiryRq = new InquiryRq(account, Common.getCurrentDate(), payload.reqData);
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, payload.getServiceCode()).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // Status is checked at two levels: only HTTP 200 with body code 200 stores the
                    // result and opens the amount dialog. HTTP 401 opens AuthenticationActivity,
                    // and any other HTTP code shows the reply message.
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

                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {

                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after every outcome of onResponse, including 401 and a caught exception, so
                // the layout is always re-enabled.
                Common.EnableLayout(layout);
            }


            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A failed host lookup shows the localized internet error; any other failure shows
                // the throwable's own message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Amount field of the latest inquiry dialog; set only when payload.isPartial.
     */
    EditText etAmount;


    /**
     * On confirm, fees are requested for the typed amount when partial payment is on, or for the
     * inquiry TotalAmount otherwise, with the inquiry Brn in both cases. The typed text is sent as
     * typed, because only the emptiness check trims it.
     */
    public void displayInqResultDialog(InquiryRs inquiry) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight tvContent = dialog.findViewById(R.id.content);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        if (payload.isPartial) {
            CustomTextViewLight tvAmount = dialog.findViewById(R.id.tv_title_changeAmount);
            etAmount = dialog.findViewById(R.id.et_amount);
            tvAmount.setVisibility(View.VISIBLE);
            etAmount.setVisibility(View.VISIBLE);
        }
        // getMessage(true) also builds payDataObj, which pay sends later, so this line must run
        // before any confirm.
        tvContent.setText(getMessage(inquiry, true));

        dialog.show();

        btnCancel.setOnClickListener(view -> dialog.dismiss());

        btnConfirm.setOnClickListener(view -> {
            // Guards against a second quick tap starting a duplicate fee request.
            Common.preventTwoClick(btnConfirm);
            if (payload.isPartial) {
                String amt = etAmount.getText().toString();
                // A blank amount keeps the dialog open, shows a toast and makes no call.
                if (amt.trim().isEmpty()) {
                    Toast.makeText(requireContext(), "من فضلك ادخل المبلغ", Toast.LENGTH_LONG).show();
                } else {
                    getFees(amt, String.valueOf(inquiry.Brn));
                    dialog.dismiss();
                }
            } else {
                getFees(String.valueOf(inquiry.TotalAmount), String.valueOf(inquiry.Brn));
                dialog.dismiss();
            }
        });

    }

    /**
     * When flag is true, this builds the inquiry summary. When false, it builds the fees summary
     * from feesRs, which must be set already. Both modes overwrite printingData and pData, the
     * true mode also rebuilds payDataObj, and pay() and print() later read those fields.
     */
    public String getMessage(InquiryRs inquiry, boolean flag) {
        // Both modes reload these fields from the inquiry, so the fee dialog call also refreshes
        // them before print reads them.
        printingData = inquiry.getMapData();

        pData = inquiry.getData();
        // Reads the first invoice only, so the inquiry needs at least one invoice.
        String invoiceNum = String.valueOf(inquiry.getInvoices().get(0).getSequence());

        // Only the true mode rebuilds payDataObj with the Sequence pair and the inquiry pairs. A
        // false call keeps what the true call left there, and pay() sends it.
        if (flag) {
            payDataObj = new ArrayList<>();
            payDataObj.add(new PairData("Sequence", invoiceNum));
            payDataObj.addAll(pData);
            // The invoice pairs join pData after payDataObj is filled, so they appear in the
            // summary and the receipt but are not sent with pay.
            if (inquiry.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiry.getListPairDataFromInvoices());
            }
        }

        StringBuilder dataBuilder = new StringBuilder();

        // In true mode each pair except OriginalAmount becomes one line, for example the pair
        // (Area, 5) gives " Area : 5 " plus a newline. In false mode the loop appends nothing, so
        // the fee summary holds only the three amount lines.
        for (PairData pair : pData) {
            if (!pair.key.equals("OriginalAmount")) {

                if (flag) {
                    dataBuilder.append(String.format(" %s : %s ", pair.name, pair.value));
                    dataBuilder.append("\n");
                }
            }

        }

        // True mode ends with the inquiry total; false mode shows the amount, the fees and the
        // total from feesRs, each on its own line.
        if (flag) {
            dataBuilder.append(" المبلغ : ");
            dataBuilder.append(inquiry.getTotalAmount());
            dataBuilder.append(" جنيه");
        } else {

            dataBuilder.append("  المبلغ : ");
            dataBuilder.append(feesRs.getAmount());
            dataBuilder.append(" جنيه");
            dataBuilder.append("\n");
            dataBuilder.append("  تكلفة الخدمة : ");
            dataBuilder.append(feesRs.getFees());
            dataBuilder.append(" جنيه");

            dataBuilder.append("\n");
            dataBuilder.append("  المبلغ الكلي : ");
            dataBuilder.append(feesRs.getTotalAmount());
            dataBuilder.append(" جنيه");

        }

        return dataBuilder.toString();
    }


    /**
     * Requests fees for amount and brn. A success stores feesRs and opens the fee dialog; other
     * replies and failures are handled in the same way as in the inquiry.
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
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {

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
     * Confirm does not pay; it closes this dialog and opens one more yes/no confirmation.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tvContent = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        // Reads inquiryRs and the feesRs field, not the parameter; getFees sets both to the same
        // object just before calling this.
        tvContent.setText(getMessage(inquiryRs, false));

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
     * Confirm pays feesRs.Amount, the amount the server quoted, rather than the text typed by the
     * user.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv = dialog.findViewById(R.id.tv_message);
        tv.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();

        btnCancel.setOnClickListener(view -> dialog.dismiss());

        btnConfirm.setOnClickListener(view -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            pay(String.valueOf(feesRs.Amount));
        });
    }

    /**
     * Sends the inquiry Brn, billingAccount, amount, the current date and payDataObj. A success
     * shows the message and invoice number, clears the account field and prints the receipt.
     */
    public void pay(String amount) {

        Common.DisableLayout(layout);

        mDialog = Common.createProgressDialog(getContext());

        Log.e("TAG", "pay: " + payDataObj.toString());
        for (PairData p : payDataObj) {
            Log.e("TAG", "pay: " + p.key + "|||" + p.name + "|||" + p.value);
        }

        PayRq purchaseRq = new PayRq(String.valueOf(inquiryRs.Brn), billingAccount, amount, Common.getCurrentDate(), payDataObj);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), purchaseRq, payload.getServiceCode()).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // The body code of this reply is compared as the string "200", while the
                        // inquiry and fee replies compare int codes.
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // Only the field is cleared; billingAccount keeps the value that print
                            // reads next.
                            etBillingAccount.setText("");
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
                    // Re-enables the layout early; the line after the catch enables it again in
                    // every case.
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
     * Fills PrintingData from the payload, the pay reply, billingAccount, the inquiry total and
     * the receipt pairs. It then picks a printer: a MobiWire device type first, then Pax, and the
     * mobile printer otherwise.
     */
    private void print(PayRs body) {
        PrintingData printData = new PrintingData(
                payload.serviceNameInReceipt == null? payload.getServiceName() : payload.serviceNameInReceipt,
                body.getAddedTime(),
                body.getInvoice_num(),
                billingAccount,
                "",
                printingData.get("totalAmount"),
                body.getAddedMoney(),
                "",
                String.valueOf(payload.getServiceCode()),
                "",
                body.getTotalWithAddedMoney(),
                "",
                "GeneralBody",
                "NorthCairo",
                "",
                getReceiptData(),
                false
        );

        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire mWire = new PrintingMobiwire(getContext(), printData);
            mWire.printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax pax = new PrintingPax(getContext(), printData);
            pax.intiprintpax();
            pax.print_img();
        } else {
            PrintingMobile mPrint = new PrintingMobile(getContext(), printData);
            mPrint.printProcess();
        }
    }

    /**
     * Receipt lines are the inquiry pairs except OriginalAmount and TotalCount, then the account,
     * then the amount, fees and total from feesRs, each with the currency word appended.
     */
    private List<PairData> getReceiptData() {
        List<PairData> receiptData = new ArrayList<>();
        for (PairData pair : pData) {
            if (!pair.key.equals("OriginalAmount") && !pair.key.equals("TotalCount"))
                receiptData.add(new PairData(pair.key, pair.value, pair.name));
        }

        // On Pax the account value starts with a newline, so it prints on its own line.
        if (Utility.isPax()) {
            receiptData.add(new PairData("اسم العميل", "\n" + billingAccount, getString(R.string.electric_num)));
        } else {
            receiptData.add(new PairData("اسم العميل", billingAccount, getString(R.string.electric_num)));
        }

        receiptData.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));

        receiptData.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));

        receiptData.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));


        return receiptData;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDialog != null)
            if (mDialog.isShowing())
                mDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDialog != null)
            if (mDialog.isShowing())
                mDialog.dismiss();
    }
}
