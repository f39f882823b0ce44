/*
 * Confirm reads the typed password, checks that it is not empty, gets the device position and then
 * sends the login request asynchronously with the stored user and channel values. The callback
 * either saves the token or shows an error dialog and leaves the screen open for another try. A
 * progress dialog stays up for the time of the request, so every callback path dismisses it first.
 * The preferences manager comes from MivotraApplication and must be created before this screen
 * starts.
 */
package com.mivotra.newapp.Login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.Modules.Login_DTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.databinding.DailogLoginBinding;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.map.GPS;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs the same user in again after the gateway rejected the token. The user types the password;
 * the new token is saved and the screen closes with result 0 (RESULT_CANCELED), on which the
 * calling screens send their request again. Cancel goes back to the login screen.
 */
public class AuthenticationActivity extends AppCompatActivity {

    private DailogLoginBinding binding;
    private SharedPreferencesManager sharedPreferencesManager;
    private DialogShowMessage dialogShowMessage;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DailogLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(this);
        // The title says the session ended and asks for the password. The user name shown is read
        // from preferences and is also what authenticate sends; nothing typed replaces it.
        binding.tvTitleInquiry.setText("انتهت الجلسة، برجاء ادخال كلمة السر");
        binding.tvCustomername.setText(sharedPreferencesManager.getStringValue("user_name"));
        binding.btnConfirm.setOnClickListener(v -> confirm());
        binding.btnCancel.setOnClickListener(v -> cancel());
    }

    private void confirm() {
        String password = binding.etPass.getText().toString().trim();
        if (password.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
            return;
        }
        // The login sends the position, as LoginActivity does.
        GPS gps = new GPS(this);
        // When getPermissions returns false, confirm stops with no message and no request, and the
        // user has to press confirm again.
        if (!gps.getPermissions())
            return;
        if (!gps.tryToGetLatLng()) {
            dialogShowMessage.dialogError("يجب السماح لمعرفة الموقع لتشغيل البرنامج");
            return;
        }
        // Longitude is passed before latitude, the order in which authenticate takes them.
        authenticate(password, String.valueOf(gps.getLongitude()), String.valueOf(gps.getLatitude()));
    }

    private void authenticate(String password, String longitude, String latitude) {
        mDialog = Common.createProgressDialog(this);
        // A new service is created for each attempt from ServerConnection's client.
        ApiConnection apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // The channel values are the ones LoginActivity stored at the first login.
        apiConnection.authenticate(sharedPreferencesManager.getStringValue("user_name"), password,
                sharedPreferencesManager.getStringValue("center_id"),
                sharedPreferencesManager.getStringValue("channel_category"),
                sharedPreferencesManager.getStringValue("channel_type"),
                sharedPreferencesManager.getStringValue("channel_id"), longitude, latitude, Common.getCurrentDate(),
                sharedPreferencesManager.getStringValue("version"),
                sharedPreferencesManager.getStringValue("service_version"), Build.SERIAL).enqueue(new Callback<Login_DTO>() {
            @Override
            public void onResponse(Call<Login_DTO> call, Response<Login_DTO> response) {
                mDialog.dismiss();
                // Success needs HTTP 200 with a body and also the body's Code "200" as text. For
                // example, HTTP 200 with Code "-1" shows the gateway's own message instead.
                if (response.code() == 200 && response.body() != null) {
                    if ("200".equals(response.body().getCode())) {
                        sharedPreferencesManager.writeStringValue("token", response.body().getToken());
                        // The password is stored along with the token, so the saved password is
                        // the one that just logged in.
                        sharedPreferencesManager.writeStringValue("password", password);
                        setResult(RESULT_CANCELED);
                        finish();
                    } else {
                        dialogShowMessage.dialogError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    dialogShowMessage.dialogError("بيانات الحساب غير صحيحة");
                } else {
                    dialogShowMessage.dialogError("حدث خطأ اثناء عملية الدخول");
                }
            }

            @Override
            public void onFailure(Call<Login_DTO> call, Throwable t) {
                mDialog.dismiss();
                // The message is checked for null first because a Throwable may have none. A host
                // that cannot be resolved, as with no network, shows the internet error string;
                // anything else shows the raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * Without a new token the session is over: the login screen replaces every open screen.
     */
    private void cancel() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
