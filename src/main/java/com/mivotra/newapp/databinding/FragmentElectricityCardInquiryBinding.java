/*
 * Binds the views of the fragment_electricity_card_inquiry layout to typed fields under a
 * ScrollView root. Either inflate overload builds the tree and passes its root to bind. bind
 * checks the children in a fixed order, takes the root itself as layout and throws for the first
 * id not found. Otherwise it stores the submit button, one input and three text views in public
 * final fields.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentElectricityCardInquiryBinding implements ViewBinding {
  /**
   * The bound root; bind casts it to ScrollView, and layout holds the same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etInput;

  /**
   * The same object as rootView, filled by casting the root instead of by a lookup.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextView tvCustomername;

  @NonNull
  public final TextView tvMinimum;

  @NonNull
  public final TextView tvReceivables;

  /**
   * Private, so only bind builds instances, and only once every lookup has succeeded.
   */
  private FragmentElectricityCardInquiryBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etInput, @NonNull ScrollView layout,
      @NonNull TextView tvCustomername, @NonNull TextView tvMinimum,
      @NonNull TextView tvReceivables) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.layout = layout;
    this.tvCustomername = tvCustomername;
    this.tvMinimum = tvMinimum;
    this.tvReceivables = tvReceivables;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElectricityCardInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElectricityCardInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives this layout's root instead of parent.
    // Attaching, if requested, happens below.
    View root = inflater.inflate(R.layout.fragment_electricity_card_inquiry, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElectricityCardInquiryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out past the return to the exception code below.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Cast after et_input and before tv_customername. A root that is not a ScrollView throws
      // ClassCastException here, before the three text views are checked.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.tv_customername;
      TextView tvCustomername = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomername == null) {
        break missingId;
      }

      id = R.id.tv_minimum;
      TextView tvMinimum = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimum == null) {
        break missingId;
      }

      id = R.id.tv_Receivables;
      TextView tvReceivables = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivables == null) {
        break missingId;
      }

      return new FragmentElectricityCardInquiryBinding((ScrollView) rootView, btnSubmit, etInput,
          layout, tvCustomername, tvMinimum, tvReceivables);
    }
    // Turns the id into a name like "com.mivotra.newapp:id/tv_minimum" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tv_minimum and tv_Receivables both missing, the block is left at tv_minimum,
    // so the message names only tv_minimum.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
