/*
 * Runs a restaurant bill payment in three network steps: submit() sends an inquiry for the entered
 * code, the inquiry dialog collects an amount and asks for fees, and two confirmation dialogs lead
 * to pay(), which then prints a receipt. Each request disables the layout and shows a progress
 * dialog, and its Retrofit callback dismisses the dialog and enables the layout again. In both
 * callbacks, a 401 reply opens AuthenticationActivity instead of showing an error. The steps share
 * state through fields: inquiryRs supplies Brn to pay(), feesRs supplies the paid amount and
 * receipt lines, and printingData holds the inquiry map. The steps must run in this order, because
 * each later step reads fields that an earlier one sets.
 */
package com.mivotra.newapp.Otlob;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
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

public class RestaurantOperationFragment extends Fragment {
    @BindView(R.id.bill_reference)
    EditText etBillingAccount;
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Both are read from the fragment arguments in init(), and name becomes the toolbar title.
     */
    String name, serviceId;
    /**
     * Stays null until displayInqResultDialog builds the amount dialog. A successful pay() clears
     * its text.
     */
    EditText etAmount;
    private String serviceName;
    /**
     * Trimmed text of the bill reference field, set in submit(). pay() sends it again and print()
     * puts it on the receipt.
     */
    private String billingAccount;
    /**
     * Copy of the submitted code, used as the first receipt row.
     */
    private String restaurantCode;
    /**
     * Key/value map from the inquiry reply. print() reads its "totalAmount" and getReceiptData
     * reads its "RestaurantName".
     */
    private HashMap<String, String> printingData;
    private InquiryRs inquiryRs;
    private FeesRs feesRs;
    private ApiConnection apiConnection;
    private Dialog confirmDialog;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * A new progress dialog is created for every request and replaces this field, so a callback
     * dismisses whichever dialog is current.
     */
    private ProgressDialog mDialog;
    private DialogShowMessage dialogShowMessage;
    private Dialog dialog;

    public RestaurantOperationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cashin_operation, container, false);
        // Fills etBillingAccount and layout and wires btn_submit to submit(). It must run before
        // init() and before any click.
        ButterKnife.bind(this, v);
        init();
        return v;
    }


    /**
     * Requires arguments holding the serviceId key and "name", and requires the host to be
     * MainActivity, whose logo is hidden and whose title is set to name.
     */
    private void init() {
        serviceName = getString(R.string.talabat);
        dialog = new Dialog(getContext());
        confirmDialog = new Dialog(getContext());
        Bundle b = getArguments();
        serviceId = b.getString(getString(R.string.serviceId));
        name = b.getString("name");
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(name);
        // The single Retrofit service that inquiry, getFees and pay all use.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());

    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Input made only of spaces trims to empty, so it is rejected with an error dialog and no
        // request is sent.
        billingAccount = etBillingAccount.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            inquiry(billingAccount, ServicesCodes.TALABAT);
            // This is set after the request is queued. Retrofit on Android delivers the callback
            // later on the main thread, so the value is in place before any receipt reads it.
            restaurantCode = billingAccount;
        }
    }

    /**
     * Posts the billing account and the current date with the bearer token stored under "token".
     * When both the HTTP status and the body code are 200, it stores the reply in inquiryRs and
     * opens the amount dialog.
     */
    public void inquiry(String billingAccount, int serviceCode) {
        // Blocks input while the request is pending. Each callback path enables the layout again.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        InquiryRq inquiryRq = new InquiryRq(
                billingAccount,
                Common.getCurrentDate());
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceCode).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // Dismissed first, so any error or result dialog appears without the spinner
                // behind it.
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // The HTTP status and the body's own code are checked separately, because
                        // a 200 response can still carry an error message in its body.
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(inquiryRs);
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
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(ex.getMessage());

                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A DNS failure, found by its message text, shows the localized no-internet
                // string. Any other failure shows the raw message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());

            }
        });
    }


    /**
     * Shows the restaurant name from the inquiry map with an amount field. OK with a non-blank
     * amount requests fees using the inquiry's Brn and closes the dialog. A blank amount shows a
     * toast and leaves the dialog open.
     */
    public void displayInqResultDialog(InquiryRs inquiryRs2) {
        Dialog dialog2 = new Dialog(requireContext());
        dialog2.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight contentTV = dialog2.findViewById(R.id.content);
        etAmount = dialog2.findViewById(R.id.et_amount);
        CustomTextViewLight amountTitleTV = dialog2.findViewById(R.id.tv_title_changeAmount);
        amountTitleTV.setVisibility(View.VISIBLE);
        etAmount.setVisibility(View.VISIBLE);


        // The map is also kept in the field so that print() and getReceiptData can still read it
        // after the payment.
        printingData = inquiryRs2.getMapData();
        contentTV.setText("  اسم المطعم : " + printingData.get("RestaurantName"));
        CustomButtonBold okBtn = dialog2.findViewById(R.id.btn_confirm);
        CustomButtonBold cancelBtn = dialog2.findViewById(R.id.btn_cancel);
        dialog2.show();
        cancelBtn.setOnClickListener(view -> {
            dialog2.dismiss();
        });

        okBtn.setOnClickListener(view -> {
            Common.preventTwoClick(okBtn);
            String enteredAmount = etAmount.getText().toString();
            if (!enteredAmount.trim().isEmpty()) {
                // Only the blank check uses trim. The amount is sent as typed, so " 50 " passes
                // the check and is sent as " 50 ".
                getFees(enteredAmount, String.valueOf(inquiryRs2.Brn), ServicesCodes.TALABAT);
                dialog2.dismiss();
            } else {
                Toast.makeText(requireContext(),"من فضلك ادخل المبلغ",Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Uses the same status handling as inquiry. It posts the amount and Brn, and on success stores
     * the reply in feesRs and shows the fee breakdown.
     */
    public void getFees(String amount, String Brn, int serviceCode) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount, Brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceCode).enqueue(new Callback<FeesRs>() {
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
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(ex.getMessage());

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
     * Lists the amount, the service fees and the total from the fee reply. Pay closes this dialog
     * and opens a final yes/no dialog, so a payment needs two confirmations after the fee quote.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog feesDialog = new Dialog(requireContext());
        feesDialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight messageTv = feesDialog.findViewById(R.id.tv_message);
        CustomButtonBold confirmBtn = feesDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancelBtn = feesDialog.findViewById(R.id.btn_cancel);
        messageTv.setText("  المبلغ : " + feesRs.getAmount() + " جنيه\n" +
                "  تكاليف الخدمة : " + feesRs.getFees() + " جنيه\n" +
                "  المبلغ الكلي : " + feesRs.getTotalAmount() + " جنيه"
        );
        feesDialog.show();
        cancelBtn.setOnClickListener(view -> {
            feesDialog.dismiss();
        });
        // Relabels the shared confirm layout's button as the pay action.
        confirmBtn.setText("دفع");
        confirmBtn.setOnClickListener(view -> {
            Common.preventTwoClick(confirmBtn);
            feesDialog.dismiss();
            showConfirmDialog();

        });

    }

    /**
     * Builds a new dialog on every call. Confirming pays from the stored fee reply rather than
     * from the text typed earlier.
     */
    private void showConfirmDialog() {
        Dialog confirmDialog = new Dialog(requireContext());
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold confirmBtn = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancelBtn = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight messageTv = confirmDialog.findViewById(R.id.tv_message);
        messageTv.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();
        cancelBtn.setOnClickListener(view -> confirmDialog.dismiss());
        confirmBtn.setOnClickListener(view -> {
            Common.preventTwoClick(confirmBtn);
            confirmDialog.dismiss();
            // The amount is taken from feesRs.Amount, so the server's quoted amount is paid. For
            // example, if the user typed "50" and the reply's Amount is 50.0, then "50.0" is sent.
            pay(String.valueOf(feesRs.Amount),ServicesCodes.TALABAT);
        });
    }

    /**
     * Sends the stored inquiry's Brn, the billing account, the amount and the current date. Unlike
     * the other two calls, the body code here is compared as the string "200".
     */
    public void pay(String amount, int serviceCode) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.Brn), billingAccount,
                amount,
                Common.getCurrentDate());
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceCode).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // The inputs are cleared and the receipt printed only after a success.
                            // On any error the entered values stay in place for a retry.
                            etBillingAccount.setText("");
                            etAmount.setText("");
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

    /**
     * Builds one PrintingData from the payment reply, the inquiry map's "totalAmount" and the
     * receipt rows, then sends it to one printer path chosen by device.
     */
    private void print(PayRs payRs) {

            PrintingData printingData = new PrintingData(serviceName, payRs.getAddedTime(),
                    payRs.getInvoice_num(), billingAccount, "", this.printingData.get("totalAmount"),
                    payRs.getAddedMoney(), payRs.ProviderTransactionID, "", "", payRs.getTotalWithAddedMoney(),
                    "", "GeneralBody", "GeneralBody", "",getReceiptData());
            // The checks run in order, so a device type containing "MobiWire" is handled first and
            // isPax is never consulted for it. Devices that match neither use the mobile printer.
            if (Utility.getDeviceType().contains("MobiWire")) {
                PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
                printingMobiwire.printGeneral();
            } else {
                if (Utility.isPax()) {
                    PrintingPax pax = new PrintingPax(getContext(), printingData);
                    // Initialises the Pax printer before printing the image; the two calls are
                    // made in that order.
                    pax.intiprintpax();
                    pax.print_img();
                } else {
                    PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
                    printingMobile.printProcess();
                }
            }

    }
    /**
     * Returns five receipt rows in a fixed order: code, name, amount, fees and total. Each money
     * value is followed directly by the currency label with no space, so an amount of 50.0 prints
     * as "50.0" and then the label. It reads feesRs and printingData, so it must run after both
     * replies have arrived.
     */
    private List<PairData> getReceiptData() {
        List<PairData> data = new ArrayList<>();
        data.add(new PairData("كود المطعم",restaurantCode));
        data.add(new PairData("اسم المطعم",printingData.get("RestaurantName")));
        data.add(new PairData("المبلغ",(feesRs.getAmount()) + "جنيه"));
        data.add(new PairData("تكلفة الخدمة",(feesRs.getFees()) + "جنيه"));
        data.add(new PairData("المبلغ الكلي",(feesRs.getTotalAmount()) + "جنيه"));
        return data;
    }
}
