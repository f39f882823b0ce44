/*
 * Binds the dailog_login layout, whose LinearLayout root holds cancel and confirm buttons, a
 * password EditText, a customer-name TextView and a title. inflate turns the resource into views
 * and hands the root to bind, which fetches each child by id in declaration order. A binding is
 * created only if all five children are found; otherwise bind throws with the name of the missing
 * id.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public final class DailogLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomButtonBold btnCancel;

    @NonNull
    public final CustomButtonBold btnConfirm;

    @NonNull
    public final EditText etPass;

    @NonNull
    public final TextView tvCustomername;

    @NonNull
    public final CustomTextViewBold tvTitleInquiry;

    private DailogLoginBinding(@NonNull LinearLayout rootView, @NonNull CustomButtonBold btnCancel,
            @NonNull CustomButtonBold btnConfirm, @NonNull EditText etPass,
            @NonNull TextView tvCustomername, @NonNull CustomTextViewBold tvTitleInquiry) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etPass = etPass;
        this.tvCustomername = tvCustomername;
        this.tvTitleInquiry = tvTitleInquiry;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailogLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is built against parent but not attached here. With attachToParent true,
        // addView below adds it, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.dailog_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailogLoginBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so the first missing view can be named.
        int id;
        // Lookups run in the order btn_cancel, btn_confirm, et_pass, tv_customername,
        // tv_title_inquiry. A null at any step leaves the block through break and skips the rest.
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

            // et_pass is typed as EditText. A view of an incompatible class under this id throws
            // ClassCastException on assignment instead of being treated as missing.
            id = R.id.et_pass;
            EditText etPass = ViewBindings.findChildViewById(rootView, id);
            if (etPass == null) {
                break missingId;
            }

            id = R.id.tv_customername;
            TextView tvCustomername = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomername == null) {
                break missingId;
            }

            id = R.id.tv_title_inquiry;
            CustomTextViewBold tvTitleInquiry = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleInquiry == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind accepts only a view of that type even when
            // all five children are present.
            return new DailogLoginBinding((LinearLayout) rootView, btnCancel, btnConfirm, etPass,
                    tvCustomername, tvTitleInquiry);
        }
        // For example, a layout lacking tv_customername reaches here with id set to
        // R.id.tv_customername after three successful lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
