/*
 * Shows a one-entry submenu in a RecyclerView and sends taps on it to the matching screen.
 * onCreateView shows and titles the host MainActivity's title bar, binds the list view, and gives
 * the adapter the labels together with this fragment as its CallView. The adapter then reports a
 * tapped position back through getViewList, so each position there must match the index of its
 * label in mList.
 */
package com.mivotra.newapp.generalfacilities.establishment;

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

import com.mivotra.newapp.Installments.CeosOperationFragment;
import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CeosSubMenu  extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    ItemSubMenuAdaptor itemSubMenuAdaptor;
    List<String> mList;
    public static CeosSubMenu newInstance() {
        return new CeosSubMenu();
    }
    public CeosSubMenu() {
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ((MainActivity) Objects.requireNonNull(getActivity())).tv_title_bar.setVisibility(View.VISIBLE);

        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.ceos_establishment));
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // rv_menulist stays null until this bind, so the adapter can only be set after it.
        ButterKnife.bind(this, view);

        // Index 0 is the establishment installments label, which getViewList maps to
        // CeosOperationFragment.
        mList = new ArrayList<>();
        mList.add(getString(R.string.establishment_installments));
        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), mList, this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);
        return view;
    }



    @Override
    public void getViewList(int position) {
        Log.e("POSITIONTAG", "getViewList: "+position );
        // Only position 0 is handled; any other index is logged and nothing opens.
        switch (position){
            case 0:
                ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(CeosOperationFragment.newInstance(),getString(R.string.establishment));
                break;
        }
    }
}
