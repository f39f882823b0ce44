/*
 * Shows one level of a service category tree and moves down it on each tap. newInstance stores a
 * display name and, optionally, a ServiceListRs node. When a node is given, init shows that node's
 * categories directly; otherwise it fetches the tree root over RxJava using the saved token.
 * Tapping a node that is not a leaf opens another instance of this fragment on that node, so each
 * level is its own fragment. Tapping a leaf builds a Payload from the node's first service and
 * opens a screen chosen by that service id. The network subscription is kept in disposable and
 * cleared in onDestroy.
 */
package com.mivotra.newapp.allGeneral;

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
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalfacilities.etisalat_referral.EtisalatConverting;
import com.mivotra.newapp.generalfacilities.etisalat_referral.EtisalatReferralBookingNumber;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.models.base.ServicesResponse;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.universities.UniversitiesListFragment;
import com.mivotra.newapp.utils.ServicesCodes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TeleCompaniesListTree extends Fragment implements CallView {

    private static final String TAG = "UniversitiesListFragment";
    private static final String ARG_SERVICE_NAME = "serviceName";
    SharedPreferencesManager sharedPreferencesManager;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    private RecyclerView.LayoutManager layoutManager;
    ApiConnection apiConnection;
    /**
     * Categories of the current level; getViewList looks up a tapped node here by adapter
     * position, so this must be the list the adapter was built with.
     */
    ArrayList<ServiceListRs> items;
    ServicesListAdapter adaptor;
    DialogShowMessage dialogShowMessage;
    ProgressDialog mDialog;
    String title;
    /**
     * Default label, replaced in init by the argument or, when that is null, by the tele-companies
     * string resource.
     */
    private String serviceName = "اسم الخدمه";
    private String mainServiceName;

    /**
     * Holds the fetch subscription so that onDestroy can cancel it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private ArrayList<Integer> hiddenServices;
    ServiceListRs serviceListRs;
    public static final String ARG_SERVICELIST = "servicelist";

    public TeleCompaniesListTree() {
        // Required empty public constructor
    }

    /**
     * serviceList may be null; then no node is stored and init fetches the root from the server.
     */
    public static TeleCompaniesListTree newInstance(String title, String _serviceName, ServiceListRs serviceList) {
        TeleCompaniesListTree fragment = new TeleCompaniesListTree();
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_NAME, _serviceName);
        if (serviceList != null)
            args.putParcelable(ARG_SERVICELIST, serviceList);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Views are bound before init because init may fill the RecyclerView at once from the node
        // in the arguments.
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
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        if (serviceName == null)
            serviceName = getString(R.string.service_tele_companies_main);

        Log.e(TAG, "init: " + serviceName);
        // A node from the arguments takes priority over a network fetch.
        serviceListRs = requireArguments().getParcelable(ARG_SERVICELIST);

        if (serviceListRs != null) {
            items = serviceListRs.getServiceCategory();
            initListRecycler(items);
        } else
            getMenu();

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);

    }


    public void getMenu() {
        mDialog = Common.createProgressDialog(getContext());
        // Requests the tree under the TELE_COMPANIES_TREE code; the call runs on the io scheduler
        // and results come back on the main thread, where the views are touched.
        apiConnection.getServicesListObs("Bearer " + sharedPreferencesManager.getStringValue("token"), ServicesCodes.TELE_COMPANIES.TELE_COMPANIES_TREE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServicesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog appears once the subscription starts, and the subscription is
                        // registered for cancelling.
                        mDialog.show();
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(ServicesResponse servicesResponse) {

                        // Branches on the code in the body: 200 stores the categories, 401 opens
                        // the login screen, and any other code shows the body message.
                        switch (servicesResponse.getCode()) {
                            case 200:
                                if (servicesResponse != null) {

                                    // The list is only stored here; onComplete draws it after the
                                    // stream ends.
                                    items = servicesResponse.getServiceList().getServiceCategory();

                                } else {
                                    rv_menulist.setVisibility(View.GONE);
                                    tv_message.setVisibility(View.VISIBLE);
                                }

                                break;

                            case 401:
                                Intent intent = new Intent(getContext(),

                                        AuthenticationActivity.class);

                                getActivity().startActivityForResult(intent, 1200);

                                break;

                            default: {
                                dialogShowMessage.dialogError(servicesResponse.getMessage());
                                break;
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // A host-resolution failure shows the no-internet string. An error message
                        // containing the invalid-token text opens login, as a 401 body code does.
                        // Any other error shows its own message.
                        if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(getString(R.string.internet_error));
                        } else {

                            if (e.getMessage() != null && e.getMessage().contains("HTTP 401 Invalid Token")) {
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                getActivity().startActivityForResult(intent, 1200);

                            } else
                                dialogShowMessage.dialogError(e.getMessage());
                        }
                        mDialog.dismiss();

                    }

                    @Override
                    public void onComplete() {
                        // Runs after a normal end of the stream, so the list drawn is whatever
                        // onNext stored, or the earlier items if no 200 arrived.
                        mDialog.dismiss();
                        initListRecycler(items);
                    }
                });
    }


    /**
     * Builds a fresh layout manager and adapter on each call, and always shows the list and hides
     * the message, whatever the size of items.
     */
    public void initListRecycler(ArrayList<ServiceListRs> items) {
        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);
        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);

        // Passing this fragment as the CallView routes taps back to getViewList.
        adaptor = new ServicesListAdapter(getContext(), items, this);
        rv_menulist.setAdapter(adaptor);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result of any request code starts the root fetch again.
        if (resultCode == Activity.RESULT_CANCELED) {
            getMenu();
        }

    }

    @Override
    public void getViewList(int posation) {

        String nextLabel;
        Integer serviceID;
        // The tapped node replaces the one taken from the arguments.
        serviceListRs = items.get(posation);

        nextLabel = serviceListRs.getName();

        // A node that is not the last one has children, so the next level is this same fragment
        // built on the tapped node, and it shows that node's categories without a fetch.
        if (!serviceListRs.getLastNode()) {
            Bundle bundle = new Bundle();
            UniversitiesListFragment universitiesListFragment = new UniversitiesListFragment();
            universitiesListFragment = UniversitiesListFragment.newInstance("serviceId", nextLabel, serviceListRs);
            universitiesListFragment.setArguments(bundle);
            ((MainActivity) getActivity())
                    .startFragment(TeleCompaniesListTree.newInstance(String.valueOf(10), (nextLabel), serviceListRs), items.get(posation).getName());
        } else {
            // A leaf uses only the first entry of its services; a null service id makes the tap do
            // nothing.
            if (serviceListRs.getServices().get(0).getServiceID() != null) {
                serviceID = serviceListRs.getServices().get(0).getServiceID();
                title = items.get(posation).getName();

                // The payload carries empty request data, and the node name doubles as the receipt
                // name.
                Payload payload = new Payload(serviceID, title, "الرقم القومي");
                List<PairData> reqData = new ArrayList<>();

                payload.setReqData(reqData);
                payload.setServiceNameInReceipt(title);

                // Only two service ids open a screen; any other id leaves the tap without effect.
                switch (serviceID) {
                    case 974: // Etisalat referral booking number

                        ((MainActivity) requireActivity()).startFragment(EtisalatReferralBookingNumber.newInstance(payload),
                                title);
                        break;

                    case 975: // Etisalat converting
                        ((MainActivity) requireActivity()).startFragment(EtisalatConverting.newInstance(payload),
                                title);
                        break;


                }

            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the subscriptions cancels a pending fetch so its callbacks no longer run, and a
        // wait dialog still showing is closed.
        disposable.clear();
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }
}
