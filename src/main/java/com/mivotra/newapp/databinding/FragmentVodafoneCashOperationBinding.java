/*
 * Holds typed references to the views of a ScrollView-rooted layout with two text inputs, a submit
 * button and four text views. inflate builds the tree and always delegates to bind. bind looks up
 * seven children by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. Only when all are found does the private constructor store
 * them, together with the root, in final fields.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentVodafoneCashOperationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMobile;

  /**
   * Same object as rootView; bind fills it by casting the root to ScrollView rather than by a
   * child lookup.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileDesc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  private FragmentVodafoneCashOperationBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAmount, @NonNull EditText etMobile,
      @NonNull ScrollView layout, @NonNull TextView tvMobile, @NonNull TextView tvMobileDesc,
      @NonNull TextView tvNum, @NonNull TextView tvNum2) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etMobile = etMobile;
    this.layout = layout;
    this.tvMobile = tvMobile;
    this.tvMobileDesc = tvMobileDesc;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodafoneCashOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodafoneCashOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root rather than parent, which
    // bind needs; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_vodafone_cash_operation, parent, false);
    // Calling addView requires a non-null parent, so attachToParent true with a null parent fails
    // here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. Each lookup searches below rootView, so the order
   * of the lookups only decides which id is reported when several are missing.
   */
  @NonNull
  public static FragmentVodafoneCashOperationBinding bind(@NonNull View rootView) {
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

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      // The root is cast between lookups without changing id, so a non-ScrollView root raises
      // ClassCastException here instead of the missing-view message.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_desc;
      TextView tvMobileDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileDesc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      return new FragmentVodafoneCashOperationBinding((ScrollView) rootView, btnSubmit, etAmount,
          etMobile, layout, tvMobile, tvMobileDesc, tvNum, tvNum2);
    }
    // id holds the last value assigned before the break; for example, a layout lacking only
    // et_mobile reports the resource name of R.id.et_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
