/*
 * Shows a list of sub-donations passed in as a JSON string in the fragment arguments. Gson turns
 * the string into Donation objects, and their names fill a RecyclerView through
 * ItemSubMenuAdaptor. When a row is picked, the adaptor calls getViewList through the CallView
 * interface, and the fragment opens DonationOperationFragment with the chosen Donation and the
 * name it received.
 */
package com.mivotra.newapp.Donations;

import android.app.ProgressDialog;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.Modules.Donation;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DonationSubMenuFragment extends Fragment implements CallView {
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    private RecyclerView.LayoutManager layoutManager;
    private ItemSubMenuAdaptor donationAdaptor;
    /**
     * Kept in the same order as donationsNames, so a list position maps straight back to its
     * Donation.
     */
    ArrayList<Donation> donations;
    ArrayList<String> donationsNames;
    ApiConnection apiConnection;

    ProgressDialog mDialog;

    String json;

    private String name;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu_list, container, false);
        donationsNames = new ArrayList<>();
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        // The argument must hold a JSON array of donations under the key from the
        // sub_donations_flag string; the loop below assumes a list came back.
        json = bundle.getString(getResources().getString(R.string.sub_donations_flag));
        name = bundle.getString("name");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, which erasure would
        // otherwise lose, so Gson builds Donation objects rather than maps.
        Type type = new TypeToken<ArrayList<Donation>>() {
        }.getType();
        donations = gson.fromJson(json, type);
        for (int i = 0; i < donations.size(); i++) {
            donationsNames.add(donations.get(i).getName());
        }


        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);

        donationAdaptor = new ItemSubMenuAdaptor(getContext(), donationsNames, this);
        rv_menulist.setAdapter(donationAdaptor);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("تبرعات");

        return rootView;
    }

    @Override
    public void getViewList(int position) {
        DonationOperationFragment donationOperationFragment = new DonationOperationFragment();
        Bundle bundle = new Bundle();
        // The position indexes the donations list directly, which is valid because the names were
        // added in the same order.
        bundle.putSerializable(getResources().getString(R.string.item_donation_flag), donations.get(position));
        // A String is Serializable, so the operation fragment can still read this value with
        // getString("name").
        bundle.putSerializable("name", name);
        donationOperationFragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(donationOperationFragment, getString(R.string.donations_flag));
    }
}
