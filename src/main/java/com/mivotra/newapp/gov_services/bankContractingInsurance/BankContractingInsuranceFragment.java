/*
 * Runs a three-step payment for one service: four form fields identify a record, an inquiry
 * request fetches its invoice, a fees request prices an amount the user enters, and a pay request
 * settles it and sends the result to the printer. Control passes from one step to the next only
 * through dialog buttons: submit calls inquiryBill, the inquiry dialog calls fees, the fees dialog
 * opens a final confirmation, and that confirmation calls pay. Each response is kept in a field
 * (inquiryRs, then feesRs) because later steps read it, so the steps must run in that order. Each
 * of the three requests sends the stored token as a bearer header and locks the form until its
 * response or failure arrives.
 */
package com.mivotra.newapp.gov_services.bankContractingInsurance;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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
import com.mivotra.newapp.utilities.Utility;
import com.mivotra.newapp.utils.HelperUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankContractingInsuranceFragment extends Fragment {

    /**
     * Form container; each request disables it, and every response and failure path enables it
     * again.
     */
    ScrollView svLayout;
    /**
     * Service id read from the arguments as text. It is parsed with Integer.parseInt before each
     * request, so it must hold digits or parsing throws NumberFormatException.
     */
    public String serviceId;
    CustomButtonBold btn_submit;


    private View view;
    EditText etRegionCode, etOfficeCode, etYear, etFileNumber;
    /**
     * Reference sent as the billing account on inquiry and pay. It is the trimmed file number, and
     * the receipt rows reuse it.
     */
    String billingAccount;
    private String stCodeArea, stOfficeCode, stYear, stFileNumber;
    private String serviceName,customerName;

    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Inquiry and fees results kept for later steps: fees and pay read the first invoice's
     * sequence from inquiryRs, while the fees text, the pay amount and the receipt read feesRs.
     */
    private InquiryRs inquiryRs;
    private FeesRs feesRs;
    private ProgressDialog mDialog;
    private ServiceFactory serviceFactory;
    private DialogShowMessage dialogShowMessage;

    private static final String TAG = "BankContractingInsuranc";

    private List<EditText> textList;

    private HashMap<String, String> printingData;
    /**
     * dataList collects the extra pairs sent with pay. pData holds the inquiry's display pairs and
     * is what getReceiptData copies. Both are recreated on each valid submit.
     */
    private List<PairData> dataList, pData;

    /**
     * Receives the sequence pair each time getMessage runs, plus the inquiry pairs in the summary
     * mode. It is recreated on each valid submit, and getMessage needs it to be non-null.
     */
    private List<PairData> payDataObj;
    private List<PairData> pDataSequence = new ArrayList<>();
    private Dialog confirmDialog;

    TextView tv_serviceName;


    private EditText etAmount;

    private ApiConnection apiConnection;
    /**
     * Extra entries for the fees request; fees clears it first so that repeated fee requests do
     * not keep old entries.
     */
    List<FeesRq.DataObject> dataFees = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Picks an alternate layout when the device type string names a particular device family.
        // Both layouts must define the view ids that init and setHandlingCheckLengthEdittext look
        // up.
        if (Utility.getDeviceType().contains("MobiWire")){
            view = inflater.inflate(R.layout.fragment_bank_contracting_insurance_mobiwire, container, false);

        }else {
            view = inflater.inflate(R.layout.fragment_bank_contracting_insurance, container, false);}
        // The view field is assigned before init runs, which matters because
        // setHandlingCheckLengthEdittext looks the fields up again through that field.
        init(view);
        checkData();
        return view;
    }

    private void init(View view) {
        btn_submit = view.findViewById(R.id.btn_submit_in_bank_contracting_insurance);
        tv_serviceName = view.findViewById(R.id.tv_serviceName);

        etRegionCode = view.findViewById(R.id.ed_region_code);
        etOfficeCode = view.findViewById(R.id.ed_office_code);
        etYear = view.findViewById(R.id.ed_year);
        etFileNumber = view.findViewById(R.id.ed_file_number);
        svLayout = view.findViewById(R.id.layout);

        // The arguments must carry the service name and id under keys taken from string resources.
        // With no bundle, the getString calls throw a NullPointerException.
        Bundle bundle = getArguments();
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
        confirmDialog = new Dialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        serviceName = bundle.getString(getResources().getString(R.string.serviceName));
        serviceId = bundle.getString(getResources().getString(R.string.serviceId));



        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        new HelperUtils(getContext(),etRegionCode).foucsEditText();
        setHandlingCheckLengthEdittext();
    }

    public void checkData() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so input made only of spaces counts as empty and triggers
                // the error dialog.
                stCodeArea = etRegionCode.getText().toString().trim();
                stOfficeCode = etOfficeCode.getText().toString().trim();
                stYear = etYear.getText().toString().trim();
                stFileNumber = etFileNumber.getText().toString().trim();
                if (!stCodeArea.isEmpty()
                        && !stOfficeCode.isEmpty()
                        && !stYear.isEmpty()
                        && !stFileNumber.isEmpty()
                ) {
                    dataList = new ArrayList<>();
                    pData = new ArrayList<>();
                    payDataObj = new ArrayList<>();
                    // Only the file number becomes the billing account; the region, office and
                    // year travel as extra pairs built in inquiryBill.
                    billingAccount=stFileNumber;
                    inquiryBill(billingAccount, Integer.parseInt(serviceId));
                }else {
                    dialogShowMessage.dialogError(getString(R.string.data_empty));
                }
            }
        });
    }

    ////////  Inquiry  ////////////////////////////////////////////

    public void inquiryBill(String phoneInq, int serviceId) {

        // Locks the form; both callbacks unlock it again, including when handling the response
        // throws.
        Common.DisableLayout(svLayout);
        mDialog = Common.createProgressDialog(getContext());
        // Extra fields sent besides the account: area, office and year from the form, plus the
        // device serial under "sn".
        List<PairData> arr = new ArrayList<>();
        arr.add(new PairData("areaCode", stCodeArea));
        arr.add(new PairData("officeCode", stOfficeCode));
        arr.add(new PairData("year",stYear));
        arr.add(new PairData("sn", Build.SERIAL));

        this.billingAccount = phoneInq;

        // The account is the trimmed file number passed in as phoneInq, sent with the current date
        // from Common.
        InquiryRq inq = new InquiryRq(phoneInq, Common.getCurrentDate(), arr);
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();

                try {
                    // Status is checked at two levels, first the HTTP code and then the code
                    // inside the body. The response is stored and the amount dialog shown only
                    // when both are 200. A 401 opens AuthenticationActivity, and any other HTTP
                    // code shows the status message.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        // error responses carry no parsed body
                        String error = response.message();
                        dialogShowMessage.dialogError(error);
                    }
                } catch (Exception e) {
                    Common.EnableLayout(svLayout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after both the normal path and the catch block, so the form is unlocked
                // whatever the outcome.
                Common.EnableLayout(svLayout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(svLayout);
                mDialog.dismiss();

                // A host-resolution failure shows the localized no-internet message. Any other
                // failure shows the throwable's own message, which can be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }

            }
        });

    }

    /**
     * Sends the payment for amount. It needs inquiryRs to hold at least one invoice, since get(0)
     * throws on an empty list, and it needs dataList as created by the last submit.
     */
    public void pay(String amount, int serviceId) {
        Common.DisableLayout(svLayout);

        mDialog = Common.createProgressDialog(getContext());
        // Adds the first invoice's sequence and the device serial as extra pairs, the same two
        // values the fees request sent.
        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        dataList.add(new PairData("sn", Build.SERIAL));
        this.serviceFactory = new ServiceFactory(getContext(), serviceId);

        // The request is built from the brn of the inquiry, the billing account, the amount chosen
        // at the fees step and the current date.
        PayRq pay = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate(), dataList);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), pay, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();

                try {
                    if (response.code() == 200) {
                        // Here the body code is compared with equals against the text "200",
                        // unlike the numeric checks in inquiry and fees. On success the message
                        // and invoice number are shown, and the response is handed to
                        // NewPrinterHelperUtils.print.
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            NewPrinterHelperUtils.print(response.body(), getContext(), mDialog);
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
                    Common.EnableLayout(svLayout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(svLayout);


            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
                Common.EnableLayout(svLayout);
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
     * Returns the length at which a field counts as full: index 0 (region) and 1 (office) take 2
     * characters, and 2 (year) and 3 (file number) take 4. Any other index returns x unchanged.
     */
    private int maxVal(int posi, int x) {
        if (posi == 0) {
            x = 2;
        } else if (posi == 1) {
            x = 2;
        } else if (posi == 2 || posi == 3) {
            x = 4;
        }
        return x;
    }

    /**
     * Moves focus to the next field once the current one reaches its length from maxVal. For
     * example, typing the second digit in the region field jumps to the office field. Index 3 is
     * the last field, so it never advances.
     */
    private void setHandlingCheckLengthEdittext() {
        EditText[] editTexts = {view.findViewById(R.id.ed_region_code), view.findViewById(R.id.ed_office_code), view.findViewById(R.id.ed_year),
                view.findViewById(R.id.ed_file_number)};
        for (int i = 0; i < editTexts.length; i++) {
            // finalI is an effectively final copy of the loop index, so the anonymous watcher can
            // capture it.
            int finalI = i;
            editTexts[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Uses ==, so focus moves only when the length equals the limit exactly; text
                    // that jumps past the limit in one change does not advance.
                    if (s.length() == maxVal(finalI, 0)) {
                        if (finalI != 3) {
                            editTexts[finalI + 1].requestFocus();
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the priced amount. The text comes from getMessage with name false, which reads the
     * feesRs field rather than this parameter, so the field must already be assigned, as fees does
     * just before calling here.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_dialogMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: "+feesRs.toString() );
        tv_dialogMessage.setText(getMessage(inquiryRs, false));
        dialog.show();

        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("دفع");
        // Confirming does not pay yet; it closes this dialog and opens a second yes/no
        // confirmation.
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Requests the service charge on amount for the record brn, sending the first invoice's
     * sequence and the device serial. Each DataObject holds a key, a value and a label.
     */
    public void fees(String amount, String brn) {
        dataFees.clear();
        Common.DisableLayout(svLayout);
        mDialog = Common.createProgressDialog(getContext());
        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        dataFees.add(new FeesRq.DataObject("Sequence", sequence, "Sequence"));
        dataFees.add(new FeesRq.DataObject("sn", Build.SERIAL, "Serial"));


        FeesRq feesAmountRq = new FeesRq(amount, brn, dataFees);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesAmountRq, Integer.parseInt(serviceId)).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();

                try {
                    if (response.code() == 200) {
                        // The fees response is stored before the dialog opens, because both the
                        // dialog text and the later pay call read the field.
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
                        // error responses carry no parsed body
                        String error = response.message();
                        dialogShowMessage.dialogError(error);
                    }
                } catch (Exception e) {
                    Common.EnableLayout(svLayout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(svLayout);
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(svLayout);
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
     * Final confirmation. Its confirm button pays the amount returned by the fees response
     * (feesRs.Amount), not the text typed in the amount dialog.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        CustomTextViewLight tv_dialogMessage = dialog.findViewById(R.id.tv_message);
        tv_dialogMessage.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();

        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            pay(String.valueOf(feesRs.Amount), Integer.parseInt(serviceId));
        });
    }

    /**
     * Shows the inquiry summary with an amount input. etAmount is kept in a field and points at
     * the input of the most recently opened dialog.
     */
    private void displayInqResultDialog(InquiryRs rs) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight tv_title_changeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
        CustomTextViewLight tv_dialogMessage = dialog.findViewById(R.id.content);
        etAmount = dialog.findViewById(R.id.et_amount);
        etAmount.setVisibility(View.VISIBLE);
        tv_title_changeAmount.setVisibility(View.VISIBLE);

       tv_title_changeAmount.setText("برجاء ادخال المبلغ");

        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_dialogMessage.setText(getMessage(rs, true));
        dialog.show();

        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            // A blank amount falls back to the inquiry total. With a total of 150 and an empty
            // field, fees is called with "150" and the brn.
            String amount = etAmount.getText().toString();
            if (amount.trim().isEmpty()){
                fees(String.valueOf(rs.getTotalAmount()), String.valueOf(rs.getBrn()));
                dialog.dismiss();
            }else {
                fees(amount, String.valueOf(rs.getBrn()));
                dialog.dismiss();
            }
        });
    }


    /**
     * Builds dialog text. With name true it lists every pData pair except OriginalAmount as "name
     * : value" lines, then the inquiry total. With name false the loop adds nothing, because its
     * condition requires name, so only the amount, fee and total from feesRs appear. Both modes
     * reset printingData and pData from rs and add the first invoice's sequence to payDataObj.
     */
    public String getMessage(InquiryRs rs, boolean name) {
        printingData = rs.getMapData();
        pData = rs.getData();
        String sequence = String.valueOf(rs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));
        if (name) {
            payDataObj.addAll(pData);
            // Invoice pairs are appended to pData after its pairs are copied into payDataObj, so
            // they show in the summary and on the receipt but not in payDataObj.
            if (rs.getListPairDataFromInvoices() != null)
                pData.addAll(rs.getListPairDataFromInvoices());

        }
        StringBuilder str = new StringBuilder();
        for (PairData data : pData) {
            if (!data.key.equals("OriginalAmount") && name) {
                str.append(String.format(" %s : %s ", data.name, data.value));
                str.append("\n");
            }
        }
        if (name) {
            str.append(" المبلغ : ");
            str.append(rs.getTotalAmount());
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
     * Appends a "key : value" line for each pair whose key equals the fixed Arabic key and stores
     * that pair's value in customerName. If several pairs match, every match is appended and
     * customerName keeps the last one.
     */
    public String getName(InquiryRs rs) {
        StringBuilder str = new StringBuilder();
        for (PairData data : rs.getData()) {

            if (data.key.equals("اسم العميل")) {

                str.append(String.format(" %s : %s ", data.key, data.value));
                customerName=data.value;
                str.append("\n");
            }

        }
        return str.toString();
    }
    /**
     * Builds the receipt rows: the pData pairs minus OriginalAmount and TotalCount, then the
     * reference number (billingAccount), and the amount, fee and total from feesRs. It needs pData
     * from the last inquiry summary and an assigned feesRs.
     */
    private List<PairData> getReceiptData() {
        List<PairData> printData = new ArrayList<>();
        for (PairData data : pData) {
            Log.d(TAG, "print PairData itemKey ---> " + data.key);
            if (!data.key.equals("OriginalAmount") && !data.key.equals("TotalCount")) {
                printData.add(new PairData(data.key, data.value, data.name));
            }
        }

        // Only the label differs here: when Utility.isPax() is true, the reference label carries a
        // trailing colon.
        if (Utility.isPax()) {
            printData.add(new PairData("رقم المرجعى ", billingAccount, "رقم المرجعى  : "));
        } else {
            printData.add(new PairData("رقم المرجعى ", billingAccount, "رقم المرجعى "));
        }

        // The currency word is joined straight to the number, with no space between them.
        printData.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));

        printData.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));

        printData.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));

        // Logs the value, key and name of each row at error level.
        for (int i = 0 ; i < printData.size() ;i++){

            Log.e(TAG, "print getReceiptData ---> " + printData.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + printData.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + printData.get(i).name);
        }
        return printData;
    }
}
