/*
 * Shows a cash-out service menu inside MainActivity and routes selections from it. onCreateView
 * binds rv_menulist and then runs three steps. init reads serviceId and name from the arguments
 * and builds the labels. initUI hides the home logo and shows name in the title bar.
 * setupRecyclerView attaches an ItemSubMenuAdaptor that reports clicks to getViewList. init must
 * run first, since the later steps read name and mData.
 */
package com.mivotra.newapp.mivotraServices.mivotraCashout;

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
import com.mivotra.newapp.universities.UniversitiesFragment;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;

public class MivotraCashoutMenuFragment extends Fragment implements CallView  {
    private static final String EXTRA_TITLE = "service_title";
    private String serviceId, name;

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    private List<String> mData;

    /**
     * Stores the title under the key "name", which init reads back; init also expects a
     * "serviceId" entry in the same bundle.
     */
    public static MivotraCashoutMenuFragment newInstance(String serviceTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("name", serviceTitle);
        MivotraCashoutMenuFragment fragment = new MivotraCashoutMenuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, view);
        init();
        initUI();
        setupRecyclerView();
        return view;
    }


    private void init(){
         // requireArguments throws IllegalStateException when no arguments bundle is set, and
         // getString returns null for an absent key.
         serviceId = requireArguments().getString("serviceId");
         name = requireArguments().getString("name");

         mData = new ArrayList<>();
         // Always at index 0, which getViewList maps to UniversitiesFragment.
         mData.add("مصاريف الجامعة");
         // The staff payout entry is only available for service 579
         if (String.valueOf(ServicesCodes.BaniSweifUniversity).equals(serviceId)){
             mData.add("صرف مستحقات اعضاء هيئه التدريس ");
         }

    }
    private void initUI() {
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(name);
    }

    private void setupRecyclerView() {

        // The size stays fixed when the adapter's content changes. With nested scrolling off, an
        // enclosing scroll container can handle scrolling.
        rv_menulist.setHasFixedSize(true);
        rv_menulist.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(linearLayoutManager);
        ItemSubMenuAdaptor itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), mData, this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);
    }


    @Override
    public void getViewList(int position) {
        // Position indexes mData. Position 0 forwards serviceId, name and the clicked label to
        // UniversitiesFragment. Position 1 only exists when the staff payout entry was added. It
        // converts serviceId with Integer.parseInt, which throws NumberFormatException for a null
        // or non-numeric value.
        if (position == 0) {
            Fragment fragment = new UniversitiesFragment();
            Bundle bundle =new Bundle();
            bundle.putString("serviceId" , serviceId);
            bundle.putString("name" , name);
            bundle.putString("title" , mData.get(position));
            fragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(fragment, mData.get(position));
        } else if (position == 1) {
            ((MainActivity) requireActivity()).startFragment(MivotraCashoutInitiateFragment.newInstance(mData.get(position), Integer.parseInt(serviceId)), mData.get(position));
        }

    }

}
