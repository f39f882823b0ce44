/*
 * Shows one level of a syndicate service tree as a list and sends each tap either to a deeper
 * level or to a payment screen. When it is created with a parcelled node, it lists that node's
 * child categories straight away. Without one, it fetches the whole tree from the services API
 * behind a progress dialog and builds the list only when the stream completes. The adapter calls
 * back into getViewList with a position into items, so items must match the adapter's data. A tap
 * on a non-leaf node pushes a new instance of this fragment carrying that node, so only the root
 * level makes a request; a tap on a leaf picks a destination screen from the parent ID and the
 * first service ID.
 */
package com.mivotra.newapp.syndicates;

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
import com.mivotra.newapp.adapters.SyndicatesAdapter;
import com.mivotra.newapp.allGeneral.DentalSyndicateCertificatesPayment;
import com.mivotra.newapp.allGeneral.DentalSyndicateSubscriptionPayment;
import com.mivotra.newapp.allGeneral.GenericPaymentFragment;
import com.mivotra.newapp.allGeneral.MultiInputFragment;
import com.mivotra.newapp.allGeneral.Payload;
import com.mivotra.newapp.allGeneral.PaymentType;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.models.base.ServicesResponse;
import com.mivotra.newapp.syndicates.engineering.EngineeringSyndicateSubscriptionPayment;
import com.mivotra.newapp.syndicates.veterinarians.VeterinariansSyndicateServiceFragment;
import com.mivotra.newapp.syndicates.veterinarians.VeterinariansSyndicateSubscriptionsFragment;
import com.mivotra.newapp.utils.ServicesCodes;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SyndicatesListFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    ProgressDialog mDialog;
    /**
     * Node passed in the arguments; getViewList later overwrites it with the tapped node.
     */
    ServiceListRs serviceListRs;
    /**
     * Nodes of the level currently shown; getViewList indexes it by adapter position, so it must
     * stay in step with the adapter built by initListRecycler.
     */
    ArrayList<ServiceListRs> items;
    String title;
    SyndicatesAdapter adaptor;
    public static final String ARG_SERVICELIST = "servicelist";
    private RecyclerView.LayoutManager layoutManager;
    private ArrayList<Integer> hiddenServices;
    SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;
    private static final String ARG_SERVICE_NAME = "serviceName";
    /**
     * Placeholder only; init replaces it from the arguments or, if those have none, from the
     * default syndicate title string.
     */
    private String serviceName = "اسم الخدمه";
    private String mainServiceName;
    DialogShowMessage dialogShowMessage;
    /**
     * Holds the fetch subscription so onDestroy can cancel it before callbacks reach a destroyed
     * view.
     */
    private CompositeDisposable disposable = new CompositeDisposable();


    /**
     * The node is optional: when it is null, ARG_SERVICELIST is absent and init falls back to
     * fetching the tree from the server.
     */
    public static SyndicatesListFragment newInstance(String title, String serviceName, ServiceListRs serviceListRss) {
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_NAME, serviceName);
        if (serviceListRss != null)
            args.putParcelable(ARG_SERVICELIST, serviceListRss);

        SyndicatesListFragment fragment = new SyndicatesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static final String TAG = "SyndicatesListFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_syndicates_list, container, false);
        // Binding must come before init, which reaches rv_menulist and tv_message through
        // initListRecycler.
        ButterKnife.bind(this, v);
        dialogShowMessage = new DialogShowMessage(getContext());
        init();
        // Pads the parent container, not the inflated view, with raw pixel values.
        container.setPadding(6, 50, 6, 6);

        return v;
    }


    private void init() {
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        items=new ArrayList<>();
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        if (serviceName == null) {
            serviceName = getString(R.string.title_syndicate);
        }
        Log.e(TAG, "init: "+serviceName );
        // A child level arrives here with its categories already loaded; for example, tapping a
        // non-leaf at position 2 creates a fragment whose argument is items.get(2), so its
        // children render with no request.
        serviceListRs = requireArguments().getParcelable(ARG_SERVICELIST);
        if (serviceListRs != null) {
            items =serviceListRs.getServiceCategory();
            initListRecycler(items);
            // An empty child list still installs an empty adapter, then shows the no-data dialog
            // through dialogErrorBack with the activity.
            if( serviceListRs.getServiceCategory().isEmpty())
                dialogShowMessage.dialogErrorBack("لا توجد بيانات",getActivity());
        } else {
            getMenu();
        }
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);

    }


    public void getMenu() {
        // A new dialog is created on each call, so a refetch replaces the reference and onDestroy
        // can dismiss only the latest one.
        mDialog= Common.createProgressDialog(getContext());
        // Sends the stored token as a bearer header and asks for the SYNDICATES_TREE code.
        Observable<ServicesResponse> services_response =
                apiConnection.getServicesListObs("Bearer " + sharedPreferencesManager.getStringValue("token"),
                        ServicesCodes.SYNDICATES.SYNDICATES_TREE);
        // The request runs on the io scheduler and the callbacks run on the main thread, because
        // they touch views and dialogs.
        services_response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ServicesResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The dialog is shown at subscription and dismissed in either onError or
                // onComplete.
                mDialog.show();
                disposable.add(d);
            }

            @Override
            public void onNext(ServicesResponse servicesResponse) {
                // The code carried in the response body selects the branch, and only 200 replaces
                // items; the list itself is drawn later, in onComplete.
                switch (servicesResponse.getCode()) {
                    case 200:
                        if (servicesResponse!= null) {
                            items= servicesResponse.getServiceList().getServiceCategory();
                        } else {
                            rv_menulist.setVisibility(View.GONE);
                            tv_message.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Opens login through the activity with request code 1200; items keep their
                    // previous value.
                    case 401:
                        Intent i;
                        i = new Intent(getContext(), AuthenticationActivity.class);
                        getActivity().startActivityForResult(i,1200);
                        break;
                    default:
                        dialogShowMessage.dialogError(servicesResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are sorted by message text: a host-resolution failure shows the internet
                // error string, an invalid-token HTTP 401 opens login, and anything else shows the
                // raw message. No list is drawn on error.
                if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(getString(R.string.internet_error));

                } else if (e.getMessage() !=null && e.getMessage().contains("HTTP 401 Invalid Token")) {
                    Intent i;
                    i = new Intent(getContext(), AuthenticationActivity.class);
                    getActivity().startActivityForResult(i,1200);
                }
                else
                    dialogShowMessage.dialogError(e.getMessage());

                mDialog.dismiss();

            }

            @Override
            public void onComplete() {
                mDialog.dismiss();
                // Runs after every onNext branch, so a 401 or any other code still draws the list
                // with whatever items held, which is the empty list from init on a first load.
                initListRecycler(items);
            }
        });

    }

    /**
     * Builds a fresh layout manager and adapter on every call instead of updating the old ones;
     * this fragment is passed as the CallView that receives taps.
     */
    public void initListRecycler(ArrayList<ServiceListRs> menuItems) {
        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);
        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        adaptor = new SyndicatesAdapter(getContext(), menuItems,this);
        rv_menulist.setAdapter(adaptor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any cancelled result, whatever its request code, triggers a fresh tree fetch.
        if (resultCode == Activity.RESULT_CANCELED) {
            getMenu();
        }
    }


    @Override
    public void getViewList(int position) {
        String name = items.get(position).getName();
        serviceListRs = items.get(position);

        // A non-leaf node opens another instance of this fragment with that node as its argument
        // and its name as the title.
        if (!serviceListRs.getLastNode()) {
            ((MainActivity) getActivity()).startFragment(
                    SyndicatesListFragment.newInstance
                                    (String.valueOf(10), name, items.get(position)),
                            items.get(position).getName());
        } else {
            // Leaf routing first checks the node's parent ID for the medical, film, dental and
            // engineering syndicates, then checks the first service's ID alone for the veterinary
            // and commercial ones; a leaf matching none of them opens nothing.
            int getID =serviceListRs.getServices().get(0).getServiceID();
            int getParentID =serviceListRs.getParentID();

            Log.e(TAG, "getViewList:serviceListRsGetID "+  getID+"\n"+getParentID);
            Log.e(TAG, "getViewList:serviceListRsGetID "+  serviceListRs.getName());
            Log.e(TAG, "getViewList:serviceListRsGetID "+  serviceListRs.getServiceCategory().size() );
            Log.e(TAG, "getViewList:serviceListRsGetID "+  getParentID+"\n"+getID );

            // Syndicate Operation
            if (getParentID == ServicesCodes.SYNDICATES.SERVICE_ID_MEDICAL_SYNDICATES ) {
                // SyndicateOperationFragment gets the node name and service ID under the keys
                // serviceName and serviceId.
                Bundle bundle = new Bundle();
                bundle.putString("serviceName", serviceListRs.getName());
                Fragment fragment = new SyndicateOperationFragment();
                bundle.putInt("serviceId", getID);
                fragment.setArguments(bundle);
                ((MainActivity) getActivity()).startFragment(fragment, serviceListRs.getName());

            }
            // Cinema professions syndicate
            else if (getParentID == ServicesCodes.SYNDICATES.SERVICE_ID_FILMS_SYNDICATES) {
                // The film syndicate screen takes two inputs, each with its own label string.
                Payload payload = new Payload(getID, serviceListRs.getName(), "رقم العضوية", "رقم الهاتف");
                payload.setServiceNameInReceipt("نقابة المهن السينمائيه\n" + serviceListRs.getName());
                ((MainActivity) requireActivity()).startFragment(MultiInputFragment.newInstance(payload), serviceListRs.getName());
            }
            //Dental syndicate
            else if (getParentID == ServicesCodes.SYNDICATES.SERVICE_ID_TEETH_SYNDICATES) {
                //Dental syndicate subscription
                if (getID == ServicesCodes.SYNDICATES.DENTAL_Subscription_PAYMENT) {
                    // Inside the dental parent, the service ID separates subscription from
                    // certificates; any other dental ID opens nothing.
                    Payload payload = new Payload(getID, serviceListRs.getName(), getString(R.string.membership_num));
                    payload.setServiceNameInReceipt(getResources().getString(R.string.dental_syndicate) + "\n" + serviceListRs.getName());
                    ((MainActivity) requireActivity()).
                            startFragment(DentalSyndicateSubscriptionPayment.newInstance(payload), serviceListRs.getName());
                }
                //Dental syndicate certificates
                else if (getID == ServicesCodes.SYNDICATES.DENTAL_Certificate_Request_Inquiry) {
                    Payload payload = new Payload(getID, serviceListRs.getName(), getString(R.string.membership_num));
                    payload.setServiceNameInReceipt(getResources().getString(R.string.dental_syndicate) + "\n" + serviceListRs.getName());
                    ((MainActivity) requireActivity()).
                            startFragment(DentalSyndicateCertificatesPayment.newInstance(payload), serviceListRs.getName());
                }
            }
            //Engineers syndicate
            else if (getParentID == ServicesCodes.SYNDICATES.ENGINEERING_SYNDICATES.ENGINEERING_SYNDICATES_ID) {
                // Engineering payments take one input labelled with the membership number string.
                Payload engineerPayload = new Payload(getID, serviceListRs.getName(), getString(R.string.membership_num));
                engineerPayload.setServiceNameInReceipt("نقابة المهندسين\n" + serviceListRs.getName());
                ((MainActivity) requireActivity()).startFragment(EngineeringSyndicateSubscriptionPayment.newInstance(engineerPayload), serviceListRs.getName());
            }
            //vet syndicate
            else if (serviceListRs.getServices().get(0).getServiceID() == ServicesCodes.SYNDICATES.Veterinarians_Syndicate.Veterinarians_Syndicate_Subscrip_ID) {
                // The subscription ID opens the subscriptions screen; the service and donation IDs
                // below share another screen with a different label.
                Payload VeterinariansSyndicateSubscription = new Payload(getID, serviceListRs.getName(), getString(R.string.membership_num));
                VeterinariansSyndicateSubscription.setServiceNameInReceipt("نقابة البيطريين\n" + serviceListRs.getName());
                ((MainActivity) requireActivity()).startFragment(VeterinariansSyndicateSubscriptionsFragment.newInstance(VeterinariansSyndicateSubscription), serviceListRs.getName());
            }
            //vet syndicate
            else if (serviceListRs.getServices().get(0).getServiceID() == ServicesCodes.SYNDICATES.Veterinarians_Syndicate.Veterinarians_Syndicate_service_ID || serviceListRs.getServices().get(0).getServiceID() == ServicesCodes.SYNDICATES.Veterinarians_Syndicate.Veterinarians_Syndicate_Donation_Cure_ID) {
                Payload VeterinariansSyndicatePayment = new Payload(getID, serviceListRs.getName(), "رقم القيد");
                VeterinariansSyndicatePayment.setServiceNameInReceipt("نقابة البيطريين\n" + serviceListRs.getName());
                ((MainActivity) requireActivity()).startFragment(VeterinariansSyndicateServiceFragment.newInstance(VeterinariansSyndicatePayment), serviceListRs.getName());
            } else if (serviceListRs.getServices().get(0).getServiceID() == ServicesCodes.SYNDICATES.Commercial_Syndicate.Syndicate_of_commercial_professionals) {
                // Commercial professionals use the generic payment screen with one input field, an
                // exact amount, pay-all and the amount shown. It is given this fragment's
                // serviceName, while the pushed fragment's title uses the node name.
                ArrayList<String> listOfInputText = new ArrayList<>();
                listOfInputText.add(getString(R.string.trx_ID));
                listOfInputText.add(getString(R.string.invalidTR));
                GenericPaymentFragment fragment = GenericPaymentFragment.newInstance(new Payload.PayloadBuilder().
                        inputFieldsNumber(1).serviceCode(getID).listOfInputText(listOfInputText).
                        serviceName(serviceName).paymentType(PaymentType.EXACT)
                        .isPayAll(true)
                        .showAmount(true).build());
                ((MainActivity) getActivity()).startFragment(fragment,name);
            }
        }
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // Clearing disposes the pending fetch so its callbacks cannot touch views after
        // destruction; a dialog still showing is dismissed as well.
        disposable.clear();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
