/*
 * Binds the dailog_we_bill layout, a ConstraintLayout with cancel and confirm buttons, an amount
 * EditText, a customer-name TextView, three title texts and a plain View. inflate produces the
 * view tree from the resource and passes its root to bind, which is the only path into the private
 * constructor. bind resolves eight ids one after another. It either returns a binding whose fields
 * all point at found views or throws, naming the first id not found.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

/**
 * Holds one final reference per bound view, plus the root, which stays private and is read through
 * getRoot.
 */
public final class DailogWeBillBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomButtonBold btnCancel;

    @NonNull
    public final CustomButtonBold btnConfirm;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final TextView tvCustomername;

    @NonNull
    public final CustomTextViewLight tvTitleChangeAmount;

    @NonNull
    public final CustomTextViewLight tvTitleCustomername;

    @NonNull
    public final CustomTextViewBold tvTitleInquiry;

    @NonNull
    public final View view3;

    private DailogWeBillBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomButtonBold btnCancel, @NonNull CustomButtonBold btnConfirm,
            @NonNull EditText etAmount, @NonNull TextView tvCustomername,
            @NonNull CustomTextViewLight tvTitleChangeAmount,
            @NonNull CustomTextViewLight tvTitleCustomername,
            @NonNull CustomTextViewBold tvTitleInquiry, @NonNull View view3) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etAmount = etAmount;
        this.tvCustomername = tvCustomername;
        this.tvTitleChangeAmount = tvTitleChangeAmount;
        this.tvTitleCustomername = tvTitleCustomername;
        this.tvTitleInquiry = tvTitleInquiry;
        this.view3 = view3;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailogWeBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailogWeBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent is fine for the one-argument overload, which passes false. With
        // attachToParent true, parent.addView needs a real parent.
        View root = inflater.inflate(R.layout.dailog_we_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailogWeBillBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so the first missing view can be named.
        int id;
        // Eight lookups run in field order. A break from any of them abandons the block, so later
        // views are not searched.
        missingId: {
            id = R.id.btn_cancel;
            CustomButtonBold btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            CustomButtonBold btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_amount;
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.tv_customername;
            TextView tvCustomername = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomername == null) {
                break missingId;
            }

            // tv_title_changeAmount and tv_title_customername are both CustomTextViewLight, while
            // tv_title_inquiry is CustomTextViewBold. A view of a different class under one of
            // these ids throws ClassCastException at assignment instead of breaking out.
            id = R.id.tv_title_changeAmount;
            CustomTextViewLight tvTitleChangeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleChangeAmount == null) {
                break missingId;
            }

            id = R.id.tv_title_customername;
            CustomTextViewLight tvTitleCustomername = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCustomername == null) {
                break missingId;
            }

            id = R.id.tv_title_inquiry;
            CustomTextViewBold tvTitleInquiry = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleInquiry == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // All eight lookups succeeded at this point. The root must also be a ConstraintLayout
            // or the cast throws.
            return new DailogWeBillBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
                    etAmount, tvCustomername, tvTitleChangeAmount, tvTitleCustomername, tvTitleInquiry,
                    view3);
        }
        // For example, with et_amount absent, btn_cancel and btn_confirm were found, id holds
        // R.id.et_amount, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
