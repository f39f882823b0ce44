/*
 * Collects a customer's contract details in seven text fields and sends them, together with a
 * service id from the fragment arguments, as one contract request. submit trims every field and
 * rejects empty ones. It then checks the mobile, national id, name and address formats in that
 * order, showing the message for the first failing rule through the shared Dialog. Only when all
 * checks pass does contractInternet disable the layout and call the API with the stored token and
 * channel id. On a body code of "200" it clears the form and shows the server message with the
 * invoice number.
 */
package com.mivotra.newapp.OtherServices;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.CompanyContract_DTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InternetContractFormFragment extends Fragment {

    @BindView(R.id.et_customername)
    EditText et_customername;
    @BindView(R.id.et_landLine)
    EditText et_landLine;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_nationalId)
    EditText et_nationalId;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_bundel)
    EditText et_bundel;
    @BindView(R.id.et_amount_Subscrib)
    EditText et_amount_Subscrib;
    @BindView(R.id.layout)
   FrameLayout layout;
    /**
     * A single Dialog, reused by dialogError and dialogSuccess, which swap its content view.
     */
    Dialog dialog;
    int serviceId;
    /**
     * Trimmed copies of the inputs, refreshed on each submit before validation.
     */
    String landLine, custmomerName, mobile, nationalId, address, bundel, amount;
    private SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    ProgressDialog mDialog;
    Bundle  arg;

    String loginUserCode = "USER_CODE_PLACEHOLDER";
    String loginPassword = "PASSWORD_PLACEHOLDER";
    String loginCenterCode = "6";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_internet_contract_form, container, false);
        ButterKnife.bind(this, view);
        this.sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(getContext());

        arg = getArguments();
        // getArguments must carry an int under the serviceId string key; a fragment created
        // without arguments fails here, and a missing key yields 0.
        serviceId = arg.getInt(getString(R.string.serviceId));

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("تعاقد");

        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        custmomerName = et_customername.getText().toString().trim();
        address = et_address.getText().toString().trim();
        nationalId = et_nationalId.getText().toString().trim();
        landLine = et_landLine.getText().toString().trim();
        mobile = et_mobile.getText().toString().trim();
        bundel = et_bundel.getText().toString().trim();
        amount = et_amount_Subscrib.getText().toString().trim();

        // The empty checks run on trimmed text, so an entry of only spaces counts as empty.
        if (custmomerName.isEmpty() ||
                address.isEmpty() ||
                nationalId.isEmpty() ||
                landLine.isEmpty() ||
                mobile.isEmpty() ||
                bundel.isEmpty() ||
                amount.isEmpty()

        ) {

            dialogError(getString(R.string.data_empty));

        } else {
            // The mobile number must be exactly 11 characters and start with 010, 011, 012 or 015;
            // for example 01512345678 passes, while 01312345678 and 0101234567 fail. The other
            // characters are not checked.
            if (mobile.length() != 11 || !(mobile.startsWith("010") || mobile.startsWith("011") || mobile.startsWith("012") || mobile.startsWith("015"))) {
                dialogError(getString(R.string.invalidMobileError));
            } else if (nationalId.length() != 14) {
                dialogError(getString(R.string.invalidNationalID));
            // Latin/Arabic letters, Arabic-Indic digits and spaces, 3-100 chars
            } else if (!custmomerName.matches("[a-zA-Z\\u0621-\\u064A\\u0660-\\u0669 ]{3,100}")) {
                // matches requires the whole string to fit the pattern, so a name containing a
                // Latin digit or a hyphen fails.
                dialogError(getString(R.string.invalidCustomerName));
            // Letters, Latin and Arabic-Indic digits and spaces, 15-100 chars
            } else if (!address.matches("[a-zA-Z0-9\\u0621-\\u064A\\u0660-\\u0669 ]{15,100}")) {
                // The address needs at least 15 allowed characters; commas, slashes and other
                // punctuation make it fail.
                dialogError(getString(R.string.invalidAddress));
            } else {
                // Passes the fields in the order contractInternet declares, which differs from the
                // order they were read.
                contractInternet(serviceId, landLine, mobile, custmomerName, nationalId, address, bundel, amount);
            }
        }
    }

    /**
     * The outer try covers exceptions thrown while building or queuing the call and re-enables the
     * layout there; exceptions inside the callbacks are handled in their own try blocks.
     */
    public void contractInternet(int serviceId, String landLine, String mobile, String customerName, String customerNationalID, String customerAddress, String bundle, String amount) {
        try {
            Common.DisableLayout(layout);
            mDialog = Common.createProgressDialog(getContext());
            Call<CompanyContract_DTO> contarctInternetResponse = apiConnection.COMPANY_CONTRACT_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"),
                    serviceId, landLine, mobile, customerName, customerNationalID, customerAddress, bundle, amount);
            contarctInternetResponse.enqueue(new Callback<CompanyContract_DTO>() {
                @Override
                public void onResponse(Call<CompanyContract_DTO> call, Response<CompanyContract_DTO> response) {
                    mDialog.dismiss();
                    try {
                        if (response.code() == 200) {
                            // Inputs are cleared only when the body code is "200", so a rejected
                            // or failed request keeps the user's entries for correction.
                            if (response.body().getCode().equals("200")) {
                                et_customername.setText("");
                                et_address.setText("");
                                et_nationalId.setText("");
                                et_landLine.setText("");
                                et_mobile.setText("");
                                et_bundel.setText("");
                                et_amount_Subscrib.setText("");

                                // Puts the invoice number on its own line below the server
                                // message.
                                dialogSuccess(response.body().getMessage() + "\n" + response.body().getInvoice_num());

                            } else {
                                dialogError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            // A 401 opens the login screen but keeps the form contents; the
                            // request is not retried.
                            startActivity(intent);
                        } else {
                            dialogError(response.message());
                        }
                    } catch (Exception e) {
                        // Shows the exception's own message, where the points form shows the HTTP
                        // status text.
                        dialogError(e.getMessage());
                    }
                    // Runs after the try/catch, so the layout is re-enabled on every onResponse
                    // path.
                    Common.EnableLayout(layout);
                }

                @Override
                public void onFailure(Call<CompanyContract_DTO> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    } else dialogError(t.getMessage());
                }
            });
        } catch (Exception e) {
            Common.EnableLayout(layout);
            if (mDialog.isShowing()) mDialog.dismiss();
            dialogError(e.getMessage());
        }
    }

    /**
     * Sets the success layout on the shared dialog on each call, replacing any error content shown
     * before.
     */
    public void dialogSuccess(String message) {

        dialog.setContentView(R.layout.dialog_success_message);
        final CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_message.setText(message);
        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }
    /**
     * Same pattern with the error layout; the cancel listener is attached again because
     * setContentView inflates fresh views each time.
     */
    public void dialogError(String message) {

        dialog.setContentView(R.layout.dailog_error_message);

        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight
                tv_message = dialog.findViewById(R.id.tv_message);

        tv_message.setText(message);

        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }
}
