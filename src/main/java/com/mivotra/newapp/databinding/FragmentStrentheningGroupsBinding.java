/*
 * Gives typed access to the payment-number form in fragment_strenthening_groups, whose root must
 * be a ScrollView: a submit button, a container LinearLayout, a payment-number EditText and two
 * TextViews. Inflation through either inflate overload ends in bind, which looks up each child by
 * id in field order, stops at the first missing one and reports it by resource name in a
 * NullPointerException. A returned binding therefore has every field set, and its layout field is
 * the root itself.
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

public final class FragmentStrentheningGroupsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final EditText etPaymentNumber;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextView tvCustomername;

  @NonNull
  public final TextView tvSubtitleNum;

  /**
   * Private so that instances exist only once bind has found every view.
   */
  private FragmentStrentheningGroupsBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull LinearLayout containerLayout,
      @NonNull EditText etPaymentNumber, @NonNull ScrollView layout,
      @NonNull TextView tvCustomername, @NonNull TextView tvSubtitleNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerLayout = containerLayout;
    this.etPaymentNumber = etPaymentNumber;
    this.layout = layout;
    this.tvCustomername = tvCustomername;
    this.tvSubtitleNum = tvSubtitleNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrentheningGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrentheningGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the layout root; the parent, if
    // any, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_strenthening_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrentheningGroupsBinding bind(@NonNull View rootView) {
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

      id = R.id.et_paymentNumber;
      EditText etPaymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentNumber == null) {
        break missingId;
      }

      // This is a cast of the root rather than a lookup; a root that is not a ScrollView throws
      // ClassCastException here.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.tv_customername;
      TextView tvCustomername = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomername == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_num;
      TextView tvSubtitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleNum == null) {
        break missingId;
      }

      return new FragmentStrentheningGroupsBinding((ScrollView) rootView, btnSubmit, containerLayout,
          etPaymentNumber, layout, tvCustomername, tvSubtitleNum);
    }
    // For example, with tv_customername missing, the message ends in <package>:id/tv_customername
    // and tv_subtitle_num is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
