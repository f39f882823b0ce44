/*
 * Runs a bill-payment screen as a chain of asynchronous Retrofit calls: submit validates the typed
 * account and sends an inquiry, the inquiry result opens an amount dialog, the amount goes to a
 * fees call, and the fees result leads through two confirmation dialogs to the pay call and then
 * to receipt printing. The steps share state through fields. The inquiry response, the fees
 * response, the account text, the spinner mode and the data list are each written by one step and
 * read by a later one, so the calls only work in that order. Every network step disables the
 * layout and shows a progress dialog until its callback runs.
 */
package com.mivotra.newapp.generalfacilities.fatura;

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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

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

/**
 * Each callback re-enables the layout and treats a 401 HTTP status by opening
 * AuthenticationActivity rather than showing an error.
 */
public class FaturaFragment extends Fragment {

    private static final String TAG = "FaturaFragment";
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    MainActivity activity;
    /**
     * Set only by a successful inquiry, and read later by the fees dialog text, by pay for the BRN
     * and sequence, and nowhere reset.
     */
    public InquiryRs inquiryRs;
    @BindView(R.id.spinner_bills_main)
    Spinner spinner_bills_main;
    /**
     * Looked up by hand in onCreateView, because only the click handler, not the field, is bound
     * through ButterKnife for this id.
     */
    CustomButtonBold btn_submit;
    EditText etAmount;
    /**
     * Created fresh in submit; pay appends to it, so pay needs submit to have run first on this
     * fragment.
     */
    List<PairData> dataList;
    public int serviceId;
    @BindView(R.id.et_transactionId)
    EditText et_transactionId;

    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.nationalNumber)
    CustomTextViewLight nationalNumber;
    @BindView(R.id.nationalNumberHint)
    CustomTextViewLight nationalNumberHint;
    /**
     * Holds the spinner label after a selection, but submit overwrites it with the typed account
     * before any request uses it.
     */
    String billingAccount;
    DialogShowMessage dialogShowMessage;
    private ArrayAdapter<String> spinnerArrayAdapter;
    private ArrayList<String> spinnerArray = new ArrayList<>();
    ServiceFactory serviceFactory;
    String amount, customerName;
    /**
     * Replaced by each network call; the failure callbacks also use its context to read the
     * internet-error string.
     */
    ProgressDialog mDialog;
    List<EditText> textList;
    private List<PairData> payDataObj;
    /**
     * Filled by getMessage from the inquiry's map data; print declares a local of the same name,
     * so this field is not what gets printed.
     */
    private HashMap<String, String> printingData;
    /**
     * The inquiry's data pairs, set by getMessage; getReceiptData reads them, so the receipt
     * depends on getMessage having run.
     */
    private List<PairData> pData;
    /**
     * True when any spinner entry other than the first is selected; it drives the 14-character
     * length check and the account label on the receipt.
     */
    private boolean isNational = false;
    /**
     * Set by a successful fees call and read by the confirmation dialog, by the pay amount and by
     * the receipt lines.
     */
    private FeesRs feesRs;


    /**
     * Always attaches an empty Bundle, which is what makes getArguments non-null in onCreate so
     * the activity reference gets stored.
     */
    public static FaturaFragment newInstance() {
        FaturaFragment fragment = new FaturaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments skips this, leaving activity null; onCreateView
        // casts getActivity directly instead of using the field.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fatura_fragment, container, false);
        btn_submit = view.findViewById(R.id.btn_submit);
        ButterKnife.bind(this, view);
        dialogShowMessage = new DialogShowMessage(getContext());
        // Token storage comes from the application singleton, and every request reads the token
        // key from it and sends it as a Bearer header.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.establishment_installments));
        serviceId = ServicesCodes.FATURA.fatura;
        // Must run after ButterKnife.bind, since it sets the adapter and listener on the bound
        // spinner.
        fillSpinner();
        return view;

    }

    private void fillSpinner() {
        // The list is an instance field that survives view recreation, so clearing it keeps the
        // two entries from being added again each time onCreateView runs.
        if (spinnerArray.size() > 0) {
            spinnerArray.clear();
        }
        spinnerArray.add("رقم الهاتف");
        spinnerArray.add("الرقم القومي");
        spinnerArrayAdapter = new ArrayAdapter<String>
                (getContext(), android.R.layout.simple_spinner_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spinner_bills_main.setAdapter(spinnerArrayAdapter);
        spinner_bills_main.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                billingAccount = spinnerArray.get(position);
                Common.showLog("setOnItemSelectedListener Called --> " + billingAccount);
                // Any position whose label differs from the first entry counts as national mode,
                // so with two entries position 1 sets isNational true and position 0 sets it
                // false.
                isNational = !spinnerArray.get(position).equals("رقم الهاتف");
                if (!isNational) {
                    nationalNumber.setText("رقم الهاتف");
                    nationalNumberHint.setText("برجاء ادخال رقم الهاتف");
                } else {
                    nationalNumber.setText("الرقم القومي");
                    nationalNumberHint.setText(getString(R.string.add_nationalNumber));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Common.showLog("onNothingSelected Called");
            }
        });

    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Each check reads the account from the EditText, not from the spinner, and only the
        // national mode adds a length rule.
        Common.preventTwoClick(btn_submit);
        billingAccount = et_transactionId.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (isNational && billingAccount.length() != 14) {
            dialogShowMessage.dialogError("برجاء ادخال الرقم القومى مكون من 14 رقم");
        } else {
            textList = new ArrayList<>();
            textList.add(et_transactionId);
            // The input list lets pay clear the account field after a successful payment.
            dataList = new ArrayList<PairData>();
            inquiryBill(billingAccount, serviceId);
        }
    }


    public void inquiryBill(final String billingNumber, final int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // The inquiry sends an Amount pair built from the amount field, which this class never
        // assigns, so its value is whatever that field holds.
        List<PairData> list = new ArrayList<>();
        list.add(new PairData("Amount", amount));
        this.billingAccount = billingNumber;
        InquiryRq inquiryRq = new InquiryRq(billingNumber, Common.getCurrentDate(), list);
        // serviceId is passed both as the argument and as the path or query value the API expects;
        // the fragment always uses the fatura code.
        Call<InquiryRs> call = apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId);
        call.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // Success needs both HTTP 200 and a body code of 200; a body code other than
                    // 200 shows the server's message instead.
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
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {

                    // Exceptions thrown while handling the response, including an empty invoice
                    // list when the dialog text is built, land here and are shown as an error
                    // message.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }

                // Runs on every path, so the layout is enabled again even after the catch block
                // already did it.
                Common.EnableLayout(layout);
                spinnerArrayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {

                Common.EnableLayout(layout);
                mDialog.dismiss();

                // Host-resolution failures are reported with a localized no-internet message, and
                // all other failures show the throwable's raw message, which may be null.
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
        Log.e(TAG, "pay: " + billingAccount);
        mDialog = Common.createProgressDialog(getContext());

        // The pay request carries the sequence of the first invoice from the stored inquiry, so
        // the inquiry must have returned at least one invoice.
        if (serviceId == ServicesCodes.FATURA.fatura) {
            dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        }
        serviceFactory = new ServiceFactory(getContext(), serviceId);


        // The BRN comes from the stored inquiry and the account from the last submit; the amount
        // is the one the fees call returned, passed in from showConfirmDialog.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate(), dataList);

        apiConnection.pay
                ("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId).
                enqueue(new Callback<PayRs>() {
                    @Override
                    public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                        mDialog.dismiss();

                        try {

                            if (response.code() == 200) {
                                // Unlike the inquiry and fees callbacks, the pay response code is
                                // compared as a String.
                                if (response.body().getCode().equals("200")) {
                                    dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                                    // Clearing the input and printing happen only on a confirmed
                                    // success; a non-200 body code leaves the field filled so the
                                    // user can retry.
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
                        spinnerArrayAdapter.notifyDataSetChanged();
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

    private void print(PayRs payRs) {
        String servName = "";
        // The service label is built only for the fatura code; any other id prints an empty
        // service name.
        if (serviceId == ServicesCodes.FATURA.fatura) {
            servName = "فاتورة" + "\n" + getString(R.string.establishment_installments) + "\n" + getString(R.string.serv_num) + ":" + serviceId;
        }

        Log.d(TAG, "servName --> " + servName);
        Log.d(TAG, "billingAccount --> " + billingAccount);
        // Most optional receipt slots are passed empty, and the body rows come from
        // getReceiptData, which needs pData from getMessage and feesRs from the fees call.
        PrintingData printingData = new PrintingData(
                servName,
                payRs.getAddedTime(),
                payRs.getInvoice_num(),
                "",
                "",
                "",
                payRs.getAddedMoney(),
                "",
                String.valueOf(serviceId),
                "",
                payRs.getTotalWithAddedMoney(),
                "",
                "GeneralBody",
                "govService",
                "",
                getReceiptData(),
                false, payRs.ProviderTransactionID
        );
        Log.e("TAG", "print: " + getReceiptData());

        // The printer is chosen by device: a device type containing MobiWire first, then a Pax
        // check, and otherwise the phone printing path.
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), printingData).printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            new PrintingMobile(getContext(), printingData).printProcess();
        }


        spinnerArrayAdapter.notifyDataSetChanged();
    }


    /**
     * The fees result itself is only logged; the message is rebuilt from the stored inquiry with
     * the fee lines that getMessage reads from the feesRs field.
     */
    private void displayFeesDialog(final FeesRs res) {
        spinnerArrayAdapter.notifyDataSetChanged();
        final Dialog alertDialog = new Dialog(requireContext());
        alertDialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = alertDialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = alertDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = alertDialog.findViewById(R.id.btn_cancel);

        Log.e(TAG, "displayFeesDialog: " + res.toString());
        tv_message.setText(getMessage(inquiryRs, false));
        alertDialog.show();

        btn_cancel.setOnClickListener(view -> alertDialog.dismiss());
        btn_confirm.setText("دفع");
        // Confirming here does not pay yet; it opens a second yes/no dialog, so payment needs two
        // confirmations after the amount is entered.
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            alertDialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * The amount typed in the inquiry dialog goes to the server together with the inquiry's BRN,
     * and the server's reply fixes the amount, fees and total used afterwards.
     */
    public void fees(final String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(amount, brn);

        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();

                try {

                    if (response.code() == 200) {
                        // Only a body code of 200 stores feesRs and moves on to the fee dialog;
                        // other codes stop the flow with the server's message.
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
                    if (mDialog.isShowing()) mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(layout);
                spinnerArrayAdapter.notifyDataSetChanged();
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

    private void showConfirmDialog() {
        spinnerArrayAdapter.notifyDataSetChanged();
        final Dialog alertDialog = new Dialog(requireContext());
        alertDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = alertDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = alertDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = alertDialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        alertDialog.show();

        btn_cancel.setOnClickListener(view -> alertDialog.dismiss());
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            alertDialog.dismiss();
            // The paid amount is the Amount field from the fees response, converted to a String,
            // not the text the user typed.
            pay(String.valueOf(feesRs.Amount), serviceId);
        });
    }

    private void displayInqResultDialog(InquiryRs body) {
        spinnerArrayAdapter.notifyDataSetChanged();
        final Dialog alertDialog = new Dialog(getContext());
        alertDialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight cutomTextViewLight_title = alertDialog.findViewById(R.id.tv_title_changeAmount);
        CustomTextViewLight content = alertDialog.findViewById(R.id.content);
        // Kept in a field so the confirm handler can read the entered amount after the dialog
        // closes.
        etAmount = alertDialog.findViewById(R.id.et_amount);
        etAmount.setVisibility(View.VISIBLE);
        cutomTextViewLight_title.setVisibility(View.VISIBLE);
        cutomTextViewLight_title.setText("برجاء ادخال المبلغ");
        CustomButtonBold btn_confirm = alertDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = alertDialog.findViewById(R.id.btn_cancel);
        content.setText(getMessage(body, true));
        alertDialog.show();

        btn_cancel.setOnClickListener(v -> alertDialog.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            alertDialog.dismiss();
            String amount = etAmount.getText().toString();
            // Whitespace-only input counts as empty and only shows a toast; by then the dialog is
            // already dismissed, so the user must submit again to retry.
            if (amount.trim().isEmpty()) {
                Toast.makeText(requireContext(), "من فضلك ادخل المبلغ", Toast.LENGTH_LONG).show();
            } else {
                fees(amount, String.valueOf(body.getBrn()));
                alertDialog.dismiss();
            }
        });
    }

    public String getMessage(InquiryRs inquiryRs, boolean isInquiry) {

        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();
        // Reads the first invoice unconditionally, so an inquiry with an empty invoice list throws
        // here.
        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));
        // In inquiry mode payDataObj gets the sequence plus all data pairs; in fee mode it gets
        // only the sequence.
        if (isInquiry) {
            payDataObj.addAll(pData);
        }

        StringBuilder builder = new StringBuilder();

        // Each data pair becomes one line of its display name and value, for example a pair named
        // Name with value Ali gives " Name : Ali " and a newline.
        for (PairData item : pData) {
            builder.append(String.format(" %s : %s ", item.name, item.value));
            builder.append("\n");
        }
        // Fee mode adds three lines for amount, service cost and total, each followed by the
        // currency word, all read from the stored feesRs.
        if (!isInquiry) {
            builder.append("  المبلغ : ");
            builder.append(feesRs.getAmount());
            builder.append(" جنيه");
            builder.append("\n");
            builder.append("  تكلفة الخدمة : ");
            builder.append(feesRs.getFees());
            builder.append(" جنيه");
            builder.append("\n");
            builder.append("  المبلغ الكلي : ");
            builder.append(feesRs.getTotalAmount());
            builder.append(" جنيه");
        }
        return builder.toString();
    }

    /**
     * Collects only pairs whose key equals one fixed label; with several matches every one is
     * appended and customerName ends up holding the last value.
     */
    public String getName(InquiryRs inquiryRs) {
        StringBuilder builder = new StringBuilder();
        for (PairData item : inquiryRs.getData()) {
            if (item.key.equals("اسم العميل")) {
                builder.append(String.format(" %s : %s ", item.key, item.value));
                customerName = item.value;
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    private List<PairData> getReceiptData() {
        List<PairData> list = new ArrayList<>();
        for (PairData item : pData) {

            Log.d(TAG, "print PairData itemKey ---> " + item.key);

            // Pairs keyed OriginalAmount, TotalCount or Status are left off the receipt; every
            // other pair is copied with its key, value and name.
            if (!item.key.equals("OriginalAmount")
                    && !item.key.equals("TotalCount")
                    && !item.key.equals("Status")) {
                if (!TextUtils.isEmpty(item.value)) {
                    // This rewrites the value inside the shared pData item in place, turning a
                    // value like "a;b" into "a" and "b" on separate lines for every later reader.
                    item.value = item.value.replaceAll(";", "\n");
                }
                list.add(new PairData(item.key, item.value, item.name));
            }
        }
        // The account row is labeled by the spinner mode at print time, so changing the spinner
        // after submitting changes only the label, not the printed number.
        if (isNational) {
            list.add(new PairData("الرقم القومي", billingAccount, "الرقم القومي"));
        } else {
            list.add(new PairData("رقم العميل", billingAccount, "رقم العميل"));
        }
        // The three amount rows append the currency word with no space, for example an amount of
        // 50 prints as 50 followed directly by that word.
        list.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        list.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        list.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));

        for (int i = 0; i < list.size(); i++) {
            Log.e(TAG, "print getReceiptData ---> " + list.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + list.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + list.get(i).name);
        }
        return list;
    }
}
