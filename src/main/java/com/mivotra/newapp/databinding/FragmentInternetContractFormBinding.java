/*
 * Gives typed access to the fragment_internet_contract_form layout: a FrameLayout root holding a
 * submit button, seven text fields and two light text views. inflate creates the tree and passes
 * its root to bind, and bind can also be called on an existing root. bind resolves nine ids one
 * after another and returns a binding only if every one is present. On the first absent id it
 * stops and throws a NullPointerException naming that id. The layout field is the root itself, not
 * a separate child.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentInternetContractFormBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes the same cast object as layout, so both fields always
   * refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAddress;

  /**
   * Field names follow the ids with underscores removed, so et_amount_Subscrib becomes
   * etAmountSubscrib and et_bundel becomes etBundel.
   */
  @NonNull
  public final EditText etAmountSubscrib;

  @NonNull
  public final EditText etBundel;

  @NonNull
  public final EditText etCustomername;

  @NonNull
  public final EditText etLandLine;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etNationalId;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final CustomTextViewLight tvCustomername;

  @NonNull
  public final CustomTextViewLight tvMobile;

  private FragmentInternetContractFormBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAddress,
      @NonNull EditText etAmountSubscrib, @NonNull EditText etBundel,
      @NonNull EditText etCustomername, @NonNull EditText etLandLine, @NonNull EditText etMobile,
      @NonNull EditText etNationalId, @NonNull FrameLayout layout,
      @NonNull CustomTextViewLight tvCustomername, @NonNull CustomTextViewLight tvMobile) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etAmountSubscrib = etAmountSubscrib;
    this.etBundel = etBundel;
    this.etCustomername = etCustomername;
    this.etLandLine = etLandLine;
    this.etMobile = etMobile;
    this.etNationalId = etNationalId;
    this.layout = layout;
    this.tvCustomername = tvCustomername;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternetContractFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternetContractFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout parameters, and the view stays detached. The
    // explicit addView below attaches it when asked, and that call fails with a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_internet_contract_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternetContractFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_amount_Subscrib;
      EditText etAmountSubscrib = ViewBindings.findChildViewById(rootView, id);
      if (etAmountSubscrib == null) {
        break missingId;
      }

      id = R.id.et_bundel;
      EditText etBundel = ViewBindings.findChildViewById(rootView, id);
      if (etBundel == null) {
        break missingId;
      }

      id = R.id.et_customername;
      EditText etCustomername = ViewBindings.findChildViewById(rootView, id);
      if (etCustomername == null) {
        break missingId;
      }

      id = R.id.et_landLine;
      EditText etLandLine = ViewBindings.findChildViewById(rootView, id);
      if (etLandLine == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_nationalId;
      EditText etNationalId = ViewBindings.findChildViewById(rootView, id);
      if (etNationalId == null) {
        break missingId;
      }

      // The cast comes after the first eight lookups, so a root that is not a FrameLayout throws
      // ClassCastException only when those views all exist; a missing view earlier on throws the
      // NullPointerException below instead.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.tv_customername;
      CustomTextViewLight tvCustomername = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomername == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      CustomTextViewLight tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor's rootView; this yields the same
      // instance as layout.
      return new FragmentInternetContractFormBinding((FrameLayout) rootView, btnSubmit, etAddress,
          etAmountSubscrib, etBundel, etCustomername, etLandLine, etMobile, etNationalId, layout,
          tvCustomername, tvMobile);
    }
    // Order of checks: btn_submit, et_address, et_amount_Subscrib, et_bundel, et_customername,
    // et_landLine, et_mobile, et_nationalId, tv_customername, tv_mobile. Example: if et_landLine
    // is absent, the four fields before it and btn_submit have been found, id equals
    // R.id.et_landLine, and the thrown message names it. Nothing after it is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
