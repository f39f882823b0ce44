/*
 * Ties the fragment_m_l_ii layout to typed view fields. A caller either uses inflate, which builds
 * the view tree and passes its root to bind, or hands an already inflated root straight to bind.
 * bind looks up seven children by id in a fixed order and throws on the first one it cannot find.
 * The private constructor therefore runs only when every lookup has succeeded, and each public
 * field then holds a non-null view. The root has to be a ScrollView, which is stored both as the
 * private root and as layout.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentMLIiBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that layout holds, not a separate view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etCustomerId;

  @NonNull
  public final EditText etPhonenumber;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final RelativeLayout rlSubspinner;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerSub;

  @NonNull
  public final CustomTextViewLight tvClientId;

  private FragmentMLIiBinding(@NonNull ScrollView rootView, @NonNull CustomButtonBold btnSubmit,
      @NonNull EditText etCustomerId, @NonNull EditText etPhonenumber, @NonNull ScrollView layout,
      @NonNull RelativeLayout rlSubspinner, @NonNull Spinner spinner, @NonNull Spinner spinnerSub,
      @NonNull CustomTextViewLight tvClientId) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCustomerId = etCustomerId;
    this.etPhonenumber = etPhonenumber;
    this.layout = layout;
    this.rlSubspinner = rlSubspinner;
    this.spinner = spinner;
    this.spinnerSub = spinnerSub;
    this.tvClientId = tvClientId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout parameters from a container and is
   * left unattached.
   */
  @NonNull
  public static FragmentMLIiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only supplies layout parameters; the root is
   * then added by hand when attachToParent is true, which needs a non-null parent or addView
   * fails.
   */
  @NonNull
  public static FragmentMLIiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_m_l_ii, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMLIiBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still names the view that was
    // missing; if btn_submit is found but et_customerId is not, the exception text ends with the
    // resource name of et_customerId, in the package:id/et_customerId form that getResourceName
    // returns.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_customerId;
      EditText etCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerId == null) {
        break missingId;
      }

      id = R.id.et__phonenumber;
      EditText etPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhonenumber == null) {
        break missingId;
      }

      // There is no lookup for layout: the root itself is used, and this cast throws
      // ClassCastException if the inflated root is not a ScrollView.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.rl_Subspinner;
      RelativeLayout rlSubspinner = ViewBindings.findChildViewById(rootView, id);
      if (rlSubspinner == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerSub;
      Spinner spinnerSub = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSub == null) {
        break missingId;
      }

      id = R.id.tv_clientId;
      CustomTextViewLight tvClientId = ViewBindings.findChildViewById(rootView, id);
      if (tvClientId == null) {
        break missingId;
      }

      return new FragmentMLIiBinding((ScrollView) rootView, btnSubmit, etCustomerId, etPhonenumber,
          layout, rlSubspinner, spinner, spinnerSub, tvClientId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
