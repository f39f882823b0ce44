/*
 * Runs a pay-by-number flow for the flex service. The entered number goes to an inquiry request,
 * the returned invoices fill a spinner, and the chosen invoice's amount and sequence feed a fees
 * request, two confirmation dialogs and finally a pay request. Each network step disables the
 * layout and shows a progress dialog. On reply, HTTP 200 with body code 200 moves to the next
 * step, HTTP 401 opens the authentication screen, and anything else shows an error dialog. State
 * passes through fields rather than parameters: inquiryRs and feesRs hold the last replies, and
 * pData is set by getMessage while the fees dialog is built, so print and its receipt rows rely on
 * the steps having run in that order.
 */
package com.mivotra.newapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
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
 * Extends BaseConnectionApiForServices, whose getMessage is overridden below to build the text of
 * the fees dialog.
 */
public class BillsListOperationFragment extends BaseConnectionApiForServices {
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    /**
     * Pairs of the last inquiry as set by getMessage; getReceiptData copies them into the receipt,
     * so this stays null until the fees dialog has been built once.
     */
    private List<PairData> pData;
    @BindView(R.id.lin_phone_number)
    LinearLayout lin_phone_number;
    @BindView(R.id.linear_flex)
    LinearLayout linear_flex;
    @BindView(R.id.btn_submit)
    CustomButtonBold btn_submit;
    @BindView(R.id.spinner_bills_main)
    Spinner spinner_bills_main;
    private List<PairData> payDataObj;
    private ProgressDialog mDialog;
    private ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;
    private String status = "";
    private String title = "";
    /**
     * Number read from the input on submit; pay sends it as the second PayRq value, and the
     * success view and receipt rows show it.
     */
    private String billing_account = "";
    /**
     * Last successful inquiry reply; initPay does nothing while it is null, and pay and getMessage
     * read its brn, data and invoices.
     */
    private InquiryRs inquiryRs;
    /**
     * Last successful fees reply; its amount, fees and total feed the confirmation text, the pay
     * request and the receipt rows.
     */
    private FeesRs feesRs;
    /**
     * Amount of the invoice chosen in the spinner, set in onItemSelected and passed as the first
     * fees value.
     */
    private Double amount;
    /**
     * Shared by dialogError and showOptionalDialog. Each call replaces its content view, so an
     * error shown later replaces the success view; onFailure also takes its context for the
     * internet error text.
     */
    private Dialog dialog;
    /**
     * Set once in initViews to the flex service code and sent as the service value with the
     * inquiry, fees and pay requests.
     */
    private int serviceId;
    private DialogShowMessage dialogShowMessage;
    /**
     * Filled from the inquiry's map data in getMessage; separate from the local PrintingData
     * object that print builds.
     */
    private HashMap<String, String> printingData;
    private ArrayList<Invoice> inquiryRsArrayList = new ArrayList<>();
    private ArrayList<String> spinnerArray;
    private ArrayAdapter<String> spinnerArrayAdapter;
    ServiceFactory serviceFactory;
    /**
     * Extra pairs for the pay request. The field is kept between calls, so pay() clears it before
     * appending to it, and clears it again after an HTTP 200 reply.
     */
    List<PairData> dataList = new ArrayList<>();

    /**
     * Sequence of the selected invoice, set together with amount in onItemSelected; pay sends it
     * as a Sequence pair when the service code is the flex code, which initViews sets.
     */
    int sequence = 0;


    /**
     * Binds the views before initViews and getData so the fields they touch exist; the cast to
     * MainActivity throws ClassCastException if another activity hosts this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_flex_operation, container, false);
        ButterKnife.bind(this, view);
        initViews();
        getData();
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.flex));

        return view;
    }


    private void initViews() {
        // Builds the Retrofit service from the shared client; every later call adds the Bearer
        // token read from shared preferences under the key token.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        serviceId = ServicesCodes.VODAFONE_FLEX.flex;
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());

    }

    /**
     * Copies title and status from the arguments when a bundle is present; without one, both keep
     * their empty-string defaults.
     */
    private void getData() {
        Bundle bundle = this.getArguments();
        if ((bundle != null)) {
            title = bundle.getString("title");
            status = bundle.getString("status");
            title = bundle.getString("title");
        }

    }

    /**
     * Empty input shows the data-empty error and sends nothing. Any other text, including only
     * spaces, goes to inquiryBill with the service code.
     */
    @OnClick(R.id.btn_submit)
    public void initSubmit() {

        billing_account = et_phone.getText().toString();
        if (TextUtils.isEmpty(billing_account)) {
            dialogError(getResources().getString(R.string.data_empty));
        } else {
            inquiryBill(billing_account, serviceId);
        }
    }

    /**
     * Swaps the number entry for the invoice section and echoes the number that was entered.
     */
    private void displayFlex() {
        linear_flex.setVisibility(View.VISIBLE);
        lin_phone_number.setVisibility(View.GONE);
        tv_phone_number.setText(billing_account);
    }

    /**
     * Clears the input and returns to number entry; billing_account keeps the old number until the
     * next submit.
     */
    private void hideFlex() {
        et_phone.setText("");
        linear_flex.setVisibility(View.GONE);
        lin_phone_number.setVisibility(View.VISIBLE);
        tv_phone_number.setText(billing_account);
    }

    /**
     * Sends an inquiry with the number, the current date and an empty extra-pair list; a 200 reply
     * with body code 200 fills the spinner and shows the invoice section.
     */
    public void inquiryBill(String billing_account, int value) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> dataList = new ArrayList<>();
        InquiryRq inquiryRq = new InquiryRq(billing_account, Common.getCurrentDate(), dataList);
        Call<InquiryRs> call = apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token")
                , inquiryRq, value);
        call.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // Both the HTTP status and the body code are checked. A 200 reply with a null
                    // body throws on getCode and is reported by the catch below with the exception
                    // text.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            fillSpinner(response.body());
                            displayFlex();

                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        // For other statuses, the body's message is shown when present; otherwise
                        // a fixed general server error text is shown.
                        if ((response.body() != null) && (!TextUtils.isEmpty(response.body().getMessage()))) {
                            dialogError(response.body().getMessage());
                        } else {
                            dialogError("خطأ عام فى الخادم");
                        }
                    }


                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing() && mDialog != null) {
                        mDialog.dismiss();
                    }
                    dialogError(ex.getMessage());

                }
                // Runs after both the normal path and the catch, so the layout is re-enabled on
                // every reply.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A message containing "Unable to resolve host", as Android reports a failed DNS
                // lookup, maps to the internet error string. Other failures show their raw
                // message, which may be null.
                if ((t.getMessage() != null) && (t.getMessage().contains("Unable to resolve host"))) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));

                } else {
                    dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Keeps the reply in inquiryRs, copies its invoices, and builds one label per Bundle pair, or
     * one amount-only label for an invoice that has none.
     */
    private void fillSpinner(InquiryRs body) {
        inquiryRs = body;
        inquiryRsArrayList.clear();
        inquiryRsArrayList.addAll(body.getInvoices());
        spinnerArray = new ArrayList<String>();
        final List<Integer> invoiceIndex = new ArrayList<>();
        // Example: invoice A with one Bundle pair, B with none, and C with two give four labels
        // and invoiceIndex [0, 1, 2, 2], so positions 2 and 3 both select C.
        for (int i = 0; i < inquiryRsArrayList.size(); i++) {
            boolean isItContain = false;
            for (PairData item : inquiryRsArrayList.get(i).getData()) {
                // The key is compared ignoring case, so lowercase bundle also counts; a pair whose
                // key is null throws here.
                if (item.key.equalsIgnoreCase("Bundle")) {
                    spinnerArray.add(item.name + ": " + inquiryRsArrayList.get(i).getAmount() + " جنيه");
                    invoiceIndex.add(i);
                    isItContain = true;
                }
            }
            if (!isItContain) {
                spinnerArray.add(inquiryRsArrayList.get(i).getAmount() + " جنيه");
                invoiceIndex.add(i);

            }
        }
        // The closed spinner uses the platform item layout, while the open list uses the app's
        // voucher item layout.
        spinnerArrayAdapter = new ArrayAdapter<String>
                (getContext(), android.R.layout.simple_spinner_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spinner_bills_main.setAdapter(spinnerArrayAdapter);

        // Spinner position i is mapped through invoiceIndex to its invoice in inquiryRsArrayList,
        // so invoices with several labels still match.
        spinner_bills_main.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Common.showLog("setOnItemSelectedListener Called");
                // amount and sequence change only through this listener; between a new inquiry and
                // the first selection event they keep the previous values.
                amount = inquiryRsArrayList.get(invoiceIndex.get(i)).getAmount();
                sequence = inquiryRsArrayList.get(invoiceIndex.get(i)).getSequence();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Common.showLog("onNothingSelected Called");
            }
        });
    }

    /**
     * Returns silently until an inquiry has succeeded. Otherwise it passes the selected amount as
     * the first fees value and the inquiry's brn as the second, both as strings.
     */
    @OnClick(R.id.btn_pay)
    public void initPay() {
        Common.showLog("amount --> " + amount);
        if (inquiryRs == null) {
            return;
        } else {
            fees(String.valueOf(amount), String.valueOf(inquiryRs.getBrn()));
        }

    }

    /**
     * Requests fees for the two values under the service code; a 200/200 reply is kept in feesRs
     * and shown in the fees dialog. Error handling matches inquiryBill, except that the catch
     * shows its message through dialogShowMessage rather than the shared dialog.
     */
    public void fees(String billing_account, String term_id) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(billing_account, term_id);
        Call<FeesRs> call = apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token")
                , feesRq, serviceId);
        call.enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            feesRs = response.body();
                            displayFeesDialog(feesRs);
                        } else {
                            dialogError(response.body().getMessage());
                        }

                    } else if (response.code() == 401) {

                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        if ((response.body() != null) && (!TextUtils.isEmpty(response.body().getMessage()))) {
                            dialogError(response.body().getMessage());
                        } else {
                            dialogError("خطأ عام فى الخادم");
                        }
                    }

                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing() && mDialog != null) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(ex.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if ((t.getMessage() != null) && (t.getMessage().contains("Unable to resolve host"))) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }

            }
        });
    }

    /**
     * Builds a new confirm dialog on each call, with text from getMessage with isInquiry false, so
     * it lists feesRs's amount, fees and total. That getMessage call also sets pData, which the
     * receipt needs later.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog confirmDialog = new Dialog(requireContext());
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight customTextViewLight = confirmDialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm_dialog = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel_dialog = confirmDialog.findViewById(R.id.btn_cancel);
        Log.e("TAG", "displayFeesDialog: "+ feesRs.getAmount());
        customTextViewLight.setText(getMessage(inquiryRs, false));

        confirmDialog.show();

        // Cancel closes the dialog and refreshes the spinner adapter; the inquiry and fees replies
        // stay as they are.
        btn_cancel_dialog.setOnClickListener(v -> {
            confirmDialog.dismiss();
            spinnerArrayAdapter.notifyDataSetChanged();
        });

        btn_confirm_dialog.setText("دفع");

        // Confirm does not pay yet; it opens a second dialog that asks to confirm the operation.
        btn_confirm_dialog.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm_dialog);
            confirmDialog.dismiss();
            showConfirmDialog();
        });

    }

    /**
     * Builds the dialog text: one " name : value " line per pair in pData, then amount lines. With
     * isInquiry true it also adds the inquiry pairs to payDataObj, appends the invoices' pairs to
     * pData and ends with the total amount; with false it lists feesRs's amount, fees and total,
     * so feesRs must be set.
     */
    @Override
    public String getMessage(InquiryRs inquiryRs, boolean isInquiry) {
        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();
        // Reads the first invoice's sequence, so an inquiry reply with no invoices throws
        // IndexOutOfBoundsException here.
        payDataObj.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        if (isInquiry) {
            payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }

        StringBuilder stringBuilder = new StringBuilder();

        for (PairData itemPData : pData) {
            // Example: pairs named Name with value A and Plan with value B give " Name : A " and "
            // Plan : B " on separate lines before the amount lines.
            stringBuilder.append(String.format(" %s : %s ", itemPData.name, itemPData.value));
            stringBuilder.append('\n');
        }
        if (isInquiry) {
            stringBuilder.append(" المبلغ : ");
            stringBuilder.append(inquiryRs.getTotalAmount());
            stringBuilder.append(" جنيه");
        } else {
            stringBuilder.append("  المبلغ : ");
            stringBuilder.append(feesRs.getAmount());
            stringBuilder.append(" جنيه");
            stringBuilder.append('\n');
            stringBuilder.append("  تكلفة الخدمة : ");
            stringBuilder.append(feesRs.getFees());
            stringBuilder.append(" جنيه");
            stringBuilder.append('\n');
            stringBuilder.append("  المبلغ الكلي : ");
            stringBuilder.append(feesRs.getTotalAmount());
            stringBuilder.append(" جنيه");

        }
        return stringBuilder.toString();
    }

    /**
     * Second confirmation step. Confirm passes feesRs.Amount as text to pay with the service code;
     * cancel only closes the dialog.
     */
    private void showConfirmDialog() {
        Dialog confirmDialog = new Dialog(requireContext());
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm_dialog = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel_dialog = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight customTextViewLight = confirmDialog.findViewById(R.id.tv_message);
        customTextViewLight.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();

        btn_cancel_dialog.setOnClickListener(v -> {
            confirmDialog.dismiss();
        });

        btn_confirm_dialog.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm_dialog);
            confirmDialog.dismiss();
            pay(String.valueOf(feesRs.Amount), serviceId);
        });

    }

    /**
     * Sends the pay request with the inquiry's brn, the entered number, the amount text passed in,
     * the date and dataList. The parameter billingAccount holds that amount text, so the entered
     * number is read through this.billing_account.
     */
    public void pay(String billingAccount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        dataList.clear();
        // The Sequence pair is added only for the flex service code; any other code sends an empty
        // list.
        if (serviceId == ServicesCodes.VODAFONE_FLEX.flex) {
            dataList.add(new PairData("Sequence", String.valueOf(sequence)));
        }
        serviceFactory = new ServiceFactory(getContext(), serviceId);

        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), this.billing_account, billingAccount, Common.getCurrentDate()
                , dataList);

        Call<PayRs> call = apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token")
                , payRq, serviceId);

        call.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {


                    if (response.code() == 200) {
                        // Unlike the inquiry and fees replies, the pay reply's code is compared as
                        // a string, so it must equal "200" exactly.
                        if ((response.body().getCode().equals("200"))) {
                            showOptionalDialog(response.body());

                        } else {
                            dialogError(response.body().getMessage());
                        }
                        dataList.clear();
                    } else if (response.code() == 401) {

                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        // Other statuses show the response's HTTP reason phrase, not a message
                        // from the body.
                        dialogError(response.message());
                    }

                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing() && mDialog != null) {
                        mDialog.dismiss();
                    }
                    dialogError(ex.getMessage());

                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if ((t.getMessage() != null) && (t.getMessage().contains("Unable to resolve host"))) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }

            }
        });
    }

    /**
     * Shows the reply's message and invoice number in the shared dialog. Cancel resets to number
     * entry; print closes the dialog and prints, which also resets.
     */
    private void showOptionalDialog(PayRs payRs) {
        dialog.setContentView(R.layout.dialog_success_message_print);
        CustomTextViewLight customTextViewLight = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel_dialog = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_print_dialog = dialog.findViewById(R.id.btn_print);

        customTextViewLight.setText(payRs.getMessage() + "\n" + payRs.getInvoice_num());
        dialog.show();
        btn_cancel_dialog.setOnClickListener(v -> {
            dialog.dismiss();
            hideFlex();
        });
        btn_print_dialog.setOnClickListener(v -> {
            dialog.dismiss();
            print(payRs);
        });
    }


    /**
     * Builds one PrintingData from the pay reply, the entered number, the service code and the
     * receipt rows. It then hands that object to the printer class chosen from the device type,
     * falling back to PrintingMobile. servName is the flex title for the flex code and empty
     * otherwise.
     */
    public void print(PayRs payRs) {
        String servName = "";
        if (serviceId == ServicesCodes.VODAFONE_FLEX.flex) {
            servName = getString(R.string.flex);
        }
        Log.d("FlexFragment", "servName --> " + servName);
        PrintingData printingData = new PrintingData(servName, payRs.getAddedTime()
                , payRs.getInvoice_num(), billing_account, "", ""
                , payRs.getAddedMoney(), "", String.valueOf(serviceId), "",
                payRs.getTotalWithAddedMoney(), "", "GeneralBody", "Petro", "", getReceiptData()
                , false, payRs.ProviderTransactionID);

        // Calls getReceiptData a second time just for this log line; printingData already holds
        // the list from the first call.
        Log.e("TAG", "print: " + getReceiptData());
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(),
                    printingData);
            printingMobiwire.printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();

        } else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(),
                    printingData);
            printingMobile.printProcess();
        }
        hideFlex();
    }

    /**
     * Copies pData without its OriginalAmount and TotalCount pairs, then adds phone, amount, fees
     * and total rows from billing_account and feesRs. Example: three inquiry pairs, one of them
     * OriginalAmount, give two copied rows plus four added rows, six in all.
     */
    private List<PairData> getReceiptData() {
        List<PairData> list = new ArrayList<>();
        for (PairData item : pData
        ) {
            Log.d("FLEX", "print PairData itemKey ---> " + item.key);
            if (!item.key.equals("OriginalAmount") && !item.key.equals("TotalCount")) {
                list.add(new PairData(item.key, item.value, item.name));
            }
        }
        // Each added row uses the same text as key and name; the amount rows append a fixed suffix
        // with no space.
        list.add(new PairData("رقم الهاتف", billing_account, "رقم الهاتف"));
        list.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        list.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        list.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));

        for (int i = 0; i < list.size(); i++) {

            Log.e("FLEX", "print getReceiptData ---> " + list.get(i).value);
            Log.e("FLEX", "print getReceiptData ---> " + list.get(i).key);
            Log.e("FLEX", "print getReceiptData ---> " + list.get(i).name);
        }
        return list;
    }


    /**
     * Loads the error layout into the shared dialog, sets the text and shows it; the close button
     * only dismisses it, leaving the screen as it was.
     */
    public void dialogError(String msg) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel_dialog = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight customTextViewLight = dialog.findViewById(R.id.tv_message);
        customTextViewLight.setText(msg);
        dialog.show();
        btn_cancel_dialog.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

}
