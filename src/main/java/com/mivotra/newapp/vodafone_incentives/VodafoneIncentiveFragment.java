/*
 * Shows one incentive total for the logged-in user. When the view is created, the fragment sets
 * the host activity's title bar and then sends a single inquiry request through Retrofit. It
 * writes the matching returned value into a text view. While the request is running, the layout is
 * disabled and a progress dialog is shown. Both callbacks dismiss the progress dialog, re-enable
 * the layout, and send errors to dialogError, which reuses one Dialog instance.
 */
package com.mivotra.newapp.vodafone_incentives;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.BaseConnectionApiForServices;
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
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VodafoneIncentiveFragment extends BaseConnectionApiForServices {
    private ApiConnection apiConnection;
    private int serviceId;
    private Dialog dialog;
    private DialogShowMessage dialogShowMessage;
    private SharedPreferencesManager sharedPreferencesManager;
    @BindView(R.id.tv_msg)
    TextView tv_msg;

    private ProgressDialog mDialog;


    @BindView(R.id.layout)
    ScrollView layout;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vodafone_incentive, container, false);
        // Binding runs first so that tv_msg and layout are set before the request callbacks touch
        // them.
        ButterKnife.bind(this, view);
        // This must run before inquiryBill because it creates the API client, service id, error
        // dialog and preferences handle that the request and its callbacks use.
        initViews();
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.vodafone_incentivesex));
        // The inquiry is sent with an empty id and an empty data list.
        inquiryBill("",serviceId);
        return view;
    }

    private void initViews() {
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        serviceId = ServicesCodes.VODAFONE_FLEX.vodafone_incentive;
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
    }


    /**
     * Sends an inquiry for service Sid with the given id, the current date and an empty auxiliary
     * data list. The result arrives asynchronously in the callback below.
     */
    public void inquiryBill(String id,  int Sid){

        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> auxiliaryData = new ArrayList<>();

        InquiryRq inquiryRq = new InquiryRq(id, Common.getCurrentDate(),auxiliaryData);
        // The stored token is sent with a "Bearer " prefix, together with the request body and the
        // service id.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, Sid).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {


                    // The status is checked at two levels, first the HTTP code and then the code
                    // field inside the body. The data is read only when both are 200.
                    if (response.code() == 200) {
                        if (response.body().getCode()==200) {
                            InquiryRs res = response.body();

                            for (PairData item : res.getData()){

                                Common.showLog("item.key --> " + item.key);

                                // Only entries whose key equals TotalIncentive, ignoring case, are
                                // shown. If several match, the last one written stays. If none
                                // match, tv_msg keeps its earlier text.
                                if (item.key.equalsIgnoreCase("TotalIncentive")) {
                                    Common.showLog("item.key 1 --> " + item.key);
                                    tv_msg.setText(item.value);
                                }


                            }


                        } else {
                            dialogError(response.body().getMessage());

                        }

                    } else if (response.code() == 401) {
                        // An HTTP 401 opens the authentication screen instead of showing an error
                        // dialog.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);

                    } else {
                        dialogError(response.message());

                    }

                } catch (Exception e) {
                    // Any exception thrown while handling the response re-enables the layout,
                    // dismisses the progress dialog if it is still showing, and shows the
                    // exception message.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    dialogError(e.getMessage());


                }
                // Runs after every branch, including the catch, so the layout is re-enabled
                // whichever path the response took.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();

                // A message containing "Unable to resolve host" is replaced with the localized
                // internet error string. Any other failure shows its raw message, which can be
                // null.
                if(t.getMessage()!=null){
                    if(t.getMessage().contains("Unable to resolve host")){
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    }else{
                        dialogError(t.getMessage());
                    }
                }else{
                    dialogError(t.getMessage());

                }

            }
        });

    }

    /**
     * Reuses the fragment's single Dialog: each call replaces its content view and sets the
     * message, and the OK button dismisses it.
     */
    public void dialogError(String error) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_ok = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);

        tv_message.setText(error);
        dialog.show();
        btn_ok.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }
}
