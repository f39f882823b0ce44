/*
 * Collects a refund amount in an edit field that reformats digits as a two-decimal number during
 * typing, and on submit starts a refund through CardAcceptanceMethods. onCreateView inflates the
 * sale layout, binds et_amount and btn_submit, sets the title bar, reads optional arguments and
 * attaches the text watcher. onAttach supplies the MainActivity used to start the transaction.
 */
package com.mivotra.newapp.card_acceptance;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import java.text.NumberFormat;
import java.util.Locale;

public class RefundFragment extends Fragment {
    private MainActivity activity;
    private int cardType;
    private static final String CARD_TYPE = "cardType";
    String ecrRefNo = null;
    SharedPreferencesManager sharedPreferencesManager;

    /**
     * amount holds the text taken at submit and is also compared in onTextChanged; current holds
     * the last formatted text.
     */
    String amount = "", current = "";


    @BindView(R.id.et_amount)
    EditText et_amount;

    @BindView(R.id.btn_submit)
    CustomButtonBold btn_submit;


    Context context;

    public RefundFragment() {
    }

    public static RefundFragment newInstance() {
        return new RefundFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale, container, false);
        ButterKnife.bind(this, view);
        initViews();
        receiveData();
        formatDecimal();
        return view;
    }

    public void formatDecimal() {
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // reformat the typed digits as an amount with two decimals
                if (!charSequence.toString().equals(amount) && !charSequence.toString().isEmpty()) {
                    // Removing the watcher first keeps setText below from re-entering this method;
                    // it is added back after the cursor moves.
                    et_amount.removeTextChangedListener(this);
                    // Each typed digit shifts the value one place: typing 1, 2, 3, 4 gives 1234,
                    // shown as 12.34; typing 5 next gives 12345, shown as 123.45.
                    String cleanString = charSequence.toString().replaceAll("[$,.]", "");
                    double parsed = Double.parseDouble(cleanString);

                    // The US currency format adds a leading dollar sign and grouping commas, and
                    // substring(1) drops the sign, so 123456 becomes 1,234.56.
                    String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed / 100)).substring(1);
                    current = formatted;
                    et_amount.setText(formatted);
                    // Putting the cursor at the end makes the next digit append to the number.
                    et_amount.setSelection(formatted.length());
                    et_amount.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }

    private void receiveData() {
        // Arguments are optional; without them cardType keeps 0. newInstance passes none.
        if (getArguments() != null) {
            cardType = getArguments().getInt(CARD_TYPE);
            Common.showLog("getCardType --> " + cardType);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) context;
        this.context = context;
    }

    @OnClick(R.id.btn_submit)
    public void initRefund() {
        amount = this.et_amount.getText().toString().trim();
        // Empty or whitespace-only input shows a message and starts no refund.
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(getContext(), getString(R.string.price_msg), Toast.LENGTH_SHORT).show();
        } else {
            // Commas are removed and the value is scaled to hundredths, so "1,234.50" becomes
            // 123450.0, which startRefund rounds to the nearest long.
            Double amountDouble = (Double.valueOf(amount.replaceAll(",", "")) * 100);
            ecrRefNo = System.currentTimeMillis() + "";
            // The stored activity from onAttach is used, so this must run while the fragment is
            // attached.
            CardAcceptanceMethods.startRefund(amountDouble, context, this.activity);
        }
    }

    /**
     * Hides the home logo and sets the title bar; the casts assume the host activity is
     * MainActivity.
     */
    private void initViews() {
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.refund_title));
    }
}
