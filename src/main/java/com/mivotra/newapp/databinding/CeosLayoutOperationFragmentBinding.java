/*
 * Binds the ceos_layout_operation_fragment layout: a ScrollView root with a submit button and two
 * EditText fields. inflate builds the tree and passes it to bind, which requires the three
 * children by ID. The layout field is the root itself, so layout and getRoot return the same
 * object.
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

public final class CeosLayoutOperationFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in the public layout field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etCustomerCode;

  @NonNull
  public final EditText etNationalId;

  /**
   * Not looked up by ID; bind fills it with the root view, so it can never be absent.
   */
  @NonNull
  public final ScrollView layout;

  private CeosLayoutOperationFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etCustomerCode,
      @NonNull EditText etNationalId, @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCustomerCode = etCustomerCode;
    this.etNationalId = etNationalId;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CeosLayoutOperationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeosLayoutOperationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call yields the layout root; attaching is done by
    // the branch below.
    View root = inflater.inflate(R.layout.ceos_layout_operation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeosLayoutOperationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked first, then et_customerCode, then et_nationalId; the first missing one
    // leaves its ID in id when the block breaks.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_customerCode;
      EditText etCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerCode == null) {
        break missingId;
      }

      id = R.id.et_nationalId;
      EditText etNationalId = ViewBindings.findChildViewById(rootView, id);
      if (etNationalId == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the root is not among its own children
      // and no ID is checked for it.
      ScrollView layout = (ScrollView) rootView;

      return new CeosLayoutOperationFragmentBinding((ScrollView) rootView, btnSubmit, etCustomerCode,
          etNationalId, layout);
    }
    // The numeric ID becomes its resource name for the exception text, shown only when a required
    // child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
