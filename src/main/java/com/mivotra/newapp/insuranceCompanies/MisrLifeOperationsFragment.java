/*
 * Runs a payment flow over up to three server requests. The screen collects a customer or
 * application number, and a policy number for some service codes, then sends an inquiry. For the
 * new-application code a successful inquiry leads to a fees request, an amounts dialog, a second
 * confirmation and a payment whose result is printed; any other code hands the inquiry response to
 * BillsPaymentFragment. The steps share fields: submit sets billingAccount, policy_Number,
 * textList and dataList, the inquiry callback sets inquiryRs and the fees callback sets feesRs, so
 * each later step relies on the earlier ones having succeeded. Every request disables the scroll
 * layout and shows a progress dialog, and its callbacks re-enable the layout and send an HTTP 401
 * to the login screen.
 */
package com.mivotra.newapp.insuranceCompanies;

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
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.printer.models.NewPrinterHelperUtils;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCreateView reads serviceName and serviceId from the arguments bundle, so the fragment needs
 * arguments holding both keys before its view is created.
 */
public class MisrLifeOperationsFragment extends Fragment {

    /**
     * Bundle key for the title shown in the activity's title bar; the inquiry step also uses the
     * same key when passing the name on to BillsPaymentFragment.
     */
    private static final String ARG_SERVICE_NAME = "serviceName";
    private String serviceName;
    ApiConnection apiConnection;
    @BindView(R.id.et_billing_account)
    EditText et_billing_account;
    /**
     * Looked up by hand in onCreateView rather than bound, and passed to Common.preventTwoClick on
     * each submit.
     */
    CustomButtonBold btn_submit;
    /**
     * Each request stores its new progress dialog here, and the callbacks read this field when
     * they run, so they dismiss the most recently created dialog.
     */
    ProgressDialog mDialog;
    /**
     * Chooses which fields initView shows, which pairs are sent with the inquiry and payment, and
     * which path follows a successful inquiry; it is also passed to every API call.
     */
    public int serviceId;
    ServiceFactory serviceFactory;
    /**
     * Holds both input fields so they can be cleared after a successful inquiry or payment;
     * rebuilt on each valid submit.
     */
    List<EditText> textList;
    /**
     * Extra name/value pairs sent with the payment; reset to empty by submit, then given
     * PolicyNumber by inquiryBill for two service codes and Sequence by pay for the
     * new-application code.
     */
    List<PairData> dataList;
    SharedPreferencesManager sharedPreferencesManager;
    DialogShowMessage dialogShowMessage;
    /**
     * Set by a successful inquiry; getMessage and pay later read its invoices, data and brn.
     */
    public InquiryRs inquiryRs;
    public PayRs payRs;
    private List<PairData> payDataObj;
    private List<PairData> pData;
    /**
     * Set by a successful fees request; getMessage(…, false) reads its amount, fees and total, and
     * showConfirmDialog passes its amount to pay.
     */
    private FeesRs feesRs;
    @BindView(R.id.et_Policy_Number)
    EditText et_Policy_Number;
    /**
     * Trimmed policy number read in submit; sent only for the periodic-installments and
     * pension-documents codes.
     */
    String policy_Number;
    @BindView(R.id.clientNumber)
    CustomTextViewLight clientNumber;
    @BindView(R.id.clientNumberHint)
    CustomTextViewLight clientNumberHint;
    @BindView(R.id.Policy_Number_txt_valid)
    CustomTextViewLight Policy_Number_txt_valid;
    @BindView(R.id.PolicyNumber_txt)
    CustomTextViewLight PolicyNumber_txt;
    @BindView(R.id.layout)
    ScrollView layout;

    private static final String TAG = "MisrLifeFragment";
    /**
     * Trimmed customer or application number, set in submit and again in inquiryBill, and sent as
     * the account in the payment request.
     */
    String billingAccount;
    /**
     * Assigned only when arguments exist at creation time.
     */
    MainActivity activity;

    /**
     * With only this empty bundle, onCreateView reads a null service name and a service id of 0
     * unless the arguments are replaced before the view is created.
     */
    public static MisrLifeOperationsFragment newInstance() {
        MisrLifeOperationsFragment fragment = new MisrLifeOperationsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_misr_life_operations, container, false);
        btn_submit = view.findViewById(R.id.btn_submit);
        // Assigns the annotated view fields and the submit click handler; this must come before
        // initView, which changes the visibility and text of those views.
        ButterKnife.bind(this, view);
        // Throws IllegalStateException when the fragment has no arguments.
        Bundle args = requireArguments();
        serviceName = args.getString(ARG_SERVICE_NAME);
        // Yields 0 when the key is absent.
        serviceId = args.getInt("serviceId");
        dialogShowMessage = new DialogShowMessage(getContext());
        initView(serviceId);

        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Retrofit interface through which the inquiry, fees and payment requests are sent.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);


        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        return view;
    }


    /**
     * For the loans code the policy-number label, hint and field are hidden. For the
     * new-application code they are hidden too, the number is relabelled as an application number,
     * and the field's input type becomes the auto-complete flag alone. Any other code keeps every
     * field visible.
     */
    private void initView(int serviceId) {
        Log.e(TAG, "initView: " + serviceId + serviceName);
        if (serviceId == ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.loans_operation) {
            PolicyNumber_txt.setVisibility(View.GONE);
            Policy_Number_txt_valid.setVisibility(View.GONE);
            et_Policy_Number.setVisibility(View.GONE);
        } else if (serviceId == ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.new_application_operation) {
            PolicyNumber_txt.setVisibility(View.GONE);
            Policy_Number_txt_valid.setVisibility(View.GONE);
            et_Policy_Number.setVisibility(View.GONE);
            clientNumberHint.setText(getText(R.string.applicationNumber_valid));
            clientNumber.setText(getText(R.string.applicationNumber));
            et_billing_account.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
        }
    }

    /**
     * Runs on a click of the submit button.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {

        Common.preventTwoClick(btn_submit);
        // Trimming means a number of only spaces counts as empty and shows the data-empty error
        // instead of sending a request.
        billingAccount = et_billing_account.getText().toString().trim();
        policy_Number = et_Policy_Number.getText().toString().trim();
        // data validation

        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            textList = new ArrayList<>();
            textList.add(et_billing_account);
            textList.add(et_Policy_Number);
            // A fresh list per submit keeps pairs from an earlier attempt out of the next payment.
            dataList = new ArrayList<>();
            inquiryBill(billingAccount, serviceId);
        }

    }

    //inquiry Bill
    public void inquiryBill(String billingAccount, int serviceId) {
        // The layout stays disabled until a callback re-enables it, so the form cannot be
        // resubmitted while the inquiry is in flight.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        List<PairData> data = new ArrayList<>();
        // For these two codes the policy number goes into the inquiry payload and also into
        // dataList, which pay sends later.
        if (serviceId == ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.Periodic_installments_operation || serviceId == ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.pension_documents_operation) {
            data.add(new PairData("PolicyNumber", policy_Number));
            dataList.add(new PairData("PolicyNumber", policy_Number));
        }

        this.billingAccount = billingAccount;
        InquiryRq inqBList = new InquiryRq(billingAccount,
                Common.getCurrentDate(), data);
        // The stored token is sent as a Bearer authorization value, together with the request and
        // the service id.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inqBList, serviceId)
                .enqueue(new Callback<InquiryRs>() {
                    @Override
                    public void onResponse(Call<InquiryRs> call,
                                           Response<InquiryRs> response) {
                        // Dismissed first so that every branch below, including errors, runs
                        // without the progress dialog on screen.
                        mDialog.dismiss();
                        try {
                            // Success needs both HTTP 200 and a body code of 200; a body code
                            // other than 200 shows the server's message instead.
                            if (response.code() == 200) {
                                if (response.body().getCode() == 200) {
                                    // inquiry successful
                                    Common.clearEditText(textList);
                                    inquiryRs = response.body();
                                    // Only the new-application code continues in this fragment
                                    // with the amount dialog; every other code opens
                                    // BillsPaymentFragment with the service name, customer number,
                                    // service id and the parcelled inquiry response.
                                    if (serviceId == ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.new_application_operation) {
                                        displayInqResultDialog(response.body());
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("serviceName", serviceName
                                                + "");
                                        bundle.putString("customerNumber", billingAccount);
                                        bundle.putInt("serviceId", serviceId);
                                        bundle.putParcelable("inquiryRs", inquiryRs);
                                        Fragment currentFragment = new BillsPaymentFragment();
                                        currentFragment = BillsPaymentFragment.newInstance();
                                        currentFragment.setArguments(bundle);
                                        MainActivity main = (MainActivity) getActivity();

                                        main.startFragment(currentFragment, serviceName + "");
                                    }
                                } else {
                                    dialogShowMessage.dialogError(response
                                            .body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                Intent i = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(i);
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
                        // Re-enables the layout on every path through onResponse, including after
                        // the catch block.
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<InquiryRs> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();

                        // The null check guards the contains call; a message containing the
                        // host-resolution text is shown as the app's internet-error string, and
                        // any other failure shows its raw message.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogShowMessage.dialogError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows the inquiry details with the inquiry total. Cancel closes the dialog without sending
     * anything, and confirm asks for fees using the total amount and brn, each turned into text.
     */
    private void displayInqResultDialog(InquiryRs response) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        final CustomTextViewLight title = (CustomTextViewLight) dialog.findViewById(R.id.tv_title_changeAmount);
        final CustomTextViewLight message = (CustomTextViewLight) dialog.findViewById(R.id.content);
        final CustomButtonBold btnConfirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        final CustomButtonBold btnCancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);

        message.setText(getMessage(response, true));
        dialog.show();

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnConfirm.setText("تاكيد");
        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            fees(String.valueOf(response.getTotalAmount()), String.valueOf(response.getBrn()));
            dialog.dismiss();
        });
    }

    /**
     * Builds one line per pair in pData, each in the form " name : value ", then appends amount
     * lines. With isInqView true, the invoice pairs are added to pData and the text ends with the
     * inquiry total. With false, it ends with three lines for the fee response's amount, fees and
     * total. For example, one pair ("Name","A") and a total of 150 give " Name : A ", a newline,
     * then the amount label, 150 and the currency label. The first invoice is always read, so an
     * inquiry with no invoices throws here.
     */
    public String getMessage(InquiryRs inquiryRs, boolean isInqView) {
        String total;
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();
        // Reads the first invoice's sequence number; get(0) throws when the invoice list is empty.
        total = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", total));
        if (isInqView) {
            payDataObj.addAll(pData);
            // Invoice pairs are appended only when the response returns a non-null list of them.
            if (inquiryRs.getListPairDataFromInvoices() != null)
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
        }
        // arrange billDataDetails
        StringBuilder strBillDataDetail = new StringBuilder();

        for (PairData data : pData) {
            strBillDataDetail.append(String.format(" %s : %s ", data.name, data.value));
            strBillDataDetail.append("\n");
        }
        // show total amount and fees
        if (isInqView) {
            strBillDataDetail.append(" المبلغ : ");
            strBillDataDetail.append(inquiryRs.getTotalAmount());
            strBillDataDetail.append(" جنيه");
        } else {
            strBillDataDetail.append("  المبلغ : ");
            strBillDataDetail.append(feesRs.getAmount());
            strBillDataDetail.append(" جنيه");
            strBillDataDetail.append("\n");
            strBillDataDetail.append("  تكلفة الخدمة : ");
            strBillDataDetail.append(feesRs.getFees());
            strBillDataDetail.append(" جنيه");
            strBillDataDetail.append("\n");
            strBillDataDetail.append("  المبلغ الكلي : ");
            strBillDataDetail.append(feesRs.getTotalAmount());
            strBillDataDetail.append(" جنيه");
        }
        return strBillDataDetail.toString();
    }

    public void fees(String totalAmount, String brn) {
        // Uses the same disable, progress and response handling as inquiryBill; on success it
        // stores the fee response in feesRs before showing it.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(totalAmount,
                brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager
                .getStringValue("token"), feesRq, serviceId)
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
                                Intent i = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(i);
                            } else {
                                dialogShowMessage.dialogError(response.message());
                            }
                        } catch (
                                Exception e) {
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
     * The text comes from getMessage with isInqView false, which reads the feesRs field rather
     * than this parameter; the fees callback assigns that field to this same object just before
     * the call. Confirm closes this dialog and opens a second confirmation rather than paying at
     * once.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        final CustomTextViewLight message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        final CustomButtonBold btnConfirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        final CustomButtonBold btnCancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
        message.setText(getMessage(inquiryRs, false));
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
     * Final confirmation before payment. Confirm sends the fee response's amount, not its total
     * amount, as the payment amount.
     */
    private void showConfirmDialog() {

        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        final CustomButtonBold btnConfirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        final CustomButtonBold btnCancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        final CustomTextViewLight message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            pay(String.valueOf(feesRs.getAmount()), serviceId);
        });
    }


    //pay method
    public void pay(String totalAmount, int serviceId) {
        // Needs inquiryRs, feesRs and billingAccount from the earlier steps; a null inquiry
        // response here throws before any request is sent.
        Common.DisableLayout(layout);
        Log.e(TAG, "pay: " + billingAccount);
        mDialog = Common.createProgressDialog(getContext());
        // For the new-application code the first invoice's sequence is added to the pairs sent
        // with the payment, so at least one invoice must exist.
        if (serviceId == ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.new_application_operation) {
            dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        }
        serviceFactory = new ServiceFactory(getContext(), serviceId);

        // The payment request carries the inquiry's brn, the account number, the amount, the
        // current date and the collected pairs.
        PayRq payReq = new PayRq(String.valueOf(inquiryRs.getBrn()),
                billingAccount, totalAmount,
                Common.getCurrentDate(), dataList);

        apiConnection.pay("Bearer " + sharedPreferencesManager
                .getStringValue("token"), payReq, serviceId)
                .enqueue(new Callback<PayRs>() {
                    @Override
                    public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // Here the body code is compared as text, so only an exact "200"
                                // counts as a successful payment.
                                if (response.body().getCode().equals("200")) {
                                    // pay successful
                                    dialogShowMessage
                                            .dialogSuccess(response.body().getMessage() +
                                                    "\nرقم العمليه" + response.body().getInvoice_num());

                                    // After the success message shows the server's message and
                                    // invoice number, the inputs are cleared, the response is kept
                                    // in payRs and it is handed to the printer helper with the
                                    // context and progress dialog.
                                    Common.clearEditText(textList);
                                    payRs = response.body();
                                    // print PayRs
                                    NewPrinterHelperUtils.print(response.body(), getContext(), mDialog);
                                } else {
                                    dialogShowMessage.dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                Intent i = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(i);
                            } else {
                                dialogShowMessage.dialogError(response.message());
                            }
                        } catch (
                                Exception e) {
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

}
