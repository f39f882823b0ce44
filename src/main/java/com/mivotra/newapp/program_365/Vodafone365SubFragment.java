/*
 * Menu screen that shows its title on the host and opens one of two screens through
 * MainActivity.startFragment: Program365Fragment or VodafoneIncentiveFragment.
 */
package com.mivotra.newapp.program_365;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.vodafone_incentives.VodafoneIncentiveFragment;

public class Vodafone365SubFragment extends Fragment {

    public Vodafone365SubFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments and returns the same result as the public constructor.
     */
    public static Vodafone365SubFragment newInstance() {
        return new Vodafone365SubFragment();
    }

    /**
     * The host must be MainActivity. The title is set before inflating, and ButterKnife.bind wires
     * the two click handlers below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.vodafone_365));
        View view = inflater.inflate(R.layout.vodafone_365_fragment, container, false);
        ButterKnife.bind(this ,view);
        return view;
    }

    @OnClick(R.id.constrain_356_program)
    public void init356Program(){
        Fragment fragment = new Program365Fragment();
        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.program_365));
    }
    @OnClick(R.id.constrainVodafoneIncentives)
    public void initVodafoneIncentive(){
        // Both handlers pass the program_365 string as the title, including this one for the
        // incentive screen.
        Fragment fragment = new VodafoneIncentiveFragment();
        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.program_365));
    }
}
