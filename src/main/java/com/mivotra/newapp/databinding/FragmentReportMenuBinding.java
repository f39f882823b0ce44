/*
 * Binds the fragment_report_menu layout, a ScrollView holding four CardView children, to final
 * typed fields. inflate builds the tree and hands it to bind, which looks the cards up by id in
 * field order. bind returns a binding only when all four are found; otherwise it throws, naming
 * the first absent one.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class FragmentReportMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cvDetailProfit;

  @NonNull
  public final CardView cvOperations;

  @NonNull
  public final CardView cvTotalProfit;

  @NonNull
  public final CardView dealersReports;

  /**
   * Only bind calls this, so each card field refers to a view already found under the root.
   */
  private FragmentReportMenuBinding(@NonNull ScrollView rootView,
      @NonNull CardView cvDetailProfit, @NonNull CardView cvOperations,
      @NonNull CardView cvTotalProfit, @NonNull CardView dealersReports) {
    this.rootView = rootView;
    this.cvDetailProfit = cvDetailProfit;
    this.cvOperations = cvOperations;
    this.cvTotalProfit = cvTotalProfit;
    this.dealersReports = dealersReports;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated detached and added by hand only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentReportMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cv_detail_profit;
      CardView cvDetailProfit = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailProfit == null) {
        break missingId;
      }

      id = R.id.cv_operations;
      CardView cvOperations = ViewBindings.findChildViewById(rootView, id);
      if (cvOperations == null) {
        break missingId;
      }

      id = R.id.cv_total_profit;
      CardView cvTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalProfit == null) {
        break missingId;
      }

      id = R.id.dealers_reports;
      CardView dealersReports = ViewBindings.findChildViewById(rootView, id);
      if (dealersReports == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ScrollView. Any other root type throws
      // ClassCastException here, but only after all four cards were found.
      return new FragmentReportMenuBinding((ScrollView) rootView, cvDetailProfit, cvOperations,
          cvTotalProfit, dealersReports);
    }
    // getResourceName turns the int id into its resource name, so a missing cv_total_profit is
    // reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
