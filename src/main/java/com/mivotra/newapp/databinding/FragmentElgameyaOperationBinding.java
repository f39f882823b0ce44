/*
 * Binds the views of the fragment_elgameya_operation layout, topped by a ScrollView, to typed
 * final fields. A caller either inflates the layout through inflate, which hands the new view on
 * to bind, or passes an already inflated view straight to bind. bind looks up each required child
 * by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentElgameyaOperationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final EditText etBillingAccount;

  @NonNull
  public final ScrollView layout;

  private FragmentElgameyaOperationBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull LinearLayout containerLayout,
      @NonNull EditText etBillingAccount, @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerLayout = containerLayout;
    this.etBillingAccount = etBillingAccount;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElgameyaOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElgameyaOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false makes the inflater return the layout's own ScrollView instead
    // of the parent, and bind needs that ScrollView as its root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_elgameya_operation, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElgameyaOperationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first miss: if btn_submit is found but container_layout is absent, id
    // still holds container_layout and only that name is reported.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.et_billing_account;
      EditText etBillingAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBillingAccount == null) {
        break missingId;
      }

      // layout is the root itself, so it and getRoot() are the same object.
      ScrollView layout = (ScrollView) rootView;

      return new FragmentElgameyaOperationBinding((ScrollView) rootView, btnSubmit, containerLayout,
          etBillingAccount, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
