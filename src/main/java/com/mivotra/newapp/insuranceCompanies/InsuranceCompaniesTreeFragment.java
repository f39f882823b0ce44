/*
 * Shows one level of a service tree as a list and walks deeper on taps. Arguments from newInstance
 * give the title and, when present, the node whose child categories are listed. Without a node,
 * the root tree is fetched with the saved token, and the list is built when the request completes.
 * Taps come back through getViewList. A non-leaf node opens a new instance of this fragment for
 * that child, and a leaf whose first service id is one of four operation codes opens the operation
 * screen.
 */
package com.mivotra.newapp.insuranceCompanies;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.mivotra.newapp.Installments.InstallmentsTreeAdapter;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.Payload;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.models.base.ServicesResponse;
import com.mivotra.newapp.utils.ServicesCodes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class InsuranceCompaniesTreeFragment extends Fragment implements CallView {
    /**
     * Bundle key under which newInstance stores the node and init reads it back.
     */
    public static final String ARG_SERVICELIST = "servicelist";
    private static final String TAG = "InsuranceCompaniesTreeFragment";
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    InstallmentsTreeAdapter adaptor;
    ServiceListRs serviceListRs;
    /**
     * Categories currently listed. getViewList indexes this by adapter position, so it must be the
     * same list last passed to initListRecycler.
     */
    ArrayList<ServiceListRs> items = new ArrayList<>();
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    ProgressDialog mDialog;
    DialogShowMessage dialogShowMessage;
    String title;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Placeholder only; init replaces it with the name argument or, if that is null, the string
     * resource.
     */
    private String serviceName = "اسم الخدمه";
    private static final String ARG_SERVICE_NAME = "serviceName";
    /**
     * Collects the network subscription so onDestroy can cancel it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();


    public InsuranceCompaniesTreeFragment() {
    }

    /**
     * serviceId is not stored. Only the name and a non-null node go into the bundle, and a null
     * node leaves the key absent so init fetches the root tree.
     */
    public static InsuranceCompaniesTreeFragment newInstance(String serviceId, String name, ServiceListRs list) {
        InsuranceCompaniesTreeFragment fragment = new InsuranceCompaniesTreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SERVICE_NAME, name);
        if (list != null) {
            bundle.putParcelable(ARG_SERVICELIST, list);

        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_insurance_companies_tree, container, false);
        ButterKnife.bind(this, rootView);
        init();
        // Sets padding on the parent container (left 6, top 50, right 6, bottom 6, in pixels) each
        // time the view is created.
        container.setPadding(6, 50, 6, 6);
        dialogShowMessage = new DialogShowMessage(getContext());
        return rootView;
    }

    /**
     * Must run after ButterKnife.bind, since the list paths touch the bound views. It casts the
     * host to MainActivity to set the title bar, so the host must be that activity.
     */
    private void init() {
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        if (serviceName == null)
            serviceName = getString(R.string.title_insurance_companies);

        serviceListRs = requireArguments().getParcelable(ARG_SERVICELIST);

        // A node argument wins. Otherwise a non-empty items field, which outlives the view on this
        // instance, is reused. Only when both are absent is the tree fetched.
        if (serviceListRs != null) {
            items = serviceListRs.getServiceCategory();
            initListRecycler(items);

        } else if (items.size() > 0) {
            initListRecycler(items);

        } else {
            getMenu();
        }
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
    }

    /**
     * i is a position in items. Only the first service of a leaf decides where a tap goes.
     */
    @Override
    public void getViewList(int i) {
        String responseName = items.get(i).getName();
        serviceListRs = items.get(i);
        if (!serviceListRs.getLastNode()) {
            Bundle bundle = new Bundle();
            // Opening a child goes through newInstance, so the child lists the tapped node's
            // categories without another request.
            new InsuranceCompaniesTreeFragment().newInstance("serviceId", responseName, serviceListRs).setArguments(bundle);

            ((MainActivity) getActivity()).startFragment(
                    InsuranceCompaniesTreeFragment.newInstance(String.valueOf(10), responseName, serviceListRs), items.get(i).getName());

        } else if (serviceListRs.getServices().get(0).getServiceID() != null) {


            Integer serviceType = serviceListRs.getServices().get(0).getServiceID();

            title = items.get(i).getName();
            Payload payload = new Payload(serviceType, title, "الرقم القومي");
            payload.setReqData(new ArrayList<>());
            payload.setServiceNameInReceipt(title);

            // Only these four codes open a screen; any other leaf service id leaves the tap with
            // no effect.
            switch (serviceType) {
                case ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.pension_documents_operation:
                case ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.Periodic_installments_operation:
                case ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.new_application_operation:
                case ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.loans_operation:

                    // The name and service id reach the operation screen through its arguments
                    // bundle.
                    Bundle serviceData = new Bundle();
                    serviceData.putString("serviceName", "" + serviceListRs.getName());
                    serviceData.putInt("serviceId", serviceListRs.getServices().get(0).getServiceID());

                    Fragment operationFragment = new MisrLifeOperationsFragment().newInstance();
                    operationFragment.setArguments(serviceData);
                    ((MainActivity) getActivity()).startFragment(operationFragment, "" + serviceListRs.getName());
                    break;
            }
        }
    }

    /**
     * Sends the token as a Bearer header and runs the request on the IO scheduler, with callbacks
     * on the main thread. The progress dialog shows on subscribe and is dismissed on error or on
     * completion.
     */
    public void getMenu() {
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getServicesListObs("Bearer " + sharedPreferencesManager.getStringValue("token"), ServicesCodes.INSURANCE_COMPANIES.INSURANCE_COMPANIES_TREE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ServicesResponse>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                mDialog.show();
                disposable.add(d);
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull ServicesResponse response) {
                // Only a 200 response replaces items. The list itself is built in onComplete, so
                // after a 401 or another code the previous items are shown.
                switch (response.getCode()) {
                    case 200:
                        if (response != null) {
                            items = response.getServiceList().getServiceCategory();
                        } else {
                            rv_menulist.setVisibility(View.GONE);
                            tv_message.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 401:
                        // Request code 1200 goes to the host activity, not to this fragment.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        getActivity().startActivityForResult(intent, 1200);
                        break;
                    default:
                        dialogShowMessage.dialogError(response.getMessage());
                        break;
                }

            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                // Sorts errors by message text: an unresolved host shows the internet error, "HTTP
                // 401 Invalid Token" opens sign-in, and anything else shows the raw message.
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
                initListRecycler(items);
            }
        });
    }

    /**
     * Each call builds a new layout manager and adapter. Passing this as the CallView routes
     * adapter taps to getViewList. The list is shown and the empty message hidden regardless of
     * the list's size.
     */
    public void initListRecycler(ArrayList<ServiceListRs> response) {
        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);
        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        adaptor = new InstallmentsTreeAdapter(getContext(), response, this);
        rv_menulist.setAdapter(adaptor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result triggers another fetch of the root tree.
        if (resultCode == Activity.RESULT_CANCELED) {
            getMenu();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending request so its callbacks no longer reach this fragment, and a dialog
        // still showing is dismissed.
        disposable.clear();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }



}
