/*
 * Binds the fragment's layout views into its fields and wires the submit button to the fragment's
 * submit method, then undoes both in unbind. The constructor looks up each required view in the
 * source view and fails if one is missing or has the wrong type. Unbind may run only once: after
 * it, the fragment's bound fields are null and a second call throws.
 */
package com.mivotra.newapp.generalfacilities.shahry;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ShahryFragment_ViewBinding implements Unbinder {
  private ShahryFragment target;

  /**
   * Keeps the submit button so that unbind can detach its click listener.
   */
  private View view7f0a0067;

  public ShahryFragment_ViewBinding(final ShahryFragment target, View source) {
    this.target = target;

    View view;
    target.ln_Add_Reading = Utils.findRequiredViewAsType(source, R.id.ln_Add_Reading, "field 'ln_Add_Reading'", LinearLayout.class);
    target.ln_amount = Utils.findRequiredViewAsType(source, R.id.ln_amount, "field 'ln_amount'", LinearLayout.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // The debouncing listener collapses rapid repeat clicks, so one double tap does not call
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ShahryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_Add_Reading = null;
    target.ln_amount = null;
    target.et_amount = null;
    target.et_transactionId = null;
    target.layout = null;

    // Clearing the listener drops the anonymous listener, which holds a reference to the fragment.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}
