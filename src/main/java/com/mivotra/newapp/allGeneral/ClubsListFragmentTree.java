/*
 * Shows one level of a club category tree as a list, where tapping a row either opens the next
 * level or opens a final club screen. When the arguments carry a parent node, its child categories
 * are shown with no network call. Otherwise the root tree is fetched with the stored token and
 * shown once the stream completes. ClubsAdapter receives this fragment as its CallView, so row
 * taps arrive in getViewList. That method indexes the shared items field, which must be the same
 * list last handed to the adapter.
 */
package com.mivotra.newapp.allGeneral;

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
import com.mivotra.newapp.adapters.ClubsAdapter;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.models.base.ServicesResponse;
import com.mivotra.newapp.subscriptions.ClubsFragment;
import com.mivotra.newapp.utils.ServicesCodes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ClubsListFragmentTree extends Fragment implements CallView {
    /**
     * Used only for the log line in init.
     */
    private static final String TAG = "UniversitiesListFragment";
    private static final String ARG_SERVICE_NAME = "serviceName";
    /**
     * Public key under which a parent node is passed, so children are shown without fetching.
     */
    public static final String ARG_SERVICELIST = "servicelist";

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message ;

    String title;
    ClubsAdapter adaptor;
    DialogShowMessage dialogShowMessage;
    /**
     * The list currently displayed; set in init, replaced by a fetch, and read by position in
     * getViewList.
     */
    ArrayList<ServiceListRs> items;
    ServiceListRs serviceListRs;
    ProgressDialog mDialog;
    /**
     * Placeholder only; init overwrites it from the arguments or falls back to R.string.clubs.
     */
    private String serviceName = "اسم الخدمه";
    /**
     * Collects the fetch subscription so onDestroy can cancel it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    private RecyclerView.LayoutManager layoutManager;
    private ArrayList<Integer> hiddenServices;

    /**
     * Always sets arguments, which requireArguments in init needs; the node is stored only when
     * non-null, and a missing node makes init fetch the root tree.
     */
    public static ClubsListFragmentTree newInstance(String id, String serviceName,  ServiceListRs serviceTree) {
        ClubsListFragmentTree fragment = new ClubsListFragmentTree();
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_NAME,serviceName);
        if (serviceTree!=null){
            args.putParcelable(ARG_SERVICELIST, serviceTree);
        }

        fragment.setArguments(args);
        return fragment;
    }


    public ClubsListFragmentTree() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, view);
        // Must run after binding, since initListRecycler touches the bound views.
        init();
        container.setPadding(6,50,6,6);
        // Created after init, but the fetch callbacks that use it are delivered later on the main
        // thread, after this method returns.
        dialogShowMessage = new DialogShowMessage(getContext());
        return view;
    }

    private void init() {
        sharedPreferencesManager=MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        items = new ArrayList<>();

        // requireArguments throws if no arguments were set.
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        if (serviceName==null){
            serviceName=getString(R.string.clubs);
        }
        Log.e(TAG, "init: "+serviceName );

        serviceListRs = requireArguments().getParcelable(ARG_SERVICELIST);
        if (serviceListRs != null) {
            items = serviceListRs.getServiceCategory();
            initListRecycler(items);
        } else {
            // Reached for the root level, or when no node was passed.
            getMenu();
        }
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
    }

    /**
     * Sends the token from shared preferences as a Bearer header with the club tree id; the
     * request runs on the io scheduler and results arrive on the main thread.
     */
    public void getMenu() {
        mDialog=Common.createProgressDialog(getContext());
        apiConnection.getServicesListObs("Bearer " + sharedPreferencesManager.getStringValue("token"),ServicesCodes.CLUBS.TREE_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServicesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog shown here is dismissed in either onError or onComplete.
                        mDialog.show();
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(ServicesResponse response) {

                        switch (response.getCode()) {
                            case 200:
                                if (response != null ) {
                                    // Only stores the list; onComplete builds the display from it.
                                    items=response.getServiceList().getServiceCategory();

                                } else {
                                    rv_menulist.setVisibility(View.GONE);
                                    tv_message.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 401:
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                // Opens the login screen instead of showing data.
                                getActivity().startActivityForResult(intent, 1200);
                                break;

                            default:
                                dialogShowMessage.dialogError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are told apart only by matching text in the exception message.
                        if(  e.getMessage() != null && e.getMessage().contains("Unable to resolve host")){
                            dialogShowMessage.dialogError(getString(R.string.internet_error));
                        }else if(  e.getMessage() != null && e.getMessage().contains("HTTP 401 Invalid Token")){
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            getActivity().startActivityForResult(intent, 1200);
                        }else{
                            dialogShowMessage.dialogError(e.getMessage());
                        }

                        mDialog.dismiss();

                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                        // Runs only after a successful stream; after onError the list is not
                        // rebuilt.
                        initListRecycler(items);
                    }
                });
    }

    /**
     * Builds a new layout manager and adapter on every call, so repeated fetches replace the old
     * adapter rather than update it.
     */
    public void initListRecycler(ArrayList<ServiceListRs> items) {

        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);


        // Tells the RecyclerView that item changes do not alter its own size.
        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        adaptor = new ClubsAdapter(getContext(), items, this);
        rv_menulist.setAdapter(adaptor);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode; 0 is Activity.RESULT_CANCELED, and that value
        // triggers a new fetch.
        switch (resultCode) {
            case 0:
                getMenu();
                break;
        }
    }

    @Override
    public void getViewList(int position) {

        // The position comes from the adapter and indexes the same items list it was given.
        String seriveName=items.get(position).getName();
        serviceListRs = items.get(position);

        // A non-leaf node pushes a new instance of this fragment carrying that node. Its init then
        // lists the node's children directly. For example, tapping row 2 opens a screen titled
        // with row 2's name and showing row 2's categories.
        if (serviceListRs.getLastNode() == false) {

            Bundle bundle = new Bundle();

            Fragment listFragment =  new ClubsListFragmentTree();

            listFragment = newInstance("serviceId",seriveName,serviceListRs);
            listFragment.setArguments(bundle);

            ((MainActivity) getActivity()).startFragment(newInstance(String.valueOf(10),seriveName,serviceListRs), items.get(position).getName());

        } else {
            // A leaf node uses only the first entry of its services list, and opens ClubsFragment
            // with that service's id and the row name.
            if (serviceListRs.getServices().get(0).getServiceID() != null) {
                Integer serviceID  = serviceListRs.getServices().get(0).getServiceID();
                Bundle bundle = new Bundle();
                bundle.putString("serviceId", String.valueOf(serviceID));
                bundle.putString("serviceName", seriveName);
                Fragment listFragment = new ClubsFragment();
                listFragment = ClubsFragment.newInstance(String.valueOf(serviceID),seriveName);

                // Replaces the arguments set by newInstance with a bundle holding the id and name
                // as strings.
                listFragment.setArguments(bundle);
                ((MainActivity) getActivity()).startFragment(listFragment,  getString(R.string.clubs));

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any pending fetch so its callbacks no longer run. The progress dialog is then
        // dismissed so it is not left on screen.
        disposable.clear();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
