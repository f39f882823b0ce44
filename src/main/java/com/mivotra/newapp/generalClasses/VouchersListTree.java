/*
 * Shows one level of a voucher service tree as a list and moves deeper when a row is tapped. The
 * level's nodes come from a ServiceListRs passed through newInstance, or, when none is passed,
 * from a server call in getMenu whose result initListRecycler draws once the stream completes. The
 * adapter calls getViewList with the tapped position. That call pushes, through MainActivity,
 * either another VouchersListTree for the chosen node or a VoucherOperationGenericFragment.
 * Subscriptions are collected in a CompositeDisposable, which onDestroy clears together with the
 * progress dialog.
 */
package com.mivotra.newapp.generalClasses;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.models.base.ServicesResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class VouchersListTree extends Fragment implements CallView {
    private static final String TAG = "GeneralFacilitiesTree";
    private static final String ARG_SERVICE_NAME = "serviceName";
    private String serviceName = "اسم الخدمه";
    /**
     * Set by getViewList when at least one child of the tapped node is itself a branch; decides
     * which screen opens next.
     */
    private Boolean loop = false;
    public static final String ARG_SERVICELIST = "servicelist";

    private RecyclerView.LayoutManager layoutManager;

    VouchersListTreeAdapter adaptor;

    String title;
    SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    /**
     * Nodes of the current level, read by position in getViewList; this is the same list handed to
     * the adapter.
     */
    ArrayList<ServiceListRs> items;
    DialogShowMessage dialogShowMessage;
    private String mainServiceName;
    private ArrayList<Integer> hiddenServices;
    ProgressDialog mDialog;
    /**
     * serviceListRs first holds the node this fragment shows, then is overwritten with the node
     * tapped in getViewList.
     */
    ServiceListRs selectedServiceCategory, serviceListRs;

    /**
     * Stores the display name and, only when non-null, the node whose children form this level;
     * with no node, init fetches the level from the server instead.
     */
    public static VouchersListTree newInstance(String serviceid, String servicename, ServiceListRs servicelist) {
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_NAME, servicename);
        if (servicelist != null)
            args.putParcelable(ARG_SERVICELIST, servicelist);
        VouchersListTree fragment = new VouchersListTree();
        fragment.setArguments(args);

        return fragment;
    }

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Binding must happen before init, because init may call initListRecycler, which touches
        // rv_menulist and tv_message.
        ButterKnife.bind(this, view);
        init();
        container.setPadding(6, 50, 6, 6);
        // Assigned after init; the getMenu callbacks that use it arrive later on the main thread,
        // after this method returns.
        dialogShowMessage = new DialogShowMessage(getContext());

        return view;
    }

    private void init() {
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        items = new ArrayList<>();
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        // A fixed default title is used when no name argument was supplied.
        if (serviceName == null) {
            serviceName = "كروت";
        }
        Log.e(TAG, "init: " + serviceName);
        serviceListRs=requireArguments().getParcelable(ARG_SERVICELIST);

        // With a passed node the list is drawn at once from its children; otherwise the list
        // appears only after getMenu completes.
        if (serviceListRs!=null)
        {
            items = serviceListRs.getServiceCategory();
            Log.e(TAG, "HENA: "+serviceName);
            initListRecycler(items);
        } else
        {
            getMenu();
        }
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
    }


    /**
     * Requests the level with the stored token as a Bearer header and a fixed numeric argument;
     * the work runs on the io scheduler and results are delivered on the main thread.
     */
    public void getMenu() {

        mDialog = Common.createProgressDialog(getContext());
        Observable<ServicesResponse> servicesResponseObservable = apiConnection.getServicesListObs("Bearer " +
                sharedPreferencesManager.getStringValue("token"), 383);


        servicesResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<ServicesResponse>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs during subscribe, so the dialog shows before the
                        // request starts; d is kept so onDestroy can cancel it.
                        mDialog.show();
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(ServicesResponse servicesResponse) {
                        // A 200 response only stores the categories, and drawing waits for
                        // onComplete; 401 opens AuthenticationActivity with request code 1200; any
                        // other code shows the server message.
                        switch (servicesResponse.getCode()) {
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
                        // Errors are told apart by message substring: a host-resolution failure
                        // shows the internet error string, an invalid-token 401 starts login, and
                        // anything else shows the raw message.
                        if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(getString(R.string.internet_error));

                        } else if (e.getMessage() != null && e.getMessage().contains("HTTP 401 Invalid Token")) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            getActivity().startActivityForResult(intent, 1200);

                        } else {
                            dialogShowMessage.dialogError(e.getMessage());
                        }
                        // Dismissed here because onComplete is not called after onError.
                        mDialog.dismiss();

                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();

                        // Draws whatever items holds; for a 401 or other non-200 code that is
                        // still the empty list created in init.
                        initListRecycler(items);

                    }
                });

    }


    /**
     * Builds a new layout manager and adapter on each call, shows the list and hides the message
     * view.
     */
    public void initListRecycler(ArrayList<ServiceListRs> items) {

        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);
        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        adaptor = new VouchersListTreeAdapter(getContext(), items, this);
        rv_menulist.setAdapter(adaptor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keyed on resultCode only, whatever the request code: a cancel fetches the menu again,
        // while OK does nothing.
        switch (resultCode) {
            case RESULT_OK:
                break;
            case RESULT_CANCELED:
                getMenu();

                break;
        }

    }

    /**
     * A field initializer runs at construction, so this exists before getMenu's onSubscribe adds
     * to it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void getViewList(int pos) {

        serviceListRs = items.get(pos);

        String name = serviceListRs.getName();
        loop = false;

        Log.e(TAG, "IDSSS: "+ serviceListRs.getID());

        // Tapping a leaf (getLastNode true) opens nothing.
        if (serviceListRs.getLastNode() == false) {
            // The loop variable shadows the field. Example: children [leaf, leaf] leave loop false
            // and open the operation screen; children [leaf, branch] set loop true and open a
            // nested tree.
            for (ServiceListRs serviceListRs : serviceListRs.getServiceCategory()) {

                if (serviceListRs.getLastNode() == false) {
                    loop = true;
                    Log.e(TAG, "getViewList: " +serviceListRs.getLastNode() +"||"+loop );
                }
            }
            if (loop) {

                ((MainActivity) getActivity()).startFragment(
                        VouchersListTree.newInstance(
                                String.valueOf(10),
                                name,
                               serviceListRs

                        ), items.get(pos).getName()
                );

            } else {

                // This bundle holds only the selected node under ARG_SERVICELIST, and setArguments
                // below replaces the arguments newInstance built.
                Bundle bundle = new Bundle();
                bundle.putParcelable(ARG_SERVICELIST, serviceListRs);
                loop = false;
                new VoucherOperationGenericFragment();

                Fragment fragment = VoucherOperationGenericFragment.newInstance(
                        "serviceId",
                        name,
                        serviceListRs
                );
                fragment.setArguments(bundle);

                ((MainActivity) getActivity()).startFragment(fragment, items.get(pos).getName());

            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the active request so its callbacks do not reach views of a destroyed fragment.
        disposable.clear();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


}
