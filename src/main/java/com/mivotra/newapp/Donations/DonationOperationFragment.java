/*
 * Screen for making one donation. It reads a Donation and a name from the fragment arguments,
 * checks the amount and an 11-digit mobile number, and asks for confirmation. It then sends the
 * payment through a Retrofit call and prints a receipt with whichever printer class matches the
 * device. One Dialog field serves the confirm, success and error screens, each call swapping in a
 * new content view. The form stays disabled while a request runs and is enabled again in both
 * callbacks. ButterKnife binds the views in onCreateView, which must run before any click handler.
 */
package com.mivotra.newapp.Donations;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.Donation;
import com.mivotra.newapp.Modules.Donation_Pay;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingMobile;
import com.mivotra.newapp.generalClasses.PrintingMobiwire;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.utilities.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DonationOperationFragment extends Fragment {
    private static final String TAG = "DonationOperation";
    /**
     * Created in onCreateView; donation_connection uses it to build the request.
     */
    ApiConnection apiConnection;

    @BindView(R.id.container_layout)
    LinearLayout container_layout;
    @BindView(R.id.et_telecode)
    EditText et_phonenumber;
    @BindView(R.id.et_phone)
    EditText et_amount;
    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * Shared by the confirm, success and error screens; each use replaces the previous content
     * view.
     */
    Dialog dialog;
    /**
     * A fresh progress dialog is created for each request and dismissed in both callbacks.
     */
    ProgressDialog mDialog;
    Donation donation;
    Donation_Pay donation_pay;
    private String name;

    private SharedPreferencesManager sharedPreferencesManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_donation_operation, container, false);
        ButterKnife.bind(this, rootview);
        Bundle bundle = getArguments();
        // The arguments must hold a Donation under the key from the item_donation_flag string, or
        // donation is null and the deduct check below throws.
        donation = (Donation) bundle.getSerializable(getResources().getString(R.string.item_donation_flag));
        name = bundle.getString("name");
        // A deduct of "0" leaves the amount open for the user to type; any other value becomes a
        // fixed amount, shown greyed and locked.
        if (!donation.getDeduct().equals("0")) {
            et_amount.setEnabled(false);
            et_amount.setTextColor(Color.parseColor("#707070"));
            et_amount.setText(donation.getDeduct());
        }
        // These values are raw pixels, not dp.
        container_layout.setPadding(10, 60, 10, 10);


        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("تبرعات");
        return rootview;
    }

    @OnClick(R.id.btn_submit)
    public void donation() {
        // Both fields must be non-empty; otherwise the data_empty error is shown and no request is
        // made.
        if (!et_amount.getText().toString().isEmpty() && !et_phonenumber.getText().toString().isEmpty()) {
            // accept only 11-digit numbers with a known mobile prefix
            if (et_phonenumber.length() == 11 && (et_phonenumber.getText().toString().startsWith("010") ||
                    et_phonenumber.getText().toString().startsWith("011") || et_phonenumber.getText().toString().startsWith("012") ||
                    et_phonenumber.getText().toString().startsWith("015")))
            {
                // The confirm layout replaces whatever the shared dialog showed before.
                dialog.setContentView(R.layout.dialog_confirm_message);
                final CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
                CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                dialog.show();

                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Common.preventTwoClick(btn_confirm);
                        dialog.dismiss();
                        // The amount and phone are read when confirm is tapped, so edits made
                        // while the dialog was open are what gets sent; the account number is
                        // always empty here.
                        donation_connection(donation.getProvider(), donation.getService_ID(), et_amount.getText().toString(), "", et_phonenumber.getText().toString());

                    }
                });
            } else
                dialogError(getResources().getString(R.string.invalidPhoneNumber));
        } else
            dialogError(getResources().getString(R.string.data_empty));

    }


    /**
     * Disables the form, shows a progress dialog and queues the request; Retrofit on Android
     * delivers the callbacks on the main thread, so they can touch views directly. The token is
     * sent as a Bearer Authorization header, and the channel id comes from shared preferences.
     */
    public void donation_connection(String provider, String service_id, String amount, String acc_number, String tele_code) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.DONATION_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"),
                provider, service_id, amount, acc_number, tele_code).enqueue(new Callback<Donation_Pay>() {
            @Override
            public void onResponse(Call<Donation_Pay> call, Response<Donation_Pay> response) {

                mDialog.dismiss();
                // Set once the success dialog is shown. A later exception, such as one thrown
                // while printing, is then only logged and does not replace the success message
                // with an error.
                boolean paid = false;
                try {
                    // Success needs both HTTP 200 and a body code of "200"; any other body code
                    // shows the body's message as an error.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            paid = true;
                            dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            et_phonenumber.setText("");
                            et_amount.setText("");
                            donation_pay = response.body();
                            Log.e(TAG,"onResponse:ServName "+donation_pay.getServName());
                            // The printer is picked in order: a device type containing "MobiWire",
                            // then a Pax device, then the generic mobile printer. Only the Pax
                            // data carries service_id (ninth argument), and only the MobiWire data
                            // carries "donationFlag".
                            if(Utility.getDeviceType().contains("MobiWire")){

                                PrintingData dto = new PrintingData(donation_pay.getServName(),donation_pay.getAddedTime(),
                                        donation_pay.getInvoice_num(),donation_pay.getCustomer_Code(),
                                        donation_pay.getMobile(),donation_pay.getAmount(),donation_pay.getAddedMoney(),"","","",donation_pay.getTotalWithAddedMoney(),"","TWO","donationFlag","");
                                PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext() ,dto);
                                printingMobiwire.printBasic();
                            }else  if(Utility.isPax()) {
                                Log.e(TAG,"onResponse:SERVICEID "+service_id);

                                PrintingData dto = new PrintingData(donation_pay.getServName(),donation_pay.getAddedTime(),
                                        donation_pay.getInvoice_num(),donation_pay.getCustomer_Code(),
                                        donation_pay.getMobile(),donation_pay.getAmount(),donation_pay.getAddedMoney(),"",service_id,"",donation_pay.getTotalWithAddedMoney(),"","TWO","","");

                                PrintingPax printingPax=new PrintingPax(getContext(),dto);
                                printingPax.intiprintpax();
                                printingPax.print_img();
                            }else {
                                PrintingData dto = new PrintingData(donation_pay.getServName(),donation_pay.getAddedTime(),
                                        donation_pay.getInvoice_num(),donation_pay.getCustomer_Code(),
                                        donation_pay.getMobile(),donation_pay.getAmount(),donation_pay.getAddedMoney(),"","","",donation_pay.getTotalWithAddedMoney(),"","TWO","","");
                                PrintingMobile printingMobile = new PrintingMobile(getContext(),dto);
                                printingMobile.printProcess();
                            }

                        } else
                            dialogError(response.body().getMessage());

                    } else if (response.code() == 401) {
                        // A 401 opens the authentication screen and shows no error dialog.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else
                        dialogError(response.message());
                } catch (Exception e) {
                    // Also catches a null body on a 200 response. When the exception has no
                    // message, the HTTP status message is shown instead.
                    Log.e(TAG, "onResponse", e);
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    if (!paid)
                        dialogError(e.getMessage() != null ? e.getMessage() : response.message());
                }
                // Runs after every branch, including the catch, so the form is always enabled
                // again once a response arrives.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<Donation_Pay> call, Throwable t) {
                // Called for network or conversion failures. A host-resolution failure is shown as
                // the internet_error string; anything else shows the raw message.
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                    dialogError(t.getMessage());

            }
        });

    }

    /**
     * Replaces the shared dialog's content with the success layout; the close button's listener is
     * attached after show, which works because the views already exist.
     */
    public void dialogSuccess(String msg) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tv_message_text = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message_text.setText(msg);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same pattern as dialogSuccess but with the error layout; any dialog currently shown is
     * overwritten.
     */
    public void dialogError(String msg) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message_text = dialog.findViewById(R.id.tv_message);
        tv_message_text.setText(msg);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the shared dialog so it is not left attached to a destroyed screen.
        dialog.dismiss();

    }
}
