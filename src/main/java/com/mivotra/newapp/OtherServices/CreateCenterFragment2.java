/*
 * Second step of the center-account form: it collects the remaining business and contact fields,
 * validates them and sends them in one add-account request, together with the AddRequest1_Center
 * from the first step. The first-step data arrives as the "addRequest" Serializable argument, so
 * the fragment must be created with those arguments. submit reads the fields into instance
 * strings, runs add_Validation2 and, only on success, calls createCenter, which uses those
 * strings. Errors and the server's answer are shown through one reusable Dialog.
 */
package com.mivotra.newapp.OtherServices;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.AddAccount_DTO;
import com.mivotra.newapp.Modules.AddRequest1_Center;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateCenterFragment2 extends Fragment {


    Dialog dialog;
    ProgressDialog mDialog;
    @BindView(R.id.et_mobile2)
    EditText et_mobile2;
    @BindView(R.id.et_commercial)
    EditText et_commercial;
    @BindView(R.id.et_wakeel)
    EditText et_wakeel;
    @BindView(R.id.et_tax)
    EditText et_tax;
    @BindView(R.id.et_activity)
    EditText et_activity;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_InternetSimNum)
    EditText et_InternetSimNum;
    ApiConnection apiConnection;

    SharedPreferencesManager sharedPreferencesManager;

    /**
     * Filled by submit and read by createCenter, so createCenter must run after submit.
     */
    String activity, email, mobile2, wakeel, tax, InternetSimNum, commercial,status_msg;

    AddRequest1_Center addRequestPage1;

    Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("انشاء حساب جديد");
        // Arguments are required; without them bundle is null and the getSerializable call below
        // throws.
        bundle = getArguments();
        dialog=new Dialog(getContext());

        addRequestPage1 = (AddRequest1_Center) bundle.getSerializable("addRequest");
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        View view = inflater.inflate(R.layout.fragment_create_center_fragment2, container, false);
        ButterKnife.bind(this, view);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        return view;

    }

    @OnClick({R.id.btn_submit})
    public void submit() {
        mobile2 = et_mobile2.getText().toString();
        commercial = et_commercial.getText().toString();
        wakeel = et_wakeel.getText().toString();
        tax = et_tax.getText().toString();
        activity = et_activity.getText().toString();
        email = et_email.getText().toString();
        InternetSimNum = et_InternetSimNum.getText().toString();

        // Unlike add_Validation1, this method does not show its own error, so submit shows it
        // here.
        String validation =add_Validation2(mobile2,wakeel,email,commercial,tax,activity,InternetSimNum);
        if (validation.equals(getString(R.string.valiData))) {
            createCenter();
        }else {
            dialogError(validation);}



    }


    /**
     * Checks run in order, and the first failure wins. The internet SIM number, activity and
     * wakeel fields are required. The other fields may be empty, since their patterns accept zero
     * characters.
     */
    public String add_Validation2(String mobile2Value,String wakeelValue, String emailValue,String commercialValue,String taxValue,String activityValue, String internetSimNumValue) {


        if (
                internetSimNumValue.equals("") ||
                        activityValue.equals("") ||
        wakeelValue.equals("")) {
            status_msg = getResources().getString(R.string.pleaseFillYourInformation);
        }else if (!(activityValue.matches("[a-zA-Z\\u0621-\\u064A\\u0660-\\u0669 ]{0,50}"))) {
            // The activity field allows up to 50 letters or spaces; digits are rejected.
            status_msg = getString(R.string.invalidActivity);
        } else if (!(internetSimNumValue.matches("[0-9]{0,50}"))) {
            // Digits only, up to 50.
            status_msg = getString(R.string.invalidsimNum);
        }else if (!(wakeelValue.matches("[a-zA-Z\\u0621-\\u064A\\u0660-\\u0669 ]{0,100}[0-9]{0,3}"))) {
            // Same shape as the names in step one but with no minimum length; for example, "Sales
            // 12" passes.
            status_msg = getString(R.string.Emptysales_Person);
        }else if (!(commercialValue.matches("[0-9]{0,50}"))) {
            status_msg = getString(R.string.invalidedtComm);
        } else if ((!emailValue.isEmpty()&&!Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()) ){
            // The email is optional, but when given it must match Patterns.EMAIL_ADDRESS.
            status_msg =getResources().getString(R.string.invalidEmail);
        } else if (!(taxValue.matches("[0-9]{0,50}"))) {
            status_msg = getString(R.string.invalidedtTax);
        } else if (!(mobile2Value.equals(""))&&(mobile2Value.length() != 11 || (!mobile2Value.startsWith("010") && !mobile2Value.startsWith("011")&& !mobile2Value.startsWith("012") && !mobile2Value.startsWith("015")))) {
            // The second mobile is optional. When given, it follows the step-one rule of 11
            // characters and one of four prefixes.
            status_msg = getString(R.string.invalidPhoneNumber);
        } else {
            status_msg = getString(R.string.valiData);
        }

        return status_msg;

    }


    public void dialogError(String message){
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold cancel =dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message =dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
            }
        });


    }
    /**
     * Shows a progress dialog, then sends first-step values through addRequestPage1's getters and
     * second-step values from the fields set by submit. On HTTP 200 with a body code of "200", it
     * clears this screen's inputs and shows the server message as a success, while the step-one
     * data stays in addRequestPage1.
     */
    public void createCenter() {
        mDialog = Common.createProgressDialog(getContext());

        apiConnection.ADD_ACCOUNT_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token")
                , sharedPreferencesManager.getStringValue("channel_id"),
                addRequestPage1.getCenterName(),
                addRequestPage1.getGovern(),
                addRequestPage1.getRegion(),
                addRequestPage1.getAddress(),
                addRequestPage1.getLandLine(),
                addRequestPage1.getMobile1(),
                mobile2,
                wakeel,
                addRequestPage1.getOwnerCenter(),
                email,
                commercial,
                tax,
                addRequestPage1.getNationalId(),
                activity,
                InternetSimNum,
                addRequestPage1.getDealAway()
        ).enqueue(new Callback<AddAccount_DTO>() {
            @Override
            public void onResponse(Call<AddAccount_DTO> call, Response<AddAccount_DTO> response) {

                // Dismissed before any branch runs, so every outcome removes the progress dialog,
                // including a thrown exception.
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {

                        if (response.body().getCode().equals("200")) {

                            et_mobile2.setText("");
                            et_commercial.setText("");
                            et_wakeel.setText("");
                            et_tax.setText("");
                            et_activity.setText("");
                            et_email.setText("");
                            et_InternetSimNum.setText("");



                            dialogSuccess(response.body().getMessage());


                        } else {
                            // HTTP 200, but the server's own code is not "200", so its message is
                            // shown as an error.
                            dialogError(response.body().getMessage());
                        }

                    } else if (response.code() == 401) {


                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);

                    } else {
                        // For example, a 500 response shows its code and reason phrase together.
                        dialogError(response.code() + " " + response.message());
                    }

                } catch (Exception e) {
                    // Covers a null body or any other failure while reading the response.
                    dialogError(e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<AddAccount_DTO> call, Throwable e) {
                mDialog.dismiss();
                if (e.getMessage()!=null&&e.getMessage().contains("Unable to resolve host")){
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                }else {

                dialogError(e.getMessage());}
            }
        });


    }
    /**
     * Switches the shared Dialog to the success layout. A later dialogError switches it back,
     * since each call sets the content view.
     */
    public void dialogSuccess(String message){
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tv_message =dialog.findViewById(R.id.tv_message);
        CustomButtonBold cancel =dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(message);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
            }
        });


    }

}
