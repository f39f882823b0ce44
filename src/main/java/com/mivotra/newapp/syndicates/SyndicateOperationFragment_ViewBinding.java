/*
 * Connects SyndicateOperationFragment to its layout. The constructor looks up four views into the
 * fragment's fields and wires btn_submit to inquiry(); unbind clears all of them again.
 */
package com.mivotra.newapp.syndicates;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class SyndicateOperationFragment_ViewBinding implements Unbinder {
    private SyndicateOperationFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View view7f0a0067;

    public SyndicateOperationFragment_ViewBinding(final SyndicateOperationFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws if the id is missing or has the wrong type, so the
        // layout must contain all five ids.
        target.input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'input'", EditText.class);
        target.tv_subtitle_num = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_num, "field 'tv_subtitle_num'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
        view7f0a0067 = view;
        // A debouncing listener drops clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.inquiry();
            }
        });
    }

    @Override
    public void unbind() {
        SyndicateOperationFragment target = this.target;
        // A second unbind throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.input = null;
        target.tv_subtitle_num = null;
        target.tv_num = null;
        target.layout = null;

        view7f0a0067.setOnClickListener(null);
        view7f0a0067 = null;
    }
}
