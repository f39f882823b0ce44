/*
 * Runs a three-step settlement for one billing account: an inquiry, a fee quote, then a payment.
 * Each request goes through ApiConnection with a bearer token from shared preferences and the
 * service id from the fragment arguments. submit starts the chain, and each successful response
 * opens a dialog whose confirm button fires the next request. Because of this, inquiryRs, feesRs,
 * billingAccount and dataList must be set by the earlier steps before pay runs. Every request
 * disables the layout and shows a progress dialog, re-enables the layout afterwards, reports
 * errors in a dialog, and opens AuthenticationActivity on HTTP 401.
 */
package com.mivotra.newapp.Installments.tamcen;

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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TamcenSettlementFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TamcenSettlementFragment extends Fragment {

    private static final String TAG = "TamcenSettlement";
    /**
     * Key read for the title-bar text in onCreateView. newInstance never puts it, so a fragment
     * made there gets a null serviceName.
     */
    private static final String ARG_SERVICE_NAME = "serviceName";

    /**
     * Set only in onCreate, and only when arguments exist. onCreateView casts getActivity itself
     * rather than using this field.
     */
    MainActivity activity;
    /**
     * Trimmed user input, set by submit and again by inquiryBill. pay sends it as the account in
     * PayRq.
     */
    String billingAccount;
    private String serviceName;
    ProgressDialog mDialog;
    DialogShowMessage dialogShowMessage;
    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * Read from the "serviceId" argument, where Bundle.getInt gives 0 if the key is absent. It is
     * passed as the service id to the inquiry, fees and pay calls.
     */
    public int  serviceId;
    SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    ServiceFactory serviceFactory;
CustomButtonBold btn_submit;
    @BindView(R.id.et_billing_account)
    EditText et_billing_account;

    /**
     * Fields that are cleared after a successful payment.
     */
    List<EditText> textList;
    /**
     * Replaced with an empty list on every valid submit. Each pay call appends one Sequence pair
     * to it before sending it in PayRq.
     */
    List<PairData> dataList;

    // Data Specific TO Mivotra Server
    public InquiryRs inquiryRs;
    /**
     * Holds the body of the last payment whose body code was "200".
     */
    public PayRs payRs;

    /*Fees day model*/
    private FeesRs feesRs;

    /**
     * pData points at the inquiry's data list, whose pairs become the lines of the dialog text.
     */
    private List<PairData> pData, payDataObj;

    public TamcenSettlementFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment with an empty argument bundle.
     *
     * @param param1 Not used.
     * @param param2 Not used.
     * @return A new instance of fragment TamcenSettlementFragment.
     */
    public static TamcenSettlementFragment newInstance(String param1, String param2) {
        // Both parameters are ignored and the bundle is left empty, so onCreateView will read a
        // null name and service id 0.
        TamcenSettlementFragment fragment = new TamcenSettlementFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null arguments bundle leaves activity unset.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View  v= inflater.inflate(R.layout.fragment_tamcen_settlement, container, false);
        // btn_submit has no @BindView, so it is looked up by hand here; submit passes it to
        // Common.preventTwoClick.
        btn_submit = v.findViewById(R.id.btn_submit);
        // Fills et_billing_account and layout, and routes btn_submit clicks to submit.
        ButterKnife.bind(this, v);
        // requireArguments throws IllegalStateException when no bundle was ever set.
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        serviceId = requireArguments().getInt("serviceId");
         dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ( (MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        return v;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Guards the button against a rapid second tap before any validation runs.
        Common.preventTwoClick(btn_submit);
      billingAccount  =et_billing_account.getText().toString().trim();

        // Input made only of spaces is trimmed to "" and rejected here.
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            // Fresh lists for each submission; pay later fills dataList.
            textList = new ArrayList<>();
            textList.add(et_billing_account);
            dataList = new ArrayList<>();
            inquiryBill(billingAccount, serviceId);

        }
    }


    public void inquiryBill(String billingAccount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // This local list shadows the field and stays empty, so the inquiry carries no extra
        // pairs.
        ArrayList<PairData> dataList = new ArrayList<>();
        this.billingAccount = billingAccount;
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), dataList);
        // The token is sent as an Authorization-style "Bearer <token>" string, alongside the
        // request and the service id.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"),inquiryRq,serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> responseRs) {
                mDialog.dismiss();
                try {
                    // Two checks: the HTTP status first, then the code inside the body. A missing
                    // body makes getCode throw, which the catch below turns into an error dialog.
                    if (responseRs.code() == 200) {
                        if (responseRs.body().getCode() == 200) {
                            inquiryRs = responseRs.body();
                            displayInqResultDialog(responseRs.body());
                        } else {
                            dialogShowMessage.dialogError(responseRs.body().getMessage());
                        }
                    } else if (responseRs.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(responseRs.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }

                // Runs on every onResponse path, so the layout is re-enabled whether the inquiry
                // succeeded or not.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // The message can be null, hence the check. A host-resolution failure is shown as
                // the localized internet_error text instead of the raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));

                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });

    }
    /**
     * Shows the inquiry summary with the total due. Confirm requests fees for the inquiry's total
     * amount and brn, both passed as text through String.valueOf; cancel simply ends the flow.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        final Dialog dialogInfo = new Dialog(getContext());
        dialogInfo.setContentView(R.layout.manual_amount_dialog);
        final CustomTextViewLight tv_title_changeAmount = dialogInfo.findViewById(R.id.tv_title_changeAmount);
        final CustomTextViewLight tv_msgValue = dialogInfo.findViewById(R.id.content);

        final CustomButtonBold btn_confirm = dialogInfo.findViewById(R.id.btn_confirm);
        final CustomButtonBold btn_cancel = dialogInfo.findViewById(R.id.btn_cancel);
        tv_msgValue.setText(getMessage(inquiryRs,true));

        dialogInfo.show();
        btn_cancel.setOnClickListener(view -> dialogInfo.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(view -> {
            // Debounces the confirm tap so a double tap does not start two fee requests.
            Common.preventTwoClick(btn_confirm);
            fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
            dialogInfo.dismiss();
        });
    }

    /**
     * Builds the dialog text: one " name : value " line per pair in pData, then either the total
     * due (isInq true) or feesRs's amount, fees and total (isInq false). For example, a single
     * pair ("Month", "3") with isInq true gives " Month : 3 \n" followed by the total-due label,
     * getTotalAmount and the currency word.
     */
    public String getMessage(InquiryRs inquiryRs, boolean isInq) {
        payDataObj = new ArrayList<>() ;
        StringBuilder sb = new StringBuilder();
        pData = inquiryRs.getData();
       // Uses the first invoice's sequence; an empty invoice list makes get(0) throw.
       String  sequence=String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));
        if (isInq) {
            payDataObj.addAll(pData);
            // In inquiry mode, the invoice-derived pairs are added to pData so the loop below
            // prints them too.
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }
        for (PairData pairData : pData) {
            sb.append(String.format(" %s : %s ", pairData.name, pairData.value));
            sb.append("\n");
        }
        // The false branch reads feesRs, so this mode may only be used after a fees call has
        // stored it.
        if (isInq) {
            sb.append(" اجمالي المستحق : ");
            sb.append(inquiryRs.getTotalAmount());
            sb.append(" جنيه");
        } else {
            sb.append("  المبلغ : ");
            sb.append(feesRs.getAmount());
            sb.append(" جنيه");
            sb.append("\n");
            sb.append("  تكلفة الخدمة : ");
            sb.append(feesRs.getFees());
            sb.append(" جنيه");
            sb.append("\n");
            sb.append("  المبلغ الكلي : ");
            sb.append(feesRs.getTotalAmount());
            sb.append(" جنيه");
        }
        return sb.toString();
    }
    /**
     * Second step: asks the server for the fee on the given amount and brn, using the same
     * disable, progress and error handling as inquiryBill.
     */
    public void fees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount, brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"),feesRq,serviceId).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> responseRs) {
                mDialog.dismiss();
                try {
                    if (responseRs.code() == 200) {
                        if (responseRs.body().getCode() == 200) {
                            // Stored for displayFeesDialog, showConfirmDialog and pay, which all
                            // read this field.
                            feesRs = responseRs.body();
                            displayFeesDialog(feesRs);
                        } else {
                            dialogShowMessage.dialogError(responseRs.body().getMessage());
                        }
                    } else if (responseRs.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(responseRs.message());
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
     * Shows amount, fees and total built from the stored inquiryRs field and feesRs; the parameter
     * is only logged. Confirm closes it and opens a final yes/no dialog.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        final Dialog dialogWarn = new Dialog(requireContext());
        dialogWarn.setContentView(R.layout.dialog_confirm_message);
        final CustomTextViewLight tv_msgValue = dialogWarn.findViewById(R.id.tv_message);
        final CustomButtonBold btn_confirm = dialogWarn.findViewById(R.id.btn_confirm);
        final CustomButtonBold btn_cancel = dialogWarn.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: "+feesRs.toString() );
        // isInq false makes getMessage read the feesRs field set just before this dialog opened.
        tv_msgValue.setText(getMessage(inquiryRs,false));

        dialogWarn.show();
        btn_cancel.setOnClickListener(view -> dialogWarn.dismiss());
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialogWarn.dismiss();
            showConfirmDialog();

        });
    }
    /**
     * Last confirmation before money moves. Confirm pays feesRs.getAmount, not feesRs's total,
     * under the fragment's serviceId.
     */
    private void showConfirmDialog() {
        final Dialog dialogWarn = new Dialog(requireContext());
        dialogWarn.setContentView(R.layout.dialog_confirm_message);
        final CustomButtonBold btn_confirm = dialogWarn.findViewById(R.id.btn_confirm);
        final CustomButtonBold btn_cancel = dialogWarn.findViewById(R.id.btn_cancel);
        final CustomTextViewLight tv_msgValue = dialogWarn.findViewById(R.id.tv_message);
        tv_msgValue.setText("هل تؤكد تنفيذ العملية؟");

        dialogWarn.show();
        btn_cancel.setOnClickListener(view -> dialogWarn.dismiss());
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialogWarn.dismiss();
            pay(String.valueOf(feesRs.getAmount()),serviceId);
        });
    }


    /**
     * Third step: sends the payment for the brn and first-invoice sequence from the stored
     * inquiry. On success it shows the invoice number, clears the input and prints a receipt.
     */
    public void pay(String amount, int serviceID) {
        Common.DisableLayout(layout);
        Log.e(TAG, "pay: "+billingAccount );
        mDialog = Common.createProgressDialog(getContext());
        // dataList must already exist, so pay relies on submit having run. inquiryRs must still
        // hold at least one invoice.
        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        serviceFactory=new ServiceFactory(getContext(),serviceID);
        // PayRq carries the brn, the account typed at submit time, the amount, the current date
        // and the Sequence pair.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate(), dataList);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"),payRq,serviceID).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> responseRs) {
                mDialog.dismiss();
                try {
                    if (responseRs.code() == 200) {
                        // Unlike the inquiry and fees checks, this body code is compared as the
                        // string "200".
                        if (responseRs.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(responseRs.body().getMessage() + "\n" + "رقم العمليه" + responseRs.body().getInvoice_num());
                            // Empties et_billing_account only after a confirmed payment.
                            Common.clearEditText(textList);
                            payRs = responseRs.body();
                            // Prints a receipt from the payment response, passing the progress
                            // dialog that was dismissed above.
                            NewPrinterHelperUtils.print(responseRs.body(), getContext(), mDialog);

                        } else {
                            dialogShowMessage.dialogError(responseRs.body().getMessage());

                        }

                    } else if (responseRs.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(responseRs.message());
                    }

                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Reached on every onResponse path, including after the catch, so the screen is
                // never left disabled.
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
