/*
 * Walks a tree of collection service categories, with each fragment instance listing one level. A
 * tap on an inner node pushes a new instance that carries the child node as a Parcelable argument.
 * A tap on a leaf switches on the first service ID to open a payment or inquiry screen. The root
 * level has no node argument and is fetched from the server with a stored bearer token. The items
 * list is shared by init, the network callbacks and getViewList, so adapter positions always index
 * into whichever list was drawn last.
 */
package com.mivotra.newapp.company_collection;

import android.annotation.SuppressLint;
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

import com.mivotra.newapp.AwladSoulimanFragment;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.Installments.CasbanahFragment;
import com.mivotra.newapp.Installments.InstallmentsTreeAdapter;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.GenericPaymentFragment;
import com.mivotra.newapp.allGeneral.Payload;
import com.mivotra.newapp.allGeneral.PaymentType;
import com.mivotra.newapp.allGeneral.SingleInputFragment;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.models.base.ServicesResponse;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.utils.ServicesCodes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompanyCollectionsFragment extends Fragment implements CallView {

    private static final String ARG_SERVICE_NAME = "serviceName";

    /**
     * Argument key for the Parcelable node whose children this instance lists; the key is missing
     * for the root level.
     */
    public static final String ARG_SERVICELIST = "servicelist";

    private static final String TAG = "InstallmentsTreeFragment";
    /**
     * init always overwrites this initial value with the argument or a string resource before it
     * is used.
     */
    private String serviceName = "اسم الخدمه";
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;

    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;

    /**
     * mDialog is created only in getMenu and stays null until then, which is why onDestroy checks
     * it.
     */
    ProgressDialog mDialog;

    private RecyclerView.LayoutManager layoutManager;

    /**
     * Collects the menu request's subscription so onDestroy can dispose it and stop callbacks that
     * touch views.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * The list starts empty. If the same instance recreates its view, for example when it comes
     * back from the back stack, the loaded list is reused instead of fetched again.
     */
    ArrayList<ServiceListRs> items = new ArrayList<>();
    String title;


    ApiConnection apiConnection;

    SharedPreferencesManager sharedPreferencesManager;

    InstallmentsTreeAdapter adaptor;

    //for dialog
    DialogShowMessage dialogShowMessage;

    /**
     * Holds the node given in the arguments until a tap replaces it with the tapped child.
     */
    ServiceListRs serviceListRs;


    /**
     * Stores serviceName as the screen title and serviceListRs as the node to list. When serviceListRs
     * is null, no node is stored and init falls back to held items or the server.
     */
    public static CompanyCollectionsFragment newInstance(String param1, String serviceName, ServiceListRs serviceListRs) {
        CompanyCollectionsFragment fragment = new CompanyCollectionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_NAME, serviceName);



        // Leaving the key out makes getParcelable return null in init, and that null is what
        // selects the server fetch.
        if (serviceListRs != null) {
            args.putParcelable(ARG_SERVICELIST, serviceListRs);
        }
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_collections, container, false);
        // The bind must run before init, because init may call initListRecycler, which uses
        // rv_menulist and tv_message.
        ButterKnife.bind(this, view);
        init();

        container.setPadding(6, 50, 6, 6);

        // getMenu's callbacks that show errors are delivered on the main thread after onCreateView
        // returns, so this dialog helper exists by the time they run.
        dialogShowMessage = new DialogShowMessage(getContext());

        return view;
    }

    private void init() {

        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // A fresh API client is created on every init.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        serviceName = requireArguments().getString(ARG_SERVICE_NAME);


        // A missing name argument falls back to the generic cash collection title.
        if (serviceName == null) {
            serviceName = getString(R.string.title_cash_collection);
        }

        serviceListRs = requireArguments().getParcelable(ARG_SERVICELIST);

        // The source of the list is chosen in order: the node in the arguments, then a list kept
        // from an earlier load, then the server. For example, the root instance with an empty list
        // calls getMenu.
        if (serviceListRs != null) {
            items = serviceListRs.getServiceCategory();
            initListRecycler(items);
        }
        else if (items.size() > 0) {
            // This path only redraws items kept on the instance from an earlier load.
            initListRecycler(items);
        } else {
            getMenu();
        }


        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);

    }

    @Override
    public void getViewList(int posService) {
        // The local serviceName hides the field, so the titles passed on below are the tapped
        // item's name.
        String serviceName = items.get(posService).getName();
        serviceListRs = items.get(posService);
        // An inner node opens another instance of this fragment for the child node and uses the
        // node name as the startFragment tag.
        if (!serviceListRs.getLastNode()) {

            Bundle bundle = new Bundle();
            ServiceListRs serviceListRs1 = serviceListRs;

            CompanyCollectionsFragment installmentsTreeFrag = new CompanyCollectionsFragment();
            CompanyCollectionsFragment companyCollectionsFragment = CompanyCollectionsFragment.newInstance("serviceId", serviceName, serviceListRs1);
            companyCollectionsFragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(CompanyCollectionsFragment.newInstance(10 + "", serviceName, serviceListRs1), items.get(posService).getName());


        } else if (serviceListRs.getServices().get(0).getServiceID() != null) {

            // A leaf is expected to carry at least one service, and only the first service's ID
            // drives the routing below.
            Integer serviceID = serviceListRs.getServices().get(0).getServiceID();
            title = items.get(posService).getName();
            // This payload is used only by the shared case at the end of the switch; the other
            // cases build their own bundles or payloads.
            Payload payload = new Payload(serviceID, title, "الرقم القومي");
            List<PairData> pairDataList = new ArrayList<>();
            payload.setReqData(pairDataList);
            payload.setServiceNameInReceipt(title);

            // Each case matches one service code, and unmatched IDs fall to default and open
            // nothing.
            switch (serviceID) {
                case ServicesCodes.CASH_COLLECTIONS.AWLAD_SOULIMAN.awald_souliman_operation:
                    Bundle bundle = new Bundle();
                    bundle.putString("serviceName", "" + serviceListRs.getName());
                    bundle.putInt("serviceId", serviceListRs.getServices().get(0).getServiceID());
                    AwladSoulimanFragment awladSoulimanFragment = new AwladSoulimanFragment();
                    // setArguments replaces any bundle newInstance may have set with the name and
                    // ID bundle built above.
                    Fragment awladsouliman = awladSoulimanFragment.newInstance();
                    awladsouliman.setArguments(bundle);
                    ((MainActivity) getActivity()).startFragment(awladsouliman, "" + serviceListRs.getName());
                    break;

                // Passes the same name and ID bundle as the case above, but opens a different
                // target fragment.
                case ServicesCodes.GENERAL_INSTALLMENTS.CASBANAH.CASBANAH_inquiryForInstallments_operation:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("serviceName", "" + serviceListRs.getName());
                    bundle1.putInt("serviceId", serviceListRs.getServices().get(0).getServiceID());
                    CasbanahFragment casbanahFragment = new CasbanahFragment();
                    Fragment casbanah = casbanahFragment.newInstance();
                    casbanah.setArguments(bundle1);
                    ((MainActivity) getActivity()).startFragment(casbanah, "" + serviceListRs.getName());
                    break;

                // Opens a generic payment form with one input field, partial payment, installments
                // enabled and the amount shown, titled with the tapped node's name.
                case ServicesCodes.CASH_COLLECTIONS.CARTONA.CARTONA_operation:

                    ArrayList<String> stringArrayList = new ArrayList<>();
                    stringArrayList.add(getString(R.string.CustomerCode));
                    stringArrayList.add(getString(R.string.add_customer_code));

                    GenericPaymentFragment fragment = null;
                    fragment = GenericPaymentFragment.newInstance(new Payload.PayloadBuilder()
                            .inputFieldsNumber(1)
                            .serviceCode(ServicesCodes.CASH_COLLECTIONS.CARTONA.CARTONA_operation)
                            .listOfInputText(stringArrayList)
                            .serviceName(serviceName)
                            .paymentType(PaymentType.PARTIAL)
                            .isInstallments(true)
                            .showAmount(true)
                            .amountTitle("المبلغ المستحق : ")
                            .build());
                    ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(fragment, serviceName);
                    break;

                // These two IDs share one path: the partial flag is set, and BillingAccountType=2
                // is added to the request data before the single input screen opens.
                case ServicesCodes.CASH_COLLECTIONS.CASBANA.CASBANA_operation:
                case ServicesCodes.CASH_COLLECTIONS.RC_COLA.RC_COLA_operation:
                    payload.setPartial(true);
                    pairDataList.add(new PairData("BillingAccountType", "2"));
                    // pairDataList is the same list object set on the payload before the switch,
                    // so this call keeps the same reference.
                    payload.setReqData(pairDataList);
                    ((MainActivity) requireActivity()).startFragment(SingleInputFragment.newInstance(payload), title);
                    break;
                default:
                    break;
            }


        }
    }

    @SuppressLint("CheckResult")
    public void getMenu() {
        // Each call creates a new progress dialog, including a reload triggered from
        // onActivityResult.
        mDialog = Common.createProgressDialog(getContext());


        // The token from shared preferences is sent with a Bearer prefix, and the root tree code
        // is requested. The work runs on the io scheduler, and results come back on the main
        // thread so that views can be updated.
        apiConnection.getServicesListObs("Bearer " + sharedPreferencesManager.getStringValue("token"), ServicesCodes.CASH_COLLECTIONS.GENERAL_CASH_COLLECTIONS_TREE).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ServicesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the calling thread, which here is the main thread,
                        // so the dialog can be shown directly.
                        mDialog.show();
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(ServicesResponse servicesResponseModel) {

                        // The branch uses the code inside the response body. An HTTP failure
                        // reaches onError instead.
                        switch (servicesResponseModel.getCode()) {
                            case 200:
                                if (servicesResponseModel != null) {
                                    // The list is only stored here. onComplete draws it, so after
                                    // a 401 or another code the list drawn is whatever items
                                    // already held, which is empty on the first load.
                                    items = servicesResponseModel.getServiceList().getServiceCategory();


                                } else {
                                    rv_menulist.setVisibility(View.GONE);
                                    tv_message.setVisibility(View.VISIBLE);
                                }

                                break;
                            case 401:
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                // The login screen is started through the activity with request
                                // code 1200. onActivityResult below looks only at resultCode, not
                                // at this code.
                                getActivity().startActivityForResult(intent, 1200);
                                break;
                            default:
                                dialogShowMessage.dialogError(servicesResponseModel.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are classified by their message text, and a null message falls
                        // through to the generic branch.
                        if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(getString(R.string.internet_error));
                        } else if (e.getMessage() != null && e.getMessage().contains("HTTP 401 Invalid Token")) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            getActivity().startActivityForResult(intent, 1200);
                        } else {

                            dialogShowMessage.dialogError(e.getMessage());
                        }
                        // onComplete does not follow onError, so the dialog has to be dismissed
                        // here too.
                        mDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                        // The list is drawn only after the request completes, whatever code the
                        // body carried.
                        initListRecycler(items);
                    }
                });
    }

    /**
     * Rebuilds the layout manager and adapter on every call, shows the list and hides the message
     * view.
     */
    public void initListRecycler(ArrayList<ServiceListRs> items) {

        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);

        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        // The adapter gets this fragment as its CallView, so tap positions refer to the list
        // passed here. Both callers pass the items field.
        adaptor = new InstallmentsTreeAdapter(getContext(), items, this);
        rv_menulist.setAdapter(adaptor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A resultCode of 0 equals Activity.RESULT_CANCELED, and it triggers a fresh menu request
        // whatever the request code was.
        if (resultCode == 0)
            getMenu();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the pending request so its callbacks no longer run against a destroyed
        // fragment.
        disposable.clear();
        // The dialog is dismissed here if still showing, so its window does not outlive the
        // fragment.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

    }
}
