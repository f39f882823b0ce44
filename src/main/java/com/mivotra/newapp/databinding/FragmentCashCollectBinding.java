/*
 * Binds the fragment_cash_collect layout, whose ScrollView root holds a submit button, a
 * LinearLayout container and a billing account EditText. bind finds the three children in order,
 * then casts the root and builds the holder. If a child cannot be found, bind instead throws a
 * NullPointerException naming it.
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

public final class FragmentCashCollectBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final EditText etBillingAccount;

  /**
   * Same instance as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ScrollView layout;

  private FragmentCashCollectBinding(@NonNull ScrollView rootView,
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
  public static FragmentCashCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, and addView below attaches by
    // hand. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cash_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // Here the cast comes after all three lookups, so a missing child is reported before a wrong
      // root type.
      ScrollView layout = (ScrollView) rootView;

      // rootView is cast again for the root field, so root and layout end up as one object.
      return new FragmentCashCollectBinding((ScrollView) rootView, btnSubmit, containerLayout,
          etBillingAccount, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
