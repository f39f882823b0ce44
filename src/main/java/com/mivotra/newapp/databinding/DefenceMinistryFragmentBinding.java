/*
 * Binds the defence_ministry_fragment layout, a ScrollView holding a submit button, four EditTexts
 * for amount, current reading, meter number and transaction id, and three LinearLayouts. inflate
 * builds the tree and hands its root to bind, which looks up all eight children by id and fills
 * final fields with them. Because bind throws on the first missing id, every field of a returned
 * binding is set.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class DefenceMinistryFragmentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CustomButtonBold btnSubmit;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final EditText etCurrentReading;

    @NonNull
    public final EditText etMeterNo;

    @NonNull
    public final EditText etTransactionId;

    @NonNull
    public final LinearLayout lnAddReading;

    @NonNull
    public final LinearLayout lnAmount;

    @NonNull
    public final LinearLayout meterNoWrapper;

    /**
     * The constructor is private, so instances come only from bind, with every view already
     * resolved.
     */
    private DefenceMinistryFragmentBinding(@NonNull ScrollView rootView,
            @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAmount,
            @NonNull EditText etCurrentReading, @NonNull EditText etMeterNo,
            @NonNull EditText etTransactionId, @NonNull LinearLayout lnAddReading,
            @NonNull LinearLayout lnAmount, @NonNull LinearLayout meterNoWrapper) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etAmount = etAmount;
        this.etCurrentReading = etCurrentReading;
        this.etMeterNo = etMeterNo;
        this.etTransactionId = etTransactionId;
        this.lnAddReading = lnAddReading;
        this.lnAmount = lnAmount;
        this.meterNoWrapper = meterNoWrapper;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DefenceMinistryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefenceMinistryFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource is inflated against parent without attaching. addView below attaches the
        // root only when asked, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.defence_ministry_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefenceMinistryFragmentBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so the first missing view can be named.
        int id;
        // Lookups run in field order from btn_submit to meterNoWrapper. Any null jumps past the
        // return to the throw.
        missingId: {
            id = R.id.btn_submit;
            CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_amount;
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.et_current_reading;
            EditText etCurrentReading = ViewBindings.findChildViewById(rootView, id);
            if (etCurrentReading == null) {
                break missingId;
            }

            id = R.id.et_meter_no;
            EditText etMeterNo = ViewBindings.findChildViewById(rootView, id);
            if (etMeterNo == null) {
                break missingId;
            }

            id = R.id.et_transactionId;
            EditText etTransactionId = ViewBindings.findChildViewById(rootView, id);
            if (etTransactionId == null) {
                break missingId;
            }

            // Ids keep their resource spelling, including the capitals in ln_Add_Reading, and must
            // match the layout exactly for the lookup to find the view.
            id = R.id.ln_Add_Reading;
            LinearLayout lnAddReading = ViewBindings.findChildViewById(rootView, id);
            if (lnAddReading == null) {
                break missingId;
            }

            id = R.id.ln_amount;
            LinearLayout lnAmount = ViewBindings.findChildViewById(rootView, id);
            if (lnAmount == null) {
                break missingId;
            }

            // meterNoWrapper is the last lookup, so reaching it means the seven views before it
            // were found.
            id = R.id.meterNoWrapper;
            LinearLayout meterNoWrapper = ViewBindings.findChildViewById(rootView, id);
            if (meterNoWrapper == null) {
                break missingId;
            }

            // The cast to ScrollView throws ClassCastException if bind receives a view of another
            // type, even when all eight children are present.
            return new DefenceMinistryFragmentBinding((ScrollView) rootView, btnSubmit, etAmount,
                    etCurrentReading, etMeterNo, etTransactionId, lnAddReading, lnAmount,
                    meterNoWrapper);
        }
        // For example, a layout containing every view except ln_amount ends here after six
        // successful lookups, with id set to R.id.ln_amount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
