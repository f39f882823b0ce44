/*
 * Shows a two-entry submenu in a RecyclerView and opens the next screen for the tapped entry.
 * onCreateView builds the label list and binds the views with ButterKnife. It then hands the list
 * to an ItemSubMenuAdaptor together with this fragment as the CallView callback, and sets up the
 * host's title bar. getViewList receives a position and maps 0 to CashUVoucherMenuFragment and 1
 * to CashUTopUpFragment, opening either through MainActivity.startFragment. The host activity must
 * be a MainActivity, because getActivity() is cast to it in both methods.
 */
package com.mivotra.newapp.OnlineServices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;

import java.util.ArrayList;

public class CashUSubMenuFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;


    private ItemSubMenuAdaptor donationAdaptor;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Menu labels in display order; the order matters because getViewList maps positions 0 and 1
     * to fixed screens.
     */
    ArrayList<String> CashUMenu;

    public CashUSubMenuFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);

        CashUMenu = new ArrayList<String>();

        // Position 0, which getViewList maps to the voucher menu screen.
        CashUMenu.add("كروت");
        // Position 1, which getViewList maps to the top-up screen.
        CashUMenu.add("شحن");

        // Must run before rv_menulist is touched below, since the bound fields stay null until
        // ButterKnife fills them from this view.
        ButterKnife.bind(this, view);
        rv_menulist.setHasFixedSize(true);
        rv_menulist.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        // Passing this fragment as the callback is what lets taps reach getViewList.
        donationAdaptor = new ItemSubMenuAdaptor(getContext(), CashUMenu, this);
        rv_menulist.setAdapter(donationAdaptor);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("كاش يو");
        return view;
    }


    @Override
    public void getViewList(int pos) {
        // Any position other than 0 or 1 opens nothing.
        if (pos == 0) {
            CashUVoucherMenuFragment fragment = new CashUVoucherMenuFragment();
            ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.cashU_packages));
        } else if (pos == 1) {
            CashUTopUpFragment fragment = new CashUTopUpFragment();
            ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.cashU_packages));
        }
    }
}
