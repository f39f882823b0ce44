/*
 * Drives a three-request payment flow for a 14-character national number. The steps are an
 * inquiry, a fees lookup and then a payment, each sent through ApiConnection with a bearer token
 * read from shared preferences. The steps are chained through dialogs: a successful inquiry is
 * kept in inquiryRs and shown, confirming it requests fees, the fees dialog opens a final yes/no
 * dialog, and that dialog calls pay. State passes between steps in fields (billingAccount,
 * inquiryRs, feesRs, dataList), so each step relies on the previous one having succeeded on the
 * same screen. A successful payment clears the input and hands the response to
 * NewPrinterHelperUtils for the receipt.
 */
package com.mivotra.newapp.Installments.ingaz;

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
import com.mivotra.newapp.printer.models.NewPrinterHelperUtils;
import com.mivotra.newapp.utilities.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IngazFragment extends Fragment {

    /**
     * Read in onCreateView. When the key is absent, the screen title falls back to the
     * R.string.ingaz text.
     */
    private static final String ARG_SERVICE_NAME = "serviceName";

    /**
     * Attaches an empty bundle. requireArguments in onCreateView therefore does not throw, the
     * title falls back to R.string.ingaz, and serviceId reads as 0 unless a caller puts keys into
     * these arguments.
     */
    public static IngazFragment newInstance() {
        IngazFragment fragment = new IngazFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.et_transactionId)
    EditText et_transactionId;
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.nationalNumber)
    CustomTextViewLight nationalNumber;
    @BindView(R.id.nationalNumberHint)
    CustomTextViewLight nationalNumberHint;
    CustomButtonBold btn_submit;
    /**
     * textList holds the fields cleared after a successful payment, and dataList collects the
     * extra pairs sent in PayRq. Both are rebuilt on every valid submit.
     */
    List<EditText> textList;
    List<PairData> dataList;
    String amount;
    public int serviceId;
    DialogShowMessage dialogShowMessage;
    String customerName;
    SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    MainActivity activity;
    /**
     * Set only by a successful inquiry. The fees, pay and message builders all read it and would
     * throw if it were still null.
     */
    public InquiryRs inquiryRs;
    ProgressDialog mDialog;
    private static final String TAG = "SouhoolaFragment";


    /**
     * Set by a successful fees response. Its Amount is what pay sends, and its amount, fees and
     * total fill the second dialog and the receipt rows.
     */
    private FeesRs feesRs;
    private boolean isNational = false;
    private String serviceName;
    /**
     * pData holds the inquiry's display pairs used for dialog text and receipt rows. payDataObj
     * gathers Sequence plus those pairs, but only getMessage writes it.
     */
    private List<PairData> pData;
    private List<PairData> payDataObj;
    private HashMap<String, String> printingData;
    String billingAccount;
    ServiceFactory serviceFactory;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is assigned only when arguments exist; onCreateView casts getActivity directly
        // instead of using this field.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ingaz, container, false);
        // requireArguments throws IllegalStateException if the fragment was created with no
        // arguments bundle.
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);

        if (serviceName == null) {
            serviceName = getString(R.string.ingaz);
        }

        btn_submit = view.findViewById(R.id.btn_submit);

        // Binding must follow inflation so that the @BindView fields and the @OnClick handler
        // attach to this view's children.
        ButterKnife.bind(this, view);

        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        // Bundle.getInt returns 0 when the key is missing. This id selects the service in all
        // three requests.
        serviceId = requireArguments().getInt("serviceId");
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        Common.preventTwoClick(btn_submit);
        // Trimmed so that leading or trailing spaces do not count toward the length check below.
        billingAccount = et_transactionId.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (billingAccount.length() != 14) {
            dialogShowMessage.dialogError("برجاء ادخال الرقم القومى مكون من 14 رقم");
        } else {
            // The lists are reset here, so pay, which appends to dataList, depends on a valid
            // submit having run on this screen first.
            textList = new ArrayList<>();
            textList.add(et_transactionId);
            dataList = new ArrayList<>();
            inquiryBill(billingAccount, serviceId);
        }
    }

    public void inquiryBill(String bill, int serviceId) {
        // Disabled before the request; EnableLayout is called on every callback path below,
        // including exceptions and failures.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> pairDataList = new ArrayList<>();
        this.billingAccount = bill;
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate());
        // The fees and pay requests build the same header. A missing or expired token comes back
        // as HTTP 401, which opens AuthenticationActivity.
        String authHeader = "Bearer " + sharedPreferencesManager.getStringValue("token");

        apiConnection.inquiry(authHeader, inquiryRq,
                serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // Dismissed before any branch runs, so no outcome leaves the progress dialog up.
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // An HTTP 200 can still carry a business error in the body. Only a body
                        // code of 200 continues the flow; any other code shows the server's
                        // message. A null body throws here and is handled by the catch.
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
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
                // Reached after both the normal path and the catch, so the layout is re-enabled
                // either way.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // Host-resolution failures, typically when offline, map to the internet_error
                // string. Other failures show the throwable's raw message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }


    public void pay(String amount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // Only the first invoice's sequence is sent. An empty invoice list throws
        // IndexOutOfBoundsException here, before any request is made and before the layout is
        // re-enabled.
        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));

        String authHeader = "Bearer " + sharedPreferencesManager.getStringValue("token");
        serviceFactory = new ServiceFactory(getContext(), serviceId);
        // The brn from the inquiry ties this payment to that inquiry. The amount is feesRs.Amount
        // passed in from showConfirmDialog.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()),
                billingAccount,
                amount,
                Common.getCurrentDate(),
                dataList);
        apiConnection.pay(authHeader,
                payRq, serviceId)
                .enqueue(new Callback<PayRs>() {
                    @Override
                    public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // Unlike the inquiry and fees handlers, this one compares the body
                                // code as the string "200".
                                if (response.body().getCode().equals("200")) {
                                    dialogShowMessage.dialogSuccess(response.body().getMessage()
                                            + "\n" +
                                            "رقم العمليه" + response.body().getInvoice_num());
                                    // Clears the national-number field, so the next payment needs
                                    // a fresh entry and a new inquiry.
                                    Common.clearEditText(textList);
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
                        } else {
                            dialogShowMessage.dialogError(t.getMessage());
                        }
                    }
                });

    }

    /**
     * Builds PrintingData from the pay response, serviceName, serviceId and getReceiptData, then
     * picks the printer class by device. A device type containing "MobiWire" is checked first,
     * then Pax, and anything else uses mobile printing. getReceiptData needs both pData and feesRs
     * to be set.
     */
    private void print(PayRs body) {
        String servName = serviceName;
        Log.d(TAG, "servName --> " + servName);
        Log.d(TAG, "billingAccount --> " + billingAccount);

        PrintingData printingData = new PrintingData(servName, body.getAddedTime(),
                body.getInvoice_num(), "", "", "",
                body.getAddedMoney(), "", String.valueOf(serviceId), "",
                body.getTotalWithAddedMoney(), "", "GeneralBody", "GeneralBody", "", getReceiptData(),
                false, body.ProviderTransactionID
        );
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
            printingMobile.printProcess();

        }
    }

    /**
     * Second dialog. It shows the inquiry pairs plus the fees breakdown from getMessage(false),
     * which reads the feesRs field rather than this parameter. Confirming opens the final yes/no
     * dialog instead of paying directly.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog confirmDialog = new Dialog(requireContext());
        confirmDialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_message = confirmDialog.findViewById(R.id.tv_message);

        CustomButtonBold btnConfirm = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = confirmDialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
        tv_message.setText(getMessage(inquiryRs, false));

        confirmDialog.show();

        btnCancel.setOnClickListener(v -> confirmDialog.dismiss());

        btnConfirm.setText("دفع");
        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            confirmDialog.dismiss();
            showConfirmDialog();

        });
    }


    /**
     * Sends the inquiry total and brn. On success, feesRs is stored before the dialog opens,
     * because the dialog text and the later pay call both read that field.
     */
    public void fees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount, brn);
        String authHeader = "Bearer " + sharedPreferencesManager.getStringValue("token");
        apiConnection.getFees(authHeader, feesRq,
                serviceId)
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
     * Final confirmation. Only the confirm button calls pay, using feesRs.Amount; cancel just
     * dismisses the dialog, so the flow restarts from submit.
     */
    private void showConfirmDialog() {
        Dialog confirmDialog = new Dialog(requireContext());
        confirmDialog.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btnConfirm = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = confirmDialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");

        confirmDialog.show();

        btnCancel.setOnClickListener(v -> confirmDialog.dismiss());


        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            confirmDialog.dismiss();
            pay(String.valueOf(feesRs.Amount), serviceId);
        });
    }

    /**
     * First dialog, listing the inquiry pairs and total via getMessage(true). Confirming requests
     * fees, passing the total amount and brn as strings.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog confirmDialog = new Dialog(getContext());
        confirmDialog.setContentView(R.layout.manual_amount_dialog);

        CustomTextViewLight tv_message = confirmDialog.findViewById(R.id.content);

        CustomButtonBold btnConfirm = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = confirmDialog.findViewById(R.id.btn_cancel);

        tv_message.setText(getMessage(inquiryRs, true));

        confirmDialog.show();

        btnCancel.setOnClickListener(v -> confirmDialog.dismiss());

        btnConfirm.setText("تاكيد");
        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            confirmDialog.dismiss();
            fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
        });
    }

    /**
     * Each pair becomes one line from the format " %s : %s " using its name and value. For
     * example, name "X" and value "5" give " X : 5 " followed by a newline. The amount lines
     * follow.
     */
    public String getMessage(InquiryRs inquiryRs, boolean fromInquiry) {
        // Builds the dialog text from the inquiry data, followed by the amount or the fees breakdown

        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();

        pData = inquiryRs.getData();
        // As in pay, only the first invoice's sequence is used, and an empty invoice list throws
        // IndexOutOfBoundsException.
        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));

        if (fromInquiry) {
            payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                // Invoice pairs are appended to the list getData returned, so they appear in this
                // message and in later receipt rows while pData still refers to that list.
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }
        StringBuilder message = new StringBuilder();
        for (PairData data : pData) {
            message.append(String.format(" %s : %s ", data.name, data.value));
            message.append("\n");
        }
        if (fromInquiry) {
            message.append(" المبلغ : ").append(inquiryRs.getTotalAmount()).append(" جنيه");
        } else {
            // This branch reads the feesRs field, so it must run only after fees has succeeded; a
            // null feesRs throws here.
            message.append("  المبلغ : ").append(feesRs.getAmount()).append(" جنيه").append("\n");
            message.append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه").append("\n");
            message.append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");
        }


        return message.toString();
    }


    /**
     * Scans the inquiry pairs for the key that equals the customer-name label and returns one "
     * key : value " line per match. The value of the last match is stored in customerName; with no
     * match, the result is an empty string.
     */
    public String getName(InquiryRs inquiryRs) {
        // Returns the customer name line and remembers the name
        StringBuilder message = new StringBuilder();

        for (PairData data : inquiryRs.getData()) {
            if (data.key.equals("اسم العميل")) {
                message.append(String.format(" %s : %s ", data.key, data.value));
                customerName = data.value;
                message.append("\n");
            }
        }
        return message.toString();
    }

    /**
     * Turns pData into receipt rows, dropping internal keys and splitting multi-part values into
     * lines, then appends the national number and the three fee figures from feesRs.
     */
    private List<PairData> getReceiptData() {
        List<PairData> data = new ArrayList<>();

        for (PairData pairData : pData) {
            Log.d(TAG, "print PairData itemKey ---> " + pairData.key);
            // Pairs keyed OriginalAmount, TotalCount or Status are left off the receipt.
            if (!pairData.key.equals("OriginalAmount") && !pairData.key.equals("TotalCount") && !pairData.key.equals("Status")) {
                if (!TextUtils.isEmpty(pairData.value))
                    pairData.value = pairData.value.replaceAll(";", "\n");
                data.add(new PairData(pairData.key, pairData.value, pairData.name));//';' replaced with new line above
            }
        }
        // Four fixed rows follow. The unit word is appended with no space, so an amount of 100
        // becomes "100جنيه".
        data.add(new PairData("الرقم القومي", billingAccount, "الرقم القومي"));
        data.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        data.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        data.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));


        return data;
    }


}
