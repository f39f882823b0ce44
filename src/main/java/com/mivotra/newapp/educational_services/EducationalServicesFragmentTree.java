/*
 * Shows one level of the education services category tree and sends each tap either one level
 * deeper or to the screen that handles a service. A level's rows come from the ServiceListRs
 * passed to newInstance, or, when none was passed, from a request for the tree's root made with
 * the stored bearer token. Taps come back through CallView.getViewList. A non-leaf category opens
 * a new instance of this fragment for its children, and a leaf goes to handleParentServiceID,
 * which switches on a category ID to pick the target fragment. That ID is the tapped category's
 * own ID when it is listed in parentIDS, otherwise the serviceID this instance was given, so a
 * listed category's ID passes down to everything beneath it.
 */
package com.mivotra.newapp.educational_services;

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

import com.google.android.gms.common.util.ArrayUtils;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.Expenses.NewEducationService;
import com.mivotra.newapp.Expenses.OrmanSchoolFragment;
import com.mivotra.newapp.Expenses.StrengtheningGroupsFragment;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.Payload;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.gov_services.GovServiceOperationFragmentNew;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.models.base.Services;
import com.mivotra.newapp.models.base.ServicesResponse;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.mivotraServices.mivotraCashout.MivotraCashoutInitiateFragment;
import com.mivotra.newapp.universities.UniversityServiceOperationFragmentNew;
import com.mivotra.newapp.utils.ServicesCodes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EducationalServicesFragmentTree extends Fragment implements CallView {

    /**
     * Key for the optional category whose children this instance lists.
     */
    public static final String ARG_SERVICELIST = "servicelist";
    private static final String ARG_SERVICE_NAME = "serviceName";
    private static final String ARG_SERVICE_ID = "serviceID";

    private static final String TAG = "UniversitiesListFragment";

    ProgressDialog mDialog;
    DialogShowMessage dialogShowMessage;
    SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    private RecyclerView.LayoutManager layoutManager;
    EducationalServiceAdapter adaptor;
    /**
     * Shown in the activity's title bar, and appended to receipt names for university payments.
     */
    private String serviceName = "اسم الخدمه";
    /**
     * Routing ID used when a tapped category is not in parentIDS; getInt yields 0 when the
     * argument is absent.
     */
    private int serviceID;
    ItemMenu itemMenu;
    /**
     * Rows of this level. The same list object is handed to the adapter, so row positions index it
     * directly.
     */
    ArrayList<ServiceListRs> items = new ArrayList<>();
    /**
     * Holds the argument category after init, and after a tap holds the tapped row.
     */
    ServiceListRs serviceListRs;
    // Categories whose own ID selects the screen that handles their services
    int[] parentIDS = {44, 498, 499,  509, 510, 511,513};
    /**
     * Keeps the menu request's subscription so onDestroy can cancel it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public EducationalServicesFragmentTree() {

    }

    /**
     * serviceListRs may be null; init then loads the root of the tree itself.
     */
    public static EducationalServicesFragmentTree newInstance(int serviceID, String serviceName, ServiceListRs serviceListRs) {
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_NAME, serviceName);
        args.putInt(ARG_SERVICE_ID, serviceID);
        if (serviceListRs != null) {
            args.putParcelable(ARG_SERVICELIST, serviceListRs);
        }

        EducationalServicesFragmentTree fragment = new EducationalServicesFragmentTree();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_menu_list, container, false);

        // Binding must happen before init, which uses rv_menulist and tv_message.
        ButterKnife.bind(this, v);

        init();
        container.setPadding(6, 50, 6, 6);
        dialogShowMessage = new DialogShowMessage(getContext());

        return v;
    }

    private void init() {
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // requireArguments throws IllegalStateException when no arguments were set, so instances
        // should come from newInstance.
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        serviceID = requireArguments().getInt(ARG_SERVICE_ID);

        if (serviceName == null) {
            serviceName = getString(R.string.edu_services);
        }

        serviceListRs = requireArguments().getParcelable(ARG_SERVICELIST);

        // Rows come from three sources, tried in order: the passed category's children, then rows
        // kept from an earlier onCreateView of this same instance, then a fresh network request.
        if (serviceListRs != null) {
            items = serviceListRs.getServiceCategory();
            initListRecycler(items);
        } else {
            if (items.size() > 0) {
                initListRecycler(items);

            }else {
                getMenu();
            }
        }
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);

    }

    /**
     * Fetches the tree root for the tree ID on an IO thread and handles the results on the main
     * thread. The list is built only in onComplete, after the progress dialog is dismissed.
     */
    public void getMenu() {

        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getServicesListObs("Bearer " + sharedPreferencesManager.getStringValue("token"), ServicesCodes.EducationalServices.TREE_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServicesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog shown here is dismissed in onError or in onComplete,
                        // whichever comes. Adding the subscription lets onDestroy cancel it.
                        mDialog.show();
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(ServicesResponse response) {

                        // The response's own code decides the outcome: 200 replaces items, 401
                        // opens sign-in with request code 1200, and anything else shows the
                        // server's message. For non-200 codes items stays as it was, yet
                        // onComplete still rebuilds the list from it.
                        switch (response.getCode()) {
                            case 200:
                                items = response.getServiceList().getServiceCategory();
                                break;
                            case 401:
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                getActivity().startActivityForResult(intent, 1200);
                                break;
                            default:
                                dialogShowMessage.dialogError(response.getMessage());
                                break;
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are told apart by message text. An unresolved host is shown as
                        // a connectivity error, an HTTP 401 Invalid Token message goes to sign-in,
                        // and anything else shows the raw message. No list is built on error.
                        if ((e.getMessage() != null && e.getMessage().contains("Unable to resolve host"))) {
                            dialogShowMessage.dialogError(getString(R.string.internet_error));
                        } else if (e.getMessage() != null &&
                                e.getMessage().contains("HTTP 401 Invalid Token")) {
                            Intent i = new Intent(getContext(), AuthenticationActivity.class);
                            getActivity().startActivityForResult(i, 1200);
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
     * Each call makes a new layout manager and adapter, and gives the adapter this fragment as its
     * CallView. Callers pass the items field, because taps are looked up there by position.
     */
    public void initListRecycler(ArrayList<ServiceListRs> offers) {
        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);
        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);

        adaptor = new EducationalServiceAdapter(getContext(), offers, this);
        rv_menulist.setAdapter(adaptor);

    }

    /**
     * Linear membership test, used against parentIDS.
     */
    public boolean contains(final int[] arr, final int key) {
        return ArrayUtils.contains(arr, key);
    }

    @Override
    public void getViewList(int position) {
        // The position comes from the adapter, which shares the items list, so the same index
        // refers to the same category.
        serviceListRs = items.get(position);
        String name = serviceListRs.getName();

        // A non-leaf category opens another level of this fragment for its children. Example:
        // tapping category 498, which is in parentIDS, gives the child level serviceID 498, and
        // any unlisted category tapped under it opens with that same 498.
        if (!serviceListRs.getLastNode()) {
            Bundle args = new Bundle();
            EducationalServicesFragmentTree serviceTree = newInstance(0,name,serviceListRs);
            serviceTree.setArguments(args);
            int parentId = serviceListRs.getID();
                if (contains(parentIDS,parentId)){
                    parentId = serviceListRs.getID();
                    ((MainActivity) getActivity()).startFragment(newInstance(parentId,name,serviceListRs),
                            items.get(position).getName());
                }else {
                    ((MainActivity) getActivity()).startFragment(newInstance(serviceID,name,serviceListRs),
                            items.get(position).getName());
                }

        }else {
            // For a leaf only the first service is used. If its ID is null the tap does nothing,
            // and an empty service list makes get(0) throw IndexOutOfBoundsException.
            Integer billerId = serviceListRs.getServices().get(0).getServiceID();
            if (billerId != null){
                int ParentId = serviceListRs.getID();

                // Same ID choice as for non-leaf categories: the category's own ID when it is
                // listed in parentIDS, otherwise the inherited serviceID.
                if (contains(parentIDS,ParentId)){
                    handleParentServiceID(ParentId,serviceListRs);
                }else {
                    handleParentServiceID(serviceID,serviceListRs);
                }

            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the menu request's callbacks from touching views or the activity once
        // the fragment is gone. The dialog is dismissed so its window is not left attached.
        disposable.clear();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Opens the payment flow for a university-expenses service; the two teaching-staff biller
     * codes go to the cashout screen instead. For any other biller it builds a Payload with the
     * parsed service ID and a student-number label. The payload is marked partial only for the
     * Almansoura tuition-fees ID, sends BillingAccountType 2 as request data, and labels the
     * receipt with the service name above this level's name.
     */
    private void handleBanisweifSpecialCase(ItemMenu itemMenu) {
        {
            // serviceId was formatted from an Integer that getViewList checked as non-null, so it
            // parses.
            int billerID = Integer.parseInt(itemMenu.serviceId);
            if (billerID != ServicesCodes.BANISWEIF.TeachingStaffMembers && billerID != ServicesCodes.FAYOUM.TeachingStaffMembers) {
                List<PairData> reqData = new ArrayList<>();

                Payload payload = new Payload(Integer.parseInt(itemMenu.serviceId),
                        itemMenu.serviceName, getResources().getString(R.string.student_number));

                if (itemMenu.serviceId.equals(String.valueOf(ServicesCodes.AlmansouraUniServices.TuitionFees))) {
                    payload.setPartial(true);
                } else {
                    payload.setPartial(false);
                }

                PairData pairData = new PairData("BillingAccountType", "2");
                reqData.add(pairData);

                payload.setReqData(reqData);
                payload.setServiceNameInReceipt(itemMenu.serviceName + "\n" + serviceName);


                ((MainActivity) requireActivity())
                        .startFragment(UniversityServiceOperationFragmentNew.newInstance(payload), "title");
            } else {
                ((MainActivity) requireActivity()).startFragment(
                        MivotraCashoutInitiateFragment.newInstance(
                                itemMenu.serviceName,
                                Integer.parseInt(itemMenu.serviceId)),
                        itemMenu.serviceName);
            }

        }
    }

    private void openEducationServices(ItemMenu itemMenu) {
        String serviceId = itemMenu.serviceId;
        String serviceName = itemMenu.serviceName;
        Bundle bundle = new Bundle();
        Fragment fragment = new NewEducationService();
        // The parse-and-format round trip leaves a plain integer string, so "007" becomes "7", and
        // a non-numeric ID throws NumberFormatException.
        bundle.putString("serviceId", String.valueOf(Integer.parseInt(serviceId)));
        bundle.putString("serviceName", serviceName);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, serviceName);

    }

    private void openGovService(ItemMenu itemMenu) {
        GovServiceOperationFragmentNew gsofn = new GovServiceOperationFragmentNew();
        Bundle bundle = new Bundle();
        // The ID and name are stored under keys read from string resources, so the target screen
        // must read the same resources.
        bundle.putString(getResources().getString(R.string.serviceId), (itemMenu.serviceId));
        bundle.putString(getResources().getString(R.string.serviceName), itemMenu.serviceName);
        gsofn.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(gsofn, getResources().getString(R.string.GovService));

    }

    /**
     * Picks the target screen by parentID. The first service's ID is sent by default, while the
     * fellowship and ministry branches send its biller ID instead. A parentID that matches no case
     * opens nothing.
     */
    void handleParentServiceID(int parentID, ServiceListRs serviceListRs){
        itemMenu = new ItemMenu();
        itemMenu.serviceId = String.valueOf((serviceListRs.getServices().get(0).getServiceID()));
        itemMenu.serviceName = String.valueOf((serviceListRs.getName()));

        switch(parentID){
            case ServicesCodes.EDUCATION_SERVICES_PARENT_IDS.UNIVERSITY_EXPENSES:
                handleBanisweifSpecialCase(itemMenu);
                break;
            case ServicesCodes.EDUCATION_SERVICES_PARENT_IDS.FELLOWSHIP_EXPENSES:
                itemMenu.serviceId = String.valueOf((serviceListRs.getServices().get(0).getBillerID()));
                openGovService(itemMenu);
                break;
            case ServicesCodes.EDUCATION_SERVICES_PARENT_IDS.MINISTRY_EDUCATION_SERVICES:
                itemMenu.serviceId = String.valueOf((serviceListRs.getServices().get(0).getBillerID()));
                openEducationServices(itemMenu);
                break;
            case ServicesCodes.EDUCATION_SERVICES_PARENT_IDS.KOTTAB:
                 // Kottab receives the service ID and name under the same resource-named keys.
                 Fragment  fragment = KottabFragment.newInstance();
                 Bundle bundle = new Bundle();
                 bundle.putString(getResources().getString(R.string.serviceId), (itemMenu.serviceId));
                 bundle.putString(getResources().getString(R.string.serviceName), itemMenu.serviceName);
                 fragment.setArguments(bundle);
                 ((MainActivity) getActivity()).startFragment(fragment,itemMenu.serviceName);
                break;
            case ServicesCodes.EDUCATION_SERVICES_PARENT_IDS.ORMAN_SCHOOLS_EXPENSES:
                // The Orman screen receives only a fixed display name, and the
                // strengthening-groups screen below gets no arguments, so neither depends on the
                // tapped service.
                Bundle bundle1 = new Bundle();
                bundle1.putString("name", "الاورمان");
                OrmanSchoolFragment fragment1 = new OrmanSchoolFragment();
                fragment1.setArguments(bundle1);

                ((MainActivity) getActivity())
                        .startFragment(fragment1, getString(R.string.expenses_flag));
                break;
            case ServicesCodes.EDUCATION_SERVICES_PARENT_IDS.STRENTHES_GROUP:
                StrengtheningGroupsFragment fragment2 = new StrengtheningGroupsFragment();

                ((MainActivity) getActivity())
                        .startFragment(fragment2, getString(R.string.strengthenin_groups));
                break;
            case ServicesCodes.EDUCATION_SERVICES_PARENT_IDS.BILLING_PLATFORM:
                // The billing platform also ignores the tapped service and is given the fixed
                // receipts-platform ID and name.
                Fragment fragment3 = ReceiptsPlatformFragment.newInstance();
                Bundle bundle3 = new Bundle();
                bundle3.putString(getResources().getString(R.string.serviceId),ServicesCodes.EducationalServices.RECEIPTS_PLATFORM);
                bundle3.putString(getResources().getString(R.string.serviceName),getString(R.string.reciepts_platform));
                fragment3.setArguments(bundle3);

                ((MainActivity) getActivity()).startFragment(fragment3,getResources().getString(R.string.GovService));
                break;

        }
    }
}
