/*
 * Runs a three-step payment for one service. Submit sends the typed reference to the inquiry
 * endpoint; confirming the inquiry dialog asks for fees; confirming the fees dialog and then a
 * final prompt sends the pay request, and a success prints a receipt. Each network step disables
 * the layout, shows a progress dialog and re-enables the layout in its callback. The steps share
 * fields: inquiryRs is set by inquiry and read by later steps, feesRs is set by fees and read by
 * pay and the receipt, and pData is filled by getMessage and read when printing. An HTTP 401 from
 * any endpoint opens AuthenticationActivity.
 */
package com.mivotra.newapp.transportation.blueBus;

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
 * The host activity must be a MainActivity, because onCreateView casts it to set the title bar
 * text.
 */
public class BlueBusServiceFragment extends Fragment {

    /**
     * Bundle key that newInstance writes the service name under and onCreateView reads it back
     * from.
     */
    private static final String ARG_SERVICE_NAME = "serviceName";

    /**
     * Bound to the reference_number view; its trimmed text becomes billingAccount for both inquiry
     * and pay.
     */
    @BindView(R.id.reference_number)
    EditText et_amount;


    @BindView(R.id.btn_submit)
    CustomButtonBold btn_submit;

    DialogShowMessage dialogShowMessage;
    /**
     * Rebuilt on each submit with the single input field, so that a successful pay can clear it.
     */
    List<EditText> textList;
    MainActivity activity;

    /**
     * Set on submit and again in inquiryBill; pay sends it as the account and the receipt lists it
     * first.
     */
    String billingAccount;

    /**
     * Fixed to the blue bus code in onCreateView, and pay compares against that same code to
     * choose the invoice amount.
     */
    public int serviceId;     //to know which service id the requests are sent to
    ApiConnection apiConnection;
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Replaced by each network call, so every callback dismisses the dialog created by the most
     * recent call.
     */
    ProgressDialog mDialog;

    private static final String TAG = "BlueBusServiceFragment";
    /**
     * Assigned only when inquiry returns HTTP 200 with body code 200; the fees dialog, pay and
     * printing all read it, so they require a successful inquiry first.
     */
    public InquiryRs inquiryRs;
    /**
     * Assigned only on a successful fees response; getMessage with isInquiry false,
     * showConfirmDialog and getReceiptData read it.
     */
    private FeesRs feesRs;
    SharedPreferencesManager sharedPreferencesManager;

    private String serviceName;

    /**
     * Rebuilt by getMessage with the first invoice's Sequence pair, plus the inquiry data pairs
     * when building the inquiry text.
     */
    private List<PairData> payDataObj;


    public BlueBusServiceFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the service name in the arguments bundle, which onCreateView requires to be present.
     */
    public static BlueBusServiceFragment newInstance(String serviceType) {
        BlueBusServiceFragment fragment = new BlueBusServiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_NAME, serviceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_blue_bus_service, container, false);
        // Binding must come before anything touches et_amount, btn_submit or layout.
        ButterKnife.bind(this, view);
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // requireArguments throws when no arguments were set, so the fragment has to be created
        // through newInstance.
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);


        serviceId = ServicesCodes.TRANSPORTATION.BLUE_BUS.blue_bus;

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check runs on the trimmed text, so a reference made only of spaces is
                // rejected with the data_empty message and no request is sent.
                Common.preventTwoClick(btn_submit);
                billingAccount = et_amount.getText().toString().trim();
                if (billingAccount.isEmpty()) {
                    dialogShowMessage.dialogError(getString(R.string.data_empty));
                    return;
                }
                if (TextUtils.isEmpty(billingAccount)) {
                    dialogShowMessage.dialogError(getString(R.string.data_empty));
                    return;
                }

                textList = new ArrayList<>();
                textList.add(et_amount);

                // A fresh list per submit; pay later appends the Sequence pair to it before
                // sending.
                dataList = new ArrayList<>();
                inquiryBill(billingAccount, serviceId);

            }
        });
        return view;
    }


    /**
     * Sends the reference and the current date to the inquiry endpoint for the given service id;
     * on success it stores the response and opens the inquiry dialog, otherwise it shows the
     * server or transport error.
     */
    public void inquiryBill(String billingAccount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        this.billingAccount = billingAccount;
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate());

        // The saved token goes in a Bearer header; the call is asynchronous, so this method
        // returns before either callback runs.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // Both the HTTP status and the body's own code are checked; a 200 status with
                    // another body code shows the body's message instead.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }

                    }  else if (response.code() == 401) {//unauthorized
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
                // Reached after the try and after the catch alike, so the layout is re-enabled on
                // every response path.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A host-resolution failure gets the localized internet_error text; any other
                // failure shows its raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                    return;
                }
                dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }


    /**
     * Extra pairs sent with the pay request; created on submit, so pay must follow a submit in the
     * same fragment.
     */
    List<PairData> dataList;

    /**
     * Shows the inquiry summary built by getMessage; confirming moves on to the fees request, and
     * cancelling only closes the dialog.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(getMessage(inquiryRs, true));
        dialog.show();
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            // Fees are requested for the inquiry's total amount and brn, both turned into strings.
            fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
        });
    }

    /**
     * Set from inquiryRs.getData() in getMessage and read by getReceiptData when printing.
     */
    private List<PairData> pData;
    private HashMap<String, String> printingData;

    /**
     * Builds the dialog text and, as a side effect, resets printingData, payDataObj and pData.
     * When isInquiry is false it reads feesRs, so that call must come after fees succeeds.
     */
    public String getMessage(InquiryRs inquiryRs, boolean isInquiry) {
        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();
        // Reads the first invoice, so an empty invoice list makes get(0) fail; both callers run
        // inside a response handler whose catch shows the error.
        String remSequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", remSequence));

        // Only the inquiry pass merges pairs: payDataObj gets the data pairs and pData gets the
        // invoice pairs, when there are any.
        if (isInquiry) {
            payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }

        StringBuilder str = new StringBuilder();
        // Each pair becomes one line, e.g. name Seats and value 2 give " Seats : 2 " followed by a
        // newline.
        for (PairData pairData : pData) {
            str.append(String.format(" %s : %s ", pairData.name, pairData.value));
            str.append("\n");
        }

        // The inquiry text ends with the inquiry total, while the fees text instead lists the
        // amount, the fees and the total from feesRs on separate lines.
        if (isInquiry) {
            if (!inquiryRs.getData().isEmpty()) {
                getName(inquiryRs);
            }
            str.append(" المبلغ : ");
            str.append(inquiryRs.getTotalAmount());
            str.append(" جنيه");

        } else {
            str.append("  المبلغ : ");
            str.append(feesRs.getAmount());
            str.append(" جنيه");
            str.append("\n");

            str.append("  تكلفة الخدمة : ");
            str.append(feesRs.getFees());
            str.append(" جنيه");
            str.append("\n");

            str.append("  المبلغ الكلي : ");
            str.append(feesRs.getTotalAmount());
            str.append(" جنيه");
        }


        return str.toString();
    }

    /**
     * Collects one line per data pair whose key is tickectCount or customerNumber, in data order;
     * when no key matches, the result is an empty string.
     */
    public String getName(InquiryRs inquiryRs) {
        StringBuilder str = new StringBuilder();
        for (PairData pairData : inquiryRs.getData()) {

            if (pairData.key.equals("tickectCount")) {
                str.append(String.format(" %s : %s ", pairData.name, pairData.value));
                str.append("\n");
            }

            if (pairData.key.equals("customerNumber")) {
                str.append(String.format(" %s : %s ", pairData.name, pairData.value));
                str.append("\n");
            }

        }
        return str.toString();
    }


    /**
     * Same request and error handling as inquiryBill, against the fees endpoint; on success it
     * stores feesRs and opens the fees dialog.
     */
    public void fees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount, brn);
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
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    }  else if (response.code() == 401) {//unauthorized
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
                    return;
                }
                dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }


    /**
     * Shows amount, fees and total for a final check; confirming opens the yes/no prompt rather
     * than paying directly.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
        // getMessage with false reads the feesRs field, which onResponse assigned just before
        // calling this method.
        tv_message.setText(getMessage(inquiryRs, false));
        dialog.show();

        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * A last yes/no prompt before payment; only the confirm button sends the pay request.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);

        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();

        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            // The fee total passed here is replaced inside pay when serviceId is the blue bus
            // code, as onCreateView sets it.
            pay(String.valueOf(feesRs.TotalAmount), serviceId);
        });
    }

    /**
     * Builds the pay request from the inquiry brn, the billing account, the amount, the current
     * date and dataList, and on success shows the result and prints a receipt.
     */
    public void pay(String amount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // For the blue bus code, the amount sent is the first invoice's amount and that invoice's
        // Sequence is appended to dataList.
        if (serviceId == ServicesCodes.TRANSPORTATION.BLUE_BUS.blue_bus) {
            amount = String.valueOf(inquiryRs.getInvoices().get(0).getAmount());
            dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        }
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate(), dataList);

        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike inquiry and fees, the pay body code is compared as the string
                        // "200".
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoice_num()
                            );
                            // The input field is cleared before printing, but billingAccount still
                            // holds the value used for the receipt.
                            Common.clearEditText(textList);
                            print(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {//unauthorized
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
                    return;
                }
                dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }


    /**
     * Combines the pay response, the service name, the account, the service id and the receipt
     * lines into one PrintingData, then hands it to the printer class for the detected device.
     */
    private void print(PayRs payRs) {
        Log.d(TAG, "servName --> " + serviceName);
        Log.d(TAG, "payRs.getAddedTime() --> " + payRs.getAddedTime());
        Log.d(TAG, "payRs.getInvoice_num() --> " + payRs.getInvoice_num());
        Log.d(TAG, "billingAccount --> " + billingAccount);
        Log.d(TAG, " payRs.getAddedMoney() --> " + payRs.getAddedMoney());
        Log.d(TAG, " String.valueOf(serviceId) --> " + String.valueOf(serviceId));
        Log.d(TAG, " payRs.getTotalWithAddedMoney() --> " + payRs.getTotalWithAddedMoney());
        Log.d(TAG, " payRs.ProviderTransactionID --> " + payRs.ProviderTransactionID);
        Log.d(TAG, " getReceiptData --> " + getReceiptData());
        PrintingData printingData = new PrintingData(serviceName,
                payRs.getAddedTime(),
                payRs.getInvoice_num(),
                billingAccount,
                "", "",
                payRs.getAddedMoney(),
                "",
                String.valueOf(serviceId),
                "",
                payRs.getTotalWithAddedMoney(), "", "GeneralBody"
                , "GeneralBody", "",
                getReceiptData(), false, payRs.ProviderTransactionID);

        // The MobiWire device check takes priority, then Pax, and any other device falls back to
        // the mobile printer.
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printGeneral();
        } else {
            if (Utility.isPax()) {
                PrintingPax printingPax = new PrintingPax(getContext(), printingData);
                printingPax.intiprintpax();
                printingPax.print_img();
            } else {
                PrintingMobile pintingMobile = new PrintingMobile(getContext(), printingData);
                pintingMobile.printProcess();
            }
        }
    }

    /**
     * Lists the account first, then each pData pair except keys OriginalAmount, TotalCount and
     * TicketCount, then amount, fees and total from feesRs with a currency suffix; e.g. pData keys
     * Date, TicketCount, Seat give six entries: account, Date, Seat and the three fee rows.
     */
    private List<PairData> getReceiptData() {
        List<PairData> dataList = new ArrayList<>();
        dataList.add(new PairData("رقم الطلب", billingAccount, "رقم الطلب"));
        for (PairData paData : pData
        ) {
            Log.d(TAG, "print PairData itemKey ---> " + paData.key);
            if (!paData.key.equals("OriginalAmount")) {
                if (!paData.key.equals("TotalCount")) {
                    if (!paData.key.equals("TicketCount")) {
                        dataList.add(new PairData(paData.key, paData.value, paData.name));
                    }
                }
            }
        }
        dataList.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        dataList.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        dataList.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));

        for (int i = 0; i < dataList.size(); i++) {
            Log.e(TAG, "print getReceiptData ---> " + dataList.get(i).value + "||" + dataList.get(i).key + "||" + dataList.get(i).name);
        }

        return dataList;
    }

}
