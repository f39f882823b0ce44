/*
 * Shows a one-row menu inside MainActivity, with the title bar set to the world food program
 * string and the single row labelled cash withdrawal. onCreateView builds the row list and passes
 * the fragment itself to ItemSubMenuAdaptor as the CallView, so a tap on a row comes back through
 * getViewList with that row's position. Position 0 opens InternationalOrgOperationFragment through
 * MainActivity.startFragment.
 */
package com.mivotra.newapp.cash_withdrawal;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class CashWithdrawalFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    ItemSubMenuAdaptor itemSubMenuAdaptor;
    /**
     * Row labels in display order; a label's index is the position that getViewList receives.
     */
    List<String> mList;

    public static CashWithdrawalFragment newInstance() {
        return new CashWithdrawalFragment();
    }


    /**
     * The host activity must be a MainActivity, because the title bar is reached through a cast of
     * getActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.world_food_program));
        View rootView = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Binding has to follow inflation and come before rv_menulist is used for setAdapter
        // below.
        ButterKnife.bind(this, rootView);


        mList = new ArrayList<String>();
        mList.add(getString(R.string.cash_withdrawal));

        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), mList, this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);
        return rootView;
    }

    @Override
    public void getViewList(int pos) {

        Log.e("POSITIONTAG", "getViewList: " + pos);
        // Only position 0 is handled; the list holds one row, so any other position does nothing.
        if (pos == 0) {
            Bundle bnd = new Bundle();
            InternationalOrgOperationFragment internationalOrgOperationFragment = new InternationalOrgOperationFragment();
            internationalOrgOperationFragment.setArguments(bnd);
            ((MainActivity) getActivity()).startFragment(internationalOrgOperationFragment, "serviceName");
        }
    }

}
