/*
 * Connects CentreReportFragment to its inflated layout for ButterKnife. The constructor looks up
 * each required view, stores the four text views into the fragment's fields, and attaches click
 * listeners that call the fragment's picker and submit methods; the submit button gets only a
 * listener. The class keeps its own references to the five clicked views so unbind can detach
 * those listeners and clear the fragment's fields, after which this binding cannot be used again.
 */
package com.mivotra.newapp.Reports;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class CentreReportFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null here marks the binding as already cleared.
     */
    private CentreReportFragment target;

    /**
     * Clicked views kept only so unbind can remove their listeners.
     */
    private View view2131362409;
    private View view2131362410;
    private View view2131362372;
    private View view2131362373;
    private View view2131361895;

    public CentreReportFragment_ViewBinding(final CentreReportFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting the given description, if the id is absent from the
        // view tree, so every id here must exist in the fragment's layout.
        view = Utils.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'setDateFrom'");
        target.tv_date1 = Utils.castView(view, R.id.tv_date1, "field 'tv_date1'", TextView.class);
        view2131362409 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the current click's handling
        // has finished on the main thread, so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDateFrom();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'setDateTo'");
        target.tv_date2 = Utils.castView(view, R.id.tv_date2, "field 'tv_date2'", TextView.class);
        view2131362410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDateTo();
            }
        });
        view = Utils.findRequiredView(source, R.id.time_from, "field 'timeFromTV' and method 'setTimeFrom'");
        target.timeFromTV = Utils.castView(view, R.id.time_from, "field 'timeFromTV'", TextView.class);
        view2131362372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTimeFrom();
            }
        });
        view = Utils.findRequiredView(source, R.id.time_to, "field 'timeToTV' and method 'setTimeTo'");
        target.timeToTV = Utils.castView(view, R.id.time_to, "field 'timeToTV'", TextView.class);
        view2131362373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTimeTo();
            }
        });
        // The submit button has no field in the fragment; it is bound only so it calls getReport.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'getReport'");
        view2131361895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getReport();
            }
        });
    }

    @Override
    public void unbind() {
        CentreReportFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_date1 = null;
        target.tv_date2 = null;
        target.timeFromTV = null;
        target.timeToTV = null;

        // Removing the listeners drops their hold on the fragment before the stored views are
        // cleared.
        view2131362409.setOnClickListener(null);
        view2131362409 = null;
        view2131362410.setOnClickListener(null);
        view2131362410 = null;
        view2131362372.setOnClickListener(null);
        view2131362372 = null;
        view2131362373.setOnClickListener(null);
        view2131362373 = null;
        view2131361895.setOnClickListener(null);
        view2131361895 = null;
    }
}
