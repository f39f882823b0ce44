/*
 * Runs a bill payment for a phone or account number in three server steps: an inquiry that lists
 * invoices in a spinner, a fees request for the selected invoice amount, and a payment, followed
 * by optional receipt printing. State passes between these steps through fields. fillSpinner
 * stores inquiryRs. Spinner selection sets amount and sequence. The fees callback stores feesRs.
 * getMessage fills pData. getReceiptData reads pData and feesRs, so printing works only after a
 * fees dialog has been shown. Each request disables the scroll layout and shows a progress dialog,
 * and its callback dismisses the dialog and re-enables the layout. An HTTP 401 opens
 * AuthenticationActivity.
 */
package com.mivotra.newapp.flex;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * Overrides getMessage from BaseConnectionApiForServices to build both the fees confirmation text
 * and the print text from an inquiry response.
 */
public class FlexOperationFragment extends BaseConnectionApiForServices {

    /**
     * Bound by ButterKnife in onCreateView. linear_flex and lin_phone_number are the two panels
     * that displayFlex and hideFlex swap between.
     */
    @BindView(R.id.linear_flex)
    LinearLayout linear_flex;
    @BindView(R.id.btn_submit)
    CustomButtonBold btn_submit;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.lin_phone_number)
    LinearLayout lin_phone_number;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;

    /**
     * Root scroll view passed to Common.DisableLayout and Common.EnableLayout around every
     * request.
     */
    @BindView(R.id.layout)
    ScrollView layout;

    ServiceFactory serviceFactory;
    /**
     * The latest successful inquiry. It is null until fillSpinner runs, and initPay does nothing
     * while it is null. pay reads its brn.
     */
    private InquiryRs inquiryRs;
    /**
     * Set only when the fees call returns body code 200. Read by getMessage(false),
     * showConfirmDialog and getReceiptData.
     */
    private FeesRs feesRs;
    private ApiConnection apiConnection;
    private List<PairData> payDataObj;
    private HashMap<String, String> printingData;
    /**
     * One shared Dialog. dialogError and showOptionalDialog reuse it by replacing its content
     * view, so each call overwrites whatever it showed before.
     */
    private Dialog dialog;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Fixed in initViews and passed to the inquiry, fees and pay endpoints and to the printed
     * data.
     */
    private int serviceId;
    private String status = "", title = "", billing_account = "";
    @BindView(R.id.spinner_bills_main)
    Spinner spinner_bills_main;
    private ProgressDialog mDialog;
    /**
     * Boxed Double that stays null until the spinner reports a selection; initPay sends it through
     * String.valueOf.
     */
    private Double amount;
    private ArrayList<String> spinnerArray;
    private ArrayAdapter<String> spinnerArrayAdapter;
    private DialogShowMessage dialogShowMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flex_operation, container, false);
        // Views must be bound before anything touches them; the click handlers are also wired by
        // this bind call.
        ButterKnife.bind(this, view);

        // Creates apiConnection and the shared dialog, which every click handler and callback
        // later uses.
        initViews();
        // Reads the arguments bundle; after this the activity is cast to MainActivity to hide its
        // logo and show the title text.
        getData();
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.flex));

        return view;
    }

    private void initViews() {
        // Retrofit proxy for ApiConnection built from the shared client; all three requests go
        // through it.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // Flex service id
        serviceId = ServicesCodes.VODAFONE_FLEX.flex;
        // Created with the fragment's context. Its context is also used later to look up the
        // internet error string.
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
    }

    /**
     * Copies title and status from the arguments. When there is no bundle, both keep their
     * empty-string defaults.
     */
    private void getData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            status = bundle.getString("status");
            title = bundle.getString("title");

        }

    }

    /**
     * Saves the entered number in billing_account, which pay and the receipt reuse later. Empty
     * input shows an error and sends no request.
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
     * Switches from the number entry panel to the invoice panel and echoes the number that was
     * queried.
     */
    private void displayFlex() {
        linear_flex.setVisibility(View.VISIBLE);
        lin_phone_number.setVisibility(View.GONE);
        tv_phone_number.setText(billing_account);

    }

    /**
     * Returns to the entry panel and clears the input. billing_account keeps the last number until
     * the next submit.
     */
    private void hideFlex() {

        et_phone.setText("");
        linear_flex.setVisibility(View.GONE);
        lin_phone_number.setVisibility(View.VISIBLE);
        tv_phone_number.setText(billing_account);

    }

    /**
     * Invoices from the latest inquiry. It is cleared and refilled in fillSpinner, and the spinner
     * listener indexes into it.
     */
    private ArrayList<Invoice> inquiryRsArrayList = new ArrayList<>();

    /**
     * Sends the inquiry with empty auxiliary data and the current date. The token is read from
     * shared preferences under "token" and prefixed with "Bearer ".
     */
    public void inquiryBill(String billing_account, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> auxiliaryData = new ArrayList<>();
        InquiryRq InquiryRq = new InquiryRq(billing_account, Common.getCurrentDate(), auxiliaryData);
        Call<InquiryRs> InquiryRsCall = apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), InquiryRq, serviceId);

        InquiryRsCall.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // Dismissed before the response is examined, so the progress dialog closes on
                // every outcome, including exceptions.
                mDialog.dismiss();

                try {

                    // The HTTP status and the code inside the body are checked separately. An HTTP
                    // 200 whose body code is not 200 shows the body's message.
                    switch (response.code()) {
                        case 200:
                            if (response.body().getCode() == 200) {
                                fillSpinner(response.body());
                                displayFlex();
                            } else {
                                dialogError(response.body().getMessage());
                            }
                            break;
                        // Starts the login screen on top; this fragment is left as it is.
                        case 401:
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            // Retrofit returns a null body() for non-2xx responses, so for a
                            // status such as 500 the fixed Arabic fallback message is normally
                            // shown.
                            if (response.body() != null && !TextUtils.isEmpty(response.body().getMessage())) {
                                dialogError(response.body().getMessage());
                            } else {
                                dialogError("خطأ عام فى الخادم");
                            }
                            break;
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if(mDialog.isShowing())
                        mDialog.dismiss();

                    dialogError(e.getMessage());
                }
                // Runs after both the normal path and the catch block, so the layout is always
                // usable again.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A DNS lookup failure maps to the localized internet error string. Any other
                // failure shows the throwable's raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                    dialogError(t.getMessage());
            }
        });
    }

    /**
     * Rebuilds the spinner rows and the row-to-invoice index from a fresh inquiry response, and
     * replaces the selection listener.
     */
    private void fillSpinner(InquiryRs inquiryRs) {
        this.inquiryRs = inquiryRs;
        inquiryRsArrayList.clear();
        inquiryRsArrayList.addAll(inquiryRs.getInvoices());

        spinnerArray = new ArrayList<>();
        boolean isBundle;
        final List<Integer> invoiceIndex = new ArrayList<>();
        // Spinner positions are mapped through invoiceIndex to their invoice in inquiryRsArrayList,
        // so an invoice with several labels still matches. An invoice with a "Bundle" pair named X
        // and amount 50.0 shows as "X: 50.0 جنيه"; one without such a pair shows only the amount.
        for (int i = 0; i < inquiryRsArrayList.size(); i++) {
            // Reset for each invoice, so the fallback amount-only row is added only when this
            // invoice had no Bundle pair.
            isBundle=false;
            for (PairData data : inquiryRsArrayList.get(i).getData()) {
                // Keys are matched case-insensitively, and every matching pair adds its own row
                // pointing at the same invoice i.
                if (data.key.equalsIgnoreCase("Bundle")) {
                    spinnerArray.add(data.name+": " + inquiryRsArrayList.get(i).getAmount() + " جنيه");
                    invoiceIndex.add(i);
                    isBundle=true;
                }
            }
            if(!isBundle){
                spinnerArray.add(inquiryRsArrayList.get(i).getAmount() + " جنيه");
                invoiceIndex.add(i);
            }
        }

        spinnerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        // Setting a non-empty adapter makes the Spinner select position 0, which sets amount and
        // sequence from the first row's invoice without any user action.
        spinner_bills_main.setAdapter(spinnerArrayAdapter);
        spinner_bills_main.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                Common.showLog("setOnItemSelectedListener Called");
                // Worked case: invoice 0 has two Bundle pairs and invoice 1 has none. The rows are
                // then three, invoiceIndex is [0, 0, 1], and choosing row 2 reads invoice 1.
                amount = inquiryRsArrayList.get(invoiceIndex.get(i)).getAmount();
                sequence =inquiryRsArrayList.get(invoiceIndex.get(i)).getSequence();
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> adapterView) {
                Common.showLog("onNothingSelected Called");
            }
        });

    }

    /**
     * Sequence of the selected invoice. pay sends it as the "Sequence" pair.
     */
    int sequence = 0;

    /**
     * Starts the fees step using the amount from the current spinner selection and the brn from
     * the inquiry.
     */
    @OnClick(R.id.btn_pay)
    public void initPay() {
        Common.showLog("amount --> " + amount);
        if (inquiryRs == null)
            return;
        fees(String.valueOf(amount), String.valueOf(inquiryRs.getBrn()));
    }

    /**
     * Follows the same disable, progress, enqueue and re-enable pattern as inquiryBill, but calls
     * the fees endpoint.
     */
    public void fees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount, brn);
        Call<FeesRs> feesRqCall = apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId);

        feesRqCall.enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {

                    switch (response.code()) {

                        case 200:
                            if (response.body().getCode() == 200) {
                                // Must be stored before displayFeesDialog, because
                                // getMessage(false) and later steps read this field.
                                feesRs = response.body();
                                displayFeesDialog(feesRs);
                            } else {
                                dialogError(response.body().getMessage());
                            }
                            break;
                        case 401:
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            if (response.body() != null && !TextUtils.isEmpty(response.body().getMessage())) {
                                dialogError(response.body().getMessage());
                            } else {
                                dialogError("خطأ عام فى الخادم");
                            }

                            break;
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if(mDialog.isShowing())
                        mDialog.dismiss();
                    // Exceptions in this callback go to the separate DialogShowMessage helper
                    // instead of the shared dialog.
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                    dialogError(t.getMessage());
            }
        });
    }

    /**
     * Builds a new dialog on each call. Its text comes from getMessage with isPrint false, which
     * lists the inquiry's data pairs followed by the amount, the fee and the total from feesRs.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dailog = new Dialog(requireContext());
        dailog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dailog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dailog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dailog.findViewById(R.id.btn_cancel);
        Log.e("TAG", "displayFeesDialog: " + feesRs.getAmount());
        // Calling getMessage here also sets pData, which getReceiptData depends on when printing.
        tv_message.setText((getMessage(inquiryRs,false)));
        dailog.show();
        btn_cancel.setOnClickListener(v -> {
            dailog.dismiss();
            // Cancel only closes the dialog; the current spinner selection and feesRs stay as they
            // are.
            spinnerArrayAdapter.notifyDataSetChanged();
        });
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(v -> {
            // Locks the button before dismissing, so a double tap cannot open two confirmation
            // dialogs.
            Common.preventTwoClick(btn_confirm);
            dailog.dismiss();
            showConfirmDialog();
        });
    }

    private List<PairData> pData;

    @Override
    public String getMessage(InquiryRs response, boolean isPrint) {
        printingData = response.getMapData();
        payDataObj = new ArrayList<>();
        pData = response.getData();
        // Reads the first invoice, so the response must contain at least one invoice or get(0)
        // throws.
        String sequence = String.valueOf(response.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));
        if (isPrint) {
            payDataObj.addAll(pData);
            // With isPrint true, the invoice pairs are appended to the very list object that
            // getData returned and that pData now refers to.
            if (response.getListPairDataFromInvoices() != null)
                pData.addAll(response.getListPairDataFromInvoices());
        }
        StringBuilder message = new StringBuilder();
        for (PairData itemKey : pData) {
            message.append(String.format(" %s : %s ", itemKey.name, itemKey.value));
            message.append("\n");
        }
        if (isPrint)
            message.append(" المبلغ : " + response.getTotalAmount() + " جنيه");
        else {
            message.
                    append("  المبلغ : " + feesRs.getAmount() + " جنيه").
                    append("\n").
                    append("  تكلفة الخدمة : " + feesRs.getFees() + " جنيه").
                    append("\n").
                    append("  المبلغ الكلي : " + feesRs.getTotalAmount() + " جنيه");

        }

        return message.toString();
    }

    /**
     * Second confirmation step. On confirm, it pays the amount the fees response returned, not the
     * raw spinner value.
     */
    private void showConfirmDialog() {
        Dialog dailog = new Dialog(requireContext());
        dailog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dailog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dailog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dailog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        dailog.show();
        btn_cancel.setOnClickListener(view -> dailog.dismiss());
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dailog.dismiss();
            // feesRs.Amount is read directly as a field here, while other methods use getAmount.
            pay(String.valueOf(feesRs.Amount), serviceId);
        });
    }

    /**
     * Reused across payments. pay clears it at the start, and it is cleared again after any HTTP
     * 200 response.
     */
    List<PairData> dataList = new ArrayList<>();

    public void pay(String amount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        dataList.clear();
        // initViews always sets serviceId to the flex code, so within this class the Sequence pair
        // is always added.
        if (serviceId == ServicesCodes.VODAFONE_FLEX.flex) {
            dataList.add(new PairData("Sequence", String.valueOf(sequence)));
        }
        serviceFactory = new ServiceFactory(getContext(), serviceId);

        // The brn from the inquiry and the number entered at submit identify the bill being paid.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billing_account, amount, Common.getCurrentDate(), dataList);
        Call<PayRs> payRqCall = apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId);
        payRqCall.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {

                    switch (response.code()) {

                        case 200:
                            // The pay response code is compared as the string "200", unlike the
                            // integer comparisons in the inquiry and fees callbacks.
                            if (response.body().getCode().equals("200")) {
                                showOptionalDialog(response.body());
                            } else {
                                dialogError(response.body().getMessage());
                            }
                            dataList.clear();
                            break;
                        case 401:
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            // For other statuses, the HTTP reason phrase from the response is
                            // shown, not a message from the body.
                            dialogError(response.message());

                            break;
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if(mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(e.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                    dialogError(t.getMessage());
            }
        });
    }

    /**
     * Reuses the shared dialog with the success layout. Cancel resets the screen directly, while
     * print resets it inside print after printing.
     */
    private void showOptionalDialog(PayRs payRs) {
        dialog.setContentView(R.layout.dialog_success_message_print);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold print = dialog.findViewById(R.id.btn_print);
        tv_message.setText(payRs.getMessage() + "\n" + payRs.getInvoice_num());
        dialog.show();
        cancel.setOnClickListener(view -> {
            dialog.dismiss();
            hideFlex();
        });
        print.setOnClickListener(view -> {
            dialog.dismiss();
            print(payRs);
        });

    }

    /**
     * Picks a printer by device: a type containing "MobiWire" first, then Pax, otherwise the
     * mobile printer. Afterwards it returns the screen to number entry.
     */
    public void print(PayRs payRs) {

        String servName = "";
        String schoolName = "";
        String eServiceType = "";
        String tafket = "";
        String salesnum = "";

        // servName stays empty for any other serviceId, and that empty string goes into the
        // receipt.
        if (serviceId == ServicesCodes.VODAFONE_FLEX.flex) {
            servName = getString(R.string.flex);
        }
        Log.d("FlexFragment", "servName --> " + servName);

        // Arguments are positional, so their order must match the PrintingData constructor; the
        // unused school, type and sales fields are passed as empty strings.
        PrintingData printingData = new PrintingData(
                servName,
                payRs.getAddedTime(),
                payRs.getInvoice_num(),
                billing_account,
                schoolName,
                eServiceType,
                payRs.getAddedMoney(),
                tafket,
                String.valueOf(serviceId),
                salesnum,
                payRs.getTotalWithAddedMoney(),
                "",
                "GeneralBody",
                "Petro",
                "",
                getReceiptData(),
                false,
                payRs.ProviderTransactionID
        );

        // getReceiptData is called twice, once for the log and once in the constructor above, and
        // each call builds a new list.
        Log.e("TAG", "print: "+getReceiptData() );
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), printingData).printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            new PrintingMobile(getContext(), printingData).printProcess();
        }
        hideFlex();
    }

    /**
     * Copies pData except the OriginalAmount and TotalCount entries, then appends the phone number
     * and three fee lines. Example: pData holding one plan pair and one OriginalAmount pair yields
     * five entries.
     */
    private List<PairData> getReceiptData() {
        List<PairData> dataList = new ArrayList<>();
        for (PairData itemKey : pData) {
            Log.d("FLEX", "print PairData itemKey ---> " + itemKey.key);
            if (!itemKey.key.equals("OriginalAmount") && !itemKey.key.equals("TotalCount"))
                dataList.add(new PairData(itemKey.key, itemKey.value, itemKey.name));
        }


        // In each appended pair, the same Arabic label is used for both key and name, and the fee
        // values get the currency suffix with no space.
        dataList.add(new PairData("رقم الهاتف", billing_account, "رقم الهاتف"));
        dataList.add(new PairData("المبلغ", feesRs.getAmount()+"جنيه", "المبلغ"));
        dataList.add(new PairData("تكلفة الخدمة", feesRs.getFees()+"جنيه", "تكلفة الخدمة"));
        dataList.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount()+"جنيه", "المبلغ الكلي"));
        for (int i = 0; i < dataList.size(); i++) {
            Log.e("FLEX", "print getReceiptData ---> " + dataList.get(i).value);
            Log.e("FLEX", "print getReceiptData ---> " + dataList.get(i).key);
            Log.e("FLEX", "print getReceiptData ---> " + dataList.get(i).name);
        }
        return  dataList;
    }
    /**
     * Swaps the shared dialog's layout to the error view, so an error replaces any success dialog
     * that is currently open.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();
        cancel.setOnClickListener(view -> dialog.dismiss());
    }

}
