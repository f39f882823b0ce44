/*
 * Holds typed references to the views of the services_fragment layout: twenty-seven CardViews and
 * one ImageView inside a ScrollView root. Instances come only from bind, which callers reach
 * either directly on an existing view or through one of the two inflate methods. The inflate
 * methods build the layout and then delegate to bind. bind resolves every required child by
 * resource ID in a fixed order, stops at the first one that is absent, and turns that ID into a
 * readable name for the exception. Every public field is final and set once by the private
 * constructor, so a returned binding never holds a null view.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class ServicesFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is kept private and exposed through getRoot so callers see it
   * with its ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each CardView field below maps to the layout ID whose snake-case form matches its name, for
   * example cashServices to cash_services and cvGeneralfacilities to cv_Generalfacilities. bind
   * fills the fields using that pairing.
   */
  @NonNull
  public final CardView cashServices;

  @NonNull
  public final CardView cvAccept;

  @NonNull
  public final CardView cvBills;

  @NonNull
  public final CardView cvCairoChamber;

  @NonNull
  public final CardView cvCardAcceptance;

  @NonNull
  public final CardView cvCashCollection;

  @NonNull
  public final CardView cvChannels;

  @NonNull
  public final CardView cvClubs;

  @NonNull
  public final CardView cvDeliveryServices;

  @NonNull
  public final CardView cvDonations;

  @NonNull
  public final CardView cvEduServices;

  @NonNull
  public final CardView cvGeneralfacilities;

  @NonNull
  public final CardView cvGovServices;

  @NonNull
  public final CardView cvInstallment;

  @NonNull
  public final CardView cvInsuranceCompanies;

  @NonNull
  public final CardView cvInternationalOrg;

  @NonNull
  public final CardView cvInternetCompanies;

  @NonNull
  public final CardView cvMinistryOfDefence;

  @NonNull
  public final CardView cvOnlineServices;

  @NonNull
  public final CardView cvPayByRefService;

  @NonNull
  public final CardView cvSyndicates;

  @NonNull
  public final CardView cvTeleCompanies;

  @NonNull
  public final CardView cvTopup;

  @NonNull
  public final CardView cvTransportation;

  @NonNull
  public final CardView cvVoucher;

  @NonNull
  public final CardView gameyaService;

  /**
   * The only field typed ImageView, assigned by bind from iv_bills. If the view under that ID is
   * of another class, the assignment in bind throws a ClassCastException rather than yielding
   * null.
   */
  @NonNull
  public final ImageView ivBills;

  @NonNull
  public final CardView waffarhaService;

  /**
   * Private so that instances exist only after bind has checked every view. It stores the
   * arguments without further checks.
   */
  private ServicesFragmentBinding(@NonNull ScrollView rootView, @NonNull CardView cashServices,
      @NonNull CardView cvAccept, @NonNull CardView cvBills, @NonNull CardView cvCairoChamber,
      @NonNull CardView cvCardAcceptance, @NonNull CardView cvCashCollection,
      @NonNull CardView cvChannels, @NonNull CardView cvClubs,
      @NonNull CardView cvDeliveryServices, @NonNull CardView cvDonations,
      @NonNull CardView cvEduServices, @NonNull CardView cvGeneralfacilities,
      @NonNull CardView cvGovServices, @NonNull CardView cvInstallment,
      @NonNull CardView cvInsuranceCompanies, @NonNull CardView cvInternationalOrg,
      @NonNull CardView cvInternetCompanies, @NonNull CardView cvMinistryOfDefence,
      @NonNull CardView cvOnlineServices, @NonNull CardView cvPayByRefService,
      @NonNull CardView cvSyndicates, @NonNull CardView cvTeleCompanies,
      @NonNull CardView cvTopup, @NonNull CardView cvTransportation, @NonNull CardView cvVoucher,
      @NonNull CardView gameyaService, @NonNull ImageView ivBills,
      @NonNull CardView waffarhaService) {
    this.rootView = rootView;
    this.cashServices = cashServices;
    this.cvAccept = cvAccept;
    this.cvBills = cvBills;
    this.cvCairoChamber = cvCairoChamber;
    this.cvCardAcceptance = cvCardAcceptance;
    this.cvCashCollection = cvCashCollection;
    this.cvChannels = cvChannels;
    this.cvClubs = cvClubs;
    this.cvDeliveryServices = cvDeliveryServices;
    this.cvDonations = cvDonations;
    this.cvEduServices = cvEduServices;
    this.cvGeneralfacilities = cvGeneralfacilities;
    this.cvGovServices = cvGovServices;
    this.cvInstallment = cvInstallment;
    this.cvInsuranceCompanies = cvInsuranceCompanies;
    this.cvInternationalOrg = cvInternationalOrg;
    this.cvInternetCompanies = cvInternetCompanies;
    this.cvMinistryOfDefence = cvMinistryOfDefence;
    this.cvOnlineServices = cvOnlineServices;
    this.cvPayByRefService = cvPayByRefService;
    this.cvSyndicates = cvSyndicates;
    this.cvTeleCompanies = cvTeleCompanies;
    this.cvTopup = cvTopup;
    this.cvTransportation = cvTransportation;
    this.cvVoucher = cvVoucher;
    this.gameyaService = gameyaService;
    this.ivBills = ivBills;
    this.waffarhaService = waffarhaService;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView and returns the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static ServicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching and makes it return the layout root itself
    // rather than the parent. When a parent is given, it still supplies layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.services_fragment, parent, false);
    // Attaching happens here, after inflation, so bind below always receives the layout root
    // whatever attachToParent is.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an already inflated services_fragment hierarchy, such as the view produced by
   * inflate. It succeeds only if all twenty-eight required IDs are found below rootView and
   * rootView is a ScrollView.
   */
  @NonNull
  public static ServicesFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is assigned before each lookup so that, after a
    // break, it still names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path after it. Reaching the
    // return inside the block means every view was found.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in the
      // sequence is reported. For example, if both cv_bills and cv_topup are absent, the message
      // names cv_bills.
      id = R.id.cash_services;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when no descendant carries the ID.
      CardView cashServices = ViewBindings.findChildViewById(rootView, id);
      if (cashServices == null) {
        break missingId;
      }

      id = R.id.cv_accept;
      CardView cvAccept = ViewBindings.findChildViewById(rootView, id);
      if (cvAccept == null) {
        break missingId;
      }

      id = R.id.cv_bills;
      CardView cvBills = ViewBindings.findChildViewById(rootView, id);
      if (cvBills == null) {
        break missingId;
      }

      id = R.id.cv_cairo_chamber;
      CardView cvCairoChamber = ViewBindings.findChildViewById(rootView, id);
      if (cvCairoChamber == null) {
        break missingId;
      }

      id = R.id.cv_card_acceptance;
      CardView cvCardAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (cvCardAcceptance == null) {
        break missingId;
      }

      id = R.id.cv_cash_collection;
      CardView cvCashCollection = ViewBindings.findChildViewById(rootView, id);
      if (cvCashCollection == null) {
        break missingId;
      }

      id = R.id.cv_channels;
      CardView cvChannels = ViewBindings.findChildViewById(rootView, id);
      if (cvChannels == null) {
        break missingId;
      }

      id = R.id.cv_clubs;
      CardView cvClubs = ViewBindings.findChildViewById(rootView, id);
      if (cvClubs == null) {
        break missingId;
      }

      id = R.id.cv_delivery_services;
      CardView cvDeliveryServices = ViewBindings.findChildViewById(rootView, id);
      if (cvDeliveryServices == null) {
        break missingId;
      }

      id = R.id.cv_donations;
      CardView cvDonations = ViewBindings.findChildViewById(rootView, id);
      if (cvDonations == null) {
        break missingId;
      }

      id = R.id.cv_edu_services;
      CardView cvEduServices = ViewBindings.findChildViewById(rootView, id);
      if (cvEduServices == null) {
        break missingId;
      }

      id = R.id.cv_Generalfacilities;
      CardView cvGeneralfacilities = ViewBindings.findChildViewById(rootView, id);
      if (cvGeneralfacilities == null) {
        break missingId;
      }

      id = R.id.cv_gov_services;
      CardView cvGovServices = ViewBindings.findChildViewById(rootView, id);
      if (cvGovServices == null) {
        break missingId;
      }

      id = R.id.cv_installment;
      CardView cvInstallment = ViewBindings.findChildViewById(rootView, id);
      if (cvInstallment == null) {
        break missingId;
      }

      id = R.id.cv_insurance_companies;
      CardView cvInsuranceCompanies = ViewBindings.findChildViewById(rootView, id);
      if (cvInsuranceCompanies == null) {
        break missingId;
      }

      id = R.id.cv_international_org;
      CardView cvInternationalOrg = ViewBindings.findChildViewById(rootView, id);
      if (cvInternationalOrg == null) {
        break missingId;
      }

      id = R.id.cv_internet_companies;
      CardView cvInternetCompanies = ViewBindings.findChildViewById(rootView, id);
      if (cvInternetCompanies == null) {
        break missingId;
      }

      id = R.id.cv_ministry_of_defence;
      CardView cvMinistryOfDefence = ViewBindings.findChildViewById(rootView, id);
      if (cvMinistryOfDefence == null) {
        break missingId;
      }

      id = R.id.cv_onlineServices;
      CardView cvOnlineServices = ViewBindings.findChildViewById(rootView, id);
      if (cvOnlineServices == null) {
        break missingId;
      }

      id = R.id.cv_pay_by_ref_service;
      CardView cvPayByRefService = ViewBindings.findChildViewById(rootView, id);
      if (cvPayByRefService == null) {
        break missingId;
      }

      id = R.id.cv_syndicates;
      CardView cvSyndicates = ViewBindings.findChildViewById(rootView, id);
      if (cvSyndicates == null) {
        break missingId;
      }

      id = R.id.cv_tele_companies;
      CardView cvTeleCompanies = ViewBindings.findChildViewById(rootView, id);
      if (cvTeleCompanies == null) {
        break missingId;
      }

      id = R.id.cv_topup;
      CardView cvTopup = ViewBindings.findChildViewById(rootView, id);
      if (cvTopup == null) {
        break missingId;
      }

      id = R.id.cv_transportation;
      CardView cvTransportation = ViewBindings.findChildViewById(rootView, id);
      if (cvTransportation == null) {
        break missingId;
      }

      id = R.id.cv_voucher;
      CardView cvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvVoucher == null) {
        break missingId;
      }

      id = R.id.gameya_service;
      CardView gameyaService = ViewBindings.findChildViewById(rootView, id);
      if (gameyaService == null) {
        break missingId;
      }

      id = R.id.iv_bills;
      ImageView ivBills = ViewBindings.findChildViewById(rootView, id);
      if (ivBills == null) {
        break missingId;
      }

      id = R.id.waffarha_service;
      CardView waffarhaService = ViewBindings.findChildViewById(rootView, id);
      if (waffarhaService == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root that is not a ScrollView therefore
      // throws a ClassCastException rather than the missing-view error.
      return new ServicesFragmentBinding((ScrollView) rootView, cashServices, cvAccept, cvBills,
          cvCairoChamber, cvCardAcceptance, cvCashCollection, cvChannels, cvClubs,
          cvDeliveryServices, cvDonations, cvEduServices, cvGeneralfacilities, cvGovServices,
          cvInstallment, cvInsuranceCompanies, cvInternationalOrg, cvInternetCompanies,
          cvMinistryOfDefence, cvOnlineServices, cvPayByRefService, cvSyndicates, cvTeleCompanies,
          cvTopup, cvTransportation, cvVoucher, gameyaService, ivBills, waffarhaService);
    }
    // Turns the numeric ID left by the failed lookup into its resource name in package:type/entry
    // form. For example, the name ends in id/cv_voucher when that card is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so the message
    // shows which ID the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
