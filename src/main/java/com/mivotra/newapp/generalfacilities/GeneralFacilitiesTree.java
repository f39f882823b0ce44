/*
 * Shows one level of a tree of service categories as a list, and sends each tap either one level
 * deeper or to the screen for the chosen service. If the fragment receives a ServiceListRs
 * argument, that node's categories are shown at once. Without one, getMenu fetches the root tree
 * from the server, keeps the categories in items and draws the list only in onComplete. Taps come
 * back through the CallView callback given to ServicesListAdapter into getViewList, which reads
 * the same items field, so the adapter's list and items must stay in step. A 401 opens the login
 * activity.
 */
package com.mivotra.newapp.generalfacilities;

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
import com.mivotra.newapp.PetrotradePrepaidFragment;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.adapters.ServicesListAdapter;
import com.mivotra.newapp.allGeneral.Payload;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalfacilities.petrotrade.PetrotradeOperationFragment;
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
import java.util.Objects;

public class GeneralFacilitiesTree extends Fragment implements CallView {
    private static final String ARG_SERVICE_NAME = "serviceName";
    public static final String ARG_SERVICELIST = "servicelist" ;
    private static final String TAG = "GeneralFacilitiesTree" ;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Placeholder only; init always overwrites it, either from the arguments or with a string
     * resource.
     */
    private String   serviceName = "اسم الخدمه";
    private ArrayList<Integer> hiddenServices;
    private String   mainServiceName ;
    ApiConnection apiConnection;
    /**
     * Categories of the level on screen. getViewList uses the adapter position as an index into
     * this list, so it must be the same list the adapter shows.
     */
    ArrayList<ServiceListRs> items ;
    ServiceListRs serviceListRs;
    ServicesListAdapter adaptor ;
    SharedPreferencesManager sharedPreferencesManager ;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message ;

    ProgressDialog mDialog ;
    DialogShowMessage dialogShowMessage ;
    /**
     * Holds the getMenu subscription so that onDestroy can cancel it.
     */
    private CompositeDisposable disposable =  new CompositeDisposable();
    String title ;



    /**
     * Only the name goes into the arguments, plus the node when it is non-null. A null serviceList
     * leaves ARG_SERVICELIST absent, so init fetches the root tree from the server instead.
     */
    public static GeneralFacilitiesTree newInstance(String serviceId, String serviceName, ServiceListRs serviceList) {
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_NAME, serviceName);
        if (serviceList != null) {
            args.putParcelable(ARG_SERVICELIST, serviceList);
        }
        GeneralFacilitiesTree fragment = new GeneralFacilitiesTree();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Binding must happen before init, because init can call initListRecycler right away, and
        // that touches rv_menulist and tv_message.
        ButterKnife.bind(this,view);
        init();
        container.setPadding(6,50,6,6);
        // It is safe to create this after init: the getMenu callbacks that use it are delivered
        // later on the main thread through observeOn, after this method has returned.
        dialogShowMessage = new DialogShowMessage(getContext());
        return view;
    }

    private void init() {
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager ;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        items = new ArrayList<>();
        // A missing name falls back to a string resource, and that value becomes the title bar
        // text below.
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        if(serviceName == null){
            serviceName = getString(R.string.oil_flag);
        }
        Log.e(TAG, "init: "+serviceName );
        serviceListRs =(ServiceListRs)requireArguments().getParcelable(ARG_SERVICELIST);

        // A node passed in is shown directly with no network call; only the root level, where no
        // node is passed, is loaded with getMenu.
        if(serviceListRs != null){
            items = serviceListRs.getServiceCategory();
            initListRecycler(items);
        }else{
            getMenu();
        }

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
    }

    public void getMenu(){

        mDialog = Common.createProgressDialog(getContext());

        // The saved "token" preference is sent as a Bearer authorization header, and the request
        // asks for the GENERAL_FACILITIES_TREE service code.
        String authToken = "Bearer " + sharedPreferencesManager.getStringValue("token");
        apiConnection.getServicesListObs(authToken, ServicesCodes.GENERAL_FACILITIES_TREE.GENERAL_FACILITIES_TREE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServicesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs at once on the thread that calls subscribe, so the
                        // progress dialog appears before any network work starts.
                        mDialog.show();
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(ServicesResponse servicesResponse) {
                        // The code in the response body decides the outcome. A 200 only stores the
                        // categories; drawing is left to onComplete.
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
                                // Request code 1200 is used both here and in onError when the
                                // login screen is opened.
                                Intent loginIntent = new Intent(getContext(), AuthenticationActivity.class);
                                getActivity().startActivityForResult(loginIntent, 1200);
                                break;
                            default:
                                dialogShowMessage.dialogError(servicesResponse.getMessage());
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are sorted by their message text: a host lookup failure shows the
                        // internet error string, the token text opens login, and anything else
                        // shows the raw message.
                        if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(getString(R.string.internet_error));
                        } else if (e.getMessage() != null && e.getMessage().contains("HTTP 401 Invalid Token")) {
                            Intent loginIntent = new Intent(getContext(), AuthenticationActivity.class);
                            getActivity().startActivityForResult(loginIntent, 1200);
                        } else {
                            dialogShowMessage.dialogError(e.getMessage());
                        }
                        // After onError, onComplete is not called, so the list is not rebuilt on
                        // failure.
                        mDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                        // This runs after every successful stream, whatever the response code. For
                        // example, after a 401, items still holds the empty list made in init, so
                        // an empty list is drawn.
                        initListRecycler(items);
                    }
                });


    }


    /**
     * Each call builds a new layout manager and adapter, shows the list and hides the message
     * view.
     */
    public void initListRecycler(ArrayList<ServiceListRs> listOfData){
        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);
        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        // Passing this as the CallView makes item taps call getViewList with the tapped position.
        adaptor = new ServicesListAdapter(getContext(),listOfData,GeneralFacilitiesTree.this);
        rv_menulist.setAdapter(adaptor);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 0 (Activity.RESULT_CANCELED) triggers a new fetch; every other result is
        // ignored.
        if (resultCode == 0) {
            getMenu();
        }
    }


    @Override
    public void getViewList(int position) {
         final String name = items.get(position).getName();
         serviceListRs = items.get(position);
        // A node that is not a leaf opens a new instance of this fragment carrying that node, so
        // the next level comes from the node's own categories and not from the server.
        if(!serviceListRs.getLastNode()){
            Bundle bundle = new Bundle();
            GeneralFacilitiesTree  generalFacilitiesTree = new GeneralFacilitiesTree();
            Fragment MenuFragment = generalFacilitiesTree.newInstance("serviceId", name, serviceListRs);
            MenuFragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(newInstance(String.valueOf(10), name, serviceListRs), items.get(position).getName());

        }else{
            // For a leaf, only the first entry in the node's services is looked at, and only its
            // service ID picks the screen to open.
            if(serviceListRs.getServices().get(0).getServiceID() != null){
                //do pay service
                Integer serviceId =serviceListRs.getServices().get(0).getServiceID();
                title = items.get(position).getName();
                Payload paymentPayload = new Payload(serviceId,title, "الرقم القومي");
                paymentPayload.setReqData(new ArrayList<>());
                paymentPayload.setServiceNameInReceipt(title);
                // open the screen that handles the selected service
                switch(serviceId){
                    case ServicesCodes.NATGAS:
                        ((MainActivity) getActivity()).startFragment(NatGasOperationFragment.newInstance(false,true,name),getString(R.string.natGas));
                        break;
                    case ServicesCodes.natGasFeesAddReading:
                        ((MainActivity) getActivity()).startFragment(NatGasOperationFragment.newInstance(true,false,name),getString(R.string.natGas));
                        break;
                    case ServicesCodes.natGasBulk:
                        ((MainActivity) getActivity()).startFragment(NatGasOperationFragment.newInstance(false,false,name),getString(R.string.natGas));
                        break;
                    // The prepaid card cases open the same fragment class. They differ only in the
                    // comeFrom value (3, 2, 4 or 1) and the title, and serviceID carries the
                    // tapped ID. An ID that matches no case does nothing.
                    case ServicesCodes.GENERAL_FACILITIES_TREE.TAQA.CARDS.CARD_RECHARGE:
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("comeFrom",3);
                        bundle3.putInt("serviceID",serviceId);
                        PetrotradePrepaidFragment petrotradePrepaidFragment3 =  PetrotradePrepaidFragment.newInstance();
                        petrotradePrepaidFragment3.setArguments(bundle3);
                        ((MainActivity) getActivity()).startFragment(petrotradePrepaidFragment3,getString(R.string.petro));
                        break;
                    case ServicesCodes.GENERAL_FACILITIES_TREE.NATGAS.CARDS.CARD_RECHARGE:
                    case ServicesCodes.GENERAL_FACILITIES_TREE.NATGAS.CARDS.CARD_RECHARGE_OLD:
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("comeFrom",2);
                        bundle1.putInt("serviceID",serviceId);
                        PetrotradePrepaidFragment petrotradePrepaidFragment =  PetrotradePrepaidFragment.newInstance();
                        petrotradePrepaidFragment.setArguments(bundle1);
                        ((MainActivity) getActivity()).startFragment(petrotradePrepaidFragment,getString(R.string.petro));
                        break;
                    case ServicesCodes.GENERAL_FACILITIES_TREE.ELFAYOM.CARDS.CARD_RECHARGE:
                        Bundle fayoumComeFrom = new Bundle();
                        fayoumComeFrom.putInt("comeFrom",4);
                        fayoumComeFrom.putInt("serviceID",serviceId);
                        PetrotradePrepaidFragment petrotradePrepaidFayoum =  PetrotradePrepaidFragment.newInstance();
                        petrotradePrepaidFayoum.setArguments(fayoumComeFrom);
                        ((MainActivity) getActivity()).startFragment(petrotradePrepaidFayoum,getString(R.string.fayoum_card));
                        break;
                    case ServicesCodes.GENERAL_FACILITIES_TREE.BETROTRADE.CARDS.GAS_CARD_RECHARGE_OLD:
                    case ServicesCodes.GENERAL_FACILITIES_TREE.BETROTRADE.CARDS.GAS_CARD_RECHARGE:
                        Bundle bundle = new Bundle();
                        bundle.putInt("comeFrom",1);
                        bundle.putInt("serviceID",serviceId);
                        PetrotradePrepaidFragment petrotradePrepaidFragment2 =  PetrotradePrepaidFragment.newInstance();
                        petrotradePrepaidFragment2.setArguments(bundle);
                        ((MainActivity) getActivity()).startFragment(petrotradePrepaidFragment2,getString(R.string.petro));
                        break;
                    case ServicesCodes.GENERAL_FACILITIES_TREE.TAQA.BILLS.PAY_BILLS:
                        TaqaFragment renewableEnergyFragment = new TaqaFragment();
                        ((MainActivity) getActivity()).startFragment(renewableEnergyFragment,getString(R.string.taqa));
                        break;
                    case ServicesCodes.PETROTRADE.addReading:
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(PetrotradeOperationFragment.newInstance(true,false),getString(R.string.petro));
                        //petrol facility operation
                        break;
                    case ServicesCodes.PETROTRADE.singleBill:
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(PetrotradeOperationFragment.newInstance(false,true),getString(R.string.petro));
                        //petrol facility operation
                        break;
                }
            }

        }


    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending fetch so that its callbacks stop running; the container
        // itself stays usable.
        disposable.clear();
        // mDialog stays null until getMenu has run, for example when a node was passed in.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
