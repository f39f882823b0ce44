/*
 * Ties a PremiumCardServiceFragment to its inflated view. The constructor looks up four required
 * views and stores them in the fragment's fields. It also routes clicks on the submit button to
 * the fragment's submit method. unbind reverses all of this, and it may be called only once per
 * binding.
 */
package com.mivotra.newapp.generalfacilities.premium_card;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class PremiumCardServiceFragment_ViewBinding implements Unbinder {
  private PremiumCardServiceFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  private View btnSubmit;

  public PremiumCardServiceFragment_ViewBinding(final PremiumCardServiceFragment target,
      View source) {
    this.target = target;

    View view;
    target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.nationalNumber = Utils.findRequiredViewAsType(source, R.id.nationalNumber, "field 'nationalNumber'", CustomTextViewLight.class);
    target.nationalNumberHint = Utils.findRequiredViewAsType(source, R.id.nationalNumberHint, "field 'nationalNumberHint'", CustomTextViewLight.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmit = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap leads
    // to a single submit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    PremiumCardServiceFragment target = this.target;
    // A second unbind call throws here, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_transactionId = null;
    target.layout = null;
    target.nationalNumber = null;
    target.nationalNumberHint = null;

    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
