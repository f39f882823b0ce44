/*
 * Shows a fixed two-entry submenu inside MainActivity and opens one of two fragments when an entry
 * is tapped. onCreateView sets the activity's title bar, binds the RecyclerView and builds the
 * label list. It hands the list to ItemSubMenuAdaptor with this fragment as the CallView, so the
 * adapter calls back getViewList with the tapped index. That index only means something against
 * the order in which the labels were added.
 */
package com.mivotra.newapp.generalfacilities.nag3_sab3;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class Nag3Sab3SubMenu extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    List<String> mList ;
    ItemSubMenuAdaptor itemSubMenuAdaptor;

    public static Nag3Sab3SubMenu newInstance() {
        Nag3Sab3SubMenu fragment = new Nag3Sab3SubMenu();

        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity)getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).tv_title_bar.setText(getString(R.string.nag3_sab3_title));
        View v = inflater.inflate(R.layout.fragment_menu_list,container,false);
        ButterKnife.bind(this,v);
        // The list index is the menu position: pay_installments is 0 and loan_settlement is 1,
        // matching the cases in getViewList, so reordering these adds means reordering the switch
        // as well.
        mList = new ArrayList<>();

        mList.add(getString(R.string.pay_installments));
        mList.add(getString(R.string.loan_settlement));

        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(),mList,this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);
        return v;
    }

    @Override
    public void getViewList(int position) {
        Log.e("POSITIONTAG", "getViewList: "+position );
        // Any position other than 0 or 1 falls through without navigating anywhere.
        switch (position) {
            case 0:
                ((MainActivity)getActivity()).startFragment(Nag3Sab3Fragment.newInstance(), getString(R.string.nag3_sab3_title));

                break;
            case 1:
                ((MainActivity)getActivity()).startFragment(Nag3Sab3LoanFragment.newInstance(), getString(R.string.nag3_sab3_title));

                break;
        }
    }
}
