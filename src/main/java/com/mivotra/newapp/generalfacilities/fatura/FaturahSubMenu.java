/*
 * Shows a submenu with a single entry inside the host activity. onCreateView reveals and sets the
 * activity's title bar, then inflates a list layout and binds its RecyclerView. It then fills an
 * adapter with one label and passes itself as the adapter's callback. Taps come back through
 * getViewList, which for position 0 asks the activity to start a FaturaFragment. Both methods cast
 * the host to MainActivity, so the fragment works only inside that activity.
 */
package com.mivotra.newapp.generalfacilities.fatura;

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

public class FaturahSubMenu extends Fragment implements CallView {

    public static FaturahSubMenu newInstance() {
        return new FaturahSubMenu();
    }

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;

    List<String> mList;

    ItemSubMenuAdaptor itemSubMenuAdaptor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("" + getString(R.string.fatura));
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // rv_menulist stays null until this bind, so binding must come after inflation and before
        // setAdapter below.
        ButterKnife.bind(this, view);
        mList = new ArrayList<>();
        mList.add(getString(R.string.establishment_installments));
        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), mList, this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);
        return view;
    }


    @Override
    public void getViewList(int position) {
        Log.e("POSITIONTAG", "getViewList: " + position);
        // Only position 0, the single entry added above, is handled. Any other position is logged
        // and then ignored.
        switch (position) {
            case 0:
                ((MainActivity) getActivity()).startFragment(FaturaFragment.newInstance(), getString(R.string.nag3_sab3_title));

                break;
        }
    }
}
