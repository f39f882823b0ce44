/*
 * Shows the university services returned by the server as a tappable list, then opens a screen
 * chosen by the tapped service's id. onCreateView binds the views and starts getUniversitiesMenu.
 * Its Retrofit callback fills univerisities and the parallel name list universitiesTypes, then
 * gives the names to ItemSubMenuAdaptor with this fragment as its CallView. getViewList reads the
 * tapped entry by position from univerisities, so both lists must keep the same order and length.
 * A 401 reply starts login under request code 1200, and onActivityResult repeats the request when
 * that code comes back.
 */
package com.mivotra.newapp.Expenses;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.Universities_Service_DTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.mivotraServices.mivotraCashout.MivotraCashoutMenuFragment;
import com.mivotra.newapp.universities.UniversityServiceListFragment;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniversitiesMenuFragment extends Fragment implements CallView {

    private static final String TAG = "UniversitiesMenuFragment" ;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.container_layout)
    ConstraintLayout container;
    /**
     * Display names, one per kept service, in the same order as univerisities, so index i in one
     * matches index i in the other.
     */
    List<String> universitiesTypes;
    /**
     * Services from the last successful response, without the BaniSweifUniversity entry;
     * getViewList indexes into it.
     */
    List<Universities_Service_DTO.Services> univerisities;
    ApiConnection apiConnection;
    private RecyclerView.LayoutManager layoutManager;
    ItemSubMenuAdaptor universityAdaptor;
    ProgressDialog mDialog;
    DialogShowMessage dialogShowMessage;
    String serviceId;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    SharedPreferencesManager sharedPreferencesManager;

    public UniversitiesMenuFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        sharedPreferencesManager= MivotraApplication.sharedPreferencesManager;
        ButterKnife.bind(this, view);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        univerisities =new ArrayList<>();
        // The call is only queued here, and its callback runs after onCreateView returns, so
        // dialogShowMessage is already set when either callback uses it.
        getUniversitiesMenu();
        this.container.setPadding(6,50,6,6);
        dialogShowMessage = new DialogShowMessage(getContext());
        ((MainActivity)getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity)getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).tv_title_bar.setText("الجامعات");
        return  view;
    }

    public void getUniversitiesMenu() {
        mDialog = Common.createProgressDialog(getContext());

        // Sends the stored token prefixed with "Bearer " and the stored channel id, both read from
        // SharedPreferencesManager.
        apiConnection.getServiceUniversity("Bearer " + sharedPreferencesManager.getStringValue("token"),sharedPreferencesManager.getStringValue("channel_id")).enqueue(new Callback<Universities_Service_DTO>() {


            @Override
            public void onResponse(Call<Universities_Service_DTO> call, Response<Universities_Service_DTO> response) {

                // Dismissed first so the spinner closes on every status code, including the 401
                // and error branches.
                mDialog.dismiss();

                try {
                    if (response.code() == 200) {

                        // An empty service list hides the RecyclerView and shows tv_message
                        // instead.
                        if (response.body().getServices().size() != 0 ) {

                           univerisities=  response.body().getServices();

                            rv_menulist.setVisibility(View.VISIBLE);
                            tv_message.setVisibility(View.GONE);

                            universitiesTypes = new ArrayList<>();

                            // Drops each service whose id equals the BaniSweifUniversity code from
                            // univerisities. After a removal, i steps back so the element that
                            // moved into slot i is checked too; two matching entries side by side
                            // are therefore both removed.
                            for(int i=0;i<response.body().getServices().size();i++){

                            if( response.body().getServices().get(i).getService_ID().equals(ServicesCodes.BaniSweifUniversity+"")){
                              univerisities.remove(i);
                              i--;
                            }
                            }
                            // Names are collected after the filtering, so they line up with
                            // univerisities by position.
                            for (Universities_Service_DTO.Services services : univerisities) {
                                universitiesTypes.add(services.getName());
                            }

                            // A new layout manager and adaptor are set on each successful load,
                            // replacing earlier ones, for example after the reload in
                            // onActivityResult.
                            rv_menulist.setHasFixedSize(true);
                            // use a linear layout manager
                            layoutManager = new LinearLayoutManager(getContext());
                            rv_menulist.setLayoutManager(layoutManager);

                            universityAdaptor = new ItemSubMenuAdaptor(getContext(), universitiesTypes,UniversitiesMenuFragment.this);
                            rv_menulist.setAdapter(universityAdaptor);


                        } else {
                            rv_menulist.setVisibility(View.GONE);
                            tv_message.setVisibility(View.VISIBLE);

                        }

                    }  else if (response.code() == 401) {
                        // The token was rejected, so login is started from the host activity under
                        // request code 1200, the code onActivityResult checks.
                        Intent i = new Intent(getContext(), AuthenticationActivity.class);
                         getActivity().startActivityForResult(i, 1200);

                    }else {
                        Log.e(TAG, "onResponse: "+response.message() );

                        dialogShowMessage.dialogError(response.message());
                    }

                } catch (Exception ex) {
                    if (mDialog.isShowing())
                    mDialog.dismiss();
                    Log.e(TAG, "onResponseHena: " + ex.getMessage());
                    // Falls back to toString when the exception has no message, so the dialog
                    // always gets non-null text.
                    dialogShowMessage.dialogError(ex.getMessage() != null ? ex.getMessage() : ex.toString());
                }
            }

            @Override
            public void onFailure(Call<Universities_Service_DTO> call, Throwable t) {


                // A host-resolution failure shows the localized internet_error text; any other
                // failure shows the raw throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));

                } else {
                    Log.e(TAG, "onFailure: " + t.getMessage());
                    dialogShowMessage.dialogError(t.getMessage());
                }
                mDialog.dismiss();

            }
        });

    }

    @Override
    public void getViewList(int position) {

       // position indexes univerisities, the same order in which the names were handed to the
       // adaptor.
       serviceId = univerisities.get(position).getService_ID();
        Log.e(TAG, "init: "+serviceId +"POSIOION--" +position+"--"+univerisities.get(position).getName());
        // The first branch is chosen by Common.eitherOneEquals over the BaniSweifUniversity and
        // AlFayomUni codes and serviceId, and it opens MivotraCashoutMenuFragment. The
        // AlmansouraUniServices Main code opens UniversityServiceListFragment, and any other id
        // opens UniversityInquieryFragment. Each branch passes serviceId and name in a Bundle.
        if (Common.eitherOneEquals(String.valueOf(ServicesCodes.BaniSweifUniversity), String.valueOf(ServicesCodes.AlFayomUni), serviceId)) {
               Fragment fragment = new MivotraCashoutMenuFragment();
            Log.e(TAG, "init: "+serviceId);

            Bundle bundle = new Bundle();
            bundle.putString("serviceId", serviceId);
            bundle.putString("name",univerisities.get(position).getName());
            fragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.university_flag));

        }else  if (String.valueOf(ServicesCodes.AlmansouraUniServices.Main).equals(serviceId)) {
            Log.e(TAG, "init: "+serviceId);
            Bundle bundle = new Bundle();
            bundle.putString("serviceId", serviceId);
            bundle.putString("name",univerisities.get(position).getName());
            // setArguments on the next line replaces the arguments newInstance set with this
            // bundle's serviceId and name.
            Fragment fragment = UniversityServiceListFragment.newInstance(serviceId, univerisities.get(position).getName(), null);
              fragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.university_flag));

        } else {
            Fragment fragment = new UniversityInquieryFragment();
            Log.e(TAG, "init: "+serviceId);

            Bundle bundle = new Bundle();
            bundle.putString("serviceId", serviceId);
            bundle.putString("name",univerisities.get(position).getName());
            fragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.university_flag));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 0, the value of Activity.RESULT_CANCELED, on request 1200 (the login started
        // on a 401) repeats the menu request.
        if (resultCode == 0) {
            if (requestCode == 1200) {
                getUniversitiesMenu();

            }
        }
    }
}
