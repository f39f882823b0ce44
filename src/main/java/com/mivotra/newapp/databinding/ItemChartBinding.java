/*
 * Inflates the item_chart layout and keeps typed references to its ConstraintLayout root, a
 * FitChart widget, and name and percent text views. bind looks up fitChart, name and then percent,
 * and throws a NullPointerException naming the first id not found. Otherwise the private
 * constructor stores all four views.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;
import com.txusballesteros.widgets.FitChart;

public final class ItemChartBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FitChart fitChart;

  public final TextView name;

  public final TextView percent;

  private ItemChartBinding(@NonNull ConstraintLayout rootView, @NonNull FitChart fitChart,
      @NonNull TextView name, @NonNull TextView percent) {
    this.rootView = rootView;
    this.fitChart = fitChart;
    this.name = name;
    this.percent = percent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fitChart;
      // fitChart is typed as FitChart, so the view with this id must be that class or a subclass;
      // any other view type throws ClassCastException at this assignment.
      FitChart fitChart = ViewBindings.findChildViewById(rootView, id);
      if (fitChart == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      // The root cast comes after the three lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once all of its children are found.
      return new ItemChartBinding((ConstraintLayout) rootView, fitChart, name, percent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
