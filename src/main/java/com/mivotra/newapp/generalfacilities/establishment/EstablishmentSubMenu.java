/*
 * Shows the establishment submenu: a list with a single entry whose tap opens
 * EstablishmentFragment in the host activity. onCreateView sets the activity title, binds the
 * RecyclerView and gives the entry list to ItemSubMenuAdaptor, with this fragment as its CallView.
 * The adapter reports a tapped row back through getViewList. The host must be MainActivity,
 * because both methods cast to it.
 */
package com.mivotra.newapp.generalfacilities.establishment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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

public class EstablishmentSubMenu extends Fragment implements CallView {


    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    List<String> mList;
    ItemSubMenuAdaptor itemSubMenuAdaptor;

    public static EstablishmentSubMenu newInstance() {

        EstablishmentSubMenu fragment = new EstablishmentSubMenu();

        return fragment;
    }

    public EstablishmentSubMenu() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Fails with a NullPointerException when the fragment is not attached, before the cast and
        // title update below.
        Objects.requireNonNull(activity);
        ((MainActivity) activity).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.establishment));
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, view);
        // The list is rebuilt each time the view is created. Row positions follow insertion order,
        // so index 0 here must match case 0 in getViewList.
        mList = new ArrayList<>();
        mList.add(getString(R.string.establishment_installments));

        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), mList, this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);
        return view;
    }


    @Override
    public void getViewList(int position) {
        Log.e("POSITIONTAG", "getViewList: " + position);
        // Positions other than 0 are only logged, so a row added to mList also needs a case here.
        switch (position) {
            case 0:
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                ((MainActivity) activity).startFragment(EstablishmentFragment.newInstance(), getString(R.string.establishment));
                break;
        }

    }
}
