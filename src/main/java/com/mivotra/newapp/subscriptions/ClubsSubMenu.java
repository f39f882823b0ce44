/*
 * Shows the clubs submenu. onCreateView sets the host MainActivity's title bar to the clubs label
 * and inflates a RecyclerView list holding one yacht-club entry. It passes this fragment to
 * ItemSubMenuAdaptor as its CallView, so when an item is picked the adaptor calls getViewList,
 * which decides which fragment the activity starts next.
 */
package com.mivotra.newapp.subscriptions;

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

public class ClubsSubMenu extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;

    ItemSubMenuAdaptor itemSubMenuAdaptor;
    List<String> mList;

    public ClubsSubMenu() {
    }

    public static ClubsSubMenu newInstance() {
        return new ClubsSubMenu();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.clubs));
        View viewMenuList = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Binding must run before rv_menulist is used below, because it fills that field from the
        // inflated view.
        ButterKnife.bind(this, viewMenuList);
        mList = new ArrayList<>();
        mList.add(getString(R.string.yacht_club));
        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), mList,this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);
        return viewMenuList;
    }

    @Override
    public void getViewList(int position) {
        Log.e("POSITIONTAG", "getViewList: "+position );
        // Position 0 is the only entry in mList, so it opens SubscriptionSubMenu through
        // MainActivity; any other position is only logged.
        if (position == 0) {
            ((MainActivity) getActivity()).startFragment(SubscriptionSubMenu.newInstance(),"");
        }
    }
}
