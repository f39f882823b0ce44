/*
 * Shows the reprint menu: sets the title bar text, and three card click handlers ask MainActivity
 * to open the bills, voucher or top-up reprint fragment with a title string. Each click creates a
 * new fragment instance.
 */
package com.mivotra.newapp.Reprint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.MainActivity;

public class ReprintMenuFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reprint_menu, container, false);
        ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).tv_title_bar.setText(getResources().getString(R.string.reprint_flag));
        return view;
    }
    /**
     * Each handler casts the host to MainActivity, so this fragment has to be attached to one.
     */
    @OnClick(R.id.cv_bills)
    public void bills(){
        ((MainActivity) getActivity()).startFragment(new ReprintBillsFragment(),getResources().getString(R.string.Reprint_voucher_flag));
    }
    @OnClick(R.id.cv_voucher)
    public void voucher(){
        ((MainActivity) getActivity()).startFragment(new ReprintVoucherFragment(),getResources().getString(R.string.Reprint_bills_flag));
    }
    @OnClick(R.id.cv_recharge)
    public void recharge(){
        ((MainActivity) getActivity()).startFragment(new ReprintTopupFragment(),getResources().getString(R.string.Reprint_recharge_flag));
    }

}
