/*
 * Shows a dialog with a text passed in at creation and two buttons. The pay button runs the
 * caller's proceed callback and then closes the dialog. The cancel button only closes it. The
 * callbacks are held in a field set by the constructor, not in the arguments bundle.
 */
package com.mivotra.newapp.Installments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.R;

public class ConfirmationDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set only by the one-argument constructor; after the no-argument constructor it stays null
     * and onClick ignores every click.
     */
    private ButtonsCallBacks buttonsCallBacks;
    @BindView(R.id.cancelBtn)
    Button cancelBtn;

    @BindView(R.id.btnPay)
    Button payBtn;

    @BindView(R.id.inquiryData)
    TextView inquiryData;

    /**
     * Puts the title and data texts in the arguments; the callbacks are passed to the constructor
     * instead of being stored in the bundle.
     */
    static ConfirmationDialogFragment newInstance(String inquiryTitle, String inquiryData, ButtonsCallBacks buttonsCallBacks) {
        ConfirmationDialogFragment inquiryDialogFragment = new ConfirmationDialogFragment(buttonsCallBacks);
        Bundle args = new Bundle();
        args.putString("title", inquiryTitle);
        args.putString("data", inquiryData);
        inquiryDialogFragment.setArguments(args);
        return inquiryDialogFragment;
    }

    public ConfirmationDialogFragment(ButtonsCallBacks buttonsCallBacks) {
        this.buttonsCallBacks = buttonsCallBacks;
    }

    public ConfirmationDialogFragment() {
    }

    public interface ButtonsCallBacks {
        void proceed();

        void dismiss();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_btech_inquiry, container);
        // Fills the three annotated views from the inflated layout; they must be bound before the
        // listeners and text below are set.
        ButterKnife.bind(this, view);
        cancelBtn.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        Bundle args = getArguments();
        // Shows the "data" argument given to newInstance.
        inquiryData.setText(args.getString("data"));
        return view;

    }


    @Override
    public void onClick(View view) {
        // With no callbacks set, neither button does anything.
        if (buttonsCallBacks != null) {
            if (view == payBtn) {
                buttonsCallBacks.proceed();
                // this.dismiss() closes the fragment's own dialog; the callback's dismiss() is not
                // called by either button.
                this.dismiss();

            } else if (view == cancelBtn) {
                this.dismiss();
            }
        }

    }
}
