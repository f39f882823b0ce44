/*
 * Binds the fragment_gov_service_operation_fragment_new layout: a ScrollView root containing a
 * submit button, two EditTexts, three LinearLayouts and seven text views. inflate creates the tree
 * and hands it to bind, the single path that builds an instance. bind looks up each child by id in
 * field order, then either returns a fully populated binding or throws a NullPointerException
 * naming the first id it could not find. Every field is final, and the root is reachable both
 * through getRoot and through the public layout field.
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
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentGovServiceOperationFragmentNewBinding implements ViewBinding {
  /**
   * Same object as layout; this copy backs ViewBinding.getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final EditText etNationalId;

  @NonNull
  public final EditText etPaymentNumber;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout linrearNationalId;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final TextView tvCustomername;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvSubtitleNum;

  @NonNull
  public final TextView tvSubtitleNum2;

  /**
   * The only text view typed as CustomTextViewLight. Its lookup casts to that type, so a view with
   * id tv_to that is not a CustomTextViewLight throws ClassCastException.
   */
  @NonNull
  public final CustomTextViewLight tvTo;

  /**
   * Private, and called only by bind once all thirteen children have been found.
   */
  private FragmentGovServiceOperationFragmentNewBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull LinearLayout containerLayout,
      @NonNull EditText etNationalId, @NonNull EditText etPaymentNumber, @NonNull ScrollView layout,
      @NonNull LinearLayout linrearNationalId, @NonNull LinearLayout lnDate,
      @NonNull TextView tvCustomername, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvServiceName, @NonNull TextView tvSubtitleNum,
      @NonNull TextView tvSubtitleNum2, @NonNull CustomTextViewLight tvTo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerLayout = containerLayout;
    this.etNationalId = etNationalId;
    this.etPaymentNumber = etPaymentNumber;
    this.layout = layout;
    this.linrearNationalId = linrearNationalId;
    this.lnDate = lnDate;
    this.tvCustomername = tvCustomername;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvServiceName = tvServiceName;
    this.tvSubtitleNum = tvSubtitleNum;
    this.tvSubtitleNum2 = tvSubtitleNum2;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGovServiceOperationFragmentNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGovServiceOperationFragmentNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout's own ScrollView, not parent; any
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_gov_service_operation_fragment_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGovServiceOperationFragmentNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by resource name.
    int id;
    // Any break jumps past the return to the error path; the return is reached only when every
    // lookup succeeds.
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

      id = R.id.et_nationalId;
      EditText etNationalId = ViewBindings.findChildViewById(rootView, id);
      if (etNationalId == null) {
        break missingId;
      }

      id = R.id.et_paymentNumber;
      EditText etPaymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentNumber == null) {
        break missingId;
      }

      // The root is not a descendant of itself, so it is cast rather than found. id is not updated
      // because this step cannot break.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.linrear_nationalId;
      LinearLayout linrearNationalId = ViewBindings.findChildViewById(rootView, id);
      if (linrearNationalId == null) {
        break missingId;
      }

      id = R.id.ln_date;
      LinearLayout lnDate = ViewBindings.findChildViewById(rootView, id);
      if (lnDate == null) {
        break missingId;
      }

      id = R.id.tv_customername;
      TextView tvCustomername = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomername == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_serviceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_num;
      TextView tvSubtitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleNum == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_num2;
      TextView tvSubtitleNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleNum2 == null) {
        break missingId;
      }

      id = R.id.tv_to;
      CustomTextViewLight tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      return new FragmentGovServiceOperationFragmentNewBinding((ScrollView) rootView, btnSubmit,
          containerLayout, etNationalId, etPaymentNumber, layout, linrearNationalId, lnDate,
          tvCustomername, tvDate1, tvDate2, tvServiceName, tvSubtitleNum, tvSubtitleNum2, tvTo);
    }
    // Example: with tv_date1 present but tv_date2 absent, id ends as R.id.tv_date2 and the message
    // ends in :id/tv_date2; tv_serviceName and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that no instance ever has a null field; if the id itself is unknown
    // to the resources, getResourceName throws Resources.NotFoundException first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
