/*
 * Shows one level of the defence ministry service category tree in a RecyclerView inside
 * MainActivity. Categories come from a ServiceListRs passed in the arguments. When none was
 * passed, they come from a token-authenticated request for the DEFENCE_MINISTRY tree code, whose
 * result is drawn only when the stream completes. Row taps return through CallView.getViewList: a
 * non-leaf category opens another instance of this fragment seeded with that category, and a leaf
 * whose first service is the collection code opens DefenceMinistryFragment. A rejected token sends
 * the user to AuthenticationActivity, and a RESULT_CANCELED result afterwards reruns the request.
 */
package com.mivotra.newapp.defense_ministry;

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
import com.mivotra.newapp.universities.UniversitiesListFragment;
import com.mivotra.newapp.utils.ServicesCodes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

public class DefenceMinistryListTree extends Fragment implements CallView {

    private static final String ARG_SERVICE_NAME = "serviceName";
    /**
     * Argument key for the ServiceListRs node whose categories this screen lists; when it is
     * absent, init fetches the tree instead.
     */
    public static final String ARG_SERVICELIST = "servicelist";
    private String mainServiceName;
    private ArrayList<Integer> hiddenServices;
    String title;
    private static final String TAG = "UniversitiesListFragment";
    private RecyclerView.LayoutManager layoutManager;
    ServicesListAdapter adaptor;
    /**
     * Rows currently listed; getViewList indexes it by adapter position, so it must be the list
     * last passed to initListRecycler.
     */
    ArrayList<ServiceListRs> items;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    SharedPreferencesManager sharedPreferencesManager;
    ServiceListRs serviceListRs;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    ProgressDialog mDialog;
    ApiConnection apiConnection;
    /**
     * Replaced in init by the name argument, or by the ministry_of_defence string when that is
     * null, and then shown in the title bar.
     */
    private String serviceName = "اسم الخدمه";
    /**
     * Holds the network subscription so onDestroy can cancel it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    DialogShowMessage dialogShowMessage;

    /**
     * serviceList is optional; when given, the new screen lists its getServiceCategory children
     * without a network request.
     */
    public static DefenceMinistryListTree newInstance(String serviceId, String name, ServiceListRs serviceList) {
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_NAME, name);

        if (serviceList != null)
            args.putParcelable(ARG_SERVICELIST, serviceList);
        DefenceMinistryListTree fragment = new DefenceMinistryListTree();
        fragment.setArguments(args);
        return fragment;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_menu_list, viewGroup, false);
        // Butter Knife fills rv_menulist and tv_message here, and init must run after this because
        // initListRecycler uses both views.
        ButterKnife.bind(this, view);
        init();
        // setPadding takes pixels: 6 on the left, right and bottom and 50 on top of the container.
        viewGroup.setPadding(6, 50, 6, 6);
        // Creating this after init still works for getMenu, because its onNext and onError are
        // delivered through the main-thread scheduler and so run after onCreateView returns.
        this.dialogShowMessage = new DialogShowMessage(getContext());
        return view;
    }

    /**
     * Runs from onCreateView after binding. It ends by hiding the home logo and showing
     * serviceName in the title bar, so the host must be a MainActivity or the casts throw
     * ClassCastException.
     */
    private void init() {

        this.sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        this.apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        this.items = new ArrayList<>();
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments, e.g. through the constructor instead of newInstance.
        Bundle args = requireArguments();
        this.serviceName = args.getString(ARG_SERVICE_NAME);
        if (serviceName == null) {
            this.serviceName = getString(R.string.ministry_of_defence);
        }
        Log.e(TAG, "init: " + this.serviceName);
        // A passed node is drawn at once from its categories; otherwise items stays empty until
        // getMenu completes.
        this.serviceListRs = (ServiceListRs) args.getParcelable(ARG_SERVICELIST);
        if (this.serviceListRs != null) {
            this.items = this.serviceListRs.getServiceCategory();
            initListRecycler(this.items);
        } else {
            getMenu();
        }
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
    }

    public void getMenu() {
        // A new progress dialog is created for each request and shown in onSubscribe, so each
        // retry from onActivityResult gets its own.
        this.mDialog = Common.createProgressDialog(getContext());
        // The token is read from shared preferences under "token" and sent as a Bearer header. The
        // call runs on the IO scheduler, and its callbacks arrive on the main thread so they can
        // touch views.
        this.apiConnection.getServicesListObs("Bearer " + this.sharedPreferencesManager.getStringValue("token"), ServicesCodes.DEFENCE_MINISTRY.TREECODE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ServicesResponse>() {
            public void onSubscribe(Disposable disposable) {
                DefenceMinistryListTree.this.mDialog.show();
                DefenceMinistryListTree.this.disposable.add(disposable);
            }

            public void onNext(ServicesResponse response) {
                int code = response.getCode();
                // 200 stores the categories, 401 starts re-authentication, and any other code
                // shows the server message. items is only stored here; onComplete draws it.
                if (code != 200) {
                    if (code != 401) {
                        DefenceMinistryListTree.this.dialogShowMessage.dialogError(response.getMessage());
                        return;
                    }
                    // Started through the activity with request code 1200; onActivityResult below
                    // reruns getMenu when the result is RESULT_CANCELED.
                    DefenceMinistryListTree.this.getActivity().startActivityForResult(new Intent(DefenceMinistryListTree.this.getContext(), AuthenticationActivity.class), 1200);
                } else if (response != null) {
                    DefenceMinistryListTree.this.items = response.getServiceList().getServiceCategory();
                } else {
                    DefenceMinistryListTree.this.rv_menulist.setVisibility(View.GONE);
                    DefenceMinistryListTree.this.tv_message.setVisibility(View.VISIBLE);
                }
            }

            public void onError(Throwable e) {
                // Host-resolution failures show the localized internet_error text. A message
                // containing HTTP 401 Invalid Token starts re-authentication, and any other error,
                // including one with no message, shows e.getMessage() as it is.
                if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {
                    DefenceMinistryListTree.this.dialogShowMessage.dialogError(DefenceMinistryListTree.this.getString(R.string.internet_error));
                } else if (e.getMessage() == null || !e.getMessage().contains("HTTP 401 Invalid Token")) {
                    DefenceMinistryListTree.this.dialogShowMessage.dialogError(e.getMessage());
                } else {
                    DefenceMinistryListTree.this.getActivity().startActivityForResult(new Intent(DefenceMinistryListTree.this.getContext(), AuthenticationActivity.class), 1200);
                }
                // onError ends the stream without onComplete, so the dialog has to be dismissed
                // here as well.
                DefenceMinistryListTree.this.mDialog.dismiss();
            }

            public void onComplete() {
                // Runs after onNext, so the list is rebuilt with whatever items holds; after a
                // non-200 response that is still the earlier list, which is empty on a first load.
                DefenceMinistryListTree.this.mDialog.dismiss();
                DefenceMinistryListTree menuTree = DefenceMinistryListTree.this;
                menuTree.initListRecycler(menuTree.items);
            }
        });
    }

    /**
     * Builds a fresh layout manager and adapter on each call and passes this fragment as the
     * CallView, so row taps arrive in getViewList with the tapped position. The message view is
     * hidden whenever the list is shown.
     */
    public void initListRecycler(ArrayList<ServiceListRs> list) {

        this.rv_menulist.setVisibility(View.VISIBLE);
        this.tv_message.setVisibility(View.GONE);
        this.rv_menulist.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(getContext());
        this.rv_menulist.setLayoutManager(this.layoutManager);
        this.adaptor = new ServicesListAdapter(getContext(), list, this);
        this.rv_menulist.setAdapter(this.adaptor);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_CANCELED) {
            getMenu();
        }
    }

    @Override
    public void getViewList(int position) {
        // position must be a valid index into items, the list last handed to the adapter.
        this.serviceListRs = this.items.get(position);
        final String categoryName = this.serviceListRs.getName();
        // Non-leaf node: a new instance of this fragment receives the tapped category, lists its
        // children from that object without another request, and is titled with the category name.
        if (!serviceListRs.getLastNode()) {
            Bundle bundle = new Bundle();
            UniversitiesListFragment companyListFragment = new com.mivotra.newapp.universities.UniversitiesListFragment();
            UniversitiesListFragment universitiesListFragment = UniversitiesListFragment.newInstance("serviceId", categoryName, serviceListRs);
            universitiesListFragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(newInstance(String.valueOf(10), categoryName, this.serviceListRs), items.get(position).getName());
            return;
        }
        // Leaf node: only the first service of the category is used, so getServices must hold at
        // least one entry or get(0) throws.
        if (this.serviceListRs.getServices().get(0).getServiceID() != null) {
            Integer serviceId = serviceListRs.getServices().get(0).getServiceID();
            title = items.get(position).getName();
            Payload payload = new Payload(serviceId, title, "الرقم القومي");
            payload.setReqData(new ArrayList());
            payload.setServiceNameInReceipt((title));

            // Only the collection service code opens a screen; a tap on any other leaf service ID
            // opens nothing.
            if (serviceId == ServicesCodes.DEFENCE_MINISTRY.collection) {
                ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(DefenceMinistryFragment.newInstance(), getString(R.string.collections));
            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // clear disposes the pending subscription so its callbacks do not run against the
        // destroyed fragment, while the container stays reusable.
        this.disposable.clear();
        // mDialog is null if getMenu never ran, e.g. when a category node came in the arguments.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
