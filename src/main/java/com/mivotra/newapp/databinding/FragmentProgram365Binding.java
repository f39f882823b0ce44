/*
 * Binds the fragment_program_365 layout to typed fields: a ScrollView root with two buttons, a
 * phone EditText, two LinearLayouts, two TextViews and a spinner. inflate inflates the layout
 * detached, adds it to the parent on request and calls bind. bind looks up each child in
 * declaration order and takes the root itself for layout. It throws NullPointerException naming
 * the first absent id instead of returning a partial binding.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentProgram365Binding implements ViewBinding {

    @NonNull private final ScrollView rootView;

    @NonNull public final CustomButtonBold btnConfirm;

    @NonNull public final CustomButtonBold btnSubmit;

    @NonNull public final EditText etPhone;

    /**
     * Not a child view: bind stores the root here, so it is the same object getRoot() returns.
     */
    @NonNull public final ScrollView layout;

    @NonNull public final LinearLayout linPhoneNumber;

    @NonNull public final LinearLayout linearFlex;

    @NonNull public final TextView phoneNumberTv;

    @NonNull public final Spinner spinnerBillsMain;

    @NonNull public final TextView tvPhoneNumber;

    /**
     * Receives the root twice, once as rootView and once as layout; bind passes the same
     * ScrollView for both.
     */
    private FragmentProgram365Binding(
            @NonNull ScrollView rootView,
            @NonNull CustomButtonBold btnConfirm,
            @NonNull CustomButtonBold btnSubmit,
            @NonNull EditText etPhone,
            @NonNull ScrollView layout,
            @NonNull LinearLayout linPhoneNumber,
            @NonNull LinearLayout linearFlex,
            @NonNull TextView phoneNumberTv,
            @NonNull Spinner spinnerBillsMain,
            @NonNull TextView tvPhoneNumber
    ) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnSubmit = btnSubmit;
        this.etPhone = etPhone;
        this.layout = layout;
        this.linPhoneNumber = linPhoneNumber;
        this.linearFlex = linearFlex;
        this.phoneNumberTv = phoneNumberTv;
        this.spinnerBillsMain = spinnerBillsMain;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProgram365Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false); the result has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProgram365Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot false keeps the return value the inflated root and still applies the
        // parent's layout params when a parent is given; addView then attaches, and a null parent
        // fails there if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_program_365, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProgram365Binding bind(@NonNull View rootView) {
        int id;
        // Checks run in field order and stop at the first null. id then names that view in the
        // thrown message, e.g. "com.mivotra.newapp:id/et_phone".
        missingId: {
            id = R.id.btn_confirm;
            CustomButtonBold btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            // The root cast sits between lookups, so a root that is not a ScrollView throws
            // ClassCastException only once the first three views were found.
            ScrollView layout = (ScrollView) rootView;

            id = R.id.lin_phone_number;
            LinearLayout linPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (linPhoneNumber == null) {
                break missingId;
            }

            id = R.id.linear_flex;
            LinearLayout linearFlex = ViewBindings.findChildViewById(rootView, id);
            if (linearFlex == null) {
                break missingId;
            }

            // phoneNumberTv and tvPhoneNumber use two separate ids, each checked on its own; a
            // layout that has only one of them still fails.
            id = R.id.phone_number_tv;
            TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberTv == null) {
                break missingId;
            }

            id = R.id.spinner_bills_main;
            Spinner spinnerBillsMain = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBillsMain == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            // rootView is cast a second time here for the root field; layout already holds the
            // same cast result.
            return new FragmentProgram365Binding((ScrollView) rootView, btnConfirm, btnSubmit,
                    etPhone, layout, linPhoneNumber, linearFlex, phoneNumberTv, spinnerBillsMain,
                    tvPhoneNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
