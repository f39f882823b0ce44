/*
 * Runs a three-step smart-meter bill payment: an inquiry by billing account, a fee quote for an
 * amount the user types, then payment and a printed receipt. Each step posts to ApiConnection with
 * the stored bearer token and serviceCode. On success it opens a dialog whose confirm button
 * starts the next step. Results are kept in fields (billingAccount, inquiryRs, printingData,
 * feesRs) that later steps read, so pay and print depend on the earlier calls having succeeded.
 * Each call disables the layout and shows a progress dialog until its callback returns, and a 401
 * opens AuthenticationActivity.
 */
package com.mivotra.newapp.generalfacilities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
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
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.PayRqWithSerial;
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
 * Create it through newInstance, since bindViews reads its arguments with requireArguments and
 * throws if none were set. It must also be hosted in MainActivity, whose title bar views it casts
 * to and changes.
 */
public class ElectricitySmartMeterFragment extends Fragment {
    /**
     * Bundle keys written by newInstance and read back in bindViews.
     */
    public static final String ARG_SERVICE_NAME = "serviceName";
    public static final String ARG_SERVICE_CODE = "serviceCode";
    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    private String serviceName;
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Replaced on each request, and callbacks read the field when they run, so they dismiss the
     * progress dialog created last.
     */
    ProgressDialog mDialog;
    private int serviceCode;
    ApiConnection apiConnection;
    Dialog dialog;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Holds the latest successful fee response, whose Amount is what pay sends and whose amount,
     * fee and total fill the receipt lines.
     */
    private FeesRs feesRs;
    private InquiryRs inquiryRs;
    /**
     * Taken from the text field on each submit click, before the inquiry result is known, and sent
     * again as the account number in pay.
     */
    private String billingAccount;
    private DialogShowMessage dialogShowMessage;
    /**
     * Points at the amount field of the most recent inquiry dialog and is reassigned each time
     * that dialog is built.
     */
    EditText etAmount;
    /**
     * Key/value map from the inquiry response. Its customer-name and subscriber-code entries feed
     * the fee dialog and the receipt.
     */
    private HashMap<String, String> printingData;

    /**
     * Putting the code and name in the arguments bundle lets the fragment framework restore them
     * when it recreates the fragment. The name becomes the title bar text and the receipt's
     * service name.
     */
    public static ElectricitySmartMeterFragment newInstance(int serviceCode, String serviceName) {
        Bundle args = new Bundle();
        args.putInt(ElectricitySmartMeterFragment.ARG_SERVICE_CODE, serviceCode);
        args.putString(ElectricitySmartMeterFragment.ARG_SERVICE_NAME, serviceName);
        ElectricitySmartMeterFragment fragment = new ElectricitySmartMeterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.electricity_smart_meter, container, false);
        // Bind the views with ButterKnife
        ButterKnife.bind(this, view);
        // Reads arguments, sets the title bar and builds the API client. Requests start only from
        // clicks, so this always runs before any of them.
        bindViews();
        return view;
    }

    private void bindViews() {
        // A bundle without the code key reads back as 0, the Bundle.getInt default.
        Bundle bundle = requireArguments();
        serviceCode = bundle.getInt(ElectricitySmartMeterFragment.ARG_SERVICE_CODE);
        serviceName = bundle.getString(ElectricitySmartMeterFragment.ARG_SERVICE_NAME);
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(serviceName);
        // A single Retrofit service instance per view creation, shared by inquiry, getFees and
        // pay.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(requireContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
    }

    /**
     * The trimmed text is both validated and stored. Whitespace-only input counts as empty and
     * shows the data_empty error without sending a request.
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
     * Keeping the layout disabled until the callback runs blocks a second submit while a request
     * is pending.
     */
    public void inquiry(String billingAccount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        InquiryRq request = new InquiryRq(billingAccount, Common.getCurrentDate(), Build.SERIAL);
        // The token is read from preferences at call time, so every request sends the currently
        // stored value.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), request, serviceCode).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // HTTP 200 only means the call reached the server. The body carries its own
                    // numeric code, and only a body code of 200 moves on to the amount dialog. Any
                    // other body code shows the body's message.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(inquiryRs);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // A 401 opens the login screen without showing an error, and the fragment
                        // stays where it was.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        // For non-2xx statuses Retrofit normally leaves body() null, so the HTTP
                        // status message is shown instead.
                        dialogShowMessage.dialogError(response.body() != null ? response.body().getMessage() : response.message());
                    }
                } catch (Exception e) {
                    // Any exception thrown in the branches above ends here, for example a null
                    // body on HTTP 200. The layout is re-enabled and the exception message is
                    // shown.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after both the try and the catch, so the layout is re-enabled after every
                // response.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // Matches the text of a DNS lookup failure to show the localized no-internet
                // message. Other failures show their raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Shows the customer name, subscriber code and total due from the inquiry, and asks for an
     * amount. The typed amount is not compared with that total here.
     */
    public void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(requireContext());

        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight tvContent = dialog.findViewById(R.id.content);
        CustomTextViewLight tvTitleChangeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
        etAmount = dialog.findViewById(R.id.et_amount);
        tvTitleChangeAmount.setVisibility(View.VISIBLE);
        etAmount.setVisibility(View.VISIBLE);
        // Stored in the field because displayFeesDialog, print and getReceiptData read the same
        // map later.
        printingData = inquiryRs.getMapData();
        tvContent.setText(" اسم العميل" + " : " + printingData.get("اسم العميل")
                + "\n" + " كود المشترك" + " : " + printingData.get("كود المشترك")
                + "\n" + " المبلغ" + " : " + inquiryRs.getTotalAmount() + "جنيه");
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            String amount = etAmount.getText().toString();
            // Only emptiness is checked. The untrimmed text goes to the fee request as-is, so
            // validating the number is left to the server.
            if (amount.trim().isEmpty()) {
                Toast.makeText(requireContext(), "من فضلك ادخل المبلغ", Toast.LENGTH_LONG).show();
            } else {
                // The Brn from the inquiry response is sent as a string alongside the typed
                // amount, and the amount dialog closes once the request has been started.
                getFees(amount, String.valueOf(inquiryRs.Brn));
                dialog.dismiss();
            }
        });
    }

    /**
     * Follows the same response handling as inquiry. On body code 200 the response is kept in
     * feesRs and its summary dialog opens.
     */
    public void getFees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq request = new FeesRq(amount, brn, Build.SERIAL);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), request, serviceCode).enqueue(new Callback<FeesRs>() {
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
                        dialogShowMessage.dialogError(response.body() != null ? response.body().getMessage() : response.message());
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
     * Puts the amount, fee and total from the fee response beside the customer details from the
     * inquiry map. Confirming opens a second yes/no dialog instead of paying at once.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(" اسم العميل" + " : " + printingData.get("اسم العميل")
                + "\n" + " كود المشترك" + " : " + printingData.get("كود المشترك")
                + "\n  " + "المبلغ" + " : " + feesRs.getAmount() + " جنيه"
                + "\n" + "  تكلفة الخدمة" + " : " + feesRs.getFees() + " جنيه"
                + "\n" + "  المبلغ الكلي" + " : " + feesRs.getTotalAmount() + " جنيه");
        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnConfirm.setText("دفع");
        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Final yes/no step before money moves. Cancel only closes this dialog, so the user must start
     * again from the inquiry.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            // Pays feesRs.Amount, the amount returned by the fee response, not the text typed in
            // the amount dialog.
            pay(String.valueOf(feesRs.Amount));
        });
    }

    /**
     * Sends the inquiry's Brn, the stored billing account, the amount, the current date and the
     * device serial, so inquiryRs and billingAccount must already be set.
     */
    public void pay(String amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        PayRqWithSerial payRq = new PayRqWithSerial(String.valueOf(inquiryRs.Brn), billingAccount, amount, Common.getCurrentDate(), Build.SERIAL);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceCode).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike the other two calls, this body code is a String compared with
                        // equals, so only the exact text "200" counts as success.
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // The input field is cleared but billingAccount keeps its value, so
                            // the receipt built next still shows the account.
                            etBillingAccount.setText("");
                            print(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {

                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.body() != null ? response.body().getMessage() : response.message());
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
     * Builds one PrintingData and picks the printer path by device: MobiWire when the device type
     * text contains that word, then Pax, otherwise the mobile printer.
     */
    private void print(PayRs payRs) {
        // Amounts, time and invoice number come from the pay response, and the item lines come
        // from getReceiptData. The printed service code is the SMART_METER constant, whatever
        // serviceCode holds.
        PrintingData printingData = new PrintingData(serviceName, payRs.getAddedTime(), payRs.getInvoice_num(), billingAccount
                , "", this.printingData.get("totalAmount"), payRs.getAddedMoney(), payRs.ProviderTransactionID, String.valueOf(ServicesCodes.SMART_METER),
                "", payRs.getTotalWithAddedMoney(), "", "GeneralBody", "GeneralBody", "",
                getReceiptData(payRs),true);
        if (Utility.getDeviceType().contains("MobiWire")){
            PrintingMobiwire provider = new PrintingMobiwire(getContext(), printingData);
            provider.printGeneral();
        }
        else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            PrintingMobile printingProvider = new PrintingMobile(getContext(), printingData);
            printingProvider.printProcess();
        }
    }

    /**
     * Returns five label/value lines: two from the inquiry map and three from feesRs. The currency
     * word is appended with no space, so a fee of 5 prints as "5جنيه".
     */
    private List<PairData> getReceiptData(PayRs payRs) {
        ArrayList<PairData> pairData = new ArrayList<>();
        pairData.add(new PairData("اسم العميل", printingData.get("اسم العميل")));
        pairData.add(new PairData("كود المشترك", printingData.get("كود المشترك")));
        pairData.add(new PairData("المبلغ", this.feesRs.getAmount() + "جنيه"));
        pairData.add(new PairData("تكلفة الخدمة", this.feesRs.getFees() + "جنيه"));
        pairData.add(new PairData("المبلغ الكلي", this.feesRs.getTotalAmount() + "جنيه"));
        return pairData;
    }
}
