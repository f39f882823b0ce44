/*
 * Binds the fragment_gas_card_inquiry layout, a ScrollView holding one input field, a submit
 * button and five TextViews, into final fields. Either inflate overload builds the tree and passes
 * it to bind. bind resolves the children in field order and returns a binding only if all seven
 * exist; otherwise it throws a NullPointerException naming the first absent id. Both the layout
 * field and getRoot return the root ScrollView.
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

public final class FragmentGasCardInquiryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextView tvCustomername;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMinimum;

  @NonNull
  public final TextView tvReceivables;

  @NonNull
  public final TextView tvSerialNum;

  /**
   * Reached only from bind, once all lookups are done.
   */
  private FragmentGasCardInquiryBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etInput, @NonNull ScrollView layout,
      @NonNull TextView tvCustomername, @NonNull TextView tvMax, @NonNull TextView tvMinimum,
      @NonNull TextView tvReceivables, @NonNull TextView tvSerialNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.layout = layout;
    this.tvCustomername = tvCustomername;
    this.tvMax = tvMax;
    this.tvMinimum = tvMinimum;
    this.tvReceivables = tvReceivables;
    this.tvSerialNum = tvSerialNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGasCardInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGasCardInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means inflate returns the layout root, which
    // bind requires, even when attachment is requested. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_gas_card_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGasCardInquiryBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // A view found under this id but not of type CustomButtonBold fails the implicit cast with
      // ClassCastException.
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById does not match rootView itself.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.tv_customername;
      TextView tvCustomername = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomername == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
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

      id = R.id.tv_serialNum;
      TextView tvSerialNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNum == null) {
        break missingId;
      }

      return new FragmentGasCardInquiryBinding((ScrollView) rootView, btnSubmit, etInput, layout,
          tvCustomername, tvMax, tvMinimum, tvReceivables, tvSerialNum);
    }
    // Resource names keep their declared case, so a missing tv_Receivables is reported with a name
    // ending in :id/tv_Receivables, and tv_serialNum is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a return, so no instance ever holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
