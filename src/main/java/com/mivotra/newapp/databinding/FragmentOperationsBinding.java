/*
 * Binds the fragment_operations layout, whose root is a LinearLayout, to fields for a submit
 * button, two title buttons, an invoice-number EditText, date and invoice LinearLayout groups, and
 * four text views. inflate builds the tree and hands the root to bind. bind resolves all ten child
 * views by id once and returns an instance with every field non-null, or throws a
 * NullPointerException naming the first missing id. No field aliases the root, so getRoot is the
 * only way to reach it.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomButtonLight;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentOperationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final CustomButtonLight btnTitleDate;

  @NonNull
  public final CustomButtonLight btnTitleInvoice;

  @NonNull
  public final EditText etInvoiceNum;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final LinearLayout lnInvoice;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvInvoiceNum;

  @NonNull
  public final CustomTextViewLight tvTo;

  private FragmentOperationsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull CustomButtonLight btnTitleDate,
      @NonNull CustomButtonLight btnTitleInvoice, @NonNull EditText etInvoiceNum,
      @NonNull LinearLayout lnDate, @NonNull LinearLayout lnInvoice, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvInvoiceNum, @NonNull CustomTextViewLight tvTo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnTitleDate = btnTitleDate;
    this.btnTitleInvoice = btnTitleInvoice;
    this.etInvoiceNum = etInvoiceNum;
    this.lnDate = lnDate;
    this.lnInvoice = lnInvoice;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvInvoiceNum = tvInvoiceNum;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left detached and its XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated LinearLayout itself and not the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_operations, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ten lookups run in the order below, and the first null exits with id still holding that
    // view's id. If tv_date1 and tv_to are both absent, the seventh lookup fails first and
    // tv_date1 alone is reported.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_titleDate;
      CustomButtonLight btnTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleDate == null) {
        break missingId;
      }

      id = R.id.btn_titleInvoice;
      CustomButtonLight btnTitleInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleInvoice == null) {
        break missingId;
      }

      id = R.id.et_invoiceNum;
      EditText etInvoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceNum == null) {
        break missingId;
      }

      id = R.id.ln_date;
      LinearLayout lnDate = ViewBindings.findChildViewById(rootView, id);
      if (lnDate == null) {
        break missingId;
      }

      id = R.id.ln_invoice;
      LinearLayout lnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lnInvoice == null) {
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

      id = R.id.tv_invoiceNum;
      TextView tvInvoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNum == null) {
        break missingId;
      }

      id = R.id.tv_to;
      CustomTextViewLight tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast runs only after all ten views are found, so a missing id is reported before any
      // ClassCastException from a non-LinearLayout root.
      return new FragmentOperationsBinding((LinearLayout) rootView, btnSubmit, btnTitleDate,
          btnTitleInvoice, etInvoiceNum, lnDate, lnInvoice, tvDate1, tvDate2, tvInvoiceNum, tvTo);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
