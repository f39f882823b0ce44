/*
 * Binds the fragment_pay_by_ref layout, rooted at a ScrollView, to a submit button and a
 * customer-code EditText. inflate builds the tree and passes it to bind. bind returns an instance
 * with both views found, or throws a NullPointerException naming the missing id.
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

public final class FragmentPayByRefBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etCustomerCode;

  /**
   * Assigned from the root in bind, so it is the same ScrollView that getRoot returns.
   */
  @NonNull
  public final ScrollView layout;

  private FragmentPayByRefBinding(@NonNull ScrollView rootView, @NonNull CustomButtonBold btnSubmit,
      @NonNull EditText etCustomerCode, @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCustomerCode = etCustomerCode;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayByRefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayByRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pay_by_ref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayByRefBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only two ids are checked, btn_submit first. If both views are absent, btn_submit is the one
    // reported.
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

      // Throws ClassCastException if the root passed in is not a ScrollView.
      ScrollView layout = (ScrollView) rootView;

      return new FragmentPayByRefBinding((ScrollView) rootView, btnSubmit, etCustomerCode, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
