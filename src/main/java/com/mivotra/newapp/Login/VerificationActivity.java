/*
 * Runs the one-time-code step of login. The user types the code they received, and verify posts it
 * together with the stored user name, center id and channel values and the password and id from
 * the intent. A 60-second countdown keeps the resend button disabled; resendCode asks for a new
 * code, and a successful reply replaces the id used by later verification and restarts the
 * countdown. A "200" verification stores the returned token and opens the main screen, while "-8"
 * opens the change-password screen. The timer stops in onStop and restarts in onRestart while
 * resend is disabled.
 */
package com.mivotra.newapp.Login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.Modules.VerificationResponse;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationActivity extends AppCompatActivity {

    private ProgressDialog mDialog;
    /**
     * verifyId starts equal to authenticateId and is replaced after each successful resend;
     * authenticateId keeps the intent's value and is what resend requests send.
     */
    private String verifyId, authenticateId, password, code;
    private ApiConnection apiConnection;

    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.message)
    TextView messageTv;
    @BindView(R.id.resend)
    Button resend;
    @BindView(R.id.et_code)
    EditText codeEt;

    private SharedPreferencesManager sharedPreferencesManager;
    private DialogShowMessage dialogShowMessage;

    /**
     * Null until the first startTimer call, which is why cancelTimer checks for it.
     */
    private CountDownTimer cTimer = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        ButterKnife.bind(this);
        dialogShowMessage = new DialogShowMessage(getApplicationContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Without extras, the password and both ids stay null.
        if (getIntent().getExtras() != null){
            password = getIntent().getStringExtra("password");
            authenticateId = getIntent().getStringExtra("Id");
            verifyId = authenticateId;
        }

        // The countdown starts as soon as the screen opens; its onFinish is what enables resend.
        startTimer();
    }

    @OnClick(R.id.verify)
    public void verify(){
        code = codeEt.getText().toString();
        // An empty box shows a fixed snackbar message instead of sending a request.
        if (!code.equals("")){
            verify(code);
        }else {
            Snackbar.make(rootLayout,"من فضلك أدخل رمز التفعيل المرسل في رسالة", Snackbar.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.resend)
    public void resend(){
        // The button is disabled and given the disabled background before the request, so it
        // cannot be tapped again. It becomes enabled again on failure or when the next countdown
        // ends.
        resend.setEnabled(false);
        resend.setBackground(getResources().getDrawable(R.drawable.bg_btn_color_resend_disabled));
        resendCode();
    }

    @OnClick(R.id.back)
    public void back(){
        onBackPressed();
    }


    public void verify (String otp){
        try {
            mDialog = Common.createProgressDialog(this);
            ApiConnection connection = ServerConnection.getApiClient().create(ApiConnection.class);
            JsonObject jsonObject = new JsonObject();
            // User name, center id and channel values come from shared preferences; the password
            // and id come from this screen's intent.
            jsonObject.addProperty("UserName", sharedPreferencesManager.getStringValue("user_name"));
            jsonObject.addProperty("Password", password);
            jsonObject.addProperty("AccountID", sharedPreferencesManager.getStringValue("center_id"));
            jsonObject.addProperty("Id", verifyId);
            jsonObject.addProperty("OTP", otp);
            jsonObject.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
            jsonObject.addProperty("ChannelType", sharedPreferencesManager.getStringValue("channel_type"));

            Call<VerificationResponse> call = connection.verifyOTP(jsonObject);
            call.enqueue(new Callback<VerificationResponse>() {
                @Override
                public void onResponse(Call<VerificationResponse> call, Response<VerificationResponse> response) {
                    mDialog.dismiss();
                    if (response.body() != null) {
                        // Codes are compared as strings, so only exactly "200" or "-8" take those
                        // branches.
                        if (response.body().getCode().equals("200")) {

                            // The token is saved before MainActivity starts, and this screen is
                            // finished so back does not return to it.
                            sharedPreferencesManager.writeStringValue( "token", response.body().getToken());

                            Intent intent = new Intent(VerificationActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (response.body().getCode().equals("-8") ) {

                                // This screen is not finished here, so returning from the
                                // change-password screen lands back on it.
                                Intent intent = new Intent(VerificationActivity.this, ChangePasswordActivity.class);
                                startActivity(intent);

                        } else {
                            Snackbar.make(rootLayout, response.body().getMessage(), Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        // A null body gets a fixed snackbar message.
                        Snackbar.make(rootLayout, "حدث خطأ اثناء عملية التسجيل", Snackbar.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<VerificationResponse> call, Throwable throwable) {
                    mDialog.dismiss();
                    Snackbar.make(rootLayout, throwable.getMessage(), Snackbar.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex){
            if (mDialog.isShowing()){
                mDialog.dismiss();
            }
            dialogShowMessage.dialogError(ex.getMessage());
        }
    }

    public void resendCode (){
        try {
            mDialog = Common.createProgressDialog(this);
            ApiConnection connection = ServerConnection.getApiClient().create(ApiConnection.class);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("UserName", sharedPreferencesManager.getStringValue("user_name"));
            jsonObject.addProperty("Password", password);
            jsonObject.addProperty("AccountID", sharedPreferencesManager.getStringValue("center_id"));
            jsonObject.addProperty("Id", authenticateId);
            // The resend body has the same shape as verify's, with "0" in place of a code.
            jsonObject.addProperty("OTP", "0");
            jsonObject.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
            jsonObject.addProperty("ChannelType", sharedPreferencesManager.getStringValue("channel_type"));

            Call<VerificationResponse> call = connection.resendOTP(jsonObject);
            call.enqueue(new Callback<VerificationResponse>() {
                @Override
                public void onResponse(Call<VerificationResponse> call, Response<VerificationResponse> response) {
                    mDialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getCode().equals("200")) {
                            // The new id is used by the next verify call; the timer restarts and
                            // the button stays disabled until it ends.
                            verifyId = response.body().getId();
                            startTimer();
                            resend.setEnabled(false);

                        } else {
                            // A non-200 reply restores the normal background and enables the
                            // button, so the user can retry at once.
                            resend.setBackground(getResources().getDrawable(R.drawable.bg_btn_color_login));
                            resend.setEnabled(true);
                            Snackbar.make(rootLayout, response.body().getMessage(), Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        resend.setEnabled(true);
                        Snackbar.make(rootLayout, "حدث خطأ", Snackbar.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<VerificationResponse> call, Throwable throwable) {
                    mDialog.dismiss();
                    resend.setEnabled(true);
                    Snackbar.make(rootLayout, throwable.getMessage(), Snackbar.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex){
            if (mDialog.isShowing()){
                mDialog.dismiss();
            }
            dialogShowMessage.dialogError(ex.getMessage());
        }
    }

    private void startTimer(){
        // Any running countdown is cancelled first, so two timers never update the label at once.
        cancelTimer();
        // Counts down 60 seconds, ticking once per second.
        cTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining milliseconds, e.g. 59400 shows "59".
                time.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Once the countdown reaches zero, resend is enabled with its normal background.
                cancelTimer();
                resend.setEnabled(true);
                resend.setBackground(getResources().getDrawable(R.drawable.bg_btn_color_login));
            }
        };
        cTimer.start();
    }

    //cancel timer
    private void cancelTimer() {
        if(cTimer!=null)
            cTimer.cancel();
    }



    @Override
    protected void onRestart() {
        super.onRestart();
        // While resend is disabled, the countdown restarts from a full 60 seconds rather than
        // resuming where it stopped.
        if (!resend.isEnabled())
            startTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the countdown while the screen is not visible and closes any open progress dialog.
        cancelTimer();
        if (mDialog != null)
            mDialog.dismiss();
    }
}
