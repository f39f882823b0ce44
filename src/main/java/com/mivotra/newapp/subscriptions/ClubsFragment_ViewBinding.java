/*
 * Fills ClubsFragment's transaction EditText and ScrollView fields from the inflated view and
 * routes submit-button clicks to submit through a debouncing listener. unbind nulls those fields,
 * detaches the listener, and throws if called a second time.
 */
package com.mivotra.newapp.subscriptions;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ClubsFragment_ViewBinding implements Unbinder {
    private ClubsFragment target;

    private View view2131361895;

    public ClubsFragment_ViewBinding(final ClubsFragment target, View source) {
        this.target = target;

        target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        view2131361895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        ClubsFragment target = this.target;
        // target is copied to a local first, so its fields can still be nulled after this.target
        // is cleared to mark the binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_transactionId = null;
        target.layout = null;

        view2131361895.setOnClickListener(null);
        view2131361895 = null;
    }
}
