/*
 * Wraps the cash-in operation layout so callers reach its bill-reference field and submit button
 * as typed fields instead of repeated ID lookups. inflate creates the view tree and passes its
 * root to bind, which checks that both views exist before building the object. The root ScrollView
 * is returned by getRoot and is also held as layout.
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

public final class FragmentCashinOperationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText billReference;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final ScrollView layout;

  private FragmentCashinOperationBinding(@NonNull ScrollView rootView,
      @NonNull EditText billReference, @NonNull CustomButtonBold btnSubmit,
      @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.billReference = billReference;
    this.btnSubmit = btnSubmit;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashinOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from XML have no container to be
    // resolved against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashinOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens afterwards, so the
    // value returned here is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_cashin_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashinOperationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and the first null jumps to the throw with id naming that
    // view.
    missingId: {
      id = R.id.bill_reference;
      EditText billReference = ViewBindings.findChildViewById(rootView, id);
      if (billReference == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root is reused as layout without a lookup; a root of another type throws
      // ClassCastException.
      ScrollView layout = (ScrollView) rootView;

      return new FragmentCashinOperationBinding((ScrollView) rootView, billReference, btnSubmit,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
