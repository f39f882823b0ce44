/*
 * Binds the clubs layout, a ScrollView holding a transaction-ID field and a submit button, to
 * typed fields. inflate builds the tree and delegates to bind, which finds both children by ID and
 * throws, naming the first absent one. The root is returned by getRoot and is also kept as layout.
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

public final class FragmentClubsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etTransactionId;

  @NonNull
  public final ScrollView layout;

  private FragmentClubsBinding(@NonNull ScrollView rootView, @NonNull CustomButtonBold btnSubmit,
      @NonNull EditText etTransactionId, @NonNull ScrollView layout) {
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
  public static FragmentClubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_clubs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubsBinding bind(@NonNull View rootView) {
    int id;
    // There are two lookups, the button first and then the transaction-ID field; a null from
    // either leaves through the break with id set to that view's ID.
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

      // Reuses the root as layout; this cast and the one in the constructor call both require a
      // ScrollView root.
      ScrollView layout = (ScrollView) rootView;

      return new FragmentClubsBinding((ScrollView) rootView, btnSubmit, etTransactionId, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
