/*
 * Connects SettingMenuFragment's three menu cards to its methods: the constructor finds
 * cv_change_password, cv_blind and cv_logout by id and gives each one a debounced click listener.
 * These listeners call changePassPage, changeblindservice and logout. Each card is kept in a field
 * so unbind can remove its listener. unbind works once and throws IllegalStateException on a
 * second call.
 */
package com.mivotra.newapp.Settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class SettingMenuFragment_ViewBinding implements Unbinder {
    private SettingMenuFragment target;

    /**
     * The three card fields exist only so unbind can clear their listeners.
     */
    private View view7f0a009b;

    private View view7f0a0097;

    private View view7f0a00a7;

    /**
     * findRequiredView fails when a card id is missing from the inflated layout, so
     * fragment_setting_menu must hold all three.
     */
    public SettingMenuFragment_ViewBinding(final SettingMenuFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cv_change_password, "method 'changePassPage'");
        view7f0a009b = view;
        // Debouncing drops repeated taps on a card before the first is handled, so one quick
        // double tap opens only one fragment or starts only one logout.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_blind, "method 'changeblindservice'");
        view7f0a0097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeblindservice();
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_logout, "method 'logout'");
        view7f0a00a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
    }

    @Override
    public void unbind() {
        SettingMenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any further unbind call hit the exception above.
        this.target = null;

        view7f0a009b.setOnClickListener(null);
        view7f0a009b = null;
        view7f0a0097.setOnClickListener(null);
        view7f0a0097 = null;
        view7f0a00a7.setOnClickListener(null);
        view7f0a00a7 = null;
    }
}
