/*
 * Gives typed access to the national ID and amount form in fragment_social_insurance_operation,
 * whose root must be a ScrollView. Inflation through either inflate overload always finishes in
 * bind, which looks up the submit button, the container LinearLayout, two EditTexts and the
 * service-name TextView by id. The first id not found stops the lookup and is reported by resource
 * name in a NullPointerException, so a returned binding holds every view.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentSocialInsuranceOperationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etNid;

  /**
   * Refers to the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextView tvServiceName;

  private FragmentSocialInsuranceOperationBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull LinearLayout containerLayout,
      @NonNull EditText etAmount, @NonNull EditText etNid, @NonNull ScrollView layout,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerLayout = containerLayout;
    this.etAmount = etAmount;
    this.etNid = etNid;
    this.layout = layout;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialInsuranceOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialInsuranceOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout params; attachment is done separately
    // below, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_social_insurance_operation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialInsuranceOperationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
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

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_nid;
      EditText etNid = ViewBindings.findChildViewById(rootView, id);
      if (etNid == null) {
        break missingId;
      }

      // No id check here; the cast fails with ClassCastException if the root is another type.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.tv_serviceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      return new FragmentSocialInsuranceOperationBinding((ScrollView) rootView, btnSubmit,
          containerLayout, etAmount, etNid, layout, tvServiceName);
    }
    // Here id is the one that broke out of the block, for example R.id.et_nid when only that field
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
