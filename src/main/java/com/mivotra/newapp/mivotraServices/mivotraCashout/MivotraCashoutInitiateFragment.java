/*
 * Runs a two-step cash-out for one service. On submit, an initiate request carries the entered
 * account and amount, with a bearer token from shared preferences and the service id from the
 * fragment arguments. On success, the response is stored and its brn is kept, and a dialog asks
 * for the one-time code. Confirming sends that brn, the current field text and the code. On
 * success, the fragment shows the transaction id, clears the inputs and prints a receipt on
 * whichever printer the device supports. Fields set in earlier steps (initiateRs, brn, drName,
 * billingAccount) are read by later ones, so confirm only makes sense after a successful initiate.
 */
package com.mivotra.newapp.mivotraServices.mivotraCashout;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MivotraCashoutInitiateFragment extends Fragment {
    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.layout)
    ScrollView layout;
    ApiConnection apiConnection;
    /**
     * Set only when the initiate call returns body code 200; dialogConfirm reads its map data, so
     * it must not run before that.
     */
    private MivotraCashOutInitiateRs initiateRs;
    private static final String EXTRA_SERVICE_ID = "service_id";
    private static final String EXTRA_TITLE = "service_title";
    DialogShowMessage dialogShowMessage;
    private String title;
    /**
     * Taken from the "CenterName" entry of the initiate map data; shown in the dialog header and
     * reused as the first receipt row.
     */
    private String drName;
    Dialog dialog;
    EditText et_input;
    CustomTextViewLight tv_content;
    private Integer serviceID;
    private HashMap<String, String> printingData;
    ProgressDialog mDialog;
    /**
     * Captured at submit time and later printed as the phone row of the receipt, while getConfirm
     * rereads the edit text instead.
     */
    private String billingAccount;
    /**
     * Copied from the initiate response and sent as a string in the confirm request; it keeps its
     * default 0 until an initiate succeeds.
     */
    private int brn;
    private SharedPreferencesManager sharedPreferencesManager;

    public MivotraCashoutInitiateFragment() {
    }

    /**
     * Values go into the arguments Bundle rather than fields, so a fragment recreated by the
     * system still finds them when init reads them back with requireArguments.
     */
    public static MivotraCashoutInitiateFragment newInstance(String title, Integer id) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putInt(EXTRA_SERVICE_ID, id);
        MivotraCashoutInitiateFragment fragment = new MivotraCashoutInitiateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mivotra_cashout_initiate, container, false);
        // Fills the bound view fields and wires btn_submit to submit; handlers that read etAmount,
        // etBillingAccount or layout depend on this having run.
        ButterKnife.bind(this, view);
        init();
        initUI();
        return view;
    }

    private void init() {
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // requireContext throws if the fragment is not attached; one Dialog is kept and refilled
        // by every dialogConfirm call.
        dialog = new Dialog(requireContext());
        dialogShowMessage = new DialogShowMessage(getContext());
        title = requireArguments().getString(EXTRA_TITLE);
        serviceID = requireArguments().getInt(EXTRA_SERVICE_ID);
    }

    /**
     * Casts the host to MainActivity to reach its title bar, so hosting this fragment in any other
     * activity throws ClassCastException.
     */
    private void initUI() {
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText("صرف مستحقات\n" +
                "اعضاء هيئه التدريس");
    }


    @OnClick(R.id.btn_submit)
    public void submit() {
        String amount = etAmount.getText().toString();
        billingAccount = etBillingAccount.getText().toString();
        // Only emptiness is checked; if either field is blank an error dialog is shown and no
        // request is made.
        if (amount.isEmpty() || billingAccount.isEmpty()) {
            dialogShowMessage.dialogError("من فضللك ادخل البيانات");
        } else {
            initiateCashOut(billingAccount, amount);
        }
    }

    public void initiateCashOut(String phone, String amount) {
        // Input is blocked here and re-enabled inside the callback, so the user cannot resubmit
        // while the request is in flight.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        MivotraCashOutInitiateRq mivotraCashOutInitiateRq = new MivotraCashOutInitiateRq("0", phone, amount);
        // Retrofit enqueue runs the call off the main thread and, on Android, delivers onResponse
        // or onFailure back on the main thread, where the UI updates below happen.
        apiConnection.cashOutInit("Bearer " + sharedPreferencesManager.getStringValue("token"), mivotraCashOutInitiateRq, serviceID).enqueue(
                new Callback<MivotraCashOutInitiateRs>() {
                    @Override
                    public void onResponse(Call<MivotraCashOutInitiateRs> call, Response<MivotraCashOutInitiateRs> response) {
                        mDialog.dismiss();
                        try {
                            // Both the HTTP status and the code inside the body must be 200; an
                            // HTTP 200 with another body code shows the server's message instead
                            // of the dialog.
                            if (response.code() == 200) {
                                if (response.body().getCode() == 200) {
                                    initiateRs = response.body();
                                    brn = response.body().getBrn();
                                    dialogConfirm();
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
                            dialogShowMessage.dialogError(response.message());
                        }

                        // Runs on every response path, including after the catch, so the layout
                        // never stays disabled after a reply.
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<MivotraCashOutInitiateRs> call, Throwable t) {
                        Common.EnableLayout(layout);
                        // Host-resolution failures are matched by message text to show the
                        // localized no-internet string; any other failure shows the raw throwable
                        // message.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogShowMessage.dialogError(t.getMessage());
                        }
                        mDialog.dismiss();

                    }
                }
        );
    }

    /**
     * Counts rejected codes since the last reset. With MAX_TRIALS 2, the first two rejections show
     * the server message and raise it to 1 and then 2; the third rejection finds it equal to 2,
     * closes the dialog and resets it to 0.
     */
    int incorrectTrials = 0;
    public static final int MAX_TRIALS = 2;

    public void dialogConfirm() {
        printingData = initiateRs.getMapData();
        drName = printingData.get("CenterName");

        // Replacing the content view on each call gives fresh views and listeners; et_input and
        // tv_content are stored in fields because getConfirm's callback writes to them.
        dialog.setContentView(R.layout.dialog_otp);
        CustomTextViewBold tv_header = dialog.findViewById(R.id.tv_header);
        CustomTextViewBold tv_title = dialog.findViewById(R.id.tv_title);
        CustomTextViewLight lbl_hint = dialog.findViewById(R.id.lbl_hint);
        et_input = dialog.findViewById(R.id.et_input);
        tv_content = dialog.findViewById(R.id.tv_content);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);


        tv_header.setText("  اسم العميل : " + drName);
        tv_title.setText("لتأكيد السحب ادخل الكود الذي تم ارساله الى رقم الهاتف");
        lbl_hint.setText("ادخل الكود");

        btn_confirm.setOnClickListener(v -> {
            // tv_content is cleared so a previous rejection message does not linger while the new
            // code is checked.
            Common.preventTwoClick(btn_confirm);
            tv_content.setText("");
            String otp = et_input.getText().toString();
            // An empty code only shows a toast and sends nothing.
            if (otp.equals("")) {
                Toast.makeText(requireContext(), "الكود غير صحيح", Toast.LENGTH_LONG).show();
            } else {
                getConfirm(otp);
            }
        });

        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void getConfirm(String OTP) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> fields = new ArrayList<>();
        PairData pairData = new PairData("OTP", OTP);
        fields.add(pairData);
        // The account and amount are read from the edit texts at this moment, not from the values
        // sent with the initiate call.
        MivotraCashOutConfirmRq cashOutConfirmRq = new MivotraCashOutConfirmRq(String.valueOf(brn), etBillingAccount.getText().toString(), etAmount.getText().toString(), fields);

        apiConnection.cashOutConfirm("Bearer " + sharedPreferencesManager.getStringValue("token"), cashOutConfirmRq, serviceID).enqueue(
                new Callback<MivotraCashOutConfirmRs>() {
                    @Override
                    public void onResponse(Call<MivotraCashOutConfirmRs> call, Response<MivotraCashOutConfirmRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().Code == 200) {
                                    // The success dialog and printing run before the code dialog
                                    // closes and the trial counter resets.
                                    onSuccessConfirm(response.body());
                                    Common.EnableLayout(layout);
                                    dialog.dismiss();
                                    incorrectTrials = 0;
                                } else {
                                    // The entered code is cleared on every rejection, whether or
                                    // not the dialog then closes.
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
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogShowMessage.dialogError(response.message());
                            }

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
                }
        );

    }

    /**
     * The receipt rows come from rs, drName and billingAccount, not from the edit texts, so
     * clearing the inputs before printing leaves the receipt unchanged.
     */
    private void onSuccessConfirm(MivotraCashOutConfirmRs rs) {
        dialogShowMessage.dialogSuccess(rs.getMessage() + "\n" +
                "رقم العمليه" + rs.getTransactionId());
        etBillingAccount.setText("");
        etAmount.setText("");
        print(rs);
    }


    private void print(MivotraCashOutConfirmRs rs) {
        // This local PrintingData shadows the HashMap field of the same name; the constructor
        // arguments are positional, with unused slots passed as empty strings.
        PrintingData printingData = new PrintingData(rs.ServiceName, rs.getAddedTime(), String.valueOf(rs.getTransactionId()),
                "", "", "", "", "", "",
                "", "", "",
                "GeneralBody", "Fayoum", "", getReceiptData(rs));

        // A device-type string containing "MobiWire" is checked first, then Pax, and any other
        // device falls back to mobile printing.
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);

            // The Pax printer is initialised before print_img is called.
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {

            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
            printingMobile.printProcess();
        }

    }

    /**
     * Builds five label/value rows in a fixed order: name, account, amount, fee and total. Each
     * money value has a currency word appended with no space, so an amount of 100 is printed as
     * 100 followed directly by that word.
     */
    private List<PairData> getReceiptData(MivotraCashOutConfirmRs rs) {
        List<PairData> list = new ArrayList<>();
        list.add(new PairData("اسم العميل", drName));
        list.add(new PairData("رقم الهاتف", billingAccount));
        list.add(new PairData("المبلغ", rs.getAmount() + "جنيه"));
        list.add(new PairData("تكلفة الخدمة", rs.getAddedMoney() + "جنيه"));
        list.add(new PairData("المبلغ الكلي", rs.getTotal_Amount() + "جنيه"));
        return list;
    }
}
