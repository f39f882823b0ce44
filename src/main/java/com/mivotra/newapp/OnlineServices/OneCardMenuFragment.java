/*
 * Loads card categories from the server, lists their Arabic names, and opens
 * OneCardSubMenuFragment for the tapped category with its id and name as arguments. onCreateView
 * starts getOneCardProducts. On success that method fills oneCardCategories and the parallel
 * allProductsNames and builds the RecyclerView itself. The adapter reports taps through
 * getViewList. A 401 opens the login screen with request code 2100, and onActivityResult loads the
 * categories again when that screen returns cancelled.
 */
package com.mivotra.newapp.OnlineServices;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.OneCardCategories;
import com.mivotra.newapp.Modules.OneCardCategory;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneCardMenuFragment extends Fragment implements CallView {
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Adapter over allProductsNames that reports taps back to this fragment as a CallView.
     */
    private ItemSubMenuAdaptor donationAdaptor;
    SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    /**
     * Categories from the last successful load; position i matches name i in allProductsNames.
     */
    List<OneCardCategory> oneCardCategories;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;

    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    List<String> allProductsNames;
    /**
     * Single dialog used for error messages; each call replaces its content.
     */
    Dialog dialog;
    ProgressDialog mDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, view);

        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        oneCardCategories = new ArrayList<>();
        allProductsNames = new ArrayList<>();
        constraintLayout.setPadding(10, 60, 10, 10);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // Runs before the dialog below is created; the callback arrives later on the main thread,
        // so dialog exists by then.
        getOneCardProducts();
        dialog = new Dialog(getContext());

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("ون كارد");


        return view;
    }

    /**
     * Posts the channel id as a JSON body with the bearer token. An HTTP 200 reply whose body code
     * is "200" fills the list, a different body code shows the server message, a 401 opens login,
     * and any other code shows the HTTP status message.
     */
    public void getOneCardProducts() {
        mDialog = Common.createProgressDialog(getContext());
        JsonObject parameters = new JsonObject();
        parameters.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
        apiConnection.getOneCardCategories("Bearer " + sharedPreferencesManager.getStringValue("token"), parameters)
                .enqueue(new Callback<OneCardCategories>() {
                    @Override
                    public void onResponse(Call<OneCardCategories> call, Response<OneCardCategories> response) {
                        // Closed first so the spinner goes away on every outcome, including
                        // exceptions below.
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getCode().equals("200")) {
                                    // The server's list replaces the old one. Arabic names are
                                    // appended in the same order, so adapter position i maps to
                                    // oneCardCategories.get(i).
                                    oneCardCategories = response.body().getProducts_all();
                                    for (int i = 0; i < oneCardCategories.size(); i++) {
                                        allProductsNames.add(oneCardCategories.get(i).getCategoryNameAr());
                                    }
                                    // Unlike the voucher menu, the list is built inline here
                                    // rather than through a separate method.
                                    rv_menulist.setHasFixedSize(true);
                                    layoutManager = new LinearLayoutManager(getContext());
                                    rv_menulist.setLayoutManager(layoutManager);
                                    donationAdaptor = new ItemSubMenuAdaptor(getContext(), allProductsNames, OneCardMenuFragment.this);
                                    rv_menulist.setAdapter(donationAdaptor);
                                } else {
                                    dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                // Started through the activity with request code 2100, which
                                // onActivityResult below checks.
                                getActivity().startActivityForResult(intent, 2100);
                            } else {
                                dialogError(response.message());
                            }
                        } catch (Exception e) {
                            // mDialog was already dismissed at the top of onResponse, so this
                            // check normally finds it closed.
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            dialogError(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<OneCardCategories> call, Throwable t) {
                        mDialog.dismiss();
                        // getMessage can be null, hence the check; a failed host lookup is shown
                        // as the app's internet-error string.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Opens the sub-menu for the tapped position, passing the category's numeric id as
     * "categoryId" and its Arabic name as "name". The fragment is started through MainActivity
     * together with the one_card_flag string.
     */
    @Override
    public void getViewList(int i) {
        OneCardSubMenuFragment fragment = new OneCardSubMenuFragment();
        Bundle args = new Bundle();
        args.putInt("categoryId", oneCardCategories.get(i).getCategoryID());
        args.putString("name", oneCardCategories.get(i).getCategoryNameAr());
        fragment.setArguments(args);
        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.one_card_flag));
    }

    /**
     * Shows the message in the shared dialog with the error layout; its button only closes the
     * dialog.
     */
    public void dialogError(String error) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(error);
        dialog.show();

        btn_cancel.setOnClickListener(view -> dialog.dismiss());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when login returns RESULT_CANCELED for request code 2100; other results are
        // ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 2100)
                getOneCardProducts();
        }
    }


}
