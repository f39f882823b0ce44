/*
 * Attaches VouchersListTree's two bound fields to views in a given root: the constructor looks up
 * each id as a required view of the declared type, and unbind sets both fields back to null.
 * unbind clears target before nulling the fields, so a second call throws IllegalStateException.
 */
package com.mivotra.newapp.generalClasses;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class VouchersListTree_ViewBinding implements Unbinder {
    private VouchersListTree target;

    @UiThread
    public VouchersListTree_ViewBinding(VouchersListTree target, View source) {
        this.target = target;

        target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VouchersListTree target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_menulist = null;
        target.tv_message = null;
    }
}
