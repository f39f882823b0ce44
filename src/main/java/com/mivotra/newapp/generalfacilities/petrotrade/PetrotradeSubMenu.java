/*
 * Builds the Petrotrade sub-menu: onCreateView shows the title bar on the hosting MainActivity,
 * inflates a list layout, binds rv_menulist through ButterKnife and fills it with three fixed
 * labels plus an optional prepaid one. ItemSubMenuAdaptor receives this fragment as its CallView,
 * and selections come back through getViewList. getViewList opens PetrotradeOperationFragment with
 * a different pair of flags for each fixed entry, or PetrotradePrepaidFragment for the prepaid
 * entry. The host must be MainActivity, since both methods cast getActivity() to it.
 */
package com.mivotra.newapp.generalfacilities.petrotrade;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.PetrotradePrepaidFragment;
import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

public class PetrotradeSubMenu extends Fragment implements CallView {
    /**
     * Menu labels in display order; the case numbers in getViewList depend on this order.
     */
    List<String> mList;
    ItemSubMenuAdaptor itemSubMenuAdaptor;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;

    public PetrotradeSubMenu() {
    }



    /**
     * Passes no arguments, so it is equivalent to calling the public constructor.
     */
    public static PetrotradeSubMenu newInstance() {
        PetrotradeSubMenu fragment = new PetrotradeSubMenu();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.petro));
        // Inflate the layout for this fragment

        View view= inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Must run before rv_menulist is used below, because this call is what assigns that field
        // from the inflated view.
        ButterKnife.bind(this,view);

        mList=new ArrayList<>();
        mList.add(getString(R.string.add_reading));
        mList.add(getString(R.string.inquiry_bills_petro));
        mList.add(getString(R.string.inquiry_bill_petro));
        // Prepaid gas is only offered on PAX devices when enabled in preferences
        if(MivotraApplication.sharedPreferencesManager.getBooleanValue("isPetrotradePrepaidGasEnabled")&& Utility.isPax())
            mList.add(getString(R.string.prepaid_petro));

        // Passing this fragment as the CallView is what routes item selections to getViewList.
        itemSubMenuAdaptor=new ItemSubMenuAdaptor(getContext(), mList,this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);

        return view;
    }

    @Override
    public void getViewList(int position) {

        Log.e("POSITIONTAG", "getViewList: "+position );
        // Cases follow the order of mList, reading position as an index into it. For example,
        // position 1 is the bills inquiry label and opens PetrotradeOperationFragment with (false,
        // true). Case 3 can only arise when the prepaid label was added.
        switch (position){
            case 0:
       ((MainActivity)getActivity()).startFragment(PetrotradeOperationFragment.newInstance(true ,false),getString(R.string.petro));

                break;
            case 1:
                ((MainActivity)getActivity()).startFragment(PetrotradeOperationFragment.newInstance(false ,true),getString(R.string.petro));

                break;
            case 2:
                ((MainActivity)getActivity()).startFragment(PetrotradeOperationFragment.newInstance(false ,false),getString(R.string.petro));
                break;
            case 3:
           ((MainActivity)getActivity()).startFragment(PetrotradePrepaidFragment.newInstance(),getString(R.string.petro));

                break;
        }

    }

}
