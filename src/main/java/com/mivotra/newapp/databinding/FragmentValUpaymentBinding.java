/*
 * Binds the views of the fragment_val_upayment layout, whose root is a ConstraintLayout, to typed
 * final fields. inflate creates the tree and forwards it to bind; bind can also be called directly
 * on a tree from elsewhere. bind finds the submit button, the input field, the list, the text
 * views and a LinearLayout container by id, and either returns a complete binding or throws naming
 * the first view it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentValUpaymentBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout; getRoot hands it out and layout points to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etValuInput;

  /**
   * Filled from the root itself, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout linearAll;

  @NonNull
  public final RecyclerView rvMenulist;

  @NonNull
  public final CustomTextViewLight tvSubtitleNum;

  @NonNull
  public final TextView tvTotalAmount;

  private FragmentValUpaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etValuInput,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout linearAll,
      @NonNull RecyclerView rvMenulist, @NonNull CustomTextViewLight tvSubtitleNum,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etValuInput = etValuInput;
    this.layout = layout;
    this.linearAll = linearAll;
    this.rvMenulist = rvMenulist;
    this.tvSubtitleNum = tvSubtitleNum;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValUpaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params from a container are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValUpaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the addView below does it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_val_upayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValUpaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_ValuInput;
      EditText etValuInput = ViewBindings.findChildViewById(rootView, id);
      if (etValuInput == null) {
        break missingId;
      }

      // The cast comes after btn_submit and et_ValuInput were found and throws ClassCastException
      // if the root is some other view type.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.linear_all;
      LinearLayout linearAll = ViewBindings.findChildViewById(rootView, id);
      if (linearAll == null) {
        break missingId;
      }

      id = R.id.rv_menulist;
      // bind only locates the list; setting an adapter on it is left to the caller.
      RecyclerView rvMenulist = ViewBindings.findChildViewById(rootView, id);
      if (rvMenulist == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_num;
      CustomTextViewLight tvSubtitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleNum == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new FragmentValUpaymentBinding((ConstraintLayout) rootView, btnSubmit, etValuInput,
          layout, linearAll, rvMenulist, tvSubtitleNum, tvTotalAmount);
    }
    // Runs only after a break, when id holds the first missing view's id, e.g. R.id.linear_all if
    // that container is absent while the two before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
