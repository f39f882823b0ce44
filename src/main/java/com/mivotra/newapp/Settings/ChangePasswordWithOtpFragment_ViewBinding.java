/*
 * Connects ChangePasswordWithOtpFragment to its inflated layout: the constructor looks up the
 * three password fields and rootLayout by id, assigns them to the fragment and attaches a
 * debounced click listener on btn_submit that calls changePass. Utils.findRequired calls fail when
 * a view is missing or of the wrong type, so the layout must contain every id. unbind reverses
 * this once, clearing the fields and the button listener, and a second call throws
 * IllegalStateException.
 */
package com.mivotra.newapp.Settings;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ChangePasswordWithOtpFragment_ViewBinding implements Unbinder {
    private ChangePasswordWithOtpFragment target;

    /**
     * The submit button is kept only so unbind can remove its listener.
     */
    private View view7f0a0067;

    public ChangePasswordWithOtpFragment_ViewBinding(final ChangePasswordWithOtpFragment target,
                                                     View source) {
        this.target = target;

        View view;
        target.et_currentPassword = Utils.findRequiredViewAsType(source, R.id.et_currentPassword, "field 'et_currentPassword'", EditText.class);
        target.et_newPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'et_newPassword'", EditText.class);
        target.et_confirmNewPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmNewPassword, "field 'et_confirmNewPassword'", EditText.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'changePass'");
        view7f0a0067 = view;
        // The debouncing listener drops repeated taps that arrive before the first one is handled,
        // so one quick double tap starts only one submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePass();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordWithOtpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_currentPassword = null;
        target.et_newPassword = null;
        target.et_confirmNewPassword = null;
        target.rootLayout = null;

        view7f0a0067.setOnClickListener(null);
        view7f0a0067 = null;
    }
}
