/*
 * Shows a form where the user picks one of the exchange units offered by the server from a spinner
 * and submits it as a points transfer. On creation the fragment binds its views, builds one
 * reusable Dialog and a Retrofit client, and adjusts the host MainActivity's title bar. It then
 * starts getChangeUnits, whose response fills the spinner, and the submit button sends the
 * selected entry to transferPoints. Both requests send the stored token as a Bearer header plus
 * the stored channel id, and show a progress dialog while pending. They report outcomes through
 * dialogError or dialogSuccess, which share that single Dialog.
 */
package com.mivotra.newapp.OtherServices;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.Category_DTO;
import com.mivotra.newapp.Modules.Voucher_DTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExcahangePointsFormFragment extends Fragment {
    @BindView(R.id.spinner_exchangePoints)
    Spinner spinner_exchangePoints;
    @BindView(R.id.layout)
   FrameLayout layout;

    /**
     * Spinner labels, rebuilt from the category list on each successful load; entry i is the
     * getCategorieNumber value of category.get(i).
     */
    public ArrayList<String> spinnerArray;
    public ArrayAdapter<String> spinnerArrayAdapter;
    Dialog dialog;
    ApiConnection apiConnection;
    /**
     * Last category list received from the server; only the label strings taken from it reach the
     * spinner and the transfer request.
     */
    List<Category_DTO> category;
    /**
     * Shared by getChangeUnits and transferPoints; each call assigns a new instance, and the
     * callbacks dismiss whichever instance the field holds when they run.
     */
    ProgressDialog mDialog;

    private SharedPreferencesManager sharedPreferencesManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_excahange_points_form, container, false);
        ButterKnife.bind(this, view);
        // One Dialog per view, reused by dialogError and dialogSuccess, which swap its content
        // view; it must exist before any request callback can call them.
        dialog= new Dialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("استبدال وحدات");

        // Must be assigned before getChangeUnits, which reads the token and channel id from it on
        // the next line.
        this.sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        getChangeUnits();


        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // getSelectedItem is null while the spinner has no adapter or an empty list, for example
        // before the units have loaded or after a failed load; the data_empty message is shown
        // instead of sending a request.
        if (spinner_exchangePoints.getSelectedItem() != null && !spinner_exchangePoints.getSelectedItem().toString().isEmpty() ){
            transferPoints(spinner_exchangePoints.getSelectedItem().toString());

        }else {
            dialogError(getString(R.string.data_empty));
        }
    }

    /**
     * Loads the available units. Example: an HTTP 200 response whose body code is "200" and which
     * holds three categories yields three spinner entries, in server order, each taken from
     * getCategorieNumber.
     */
    public void getChangeUnits() {
        mDialog = Common.createProgressDialog(getContext());
        Call<APiResponse.ChangePointsRequest_DTO>getChangeUnitsResponse = apiConnection.getChangeUnits("Bearer " + sharedPreferencesManager.getStringValue("token"),sharedPreferencesManager.getStringValue("channel_id"));
        getChangeUnitsResponse.enqueue(new Callback<APiResponse.ChangePointsRequest_DTO>() {
            @Override
            public void onResponse(Call<APiResponse.ChangePointsRequest_DTO> call, Response<APiResponse.ChangePointsRequest_DTO> response) {
                mDialog.dismiss();
                try {
                if (response.code() == 200) {
                            // Both the HTTP status and the body's own code must be 200; an HTTP
                            // 200 whose body code differs shows the body's message instead.
                            if (response.body().getCode().equals("200")) {
                                spinnerArray = new ArrayList<>();
                                category = response.body().getcategories();
                                for (int i=0 ;i < category.size() ;i++){
                                    spinnerArray.add(category.get(i).getCategorieNumber());

                                }
                                // A fresh adapter replaces any earlier one, so a reload swaps in
                                // the whole new list.
                                spinnerArrayAdapter = new ArrayAdapter<>( getContext(), android.R.layout.simple_spinner_item,spinnerArray);
                                // The closed spinner uses the platform simple_spinner_item layout,
                                // while the open drop-down uses the app's item_spinner_voucher
                                // layout.
                                spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
                                spinner_exchangePoints.setAdapter(spinnerArrayAdapter);
                            } else {
                                dialogError(response.body().getMessage());
                            }
                    } else if (response.code() == 401) {
                    // Session expired: re-authenticate, then reload in onActivityResult
                    Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                    // Started through the host activity with request code 3200, the code
                    // onActivityResult checks before reloading.
                    getActivity().startActivityForResult(intent, 3200);
                } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    // Reached when reading the body throws, for example when body() or its code is
                    // null; the HTTP status message is shown rather than the exception's.
                    if (mDialog.isShowing()) mDialog.dismiss();
                    dialogError(response.message());
                }
            }

            @Override
            public void onFailure(Call<APiResponse.ChangePointsRequest_DTO> call, Throwable t) {
                mDialog.dismiss();
                // DNS failures are recognised by the "Unable to resolve host" text in the
                // exception message and get the localized internet_error string; other failures
                // show the raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else dialogError(t.getMessage());
            }
        });
    }



    /**
     * Replaces the shared dialog's content with the error layout, fills tv_message and shows it;
     * the cancel listener is attached again on every call because setContentView inflates new
     * views.
     */
    public void dialogError(String message) {

        dialog.setContentView(R.layout.dailog_error_message);

        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight
                tv_message = dialog.findViewById(R.id.tv_message);

        tv_message.setText(message);

        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Sends the chosen unit label as the points value. The form layout goes to
     * Common.DisableLayout before the call and to Common.EnableLayout at the end of both
     * callbacks.
     */
    public void transferPoints(String points) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        Call<Voucher_DTO>transferPointsResponse = apiConnection.transferPoints("Bearer " + sharedPreferencesManager.getStringValue("token"),sharedPreferencesManager.getStringValue("channel_id"),points);
        transferPointsResponse.enqueue(new Callback<Voucher_DTO>() {
            @Override
            public void onResponse(Call<Voucher_DTO> call, Response<Voucher_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            dialogSuccess(response.body().getMessage());
                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        // Unlike the unit load, a 401 here opens the login screen without
                        // requesting a result, so nothing resubmits the transfer afterwards.
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    if (mDialog.isShowing()) mDialog.dismiss();
                    dialogError(response.message());
                }
                // Placed after the try/catch so the layout is re-enabled on success, body error,
                // HTTP error and exception alike.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<Voucher_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else dialogError(t.getMessage());
            }
        });

    }
    /**
     * Follows the same shared-dialog pattern as dialogError, using the success layout; a later
     * dialogError call replaces this content.
     */
    public void dialogSuccess(String message) {

        dialog.setContentView(R.layout.dialog_success_message);
        final CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_message.setText(message);
        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_CANCELED result carrying request code 3200 reloads the units; RESULT_OK or
        // any other code leaves the spinner as it is.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 3200) {
                getChangeUnits();
            }
        }
    }

}
