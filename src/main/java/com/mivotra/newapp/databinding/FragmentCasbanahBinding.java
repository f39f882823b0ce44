/*
 * Binds the fragment_casbanah layout, whose ScrollView root holds a submit button, a transaction
 * id EditText and two light text views. bind resolves four ids in order, with the root cast after
 * the second. It then returns the holder or throws a NullPointerException naming the first missing
 * id. Both inflate overloads funnel into bind, so a tree built elsewhere binds the same way if its
 * root is a ScrollView with these children.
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

public final class FragmentCasbanahBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etTransactionId;

  /**
   * Same instance as rootView, since bind passes the cast root twice.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final CustomTextViewLight nationalNumber;

  @NonNull
  public final CustomTextViewLight nationalNumberHint;

  private FragmentCasbanahBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etTransactionId,
      @NonNull ScrollView layout, @NonNull CustomTextViewLight nationalNumber,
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
  public static FragmentCasbanahBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCasbanahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only, and attaching happens by hand below. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_casbanah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCasbanahBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // If et_transactionId is missing, id holds it at the break and the message gives its
      // resource name. nationalNumber and nationalNumberHint are then not looked up.
      id = R.id.et_transactionId;
      EditText etTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionId == null) {
        break missingId;
      }

      // The root is cast only after the first two lookups succeed, so a wrong root type surfaces
      // as ClassCastException only then.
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

      // All four children were found above, so every argument is non-null.
      return new FragmentCasbanahBinding((ScrollView) rootView, btnSubmit, etTransactionId, layout,
          nationalNumber, nationalNumberHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
