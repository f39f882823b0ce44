/*
 * Binds the top-up form's layout to typed fields: an amount field and a mobile field, three
 * spinners, their container layouts, two text labels and a submit button. The inflate overloads
 * create the view tree and pass it to bind, which looks up ten children by id in a fixed order.
 * The first lookup that returns null ends the process with an exception naming that id; if all ten
 * are found, the constructor stores them along with the root. The instance only holds references
 * and never changes them.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

/**
 * A wrapper for a view hierarchy in an associated XML layout file.
 *
 * This is <b>generated code</b>. Do not modify by hand.
 *
 * <p>References to the IDs of views in the layout are stored as public final fields.
 * Supports direct access to these views from other classes.
 */
@SuppressWarnings("unused")
public final class FragmentTopUpOperationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMobile;

  /**
   * This is the root view itself, cast in bind, so it refers to the same object that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout linearSubBaqah;

  @NonNull
  public final RelativeLayout rlSubspinnerTopup;

  @NonNull
  public final Spinner spinnerSubTopup;

  @NonNull
  public final Spinner spinnerTopup;

  @NonNull
  public final Spinner spinnerTopupSubBaqah;

  @NonNull
  public final CustomTextViewLight tvNum;

  @NonNull
  public final CustomTextViewLight tvSubtitleNum;

  /**
   * The constructor is private, so the only way to get an instance is through bind, directly or by
   * way of inflate, which guarantees that every field has already been checked as non-null.
   */
  private FragmentTopUpOperationBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAmount, @NonNull EditText etMobile,
      @NonNull ScrollView layout, @NonNull LinearLayout linearSubBaqah,
      @NonNull RelativeLayout rlSubspinnerTopup, @NonNull Spinner spinnerSubTopup,
      @NonNull Spinner spinnerTopup, @NonNull Spinner spinnerTopupSubBaqah,
      @NonNull CustomTextViewLight tvNum, @NonNull CustomTextViewLight tvSubtitleNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etMobile = etMobile;
    this.layout = layout;
    this.linearSubBaqah = linearSubBaqah;
    this.rlSubspinnerTopup = rlSubspinnerTopup;
    this.spinnerSubTopup = spinnerSubTopup;
    this.spinnerTopup = spinnerTopup;
    this.spinnerTopupSubBaqah = spinnerTopupSubBaqah;
    this.tvNum = tvNum;
    this.tvSubtitleNum = tvSubtitleNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling inflate with a null parent and false, giving a detached view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false even when attaching, so it returns the layout's own root;
    // addView below then attaches it when asked, and bind gets the root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_top_up_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpOperationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All failed lookups jump out of this block to the single throw below. Because id is set
    // before each lookup, the error always names the view that was missing; when several are
    // missing, it names the first one in this order.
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

      // The root is taken directly instead of being looked up, so it has no null check; a root
      // that is not a ScrollView makes this cast throw ClassCastException.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.linear_sub_baqah;
      LinearLayout linearSubBaqah = ViewBindings.findChildViewById(rootView, id);
      if (linearSubBaqah == null) {
        break missingId;
      }

      id = R.id.rl_Subspinner_topup;
      RelativeLayout rlSubspinnerTopup = ViewBindings.findChildViewById(rootView, id);
      if (rlSubspinnerTopup == null) {
        break missingId;
      }

      id = R.id.spinnerSub_topup;
      Spinner spinnerSubTopup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubTopup == null) {
        break missingId;
      }

      id = R.id.spinner_topup;
      Spinner spinnerTopup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTopup == null) {
        break missingId;
      }

      id = R.id.spinner_topup_sub_baqah;
      Spinner spinnerTopupSubBaqah = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTopupSubBaqah == null) {
        break missingId;
      }

      id = R.id.tv_num;
      CustomTextViewLight tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_num;
      CustomTextViewLight tvSubtitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleNum == null) {
        break missingId;
      }

      // This is reached only after all ten lookups have found their views; the root is passed
      // twice, once as rootView and once as layout.
      return new FragmentTopUpOperationBinding((ScrollView) rootView, btnSubmit, etAmount, etMobile,
          layout, linearSubBaqah, rlSubspinnerTopup, spinnerSubTopup, spinnerTopup,
          spinnerTopupSubBaqah, tvNum, tvSubtitleNum);
    }
    // The failing numeric id is turned into its resource name for the message, for example when
    // the lookup for R.id.spinner_topup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
