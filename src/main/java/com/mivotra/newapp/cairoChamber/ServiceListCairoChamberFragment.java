/*
 * Shows a one-entry menu under the Cairo rooms title and opens CairoChamberFragment when that
 * entry is tapped. onCreateView sets the host activity's title bar, inflates the layout and binds
 * rv_menulist. Only after that does it build the list and adapter, passing itself as the CallView
 * so that taps come back through getViewList.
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
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ServiceListCairoChamberFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    ItemSubMenuAdaptor itemSubMenuAdaptor;
    List<String> mList;

    public ServiceListCairoChamberFragment() {
    }


    public static ServiceListCairoChamberFragment newInstance() {
        return new ServiceListCairoChamberFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.cairo_rooms));
        View view = inflater.inflate(R.layout.fragment_sub_menu_cairo_chamber, container, false);
        ButterKnife.bind(this, view);

        mList = new ArrayList<>();
        // Only one entry is added, so the adapter can only report position 0.
        mList.add(getString(R.string.subscription_cairo_chamber));

        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), mList, this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);
        return view;
    }

    @Override
    public void getViewList(int position) {
        // Position 0 is the single row in mList; any other position does nothing.
        if (position == 0) {
            ((MainActivity) getActivity()).startFragment(CairoChamberFragment.newInstance(), "");
        }

    }
}
