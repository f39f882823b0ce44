/*
 * Shows a one-entry menu and opens the subscription screen when that entry is tapped. onCreateView
 * sets the host activity's title bar, inflates the list layout, binds the RecyclerView field
 * through ButterKnife, and hands a single-item list to ItemSubMenuAdaptor with this fragment as
 * the CallView callback. The adapter then reports taps through getViewList, which maps the
 * position to a screen. The host must be MainActivity, or the casts throw ClassCastException.
 */
package com.mivotra.newapp.subscriptions;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class SubscriptionSubMenu extends Fragment implements CallView {

    ItemSubMenuAdaptor itemSubMenuAdaptor;

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;

    List<String> mList;

    public static SubscriptionSubMenu newInstance() {
        return new SubscriptionSubMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //get instance of the main activity for the title
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.clubs));

        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Binding must happen before the adapter is set on rv_menulist, since the field stays null
        // until then.
        ButterKnife.bind(this,view);
        mList = new ArrayList<>();

        // The list order defines positions: index 0 here is what case 0 in getViewList opens.
        mList.add(getString(R.string.subscription));

        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), mList,this);

        rv_menulist.setAdapter(itemSubMenuAdaptor);

        return view;
    }


    @Override
    public void getViewList(int position) {

        Log.e("POSITIONTAG","getViewList: " + position);
        // Only position 0 acts; any other position is logged and ignored.
        switch (position) {
            case 0:
                ((MainActivity) getActivity()).startFragment(SubscriptionFragment.newInstance(), "");
                break;
        }
    }
}
