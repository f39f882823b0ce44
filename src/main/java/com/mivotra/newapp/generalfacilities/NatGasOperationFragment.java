/*
 * Runs a natural-gas bill payment inside a host MainActivity in three steps. The steps are an
 * inquiry on the entered billing account, a fees request on the returned total, and a pay request.
 * Each step waits on a confirmation dialog, and a successful payment ends with receipt printing.
 * The mode given to newInstance() (add reading, single bill or bulk) picks the service id, the
 * visible fields, and the texts and receipt rows that are built. The steps pass data through
 * shared fields: inquiryBill() stores inquiryRs, fees() stores feesRs, and payBill() and print()
 * read both, so the calls must run in that order.
 */
package com.mivotra.newapp.generalfacilities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.BaseConnectionApiForServices;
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
import com.mivotra.newapp.models.base.Invoice;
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

/**
 * Each network method disables the layout and creates a progress dialog before its request. Every
 * callback path then dismisses the dialog and re-enables the layout. getMessage() overrides the
 * one declared in BaseConnectionApiForServices.
 */
public class NatGasOperationFragment extends BaseConnectionApiForServices {

    private static final String IS_ADD_READING = "isReading";
    public static final String IS_SINGLE = "isSingle";
    public static final String SERVICE_NAME = "serviceName";
    private static final String TAG = "NatGasOperationFragment";
    /**
     * Mode flags are read from the arguments in onCreate(). They stay null if the fragment is
     * built without arguments, and onCreateView() unboxes them, so the fragment must be created
     * through newInstance().
     */
    private Boolean isReading;
    private Boolean isSingle;
    private String serviceName;
    /**
     * Set in onCreateView() from the mode and sent with every inquiry, fees and pay request.
     * print() also switches on it to title the receipt.
     */
    int serviceId;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.et_transactionId)
    EditText et_transactionId;
    @BindView(R.id.et_current_reading)
    EditText et_current_reading;
    @BindView(R.id.et_meter_no)
    EditText et_meter_no;
    @BindView(R.id.ln_Add_Reading)
    LinearLayout ln_Add_Reading;
    @BindView(R.id.ln_amount)
    LinearLayout ln_amount;
    @BindView(R.id.layout)
    ScrollView layout;
    DialogShowMessage dialogShowMessage;
    ApiConnection apiConnection;
    ProgressDialog mDialog;
    SharedPreferencesManager sharedPreferencesManager;

    /**
     * Inputs captured by submit(). billingAccount is reused by the pay request, the message
     * builders and the receipt. customerName is filled later by getName() for getFeesMessage().
     */
    String billingAccount;
    String currentReading;
    String meterNo;
    String customerName;
    String amount;
    int brn;
    /**
     * Fields to clear after a successful payment. submit() rebuilds the list per mode, so only the
     * fields shown in that mode are cleared.
     */
    List<EditText> textList;
    /**
     * Kept from the last successful inquiry. payBill() takes brn from it, and getReceiptData()
     * builds rows from its data and invoices.
     */
    private InquiryRs inquiryRs;
    /**
     * Kept from the last successful fees call. showConfirmDialog() pays its Amount, and
     * getMessage(..., false) and getReceiptData() read its amount, fees and total.
     */
    private FeesRs feesRs;
    ServiceFactory serviceFactory;
    /**
     * Extra key/value pairs sent with the pay request. submit() fills it with MeterNo and
     * CurrentReading only in add-reading mode, and inquiry() may append a Sequence entry.
     */
    List<PairData> dataList;
    /**
     * Holds the fees response data last read by getFeesMessage().
     */
    private List<PairData> pData;


    /**
     * Android recreates fragments through this no-argument constructor, so the mode has to come
     * from the arguments bundle.
     */
    public NatGasOperationFragment() {
        // Required empty public constructor
    }


    /**
     * Packs the three mode values into the arguments bundle, which Android keeps across fragment
     * re-creation and onCreate() reads back.
     */
    public static NatGasOperationFragment newInstance(Boolean isReading, Boolean isSingle, String serviceName) {
        NatGasOperationFragment fragment = new NatGasOperationFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_ADD_READING, isReading);
        args.putBoolean(IS_SINGLE, isSingle);
        args.putString(SERVICE_NAME, serviceName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isReading = getArguments().getBoolean(IS_ADD_READING);
            isSingle = getArguments().getBoolean(IS_SINGLE);
            serviceName = getArguments().getString(SERVICE_NAME);
            Log.e("aywa", "onCreate: " + isReading + "||" + isSingle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_nat_gas_operation, container, false);
        // Views must be bound before the visibility changes below touch ln_Add_Reading and
        // ln_amount.
        ButterKnife.bind(this, view);
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Builds a fresh API service on the shared client each time the view is created. Every
        // request later sends the stored token as a Bearer header.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        // Add-reading mode shows the meter and reading fields and hides amount. Single mode hides
        // both, so only the account is entered. Bulk mode hides the reading fields and leaves
        // amount as laid out.
        if (isReading) {
            ln_Add_Reading.setVisibility(View.VISIBLE);
            ln_amount.setVisibility(View.GONE);
            serviceId = ServicesCodes.natGasFeesAddReading;

        } else {
            if (isSingle) {
                serviceId = ServicesCodes.NATGAS;
                ln_amount.setVisibility(View.GONE);
                ln_Add_Reading.setVisibility(View.GONE);
            } else {
                ln_Add_Reading.setVisibility(View.GONE);
                serviceId = ServicesCodes.natGasBulk;
            }
        }
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Checks the fields shown in the current mode, then records which fields to clear later
        // (textList) and what extra pairs to send with payment (dataList) before starting the
        // inquiry. Any empty required field shows the data_empty error and sends nothing.
        billingAccount = et_transactionId.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            if (isReading) {
                currentReading = et_current_reading.getText().toString().trim();
                meterNo = et_meter_no.getText().toString().trim();
                if (currentReading.isEmpty() || meterNo.isEmpty()) {
                    dialogShowMessage.dialogError(getString(R.string.data_empty));
                } else {
                    textList = new ArrayList<>();
                    textList.add(et_meter_no);
                    textList.add(et_transactionId);
                    textList.add(et_current_reading);

                    // For example, meter 123 and reading 4567 give dataList [MeterNo=123,
                    // CurrentReading=4567], which payBill() later sends unchanged.
                    dataList = new ArrayList<>();
                    dataList.add(new PairData("MeterNo", meterNo));
                    dataList.add(new PairData("CurrentReading", currentReading));
                    inquiryBill(billingAccount, serviceId);
                }
            } else {
                if (isSingle) {
                    if (billingAccount.isEmpty()) {
                        dialogShowMessage.dialogError(getString(R.string.data_empty));
                    } else {
                        textList = new ArrayList<>();
                        textList.add(et_transactionId);
                        dataList = new ArrayList<>();
                        inquiryBill(billingAccount, serviceId);
                    }
                } else {
                    // Bulk mode needs an amount. It is kept in the amount field because
                    // inquiryBill() sends it as the Amount pair.
                    amount = et_amount.getText().toString().trim();
                    if (amount.isEmpty()) {
                        dialogShowMessage.dialogError(getString(R.string.data_empty));
                    } else {
                        textList = new ArrayList<>();
                        textList.add(et_amount);
                        textList.add(et_transactionId);
                        dataList = new ArrayList<>();
                        inquiryBill(billingAccount, serviceId);

                    }
                }
            }
        }
    }

    public void inquiryBill(String billingAccount, int serviceId) {
        // Paired with EnableLayout on every callback path below.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> data = new ArrayList<>();

        // Amount is attached whenever isSingle is false. In bulk mode it carries the value
        // submit() read from et_amount.
        if (!isSingle) {
            data.add(new PairData("Amount", amount));
        }
        this.billingAccount = billingAccount;
        // The request carries the account, the device serial, the current date and the optional
        // Amount pair.
        InquiryRq rq = new InquiryRq(billingAccount, Build.SERIAL, Common.getCurrentDate(), data,true);

        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), rq, serviceId)
                .enqueue(new Callback<InquiryRs>() {
                    @Override
                    public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                        // Dismissed before any branch, so the progress dialog never outlives the
                        // call.
                        mDialog.dismiss();
                        try {
                            // Success needs both HTTP 200 and a body code of 200. Any other body
                            // code shows the server's message, HTTP 401 opens
                            // AuthenticationActivity, and any other status shows the HTTP reason
                            // text.
                            if (response.code() == 200) {
                                if (response.body().getCode() == 200) {
                                    // Stored before the dialog opens, because the fees, pay and
                                    // receipt steps all read it later.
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
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            dialogShowMessage.dialogError(e.getMessage());
                        }

                        // Runs after both the normal and the exception path, so every outcome of
                        // onResponse enables the layout again.
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<InquiryRs> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        // A host-resolution failure, detected by its message text, is shown as the
                        // internet_error string. Every other failure shows the throwable's
                        // message, which may be null.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogShowMessage.dialogError(t.getMessage());
                        }
                    }
                });
    }


    /**
     * Pays with values taken from the stored inquiry. For single and bulk service ids it sets
     * amount from the first invoice and appends that invoice's sequence to dataList. It then sends
     * a PayRq built from brn, billingAccount, pin, the date and dataList, and its callbacks behave
     * like those of payBill().
     */
    public void inquiry(String pin, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        if (serviceId == ServicesCodes.NATGAS || serviceId == ServicesCodes.natGasBulk) {
            amount = String.valueOf(inquiryRs.getInvoices().get(0).getAmount());
            // Each call appends another Sequence pair to dataList, which only submit() resets.
            // With no invoices, get(0) throws here, outside any try.
            dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        }

        serviceFactory = new ServiceFactory(getContext(), serviceId);
        PayRq rq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, pin, Common.getCurrentDate(), dataList);

        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), rq, serviceId)
                .enqueue(new Callback<PayRs>() {
                    @Override
                    public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // The pay response code is compared with the text "200", unlike
                                // the numeric check used for inquiry and fees.
                                if (response.body().getCode().equals("200")) {
                                    dialogShowMessage.dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoice_num());
                                    // Clears only the fields submit() recorded for this mode, then
                                    // prints the receipt from the pay response.
                                    for (EditText text : textList) {
                                        text.getText().clear();
                                    }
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
     * Builds the receipt from the pay response, billingAccount and getReceiptData(), and sends it
     * to the printer class that matches the device.
     */
    private void print(PayRs payRs) {
        PrintingData data;
        // The local serviceName shadows the field. Its two-line title ends with the mode's string
        // resource, and it stays empty for any service id not listed.
        String serviceName = "";
        switch (serviceId) {
            case ServicesCodes.NATGAS:
                serviceName = "ناتجاس\n" + getString(R.string.inquiry_bill);
                break;
            case ServicesCodes.natGasFeesAddReading:
                serviceName = "ناتجاس\n" + getString(R.string.add_reading);
                break;
            case ServicesCodes.natGasBulk:
                serviceName = "ناتجاس\n" + getString(R.string.inquiry_some_bills);
                break;
        }
        // getReceiptData() needs feesRs, and inquiryRs outside add-reading mode. print() is only
        // reached after the fees and pay steps have both succeeded.
        data = new PrintingData(serviceName, payRs.getAddedTime(),
                payRs.getInvoice_num(), billingAccount,
                "", "", payRs.getAddedMoney(), "",
                String.valueOf(serviceId), "", payRs.getTotalWithAddedMoney(), "", "GeneralBody",
                getString(R.string.natGas),
                "", getReceiptData(), false, payRs.ProviderTransactionID);
        // Builds the receipt rows a second time, only for logging.
        Log.e("TAG", "print: " + getReceiptData().toString());
        // A device type containing MobiWire wins first, then a Pax device, and anything else falls
        // back to PrintingMobile.
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), data).printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), data);
            // The Pax printer is initialised before print_img() runs.
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            new PrintingMobile(getContext(), data).printProcess();
        }
    }

    /**
     * Shows the fees summary with a pay button. Add-reading mode shows name, account, meter and
     * fee from getFeesMessage(). Other modes show the inquiry details plus amount, fee and total
     * from getMessage(inquiryRs, false).
     */
    private void displayFeesDialog(FeesRs body) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight textViewLight = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_success = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_close = dialog.findViewById(R.id.btn_cancel);

        Log.e("TAG", "displayFeesDialog: " + body.toString());
        Log.e("TAG", "displayFeesDialog: " + isReading);
        if (isReading) {
            textViewLight.setText(getFeesMessage(body));
        } else {
            textViewLight.setText(getMessage(inquiryRs, false));
        }
        dialog.show();
        btn_close.setOnClickListener(v -> dialog.dismiss());
        btn_success.setText("دفع");
        // The pay button does not pay yet: it blocks a double tap, closes this dialog and opens a
        // second confirmation.
        btn_success.setOnClickListener(v -> {
            Common.preventTwoClick(btn_success);
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Asks the backend for fees on the inquiry total and brn, sending the device serial. On
     * success it stores feesRs and opens the fees dialog, which reads that field.
     */
    public void fees(String totalAmount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq rq = new FeesRq(totalAmount, brn, Build.SERIAL);

        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), rq, serviceId)
                .enqueue(new Callback<FeesRs>() {
                    @Override
                    public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getCode() == 200) {
                                    // Must be set before displayFeesDialog(), because
                                    // getMessage(..., false) reads this field rather than a
                                    // parameter.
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
     * Final yes/no step. Confirming pays feesRs.Amount, the amount returned by the fees call,
     * under the current service id.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_submit = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_no = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_right_message = dialog.findViewById(R.id.tv_message);
        tv_right_message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        btn_no.setOnClickListener(v -> dialog.dismiss());
        btn_submit.setOnClickListener(v -> {
            Common.preventTwoClick(btn_submit);
            dialog.dismiss();
            payBill(String.valueOf(feesRs.Amount), serviceId);
        });

    }

    /**
     * Shows the inquiry result with a confirm button that moves on to the fees step. In
     * add-reading mode it shows only the customer name via getName(), which also stores
     * customerName for getFeesMessage().
     */
    private void displayInqResultDialog(InquiryRs body) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight textViewLight = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_success = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_close = dialog.findViewById(R.id.btn_cancel);
        if (isReading) {
            textViewLight.setText(getName(body));
        } else {
            textViewLight.setText(getMessage(body, true));
        }
        dialog.show();
        btn_close.setOnClickListener(v -> dialog.dismiss());
        btn_success.setText("تاكيد");
        btn_success.setOnClickListener(v -> {
            Common.preventTwoClick(btn_success);
            dialog.dismiss();
            // Both branches request fees the same way, with the inquiry's total amount and brn
            // passed as strings.
            if (isSingle) {
                fees(String.valueOf(body.getTotalAmount()), String.valueOf(body.getBrn()));
            } else {
                fees(String.valueOf(body.getTotalAmount()), String.valueOf(body.getBrn()));
            }
        });
    }


    /**
     * Needs a non-null inquiryRs for brn. The request carries dataList, so the meter number and
     * reading collected in submit() reach the server.
     */
    public void payBill(String amount, int serviceId) {
        // The amount argument is feesRs.Amount from showConfirmDialog(). The layout stays disabled
        // until one of the callbacks below runs.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // Besides brn and dataList, the request carries the account captured by submit(), the
        // amount, the device serial and the current date.
        PayRq rq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Build.SERIAL, Common.getCurrentDate(), dataList);

        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), rq, serviceId)
                .enqueue(new Callback<PayRs>() {
                    @Override
                    public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // On a body code of "200", the success dialog shows the server
                                // message with the invoice number, the mode's fields are cleared
                                // and the receipt is printed. An exception from printing reaches
                                // the catch below after the success dialog is already shown.
                                if (response.body().getCode().equals("200")) {
                                    dialogShowMessage.dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoice_num());
                                    for (EditText text : textList) {
                                        text.getText().clear();
                                    }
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

    public String getFeesMessage(FeesRs feesRs) {
        // Builds the add-reading fees text one line per item: the customer name from getName(),
        // the account and meter from submit(), and the fee from the fees response. If no exact
        // name key was found, customerName is null and StringBuilder appends the text null.
        StringBuilder data = new StringBuilder();
        pData = feesRs.getData();
        Log.e("TAGHena", "getMessage: " + pData.toString());
        data.append("  ");
        data.append("اسم العميل : ");
        data.append(customerName);
        data.append("\n");

        data.append("  ");
        data.append("رقم المشترك : ");
        data.append(billingAccount);
        data.append("\n");

        data.append("  ");
        data.append("رقم العداد : ");
        data.append(meterNo);
        data.append("\n");

        data.append("  ");
        data.append("تكلفه الخدمه : ");
        data.append(feesRs.getFees());
        data.append("\n");
        return data.toString();
    }

    // for get the message and pass the customer name and the fees from inquiry

    @Override
    public String getMessage(InquiryRs message, boolean isInquiry) {
        // Lists the inquiry data except three provider keys, renaming some labels, then the
        // matching entries of the first invoice. It ends with either the inquiry total (isInquiry)
        // or the amount, fee and total from feesRs.
        StringBuilder data = new StringBuilder();
        if (message.getData() != null) {
            for (PairData data1 : message.getData()) {
                if (!data1.key.equals("providerMessage") &&
                        !data1.key.equals("providerCollectorHeld") &&
                        !data1.key.equals("totalNetValue")) {

                    if (data1.key.contains("تاريخ اجدد فاتورة مسددة")) {
                        // Renames the key on the PairData held by the response itself, so the new
                        // label stays for later calls and for getReceiptData().
                        data1.key = "احدث فاتوره ستسدد الي";
                    }
                    if (data1.key.contains("عدد الفواتير المسددة")) {
                        data1.key = "عدد الفواتير";
                    }
                    if (data1.key.contains("الرقم المرجعي")) {
                        data1.key = "رقم المشترك";
                    }
                    data.append(String.format(" %s : %s ", data1.key, data1.value));
                    data.append("\n");
                }
            }
        }
        if (message.getInvoices() != null) {
            // Only the first invoice is read. An empty invoice list makes get(0) throw, which the
            // calling callback's try catches.
            for (PairData data1 : message.getInvoices().get(0).Data) {
                // The new key still contains the matched word, so repeated calls keep listing this
                // entry.
                if (data1.key.contains("تاريخ اقدم فاتورة مسددة") || data1.key.contains("اقدم")) {
                    data1.key = "اقدم فاتوره ستسدد من";
                    data.append(String.format(" %s : %s ", data1.key, data1.value));
                    data.append("\n");
                }
            }
        }

        // for fees condition
        if (isInquiry) {
            data.append(" المبلغ : ");
            data.append(message.getTotalAmount());
            data.append("جنيه");
        } else {
            // for body fees
            data.append("  ");
            data.append("المبلغ : ");
            data.append(feesRs.getAmount());
            data.append(" جنيه");
            data.append("\n");

            data.append("  ");
            data.append("تكلفة الخدمة : ");
            data.append(feesRs.getFees());
            data.append(" جنيه");
            data.append("\n");

            data.append("  ");
            data.append("المبلغ الكلي : ");
            data.append(feesRs.getTotalAmount());
            data.append(" جنيه");
        }
        return data.toString();
    }

    // for get the customerName from the inquiry
    public String getName(InquiryRs message) {
        // Returns one line for each data entry whose key exactly equals the customer-name label
        // and stores its value in customerName. With duplicates the last one wins; with none it
        // returns an empty string.
        StringBuilder data = new StringBuilder();
        for (PairData data1 : message.getData()) {
            if (data1.key.equals("اسم العميل")) {
                data.append(String.format(" %s : %s ", data1.key, data1.value));
                customerName = data1.value;
                data.append("\n");
            }
        }
        return data.toString();
    }

    /**
     * Add-reading mode lists account, meter and reading. Other modes list the filtered inquiry
     * data and the second entry of the first invoice. Both end with fee rows from feesRs.
     */
    private List<PairData> getReceiptData() {
        List<PairData> pairData = new ArrayList<>();
        if (isReading) {
            pairData.add(new PairData("رقم المشترك", billingAccount));
            pairData.add(new PairData(getString(R.string.electric_meter_ID), meterNo));
            pairData.add(new PairData(getString(R.string.currentReading), currentReading));
        } else {
            for (PairData data : inquiryRs.getData()) {
                if (!data.key.equals("providerMessage") &&
                        !data.key.equals("providerCollectorHeld") &&
                        !data.key.equals("totalNetValue") &&
                        !data.key.equals("الرقم المرجعي")) {
                    // The paid-count row keeps its renamed key with no trailing newline. Other
                    // rows get a newline appended to the key.
                    if (data.key.equals("عدد الفواتير المسددة")) {
                        data.key = "عدد الفواتير";
                        pairData.add(new PairData(data.key, data.value));
                        continue;
                    }
                    if (data.key.contains("تاريخ اجدد فاتورة مسددة")) {
                        data.key = "احدث فاتوره ستسدد الي";
                    }
                    pairData.add(new PairData(data.key + "\n", data.value));
                }
            }
            if (inquiryRs.getInvoices() != null) {
                List<Invoice> invoice = inquiryRs.getInvoices();
                int i = 0;
                // Takes only the entry at index 1, relabelled. With fewer than two entries,
                // nothing is added.
                for (PairData data : invoice.get(0).Data) {
                    if (i == 1) {
                        Log.e(TAG, "aywa: ");
                        data.key = "اقدم فاتوره ستسدد من";
                        pairData.add(new PairData(data.key + "\n", data.value));
                    }
                    i++;
                }
            }
        }
        // Add-reading receipts show only the fee. Other modes show amount, fee and total, each
        // followed by the currency word.
        if (isReading) {
            pairData.add(new PairData("تكلفة الخدمة", String.valueOf(feesRs.getFees()) + "جنيه"));

        } else {
            pairData.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه"));
            pairData.add(new PairData("تكلفة الخدمة", String.valueOf(feesRs.getFees()) + "جنيه"));
            pairData.add(new PairData("المبلغ الكلي", String.valueOf(feesRs.getTotalAmount()) + "جنيه"));
        }

        return pairData;
    }

}
