/*
 * Collects the current, new and confirmed passwords, checks them locally and posts a
 * change-password request through Retrofit. The arguments carry a "PAGE" string: "MAIN" sets the
 * host MainActivity's title, and after a successful change "LOGIN" opens MainActivity and finishes
 * the current activity, while any other value shows a success dialog and clears the fields. The
 * submit click runs changePass, which validates the input and calls changePassword. That method
 * builds the JSON body from stored preferences and, on success, writes the returned token, account
 * name and type and the new password back into preferences.
 */
package com.mivotra.newapp.Settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Modules.Change_password_DTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFormFragment extends Fragment {
    /**
     * One Dialog shared by dialogSuccess and dialogError; each call swaps its content view, so
     * only one message shows at a time.
     */
    Dialog dialog;
    @BindView(R.id.et_currentPassword)
    EditText et_currentPassword;
    @BindView(R.id.et_newPassword)
    EditText et_newPassword;
    @BindView(R.id.et_confirmNewPassword)
    EditText et_confirmNewPassword;
    /**
     * page holds the "PAGE" argument and decides what follows a successful change.
     */
    String currentPass, newPass, confirmNewPass, page;
    /**
     * Also serves as an in-flight guard: while it is showing, changePassword returns without
     * sending a second request.
     */
    ProgressDialog mDialog;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;
    private SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_change_password_form, container, false);
        ButterKnife.bind(this, view);
        dialog = new Dialog(getContext());
        bundle = getArguments();
        page = getArguments().getString("PAGE");
        // The cast needs the host activity to be MainActivity whenever page is "MAIN".
        if (page.equals("MAIN")) {
            ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.changePassword_flag));
        }
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void changePass() {
        // The manager is fetched here rather than in onCreateView, and changePassword reads it, so
        // requests must go through this method first.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        newPass = et_newPassword.getText().toString();
        confirmNewPass = et_confirmNewPassword.getText().toString();
        currentPass = et_currentPassword.getText().toString();

        // The empty check runs first, so with current "a", new "" and confirm "" the data_empty
        // message shows rather than a mismatch.
        if (currentPass.isEmpty() || confirmNewPass.isEmpty() || newPass.isEmpty()) {
            dialogError(getString(R.string.data_empty));
        } else {
            // The comparison is exact and case-sensitive: "Abc" against "abc" shows a fixed error
            // message and sends nothing.
            if (!newPass.equals(confirmNewPass)) {
                dialogError("كلمه السر غير متطابقه");
            } else {
                changePassword(currentPass, newPass);
            }
        }
    }

    public void changePassword(String currentPassword, String newPass) {
        // Blocks a duplicate submission while the progress dialog from an earlier call is still
        // showing.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        apiConnection =
                ServerConnection.getApiClient().create(ApiConnection.class);
        mDialog = Common.createProgressDialog(getContext());

        // The body combines the typed passwords with user_name, center_id, channel_id and
        // channel_type read from preferences.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserName", sharedPreferencesManager.getStringValue("user_name"));
        jsonObject.addProperty("Password", currentPassword);
        jsonObject.addProperty("NewPassword", newPass);
        jsonObject.addProperty("AccountID", sharedPreferencesManager.getStringValue("center_id"));
        jsonObject.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
        jsonObject.addProperty("ChannelType", sharedPreferencesManager.getStringValue("channel_type"));

        Call<Change_password_DTO> postCall = apiConnection.
                CHANGE_PASSWORD_DTO_CALL(jsonObject);
        postCall.enqueue(new Callback<Change_password_DTO>() {
            @Override
            public void onResponse(Call<Change_password_DTO> call,
                                   Response<Change_password_DTO> response) {
                // Dismissed before any branch, so the progress dialog closes on every response,
                // including error codes.
                mDialog.dismiss();
                try {
                    // Success needs both HTTP status 200 and a body code of "200"; HTTP 200 with
                    // another body code shows the body's message as an error.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            sharedPreferencesManager.
                                    writeStringValue("token", response.body().getToken());
                            sharedPreferencesManager.
                                    writeStringValue("center_name", response.body().getAccountName());
                            sharedPreferencesManager.
                                    writeStringValue("center_type", response.body().getAcountType() + "");
                            // The stored password changes only after the server confirms the
                            // change.
                            sharedPreferencesManager.writeStringValue("password", newPass);
                            if (page.equals("LOGIN")) {
                                Intent intent = new Intent(getContext(), MainActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                dialogSuccess(response.body().getMessage());
                                et_confirmNewPassword.setText("");
                                et_currentPassword.setText("");
                                et_newPassword.setText("");
                            }


                        } else {
                            dialogError(response.body().getMessage());

                        }
                    } else if (response.code() == 401) {
                        // A 401 shows a snackbar with fixed text on rootLayout; any other HTTP
                        // code shows no message.
                        Snackbar.make(rootLayout, "بيانات الحساب غير صحيحة", Snackbar.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    // Any exception while reading the response, for example from an absent body,
                    // is shown as its message in the error dialog.
                    dialogError(e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<Change_password_DTO> call,
                                  Throwable t) {
                mDialog.dismiss();
                // A failure whose message contains "Unable to resolve host" gets the localized
                // internet_error string; any other failure shows the raw throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });
    }

    public void dialogSuccess(String message) {
        // Setting the content view replaces whatever an earlier call put into the shared dialog,
        // so the views found below come from this layout.
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void dialogError(String message) {
        // Uses the same shared dialog as dialogSuccess, so an error replaces any success message
        // still on screen.
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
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
