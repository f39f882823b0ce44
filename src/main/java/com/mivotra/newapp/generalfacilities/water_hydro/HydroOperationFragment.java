/*
 * Runs a bill-payment screen for one service. An account number typed by the user is sent as an
 * inquiry, and the returned bill is shown for confirmation. The fee for the bill's total is then
 * fetched and shown, a second confirmation sends the payment, and a successful payment is printed
 * on the device's printer. Each step is started by a dialog button of the step before, so the
 * calls run in the order inquiryBill, fees, pay, print. The steps share state through fields:
 * inquiryRs and feesRs hold the latest responses, pData holds the lines shown and printed, and
 * dataList carries extra pay fields.
 */
package com.mivotra.newapp.generalfacilities.water_hydro;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HydroOperationFragment extends Fragment {
    /**
     * Parsed from the string argument in onCreateView, sent with every request, and written as a
     * string into the printed data.
     */
    public int serviceId;
    String service_name;

    private static final String ARG_SERVICE_ID = "serviceId";
    private static final String ARG_SERVICE_Name = "serviceName";

    /**
     * Set only when an inquiry succeeds; fees, pay and getMessage read its brn, totals and first
     * invoice from here.
     */
    public InquiryRs inquiryRs;
    ApiConnection apiConnection;
    MainActivity activity;
    SharedPreferencesManager sharedPreferencesManager;
    String billingAccount;
    String customerName;
    String amount;
    /**
     * Filled by getMessage from the inquiry's map data; print builds a local PrintingData of the
     * same name that shadows this field.
     */
    private HashMap<String, String> printingData;
    private List<PairData> payDataObj;
    /**
     * Reset on every submit; pay appends the first invoice's Sequence pair and sends the list
     * inside PayRq.
     */
    List<PairData> dataList;
    /**
     * Reassigned on every getMessage call; its entries are the dialog lines and the base of the
     * receipt lines in getReceiptData.
     */
    private List<PairData> pData;
    private static final String TAG = "WaterOperationFragment";
    /**
     * Set by a successful fees response and read by the fees dialog, showConfirmDialog and
     * getReceiptData, so those need a completed fees call first.
     */
    private FeesRs feesRs;
    /**
     * Replaced by each request; every callback dismisses whatever dialog the field holds at that
     * moment.
     */
    ProgressDialog mDialog;
    DialogShowMessage dialogShowMessage;
    ServiceFactory serviceFactory;

    @BindView(R.id.et_transactionId)
    EditText et_transactionId;

    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * Stores the id as a string; onCreateView later runs Integer.parseInt on it, so it must hold
     * only digits.
     */
    public static HydroOperationFragment newInstance(String serviceId) {
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_ID, serviceId);
        HydroOperationFragment fragment = new HydroOperationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looked up by hand in onCreateView so submit can pass it to preventTwoClick.
     */
    CustomButtonBold btn_submit;
    List<EditText> textList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to MainActivity only when arguments exist; a host of another type
        // throws ClassCastException.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.water_hydro_fragment, container, false);
        btn_submit = (CustomButtonBold) view.findViewById(R.id.btn_submit);
        // Fills et_transactionId and layout and routes btn_submit clicks to submit.
        ButterKnife.bind(this, view);
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // requireArguments throws IllegalStateException when no arguments were set, and parseInt
        // throws NumberFormatException on input such as "12a".
        serviceId = Integer.parseInt(requireArguments().getString(ARG_SERVICE_ID));
        // The name read here is shown in the title bar and becomes the service name on the
        // receipt.
        service_name = requireArguments().getString(ARG_SERVICE_Name);
        ((MainActivity) getActivity()).tv_title_bar.setText(service_name);
        Log.d(TAG, "serviceId --> " + serviceId);
        Log.d(TAG, "service_name --> " + service_name);
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Guards the button against a second quick tap before validating the input.
        Common.preventTwoClick(btn_submit);
        // Trimming makes whitespace-only input count as empty, e.g. "  " becomes "" and shows the
        // data_empty error.
        billingAccount = et_transactionId.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            // textList holds the fields to clear after a successful payment. dataList starts
            // empty, so a Sequence pair from an earlier payment is not sent again.
            textList = new ArrayList<>();
            textList.add(et_transactionId);
            dataList = new ArrayList<>();
            inquiryBill(billingAccount, serviceId);
        }
    }

    public void inquiryBill(String billingAccount, int serviceId) {
        // Input stays disabled until one of the callbacks re-enables the layout.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        ArrayList<PairData> extraData = new ArrayList<>();
        this.billingAccount = billingAccount;
        // The inquiry carries only the account number, the current date and an empty extra-data
        // list.
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), extraData);
        String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
        apiConnection.inquiry(token, inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // Success needs both an HTTP 200 and a body code of 200; a 200 with another
                    // body code shows the server's message.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Cached because the fees, confirm and pay steps all read it later.
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // An HTTP 401 opens AuthenticationActivity on top of this screen.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {
                    // Reached when handling throws, for example when the body is null.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs on every response path, so the layout is enabled again even after an error;
                // the next step disables it anew.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A failed DNS lookup shows the localized internet_error text; any other failure
                // shows the raw throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    public void pay(String billNumber, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // The paid amount comes from the first invoice of the cached inquiry, not from the fees
        // response.
        String totalAmount = String.valueOf(inquiryRs.getInvoices().get(0).getAmount());
        // The first invoice's sequence is added to dataList as an extra pay field.
        final PairData data = new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence()));
        dataList.add(data);

        serviceFactory = new ServiceFactory(getContext(), serviceId);
        // The payment is keyed by the inquiry's brn and the account number typed at submit time.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, totalAmount, Common.getCurrentDate(), dataList);
        String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
        apiConnection.pay(token, payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // The pay body code is compared as the string "200", while the inquiry and
                        // fees steps compare it as an int.
                        if (response.body().getCode().equals("200")) {
                            // The success text is the server message followed, on a new line, by a
                            // fixed label and the invoice number.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // The fields are cleared before printing, so the typed account cannot
                            // be paid again by accident; print uses the billingAccount field.
                            Common.clearEditText(textList);
                            print(response.body());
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
                    if (mDialog.isShowing()) mDialog.dismiss();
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

    /**
     * Fills PrintingData from the pay response, the service name and id, and the account number,
     * leaving the unused positions as empty strings. The receipt lines come from getReceiptData.
     */
    private void print(PayRs payRs) {
        String servName = service_name;
        Log.d(TAG, "servName --> " + servName);
        Log.d(TAG, "payRs.getAddedTime() --> " + payRs.getAddedTime());
        Log.d(TAG, "payRs.getInvoice_num() --> " + payRs.getInvoice_num());
        Log.d(TAG, "billingAccount --> " + billingAccount);
        Log.d(TAG, " payRs.getAddedMoney() --> " + payRs.getAddedMoney());
        Log.d(TAG, " String.valueOf(serviceId) --> " + String.valueOf(serviceId));
        Log.d(TAG, " payRs.getTotalWithAddedMoney() --> " + payRs.getTotalWithAddedMoney());
        Log.d(TAG, " payRs.ProviderTransactionID --> " + payRs.ProviderTransactionID);
        // Each call to getReceiptData builds a new list from pData and feesRs, so the logged lines
        // match the printed ones.
        Log.d(TAG, " getReceiptData --> " + getReceiptData());

        PrintingData printingData = new PrintingData(servName,
                payRs.getAddedTime(),
                payRs.getInvoice_num(),
                billingAccount,
                "",
                "",
                payRs.getAddedMoney(),
                "",
                String.valueOf(serviceId),
                "",
                payRs.getTotalWithAddedMoney(),
                "",
                "GeneralBody",
                "Shahry",
                "",
                getReceiptData(), false,
                payRs.ProviderTransactionID);
        Log.e("TAG", "print: " + getReceiptData());
        // The printer is chosen in a fixed order: a device type containing "MobiWire" first, then
        // Pax, then the generic mobile printer.
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), printingData).printGeneral();
        } else {
            if (Utility.isPax()) {
                PrintingPax printingPax = new PrintingPax(getContext(), printingData);
                // The Pax printer is initialised with intiprintpax and then prints through
                // print_img.
                printingPax.intiprintpax();
                printingPax.print_img();
            } else {
                new PrintingMobile(getContext(), printingData).printProcess();
            }
        }
    }

    /**
     * The dialog text comes from the feesRs field through getMessage(false); the parameter is only
     * logged. Pressing "yes" opens the final confirmation instead of paying directly.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        final Dialog builder1 = new Dialog(requireContext());
        builder1.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight message = builder1.findViewById(R.id.tv_message);
        CustomButtonBold button_yes = builder1.findViewById(R.id.btn_confirm);
        CustomButtonBold button_no = builder1.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
        // The false branch reads the feesRs field, which the fees callback assigns just before
        // calling this method.
        message.setText(getMessage(inquiryRs, false));
        builder1.show();
        // Cancel just closes the dialog; to go on, the user must submit again.
        button_no.setOnClickListener(view -> builder1.dismiss());
        button_yes.setText("دفع");
        button_yes.setOnClickListener(view -> {
            Common.preventTwoClick(button_yes);
            builder1.dismiss();
            showConfirmDialog();
        });
    }

    public void fees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // The fee is requested for the inquiry's total and brn, both sent as strings.
        FeesRq feesRq = new FeesRq(amount, brn);
        String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
        apiConnection.getFees(token, feesRq, serviceId).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Stored before the dialog opens, because getMessage and the later pay
                            // step read the field rather than the argument.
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
                    if (mDialog.isShowing()) mDialog.dismiss();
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
     * A last yes/no step; only "yes" starts pay, with feesRs.Amount and the current serviceId.
     */
    private void showConfirmDialog() {
        final Dialog builder1 = new Dialog(requireContext());
        builder1.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold button_yes = builder1.findViewById(R.id.btn_confirm);
        CustomButtonBold button_no = builder1.findViewById(R.id.btn_cancel);
        CustomTextViewLight message = builder1.findViewById(R.id.tv_message);
        message.setText("هل تؤكد تنفيذ العملية؟");

        builder1.show();
        button_no.setOnClickListener(view -> builder1.dismiss());
        button_yes.setOnClickListener(view -> {
            Common.preventTwoClick(button_yes);
            builder1.dismiss();
            pay(String.valueOf(feesRs.Amount), serviceId);
        });
    }

    /**
     * Shows the inquiry lines and total through getMessage(true). Confirming starts the fee
     * request for that total and brn.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        final Dialog builder1 = new Dialog(getContext());
        builder1.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight message = builder1.findViewById(R.id.tv_message);
        CustomButtonBold button_yes = builder1.findViewById(R.id.btn_confirm);
        CustomButtonBold button_no = builder1.findViewById(R.id.btn_cancel);
        message.setText(getMessage(inquiryRs, true));
        builder1.show();
        button_no.setOnClickListener(view -> builder1.dismiss());
        button_yes.setText("تاكيد");
        button_yes.setOnClickListener(view -> {
            Common.preventTwoClick(button_yes);
            builder1.dismiss();
            fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));

        });
    }

    // Builds the dialog text: inquiry data plus either the bill amount or the fee breakdown
    public String getMessage(InquiryRs inquiryRs, boolean firstPayInquiry) {
        // The inquiry's map data overwrites printingData on every call.
        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        // pData is rebuilt from the inquiry data on each call, so the fees dialog starts from the
        // same base lines.
        pData = inquiryRs.getData();
        // Only the first invoice's sequence is used.
        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        final PairData data = new PairData("Sequence", sequence);
        payDataObj.add(data);
        // Only the first-inquiry call adds the inquiry data to payDataObj and the invoice pairs to
        // pData. For example, two data pairs and one invoice pair give three dialog lines.
        if (firstPayInquiry) {
            payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (PairData datum : pData) {
            // Each line shows the pair's name, not its key, e.g. name "Area" and value "North"
            // give " Area : North " and a newline.
            stringBuilder.append(String.format(" %s : %s ", datum.name, datum.value));
            stringBuilder.append("\n");
        }
        // The first inquiry shows the inquiry total; the fees dialog shows feesRs amount, fees and
        // total on three lines.
        if (firstPayInquiry) {
            stringBuilder.append(" المبلغ : ");
            stringBuilder.append(inquiryRs.getTotalAmount());
            stringBuilder.append(" جنيه");
        } else {
            stringBuilder.append("  المبلغ : ");
            stringBuilder.append(feesRs.getAmount());
            stringBuilder.append(" جنيه");
            stringBuilder.append("\n");
            stringBuilder.append("  تكلفة الخدمة : ");
            stringBuilder.append(feesRs.getFees());
            stringBuilder.append(" جنيه");
            stringBuilder.append("\n");
            stringBuilder.append("  المبلغ الكلي : ");
            stringBuilder.append(feesRs.getTotalAmount());
            stringBuilder.append(" جنيه");
        }
        return stringBuilder.toString();
    }

    /**
     * Scans the inquiry data for one fixed key label. Each match adds a " key : value " line, and
     * customerName ends as the value of the last match.
     */
    public String getName(InquiryRs inquiryRs) {
        List<PairData> pData = inquiryRs.getData();
        StringBuilder stringBuilder = new StringBuilder();
        for (PairData datum : pData) {
            if (datum.key.equals("اسم العميل")) {
                stringBuilder.append(String.format(" %s : %s ", datum.key, datum.value));
                customerName = datum.value;

                stringBuilder.append("\n");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the printed lines: the pData pairs as key, value and name triples, then the account
     * number, then the amount, fee and total from feesRs.
     */
    private List<PairData> getReceiptData() {
        List<PairData> pairData = new ArrayList<>();
        for (PairData i : pData) {
            Log.d(TAG, "print PairData itemKey ---> " + i.key);
            // The OriginalAmount and TotalCount entries are left off the receipt.
            if (!i.key.equals("OriginalAmount") && !i.key.equals("TotalCount"))
                pairData.add(new PairData(i.key, i.value, i.name));
        }

        // On Pax devices the account number starts on its own line under its label.
        if (Utility.isPax())
            pairData.add(new PairData("رقم السداد الالكتروني", "\n" + billingAccount, "رقم السداد الالكتروني"));
        else
            pairData.add(new PairData("رقم السداد الالكتروني", billingAccount, "رقم السداد الالكتروني"));

        // The currency suffix follows the number directly, e.g. amount 100 prints "100" then the
        // suffix.
        pairData.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        pairData.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        pairData.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
        // Logs each line's value, key and name for checking the receipt.
        for (int i = 0; i < pairData.size(); i++) {
            Log.e(TAG, "print getReceiptData ---> " + pairData.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + pairData.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + pairData.get(i).name);
        }
        return pairData;
    }

}
