/*
 * Asks the user to re-enter their password in a dialog and, when it matches the password given at
 * construction, calls the refresh-points API and reports the outcome through DailogCall.
 * dialogLogin shows the dialog and wires its buttons. Confirm with blank input only shows an error
 * message. A mismatch reports code 500 at once. A match calls getPoints, which enqueues an
 * asynchronous Retrofit request and later reports 200 with the response body, or 500. Cancel,
 * wrong password, a non-200 reply and a network failure all report 500, so a receiver cannot tell
 * them apart.
 */
package com.mivotra.newapp.utilities;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.Modules.Login_DTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Authentcation {
    String password,userName,cenID;
    Context context;
    Dialog dialog;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
     /**
      * One AuthResult instance is reused for every report, so each callback gets the same object
      * with its code overwritten.
      */
     AuthResult authResult=new AuthResult();
     DailogCall dailogCall;
     DialogShowMessage dialogShowMessage;
    public Authentcation(DailogCall dailogCall, Context context, ApiConnection apiConnection,String userName,String password,String cenID) {
        // The Dialog is built once here, and dialogLogin reuses it for its layout and buttons.
        this.dialog = new Dialog(context);
        this.dailogCall = dailogCall;
        this.apiConnection = apiConnection;
        this.context = context;
        this.password = password;
        this.userName = userName;
        this.cenID = cenID;
        // Reads the application-wide preferences manager at construction, so it must already be
        // set on MivotraApplication.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

    }
    public  void getPoints(){

        // The token from preferences is sent with a "Bearer " prefix, alongside the stored
        // channel_id and the literal "Mobile"; enqueue returns at once and the callback runs
        // later.
        apiConnection.refreshPoints_connection("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"),"Mobile").enqueue(new Callback<Login_DTO>() {
            @Override
            public void onResponse(Call<Login_DTO> call, Response<Login_DTO> response) {
                // A null body, which Retrofit gives for non-2xx replies, or a null code throws
                // inside this block and is reported as 500.
                try {
                    // The reply code is compared as the string "200", not as a number.
                    if (response.body().getCode() .equals( "200")) {
                      authResult.setApi(response.body());

                        authResult.setCode(200);
                    } else {
                        authResult.setCode(500);
                    }
                }catch (Exception e){
                    authResult.setCode(500);
                }
                // Reached from both the success and the error branch, so exactly one report is
                // made per response.
                dailogCall.getResultOnClick(authResult);
            }

            @Override
            public void onFailure(Call<Login_DTO> call, Throwable t) {
                // Network or conversion failures end here and are reported as 500.
                authResult.setCode(500);
                dailogCall.getResultOnClick(authResult);
            }

        });
    }
    /**
     * Each call sets the content view again and installs fresh listeners on the two buttons before
     * they can be tapped.
     */
    public  void   dialogLogin() {
          dialogShowMessage = new DialogShowMessage(context);
        dialog.setContentView(R.layout.dailog_login);
        CustomButtonBold btnCancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btnConfirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        EditText et_password=(EditText)dialog.findViewById(R.id.et_pass) ;
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Blank input, after trimming, only shows a message; no result is reported and the
                // dialog stays up.
                if( et_password.getText().toString().trim().isEmpty()){
                    dialogShowMessage.dialogError(context.getResources().getString(R.string.data_empty));
                }
                else if (!et_password.getText().toString().trim().equals(password)) {
                    authResult.setCode(500);
                    dailogCall.getResultOnClick(authResult);
                }
                else {
                    // The result arrives later through getPoints' callback, not from this click.
                    getPoints();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses the dialog before reporting failure.
                dialog.dismiss();
                authResult.setCode(500);
                 dailogCall.getResultOnClick(authResult);
            }
        });

    }
}
