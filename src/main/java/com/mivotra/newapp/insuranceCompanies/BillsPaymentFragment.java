/*
 * Runs the payment flow for an inquiry result passed in the fragment arguments. It lists that
 * result's invoices through BillsPaymentAdapter and receives pay clicks back through getViewList.
 * For the loans_operation service id, a pay click first sends a second inquiry by policy number,
 * and the dialog then uses that response. Other services go straight to the amount dialog. From
 * the dialog the chain runs: fees request, fees summary, final confirmation, pay request, receipt
 * print, and a back-stack pop. The steps share state through fields: pData and feesRs feed the
 * summary text, while inquiryRsLoan and billingAccount feed the pay request.
 */
package com.mivotra.newapp.insuranceCompanies;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.ServiceFactory;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.Invoice;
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

public class BillsPaymentFragment extends Fragment implements CallView {
    /**
     * Argument key for the title; the other arguments are read under the literal keys
     * customerNumber, serviceId and inquiryRs.
     */
    private static final String ARG_SERVICE_NAME = "serviceName";
    private static final String TAG = "BillsPaymentFragment";

    private RecyclerView.LayoutManager layoutManager;
    BillsPaymentAdapter adaptor;
    MainActivity activity;
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_info_inquiry)
    CustomTextViewBold tv_info_inquiry;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;

    SharedPreferencesManager sharedPreferencesManager;
    DialogShowMessage dialogShowMessage;
    ProgressDialog mDialog;

    /**
     * Set only when a fees response succeeds; getMessage with flag false and showConfirmDialog
     * read it afterwards.
     */
    private FeesRs feesRs;
    public InquiryRs inquiryRs;
    public PayRs payRs;
    /**
     * Second inquiry result for the loans service; pay reads its Brn in that branch, so the loan
     * inquiry must succeed before pay.
     */
    public InquiryRs inquiryRsLoan;
    ApiConnection apiConnection;
    EditText et_amount;
    public int serviceId;
    List<PairData> dataList;
    private String serviceName;
    private String customerNumber;
    /**
     * Pairs shown in the amount dialog; getMessage with flag true refills it, and the later fees
     * summary reuses the same contents.
     */
    private List<PairData> pData;

    /**
     * Assigned only in inquiryBillLoans; pay sends whatever value it holds in both branches.
     */
    String billingAccount;
    ServiceFactory serviceFactory;

    /**
     * The bundle is created empty; a caller must put the four argument keys into it before the
     * view is created, because onCreateView reads them with requireArguments.
     */
    public static BillsPaymentFragment newInstance() {
        BillsPaymentFragment fragment = new BillsPaymentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity reference is stored only when arguments exist; newInstance always attaches
        // a bundle.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bills_payment, container, false);
        ButterKnife.bind(this, view);

        serviceName = requireArguments().getString(ARG_SERVICE_NAME);

        customerNumber = requireArguments().getString("customerNumber");

        // getInt gives 0 when the key is absent, which matches neither loans nor pension service
        // id checks.
        serviceId = requireArguments().getInt("serviceId");

        inquiryRs = requireArguments().getParcelable("inquiryRs");

        Log.e(TAG, "onCreateView: " + new Gson().toJson(inquiryRs));
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        // inquiryRs and its Invoices must be non-null here, or view creation throws.
        initListRecycler(inquiryRs.Invoices);
        initView();


        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        return view;

    }

    /**
     * Resets dataList and pData, then builds a summary of the inquiry pairs, one " name : value "
     * line each. For example, the pair name "A", value "7" gives " A : 7 " plus a newline.
     */
    public void initView() {
        dataList = new ArrayList<>();
        pData = new ArrayList<>();


        StringBuilder sb = new StringBuilder();
        Log.e(TAG, "initView: " + inquiryRs.getInvoices().size());

        for (PairData data : inquiryRs.getData()) {
            // billingAcctTypeId is left out of the summary, but inquiryBillLoans still reads it
            // from the same data; each key must be non-null for equals.
            if (!data.key.equals("billingAcctTypeId")) {
                sb.append(String.format(" %s : %s ", data.name, data.value));
                sb.append("\n");
            }

        }


        tv_info_inquiry.setText(sb);
    }


    /**
     * position indexes inquiryRs.Invoices; the loans path calls this with the loan inquiry
     * response and 0.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs, int position) {

        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.manual_amount_dialog);

        CustomTextViewLight tv_title_changeAmount = dialog.findViewById(R.id.tv_title_changeAmount);


        CustomTextViewLight content = dialog.findViewById(R.id.content);
        et_amount = dialog.findViewById(R.id.et_amount);
        // The field accepts decimals and a sign; the text is sent as typed, with no parsing.
        et_amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED
        );

        // The amount field is shown only for the pension-documents and loans service ids.
        // Elsewhere it is hidden, so its text stays empty and the invoice amount is used.
        if (serviceId == ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.pension_documents_operation || serviceId == ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.loans_operation) {
            tv_title_changeAmount.setVisibility(View.VISIBLE);
            et_amount.setVisibility(View.VISIBLE);
        } else {
            tv_title_changeAmount.setVisibility(View.GONE);
            et_amount.setVisibility(View.GONE);
        }


        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        // Must run with flag true so that pData is filled for the later fees summary.
        content.setText(getMessage(inquiryRs, true, position));

        dialog.show();

        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });


        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(v -> {
            // Guards against a second tap starting a duplicate fees request.
            Common.preventTwoClick(btn_confirm);
            String s_amount = et_amount.getText().toString();

            // Blank or whitespace-only input falls back to the selected invoice Amount. Any other
            // input is sent untrimmed; for example, " 150" is sent as " 150", and "  " uses the
            // invoice amount.
            if (s_amount.trim().isEmpty()) {

                // Brn and Sequence come from the response given to this dialog, which is the loan
                // response on the loans path.
                fees(String.valueOf(inquiryRs.Invoices.get(position).Amount), String.valueOf(inquiryRs.Brn), String.valueOf(inquiryRs.Invoices.get(position).Sequence));
                dialog.dismiss();
            } else {
                fees(s_amount, String.valueOf(inquiryRs.Brn), String.valueOf(inquiryRs.Invoices.get(position).Sequence));
                dialog.dismiss();
            }

        });
    }

    /**
     * Builds the dialog text in two modes. With flag true it rebuilds pData from the inquiry pairs
     * plus invoice pairs. With flag false it reads neither inquiryRs nor position: it reuses pData
     * left by the previous true call and appends amount, fee and total from feesRs. So a false
     * call needs an earlier true call and a set feesRs.
     */
    public String getMessage(InquiryRs inquiryRs, boolean flag, int position) {

        if (flag) {
            pData.clear();
            pData.addAll(inquiryRs.getData());

            // For loans, the pairs come from getListPairDataFromInvoices and a null list is
            // skipped. Other services add the Data of the selected invoice, which must be
            // non-null.
            if (serviceId == ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.loans_operation) {

                if (inquiryRs.getListPairDataFromInvoices() != null) {

                    pData.addAll(inquiryRs.getListPairDataFromInvoices());
                }

            } else {

                List<PairData> dataList = inquiryRs.Invoices.get(position).Data;

                pData.addAll(dataList);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (PairData data : pData) {
            Log.e(TAG, "getMessage: " + data.name);
            sb.append(String.format(" %s : %s ", data.name, data.value));
            sb.append("\n");
        }
        // With flag true, only loans append a total line, using getTotalAmount with a fixed
        // currency label. Other services show the pairs alone.
        if (flag) {
            if (serviceId == ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.loans_operation) {
                sb.append(" المبلغ  : ");
                sb.append(inquiryRs.getTotalAmount());
                sb.append(" جنيه");
            }
        } else {
            // Fees mode appends three lines, amount, service fee and total, each taken from feesRs
            // with the same currency label.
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
     * Disables the screen and shows a progress dialog, then posts the amount and Brn with the
     * stored bearer token and the service id. sequence is not sent; it is carried forward through
     * the dialogs to the pay request.
     */
    public void fees(String s_amount, String brn, String sequence) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(s_amount, brn);

        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    // The HTTP status is checked first and then the integer code in the body. Only
                    // 200 and 200 store feesRs and open the summary. A body code other than 200
                    // shows the body message, HTTP 401 opens AuthenticationActivity, and any other
                    // status shows the HTTP message.
                    if (response.code() == 200) {

                        if (response.body().getCode() == 200) {

                            feesRs = response.body();

                            displayFeesDialog(feesRs, sequence);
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
                // The layout is re-enabled after every response branch, including after the catch.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A host-resolution failure maps to the app's internet error string; other
                // failures show the raw message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Second step, showing pData plus the amount, fee and total from the fees response; the
     * position argument 0 is ignored in this mode.
     */
    private void displayFeesDialog(FeesRs feesRs, String sequence) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
        Log.e(TAG, "inquiryRs: " + new Gson().toJson(inquiryRs));

        tv_message.setText(getMessage(inquiryRs, false, 0));

        dialog.show();

        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });


        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);

            dialog.dismiss();
            // The summary dialog closes before the final confirmation opens, so only one dialog is
            // on screen at a time.
            showConfirmDialog(sequence);


        });
    }


    /**
     * Final confirmation before money moves; the amount paid is the one echoed in feesRs, not the
     * typed text.
     */
    private void showConfirmDialog(String sequence) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);


        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);

        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();

        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });


        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            // feesRs is read from the field here, not from a parameter, so it holds the most
            // recent successful fees response.
            pay(String.valueOf(feesRs.getAmount()), serviceId, sequence);


        });
    }

    /**
     * dataList always starts with the Sequence pair. For loans it adds customerName from the
     * original inquiry and customerNumber from the arguments, and takes Brn from inquiryRsLoan.
     * Other services take Brn from inquiryRs. Both branches stamp the request with the current
     * date.
     */
    public void pay(String s_amount, int serviceId, String sequence) {
        Common.DisableLayout(layout);
        Log.e(TAG, "pay: " + billingAccount);
        mDialog = Common.createProgressDialog(getContext());

        // A fresh list replaces any earlier one, so pairs from a previous attempt are not resent.
        dataList = new ArrayList<>();
        dataList.add(new PairData("Sequence", sequence));

        serviceFactory = new ServiceFactory(getContext(), serviceId);
        PayRq payRq;
        if (serviceId == ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.loans_operation) {
            // Every pair keyed customerName is copied, so duplicate keys produce duplicate pairs.
            for (PairData data : inquiryRs.getData()) {
                if (data.key.equals("customerName")) {
                    dataList.add(new PairData("customerName", data.value));
                }
            }
            dataList.add(new PairData("customerNumber", customerNumber));

            payRq = new PayRq(String.valueOf(inquiryRsLoan.getBrn()), billingAccount, s_amount, Common.getCurrentDate(), dataList);


        } else {

            payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, s_amount, Common.getCurrentDate(), dataList);
        }

        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId).enqueue(new Callback<PayRs>() {
                                                                                                                      @Override
                                                                                                                      public void onResponse
                                                                                                                              (Call<PayRs> call, Response<PayRs> response) {
                                                                                                                          mDialog.dismiss();

                                                                                                                          try {
                                                                                                                              if (response.code() == 200) {
                                                                                                                                  // Unlike the fees and inquiry responses, the pay
                                                                                                                                  // response code is compared as the string "200".
                                                                                                                                  if (response.body
                                                                                                                                          ().getCode().equals("200")) {

                                                                                                                                      // The success message appends the invoice number
                                                                                                                                      // returned by the server.
                                                                                                                                      dialogShowMessage.dialogSuccess(response.body().getMessage() + "\nرقم العمليه" +
                                                                                                                                              response.body().getInvoice_num());

                                                                                                                                      payRs = response.body();

                                                                                                                                      // The receipt is printed with the response, and then
                                                                                                                                      // the back stack is popped so the user leaves this
                                                                                                                                      // screen.
                                                                                                                                      NewPrinterHelperUtils.print(response.body(), getContext(), mDialog);
                                                                                                                                      getFragmentManager()
                                                                                                                                              .popBackStack();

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
                                                                                                                              // As in fees, a null body or any other exception in
                                                                                                                              // this block is reported with the exception message.
                                                                                                                              Common.EnableLayout(layout);
                                                                                                                              if (mDialog.isShowing()) {
                                                                                                                                  mDialog.dismiss();
                                                                                                                              }
                                                                                                                              dialogShowMessage.dialogError(e.getMessage());
                                                                                                                          }
                                                                                                                          Common.EnableLayout(layout);
                                                                                                                      }

                                                                                                                      @Override
                                                                                                                      public void onFailure
                                                                                                                              (Call<PayRs> call, Throwable t) {
                                                                                                                          Common.EnableLayout(layout);
                                                                                                                          mDialog.dismiss();
                                                                                                                          // Same host-resolution mapping as the fees failure
                                                                                                                          // path.
                                                                                                                          if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                                                                                                                              dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                                                                                                                          } else {
                                                                                                                              dialogShowMessage.dialogError(t.getMessage());
                                                                                                                          }
                                                                                                                      }
                                                                                                                  }
        );
    }


    /**
     * Shows the list and hides the message view, then wires the adapter with this fragment as its
     * CallView so that pay taps reach getViewList.
     */
    public void initListRecycler(List<Invoice> items) {
        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);

        rv_menulist.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);

        adaptor = new BillsPaymentAdapter(getContext(), items, this
        );

        rv_menulist.setAdapter(adaptor);


        // The info listener is set on the adapter right after setAdapter, within the same call.
        adaptor.setOnInfoClickListener(new BillsPaymentAdapter.OnInfoClickListener() {
            @Override
            public void onItemClick(int position, Invoice data) {
                final Dialog dialog_sp = new Dialog(requireContext());
                dialog_sp.setContentView(R.layout.dialog_success_message);

                CustomTextViewLight tv_message = dialog_sp.findViewById(R.id.tv_message);
                CustomButtonBold btn_cancel = dialog_sp.findViewById(R.id.btn_cancel);

                StringBuilder sb = new StringBuilder();
                // The info dialog lists only the tapped invoice's own pairs, one " name : value "
                // line each; it starts no request.
                for (PairData subData : data.getData()) {
                    sb.append(String.format(" %s : %s ", subData.name, subData.value));
                    sb.append("\n");
                }
                tv_message.setText(sb);
                dialog_sp.show();

                btn_cancel.setOnClickListener(v -> {
                    dialog_sp.dismiss();
                });
            }
        });
    }


    /**
     * Pay-tap callback from the adapter. For loans, each policyNumber pair in the selected
     * invoice, matched case-insensitively, starts its own loan inquiry: no such pair means nothing
     * happens, and two pairs mean two requests. Other services open the amount dialog for that
     * row.
     */
    @Override
    public void getViewList(int position) {

        if (serviceId == ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.loans_operation) {

            for (PairData data : inquiryRs.Invoices.get(position).getData()) {
                if (data.key.equalsIgnoreCase("policyNumber")) {
                    inquiryBillLoans(data.value, serviceId);
                }

            }

        } else {
            displayInqResultDialog(inquiryRs, position);
        }

    }

    /**
     * Stores the billing account and sends an inquiry that carries only the billingAcctTypeId pair
     * from the original inquiry. On success it stores the response as inquiryRsLoan and opens the
     * amount dialog for its first invoice.
     */
    public void inquiryBillLoans(String billingAccount, int ServiceID) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        List<PairData> list = new ArrayList<>();


        for (PairData data : inquiryRs.getData()) {
            if (data.key.equals("billingAcctTypeId")) {
                list.add(new PairData("billingAcctTypeId", data.value));
                // Stops at the first billingAcctTypeId, so at most one such pair is sent.
                break;
            }
        }


        // Stored before the request, so pay later uses this value even if this inquiry failed.
        this.billingAccount = billingAccount;
        InquiryRq InquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), list);

        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), InquiryRq, ServiceID).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Must be stored before the dialog opens, because pay reads this
                            // response's Brn later in the chain.
                            inquiryRsLoan = response.body();
                            // Position 0 assumes the loan response has at least one invoice;
                            // otherwise the get call throws, and the catch below reports it.
                            displayInqResultDialog(response.body(), 0);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }

                    } else if (response.code() == 401) {
                        Intent intent1 = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent1);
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
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // Same host-resolution mapping as the other two requests.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }

            }
        });
    }
}
