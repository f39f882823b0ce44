/*
 * Shows one level of social insurance service categories in a RecyclerView and moves the user down
 * the tree on each tap. The list comes either from a ServiceListRs passed in the arguments or,
 * when none is passed, from a server call keyed by the numeric service id. The field items holds
 * whatever list is on screen, and getViewList indexes it by the adapter position. A tap on a
 * category that is not a leaf opens a new instance of this fragment carrying that category, so the
 * next level needs no network call. A tap on a leaf opens an operation screen chosen by the id of
 * its first service.
 */
package com.mivotra.newapp.gov_services;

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
import com.mivotra.newapp.allGeneral.NewApiServiceFragment;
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

public class SocialInsuranceServiceListFragment extends Fragment implements CallView {

    private static final String TAG = "UniversityServiceListFragment";
    /**
     * Holds the list on screen; it is replaced on each load and indexed by getViewList.
     */
    ArrayList<ServiceListRs> items;
    ServicesListAdapter adaptor;
    String title;
    DialogShowMessage dialogShowMessage;
    List<String> types;
    ServiceListRs serviceListRs;
    public static final String ARG_SERVICELIST = "servicelist";
    private static final String ARG_SERVICE_ID = "serviceId";
    private static final String ARG_SERVICE_NAME = "serviceName";
    private int serviceId;
    private String serviceName;
    SharedPreferencesManager sharedPreferencesManager;
    ProgressDialog mDialog;
    ApiConnection apiConnection;
    private RecyclerView.LayoutManager layoutManager;

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;


    /**
     * The service id travels as a string and init parses it with Integer.parseInt, so a value such
     * as "12" works but a non-numeric value throws. When arrayList is null the key is left out,
     * and init then fetches the menu instead.
     */
    public static SocialInsuranceServiceListFragment newInstance(String serviceId, String serviceName, ServiceListRs arrayList) {
        SocialInsuranceServiceListFragment fragment = new SocialInsuranceServiceListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_ID, serviceId);
        args.putString(ARG_SERVICE_NAME, serviceName);
        Log.e(TAG, "ARG_SERVICE_NAME" + serviceName);
        if (arrayList != null) {
            args.putParcelable(ARG_SERVICELIST, arrayList);
            Log.e(TAG, "newInstance: " + arrayList.getName());
        }
        fragment.setArguments(args);
        return fragment;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);

        // Binding must come before init, because init may fill the RecyclerView straight away.
        ButterKnife.bind(this, view);
        init();
        // Padding is set on the parent container, not on this view, and is in raw pixels.
        container.setPadding(6, 50, 6, 6);
        // getMenu's callbacks run after this method returns, so they see this dialog even though
        // it is created after init.
        dialogShowMessage = new DialogShowMessage(getContext());
        return view;
    }

    private void init() {

        Bundle arg = this.getArguments();
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        items = new ArrayList<>();
        String serviceid = requireArguments().getString(ARG_SERVICE_ID);
        // Throws NumberFormatException if the id argument is missing or not a number.
        serviceId = Integer.parseInt(serviceid);
        serviceName = arg.getString(ARG_SERVICE_NAME);
        serviceListRs = requireArguments().getParcelable(ARG_SERVICELIST);
        // A supplied category is shown at once; otherwise the list is loaded from the server
        // asynchronously.
        if (serviceListRs != null) {
            Log.e(TAG, "init: serviceListRs" + serviceListRs);
            items = serviceListRs.getServiceCategory();
            initListRecycler(items);
        } else {
            getMenu();
        }
        // The next lines cast the host to MainActivity, so any other host activity throws; they
        // hide the home logo and show serviceName in the title bar.
        Log.e(TAG, "serviceid" + serviceId);
        Log.e(TAG, "ServiceName" + serviceName);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);

        Common.showLog("serviceName in Social Insurance --> " + serviceName);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
    }

    public void getMenu() {
        // A new progress dialog is created for each call, and the callbacks below dismiss it.
        mDialog = Common.createProgressDialog(getContext());
        // The stored token is sent as a Bearer authorization value.
        String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
        apiConnection.getServicesList(token, serviceId).enqueue(new Callback<ServicesResponse>() {
            @Override
            public void onResponse(Call<ServicesResponse> call, Response<ServicesResponse> response) {
                mDialog.dismiss();
                try {
                    // A 200 with a body replaces items with the response's categories; a 200
                    // without a body hides the list and shows the message view.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            items = response.body().getServiceList().getServiceCategory();
                            Log.e(TAG, "onResponseSize: " + items.size());
                            initListRecycler(items);
                        } else {
                            rv_menulist.setVisibility(View.GONE);
                            tv_message.setVisibility(View.VISIBLE);
                        }
                    } else if (response.code() == 401) {

                        // An unauthorized reply opens the login screen through the activity with
                        // request code 1200.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        getActivity().startActivityForResult(intent, 1200);

                    } else {
                        // Any other status shows the HTTP status message.
                        dialogShowMessage.dialogError(response.message());

                    }
                } catch (Exception e) {
                    // An exception while reading the body, for example a null service list, is
                    // caught and shown as an error dialog.
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ServicesResponse> call, Throwable t) {

                // A failure to resolve the host is shown as the localized internet error, and any
                // other failure shows its raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
                mDialog.dismiss();
            }
        });
    }


    /**
     * Both callers pass items itself, so the adapter and getViewList index the same list.
     */
    public void initListRecycler(ArrayList<ServiceListRs> serviceListRs) {
        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);
        // The empty check guards get(0) in the log line.
        if (!items.isEmpty()) {
            Log.e(TAG, "onResponse: " + items.get(0).getName());
        }

        // Fill Adapter
        rv_menulist.setHasFixedSize(true);
        // Each call builds a fresh layout manager and adapter, replacing any previous ones.
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        // Passing this as the CallView lets the adapter report taps back through getViewList with
        // the row position.
        adaptor = new ServicesListAdapter(getContext(), serviceListRs, this);
        rv_menulist.setAdapter(adaptor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result triggers a reload; other result codes are ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            getMenu();
        }
    }

    /**
     * For position 2, items.get(2) decides the path: a non-leaf is parcelled into a new fragment
     * pushed by the host, and a leaf goes to the switch on its first service's id.
     */
    @Override
    public void getViewList(int position) {

        // getLastNode false means the entry has child categories to show.
        if (!items.get(position).getLastNode()) {
            serviceListRs = items.get(position);
            Log.e(TAG, "getViewList: " + items.size() + ">>>>>>>>>>" + items.get(position).getID() + "<<<<<<<<<<<<" + items.get(position).getName());
            ((MainActivity) getActivity()).startFragment(newInstance(String.valueOf(items.get(position).getID()), items.get(position).getName(), serviceListRs), items.get(position).getName());
        } else {
            // Only the first service of a leaf is used, and a null id means nothing opens.
            if (items.get(position).getServices().get(0).getServiceID() != null) {
                int id = items.get(position).getServices().get(0).getServiceID();
                title = items.get(position).getName();
                // Ids that match no case leave the screen as it is.
                switch (id) {
                    case ServicesCodes.SocialInsurance.GovSectorPrintingFees:
                    case ServicesCodes.SocialInsurance.PrivateSectorPrintingFees: {
                        // Both printing-fee ids share one path, and the national-number string is
                        // passed as the third Payload argument.
                        Payload payload = new Payload(id, title, getString(R.string.nationalNumber));
                        payload.serviceNameInReceipt = title;
                        ((MainActivity) requireActivity()).startFragment(SocialInsuranceOperationFragmentNewAPI.newInstance(payload), title);
                        break;
                    }
                    case ServicesCodes.SocialInsuranceIndviduals: {
                        // A single request field is built from the insurance-number label and its
                        // hint.
                        List<PairData> reqData = new ArrayList<>();
                        reqData.add(new PairData(getString(R.string.insNo), getString(R.string.insNoHint)));

                        Payload payload = new Payload(id, title);
                        // The payload is marked partial before it goes to the shared operation
                        // fragment.
                        payload.setPartial(true);
                        payload.setReqData(reqData);
                        payload.setServiceNameInReceipt(title);
                        ((MainActivity) requireActivity()).startFragment(NewApiServiceFragment.newInstance(payload), title);
                        break;
                    }
                }
            }
        }
    }
}
