/*
 * Binds OtlobOperationFragment to its inflated layout. It finds the bill reference EditText and
 * the ScrollView by id, failing if either is missing or has the wrong type. Clicks on the submit
 * button are routed to submit() through a debouncing listener. unbind clears these fields and the
 * listener and throws if called a second time.
 */
package com.mivotra.newapp.Otlob;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class OtlobOperationFragment_ViewBinding implements Unbinder {
    private OtlobOperationFragment target;
    /**
     * Holds the submit button so unbind can remove its click listener.
     */
    private View view7f0a0067;

    public OtlobOperationFragment_ViewBinding(final OtlobOperationFragment target, View source) {
        this.target = target;

        View view;
        target.billReference = Utils.findRequiredViewAsType(source, R.id.bill_reference, "field 'billReference'", EditText.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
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
        OtlobOperationFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.billReference = null;
        target.layout = null;

        view7f0a0067.setOnClickListener(null);
        view7f0a0067 = null;
    }
}
