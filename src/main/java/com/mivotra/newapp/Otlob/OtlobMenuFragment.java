/*
 * Loads a list of sub-service names from the server and opens a detail screen for the row the user
 * taps. onCreateView sets up the title bar, the Retrofit client, the lists and a single shared
 * Dialog, then calls getSubServices. That call's callback fills subServices and servicesNames in
 * the same order and attaches ItemSubMenuAdaptor, passing this fragment as its CallView. A tap
 * comes back through getViewList, which reads the same index from subServices. A 401 reply opens
 * AuthenticationActivity with request code 2000, and onActivityResult reloads the list when that
 * request returns cancelled.
 */
package com.mivotra.newapp.Otlob;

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

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.SubServicesObject;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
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

public class OtlobMenuFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    private ItemSubMenuAdaptor Adaptor;
    private RecyclerView.LayoutManager layoutManager;
    List<String> servicesNames;
    List<SubServicesObject> subServices;
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;
    Dialog dialog;
    ApiConnection apiConnection;
    ProgressDialog mDialog;
    SharedPreferencesManager sharedPreferencesManager;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity)getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("طلبات");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Everything getSubServices touches (client, lists, bound views, dialog, preferences) is
        // set up here, before it is called at the end of this method.
        apiConnection=  ServerConnection.getApiClient().create(ApiConnection.class);
        servicesNames =new ArrayList<>();
        subServices =new ArrayList<>();
        ButterKnife.bind(this, view);
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        getSubServices();
        return view;
    }

    public void getSubServices() {
        // Every callback path below dismisses this progress dialog before doing anything else.
        mDialog = Common.createProgressDialog(getContext());

        // Sends the stored token as a Bearer header, plus the stored channel id and two fixed
        // arguments; the reply is handled later in the callback.
        apiConnection.getServices("Bearer "+sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), "196",1+"").enqueue(new Callback<APiResponse.GetSubServices>() {
            @Override
            public void onResponse(Call<APiResponse.GetSubServices> call, Response<APiResponse.GetSubServices> response) {
                mDialog.dismiss();
                try {
                    // The HTTP status is checked first, then the body's own code string; the list
                    // is shown only when both are 200.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            subServices = response.body().getServices();
                            // Names are copied in server order, so adapter position i matches
                            // subServices.get(i) in getViewList.
                            for (int i = 0; i<subServices.size();i++ ){
                                servicesNames.add(subServices.get(i).getServiceName());
                            }

                            rv_menulist.setHasFixedSize(true);
                            layoutManager = new LinearLayoutManager(getContext());
                            rv_menulist.setLayoutManager(layoutManager);
                            Adaptor =new ItemSubMenuAdaptor(getContext(),servicesNames,OtlobMenuFragment.this);
                            rv_menulist.setAdapter(Adaptor);

                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        // Started from the activity with request code 2000, the value
                        // onActivityResult checks before reloading.
                        getActivity().startActivityForResult(intent, 2000);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    if (mDialog.isShowing())
                        mDialog.dismiss();

                    dialogError(response.message());
                }
            }

            @Override
            public void onFailure(Call<APiResponse.GetSubServices> call, Throwable t) {
                mDialog.dismiss();
                // A host-resolution failure shows the localized internet error string; any other
                // failure shows the throwable's raw message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                    dialogError(t.getMessage());
            }
        });
    }
    /**
     * Called by the adapter with the tapped position. Position 0 opens OtlobOperationFragment and
     * any other position opens RestaurantOperationFragment. Both receive the service id and name
     * taken from subServices at that index, so tapping the third row passes subServices.get(2).
     */
    @Override
    public void getViewList(int position) {
        Fragment fragment;
        if (position == 0)
            fragment=new OtlobOperationFragment();
        else
            fragment=new RestaurantOperationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.serviceId), subServices.get(position).getServiceId());
        bundle.putString("name",subServices.get(position).getServiceName());
        fragment.setArguments(bundle);
        ((MainActivity)getActivity()).startFragment(fragment, "");

    }

    /**
     * Reuses the one Dialog created in onCreateView and replaces its content each time, so a later
     * error overwrites the earlier message instead of opening a second dialog. The local
     * tv_message here shadows the bound field.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a cancelled result from the request-code-2000 login screen retries the load; any
        // other result does nothing here.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 2000) {

            getSubServices();
        }
    }
}
