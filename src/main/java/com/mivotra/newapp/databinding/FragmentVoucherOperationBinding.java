/*
 * Binds a ScrollView-rooted layout holding two spinners, a linear layout and a submit button. bind
 * looks up four children by id in this order: btn_submit, spinner_count, spinner_voucher,
 * voucher_count_layout. It also casts the root into layout and hands everything to the private
 * constructor; the first null lookup instead ends in a NullPointerException naming that id.
 * inflate only builds the tree and defers to bind.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentVoucherOperationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  /**
   * Refers to the root ScrollView itself, set by a cast in bind, not to a child.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final Spinner spinnerCount;

  @NonNull
  public final Spinner spinnerVoucher;

  @NonNull
  public final LinearLayout voucherCountLayout;

  private FragmentVoucherOperationBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull ScrollView layout,
      @NonNull Spinner spinnerCount, @NonNull Spinner spinnerVoucher,
      @NonNull LinearLayout voucherCountLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layout = layout;
    this.spinnerCount = spinnerCount;
    this.spinnerVoucher = spinnerVoucher;
    this.voucherCountLayout = voucherCountLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root, which bind needs; parent,
    // if given, supplies layout params.
    View root = inflater.inflate(R.layout.fragment_voucher_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing view, so at most one id is reported
   * even if several are absent.
   */
  @NonNull
  public static FragmentVoucherOperationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Sits after the first lookup but sets no id; a root that is not a ScrollView throws
      // ClassCastException here, before spinner_count is searched.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.spinner_count;
      Spinner spinnerCount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCount == null) {
        break missingId;
      }

      id = R.id.spinner_voucher;
      Spinner spinnerVoucher = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVoucher == null) {
        break missingId;
      }

      id = R.id.voucher_count_layout;
      LinearLayout voucherCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherCountLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, which is what lets every
      // constructor parameter be NonNull.
      return new FragmentVoucherOperationBinding((ScrollView) rootView, btnSubmit, layout,
          spinnerCount, spinnerVoucher, voucherCountLayout);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
