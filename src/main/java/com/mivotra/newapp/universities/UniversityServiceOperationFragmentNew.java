/*
 * Runs a university fee payment in three network steps: an inquiry on the entered billing account,
 * a fees quote for the chosen amount, and a payment that ends in a printed receipt. Each step
 * enqueues a Retrofit call carrying a bearer token from shared preferences and the service code
 * from the Payload passed in the arguments. A successful response opens a dialog, and that
 * dialog's confirm button starts the next step. The steps share state through fields: DataObj
 * collects the request pairs, inquiryRs, pData and feesRs hold earlier responses, and mDialog is
 * the progress dialog of the call in flight. The fees summary, the payment and the receipt all
 * read these fields, so the calls must run in order.
 */
package com.mivotra.newapp.universities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.mivotra.newapp.allGeneral.Payload;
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

public class UniversityServiceOperationFragmentNew extends Fragment {

    /**
     * Argument key written by newInstance and read back in init.
     */
    public static final String ARG_PAYLOAD = "payload";
    private static final String TAG = "UniversityServiceOperationFragmentNew";
    Dialog dialog;
    /**
     * Replaced by each network call; that call's callbacks dismiss it, and onPause and onDestroy
     * dismiss it if it is still showing.
     */
    ProgressDialog mDialog;
    ApiConnection apiConnection;
    private Payload payload;
    private SharedPreferencesManager sharedPreferencesManager;

    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    @BindView(R.id.fayoumDropDown)
    LinearLayout fayoumDropDown;
    @BindView(R.id.sp_search_types)
    Spinner spSearchTypes;
    @BindView(R.id.tv_billing_account)
    CustomTextViewLight tvBillingAccount;
    /**
     * Looked up only when payload.isPartial in displayInqResultDialog, so it stays null for
     * services that pay the full amount.
     */
    EditText etAmount;
    private ArrayAdapter<String> spSearchTypesAdapter;

    /**
     * Data pairs from the last inquiry response, which getMessage extends with invoice pairs; used
     * for display, the receipt body and the receipt service name.
     */
    private List<PairData> pData;
    /**
     * Request pairs cleared at the start of every inquiry, then filled with BillingAccountType and
     * sn; getMessage adds Sequence and the inquiry data, and pay sends the whole list.
     */
    private List<PairData> DataObj;
    private String billingAccount;
    private InquiryRs inquiryRs;
    private DialogShowMessage dialogShowMessage;
    /**
     * Map from the inquiry response; print reads its "totalAmount" entry for the receipt.
     */
    private HashMap<String, String> printingData;
    private FeesRs feesRs;
    private List<FeesRq.DataObject> feesDataObj;

    /**
     * init reads the Payload through requireArguments, so the fragment must be built with this
     * factory or init throws when there are no arguments.
     */
    public static UniversityServiceOperationFragmentNew newInstance(Payload payload) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAYLOAD, payload);
        UniversityServiceOperationFragmentNew fragment = new UniversityServiceOperationFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_single_input, container, false);
        // Binding must come before init, which writes to the bound views tvBillingAccount and
        // fayoumDropDown.
        ButterKnife.bind(this, root);
        init();
        return root;
    }

    private void init() {
        payload = requireArguments().getParcelable(ARG_PAYLOAD);
        DataObj = new ArrayList<>();
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(payload.getServiceName());
        tvBillingAccount.setText(payload.getFirstHint());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(requireContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
        // Only the services matched by isBookFeesSpecialCase show the search-type dropdown; for
        // others the spinner never gets an adapter and is never read.
        if (isBookFeesSpecialCase(payload.getServiceCode())) {
            setupAdapters();
        }
    }

    private void setupAdapters() {
        fayoumDropDown.setVisibility(View.VISIBLE);
        String[] searchTypes = getResources().getStringArray(R.array.universities_search_types);
        spSearchTypesAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, searchTypes);
        spSearchTypesAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spSearchTypes.setAdapter(spSearchTypesAdapter);
        spSearchTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected type's text becomes the input label; inquiry reads the spinner
                // position separately to pick the account type.
                tvBillingAccount.setText(searchTypes[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick(R.id.btn_payment_request)
    public void inquiry() {
        // Stored in a field because pay and the receipt reuse the same account later.
        billingAccount = etBillingAccount.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            inquiry(billingAccount);
        }

    }

    public void inquiry(String billingAccountNumber) {
        mDialog = Common.createProgressDialog(getContext());
        // Cleared so that a repeated inquiry does not send pairs left over from an earlier
        // attempt.
        if (DataObj.size() > 0) {
            DataObj.clear();
        }
        if (isBookFeesSpecialCase(payload.getServiceCode())) {
            // Spinner position 0 sends "2" and any other position sends "3"; non-special services
            // always send "2".
            int billingType = spSearchTypes.getSelectedItemPosition() == 0 ? 2 : 3;
            DataObj.add(new PairData("BillingAccountType", String.valueOf(billingType)));
        } else {
            DataObj.add(new PairData("BillingAccountType", String.valueOf(2)));
        }
        DataObj.add(new PairData("sn", Build.SERIAL, "Serial"));
        InquiryRq inquiryRq = new InquiryRq(billingAccountNumber, Common.getCurrentDate(), DataObj);
        Call<InquiryRs> call = apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, payload.getServiceCode());
        call.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(@NonNull Call<InquiryRs> call, @NonNull Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // The HTTP status is checked first, then the code inside the body; a 200 with
                    // a null body throws and falls into the catch below.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(inquiryRs);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent gotoLogin = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(gotoLogin);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception error) {
                    // Guarded because the dialog was already dismissed at the top of onResponse.
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(error.getMessage());
                }

            }

            @Override
            public void onFailure(@NonNull Call<InquiryRs> call, @NonNull Throwable error) {
                mDialog.dismiss();
                // A DNS failure is recognised by its message text and replaced with the localized
                // internet_error string.
                if (error.getMessage() != null && error.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(error.getMessage());
                }
            }
        });
    }

    /**
     * Shows the inquiry summary; for partial-payment services it also shows an editable amount
     * field that accepts signed decimal numbers.
     */
    public void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight content = dialog.findViewById(R.id.content);
        CustomButtonBold confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        if (payload.isPartial) {
            CustomTextViewLight title = dialog.findViewById(R.id.tv_title_changeAmount);
            etAmount = dialog.findViewById(R.id.et_amount);
            etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            title.setVisibility(View.VISIBLE);
            etAmount.setVisibility(View.VISIBLE);
        }
        // getMessage in inquiry mode also appends Sequence and the inquiry data to DataObj, so
        // building this dialog prepares the later pay request.
        content.setText(getMessage(inquiryRs, true));
        dialog.show();
        cancel.setOnClickListener(view -> dialog.dismiss());

        confirm.setOnClickListener(view -> {
            Common.preventTwoClick(confirm);
            if (payload.isPartial) {
                String amount = etAmount.getText().toString();

                // An empty amount falls back to the full TotalAmount; if the response has no
                // invoices, nothing is sent and the dialog stays open.
                if (amount.trim().isEmpty()) {
                    if (inquiryRs.getInvoices() != null) {
                        getFees(String.valueOf(inquiryRs.TotalAmount), String.valueOf(inquiryRs.Brn));
                        dialog.dismiss();
                    }
                    return;
                } else if (inquiryRs.getInvoices().get(0).getAmount() == inquiryRs.getInvoices().get(0).getAmount()) {
                    // The typed amount is checked by Common.ifAmountValid against the first
                    // invoice's amount; if it is rejected, a toast is shown and the dialog stays
                    // open for another try.
                    if (!Common.ifAmountValid(amount, inquiryRs.getInvoices().get(0).getAmount())) {
                        Toast.makeText(requireContext(),
                                "من فضلك ادخل المبلغ كاملا او نصف المبلغ",
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                } else if (Double.parseDouble(amount) != inquiryRs.getInvoices().get(0).getAmount()) {
                    Toast.makeText(requireContext(), "من فضلك ادخل المبلغ كاملا", Toast.LENGTH_LONG).show();
                    return;
                }

                // The typed text is passed to getFees as entered, without reformatting.
                getFees(amount, String.valueOf(inquiryRs.Brn));
                dialog.dismiss();
            } else {
                // Services without partial payment always quote the full TotalAmount.
                getFees(String.valueOf(inquiryRs.TotalAmount), String.valueOf(inquiryRs.Brn));
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds dialog text in two modes: inquiry mode lists the data pairs and the total, and fees
     * mode lists amount, fee and grand total from feesRs.
     */
    private String getMessage(InquiryRs inquiryRs, boolean isInquiry) {

        StringBuilder stringBuilder = new StringBuilder();

        // Both modes overwrite printingData and pData from inquiryRs, including when called from
        // the fees dialog.
        printingData = inquiryRs.getMapData();
        pData = inquiryRs.getData();

        // Runs only in inquiry mode when there is data and at least one invoice; DataObj receives
        // the data pairs before the invoice pairs are added to pData, so the invoice pairs are
        // displayed but not sent.
        if (pData.size() > 0 && isInquiry && !inquiryRs.getInvoices().isEmpty()) {

            Log.e(TAG, "getMessage: ");
            String seq = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
            DataObj.add(new PairData("Sequence", seq));

            DataObj.addAll(pData);

            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }

        }
        for (PairData data : pData) {
            // OriginalAmount is hidden, and in fees mode the loop appends nothing, so only the
            // amount lines appear.
            if (!data.key.equals("OriginalAmount") && isInquiry) {
                stringBuilder.append(String.format(" %s : %s ",
                        data.name,
                        data.value));
                stringBuilder.append("\n");
            }
        }
        if (isInquiry) {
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
     * Quotes fees for an amount and the Brn from the inquiry; the request is sent only when
     * DataObj is non-empty, which holds after any inquiry because inquiry always adds two pairs.
     */
    public void getFees(String TotalAmount, String Brn) {
        mDialog = Common.createProgressDialog(getContext());
        List<FeesRq.DataObject> feesDataObj = new ArrayList<>();
        if (DataObj != null && DataObj.size() > 0) {
            //add sn parm
            feesDataObj.add(new FeesRq
                    .DataObject("sn", Build.SERIAL, "Serial"));

            // The fees request carries only the sn pair, not the inquiry pairs in DataObj.
            FeesRq feesRq = new FeesRq(TotalAmount, Brn, feesDataObj);

            Call<FeesRs> call = apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, payload.getServiceCode());
            call.enqueue(new Callback<FeesRs>() {
                @Override
                public void onResponse(@NonNull Call<FeesRs> call, @NonNull Response<FeesRs> response) {
                    mDialog.dismiss();
                    try {
                        if (response.code() == 200) {
                            if (response.body().getCode() == 200) {
                                // Kept in a field because getMessage, showConfirmDialog and
                                // getReceiptData read it later.
                                feesRs = response.body();
                                displayFeesDialog(feesRs);
                            } else {
                                dialogShowMessage.dialogError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            Intent gotoLogin = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(gotoLogin);
                        } else {
                            dialogShowMessage.dialogError(response.message());
                        }
                    } catch (Exception error) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        dialogShowMessage.dialogError(error.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<FeesRs> call, @NonNull Throwable error) {
                    mDialog.dismiss();
                    if (error.getMessage() != null && error.getMessage().contains("Unable to resolve host")) {
                        dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                    } else {
                        dialogShowMessage.dialogError(error.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Shows the amount, fee and grand total; confirming opens a second confirmation before any
     * payment is made.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);

        message.setText(getMessage(inquiryRs, false));

        dialog.show();
        cancel.setOnClickListener(view -> dialog.dismiss());

        // The shared confirm layout's button is relabelled for this step.
        confirm.setText("دفع");
        confirm.setOnClickListener(view -> {
            Common.preventTwoClick(confirm);
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Final confirmation; its confirm button is the only path that calls pay.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight message = dialog.findViewById(R.id.tv_message);

        message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        cancel.setOnClickListener(view -> dialog.dismiss());
        confirm.setOnClickListener(view -> {
            Common.preventTwoClick(confirm);
            dialog.dismiss();
            // Pays feesRs.Amount, the base amount from the fees quote, not its total with the fee
            // added.
            pay(String.valueOf(feesRs.Amount));
        });
    }

    /**
     * Sends the Brn from the stored inquiry, the stored billing account, the amount and DataObj
     * with all pairs gathered since the inquiry.
     */
    public void pay(String amount) {

        mDialog = Common.createProgressDialog(getContext());

        // Appended after the pairs already collected by inquiry and getMessage.
        DataObj.add(new PairData("sn", Build.SERIAL, "Serial"));

        PayRq payRq = new PayRq(String.valueOf(inquiryRs.Brn), billingAccount, amount, Common.getCurrentDate(), DataObj);
        Call<PayRs> call = apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, payload.getServiceCode());
        call.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(@NonNull Call<PayRs> call, @NonNull Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike the inquiry and fees responses, the pay response code is compared
                        // as the string "200".
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoice_num());
                            // The account field is cleared on success before printing.
                            etBillingAccount.setText("");
                            print(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent gotoLogin = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(gotoLogin);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception error) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(error.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<PayRs> call, @NonNull Throwable error) {
                mDialog.dismiss();
                if (error.getMessage() != null && error.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(error.getMessage());
                }
            }
        });
    }

    /**
     * If pData has a ServiceName pair, the receipt title becomes the newMansoura string plus that
     * value, and the last such pair wins; otherwise the payload's service name is used.
     */
    private void print(PayRs payRs) {
        for (PairData data : pData) {
            if (data.key.equals("ServiceName")) {
                payload.setServiceNameInReceipt(getString(R.string.newMansoura) + " " + data.value);
            }
        }
        PrintingData printingData = new PrintingData(payload.serviceNameInReceipt == null ? payload.getServiceName() : payload.serviceNameInReceipt
                , payRs.getAddedTime(), payRs.getInvoice_num(), billingAccount, billingAccount, this.printingData.get("totalAmount"),
                payRs.getAddedMoney(), "", String.valueOf(payload.getServiceCode()), "", payRs.getTotalWithAddedMoney(), "", "GeneralBody",
                "newUni", "", getReceiptData(payRs), false, payRs.ProviderTransactionID);

        // The printer is chosen by device: a MobiWire model string first, then Pax, and any other
        // device uses the mobile printer.
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), printingData).printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            new PrintingMobile(getContext(), printingData).printProcess();
        }
    }

    /**
     * Copies pData without OriginalAmount and ServiceName, then adds the student number and three
     * fee lines; for example, with an amount of 100, a fee of 5 and a total of 105, the lines read
     * "100جنيه", "5جنيه" and "105جنيه".
     */
    private List<PairData> getReceiptData(PayRs payRs) {
        List<PairData> data = new ArrayList<>();
        for (PairData pairData : pData) {
            if (!pairData.key.equals("OriginalAmount") && !pairData.key.equals("ServiceName")) {
                data.add(new PairData(pairData.key, pairData.value, pairData.name));
            }
        }
        data.add(new PairData("رقم الطالب", billingAccount, "رقم الطالب"));
        data.add(new PairData("amount", feesRs.getAmount() + "جنيه", "المبلغ"));
        data.add(new PairData("cost", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        data.add(new PairData("total", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
        return data;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Dismissed on pause so that a progress dialog is not left on screen while the fragment is
        // not active.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    // Services whose billing account can be searched by more than one type
    public boolean isBookFeesSpecialCase(int serviceCode){
        // A service counts as special only if its code equals one of these two constants.
        return serviceCode == ServicesCodes.AlFayomUni || serviceCode == ServicesCodes.BANISWEIF.BookFees;
    }
}
