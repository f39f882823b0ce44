/*
 * Looks up the input, label and layout views of GovServiceOperationFragmentNew by id and assigns
 * them to its fields. It also routes clicks on the two date views to setDate1 and setDate2, and
 * clicks on the submit button to inquiry. The clicked views are also kept in this class's own
 * fields, so unbind can remove their listeners after the target's fields are cleared.
 */
package com.mivotra.newapp.gov_services;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class GovServiceOperationFragmentNew_ViewBinding implements Unbinder {
  private GovServiceOperationFragmentNew target;

  /**
   * Kept separately because unbind sets target.tv_date1 to null before the listener has to be
   * removed.
   */
  private View tvDate1View;

  private View tvDate2View;

  /**
   * The submit button has no field on the target, so this reference is the only handle for
   * clearing its listener.
   */
  private View btnSubmitView;

  public GovServiceOperationFragmentNew_ViewBinding(final GovServiceOperationFragmentNew target,
      View source) {
    this.target = target;

    View view;
    target.et_PaymentNumber = Utils.findRequiredViewAsType(source, R.id.et_paymentNumber, "field 'et_PaymentNumber'", EditText.class);
    target.et_nationalId = Utils.findRequiredViewAsType(source, R.id.et_nationalId, "field 'et_nationalId'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.tv_serviceName = Utils.findRequiredViewAsType(source, R.id.tv_serviceName, "field 'tv_serviceName'", TextView.class);
    target.tv_customername = Utils.findRequiredViewAsType(source, R.id.tv_customername, "field 'tv_customername'", TextView.class);
    target.tv_subtitle_num = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_num, "field 'tv_subtitle_num'", TextView.class);
    target.linrear_nationalId = Utils.findRequiredViewAsType(source, R.id.linrear_nationalId, "field 'linrear_nationalId'", LinearLayout.class);
    // The view is looked up once and then cast, so one instance both fills tv_date1 and receives
    // the click handler.
    view = Utils.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'setDate1'");
    target.tv_date1 = Utils.castView(view, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    tvDate1View = view;
    // DebouncingOnClickListener lets a quick double tap reach setDate1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'setDate2'");
    target.tv_date2 = Utils.castView(view, R.id.tv_date2, "field 'tv_date2'", TextView.class);
    tvDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate2();
      }
    });
    target.tv_to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tv_to'", TextView.class);
    target.ln_date = Utils.findRequiredViewAsType(source, R.id.ln_date, "field 'ln_date'", LinearLayout.class);
    // The submit button is bound only for its click, and its id must still exist or binding
    // throws.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inquiry();
      }
    });
  }

  @Override
  public void unbind() {
    GovServiceOperationFragmentNew target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_PaymentNumber = null;
    target.et_nationalId = null;
    target.layout = null;
    target.tv_serviceName = null;
    target.tv_customername = null;
    target.tv_subtitle_num = null;
    target.linrear_nationalId = null;
    target.tv_date1 = null;
    target.tv_date2 = null;
    target.tv_to = null;
    target.ln_date = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable.
    tvDate1View.setOnClickListener(null);
    tvDate1View = null;
    tvDate2View.setOnClickListener(null);
    tvDate2View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
