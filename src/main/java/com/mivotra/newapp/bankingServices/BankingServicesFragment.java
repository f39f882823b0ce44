/*
 * Shows a one-entry list of banks in a RecyclerView. ItemSubMenuAdaptor reports each tap back
 * through getViewList with the tapped position. Position 0 builds a BankingSubServicesFragment,
 * passes it "flag" and "title" arguments, and opens it through MainActivity.startFragment. The
 * title bar is set from the banking_services_flag string.
 */
package com.mivotra.newapp.bankingServices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;

import java.util.ArrayList;

public class BankingServicesFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView bankingTypesRecyvlerView;
    private RecyclerView.LayoutManager layoutManager;
    private ItemSubMenuAdaptor bankingTypesAdaptor;
    private ArrayList<String> bankingTypes;
    /**
     * Set only in getViewList, just before being put into the next fragment's arguments.
     */
    private String flag, title;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, view);
        // Positions in this list must match the cases in getViewList; the single entry is position
        // 0.
        bankingTypes = new ArrayList<>();
        bankingTypes.add("بنك مصر");

        // The list content never changes after setup, so a fixed size is safe here.
        bankingTypesRecyvlerView.setHasFixedSize(true);
        bankingTypesRecyvlerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        bankingTypesRecyvlerView.setLayoutManager(layoutManager);
        bankingTypesAdaptor = new ItemSubMenuAdaptor(getContext(), bankingTypes, this);
        bankingTypesRecyvlerView.setAdapter(bankingTypesAdaptor);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getResources().getString(R.string.banking_services_flag));
        return view;
    }

    @Override
    public void getViewList(int position) {

        Bundle bundle = new Bundle();
        // Only position 0 is handled; a tap on any other position opens nothing.
        if (position == 0) {
            //BankMisr
            flag = "misrBank";
            title="بنك مصر";
            // BankingSubServicesFragment reads "flag" and "title" from its arguments in
            // onCreateView, so both keys must be set here.
            BankingSubServicesFragment bankingServicesFragment = new BankingSubServicesFragment();
            bundle.putString("flag", flag);
            bundle.putString("title", title);
            bankingServicesFragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(bankingServicesFragment, getString(R.string.banking_services_flag));
        }



    }
}
