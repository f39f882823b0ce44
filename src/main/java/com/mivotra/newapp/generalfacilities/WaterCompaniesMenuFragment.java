/*
 * Loads the water service providers from the server each time the view is created and lists their
 * names, plus one fixed extra row, in a RecyclerView. getWaterCompanies sends the stored token and
 * channel id, fills waterCompanies and the parallel waterCompaniesNames, and then builds the
 * adapter. The adapter receives this fragment as its CallView, and getViewList maps a tapped row
 * back to a service or to the extra entry. An HTTP 401 opens the authentication screen with
 * request code 1800, and onActivityResult repeats the request when that code comes back as
 * cancelled. Every error goes through dialogError, which reuses one Dialog.
 */
package com.mivotra.newapp.generalfacilities;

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
import com.mivotra.newapp.Modules.CompaniesOfElectricity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalfacilities.water_hydro.HydroServiceListFragment;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaterCompaniesMenuFragment extends Fragment implements CallView {

    private RecyclerView.LayoutManager layoutManager;

    @BindView(R.id.rv_menulist)
    public RecyclerView rv_menulist;
    /**
     * Created only after a successful response, so it stays null until the first list arrives.
     */
    private ItemSubMenuAdaptor waterCompaniesAdaptor;

    @BindView(R.id.container_layout)
    public ConstraintLayout constraintLayout;

    /**
     * The single error dialog that dialogError refills on every call; it is created in
     * onCreateView, so errors can only be shown after that.
     */
    Dialog dialog;

    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;

    private ApiConnection apiConnection;

    /**
     * Row labels for the adapter: one name per server service in the same order, then the extra
     * entry, so index i below waterCompanies.size() names waterCompanies.get(i).
     */
    private List<String> waterCompaniesNames;


    SharedPreferencesManager sharedPreferencesManager;

    /**
     * Replaced by the server's list on a successful response; getViewList compares positions
     * against its size.
     */
    private List<CompaniesOfElectricity> waterCompanies;

    /**
     * A new progress dialog is assigned for each request and dismissed in both callbacks.
     */
    private android.app.ProgressDialog mDialog;

    public WaterCompaniesMenuFragment() {
        // Required empty public constructor
    }


    /**
     * Casts the host to MainActivity to set its title bar, so this fragment must be hosted by
     * MainActivity or the cast throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("مياه");
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        waterCompaniesNames = new ArrayList<>();
        waterCompanies = new ArrayList<>();

        // Binding must happen before the response arrives, because the callback writes into
        // rv_menulist.
        ButterKnife.bind(this, view);
        // Needs the fragment's context, which is why it is built here rather than in the
        // constructor.
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        // Starts the request on every view creation; the list is filled asynchronously in
        // onResponse.
        getWaterCompanies();
        return view;
    }


    /**
     * Uses two status levels: the HTTP code must be 200 and the body's own code must be the string
     * "200" before the list is built; any other value shows the body's message.
     */
    public void getWaterCompanies() {
        mDialog = Common.createProgressDialog(getContext());
        // The header value is "Bearer " followed by the saved token; the channel id and the fixed
        // 204 are passed to the endpoint as given.
        apiConnection.getWaterCompanies("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"), 204).
                enqueue(new Callback<APiResponse.ElectricityServicesDTO>() {
                    @Override
                    public void onResponse(Call<APiResponse.ElectricityServicesDTO> call, Response<APiResponse.ElectricityServicesDTO> response) {
                        mDialog.dismiss();
                        try {
                            // Non-200 HTTP statuses fall through to the 401 check and then to the
                            // generic message.
                            if (response.code() == 200) {
                                if (response.body().getCode().equals("200")) {
                                    waterCompanies = response.body().getServices();
                                    for (int i = 0; i < waterCompanies.size(); i++) {
                                        waterCompaniesNames.add(waterCompanies.get(i).getName());
                                    }
                                    // This entry is appended after the server names, so its row
                                    // index equals the number of server services, which is how
                                    // getViewList and the dimming below find it.
                                    waterCompaniesNames.add(getString(R.string.urban_communities_authority));

                                    // The adapter is rebuilt and set on each successful response
                                    // rather than refreshed.
                                    rv_menulist.setHasFixedSize(true);

                                    layoutManager = new LinearLayoutManager(getContext());
                                    rv_menulist.setLayoutManager(layoutManager);
                                    //adapter
                                    waterCompaniesAdaptor = new ItemSubMenuAdaptor(getContext(), waterCompaniesNames, WaterCompaniesMenuFragment.this);
                                    rv_menulist.setAdapter(waterCompaniesAdaptor);
                                    // With three services, the names occupy rows 0 to 2 and the
                                    // extra entry is row 3, which is the value passed here.
                                    waterCompaniesAdaptor.setDimmedBackGround(waterCompanies.size());

                                } else {
                                    dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                // Uses request code 1800, which onActivityResult matches to retry
                                // the request.
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                getActivity().startActivityForResult(intent, 1800);
                            } else {
                                // For other HTTP statuses the response's status message is shown.
                                dialogError(response.message());
                            }
                        } catch (Exception e) {
                            // Catches failures while reading the body, such as a missing body or
                            // list, and shows the exception text.
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            dialogError(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<APiResponse.ElectricityServicesDTO> call, Throwable t) {
                        mDialog.dismiss();
                        // A null message skips the host check; a message containing "Unable to
                        // resolve host" is replaced by the localized internet error text.
                        if (t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host")) {
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogError(t.getMessage());
                        }
                    }
                });
    }


    /**
     * A position below the number of server services opens an inquiry for the service at that
     * index. The row after them opens the hydro service list.
     */
    @Override
    public void getViewList(int position) {
        // For example, with three services, position 1 opens the inquiry for
        // waterCompanies.get(1), while position 3 opens the hydro list.
        if (position < waterCompanies.size()) {
            WaterInquiryFragment waterInquiryFragment = new WaterInquiryFragment();
            Bundle bundle = new Bundle();
            // The service ID goes under the key from R.string.serviceId, the same key
            // WaterInquiryFragment reads in onCreateView.
            bundle.putString(getString(R.string.serviceId), waterCompanies.get(position).getService_ID());
            waterInquiryFragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(waterInquiryFragment, "مياه");
        } else {
            // The extra row's label is passed to the hydro list together with a null second
            // argument.
            HydroServiceListFragment hydroServiceListFragment = HydroServiceListFragment.newInstance(getString(R.string.urban_communities_authority), null);
            ((MainActivity) getActivity()).startFragment(hydroServiceListFragment, "فواتير المياه");
        }
    }

    /**
     * Resets the dialog's content on each call, so the shared Dialog always shows the latest
     * message.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight customTextViewLight = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);

        customTextViewLight.setText(message);
        dialog.show();
        // Dismiss only hides the dialog, which is why the same instance can be filled and shown
        // again.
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
        // Only a cancelled result with request code 1800 triggers a new fetch; other results are
        // ignored.
        if (resultCode == getActivity().RESULT_CANCELED && requestCode == 1800) {
            getWaterCompanies();
        }
    }

}
