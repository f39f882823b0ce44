/*
 * Wraps the custom_cairo_chamber_spinner_adapter layout, a ConstraintLayout root with one required
 * TextView. inflate builds the tree and defers to bind, which finds that TextView by ID and
 * returns it with the root, or throws naming the missing ID.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class CustomCairoChamberSpinnerAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single text view exposed by this binding.
   */
  @NonNull
  public final TextView nameCairoChamberSpinner;

  private CustomCairoChamberSpinnerAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameCairoChamberSpinner) {
    this.rootView = rootView;
    this.nameCairoChamberSpinner = nameCairoChamberSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCairoChamberSpinnerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCairoChamberSpinnerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the call returns the layout root; attaching is left to the
    // branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_cairo_chamber_spinner_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCairoChamberSpinnerAdapterBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break means name_cairo_chamber_spinner was missing, and id still holds
    // that ID.
    missingId: {
      id = R.id.name_cairo_chamber_spinner;
      TextView nameCairoChamberSpinner = ViewBindings.findChildViewById(rootView, id);
      if (nameCairoChamberSpinner == null) {
        break missingId;
      }

      // Cast requires a ConstraintLayout root, else ClassCastException.
      return new CustomCairoChamberSpinnerAdapterBinding((ConstraintLayout) rootView,
          nameCairoChamberSpinner);
    }
    // Produces the resource name of the missing ID for the exception message, only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
