/*
 * Wraps the view tree of the fragment_reefy_service layout in an object whose final fields point
 * at its button, two EditText inputs, two CustomTextViewLight labels and its ScrollView root.
 * Either inflate overload builds the tree and passes it to bind, which finds each child by id and
 * throws on the first one absent. bind can also be used on its own with a tree inflated elsewhere.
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
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentReefyServiceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etTransactionId;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final CustomTextViewLight nationalNumber;

  @NonNull
  public final CustomTextViewLight nationalNumberHint;

  /**
   * Private, so bind is the only creator, and every field is set once from a view that bind has
   * already found or cast.
   */
  private FragmentReefyServiceBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etMobileNumber,
      @NonNull EditText etTransactionId, @NonNull ScrollView layout,
      @NonNull CustomTextViewLight nationalNumber,
      @NonNull CustomTextViewLight nationalNumberHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etMobileNumber = etMobileNumber;
    this.etTransactionId = etTransactionId;
    this.layout = layout;
    this.nationalNumber = nationalNumber;
    this.nationalNumberHint = nationalNumberHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReefyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater.inflate keeps the tree detached while a non-null parent still
   * supplies its layout params. Setting attachToParent to true needs a non-null parent, since
   * addView is then called on it.
   */
  @NonNull
  public static FragmentReefyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reefy_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReefyServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_transactionId;
      EditText etTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionId == null) {
        break missingId;
      }

      // layout is rootView itself cast, not a lookup, so it cannot be missing. A root of another
      // type throws ClassCastException here, after three lookups pass and before nationalNumber is
      // checked.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.nationalNumber;
      CustomTextViewLight nationalNumber = ViewBindings.findChildViewById(rootView, id);
      if (nationalNumber == null) {
        break missingId;
      }

      id = R.id.nationalNumberHint;
      CustomTextViewLight nationalNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (nationalNumberHint == null) {
        break missingId;
      }

      return new FragmentReefyServiceBinding((ScrollView) rootView, btnSubmit, etMobileNumber,
          etTransactionId, layout, nationalNumber, nationalNumberHint);
    }
    // Example: with btn_submit and et_mobile_number found but et_transactionId absent, id still
    // holds R.id.et_transactionId, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
