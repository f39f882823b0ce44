/*
 * Binds the first create-centre form, a ScrollView of text fields, spinners and labels, to typed
 * references. inflate builds the layout and passes its root to bind, which looks up twelve
 * children by ID in a fixed order: the submit button, six EditTexts, three Spinners and two
 * light-styled text views. The private constructor is called only when every lookup succeeds, so
 * each public field refers to a real view; otherwise bind throws, naming the first missing ID. The
 * root itself is reached only through getRoot.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentCreateCenterFragment1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCenterName;

  @NonNull
  public final EditText etLandLine;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etNationalId;

  @NonNull
  public final EditText etOwnerCenter;

  /**
   * The Spinners are bound only as views; this class does not touch their adapters or selections.
   */
  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerWayCommication;

  @NonNull
  public final CustomTextViewLight tvMobile;

  @NonNull
  public final CustomTextViewLight tvTitleCenterName;

  private FragmentCreateCenterFragment1Binding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAddress,
      @NonNull EditText etCenterName, @NonNull EditText etLandLine, @NonNull EditText etMobile,
      @NonNull EditText etNationalId, @NonNull EditText etOwnerCenter,
      @NonNull Spinner spinnerCity, @NonNull Spinner spinnerCountry,
      @NonNull Spinner spinnerWayCommication, @NonNull CustomTextViewLight tvMobile,
      @NonNull CustomTextViewLight tvTitleCenterName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etCenterName = etCenterName;
    this.etLandLine = etLandLine;
    this.etMobile = etMobile;
    this.etNationalId = etNationalId;
    this.etOwnerCenter = etOwnerCenter;
    this.spinnerCity = spinnerCity;
    this.spinnerCountry = spinnerCountry;
    this.spinnerWayCommication = spinnerWayCommication;
    this.tvMobile = tvMobile;
    this.tvTitleCenterName = tvTitleCenterName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCenterFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not applied against any container,
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCenterFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to resolve layout parameters; the false flag keeps the returned view
    // as the inflated root, which addView attaches afterwards when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_create_center_fragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCenterFragment1Binding bind(@NonNull View rootView) {
    int id;
    // With twelve lookups in sequence, id always holds the latest ID tried, so the exception
    // reports exactly the first one that came back null.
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

      id = R.id.et_CenterName;
      EditText etCenterName = ViewBindings.findChildViewById(rootView, id);
      if (etCenterName == null) {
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

      id = R.id.et_ownerCenter;
      EditText etOwnerCenter = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerCenter == null) {
        break missingId;
      }

      id = R.id.spinner_city;
      // The generic lookup casts to Spinner on assignment; a view with this ID but of another
      // class throws ClassCastException instead of reaching the missing-ID path.
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinner_country;
      Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spinner_wayCommication;
      Spinner spinnerWayCommication = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWayCommication == null) {
        break missingId;
      }

      // A separate text view from the etMobile field found above; both must exist for binding to
      // succeed.
      id = R.id.tv_mobile;
      CustomTextViewLight tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_titleCenterName;
      CustomTextViewLight tvTitleCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenterName == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every child is found, so a wrong root type
      // surfaces only when the layout is otherwise complete.
      return new FragmentCreateCenterFragment1Binding((ScrollView) rootView, btnSubmit, etAddress,
          etCenterName, etLandLine, etMobile, etNationalId, etOwnerCenter, spinnerCity,
          spinnerCountry, spinnerWayCommication, tvMobile, tvTitleCenterName);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
