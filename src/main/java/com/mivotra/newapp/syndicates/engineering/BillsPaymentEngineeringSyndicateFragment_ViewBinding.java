/*
 * Connects the four bound view fields of BillsPaymentEngineeringSyndicateFragment to views found
 * by id in the inflated layout, and clears them again. The constructor looks up each view and
 * casts it to the field's type; unbind sets the fields back to null.
 */
package com.mivotra.newapp.syndicates.engineering;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class BillsPaymentEngineeringSyndicateFragment_ViewBinding implements Unbinder {
    private BillsPaymentEngineeringSyndicateFragment target;

    public BillsPaymentEngineeringSyndicateFragment_ViewBinding(BillsPaymentEngineeringSyndicateFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in its message.
        target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
        target.tv_info_inquiry = Utils.findRequiredViewAsType(source, R.id.tv_info_inquiry, "field 'tv_info_inquiry'", CustomTextViewBold.class);
    }

    @Override
    public void unbind() {
        BillsPaymentEngineeringSyndicateFragment target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_menulist = null;
        target.layout = null;
        target.tv_message = null;
        target.tv_info_inquiry = null;
    }
}
