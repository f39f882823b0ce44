/*
 * Connects two clickable views in a Vodafone365SubFragment layout to its init356Program and
 * initVodafoneIncentive methods. It uses ButterKnife's debouncing click listeners and keeps both
 * views so that unbind can detach them later. The constructor must run before unbind, and unbind
 * may be called only once.
 */
package com.mivotra.newapp.program_365;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class Vodafone365SubFragment_ViewBinding implements Unbinder {
    private Vodafone365SubFragment target;

    private View view7f0a0087;

    private View view7f0a0086;

    public Vodafone365SubFragment_ViewBinding(final Vodafone365SubFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source lacks the id, so binding fails when the layout is
        // missing either view.
        view = Utils.findRequiredView(source, R.id.constrain_356_program, "method 'init356Program'");
        view7f0a0087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.init356Program();
            }
        });
        view = Utils.findRequiredView(source, R.id.constrainVodafoneIncentives, "method 'initVodafoneIncentive'");
        view7f0a0086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initVodafoneIncentive();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here; clearing target first marks the binding as spent before the
        // listeners are removed.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f0a0087.setOnClickListener(null);
        view7f0a0087 = null;
        view7f0a0086.setOnClickListener(null);
        view7f0a0086 = null;
    }
}
