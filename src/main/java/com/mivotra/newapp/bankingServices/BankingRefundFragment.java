/*
 * Collects an amount, a reference number and a refund reason, and sends them to the server as a
 * refund request. onCreateView reads the "flag" and "title" arguments, shows the title in the host
 * MainActivity's title bar, wires the spinner listener and starts getRefundReasons, which fills
 * the spinner from a server list. Tapping submit checks the two text fields and calls getRefund.
 * While either request is in flight the form layout is disabled and a progress dialog is shown.
 * When a callback runs, the layout is re-enabled and any error is shown through dialogError, which
 * reuses one Dialog.
 */
package com.mivotra.newapp.bankingServices;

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
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.Tedata_Extra_package;
import com.mivotra.newapp.Modules.UpgResponse;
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

public class BankingRefundFragment extends Fragment {


    @BindView(R.id.et_amount)
    EditText amountEt;
    @BindView(R.id.reference_number)
    EditText referenceNumberET;
    @BindView(R.id.spinner_refund_reasons)
    Spinner spinnerRefundReasons;
    /**
     * Container that Common.DisableLayout and Common.EnableLayout toggle, so the form cannot be
     * used while a request runs.
     */
    @BindView(R.id.layout)
    LinearLayout layout;
    /**
     * Replaced on each request; the callbacks dismiss whichever progress dialog is current at that
     * moment.
     */
    private ProgressDialog mDialog;
    /**
     * refundReason stays null until the spinner reports a selection, which happens only once the
     * adapter has been set.
     */
    private String amount, referenceNumber, mobile, flag, title, refundReason;
    private ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * One error dialog reused for every message; onFailure also uses its context to look up the
     * internet_error string.
     */
    private Dialog dialog;
    /**
     * Server list kept index-aligned with spinnerArray, so spinner position i maps to
     * packages.get(i).
     */
    private ArrayList<Tedata_Extra_package> packages;
    private ArrayList<String> spinnerArray;
    private ArrayAdapter<String> spinnerArrayAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upg_refund, container, false);
        // Must run before any bound field is used: it fills amountEt, referenceNumberET,
        // spinnerRefundReasons and layout and hooks the submit button through the _ViewBinding
        // class.
        ButterKnife.bind(this, view);
        // The creator must set an arguments bundle; without one, getArguments returns null and the
        // next line throws.
        Bundle bundle = getArguments();
        flag = bundle.getString("flag");
        title = bundle.getString("title");

        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialog = new Dialog(getContext());
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(title);

        // Runs only after getRefundReasons has set the adapter, and by then packages has already
        // been assigned.
        spinnerRefundReasons.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Works because spinnerArray is built from packages in the same order, so position
                // i names the same entry in both.
                refundReason = packages.get(i).getPackage_Name();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Loaded once per view creation; the spinner stays empty until the response arrives.
        getRefundReasons();
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        amount = amountEt.getText().toString().trim();
        referenceNumber = referenceNumberET.getText().toString().trim();
        // Both values are trimmed first, so an input of "   " counts as empty and shows the
        // data_empty message; the amount is not otherwise checked.
        if (!(amount.isEmpty()) && !referenceNumber.isEmpty())
            getRefund(amount, mobile, referenceNumber);
        else
            dialogError(getResources().getString(R.string.data_empty));
    }


    public void getRefundReasons() {

        // Locks the form until a callback re-enables it, so submit cannot run while the reasons
        // are loading.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // Sends the stored token as a Bearer authorization value, together with the stored
        // channel_id.
        Call<APiResponse.TedataPackagesResponseList> call = apiConnection.getTedataExtraQuotaList("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"));
        call.enqueue(new Callback<APiResponse.TedataPackagesResponseList>() {
            @Override
            public void onResponse(Call<APiResponse.TedataPackagesResponseList> call, Response<APiResponse.TedataPackagesResponseList> response) {
                // Dismissed before any error dialog is shown, so the error is not hidden behind
                // the progress indicator.
                mDialog.dismiss();
                try {
                    // Success needs both HTTP status 200 and a body code equal to the string
                    // "200"; an HTTP 200 with any other body code shows the body's message.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            packages = response.body().getTedataPackages();
                            spinnerArray = new ArrayList<>();
                            // Copies only the display names, in server order, so spinner positions
                            // match packages indexes.
                            for (int i = 0; i < packages.size(); i++) {
                                spinnerArray.add(packages.get(i).getPackage_Name());
                            }
                            spinnerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerArray); //selected item will look like a spinner set from XML
                            spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
                            spinnerRefundReasons.setAdapter(spinnerArrayAdapter);
                        } else {
                            dialogError(response.body().getMessage());
                        }

                    } else if (response.code() == 401) {
                        // On HTTP 401 the user is sent to AuthenticationActivity to sign in again.
                        Intent signOIntent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(signOIntent);

                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError((e.getMessage()));
                }
                // Runs after the try/catch on every path, so the form is unlocked whatever the
                // outcome.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<APiResponse.TedataPackagesResponseList> call, Throwable t) {
                Common.EnableLayout(layout);
                // Connection errors whose message contains "Unable to resolve host" get the
                // localized internet_error text; any other failure shows its raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                    dialogError(t.getMessage());


                mDialog.dismiss();
            }
        });

    }


    /**
     * Same flow as getRefundReasons: lock the form, show progress, send the request, then unlock
     * and report the result in the callback. The server request is built from referenceNumber,
     * amount and the selected refundReason.
     */
    private void getRefund(String amount, String mobile, String referenceNumber) {

        Common.DisableLayout(layout);

        // The outer try catches a failure while building or enqueuing the call, and unlocks the
        // form so it does not stay disabled.
        try {
            mDialog = Common.createProgressDialog(getContext());
            Call<UpgResponse> call = apiConnection.refundUpg("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"),
                    referenceNumber, amount, refundReason);

            call.enqueue(new Callback<UpgResponse>() {
                @Override
                public void onResponse(Call<UpgResponse> call, Response<UpgResponse> response) {
                    mDialog.dismiss();
                    try {
                        // Same two-level check as the reasons request: HTTP 200 first, then a body
                        // code of "200".
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {


                            } else {
                                dialogError(response.body().getMessage());
                            }

                        } else if (response.code() == 401) {
                            // On HTTP 401 the user is sent to AuthenticationActivity to sign in
                            // again.
                            Intent signInIntent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(signInIntent);
                        } else {
                            dialogError(response.message());
                        }
                    } catch (Exception e) {
                        Common.EnableLayout(layout);
                        if (mDialog.isShowing())
                            mDialog.dismiss();
                        dialogError((e.getMessage()));
                    }
                    Common.EnableLayout(layout);
                }

                @Override
                public void onFailure(Call<UpgResponse> call, Throwable t) {

                    Common.EnableLayout(layout);
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    else
                        dialogError(t.getMessage());
                    mDialog.dismiss();
                }
            });


        }catch (Exception e)
        {
            Common.EnableLayout(layout);
        }
    }


    /**
     * Calls setContentView on every use, so findViewById returns the fresh button and message
     * views each time; the cancel button only closes the dialog.
     */
    private void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold customButtonBold = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight ct_message = dialog.findViewById(R.id.tv_message);
        ct_message.setText(message);
        dialog.show();
        customButtonBold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


}
