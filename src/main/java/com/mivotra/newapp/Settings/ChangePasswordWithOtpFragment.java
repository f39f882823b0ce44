/*
 * Runs a two-step password change for the signed-in user: the current, new and confirmation
 * passwords are checked on the device, then sent with stored account details to request a one-time
 * code, and a dialog collects that code for a second request that returns a new token. The submit
 * click in changePass must run first, because it loads sharedPreferencesManager and apiConnection
 * and both later steps use them. changePasswordOtpRq carries the first request's fields into the
 * second. Both network calls run on the io scheduler, deliver results on the main thread, share
 * the progress dialog mDialog and are registered in disposable so onDestroyView can cancel them.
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
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.requests.ChangePasswordOtpRq;
import com.mivotra.newapp.models.requests.ConfirmChangePasswordRq;
import com.mivotra.newapp.models.response.ChangePasswordOtpRS;
import com.mivotra.newapp.models.response.TokenRs;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordWithOtpFragment extends Fragment {
    /**
     * Stays null until the first submit click; the request methods read it, so they must not run
     * before changePass.
     */
    private SharedPreferencesManager sharedPreferencesManager;

    ApiConnection apiConnection;

    Bundle bundle;
    String page;
    DialogShowMessage dialogShowMessage;

    /**
     * Progress dialog for the current request; each request replaces it, shows it in onSubscribe
     * and dismisses it on error or completion.
     */
    ProgressDialog mDialog;

    @BindView(R.id.et_currentPassword)
    EditText et_currentPassword;
    @BindView(R.id.et_newPassword)
    EditText et_newPassword;
    @BindView(R.id.et_confirmNewPassword)
    EditText et_confirmNewPassword;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;

    String newPass;
    String confirmNewPass;
    String currentPass;
    /**
     * One Dialog shared by dialogConfirm, dialogSuccess and dialogError; each call swaps its
     * content view, so showing an error replaces an open OTP prompt.
     */
    Dialog dialog;
    CustomTextViewLight tv_content;
    EditText et_input;
    /**
     * Request from the first step, kept so the OTP confirmation can resend the same user name,
     * passwords, account and channel values.
     */
    ChangePasswordOtpRq changePasswordOtpRq;
    /**
     * Holds every request subscription so they can all be cancelled together when the view is
     * destroyed.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public ChangePasswordWithOtpFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroyView() {
        // Disposing pending subscriptions stops their callbacks from touching the form, the
        // dialogs or getActivity() after the view is gone.
        disposable.clear();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_change_password_form, container, false);
        ButterKnife.bind(this, view);
        dialog = new Dialog(getContext());
        bundle= getArguments();

        // Expects a PAGE argument; SettingMenuFragment passes MAIN, and that branch also needs the
        // host to be MainActivity for the title cast.
        page=getArguments().getString("PAGE");
        if (page.equals("MAIN"))
        {
            ((MainActivity)getActivity()).tv_title_bar.setText(getString(R.string.changePassword_flag));
        }
        dialogShowMessage = new DialogShowMessage(getContext());
        return view;
    }
    @OnClick(R.id.btn_submit)
    public void changePass(){
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        newPass = et_newPassword.getText().toString();
        confirmNewPass = et_confirmNewPassword.getText().toString();
        currentPass =et_currentPassword.getText().toString();
        // Creating the client here, before any request, is what makes apiConnection available to
        // both request methods.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // Checks run in order: all three fields filled, new equals confirmation, new differs from
        // current. For example current a1, new b2, confirm b3 fails the second check; current, new
        // and confirm all a1 pass it and fail the third.
        if (!currentPass.isEmpty() && !confirmNewPass.isEmpty() && !newPass.isEmpty()) {
            if (!(newPass.equals(confirmNewPass))) {
                dialogError("كلمه السر الجديده غير متطابقه");
                return;
            }

            else if (newPass.equals(currentPass))
            {
                dialogError("كلمة المرور الجديدة لا يمكن أن تكون مماثلة لكلمة المرور الحالية");
                return;
            }
            // Reached only when every check passes; the first step of the exchange starts here.
            changePasswordWithOtp(currentPass, newPass);
        }
        else {
            dialogError(getString(R.string.data_empty));
        }
    }
    /**
     * Second step: sends the confirmation with the bearer token; on code 200 the returned token
     * overwrites the stored one so later requests use it, and the form is cleared.
     */
    public void ConfirmPasswordByOTP(ConfirmChangePasswordRq confirmChangePasswordRq){
        if(mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }
        mDialog = Common.createProgressDialog(getContext());
        // The request runs on the io scheduler and its callbacks arrive on the main thread, so
        // they can update views and dialogs directly.
        Observable<TokenRs> observableConfirm = apiConnection.ConfirmPasswordWithOtp("Bearer "+ sharedPreferencesManager.getStringValue("token"), confirmChangePasswordRq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observableConfirm.subscribe(new Observer<TokenRs>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDialog.show();
                disposable.add(d);
            }

            @Override
            public void onNext(TokenRs tokenRs) {
                // The code is read from the response body: 200 succeeds, 401 asks the hosting
                // activity to re-authenticate with request code 1200, and any other code shows the
                // server message.
                switch (tokenRs.getCode()) {
                    case 200:
                        if(tokenRs!=null){
                            sharedPreferencesManager.writeStringValue("token",tokenRs.getToken());
                            onSuccessConfirm(tokenRs);}
                        break;
                    case 401:
                        Intent intentOTP = new Intent(getContext(), AuthenticationActivity.class);
                        // Started through the activity, so the result is delivered to the
                        // activity's onActivityResult, not to this fragment.
                        getActivity().startActivityForResult(intentOTP,1200);
                        break;
                    default:
                        dialogShowMessage.dialogError(tokenRs.getMessage());
                }            }

            @Override
            public void onError(Throwable e) {
                // Transport errors are matched on message text: a DNS failure shows the internet
                // error string, an HTTP 401 Invalid Token message re-authenticates, and anything
                // else shows the raw message. The progress dialog is dismissed in every branch.
                if(e.getMessage()!=null&&e.getMessage().contains("Unable to resolve host")){
                    dialogShowMessage.dialogError(getString(R.string.internet_error));
                }else if(e.getMessage()!=null&&e.getMessage().contains("HTTP 401 Invalid Token")){
                    Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                    getActivity().startActivityForResult(intent,1200);
                }else{
                    dialogShowMessage.dialogError(e.getMessage());}
                mDialog.dismiss();
            }
            @Override
            public void onComplete() {
                // onNext leaves the progress dialog open; it closes here once the single response
                // has completed.
                mDialog.dismiss();            }
        });
    }
    /**
     * The success message goes through dialogShowMessage, and the three fields are cleared so the
     * old passwords do not stay in the form.
     */
    private void onSuccessConfirm(TokenRs tokenRs) {
        dialogShowMessage.dialogSuccess(tokenRs.getMessage());
        et_confirmNewPassword.setText("");
        et_currentPassword.setText("");
        et_newPassword.setText("");
    }
    /**
     * First step: builds the request from stored user_name, center_id, channel_type and channel_id
     * plus both passwords, and on code 200 opens the OTP prompt.
     */
    public void changePasswordWithOtp(String currentPass, String newPass){
        // Dismissing before replacing keeps an earlier progress dialog from staying on screen with
        // no reference left to close it.
        if(mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }

        mDialog=Common.createProgressDialog(getContext());

        // center_id is stored as text and parsed to long; Long.parseLong throws
        // NumberFormatException if it is not a decimal number, before any request is sent.
        changePasswordOtpRq = new ChangePasswordOtpRq(sharedPreferencesManager.getStringValue("user_name"),currentPass, Long.parseLong( sharedPreferencesManager.getStringValue("center_id")),
                sharedPreferencesManager.getStringValue("channel_type"),sharedPreferencesManager.getStringValue("channel_id"), newPass);
        Observable<ChangePasswordOtpRS> changePasswordOtpRSObservable = apiConnection.changePasswordWithOtp("Bearer "+ sharedPreferencesManager.getStringValue("token"), changePasswordOtpRq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        changePasswordOtpRSObservable.subscribe(new Observer<ChangePasswordOtpRS>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDialog.show();
                disposable.add(d);
            }

            @Override
            public void onNext(ChangePasswordOtpRS changePasswordOtpRS) {
                switch (changePasswordOtpRS.getCode()) {
                    case 200:
                        if(changePasswordOtpRS!=null){
                        // The OTP prompt opens only after the server accepts the first step, so
                        // changePasswordOtpRq is always set before the confirm button can use it.
                        dialogConfirm(changePasswordOtpRS);}
                        break;
                    case 401:
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        getActivity().startActivityForResult(intent,1200);
                        break;
                    default:
                        dialogShowMessage.dialogError(changePasswordOtpRS.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                if(e.getMessage()!=null&&e.getMessage().contains("Unable to resolve host")){
                    dialogShowMessage.dialogError(getString(R.string.internet_error));
                }else if(e.getMessage()!=null&&e.getMessage().contains("HTTP 401 Invalid Token")){
                    Intent intentOTP = new Intent(getContext(), AuthenticationActivity.class);
                    getActivity().startActivityForResult(intentOTP,1200);
                }else{
                    dialogShowMessage.dialogError(e.getMessage());}
                mDialog.dismiss();
            }
            @Override
            public void onComplete() {
                mDialog.dismiss();            }
        });
    }
    /**
     * Fills the shared dialog with the OTP layout; the confirm click combines the entered code
     * with the first response's ID and the saved request.
     */
    public void dialogConfirm(ChangePasswordOtpRS changePasswordOtpRS) {
        dialog.setContentView(R.layout.dialog_otp);

        CustomTextViewBold tv_header = dialog.findViewById(R.id.tv_header);
        CustomTextViewBold tv_title = dialog.findViewById(R.id.tv_title);
        CustomTextViewLight lbl_hint = dialog.findViewById(R.id.lbl_hint);
        // Kept in fields so the confirm click listener reads the current input when it fires.
        et_input =   dialog.findViewById(R.id.et_input);
        tv_content =   dialog.findViewById(R.id.tv_content);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);

        tv_header.setText("التحقق");
        tv_title.setText("من فضلك ادخل الكود الذي تم ارساله الى رقم الهاتف");
        lbl_hint.setText("ادخل الكود");

        btn_confirm.setOnClickListener(v->{
            Common.preventTwoClick(btn_confirm);

            tv_content.setText("");
            String otp = et_input.getText().toString();
            // An empty code shows a toast and keeps the dialog open so the user can type again.
            if (otp.equals("")) {
                Toast.makeText(requireContext(), "الكود غير صحيح", Toast.LENGTH_LONG).show();
            } else{
                // The server-assigned ID from the first response is sent as a string together with
                // the trimmed code and every field of changePasswordOtpRq.
                ConfirmChangePasswordRq confirmChangePasswordRq =new ConfirmChangePasswordRq(String.valueOf(changePasswordOtpRS.getID()),otp.trim(),changePasswordOtpRq.getUserName(),
                        changePasswordOtpRq.getPassword(), changePasswordOtpRq.getNewPassword(), changePasswordOtpRq.getAccountID(), changePasswordOtpRq.getChannelID(), changePasswordOtpRq.getChannelType());
                ConfirmPasswordByOTP(confirmChangePasswordRq);
                // The OTP dialog closes as soon as the request is started; the result is reported
                // through dialogShowMessage.
                dialog.dismiss();
            }
        });
        // if button is clicked, close the custom dialog
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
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
     * Reuses the shared dialog with the error layout, so it replaces whatever the dialog was
     * showing.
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
