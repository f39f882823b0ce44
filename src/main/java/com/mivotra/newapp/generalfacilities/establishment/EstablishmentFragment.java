/*
 * Runs a three-step payment for the establishment service: an inquiry on the entered id, a fee
 * quote, then the payment and a printed receipt. Each step is an asynchronous Retrofit call, and
 * its success opens a dialog whose confirm button starts the next step: submit, inquiryBill,
 * displayInqResultDialog, fees, displayFeesDialog, showConfirmDialog, pay, print. The steps pass
 * data through fields (inquiryRs, feesRs, pData, dataList, transactionId), so they only work in
 * that order. All three callbacks proceed on HTTP 200 with body code 200, open
 * AuthenticationActivity on 401, and otherwise show an error dialog.
 */
package com.mivotra.newapp.generalfacilities.establishment;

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
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EstablishmentFragment extends Fragment {

    CustomButtonBold btn_submit;
    /**
     * Holds only the transaction id input, whose text is cleared after a successful payment.
     */
    List<EditText> textList;
    @BindView(R.id.et_transactionId)
    EditText et_transactionId;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.ln_amount)
    LinearLayout ln_amount;
    @BindView(R.id.ln_Add_Reading)
    LinearLayout ln_Add_Reading;
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * txnId is the trimmed input; inquiryBill copies it into transactionId, which pay sends and
     * print shows as the account.
     */
    String txnId, transactionId, amount;
    DialogShowMessage dialogShowMessage;
    MainActivity activity;
    ProgressDialog mDialog;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    public int serviceId;
    /**
     * Extra pairs for the pay request; submit makes a new list each time, and pay appends the
     * Sequence pair to it.
     */
    List<PairData> dataList;
    /**
     * Set by the inquiry callback and read later by fees, pay, getMessage and the receipt.
     */
    public InquiryRs inquiryRs;
    private FeesRs feesRs;
    private static final String TAG = "EstablishmentFragment";
    private HashMap<String, String> printingData;
    /**
     * Set by getMessage; getReceiptData reads it, so a receipt can only be built after getMessage
     * has run.
     */
    private List<PairData> pData;
    private List<PairData> payDataObj;
    ServiceFactory serviceFactory;
    String serviceName = "";

    /**
     * The empty Bundle lets requireArguments succeed in onCreateView, but the caller must put
     * "serviceName" into it, or the title is set to null.
     */
    public static EstablishmentFragment newInstance() {

        Bundle args = new Bundle();
        EstablishmentFragment fragment = new EstablishmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is assigned only when arguments exist; onCreateView casts getActivity directly
        // instead of using this field.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.establishment_fragment, container, false);
        btn_submit = view.findViewById(R.id.btn_submit);
        ButterKnife.bind(this, view);
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        serviceName = requireArguments().getString("serviceName");
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        ln_amount.setVisibility(View.GONE);
        ln_Add_Reading.setVisibility(View.GONE);
        // Fixes the service code for every call here; only this value gets the Sequence handling
        // in pay and a service title in print.
        serviceId = ServicesCodes.Establishment.establishment;

        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit()  {
        Common.preventTwoClick(btn_submit);

        txnId = et_transactionId.getText().toString().trim();

        // An id that is empty after trimming shows an error and sends no request.
        if (txnId.isEmpty())
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        else {
            if (TextUtils.isEmpty(txnId)) {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
            }
            else {
                textList = new ArrayList<>();
                textList.add(et_transactionId);

                // A fresh list for each submission, so pairs added during an earlier submission
                // are not sent again.
                dataList = new ArrayList<>();
                inquiryBill(txnId, serviceId);
            }
        }
    }

    public void inquiryBill(String billNum, int serviceId){

        // The form stays disabled while the request runs; every callback path enables it again.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> listdata = new ArrayList<>();
        listdata.add(new PairData("Amount", amount));
        // This is the only place transactionId is set, so pay and print use the id of the last
        // inquiry, not what the field holds later.
        transactionId = billNum;
        InquiryRq inquiryRq = new InquiryRq(billNum, Common.getCurrentDate(), listdata);

        // The token is read from shared preferences under "token" and sent as a Bearer header;
        // serviceId goes along as a separate argument.
        Call<InquiryRs> call = apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId);
        call.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // The HTTP status is checked first, then the body's own code; a null body on
                    // 200 throws inside the try and is shown as an error through the catch.
                    if (response.code() == 200) {

                        if (response.body().getCode() == 200) {

                            // Stored before the dialog opens, because fees, getMessage, pay and
                            // print all read this field later.
                            inquiryRs = response.body();

                            displayInqResultDialog(response.body());

                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // A 401 opens the login screen without an error dialog and leaves this
                        // fragment as it is.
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
                // Runs after every branch, including the catch, so the form is enabled again after
                // any response.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A host-resolution failure shows the internet_error string; any other failure
                // shows the raw message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                }else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    public void pay(String amo, int serviceId) {
        Common.DisableLayout(layout);
        Log.e(TAG, "pay: "+transactionId );
        mDialog = Common.createProgressDialog(getContext());
        // For 774 the inquiry's total, which the fees were asked for, is paid, and the first
        // invoice's Sequence is added. At least one invoice is required, or get(0) throws.
        if (serviceId == ServicesCodes.Establishment.establishment){
            amo = String.valueOf(inquiryRs.getTotalAmount());
            dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        }

        serviceFactory = new ServiceFactory(getContext(), serviceId);

        // The request combines the inquiry's Brn, the transaction id, the amount, the current date
        // and dataList.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()),
                transactionId,
                amo,
                Common.getCurrentDate(),
                dataList
        );
        Call<PayRs> call = apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq,serviceId);
        call.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Here the body code is compared as the string "200", while inquiry and
                        // fees compare an int; a null code throws and is reported through the
                        // catch.
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // Inputs are cleared and a receipt is printed only after the server
                            // confirms success, and the success dialog includes the returned
                            // invoice number.
                            Common.clearEditText(textList);
                            print( response.body());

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
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                }else
                dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }
    String customerName;

    /**
     * Builds the receipt and sends it to the printer for this device: a device type containing
     * "MobiWire" first, then a Pax terminal, and otherwise the mobile printer path.
     */
    private void print(PayRs payRs) {
        String servName = "";
        // Only the establishment code gets a title made of two labels and the service number; any
        // other code leaves servName empty.
        switch (serviceId) {
            case ServicesCodes.Establishment.establishment:
                servName = getString(R.string.establishment_installments)+"\n"+getString(R.string.establishment)+"\n"+ getString(R.string.serv_num)+" : " + serviceId;
                break;
        }
        Log.d(TAG, "servName --> " + transactionId);

        // The date, invoice number, added money and total come from the pay response, and the
        // transaction id is passed twice as the account.
        String date = payRs.getAddedTime();
        String
                invoice_num = payRs.getInvoice_num(),
                account = transactionId,
                discount = "",
                amountAdded = payRs.getAddedMoney(),
                agentCode = String.valueOf(serviceId),
                totalAmount = payRs.getTotalWithAddedMoney(),
                actualAmount = "";
        // getReceiptData reads pData and feesRs, so print needs getMessage and fees to have run
        // first.
        List<PairData> pairDataList = getReceiptData();
        PrintingData data = new PrintingData(servName, date,
                invoice_num, account, account, discount, amountAdded, "", agentCode, "", totalAmount, actualAmount,
                "GeneralBody", "Lead", "", pairDataList, false, payRs.ProviderTransactionID);
        Log.e("TAG", "print: " + getReceiptData());
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), data);
            printingMobiwire.printGeneral();

        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), data);
            printingPax.intiprintpax();
            printingPax.print_img();

        } else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(), data);
            printingMobile.printProcess();

        }
    }

    /**
     * getMessage(inquiryRs, false) reads the feesRs field set just before this call, not the
     * parameter. Confirming opens a final yes/no dialog and does not pay yet.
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
     * displayInqResultDialog calls this with the inquiry total and Brn. On success, feesRs is
     * stored before the dialog that reads it is shown.
     */
    public void fees(String Amm, String InvoiceNum) {
        Common.DisableLayout(layout);

        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(Amm, InvoiceNum);
        Call<FeesRs> feesRsCall = apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId);

        feesRsCall.enqueue(new Callback<FeesRs>() {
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
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                }else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * Final confirmation before paying. feesRs.Amount is passed, but for 774 pay sends the
     * inquiry's total that the fees were asked for.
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
            pay(String.valueOf(feesRs.Amount), serviceId);
        });
    }

    /**
     * Shows the inquiry pairs and the total; confirming asks for fees on that total and the
     * inquiry's Brn.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_message.setText(getMessage(inquiryRs, true));
        dialog.show();

        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("تاكيد");


        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
        });
    }

    /**
     * Builds one " name : value " line per pData pair, then an amount section: the inquiry total
     * when inqQuery is true, or the feesRs amount, fees and total when it is false, so feesRs must
     * be set first. Each call resets printingData, payDataObj and pData. Example: two pairs with
     * inqQuery true give three lines, two pair lines and the total line.
     */
    public String getMessage(InquiryRs inquiryRs, boolean inqQuery)  {
        StringBuilder sb = new StringBuilder();
        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();
        // Throws IndexOutOfBoundsException when the inquiry has no invoices, before any text is
        // built.
        String seq = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", seq));

        // payDataObj takes pData before the invoice pairs are appended, so it holds only the
        // Sequence and the inquiry data. pData then grows by those invoice pairs through addAll on
        // the list that getData returned, and both the dialog and the receipt show them.
        if (inqQuery) {
                payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                    pData.addAll(inquiryRs.getListPairDataFromInvoices());
                }
            }

        for (PairData data : pData) {
            sb.append(String.format(" %s : %s ", data.name, data.value));
            sb.append("\n");
        }

        if (inqQuery) {
            sb.append(" المبلغ : ")
                    .append(inquiryRs.getTotalAmount())
                    .append(" جنيه");
        } else {
            sb.append("  المبلغ : ").append(feesRs.getAmount()).append(" جنيه");
            sb.append("\n");
            sb.append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه");
            sb.append("\n");
            sb.append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");
        }

        return sb.toString();
    }

    /**
     * Collects the line for each pair whose key equals a fixed label and keeps the last matching
     * value in customerName; with no match it returns an empty string.
     */
    public String getName(InquiryRs inquiryRs) {
        StringBuilder sb = new StringBuilder();
        List<PairData> tempList = inquiryRs.getData();
        for (PairData data : tempList) {

            if (data.key.equals("اسم العميل")) {
                sb.append(String.format(" %s : %s ", data.key, data.value));
                customerName = data.value;
                sb.append("\n");
            }
        }
        return sb.toString();
    }
    /**
     * Receipt rows are every pData pair except the keys OriginalAmount and TotalCount, each
     * keeping key, value and name, followed by the transaction id and the feesRs amount, fees and
     * total with a currency word appended. pData and feesRs must already be set.
     */
    private List<PairData> getReceiptData() {
        List<PairData> pairDataList = new ArrayList<>();
        for (PairData data : pData) {
            Log.d(TAG, "print PairData itemKey ---> " + data.key);
            if (!data.key.equals("OriginalAmount") && !data.key.equals("TotalCount"))
                pairDataList.add(new PairData(data.key, data.value, data.name));
        }
        pairDataList.add(new PairData("الرقم القومي", transactionId, "الرقم القومي"));
        pairDataList.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ" ));
        pairDataList.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        pairDataList.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));

        // Only logs each row's value, key and name; the list itself is unchanged.
        for (int i = 0 ;i < pairDataList.size(); i++){
            Log.e(TAG, "print getReceiptData ---> " + pairDataList.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + pairDataList.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + pairDataList.get(i).name);
        }
        return pairDataList;
    }
}
