/*
 * Binds a scrolling form made of one submit button and one customer-code field, keeping typed
 * references to both and to the root. The inflate overloads build the tree and delegate to bind,
 * which checks the two children in order and fails on the first one that is absent. The layout
 * field is the root itself, not a child that is looked up.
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

public final class FragmentAwladSoulimanBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etCustomerCode;

  @NonNull
  public final ScrollView layout;

  private FragmentAwladSoulimanBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etCustomerCode,
      @NonNull ScrollView layout) {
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
  public static FragmentAwladSoulimanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwladSoulimanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. It is added to parent only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_awlad_souliman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwladSoulimanBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block through break skips the constructor and goes straight to the
    // error path, with id still set to the id whose lookup failed.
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

      // The root is not one of its own children, so it is cast directly here. After this, layout
      // and rootView refer to the same object.
      ScrollView layout = (ScrollView) rootView;

      return new FragmentAwladSoulimanBinding((ScrollView) rootView, btnSubmit, etCustomerCode,
          layout);
    }
    // getResourceName returns the full resource name, for example
    // com.mivotra.newapp:id/et_customerCode when the customer-code field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
