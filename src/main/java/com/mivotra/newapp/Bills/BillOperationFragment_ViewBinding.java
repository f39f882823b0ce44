/*
 * Binds fourteen views of a BillOperationFragment into its fields by id and expected class. It
 * also wires the submit button to the fragment's submit method through a debouncing click
 * listener. unbind nulls those fields and detaches the button listener, and it may be called only
 * once.
 */
package com.mivotra.newapp.Bills;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class BillOperationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind clears it, which makes a second unbind call
   * throw.
   */
  private BillOperationFragment target;

  /**
   * This is the only view kept by the binding itself. It is held so unbind can remove the submit
   * listener; the fragment has no field for it.
   */
  private View btnSubmitView;

  public BillOperationFragment_ViewBinding(final BillOperationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class. For
    // example, spinner_orange_rv must be declared on a LinearLayout in the layout.
    target.spinner_bills_main = Utils.findRequiredViewAsType(source, R.id.spinner_bills_main, "field 'spinner_bills_main'", Spinner.class);
    target.spinner_orange_rv = Utils.findRequiredViewAsType(source, R.id.spinner_orange_rv, "field 'spinner_orange_rv'", LinearLayout.class);
    target.ln_amount = Utils.findRequiredViewAsType(source, R.id.ln_amount, "field 'ln_amount'", LinearLayout.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    // Field and id names differ here: et_teleCode reads et_telecode and et_phonenumber reads
    // et_phone. Renaming either side means updating this line.
    target.et_teleCode = Utils.findRequiredViewAsType(source, R.id.et_telecode, "field 'et_teleCode'", EditText.class);
    target.et_phonenumber = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phonenumber'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.phone_number_tv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phone_number_tv'", TextView.class);
    target.extraPackage = Utils.findRequiredViewAsType(source, R.id.tv_extra_package, "field 'extraPackage'", TextView.class);
    target.extraPackageChoose = Utils.findRequiredViewAsType(source, R.id.tv_extra_package_choose, "field 'extraPackageChoose'", TextView.class);
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'spinnerLayout'", RelativeLayout.class);
    target.packagesSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_packages, "field 'packagesSpinner'", Spinner.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    // The button is looked up without a type check, because only setOnClickListener is needed on
    // it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    BillOperationFragment target = this.target;
    // A repeated unbind call throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_bills_main = null;
    target.spinner_orange_rv = null;
    target.ln_amount = null;
    target.et_amount = null;
    target.et_teleCode = null;
    target.et_phonenumber = null;
    target.tv_num = null;
    target.tv_num2 = null;
    target.phone_number_tv = null;
    target.extraPackage = null;
    target.extraPackageChoose = null;
    target.spinnerLayout = null;
    target.packagesSpinner = null;
    target.layout = null;

    // Removing the listener drops the anonymous class that captured the fragment before the view
    // reference itself is released.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
