/*
 * Shows a one-row menu inside MainActivity, with the title bar set to the international
 * organizations string and the single row labelled world food program. The fragment passes itself
 * to ItemSubMenuAdaptor as the CallView. Tapping the row calls getViewList, which at position 0
 * opens a new CashWithdrawalFragment through MainActivity.startFragment; that menu in turn leads
 * to the operation screen.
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

public class InternationalOrgSubFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    ItemSubMenuAdaptor itemSubMenuAdaptor;
    /**
     * Row labels in display order, indexed by the positions that getViewList receives.
     */
    List<String> mList;

    public static InternationalOrgSubFragment newInstance() {
        return new InternationalOrgSubFragment();
    }


    /**
     * Requires a MainActivity host, since the title bar is reached by casting getActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.international_organizations));
        View rootView = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, rootView);


        mList = new ArrayList<String>();
        mList.add(getString(R.string.world_food_program));

        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), mList, this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);
        return rootView;
    }

    @Override
    public void getViewList(int pos) {

        Log.e("POSITIONTAG", "getViewList: " + pos);
        // Only row 0 exists, so any other position does nothing.
        if (pos == 0) {
            ((MainActivity) getActivity()).startFragment(CashWithdrawalFragment.newInstance(), "serviceName");
        }


    }


}
