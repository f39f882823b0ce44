/*
 * Shows a menu whose four tappable areas each open another fragment through the hosting
 * MainActivity's startFragment, passing providerId 2 in a Bundle to the first two. onCreateView
 * inflates the layout, binds the click handlers with ButterKnife, copies any arguments into
 * fields, then hides the logo and sets the title bar text. Every cast assumes the host activity is
 * a MainActivity.
 */
package com.mivotra.newapp.flex;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.BaseConnectionApiForServices;
import com.mivotra.newapp.R;
import com.mivotra.newapp.TopUp.TopUpOperationFragment;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.program_365.Program365Fragment;
import com.mivotra.newapp.vodafone_incentives.VodafoneIncentiveFragment;

public class FlexFragment extends BaseConnectionApiForServices {

    /**
     * Empty defaults keep these non-null when no arguments Bundle was supplied; when a Bundle
     * exists, getString stores null for any missing key.
     */
    String title = "", status = "", flag = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_flex, container, false);
        // Binding must happen after inflation, because the @OnClick handlers below attach to views
        // found inside rootView.
        ButterKnife.bind(this, rootView);

        getData();

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("شحن فودافون");

        return rootView;
    }

    private void getData() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            title = bundle.getString("title");
            status = bundle.getString("status");
            flag = bundle.getString("flag");
        }
    }

    @OnClick(R.id.constrainFlex)
    public void initFlex() {
        FlexOperationFragment flexOperationFragment = new FlexOperationFragment();
        Bundle bundle = new Bundle();
        // Arguments must be set before startFragment hands the fragment over; initBills passes the
        // same key and value to a different screen.
        bundle.putInt("providerId", 2);
        flexOperationFragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(flexOperationFragment, "شحن فودافون");
    }

    @OnClick(R.id.constrainBills)
    public void initBills() {
        TopUpOperationFragment topUpOperationFragment = new TopUpOperationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("providerId", 2);
        topUpOperationFragment.setArguments(bundle);
        Log.e("TAG", "initBills: HENA");
        ((MainActivity) getActivity()).startFragment(topUpOperationFragment, "تجديد باقات فليكس");
    }

    @OnClick(R.id.constrain_356_program)
    public void init356Program() {
        Program365Fragment program365Fragment = new Program365Fragment();
        ((MainActivity) getActivity()).startFragment(program365Fragment, getString(R.string.program_365));
    }

    @OnClick(R.id.constrainVodafoneIncentives)
    public void initVodafoneIncentive() {
        VodafoneIncentiveFragment vodafoneIncentiveFragment = new VodafoneIncentiveFragment();
        ((MainActivity) getActivity()).startFragment(vodafoneIncentiveFragment, getString(R.string.program_365));
    }

}
