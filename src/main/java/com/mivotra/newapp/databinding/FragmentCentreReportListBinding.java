/*
 * Exposes the centre report list screen as typed references: a RecyclerView for the rows, a
 * total-balance label and its value, and a message text, all under a ConstraintLayout root. bind
 * finds each child by ID in turn and throws, naming the first one missing; inflate builds the
 * layout and delegates to bind. The root is held twice, privately for getRoot and publicly as
 * containerLayout.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public final class FragmentCentreReportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, filled by a cast in bind rather than by a search.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView rvMenulist;

  @NonNull
  public final CustomTextViewBold totalBalance;

  @NonNull
  public final CustomTextViewBold totalBalanceValue;

  @NonNull
  public final CustomTextViewBold tvMessage;

  private FragmentCentreReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView rvMenulist,
      @NonNull CustomTextViewBold totalBalance, @NonNull CustomTextViewBold totalBalanceValue,
      @NonNull CustomTextViewBold tvMessage) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.rvMenulist = rvMenulist;
    this.totalBalance = totalBalance;
    this.totalBalanceValue = totalBalanceValue;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCentreReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so a caller that places the root later must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCentreReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_centre_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCentreReportListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing children are checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.rv_menulist;
      RecyclerView rvMenulist = ViewBindings.findChildViewById(rootView, id);
      if (rvMenulist == null) {
        break missingId;
      }

      id = R.id.total_balance;
      CustomTextViewBold totalBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalBalance == null) {
        break missingId;
      }

      id = R.id.total_balance_value;
      CustomTextViewBold totalBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextViewBold tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FragmentCentreReportListBinding((ConstraintLayout) rootView, containerLayout,
          rvMenulist, totalBalance, totalBalanceValue, tvMessage);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
