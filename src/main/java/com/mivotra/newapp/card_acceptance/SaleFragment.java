/*
 * Takes a sale amount, reformats it as money while the user types, and on submit starts a card
 * sale for that amount in hundredths. onAttach keeps the host, which must be a MainActivity.
 * onCreateView binds the views, sets the title bar, reads the card type from the arguments and
 * installs the amount watcher, in that order. Submitting reads the merchant and terminal ids from
 * the shared preferences manager taken in initViews. It passes them, a time-based reference and
 * the amount to CardAcceptanceMethods.startSale.
 */
package com.mivotra.newapp.card_acceptance;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

public class SaleFragment extends Fragment {

    //-------------------------- initailize views-------------------------------
    @BindView(R.id.et_amount)
    EditText et_amount;

    @BindView(R.id.btn_submit)
    CustomButtonBold btn_submit;

    //--------------------------Variables---------------------------------
    String ecrRefNo = null;
    /**
     * Holds the last submitted trimmed text; the watcher also compares against it, so it is read
     * before any submit while still empty.
     */
    String amount = "";
    Context context;

    //--------------------------Shared Preference----------------------
    SharedPreferencesManager sharedPreferencesManager;

    private int cardType;
    private MainActivity activity;
    private static final String CARD_TYPE = "cardType";

    String current = "";

    public SaleFragment() {
    }

    /**
     * Stores the card type in the arguments bundle so it survives fragment recreation; receiveData
     * reads it back under the same key.
     */
    public static SaleFragment newInstance(int cardType) {
        SaleFragment fragment = new SaleFragment();
        Bundle args = new Bundle();
        args.putInt(CARD_TYPE, cardType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_sale, container, false);
        // Binding must come first, because initViews and formatDecimal use the bound fields and
        // would otherwise hit null views.
        ButterKnife.bind(this, rootView);
        initViews();
        receiveData();
        formatDecimal();
        return rootView;
    }

    public void formatDecimal(){
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Skips text that cleans to nothing, such as an emptied field or only "$", "," or
                // ".", so parseDouble never sees an empty string.
                if(!s.toString().equals(amount) && !s.toString().replaceAll("[$,.]", "").isEmpty()){
                    // Detached while rewriting, otherwise setText would call onTextChanged again
                    // and loop.
                    et_amount.removeTextChangedListener(this);

                    // All typed digits are treated as cents: typing 1, 2, 3 gives "123", then
                    // "1.23"; typing 4 next gives "1.234", cleaned to "1234", shown as "12.34".
                    String cleanString = s.toString().replaceAll("[$,.]", "");

                    double parsed = Double.parseDouble(cleanString);
                    // Dividing by 100 shifts the last two digits into the fraction, and the US
                    // currency format adds grouping, so 123456 becomes "$1,234.56".
                    String formatted = NumberFormat.getCurrencyInstance(Locale.US).format((parsed/100));
                    // drop the leading currency symbol
                    formatted = formatted.substring(1);

                    current = formatted;
                    et_amount.setText(formatted);
                    // Keeps the cursor at the end so the next digit is appended to the cents.
                    et_amount.setSelection(formatted.length());

                    et_amount.addTextChangedListener(this);
                }
            }
        });
    }

    private void receiveData() {

        if (getArguments() != null) {
            cardType = getArguments().getInt(CARD_TYPE);
            Common.showLog("getCardType --> "+cardType);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a MainActivity; the reference is
        // later passed to startSale.
        activity = (MainActivity) context;
        this.context = context;
    }

    @OnClick(R.id.btn_submit)
    public void initSale() {
        // Reads the formatted text, for example "1,234.56".
        amount = et_amount.getText().toString().trim();

        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(getContext(), getString(R.string.price_msg), Toast.LENGTH_SHORT).show();
        } else {
            // Grouping commas are removed before parsing and the result is scaled to hundredths,
            // so "1,234.56" becomes 123456.0.
            Double price = Double.valueOf(amount.replaceAll(",", "")) * 100 ;

            // The reference is the current epoch time in milliseconds as a decimal string, so two
            // sales differ only if submitted in different milliseconds.
            ecrRefNo = System.currentTimeMillis() + "";

            Log.d("terminalId","when Sale--> "+ sharedPreferencesManager.getStringValue("terminalId"));
            Log.d("merchantId","when Sale--> "+ sharedPreferencesManager.getStringValue("merchantId"));

            CardAcceptanceMethods.startSale(sharedPreferencesManager.getStringValue("merchantId"), sharedPreferencesManager.getStringValue("terminalId"), ecrRefNo, price, activity, true);

        }

    }

    private void initViews() {

        // This reference must be set here before any submit, because initSale reads the merchant
        // and terminal ids through it.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.sale));
    }


}
