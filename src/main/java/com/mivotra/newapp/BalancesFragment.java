/*
 * Shows the total and available balances and a per-balance list, parsed from the JSON string
 * stored under "balances" in the fragment arguments. onCreateView binds the views, hides
 * MainActivity's home logo and sets the title bar to the Arabic for "Balances". It then calls
 * displayData, which fills the two text views and attaches a BalanceAdaptor to the list.
 */
package com.mivotra.newapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.generalClasses.BalanceAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;

import java.lang.reflect.Type;

public class BalancesFragment extends Fragment {
    @BindView(R.id.tv_availableBalance_value)
    TextView tv_availableBalance_value;
    @BindView(R.id.tv_balance_value)
    TextView tv_balance_value;
    @BindView(R.id.rv_balances)
    RecyclerView rv_balances;
    APiResponse.BalancesResponseList balance_dto;
    BalanceAdaptor balanceAdaptor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balances, container, false);
        ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("الارصده");
        // Must follow ButterKnife.bind, because it writes into the bound views.
        displayData();
        return view;
    }

    private void displayData() {
        // Needs arguments that hold "balances"; with no bundle, getArguments returns null, and a
        // missing key hands Gson a null string, which leaves balance_dto null.
        String balances = getArguments().getString("balances");
        Gson gson = new Gson();
        Type resultType = new TypeToken<APiResponse.BalancesResponseList>() {
        }.getType();
        // Gson maps the JSON fields onto APiResponse.BalancesResponseList using the type captured
        // by the TypeToken above.
        balance_dto = gson.fromJson(balances, resultType);
        tv_balance_value.setText(balance_dto.getTotalBalance());
        tv_availableBalance_value.setText(balance_dto.getTotalAvailableBalance());

        balanceAdaptor = new BalanceAdaptor(getContext(), balance_dto.getBalance_dtoList());
        rv_balances.setAdapter(balanceAdaptor);
    }
}
