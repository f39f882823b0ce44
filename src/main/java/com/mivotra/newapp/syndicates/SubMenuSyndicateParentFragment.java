/*
 * Shows three syndicate categories, each with an icon, and opens the matching service list when
 * one is tapped. onCreateView hides the home logo, sets the title, builds three ItemMenu entries,
 * and passes them to ItemMenuAdaptor with a resource string and this fragment as the CallView
 * callback. getViewList maps positions 0 to 2 to SubMenuListFragment, each with a ServicesCodes
 * value and a title. Array index, adapter position and switch case must agree, so adding a
 * category means changing the array size, the loop bound and both switches.
 */
package com.mivotra.newapp.syndicates;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.R;
import com.mivotra.newapp.allGeneral.SubMenuListFragment;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.ItemMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;

public class SubMenuSyndicateParentFragment extends Fragment implements CallView {
    List<String> list;

    ItemMenuAdaptor adaptor;
    ItemMenu[] syndicateTypes;

    private static final String TAG = "SubMenuSyndicateParentFragment";
    RecyclerView recyclerView;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ((MainActivity)getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity)getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).tv_title_bar.setText(getString(R.string.title_syndicate));
        list = new ArrayList<String>();
        // Looked up by hand rather than bound; if the layout lacks rv_menulist, setAdapter below
        // throws NullPointerException.
        recyclerView = rootView.findViewById(R.id.rv_menulist);




        // The fixed size of 3 pairs with the loop bound i <= 2, which covers indices 0, 1 and 2.
        syndicateTypes = new ItemMenu[3];
        for (int i = 0; i <=2 ; i++) {
            syndicateTypes[i] = new ItemMenu();
            Log.e(TAG, "onCreateView: " + i);
            // Each index picks its own text and drawable; for example, i = 1 gets the film title
            // and the cinematic icon.
            switch (i){
                case 0:
                    syndicateTypes[i].setTextOfList(getString(R.string.medical_syndicates_titles));
                    syndicateTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.medical_syndicate));
                    break;
                case 1:
                    syndicateTypes[i].setTextOfList(getString(R.string.film_syndicate));
                    syndicateTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.cinematic_syndicate));

                    break;
                case 2:
                    syndicateTypes[i].setTextOfList(getString(R.string.dental_syndicate));
                    syndicateTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.dental_syndicate_logo));

                    break;

            }
        }
        list.add(getString(R.string.medical_syndicates_titles));
        list.add(getString(R.string.film_syndicate));
        list.add(getString(R.string.dental_syndicate));
        // Only the ItemMenu array reaches the adapter, so its order decides the positions passed
        // back to getViewList.
        adaptor = new ItemMenuAdaptor(getContext() ,syndicateTypes,getResources().getString(R.string.donations_flag) ,this);
        recyclerView.setAdapter(adaptor);
        return rootView;

    }


    @Override
    public void getViewList(int position) {
        // Each case passes the same title string to the new fragment and to startFragment;
        // positions other than 0 to 2 do nothing.
        switch (position){
            case 0:
                ((MainActivity)getActivity()).startFragment(SubMenuListFragment.newInstance(ServicesCodes.syndicatesServicesList,getString(R.string.medical_syndicates_titles)),getResources().getString(R.string.medical_syndicates_titles));
                break;
            case 1:
                ((MainActivity)getActivity()).startFragment(SubMenuListFragment.newInstance(ServicesCodes.filmSyndicateList, getString(R.string.film_syndicate)), getResources().getString(R.string.film_syndicate));
                break;
            case 2:
                ((MainActivity)getActivity()).startFragment(SubMenuListFragment.newInstance(ServicesCodes.SYNDICATES.DENTAL_SYNDICATE, getString(R.string.dental_syndicate)), getResources().getString(R.string.dental_syndicate));
                break;
        }
    }


}
