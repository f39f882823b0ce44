/*
 * Shows a two-row submenu and opens the screen chosen from it. newInstance packs a title and a
 * provider id into the arguments, and onCreateView reads the provider id back, binds the views,
 * fills the row labels, switches the host's title bar and attaches an adapter. The adapter is
 * given this fragment as its CallView, so a row tap comes back through getViewList with the row
 * position. Row 0 passes the provider id on to TopUpOperationFragment, and row 1 opens
 * OrangeRechargeCreditFragment with a fixed service code.
 */
package com.mivotra.newapp.TopUp;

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
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;

public class OrangeRechargeCreditListFragment extends Fragment implements CallView {
    private static final String EXTRA_TITLE = "service_title";
    private static final String PROVIDER_ID = "providerid";
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    /**
     * Row labels in display order; a label's index is the position getViewList receives, so
     * reordering them changes which screen each row opens.
     */
    private List<String> mData;
    /**
     * Copied from the arguments in onCreateView and passed on only when row 0 is tapped.
     */
    private int providerId;

    /**
     * Stores the title, and the provider id under "providerId", the key onCreateView reads.
     */
    static public OrangeRechargeCreditListFragment newInstance(String title, int providerId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putInt("providerId", providerId);
        OrangeRechargeCreditListFragment fragment = new OrangeRechargeCreditListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Needs arguments set through newInstance; Bundle.getInt returns 0 when the key is absent.
        providerId = getArguments().getInt("providerId");
        // Binding has to come before setupRecyclerView, which uses rv_menulist.
        ButterKnife.bind(this, v);
        init();
        initUI();
        // init must already have filled mData, because the adapter is handed that list here.
        setupRecyclerView();
        return v;
    }

    private void init() {
        mData = new ArrayList<>();
        mData.add("شحن");
        mData.add("تجديد باقات");
    }

    /**
     * Casts the host to MainActivity, so any other host activity throws ClassCastException.
     */
    private void initUI() {
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
    }

    private void setupRecyclerView() {
        rv_menulist.setHasFixedSize(true);
        rv_menulist.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);

        // Passing this as the CallView is how row taps reach getViewList.
        ItemSubMenuAdaptor adaptor = new ItemSubMenuAdaptor(getContext(), mData, this);
        rv_menulist.setAdapter(adaptor);
    }

    @Override
    public void getViewList(int position) {
        Bundle data = new Bundle();
        // Only positions 0 and 1 open a screen; any other position does nothing.
        if (position == 0) {
            Fragment first_fragment = new TopUpOperationFragment();
            data.putInt("providerId", providerId);
            first_fragment.setArguments(data);
            ((MainActivity) getActivity()).startFragment(first_fragment, getActivity().getString(R.string.topUp_flag));
        } else if (position == 1) {
            Fragment first_fragment = new OrangeRechargeCreditFragment();
            // The provider id is not forwarded on this branch; the target gets only the fixed
            // service id.
            data.putInt("serviceId", ServicesCodes.TELECOMUNICATION.ORANGE_BUCKET_CONTROL);
            first_fragment.setArguments(data);
            ((MainActivity) getActivity()).startFragment(first_fragment, getActivity().getString(R.string.topUp_flag));
        }
    }
}
