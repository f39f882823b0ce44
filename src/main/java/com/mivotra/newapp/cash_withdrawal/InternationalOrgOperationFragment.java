/*
 * Carries out a two-step cash withdrawal against the INTERNATIONAL_ORG service. submit checks the
 * account and amount fields and calls initiateCashOut. If both the HTTP code and the body code of
 * the reply are 200, the reply and its brn are kept and dialogConfirm opens a code-entry dialog.
 * The confirm button in that dialog sends getConfirm with the code, the brn and the current field
 * values. A successful reply goes to onSuccessConfirm, which shows the transaction id, clears the
 * form and prints a receipt on the printer that the device type selects. The form is disabled
 * while each request runs, and an HTTP 401 opens AuthenticationActivity.
 */
package com.mivotra.newapp.cash_withdrawal;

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
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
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
import com.mivotra.newapp.models.requests.MivotraCashOutConfirmRq;
import com.mivotra.newapp.models.requests.MivotraCashOutInitiateRq;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.models.response.MivotraCashOutConfirmRs;
import com.mivotra.newapp.models.response.MivotraCashOutInitiateRs;
import com.mivotra.newapp.utilities.Utility;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InternationalOrgOperationFragment extends Fragment {

    /**
     * Limit for incorrectTrials. The counter goes 0, 1, 2 on the first two rejected codes, and a
     * third rejection, finding it at 2, closes the dialog and resets it to 0.
     */
    public static final int MAX_TRIALS = 2;
    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.layout)
    ScrollView layout;
    ProgressDialog mDialog;
    ApiConnection apiConnection;
    /**
     * Account text captured by submit. It is sent as the phone in the initiate request and printed
     * on the receipt after the form fields are cleared.
     */
    private String billingAccount = "";
    SharedPreferencesManager sharedPreferencesManager;

    /**
     * Map taken from the initiate reply; only its CenterName entry is read.
     */
    private HashMap<String, String> printingData;
    /**
     * Customer name taken from CenterName and shown in the code dialog header and on the receipt.
     * A missing key leaves it null, which the string concatenations print as null.
     */
    private String drName = "";
    /**
     * These views live inside the code dialog and are looked up by dialogConfirm. getConfirm's
     * callback writes to them, so dialogConfirm must run first.
     */
    EditText et_input;
    Dialog dialog;
    CustomTextViewLight tv_content;
    DialogShowMessage dialogShowMessage;
    private MivotraCashOutInitiateRs initiateRs;
    /**
     * Reference number from the initiate reply, sent back as text in the confirm request.
     */
    private int brn;
    int incorrectTrials = 0;

    /**
     * Needs a MainActivity host, since the logo and title bar are reached by casting getActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.cash_withdrawal));
        View rootView = inflater.inflate(R.layout.fragment_international_operation, container, false);
        ButterKnife.bind(this, rootView);
        dialogShowMessage = new DialogShowMessage(getContext());
        // Creates apiConnection, which submit depends on, so this has to run before any button
        // press.
        init();
        return rootView;
    }

    private void init() {
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialog = new Dialog(requireContext());
        dialogShowMessage = new DialogShowMessage(getContext());
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        String amount = etAmount.getText().toString();
        billingAccount = etBillingAccount.getText().toString();
        // The text is not trimmed, so a field of spaces passes this check. If either field is
        // empty, an error dialog is shown and nothing is sent.
        if (amount.isEmpty() || billingAccount.isEmpty()) {
            dialogShowMessage.dialogError("من فضللك ادخل البيانات");
            return;
        }
        initiateCashOut(billingAccount, amount);
    }


    /**
     * The phone parameter receives the billing account text from submit.
     */
    public void initiateCashOut(String phone, String amount) {
        // Disables the form so that a second request cannot start; each path of the callback
        // re-enables it.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        MivotraCashOutInitiateRq mivotraCashOutInitiateRq = new MivotraCashOutInitiateRq("0", phone, amount);
        // The Authorization value is the stored token with a Bearer prefix.
        apiConnection.cashOutInit("Bearer " + sharedPreferencesManager.getStringValue("token"), mivotraCashOutInitiateRq,
                ServicesCodes.INTERNATIONAL_ORG).enqueue(new Callback<MivotraCashOutInitiateRs>() {
            @Override
            public void onResponse(Call<MivotraCashOutInitiateRs> call, Response<MivotraCashOutInitiateRs> response) {
                mDialog.dismiss();
                try {
                    // Success needs both the HTTP status and the body code to be 200. A body code
                    // other than 200 shows the body's message instead.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            initiateRs = response.body();
                            brn = response.body().getBrn();
                            dialogConfirm();
                        } else
                            dialogShowMessage.dialogError(response.body().getMessage());
                    } else if (response.code() == 401) {
                        // A 401 sends the user to AuthenticationActivity; the layout is still
                        // re-enabled below.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else
                        dialogShowMessage.dialogError(response.message());


                } catch (Exception e) {
                    // Any exception while reading the reply, such as a missing body, lands here
                    // and shows the HTTP status message.
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(response.message());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<MivotraCashOutInitiateRs> call, Throwable t) {
                Common.EnableLayout(layout);
                // A host lookup failure is reported with the internet_error string; any other
                // failure shows the throwable's own message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));

                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
                mDialog.dismiss();

            }
        });

    }

    /**
     * Reuses the single dialog field and replaces its content each time, so repeated initiates
     * share one dialog.
     */
    public void dialogConfirm() {
        printingData = initiateRs.getMapData();
        drName = printingData.get("CenterName");
        dialog.setContentView(R.layout.dialog_otp);
        CustomTextViewBold tv_header = (CustomTextViewBold) dialog.findViewById(R.id.tv_header);
        CustomTextViewBold tv_title = (CustomTextViewBold) dialog.findViewById(R.id.tv_title);
        CustomTextViewLight tv_hint = (CustomTextViewLight) dialog.findViewById(R.id.lbl_hint);
        et_input = (EditText) dialog.findViewById(R.id.et_input);
        tv_content = (CustomTextViewLight) dialog.findViewById(R.id.tv_content);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_confirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        tv_header.setText("  اسم العميل : " + drName);
        tv_title.setText("لتأكيد السحب ادخل الكود الذي تم ارساله الى رقم الهاتف");
        tv_hint.setText("ادخل الكود");
        btn_confirm.setOnClickListener(v -> {
            // preventTwoClick guards against a quick second tap. Clearing tv_content removes the
            // previous rejection message.
            Common.preventTwoClick(btn_confirm);
            tv_content.setText("");
            String otp = et_input.getText().toString();
            // An empty code shows a toast and sends nothing.
            if (otp.equals("")) {
                Toast.makeText(requireContext(), "الكود غير صحيح", Toast.LENGTH_LONG).show();
            } else {
                getConfirm(otp);
            }
        });
        btn_cancel.setOnClickListener(v -> {
            // Cancel only closes the dialog; brn and the other reply fields stay set until the
            // next initiate.
            dialog.dismiss();

        });
        dialog.show();
    }

    /**
     * Builds the request from the edit texts at call time, not from the values captured by submit,
     * so any edits made after initiating go into the confirm request.
     */
    public void getConfirm(String OTP) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        List<PairData> pairData = new ArrayList<>();
        // The code is sent as a single PairData entry keyed OTP.
        pairData.add(new PairData("OTP", OTP));

        MivotraCashOutConfirmRq confirmRq =
                new MivotraCashOutConfirmRq(String.valueOf(brn), etBillingAccount.getText().toString(), etAmount.getText().toString(), pairData);

        apiConnection.cashOutConfirm("Bearer " + sharedPreferencesManager.getStringValue("token"), confirmRq, ServicesCodes.INTERNATIONAL_ORG).enqueue(new Callback<MivotraCashOutConfirmRs>() {
            @Override
            public void onResponse(Call<MivotraCashOutConfirmRs> call, Response<MivotraCashOutConfirmRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // On success the receipt is handled first, then the dialog closes and the
                        // trial counter resets.
                        if (response.body().Code == 200) {
                            onSuccessConfirm(response.body());
                            dialog.dismiss();
                            incorrectTrials = 0;
                        } else {
                            // A rejected code clears the input. Then either the server message is
                            // shown in the dialog or, once the counter has reached MAX_TRIALS, the
                            // dialog closes.
                            et_input.setText("");
                            if (incorrectTrials == MAX_TRIALS) {
                                dialog.dismiss();
                                incorrectTrials = 0;
                            } else {
                                tv_content.setText(response.body().getMessage());
                                incorrectTrials++;
                            }
                        }
                    } else if (response.code() == 401) {
                        // A 401 opens AuthenticationActivity, the same as in initiateCashOut.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else
                        dialogShowMessage.dialogError(response.message());

                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(response.message());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<MivotraCashOutConfirmRs> call, Throwable t) {
                Common.EnableLayout(layout);
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));

                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
                mDialog.dismiss();

            }
        });
    }

    /**
     * Clears the form before printing. The receipt still has the phone because getReceiptData
     * reads the billingAccount field, not the cleared edit text.
     */
    private void onSuccessConfirm(MivotraCashOutConfirmRs body) {
        // A line with the transaction id follows the server message.
        dialogShowMessage.dialogSuccess(body.getMessage()+"\n"+"رقم العمليه" + body.getTransactionId());
        etBillingAccount.setText("");
        etAmount.setText("");
        print(body);

    }


    /**
     * Builds a PrintingData from the reply's service name, time and transaction id, blank strings
     * for the unused slots, the GeneralBody layout names and the receipt rows, then prints it on
     * one device family.
     */
    private void print(MivotraCashOutConfirmRs body) {
        String contentLabel = "";
        PrintingData data = new PrintingData(
                body.ServiceName,
                body.getAddedTime(),
                String.valueOf(body.getTransactionId()),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "GeneralBody",
                "GeneralBody",
                contentLabel,
                getReceiptData(body));

        // The checks run in order, so a device type containing MobiWire wins even if isPax would
        // also be true; any other device uses PrintingMobile.
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), data).printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), data);
            // The Pax printer is initialised before print_img is called.
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            new PrintingMobile(getContext(), data).printProcess();
        }
    }

    /**
     * Returns five receipt rows in fixed order: customer name, phone, amount, service fee and
     * total. Each of the three amounts is followed by a currency word.
     */
    private List<PairData> getReceiptData(MivotraCashOutConfirmRs body) {
        List<PairData> pairData = new ArrayList<>();
        pairData.add(new PairData("اسم العميل", drName));
        pairData.add(new PairData("رقم الهاتف", billingAccount));
        pairData.add(new PairData("المبلغ", body.getAmount() + "جنيه"));
        pairData.add(new PairData("تكلفة الخدمة", body.getAddedMoney() + "جنيه"));
        pairData.add(new PairData("المبلغ الكلي", body.getTotal_Amount() + "جنيه"));
        return pairData;
    }

}
