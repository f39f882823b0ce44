/*
 * Lets a user enter an 11-character phone number, asks the server for that number's invoices,
 * lists them in a spinner and sends an acknowledgement request for the chosen one. initSubmit
 * checks the input and calls inquiryBill; a successful reply goes to fillSpinner, which stores the
 * response, and then displayOptions swaps the entry row for the options panel. Spinner selection
 * writes amount and sequence, which acknowledgement later reads, so a payment needs an earlier
 * successful inquiry. Each network call disables the scroll layout and shows a progress dialog
 * until its callback runs, and a 401 reply opens AuthenticationActivity. A second chain also ends
 * in acknowledgement (fees, then displayFeesDialog, then showConfirmDialog), and print builds a
 * receipt from the fees reply and the inquiry pairs.
 */
package com.mivotra.newapp.program_365;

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

import com.mivotra.newapp.BaseConnectionApiForServices;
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
 * Overrides getMessage from BaseConnectionApiForServices; the view fields below are filled when
 * ButterKnife.bind runs Program365Fragment_ViewBinding.
 */
public class Program365Fragment extends BaseConnectionApiForServices {


    @BindView(R.id.lin_phone_number)
    LinearLayout lin_phone_number;

    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.btn_submit)
    CustomButtonBold btn_submit;

    @BindView(R.id.linear_flex)
    LinearLayout linear_flex;

    @BindView(R.id.layout)
    ScrollView layout;

    private ApiConnection apiConnection;
    /**
     * Phone number last read from et_phone. It starts empty and is reused as the account in the
     * acknowledgement request, on tv_phone_number and on the receipt.
     */
    private String billing_account = "";
    /**
     * Set once in initViews and passed to every API call of this screen.
     */
    private int serviceId;

    /**
     * Both lists are rebuilt only in getMessage. pData stays null until then, and getReceiptData
     * iterates it.
     */
    private List<PairData> payDataObj;
    private List<PairData> pData;

    @BindView(R.id.spinner_bills_main)
    Spinner spinner_bills_main;
    /**
     * Null until an inquiry succeeds; initPay does nothing while it is null.
     */
    private InquiryRs inquiryRs;
    private FeesRs feesRs;
    private ArrayList<String> spinnerArray;
    private ArrayAdapter<String> spinnerArrayAdapter;
    /**
     * One dialog shared by dialogError and showOptionalDialog. Each call replaces its content
     * view, so a newer message replaces whatever it was showing.
     */
    private Dialog dialog;
    private SharedPreferencesManager sharedPreferencesManager;
    List<PairData> dataList = new ArrayList<>();
    /**
     * Boxed Double, null until the spinner first reports a selection.
     */
    private Double amount;
    private ProgressDialog mDialog;
    /**
     * Invoices from the latest successful inquiry, in spinner order.
     */
    private ArrayList<Invoice> inquiryRsArrayList = new ArrayList<>();
    private DialogShowMessage dialogShowMessage;
    /**
     * Filled from inquiryRs.getMapData() each time getMessage runs.
     */
    private HashMap<String, String> printingData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_365, container, false);
        ButterKnife.bind(this, view);
        // initViews builds the API client and dialogs. The casts that follow require the host to
        // be MainActivity; they hide its home logo and show this screen's title.
        initViews();
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.program_365));


        return view;
    }

    private void initViews() {
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        serviceId = ServicesCodes.VODAFONE_FLEX.program_365;
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());

    }

    @OnClick(R.id.btn_submit)
    public void initSubmit() {
        // Raw text with no trimming, so spaces count toward the length check below.
        billing_account = et_phone.getText().toString();

        if (TextUtils.isEmpty(billing_account)) {
            dialogError(getResources().getString(R.string.data_empty));
        } else if (billing_account.length() != 11) {
            dialogError(getResources().getString(R.string.invalidMobileError));
        } else {
            inquiryBill(billing_account, serviceId);

        }
    }

    /**
     * Hides the phone entry row and shows the options panel, echoing the queried number.
     */
    private void displayOptions() {
        linear_flex.setVisibility(View.VISIBLE);
        lin_phone_number.setVisibility(View.GONE);
        tv_phone_number.setText(billing_account);

    }

    /**
     * Reverses displayOptions. It clears the input but keeps billing_account, so tv_phone_number
     * still shows the last number.
     */
    private void hideFlex() {
        et_phone.setText("");
        linear_flex.setVisibility(View.GONE);
        lin_phone_number.setVisibility(View.VISIBLE);
        tv_phone_number.setText(billing_account);
    }

    public void inquiryBill(String phone, int serviceId) {
        // Blocks input while the request is in flight; every callback path enables the layout
        // again.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        ArrayList<PairData> pairData = new ArrayList<>();
        // The inquiry carries no extra pairs, only the number and the current date.
        InquiryRq inquiryRq = new InquiryRq(phone, Common.getCurrentDate(), pairData);
        // The stored token is sent as a Bearer authorization header.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // An HTTP 200 can still carry a business error in the body; only a body
                        // code of 200 fills the spinner.
                        if (response.body().getCode() == 200) {

                            // The spinner is filled before the panel becomes visible, so the panel
                            // never shows stale entries first.
                            fillSpinner(response.body());

                            displayOptions();

                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else {

                        // An expired session sends the user to AuthenticationActivity instead of
                        // showing an error.
                        if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogError(response.message());
                        }
                    }
                } catch (Exception e) {
                    // Reached for any exception raised while handling the reply, such as a null
                    // body; the exception message is shown in the shared dialog.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogError(e.getMessage());
                }

                // Runs after both the normal and the catch path, so the layout is enabled again
                // after every response.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // The null check guards contains(); a host lookup failure gets the localized
                // no-internet text, and any other failure shows its raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));

                } else {
                    dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Label of the last invoice that had an OfferName pair in the latest fillSpinner run, appended
     * to getMessage's text. It is never reset, so an inquiry with no OfferName keeps the earlier
     * label.
     */
    String package_name = "";

    /**
     * Spinner positions double as indexes into inquiryRsArrayList. Each invoice adds exactly one
     * entry, labelled with its first OfferName pair when it has one.
     */
    private void fillSpinner(InquiryRs body) {
        // Kept so acknowledgement can read brn and getMessage can build pairs later.
        this.inquiryRs = body;
        // Cleared first so the list holds only the current invoices and stays aligned with the new
        // spinner entries.
        inquiryRsArrayList.clear();
        inquiryRsArrayList.addAll(body.getInvoices());
        spinnerArray = new ArrayList<>();
        for (int i = 0; i < inquiryRsArrayList.size(); i++) {
            boolean isPackageAdded = false; // Flag to track if the package name is added

            List<PairData> offerNamePairs = inquiryRsArrayList.get(i).getData();
            // The match ignores case and stops at the first hit, so an invoice with two OfferName
            // pairs is labelled by the first; the label is the pair value, a colon, the amount and
            // a fixed suffix.
            for (PairData pair : offerNamePairs) {
                if (pair.key.equalsIgnoreCase("OfferName")) {
                    spinnerArray.add(pair.value + ": " + inquiryRsArrayList.get(i).getAmount() + " جنيه");
                    package_name = pair.value + ": " + inquiryRsArrayList.get(i).getAmount() + " جنيه";
                    isPackageAdded = true;
                    break;
                }
            }

            // If the package name is not added, add the amount only
            if (!isPackageAdded) {
                spinnerArray.add(inquiryRsArrayList.get(i).getAmount() + " جنيه");
            }
        }
        spinnerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerArray);
        // The closed spinner uses the platform item layout; the drop-down rows use the app's own
        // layout.
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spinner_bills_main.setAdapter(spinnerArrayAdapter);
        // Android reports the first item as selected once an adapter is set, so amount and
        // sequence normally take invoice 0's values without any user tap.
        spinner_bills_main.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                amount = inquiryRsArrayList.get(position).getAmount();
                // Writes the sequence field declared further down, which acknowledgement sends.
                sequence = inquiryRsArrayList.get(position).getSequence();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void initPay() {
        Common.showLog("amount --> " + amount);
        // Ignores the click until an inquiry has succeeded.
        if (inquiryRs == null) return;
        // Sends the acknowledgement for the sequence last chosen in the spinner.
        acknowledgement(serviceId);

    }

    /**
     * Same request pattern as inquiryBill. On success feesRs is stored, which getReceiptData later
     * needs, and the fees dialog opens.
     */
    public void fees(String msisdn, String amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(msisdn, amount);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId).enqueue(new Callback<FeesRs>() {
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
                    } else {

                        if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogError(response.body().getMessage());
                        }
                    }
                } catch (Exception e) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // This path uses dialogShowMessage rather than the shared dialog; the layout
                    // is still enabled just below.
                    dialogShowMessage.dialogError(e.getMessage());
                }

                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));

                } else {
                    dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Builds its own Dialog, separate from the shared field. The text comes from getMessage with
     * addAll false, and confirm opens a second confirmation step.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight customTextViewLight = dialog.findViewById(R.id.tv_message);

        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e("TAG", "displayFeesDialog: "+feesRs.getAmount());
        customTextViewLight.setText(getMessage(inquiryRs, false));
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("تأكيد");


        btn_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            showConfirmDialog();


        });
    }

    /**
     * Rebuilds payDataObj and pData from the response and returns one line per pData pair,
     * followed by package_name.
     */
    @Override
    public String getMessage(InquiryRs inquiryRs, boolean addAll) {
        printingData=inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();
        // A local variable that shadows the sequence field, always taken from the first invoice;
        // get(0) throws if the invoice list is empty.
        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));

        if (addAll) {
            // With addAll true, the invoice pairs are also appended to pData, so they show in the
            // message and later on the receipt; with false only the response's own pairs are
            // listed.
            payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }
        StringBuilder message = new StringBuilder();
        for (PairData pr : pData) {
            // Uses each pair's name, not its key; a pair named Balance with value 20 gives "
            // Balance : 20 " followed by a newline.
            message.append(String.format(" %s : %s ", pr.name, pr.value));

            message.append("\n");
        }
        return message.append(package_name).toString();
    }

    /**
     * Final yes/no step. Confirm is guarded against a double tap before the acknowledgement is
     * sent.
     */
    private void showConfirmDialog() {

        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        CustomTextViewLight customTextViewLight = dialog.findViewById(R.id.tv_message);
        customTextViewLight.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();

        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            acknowledgement(serviceId);

        });
    }

    /**
     * Defaults to 0 until the spinner reports a selection, and is sent as the Sequence pair.
     */
    int sequence = 0;

    public void acknowledgement(int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // dataList is a field. It is emptied before each request, so only the current Sequence
        // pair is sent.
        dataList.clear();
        dataList.add(new PairData("Sequence", String.valueOf(sequence)));

        // Needs inquiryRs to be set; initPay checks this before calling.
        String brn = String.valueOf(inquiryRs.getBrn());
        PayRq payRq = new PayRq(brn, billing_account,
                "", Common.getCurrentDate(), dataList);

        apiConnection.acknowledgement("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // In this reply getCode is compared as the string "200", unlike the
                        // integer checks in the other calls.
                        if (response.body().getCode().equals("200")) {
                            showOptionalDialog(response.body());

                        } else {

                            dialogError(response.body().getMessage());
                        }
                        // Cleared after any HTTP 200 reply, whether the body reports success or an
                        // error.
                        dataList.clear();
                    } else {

                        if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogError(response.message());
                        }
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogError(e.getMessage());
                }

                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));

                } else {
                    dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Reuses the shared dialog; closing it calls hideFlex, returning the screen to phone entry.
     */
    private void showOptionalDialog(PayRs body) {
        dialog.setContentView(R.layout.dialog_success_vodafone);
        CustomTextViewLight customTextViewLight = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        customTextViewLight.setText(body.getMessage());
        dialog.show();
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            hideFlex();


        });

    }

    /**
     * Needs feesRs and pData to be set, since getReceiptData reads both. The printer is picked by
     * device: MobiWire if the device type contains that text, else Pax if Utility.isPax, else the
     * mobile printer; hideFlex runs afterwards in every case.
     */
    public void print(PayRs payRs) {
        String servName = getString(R.string.program_365);
        Log.d("Program365", "servName --> " + servName);
        PrintingData printingData1 = new PrintingData(servName, payRs.getAddedTime(), payRs.getInvoice_num(),
                billing_account, "", "", payRs.getAddedMoney(), "",
                String.valueOf(serviceId),
                "",
                payRs.getTotalWithAddedMoney(), "", "GeneralBody",
                "Petro", "",
                getReceiptData(), false,payRs.ProviderTransactionID);
        // Calls getReceiptData a second time, only for the log output.
        Log.e("TAG", "print: "+getReceiptData());

        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData1);
            printingMobiwire.printGeneral();

        }

        else {
            if (Utility.isPax()) {
                PrintingPax printingPaX = new PrintingPax(getContext(), printingData1);
                printingPaX.intiprintpax();
                printingPaX.print_img();
            } else {
                PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData1);
                printingMobile.printProcess();
            }
        }

        hideFlex();

    }

    /**
     * Copies pData, skipping the OriginalAmount and TotalCount keys, then adds four fixed rows:
     * phone, amount, fees and total. For example, pData of OfferName, OriginalAmount and
     * TotalCount gives 5 rows.
     */
    private List<PairData> getReceiptData() {
        List<PairData> list = new ArrayList<>();

        for (PairData itemKey : pData) {
            Log.d("FLEX", "print PairData itemKey ---> " + itemKey.key);
            // These key checks are exact and case-sensitive, unlike the OfferName match in
            // fillSpinner.
            if (itemKey.key.equals("OriginalAmount")) continue;
            if (itemKey.key.equals("TotalCount")) continue;

            list.add(new PairData(itemKey.key, itemKey.value, itemKey.name));


        }
        list.add(new PairData("رقم الهاتف",billing_account,"رقم الهاتف"));
        list.add(new PairData("المبلغ",feesRs.getAmount()+"جنيه","المبلغ"));
        list.add(new PairData("تكلفة الخدمة",feesRs.getFees()+"جنيه","تكلفة الخدمة"));
        list.add(new PairData("المبلغ الكلي",feesRs.getTotalAmount()+"جنيه","المبلغ الكلي"));
        for (int i = 0; i < list.size(); i++) {
            Log.e("FLEX", "print getReceiptData ---> " + list.get(i).value);
            Log.e("FLEX", "print getReceiptData ---> " + list.get(i).key);
            Log.e("FLEX", "print getReceiptData ---> " + list.get(i).name);
        }




        return list;
    }

    /**
     * Swaps the shared dialog's content for the error layout, so an open success message is
     * replaced.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight customTextViewLight = dialog.findViewById(R.id.tv_message);
        customTextViewLight.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());

    }


}
