/*
 * Runs an installment payment in steps: submit checks a mobile number and a 14-character national
 * ID, inquiryBill fetches the bill, fees prices the chosen amount, and pay settles it. Each step
 * is an asynchronous Retrofit call. Its success callback stores the response in a field
 * (inquiryRs, feesRs, payRs) and opens the dialog that starts the next step, so later steps depend
 * on fields filled by earlier ones. dataList and textList are built in submit; they carry request
 * extras into pay and name the inputs to clear after success. Every request disables the form and
 * shows a progress dialog until its callback returns.
 */
package com.mivotra.newapp.Installments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.printer.models.NewPrinterHelperUtils;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReefyServiceFragment extends Fragment {
    CustomButtonBold btn_submit;
    EditText etAmount;
    public int serviceId;
    public InquiryRs inquiryRs;
    public PayRs payRs;
    /**
     * billingAccount holds the trimmed mobile number from submit and becomes the account in PayRq;
     * customerName is set only by getName.
     */
    String customerName, billingAccount,nationalId;
    /**
     * Extra pairs for the pay request, recreated on each submit; inquiryBill adds the national ID
     * and pay may add the invoice sequence.
     */
    List<PairData> dataList;
    /**
     * The two input fields that pay clears after a successful payment.
     */
    List<EditText> textList;
    /**
     * pData holds the inquiry's display pairs as read in getMessage; payDataObj is rebuilt there
     * from the sequence and those pairs.
     */
    private List<PairData> pData;
    private List<PairData> payDataObj;
    private static final String ARG_SERVICE_NAME = "serviceName";
    private String serviceName;
    MainActivity activity;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Replaced by every request, so each callback dismisses whichever progress dialog the latest
     * call created.
     */
    ProgressDialog mDialog;
    ServiceFactory serviceFactory;
    private FeesRs feesRs;
    DialogShowMessage dialogShowMessage;
    private static final String TAG = "ReefyServiceFragment";
    @BindView(R.id.et_mobile_number)   EditText et_mobile_number;
    @BindView(R.id.et_transactionId)   EditText et_transactionId;
    @BindView(R.id.layout) ScrollView layout;
    @BindView(R.id.nationalNumber) CustomTextViewLight nationalNumber;
    @BindView(R.id.nationalNumberHint) CustomTextViewLight nationalNumberHint;

    /**
     * The bundle starts empty; callers must add serviceName and serviceId before the view is
     * created, because onCreateView reads both.
     */
    public static ReefyServiceFragment newInstance() {
        ReefyServiceFragment fragment = new ReefyServiceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity field is set only when an argument bundle exists.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_reefy_service, container, false);
        btn_submit = view.findViewById(R.id.btn_submit);
        // btn_submit is looked up directly; ButterKnife binds the other views and routes the
        // button's click to submit.
        ButterKnife.bind(this, view);
        // requireArguments throws when no bundle was set; a missing key yields a null name or a
        // serviceId of 0.
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        serviceId = requireArguments().getInt("serviceId");
        dialogShowMessage =new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection= ServerConnection.getApiClient().create(ApiConnection.class);
        MainActivity mainActivity = (MainActivity) getActivity();
        // The host must be a MainActivity, or this cast throws ClassCastException.
        mainActivity.tv_title_bar.setText(serviceName);
        return view;
    }
    @OnClick(R.id.btn_submit)
    public void submit() {
        Common.preventTwoClick(btn_submit);
        billingAccount = et_mobile_number.getText().toString().trim();
        nationalId = et_transactionId.getText().toString().trim();
        // Checks run in order: both blank, then blank number (a blank number with an ID gets the
        // same message), then an 11-character number starting 010, 011, 012 or 015; anything else
        // is an invalid phone number. For example, "01512345678" has 11 characters and prefix 015,
        // so it passes to the ID check.
        if (billingAccount.isEmpty() && nationalId.isEmpty()) {
           dialogShowMessage.dialogError(getString(R.string.data_empty)); }
        else if (TextUtils.isEmpty(billingAccount)) {
           dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (billingAccount.length() == 11 && (billingAccount.startsWith("010") || billingAccount.startsWith("011") || billingAccount.startsWith("012") || billingAccount.startsWith("015"))) {
            // Only the length is checked, so an empty ID (length 0) or a 13-character one stops
            // here with a fixed message; the characters themselves are not checked.
            if (nationalId.length()!=14){
                dialogShowMessage.dialogError("برجاء ادخال الرقم القومى مكون من 14 رقم");
                return;
            }
            // Both lists are recreated before inquiryBill, which appends to dataList and would
            // throw on a null list at the first submit; textList holds the ID field, then the
            // number field.
            textList = new ArrayList<>();
            textList.add(et_transactionId);
            textList.add(et_mobile_number);
            dataList = new ArrayList<>();
            inquiryBill(billingAccount, serviceId);
        } else {
            dialogShowMessage.dialogError(getString(R.string.invalidPhoneNumber));
        }
    }


    /**
     * The national ID goes into the inquiry's own list and also into dataList for the later pay
     * request; the bearer token comes from shared preferences.
     */
    public void inquiryBill(String billingAccount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> list=new ArrayList<>();
        list.add(new PairData("nationalId",nationalId));
        dataList.add(new PairData("nationalId",nationalId));
        this.billingAccount = billingAccount;
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(),list);
        apiConnection.inquiry("Bearer "+sharedPreferencesManager.getStringValue("token"),inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // The same handling serves all three requests: HTTP 200 with body code 200 stores
                // the result and moves on, HTTP 200 with another code shows the server message,
                // HTTP 401 opens AuthenticationActivity, and any other status shows the HTTP
                // message.
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // A 200 response without a body makes getCode throw, and the catch below
                        // turns that into an error dialog.
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    }
                    else  if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    }
                    else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Reached after normal handling and after the catch, so the form is re-enabled on
                // every response; on 401 the fragment stays in place behind the login screen.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // Host-lookup failures get the localized internet_error text; other failures show
                // the raw Throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }
    /**
     * Shows the inquiry summary with an editable amount. Confirming calls fees with either the
     * typed amount or the inquired total, plus the inquiry's brn.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight tv_title_changeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
        CustomTextViewLight content = dialog.findViewById(R.id.content);
        etAmount = dialog.findViewById(R.id.et_amount);
        // Allows signed decimal numbers such as -5 or 12.5; no range check happens before fees.
        etAmount.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        tv_title_changeAmount.setVisibility(View.VISIBLE);
        etAmount.setVisibility(View.VISIBLE);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        // getMessage in inquiry mode also resets payDataObj and appends the invoice pairs to
        // pData.
        content.setText(getMessage(inquiryRs, true));
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            // Only the blank check trims; a non-blank value is sent exactly as typed.
            String amount = etAmount.getText()
                    .toString();
            // An empty amount falls back to the inquired total
            if (amount.trim()
                    .isEmpty()) {
                fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
                dialog.dismiss();
            } else {
                fees(amount, String.valueOf(inquiryRs.getBrn()));
                dialog.dismiss();
            }
        });
    }
    /**
     * Builds one " name : value " line per data pair. Inquiry mode then adds the installment
     * total; otherwise it adds the amount, fee and total from the stored feesRs. At least one
     * invoice is needed, since the first invoice's sequence is read. Fee mode needs feesRs from a
     * successful fees call.
     */
    public String getMessage(InquiryRs inquiryRs, boolean isInquiry) {
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();
        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));

        // payDataObj takes the data pairs before the invoice pairs join pData, so invoice pairs
        // appear in the text but not in payDataObj.
        if (isInquiry) {
            payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Example: pairs (A,1) and (B,2) produce " A : 1 \n B : 2 \n" before the totals.
        for (PairData pairData : pData) {
            stringBuilder.append(String.format(" %s : %s ", pairData.name, pairData.value));
            stringBuilder.append("\n");
        }
        if (isInquiry) {
            stringBuilder.append(" قيمه القسط : ");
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
     * Scans the data pairs for a key equal to a fixed label. Each match adds a " key : value "
     * line and overwrites customerName, so the last match wins. With no match the result is empty.
     */
    public String getName(InquiryRs inquiryRs) {
        StringBuilder stringBuilder = new StringBuilder();
        List<PairData> pData = inquiryRs.getData();
        for (PairData pairData : pData) {
            if (pairData.key.equals("اسم العميل")) {
                stringBuilder.append(String.format(" %s : %s ", pairData.key, pairData.value));
                customerName = pairData.value;
                stringBuilder.append("\n");

            }
        }
        return stringBuilder.toString();
    }
    /**
     * Requests fees for amount against brn, using the same disable, progress and callback pattern
     * as inquiryBill.
     */
    public void fees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount, brn);
        apiConnection.getFees("Bearer "+sharedPreferencesManager.getStringValue("token"),feesRq, serviceId).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Stored before displayFeesDialog, because getMessage with false reads
                            // this field and not the dialog's parameter.
                            feesRs = response.body();
                            displayFeesDialog(feesRs);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    }
                    else  if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    }
                    else {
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
     * Shows the amount, fee and total through getMessage(inquiryRs, false), which uses the
     * inquiryRs stored by inquiryBill; confirming opens a second yes/no dialog rather than paying
     * directly.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message    = dialog.findViewById(R.id.tv_message);
        CustomButtonBold    btn_confirm   = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold    btn_cancel    = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: "+feesRs.toString());
        tv_message.setText(getMessage(inquiryRs,false));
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
     * Final yes/no step; confirming pays feesRs.getAmount, the base amount without the service
     * fee, under the fragment's serviceId.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel  = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            pay(String.valueOf(feesRs.getAmount()), serviceId);
        });

    }

    /**
     * Sends the inquiry's brn, billingAccount, the given amount, the current date and dataList. On
     * success it shows the invoice number, clears both inputs, stores payRs and prints the
     * receipt.
     */
    public void pay(String totalAmount,int serviceId) {
        Common.DisableLayout(layout);
        Log.e(TAG, "pay: "+billingAccount);
        mDialog = Common.createProgressDialog(getContext());
        // Only this service code adds the first invoice's sequence; because dataList is recreated
        // only in submit, each pay after one submit appends to the same list.
        if(serviceId==ServicesCodes.GENERAL_INSTALLMENTS.REEFY.REEFY_inquiryForInstallments_operation){
            dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        }
       serviceFactory=new ServiceFactory(getContext(),serviceId);
        // By now dataList holds the national ID from inquiryBill and, for the code above, the
        // sequence.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn() ), billingAccount, totalAmount, Common.getCurrentDate(),dataList);
        apiConnection.pay("Bearer "+sharedPreferencesManager.getStringValue("token"),payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike inquiry and fees, the pay body code is compared as the string
                        // "200"; a null code throws and ends in the catch.
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            Common.clearEditText(textList);
                            payRs = response.body();
                            // The printer receives mDialog, which was already dismissed at the top
                            // of this callback.
                            NewPrinterHelperUtils.print(response.body(),getContext(),mDialog);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    }
                    else  if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    }
                    else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(ex.getMessage());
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
}
