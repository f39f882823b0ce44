/*
 * Serves as the home menu of service tiles. When its view is created it adjusts the MainActivity
 * header, shows the pay-by-reference tile if a stored flag is set, and binds each tile's click
 * through ButterKnife. Each click handler builds a target fragment, often with a Bundle holding
 * serviceId and a title, and hands it with a title string to MainActivity.startFragment, either
 * directly or through the private startFragment helper. The binding made in onCreateView is
 * released in onDestroyView, so the bound CardView fields are valid only between those two calls.
 * Every handler casts the host activity to MainActivity and needs the fragment to be attached.
 */
package com.mivotra.newapp.AllServices;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivotra.newapp.Bills.BillsMainMenuFragment_New;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Donations.DonationsMenuFragment;
import com.mivotra.newapp.Installments.InstallmentsTreeFragment;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.OnlineServices.OnlineServicesMenuFragment;
import com.mivotra.newapp.OtherServices.InternetContractMenuFragment;
import com.mivotra.newapp.R;
import com.mivotra.newapp.allGeneral.ClubsListFragmentTree;
import com.mivotra.newapp.allGeneral.TeleCompaniesListTree;
import com.mivotra.newapp.cairoChamber.SubMenuCairoChamberFragment;
import com.mivotra.newapp.card_acceptance.CardAcceptanceFragment;
import com.mivotra.newapp.cashServices.CashServicesFragment;
import com.mivotra.newapp.cash_withdrawal.InternationalOrgSubFragment;
import com.mivotra.newapp.cashin.CashInOperationFragment;
import com.mivotra.newapp.channels.ChannelsFragment;
import com.mivotra.newapp.channels.DeliveryServicesFragment;
import com.mivotra.newapp.company_collection.CompanyCollectionsFragment;
import com.mivotra.newapp.defense_ministry.DefenceMinistryListTree;
import com.mivotra.newapp.educational_services.EducationalServicesFragmentTree;
import com.mivotra.newapp.elgameya.ElgameyaOperationFragment;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.TopupListTree;
import com.mivotra.newapp.generalClasses.VouchersListTree;
import com.mivotra.newapp.generalfacilities.GeneralfacilitiesMenuFragment;
import com.mivotra.newapp.gov_services.GovServiceMenuFragmentNew;
import com.mivotra.newapp.insuranceCompanies.InsuranceCompaniesTreeFragment;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.pay_by_ref.PayByRefFragment;
import com.mivotra.newapp.syndicates.SyndicatesListFragment;
import com.mivotra.newapp.transportation.TransportationListFragmentTree;
import com.mivotra.newapp.wafrha.WaffarhaOperationFragment;

import java.util.Objects;

public class ServicesFragment extends Fragment {
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Binding handle returned by ButterKnife.bind, kept so onDestroyView can release the view
     * references; null before binding and after release.
     */
    private Unbinder unbinder;

    /**
     * Card acceptance tile; its visibility is changed only by checkCardAcceptance.
     */
    @BindView(R.id.cv_card_acceptance)
    CardView cv_card_acceptance;

    /**
     * Pay-by-reference tile; onCreateView only ever switches it to VISIBLE, so when the flag is
     * off it keeps the visibility the layout gives it.
     */
    @BindView(R.id.cv_pay_by_ref_service)
    CardView cv_pay_by_ref_service;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.services_fragment, container, false);
        // Binding must follow inflation, since the @BindView fields and @OnClick targets are found
        // in this view; before this call both CardView fields are null. The header lines that
        // follow cast the host to MainActivity, so any other host throws ClassCastException. They
        // hide the title and back arrow, show the logo, and pad the notification icon with the
        // _15sdp dimension (float pixels truncated to int) on the left and 5 pixels on the other
        // sides.
        unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.GONE);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_arrowBack.setVisibility(View.GONE);


        ((MainActivity) getActivity()).iv_ic_notifi.setPadding((int) getResources().getDimension(R.dimen._15sdp), 5, 5, 5);

        // The manager comes from a static field on MivotraApplication and is only assigned here.
        // checkCardAcceptance dereferences it, so it needs onCreateView to have run first.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // The flag is read each time the view is created, so a changed value shows only once the
        // view is built again.
        if (sharedPreferencesManager.getBooleanValue("payByReferenceActive"))
            cv_pay_by_ref_service.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onDestroyView() {
        // super runs first, then the unbind; clearing the bound fields keeps the fragment from
        // holding dead views when it outlives its view.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the handle stops a later onDestroyView from unbinding twice, which
            // ButterKnife's unbinder rejects with IllegalStateException.
            unbinder = null;
        }
    }

    /**
     * Reads sharedPreferencesManager and cv_card_acceptance, so it is only valid between
     * onCreateView and onDestroyView.
     */
    private void checkCardAcceptance() {
        // The first branch needs merchantId and terminalId both non-null and non-empty; a null or
        // empty value for either key selects the else branch. Each key is read twice through
        // getStringValue.
        if (sharedPreferencesManager.getStringValue("merchantId") != null &&
                !sharedPreferencesManager.getStringValue("merchantId").equals("") &&
                sharedPreferencesManager.getStringValue("terminalId") != null &&
                !sharedPreferencesManager.getStringValue("terminalId").equals("")) {
            // Whichever branch runs, the tile ends GONE; the branches differ only in the logged
            // text.
            cv_card_acceptance.setVisibility(View.GONE);
            Log.d("checkCardAcceptance", "VISIBLE");
        } else {
            Log.d("checkCardAcceptance", "GONE");
            cv_card_acceptance.setVisibility(View.GONE);
        }
    }

    /**
     * Handlers in this form pass no arguments; they create a new fragment on every click and
     * resolve the title from resources at click time.
     */
    @OnClick(R.id.cv_donations)
    public void donations() {
        ((MainActivity) getActivity()).startFragment(new DonationsMenuFragment(), getResources().getString(R.string.donations_flag));
    }

    @OnClick(R.id.cv_Generalfacilities)
    public void Generalfacilities() {
        ((MainActivity) getActivity()).startFragment(new GeneralfacilitiesMenuFragment(), getResources().getString(R.string.Generalfacilities_flag));
    }

    @OnClick(R.id.cv_bills)
    public void bills() {
        ((MainActivity) getActivity()).startFragment(new BillsMainMenuFragment_New(), getResources().getString(R.string.bills_flag));
    }

    @OnClick(R.id.cv_voucher)
    public void voucher() {
        // serviceId is stored as an empty string and the title under the name key. setArguments
        // below replaces the fragment's whole arguments Bundle, so the list sees these keys and
        // not whatever newInstance may have stored.
        Bundle bundle = new Bundle();
        bundle.putString("serviceId", "");
        bundle.putString("name", getResources().getString(R.string.voucher_flag));
        Fragment fragment = new VouchersListTree();
        fragment = VouchersListTree.newInstance("", getResources().getString(R.string.voucher_flag), null);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, getResources().getString(R.string.voucher_flag));
    }

    @OnClick(R.id.cv_installment)
    public void installment() {
        // The title goes under serviceName rather than name, so the receiving fragment has to read
        // serviceName.
        Bundle bundle = new Bundle();
        bundle.putString("serviceId", "");
        bundle.putString("serviceName", getString(R.string.insatllments_flag));
        Fragment fragment = new InstallmentsTreeFragment();
        fragment = InstallmentsTreeFragment.newInstance("", getString(R.string.service_title_transportation), null);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.insatllments_flag));
    }

    @OnClick(R.id.cv_expenses)
    public void expenses() {
        // Only the name key is stored, with no serviceId; newInstance takes an int 0 here, where
        // the list-tree handlers pass an empty string.
        Bundle bundle = new Bundle();
        bundle.putString("name", getString(R.string.edu_services));
        Fragment fragment = EducationalServicesFragmentTree.newInstance(0, getString(R.string.edu_services), null);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.edu_services));
    }

    @OnClick(R.id.cv_topUp)
    public void topUp() {
        // Same Bundle shape as voucher, but newInstance receives an int 0; the later setArguments
        // still replaces anything it stored.
        Bundle bundle = new Bundle();
        bundle.putString("serviceId", "");
        bundle.putString("name", getResources().getString(R.string.topUp_flag));
        Fragment fragment = new TopupListTree();
        fragment = TopupListTree.newInstance(0, getResources().getString(R.string.topUp_flag), null);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, getResources().getString(R.string.topUp_flag));
    }

    @OnClick(R.id.cv_onlineServices)
    public void onlineServices() {
        ((MainActivity) getActivity()).startFragment(new OnlineServicesMenuFragment(), getResources().getString(R.string.onlineServices_flag));
    }

    @OnClick(R.id.cv_govServices)
    public void govServices() {
        ((MainActivity) getActivity()).startFragment(new GovServiceMenuFragmentNew(), getResources().getString(R.string.govServices_flag));
    }

    @OnClick(R.id.cv_cash_in_service)
    public void cashInService() {
        ((MainActivity) getActivity()).startFragment(new CashInOperationFragment(), getResources().getString(R.string.govServices_flag));
    }

    @OnClick(R.id.cv_cash_services)
    public void cashServices() {
        ((MainActivity) getActivity()).startFragment(new CashServicesFragment(), getResources().getString(R.string.cash_services_flag));
    }

    @OnClick(R.id.cv_gemeya_service)
    public void gameyaService() {
        ((MainActivity) getActivity()).startFragment(new ElgameyaOperationFragment(), getResources().getString(R.string.elgameya_flag));
    }

    @OnClick(R.id.cv_waffarha_service)
    public void waffarhaService() {
        ((MainActivity) getActivity()).startFragment(new WaffarhaOperationFragment(), getResources().getString(R.string.elgameya_flag));
    }

    @OnClick(R.id.cv_onlineInternetService)
    public void navToInternetCompanies() {
        // Goes through the private startFragment helper, which performs the same MainActivity cast
        // as the inline calls.
        startFragment(new InternetContractMenuFragment(), getResources().getString(R.string.Internet_Contract_flag));
    }

    @OnClick(R.id.cv_channels)
    public void navToChannels() {
        startFragment(new ChannelsFragment(), getResources().getString(R.string.title_channels));
    }

    @OnClick(R.id.cv_insuranceCompanies)
    public void navToInsuranceCompanies() {
        // Uses serviceName as the title key, like installment and the collection and
        // transportation handlers.
        Bundle bundle = new Bundle();
        bundle.putString("serviceId", "");
        bundle.putString("serviceName", getString(R.string.title_insurance_companies));
        Fragment fragment = new InsuranceCompaniesTreeFragment();
        fragment = InsuranceCompaniesTreeFragment.newInstance("", getString(R.string.title_insurance_companies), null);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.title_insurance_companies));
    }

    @OnClick(R.id.cv_delivery_services)
    public void navToDeliveryServices() {
        startFragment(new DeliveryServicesFragment(), getResources().getString(R.string.title_delivery_services));
    }

    @OnClick(R.id.cv_syndicates)
    public void navToSyndicates() {
        // Uses the name key, like voucher, clubs, defence ministry and tele companies.
        Bundle bundle = new Bundle();
        bundle.putString("serviceId", "");
        bundle.putString("name", getString(R.string.title_syndicate));
        Fragment fragment = new SyndicatesListFragment();
        fragment = SyndicatesListFragment.newInstance("", getString(R.string.title_syndicate), null);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.title_syndicate));
    }

    @OnClick(R.id.cv_cash_collection)
    public void navToCashCollectionServices() {
        Bundle bundle = new Bundle();
        bundle.putString("serviceId", "");
        bundle.putString("serviceName", getString(R.string.title_cash_collection));
        Fragment fragment = new CompanyCollectionsFragment();
        fragment = CompanyCollectionsFragment.newInstance("", getString(R.string.title_cash_collection), null);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.title_cash_collection));
    }

    @OnClick(R.id.cv_transportation)
    public void navToTransportationServices() {
        Bundle bundle = new Bundle();
        bundle.putString("serviceId", "");
        bundle.putString("serviceName", getString(R.string.service_title_transportation));
        Fragment fragment = new TransportationListFragmentTree();
        fragment = TransportationListFragmentTree.newInstance("", getString(R.string.service_title_transportation), null);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.service_title_transportation));
    }

    @OnClick(R.id.cv_international_cash)
    public void initCashWithdrawal() {
        startFragment(new InternationalOrgSubFragment(), getResources().getString(R.string.international_organizations));
    }

    @OnClick(R.id.cv_card_acceptance)
    public void initCardAcceptance() {
        // Passes an empty title rather than a string resource, as initCairoChamber does.
        startFragment(CardAcceptanceFragment.newInstance(), "");
    }

    @OnClick(R.id.cv_clubs)
    public void gotoClubsList() {
        // Same Bundle shape as voucher: an empty serviceId and the title under name, replacing the
        // arguments newInstance built.
        Bundle bundle = new Bundle();
        bundle.putString("serviceId", "");
        bundle.putString("name", getString(R.string.clubs));
        Fragment fragment = new ClubsListFragmentTree();
        fragment = ClubsListFragmentTree.newInstance("", getString(R.string.clubs), null);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.clubs));
    }

    @OnClick(R.id.cv_cairo_chamber)
    public void initCairoChamber() {
        startFragment(SubMenuCairoChamberFragment.newInstance(), "");
    }

    @OnClick(R.id.cv_defMin)
    public void navToDefenceMinistryTree() {
        Bundle bundle = new Bundle();
        bundle.putString("serviceId", "");
        bundle.putString("name", getString(R.string.ministry_of_defence));
        Fragment fragment = new DefenceMinistryListTree();
        fragment = DefenceMinistryListTree.newInstance("", getString(R.string.ministry_of_defence), null);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.ministry_of_defence));
    }

    /**
     * Shared cast point for handlers that need no Bundle. If the fragment is detached, getActivity
     * returns null and the call fails with NullPointerException.
     */
    private void startFragment(Fragment fragment, String title) {
        ((MainActivity) getActivity()).startFragment(fragment, title);
    }

    @OnClick(R.id.cv_teleCo)
    public void navToTeleCompanies() {
        Bundle bundle = new Bundle();
        bundle.putString("serviceId", "");
        bundle.putString("name", getString(R.string.service_tele_companies_main));
        Fragment fragment = new TeleCompaniesListTree();
        fragment = TeleCompaniesListTree.newInstance("", getString(R.string.service_tele_companies_main), null);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.service_tele_companies_main));
    }

    @OnClick(R.id.cv_pay_by_ref_service)
    public void initPayByReference() {
        // Unlike every other handler, serviceId is stored as an int, so the receiver must read it
        // with getInt; getString on this key returns null.
        Bundle bundle = new Bundle();
        bundle.putString("serviceName", "" + getString(R.string.mivotra_pay));
        bundle.putInt("serviceId", 614);
        // newInstance takes no parameters, so everything this screen receives travels in the
        // Bundle set next.
        Fragment payByRefFragment = PayByRefFragment.newInstance();
        payByRefFragment.setArguments(bundle);
        FragmentActivity activity = getActivity();
        // Fails fast with NullPointerException when the fragment is detached, before the cast
        // runs.
        Objects.requireNonNull(activity);
        ((MainActivity) activity).startFragment(payByRefFragment, "" + getString(R.string.mivotra_pay));
    }

    private void showConfirmDialog() {
        // requireContext throws IllegalStateException if the fragment is not attached.
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);


        // These lookups must follow setContentView; without the content view, findViewById on the
        // dialog returns null.
        CustomButtonBold confirmButton = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancelButton = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        // The message is fixed text in code rather than a string resource.
        tv_message.setText("هل تريد الخروج من البرنامج؟");

        dialog.show();

        // Attaching listeners after show still works, because clicks are delivered on the main
        // thread only after this method returns.
        cancelButton.setOnClickListener(view -> dialog.dismiss());

        confirmButton.setOnClickListener(view -> {
            // Confirm only dismisses the dialog, exactly as cancel does.
            dialog.dismiss();
        });

    }
}
