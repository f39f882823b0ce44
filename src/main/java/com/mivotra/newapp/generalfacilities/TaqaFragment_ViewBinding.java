/*
 * Connects TaqaFragment's annotated fields and its submit click handler to the views of its
 * inflated layout. The constructor does the binding and unbind undoes it. The submit button is
 * kept in a field so that its listener can be removed later.
 */
package com.mivotra.newapp.generalfacilities;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class TaqaFragment_ViewBinding implements Unbinder {
  private TaqaFragment target;

  private View view7f0a0067;

  public TaqaFragment_ViewBinding(final TaqaFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error that names the field if the layout lacks the view or it has
    // another type.
    target.registerNumberEt = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'registerNumberEt'", EditText.class);
    target.currentReadingEt = Utils.findRequiredViewAsType(source, R.id.et_current_reading, "field 'currentReadingEt'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // A debouncing listener forwards taps on btn_submit to target.submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    TaqaFragment target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerNumberEt = null;
    target.currentReadingEt = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}
