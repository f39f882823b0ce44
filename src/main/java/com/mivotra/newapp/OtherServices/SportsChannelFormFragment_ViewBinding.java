/*
 * Connects the fragment's fields to views in its inflated layout and routes btn_submit clicks to
 * submit through a debouncing listener. unbind clears those fields and the listener, and a second
 * unbind throws.
 */
package com.mivotra.newapp.OtherServices;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class SportsChannelFormFragment_ViewBinding implements Unbinder {
  private SportsChannelFormFragment target;

  /**
   * Kept only so that unbind can remove the click listener it set on the submit button.
   */
  private View view7f0a0067;

  public SportsChannelFormFragment_ViewBinding(final SportsChannelFormFragment target,
      View source) {
    this.target = target;

    View view;
    // Both lookups fail at once if the view is missing or has another type, with the quoted field
    // name in the message.
    target.et_AccountNum = Utils.findRequiredViewAsType(source, R.id.et_AccountNum, "field 'et_AccountNum'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    SportsChannelFormFragment target = this.target;
    // Guards against unbinding twice: target is nulled just below, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_AccountNum = null;
    target.layout = null;

    // Removing the listener means later taps on the button cannot reach the fragment once the
    // bindings are cleared.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}
