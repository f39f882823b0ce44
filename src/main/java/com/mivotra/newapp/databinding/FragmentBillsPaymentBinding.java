/*
 * Binds the bills payment screen, a ScrollView that holds a RecyclerView and two bold text views.
 * The inflate overloads create the tree and delegate to bind, which casts the root, finds the
 * three children in order, and builds the binding only when all three are present. Any missing
 * child ends in a NullPointerException naming its id.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public final class FragmentBillsPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The same object as the root, exposed under this name next to getRoot.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final RecyclerView rvMenulist;

  @NonNull
  public final CustomTextViewBold tvInfoInquiry;

  @NonNull
  public final CustomTextViewBold tvMessage;

  private FragmentBillsPaymentBinding(@NonNull ScrollView rootView, @NonNull ScrollView layout,
      @NonNull RecyclerView rvMenulist, @NonNull CustomTextViewBold tvInfoInquiry,
      @NonNull CustomTextViewBold tvMessage) {
    this.rootView = rootView;
    this.layout = layout;
    this.rvMenulist = rvMenulist;
    this.tvInfoInquiry = tvInfoInquiry;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root is added to parent only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bills_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillsPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ScrollView throws
      // ClassCastException even when children are also missing. In that case id has not been
      // assigned yet, and the error path below is never reached.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.rv_menulist;
      RecyclerView rvMenulist = ViewBindings.findChildViewById(rootView, id);
      if (rvMenulist == null) {
        break missingId;
      }

      // Reached only once rv_menulist exists. If both text views are absent, the break happens
      // here and tv_info_inquiry is the id reported.
      id = R.id.tv_info_inquiry;
      CustomTextViewBold tvInfoInquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoInquiry == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextViewBold tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FragmentBillsPaymentBinding((ScrollView) rootView, layout, rvMenulist,
          tvInfoInquiry, tvMessage);
    }
    // getResourceName expands the failing id into a full name such as
    // com.mivotra.newapp:id/tv_message for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
