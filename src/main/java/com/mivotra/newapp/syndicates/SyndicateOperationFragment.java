/*
 * Runs a three-step syndicate membership payment: the member number typed into the input drives an
 * inquiry request, the inquiry result drives a fees request, and after two confirmation dialogs a
 * pay request is sent and a receipt is printed. Each request goes through ApiConnection with the
 * stored bearer token and the serviceCode from the fragment arguments. Each request also disables
 * the layout and shows a progress dialog until its callback runs. Results pass between steps
 * through fields: the inquiry sets inquiryRs and printingData, the fees step sets feesRs, and pay
 * and the receipt read them back, so the steps must run in that order. A 401 at any step opens
 * AuthenticationActivity.
 */
package com.mivotra.newapp.syndicates;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The four view fields are filled from the fragment_one_input layout when onCreateView calls
 * ButterKnife.bind.
 */
public class SyndicateOperationFragment extends Fragment {
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.et_input)
    EditText input;
    @BindView(R.id.tv_subtitle_num)
    TextView tv_subtitle_num;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * A new progress dialog replaces this on every request, and each callback dismisses whichever
     * instance is current.
     */
    private ProgressDialog mDialog;
    private DialogShowMessage dialogShowMessage;
    private SharedPreferencesManager sharedPreferencesManager;
    private ApiConnection apiConnection;
    /**
     * Comes from the serviceId argument and is sent with every request to choose the syndicate
     * service on the server.
     */
    private int serviceCode;
    private String serviceName;
    /**
     * Member number read from the input on submit; pay sends it again and the receipt prints it.
     */
    private String billingAccount;
    /**
     * Set by a successful inquiry; getFees and pay both send its Brn back.
     */
    private InquiryRs inquiryRs;
    private FeesRs feesRs;
    /**
     * Key/value data from the inquiry, shown in the first dialog and copied onto the receipt; it
     * stays null until an inquiry succeeds.
     */
    private HashMap<String, String> printingData;
    /**
     * Optional mobile number; when it is null, its line is left out of both the dialog and the
     * receipt.
     */
    private String mobileNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to run before the TextViews below are set, or those fields are still null.
        View view = inflater.inflate(R.layout.fragment_one_input, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        dialogShowMessage = new DialogShowMessage(getContext());
        // The arguments bundle must carry both serviceId and serviceName.
        serviceCode = bundle.getInt("serviceId");
        serviceName = bundle.getString("serviceName");
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // App-wide preferences manager; the token is read from it on every request.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        //set title
        tv_num.setText(" رقم العضويه ");
        tv_subtitle_num.setText("  ادخل رقم العضويه ");
        return view;

    }

    /**
     * Submit handler: an empty member number shows an error dialog, and any other value starts the
     * inquiry.
     */
    @OnClick(R.id.btn_submit)
    public void inquiry() {
        billingAccount = input.getText().toString();
        if (billingAccount.isEmpty())
            dialogShowMessage.dialogError(getResources().getString(R.string.data_empty));
        else {
            inquiry(billingAccount);
        }
    }
    /**
     * Posts InquiryRq with the account and the current date. The flow moves on to the result
     * dialog only when the HTTP status is 200 and the body code is also 200. Another body code
     * shows the server message, 401 sends the user to log in, and any other HTTP status shows the
     * status message.
     */
    public void inquiry(String billingAccount) {
        // The layout stays disabled until a callback re-enables it, which blocks repeat submits
        // while the call is in flight.
        Common.DisableLayout(layout);

        mDialog = Common.createProgressDialog(getContext());
        InquiryRq inquiryRq = new InquiryRq(billingAccount,Common.getCurrentDate());
        apiConnection.inquiry("Bearer "+sharedPreferencesManager.getStringValue("token"),inquiryRq , serviceCode).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // The progress dialog is dismissed first, so it does not sit over the dialogs
                // shown below.
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs=  response.body();
                            displayInqResultDialog(inquiryRs);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    }else if (response.code() == 401) {
                        Intent k = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(k);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception ex) {
                    // Any exception from reading the body or building the result dialog lands
                    // here; the layout is re-enabled and the exception message is shown.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(ex.getMessage());
                }
                // Reached on every path through onResponse, including after the 401 redirect.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A failed host lookup shows the internet error string; any other failure shows
                // the raw throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }
    /**
     * Shows the inquiry data for confirmation. Confirm asks for fees using the inquiry's
     * TotalAmount and Brn; cancel closes the dialog and ends the flow.
     */
    public void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog confirmDialog = new Dialog(requireContext());
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tvMessage = confirmDialog.findViewById(R.id.tv_message);

        // Stored in fields because getReceiptData reads the same map after payment.
        printingData=inquiryRs.getMapData();
        mobileNum=printingData.get("mobileNumber");

        tvMessage.setText(" اسم المشترك : "+printingData.get("name")
                + "\n رقم البطاقة العلاجية : "+printingData.get("medicalNumber")
                + "\n رقم القيد : " +printingData.get("registrationNumber")
                + "\n عدد الأزواج : "+ printingData.get("spouses")
                + "\n عدد الأبناء : "+ printingData.get("children")
                + "\n عدد الوالدين : "+ printingData.get("parents")+"\n"
                + (mobileNum!=null?" رقم الهاتف : "+printingData.get("mobileNumber"):""));
        CustomButtonBold confirm = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = confirmDialog.findViewById(R.id.btn_cancel);
        confirmDialog.show();
        cancel.setOnClickListener(view -> confirmDialog.dismiss());
        confirm.setOnClickListener(view -> {
            // Guards against a double tap sending two fee requests.
            Common.preventTwoClick(confirm);
            getFees(String.valueOf(inquiryRs.TotalAmount),String.valueOf(inquiryRs.Brn));
            confirmDialog.dismiss();
        });

    }
    /**
     * Posts FeesRq using the same pattern as inquiry; a successful body is kept in feesRs and
     * shown by displayFeesDialog.
     */
    public void getFees(String amount, String brn){
        Common.DisableLayout(layout);

        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount,brn);
        apiConnection.getFees("Bearer "+sharedPreferencesManager.getStringValue("token"), feesRq, serviceCode).enqueue(new Callback<FeesRs>() {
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
                    }else if (response.code() == 401) {
                        Intent k = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(k);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(ex.getMessage());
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
     * Shows the amount, service fee and total in pounds. Confirm is relabelled to pay, but it
     * opens a second yes/no dialog rather than paying directly.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog confirmDialog = new Dialog(requireContext());
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tvMessage = confirmDialog.findViewById(R.id.tv_message);
        CustomButtonBold confirm = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = confirmDialog.findViewById(R.id.btn_cancel);
        tvMessage.setText("  المبلغ : " + feesRs.getAmount() + " جنيه" +
                "\n  تكلفة الخدمة : " + feesRs.getFees() + " جنيه" +
                "\n  المبلغ الكلي : " + feesRs.getTotalAmount() + " جنيه");
        confirmDialog.show();
        cancel.setOnClickListener(view -> confirmDialog.dismiss());

        confirm.setText("دفع");

        confirm.setOnClickListener(view -> {
            Common.preventTwoClick(confirm);
            confirmDialog.dismiss();
            showConfirmDialog();
        });
    }
    /**
     * Final yes/no step. Only its confirm button calls pay, with the amount taken from the feesRs
     * field set by getFees.
     */
    private void showConfirmDialog() {
        Dialog confirmDialog = new Dialog(requireContext());
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold confirm = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = confirmDialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();
        cancel.setOnClickListener(view -> confirmDialog.dismiss());
        confirm.setOnClickListener(view -> {
            Common.preventTwoClick(confirm);
            confirmDialog.dismiss();
            pay(String.valueOf(feesRs.Amount));

        });

    }
    /**
     * Posts PayRq built from the inquiry's Brn, the member number, the given amount and the
     * current date. On success it shows the server message with the invoice number, clears the
     * input and prints the receipt.
     */
    public void pay(String amount){
        Common.DisableLayout(layout);

        mDialog = Common.createProgressDialog(getContext());
        // inquiryRs must already be set, so pay only works after a successful inquiry in this
        // fragment.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.Brn),billingAccount,amount,Common.getCurrentDate());
        apiConnection.pay("Bearer "+sharedPreferencesManager.getStringValue("token"), payRq, serviceCode).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage()+"\nرقم العمليه"+response.body().getInvoice_num());
                            // With the input cleared, the member number must be typed again before
                            // another submit.
                            input.setText("");
                            print(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    }else if (response.code() == 401) {
                        Intent k = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(k);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(ex.getMessage());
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
     * Builds the receipt data and picks a printer by device: MobiWire device types use
     * PrintingMobiwire, Pax devices use PrintingPax, and all other devices use PrintingMobile.
     */
    private void print(PayRs result) {
        // Only the service name, time, invoice number, provider transaction id and receipt rows
        // change per payment; the other slots are fixed values.
        PrintingData data = new PrintingData(serviceName, result.getAddedTime(), result.getInvoice_num(), "", "", "", "", result.ProviderTransactionID, "", "", "", "", "GeneralBody", "syndicate", "", getReceiptData(result), true);
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), data).printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), data);
            // The Pax printer is set up before print_img is called.
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            PrintingMobile print = new PrintingMobile(getContext(), data);
            print.printProcess();
        }
    }

    /**
     * Receipt rows: member details from the inquiry map, then the member number, then amount, fee
     * and total from the pay response, each followed by the currency word. The phone row is added
     * only when mobileNum is not null.
     */
    private List<PairData> getReceiptData(PayRs result) {
        List<PairData> data = new ArrayList<>();
        data.add(new PairData("اسم المشترك",printingData.get("name")));
        data.add(new PairData("رقم البطاقة العلاجية",printingData.get("medicalNumber")));
        data.add(new PairData("رقم القيد",printingData.get("registrationNumber")));
        data.add(new PairData("عدد الازواج",printingData.get("spouses")));
        data.add(new PairData("عدد الأبناء",printingData.get("children")));
        data.add(new PairData("عدد الوالدين",printingData.get("parents")));
        if (mobileNum!=null)
        data.add(new PairData("رقم الهاتف",printingData.get("mobileNumber")));
        data.add(new PairData("رقم العضوية",billingAccount));
        data.add(new PairData("المبلغ",result.Total_Amount+"جنيه"));
        data.add(new PairData("تكلفة الخدمة",result.getAddedMoney()+"جنيه"));
        data.add(new PairData("المبلغ الكلي",result.getTotalWithAddedMoney()+"جنيه"));
        return data;

    }

}
