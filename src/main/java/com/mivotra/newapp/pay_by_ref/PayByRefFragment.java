/*
 * Runs a pay-by-reference flow for one service in three network steps. The customer code is sent
 * to an inquiry endpoint and the bill is shown for confirmation. Next a fees request is sent for
 * the bill's brn, and after two more confirmations a pay request is sent and the receipt printed.
 * Each step starts only from the confirm button of the previous step's dialog, so the order is
 * always inquiry, fees, pay. The steps hand results on through the fields inquiryRs, feesRs,
 * billingAccount and dataList. Every request disables the layout, shows a progress dialog, sends a
 * bearer token read from shared preferences under "token", and handles HTTP 200, 401 and other
 * outcomes the same way.
 */
package com.mivotra.newapp.pay_by_ref;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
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
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.printer.models.NewPrinterHelperUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayByRefFragment extends Fragment {


    /**
     * Fields cleared after a successful payment; submit rebuilds it holding only the customer code
     * field.
     */
    List<EditText> textList;
    @BindView(R.id.et_customerCode)
    EditText et_customerCode;
    @BindView(R.id.layout)
    ScrollView layout;
    DialogShowMessage dialogShowMessage;
    MainActivity activity;
    ProgressDialog mDialog;
    CustomButtonBold btn_submit;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    EditText etAmount;
    String billingAccount;
    private static final String TAG = "PayByRefFragment";
    /**
     * Extra pairs sent only with the pay request. submit creates it empty, inquiryBill adds
     * billingAcctTypeId and pay adds Sequence, so both methods throw NullPointerException unless
     * submit ran first.
     */
    List<PairData> dataList;
    public int serviceId;
    /**
     * Set only on a successful inquiry; getMessage, displayFeesDialog and pay read its brn and
     * first invoice from here.
     */
    public InquiryRs inquiryRs;
    public PayRs payRs;
    /**
     * Set only on a successful fees call; getMessage with showAllDetails false and
     * showConfirmDialog read it, so they must run after that call.
     */
    private FeesRs feesRs;
    private String serviceName;
    private static final String ARG_SERVICE_NAME = "serviceName";

    /**
     * Rebuilt on every getMessage call, starting with the first invoice's Sequence pair.
     */
    private List<PairData> payDataObj;

    /**
     * Arguments are an empty bundle, so requireArguments in onCreateView does not throw, but
     * serviceName reads null and serviceId reads 0 unless a caller puts those keys into the
     * bundle.
     */
    public static PayByRefFragment newInstance() {
        PayByRefFragment fragment = new PayByRefFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast throws ClassCastException if the host is not a MainActivity; newInstance
            // always sets arguments, so this normally runs.
            activity = (MainActivity) getActivity();

        }

    }


    /**
     * Refers to the list returned by inquiryRs.getData(); getMessage appends invoice pairs to it
     * and prints every entry.
     */
    private List<PairData> pData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(
                R.layout.fragment_pay_by_ref,
                container, false);

        // The button has no @BindView, so it is looked up by hand; ButterKnife.bind then fills the
        // annotated fields and wires submit to this button's click.
        btn_submit = view.findViewById(R.id.btn_submit);
        ButterKnife.bind(this, view);

        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        serviceId = requireArguments().getInt("serviceId");

        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        // Throws NullPointerException when the fragment is detached, before the cast below sets
        // the title bar to the service name.
        Objects.requireNonNull(getActivity());
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        return view;
    }


    @OnClick(R.id.btn_submit)
    public void submit() {

        Common.preventTwoClick(btn_submit);
        // Trimmed so input of only spaces counts as empty and shows the data_empty error instead
        // of sending a request.
        billingAccount = et_customerCode.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            textList = new ArrayList<>();
            textList.add(et_customerCode);
            dataList = new ArrayList<>();
            inquiryBill(billingAccount, serviceId);
        }


    }


    public void inquiryBill(String billingAccount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> data = new ArrayList<>();
        // The pair goes into dataList, which only the later pay request sends; the inquiry itself
        // carries the empty list data.
        dataList.add(new PairData("billingAcctTypeId", "3"));

        // Kept so pay builds its request with the same account that was inquired.
        this.billingAccount = billingAccount;

        String date = Common.getCurrentDate();
        InquiryRq inquiryRq = new InquiryRq(billingAccount, date, data);
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId).
                enqueue(new Callback<InquiryRs>() {
                    @Override
                    public void onResponse(@NonNull Call<InquiryRs> call, @NonNull Response<InquiryRs> response) {
                        // Dismissed before any branch so the progress dialog closes whatever the
                        // outcome.
                        mDialog.dismiss();
                        try {
                            // Success needs HTTP 200 and body code 200. A null body throws inside
                            // the try and the catch shows the exception message. 401 opens
                            // AuthenticationActivity; any other status shows the HTTP reason
                            // phrase.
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
                        // After both try and catch, so the layout is re-enabled for every
                        // response.
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(@NonNull Call<InquiryRs> call, @NonNull Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        // A failure whose message contains "Unable to resolve host" shows the
                        // internet_error string; any other failure shows its raw message, which
                        // may be null.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogShowMessage.dialogError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Reuses the manual amount layout with its title and amount field hidden, because the amount
     * comes from the inquiry; the confirm button is relabelled "confirm" in Arabic.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight changeAmountTitle = dialog.findViewById(R.id.tv_title_changeAmount);
        CustomTextViewLight content = dialog.findViewById(R.id.content);
        etAmount = dialog.findViewById(R.id.et_amount);
        changeAmountTitle.setVisibility(View.GONE);
        etAmount.setVisibility(View.GONE);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        content.setText(getMessage(inquiryRs, true));
        dialog.show();
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnConfirm.setText("تاكيد");
        btnConfirm.setOnClickListener(view -> {
            Common.preventTwoClick(btnConfirm);
            // Sends "0" as payment with the inquiry's brn; the dialog closes after the request is
            // queued.
            fees("0",
                    String.valueOf(inquiryRs.getBrn()));

            dialog.dismiss();
        });
    }

    /**
     * Builds the dialog text: each pair in pData becomes " name : value " on its own line, so
     * ("Month", "5") gives " Month : 5 " then a newline. Amount lines follow, labelled in Arabic
     * with the pound unit.
     */
    public String getMessage(InquiryRs inquiryRs, boolean showAllDetails) {
        payDataObj = new ArrayList<>();

        pData = inquiryRs.getData();
        // Throws if the invoice list is empty; only the first invoice's sequence is used.
        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));
        // Invoice pairs are appended to pData only in detailed mode, so only the inquiry dialog
        // lists them.
        if (showAllDetails) {
            payDataObj.addAll(pData);
            if(inquiryRs.getListPairDataFromInvoices() != null)
            {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }
        StringBuilder all = new StringBuilder();

        for (PairData pairData : pData) {
            all.append(String.format(" %s : %s ", pairData.name, pairData.value));
            all.append("\n");
        }
        // Detailed mode ends with the inquiry total. Otherwise three lines come from the inquiry
        // total, feesRs.getFees() and feesRs.getTotalAmount(); with values 100, 5 and 105 they
        // read amount 100, service cost 5 and total amount 105.
        if (showAllDetails) {
            all.append(" المبلغ : ");
            all.append(inquiryRs.getTotalAmount());
            all.append(" جنيه");
        } else {
            all.append("  المبلغ : ");
            all.append(inquiryRs.getTotalAmount());
            all.append(" جنيه");
            all.append("\n");
            all.append("  تكلفة الخدمة : ");
            all.append(feesRs.getFees());
            all.append(" جنيه");
            all.append("\n");

            all.append("  المبلغ الكلي : ");
            all.append(feesRs.getTotalAmount());
            all.append(" جنيه");
        }

        return all.toString();
    }


    /**
     * Same request and callback pattern as inquiryBill, but the success result is a fees quote for
     * the given brn.
     */
    public void fees(String payment, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(payment, brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId)
                .enqueue(new Callback<FeesRs>() {
                    @Override
                    public void onResponse(@NonNull Call<FeesRs> call, @NonNull Response<FeesRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getCode() == 200) {
                                    // Stored before displayFeesDialog, because getMessage with
                                    // showAllDetails false reads this field.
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
                    public void onFailure(@NonNull Call<FeesRs> call, @NonNull Throwable t) {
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
     * Text comes from inquiryRs and the feesRs field; the parameter is only logged. The "pay"
     * button opens a second confirmation rather than paying at once.
     */
    private void displayFeesDialog(FeesRs feesRsReceived) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: "+feesRsReceived.toString() );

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
     * Last confirmation, asking in Arabic whether to execute the operation; confirm pays the
     * amount from feesRs for the current serviceId.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        tvMessage.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnConfirm.setOnClickListener(view -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            // Sends feesRs.getAmount() as the payment string.
            pay(String.valueOf(feesRs.getAmount()),serviceId);
        });

    }

    /**
     * Builds PayRq from the inquiry's brn, the stored billingAccount, the given amount, the
     * current date and dataList.
     */
    public void pay(String payment, int serviceId) {
        Common.DisableLayout(layout);
        // After this, dataList holds billingAcctTypeId then Sequence, the first invoice's
        // sequence.
        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        mDialog = Common.createProgressDialog(getContext());
        PayRq payRq = new PayRq.PayRqBuilder()
                .brn(String.valueOf(inquiryRs.getBrn()))
                .billingAccount(billingAccount)
                .amount(payment)
                .localDate(Common.getCurrentDate())
                .data(dataList)
                .build();
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId)
                .enqueue(new Callback<PayRs>() {
                    @Override
                    public void onResponse(@NonNull Call<PayRs> call, @NonNull Response<PayRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // Here the body code is compared as the string "200", unlike the
                                // numeric checks in inquiryBill and fees.
                                if (response.body().getCode().equals("200")) {
                                    // Shows the server message, then an Arabic "operation number"
                                    // label followed by the invoice number.
                                    dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                                    // Clears the customer code field so the next submit starts
                                    // empty.
                                    Common.clearEditText(textList);
                                    // The printer receives the pay body, the context and the
                                    // progress dialog dismissed above.
                                    NewPrinterHelperUtils.print((response.body()), getContext(), mDialog);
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
                        // Re-enables the layout for every response, as in inquiryBill.
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(@NonNull Call<PayRs> call, @NonNull Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        // Same network failure mapping as the inquiry and fees requests.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogShowMessage.dialogError(t.getMessage());
                        }
                    }
                });
    }


}
