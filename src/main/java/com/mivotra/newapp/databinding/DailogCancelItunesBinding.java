/*
 * Binds the dailog_cancel_itunes layout. inflate builds the view tree from that resource and hands
 * its root to bind, which looks up the two buttons, the invoice-number EditText and the title text
 * by id and stores them in final fields. Callers reach the whole tree through getRoot and the
 * children through the public fields. A missing child makes bind throw instead of returning a
 * partial binding.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public final class DailogCancelItunesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomButtonBold btnCancel;

    @NonNull
    public final CustomButtonBold btnConfirm;

    @NonNull
    public final EditText etInvoiceNum;

    @NonNull
    public final CustomTextViewBold tvTitleChangeAmount;

    private DailogCancelItunesBinding(@NonNull LinearLayout rootView, @NonNull CustomButtonBold btnCancel,
            @NonNull CustomButtonBold btnConfirm, @NonNull EditText etInvoiceNum,
            @NonNull CustomTextViewBold tvTitleChangeAmount) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etInvoiceNum = etInvoiceNum;
        this.tvTitleChangeAmount = tvTitleChangeAmount;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailogCancelItunesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is then called
     * on it. The one-argument overload passes null and false, so its root stays detached.
     */
    @NonNull
    public static DailogCancelItunesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dailog_cancel_itunes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailogCancelItunesBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so the first missing view can be named.
        int id;
        // Breaking out of this labeled block skips the return and lands on the throw below, with
        // id still set to the view that was not found. Lookups after the first miss never run.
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

            id = R.id.et_invoiceNum;
            EditText etInvoiceNum = ViewBindings.findChildViewById(rootView, id);
            if (etInvoiceNum == null) {
                break missingId;
            }

            id = R.id.tv_title_changeAmount;
            CustomTextViewBold tvTitleChangeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleChangeAmount == null) {
                break missingId;
            }

            // This is reached only when all four lookups found a view. The cast to LinearLayout
            // throws ClassCastException if the given root is of another type.
            return new DailogCancelItunesBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    etInvoiceNum, tvTitleChangeAmount);
        }
        // For example, if btn_confirm is absent, id holds R.id.btn_confirm and the message carries
        // that resource's name after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
