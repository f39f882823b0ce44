/*
 * Binds the views of the fragment_deposit_form layout to typed fields. Either inflate overload
 * builds the tree and passes its root to bind. bind checks eleven child ids in a fixed order,
 * takes the root itself as layout, and throws on the first child that is absent. When all are
 * present, the private constructor stores them in public final fields, next to the FrameLayout
 * root that getRoot returns.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentDepositFormBinding implements ViewBinding {
  /**
   * The bound root, cast to FrameLayout in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etBillId;

  /**
   * Declared as TextView, not EditText, so callers get only TextView methods here. bind accepts
   * any TextView, EditText included, that has the id et_date.
   */
  @NonNull
  public final TextView etDate;

  @NonNull
  public final EditText etDeposit;

  @NonNull
  public final EditText etPostOffice;

  @NonNull
  public final EditText etSerial;

  @NonNull
  public final ImageView ivDate;

  /**
   * The same object as rootView, because bind casts the root itself instead of looking for a
   * child.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LinearLayout lnBank;

  @NonNull
  public final LinearLayout lnPostoffice;

  @NonNull
  public final Spinner spinnerBank;

  @NonNull
  public final CustomTextViewLight tvMobile;

  /**
   * Private, so bind is the only caller, and it passes only views that were all found.
   */
  private FragmentDepositFormBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etBillId, @NonNull TextView etDate,
      @NonNull EditText etDeposit, @NonNull EditText etPostOffice, @NonNull EditText etSerial,
      @NonNull ImageView ivDate, @NonNull FrameLayout layout, @NonNull LinearLayout lnBank,
      @NonNull LinearLayout lnPostoffice, @NonNull Spinner spinnerBank,
      @NonNull CustomTextViewLight tvMobile) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBillId = etBillId;
    this.etDate = etDate;
    this.etDeposit = etDeposit;
    this.etPostOffice = etPostOffice;
    this.etSerial = etSerial;
    this.ivDate = ivDate;
    this.layout = layout;
    this.lnBank = lnBank;
    this.lnPostoffice = lnPostoffice;
    this.spinnerBank = spinnerBank;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent: the root gets no container layout params and is not attached. The caller adds
   * getRoot where needed.
   */
  @NonNull
  public static FragmentDepositFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout's root rather than parent, which
    // is what bind needs. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_deposit_form, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block, bypassing the return, and goes on to build the
    // exception.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_billId;
      EditText etBillId = ViewBindings.findChildViewById(rootView, id);
      if (etBillId == null) {
        break missingId;
      }

      id = R.id.et_date;
      // findChildViewById's result is cast to TextView on assignment. A view with id et_date that
      // is not a TextView throws ClassCastException, not the missing-view message.
      TextView etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_deposit;
      EditText etDeposit = ViewBindings.findChildViewById(rootView, id);
      if (etDeposit == null) {
        break missingId;
      }

      id = R.id.et_postOffice;
      EditText etPostOffice = ViewBindings.findChildViewById(rootView, id);
      if (etPostOffice == null) {
        break missingId;
      }

      id = R.id.et_serial;
      EditText etSerial = ViewBindings.findChildViewById(rootView, id);
      if (etSerial == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      // Cast after iv_date and before ln_bank. A root that is not a FrameLayout throws
      // ClassCastException here, before the last four ids are checked.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.ln_bank;
      LinearLayout lnBank = ViewBindings.findChildViewById(rootView, id);
      if (lnBank == null) {
        break missingId;
      }

      id = R.id.ln_postoffice;
      LinearLayout lnPostoffice = ViewBindings.findChildViewById(rootView, id);
      if (lnPostoffice == null) {
        break missingId;
      }

      id = R.id.spinner_bank;
      Spinner spinnerBank = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBank == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      CustomTextViewLight tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // Casting the root again cannot fail, since the cast for layout above already succeeded on
      // the same object.
      return new FragmentDepositFormBinding((FrameLayout) rootView, btnSubmit, etBillId, etDate,
          etDeposit, etPostOffice, etSerial, ivDate, layout, lnBank, lnPostoffice, spinnerBank,
          tvMobile);
    }
    // Builds a name such as "com.mivotra.newapp:id/spinner_bank", so the message identifies the
    // missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ln_bank and spinner_bank are both missing, id holds R.id.ln_bank when the block
    // is left, so the message names ln_bank only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
