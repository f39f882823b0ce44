/*
 * Runs a three-step bill payment for one service: an inquiry on an account built from two text
 * fields, a fees lookup, then a payment, each a Retrofit call sent with the stored bearer token
 * and the service code from the fragment arguments. Each successful reply is kept in a field
 * (inquiryRs, feesRs, printingData) and shown in a confirm dialog whose button starts the next
 * step, so later steps read what earlier ones stored. Every call disables the scroll layout and
 * shows a progress dialog, and every reply re-enables it and sends HTTP 401 to the authentication
 * screen. After a successful payment the inputs are cleared and a receipt is printed for the
 * detected device type.
 */
package com.mivotra.newapp.allNew;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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

public class NoorDslFragment extends Fragment {

    /**
     * Keys of the arguments Bundle written by newInstance and read back in init.
     */
    public static final String ARG_SERVICE_CODE = "serviceCode";
    public static final String ARG_SERVICE_NAME = "serviceName";
    /**
     * Replaced by a new progress dialog on each call, so each callback dismisses the one its own
     * call created.
     */
    ProgressDialog mDialog;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.layout)
    ScrollView layout;

    Dialog dialog;
    private int serviceCode;
    private String serviceName;
    private String code;
    private String phone;
    /**
     * Code and phone joined with no separator, for example "02" and "12345678" give "0212345678";
     * pay and the receipt reuse it.
     */
    private String billingAccount;
    /**
     * Set only when the inquiry succeeds; pay reads Brn and the first invoice's Sequence from it.
     */
    private InquiryRs inquiryRs;
    /**
     * Set only when the fees call succeeds; the confirm step, pay and the receipt read its
     * amounts.
     */
    private FeesRs feesRs;
    private SharedPreferencesManager sharedPreferencesManager;
    private DialogShowMessage dialogShowMessage;
    /**
     * Detail map from the inquiry reply, filled by getInquiryMsg and read later by the fees
     * dialog, the receipt and print.
     */
    private HashMap<String, String> printingData;
    ApiConnection apiConnection;

    /**
     * The arguments Bundle survives fragment re-creation; init reads it with requireArguments, so
     * the fragment must be built here or get arguments another way.
     */
    public static NoorDslFragment newInstance(int serviceCode, String serviceName) {
        Bundle args = new Bundle();
        args.putInt(ARG_SERVICE_CODE, serviceCode);
        args.putString(ARG_SERVICE_NAME, serviceName);
        NoorDslFragment fragment = new NoorDslFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_noor_dsl, container, false);
        // Fills the @BindView fields and links the submit button to inquiry(); this must happen
        // before any click reads etCode or etPhone.
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    private void init() {
        // requireArguments throws IllegalStateException when no arguments were set; a missing
        // service code reads as 0.
        Bundle bundle = requireArguments();
        serviceCode = bundle.getInt(ARG_SERVICE_CODE);
        serviceName = bundle.getString(ARG_SERVICE_NAME);

        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(serviceName);

        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(requireContext());
        // Shared manager held by the application class; the token is read from it again on every
        // request.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
    }

    @OnClick(R.id.btn_submit)
    public void inquiry() {
        // Trimming makes input of only spaces count as empty.
        code = etCode.getText().toString().trim();
        phone = etPhone.getText().toString().trim();

        // Both fields must be non-empty; otherwise an error dialog is shown and no request is
        // sent.
        if (!code.isEmpty() && !phone.isEmpty())
            billingAccount = code + phone;
        else {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
            return;
        }

        inquiry(billingAccount);
    }

    public void inquiry(String billingAccount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        List<PairData> data = new ArrayList<>();
        // The same fixed account-type pair is sent again in pay.
        data.add(new PairData("BillingAccountType", "6"));

        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), data);
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceCode).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // Dismissed first so the progress dialog closes on every path below, including the
                // exception path.
                mDialog.dismiss();
                try {
                    // Success needs two checks: the HTTP status, then the code inside the body. A
                    // 200 body with another code shows the body's message.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(inquiryRs);
                        } else
                            dialogShowMessage.dialogError(response.body().getMessage());
                    } else if (response.code() == 401) {
                        // A 401 opens the authentication activity; this fragment stays on the back
                        // stack.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else
                        dialogShowMessage.dialogError(response.message());

                } catch (Exception ex) {
                    // Also catches a null body on HTTP 200, since getCode() on null throws
                    // NullPointerException.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(ex.getMessage());
                }
                // Runs after the try and the catch, so the layout is re-enabled on every response
                // path.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A DNS lookup failure is reported with the localized internet error; getMessage()
                // can be null, so it is checked before contains.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * The pay button sends the first invoice's amount and the reply's Brn to getFees, so the reply
     * is expected to hold at least one invoice.
     */
    public void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_pay = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        // getInquiryMsg also stores the detail map in printingData, which the fees dialog and
        // receipt depend on.
        tv_message.setText(getInquiryMsg(inquiryRs));
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        btn_pay.setText("دفع");

        btn_pay.setOnClickListener(v -> {
            Common.preventTwoClick(btn_pay);
            dialog.dismiss();
            getFees(String.valueOf(inquiryRs.Invoices.get(0).Amount), String.valueOf(inquiryRs.Brn));
        });
    }

    /**
     * The amount shown comes from getTotalAmount, while getFees is sent the first invoice's
     * Amount.
     */
    private String getInquiryMsg(InquiryRs inquiryRs) {
        printingData = inquiryRs.getMapData();
        return " اسم العميل : " + printingData.get("اسم العميل") + "\n" +
                " المبلغ : " + inquiryRs.getTotalAmount() + " جنيه";
    }

    /**
     * Follows the same disable, progress, status-check and re-enable pattern as inquiry.
     */
    public void getFees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(amount, brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceCode).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // As in inquiry, the body code is compared as an int.
                        if (response.body().getCode() == 200) {
                            feesRs = response.body();
                            displayFeesDialog(feesRs);
                        } else
                            dialogShowMessage.dialogError(response.body().getMessage());
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else
                        dialogShowMessage.dialogError(response.message());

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

    private void displayFeesDialog(FeesRs response) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_feesOk = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_feesCancel = dialog.findViewById(R.id.btn_cancel);
        // The customer name comes from the inquiry map and the three amounts from the fees reply.
        tv_message.setText(
                " اسم العميل : " + printingData.get("اسم العميل") + "\n" +
                        "  المبلغ : " + response.getAmount() + " جنيه" + "\n" +
                        "  تكلفة الخدمة : " + response.getFees() + " جنيه" + "\n" +
                        "  المبلغ الكلي : " + response.getTotalAmount() + " جنيه");

        dialog.show();
        btn_feesCancel.setOnClickListener(v -> dialog.dismiss());

        btn_feesOk.setText("دفع");

        // Confirming here opens one more confirmation dialog, so payment needs two confirms after
        // the inquiry result.
        btn_feesOk.setOnClickListener(v -> {
            Common.preventTwoClick(btn_feesOk);
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();

        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        btn_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            // The amount sent to pay comes from the fees reply, not from the inquiry invoice.
            pay(feesRs.Amount + "");
        });

    }

    /**
     * Sends Brn, the joined billing account, the amount and the current date, plus the
     * account-type pair and the first invoice's Sequence.
     */
    public void pay(String amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        List<PairData> data = new ArrayList<>();
        data.add(new PairData("BillingAccountType", "6"));
        data.add(new PairData("Sequence", String.valueOf(inquiryRs.Invoices.get(0).Sequence)));

        PayRq payRq = new PayRq(String.valueOf(inquiryRs.Brn), billingAccount, amount, Common.getCurrentDate(), data);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceCode).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Here the body code must equal the string "200".
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoice_num());
                            // The inputs are cleared, but billingAccount keeps its value for the
                            // print step that follows.
                            etCode.setText("");
                            etPhone.setText("");
                            print(response.body());
                        } else
                            dialogShowMessage.dialogError(response.body().getMessage());
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else
                        dialogShowMessage.dialogError(response.message());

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

    private void print(PayRs payRs) {
        // The total comes from the inquiry map's "totalAmount" entry, while added money and the
        // final total come from the pay reply.
        PrintingData printingData = new PrintingData(serviceName, payRs.getAddedTime(),
                payRs.getInvoice_num(), billingAccount, "", this.printingData.get("totalAmount"), payRs.getAddedMoney(),
                "", "", "", payRs.getTotalWithAddedMoney(), "", "GeneralBody", "GeneralBody", "", getReceiptData(payRs), false);


        // The device checks run in order, so a device whose type string contains "MobiWire" takes
        // that path even if isPax would also be true; anything else uses the mobile printer.
        if (Utility.getDeviceType().contains("MobiWire"))
            new PrintingMobiwire(getContext(), printingData).printGeneral();
        else if (Utility.isPax()) {
            PrintingPax printingPAX = new PrintingPax(getContext(), printingData);
            printingPAX.intiprintpax();
            printingPAX.print_img();
        } else
            new PrintingMobile(getContext(), printingData).printProcess();

    }

    /**
     * Receipt lines: name from the inquiry map, then the billing account, then fees-reply amounts
     * with the currency word appended directly, for example 100 becomes "100جنيه".
     */
    private List<PairData> getReceiptData(PayRs payRs) {
        List<PairData> services = new ArrayList<>();
        services.add(new PairData("اسم العميل", printingData.get("اسم العميل")));
        services.add(new PairData("رقم الهاتف", billingAccount));
        services.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه"));
        services.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه"));
        services.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه"));

        return services;

    }


}
