/*
 * Shows the invoices from an engineering syndicate bill inquiry and takes one chosen invoice
 * through fee lookup, two confirmation dialogs, payment and receipt printing. The inquiry comes in
 * the fragment arguments. Its invoices fill the list and its top-level pairs fill the info text.
 * Choosing an invoice enters through getViewList, which rebuilds pData and calls fees. A
 * successful fee reply is kept in feesRs and shown by displayFeesDialog, whose confirm button
 * leads to showConfirmDialog and then to pay. After a successful payment the receipt is built from
 * pData and feesRs, printed, and the fragment is popped; each network call disables the layout
 * until its callback enables it again.
 */
package com.mivotra.newapp.syndicates.engineering;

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
import com.mivotra.newapp.adapters.EngSyndicateAdapter;
import com.mivotra.newapp.allGeneral.ServiceFactory;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingMobile;
import com.mivotra.newapp.generalClasses.PrintingMobiwire;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.Invoice;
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

/**
 * Implements CallView so the list adapter, which is given this fragment, can report a chosen
 * invoice position through getViewList.
 */
public class BillsPaymentEngineeringSyndicateFragment extends Fragment implements CallView {

    /**
     * Argument key for the service name, which onCreateView also writes into the host's title bar.
     */
    private static final String ARG_SERVICE_NAME = "serviceName";
    private static final String TAG = "BillsPaymentEngineering";
    /**
     * The generated ViewBinding sets these views when onCreateView calls ButterKnife.bind; they
     * are null before that and after unbind.
     */
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    @BindView(R.id.tv_info_inquiry)
    CustomTextViewBold tv_info_inquiry;
    ApiConnection apiConnection;
    /**
     * mDialog is replaced on each fees or pay call, and the callbacks dismiss whichever dialog it
     * holds at that moment.
     */
    ProgressDialog mDialog;
    DialogShowMessage dialogShowMessage;
    ServiceFactory serviceFactory;
    MainActivity activity;
    /**
     * inquiryRs is read from the arguments and feeds the list, the info text, the fee request and
     * the payment request.
     */
    public InquiryRs inquiryRs, inquiryRsLoan;
    SharedPreferencesManager sharedPreferencesManager;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Holds the last successful payment reply; it is set just before printing.
     */
    public PayRs payRs;
    private String customerNumber;
    private String mobileNumber;
    public int serviceId;
    EngSyndicateAdapter adaptor;
    private String serviceName;
    String billingAccount;
    /**
     * Pairs shown in the fee summary and copied onto the receipt; after initView it is empty until
     * getMessage with inquiry true fills it for the chosen invoice.
     */
    private List<PairData> pData;
    /**
     * Last successful fee reply; pay sends its amount, and its amount, fees and total appear in
     * the summary and on the receipt.
     */
    private FeesRs feesRs;
    EditText etAmount;
    /**
     * Extra pairs sent with the payment; pay replaces it with a new list on every call.
     */
    List<PairData> dataList;

    /**
     * Attaches an empty arguments bundle; onCreateView reads serviceName, customerNumber,
     * mobileNumber, serviceId and inquiryRs from the arguments, so those keys must be there by the
     * time the view is created.
     */
    public static BillsPaymentEngineeringSyndicateFragment newInstance() {
        BillsPaymentEngineeringSyndicateFragment fragment = new BillsPaymentEngineeringSyndicateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is set only when arguments exist; onCreateView casts getActivity() directly for
        // the title bar.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bills_payment_engineering_syndicate, container, false);
        // Binding has to come before initListRecycler and initView, because both use the bound
        // views.
        ButterKnife.bind(this, view);
        // requireArguments throws IllegalStateException when no bundle is set; a missing string
        // key gives null and a missing serviceId gives 0.
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        customerNumber = requireArguments().getString("customerNumber");
        mobileNumber = requireArguments().getString("mobileNumber");
        serviceId = requireArguments().getInt("serviceId");
        // The inquiry must be present, since initListRecycler and initView use it straight away.
        inquiryRs = requireArguments().getParcelable("inquiryRs");
        Log.e(TAG, "onCreateView: " + new Gson().toJson(inquiryRs));
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Created before the list is set up, because choosing an invoice calls fees, which uses
        // this client.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        initListRecycler(inquiryRs.Invoices);
        initView();
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        return view;
    }

    /**
     * Resets dataList and pData, then writes one " name : value " line per inquiry pair into the
     * info text and skips the pair keyed billingAcctTypeId; for pairs A=1 and billingAcctTypeId=5,
     * only " A : 1 " is shown.
     */
    public void initView() {
        dataList = new ArrayList<>();
        pData = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        Log.e(TAG, "initView: " + inquiryRs.getInvoices().size());
        for (PairData pairData : inquiryRs.getData()) {
            if (!pairData.key.equals("billingAcctTypeId")) {
                stringBuilder.append(String.format(" %s : %s ", pairData.name, pairData.value));
                stringBuilder.append("\n");
            }

        }
        tv_info_inquiry.setText(stringBuilder);
    }

    /**
     * Builds the text from pData. With inquiry true it first rebuilds pData as the inquiry's pairs
     * followed by the chosen invoice's pairs, so inquiry [X] and invoice [Y] give lines for X then
     * Y; only for the loans_operation service does it add the inquiry total. With inquiry false it
     * reuses the pData left by the last true call and adds amount, fee and total lines from
     * feesRs, so feesRs must already be set.
     */
    public String getMessage(InquiryRs inquiryRs, boolean inquiry, int position) {

        if (inquiry) {
            // Copy so the selected invoice's data is not appended to the inquiry's own list
            pData = new ArrayList<>(inquiryRs.getData());
            List<PairData> interPairList = inquiryRs.Invoices.get(position).getData();
            pData.addAll(interPairList);
        }
        StringBuilder _message = new StringBuilder();
        for (PairData pairData : pData) {
            Log.e(TAG, "getMessage: " + pairData.name);
            _message.append(String.format(" %s : %s ", pairData.name, pairData.value));
            _message.append("\n");
        }
        if (inquiry) {
            if (serviceId == ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.loans_operation)
                _message.append(" المبلغ  : ").append(inquiryRs.getTotalAmount()).append(" جنيه");
        } else {
            _message.append("  المبلغ : ").append(feesRs.getAmount()).append(" جنيه");
            _message.append("\n");
            _message.append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه");
            _message.append("\n");
            _message.append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");
        }
        return _message.toString();

    }

    /**
     * Asks for the fee for amount and brn under serviceId, using the stored bearer token; inquery
     * is the invoice sequence, which is carried through both dialogs into pay.
     */
    public void fees(String amount, String brn, String inquery) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq model = new FeesRq(amount, brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), model, serviceId).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    // HTTP 200 with a body code of 200 is success, while 200 with any other body
                    // code shows the body's message; 401 opens AuthenticationActivity, and any
                    // other status shows the HTTP message.
                    switch (response.code()) {
                        case 200:
                            if (response.body().getCode() == 200) {
                                feesRs = response.body();
                                displayFeesDialog(feesRs, inquery);
                            } else {
                                dialogShowMessage.dialogError(response.body().getMessage());
                            }
                            break;

                        case 401:
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            dialogShowMessage.dialogError(response.message());
                            break;
                    }
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(ex.getMessage());
                }

                // Enables the layout again on every path through onResponse, including success,
                // where the fee dialog has already been shown.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A host resolution failure is reported with the internet_error text; other
                // failures show the throwable's message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * The summary comes from getMessage with inquiry false, so its fee lines are read from the
     * feesRs field set just before this call; here the field and the parameter hold the same
     * reply.
     */
    private void displayFeesDialog(FeesRs feesRs, String inquery) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
        Log.e(TAG, "inquiryRs: " + new Gson().toJson(inquiryRs));
        tv_message.setText(getMessage(inquiryRs, false, 0));
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("دفع");
        // The first confirmation only opens the second one; the payment starts from
        // showConfirmDialog.
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            showConfirmDialog(inquery);
        });
    }

    /**
     * Second confirmation; on confirm it pays the amount returned by the fee call, taken from
     * feesRs, together with the carried invoice sequence.
     */
    private void showConfirmDialog(String inquery) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            pay(String.valueOf(feesRs.getAmount()), serviceId, inquery);
        });
    }

    /**
     * Sends the payment with the inquiry's brn, customerNumber, the amount, the current date and
     * dataList; dataList always starts with Sequence set to the invoice sequence and then the
     * mobile number.
     */
    public void pay(String amount, int serviceId, String inquery) {
        Common.DisableLayout(layout);
        Log.e(TAG, "pay: " + billingAccount);
        mDialog = Common.createProgressDialog(getContext());
        dataList = new ArrayList<>();
        dataList.add(new PairData("Sequence", inquery));
        dataList.add(new PairData("mobileNumber", mobileNumber));
        serviceFactory = new ServiceFactory(getContext(), serviceId);
        PayRq model;
        // For the loans operation it adds a customerName pair for each inquiry pair keyed
        // customerName, then customerNumber; both branches build PayRq the same way and differ
        // only in what dataList holds.
        if (serviceId == ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.loans_operation) {
            for (PairData pairData : inquiryRs.getData()) {
                if (pairData.key.equals("customerName"))
                    dataList.add(new PairData("customerName", pairData.value));
            }
            dataList.add(new PairData("customerNumber", customerNumber));
            model = new PayRq(String.valueOf(inquiryRs.getBrn()), customerNumber, amount, Common.getCurrentDate(), dataList);
        } else {
            model = new PayRq(String.valueOf(inquiryRs.getBrn()), customerNumber, amount, Common.getCurrentDate(), dataList);
        }
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), model, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            // Unlike in fees, the body code here is compared as the string "200".
                            if (response.body().getCode().equals("200")) {
                                dialogShowMessage.dialogSuccess(response.body().getMessage()
                                        + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                                payRs = response.body();
                                // Printing reads pData and feesRs, so it has to run while they
                                // still hold the chosen invoice's data.
                                print(response.body());
                                // Returns to the previous screen once the receipt has been sent to
                                // the printer.
                                getFragmentManager().popBackStack();
                            } else {
                                dialogShowMessage.dialogError(response.body().getMessage());
                            }
                            break;
                        case 401:
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            dialogShowMessage.dialogError(response.message());
                            break;
                    }
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(ex.getMessage());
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
     * Shows the list, hides the message view, and passes the invoices and this fragment to the
     * adapter; an info click opens a dialog with one " name : value " line for each of the clicked
     * invoice's pairs.
     */
    public void initListRecycler(List<Invoice> invoices) {
        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);
        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        adaptor = new EngSyndicateAdapter(getContext(), invoices, this);
        rv_menulist.setAdapter(adaptor);
        adaptor.setOnInfoClickListener((position, invoice) -> {
            final Dialog dialog = new Dialog(requireContext());
            dialog.setContentView(R.layout.dialog_success_message);
            CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
            CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
            StringBuilder stringBuilder = new StringBuilder();
            for (PairData pairData : invoice.getData()) {
                stringBuilder.append(String.format(" %s : %s ", pairData.name, pairData.value));
                stringBuilder.append("\n");
            }
            tv_message.setText(stringBuilder);
            dialog.show();
            btn_cancel.setOnClickListener(v -> dialog.dismiss());
        });

    }


    /**
     * getMessage is called only to rebuild pData for this invoice, and its text is thrown away.
     * fees then gets the invoice amount, the inquiry brn and the invoice sequence, each turned
     * into text by String.valueOf; a Sequence of 3 becomes "3", which later goes into pay's
     * Sequence pair.
     */
    @Override
    public void getViewList(int position) {
        getMessage(inquiryRs, true, position);
        fees(String.valueOf(inquiryRs.Invoices.get(position).Amount), String.valueOf(inquiryRs.Brn), String.valueOf(inquiryRs.Invoices.get(position).Sequence));

    }

    /**
     * Builds PrintingData from the payment reply and the receipt pairs, then picks the printer: a
     * device type containing MobiWire first, then a Pax device, and otherwise the mobile printer.
     */
    private void print(PayRs response) {
        Log.e(TAG, "getReceiptDataJSON: " + new Gson().toJson(getReceiptData(response)));
        PrintingData data = new PrintingData(getString(R.string.eng_syndicate) + "\n" + serviceName, response.getAddedTime(), response.getInvoice_num(),
                "", customerNumber, response.Total_Amount,
                response.getAddedMoney(), "",
                String.valueOf(serviceId), "",
                response.getTotalWithAddedMoney(), "",
                "GeneralBody", "dental_syndicate", "",
                getReceiptData(response), false, response.ProviderTransactionID);

        Log.e(TAG, "print: +" + response.ProviderTransactionID);

        if (Utility.getDeviceType().contains("MobiWire"))
            new PrintingMobiwire(getContext(), data).printGeneral();
        else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), data);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else new PrintingMobile(getContext(), data).printProcess();

    }

    /**
     * Copies pData, leaving out pairs keyed ServiceName, keys containing the service-name or
     * Service Fees labels, and pairs with no name. It then adds the membership number when
     * customerNumber is non-empty, followed by amount, fee and total lines from feesRs, each with
     * the currency text appended without a space.
     */
    private List<PairData> getReceiptData(PayRs payRs) {
        List<PairData> receiptData = new ArrayList<>();

        for (PairData pDAta : pData) {
            if (pDAta.key.equals("ServiceName") || pDAta.key.contains("اسم الخدمة") || pDAta.key.contains("Service Fees") || pDAta.name == null)
                continue;
            receiptData.add(new PairData(pDAta.key, pDAta.value, pDAta.name));
        }
        if (!TextUtils.isEmpty(customerNumber))
            receiptData.add(new PairData("رقم العضويه", customerNumber, "رقم العضويه"));
        receiptData.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        receiptData.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        receiptData.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
        return receiptData;
    }

}
