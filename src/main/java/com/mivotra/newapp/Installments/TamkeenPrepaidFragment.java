/*
 * Collects a mobile number, customer number and amount, asks the server for the fees on that
 * amount, shows them, and after two confirmations sends the payment and prints the result.
 * onCreateView runs init, which finds views, reads arguments and builds the API client, and then
 * initPayment, which attaches the submit handler. Valid input calls fees. A successful fees
 * response leads to displayFeesDialog, then showConfirmDialog, then pay. The inputs captured on
 * submit are held in fields and read later by pay. Each request replaces mDialog and disables the
 * form until its callback runs.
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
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

public class TamkeenPrepaidFragment extends Fragment {
    private static final String ARG_SERVICE_NAME = "serviceName";

    /**
     * Read from the "serviceId" argument in init and sent with both the fees and pay requests.
     */
    public int serviceId;

    private String serviceName;
    private View view;
    private ScrollView svLayout;
    /**
     * Var for payment
     */
    EditText et_billing_account, et_amount, et_customer_number;
    /**
     * billingAccount, amount and customerNumber are captured when submit is tapped. pay reads
     * these fields, so text edited while the dialogs are open does not change what is paid.
     */
    private String billingAccount;
    /**
     * Progress dialog of the latest request. Each fees or pay call replaces it.
     */
    private ProgressDialog mDialog;
    private String amount;
    private String customerNumber;
    /**
     * Built only after validation passes. A successful payment clears these three fields.
     */
    private List<EditText> textList;
    private DialogShowMessage dialogShowMessage;
    private ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;

    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Holds the body of the last fees response whose code was 200.
     */
    private FeesRs feesRs;
    /**
     * Set by getName to the value of the last customer-name pair it finds.
     */
    private String customerName;

    private CustomButtonBold btn_submit;

    /**
     * The arguments bundle starts empty, so serviceName falls back to the default string and
     * getInt yields 0 unless the caller adds values to getArguments() before the fragment is
     * shown.
     */
    public static TamkeenPrepaidFragment newInstance() {
        TamkeenPrepaidFragment fragment = new TamkeenPrepaidFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tamkeen_prepaid, container, false);
        // init must run first because initPayment uses btn_submit and dialogShowMessage, which
        // init assigns.
        init(view);
        initPayment();

        return view;
    }



    private void init(View view) {

        btn_submit = view.findViewById(R.id.btn_submit);
        et_billing_account = view.findViewById(R.id.et_billing_account);
        et_amount = view.findViewById(R.id.et_amount);
        et_customer_number = view.findViewById(R.id.et_customer_number);
        svLayout = view.findViewById(R.id.layout);


        getArguments();
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        // requireArguments throws if no bundle was set. newInstance always sets one. A missing
        // name falls back to the casbanah string, and the title set below shows the resolved
        // value.
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        if (serviceName == null) {
            serviceName = getString(R.string.casbanah);
        }
        btn_submit = view.findViewById(R.id.btn_submit);
        // Fills layout, which fees disables. svLayout points to the view with the same id and is
        // the one pay disables.
        ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        // getInt returns 0 when the key is absent.
        serviceId = requireArguments().getInt("serviceId");

    }



    public void initPayment(){
        // Checks run in order, and the first failure shows its message and stops. The mobile
        // number must be non-empty and exactly 11 characters, the customer number exactly 8, and
        // the amount non-empty. For example, "0101234567" has 10 characters and shows
        // re_enter_number. An empty customer number has length 0 and shows reneter_custNum. The
        // amount is checked only for emptiness.
        btn_submit.setOnClickListener(v -> {
            billingAccount = et_billing_account.getText().toString().trim();
            amount = et_amount.getText().toString().trim();
            customerNumber = et_customer_number.getText().toString().trim();
            if (billingAccount.isEmpty()) {
                dialogShowMessage.dialogError(getString(R.string.add_mobileNumber));
            } else if (billingAccount.length() != 11) {
                dialogShowMessage.dialogError(getString(R.string.re_enter_number));
            } else if (customerNumber.length() != 8) {
                dialogShowMessage.dialogError(getString(R.string.reneter_custNum));
            } else if (amount.isEmpty()) {
                dialogShowMessage.dialogError(getString(R.string.price_msg));
            } else {
                textList = new ArrayList<>();
                textList.add(et_billing_account);
                textList.add(et_customer_number);
                textList.add(et_amount);
                // The fee request is sent with "0" as serviceFees. The payment itself starts only
                // after both dialogs are confirmed.
                fees(amount, "0");
            }
        });


    }




    /**
     * Second confirmation step. The message asks the user to confirm the operation. Confirm
     * dismisses the dialog and calls pay with the stored amount and serviceId.
     */
    private void showConfirmDialog() {


        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            pay(amount, serviceId);

        });
    }





    /**
     * Sends the payment with the mobile number, amount, current date and customer number. The
     * customer number is wrapped as a single "customerNumber" pair.
     */
    public void pay(String amount, int serviceId) {

        // Blocks edits while the request is in flight. Every callback path below re-enables the
        // form.
        Common.DisableLayout(svLayout);

        List<PairData> list = new ArrayList<>();
        mDialog = Common.createProgressDialog(getContext());

        PairData pairData = new PairData("customerNumber", customerNumber);
        list.add(pairData);

        PayRq payRq = new PayRq("0", billingAccount, amount, Common.getCurrentDate(), list);
        // The token is read from shared preferences on each call and sent as a Bearer
        // Authorization value.
        Call<PayRs> payRsCall = apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId);


        payRsCall.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    // Any HTTP 200 with body code "200" counts as success. Here the body code is
                    // compared as a string, while fees compares it as an int. HTTP 401 opens
                    // AuthenticationActivity. Other HTTP codes show the response's status message.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() +
                                    "\nرقم العمليه" + response.body().getInvoice_num());
                            // The fields are cleared only on success, before printing, so a failed
                            // payment keeps the user's input.
                            Common.clearEditText(textList);
                            NewPrinterHelperUtils.print(response.body(), getContext(),mDialog);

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
                // Runs after both the normal and the catch path, so the form is re-enabled once
                // any response arrives.
                Common.EnableLayout(svLayout);
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {

                Common.EnableLayout(svLayout);
                mDialog.dismiss();
                // A message containing "Unable to resolve host" is shown as the localized
                // internet_error string. Any other failure message is shown as it is.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });

    }

    /**
     * Asks the server for the fees on amount, passing serviceFees and serviceId. An HTTP 200 whose
     * body code is the int 200 stores the body in feesRs and opens the fee breakdown dialog. Other
     * outcomes match pay's handling.
     */
    public void fees(String amount, String serviceFees) {

        Common.DisableLayout(layout);

        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(amount, serviceFees);
        Call<FeesRs> feesRsCall = apiConnection.getFees("Bearer " +
                sharedPreferencesManager.getStringValue("token"), feesRq, serviceId);

        feesRsCall.enqueue(new Callback<FeesRs>() {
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
                        // error responses carry no parsed body
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // The form is re-enabled here too, even after the fee dialog opens, so the fields
                // stay editable while it is shown.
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
     * First confirmation step. It shows the fee breakdown and relabels confirm as "دفع". Confirm
     * dismisses this dialog and opens showConfirmDialog, so a payment needs two confirmations.
     */
    private void displayFeesDialog(FeesRs feesRs) {

        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(getMessage(feesRs));
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Formats the three server-supplied values as-is, without arithmetic. For amount 100, fees 5
     * and total 105, it yields three lines: "  المبلغ : 100 جنيه", "  تكلفة الخدمة : 5 جنيه", "
     * المبلغ الكلي : 105 جنيه".
     */
    public String getMessage(FeesRs feesRs) {
        return "  المبلغ : " + feesRs.getAmount() + " جنيه" +
                "\n  تكلفة الخدمة : " + feesRs.getFees() + " جنيه" +
                "\n  المبلغ الكلي : " + feesRs.getTotalAmount() + " جنيه";
    }

    /**
     * Appends " key : value " and a newline for each pair whose key is the customer-name label.
     * Duplicates are all appended, and customerName keeps the last one. An empty list or no match
     * returns "". Each key must be non-null, or equals throws.
     */
    public String getName(InquiryRs inquiryRs) {
        StringBuilder res = new StringBuilder();
        for (PairData data : inquiryRs.getData()) {
            if (data.key.equals("اسم العميل")) {
                res.append(String.format(" %s : %s ", data.key, data.value));
                customerName = data.value;
                res.append("\n");
            }
        }
        return res.toString();
    }
}
