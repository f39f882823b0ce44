/*
 * Connects TopUpOperationFragment to its form. The constructor finds three spinners, a relative
 * layout, two text fields and a scroll view by id and assigns them to the fragment's fields, then
 * routes the submit button's clicks to target.submit(). The button is kept in view7f0a0067 so that
 * unbind can detach its listener. unbind then nulls every field and the stored target.
 */
package com.mivotra.newapp.TopUp;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class TopUpOperationFragment_ViewBinding implements Unbinder {
    private TopUpOperationFragment target;

    private View view7f0a0067;

    public TopUpOperationFragment_ViewBinding(final TopUpOperationFragment target, View source) {
        this.target = target;

        target.sp_list_of_topUp = Utils.findRequiredViewAsType(source, R.id.spinner_topup, "field 'sp_list_of_topUp'", Spinner.class);
        target.spinner_topup_sub_baqah = Utils.findRequiredViewAsType(source, R.id.spinner_topup_sub_baqah, "field 'spinner_topup_sub_baqah'", Spinner.class);
        target.spinnerSub_topup = Utils.findRequiredViewAsType(source, R.id.spinnerSub_topup, "field 'spinnerSub_topup'", Spinner.class);
        target.rl_Subspinner_topup = Utils.findRequiredViewAsType(source, R.id.rl_Subspinner_topup, "field 'rl_Subspinner_topup'", RelativeLayout.class);
        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        // Throws if btn_submit is absent; the message names the method 'submit'.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        view7f0a0067 = view;
        // ButterKnife's debouncing listener, so a burst of rapid taps does not call submit once
        // per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        TopUpOperationFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sp_list_of_topUp = null;
        target.spinner_topup_sub_baqah = null;
        target.spinnerSub_topup = null;
        target.rl_Subspinner_topup = null;
        target.et_amount = null;
        target.layout = null;
        target.et_mobile = null;

        // Removing the listener drops the anonymous class's hold on the fragment, so the button
        // cannot call submit after the fields are cleared.
        view7f0a0067.setOnClickListener(null);
        view7f0a0067 = null;
    }
}
