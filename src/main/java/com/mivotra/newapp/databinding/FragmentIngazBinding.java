/*
 * Gives typed access to the views of the fragment_ingaz layout: a submit button, one text field
 * and two light text views inside a ScrollView root. Callers either call inflate, which builds the
 * layout and passes the new root to bind, or call bind on a view they inflated themselves. bind
 * looks up every required id in a fixed order and builds the binding only when all of them are
 * found. If one is missing it throws, naming the first missing id.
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

public final class FragmentIngazBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object in the public layout
   * field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etTransactionId;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final CustomTextViewLight nationalNumber;

  @NonNull
  public final CustomTextViewLight nationalNumberHint;

  private FragmentIngazBinding(@NonNull ScrollView rootView, @NonNull CustomButtonBold btnSubmit,
      @NonNull EditText etTransactionId, @NonNull ScrollView layout,
      @NonNull CustomTextViewLight nationalNumber,
      @NonNull CustomTextViewLight nationalNumberHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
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
  public static FragmentIngazBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIngazBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for its layout parameters and is told not to attach. Attaching
    // happens below, and only on request, so a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_ingaz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIngazBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_transactionId;
      EditText etTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionId == null) {
        break missingId;
      }

      // layout needs no lookup because it is the root itself; the cast throws ClassCastException
      // if bind is handed a view that is not a ScrollView.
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

      return new FragmentIngazBinding((ScrollView) rootView, btnSubmit, etTransactionId, layout,
          nationalNumber, nationalNumberHint);
    }
    // Example: if btn_submit was found but et_transactionId was not, id still holds
    // R.id.et_transactionId here, so the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
