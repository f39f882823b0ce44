/*
 * Wires FlexFragment's four @OnClick methods to views in its layout. The constructor finds each
 * view by id and attaches a debouncing listener that calls the matching method on the target.
 * unbind detaches the listeners and drops every reference.
 */
package com.mivotra.newapp.flex;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class FlexFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null target means the bindings were already released.
     */
    private FlexFragment target;

    private View view7f0a0085;
    private View view7f0a0084;
    private View view7f0a0087;
    private View view7f0a0086;

    public FlexFragment_ViewBinding(final FlexFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string names
        // the method in that error.
        view = Utils.findRequiredView(source, R.id.constrainFlex, "method 'initFlex'");
        view7f0a0085 = view;
        // DebouncingOnClickListener drops repeat clicks until the main thread re-enables it, so a
        // quick double tap opens one fragment, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initFlex();
            }
        });
        view = Utils.findRequiredView(source, R.id.constrainBills, "method 'initBills'");
        view7f0a0084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initBills();
            }
        });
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
        // A second call is rejected, since the view fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener stops the view from referencing the target; nulling the field
        // then releases the view itself.
        view7f0a0085.setOnClickListener(null);
        view7f0a0085 = null;
        view7f0a0084.setOnClickListener(null);
        view7f0a0084 = null;
        view7f0a0087.setOnClickListener(null);
        view7f0a0087 = null;
        view7f0a0086.setOnClickListener(null);
        view7f0a0086 = null;
    }
}
