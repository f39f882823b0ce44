/*
 * Shows the Shahry submenu, a list with a single installments entry, and opens the Shahry screen
 * when that entry is picked. onCreateView sets the activity's title bar, inflates the list layout
 * and binds its views. It then gives the adapter the entries and this fragment as its callback.
 * The adapter reports a tapped row's position through getViewList. The fragment assumes its host
 * is MainActivity; any other host fails on the cast.
 */
package com.mivotra.newapp.generalfacilities.shahry;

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

public class ShahrySubMenu extends Fragment implements CallView {
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    List<String> mList;
    ItemSubMenuAdaptor itemSubMenuAdaptor;

    public static ShahrySubMenu newInstance() {
        ShahrySubMenu fragment = new ShahrySubMenu();
        return fragment;
    }

    public ShahrySubMenu() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.shahry));
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, view);
        // A new list is built each time the view is created, so entries do not pile up when the
        // view is recreated.
        mList = new ArrayList<>();
        mList.add(getString(R.string.shahry_installments));
        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), mList, this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);
        return view;
    }


    @Override
    public void getViewList(int position) {
        Log.e("POSITIONTAG", "getViewList: " + position);
        // Only position 0 exists in the list, so any other position does nothing.
        if (position == 0)
            ((MainActivity) getActivity()).startFragment(ShahryFragment.newInstance(), getString(R.string.shahry));
    }
}
