/*
 * Shows a two-row defence menu, collections then deposit, and opens the matching screen inside
 * MainActivity when a row is tapped. The adapter reports taps through CallView.getViewList with
 * the row position, so the order of mList decides which fragment each row opens.
 */
package com.mivotra.newapp.defense_ministry;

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
import java.util.Objects;

public class DefenceSubMenu extends  Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    public static DefenceSubMenu newInstance() {
        return new DefenceSubMenu();
    }
    ItemSubMenuAdaptor itemSubMenuAdaptor;
    List<String> mList;

    /**
     * Sets the title bar before inflating, so getActivity must already be a MainActivity or the
     * cast throws ClassCastException; the rows are rebuilt each time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.defence));

        View viewRoot = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, viewRoot);




        // Row order matters: index 0 maps to DefenceMinistryFragment and index 1 to
        // DepositeFragment in getViewList.
        mList = new ArrayList<>();
        mList.add(getString(R.string.collections));
        mList.add(getString(R.string.deposit));


        // This fragment is passed as the CallView, which routes row taps back to getViewList.
        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), mList ,this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);

        return viewRoot;
    }


    @Override
    public void getViewList(int position) {
        Log.e("POSITIONTAG", "getViewList: "+position );
        // Positions other than 0 and 1 match no case and do nothing.
        switch (position) {
            case 0:
                ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(DefenceMinistryFragment.newInstance(), getString(R.string.collections));
                break;
            case 1:
                ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(DepositeFragment.newInstance(), getString(R.string.deposit));
                break;
        }
    }
}
