/*
 * Binds RefundFragment's amount field and submit button to their views and routes button clicks to
 * initRefund, then releases all of it on unbind.
 */
package com.mivotra.newapp.card_acceptance;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public class RefundFragment_ViewBinding implements Unbinder {

    private RefundFragment target;
    /**
     * Keeps the button so that unbind can remove the click listener from the same view.
     */
    private View view7f0a0067;


    public RefundFragment_ViewBinding(final RefundFragment target, View source) {
        this.target = target;
        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
        View view;
        // The button is looked up once, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'initRefund'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", CustomButtonBold.class);
        view7f0a0067 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // start two refunds.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initRefund();
            }
        });


    }

    @Override
    public void unbind() {
        RefundFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_amount = null;
        target.btn_submit = null;


        // Clearing the listener drops the anonymous listener's reference to target.
        view7f0a0067.setOnClickListener(null);
        view7f0a0067 = null;

    }

}
