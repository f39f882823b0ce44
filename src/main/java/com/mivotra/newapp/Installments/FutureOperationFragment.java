/*
 * Runs a three-request installment payment for a 14-character national number. submit validates
 * the input and calls inquiryBill, which stores a successful result in inquiryRs and shows it in a
 * dialog whose confirm button calls fees. fees stores its result in feesRs and shows it, then a
 * confirmation dialog whose confirm button calls pay. A successful payment is stored in payRs and
 * printed as a receipt. Each request disables the layout, shows a progress dialog in mDialog and
 * sends the stored token as a Bearer header. The steps must run in this order, since pay,
 * getMessage and getReceiptData read fields that earlier steps set.
 */
package com.mivotra.newapp.Installments;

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
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FutureOperationFragment extends Fragment {

    private static final String TAG = "FutureOperationFragment";
    /**
     * Set in onCreate only when the fragment has arguments; newInstance always supplies a bundle,
     * even an empty one.
     */
    MainActivity activity;
    /**
     * Found with findViewById, not through ButterKnife; submit passes it to
     * Common.preventTwoClick.
     */
    CustomButtonBold btn_submit;
    String customerName;
    ApiConnection apiConnection;
    /**
     * Extra pairs sent with the pay request; submit replaces it with an empty list and pay adds
     * the Sequence pair to it.
     */
    List<PairData> dataList;
    DialogShowMessage dialogShowMessage;
    @BindView(R.id.et_transactionId)
    EditText et_transactionId;
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.nationalNumber)
    CustomTextViewLight nationalNumber;
    @BindView(R.id.nationalNumberHint)
    CustomTextViewLight nationalNumberHint;
    /**
     * The trimmed national number entered by the user; it is used later in the pay request, the
     * inquiry message and the receipt.
     */
    String billingAccount;
    ServiceFactory serviceFactory;

    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Progress dialog for the request in flight; each request replaces it, and that request's
     * callbacks dismiss it.
     */
    ProgressDialog mDialog;
    /**
     * Inquiry result; pay reads its brn and its first invoice's sequence.
     */
    public InquiryRs inquiryRs;
    /**
     * Fees result; displayFeesDialog, showConfirmDialog, getMessage in fees mode and
     * getReceiptData all read this field, so it must be set first.
     */
    private FeesRs feesRs;
    /**
     * Payment result; getReceiptData takes the branch pairs from this field.
     */
    public PayRs payRs;
    /**
     * Pairs from the last getMessage call; getReceiptData turns them into receipt rows.
     */
    private List<PairData> pData;
    private List<PairData> payDataObj;
    /**
     * Inputs cleared after a successful payment.
     */
    List<EditText> textList;
    /**
     * Set in onCreateView to the FUTURE_inquiryForInstallments_operation code and sent with every
     * request.
     */
    public int serviceId;
    String serviceName = "";
    /**
     * Attaches an empty bundle, so onCreate finds arguments and requireArguments in onCreateView
     * does not throw; the "serviceName" key is absent unless a caller adds it.
     */
    public static FutureOperationFragment newInstance() {
        FutureOperationFragment fragment = new FutureOperationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_future_operation, container, false);

        btn_submit = view.findViewById(R.id.btn_submit);
        // ButterKnife fills the annotated fields and wires submit to the click on btn_submit.
        ButterKnife.bind(this, view);
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Retrofit implementation of ApiConnection, used for the inquiry, fees and pay requests.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // requireArguments throws IllegalStateException if no bundle was set.
        Bundle bundle = requireArguments();
        // The service name becomes the host's title bar text; the cast on the next line requires
        // the host to be a MainActivity.
        serviceName = bundle.getString("serviceName");
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        serviceId = ServicesCodes.GENERAL_INSTALLMENTS.FUTURE.FUTURE_inquiryForInstallments_operation;
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {

        Common.preventTwoClick(btn_submit);
        // Trimmed, so surrounding spaces do not count toward the length check.
        billingAccount = et_transactionId.getText().toString().trim();

        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (billingAccount.length() != 14) {
            // Reached when the trimmed input is not exactly 14 characters, for example 13 or 15;
            // only the length is checked, not whether the characters are digits.
            dialogShowMessage.dialogError("برجاء ادخال الرقم القومى مكون من 14 رقم");
        } else {
            // Records the input so that a successful payment can clear it, and resets dataList
            // before pay adds to it.
            textList = new ArrayList<>();
            textList.add(et_transactionId);
            dataList = new ArrayList<>();
            inquiryBill(billingAccount, serviceId);
        }
    }


    /**
     * Sends the inquiry for the given number and service. An HTTP 200 whose body code is 200
     * stores the body in inquiryRs and opens the result dialog. Another body code shows the server
     * message, 401 opens AuthenticationActivity, and any other status shows the HTTP message.
     */
    public void inquiryBill(String billingAccount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // This local list, holding only billingAcctTypeId "2", goes with the inquiry; it shadows
        // the field dataList, which pay sends later.
        List<PairData> dataList = new ArrayList<>();
        dataList.add(new PairData("billingAcctTypeId", "2"));
        // Stored so that the inquiry message, pay and the receipt use the number that was just
        // queried.
        this.billingAccount = billingAccount;

        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), dataList);
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // Dismissed first, so the progress dialog is closed on every branch, including an
                // exception.
                mDialog.dismiss();
                // A missing body makes the response.body() calls throw; the catch then shows the
                // exception message in an error dialog.
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // A 401 opens AuthenticationActivity and shows no error dialog.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Re-enables the layout after every outcome; on the exception path the catch has
                // already done this once.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A failure whose message contains "Unable to resolve host" shows the
                // internet_error string; any other failure shows its raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * Pays totalAmount, which showConfirmDialog takes from the fees response, against the inquiry
     * stored in inquiryRs; inquiryRs and feesRs must both be set.
     */
    public void pay(String totalAmount, int serviceId) {
        Common.DisableLayout(layout);
        Log.e(TAG, "pay: " + billingAccount);
        mDialog = Common.createProgressDialog(getContext());
        // For this service, the first invoice's sequence from the inquiry goes with the payment as
        // a "Sequence" pair, so inquiryRs must hold at least one invoice.
        if (serviceId == ServicesCodes.GENERAL_INSTALLMENTS.FUTURE.FUTURE_inquiryForInstallments_operation) {
            dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        }

        serviceFactory = new ServiceFactory(getContext(),serviceId);
        // The brn comes from the inquiry, the number from billingAccount and the extra pairs from
        // the field dataList.
        final PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, totalAmount, Common.getCurrentDate(), dataList);

        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"),
                payRq, serviceId).enqueue(new Callback<PayRs>() {
            // The callbacks handle statuses, exceptions and failures the same way as in
            // inquiryBill; only the success branch differs.
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike the inquiry and fees responses, the pay body's code is compared
                        // as the string "200".
                        if (response.body().getCode().equals("200")) {
                            // The success text is the server message followed by a fixed label and
                            // the invoice number.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoice_num());
                            Common.clearEditText(textList);
                            // Stored before print, because getReceiptData reads the branch pairs
                            // from this field, not from the parameter.
                            payRs = response.body();
                            print(payRs);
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
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());

            }
        });
    }


    /**
     * Shows the fee breakdown from getMessage(inquiryRs, false), which reads the field feesRs, so
     * the parameter is only logged. Cancel closes the dialog; confirm closes it and opens
     * showConfirmDialog.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
        tv_message.setText(getMessage(inquiryRs, false));

        dialog.show();

        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Requests fees for the inquiry total and brn; on success it stores the body in feesRs before
     * opening displayFeesDialog, whose text reads that field.
     */
    public void fees(String totalAmount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(totalAmount, brn);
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
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }


    /**
     * Last confirmation before paying; confirm passes the TotalAmount field of the fees response
     * as the amount, so feesRs must already be set.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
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
            pay(String.valueOf(feesRs.TotalAmount), serviceId);

        });
    }

    /**
     * Shows the inquiry text from getMessage(rs, true). Confirm requests fees for rs's total and
     * brn and then closes the dialog; cancel only closes it.
     */
    private void displayInqResultDialog(InquiryRs rs) {
        Dialog dialog;
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_title_changeAmount);
        CustomTextViewLight tv_msg = dialog.findViewById(R.id.content);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_msg.setText(getMessage(rs, true));
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            fees(String.valueOf(rs.getTotalAmount()), String.valueOf(rs.getBrn()));
            dialog.dismiss();
        });
    }


    /**
     * Builds dialog text and also sets pData and payDataObj. Each pair in pData becomes a line "
     * name : value ", so name "X" with value "5" gives " X : 5 ". Inquiry mode then adds the
     * national number and the inquiry total. Fees mode adds the amount, fees and total from
     * feesRs, which must be set.
     */
    public String getMessage(InquiryRs rs, boolean isInquiry) {
        payDataObj = new ArrayList<>();
        pData = rs.getData();
        // rs must hold at least one invoice; payDataObj always starts with that invoice's Sequence
        // pair.
        String sequence = String.valueOf(rs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));

        if (isInquiry) {
            // payDataObj takes the data pairs before the invoice pairs are added to pData, so only
            // pData carries the invoice pairs, and with it the text and the receipt.
            payDataObj.addAll(pData);
            if (rs.getListPairDataFromInvoices() != null) {
                pData.addAll(rs.getListPairDataFromInvoices());
            }
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (PairData paData : pData) {
            stringBuilder.append(String.format(" %s : %s ", paData.name, paData.value));
            stringBuilder.append("\n");

        }

        if (isInquiry) {
            stringBuilder.append(" الرقم القومي : ");
            stringBuilder.append(billingAccount);

            stringBuilder.append("\n");
            stringBuilder.append(" قيمه القسط : ");
            stringBuilder.append(rs.getTotalAmount());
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
     * Makes a " key : value " line for every data pair whose key equals the fixed label.
     * customerName ends with the last match's value and keeps its earlier value when nothing
     * matches.
     */
    public String getName(InquiryRs rs) {

        StringBuilder stringBuilder = new StringBuilder();
        for (PairData paData : rs.getData()) {
            if (paData.key.equals("اسم العميل")) {
                stringBuilder.append(String.format(" %s : %s ", paData.key, paData.value));
                customerName = paData.value;
                stringBuilder.append("\n");
            }
        }


        return stringBuilder.toString();
    }


    /**
     * Receipt rows: every pData pair except key "expirationDate", then each "branch" pair from
     * payRs, then four fixed rows for the national number and for the amount, fees and total from
     * feesRs with a currency suffix. It needs pData from getMessage, and payRs and feesRs from the
     * earlier steps.
     */
    private List<PairData> getReceiptData() {

        List<PairData> pairData = new ArrayList<>();

        for (PairData paData : pData) {

            Log.d(TAG, "print PairData itemKey ---> " + paData.key);

            if (!paData.key.equals("expirationDate"))
                pairData.add(new PairData(paData.key, paData.value, paData.name));

        }


        for (PairData paData : payRs.getData()) {
            if (paData.key.equals("branch")) {
                Log.e(TAG, ": branch");
                pairData.add(new PairData(paData.key, paData.value, paData.name));
            }
        }

        pairData.add(new PairData("الرقم القومي", billingAccount, "الرقم القومي"));
        pairData.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ المدفوع"));
        pairData.add(new PairData("الخدمة شامل الضريبة", feesRs.getFees() + " جنيه", "تكلفه الخدمة شامل الضريبة"));
        pairData.add(new PairData("المبلغ شامل الضريبة", feesRs.getTotalAmount() + " جنيه", "اجمالي المبلغ المدفوع شامل الضريبة"));

        // Logs the value, key and name of every row; this has no effect on the result.
        for (int i = 0; i < pairData.size(); i++) {
            Log.e(TAG, "print getReceiptData ---> " + pairData.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + pairData.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + pairData.get(i).name);
        }
        return pairData;
    }


    /**
     * Wraps the payment and the receipt rows in PrintingData, then picks the printer by device:
     * MobiWire first, then Pax, otherwise the mobile printer.
     */
    private void print(PayRs payRs) {
        String printHeaderTitle = getString(R.string.future);
        PrintingData printingData = new PrintingData(printHeaderTitle, payRs.getAddedTime(), payRs.getInvoice_num(),
                billingAccount, "", "", payRs.getAddedMoney(),
                "", String.valueOf(serviceId), "", payRs.getTotalWithAddedMoney(), "", "GeneralBody", "",
                "", getReceiptData(), false, payRs.ProviderTransactionID);
        // Calls getReceiptData again, which builds a new list and repeats its logging.
        Log.e("TAG", "print: " + getReceiptData());
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), printingData).printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            // The Pax printer is set up with intiprintpax before print_img runs.
            printingPax.intiprintpax();
            printingPax.print_img();
        } else
            new PrintingMobile(getContext(), printingData).printProcess();
    }


}
