/*
 * Connects a TopupOperationGenericFragment to its layout. The constructor finds each required
 * spinner, input, layout and button in the source view, stores it in the fragment's fields, and
 * makes a submit-button click call the fragment's sumbmit method. unbind must follow a completed
 * constructor. It sets every field to null and removes the click listener from the button.
 */
package com.mivotra.newapp.generalClasses;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public class TopupOperationGenericFragment_ViewBinding implements Unbinder {
  private TopupOperationGenericFragment target;

  /**
   * Kept separately from the target so unbind can still detach the click listener after the target
   * reference is dropped.
   */
  private View btnSubmitView;

  public TopupOperationGenericFragment_ViewBinding(final TopupOperationGenericFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if its ID is missing from the source view or has a different view
    // type, so the layout must contain all of these views.
    target.sp_list_of_topUp = Utils.findRequiredViewAsType(source, R.id.spinner_topup, "field 'sp_list_of_topUp'", Spinner.class);
    target.ll_sp_list_of_topUp = Utils.findRequiredViewAsType(source, R.id.ll_sp_list_of_topUp, "field 'll_sp_list_of_topUp'", LinearLayout.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.ll_et_amount_wrapper = Utils.findRequiredViewAsType(source, R.id.ll_et_amount_wrapper, "field 'll_et_amount_wrapper'", LinearLayout.class);
    target.spinnerSub_topup = Utils.findRequiredViewAsType(source, R.id.spinnerSub_topup, "field 'spinnerSub_topup'", Spinner.class);
    target.rl_Subspinner_topup = Utils.findRequiredViewAsType(source, R.id.rl_Subspinner_topup, "field 'rl_Subspinner_topup'", RelativeLayout.class);
    target.ll_spinnerSub_topup = Utils.findRequiredViewAsType(source, R.id.ll_spinnerSub_topup, "field 'll_spinnerSub_topup'", LinearLayout.class);
    // The button is looked up once as a plain View and then cast, so the same object becomes both
    // the typed field and the click source.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'sumbmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", CustomButtonBold.class);
    btnSubmitView = view;
    // ButterKnife's debouncing listener ignores a tap that comes right after one it has just
    // handled, so rapid taps do not call sumbmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumbmit();
      }
    });
  }

  @Override
  public void unbind() {
    TopupOperationGenericFragment target = this.target;
    // Clearing this.target first makes any later call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_list_of_topUp = null;
    target.ll_sp_list_of_topUp = null;
    target.et_amount = null;
    target.layout = null;
    target.et_mobile = null;
    target.ll_et_amount_wrapper = null;
    target.spinnerSub_topup = null;
    target.rl_Subspinner_topup = null;
    target.ll_spinnerSub_topup = null;
    target.btn_submit = null;

    // Detaching the listener drops the anonymous class that holds the fragment, so the button no
    // longer references it.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
