/*
 * Splits the services passed in through the fragment arguments into governmental and
 * non-governmental lists and shows a two-row menu for choosing between them. newInstance stores
 * the list, onCreateView reads it back, sets the title bar, partitions the list by IsGovernmental
 * and calls displayData. The ItemSubMenuAdaptor then calls getViewList through the CallView
 * interface with the tapped row, which opens GovSubServicesFragment with the matching list.
 */
package com.mivotra.newapp.gov_services;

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
import com.mivotra.newapp.models.response.Service;

import java.util.ArrayList;
import java.util.List;

public class InsuranceServicesFragment extends Fragment implements CallView {
    private static final String TAG = "GOVSubservicesFragment";
    private static final String KEY_SERVICES = "services";
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    List<Service> serviceList;
    ArrayList<Service> govServices, privateServices;

    /**
     * Create the fragment through this factory, because onCreateView reads the arguments without
     * checking them for null, and getArguments() returns null on a fragment built with the plain
     * constructor.
     */
    public static InsuranceServicesFragment newInstance(ArrayList<Service> serviceList) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_SERVICES,serviceList);
        InsuranceServicesFragment fragment = new InsuranceServicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getViewList(int position) {
        Bundle bundle = new Bundle();
        GovSubServicesFragment serv = new GovSubServicesFragment();
        // Index 0 is the first label added in displayData, so it opens govServices; any other
        // index opens privateServices.
        if (position == 0) {
            //gov
            bundle.putString("title", "خدمات تامينات حكومية");
            serv.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(GovSubServicesFragment.newInstance(govServices, "خدمات تامينات حكومية"), "خدمات تامينات حكومية");
        } else {
            //private
            bundle.putString("title", "خدمات تامينات خاصة");
            serv.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(GovSubServicesFragment.newInstance(privateServices, "خدمات تامينات خاصة"), "خدمات تامينات خاصة");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, view);
        // Both lists are rebuilt each time the view is created, so returning to this fragment and
        // partitioning again does not add the same services twice.
        govServices = new ArrayList<>();
        privateServices = new ArrayList<>();
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("هيئة التأمينات الاجتماعية");
        Bundle bundle = getArguments();
        serviceList = bundle.getParcelableArrayList(KEY_SERVICES);
        // With no list in the arguments, displayData is skipped and the RecyclerView stays empty.
        if(serviceList != null) {
            for (Service serv : serviceList) {
                // Each service goes into exactly one list; for flags true, false, true,
                // govServices gets two entries and privateServices gets one.
                if (serv.IsGovernmental)
                    govServices.add(serv);
                else
                    privateServices.add(serv);
            }
            displayData();
        }
        return view;
    }

    /**
     * The order of the two labels must match the index check in getViewList, since the row
     * position is the only thing passed back.
     */
    private void displayData() {
        List<String> data = new ArrayList<>();
        data.add("خدمات القطاع الحكومي");
        data.add("خدمات القطاع العام و الخاص");

        rv_menulist.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        RecyclerView.Adapter adapter = new ItemSubMenuAdaptor(getContext(), data, this);
        rv_menulist.setAdapter(adapter);
    }

}
