/*
 * Fragment that shows one level of a service menu tree and opens the next screen when a row is
 * tapped. A level comes from a ServiceListRs node in the arguments or, when none is passed, from a
 * server request whose result fills items and builds the list in onComplete. A tap goes through
 * getViewList, where four excluded service IDs open dedicated screens. A node with deeper levels
 * pushes another TopupListTree for that node; otherwise TopupOperationGenericFragment opens with
 * the node and providerID. providerID is passed from level to level and, while it is 0, derived
 * from the parent ID of the tapped node's children.
 */
package com.mivotra.newapp.generalClasses;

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
import com.mivotra.newapp.TopUp.OrangeRechargeCreditFragment;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.flex.FlexOperationFragment;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.models.base.ServicesResponse;
import com.mivotra.newapp.utils.ServicesCodes;
import com.mivotra.newapp.program_365.Program365Fragment;
import com.mivotra.newapp.vodafone_incentives.VodafoneIncentiveFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TopupListTree extends Fragment implements CallView {
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;

    ArrayList<ServiceListRs> items;
    ServiceListRs serviceListRs;

    SharedPreferencesManager sharedPreferencesManager;
    private static final String TAG = "GeneralFacilitiesTree";
    private static final String ARG_SERVICE_NAME = "serviceName";
    /**
     * Default title; init overwrites it from the arguments and falls back to a second fixed string
     * when none was given.
     */
    private String serviceName = "اسم الخدمه", mainServiceName;
    public static final String ARG_SERVICELIST = "servicelist";
    public static final String ARG_PROVIDERID = "providerid";

    /**
     * 0 means not yet known. getViewList fills it through getProviderIdForId, which yields -1 for
     * an unmatched parent ID.
     */
    private int providerID = 0;


    ApiConnection apiConnection;
    ProgressDialog mDialog;
    DialogShowMessage dialogShowMessage;
    /**
     * Reset at the start of each tap and set when any grandchild of the tapped node still has
     * children.
     */
    private Boolean loop = false;
    TopupListTreeAdapter adaptor;

    private RecyclerView.LayoutManager layoutManager;
    /**
     * Holds the menu request's subscription so onDestroy can dispose it and stop its callbacks.
     */
    private CompositeDisposable disposable = new CompositeDisposable();


    /**
     * A null node is left out of the Bundle so init loads the menu from the server. The direct
     * providerID assignment is only a starting value, because init reads providerID from the
     * arguments again.
     */
    public static TopupListTree newInstance(int providerID, String serviceName, ServiceListRs serviceListRs) {
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_NAME, serviceName);

        args.putInt(ARG_PROVIDERID, providerID);


        if (serviceListRs != null) {
            args.putParcelable(ARG_SERVICELIST, serviceListRs);
        }


        TopupListTree fragment = new TopupListTree();
        fragment.providerID = providerID;
        Log.e(TAG, "newInstance: " + fragment.providerID);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu_list, container, false);

        ButterKnife.bind(this, rootView);
        // init runs before dialogShowMessage exists. This works because getMenu's onNext and
        // onError arrive through the main-thread scheduler only after onCreateView has returned.
        init();
        container.setPadding(6, 50, 6, 6);
        dialogShowMessage = new DialogShowMessage(getContext());
        return rootView;
    }

    private void init() {
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        items = new ArrayList<>();
        // requireArguments throws IllegalStateException when no arguments were set, so this path
        // needs instances built with newInstance.
        serviceName = TopupListTree.this.requireArguments().getString(ARG_SERVICE_NAME);
        providerID = TopupListTree.this.requireArguments().getInt(ARG_PROVIDERID);
        if (serviceName == null) {
            serviceName = "شحن رصيد";
        }
        Log.e(TAG, "init: " + serviceName);
        serviceListRs = TopupListTree.this.requireArguments().getParcelable(ARG_SERVICELIST);
        Log.e(TAG, "onCreateView: " + providerID);
        // a passed sub tree is shown directly, otherwise the menu is loaded from the server
        if (serviceListRs != null) {
            items = serviceListRs.getServiceCategory();
            Log.e(TAG, "HENA: " + serviceName);
            initListRecycler(items);
        } else {
            getMenu();
        }
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);

    }


    /**
     * Each call creates a new progress dialog and a new request, sending the stored token as a
     * Bearer value.
     */
    public void getMenu() {
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getServicesListObs("Bearer " + sharedPreferencesManager.getStringValue("token"), 545)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServicesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown from onSubscribe so it covers the whole request; the Disposable is
                        // collected for onDestroy.
                        mDialog.show();
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(ServicesResponse servicesResponse) {
                        // Only code 200 replaces items, and the list is built later in onComplete.
                        // For 401 or any other code, onComplete rebuilds the recycler from the
                        // unchanged items, which is the empty list from init on the first load.
                        int code = servicesResponse.getCode();
                        switch (code) {
                            case 200:
                                if (servicesResponse != null) {
                                    items = servicesResponse.getServiceList().getServiceCategory();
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
                                dialogShowMessage.dialogError(servicesResponse.getMessage());

                                break;
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // The error is classified by message text. A host resolution failure shows
                        // the internet error string, a 401 token message starts login, and
                        // anything else shows the raw message. onComplete never follows onError,
                        // so no list is built on this path.
                        if (e.getMessage()!=null && e.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(getString(R.string.internet_error));
                        }else if (e.getMessage()!=null && e.getMessage().contains("HTTP 401 Invalid Token")) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            getActivity().startActivityForResult(intent, 1200);
                        } else {
                            dialogShowMessage.dialogError(e.getMessage());
                        }
                        mDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                        initListRecycler(items);
                    }
                });
    }

    /**
     * Builds a new adapter over list on each call and shows the list in place of the message view;
     * this fragment is the CallView that receives taps.
     */
    public void initListRecycler(ArrayList<ServiceListRs> list) {
        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);
        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        adaptor = new TopupListTreeAdapter(getContext(), list, this);
        rv_menulist.setAdapter(adaptor);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. A result of 0, Activity.RESULT_CANCELED, requests the
        // menu again whatever the request code was.
        switch (resultCode) {
            case 0:
                getMenu();
                break;
        }
    }


    @Override
    public void getViewList(int position) {
        // items is the same list this level's adapter was built with, so position indexes the
        // tapped row directly.
        String name = items.get(position).getName();

        loop = false;
        serviceListRs = items.get(position);
        // The int constant is boxed to Integer, so this matches only when getID returns an Integer
        // equal to that value.
        if (serviceListRs.getID().equals(ServicesCodes.TOPUP_GENERIC_EXECLUDE_SERVICES.ORANGE_BUCKET_RENEWAL)) {
            // Orange bucket renewal
            openOrangeBucketRenewal();
            Log.e(TAG, "ORANGE: " + serviceListRs.getID());
        } else if (serviceListRs.getID().equals(ServicesCodes.TOPUP_GENERIC_EXECLUDE_SERVICES.FLEX_BUCKET_RENEWAL)) {
            Log.e(TAG, "YAED");
            openVodafoneFLEX_BUCKET_RENEWAL();
        } else if (serviceListRs.getID().equals(ServicesCodes.TOPUP_GENERIC_EXECLUDE_SERVICES.VODA_OFFERS_365_TAYER)) {
            openVODA_OFFERS_365_TAYER();
        } else if (serviceListRs.getID().equals(ServicesCodes.TOPUP_GENERIC_EXECLUDE_SERVICES.VODA_INCENTIVE_365_TAYER)) {
            openVODA_INCENTIVE_365_TAYER();
        }
        else if (!serviceListRs.getLastNode()) {
            // a further tree level is opened when any grandchild still has children
            ArrayList<ServiceListRs> subList = serviceListRs.getServiceCategory();
            // providerID is derived only while it is 0. The first child's parent ID sets it, and
            // later children cannot change it, even if the result was -1.
            for (ServiceListRs subItem : subList) {
                if (providerID == 0) {
                    providerID = getProviderIdForId(subItem.getParentID());
                    Log.e(TAG, "getViewList:PROVIDERID " + providerID + "|||" + subItem.getID());

                }
                if (!subItem.getLastNode()) {
                    ArrayList<ServiceListRs> subList2Check = subItem.getServiceCategory();
                    for (ServiceListRs subItem2Check : subList2Check) {
                        if (!subItem2Check.getLastNode()) {
                            // Always sets loop to true here, and nothing in these loops resets it,
                            // so one grandchild with children is enough.
                            loop = !subItem2Check.getLastNode();
                        }
                    }
                }
            }
            // For example, tapping node A whose child B has a child C with its own children pushes
            // another TopupListTree for A. If every grandchild is a last node, the operation
            // screen is opened instead.
            if (loop) {

                ((MainActivity) getActivity()).startFragment(newInstance(providerID,name, serviceListRs), items.get(position).getName());
            } else {
                // If providerID is still 0, for example when the node has no children and none was
                // passed in, this branch opens nothing.
                if (providerID != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(ARG_SERVICELIST, serviceListRs);
                    loop = false;
                    Log.e(TAG, "getViewList:HERE WE ARE " + providerID);
                    Fragment fragment = new TopupOperationGenericFragment();
                    fragment = TopupOperationGenericFragment.newInstance(providerID,name, serviceListRs);
                    // Calling setArguments after newInstance leaves the fragment with this bundle,
                    // holding only the node, as its arguments.
                    fragment.setArguments(bundle);
                    ((MainActivity) getActivity()).startFragment(fragment, items.get(position).getName());

                }
            }

        } else {
            // A last node skips the provider lookup and opens the operation screen with this
            // level's providerID, which may still be 0.
            Bundle bundle = new Bundle();
            bundle.putParcelable(ARG_SERVICELIST, serviceListRs);
            loop = false;
            Log.e(TAG, "getViewList:HERE WE ARE " + providerID);
            Log.e(TAG, "getViewList:NAMENAME" + items.get(position).getName());

            Fragment fragment = new TopupOperationGenericFragment();
            fragment = TopupOperationGenericFragment.newInstance(providerID,name, serviceListRs);
            fragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(fragment, items.get(position).getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the pending menu request so its callbacks no longer reach this destroyed
        // fragment; a still-visible dialog is dismissed.
        disposable.clear();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Each of these helpers builds a new screen fragment and hands it to
     * MainActivity.startFragment together with a title.
     */
    private void openVodafoneFLEX_BUCKET_RENEWAL() {

        FlexOperationFragment fragment = new FlexOperationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("providerId", 2);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, "تجديد باقات فليكس");

    }

    private void openVODA_OFFERS_365_TAYER() {
        Program365Fragment fragment = new Program365Fragment();
        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.program_365));
    }
    private void openVODA_INCENTIVE_365_TAYER() {
        VodafoneIncentiveFragment fragment = new VodafoneIncentiveFragment();
        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.program_365));
    }

    private void openOrangeBucketRenewal() {
        OrangeRechargeCreditFragment fragment = new OrangeRechargeCreditFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("serviceId", 667);// "667" this is the service id of orange bucket renewal
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, getActivity().getString(R.string.topUp_flag));
    }


    /**
     * Walks the subtree depth-first, setting providerId on each node whose parent ID equals the
     * provider constant checked here, and stops descending at nodes marked as last nodes.
     */
    private void addProviderIDToChildren(ServiceListRs serviceItem, int providerId) {
        if (serviceItem.getParentID() == ServicesCodes.TOPUP_SERVICE_CODES.ORANGE) {
            serviceItem.setProviderID(providerId);
        }
        if (!serviceItem.getLastNode()) {
            ArrayList<ServiceListRs> subList = serviceItem.getServiceCategory();
            for (ServiceListRs subItem : subList) {
                addProviderIDToChildren(subItem, providerId);

            }
        }
    }

    /**
     * Maps the four provider service codes to 1 through 4 in switch order and any other ID to -1.
     */
    public int getProviderIdForId(int id) {
        switch (id) {
            case ServicesCodes.TOPUP_SERVICE_CODES.ORANGE:
                return 1;
            case ServicesCodes.TOPUP_SERVICE_CODES.VODAFONE:
                return 2;
            case ServicesCodes.TOPUP_SERVICE_CODES.ETISALAT:
                return 3;
            case ServicesCodes.TOPUP_SERVICE_CODES.WE:
                return 4;
            default:
                return -1;
        }
    }
}
