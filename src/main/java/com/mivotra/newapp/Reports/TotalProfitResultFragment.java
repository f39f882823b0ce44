/*
 * Fetches the total profit report for the date range in its arguments and shows one amount per
 * operation type. onCreateView reads the dates, creates the Retrofit service and binds the views,
 * then calls totalProfit. totalProfit shows a progress dialog and enqueues the request with the
 * stored token and channel id. The callback fills six text views by operation id and reports
 * server and network errors through one shared Dialog. On HTTP 401 it starts
 * AuthenticationActivity, and onActivityResult repeats the request for that request code.
 */
package com.mivotra.newapp.Reports;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.Operations_DTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TotalProfitResultFragment extends Fragment {


    @BindView(R.id.tv_valu_mostahlk)
    TextView tv_valu_mostahlk ;
    @BindView(R.id.tv_valu_mohawal_to)
    TextView tv_valu_mohawal_to ;
    @BindView(R.id.tv_valu_modaf)
    TextView tv_valu_modaf ;
    @BindView(R.id.tv_valu_mostarga3)
    TextView tv_valu_mostarga3 ;
    @BindView(R.id.tv_valu_3a2d)
    TextView tv_valu_3a2d ;
    @BindView(R.id.tv_valu_mohawal_from)
    TextView tv_valu_mohawal_from ;


    ApiConnection apiConnection ;

    ProgressDialog mDialog ;
    String date1,date2 ;
    private SharedPreferencesManager sharedPreferencesManager;
    String loginUserCode = "111";
    String loginPassword = "PASSWORD_PLACEHOLDER" ;
    String loginCenterCode = "6";
    Dialog dialog ;
    Bundle arg  ;

    @Override
    public View onCreateView (LayoutInflater layoutInflater , ViewGroup viewGroup , Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.fragment_total_profit_result , viewGroup , false) ;
        dialog = new Dialog(getContext());
        // Requires arguments holding "date1" and "date2", as TotalProfitFragment.getReport
        // supplies; if there are no arguments, arg is null and getString throws
        // NullPointerException.
        arg  = getArguments();
        date1 = arg.getString("date1");
        date2 = arg.getString("date2");
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        // Binding and the preferences manager must be in place before totalProfit, which reads
        // sharedPreferencesManager at once and later writes to the bound text views.
        ButterKnife.bind(this , view);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        totalProfit(date1,date2) ;

        return view ;
    }
    public void totalProfit(String date1, String date2) {

        mDialog = Common.createProgressDialog(getContext());
        // The token is sent as a Bearer authorization value, alongside channel_id from the same
        // preferences; results arrive later through the enqueued callback.
        apiConnection.TOTAL_PROFIT_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"),
        sharedPreferencesManager.getStringValue("channel_id"),date1,date2 ).enqueue(new Callback<APiResponse.TotalProfit_DTO>() {
        @Override
        public void onResponse(Call<APiResponse.TotalProfit_DTO> call, Response<APiResponse.TotalProfit_DTO> response) {
            mDialog.dismiss();

            try {
                // Success has two layers: HTTP status 200, then the body's own code string "200";
                // any other body code shows the server's message instead.
                if (response.code() == 200){
                    if (response.body().getCode().equals("200")) {

                        // Each operation id from "1" to "6" fills one text view, and other ids are
                        // ignored; a view whose id is absent keeps its text, and for a repeated id
                        // the last amount wins.
                        for (Operations_DTO operations_DTO: response.body().getOperations()){
                            switch (operations_DTO.getId()) {
                                case "1":
                                    tv_valu_mostahlk.setText(operations_DTO.getAmount_value());
                                    break;
                                 case "2":
                                    tv_valu_mostarga3.setText(operations_DTO.getAmount_value());
                                    break;
                                 case "3":
                                    tv_valu_modaf.setText(operations_DTO.getAmount_value());
                                    break;
                                case "4":
                                    tv_valu_mohawal_from.setText(operations_DTO.getAmount_value());
                                    break;
                                case "5":
                                    tv_valu_mohawal_to.setText(operations_DTO.getAmount_value());
                                    break;
                                case "6":
                                    tv_valu_3a2d.setText(operations_DTO.getAmount_value());
                                    break;
                            }

                        }
                    }
                    else {

                        dialogError(response.body().getMessage());
                    }

                }
                else if (response.code() == 401){

                    // The login screen is started through the activity with request code 3600, the
                    // code that onActivityResult checks before retrying.
                    Intent intent = new Intent(getContext() , AuthenticationActivity.class);
                    getActivity().startActivityForResult(intent, 3600);

                }else   {

                    dialogError(response.message());
                }
            }
            catch (Exception e){

                // Any exception while reading the response, such as a null body, lands here; the
                // progress dialog was normally dismissed already, hence the isShowing check, and
                // the HTTP status message is shown.
                if (mDialog.isShowing()){
                    mDialog.dismiss();
                }
                dialogError(response.message());
            }
        }

        @Override
        public void onFailure(Call<APiResponse.TotalProfit_DTO> call, Throwable t) {
            mDialog.dismiss();
            // A message containing "Unable to resolve host" is treated as no connectivity and
            // shown as the localized internet error; any other message is shown as is, even when
            // null.
            if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                dialogError(dialog.getContext().getString(R.string.internet_error));
            } else  {
                dialogError(t.getMessage());

            }
        }
    });
    }
    /**
     * Same single-dialog pattern as the date screen: each call resets the content view and rebinds
     * the cancel button.
     */
    public void dialogError (String errorMessage){
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold cancel = (CustomButtonBold)   dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight)  dialog.findViewById(R.id.tv_message);
        tv_message.setText(errorMessage);
        dialog.show();

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 3600 with resultCode 0 reruns the query, using the dates kept from
        // onCreateView.
        if (resultCode == 0 && requestCode == 3600) {
                totalProfit(date1,date2) ;
        }


    }
}
