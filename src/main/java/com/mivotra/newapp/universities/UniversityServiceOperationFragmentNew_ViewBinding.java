/*
 * Wires the fragment's view fields and its submit button to views found in the given layout, and
 * undoes that wiring on unbind. The constructor looks up four required views by id and writes them
 * straight into the target's fields, then attaches a click listener to the submit button that
 * calls inquiry(). unbind must run once after construction; a second call throws because the
 * target reference has already been cleared.
 */
package com.mivotra.newapp.universities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class UniversityServiceOperationFragmentNew_ViewBinding implements Unbinder {
  private UniversityServiceOperationFragmentNew target;

  /**
   * Keeps the submit button so unbind can remove the listener it was given.
   */
  private View view7f0a0067;

  public UniversityServiceOperationFragmentNew_ViewBinding(
      final UniversityServiceOperationFragmentNew target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.fayoumDropDown = Utils.findRequiredViewAsType(source, R.id.fayoumDropDown, "field 'fayoumDropDown'", LinearLayout.class);
    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
    target.tvBillingAccount = Utils.findRequiredViewAsType(source, R.id.tv_billing_account, "field 'tvBillingAccount'", CustomTextViewLight.class);
    target.spSearchTypes = Utils.findRequiredViewAsType(source, R.id.sp_search_types, "field 'spSearchTypes'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
    view7f0a0067 = view;
    // The debouncing listener swallows a rapid second tap, so inquiry is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inquiry();
      }
    });
  }

  @Override
  public void unbind() {
    UniversityServiceOperationFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind hit the exception
    // above.
    this.target = null;

    target.fayoumDropDown = null;
    target.etBillingAccount = null;
    target.tvBillingAccount = null;
    target.spSearchTypes = null;

    // Detaching the listener drops the button's reference to the fragment through the anonymous
    // class.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}
