/*
 * Binds a ServicesFragment to its inflated layout. The constructor looks up each service card by
 * resource id and attaches a debouncing click listener that calls one fragment method. It stores
 * only the card-acceptance and pay-by-reference cards in fields of the fragment. Every card view
 * is also kept in a private field here, so that unbind can detach its listener later. unbind
 * undoes this work once; a second call throws.
 */
package com.mivotra.newapp.AllServices;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ServicesFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the fields and click calls. unbind sets it to null, and that null
   * is how a repeated unbind call is detected.
   */
  private ServicesFragment target;

  /**
   * Each private View field holds the view found for one click binding, only so unbind can remove
   * its listener. The fragment never sees these fields.
   */
  private View cvCardAcceptanceView;

  private View cvPayByRefServiceView;

  private View cvDonationsView;

  private View cvGeneralFacilitiesView;

  private View cvBillsView;

  private View cvVoucherView;

  private View cvInstallmentView;

  private View cvEduServicesView;

  private View cvTopupView;

  private View cvOnlineServicesView;

  private View cvGovServicesView;

  private View cvAcceptView;

  private View cashServicesView;

  private View gameyaServiceView;

  private View waffarhaServiceView;

  private View cvInternetCompaniesView;

  private View cvChannelsView;

  private View cvInsuranceCompaniesView;

  private View cvDeliveryServicesView;

  private View cvSyndicatesView;

  private View cvCashCollectionView;

  private View cvTransportationView;

  private View cvInternationalOrgView;

  private View cvClubsView;

  private View cvCairoChamberView;

  private View cvMinistryOfDefenceView;

  private View cvTeleCompaniesView;

  /**
   * source must contain every id looked up below. findRequiredView throws if any id is absent, and
   * the quoted description names the field or method in the error message. The local view is
   * reassigned for each card, so each listener must be attached before the next lookup.
   */
  public ServicesFragment_ViewBinding(final ServicesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cv_card_acceptance, "field 'cv_card_acceptance' and method 'initCardAcceptance'");
    // castView checks that the found view is a CardView before assigning it. Only this card and
    // the pay-by-reference card get fragment fields. Every later card is bound for clicks only.
    target.cv_card_acceptance = Utils.castView(view, R.id.cv_card_acceptance, "field 'cv_card_acceptance'", CardView.class);
    cvCardAcceptanceView = view;
    // The debouncing listener keeps a quick double tap from calling the fragment method twice. The
    // anonymous class captures the final target, so the fragment stays reachable from this view
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initCardAcceptance();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_pay_by_ref_service, "field 'cv_pay_by_ref_service' and method 'initPayByReference'");
    target.cv_pay_by_ref_service = Utils.castView(view, R.id.cv_pay_by_ref_service, "field 'cv_pay_by_ref_service'", CardView.class);
    cvPayByRefServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initPayByReference();
      }
    });
    // From this card on, no fragment field is assigned. The view is stored here only so its
    // listener can be cleared.
    view = Utils.findRequiredView(source, R.id.cv_donations, "method 'donations'");
    cvDonationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donations();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_Generalfacilities, "method 'Generalfacilities'");
    cvGeneralFacilitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Generalfacilities();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_bills, "method 'bills'");
    cvBillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bills();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_voucher, "method 'voucher'");
    cvVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_installment, "method 'installment'");
    cvInstallmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.installment();
      }
    });
    // The id and the called method do not share a name here; the description string quotes the
    // method. Renaming either one means editing this pair.
    view = Utils.findRequiredView(source, R.id.cv_edu_services, "method 'expenses'");
    cvEduServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expenses();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_topup, "method 'topUp'");
    cvTopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_onlineServices, "method 'onlineServices'");
    cvOnlineServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlineServices();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_gov_services, "method 'govServices'");
    cvGovServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.govServices();
      }
    });
    // cv_accept routes to cashInService, not to a method named after the id.
    view = Utils.findRequiredView(source, R.id.cv_accept, "method 'cashInService'");
    cvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cashInService();
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_services, "method 'cashServices'");
    cashServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cashServices();
      }
    });
    // Resource ids without the cv_ prefix are bound in exactly the same way as the cards before
    // them.
    view = Utils.findRequiredView(source, R.id.gameya_service, "method 'gameyaService'");
    gameyaServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gameyaService();
      }
    });
    view = Utils.findRequiredView(source, R.id.waffarha_service, "method 'waffarhaService'");
    waffarhaServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.waffarhaService();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_internet_companies, "method 'navToInternetCompanies'");
    cvInternetCompaniesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navToInternetCompanies();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_channels, "method 'navToChannels'");
    cvChannelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navToChannels();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_insurance_companies, "method 'navToInsuranceCompanies'");
    cvInsuranceCompaniesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navToInsuranceCompanies();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_delivery_services, "method 'navToDeliveryServices'");
    cvDeliveryServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navToDeliveryServices();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_syndicates, "method 'navToSyndicates'");
    cvSyndicatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navToSyndicates();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_cash_collection, "method 'navToCashCollectionServices'");
    cvCashCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navToCashCollectionServices();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_transportation, "method 'navToTransportationServices'");
    cvTransportationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navToTransportationServices();
      }
    });
    // cv_international_org routes to initCashWithdrawal. The id and the method are matched only
    // here.
    view = Utils.findRequiredView(source, R.id.cv_international_org, "method 'initCashWithdrawal'");
    cvInternationalOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initCashWithdrawal();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_clubs, "method 'gotoClubsList'");
    cvClubsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoClubsList();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_cairo_chamber, "method 'initCairoChamber'");
    cvCairoChamberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initCairoChamber();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_ministry_of_defence, "method 'navToDefenceMinistryTree'");
    cvMinistryOfDefenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navToDefenceMinistryTree();
      }
    });
    // This is the last card bound. A card added to the layout with a click handler needs a
    // matching lookup here and a matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.cv_tele_companies, "method 'navToTeleCompanies'");
    cvTeleCompaniesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navToTeleCompanies();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable after this.target is nulled, so its bound fields
    // can still be cleared below.
    ServicesFragment target = this.target;
    // Bindings can be released only once. Calling unbind twice throws IllegalStateException
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These two fields are the only ones the constructor assigned on the fragment, so they are the
    // only ones cleared here.
    target.cv_card_acceptance = null;
    target.cv_pay_by_ref_service = null;

    // Each listener is removed before the view reference is dropped. This breaks the link from the
    // view to the fragment held by the anonymous listener.
    cvCardAcceptanceView.setOnClickListener(null);
    cvCardAcceptanceView = null;
    cvPayByRefServiceView.setOnClickListener(null);
    cvPayByRefServiceView = null;
    cvDonationsView.setOnClickListener(null);
    cvDonationsView = null;
    cvGeneralFacilitiesView.setOnClickListener(null);
    cvGeneralFacilitiesView = null;
    cvBillsView.setOnClickListener(null);
    cvBillsView = null;
    cvVoucherView.setOnClickListener(null);
    cvVoucherView = null;
    cvInstallmentView.setOnClickListener(null);
    cvInstallmentView = null;
    cvEduServicesView.setOnClickListener(null);
    cvEduServicesView = null;
    cvTopupView.setOnClickListener(null);
    cvTopupView = null;
    cvOnlineServicesView.setOnClickListener(null);
    cvOnlineServicesView = null;
    cvGovServicesView.setOnClickListener(null);
    cvGovServicesView = null;
    cvAcceptView.setOnClickListener(null);
    cvAcceptView = null;
    cashServicesView.setOnClickListener(null);
    cashServicesView = null;
    gameyaServiceView.setOnClickListener(null);
    gameyaServiceView = null;
    waffarhaServiceView.setOnClickListener(null);
    waffarhaServiceView = null;
    cvInternetCompaniesView.setOnClickListener(null);
    cvInternetCompaniesView = null;
    cvChannelsView.setOnClickListener(null);
    cvChannelsView = null;
    cvInsuranceCompaniesView.setOnClickListener(null);
    cvInsuranceCompaniesView = null;
    cvDeliveryServicesView.setOnClickListener(null);
    cvDeliveryServicesView = null;
    cvSyndicatesView.setOnClickListener(null);
    cvSyndicatesView = null;
    cvCashCollectionView.setOnClickListener(null);
    cvCashCollectionView = null;
    cvTransportationView.setOnClickListener(null);
    cvTransportationView = null;
    cvInternationalOrgView.setOnClickListener(null);
    cvInternationalOrgView = null;
    cvClubsView.setOnClickListener(null);
    cvClubsView = null;
    cvCairoChamberView.setOnClickListener(null);
    cvCairoChamberView = null;
    cvMinistryOfDefenceView.setOnClickListener(null);
    cvMinistryOfDefenceView = null;
    cvTeleCompaniesView.setOnClickListener(null);
    cvTeleCompaniesView = null;
  }
}
