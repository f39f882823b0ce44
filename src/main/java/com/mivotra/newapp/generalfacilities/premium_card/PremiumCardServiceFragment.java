/*
 * Runs a three-call payment flow for one customer code: inquiry, fee lookup, then payment. Each
 * call is a Retrofit request carrying a bearer token read from shared preferences. submit
 * validates the code field and starts the inquiry. The inquiry result is kept in inquiryRs and
 * shown in a dialog that asks for an amount, which goes to the fee call. The fee result is kept in
 * feesRs and shown for confirmation, and a second confirmation calls pay. A successful payment
 * prints a receipt built from both results, and each call disables the layout and shows a progress
 * dialog until its callback runs.
 */
package com.mivotra.newapp.generalfacilities.premium_card;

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
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PremiumCardServiceFragment extends Fragment {


    /**
     * Tag for the log lines written in pay and getReceiptData.
     */
    private static final String TAG = "PremiumCardFragment";
    /**
     * Set in onCreateView to a fixed code from ServicesCodes and sent as the service id on all
     * three calls and on the receipt.
     */
    public int serviceId;
    String serviceName = "";
    CustomButtonBold btn_submit;
    /**
     * Recreated empty in submit; pay appends a Sequence pair to it and sends it as the payment's
     * extra data.
     */
    List<PairData> dataList;
    ApiConnection apiConnection;
    @BindView(R.id.et_transactionId)
    EditText et_transactionId;
    ProgressDialog mDialog;
    @BindView(R.id.layout)
    ScrollView layout;
    DialogShowMessage dialogShowMessage;
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Holds the fields that are cleared after a successful payment; built in submit.
     */
    List<EditText> textList;
    /**
     * Set only by a successful fee call; showConfirmDialog, getMessage with isInquiry false, and
     * getReceiptData all read it, so they need the fee step to have finished.
     */
    private FeesRs feesRs;
    MainActivity activity;
    String billingAccount;
    String customerName;

    @BindView(R.id.nationalNumberHint)
    CustomTextViewLight nationalNumberHint;
    @BindView(R.id.nationalNumber)
    CustomTextViewLight nationalNumber;


    /**
     * Set by getMessage to the inquiry's data pairs; getReceiptData iterates it, so a receipt
     * depends on getMessage having run first.
     */
    private List<PairData> pData;
    /**
     * Set by a successful inquiry; pay reads its first invoice's sequence and its brn from here.
     */
    public InquiryRs inquiryRs;
    private HashMap<String, String> printingData;
    private List<PairData> payDataObj;
    ServiceFactory serviceFactory;
    EditText etAmount;


    public PremiumCardServiceFragment() {
        // Required empty public constructor
    }

    /**
     * The empty Bundle makes getArguments non-null, which onCreate checks before storing the
     * activity.
     */
    public static PremiumCardServiceFragment newInstance() {
        PremiumCardServiceFragment fragment = new PremiumCardServiceFragment();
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
        // Butterknife binds the annotated fields and the submit click; btn_submit is also looked
        // up directly so submit can pass it to preventTwoClick.
        View v = inflater.inflate(R.layout.elkeir_fragment, container, false);
        btn_submit = v.findViewById(R.id.btn_submit);
        // Binding must come before setTexts, which writes to the bound labels.
        ButterKnife.bind(this, v);
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        // requireArguments throws when the fragment has no arguments Bundle at all.
        serviceName = requireArguments().getString("serviceName");

        serviceId = ServicesCodes.GENERAL_INSTALLMENTS.PREMIUM_CARD.PREMIUM_CARD_inquiryForInstallments_operation;

        setTexts();
        return v;

    }

    /**
     * Writes the service name to the hosting activity's title bar, which requires that activity to
     * be a MainActivity, and sets a fixed Arabic label and hint for the code field.
     */
    private void setTexts() {

        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        nationalNumber.setText("كود العميل");
        nationalNumberHint.setText("برجاء ادخال كود العميل");

    }


    @OnClick(R.id.btn_submit)
    public void submit() {
        Common.preventTwoClick(btn_submit);
        billingAccount = et_transactionId.getText().toString().trim();


        // Input that is only whitespace trims to empty and is rejected with an error dialog, so no
        // request is sent.
        if (billingAccount.isEmpty())
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        else {
            textList = new ArrayList<>();
            textList.add(et_transactionId);
            // dataList is recreated on each submit, so Sequence pairs that pay added for an
            // earlier submit are dropped.
            dataList = new ArrayList<>();
            inquiryBill(billingAccount, serviceId);
        }
    }

    public void inquiryBill(String billingAccount, int serviceId) {
        // The layout stays disabled until a callback enables it again, which happens on every
        // callback path, including exceptions.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> data = new ArrayList<>();
        this.billingAccount = billingAccount;
        // The inquiry sends an empty extra-data list together with the code and the current date.
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), data);
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"),
                inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();

                try {
                    // Success needs two checks: the HTTP code, then the code field in the body;
                    // only 200 in both continues the flow.
                    if (response.code() == 200) {

                        if (response.body().getCode() == 200) {
                            {

                                inquiryRs = response.body();

                                displayInqResultDialog(response.body());


                            }
                        } else
                            dialogShowMessage.dialogError(response.body().getMessage());
                    } else if (response.code() == 401) {
                        // A 401 opens the authentication screen and shows no error dialog.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else
                        dialogShowMessage.dialogError(response.message());
                } catch (Exception e) {
                    // Any exception while handling the response, such as a null body, shows its
                    // message as an error.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after both the try and catch paths, so the layout is enabled again whatever
                // the outcome.
                Common.EnableLayout(layout);


            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A host-resolution failure is shown as the app's internet error string; other
                // failures show the raw message, which can be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });


    }


    /**
     * Needs inquiryRs from an earlier inquiry; amount is the string form of the fee result's
     * amount.
     */
    public void pay(String amount, int serviceId) {
        Common.DisableLayout(layout);
        Log.e(TAG, "pay: " + billingAccount);

        mDialog = Common.createProgressDialog(getContext());
        // Only the first invoice's sequence is sent, so the inquiry must have returned at least
        // one invoice.
        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));

        serviceFactory = new ServiceFactory(getContext(), serviceId);

        // The request carries the inquiry's brn as a string, the stored billing account, the
        // amount, the current date and dataList.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate(), dataList);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();

                try {
                    if (response.code() == 200) {
                        // Here the body code is compared with the string "200", unlike the int
                        // comparison in the inquiry and fee callbacks.
                        if (response.body().getCode().equals("200")) {

                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // The code field is cleared before printing; print uses the
                            // billingAccount field, not the text field, so the receipt still shows
                            // the code.
                            Common.clearEditText(textList);
                            // print runs inside the try, so a printing exception shows an error
                            // dialog after the success dialog.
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
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }


    /**
     * Builds a PrintingData from the payment result and the receipt pairs, then sends it to one of
     * three printer classes: a device type matched by name, then a second device check in Utility,
     * otherwise the generic mobile printer.
     */
    private void print(PayRs payRs) {
        // This local shadows the serviceName field, so the receipt uses the string resource rather
        // than the name passed in the arguments.
        String serviceName = getString(R.string.premium_card);

        PrintingData print = new PrintingData(serviceName, payRs.getAddedTime(),
                payRs.getInvoice_num(),
                "",
                "", "", payRs.getAddedMoney(),
                "", String.valueOf(serviceId),
                "", payRs.getTotalWithAddedMoney(), "",
                "GeneralBody", "reddec", "",
                getReceiptData(payRs), false, payRs.ProviderTransactionID);

        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), print).printGeneral();
        } else {
            if (Utility.isPax()) {
                PrintingPax printpax = new PrintingPax(getContext(), print);
                printpax.intiprintpax();
                printpax.print_img();
            } else {
                new PrintingMobile(getContext(), print).printProcess();
            }
        }
    }

    /**
     * Shows the amount, fee and total from feesRs through getMessage with isInquiry false;
     * confirming opens a second dialog instead of paying directly.
     */
    private void displayFeesDialog(FeesRs feesResult) {

        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        // getMessage also reassigns pData, payDataObj and printingData from inquiryRs as a side
        // effect.
        tv_message.setText(getMessage(inquiryRs, false));

        dialog.show();

        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            showConfirmDialog();
        });

    }

    /**
     * amount is either the typed amount or the inquired total, and billRef is the inquiry's brn.
     */
    public void fees(String amount, String billRef) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(amount, billRef);

        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"),
                feesRq, serviceId).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {

                        if (response.body().getCode() == 200) {

                            // Stored before the dialog opens, because the confirm step and the
                            // receipt both read it later.
                            feesRs = response.body();

                            displayFeesDialog(feesRs);

                        } else
                            dialogShowMessage.dialogError(response.body().getMessage());
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else
                        dialogShowMessage.dialogError(response.message());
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
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });


    }


    /**
     * Final yes/no step; confirming pays feesRs.Amount, the amount the fee service returned,
     * rather than the raw text the user typed.
     */
    private void showConfirmDialog() {

        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();

        });
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            pay(String.valueOf(feesRs.Amount), serviceId);

        });
    }

    private void displayInqResultDialog(InquiryRs inquiryResult) {

        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.manual_amount_dialog);

        CustomTextViewLight titleTextView = dialog.findViewById(R.id.tv_title_changeAmount);
        CustomTextViewLight contentTextView = dialog.findViewById(R.id.content);

        // Kept in a field so the confirm lambda reads whatever is typed at the moment of the
        // click.
        etAmount = dialog.findViewById(R.id.et_amount);
        etAmount.setVisibility(View.VISIBLE);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText("برجاء ادخال المبلغ");

        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        contentTextView.setText(getMessage(inquiryResult, true));

        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();

            String amount = etAmount.getText().toString();
            // An empty amount falls back to the inquired total
            if (amount.trim().isEmpty()) {
                fees(String.valueOf(inquiryResult.getTotalAmount()), String.valueOf(inquiryResult.getBrn()));
            } else {
                // For example, typing 150 sends "150" with the brn, while a blank field sends the
                // value of getTotalAmount.
                fees(amount, String.valueOf(inquiryResult.getBrn()));
                dialog.dismiss();
            }

        });

    }

    /**
     * Builds a multi-line text with one " name : value " line per data pair, followed by an amount
     * section. With isInquiry true, that section holds only the inquired total. Otherwise it holds
     * the amount, service fee and total from feesRs, each followed by the currency word. For
     * example, two pairs with isInquiry true give two pair lines and then one amount line.
     */
    public String getMessage(InquiryRs inquiryResult, boolean isInquiry) {
        printingData = inquiryResult.getMapData();
        payDataObj = new ArrayList<>();
        pData = inquiryResult.getData();
        // Reads the first invoice, so at least one invoice is required even when only the message
        // is wanted.
        String sequence = String.valueOf(inquiryResult.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));

        if (isInquiry) {
            payDataObj.addAll(pData);

            // When invoice pairs exist they are appended to pData, so they appear in the message
            // and later on the receipt.
            if (inquiryResult.getListPairDataFromInvoices() != null)
                pData.addAll(inquiryResult.getListPairDataFromInvoices());
        }


        StringBuilder stringBuilder = new StringBuilder();
        for (PairData pairData : pData) {
            // The label comes from each pair's name field, not its key.
            stringBuilder.append(String.format(" %s : %s ", pairData.name, pairData.value));
            stringBuilder.append("\n");
        }

        if (isInquiry) {
            stringBuilder.append(" المبلغ : ");
            stringBuilder.append(inquiryResult.getTotalAmount());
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
     * Collects only the pairs whose key equals the fixed Arabic customer-name key as " key : value
     * " lines; customerName ends up holding the last matching value.
     */
    public String getName(InquiryRs inquiryResult) {
        StringBuilder stringBuilder = new StringBuilder();
        for (PairData pairData : inquiryResult.getData()) {

            if (pairData.key.equals("اسم العميل")) {
                stringBuilder.append(String.format(" %s : %s ", pairData.key, pairData.value));
                customerName = pairData.value;
                stringBuilder.append("\n");
            }
        }
        return stringBuilder.toString();
    }


    /**
     * Builds the receipt lines in a fixed order. First come the pData pairs, except those keyed
     * OriginalAmount, TotalCount and Status. Then come all pairs from the payment result. Last are
     * four fixed lines for the code, amount, fee and total. For example, a value "a;b" prints as
     * two lines.
     */
    private List<PairData> getReceiptData(PayRs payResult) {
        List<PairData> pDatalist = new ArrayList<>();

        for (PairData pairData : pData) {
            if (!pairData.key.equals("OriginalAmount") &&
                    !pairData.key.equals("TotalCount") &&
                    !pairData.key.equals("Status")) {
                // The replacement writes back to the pData pair itself, so the changed value stays
                // in pData after the receipt is built.
                if (!TextUtils.isEmpty(pairData.value))
                    pairData.value = pairData.value.replaceAll(";", "\n");

                pDatalist.add(new PairData(pairData.key, pairData.value, pairData.name));
            }
        }

        for (PairData pairData : payResult.Data) {
            pDatalist.add(new PairData(pairData.key, pairData.value, pairData.name));
        }


        pDatalist.add(new PairData("كود العميل", billingAccount, "كود العميل"));
        // The currency word is appended directly after the number, with no space.
        pDatalist.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        pDatalist.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        pDatalist.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));

        // Logs the value, key and name of every receipt pair at error level.
        for (int i = 0; i < pDatalist.size(); i++) {
            Log.e(TAG, "print getReceiptData ---> " + pDatalist.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + pDatalist.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + pDatalist.get(i).name);
        }

        return pDatalist;
    }
}
