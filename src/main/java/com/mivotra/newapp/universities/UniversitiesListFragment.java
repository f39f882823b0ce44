/*
 * Shows one level of a tree of university service categories and lets the user drill down or start
 * a payment. The level comes from a ServiceListRs passed in the arguments, or from a server fetch
 * of the service list with the stored bearer token when none is given. Row taps come back through
 * CallView.getViewList. A non-leaf row opens a new instance of this fragment holding that row's
 * subtree, and a leaf row builds the next payment screen from the row's first service ID. A 401
 * answer opens AuthenticationActivity with request code 1200, and a cancelled activity result
 * repeats the fetch.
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
import com.mivotra.newapp.mivotraServices.mivotraCashout.MivotraCashoutInitiateFragment;
import com.mivotra.newapp.utils.ServicesCodes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UniversitiesListFragment extends Fragment implements CallView {

    private static final String TAG = "UniversitiesListFragment";
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    private RecyclerView.LayoutManager layoutManager;
    SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    public static final String ARG_SERVICELIST = "servicelist";
    private static final String ARG_SERVICE_NAME = "serviceName";
    ServicesListAdapter adaptor;
    /**
     * Rows of the current level. getViewList indexes this field by adapter position, so it must be
     * the same list the adapter was built from.
     */
    ArrayList<ServiceListRs> items;
    ServiceListRs serviceListRs;
    ProgressDialog mDialog;
    /**
     * Placeholder only. init always overwrites it from the arguments or from the university_flag
     * string, and the result becomes the title bar text and the second line of the receipt name.
     */
    private String serviceName = "اسم الخدمه";
    String title;
    DialogShowMessage dialogShowMessage;
    private ArrayList<Integer> hiddenServices;
    private String mainServiceName;


    public UniversitiesListFragment() {
    }


    /**
     * Holds the subscription made in getMenu so onDestroy can cancel it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();


    /**
     * Only param3 (the title) and list2 (the subtree) are stored, and param2 is ignored. A null
     * list2 is left out of the arguments, which makes init fetch the level from the server
     * instead.
     */
    public static UniversitiesListFragment newInstance(String param2, String param3, ServiceListRs list2) {
        UniversitiesListFragment fragment = new UniversitiesListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_NAME, param3);
        if (list2 != null) {
            args.putParcelable(ARG_SERVICELIST, list2);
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
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);

        if (serviceName == null) {
            serviceName = getString(R.string.university_flag);
        }
        Log.e(TAG, "init: " + serviceName);

        // A passed subtree is shown at once with no network call, and its getServiceCategory
        // children become the rows.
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

    public void getMenu() {
        mDialog = Common.createProgressDialog(getContext());
        // Asks for the service list with a fixed argument of 42. The request runs on the io
        // scheduler, and every callback below runs on the main thread, so they may touch views.
        apiConnection.getServicesListObs("Bearer " + sharedPreferencesManager.getStringValue("token"), 42)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServicesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is shown when the subscription starts and is dismissed by
                        // whichever of onError or onComplete ends the stream.
                        mDialog.show();
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(ServicesResponse response) {
                        // On 200 the rows are only stored, and drawing waits for onComplete. A 401
                        // sends the user to sign in, and other codes leave items as it was.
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
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                getActivity().startActivityForResult(intent, 1200);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are told apart by the exception message text. A host lookup
                        // failure shows the internet_error string, an invalid-token 401 opens
                        // sign-in, and anything else shows the raw message.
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

                    // An Rx stream ends with either onError or onComplete, never both, so the list
                    // is drawn only after a stream that did not fail.
                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                        initListRecycler(items);


                    }
                });

    }






    /**
     * Rebuilds the layout manager and adapter on every call, so a repeated fetch replaces the
     * whole list. The adapter gets this fragment as its CallView, which is how row taps reach
     * getViewList.
     */
    public void initListRecycler(ArrayList<ServiceListRs> items) {
        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);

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
        // Only a cancelled result triggers a new fetch. Any other result code leaves the screen as
        // it is.
        if (resultCode == Activity.RESULT_CANCELED) {
            getMenu();
        }
    }

    @Override
    public void getViewList(int position) {
        String t = items.get(position).getName();
            serviceListRs = items.get(position);

            // A non-leaf row opens a new level titled with the row name. The row itself is passed
            // as the subtree, so the new fragment shows its children without a fetch.
            if (!serviceListRs.getLastNode()) {
                Bundle bundle = new Bundle();
                UniversitiesListFragment listFragment = new UniversitiesListFragment();
                listFragment.newInstance("serviceId", t, serviceListRs).setArguments(bundle);
                ((MainActivity) getActivity()).startFragment(listFragment.newInstance(String.valueOf(10), t, serviceListRs), items.get(position).getName());
            } else {
                // A leaf row is acted on only when its first service has an ID. It must hold at
                // least one service, since get(0) throws on an empty list.
                if (serviceListRs.getServices().get(0).getServiceID() != null) {
                    Integer mainServiceID = Integer.valueOf(serviceListRs.getServices().get(0).getServiceID());
                    title = items.get(position).getName();
                    handleBanisweifSpecialCase(mainServiceID);

                }


            }

    }

    private void handleBanisweifSpecialCase(Integer mainServiceID) {
        // The two teaching-staff service IDs go to the cash-out start screen. Every other ID gets
        // the operation screen built below.
        if (mainServiceID == ServicesCodes.BANISWEIF.TeachingStaffMembers || mainServiceID == ServicesCodes.FAYOUM.TeachingStaffMembers) {
            ((MainActivity) requireActivity()).startFragment(MivotraCashoutInitiateFragment.newInstance(title, mainServiceID), title);
        } else {
            Payload payload;
            List<PairData> pairData = new ArrayList<>();
            payload = new Payload(mainServiceID, title, getResources().getString(R.string.student_number));
            // Partial payment is allowed only for the TuitionFees service. Every other leaf gets a
            // payload with partial set to false.
            if (mainServiceID == ServicesCodes.AlmansouraUniServices.TuitionFees) {
                payload.setPartial(true);
            } else {
                payload.setPartial(false);
            }
            pairData.add(new PairData("BillingAccountType", "2"));
            payload.setReqData(pairData);
            // The receipt name joins the row name and this level's name on two lines. For example,
            // row Fees under level Science gives Fees, a line break, then Science.
            payload.setServiceNameInReceipt(title+"\n"+ serviceName);
            ((MainActivity) requireActivity()).startFragment(UniversityServiceOperationFragmentNew.newInstance(payload), "title");

        }
    }

    /**
     * When the flag is set, this removes from each category in items every subcategory whose first
     * service ID is in hiddenServices; with the flag false nothing changes. Example: a category
     * whose subcategories have first IDs 5 and 7, with hiddenServices holding 7, keeps only the 5
     * subcategory. Subcategories with no services are never removed.
     */
    public void withoutBaniSweif(boolean withoutBanisweif, ArrayList<Integer> hiddenServices) {
        if (withoutBanisweif) {
            List<ServiceListRs> serviceListsObj = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                ServiceListRs item = items.get(i);
                for (int j = 0; j < item.getServiceCategory().size(); j++) {
                    if (item.getServiceCategory().get(j).getServices().size() > 0) {
                        int mainServiceID = item.getServiceCategory().get(j).getServices().get(0).getServiceID();
                        ServiceListRs subList = item.getServiceCategory().get(j);
                        for (Integer item2 : hiddenServices) {
                            if (mainServiceID == item2.intValue()) {
                                serviceListsObj.add(subList);
                            }
                        }
                    }
                }
                // The match list grows across categories, so later removals also try earlier
                // matches. removeAll skips entries that are not present.
                items.get(i).getServiceCategory().removeAll(serviceListsObj);
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the running fetch stops its callbacks from touching destroyed views.
        // Dismissing the dialog keeps its window from outliving the activity.
        disposable.clear();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
