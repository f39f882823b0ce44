/*
 * Connects ServiceListCairoChamberFragment's rv_menulist field to the view with that ID in the
 * inflated layout and clears it again on unbind.
 */
package com.mivotra.newapp.cairoChamber;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ServiceListCairoChamberFragment_ViewBinding implements Unbinder {

    private ServiceListCairoChamberFragment target;

    public ServiceListCairoChamberFragment_ViewBinding(ServiceListCairoChamberFragment target, View source) {
        this.target = target;
        // Fails at once with a descriptive error if the layout lacks rv_menulist or it is not a
        // RecyclerView.
        target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ServiceListCairoChamberFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_menulist = null;
    }
}
