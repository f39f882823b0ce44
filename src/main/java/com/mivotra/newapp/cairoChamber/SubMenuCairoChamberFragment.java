/*
 * Shows the top Cairo chamber menu as one image-and-text row and opens
 * ServiceListCairoChamberFragment when that row is tapped. onCreateView sets the title bar,
 * inflates and binds the same layout that ServiceListCairoChamberFragment uses, and fills a
 * one-element ItemMenu array. It hands that array to ItemMenuAdaptor with this fragment as
 * CallView, so taps return through getViewList.
 */
package com.mivotra.newapp.cairoChamber;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.ItemMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;

public class SubMenuCairoChamberFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    ItemMenuAdaptor itemSubMenuAdaptor;
    ItemMenu[] mList;

    public SubMenuCairoChamberFragment() {
    }


    public static SubMenuCairoChamberFragment newInstance() {
        return new SubMenuCairoChamberFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.cairo_chamber));
        View view = inflater.inflate(R.layout.fragment_sub_menu_cairo_chamber, container, false);
        ButterKnife.bind(this, view);

        // the list that will be shown in the recyclerView
        mList = new ItemMenu[1];
        // create new object and set its attribute
        ItemMenu itm = new ItemMenu();
        itm.setTextOfList(getString(R.string.cairo_rooms));
        // The icon is loaded from resources here, so the array holds a ready Drawable rather than
        // a resource ID.
        itm.setImgeOfList(getResources().getDrawable(R.drawable.cairo_chamber));
        // add the first item
        mList[0] = itm;

        // The adapter receives the same Cairo rooms string used for the row text, along with this
        // fragment as its callback.
        itemSubMenuAdaptor = new ItemMenuAdaptor(getContext(), mList, getResources().getString(R.string.cairo_rooms), this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);
        return view;
    }

    /**
     * Only position 0 exists in mList; taps on any other position are ignored.
     */
    @Override
    public void getViewList(int position) {

        // start fragment
        if (position == 0) {
            ((MainActivity) getActivity()).startFragment(ServiceListCairoChamberFragment.newInstance(), "");
        }
    }
}
