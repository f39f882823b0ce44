/*
 * Lets a user pay a bill for a billing account in three server round trips: an inquiry over a
 * chosen date range, a fees lookup for the inquired amount, and a payment. A valid submit click
 * calls inquiryBill, and each successful response opens a dialog whose confirm button starts the
 * next step, so inquiryRs must be set before fees runs and feesRs before pay runs. All three
 * requests work the same way. The form is disabled behind a progress dialog and a Bearer token
 * from shared preferences is sent. A 401 opens the login screen and any other failure shows an
 * error dialog. A successful payment clears the form and prints the returned receipt.
 */
package com.mivotra.newapp.gov_services;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import com.mivotra.newapp.generalClasses.MyDatePickerDialogFragment;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.Invoice;
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.printer.models.NewPrinterHelperUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarsInsuranceFragment extends Fragment {

    private static final String TAG = "ReceiptsPlatform";
    private View view;
    private CustomButtonBold btn_submit;
    /**
     * Read from the fragment arguments in init; it must hold an integer string because every
     * request parses it with Integer.parseInt.
     */
    public String serviceId;
    EditText et_billing_account;
    TextView tv_date1, tv_date2;
    private ScrollView svLayout;
    private HashMap<String, String> printingData;
    /**
     * Set by a successful fees response; showConfirmDialog and getMessage in fees mode read its
     * amounts, so it must be set before either runs.
     */
    private FeesRs feesRs;
    /**
     * Fields that resetInputs clears after a successful payment; rebuilt on each valid submit.
     */
    private List<EditText> textList;

    private String serviceName;
    private String billingAccount;
    private String customerName;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Detail pairs of the last inquiry, reassigned by getMessage; in inquiry mode the invoice
     * pairs are appended to it.
     */
    private List<PairData> pData;
    /**
     * Last successful inquiry; fees, getMessage and pay read its brn, total and first invoice.
     */
    private InquiryRs inquiryRs;
    /**
     * Gains a Sequence pair on every getMessage call plus, in inquiry mode, the inquiry's detail
     * pairs; a valid submit replaces it with an empty list.
     */
    private List<PairData> payDataObj;
    private Dialog confirmDialog;
    private ApiConnection apiConnection;
    private ProgressDialog mDialog;
    /**
     * Extra pairs for the pay request; created empty by each valid submit and given one Sequence
     * pair per pay call.
     */
    private List<PairData> dataList;

    private ServiceFactory serviceFactory;
    private DialogShowMessage dialogShowMessage;

    /**
     * Chosen period bounds as yyyyMMdd strings, empty until a date is picked and again after
     * resetInputs; checkData refuses to submit while either is empty.
     */
    String date1 = "";
    String date2 = "";

    public CarsInsuranceFragment() {
    }

    /**
     * Sets an empty arguments bundle, but init reads serviceName and serviceId from the arguments,
     * so callers must add both under the keys named by those string resources before the view is
     * created.
     */
    public static CarsInsuranceFragment newInstance() {
        CarsInsuranceFragment fragment = new CarsInsuranceFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cars_insurance, container, false);
        // Binding wires the tv_date1 and tv_date2 clicks to setDate1 and setDate2; init and
        // checkData then look up the other views and attach the submit listener.
        ButterKnife.bind(this, view);
        init(view);
        checkData();
        return view;
    }

    private void init(View view) {
        btn_submit = view.findViewById(R.id.btn_submit);
        et_billing_account = view.findViewById(R.id.et_billing_account);
        tv_date1 = view.findViewById(R.id.tv_date1);
        tv_date2 = view.findViewById(R.id.tv_date2);
        svLayout = view.findViewById(R.id.layout);
        Bundle args =getArguments();
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
        confirmDialog = new Dialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // Keys come from string resources; Bundle.getString returns null for a key that is absent.
        serviceName = args.getString(getResources().getString(R.string.serviceName));
        serviceId = args.getString(getResources().getString(R.string.serviceId));
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
    }


    /**
     * Validation order: billing account non-empty, then both dates picked, then
     * Common.compareDatesCars accepts the range; each failure shows its own error and stops before
     * any request.
     */
    public void checkData() {
        btn_submit.setOnClickListener(view -> {
            billingAccount = et_billing_account.getText().toString().trim();
            if (!billingAccount.isEmpty()) {
                if (!date1.isEmpty() && !date2.isEmpty()) {

                    if (Common.compareDatesCars(date1, date2, serviceId)) {
                        // Fresh lists per submit so pairs from an earlier attempt are not sent
                        // again; textList holds the billing field so resetInputs can clear it.
                        dataList = new ArrayList<>();
                        pData = new ArrayList<>();
                        payDataObj = new ArrayList<>();
                        textList = new ArrayList<>();
                        textList.add(et_billing_account);
                        inquiryBill(billingAccount, Integer.parseInt(serviceId));

                    } else {
                        dialogShowMessage.dialogError(getString(R.string.date_invalid));
                    }

                } else {
                    dialogShowMessage.dialogError("من فضلك ادخل فترة السداد");
                }

            } else {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
            }
        });
    }

    @OnClick(R.id.tv_date1)
    public void setDate1() {
        MyDatePickerDialogFragment myDatePickerDialogFragment = new MyDatePickerDialogFragment();
        myDatePickerDialogFragment.setOnDateChooseListener((year, month, day) -> {
            tv_date1.setText(year + "/" + month + "/" + day);
            try {
                // The label shows the values as given, while date1 gets the same day reformatted
                // and zero-padded, so a day of 5 is written 05; if parsing fails the stack trace
                // is printed and date1 keeps its previous value.
                Date date = new SimpleDateFormat("dd/MM/yyyy").parse(day + "/" + month + "/" + year);
                date1 = new SimpleDateFormat("yyyyMMdd").format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
        // getActivity().getFragmentManager() is the framework fragment manager, not the support
        // one.
        myDatePickerDialogFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");
    }

    @OnClick(R.id.tv_date2)
    public void setDate2() {
        MyDatePickerDialogFragment myDatePickerDialogFragment = new MyDatePickerDialogFragment();
        myDatePickerDialogFragment.setOnDateChooseListener((year, month, day) -> {
            tv_date2.setText(year + "/" + month + "/" + day);
            try {
                // Same conversion as in setDate1, feeding date2 instead.
                Date date = new SimpleDateFormat("dd/MM/yyyy").parse(day + "/" + month + "/" + year);
                date2 = new SimpleDateFormat("yyyyMMdd").format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
        myDatePickerDialogFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");
    }

    public void inquiryBill(String ba, int serviceId) {
        Common.DisableLayout(svLayout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> data = new ArrayList<>();
        data.add(new PairData("fromDate", date1,"من"));
        data.add(new PairData("toDate", date2,"إلى"));
        // Stored so fees and pay use the account that was inquired.
        billingAccount = ba;
        InquiryRq inquiryRq = new InquiryRq(ba, Common.getCurrentDate(), data);
        String auth = "Bearer " + sharedPreferencesManager.getStringValue("token");
        // On HTTP 200 with body code 200 the response is kept in inquiryRs and shown; an exception
        // while handling it, such as get(0) in getMessage on an inquiry with no invoices, is
        // caught and shown as an error.
        apiConnection.inquiry(auth, inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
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
                    Common.EnableLayout(svLayout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after every branch, including the catch, so the form is re-enabled whatever
                // the outcome.
                Common.EnableLayout(svLayout);
            }


            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(svLayout);
                mDialog.dismiss();
                // A host-resolution failure is reported with the app's internet error text; any
                // other failure shows the raw throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Needs inquiryRs with at least one invoice and a dataList created by a submit. The amount
     * sent is the one passed in, the amount of the fees dialog that the user confirmed.
     */
    public void pay(String amount, int serviceId) {
        Common.DisableLayout(svLayout);
        mDialog = Common.createProgressDialog(getContext());

        // Each call appends another Sequence pair to dataList; only a new submit starts it empty
        // again.
        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate(), dataList);
        String auth = "Bearer " + sharedPreferencesManager.getStringValue("token");
        apiConnection.pay(auth, payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike inquiry and fees, pay compares the body code as the string 200.
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() +
                                    "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // The form is cleared before printing, so an exception from print,
                            // caught below, still leaves the inputs reset.
                            resetInputs();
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
     * Clears the billing field, both labels and the stored dates, so checkData demands new dates
     * before the next submit.
     */
    private void resetInputs() {
        Common.clearEditText(textList);
        tv_date1.setText("");
        tv_date2.setText("");
        date1 = "";
        date2 = "";
    }

    /**
     * The feesRs argument is only logged; the text comes from getMessage in fees mode, which reads
     * the feesRs field set just before this call. Confirm opens a second confirmation instead of
     * paying directly.
     */
    private void displayFeesDialog(FeesRs feesRs) {

        final Dialog dialog = new Dialog(requireContext());
        //setting custom layout to dialog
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
     * Asks the server for the fee on amount for the given brn; on success the response is stored
     * in feesRs before the fees dialog is built from it.
     */
    public void fees(String amount, String brn) {
        Common.DisableLayout(svLayout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount, brn);
        String auth = "Bearer " + sharedPreferencesManager.getStringValue("token");
        apiConnection.getFees(auth, feesRq, Integer.parseInt(serviceId)).enqueue(new Callback<FeesRs>() {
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
     * Last step before payment; confirm sends feesRs.Amount, the amount field of the fees
     * response, not its total.
     */
    private void showConfirmDialog() {
        final Dialog dialog = new Dialog(requireContext());
        //setting custom layout to dialog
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
            pay(String.valueOf(feesRs.Amount), Integer.parseInt(serviceId));
        });
    }

    /**
     * Shows the inquiry details in inquiry mode; confirm requests fees for the inquiry's total
     * amount and brn.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        final Dialog dialog = new Dialog(getContext());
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
     * Builds dialog text and, as a side effect, fills payDataObj and pData. Each call adds a
     * Sequence pair from the first invoice, so the inquiry and fees dialogs together add two;
     * get(0) throws on an inquiry with no invoices.
     */
    public String getMessage(InquiryRs inquiryRs, boolean isInquiry) {
        printingData = inquiryRs.getMapData();
        StringBuilder stringBuilder = new StringBuilder();
        pData = inquiryRs.getData();

        String finalSequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", finalSequence));
        // Only inquiry mode adds the detail pairs to payDataObj and appends the invoice pairs to
        // pData.
        if (isInquiry) {
            payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }

        // Lines are written only in inquiry mode, one " name : value " per pair except
        // OriginalAmount; in fees mode the loop adds nothing.
        for (PairData p : pData) {
            if (!p.key.equals("OriginalAmount")) {
                if (isInquiry) {
                    stringBuilder.append(String.format(" %s : %s ", p.name, p.value));
                    stringBuilder.append("\n");
                }
            }
        }
        // Inquiry mode ends with the inquiry total; fees mode instead lists the feesRs amount, fee
        // and total on three lines.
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
     * Returns " key : value " lines for pairs whose key equals the fixed key and stores the value
     * in customerName; with several matches the last one wins, and with none it returns an empty
     * string and leaves customerName unchanged.
     */
    public String getName(InquiryRs inquiryRs) {
        StringBuilder stringBuilder = new StringBuilder();
        for (PairData p : inquiryRs.getData()) {
            if (p.key.equals("اسم العميل")) {
                stringBuilder.append(String.format(" %s : %s ", p.key, p.value));
                customerName = p.value;
                stringBuilder.append("\n");
            }
        }
        return stringBuilder.toString();
    }

}
