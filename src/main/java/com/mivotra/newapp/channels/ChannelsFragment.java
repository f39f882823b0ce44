/*
 * Shows a menu screen with one entry. onCreateView inflates the shared menu layout, swaps the host
 * activity's logo for a text title, binds the list view, builds the item array and gives it to an
 * ItemMenuAdaptor. The adaptor reports taps back through getViewList, which maps a position to the
 * next screen. The host must be a MainActivity, because every step that touches it casts
 * getActivity().
 */
package com.mivotra.newapp.channels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.OtherServices.SportsChannelMenuFragment;
import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.ItemMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ChannelsFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    ItemMenu[] listItems;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(R.string.title_channels);

        // Binding must come before setupRecyclerView, because rv_menulist is only assigned here
        // and the setup would otherwise dereference null.
        ButterKnife.bind(this, view);

        // The padding goes on the parent container, not on the inflated view, and nothing here
        // resets it afterwards.
        container.setPadding(6, 50, 6, 6);

        // listItems has to be filled before setupRecyclerView, which hands this array to the
        // adapter.
        listItems = getData();

        setupRecyclerView();

        return view;
    }


    private void setupRecyclerView() {

        rv_menulist.setHasFixedSize(true);
        rv_menulist.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        // Passing this fragment as the CallView is what routes taps on list rows back to
        // getViewList.
        ItemMenuAdaptor menuAdaptor = new ItemMenuAdaptor(getContext(), listItems, getResources().getString(R.string.title_channels),this);

        rv_menulist.setAdapter(menuAdaptor);


    }

    private ItemMenu[] getData() {
        List<ItemMenu> listData = new ArrayList<>();
        ItemMenu item1 = new ItemMenu("اشتراك القنوات الرياضيه", getResources().getDrawable(R.drawable.ic_ball));
        listData.add(item1);

        // List order fixes the positions, so the single entry added above is position 0, the one
        // getViewList handles.
        return listData.toArray(new ItemMenu[listData.size()]);

    }

    @Override
    public void getViewList(int position) {
        // Any position other than 0 is ignored, and no screen is opened.
        if (position == 0) {
            SportsChannelMenuFragment sportsChannelMenuFragment = new SportsChannelMenuFragment();
            ((MainActivity) getActivity()).startFragment(sportsChannelMenuFragment, getString(R.string.sportChannel_flag));
        }
    }

}
