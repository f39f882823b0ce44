/*
 * Runs the Btech bill flow as two server calls: an inquiry that returns bill details, then a
 * payment for that inquiry. The spinner index is stored in positionItem (0 nothing chosen, 1
 * payment code only, 2 payment code plus bill count), and that value picks which fields are shown,
 * how submit is validated, and which inquiry and payment endpoints are called. A successful
 * inquiry shows the bill in a dialog. Pressing pay there opens a second confirmation dialog, and
 * confirming that sends the payment with the inquiry id. A successful payment shows the invoice
 * number, prints a receipt in the way that suits the device, and clears the inputs. Both requests
 * disable the form and show a progress dialog until the callback runs. A 401 reply opens
 * AuthenticationActivity.
 */
package com.mivotra.newapp.Installments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.BtechBillInquiryRequest;
import com.mivotra.newapp.Modules.BtechBillPaymentRequest;
import com.mivotra.newapp.Modules.BtechInquiryDto;
import com.mivotra.newapp.Modules.BtechPaymentDto;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingMobile;
import com.mivotra.newapp.generalClasses.PrintingMobiwire;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BtechOperationFragment_new extends Fragment {


    @BindView(R.id.spinnerBtech)
    Spinner sp_list;

    @BindView(R.id.numOfBills)
    EditText numOfBills;
    @BindView(R.id.numOfBillsLayout)
    LinearLayout numOfBillsLayout;

    @BindView(R.id.paymentCode)
    EditText paymentCode;
    @BindView(R.id.paymentCodeLayout)
    LinearLayout paymentCodeLayout;

    @BindView(R.id.layout)
    ScrollView layout;


    public ArrayAdapter<String> spinnerArrayAdapter;
    /**
     * Replaced with a new progress dialog on each request; each callback dismisses whichever one
     * is current at that moment.
     */
    ProgressDialog mDialog;
    DialogShowMessage dialogShowMessage;
    Dialog dialog;
    /**
     * One dialog serves every payment confirmation; showConfirmDialog resets its content view each
     * time, so it always has fresh buttons.
     */
    private Dialog confirmDialog;
    /**
     * The last spinner index chosen. It is read when the request is built and again when the pay
     * button in the inquiry dialog is pressed, so both steps follow the selection current at that
     * time.
     */
    int positionItem;

    SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_btech_operation_fragment_new, container, false);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(" بى تك");
        // Binding has to happen before sp_list, numOfBillsLayout and the other bound views are
        // used below, because those fields are null until it runs.
        ButterKnife.bind(this, view);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(getContext());
        confirmDialog = new Dialog(getContext());
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // The order of entries in R.array.btech_list defines positions 0, 1 and 2, which the
        // switches in this class depend on.
        spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, // Layout
                getResources().getStringArray(R.array.btech_list));
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        sp_list.setAdapter(spinnerArrayAdapter);
        // Both inputs start hidden, which matches position 0, the state before the user picks
        // anything.
        numOfBillsLayout.setVisibility(View.GONE);
        paymentCodeLayout.setVisibility(View.GONE);
        sp_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                positionItem = position;
                // The switch has no default, so any position other than 0 to 2 is still stored but
                // leaves both layouts as they were.
                switch (position) {
                    case 0:
                        numOfBillsLayout.setVisibility(View.GONE);
                        paymentCodeLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        numOfBillsLayout.setVisibility(View.GONE);
                        paymentCodeLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        numOfBillsLayout.setVisibility(View.VISIBLE);
                        paymentCodeLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }


    /**
     * This method to send btech bill inquiry request
     * installment one or installment many
     *
     */
    Call<BtechInquiryDto> call;
    /**
     * Checks the input for the current selection before sending anything. Position 1 sends an
     * empty bill count. Position 2 needs both fields filled, and only the payment code is trimmed
     * before it is sent.
     */
    @OnClick(R.id.btn_submit)
    public void inquiry() {

        switch (positionItem) {
            case 0:
                dialogShowMessage.dialogError("من فضلك اختر الفاتوره");
                break;
            case 1:
                if (paymentCode.getText().toString().trim().isEmpty())
                    dialogShowMessage.dialogError(getString(R.string.data_empty));
                else inquiryBtech(paymentCode.getText().toString().trim(), "");
                break;
            case 2:
                if (paymentCode.getText().toString().trim().isEmpty() || numOfBills.getText().toString().trim().isEmpty())
                    dialogShowMessage.dialogError(getString(R.string.data_empty));
                else
                    inquiryBtech(paymentCode.getText().toString().trim(), numOfBills.getText().toString());
                break;
        }

    }

    /**
     * Disables the form and opens a progress dialog, then builds the inquiry request from the
     * stored token (sent as a Bearer header) and channel_id. Position 1 calls the one-by-one
     * endpoint with only the payment code. Position 2 calls the many endpoint and adds billCount.
     */
    public void inquiryBtech(final String paymentCode, final String billCount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        switch (positionItem) {
            case 1:
                call = apiConnection.makeBtechInquiryOneByOneCall("Bearer " + sharedPreferencesManager.getStringValue("token"),
                        new BtechBillInquiryRequest(sharedPreferencesManager.getStringValue("channel_id"), paymentCode));
                break;
            case 2:
                call = apiConnection.makeBtechInquiryManyCall("Bearer " + sharedPreferencesManager.getStringValue("token"),
                        new BtechBillInquiryRequest(sharedPreferencesManager.getStringValue("channel_id"), paymentCode, billCount));
                break;
        }
        // enqueue runs asynchronously, and Retrofit on Android calls these callbacks on the main
        // thread, so they can update views directly.
        call.enqueue(new Callback<BtechInquiryDto>() {
            @Override
            public void onResponse(Call<BtechInquiryDto> call, Response<BtechInquiryDto> response) {
                mDialog.dismiss();
                try {
                    // Success needs two checks: HTTP status 200, and then the body's own code
                    // string equal to "200". Otherwise the body's message is shown instead.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            final Dialog inquiryDialog = new Dialog(getContext());
                            inquiryDialog.setContentView(R.layout.dialog_confirm_message);
                            CustomButtonBold btn_confirm = (CustomButtonBold) inquiryDialog.findViewById(R.id.btn_confirm);
                            CustomButtonBold btnCancel = (CustomButtonBold) inquiryDialog.findViewById(R.id.btn_cancel);
                            CustomTextViewLight tvMessage = (CustomTextViewLight) inquiryDialog.findViewById(R.id.tv_message);
                            // When billInfo holds ';' separators, the first part is shown as is
                            // and each later part goes on its own line prefixed with "-". For
                            // example, "A;B;C" becomes "A\n-B\n-C". The amount, fees and total are
                            // then added below.
                            if (response.body().getBillInfo().contains(";")) {
                                String[] billcData = response.body().getBillInfo().split(";");
                                String billDetails = billcData[0];
                                for (int item = 1; item < billcData.length; item++) {
                                    billDetails += "\n" + "-" + billcData[item];
                                }
                                tvMessage.setText(billDetails + "\n  قيمه المبلغ  : " + response.body().getAmount()
                                        + "\n " + "الرسوم : " + response.body().getAddedMoney() + "\n" + " المبلغ الكلي : " + response.body().getTotalAmount());
                            } else {
                                tvMessage.setText("  بيانات العميل : " + response.body().getBillInfo() + "\n  قيمه المبلغ  : " + response.body().getAmount()
                                        + "\n " + "الرسوم : " + response.body().getAddedMoney() + "\n" + " المبلغ الكلي : " + response.body().getTotalAmount());

                            }
                            inquiryDialog.show();
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    inquiryDialog.dismiss();
                                }
                            });
                            btn_confirm.setText("دفع");
                            btn_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // preventTwoClick guards the pay button before the inquiry
                                    // dialog closes. The inquiry id from this response is passed
                                    // on so the payment refers to the same inquiry.
                                    Common.preventTwoClick(btn_confirm);
                                    inquiryDialog.dismiss();
                                    switch (positionItem) {
                                        case 1:
                                            // A single-bill payment always gets an empty bill
                                            // count, whatever was typed.
                                            showConfirmDialog(response.body().getInquiryId(), "", paymentCode);
                                            break;
                                        case 2:
                                            showConfirmDialog(response.body().getInquiryId(), billCount, paymentCode);
                                            break;
                                    }
                                }
                            });
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) mDialog.dismiss();
                    dialogShowMessage.dialogError(response.message());
                }
                // This runs after both the try and the catch paths, so the form is always usable
                // again once a response has been handled.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<BtechInquiryDto> call, Throwable t) {
                // A failed inquiry re-enables the form, closes the progress dialog and shows the
                // failure the same way the payment request does.
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // The null check matters because getMessage() can return null. A DNS lookup
                // failure is shown as the localized internet error string, taken from the progress
                // dialog's context.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    Call<BtechPaymentDto> callPaymentBtech;

    /**
     * This is the second confirmation, shown after the bill details dialog. Resetting the content
     * view creates new button instances, so listeners from earlier calls are not on them. The
     * parameters are final so the listeners can capture them.
     */
    private void showConfirmDialog(final String inquiryId, final String billCount, final String paymentCode) {
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        final CustomButtonBold confirmButton = confirmDialog.findViewById(R.id.btn_confirm);
        final CustomButtonBold btnCancel = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tvMessage = (CustomTextViewLight) confirmDialog.findViewById(R.id.tv_message);
        tvMessage.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // preventTwoClick runs first so a quick double tap cannot start two payments
                // before the dialog closes.
                Common.preventTwoClick(confirmButton);
                confirmDialog.dismiss();
                getBtechPayment(inquiryId, billCount, paymentCode);
            }
        });

    }

    /**
     * Builds the payment request the same way as the inquiry: position 1 sends the payment code
     * and inquiry id, and position 2 also sends billCount. Both use the stored token and
     * channel_id. The form stays disabled until the callback re-enables it.
     */
    public void getBtechPayment(final String inquiryId, final String billCount, final String paymentCode) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        switch (positionItem) {
            case 1:
                callPaymentBtech = apiConnection.makeBtechPaymentOneByOneCall("Bearer " + sharedPreferencesManager.getStringValue("token"),
                        new BtechBillPaymentRequest(sharedPreferencesManager.getStringValue("channel_id"), paymentCode, inquiryId));
                break;
            case 2:
                callPaymentBtech = apiConnection.makeBtechPaymentCall("Bearer " + sharedPreferencesManager.getStringValue("token"),
                        new BtechBillPaymentRequest(sharedPreferencesManager.getStringValue("channel_id"), paymentCode, inquiryId, billCount));
                break;
        }
        callPaymentBtech.enqueue(new Callback<BtechPaymentDto>() {
            @Override
            public void onResponse(Call<BtechPaymentDto> call, Response<BtechPaymentDto> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            // The invoice number is added to the success message so the operator
                            // sees it before any printing starts.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoiceNumber());
                            getListOfCustomerData(response.body().getCustomerData());
                            // The printer path is chosen in this order: a device type containing
                            // "MobiWire", then a Pax device, then the mobile printer as the
                            // fallback. All three branches build the same PrintingData.
                            if (Utility.getDeviceType().contains("MobiWire")) {
                                PrintingData printingData = new PrintingData(response.body().getCutomerData()
                                        , "فاتوره بى تك"
                                        , response.body().getAddedTime()
                                        , response.body().getInvoiceNumber()
                                        , ""
                                        , BtechOperationFragment_new.this.paymentCode.getText().toString()
                                        , response.body().getAmount()
                                        , response.body().getAddedMoney()
                                        , ""
                                        , ""
                                        , ""
                                        , response.body().getTotalAmount()
                                        , "", "TWO", "Btech", "");

                                new PrintingMobiwire(getContext(), printingData).printBasic();

                            } else if (Utility.isPax()) {
                                PrintingData printingData = new PrintingData(response.body().getCutomerData()
                                        , "فاتوره بى تك"
                                        , response.body().getAddedTime()
                                        , response.body().getInvoiceNumber()
                                        , ""
                                        , BtechOperationFragment_new.this.paymentCode.getText().toString()
                                        , response.body().getAmount()
                                        , response.body().getAddedMoney()
                                        , ""
                                        , ""
                                        , ""
                                        , response.body().getTotalAmount()
                                        , "", "TWO", "Btech", "");

                                PrintingPax printingPax = new PrintingPax(getContext(), printingData);
                                // The PrintingPax instance gets intiprintpax() and then
                                // print_img(), in that order, on the same object.
                                printingPax.intiprintpax();
                                printingPax.print_img();
                            } else {
                                PrintingData printingData = new PrintingData(response.body().getCutomerData()
                                        , "فاتوره بى تك"
                                        , response.body().getAddedTime()
                                        , response.body().getInvoiceNumber()
                                        , ""
                                        , BtechOperationFragment_new.this.paymentCode.getText().toString()
                                        , response.body().getAmount()
                                        , response.body().getAddedMoney()
                                        , ""
                                        , ""
                                        , ""
                                        , response.body().getTotalAmount()
                                        , "", "TWO", "Btech", "");

                                new PrintingMobile(getContext(), printingData).printProcess();
                            }
                            // Inputs are cleared only after a successful payment and after
                            // printing has started. The spinner selection is left unchanged.
                            BtechOperationFragment_new.this.paymentCode.setText("");
                            numOfBills.setText("");
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Context context = getContext();
                        Intent intent = new Intent(context, AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }

                } catch (Exception ex) {
                    // If the payment had already succeeded by both codes when an exception was
                    // thrown, for example while printing, the error dialog still shows the server
                    // message and invoice number, plus the exception text, so the completed
                    // transaction can still be traced.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) mDialog.dismiss();
                    if (response.code() == 200 && response.body() != null && "200".equals(response.body().getCode()))
                        dialogShowMessage.dialogError(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoiceNumber() + "\n" + ex.getMessage());
                    else
                        dialogShowMessage.dialogError(response.message());
                }
                // This runs after both the try and catch paths, so the form is re-enabled whatever
                // the outcome.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<BtechPaymentDto> call, Throwable t) {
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
     * Cuts a customer data string into labelled segments. Each segment runs from one label to one
     * character before the next expected label and is then trimmed, and the last segment runs from
     * its label to the end of the string. An empty string gives an empty list, and calling
     * length() on a null argument throws.
     */
    private List<String> getListOfCustomerData(String data) {

        List<String> listCuustomerData = new ArrayList<>();
        if (data.length() > 0) {
            // Example: for "L1 x,L2 y", where L1 and L2 are the first two labels, the entry is "L1
            // x". The end index indexOf(L2) - 1 drops the comma, and trim() removes the edge
            // spaces. If L2 came before L1 in the text, substring would throw
            // StringIndexOutOfBoundsException.
            if (data.contains("اسم العميل:") && data.contains("قيمة القسط:"))
                listCuustomerData.add(data.substring(data.indexOf("اسم العميل:"), data.indexOf("قيمة القسط:") - 1).trim());
            if (data.contains("قيمة القسط:") && data.contains("تاريخ الإستحقاق:"))
                listCuustomerData.add(data.substring(data.indexOf("قيمة القسط:"), data.indexOf("تاريخ الإستحقاق:") - 1).trim());
            if (data.contains("تاريخ الإستحقاق:") && data.contains("قيمة الغرامه:"))
                listCuustomerData.add(data.substring(data.indexOf("تاريخ الإستحقاق:"), data.indexOf("قيمة الغرامه:") - 1).trim());
            // The fourth segment starts at a different label from the one that ends the third
            // segment, so any text between those two labels is not in the list. A missing label
            // pair skips only its own segment.
            if (data.contains("عدد الأقساط المتبقيه:") && data.contains("كود الطلب:"))
                listCuustomerData.add(data.substring(data.indexOf("عدد الأقساط المتبقيه:"), data.indexOf("كود الطلب:") - 1).trim());
            // The last label needs no following label: its segment runs to the end of the string,
            // so a value at the end of the text is kept.
            if (data.contains("كود الطلب:"))
                listCuustomerData.add(data.substring(data.indexOf("كود الطلب:"), data.length()).trim());

        }
        return listCuustomerData;
    }

}
