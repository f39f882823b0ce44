/*
 * Shows a three-entry menu for the natural gas group and opens NatGasOperationFragment with a
 * different flag pair and heading for each entry. The entries are added in a fixed order, and that
 * order gives the index ItemSubMenuAdaptor passes back to getViewList. Every entry opens under the
 * same natGas title string.
 */
package com.mivotra.newapp.generalfacilities;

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

public class NatGasSubMenu extends Fragment implements CallView {
    /**
     * Creates the fragment without an arguments Bundle; nothing in this class reads one.
     */
    public static NatGasSubMenu newInstance() {
        return new NatGasSubMenu();
    }

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    ItemSubMenuAdaptor itemSubMenuAdaptor;
    List<String> mList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.natGas));
        View v = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, v);
        // Entry order here must match the case numbers in getViewList.
        mList = new ArrayList<>();
        mList.add(getString(R.string.add_reading));
        mList.add(getString(R.string.inquiry_bill));
        mList.add(getString(R.string.inquiry_bills));
        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), mList, this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);
        return v;
    }

    @Override
    public void getViewList(int possion) {
        // Logs every click at error level with the tag POSITIONTAG.
        Log.e("POSITIONTAG", "getViewList: " + possion);
        // Flag pairs passed to newInstance: index 0 gives (true, false), index 1 gives (false,
        // true), index 2 gives (false, false); any other index does nothing.
        switch (possion) {
            case 0:
                ((MainActivity) getActivity()).startFragment(
                        NatGasOperationFragment.newInstance(true, false, "تسجيل قراءة عداد")
                        , getString(R.string.natGas));
                break;
            case 1:
                ((MainActivity) getActivity()).startFragment(
                        NatGasOperationFragment.newInstance(false, true, "دفع فاتورة واحدة")
                        , getString(R.string.natGas));
                break;
            case 2:
                ((MainActivity) getActivity()).startFragment(
                        NatGasOperationFragment.newInstance(false, false, "دفع مجموعة فواتير")
                        , getString(R.string.natGas));
                break;
        }
    }
}
