/*
 * Drives a three-step payment flow for a billing account: an inquiry, a fees request and a pay
 * request, each sent through Retrofit with the stored bearer token, ending with a printed receipt.
 * In single mode the inquiry fills a spinner of invoices, and the next submit requests fees for
 * the selected invoice. In multi mode the inquiry result appears in a dialog, and its confirm
 * requests fees for the total. The fees dialog leads to a final confirm dialog and then to pay.
 * Each step sets fields such as inquiryRs, feesRs, pData, dataList, sequence and singleAmount that
 * later steps read, so the calls must run in this order.
 */
package com.mivotra.newapp.Installments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.BaseConnectionApiForServices;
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
import com.mivotra.newapp.models.base.Invoice;
import com.mivotra.newapp.models.base.PayRq;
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
 * Each network step disables the layout and shows a progress dialog. Its callback enables the
 * layout again after handling the response, so the user cannot start a second request while one is
 * running.
 */
public class SymplOperationFragment extends BaseConnectionApiForServices {

    private static final String TAG = "SymplOperationFragment";

    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    @BindView(R.id.invoices_spinner)
    Spinner invoicesSpinner;
    @BindView(R.id.invoices_spinner_layout)
    RelativeLayout invoices_spinner_layout;
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.tv_billing_account)
    CustomTextViewLight tvBillingAccount;
    @BindView(R.id.tv_invoice_package)
    TextView extraPackage;
    @BindView(R.id.tv_invoice_package_choose)
    TextView extraPackageChoose;


    /**
     * Sequence sent with pay in single mode. The spinner listener sets it from the chosen invoice;
     * it stays 0 until a selection happens.
     */
    Integer sequence = 0;
    ApiConnection apiConnection;
    String billingAccount;
    DialogShowMessage dialogShowMessage;
    /**
     * Extra pairs sent with pay. Each inquiry submit creates a fresh list, pay appends one
     * Sequence pair to it, and it is cleared after any HTTP 200 pay response.
     */
    List<PairData> dataList;
    /**
     * Progress dialog of the latest request. Each call replaces it, and the callbacks dismiss
     * whichever one is current.
     */
    ProgressDialog mDialog;
    /**
     * Last successful inquiry. Fees and pay need its brn, and getMessage reads its data and
     * invoices.
     */
    public InquiryRs inquiryRs;
    private FeesRs feesRs;
    private List<Invoice> invoices;
    Invoice singleInvoice;
    List<EditText> textList;
    SharedPreferencesManager sharedPreferencesManager;

    private PairData dueDateData;
    /**
     * Whole-unit amount of the selected invoice. Submit treats any nonzero value as a picked
     * invoice and goes straight to fees, while 0 starts a new inquiry. Pay, hideSpinner and
     * onCreateView reset it.
     */
    int singleAmount;
    /**
     * getMessage builds pData for the dialog text, and getReceiptData reuses it, so getMessage
     * must run before print. getMessage also rebuilds payDataObj on each call.
     */
    private List<PairData> pData, payDataObj;
    private ArrayList<String> spinnerArray;
    /**
     * Chosen in onCreateView from the mode. It is passed with every request, and print uses it to
     * pick the receipt title.
     */
    public int serviceId;
    MainActivity activity;
    ServiceFactory serviceFactory;
    public static final String IS_SINGLE = "isSingle";
    private HashMap<String, String> printingData;
    private ArrayAdapter<String> spinnerArrayAdapter;

    /**
     * Read from the arguments. True pays one invoice picked from the spinner; false pays the
     * inquiry total after a result dialog.
     */
    private Boolean isSingle;

    /**
     * Puts the mode into the fragment arguments. onCreateView unboxes isSingle, so a fragment
     * created without these arguments leaves it null and that unboxing throws.
     */
    public static SymplOperationFragment newInstance(Boolean isSingle) {
        SymplOperationFragment fragment = new SymplOperationFragment();
        Bundle arg = new Bundle();
        arg.putBoolean(IS_SINGLE, isSingle);
        fragment.setArguments(arg);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isSingle = getArguments().getBoolean(IS_SINGLE);
            // The host is cast to MainActivity, and print reads a string resource through this
            // reference.
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_input, container, false);
        ButterKnife.bind(this, view);

        dialogShowMessage = new DialogShowMessage(getContext());
        tvBillingAccount.setText(R.string.phoneNumber);
        singleAmount = 0;
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Every request below sends the value stored under "token" in these preferences as a
        // bearer header.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        invoices = new ArrayList<>();

        // The mode decides both the title bar text and the service id sent with every later
        // request.
        if (isSingle) {
            ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.inquiry_bill));
            serviceId = ServicesCodes.GENERAL_INSTALLMENTS.SYMPL.PayOneBill.PayOneBillOperation;
        } else {
            ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.inquiry_bills));
            serviceId = ServicesCodes.GENERAL_INSTALLMENTS.SYMPL.PayAllBill.PayAllBillOperation;
        }

        return view;

    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        dismissKeyboard(getActivity());
        billingAccount = this.etBillingAccount.getText().toString().trim();
        // An empty or whitespace-only account stops here with an error dialog, and no request is
        // sent.
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            Log.e(TAG, "submit: " + singleAmount);
            // A nonzero singleAmount means the spinner already holds an invoice selected after an
            // earlier inquiry. In that case this submit requests fees on that invoice's amount
            // instead of inquiring again.
            if (singleAmount != 0) {
                if (singleInvoice != null) {
                    fees(String.valueOf(singleInvoice.Amount), String.valueOf(inquiryRs.getBrn()));
                }
            } else {
                if (isSingle) {
                    if (billingAccount.isEmpty()) {
                        dialogShowMessage.dialogError(getString(R.string.data_empty));
                    } else {
                        // Keeps the input field so a successful pay can clear it, and starts a
                        // fresh pay-data list for this inquiry.
                        textList = new ArrayList<>();
                        textList.add(this.etBillingAccount);
                        dataList = new ArrayList<>();
                        inquiryBill(billingAccount, serviceId);
                    }
                } else {

                    if (billingAccount.isEmpty()) {
                        dialogShowMessage.dialogError(getString(R.string.data_empty));
                    } else {
                        textList = new ArrayList<>();
                        textList.add(this.etBillingAccount);
                        dataList = new ArrayList<>();
                        inquiryBill(billingAccount, serviceId);
                    }
                }
            }

        }

    }

    /**
     * Sends the account and current date as an inquiry. On success it stores inquiryRs, then lists
     * the invoices in single mode or shows the result dialog in multi mode.
     */
    public void inquiryBill(String cardNumber, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        billingAccount = cardNumber;
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate());
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Both the HTTP status and the body's own code must be 200. A null body
                        // throws here, and the catch below shows the exception message.
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            if (isSingle) {
                                extraPackage.setVisibility(View.VISIBLE);
                                extraPackageChoose.setVisibility(View.VISIBLE);
                                invoices_spinner_layout.setVisibility(View.VISIBLE);
                                // Shows the invoice controls after each successful inquiry.
                                // getOneByOneListInvoices then replaces the spinner adapter with
                                // this inquiry's invoices.
                                invoicesSpinner.setSelected(false);
                                invoicesSpinner.setSelection(0, true);
                                invoicesSpinner.setSelection(Integer.MIN_VALUE, true);
                                getOneByOneListInvoices();

                            } else {
                                displayInqResultDialog(response.body());

                            }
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
                // Runs after the success path and after the catch, so the layout is enabled again
                // once a response has been handled.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);

                mDialog.dismiss();
                // A failure message about host resolution maps to the app's internet error string.
                // Any other failure shows the raw throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * Builds PayRq from the stored inquiry brn, the account, the amount passed in from the fees
     * step and dataList. It prints a receipt on success.
     */
    public void pay(String amount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // Cleared before the call, so whatever the outcome, the next submit starts with a new
        // inquiry.
        singleAmount = 0;

        // Single mode sends the sequence of the selected invoice, and multi mode sends 1.
        if (isSingle) {
            dataList.add(new PairData("Sequence", String.valueOf(sequence)));

        } else {
            dataList.add(new PairData("Sequence", String.valueOf(1)));

        }
        serviceFactory = new ServiceFactory(getContext(), serviceId);
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate(), dataList);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // PayRs carries its code as text, so it is compared with a string here,
                        // unlike the inquiry and fees responses.
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // Success clears the account field and hides the invoice spinner
                            // before printing. Print still reads billingAccount, which keeps the
                            // submitted account.
                            Common.clearEditText(textList);
                            hideSpinner();
                            print(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                        // Cleared on every HTTP 200 response, successful or not, so the Sequence
                        // pair appended above does not carry into the next pay.
                        dataList.clear();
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
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * Builds the receipt from the pay response plus getReceiptData and passes it to one of three
     * printer classes, chosen by device checks.
     */
    private void print(PayRs data) {
        String title = "";
        // Only the two mode service ids get a title; any other id leaves the title empty.
        switch (serviceId) {
            case ServicesCodes.GENERAL_INSTALLMENTS.SYMPL.PayOneBill.PayOneBillOperation :
                title = activity.getString(R.string.Sympl) + "\n" + getString(R.string.inquiry_bill);
                break;

            case ServicesCodes.GENERAL_INSTALLMENTS.SYMPL.PayAllBill.PayAllBillOperation :
                title = activity.getString(R.string.Sympl) + "\n" + getString(R.string.inquiry_bills);
                break;


        }

        // This local hides the printingData field that getMessage fills. The receipt lines come
        // from getReceiptData, so pData and feesRs must already be set.
        PrintingData printingData = new PrintingData(title, data.getAddedTime(),
                data.getInvoice_num(), billingAccount, "", "",
                data.getAddedMoney(), "", String.valueOf(serviceId), "", data.getTotalWithAddedMoney(), "",
                "GeneralBody", "Petro", "", getReceiptData(), false, data.ProviderTransactionID);

        Log.e("TAG", "print: " + getReceiptData());

        // Checks the device type text first, then the second device check. Any other device uses
        // the mobile printing path.
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(),printingData).printGeneral();
        }else if (Utility.isPax()){
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        }else {
            new PrintingMobile(getContext(),printingData).printProcess();
        }
    }


    /**
     * Shows the fee-step summary from getMessage with isInquiryStep false. That summary reads
     * feesRs, so feesRs must be assigned before this is called.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog builder = new Dialog(requireContext());
        builder.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_message = builder.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = builder.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = builder.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());

        tv_message.setText(getMessage(inquiryRs,false));
        builder.show();
        btn_cancel.setOnClickListener(view -> builder.dismiss());

        btn_confirm.setText("دفع");
        // Confirm opens one more confirmation dialog instead of paying at once.
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            builder.dismiss();
            showConfirmDialog();

        });

    }

    /**
     * Requests fees for an amount and the inquiry brn. On success it stores feesRs and opens the
     * fees dialog, which is the only route to pay in this class.
     */
    public void fees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount, brn);
        apiConnection.getFees("Bearer "
                + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId).enqueue(new Callback<FeesRs>() {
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
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * Final confirmation. On confirm it pays using the amount from the stored fees response, not
     * the inquiry total.
     */
    private void showConfirmDialog() {
        Dialog builder = new Dialog(requireContext());
        builder.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btn_confirm = builder.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = builder.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = builder.findViewById(R.id.tv_message);

        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        builder.show();
        btn_cancel.setOnClickListener(view -> builder.dismiss());

        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            builder.dismiss();
            Log.d("receive terminalId --> ", sharedPreferencesManager.getStringValue("terminalId"));
            Log.d("receive merchantId --> ", sharedPreferencesManager.getStringValue("merchantId"));

            pay(String.valueOf(feesRs.Amount), serviceId);


        });

    }

    /**
     * Multi-mode confirmation of the inquiry. Confirm requests fees for the inquiry total with its
     * brn.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog builder = new Dialog(getContext());
        builder.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_message = builder.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = builder.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = builder.findViewById(R.id.btn_cancel);

        tv_message.setText(getMessage(inquiryRs, true));
        Log.e(TAG, "displayInqResultDialog: " + inquiryRs.Invoices);
        builder.show();
        btn_cancel.setOnClickListener(view -> builder.dismiss());

        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            builder.dismiss();
            fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
        });


    }

    /**
     * Builds the dialog text and, as side effects, the printingData map, payDataObj and pData,
     * which getReceiptData later reads. The inquiry step lists each pair and then the inquiry
     * total; the fee step lists only the amount, fees and total from feesRs.
     */
    @Override
    public String getMessage(InquiryRs inquiryRs, boolean isInquiryStep) {
        String message = "";

        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();

        // A copy, so adding to pData never changes the inquiry's own list. dueDateData, the first
        // pair of the selected invoice, is added when one has been chosen.
        pData = new ArrayList<>(inquiryRs.getData());

        if (dueDateData != null) {
            pData.add(dueDateData);
        }

        // Reads the first invoice, so the inquiry must return at least one. An empty list throws
        // here, and the catch in the calling callback turns that into an error dialog.
        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));

        if (isInquiryStep)
            payDataObj.addAll(pData);
        // Multi mode keeps the invoice's pairs in pData at both steps, so the receipt lists them.
        if (!isSingle && inquiryRs.getListPairDataFromInvoices() != null)
            pData.addAll(inquiryRs.getListPairDataFromInvoices());
        StringBuilder builder = new StringBuilder();
        for (PairData itemValue : pData) {
            Log.e(TAG, "getMessage: " + itemValue.key + ">>>>>>>" + itemValue.value + ">>>>>>>>>>" + itemValue.name);
            // Pairs keyed OriginalAmount are never listed. At the fee step nothing from pData is
            // listed, because isInquiryStep is false.
            if (!itemValue.key.equals("OriginalAmount") && !itemValue.key.equals("OriginalAmount")&& isInquiryStep) {
                builder.append(String.format(" %s : %s ", itemValue.name, itemValue.value));
                builder.append("\n");
            }
        }

        // Example: with two data pairs at the inquiry step, the message is two name : value lines
        // followed by the amount line with the inquiry total.
        if (isInquiryStep)
            builder.append(" المبلغ : ")
                    .append(inquiryRs.getTotalAmount()).append(" جنيه");
        else {

            builder.append("  المبلغ : ").append(feesRs.getAmount()).append(" جنيه");
            builder.append("\n");
            builder.append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه");
            builder.append("\n");
            builder.append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");
        }

        message = builder.toString();

        return message;
    }

    /**
     * Fills the spinner with one label per invoice: the first data pair as name: value, then a
     * line with the invoice amount. Each invoice therefore needs at least one data pair.
     */
    private void getOneByOneListInvoices() {
        invoices = inquiryRs.getInvoices();
        Log.e(TAG, "getOneByOneListInvoices: " + invoices.size() + invoices.toString());
        spinnerArray = new ArrayList<>();
        for (int i = 0; i < invoices.size(); i++) {
            spinnerArray.add(invoices.get(i).Data.get(0).name + ": " + invoices.get(i).Data.get(0).value + "\n" + "قيمه الفاتوره" + invoices.get(i).Amount);
        }

        spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        invoicesSpinner.setAdapter(spinnerArrayAdapter);
        // The selection sets sequence, singleInvoice, dueDateData and singleAmount, and a nonzero
        // singleAmount turns the next submit into a fees request.
        invoicesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               if (isSingle){
                   sequence = inquiryRs.getInvoices().get(position).getSequence();

               }else {
                   sequence = 1;
               }
                Common.showLog("sequence --> " + sequence);

                // The invoice is found by matching the selected label text. When two invoices have
                // identical labels, the first of them is used.
                singleInvoice = invoices.get(spinnerArrayAdapter.getPosition(invoicesSpinner.getSelectedItem().toString()));
                dueDateData = null;
                dueDateData = new PairData(singleInvoice.getData().get(0).key, singleInvoice.getData().get(0).value, singleInvoice.getData().get(0).name);
                // The cast drops any fractional part, so 150.75 gives 150. This value only gates
                // submit, since fees receives singleInvoice.Amount itself.
                singleAmount = (int) singleInvoice.Amount;
                Log.e(TAG, "hena");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Hides the soft keyboard. When nothing has focus, a new View stands in so there is still a
     * view to take a window token from.
     */
    public static void dismissKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);

        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Receipt lines are pData without OriginalAmount and Count pairs, then the account and the
     * three fee amounts with a currency suffix. All are copied into new PairData objects.
     */
    private List<PairData> getReceiptData() {

        List<PairData> rData = new ArrayList<>();
        for (PairData pairData : pData) {
            Log.e(TAG, "print PairData itemKey ---> " + pairData.key);
            if (!pairData.key.equals("OriginalAmount") && !pairData.key.equals("Count"))
                rData.add(new PairData(pairData.key, pairData.value,pairData.name));
        }

        rData.add(new PairData("رقم العميل", billingAccount,"رقم العميل"));
        rData.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه","المبلغ"));
        rData.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه","تكلفة الخدمة"));
        rData.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه","المبلغ الكلي"));
        for (int i = 0; i < rData.size(); i++) {
            Log.e(TAG, "print getReceiptData ---> " + rData.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + rData.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + rData.get(i).name);
        }
        return rData;
    }

    /**
     * Hides the invoice controls and zeroes singleAmount, so the next submit runs a new inquiry.
     * singleInvoice keeps its value, but nothing reads it while singleAmount is 0.
     */
    public void hideSpinner() {
        extraPackage.setVisibility(View.GONE);
        extraPackageChoose.setVisibility(View.GONE);
        invoices_spinner_layout.setVisibility(View.GONE);
        spinnerArray = null;
        singleAmount = 0;

    }

    /**
     * Leaving the screen drops the selection, so coming back needs a fresh inquiry before fees can
     * be requested.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideSpinner();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
