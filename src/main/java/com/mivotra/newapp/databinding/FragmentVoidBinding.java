/*
 * Binds a layout whose root is a FrameLayout, unlike the ScrollView roots of the other bindings
 * here, holding a submit button, an amount input and a text view. bind looks up those three
 * children by id in order and throws a NullPointerException naming the first one absent. inflate
 * builds the tree from the layout resource and always routes through bind. There is no separate
 * layout field, so the root is reached only through getRoot.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentVoidBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that type without a cast at call sites.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final CustomTextViewLight tvAmount;

  private FragmentVoidBinding(@NonNull FrameLayout rootView, @NonNull CustomButtonBold btnSubmit,
      @NonNull EditText etAmount, @NonNull CustomTextViewLight tvAmount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_void, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout. The cast happens only at construction, after all three lookups
   * succeed, so a wrong root type whose children are all present fails there with
   * ClassCastException.
   */
  @NonNull
  public static FragmentVoidBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      CustomTextViewLight tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new FragmentVoidBinding((FrameLayout) rootView, btnSubmit, etAmount, tvAmount);
    }
    // Lookups run as btn_submit, et_amount, tv_amount, so a layout missing both et_amount and
    // tv_amount reports et_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
