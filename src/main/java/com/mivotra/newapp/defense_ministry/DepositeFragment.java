/*
 * Runs a defence-ministry deposit payment as a chain of asynchronous API calls. The user enters a
 * transaction number, and submit starts an inquiry. Its result is shown in a dialog. Confirming it
 * requests fees, and a fees dialog leads to a final confirmation. That confirmation sends the
 * payment, and a successful payment is printed on the device's printer. Each step stores its
 * response in a field (inquiryRs, feesRs, payRs) that later steps read, so the steps must run in
 * this order. Every request sends the saved "token" preference as a Bearer header. An HTTP 401
 * opens AuthenticationActivity.
 */
package com.mivotra.newapp.defense_ministry;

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
import com.mivotra.newapp.card_acceptance.CardAcceptanceMethods;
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

public class DepositeFragment extends Fragment {

    private static final String TAG = "ShahryFragment";

    public DepositeFragment() {
        // Required empty public constructor
    }
    /**
     * Filled by ButterKnife.bind in onCreateView, so these stay null until the view is created.
     */
    @BindView(R.id.et_amount) EditText et_amount;
    @BindView(R.id.et_transactionId) EditText et_transactionId;
    @BindView(R.id.ln_amount)LinearLayout ln_amount;
    @BindView(R.id.ln_Add_Reading)LinearLayout ln_Add_Reading;

    CustomButtonBold btn_submit;

    List<EditText> textList;

    MainActivity activity;

    /**
     * billingAccount holds the trimmed transaction number. It is sent in both the inquiry and the
     * payment, and it is printed on the receipt.
     */
    String amount, billingAccount, currentReading ;
    String ecrRefNo = null;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    ProgressDialog mDialog;
    DialogShowMessage dialogShowMessage;
    public int serviceId;
    /**
     * inquiryRs, payRs and feesRs are set by the inquiry, payment and fees callbacks. Dialogs, pay
     * and the receipt builder read them afterwards.
     */
    public InquiryRs inquiryRs;
    public PayRs payRs;
    private FeesRs feesRs;
    private HashMap<String, String> printingData;
    /**
     * pData holds the inquiry's display pairs. getMessage reassigns it, and getReceiptData reads
     * it to build the receipt lines.
     */
    private List<PairData> pData;
    private List<PairData> payDataObj;
    /**
     * Created fresh on each valid submit. pay appends the invoice "Sequence" pair to it before
     * sending.
     */
    List<PairData> dataList;

    String customerName;
    /**
     * When true, the receipt gets a "Card" marker and initVoid starts a card void. It is false by
     * default.
     */
    Boolean isCardAcceptance = false;

    ServiceFactory serviceFactory;
    /**
     * Attaches an empty Bundle, so getArguments() is non-null and onCreate caches the hosting
     * MainActivity.
     */
    public static DepositeFragment newInstance() {
        DepositeFragment fragment = new DepositeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only instances that have arguments, such as those made by newInstance, keep a reference
        // to the activity.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for fragment
        View view= inflater.inflate(R.layout.deposite_fragment, container, false);
        // Looked up before binding because btn_submit has no @BindView; the click itself is still
        // routed to submit by the binding.
        btn_submit = view.findViewById(R.id.btn_submit);
        ButterKnife.bind(this,view);
        dialogShowMessage = new DialogShowMessage(getContext());

        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.deposit));

        // Only the transaction-number field is used for this service, so the amount and reading
        // sections are hidden.
        ln_amount.setVisibility(View.GONE);
        ln_Add_Reading.setVisibility(View.GONE);

        // Fixed service code. It selects the endpoint for inquiry, fees and pay, and the service
        // name used in print.
        serviceId = ServicesCodes.DEFENCE_MINISTRY.deposite;

        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        Common.preventTwoClick(btn_submit);
        billingAccount = et_transactionId.getText().toString().trim();
       // A blank entry (empty after trimming) shows an error and sends no request.
       if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            // textList holds the inputs that are cleared after a successful payment.
            textList = new ArrayList<>();
            textList.add(et_transactionId);
            dataList = new ArrayList<>();

            inquiryBill(billingAccount, serviceId);
        }
    }

    /**
     * Creates a progress dialog, then posts the inquiry with the current date. The response
     * callback runs on success, HTTP error or thrown exception, and onFailure runs on transport
     * errors.
     */
    public void inquiryBill(String billingAccount, int serviceId) {
        mDialog = Common.createProgressDialog(getContext());

        List<PairData> dataList = new ArrayList<>();
        // The request carries the current amount field as an "Amount" pair.
        dataList.add(new PairData("Amount", this.amount));

        this.billingAccount = billingAccount;

        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), dataList);
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId)
                .enqueue(new Callback<InquiryRs>() {
                    @Override
                    public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {

                        // Dismissed first, so the spinner closes whichever branch follows.
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // The HTTP status and the body's own code must both be 200 before
                                // the result is accepted.
                                if (response.body().getCode() == 200) {

                                    // Stored before the dialog is shown because fees, pay,
                                    // getMessage and the receipt all read inquiryRs later.
                                    inquiryRs = response.body();
                                    displayInqResultDialog(response.body());

                                } else {
                                    dialogShowMessage.dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                // A 401 is treated as an expired session and sends the user to the
                                // authentication screen.
                                Intent logout = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(logout);
                            } else {
                                dialogShowMessage.dialogError(response.message());
                            }
                        } catch (Exception e1) {
                            if (mDialog.isShowing()) mDialog.dismiss();
                            dialogShowMessage.dialogError(e1.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<InquiryRs> call, Throwable t) {
                        mDialog.dismiss();
                        // A host-resolution failure is reported with the localized internet-error
                        // text; other failures show the raw message.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogShowMessage.dialogError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the payment using the BRN from inquiryRs and the shared dataList. It needs submit and
     * inquiryBill to have run first.
     */
    public void pay(String amount, int serviceId) {

        mDialog = Common.createProgressDialog(getContext());

        if (serviceId == ServicesCodes.DEFENCE_MINISTRY.deposite) {
            // For this service the passed amount (feesRs.Amount from showConfirmDialog) is
            // replaced by the first invoice's amount.
            amount = String.valueOf(inquiryRs.getInvoices().get(0).getAmount());
            dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        }
        serviceFactory = new ServiceFactory(getContext(), serviceId);

        // The payment reuses the inquiry's BRN as a string, together with the billing account and
        // the current date.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate(), dataList);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // PayRs reports its code as a string, so it is compared with "200" via
                        // equals, unlike the numeric check in the inquiry and fees callbacks.
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // Clears the transaction-number input listed in textList after a
                            // successful payment.
                            Common.clearEditText(textList);

                            // Must be assigned before print, because getReceiptData reads
                            // payRs.getProviderTransactionID().
                            payRs = response.body();
                            print(response.body());

                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent logout = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(logout);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e1) {
                    if (mDialog.isShowing()) mDialog.dismiss();
                    dialogShowMessage.dialogError(e1.getMessage());
                }
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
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
     * Builds PrintingData from the payment response and the receipt lines, then picks a printer by
     * device type.
     */
    private void print(PayRs body) {
        String servName = "";

        // Only the deposit code sets a name; any other serviceId leaves servName empty.
        switch (serviceId) {
            case ServicesCodes.DEFENCE_MINISTRY.deposite: {
                servName = getString(R.string.defence) + "\n" + getString(R.string.deposit);
                break;
            }
        }

        Log.d(TAG, "servName --> " + servName);

        // The payment method argument is "Card" only when isCardAcceptance is true, and empty
        // otherwise.
        PrintingData printingData = new PrintingData(
                servName,
                body.getAddedTime(),
                body.getInvoice_num(),
                billingAccount,
                "",
                "",
                body.getAddedMoney(),
                isCardAcceptance ? "Card" : "",
                String.valueOf(serviceId),
                "",
                body.getTotalWithAddedMoney(),
                "",
                "GeneralBody",
                "Shahry",
                "",
                getReceiptData(),
                 false,
                body.ProviderTransactionID);


        // Calls getReceiptData a second time only to log the list; the data passed to the printer
        // was built above.
        Log.e("TAG", "print: "+getReceiptData() );
        // A device type containing "MobiWire" takes priority. Next comes a Pax check, and every
        // other device uses the mobile printer.
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), printingData).printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            PrintingMobile mobile = new PrintingMobile(getContext(), printingData);
            mobile.printProcess();
        }
    }

    /**
     * Shows the fee breakdown through getMessage in fees mode, which reads the feesRs field rather
     * than the parameter; the parameter is only logged. "دفع" moves on to the final confirmation.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight text = dialog.findViewById(R.id.tv_message);
        CustomButtonBold dialogButtonOk = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold dialogButtonCancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: "+feesRs.toString() );
        text.setText(getMessage(inquiryRs,false));
        dialog.show();
        dialogButtonCancel.setOnClickListener(view -> dialog.dismiss());
        dialogButtonOk.setText("دفع");
        dialogButtonOk.setOnClickListener(view -> {
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Posts the fees request for the given amount and BRN, using the same response handling as the
     * inquiry.
     */
    public void fees(String Amount,String BRN) {

        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq=new FeesRq(Amount,BRN);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId)
                .enqueue(new Callback<FeesRs>() {
                    @Override
                    public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {

                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getCode() == 200) {

                                    // Stored before displayFeesDialog, because getMessage in fees
                                    // mode, showConfirmDialog and the receipt read feesRs.
                                    feesRs = response.body();
                                    displayFeesDialog(feesRs);

                                } else {
                                    dialogShowMessage.dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                Intent logout = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(logout);
                            } else {
                                dialogShowMessage.dialogError(response.message());
                            }
                        } catch (Exception e1) {
                            if (mDialog.isShowing()) mDialog.dismiss();
                            dialogShowMessage.dialogError(e1.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<FeesRs> call, Throwable t) {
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
   * Second confirmation step. Only the confirm button reaches pay, and cancel ends the flow.
   */
  private void showConfirmDialog(){
      final Dialog dialog = new Dialog(requireContext());
      dialog.setContentView(R.layout.dialog_confirm_message);
      CustomButtonBold dialogButtonOk = dialog.findViewById(R.id.btn_confirm);
      CustomButtonBold dialogButtonCancel = dialog.findViewById(R.id.btn_cancel);
      CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
      tv_message.setText("هل تؤكد تنفيذ العملية؟");
      dialog.show();
      dialogButtonCancel.setOnClickListener(view -> dialog.dismiss());
      dialogButtonOk.setOnClickListener(view -> {
          dialog.dismiss();
          pay(String.valueOf(feesRs.Amount),serviceId);
      });
    }
    /**
     * Shows the inquiry details. Confirming requests fees for the inquiry's total amount and BRN.
     */
    private void displayInqResultDialog(InquiryRs body) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight text = dialog.findViewById(R.id.tv_message);
        CustomButtonBold dialogButtonOk = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold dialogButtonCancel = dialog.findViewById(R.id.btn_cancel);
        text.setText(getMessage(body,true));
        dialog.show();

        dialogButtonCancel.setOnClickListener(view -> dialog.dismiss());
        dialogButtonOk.setText("تاكيد");
        dialogButtonOk.setOnClickListener(view -> {

            dialog.dismiss();
            fees(String.valueOf(body.getTotalAmount()),String.valueOf(body.getBrn()));

        });
    }

    /**
     * Builds dialog text from inquiryRs.getData(): one " name : value " line per pair, then the
     * totals. Inquiry mode shows the inquiry total; fees mode shows amount, fees and total from
     * feesRs. It also refreshes printingData, pData and payDataObj.
     */
    public String getMessage(InquiryRs inquiryRs,boolean isInquiry) {
        StringBuilder message = new StringBuilder();
        printingData = inquiryRs.getMapData();

        payDataObj= new ArrayList<>();
        pData = inquiryRs.getData();
        // Reads the first invoice, so an empty invoice list throws. The calling callback's catch
        // then shows the error.
        String seq=String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence",seq));

        // Only in inquiry mode are the inquiry pairs copied into payDataObj and the invoice pairs
        // appended to pData.
        if (isInquiry) {
            payDataObj.addAll(pData);

            if (inquiryRs.getListPairDataFromInvoices() != null)
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
        }

        for (PairData pairData : pData) {
            // Uses each pair's name, not its key, as the label.
            message.append(String.format(" %s : %s ", pairData.name, pairData.value));
            message.append("\n");
        }

        if (isInquiry) {
                message.append(" المبلغ : ").append(inquiryRs.getTotalAmount()).append(" جنيه");
        } else {
                // Needs feesRs, so fees mode is only valid after the fees call has succeeded.
                message.append("  المبلغ : ").append(feesRs.getAmount()).append(" جنيه").append("\n");
                message.append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه").append("\n");
                message.append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");
        }
        return message.toString();
    }
    /**
     * Collects pairs whose key is "اسم العميل" into " key : value " lines and stores the last such
     * value in customerName.
     */
    public String getName(InquiryRs body) {
        StringBuilder message = new StringBuilder();
        for (PairData pairData : body.getData()) {
            if (pairData.key.equals("اسم العميل")) {
                message.append(String.format(" %s : %s ", pairData.key, pairData.value));
                customerName = pairData.value;
                message.append("\n");
            }
        }
        return message.toString();
    }

    /**
     * Copies pData into receipt lines, leaving out the "OriginalAmount" and "TotalCount" keys. It
     * then adds the deposit number, the provider transaction id and the amount, fees and total
     * with "جنيه" appended. It needs payRs and feesRs to be set.
     */
    private List<PairData> getReceiptData() {
        List<PairData> data = new ArrayList<>();

        for (PairData pairData : pData) {
            Log.d(TAG, "print PairData itemKey ---> " + pairData.key);
            if (pairData.key.equals("OriginalAmount")||pairData.key.equals("TotalCount")){
                // not printed on the receipt
            }
            else {
                data.add(new PairData(pairData.key,pairData.value,pairData.name));
            }
        }

        // On Pax devices the deposit number is prefixed with a newline.
        if (Utility.isPax()) {
            data.add(new PairData(getString(R.string.deposit_num),"\n" + billingAccount,getString(R.string.deposit_num)));
        } else {
            data.add(new PairData(getString(R.string.deposit_num), billingAccount,getString(R.string.deposit_num)));
        }


        data.add(new PairData(getString(R.string.payment_rec_num), payRs.getProviderTransactionID(),getString(R.string.payment_rec_num)));
        data.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه","المبلغ"));
        data.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه","تكلفة الخدمة"));
        data.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه","المبلغ الكلي"));


        // Logs each line's value, key and name for debugging.
        for (int i=0; i<data.size(); i++) {
            Log.e(TAG, "print getReceiptData ---> " + data.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + data.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + data.get(i).name);
        }

        return data;
    }
    /**
     * Starts a card void with ecrRefNo only when the payment used card acceptance; otherwise it
     * does nothing.
     */
    public void initVoid() {
        if (isCardAcceptance) {
            CardAcceptanceMethods.startVoid(ecrRefNo, activity, false);
        }
    }



}
