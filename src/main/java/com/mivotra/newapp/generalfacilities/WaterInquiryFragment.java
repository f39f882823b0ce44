/*
 * Takes an electronic payment number for one water service and shows the inquiry result before
 * payment. onCreateView reads the service ID from the arguments, and submit checks that the input
 * is not empty before calling getWaterInquiry. The request disables the layout until a response or
 * failure arrives. A successful response opens a summary dialog, and its confirm button opens
 * WaterPaymentFragment, passing the response as a JSON string along with the service ID. An HTTP
 * 401 opens the authentication screen.
 */
package com.mivotra.newapp.generalfacilities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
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

import com.google.gson.Gson;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.ElectricityDTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaterInquiryFragment extends Fragment {

    private ApiConnection apiConnection;

    /**
     * Error dialog reused by dialogError; it is a separate instance from the summary dialog built
     * in onResponse.
     */
    private Dialog dialog;

    SharedPreferencesManager sharedPreferencesManager;

    /**
     * Set from the arguments in onCreateView and sent as the provider code, then forwarded to the
     * payment screen.
     */
    private String serviceId;


    @BindView(R.id.et_input)
    EditText et_input;

    @BindView(R.id.layout)
    ScrollView layout;

    @BindView(R.id.tv_num)
    CustomTextViewLight tv_num;

    @BindView(R.id.tv_subtitle_num)
    CustomTextViewLight tv_subtitle_num;

    /**
     * A new progress dialog for each inquiry, dismissed in both callbacks.
     */
    private android.app.ProgressDialog mDialog;


    public WaterInquiryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        (  (MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        (  (MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        (  (MainActivity) getActivity()).tv_title_bar.setText("مياه");
        View view = inflater.inflate(R.layout.fragment_one_input, container, false);
        ButterKnife.bind(this, view);
        // Requires an arguments bundle holding the ID under the R.string.serviceId key, as
        // WaterCompaniesMenuFragment.getViewList supplies.
        serviceId=  getArguments().getString(getString(R.string.serviceId));

        tv_num.setText("رقم الرقم السداد الالكترونى");
        tv_subtitle_num.setText("برجاء ادخال رقم السداد الالكترونى");
        // Built here because a Dialog needs the fragment's context.
        dialog = new Dialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        return view;
    }


    /**
     * Called through the ButterKnife binding on btn_submit; only an empty string is rejected, so
     * whitespace alone is sent as entered.
     */
    @OnClick(R.id.btn_submit)
    public void submit(){
        if (et_input.getText().toString().isEmpty()) {
             dialogError(getResources().getString(R.string.data_empty));
        } else {
            // The entered text is sent as the meter number and the stored service ID as the
            // provider code.
            getWaterInquiry(et_input.getText().toString(), serviceId);
        }
    }

    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight customTextViewLight = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);

        customTextViewLight.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    public void getWaterInquiry(String meterNumber, String providerCode) {

        // Blocks input while the request runs; every callback path re-enables the layout.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // Sends the bearer token, channel id, the two inputs and Build.SERIAL as the device value.
        apiConnection.getWaterInquiry("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                meterNumber, providerCode, Build.SERIAL).
                enqueue(new Callback<ElectricityDTO>() {
                    @Override
                    public void onResponse(Call<ElectricityDTO> call, Response<ElectricityDTO> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // As in the menu fragment, both the HTTP code and the body code
                                // "200" must match before the summary is shown.
                                if (response.body().getCode().equals("200")) {
                                    final EditText et_amount;
                                    CustomTextViewLight tv_title_changeAmount;
                                    // This local Dialog shadows the field inside this block, so
                                    // the error dialog stays separate from the summary.
                                    final Dialog dialog = new Dialog(getContext());
                                    dialog.setContentView(R.layout.dialog_anothervalue);
                                    CustomTextViewLight tv_changeAmount = (CustomTextViewLight) dialog.findViewById(R.id.content);
                                    et_amount = (EditText) dialog.findViewById(R.id.et_amount);
                                    tv_title_changeAmount = (CustomTextViewLight) dialog.findViewById(R.id.tv_title_changeAmount);
                                    // The layout includes an amount field and its title, which are
                                    // hidden so the dialog only displays data.
                                    et_amount.setVisibility(View.GONE);
                                    tv_title_changeAmount.setVisibility(View.GONE);

                                    // The summary has six lines: name, account data, bill count,
                                    // bill amount, fees and the total with fees.
                                    tv_changeAmount.setText(" اسم العميل : " + response.body().getAccountName() +
                                            "\n  بيانات العميل : " + response.body().getAccount_number() +
                                            "\n  عدد الفواتير  : " + response.body().getBills_Count() +
                                            "\n قيمة الفاتورة : " + response.body().getAmount() +
                                            "\n الرسوم : " + response.body().getAddedMoney() +
                                            "\n المبلغ الكلى : " + response.body().getTotalWithAddedMoney());


                                    CustomButtonBold btn_confirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
                                    CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
                                    // An exact string match: an amount of "0" hides confirm so
                                    // nothing can be paid, while a form such as "0.00" would keep
                                    // it visible.
                                    if (response.body().getAmount().equals("0")) {
                                        btn_confirm.setVisibility(View.GONE);
                                    }
                                    dialog.show();

                                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Guards against a double tap opening the payment
                                            // screen twice.
                                            Common.preventTwoClick(btn_confirm);
                                            dialog.dismiss();
                                            // Clears the input so that returning to this screen
                                            // starts empty.
                                            et_input.setText("");
                                            WaterPaymentFragment waterPaymentFragment = new WaterPaymentFragment();
                                            Bundle bundle = new Bundle();
                                            // The whole response body is serialized to a JSON
                                            // string and stored under R.string.ElecInquiry, with
                                            // the service ID stored beside it.
                                            String jsonData = new Gson().toJson(response.body());
                                            bundle.putSerializable(getString(R.string.ElecInquiry), jsonData);
                                            bundle.putSerializable(getString(R.string.serviceId), serviceId);

                                            waterPaymentFragment.setArguments(bundle);
                                            ((MainActivity) getActivity()).startFragment(waterPaymentFragment, "مياه");

                                        }
                                    });
                                } else {
                                    dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                // Unlike the menu fragment, this starts authentication without a
                                // request code, so no retry follows.
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogError(response.message());
                            }
                        } catch (Exception e) {
                            // Exceptions from reading the body, such as a missing field, end here
                            // and show the exception text.
                            Common.EnableLayout(layout);
                            if (mDialog != null && mDialog.isShowing())
                                mDialog.dismiss();
                            dialogError(e.getMessage());

                        }
                        // Runs after every branch of the try, including the catch, so enabling
                        // twice in the catch path has no extra effect.
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<ElectricityDTO> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        // Same host check as the menu fragment: a null message skips it and falls
                        // through to showing null.
                        if (t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host")) {
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogError(t.getMessage());
                        }
                    }
                });
    }
}
