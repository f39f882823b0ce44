/*
 * Binds the fragment_pools_payment_parent layout to a typed object with one field per looked-up
 * view: a send button, an amount EditText, a RelativeLayout, a balance Spinner and four light text
 * views under a FrameLayout root. Control flows from inflate, which inflates the layout detached
 * and optionally adds it to the parent, into bind. bind fetches each child by id in the order the
 * fields are declared. Construction happens only after all eight are found; the first null ends
 * the search and becomes a NullPointerException carrying that view's resource name.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

/**
 * Holds only final references; because the constructor is private, each instance comes from bind,
 * directly or through inflate.
 */
public final class FragmentPoolsPaymentParentBinding implements ViewBinding {

    @NonNull private final FrameLayout rootView;

    @NonNull public final CustomButtonBold btnSendBalanceTypeTransfer;

    @NonNull public final EditText edAmount;

    @NonNull public final RelativeLayout relativeLayout;

    @NonNull public final Spinner spinnerChooseBalance;

    @NonNull public final CustomTextViewLight txtMessage;

    @NonNull public final CustomTextViewLight txtMessageHint;

    @NonNull public final CustomTextViewLight txtTo;

    @NonNull public final CustomTextViewLight txtToHint;

    private FragmentPoolsPaymentParentBinding(
            @NonNull FrameLayout rootView,
            @NonNull CustomButtonBold btnSendBalanceTypeTransfer,
            @NonNull EditText edAmount,
            @NonNull RelativeLayout relativeLayout,
            @NonNull Spinner spinnerChooseBalance,
            @NonNull CustomTextViewLight txtMessage,
            @NonNull CustomTextViewLight txtMessageHint,
            @NonNull CustomTextViewLight txtTo,
            @NonNull CustomTextViewLight txtToHint
    ) {
        this.rootView = rootView;
        this.btnSendBalanceTypeTransfer = btnSendBalanceTypeTransfer;
        this.edAmount = edAmount;
        this.relativeLayout = relativeLayout;
        this.spinnerChooseBalance = spinnerChooseBalance;
        this.txtMessage = txtMessage;
        this.txtMessageHint = txtMessageHint;
        this.txtTo = txtTo;
        this.txtToHint = txtToHint;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPoolsPaymentParentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach; the caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPoolsPaymentParentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The third argument stays false so inflate returns the layout's root, not the parent;
        // addView below does the attach and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pools_payment_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPoolsPaymentParentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so after a break id holds the view that was missing. For
        // example, "com.mivotra.newapp:id/txt_to_hint" is reported when only the last hint is
        // absent. Later ids go unchecked.
        missingId: {
            id = R.id.btn_send_balance_type_transfer;
            // Each lookup searches rootView's descendants and yields null if no view has the id;
            // the assignment casts the result to the declared type, so a view of another class
            // under this id throws ClassCastException.
            CustomButtonBold btnSendBalanceTypeTransfer = ViewBindings.findChildViewById(rootView, id);
            if (btnSendBalanceTypeTransfer == null) {
                break missingId;
            }

            id = R.id.ed_amount;
            EditText edAmount = ViewBindings.findChildViewById(rootView, id);
            if (edAmount == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.spinner_choose_balance;
            Spinner spinnerChooseBalance = ViewBindings.findChildViewById(rootView, id);
            if (spinnerChooseBalance == null) {
                break missingId;
            }

            id = R.id.txt_message;
            CustomTextViewLight txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txt_messageHint;
            CustomTextViewLight txtMessageHint = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageHint == null) {
                break missingId;
            }

            id = R.id.txt_to;
            CustomTextViewLight txtTo = ViewBindings.findChildViewById(rootView, id);
            if (txtTo == null) {
                break missingId;
            }

            id = R.id.txt_to_hint;
            CustomTextViewLight txtToHint = ViewBindings.findChildViewById(rootView, id);
            if (txtToHint == null) {
                break missingId;
            }

            // The FrameLayout cast is the last check: a root of another type fails here with
            // ClassCastException only after all lookups passed.
            return new FragmentPoolsPaymentParentBinding((FrameLayout) rootView,
                    btnSendBalanceTypeTransfer, edAmount, relativeLayout, spinnerChooseBalance,
                    txtMessage, txtMessageHint, txtTo, txtToHint);
        }
        // Reachable only through a break, so id is definitely assigned and names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
