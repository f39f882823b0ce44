/*
 * Lists the two deposit kinds in a RecyclerView and opens DepositFormFragment for the one the user
 * picks. It implements CallView so that ItemSubMenuAdaptor can report the tapped index through
 * getViewList. The index becomes the form's "position" argument, so list order decides which
 * variant opens.
 */
package com.mivotra.newapp.OtherServices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class DepositMenuFragment extends Fragment implements CallView {
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    List<String> depositTypes;
    private RecyclerView.LayoutManager layoutManager;
    private ItemSubMenuAdaptor depositeAdaptor;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, view);
        // Order matters: index 0 opens the bank form and index 1 the post-office form, because
        // DepositFormFragment branches on exactly those values.
        depositTypes = new ArrayList<>();
        depositTypes.add("ايداع بنكى");
        depositTypes.add("ايداع بريدى");

        rv_menulist.setHasFixedSize(true);
        // Nested scrolling is turned off so that the short list scrolls together with its parent
        // instead of on its own.
        rv_menulist.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        depositeAdaptor = new ItemSubMenuAdaptor(getContext(), depositTypes, this);
        rv_menulist.setAdapter(depositeAdaptor);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("ايدعات");
        return view;
    }

    @Override
    public void getViewList(int position) {
        DepositFormFragment depositFormFragment = new DepositFormFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        depositFormFragment.setArguments(args);
        ((MainActivity) getActivity()).startFragment(depositFormFragment, getString(R.string.Deposit_flag));
    }
}
