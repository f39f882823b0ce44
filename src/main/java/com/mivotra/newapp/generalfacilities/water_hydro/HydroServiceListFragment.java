/*
 * Lists one level of a tree of service categories, fetches that level from the server and moves to
 * the next step when a row is tapped. newInstance packs a title and an optional parent category
 * into the arguments. onCreateView binds the views and calls init, which reads those arguments,
 * sets the host activity's title bar, and either builds the list from rows already held or calls
 * getMenu. getMenu requests the children of the parent category, stores them in items and hands
 * them to initListRecycler. The adapter reports taps to getViewList: a last-node row opens
 * HydroOperationFragment for its first service, and any other row pushes a new instance of this
 * fragment for that category.
 */
package com.mivotra.newapp.generalfacilities.water_hydro;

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
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.models.base.ServicesResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HydroServiceListFragment  extends Fragment implements CallView {

    /**
     * Key for the parent category parcelable; at the top level it is absent, so init reads null
     * and getMenu falls back to tree 299.
     */
    public static final String ARG_SERVICELIST = "servicelist";
    private static final String ARG_SERVICE_NAME = "serviceName";
    /**
     * Static, so one value is shared by every instance; newInstance and init both overwrite it,
     * and the title bar shows whatever init last read.
     */
    private static String service_name = "";
    private RecyclerView.LayoutManager layoutManager;
    ServicesListAdapter adaptor;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    /**
     * Rows of the current level. When it is not empty (for example when this fragment's view is
     * rebuilt after returning from a child), init shows it again without asking the server;
     * getViewList indexes it by adapter position.
     */
    ArrayList<ServiceListRs> items = new ArrayList<>();
    int service_id = 0;
    ServiceListRs serviceListRs;
    SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    DialogShowMessage dialogShowMessage;
    ProgressDialog mDialog;
    private static final String TAG = "WaterServiceListFragment";

    /**
     * servicename becomes the title bar text; param2 is the category whose children this instance
     * lists, or null for the top level.
     */
    public static HydroServiceListFragment newInstance(String servicename, ServiceListRs param2) {
        HydroServiceListFragment fragment = new HydroServiceListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_NAME, servicename);
        Log.e(TAG, "ARG_SERVICE_NAME"+ servicename);
        if (param2 != null) {
            args.putParcelable(ARG_SERVICELIST, param2);
            Log.e(TAG, "newInstance: " + param2.getName());
            service_name = param2.getName();
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Binding must come before init, because init may already fill rv_menulist and tv_message.
        ButterKnife.bind(this, view);
        init();
        container.setPadding(6, 50, 6, 6);
        // init may start getMenu, whose callbacks use this dialog helper; they run only once the
        // response arrives, and by then it has been set.
        dialogShowMessage = new DialogShowMessage(getContext());
        return view;
    }

    private void init() {
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // requireArguments throws IllegalStateException when no arguments bundle is set;
        // newInstance always sets one.
        service_name = requireArguments().getString(ARG_SERVICE_NAME);
        serviceListRs = requireArguments().getParcelable(ARG_SERVICELIST);
        Log.d(TAG, "items --> " + items.size());
        if (items.size() > 0){
            Log.d(TAG, "items notify --> " + items.size());
            initListRecycler(items);
        }else {
            Log.d(TAG, "items call api --> "+items.size());
            getMenu();
        }
        Log.e(TAG, "ServiceName"+service_name);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(service_name);
    }


    public void getMenu() {
        // Shown while the request runs and dismissed on every callback path.
        mDialog = Common.createProgressDialog(getContext());
        // The top level asks for tree 299; a nested level asks for the chosen category's own id.
        int categoryId = serviceListRs == null ? 299 : serviceListRs.getID();
        // The stored token is sent as a Bearer header; enqueue runs the call off the main thread
        // and Retrofit on Android delivers the callbacks on the main thread.
        apiConnection.getServicesList("Bearer " + sharedPreferencesManager.getStringValue("token"), categoryId).enqueue(new Callback<ServicesResponse>() {
            @Override
            public void onResponse(Call<ServicesResponse> call, Response<ServicesResponse> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // Replaces items entirely; an empty list leaves the list and message
                            // views as they were.
                            items = response.body().getServiceList().getServiceCategory();
                            Log.e(TAG, "onResponseSize: " + items.size());
                            if (items.size() > 0)
                                initListRecycler(items);
                        } else {
                            // A 200 response with no body hides the list and shows the message
                            // view.
                            rv_menulist.setVisibility(View.GONE);
                            tv_message.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A 401 sends the user to AuthenticationActivity, with request code 1200
                        // returned to the host activity; any other code shows the HTTP status
                        // message.
                        if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            getActivity().startActivityForResult(intent, 1200);
                        } else {
                            dialogShowMessage.dialogError(response.message());
                        }
                    }
                } catch (Exception e) {
                    // The dialog may already have been dismissed at the start of onResponse, so it
                    // is dismissed here only if still showing.
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ServicesResponse> call, Throwable t) {
                if (t.getMessage() != null) {
                    // A failed host lookup is shown as the app's internet error string; any other
                    // failure shows its own message.
                    if (t.getMessage().contains("Unable to resolve host"))
                        dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                    else
                        dialogShowMessage.dialogError(t.getMessage());
                } else
                    dialogShowMessage.dialogError(t.getMessage());
                mDialog.dismiss();
            }
        });
    }

    /**
     * Builds a new layout manager and adapter on each call, passing this fragment as the CallView
     * so that row taps reach getViewList.
     */
    public void initListRecycler(ArrayList<ServiceListRs> items) {
        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);
        Log.e(TAG, "onResponse: " + this.items.get(0).getName());
        // Tells RecyclerView that changes to its contents do not change its own size, so it can
        // skip relayout of itself.
        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        adaptor = new ServicesListAdapter(getContext(), items, this);
        rv_menulist.setAdapter(adaptor);

    }

    /**
     * position indexes items, the same list given to the adapter.
     */
    @Override
    public void getViewList(int position) {
        Log.e(TAG, "getLastNode --> "+ items.get(position).getLastNode());
        if (items.get(position).getLastNode()) {
            try{
                serviceListRs = items.get(position);
                Log.e(TAG, "getViewList: " + items.size());
                // Only the first service of a leaf node is used; an empty list throws, its message
                // is shown, and nothing opens.
                service_id = serviceListRs.getServices().get(0).getServiceID();
                String service_name = serviceListRs.getName();
                Log.d(TAG,"send service_name --> "+service_name);
                Log.d(TAG,"send serviceId --> "+service_id);
                HydroOperationFragment operationFragment = HydroOperationFragment.newInstance(String.valueOf(service_id));
                Bundle hydroBundle = new Bundle();
                // These arguments replace the ones newInstance set, and carry the service id and
                // name under keys read from string resources.
                hydroBundle.putString(getString(R.string.serviceId), String.valueOf(service_id));
                hydroBundle.putString(getString(R.string.serviceName),service_name);
                operationFragment.setArguments(hydroBundle);
                ((MainActivity) getActivity()).startFragment(operationFragment,"مياه");
            }
            catch (Exception e){
                e.printStackTrace();
                dialogShowMessage.dialogError(e.getMessage());
            }
        } else {
            // A category that is not a last node becomes the parent of a new instance of this
            // fragment, titled with its name and pushed through startFragment.
            serviceListRs = items.get(position);
            serviceListRs.getName();
            Log.e(TAG, "getViewList: " + items.size());
            HydroServiceListFragment menuListBottomBarFragment = HydroServiceListFragment.newInstance("serviceId",serviceListRs);
            Bundle menuBundle = new Bundle();
            menuListBottomBarFragment.setArguments(menuBundle);
            ((MainActivity) getActivity()).startFragment(HydroServiceListFragment.newInstance(items.get(position).getName(), serviceListRs), items.get(position).getName());
        }

        // Runs after either branch.
        Log.e(TAG, "getViewList: " + items.get(position).getLastNode());
    }
}
