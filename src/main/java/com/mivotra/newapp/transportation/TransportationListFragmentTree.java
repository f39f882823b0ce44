/*
 * Shows one level of the transportation service tree and lets the user move down it. A node passed
 * in the arguments is listed directly; without one, getMenu fetches the tree from the server and
 * draws it when the request completes. TransportationTreeAdapter reports taps through getViewList.
 * For an inner node it opens a new instance of this fragment; for a leaf it opens the screen
 * matching the leaf's first service id. Requests are held in one CompositeDisposable that
 * onDestroy clears, and a 401 answer starts the login screen.
 */
package com.mivotra.newapp.transportation;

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
import com.mivotra.newapp.allGeneral.SubMenuListFragment;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.models.base.ServicesResponse;
import com.mivotra.newapp.transportation.blueBus.BlueBusServiceFragment;
import com.mivotra.newapp.transportation.tascara.TascaraServiceFragment;
import com.mivotra.newapp.universities.UniversitiesListFragment;
import com.mivotra.newapp.utils.ServicesCodes;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TransportationListFragmentTree extends Fragment implements CallView {
    public static final String ARG_SERVICELIST = "servicelist";
    private static final String ARG_SERVICE_NAME = "serviceName";
    private static final String TAG = "TransportationListFragmentTree";
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    private String mainServiceName, serviceName = "اسم الخدمه";
    private RecyclerView.LayoutManager layoutManager;
    TransportationTreeAdapter adaptor;
    ArrayList<ServiceListRs> items;
    ProgressDialog mDialog;
    ApiConnection apiConnection;
    ServiceListRs serviceListRs;
    private CompositeDisposable disposable = new CompositeDisposable();
    DialogShowMessage dialogShowMessage;
    SharedPreferencesManager sharedPreferencesManager;
    String title;
    private ArrayList<Integer> hiddenServices;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Binding must come before init, because init may call initListRecycler, which uses
        // rv_menulist and tv_message.
        ButterKnife.bind(this, view);
        init();
        container.setPadding(6, 50, 6, 6);
        // This is assigned after init, yet getMenu's callbacks can still use it: they are posted
        // to the main thread and so run after onCreateView returns.
        dialogShowMessage = new DialogShowMessage(getContext());
        return view;
    }

    /**
     * Only serviceName and a non-null serviceListRs go into the arguments. When serviceListRs is
     * null, the new instance fetches the top of the tree in init.
     */
    public static TransportationListFragmentTree newInstance(String serviceId, String serviceName, ServiceListRs serviceListRs) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SERVICE_NAME, serviceName);

        if (serviceListRs != null) {
            bundle.putParcelable(ARG_SERVICELIST, serviceListRs);
        }
        TransportationListFragmentTree menuListFragmentTree = new TransportationListFragmentTree();
        menuListFragmentTree.setArguments(bundle);
        return menuListFragmentTree;
    }

    /**
     * Reads shared state and arguments, then fills the list either from the passed node or through
     * getMenu. Last, it sets the host's title bar to serviceName. getActivity() is cast to
     * MainActivity, so the fragment must be hosted by that activity.
     */
    private void init() {
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        items = new ArrayList<>();
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        if (serviceName == null) {
            serviceName = getString(R.string.service_title_transportation);
        }
        Log.e(TAG, "init: " + serviceName);
        // A passed-in category is shown directly; otherwise the list is loaded from the server
        serviceListRs = requireArguments().getParcelable(ARG_SERVICELIST);
        if (serviceListRs != null) {
            items = serviceListRs.getServiceCategory();
            initListRecycler(items);
        } else {
            getMenu();
        }

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);

    }


    /**
     * Requests the transportation tree, sending the saved token as a Bearer header; the call runs
     * on the io scheduler and the callbacks on the main thread. The progress dialog shows on
     * subscribe and is dismissed in onError or onComplete.
     */
    public void getMenu() {
        mDialog = Common.createProgressDialog(getContext());

        Observable<ServicesResponse> servicesResponseObservable = apiConnection.getServicesListObs("Bearer " + sharedPreferencesManager.getStringValue("token"), ServicesCodes.TRANSPORTATION.TREE_ID);
        servicesResponseObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ServicesResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDialog.show();
                disposable.add(d);
            }

            @Override
            public void onNext(ServicesResponse servicesResponse) {
                // Routes on the code carried in the response body. A 200 replaces items with the
                // returned categories but does not draw them, because onComplete does that.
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
                        // The host activity starts the login screen with request code 1200.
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
                // Errors are sorted by their message text. A host lookup failure shows the
                // no-internet string, the invalid-token text opens login, and anything else,
                // including a null message, is shown as it is.
                if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(getString(R.string.internet_error));
                } else if (e.getMessage() != null && e.getMessage().contains("HTTP 401 Invalid Token")) {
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
                // Runs after onNext, so after a 200 the fetched categories are drawn; for any
                // other code the list as it was before is drawn.
                initListRecycler(items);
            }
        });
    }

    /**
     * Shows the list and hides the message view. It then installs a fresh layout manager and a new
     * adapter over the given list, with this fragment as the click callback, so each call replaces
     * any earlier adapter.
     */
    public void initListRecycler(final ArrayList<ServiceListRs> items) {
        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);
        rv_menulist.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        adaptor = new TransportationTreeAdapter(getContext(), items, this);
        rv_menulist.setAdapter(adaptor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the tree only when a result comes back as RESULT_CANCELED; other result codes
        // leave the list as it is.
        if (resultCode == Activity.RESULT_CANCELED) {
            getMenu();
        }
    }

    /**
     * Called by the adapter with the tapped position. If getLastNode is false, it opens another
     * instance of this fragment that lists the node's children under its name. Otherwise it opens
     * the screen for the first service id, and does nothing for an id outside the three cases.
     */
    @Override
    public void getViewList(int position) {
        Bundle args;
        serviceListRs = items.get(position);
        String serviceName = serviceListRs.getName();
        if (!serviceListRs.getLastNode()) {
            args = new Bundle();
            String id = "serviceId";
            new UniversitiesListFragment();
            UniversitiesListFragment.newInstance(id, serviceName, serviceListRs).setArguments(args);
            ((MainActivity) getActivity()).startFragment(newInstance(String.valueOf(10), serviceName, serviceListRs), items.get(position).getName());
        } else {
            // Only the first service of a leaf is used, and get(0) throws if the service list is
            // empty.
            if (serviceListRs.getServices().get(0).getServiceID() != null) {
                Integer serviceId = serviceListRs.getServices().get(0).getServiceID();
                title = items.get(position).getName();
                // Leaf nodes open the screen of their service id
                switch (serviceId) {
                    case ServicesCodes.TRANSPORTATION.BLUE_BUS.blue_bus:
                        ((MainActivity) getActivity()).startFragment(BlueBusServiceFragment.newInstance(title), title);
                        break;
                    case ServicesCodes.TRANSPORTATION.TASCARA.tascara:
                        ((MainActivity) getActivity()).startFragment(TascaraServiceFragment.newInstance(), title);
                        break;
                    // This id opens the shared sub-menu of transportation services under the
                    // transportation title, not a screen of its own.
                    case ServicesCodes.TRANSPORTATION.GO_BUS.go_bus:
                        ((MainActivity) getActivity()).startFragment(SubMenuListFragment.newInstance(ServicesCodes.transportationServicesList, getResources().getString(R.string.service_title_transportation)), getResources().getString(R.string.service_title_transportation));
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any running request so its callbacks no longer reach this fragment, then closes
        // a progress dialog that is still showing.
        disposable.clear();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
