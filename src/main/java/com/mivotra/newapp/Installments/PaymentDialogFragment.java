/*
 * Dialog fragment that shows the "data" argument in a text view, with an OK button that dismisses
 * it; newInstance stores both title and data, but only data is read when the view is created.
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

public class PaymentDialogFragment extends DialogFragment implements View.OnClickListener{

    @BindView(R.id.btnOk)
    Button okBtn;
    @BindView(R.id.paymentData)
    TextView paymentData;

    /**
     * Package-private factory; the arguments it stores are what onCreateView reads.
     */
    static PaymentDialogFragment newInstance(String title, String data) {
        PaymentDialogFragment frag = new PaymentDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("data", data);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_btech_payment, container);
        ButterKnife.bind(this, v);
        okBtn.setOnClickListener(this);
        Bundle args = getArguments();
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        paymentData.setText(args.getString("data"));
        return v;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
