/*
 * Butter Knife binder for DefenceMinistryFragment. The constructor writes four looked-up views
 * into the fragment's fields and routes btn_submit clicks to submit, and unbind reverses both.
 * Each binder can be unbound once.
 */
package com.mivotra.newapp.defense_ministry;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class DefenceMinistryFragment_ViewBinding implements Unbinder {
  private DefenceMinistryFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same button.
   */
  private View btnSubmitView;

  @UiThread
  public DefenceMinistryFragment_ViewBinding(final DefenceMinistryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // ID is absent or the view is not of the requested class.
    target.ln_Add_Reading = Utils.findRequiredViewAsType(source, R.id.ln_Add_Reading, "field 'ln_Add_Reading'", LinearLayout.class);
    target.ln_amount = Utils.findRequiredViewAsType(source, R.id.ln_amount, "field 'ln_amount'", LinearLayout.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
    // Only presence is checked here, since the button is used just for its click.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmitView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has re-enabled clicks,
    // so a rapid double tap runs submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DefenceMinistryFragment target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_Add_Reading = null;
    target.ln_amount = null;
    target.et_amount = null;
    target.et_transactionId = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
