/*
 * Binds the fragment_reprint_menu layout, a ScrollView root with three CardView children and one
 * ImageView, to final fields. inflate builds the tree detached and passes it to bind, which
 * resolves the four ids in order. bind either constructs the binding or throws, naming the first
 * missing view.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class FragmentReprintMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cvBills;

  @NonNull
  public final CardView cvRecharge;

  @NonNull
  public final CardView cvVoucher;

  @NonNull
  public final ImageView ivBills;

  /**
   * Only bind calls this, after every argument has been found, so no field is ever null.
   */
  private FragmentReprintMenuBinding(@NonNull ScrollView rootView, @NonNull CardView cvBills,
      @NonNull CardView cvRecharge, @NonNull CardView cvVoucher, @NonNull ImageView ivBills) {
    this.rootView = rootView;
    this.cvBills = cvBills;
    this.cvRecharge = cvRecharge;
    this.cvVoucher = cvVoucher;
    this.ivBills = ivBills;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReprintMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReprintMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The root is added to it solely when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reprint_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReprintMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cv_bills;
      CardView cvBills = ViewBindings.findChildViewById(rootView, id);
      if (cvBills == null) {
        break missingId;
      }

      id = R.id.cv_recharge;
      CardView cvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (cvRecharge == null) {
        break missingId;
      }

      id = R.id.cv_voucher;
      CardView cvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvVoucher == null) {
        break missingId;
      }

      // iv_bills is searched last, so it is reported only when all three cards were found.
      id = R.id.iv_bills;
      ImageView ivBills = ViewBindings.findChildViewById(rootView, id);
      if (ivBills == null) {
        break missingId;
      }

      return new FragmentReprintMenuBinding((ScrollView) rootView, cvBills, cvRecharge, cvVoucher,
          ivBills);
    }
    // getResourceName maps the failing id to its resource name for the message. For example, it
    // would map R.id.cv_recharge when only cv_bills was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
