/*
 * Binds the fragment_excahange_points_form layout, whose root is a FrameLayout, to a submit
 * button, a Spinner and the root itself. bind finds the two children by id and throws a
 * NullPointerException naming the first one that is absent; inflate creates the view and passes it
 * to bind.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentExcahangePointsFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final Spinner spinnerExchangePoints;

  private FragmentExcahangePointsFormBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull FrameLayout layout,
      @NonNull Spinner spinnerExchangePoints) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layout = layout;
    this.spinnerExchangePoints = spinnerExchangePoints;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExcahangePointsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExcahangePointsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout as the returned view while still letting parent supply layout
    // params; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_excahange_points_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExcahangePointsFormBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    // Only btn_submit and spinner_exchangePoints are looked up; if both are absent, the message
    // names btn_submit because it is checked first.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException; layout and
      // getRoot() share the object.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.spinner_exchangePoints;
      Spinner spinnerExchangePoints = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExchangePoints == null) {
        break missingId;
      }

      return new FragmentExcahangePointsFormBinding((FrameLayout) rootView, btnSubmit, layout,
          spinnerExchangePoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
