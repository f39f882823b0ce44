/*
 * Checks a mobile number typed on this screen, sends an inquiry for it, and passes the returned
 * purchases to ValUPaymentFragment. onCreateView binds the views and creates the API client, the
 * shared error dialog and the preferences handle, so it must run before any click. inquiryValu
 * validates the input and calls getValUInquiery, which locks the layout, shows a progress dialog
 * and enqueues the request. The callback then unlocks the layout and does one of three things:
 * opens the payment fragment with the purchases as JSON, sends the user to AuthenticationActivity
 * on a 401, or shows an error.
 */
package com.mivotra.newapp.Installments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.ValuInquiry_DTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValUInquiryFragment extends Fragment {

    @BindView(R.id.et_ValuInput)
    EditText et_ValuInput;

    public ArrayAdapter<String> spinnerArrayAdapter;
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * A single Dialog is shared by every dialogError call; each call swaps in a fresh content view
     * before showing it.
     */
    Dialog dialog;

    ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;
    String choice;
    /**
     * Holds the last trimmed input so the asynchronous callback can put it into the next
     * fragment's bundle.
     */
    String clientNumber;

    ProgressDialog mDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_list_edittext, container, false);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("فاليو");
        // Binding must follow inflation because it looks up et_ValuInput, layout and btn_submit
        // inside this view.
        ButterKnife.bind(this,view);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void inquiryValu() {
        // Trimming keeps surrounding spaces from failing the length and prefix checks below.
        clientNumber = et_ValuInput.getText().toString().trim();
        if(clientNumber.equals("")){
            dialogError("من فضلك ادخل الرقم");
        }else if (!(clientNumber.length() == 11) || !(clientNumber.startsWith("010")
                || clientNumber.startsWith("011") || clientNumber.startsWith("012") || clientNumber.startsWith("015")))  {
            // Only the length and the prefix are checked: "01512345678" passes, while "0151234567"
            // (10 characters) or "01612345678" (bad prefix) shows this message.
            dialogError(getResources().getString(R.string.invalidPhoneNumber));
        } else {
            // Amount, customer type and installment month are sent as empty strings for this
            // inquiry.
            getValUInquiery(clientNumber, "", "", "");
        }

    }

    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight customTextViewLight = dialog.findViewById(R.id.tv_message);
        customTextViewLight.setText(message);
        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    public void getValUInquiery(String mMobileNumber, String mAmount, String mCustomerType, String mInstallmentMonth) {
        // Input stays disabled while the request is in flight; each callback path re-enables it.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // The saved token is sent with a "Bearer " prefix, together with the saved channel id.
        Call<ValuInquiry_DTO> call = apiConnection.VALU_INQUIRY_DTO_CALL("Bearer "+sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),mMobileNumber,mAmount,mCustomerType,mInstallmentMonth);
        call.enqueue(new Callback<ValuInquiry_DTO>() {
            @Override
            public void onResponse(Call<ValuInquiry_DTO> call, Response<ValuInquiry_DTO> response) {
                mDialog.dismiss();
                try {
                    // Success needs both HTTP status 200 and a body code equal to the string
                    // "200".
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {

                            et_ValuInput.setText("");

                            ValUPaymentFragment installmentSummaryFragment = new ValUPaymentFragment();
                            Bundle bundle = new Bundle();
                            // Purchases are serialized to JSON so the list can travel in the
                            // Bundle as a String.
                            String json = new Gson().toJson(response.body().getPurchases());
                            bundle.putString(getString(R.string.ValU_flag), json);
                            bundle.putString(getString(R.string.ValU_choice), choice);
                            bundle.putString("clientNumber", clientNumber);
                            bundle.putString("totalAmount", response.body().getTotalPayableAmount());
                            bundle.putString("valuValue", mMobileNumber);
                            installmentSummaryFragment.setArguments(bundle);
                            ((MainActivity) getActivity()).startFragment(installmentSummaryFragment, getResources().getString(R.string.ValU_flag));
                        }
                        else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // On 401 the user is sent to the authentication screen; the layout is
                        // still re-enabled after the try.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }
                }catch (Exception e){
                    // Any exception raised while reading the body or opening the next fragment
                    // lands here, and its message is shown.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                    dialogError(e.getMessage());

                }
                // This runs after the try on both the normal and the caught path, so the layout is
                // unlocked either way.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<ValuInquiry_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                // Covers network or conversion failures where no HTTP response was produced.
                dialogError(t.getMessage());
                mDialog.dismiss();
            }
        });
    }
}
