/*
 * Shows a single switch for the blind setting and keeps it in step with a string preference.
 * onCreateView binds the view, reads the value stored under Constants.BLIND through the
 * application-wide SharedPreferencesManager and sets the switch from it. It then attaches a
 * listener that writes each later toggle back as "true" or "false".
 */
package com.mivotra.newapp.Settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.Constants;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.managers.SharedPreferencesManager;

public class BlindFragment extends Fragment {
    @BindView(R.id.switchBlind)
    Switch switchBlind;
    SharedPreferencesManager sharedPreferencesManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_blind, container, false);
        ButterKnife.bind(this, view);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        String check = sharedPreferencesManager.getStringValue(Constants.BLIND);
        // Only the exact text "true" turns the switch on; any other stored text leaves it off.
        if (check.equals("true")) {
            switchBlind.setChecked(true);
        } else {
            switchBlind.setChecked(false);
        }
        // The listener is attached after the initial setChecked, so restoring the stored state
        // does not write the same value back.
        switchBlind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sharedPreferencesManager.writeStringValue(Constants.BLIND, "true");
                } else {
                    sharedPreferencesManager.writeStringValue(Constants.BLIND, "false");
                }
            }
        });

        return view;
    }
}
