/*
 * Asks for an electronic payment number for one electricity service and looks up its bill. The
 * service id and name arrive as arguments from the company list. submit checks the input and calls
 * getElectricityInquiry, which locks the layout and sends the number, the service id and the
 * device serial. A successful reply is shown as a summary dialog of customer name, account, bill
 * count, amount, fees and total. Confirming hands the whole reply as JSON, plus the service id and
 * name, to an ElecticityPaymentFragment.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ElectricityInquiryFragment extends Fragment {

    /**
     * Both values are read from the fragment arguments in onCreateView. They are reused later when
     * building the arguments for the payment screen.
     */
    String serviceId, serviceName;
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.tv_num)
    CustomTextViewLight tv_num;
    @BindView(R.id.tv_subtitle_num)
    CustomTextViewLight tv_subtitle_num;
    @BindView(R.id.et_input)
    EditText et_input;
    Dialog dialog;
    ApiConnection apiConnection;
    ProgressDialog mDialog;

    private SharedPreferencesManager sharedPreferencesManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Expects arguments set by ElectricityCompaniesMenuFragment.getViewList, stored under the
        // serviceId and serviceName resource keys.
        final Bundle args = getArguments();
        serviceId = args.getString(getString(R.string.serviceId));
        serviceName = args.getString(getString(R.string.serviceName));
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_one_input, container, false);
        ButterKnife.bind(this,view);
        tv_num.setText("رقم السداد الالكترونى");
        tv_subtitle_num.setText("برجاء ادخال رقم السداد الالكترونى");
        dialog = new Dialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager= MivotraApplication.sharedPreferencesManager;
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Only an empty field is rejected here, without any network call. Text made only of spaces
        // is not empty and is sent as is.
        if (et_input.getText().toString().isEmpty())
            dialogError(getResources().getString(R.string.data_empty));
        else
            getElectricityInquiry(et_input.getText().toString(),serviceId);
    }
    public void dialogError(String message) {

        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();
        // The error dialog is the shared field dialog, separate from the summary dialog created in
        // onResponse.
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
    }
    public void getElectricityInquiry(String account, String serialNum) {
        // Each path through the callbacks below calls Common.EnableLayout to undo this call.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // The call sends token, channel id, the typed number, the service id and Build.SERIAL, in
        // that order.
        Call<ElectricityDTO> call = apiConnection.ELECTRICITY_DTO_CALL("Bearer "+sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"), account,serialNum,Build.SERIAL);
        call.enqueue(new Callback<ElectricityDTO>() {
            @Override
            public void onResponse(Call<ElectricityDTO> call, Response<ElectricityDTO> response) {
                mDialog.dismiss();

                try {
                    if (response.code()==200) {
                        if (response.body().getCode().equals("200")) {
                            // This local dialog hides the field of the same name, so the summary
                            // and the error dialog are separate windows.
                            final Dialog dialog = new Dialog(getContext());
                            dialog.setContentView(R.layout.dialog_anothervalue);
                            CustomTextViewLight tvData = (CustomTextViewLight) dialog.findViewById(R.id.content);
                            EditText editText2 = dialog.findViewById(R.id.et_amount);
                            CustomTextViewLight textView2 = dialog.findViewById(R.id.tv_title_changeAmount);
                            // dialog_anothervalue is reused as a read-only summary by hiding its
                            // amount field and that field's title.
                            editText2.setVisibility(View.GONE);
                            textView2.setVisibility(View.GONE);

                            tvData.setText(" اسم العميل : " + response.body().getAccountName() + "\n  بيانات العميل : " + response.body().getAccount_number() +
                                    "\n  عدد الفواتير  : " + response.body().getBills_Count() +
                                    "\n قيمة الفاتورة : " + response.body().getAmount() +
                                    "\n الرسوم : " + response.body().getAddedMoney() +
                                    "\n المبلغ الكلى : " + response.body().getTotalWithAddedMoney()
                            );

                            CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
                            CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                            // This is a string comparison. An amount of "0" hides confirm and
                            // leaves only cancel, while "0.0" would not match and keeps confirm
                            // visible.
                            if (response.body().getAmount().equals("0")) {
                                btn_confirm.setVisibility(View.GONE);
                            }
                            dialog.show();
                            btn_cancel.setOnClickListener(view -> dialog.dismiss());
                            btn_confirm.setOnClickListener(view -> {
                                dialog.dismiss();
                                // Clearing the input means a return to this screen starts with an
                                // empty field.
                                et_input.setText("");
                                ElecticityPaymentFragment fragment = new ElecticityPaymentFragment();
                                Bundle args;
                                args = new Bundle();
                                Gson gson = new Gson();
                                // The full reply body is serialized with Gson, and the resulting
                                // String is stored under the ElecInquiry key for the payment
                                // fragment to read.
                                String json = gson.toJson(response.body());
                                args.putSerializable(getString(R.string.ElecInquiry), json);
                                args.putSerializable(getString(R.string.serviceId), serviceId);
                                args.putSerializable(getString(R.string.serviceName), serviceName);
                                fragment.setArguments(args);
                                ((MainActivity) getActivity()).startFragment(fragment, getResources().getString(R.string.Electricity));
                            });
                        }else {
                            dialogError(response.body().getMessage());
                        }
                    }else if (response.code() == 401) {
                        // Unlike the company list, this starts the login screen with plain
                        // startActivity. No result comes back here, so the user has to submit
                        // again.
                        Intent intent=new Intent(getContext(),AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    // On an exception the layout is unlocked before the error is shown.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(e.getMessage());
                }
                // This runs after both the success branch and the error branches, so the form is
                // usable again while a result or error dialog is open.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<ElectricityDTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // Unresolved-host failures are mapped to the internet_error string. Other failures
                // show the raw throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                    dialogError(t.getMessage());
            }
        });

    }

}
