/*
 * Shows a two-entry menu in a RecyclerView and opens an operation screen for the entry the user
 * picks. onCreateView shows and sets the host activity's title bar, binds rv_menulist, fills mList
 * with two string resources, and hands them to ItemSubMenuAdaptor together with this fragment as
 * its CallView. getViewList takes a position and starts the matching fragment through
 * MainActivity. The host activity must be a MainActivity, or the casts throw ClassCastException.
 */
package com.mivotra.newapp.Installments;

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

public class SymplSubMenuFragment extends Fragment implements CallView {

    /**
     * Assigned by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    ItemSubMenuAdaptor itemSubMenuAdaptor;
    List<String> mList;

    public static SymplSubMenuFragment newInstance() {
        SymplSubMenuFragment fragment = new SymplSubMenuFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.Sympl));

        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Must run before rv_menulist is used below, or setAdapter is called on null.
        ButterKnife.bind(this, view);
        mList = new ArrayList<>();
        mList.add(getString(R.string.inquiry_bill));
        mList.add(getString(R.string.inquiry_bills));

        // This fragment is passed as the adapter's CallView; getViewList below is the method that
        // interface requires.
        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), mList, this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);


        return view;
    }


    @Override
    public void getViewList(int position) {

        Log.e("POSITIONTAG", "getViewList: " + position);
        // Position 0 opens SymplOperationFragment with true and position 1 with false, each titled
        // with the same string as its menu entry. Any position without a case does nothing.
        // requireNonNull throws if the fragment is no longer attached to an activity.
        switch (position) {
            case 0:
                ((MainActivity) Objects.requireNonNull(getActivity()))
                        .startFragment(SymplOperationFragment.newInstance(true), getString(R.string.inquiry_bill));
                break;
            case 1:
                ((MainActivity) Objects.requireNonNull(getActivity()))
                        .startFragment(SymplOperationFragment.newInstance(false), getString(R.string.inquiry_bills));

                break;
            case 2:
                ((MainActivity) Objects.requireNonNull(getActivity()))
                        .startFragment(CeosOperationFragment.newInstance(), getString(R.string.establishment_installments));
                break;

        }
    }
}
