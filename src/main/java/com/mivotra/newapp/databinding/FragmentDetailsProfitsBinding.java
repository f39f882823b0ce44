/*
 * Binds the six child views of the fragment_details_profits layout to typed fields under a
 * LinearLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up each id in turn, throws for the first one not found and otherwise hands every view to
 * the private constructor. The fields are fixed once built, and getRoot returns the root for
 * display.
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

public final class FragmentDetailsProfitsBinding implements ViewBinding {
  /**
   * The bound root. bind casts it to LinearLayout only after all the children were found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  /**
   * Bound as a plain TextView, so bind accepts any TextView subclass that has the id
   * btn_titleDate.
   */
  @NonNull
  public final TextView btnTitleDate;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final CustomTextViewLight tvTo;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentDetailsProfitsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull TextView btnTitleDate,
      @NonNull LinearLayout lnDate, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull CustomTextViewLight tvTo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnTitleDate = btnTitleDate;
    this.lnDate = lnDate;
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
  public static FragmentDetailsProfitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsProfitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets this layout's root rather than parent. parent is
    // used only for layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_details_profits, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsProfitsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup exits this block past the return and reaches the exception below.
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
      CustomTextViewLight tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a LinearLayout therefore throws
      // ClassCastException only after all six children were found.
      return new FragmentDetailsProfitsBinding((LinearLayout) rootView, btnSubmit, btnTitleDate,
          lnDate, tvDate1, tvDate2, tvTo);
    }
    // Yields a name like "com.mivotra.newapp:id/tv_date2" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tv_date1 and tv_to both missing, the block is left at tv_date1, so only
    // tv_date1 appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
