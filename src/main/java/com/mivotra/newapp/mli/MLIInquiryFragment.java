/*
 * Builds an inquiry form. On creation it requests a list of services, fills the first spinner with
 * their names and keeps the list in services, so spinner positions map to service ids. The spinner
 * listener stores the chosen id in billerId, and the sub spinner stores its text in typeTalabat.
 * On submit, mtiInquiry checks the fields and calls inquiryMLI. A successful inquiry opens
 * MLIPaymentFragment with the response as JSON. A 401 opens AuthenticationActivity, and
 * onActivityResult reloads the services for request code 2900.
 */
package com.mivotra.newapp.mli;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.MLI_Inquiry;
import com.mivotra.newapp.Modules.SubServicesObject;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MLIInquiryFragment extends Fragment {

    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.et_customerId)
    EditText et_customerId;
    @BindView(R.id.et__phonenumber)
    EditText et__phonenumber;
    @BindView(R.id.rl_Subspinner)
    RelativeLayout rl_Subspinner;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.spinnerSub)
    Spinner spinnerSub;
    /**
     * Filled only by a successful getSubServices call. Index i holds the service whose name is at
     * index i of spinnerArray.
     */
    private ArrayList<SubServicesObject> services;
    public ArrayList<String> spinnerArray, spinnerSubArray;
    public ArrayAdapter<String> spinnerArrayAdapter, spinnerSubArrayAdapter;

    ApiConnection apiConnection, apiConnection2;
    SharedPreferencesManager sharedPreferencesManager;
    ProgressDialog mDialog;
    Dialog dialog;
    /**
     * Stays null until the first spinner reports a selection, which can happen only after the
     * services have loaded.
     */
    String billerId;
    String typeTalabat = "";
    String customerIdNew;
    String phoneNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // sharedPreferencesManager must be assigned before getSubServices, because that call reads
        // the token and channel id from it.
        View rootView = inflater.inflate(R.layout.fragment_m_l_ii, container, false);
        ButterKnife.bind(this, rootView);
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        // The request is asynchronous, so the listeners below are attached before any result
        // arrives.
        getSubServices();

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("تأمينات مصر للحياة");

        // Fixed choices for the sub spinner. They are read only when billerId is "3".
        spinnerSubArray = new ArrayList<>();
        spinnerSubArray.add("BC");
        spinnerSubArray.add("MC");
        spinnerSubArrayAdapter = new ArrayAdapter<String>(
                getContext(), android.R.layout.simple_spinner_item, spinnerSubArray);
        spinnerSubArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spinnerSub.setAdapter(spinnerSubArrayAdapter);
        spinnerSub.setGravity(66);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The sub spinner row is shown only for the third entry, index 2. Any other choice
                // hides it.
                if (position == 2)
                    rl_Subspinner.setVisibility(View.VISIBLE);
                else
                    rl_Subspinner.setVisibility(View.GONE);
                // Safe to index because the adapter is built from services in the same order. For
                // example, position 1 selects the id of services.get(1).
                billerId = services.get(position).getServiceId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the first service's id. This throws if services is empty.
                billerId = services.get(0).getServiceId();
            }
        });

        spinnerSub.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Records the visible text, BC or MC.
                typeTalabat = spinnerSub.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                typeTalabat = "";
            }
        });

        return rootView;
    }

    /**
     * Replaces apiConnection and mDialog on each call, including the reload done after
     * authentication.
     */
    public void getSubServices() {
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        mDialog = Common.createProgressDialog(getContext());

        // Sends the stored token as a Bearer header along with the stored channel id. An absent
        // token yields "Bearer " with nothing after it.
        Call<APiResponse.GetSubServices> call = apiConnection.getServices("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"), "199", "1");

        call.enqueue(new Callback<APiResponse.GetSubServices>() {
            @Override
            public void onResponse(Call<APiResponse.GetSubServices> call, Response<APiResponse.GetSubServices> response) {
                // Dismissed before the result is inspected, so every outcome clears the progress
                // dialog.
                mDialog.dismiss();
                // Any exception while reading the body, such as a null body or code, lands in the
                // catch and shows the HTTP status message.
                try {
                    if (response.code() == 200) {
                        // The body carries its own code string. HTTP 200 with a body code other
                        // than "200" shows the body's message instead.
                        if (response.body().getCode().equals("200")) {
                            services = response.body().getServices();
                            // Rebuilt on each success, so a reload replaces the old names rather
                            // than adding to them.
                            spinnerArray = new ArrayList<>();
                            for (int i = 0; i < services.size(); i++) {
                                spinnerArray.add(services.get(i).getServiceName());
                            }
                            spinnerArrayAdapter = new ArrayAdapter<>(
                                    getContext(), android.R.layout.simple_spinner_item, spinnerArray);
                            spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
                            spinner.setAdapter(spinnerArrayAdapter);
                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 401) {
                            // Request code 2900 is the one onActivityResult checks before
                            // reloading the services.
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            getActivity().startActivityForResult(intent, 2900);
                        } else {
                            dialogError(response.message());
                        }
                    }
                } catch (Exception e) {
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(response.message());
                }
            }

            @Override
            public void onFailure(Call<APiResponse.GetSubServices> call, Throwable t) {
                mDialog.dismiss();
                // A host lookup failure shows the internet_error string. Any other failure shows
                // the raw throwable message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                    dialogError(t.getMessage());
            }
        });
    }

    /**
     * Disables the form while the request runs. Every response and failure path re-enables it
     * through Common.EnableLayout.
     */
    public void inquiryMLI(final String customerId, final String billerId, final String phoneNo) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection2 = ServerConnection.getApiClient().create(ApiConnection.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
        jsonObject.addProperty("BillReference", customerId);
        jsonObject.addProperty("BillerId", billerId);
        // ReturnList is sent as the string "true", not as a JSON boolean.
        jsonObject.addProperty("ReturnList", "true");


        Call<MLI_Inquiry> call = apiConnection2.getInquiryMLI("Bearer " + sharedPreferencesManager.getStringValue("token"), jsonObject);

        call.enqueue(new Callback<MLI_Inquiry>() {
            @Override
            public void onResponse(Call<MLI_Inquiry> call, Response<MLI_Inquiry> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            MLIPaymentFragment mMLIPaymentFragment = new MLIPaymentFragment();
                            Bundle bundle = new Bundle();
                            // The whole response travels as a Gson JSON string under the key from
                            // R.string.MLIInquiry. The payment screen also gets the biller id and
                            // phone number.
                            String myJson = new Gson().toJson(response.body());
                            bundle.putString(getString(R.string.MLIInquiry), myJson);
                            bundle.putString("serviceId", billerId);
                            bundle.putString("mobile", phoneNo);
                            mMLIPaymentFragment.setArguments(bundle);
                            ((MainActivity) getActivity()).startFragment(mMLIPaymentFragment, "mli");
                            // Cleared after navigation, so the form is empty if the user comes
                            // back.
                            et__phonenumber.setText("");
                            et_customerId.setText("");
                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            // Unlike the 401 in getSubServices, this starts the activity without a
                            // request code, so onActivityResult does not reload anything
                            // afterwards.
                            startActivity(intent);
                        } else {
                            dialogError(response.message());
                        }
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(response.message());
                }
                // Runs after every onResponse outcome, including the catch path.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<MLI_Inquiry> call, Throwable t) {
                Common.EnableLayout(layout);
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                    dialogError(t.getMessage());
                // Runs after the error dialog is shown, unlike onResponse, which dismisses first.
                mDialog.dismiss();
            }
        });
    }

    /**
     * Reuses the single dialog field. Each call replaces its content view, so the views are looked
     * up again and the OK listener is attached again. A second error arriving while one is shown
     * replaces the first message.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btnOk = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);

        tvMessage.setText(message);
        dialog.show();

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void mtiInquiry() {
        // Check edit texts
        phoneNumber = et__phonenumber.getText().toString().trim();
        // Unlike the phone number, the customer id is not trimmed. A value made only of spaces
        // passes the empty check.
        String customerId = et_customerId.getText().toString();
        if (et_customerId.getText().toString().isEmpty() || phoneNumber.isEmpty()) {
            dialogError(getString(R.string.data_empty));
            return;
        }

        // Requires exactly 11 characters and one of four prefixes. For example, "01012345678"
        // passes, "0101234567" fails on length, and "01312345678" fails on prefix.
        if (phoneNumber.length() != 11 || !(phoneNumber.startsWith("010") || phoneNumber.startsWith("011") || phoneNumber.startsWith("012") || phoneNumber.startsWith("015"))) {
            dialogError(getString(R.string.invalidPhoneNumber));
            return;
        }

        // Still null if no service was ever selected, for example when the service list failed to
        // load.
        if (billerId == null) {
            dialogError(getString(R.string.data_empty));
            return;
        }
        // Only biller id "3" prefixes the sub spinner text. With "MC" and customer id "12345", the
        // reference sent is "MC12345".
        if (billerId.equals("3")) {
            typeTalabat = spinnerSub.getSelectedItem().toString();
            customerIdNew = typeTalabat + customerId;
        } else {
            typeTalabat = "";
            customerIdNew = customerId;
        }
        inquiryMLI(customerIdNew, billerId, phoneNumber);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when both codes match: result code 0 and the 2900 request used for the 401
        // in getSubServices.
        if (resultCode == 0) {
            if (requestCode == 2900) {
                getSubServices();
            }
        }
    }
}
