/*
 * Shows a fixed list of three target entries in a vertical RecyclerView. When the view is created,
 * the layout is inflated and ButterKnife fills rv_menulist. Three TargetItem objects are then
 * built, each with the same numbers 30 and 100 and a distinct label, and gathered into one list
 * that AdaptorChart renders. Nothing is loaded from elsewhere, so every new view rebuilds the same
 * three items.
 */
package com.mivotra.newapp.target;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.Modules.TargetItem;
import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.AdaptorChart;

import java.util.ArrayList;
import java.util.List;

public class TargetFragment extends Fragment {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    TargetItem targetItem1,targetItem2,targetItem3;
    AdaptorChart adaptorChart;
    List<TargetItem>targetItemList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_target, container, false);
        // This must run before rv_menulist is used below, because the binding reads it from the
        // view just inflated.
        ButterKnife.bind(this, view);

        targetItemList = new ArrayList<>();
        targetItem1 = new TargetItem(30,100,"يومى");
        targetItem2 = new TargetItem(30,100,"شهرى");
        targetItem3 = new TargetItem(30,100,"سنوى");
        targetItemList.add(targetItem1);
        targetItemList.add(targetItem2);
        targetItemList.add(targetItem3);


        adaptorChart = new AdaptorChart(getContext(), targetItemList);
        rv_menulist.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_menulist.setAdapter(adaptorChart);



        return view;
    }
}
