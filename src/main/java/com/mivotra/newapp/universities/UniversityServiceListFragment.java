/*
 * Shows one level of a university service category tree, like the list fragment beside it, but
 * fetches with a Retrofit callback instead of an Rx stream. The arguments carry a numeric service
 * ID string, the title and, optionally, a subtree. With a subtree its children are shown directly;
 * otherwise the service list is fetched with the stored bearer token. Row taps come back through
 * getViewList: a non-leaf row opens a nested instance, and a leaf row opens the operation screen
 * with a Payload. A 401 opens AuthenticationActivity with request code 1200, and a cancelled
 * result refetches.
 */
package com.mivotra.newapp.universities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.mivotra.newapp.adapters.ServicesListAdapter;
import com.mivotra.newapp.allGeneral.Payload;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.models.base.ServicesResponse;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniversityServiceListFragment extends Fragment implements CallView {

    private static final String TAG = "UniversityServiceListFragment";
    public static final String ARG_SERVICELIST = "servicelist";
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    private RecyclerView.LayoutManager layoutManager;
    SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    private static final String ARG_SERVICE_ID = "serviceId";
    private static final String ARG_SERVICE_NAME = "serviceName";
    ServicesListAdapter adaptor;
    ArrayList<ServiceListRs> items;
    ServiceListRs serviceListRs;
    ProgressDialog mDialog;
    private String serviceName;
    /**
     * Parsed from the arguments in init.
     */
    private int serviceId;

    String title;
    DialogShowMessage dialogShowMessage;

    /**
     * param2 must hold an integer string, because init parses it. param3 becomes the title bar
     * text, and a null list2 makes init fetch the level.
     */
    public static UniversityServiceListFragment newInstance(String param2, String param3, ServiceListRs list2) {
        UniversityServiceListFragment fragment = new UniversityServiceListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_ID, param2);
        args.putString(ARG_SERVICE_NAME, param3);
        Log.e(TAG, "ARG_SERVICE_NAME" + param3);
        if (list2 != null) {
            args.putParcelable(ARG_SERVICELIST, list2);
            Log.e("UniversityServiceListFragment", "newInstance: " + list2.getName());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, view);
        init();
        container.setPadding(6, 50, 6, 6);
        dialogShowMessage = new DialogShowMessage(getContext());
        return view;
    }

    private void init() {
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        items = new ArrayList<>();

        // Integer.parseInt throws NumberFormatException when the argument is missing or not a
        // number, so a fragment made with a non-numeric ID fails in onCreateView.
        serviceId = Integer.parseInt(requireArguments().getString(ARG_SERVICE_ID));
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);

        serviceListRs = requireArguments().getParcelable(ARG_SERVICELIST);
        if (serviceListRs != null) {
            Log.e(TAG, "init: serviceListRs" + serviceListRs);
            items = serviceListRs.getServiceCategory();
            initListRecycler(items);
        } else {
            getMenu();
        }
        Log.e(TAG, "ServiceName" + serviceName);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);

    }

    public void getMenu() {
        mDialog = Common.createProgressDialog(getContext());
        // Fetches the service list with a fixed argument of 1. enqueue runs the call off the main
        // thread, and Retrofit on Android delivers both callbacks on the main thread.
        Call<ServicesResponse> call = apiConnection.getServicesList("Bearer " + sharedPreferencesManager.getStringValue("token"), 1);
        call.enqueue(new Callback<ServicesResponse>() {
            @Override
            public void onResponse(Call<ServicesResponse> call, Response<ServicesResponse> response) {
                // The dialog is dismissed before any branch runs, so every outcome below,
                // including an error dialog, appears without it.
                mDialog.dismiss();
                try {
                    // A 200 with a body draws its categories, and a 200 without a body hides the
                    // list and shows the message view. A 401 opens sign-in, and any other code
                    // shows the HTTP status message.
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                items = response.body().getServiceList().getServiceCategory();
                                Log.e(TAG, "onResponseSize: " + items.size());

                                initListRecycler(items);
                            } else {
                                rv_menulist.setVisibility(View.GONE);
                                tv_message.setVisibility(View.VISIBLE);
                            }

                            break;

                        case 401:
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            getActivity().startActivityForResult(intent, 1200);
                            break;
                        default:
                            dialogShowMessage.dialogError(response.message());

                    }
                } catch (Exception e) {
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<ServicesResponse> call, Throwable t) {
                // Only a host lookup failure, recognised from the message text, gets the
                // internet_error string, read through the dialog's context. Other failures show
                // their raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
                mDialog.dismiss();

            }
        });


    }

    public void initListRecycler(ArrayList<ServiceListRs> items) {
        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);

        // Keeps the log call, which reads the first row, from running on an empty level.
        if (!items.isEmpty()) {
            Log.e(TAG, "onResponse: " + items.get(0).getName());
        }

        rv_menulist.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        adaptor = new ServicesListAdapter(getContext(), items, this);
        rv_menulist.setAdapter(adaptor);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            getMenu();
        }
    }

    /**
     * The position indexes the items field, which must be the list the adapter was built from.
     */
    @Override
    public void getViewList(int position) {
        // A non-leaf row opens a nested level with service ID 10 and a fixed title label. The row
        // is passed as the subtree, so no fetch happens there.
        if (!items.get(position).getLastNode()) {
            serviceListRs = items.get(position);
            Log.e(TAG, "getViewList: " + items.size());
            Bundle bundle = new Bundle();
            UniversityServiceListFragment listFragment = new UniversityServiceListFragment();
            listFragment.newInstance("serviceId", "انتقالات", serviceListRs).setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(listFragment.newInstance(String.valueOf(10), "انتقالات", serviceListRs), items.get(position).getName());
        } else {
            // A leaf row needs at least one service with a non-null first ID. Unlike the list
            // fragment beside it, no ID is sent to the cash-out screen, and no receipt name is
            // set.
            if (items.get(position).getServices().get(0).getServiceID() != null) {
                int mainServiceID = items.get(position).getServices().get(0).getServiceID();
                title = items.get(position).getName();
                List<PairData> pairData = new ArrayList<>();
                Payload payload = new Payload(mainServiceID, title, getResources().getString(R.string.student_number));
                // Only TuitionFees allows a partial amount. The payload always carries
                // BillingAccountType 2 and has the student_number string as its third constructor
                // argument.
                if (mainServiceID == ServicesCodes.AlmansouraUniServices.TuitionFees) {
                    payload.setPartial(true);
                } else {
                    payload.setPartial(false);
                }
                pairData.add(new PairData("BillingAccountType", "2"));
                payload.setReqData(pairData);
                ((MainActivity) requireActivity()).startFragment(UniversityServiceOperationFragmentNew.newInstance(payload), title);

            }


        }

    }
}
