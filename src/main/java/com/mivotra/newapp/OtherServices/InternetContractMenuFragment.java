/*
 * Shows a list of three internet contract types and opens the contract form for the chosen one.
 * onCreateView fills the label list, binds it to a RecyclerView through ItemSubMenuAdaptor and
 * sets the host activity's title bar. The adaptor calls back into getViewList with the tapped
 * row's position, and that position picks the service id passed to InternetContractFormFragment.
 * The label order and the switch cases must stay in step.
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

public class InternetContractMenuFragment extends Fragment implements CallView {
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    /**
     * Row labels in display order; index i here is the position getViewList receives.
     */
    List<String> internetContractTypes;
    private RecyclerView.LayoutManager layoutManager;
    private ItemSubMenuAdaptor internetContractAdaptor;

    public InternetContractMenuFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Binding must happen before rv_menulist is touched below, or the field is still null.
        ButterKnife.bind(this, rootView);

        internetContractTypes = new ArrayList<>();
        internetContractTypes.add("تعاقد اورانج");
        internetContractTypes.add("تعاقد الشركه المصريه للاتصالات ");
        internetContractTypes.add("تعاقد اتصالات");
        rv_menulist.setHasFixedSize(true);
        rv_menulist.setNestedScrollingEnabled(false);
        // Padding is in raw pixels and is applied to the parent container, not to this fragment's
        // root view.
        container.setPadding(6, 50, 6, 6);

        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        // Passing this as the CallView routes row taps back to getViewList.
        internetContractAdaptor = new ItemSubMenuAdaptor(getContext(), internetContractTypes, this);
        rv_menulist.setAdapter(internetContractAdaptor);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("تعاقدات");
        // The casts assume the host activity is MainActivity.
        return rootView;
    }

    @Override
    public void getViewList(int position) {
        Fragment fragment;

        Bundle bundle = new Bundle();
        // A position outside 0–2 leaves the bundle without a service id, but the form is still
        // opened.
        switch (position) {
            case 0://	25	تعاقد علي خط من اورانج
                bundle.putInt(getString(R.string.serviceId), 25);
                break;
            case 1://3 تعاقد خط من المصرية للاتصالات 3
                bundle.putInt(getString(R.string.serviceId), 3);
                break;
            case 2://	28	تعاقد علي خط من اتصالات
                bundle.putInt(getString(R.string.serviceId), 28);
                break;
        }
        fragment = new InternetContractFormFragment();
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.Internet_Contract_flag));
    }
}
