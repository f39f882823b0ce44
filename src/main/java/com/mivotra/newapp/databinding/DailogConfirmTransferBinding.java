/*
 * Binds the dailog_confirm_transfer layout, rooted in a ConstraintLayout, to six typed child
 * views: two buttons, an image, the RelativeLayout holding the buttons, and two text views.
 * inflate creates the tree from the resource and passes its root to bind. bind resolves every id
 * in a fixed order and either returns a binding with all six fields filled or throws. The fields
 * are final, so a binding keeps referring to the views found at bind time.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class DailogConfirmTransferBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomButtonBold btnCancel;

    @NonNull
    public final CustomButtonBold btnConfirm;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout lnButtons;

    @NonNull
    public final TextView tvCenterName;

    @NonNull
    public final CustomTextViewLight tvMessage;

    private DailogConfirmTransferBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomButtonBold btnCancel, @NonNull CustomButtonBold btnConfirm,
            @NonNull ImageView imageView, @NonNull RelativeLayout lnButtons,
            @NonNull TextView tvCenterName, @NonNull CustomTextViewLight tvMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.imageView = imageView;
        this.lnButtons = lnButtons;
        this.tvCenterName = tvCenterName;
        this.tvMessage = tvMessage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailogConfirmTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailogConfirmTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. When attachToParent is set, the root is added with
        // parent.addView instead, so a null parent combined with attachToParent true fails there.
        View root = inflater.inflate(R.layout.dailog_confirm_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailogConfirmTransferBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so the first missing view can be named.
        int id;
        // Six lookups run in the order btn_cancel, btn_confirm, imageView, ln_buttons,
        // tv_centerName, tv_message, and the first null breaks out to the throw.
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

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The generic lookup result is cast on assignment. A view of an incompatible class
            // under this id therefore throws ClassCastException here instead of breaking out as
            // missing.
            id = R.id.ln_buttons;
            RelativeLayout lnButtons = ViewBindings.findChildViewById(rootView, id);
            if (lnButtons == null) {
                break missingId;
            }

            id = R.id.tv_centerName;
            TextView tvCenterName = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterName == null) {
                break missingId;
            }

            id = R.id.tv_message;
            CustomTextViewLight tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // All six views are non-null here, matching the @NonNull fields. The root itself must
            // be a ConstraintLayout or the cast throws.
            return new DailogConfirmTransferBinding((ConstraintLayout) rootView, btnCancel,
                    btnConfirm, imageView, lnButtons, tvCenterName, tvMessage);
        }
        // id still holds the identifier of the lookup that failed. For example, it is
        // R.id.tv_centerName when that text view is missing and the four before it were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
