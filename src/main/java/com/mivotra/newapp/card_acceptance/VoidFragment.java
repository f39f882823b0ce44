/*
 * Takes an invoice number and asks the host activity's transaction API to void that transaction.
 * The field named amount holds the invoice number here. The button handler initSale only checks
 * that the field is not empty and then calls startVoid. startVoid parses the text as an int trace
 * number and attaches the merchant and terminal ids from shared preferences. It then requests a
 * receipt and hands the request to activity.transAPI.startTrans.
 */
package com.mivotra.newapp.card_acceptance;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ebe.ebeunifiedlibrary.message.VoidMsg;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

public class VoidFragment extends Fragment {

    //-------------------------- initailize views-------------------------------
    @BindView(R.id.et_amount)
    EditText et_amount;

    @BindView(R.id.btn_submit)
    CustomButtonBold btn_submit;

    //--------------------------Variables---------------------------------
    String ecrRefNo = null;
    String amount = "";
    private MainActivity activity;

    //--------------------------Shared Preference----------------------
    SharedPreferencesManager sharedPreferencesManager;

    public VoidFragment() {

    }

    /**
     * Takes no arguments, unlike the sale screen.
     */
    public static VoidFragment newInstance() {
        return new VoidFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_void, container, false);
        ButterKnife.bind(this, rootView);
        initViews();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for startVoid, which reaches transAPI through it; a host that is not a MainActivity
        // makes this cast throw.
        activity = (MainActivity) context;
    }

    @OnClick(R.id.btn_submit)
    public void initSale() {
        amount = et_amount.getText().toString().trim();
        // Blank or whitespace-only input shows the invoice message and starts nothing.
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(getContext(), getString(R.string.invoice_num_msg), Toast.LENGTH_SHORT).show();
        } else {
            startVoid();
        }
    }

    public void startVoid() {
        // Reads the field again rather than using amount; both hold the same trimmed text.
        ecrRefNo = et_amount.getText().toString().trim();

        VoidMsg.Request request = new VoidMsg.Request();
        // parseInt rejects non-digits and values beyond int range, for example "2147483648".
        // Either case shows the same invoice message and returns before any request is sent.
        try {
            request.setTraceNo(Integer.parseInt(ecrRefNo));
        } catch (NumberFormatException e) {
            Toast.makeText(getContext(), getString(R.string.invoice_num_msg), Toast.LENGTH_SHORT).show();
            return;
        }

        Bundle bundle = new Bundle();
        Common.showLog("mid --> "+sharedPreferencesManager.getStringValue("merchantId"));
        Common.showLog("tid --> "+sharedPreferencesManager.getStringValue("terminalId"));
        // Uses the merchantId and terminalId preference values under the bundle keys "mid" and
        // "tid".
        bundle.putString("mid", sharedPreferencesManager.getStringValue("merchantId"));
        bundle.putString("tid", sharedPreferencesManager.getStringValue("terminalId"));
        request.setExtraBundle(bundle);

        request.setNeedReceipt(true);

        request.setCategory("android.pax.payment.void");

        // Transaction handling continues in transAPI with the activity as context; nothing here
        // waits for the result.
        activity.transAPI.startTrans(activity, request);


    }

    private void initViews() {

        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.void_title));
    }


}
