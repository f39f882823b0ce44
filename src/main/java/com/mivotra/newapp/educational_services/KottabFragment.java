/*
 * Shows a payment form for one service, checks the account and amount fields, and submits them to
 * the server through Retrofit. onCreateView inflates the layout. init reads the service name and
 * id from the fragment arguments, and initPayment wires the submit button. A valid click builds
 * the list of fields to reset and calls pay. pay locks the scroll layout and shows a progress
 * dialog until the asynchronous reply arrives, then reports success and prints the receipt, opens
 * sign-in on HTTP 401, or shows the error. getName builds a label from an inquiry response's
 * key/value pairs.
 */
package com.mivotra.newapp.educational_services;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.printer.models.NewPrinterHelperUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KottabFragment extends Fragment {
    private View view;
    private DialogShowMessage dialogShowMessage;
    /**
     * Read from the arguments in init and parsed as an int when paying, so it must hold a whole
     * number.
     */
    public String serviceId;
    private SharedPreferencesManager sharedPreferencesManager;

    private CustomButtonBold btn_submit;
    EditText et_amount;
    private ScrollView svLayout;
    private ProgressDialog mDialog;
    private ApiConnection apiConnection;
    private String serviceName;
    /**
     * Set only after validation passes; the success branch of pay clears these fields.
     */
    private List<EditText> textList;
    EditText et_billing_account;
    private String billingAccount,amount,customerName;


    /**
     * Arguments start empty, so the caller must put the service name and id under the
     * string-resource keys before the fragment is shown, because init reads both from the bundle.
     */
    public static KottabFragment newInstance() {
        KottabFragment fragment = new KottabFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_kottab, container, false);
        // init must run first, because initPayment uses the btn_submit view found there.
        init(view);
        initPayment();

        return view;
    }

    private void init(View view) {
        btn_submit = view.findViewById(R.id.btn_submit);
        et_billing_account = view.findViewById(R.id.et_billing_account);
        et_amount = view.findViewById(R.id.et_amount);
        svLayout = view.findViewById(R.id.layout);

        Bundle bundle = getArguments();
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // The bundle keys are the text of string resources, so whoever fills the arguments must
        // use the same resource strings.
        serviceName = bundle.getString(getResources().getString(R.string.serviceName));
        serviceId = bundle.getString(getResources().getString(R.string.serviceId));
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
    }

    public void initPayment() {

        btn_submit.setOnClickListener(v -> {


            billingAccount = et_billing_account.getText().toString().trim();
            amount = et_amount.getText().toString().trim();

            // Checks run in order and stop at the first failure: empty account, then a length
            // other than 11 characters, then empty amount. For example, a 10-character account
            // shows the re-enter message without the amount being checked.
            if (billingAccount.isEmpty()) {
                dialogShowMessage.dialogError(getString(R.string.add_mobileNumber));
            } else if (billingAccount.length() != 11) {
                dialogShowMessage.dialogError(getString(R.string.re_enter_number));
            } else if (amount.isEmpty()) {
                dialogShowMessage.dialogError(getString(R.string.price_msg));
            } else {
                textList = new ArrayList<>();
                textList.add(et_billing_account);
                textList.add(et_amount);
                // Integer.parseInt throws NumberFormatException if serviceId is not a whole
                // number.
                pay(amount,Integer.parseInt(serviceId));
            }

        });

    }
    public void pay(String amount, final int id) {

        // The layout stays disabled until one of the callbacks re-enables it.
        Common.DisableLayout(svLayout);
        mDialog = Common.createProgressDialog(getContext());
        PayRq payRq = new PayRq(billingAccount, amount, Common.getCurrentDate());
        // The saved token is sent as a Bearer header, and the service id is passed apart from the
        // request body. enqueue runs the call in the background and delivers the callback later.
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, id).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    // The HTTP status and the code inside the body are checked separately. A 200
                    // response can still carry a failing body code, and then the body's message is
                    // shown.
                    if (response.code() == 200) {

                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            Common.clearEditText(textList);
                            // The progress dialog passed to the printer helper was already
                            // dismissed above.
                            NewPrinterHelperUtils.print(response.body(), getContext(), mDialog);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent i = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(i);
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
                // A host-resolution failure shows the localized no-internet message. Any other
                // failure shows the throwable's own message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else dialogShowMessage.dialogError(t.getMessage());
            }
        });

    }

    /**
     * Keeps only pairs whose key equals a fixed label. Each match is formatted as " key : value "
     * on its own line, and the last matching value is stored in customerName. The result is an
     * empty string when no pair matches.
     */
    public String getName(InquiryRs rs) {
        StringBuilder name = new StringBuilder();
        for (PairData s : rs.getData()) {

            if (s.key.equals("اسم العميل")) {

                name.append(String.format(" %s : %s ", s.key, s.value));
                customerName=s.value;
                name.append("\n");

            }
        }
        return name.toString();
    }
}
