/*
 * Fetches the government service categories from the server using the stored bearer token, shows
 * their names in a vertical list, and opens a follow-up screen for the tapped category.
 * onCreateView binds the views and builds the API client, then starts the request. A successful
 * response fills categories and the parallel serviceGov name list, and displayData attaches an
 * ItemSubMenuAdaptor that reports taps back to getViewList by index. A 401 response opens
 * AuthenticationActivity with request code 1700, and onActivityResult repeats the request for that
 * code. The fragment also hides the host MainActivity's home logo and sets its title bar text.
 */
package com.mivotra.newapp.gov_services;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.response.GovServicesRs;
import com.mivotra.newapp.models.response.GovernorateService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GovServiceMenuFragmentNew extends Fragment implements CallView {

    /**
     * Holds the category names shown in the list. They are appended in the same order as
     * categories, so one list position indexes both lists.
     */
    ArrayList<String> serviceGov;
    /**
     * Holds the categories from the last successful response. It stays null until then, so
     * getViewList only works once a response has loaded.
     */
    List<GovernorateService> categories;
    SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    /**
     * A new progress dialog is created on each request, and both Retrofit callbacks dismiss
     * whichever one is current.
     */
    ProgressDialog mDialog;

    DialogShowMessage dialogShowMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // The preferences manager comes from the application-wide instance and is used later to
        // read the auth token.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialogShowMessage = new DialogShowMessage(getContext());
        serviceGov = new ArrayList<>();
        // displayData uses rv_menulist, so the fields must be bound before the request on the next
        // line can deliver a response.
        ButterKnife.bind(this, view);
        // The cast to MainActivity here and below means this fragment only works inside
        // MainActivity; any other host throws ClassCastException.
        getGovServiceInquiry();
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("خدمات حكومية");
        return view;
    }

    @Override
    public void getViewList(int position) {
        // position comes from the adaptor and indexes categories, because serviceGov was built
        // from categories in the same order.
        Log.e("TAG", "getViewList:DEFENCE " + categories.get(position).getID());
        // A category with ID 7 opens InsuranceServicesFragment with that category's Service list.
        // Every other ID opens GovSubServicesFragment with the list and a fixed title. For
        // example, a tap at position 0 on a category with ID 3 takes the else branch.
        if (categories.get(position).getID() == 7) {
            ((MainActivity) getActivity()).startFragment(InsuranceServicesFragment.newInstance(categories.get(position).Service), getResources().getString(R.string.GovService));
            Log.e("TAG", "getViewList: " + categories.get(position).getID());
        } else {
            Bundle bundle =new Bundle();
            GovSubServicesFragment fg=new GovSubServicesFragment();
            bundle.putString("title","خدمات حكومية");
            fg.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(
                    GovSubServicesFragment.newInstance(categories.get(position).Service,"خدمات حكومية"),
                    getResources().getString(R.string.GovService));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is fetched again only when the request code is the 1700 used for the login
        // screen and the result code is 0.
        if (resultCode == 0 && requestCode == 1700) {
            getGovServiceInquiry();
        }
    }

    public void getGovServiceInquiry() {
        // Common.createProgressDialog supplies the dialog, and mDialog is reassigned so the
        // callbacks below close this request's dialog.
        mDialog = Common.createProgressDialog(getContext());
        // The token saved under "token" is sent as a Bearer Authorization value. enqueue returns
        // at once, and Retrofit on Android delivers the callbacks on the main thread.
        apiConnection.getGovernmentServices("Bearer " + sharedPreferencesManager.getStringValue("token")).enqueue(new Callback<GovServicesRs>() {
            @Override
            public void onResponse(Call<GovServicesRs> call, Response<GovServicesRs> response) {
                // The dialog is dismissed before branching, so every HTTP status, including the
                // error paths, closes it.
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // A 200 response with no body throws NullPointerException here, which the
                        // catch below turns into an error dialog.
                        categories = response.body().GovernorateServices;
                        for (GovernorateService service :
                                categories) {
                            serviceGov.add(service.CategoryName);
                        }
                        // Building the adaptor only after both lists are filled keeps the shown
                        // positions aligned with categories.
                        displayData();
                    } else if (response.code() == 401) {
                        // A 401 status is treated as an expired session, and the login screen is
                        // launched with the request code that onActivityResult checks.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        getActivity().startActivityForResult(intent, 1700);
                    } else {
                        // Any other status shows the HTTP reason phrase from the response.
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {
                    // The dialog may already be closed by the dismiss at the top, so it is only
                    // dismissed again if still showing.
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<GovServicesRs> call, Throwable t) {
                mDialog.dismiss();
                // A host-resolution failure, which happens for example with no network, is
                // replaced by the localized internet error text. Other failures show the raw
                // message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    private void displayData() {

        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        rv_menulist.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(mLayoutManager);
        // Passing this as the CallView routes list taps back to getViewList.
        ItemSubMenuAdaptor adaptor = new ItemSubMenuAdaptor(getContext(), serviceGov, this);
        rv_menulist.setAdapter(adaptor);
    }
}
