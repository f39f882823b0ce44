/*
 * Collects a four-digit code from four single-character boxes and sends it, with the user name and
 * center id passed in the intent, as a password-reset request. Text and key listeners on the boxes
 * move focus forward as digits are typed and backward on delete. submit checks that all boxes are
 * filled, then resetPassword posts the request asynchronously. A "200" code shows a success dialog
 * whose button closes the screen; other codes or failures show error messages. ButterKnife.bind
 * must run in onCreate before the listeners are attached, because the boxes are injected fields.
 */
package com.mivotra.newapp.Login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.BaseRespones;
import com.mivotra.newapp.generalClasses.DialogShowMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SSNActivity extends AppCompatActivity implements TextWatcher, View.OnKeyListener{

    Snackbar snackbar;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;
    @BindView(R.id.editTextone)
    EditText et_one;
    @BindView(R.id.editText_two)
    EditText et_two;
    @BindView(R.id.editText_three)
    EditText et_three;
    @BindView(R.id.editText_four)
    EditText et_four;
    ProgressDialog mDialog;
    TextView mTextView_snackbar;
    /**
     * username and centerid come from the starting intent; the digit fields hold the last values
     * read by submit.
     */
    String digitOne, digitTwo, digitThree, digitFour, username, centerid;
    DialogShowMessage showMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssn_digits);
        showMessage = new DialogShowMessage(SSNActivity.this);
        ButterKnife.bind(this);

        et_one.addTextChangedListener(this);
        et_two.addTextChangedListener(this);
        et_three.addTextChangedListener(this);
        et_four.addTextChangedListener(this);

        et_one.setOnKeyListener(this);
        et_two.setOnKeyListener(this);
        et_three.setOnKeyListener(this);
        et_four.setOnKeyListener(this);

        // The "username" and "centerid" extras must be supplied, since submit calls isEmpty on
        // both.
        username = getIntent().getStringExtra("username");
        centerid = getIntent().getStringExtra("centerid");
    }


    @OnClick(R.id.btn_submit)
    public void submit(){
        digitOne = et_one.getText().toString();
        digitTwo = et_two.getText().toString();
        digitThree = et_three.getText().toString();
        digitFour = et_four.getText().toString();

        // All four boxes must be non-empty; otherwise an error dialog is shown.
        if (!digitOne.isEmpty() && !digitTwo.isEmpty() && !digitThree.isEmpty() && !digitFour.isEmpty())
        {
              // If either identifier is empty, submit returns without sending a request or showing
              // any message.
              if (!username.isEmpty() && !centerid.isEmpty())
              {
                  // Digits are joined in box order, e.g. boxes holding 1, 2, 3, 4 give "1234".
                  String code = digitOne+digitTwo+digitThree+digitFour;
                  resetPassword(code, username, centerid);
              }
        }else
            showMessage.dialogError(getString(R.string.data_empty));
    }

  public void resetPassword (String ssn, String login, String centerId)
  {
      try {
          mDialog = Common.createProgressDialog(this);
          ApiConnection connection = ServerConnection.getApiClient().create(ApiConnection.class);

          JsonObject jsonObject = new JsonObject();
          jsonObject.addProperty("Login", login);
          jsonObject.addProperty("SSN", ssn);
          // The center id goes as a separate argument to the call, while the login and code go in
          // the JSON body as "Login" and "SSN".
          Call<BaseRespones> login_response = connection.resetPassword(centerId, jsonObject);

          login_response.enqueue(new Callback<BaseRespones>() {
              @Override
              public void onResponse(Call<BaseRespones> call, Response<BaseRespones> response) {
                  mDialog.dismiss();

                  // A null body means no success body was parsed, so the HTTP status message is
                  // shown instead.
                  if (response.body() == null)
                  {
                      showMessage.dialogError(response.message());
                      return;
                  }

                  // The code is compared as a string, so only exactly "200" counts as success.
                  if (response.body().getCode().equals("200"))
                  {
                      dialogSuccess(response.body().getMessage());
                  }
                  else
                      showMessage.dialogError(response.body().getMessage());
              }

              @Override
              public void onFailure(Call<BaseRespones> call, Throwable t) {
                  mDialog.dismiss();
                  // Network or conversion failures arrive here and appear in a red snackbar rather
                  // than a dialog.
                  showSnackbar(t.getMessage());
              }
          });
      }
      catch (Exception ex)
      {
          if (mDialog.isShowing())
              mDialog.dismiss();

          showMessage.dialogError(ex.getMessage());
      }
  }

    public void dialogSuccess(String message){
        Dialog dialog = new Dialog(SSNActivity.this);
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_message.setText(message);
        dialog.show();

        // Closing the success dialog also closes this screen.
        btn_cancel.setOnClickListener(view -> exit(dialog));
    }

    void exit(Dialog dialog){
        dialog.dismiss();
        Intent intent = new Intent();
        // The result is RESULT_CANCELED with an empty intent even after a successful reset.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Acts only once the edited box holds one character. The checks then run in order over all
        // boxes, whichever one changed, so focus ends just after the last filled box in the chain.
        // For example, with boxes one and two filled and three empty, focus passes to two, then to
        // three, and stays there.
        if (s.length() == 1)
        {
            if (et_one.length() == 1)
                et_two.requestFocus();
            if (et_two.length() == 1)
                et_three.requestFocus();
            if (et_three.length() == 1)
                et_four.requestFocus();

        }
    }

    @OnClick (R.id.back)
    public void back(){
        finish();
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of delete is handled: the current box is cleared and focus moves one
        // box back, while the first box keeps focus.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            if (v == et_four) {
                et_four.getText().clear();
                et_three.requestFocus();
            }else if (v == et_three){
                et_three.getText().clear();
                et_two.requestFocus();
            }else if (v == et_two){
                et_two.getText().clear();
                et_one.requestFocus();
            }else if (v == et_one){
                et_one.getText().clear();
                et_one.requestFocus();
            }

            // Returning true consumes the delete key, so the box's own deletion handling does not
            // also run.
            return true;
        }
        return false;
    }



    public void showSnackbar(String message){
        snackbar = Snackbar.make(rootLayout, message, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        // Centers the text by reaching the snackbar's inner text view through its standard id.
        mTextView_snackbar = sbView.findViewById(R.id.snackbar_text);
        mTextView_snackbar.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Context.getColor(int) needs API 23, so older devices keep the default snackbar
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            snackbar.getView().setBackgroundColor(this.getColor(R.color.redTrans));
        }
        snackbar.show();
    }
}
