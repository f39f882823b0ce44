/*
 * Binds a layout whose root is a ScrollView to typed fields for a submit button, a transaction ID
 * text box and the root itself. inflate builds the tree and hands its root to bind. bind checks
 * each required child and throws, naming the first missing ID.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class WaterHydroFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etTransactionId;

  /**
   * Holds the same ScrollView as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ScrollView layout;

  private WaterHydroFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etTransactionId,
      @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etTransactionId = etTransactionId;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterHydroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterHydroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps bind working on the inflated root; passing
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.water_hydro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterHydroFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // btn_submit is checked before et_transactionId, so if both are missing only btn_submit is
    // reported.
    missingId: {
      id = R.id.btn_submit;
      // The result is assigned to the declared type, so a view with this ID that is not a
      // CustomButtonBold throws ClassCastException here.
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_transactionId;
      EditText etTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionId == null) {
        break missingId;
      }

      // rootView must be a ScrollView, or this cast throws ClassCastException after both children
      // were found.
      ScrollView layout = (ScrollView) rootView;

      return new WaterHydroFragmentBinding((ScrollView) rootView, btnSubmit, etTransactionId,
          layout);
    }
    // getResourceName turns the failing int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
