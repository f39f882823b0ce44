/*
 * Runs a three-step payment for a 14-character national number: an inquiry call, a fees call for
 * an amount the user may override, and a pay call. Each call goes over Retrofit with a bearer
 * token from shared preferences and the same serviceId. Each step keeps its response in a field
 * (inquiryRs, feesRs, payRs) that later dialogs and calls read, so the steps must run in that
 * order. Every request disables the layout and shows a progress dialog, and both callbacks
 * re-enable the layout; an HTTP 401 opens the authentication screen. After a successful payment
 * the receipt goes to the printer chosen by device type.
 */
package com.mivotra.newapp.Installments;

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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobadraServiceFragment extends Fragment {

    private static final String TAG = "MobadraServiceFragment";
    /**
     * Input fields cleared after a successful payment; rebuilt in submit with just the national
     * number field.
     */
    List<EditText> textList;
    @BindView(R.id.et_transactionId)
    EditText et_transactionId;
    @BindView(R.id.layout)
    ScrollView layout;
    DialogShowMessage dialogShowMessage;
    CustomButtonBold btn_submit;
    ProgressDialog mDialog;
    public int serviceId;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    @BindView(R.id.nationalNumber)
    CustomTextViewLight nationalNumber;
    @BindView(R.id.nationalNumberHint)
    CustomTextViewLight nationalNumberHint;
    /**
     * Trimmed national number from submit; sent as the pay request's billing account and printed
     * on the receipt.
     */
    String billingAccount;
    /**
     * Set only when the inquiry body code is 200; getMessage and pay read its invoices and brn.
     */
    public InquiryRs inquiryRs;
    MainActivity activity;
    String serviceName = "";
    EditText etAmount;
    /**
     * Data pairs from the last getMessage call; getReceiptData reuses them, so a dialog must have
     * been shown before printing.
     */
    private List<PairData> pData;
    private List<PairData> payDataObj;
    /**
     * Extra pairs sent with the pay request; reset in submit, then pay appends a Sequence pair to
     * it.
     */
    List<PairData> dataList;
    public PayRs payRs;
    /**
     * Set only by a successful fees call; read by getMessage(false), showConfirmDialog and
     * getReceiptData.
     */
    private FeesRs feesRs;
    ServiceFactory serviceFactory;


    /**
     * Supplies an empty argument bundle, so onCreate's non-null check passes and
     * requireArguments() does not throw; serviceName stays null unless the caller adds it.
     */
    public static MobadraServiceFragment newInstance() {
        MobadraServiceFragment fragment = new MobadraServiceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is assigned only when arguments exist; newInstance always provides them.
        if (getArguments() != null) {
            activity = ((MainActivity) getActivity());

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobadra_service, container, false);
        // Looked up before binding; the same button is wired to submit() by the binding.
        btn_submit = view.findViewById(R.id.btn_submit);
        ButterKnife.bind(this, view);
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // A new Retrofit service proxy is made each time the view is created.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        serviceName = requireArguments().getString("serviceName");
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);

        // Fixed service code used by every call; pay compares against it to decide whether to add
        // the Sequence pair.
        serviceId = ServicesCodes.GENERAL_INSTALLMENTS.MOBADRA.MOBADRA_inquiryForInstallments_operation;

        return view;
    }


    /**
     * Validates the entry and starts the inquiry; nothing is sent unless the trimmed text is
     * exactly 14 characters.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {
        // Guards the submit button against a rapid second tap.
        Common.preventTwoClick(btn_submit);

        billingAccount = et_transactionId.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            if (TextUtils.isEmpty(billingAccount)) {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
            } else {
                // Counts characters, not digits: a 13-character entry is rejected, while any 14
                // characters pass.
                if (billingAccount.length() != 14) {
                    dialogShowMessage.dialogError("برجاء ادخال الرقم القومى مكون من 14 رقم");

                } else {
                    // Both lists are rebuilt here so each new inquiry starts with fresh pay
                    // extras.
                    textList = new ArrayList<>();
                    textList.add(et_transactionId);
                    dataList = new ArrayList<>();
                    inquiryBill(billingAccount, serviceId);
                }
            }
        }


    }

    /**
     * Sends the account with an empty data list; a body code of 200 stores inquiryRs and opens the
     * amount dialog, any other body code shows the server message, HTTP 401 opens login, and any
     * other HTTP status shows the status message.
     */
    public void inquiryBill(String billingAccount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        ArrayList<PairData> data = new ArrayList<>();
        this.billingAccount = billingAccount;
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), data);
        apiConnection
                .inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId)
                .enqueue(new Callback<InquiryRs>() {
                    @Override
                    public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                        mDialog.dismiss();
                        // A null body on HTTP 200 throws here and ends in the catch, which shows
                        // the exception message.
                        try {
                            if (response.code() == 200) {
                                if (response.body().getCode() == 200) {
                                    inquiryRs = response.body();

                                    displayInqResultDialog(response.body());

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
                        // Runs on every onResponse path, including the 401 redirect, so the form
                        // is usable again.
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<InquiryRs> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();

                        // Host-resolution failures are replaced with the localized internet error
                        // text; other failures show the raw message.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        else dialogShowMessage.dialogError(t.getMessage());
                    }
                });
    }

    /**
     * Shows the inquiry details and lets the user enter an amount; confirming calls fees with that
     * amount and the inquiry brn.
     */
    private void displayInqResultDialog(InquiryRs body) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight tv_title_changeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
        CustomTextViewLight content = dialog.findViewById(R.id.content);
        etAmount = dialog.findViewById(R.id.et_amount);
        // Allows decimal and signed numbers in the amount field.
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);
        tv_title_changeAmount.setVisibility(View.VISIBLE);
        etAmount.setVisibility(View.VISIBLE);
        final CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        content.setText(getMessage(body, true));
        dialog.show();
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            String amount = etAmount.getText().toString();
            // A blank entry falls back to the inquiry total; otherwise the typed text is sent as
            // is, untrimmed.
            if (amount.trim().isEmpty()) {
                fees(String.valueOf(body.getTotalAmount()), String.valueOf(body.getBrn()));
                dialog.dismiss();
            } else {
                fees(amount, String.valueOf(body.getBrn()));
                dialog.dismiss();
            }

        });
    }


    /**
     * b is true for the inquiry dialog and false for the fees dialog. With false, feesRs must
     * already be set. The invoice list must hold at least one invoice, or get(0) throws.
     */
    public String getMessage(InquiryRs inquiryRs, boolean b) {
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();
        // The Sequence value always comes from the first invoice.
        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));
        // For the inquiry dialog, invoice pairs are appended to pData so both the message and the
        // later receipt include them.
        if (b) {
            payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());

            }
        }
        StringBuilder msg = new StringBuilder();
        // Each pair becomes one line of the form " name : value ".
        for (PairData pairData : pData) {
            msg.append(String.format(" %s : %s ", pairData.name, pairData.value));
            msg.append("\n");
        }
        // The inquiry dialog ends with the inquiry total; the fees dialog instead lists amount,
        // service fee and grand total from feesRs, one per line.
        if (b) {
            msg.append(" المبلغ : ");
            msg.append(inquiryRs.getTotalAmount());
            msg.append(" جنيه");
        } else {
            msg.append("  المبلغ : ");
            msg.append(feesRs.getAmount());
            msg.append(" جنيه");
            msg.append("\n");

            msg.append("  تكلفة الخدمة : ");
            msg.append(feesRs.getFees()); // for dialog
            msg.append(" جنيه");

            msg.append("\n");

            msg.append("  المبلغ الكلي : ");
            msg.append(feesRs.getTotalAmount());
            msg.append(" جنيه");
        }


        return msg.toString();
    }

    /**
     * Same response handling as inquiryBill; on body code 200 it stores feesRs and shows the fee
     * breakdown.
     */
    public void fees(String amount, String brn) {

        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount, brn);
        apiConnection
                .getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId)
                .enqueue(new Callback<FeesRs>() {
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

                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        else dialogShowMessage.dialogError(t.getMessage());
                    }
                });
    }

    /**
     * The message is built from inquiryRs and the feesRs field, which fees set just before calling
     * this.
     */
    private void displayFeesDialog(FeesRs body) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);

        final CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(getMessage(inquiryRs, false));

        dialog.show();
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            // Confirming here opens a second confirmation, so payment needs two confirm taps.
            dialog.dismiss();
            showConfirmDialog();

        });

    }

    private void showConfirmDialog() {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        final CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            // Pays feesRs.getAmount(), the amount returned by the fees call, not its grand total.
            pay(String.valueOf(feesRs.getAmount()), serviceId);
        });
    }

    /**
     * Builds the pay request from the stored inquiry and national number; on success it shows the
     * invoice number, clears the input, stores payRs and prints.
     */
    public void pay(String amount, int serviceId) {
        Common.DisableLayout(layout);
        Log.e(TAG, "pay: " + billingAccount);
        mDialog = Common.createProgressDialog(getContext());
        // Adds the first invoice's Sequence to the pay extras for this service code.
        if (serviceId == ServicesCodes.GENERAL_INSTALLMENTS.MOBADRA.MOBADRA_inquiryForInstallments_operation) {
            dataList.add(new PairData("Sequence",
                    String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        }
        serviceFactory = new ServiceFactory(getContext(), serviceId);

        PayRq billRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount,
                amount, Common.getCurrentDate(), dataList);

        apiConnection
                .pay("Bearer " + sharedPreferencesManager.getStringValue("token"), billRq, serviceId)
                .enqueue(new Callback<PayRs>() {
                    @Override
                    public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // The pay response code is compared as the string "200", unlike
                                // the integer codes in the inquiry and fees responses.
                                if (response.body().getCode().equals("200")) {

                                    dialogShowMessage.dialogSuccess(response.body().getMessage()
                                            + "\n" + "رقم العمليه" + response.body().getInvoice_num());

                                    Common.clearEditText(textList);
                                    // Must be stored before print, because getReceiptData reads
                                    // the payRs field, not the parameter.
                                    payRs = response.body();
                                    print(payRs);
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

                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        else dialogShowMessage.dialogError(t.getMessage());
                    }
                });
    }

    /**
     * Builds the receipt from the pay response and getReceiptData, then prints on the
     * device-specific printer.
     */
    private void print(PayRs payRs) {

        String header = getString(R.string.mobadra) + "\n" + getString(R.string.mobdra_name_title);
        PrintingData printingData = new PrintingData(header, payRs.getAddedTime(), payRs.getInvoice_num(),
                billingAccount, "", "", payRs.getAddedMoney(),
                "", String.valueOf(serviceId), "",payRs.getTotalWithAddedMoney(),
                "", "GeneralBody", "mobadra", "", getReceiptData()
                , false, payRs.ProviderTransactionID);
        // Device choice: a MobiWire type name first, then Pax, otherwise the mobile printing path.
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printGeneral();
        } else {
            if (Utility.isPax()) {
                PrintingPax printingPax = new PrintingPax(getContext(), printingData);
                // The Pax printer is initialised before the image is printed.
                printingPax.intiprintpax();

                printingPax.print_img();
            } else {
                PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
                printingMobile.printProcess();
            }

        }
    }

    /**
     * Combines pData minus expirationDate, any branch pairs from the pay response, then the
     * national number and the three fee lines from feesRs.
     */
    private List<PairData> getReceiptData() {
        List<PairData> dataList = new ArrayList<>();
        for (PairData pairData : pData) {
            if (!pairData.key.equals("expirationDate")) {
                dataList.add(new PairData(pairData.key, pairData.value, pairData.name));
            }
        }

        for (PairData pairData : payRs.getData()) {
            if (pairData.key.equals("branch")) {
                Log.e(TAG, ": branch");
                dataList.add(new PairData(pairData.key, pairData.value, pairData.name));
            }
        }

        dataList.add(new PairData("الرقم القومي", billingAccount, "رقم البطاقة"));
        // The currency word is appended straight after the number, with no space.
        dataList.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        dataList.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        dataList.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));

        // Logs value, key and name of every receipt pair.
        for (int i = 0; i < dataList.size(); i++) {
            Log.e(TAG, "print getReceiptData ---> " + dataList.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + dataList.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + dataList.get(i).name);
        }

        return dataList;
    }

}
