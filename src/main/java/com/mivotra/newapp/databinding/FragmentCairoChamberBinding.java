/*
 * Binds the fragment_cairo_chamber layout, whose ScrollView root holds a submit button, mobile and
 * payment code EditTexts, a LinearLayout and a spinner. inflate builds the view tree and passes it
 * to bind. bind resolves five ids in turn and wraps them, together with the root, in an immutable
 * holder. If any id is missing, bind stops there and throws a NullPointerException naming it.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentCairoChamberBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPaymentCode;

  /**
   * Refers to the root ScrollView, the same object that getRoot returns.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout paymentCodeLayout;

  @NonNull
  public final Spinner spinnerCairoChamber;

  private FragmentCairoChamberBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etMobile,
      @NonNull EditText etPaymentCode, @NonNull ScrollView layout,
      @NonNull LinearLayout paymentCodeLayout, @NonNull Spinner spinnerCairoChamber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etMobile = etMobile;
    this.etPaymentCode = etPaymentCode;
    this.layout = layout;
    this.paymentCodeLayout = paymentCodeLayout;
    this.spinnerCairoChamber = spinnerCairoChamber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCairoChamberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCairoChamberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cairo_chamber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCairoChamberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if btn_submit is found but et_mobile is not, id still holds R.id.et_mobile at
      // the break. The message then names et_mobile, and et_payment_code and the later ids are
      // never searched.
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_payment_code;
      EditText etPaymentCode = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentCode == null) {
        break missingId;
      }

      // The root is cast only after three lookups succeed, so a missing child among them is
      // reported before a wrong root type.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.paymentCodeLayout;
      LinearLayout paymentCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCodeLayout == null) {
        break missingId;
      }

      id = R.id.spinner_cairo_chamber;
      Spinner spinnerCairoChamber = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCairoChamber == null) {
        break missingId;
      }

      // All five children were found above, so each argument is non-null.
      return new FragmentCairoChamberBinding((ScrollView) rootView, btnSubmit, etMobile,
          etPaymentCode, layout, paymentCodeLayout, spinnerCairoChamber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
