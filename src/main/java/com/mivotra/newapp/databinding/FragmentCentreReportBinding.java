/*
 * Binds the centre report screen, whose root is a LinearLayout, to typed references for its submit
 * button, date title, date row, the from and to time texts, two date texts and a light-styled
 * label. bind looks up all eight children by ID in a fixed order and builds the object only when
 * every one is found; otherwise it throws, naming the first missing ID. No public field aliases
 * the root, which is reachable only through getRoot.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentCentreReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final TextView btnTitleDate;

  /**
   * A child container found by ID, separate from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final TextView timeFrom;

  @NonNull
  public final TextView timeTo;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final CustomTextViewLight tvTo;

  private FragmentCentreReportBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull TextView btnTitleDate,
      @NonNull LinearLayout lnDate, @NonNull TextView timeFrom, @NonNull TextView timeTo,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull CustomTextViewLight tvTo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnTitleDate = btnTitleDate;
    this.lnDate = lnDate;
    this.timeFrom = timeFrom;
    this.timeTo = timeTo;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCentreReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCentreReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but without attaching, then adds the root itself
    // when asked, so bind receives the inflated root in both cases.
    View root = inflater.inflate(R.layout.fragment_centre_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCentreReportBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, when a break leaves this block, it still holds
    // the ID that was not found.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_titleDate;
      TextView btnTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleDate == null) {
        break missingId;
      }

      id = R.id.ln_date;
      LinearLayout lnDate = ViewBindings.findChildViewById(rootView, id);
      if (lnDate == null) {
        break missingId;
      }

      id = R.id.time_from;
      TextView timeFrom = ViewBindings.findChildViewById(rootView, id);
      if (timeFrom == null) {
        break missingId;
      }

      id = R.id.time_to;
      TextView timeTo = ViewBindings.findChildViewById(rootView, id);
      if (timeTo == null) {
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

      id = R.id.tv_to;
      // findChildViewById is generic, so the cast to CustomTextViewLight happens on assignment; a
      // view with this ID but of another class throws ClassCastException rather than reaching the
      // missing-view path.
      CustomTextViewLight tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only once all eight lookups have succeeded; the root is cast to LinearLayout here,
      // so any other root type throws.
      return new FragmentCentreReportBinding((LinearLayout) rootView, btnSubmit, btnTitleDate,
          lnDate, timeFrom, timeTo, tvDate1, tvDate2, tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
