/*
 * Builds the top-up menu screen. After binding its views, it switches the host MainActivity to
 * title mode with a fixed Arabic title. It then fills four ItemMenu entries, each with a label and
 * a drawable, and shows them in a vertical list. The adapter receives the topUp_flag string
 * alongside the entries, and what a tap does is decided by ItemMenuAdaptor.
 */
package com.mivotra.newapp.TopUp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.ItemMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;

public class TopUpMenuFragment extends Fragment {
    @BindView(R.id.rv_menulist)
    RecyclerView Rv_topup;
    @BindView(R.id.container_layout)
    ConstraintLayout container;

    private RecyclerView.LayoutManager layoutManager;
    private ItemMenuAdaptor topUpAdaptor;
    /**
     * Rebuilt on each onCreateView; the array index is the row order.
     */
    ItemMenu[] topupTypes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Must run before Rv_topup and this.container are used below, since binding sets them.
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("شحن");

        // Every slot is filled before the adapter gets the array, so no row is built from a null
        // entry.
        topupTypes = new ItemMenu[4];
        topupTypes[0] = new ItemMenu();
        topupTypes[1] = new ItemMenu();
        topupTypes[2] = new ItemMenu();
        topupTypes[3] = new ItemMenu();

        topupTypes[0].setTextOfList("شحن أورانج");

        topupTypes[1].setTextOfList("شحن فودافون");

        topupTypes[2].setTextOfList("شحن اتصالات");

        topupTypes[3].setTextOfList("شحن المصرية للاتصالات");


        // Drawable i pairs with label i; keep the indexes aligned when adding or removing entries.
        topupTypes[0].setImgeOfList(getResources().getDrawable(R.drawable.ic_orange));

        topupTypes[1].setImgeOfList(getResources().getDrawable(R.drawable.ic_vodafone));

        topupTypes[2].setImgeOfList(getResources().getDrawable(R.drawable.ic_etisalat));

        topupTypes[3].setImgeOfList(getResources().getDrawable(R.drawable.we_new_logo));
        Rv_topup.setHasFixedSize(true);
        Rv_topup.setNestedScrollingEnabled(false);

        layoutManager = new LinearLayoutManager(getContext());
        // The container parameter can be null when there is no parent, so the padding call below
        // uses the bound layout. setPadding takes pixels.
        Rv_topup.setLayoutManager(layoutManager);
        // pads the bound layout, not the parent view group passed in
        this.container.setPadding(6, 50, 6, 6);

        // The array length of 4 sets the row count, so the list shows four rows.
        topUpAdaptor = new ItemMenuAdaptor(getContext(), topupTypes, getResources().getString(R.string.topUp_flag));

        Rv_topup.setAdapter(topUpAdaptor);

        return view;
    }
}
