/*
 * Top-level public facilities menu with three fixed entries, built in onCreateView and shown
 * through ItemMenuAdaptor. The adaptor reports taps back through getViewList with the tapped
 * position. Position 1 opens GeneralFacilitiesTree, and every other position opens
 * GeneralfacilitiesSubMenuFragment with the position in its arguments. Both screens are opened
 * through MainActivity.startFragment.
 */
package com.mivotra.newapp.generalfacilities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.ItemMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;

public class GeneralfacilitiesMenuFragment extends Fragment implements CallView {

    private static final String TAG = "GeneralfacilitiesMenuFragment";
    private RecyclerView.LayoutManager layoutManager;
    ItemMenu[] generalFacilitiesTypes ;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    private ItemMenuAdaptor generalFacilitiesAdaptor;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("مرافق عامه");
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this,view);
        // The order of the entries matters: getViewList routes by index, so swapping entries
        // changes which screen each one opens.
        generalFacilitiesTypes = new ItemMenu[3];
        generalFacilitiesTypes[0] = new ItemMenu();
        generalFacilitiesTypes[1] = new ItemMenu();
        generalFacilitiesTypes[2] = new ItemMenu();
        generalFacilitiesTypes[0].setTextOfList("كهرباء");
        generalFacilitiesTypes[1].setTextOfList("غاز");
        generalFacilitiesTypes[2].setTextOfList("مياه");
        generalFacilitiesTypes[0].setImgeOfList(getResources().getDrawable(R.drawable.ic_electricity));
        generalFacilitiesTypes[1].setImgeOfList(getResources().getDrawable(R.drawable.ic_gas));
        generalFacilitiesTypes[2].setImgeOfList(getResources().getDrawable(R.drawable.ic_water));
        rv_menulist.setHasFixedSize(true);
        rv_menulist.setNestedScrollingEnabled(false);
        container.setPadding(6,50,6,6);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        // The fragment passes itself as the callback, so taps come back to getViewList.
        generalFacilitiesAdaptor = new ItemMenuAdaptor(getContext(), generalFacilitiesTypes, getResources().getString(R.string.Generalfacilities_flag), this);
        rv_menulist.setAdapter(generalFacilitiesAdaptor);
        return view;
    }

    @Override
    public void getViewList(int position) {
        // Index 1 is the second entry in generalFacilitiesTypes.
        if(position == 1){
            Bundle bundle = new Bundle();
            bundle.putString("serviceId",  "");
            bundle.putString("name", getString(R.string.Gas));
            GeneralFacilitiesTree generalFacilitiesTree = new GeneralFacilitiesTree();
            Fragment MenuFragment = generalFacilitiesTree.newInstance("",getString(R.string.Gas),null);
            // setArguments replaces the bundle set by newInstance, so the tree fragment sees
            // neither its "serviceName" key nor a node. Its init then uses its default string
            // resource as the title and fetches the root tree from the server.
            MenuFragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(MenuFragment,getString(R.string.Gas));
        }else {
            // Positions 0 and 2 both land here and are told apart only by the "position" int. The
            // title string passed is the same for both.
            GeneralfacilitiesSubMenuFragment generalfacilitiesSubMenuFragment = new GeneralfacilitiesSubMenuFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position",position);
            generalfacilitiesSubMenuFragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(generalfacilitiesSubMenuFragment,getString(R.string.Electricity));

        }
    }
}
