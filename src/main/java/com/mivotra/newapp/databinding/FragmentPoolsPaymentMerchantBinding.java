/*
 * Binds the fragment_pools_payment_merchant layout to one object with a typed field per view: a
 * FrameLayout root holding a send button, an amount field, a balance spinner, a RelativeLayout and
 * four light text views. Either inflate overload inflates the layout without attaching, adds it to
 * the parent when asked and passes the root to bind. bind looks up the eight children one at a
 * time in a fixed order and constructs the binding only when all are found. Otherwise it throws
 * NullPointerException with the resource name of the first id not found. The field set and lookup
 * order match the parent payment binding, but each class inflates its own layout resource.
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
 * Instances are immutable; the private constructor leaves inflate and bind as the only factories,
 * and both return a binding whose every field is non-null.
 */
public final class FragmentPoolsPaymentMerchantBinding implements ViewBinding {

    @NonNull private final FrameLayout rootView;

    @NonNull public final CustomButtonBold btnSendBalanceTypeTransfer;

    @NonNull public final EditText edAmount;

    @NonNull public final RelativeLayout relativeLayout;

    @NonNull public final Spinner spinnerChooseBalance;

    @NonNull public final CustomTextViewLight txtMessage;

    @NonNull public final CustomTextViewLight txtMessageHint;

    @NonNull public final CustomTextViewLight txtTo;

    @NonNull public final CustomTextViewLight txtToHint;

    /**
     * Stores the arguments without checks; bind passes them only after every lookup succeeded.
     */
    private FragmentPoolsPaymentMerchantBinding(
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
    public static FragmentPoolsPaymentMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate(inflater, null, false): no parent, so the root gets no layout
        // params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPoolsPaymentMerchantBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Passing parent with attachToRoot false gives the root layout params from the parent
        // while still returning the inflated root; attaching is left to addView, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pools_payment_merchant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPoolsPaymentMerchantBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null, and id then names that view. For example, a missing
        // amount field yields "Missing required view with ID: com.mivotra.newapp:id/ed_amount".
        // Views after it are not checked, so one run reports only one missing id.
        missingId: {
            id = R.id.btn_send_balance_type_transfer;
            // findChildViewById searches rootView's descendants by id and returns null when
            // nothing matches; the generic result is assigned straight to the declared type, so a
            // view with this id but another class fails here with ClassCastException.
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

            // The root must be a FrameLayout; this cast runs only after all eight lookups succeed,
            // so an absent view is reported before a wrong root type.
            return new FragmentPoolsPaymentMerchantBinding((FrameLayout) rootView,
                    btnSendBalanceTypeTransfer, edAmount, relativeLayout, spinnerChooseBalance,
                    txtMessage, txtMessageHint, txtTo, txtToHint);
        }
        // Resolves the numeric id to its full resource name for the message; reached only through
        // a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
