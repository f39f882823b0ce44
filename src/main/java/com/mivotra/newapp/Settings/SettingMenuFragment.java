/*
 * Shows the settings menu inside MainActivity and handles three taps. Change password opens
 * ChangePasswordWithOtpFragment with PAGE set to MAIN, the blind option opens BlindFragment, and
 * logout calls the server and on success returns to LoginActivity. Logout uses a Retrofit Call
 * whose callbacks Retrofit delivers on the Android main thread, so they can update dialogs
 * directly. Errors from both the response and the transport go through the single shared dialog
 * via dialogError.
 */
package com.mivotra.newapp.Settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.LoginActivity;
import com.mivotra.newapp.Modules.Login_DTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingMenuFragment extends Fragment {
    ApiConnection apiConnection;
    ProgressDialog mDialog;
    /**
     * Set only in logout; callLogout reads it, so callLogout relies on being reached through
     * logout.
     */
    private SharedPreferencesManager sharedPreferencesManager;
    Dialog dialog;

    public SettingMenuFragment()
    {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        dialog = new Dialog(getContext());
        View view = inflater.inflate(R.layout.fragment_setting_menu, container, false);
        ((MainActivity)getActivity()).tv_title_bar.setText(getString(R.string.setting_flag));
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.cv_change_password)
    public void changePassPage(){
        Bundle bundle =new Bundle ();
        // ChangePasswordWithOtpFragment reads PAGE in onCreateView and sets the title bar only
        // when it is MAIN.
        bundle.putString("PAGE","MAIN");
        ChangePasswordWithOtpFragment changePasswordFragment = new ChangePasswordWithOtpFragment();
        changePasswordFragment.setArguments(bundle);
        ((MainActivity)getActivity()).startFragment(changePasswordFragment,getResources().getString(R.string.changePassword_flag));
    }
    @OnClick(R.id.cv_blind)
    public void changeblindservice(){
        ((MainActivity)getActivity()).startFragment(new BlindFragment(),"");
    }
    @OnClick(R.id.cv_logout)
    public void logout(){
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        callLogout();
    }
    /**
     * Sends the bearer token, the stored channel_id and the fixed channel type Mobile, then
     * handles the reply asynchronously.
     */
    public  void callLogout() {
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        mDialog = Common.createProgressDialog(getContext());
        Call<Login_DTO> logoutCall = apiConnection.logout("Bearer " + sharedPreferencesManager.getStringValue("token"),  sharedPreferencesManager.getStringValue("channel_id"),"Mobile");

        logoutCall.enqueue(new Callback<Login_DTO>() {
            @Override
            public void onResponse(Call<Login_DTO> call, Response<Login_DTO> response) {

                mDialog.dismiss();
                try{
                    // The body code is compared as the string "200". A null body shows the HTTP
                    // reason phrase in the error dialog.
                    if (response.body() == null) {
                        dialogError(response.message());
                        return;
                    }
                    // The body code is a string, so a code of 200 matches only as the text 200.
                    if (response.body().getCode().equals("200"))
                    {
                        Intent i = new Intent(getContext(), LoginActivity.class);
                        // The login screen starts and the host activity finishes, so back
                        // navigation cannot return to the signed-in menu.
                        startActivity(i);
                        getActivity().finish();
                    }
                    else{
                        dialogError(response.body().getMessage());
                    }
                }
                catch (Exception ex)
                {
                    // Any exception while reading the body, such as a null code, is shown as its
                    // message instead of escaping the callback.
                    dialogError( ex.getMessage());

                }
            }

            @Override
            public void onFailure(Call<Login_DTO> call, Throwable t) {
                mDialog.dismiss();
                // A DNS failure shows the internet error string; any other failure shows the
                // throwable's own message.
                if(t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host")){
                    // The string is read through the dialog's context, which was captured in
                    // onCreateView.
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                }else{
                    dialogError(t.getMessage());
                }

            }
        });

    }
    public void dialogSuccess(String msg){
        dialog.setContentView(R.layout.dialog_success_message);

        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_message.setText(msg);
        dialog.show();

        // if button is clicked, close the custom dialog
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Reuses the shared dialog with the error layout, so a later error replaces the one already
     * shown.
     */
    public void dialogError(String msg){
        dialog.setContentView(R.layout.dailog_error_message);

        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);

        tv_message.setText(msg);
        dialog.show();

        // if button is clicked, close the custom dialog
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
