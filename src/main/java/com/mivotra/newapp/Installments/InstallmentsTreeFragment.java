/*
 * Shows one level of an installment-services tree as a list, and sends each tap either one level
 * deeper or to the payment screen for the tapped leaf's service. A level's nodes come from the
 * parcelable passed to newInstance. When none is passed, they come from a server request for the
 * whole tree, which fills items and builds the list once the stream completes. The adapter reports
 * taps back through getViewList, which reads the node at that position from the same items list,
 * so items must hold exactly what the adapter shows. A branch opens a new instance of this
 * fragment with that node as its argument. A leaf is dispatched on its first service's ID to a
 * dedicated screen or to a GenericPaymentFragment built from a Payload. A 401 reply opens
 * AuthenticationActivity, and a cancelled activity result fetches the menu again.
 */
package com.mivotra.newapp.Installments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.Installments.abnaaMisr.AbnaaMisrFragment;
import com.mivotra.newapp.Installments.elkeir.ElkeirServiceFragment;
import com.mivotra.newapp.Installments.fayoumElagmeen.FayoumElagmeenFragment;
import com.mivotra.newapp.Installments.ingaz.IngazFragment;
import com.mivotra.newapp.Installments.tamcen.TamcenSettlementFragment;
import com.mivotra.newapp.Installments.tamcen.TamkeenDisbursementOfFinancingFragment;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.GenericPaymentFragment;
import com.mivotra.newapp.allGeneral.NumberType;
import com.mivotra.newapp.allGeneral.Payload;
import com.mivotra.newapp.allGeneral.PaymentType;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalfacilities.establishment.EstablishmentFragment;
import com.mivotra.newapp.generalfacilities.fatura.FaturaFragment;
import com.mivotra.newapp.generalfacilities.nag3_sab3.Nag3Sab3Fragment;
import com.mivotra.newapp.generalfacilities.nag3_sab3.Nag3Sab3LoanFragment;
import com.mivotra.newapp.generalfacilities.premium_card.PremiumCardServiceFragment;
import com.mivotra.newapp.generalfacilities.reddec.ReddecServiceFragment;
import com.mivotra.newapp.generalfacilities.shahry.ShahryFragment;
import com.mivotra.newapp.gov_services.GovServiceOperationFragmentNew;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.models.base.Services;
import com.mivotra.newapp.models.base.ServicesResponse;
import com.mivotra.newapp.utils.ServicesCodes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

public class InstallmentsTreeFragment extends Fragment implements CallView {
    /**
     * Bundle key under which newInstance stores the node whose children this instance lists. It is
     * public, so code outside this class can read or write the same key.
     */
    public static final String ARG_SERVICELIST = "servicelist";
    /**
     * Assigned by InstallmentsTreeFragment_ViewBinding when ButterKnife.bind runs in onCreateView,
     * and null before then. initListRecycler and getMenu's callbacks dereference it.
     */
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    /**
     * Bundle key for the title. init reads it back and shows the value in the host activity's
     * title bar.
     */
    private static final String ARG_SERVICE_NAME = "serviceName";
    /**
     * Default title. init replaces it with the argument value or, when that is null, with the
     * installments string resource.
     */
    private String serviceName = "اسم الخدمه";
    private RecyclerView.LayoutManager layoutManager;
    InstallmentsTreeAdapter adaptor;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    String title;
    ProgressDialog mDialog;
    DialogShowMessage dialogShowMessage;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    /**
     * Node this screen was opened for, read from the arguments in init. getViewList later
     * overwrites it with whichever node was tapped.
     */
    ServiceListRs serviceListRs;
    /**
     * Collects the subscription made in getMenu, so onDestroy can dispose it and no response
     * callback reaches a destroyed view.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Nodes of the current level. getViewList indexes this list by adapter position, so it must be
     * the same list last handed to initListRecycler. It starts empty, which makes init fetch the
     * menu.
     */
    ArrayList<ServiceListRs> items = new ArrayList<>();
    int latest_detect_id = 0;

    public InstallmentsTreeFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the title and, when given, the node whose children the new instance should list.
     * Without a node, the new instance fetches the whole tree from the server in init.
     */
    public static InstallmentsTreeFragment newInstance(
            String param1, String serviceName, ServiceListRs serviceListRsno) {
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_NAME, serviceName);
        // A null node leaves the key out, so init's getParcelable returns null and the menu is
        // loaded over the network instead.
        if (serviceListRsno != null)
            args.putParcelable(ARG_SERVICELIST, serviceListRsno);
        InstallmentsTreeFragment fragment = new InstallmentsTreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_installments_tree, container, false);
        // Binding has to happen before init, because init may call initListRecycler, which uses
        // rv_menulist and tv_message straight away.
        ButterKnife.bind(this, view);
        // init casts the host to MainActivity to change its title bar, so hosting this fragment in
        // any other activity throws ClassCastException here.
        init();
        container.setPadding(6, 50, 6, 6);
        // Created after init may already have started getMenu. It is ready in time because the
        // response and error callbacks are delivered later through AndroidSchedulers.mainThread.
        dialogShowMessage = new DialogShowMessage(getContext());
        return view;
    }

    private void init() {
        // Application-wide preferences instance. getMenu reads the bearer token from it.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // API proxy used only by getMenu to request the services tree.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // requireArguments throws IllegalStateException when the fragment was made with the no-arg
        // constructor and never given arguments.
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        if (serviceName == null)
            serviceName = getString(R.string.insatllments_flag);

        // Non-null only when newInstance received a node. Its children become this level's rows
        // without a network call.
        serviceListRs = requireArguments().getParcelable(ARG_SERVICELIST);
        if (serviceListRs != null) {
            items = serviceListRs.getServiceCategory();
            initListRecycler(items);
        } else if (items.size() > 0) {
            initListRecycler(items);
        } else getMenu();
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
    }

    /**
     * Walks the tree depth-first, looking for a leaf whose parent ID equals parntId. It returns
     * true when such a leaf sits anywhere in the list passed in or under its branches. Any
     * exception, such as a branch whose child list is null, is rethrown wrapped in a
     * RuntimeException.
     */
    private boolean initRecursion(int parntId, ArrayList<ServiceListRs> model) {
        try {
            for (int i = 0; i < model.size(); i++) {
                if (model.get(i).getLastNode()) {
                    if (Objects.equals(model.get(i).getParentID(), parntId)) {
                        return true;
                    }

                } else {
                    // Descends into a branch's children and returns as soon as any descendant
                    // matches, so later siblings are not visited.
                    if (initRecursion(parntId, model.get(i).getServiceCategory())) {
                        return true;
                    }
                }

            }
        } catch (Exception E) {
            throw new RuntimeException(E);
        }
        return false;
    }

    /**
     * Opens a one-field national-ID screen for partial installment payment, with an amount field
     * and a billing account. servicesList must be non-empty, or get(0) throws
     * IndexOutOfBoundsException.
     */
    private void goToContactFragment(ArrayList<Services> servicesList, String serviceNameEntered) {
        ArrayList<String> data = new ArrayList<>();
        data.add(getString(R.string.nationalNumber));
        data.add(getString(R.string.add_nationalNumber));
        GenericPaymentFragment fragment = GenericPaymentFragment.newInstance(new Payload.PayloadBuilder()
                .numberType(NumberType.NATIONAL_ID)
                .inputFieldsNumber(1)
                .serviceCode(servicesList.get(0).getServiceID())
                .listOfInputText(data)
                .serviceName(serviceNameEntered)
                .paymentType(PaymentType.PARTIAL)
                .isInstallments(true)
                .showAmount(true)
                .amountTitle(getString(R.string.installment_value))
                .showBillingAccount(true)
                .build());
        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(fragment, serviceNameEntered);

    }

    /**
     * Gives the fragment a fresh Bundle holding only the title, under the same key text as
     * ARG_SERVICE_NAME, which replaces any arguments it had. It then starts the fragment with an
     * empty string as the title argument.
     */
    private void passingData(Fragment fr, String name) {
        Bundle args = new Bundle();
        args.putString("serviceName", name);
        fr.setArguments(args);
        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(fr, "");


    }

    /**
     * Callback from CallView with the tapped row's adapter position. The position indexes items,
     * so the adapter must have been built on that same list.
     */
    @Override
    public void getViewList(int position) {
        // One Bundle reused by the leaf cases that pass the node's name under "serviceName" and
        // its first service ID under "serviceId".
        Bundle args = new Bundle();
        // Replaces the field with the tapped node; the branch and leaf handling below reads it
        // from here.
        serviceListRs = items.get(position);
        String servicename = serviceListRs.getName();
        // Unboxed when passed to initRecursion, so a node with a null parent ID throws
        // NullPointerException on the next line.
        Integer serviceParentId = serviceListRs.getParentID();
        // For a node whose parent ID is 662 with a matching leaf, this opens the national-ID
        // payment screen and returns, so the branch or leaf handling below does not run for the
        // same tap.
        boolean blnInsatll = initRecursion(serviceParentId, items);
        // initRecursion searches the whole current level, not only the tapped node. A tapped leaf
        // with parent ID P is found by initRecursion(P, items) once the loop reaches it, so for
        // leaves the test reduces to the parent ID matching the constant. A branch passes only if
        // a leaf elsewhere on this level, or below it, has the same parent ID.
        if (blnInsatll && serviceParentId == ServicesCodes.GENERAL_INSTALLMENTS.CONTACT.CONTACT_ID) {
            goToContactFragment(items.get(position).getServices(), servicename);
            return;
        }
        // A branch opens another level of this same fragment seeded with the node, so its children
        // are shown from the parcelable rather than fetched again.
        if (!serviceListRs.getLastNode()) {
            InstallmentsTreeFragment installmentsTreeFragment = new InstallmentsTreeFragment();
            installmentsTreeFragment.newInstance("serviceId", servicename, serviceListRs).setArguments(args);
            ((MainActivity) getActivity()).startFragment(installmentsTreeFragment.newInstance(String.valueOf(10), servicename, serviceListRs), items.get(position).getName());
        } else {
            // Only a leaf's first service is used. An empty services list throws
            // IndexOutOfBoundsException here, and a null service ID skips every case, so the tap
            // does nothing.
            if (serviceListRs.getServices().get(0).getServiceID() != null) {
                Integer service_id = serviceListRs.getServices().get(0).getServiceID();
                title = items.get(position).getName();
                Fragment fg;
                Payload payload = new Payload(service_id, title, "الرقم القومي");
                payload.setReqData(new ArrayList<>());
                payload.setServiceNameInReceipt(title);

                // Switches on the unboxed service ID. Each case label must be a distinct
                // compile-time constant or the switch does not compile, and an ID matching no case
                // opens nothing.
                switch (service_id) {
//                    Inquiry and Pay A Bill
                    case ServicesCodes.GENERAL_INSTALLMENTS.SYMPL.PayOneBill.PayOneBillOperation:
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(SymplOperationFragment.newInstance(true), getString(R.string.inquiry_bill));
                        break;

                    case ServicesCodes.GENERAL_INSTALLMENTS.SYMPL.PayAllBill.PayAllBillOperation:
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(SymplOperationFragment.newInstance(false), getString(R.string.inquiry_bills));
                        break;

                    case ServicesCodes.GENERAL_INSTALLMENTS.B_TECH.B_TECH_Operation:
                        fg = new BtechOperationFragment_new();
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(fg, getResources().getString(R.string.Btech_flag));
                        break;
                    case ServicesCodes.GENERAL_INSTALLMENTS.VALU.VALU_Operation:
                        fg = new ValUInquiryFragment();
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(fg, getResources().getString(R.string.ValU_flag));
                        break;
                    case ServicesCodes.GENERAL_INSTALLMENTS.NAG3_SABAA.PayInstallments.PayInstallmentsOperation:
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(Nag3Sab3Fragment.newInstance(), getString(R.string.nag3_sab3_title));
                        break;

                    case ServicesCodes.GENERAL_INSTALLMENTS.NAG3_SABAA.LoanSettlement.LoanSettlementOperation:
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(Nag3Sab3LoanFragment.newInstance(), getString(R.string.nag3_sab3_title));
                        break;
                    case ServicesCodes.GENERAL_INSTALLMENTS.PROJECT_DEVELOPMENT_AGENCY.PROJECT_DEVELOPMENT_AGENCY_Operation:
                        // Hands over the tapped node itself, whose name becomes the
                        // government-service screen's title argument.
                        openGovService(items.get(position));
                        break;

                    case ServicesCodes.GENERAL_INSTALLMENTS.AHLY_TAMCEN.AHLY_TAMCEN_Operation:
                        // Cases that use passingData give the target only the node's name and
                        // start it with an empty title string, unlike the cases that pass a title
                        // to startFragment directly.
                        fg = new CashCollectorFragment();
                        passingData(fg, serviceListRs.getName());
                        break;

                    case ServicesCodes.GENERAL_INSTALLMENTS.CEOS.CEOS_CollectingMonthlyInstallments.CEOS_CollectingMonthlyInstallments_operation:
                        fg = CeosOperationFragment.newInstance();
                        passingData(fg, serviceListRs.getName());

                        break;
                    case ServicesCodes.GENERAL_INSTALLMENTS.SOUHOOLA.SOUHOOLA_inquiryForInstallments_operation:
                        // These cases fill args themselves so the target also receives the first
                        // service ID under "serviceId". setArguments runs after newInstance, so
                        // these are the arguments the fragment ends up with.
                        args.putString("serviceName", serviceListRs.getName());
                        args.putInt("serviceId", serviceListRs.getServices().get(0).getServiceID());
                        fg = SouhoolaFragment.newInstance();
                        fg.setArguments(args);
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(fg, serviceListRs.getName() + "");
                        break;

                    case ServicesCodes.GENERAL_INSTALLMENTS.SHAHRY.CollectingInstallments.CollectingInstallmentsOperation:
                        fg = ShahryFragment.newInstance();
                        passingData(fg, serviceListRs.getName());
                        break;

                    case ServicesCodes.GENERAL_INSTALLMENTS.PREMIUM_CARD.PREMIUM_CARD_inquiryForInstallments_operation:
                        fg = PremiumCardServiceFragment.newInstance();
                        passingData(fg, serviceListRs.getName());
                        break;

                    case ServicesCodes.GENERAL_INSTALLMENTS.REEFY.REEFY_inquiryForInstallments_operation:
                        args.putString("serviceName", serviceListRs.getName());
                        args.putInt("serviceId", serviceListRs.getServices().get(0).getServiceID());
                        fg = new ReefyServiceFragment();
                        fg = ReefyServiceFragment.newInstance();
                        fg.setArguments(args);
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(fg, serviceListRs.getName() + "");
                        break;

                    case ServicesCodes.GENERAL_INSTALLMENTS.REDEC.REDEC_OPERATION:
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(ReddecServiceFragment.newInstance(), getString(R.string.reddec));
                        break;

                    // Three service IDs share one case. Only the value placed under "serviceId"
                    // differs between them.
                    case ServicesCodes.GENERAL_INSTALLMENTS.ABNAA_MISR.ABNAA_MISR_EL_MINYA:
                    case ServicesCodes.GENERAL_INSTALLMENTS.ABNAA_MISR.ABNAA_MISR_BEDAYA:
                    case ServicesCodes.GENERAL_INSTALLMENTS.ABNAA_MISR.ABNAA_MISR_AGRICULTURAL_INVESTMENT:
                        args.putString("serviceName", serviceListRs.getName());
                        args.putInt("serviceId", serviceListRs.getServices().get(0).getServiceID());
                        fg = new AbnaaMisrFragment();
                        fg = AbnaaMisrFragment.newInstance();
                        fg.setArguments(args);
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(fg, serviceListRs.getName() + "");
                        break;
                    case ServicesCodes.GENERAL_INSTALLMENTS.ELKHER.ELKHER_inquiryForInstallments_operation:
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(ElkeirServiceFragment.newInstance(), getString(R.string.elkeir));
                        break;
                    case ServicesCodes.GENERAL_INSTALLMENTS.AHLY_TAMCEN.AHLY_TAMCEN_PREPAID:
                        args.putString("serviceName", serviceListRs.getName());
                        args.putInt("serviceId", serviceListRs.getServices().get(0).getServiceID());
                        // Made with its constructor rather than a factory, so args is the only
                        // input the screen receives.
                        TamkeenPrepaidFragment tamkeenPrepaidFragment = new TamkeenPrepaidFragment();
                        tamkeenPrepaidFragment.setArguments(args);
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(tamkeenPrepaidFragment, serviceListRs.getName() + "");
                        break;

                    case ServicesCodes.GENERAL_INSTALLMENTS.AHLY_TAMCEN.AHLY_TAMCEN_Disbursement_OF_Financing:
                        args.putString("serviceName", serviceListRs.getName());
                        args.putInt("serviceId", serviceListRs.getServices().get(0).getServiceID());
                        TamkeenDisbursementOfFinancingFragment t = new TamkeenDisbursementOfFinancingFragment();
                        t.setArguments(args);
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(t, serviceListRs.getName() + "");
                        break;
                    case ServicesCodes.GENERAL_INSTALLMENTS.AHLY_TAMCEN.AHLY_TAMCEN_EARLY_SETTLEMENT:
                        args.putString("serviceName", serviceListRs.getName());
                        args.putInt("serviceId", serviceListRs.getServices().get(0).getServiceID());
                        TamcenSettlementFragment tamcenSettlementFragment = new TamcenSettlementFragment();
                        tamcenSettlementFragment.setArguments(args);
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(tamcenSettlementFragment, serviceListRs.getName() + "");
                        break;
                    case ServicesCodes.GENERAL_INSTALLMENTS.INGAZ.INGAZ_inquiryForInstallments_operation:
                        args.putString("serviceName", serviceListRs.getName());
                        args.putInt("serviceId", serviceListRs.getServices().get(0).getServiceID());
                        Fragment ingazFragment = new IngazFragment();
                        ingazFragment = IngazFragment.newInstance();
                        ingazFragment.setArguments(args);
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(ingazFragment, serviceListRs.getName() + "");
                        break;
                    case ServicesCodes.GENERAL_INSTALLMENTS.FATORA.FATORA_CollectingMonthlyInstallments.FATORA_CollectingMonthlyInstallments_operation:
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(FaturaFragment.newInstance(), getString(R.string.future));
                        break;
                    case ServicesCodes.GENERAL_INSTALLMENTS.FUTURE.FUTURE_inquiryForInstallments_operation:
                        fg = FutureOperationFragment.newInstance();
                        passingData(fg, serviceListRs.getName());
                        break;
                    case ServicesCodes.GENERAL_INSTALLMENTS.MOBADRA.MOBADRA_inquiryForInstallments_operation:
                        fg = MobadraServiceFragment.newInstance();
                        passingData(fg, serviceListRs.getName());
                        break;
                    // The braces scope data and fragment to this case, so later cases can declare
                    // the same names. Unlike the other generic cases, this one marks the payment
                    // as not an installment and hides the amount, with NumberType.MOBILE for its
                    // single field.
                    case ServicesCodes.GENERAL_INSTALLMENTS.DRIVE.DRIVE_Payment_of_installments: {

                        ArrayList<String> data = new ArrayList<>();
                        data.add(getString(R.string.identification_number));
                        data.add(getString(R.string.identification_number_validation));
                        GenericPaymentFragment fragment = GenericPaymentFragment.newInstance(new Payload.PayloadBuilder()
                                .numberType(NumberType.MOBILE)
                                .inputFieldsNumber(1)
                                .serviceCode(service_id)
                                .listOfInputText(data)
                                .serviceName(servicename)
                                .paymentType(PaymentType.PARTIAL)
                                .isInstallments(false)
                                .showAmount(false)
                                .build());
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(fragment, servicename);
                        break;
                    }

                    case ServicesCodes.GENERAL_INSTALLMENTS.LEAD_FOUNDATION.LEAD_CollectingMonthlyInstallments.LEAD_CollectingMonthlyInstallments_operation: {
                        fg = EstablishmentFragment.newInstance();
                        passingData(fg, serviceListRs.getName());
                        break;
                    }
                    // Same builder settings as goToContactFragment except for the amount title
                    // resource and no showBillingAccount call.
                    case ServicesCodes.GENERAL_INSTALLMENTS.SOHAG.Sohag_of_installments: {

                        ArrayList<String> data = new ArrayList<>();
                        data.add(getString(R.string.nationalNumber));
                        data.add(getString(R.string.add_nationalNumber));
                        GenericPaymentFragment fragment = GenericPaymentFragment.newInstance(new Payload.PayloadBuilder()
                                .numberType(NumberType.NATIONAL_ID)
                                .inputFieldsNumber(1)
                                .serviceCode(service_id)
                                .listOfInputText(data)
                                .serviceName(servicename)
                                .paymentType(PaymentType.PARTIAL)
                                .isInstallments(true)
                                .showAmount(true)
                                .amountTitle(getString(R.string.installment_amount))
                                .build());
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(fragment, servicename);
                        break;
                    }

                    // The amount title here is a literal string rather than a resource, so it does
                    // not vary with the app's string resources. The billing account is shown and
                    // ordered FIRST.
                    case ServicesCodes.GENERAL_INSTALLMENTS.SANDAH.SANDAH_of_installments: {

                        ArrayList<String> data = new ArrayList<>();
                        data.add(getString(R.string.nationalNumber));
                        data.add(getString(R.string.add_nationalNumber));
                        GenericPaymentFragment fragment = GenericPaymentFragment.newInstance(new Payload.PayloadBuilder()
                                .numberType(NumberType.NATIONAL_ID)
                                .inputFieldsNumber(1)
                                .serviceCode(service_id)
                                .listOfInputText(data)
                                .serviceName(servicename)
                                .paymentType(PaymentType.PARTIAL)
                                .isInstallments(true)
                                .showAmount(true)
                                .amountTitle("\u0642\u064a\u0645\u0629 \u0627\u0644\u0642\u0633\u0637 : ")
                                .billingAccountOrder(Payload.BillingAccountOrder.FIRST)
                                .showBillingAccount(true)
                                .build());
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(fragment, servicename);
                        break;
                    }

                    // Uses its own fragment type with an EXACT payment type. No numberType is set,
                    // leaving whatever the builder holds by default.
                    case ServicesCodes.GENERAL_INSTALLMENTS.FAYOUM_ELAGMAYIN.FAYOUM_ELAGMAYIN_of_installments: {

                        ArrayList<String> data = new ArrayList<>();
                        data.add(getString(R.string.nationalNumber));
                        data.add(getString(R.string.add_nationalNumber));
                        FayoumElagmeenFragment fragment = FayoumElagmeenFragment.newInstance(new Payload.PayloadBuilder()
                                .inputFieldsNumber(1)
                                .serviceCode(service_id)
                                .listOfInputText(data)
                                .serviceName(servicename)
                                .paymentType(PaymentType.EXACT)
                                .isInstallments(true)
                                .showAmount(true)
                                .amountTitle(getString(R.string.installment_amount))
                                .build());
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(fragment, servicename);
                        break;
                    }

                    // A customer-number field with NumberType.MOBILE, partial payment, and an
                    // amount field.
                    case ServicesCodes.GENERAL_INSTALLMENTS.ESED.ESED_Payment_of_installments: {

                        ArrayList<String> data = new ArrayList<>();
                        data.add(getString(R.string.custNum));
                        data.add(getString(R.string.custNum_validation));
                        GenericPaymentFragment fragment = GenericPaymentFragment.newInstance(new Payload.PayloadBuilder()
                                .numberType(NumberType.MOBILE)
                                .inputFieldsNumber(1)
                                .serviceCode(service_id)
                                .listOfInputText(data)
                                .serviceName(servicename)
                                .paymentType(PaymentType.PARTIAL)
                                .isInstallments(true)
                                .showAmount(true)
                                .amountTitle(getString(R.string.installment_amount))
                                .build());
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(fragment, servicename);
                        break;
                    }

                    // The only generic case that combines an EXACT payment type with a billing
                    // account ordered FIRST.
                    case ServicesCodes.GENERAL_INSTALLMENTS.SEDAP.INSTALLMENT_PAYMENT: {

                        ArrayList<String> data = new ArrayList<>();
                        data.add(getString(R.string.nationalNumber));
                        data.add(getString(R.string.add_nationalNumber));
                        GenericPaymentFragment fragment = GenericPaymentFragment.newInstance(new Payload.PayloadBuilder()
                                .numberType(NumberType.NATIONAL_ID)
                                .inputFieldsNumber(1)
                                .serviceCode(service_id)
                                .listOfInputText(data)
                                .serviceName(servicename)
                                .paymentType(PaymentType.EXACT)
                                .isInstallments(true)
                                .showBillingAccount(true)
                                .billingAccountOrder(Payload.BillingAccountOrder.FIRST)
                                .showAmount(true)
                                .amountTitle(getString(R.string.installment_value))
                                .build());
                        ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(fragment, servicename);
                        break;
                    }
                }

            }
        }
    }

    /**
     * The parameter shadows the serviceListRs field, so only the passed node is read. The Bundle
     * keys are the values of string resources, so the receiving fragment has to read them through
     * the same resources. The service ID is the fixed number below, sent as a string.
     */
    private void openGovService(ServiceListRs serviceListRs) {
        GovServiceOperationFragmentNew gsofn = new GovServiceOperationFragmentNew();
        Bundle bundle = new Bundle();
        //sending data of the object to details frag
        bundle.putString(getResources().getString(R.string.serviceId), String.valueOf(77754));
        bundle.putString(getResources().getString(R.string.serviceName), serviceListRs.getName());
        gsofn.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(gsofn, getResources().getString(R.string.GovService));
    }

    /**
     * Requests the whole installments tree. The top level's nodes replace items in onNext, and the
     * list is built only in onComplete, so a request ending in onError shows no new list.
     */
    public void getMenu() {

        // Replaced on every call, so onDestroy can dismiss only the dialog belonging to the latest
        // request.
        mDialog = Common.createProgressDialog(getContext());

        // The token is read from preferences on each call, so a request made after signing in
        // again sends whatever value is stored at that moment.
        apiConnection.getServicesListObs("Bearer " + sharedPreferencesManager.getStringValue("token"), ServicesCodes.GENERAL_INSTALLMENTS.GENERAL_PREMIUMS_TREE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServicesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the thread that calls subscribe, before the request
                        // starts on the io scheduler, so the dialog appears at once.
                        mDialog.show();
                        // Tracking the disposable lets onDestroy cancel a request still in flight.
                        disposable.add(d);

                    }

                    @Override
                    public void onNext(ServicesResponse servicesResponse) {

                        // Dispatches on the code carried inside the response object.
                        switch (servicesResponse.getCode()) {
                            case 200: {
                                if (servicesResponse != null) {
                                    // Only top-level categories are kept. Deeper levels travel
                                    // inside each node and are passed on through newInstance when
                                    // a branch is tapped.
                                    items = servicesResponse.getServiceList().getServiceCategory();
                                } else {
                                    rv_menulist.setVisibility(View.GONE);
                                    tv_message.setVisibility(View.VISIBLE);
                                }
                                break;
                            }

                            case 401: {
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                // Started from the activity, so the result is delivered to the
                                // activity's onActivityResult. This fragment's override sees it
                                // only if the activity passes it on.
                                getActivity().startActivityForResult(intent, 1200);
                                break;
                            }
                            default: {
                                // Other codes show the server message in an error dialog. The
                                // progress dialog still closes in onComplete, which then rebuilds
                                // the list from the unchanged items.
                                dialogShowMessage.dialogError(servicesResponse.getMessage());
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Chooses by the exception's message text. A host lookup failure shows the
                        // internet error string, a message containing that 401 text opens the
                        // login screen, and anything else, including a null message, goes to
                        // dialogError as it is.
                        if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(getString(R.string.internet_error));
                        } else if (e.getMessage() != null && e.getMessage().contains("HTTP 401 Invalid Token")) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            getActivity().startActivityForResult(intent, 1200);
                        } else {
                            dialogShowMessage.dialogError(e.getMessage());
                        }

                        // onError ends the stream without onComplete, so the dialog has to be
                        // dismissed here.
                        mDialog.dismiss();

                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext. For a non-200 code items is unchanged, so the list is
                        // rebuilt from what it held before, which is empty on a first load.
                        mDialog.dismiss();
                        initListRecycler(items);
                    }
                });
    }

    /**
     * Shows the list, hides the message view, and builds a new layout manager and adapter over the
     * given list each time. Passing this as the CallView routes row taps back to getViewList.
     */
    public void initListRecycler(ArrayList<ServiceListRs> itemsListRs) {
        rv_menulist.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // a full layout pass for them.
        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        adaptor = new InstallmentsTreeAdapter(getContext(), itemsListRs, this);
        rv_menulist.setAdapter(adaptor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_CANCELED result reloads the menu, whatever the request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            // Reloads the whole tree from the server even on an instance opened at a sub-level, so
            // that level's items are replaced by the top level.
            getMenu();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every tracked subscription, so no callback runs after destruction, and
        // the container still accepts new ones.
        disposable.clear();
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
