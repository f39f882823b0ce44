/*
 * Builds the voucher menu screen: it inflates the shared menu-list layout, retitles the host
 * activity's toolbar and lists four fixed voucher entries, each a label and an icon, in a vertical
 * RecyclerView backed by ItemMenuAdaptor.
 */
package com.mivotra.newapp.Vouchers;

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

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.ItemMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;

public class VoucherMenuFragement extends Fragment {

    @BindView(R.id.container_layout)
    ConstraintLayout container;


    @BindView(R.id.rv_menulist)
    RecyclerView Rv_voucher;
    private RecyclerView.LayoutManager layoutManager;
    private ItemMenuAdaptor voucherAdaptor;
    ItemMenu[] voucherTypes;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // casts below need the host to be MainActivity, or they throw ClassCastException.
        View fragment = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ((MainActivity) (getActivity())).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) (getActivity())).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) (getActivity())).tv_title_bar.setText("كروت");
        // Fills Rv_voucher and this.container from the inflated view; both stay null until this
        // runs, so it must come before every use of them.
        ButterKnife.bind(this, fragment);
        // Labels and icons are set by matching index, so entry i's text and drawable must describe
        // the same voucher, and the array order is the on-screen order.
        voucherTypes = new ItemMenu[4];
        voucherTypes[0] = new ItemMenu();
        voucherTypes[1] = new ItemMenu();
        voucherTypes[2] = new ItemMenu();
        voucherTypes[3] = new ItemMenu();
        voucherTypes[0].setTextOfList("كروت فودافون");
        voucherTypes[1].setTextOfList("كروت اورانج");
        voucherTypes[2].setTextOfList("كروت اتصالات");
        voucherTypes[3].setTextOfList("كروت المصريه للاتصالات");
        voucherTypes[0].setImgeOfList(getResources().getDrawable(R.drawable.ic_vodafone));
        voucherTypes[1].setImgeOfList(getResources().getDrawable(R.drawable.ic_orange));
        voucherTypes[2].setImgeOfList(getResources().getDrawable(R.drawable.ic_etisalat));
        voucherTypes[3].setImgeOfList(getResources().getDrawable(R.drawable.we_new_logo));



        Rv_voucher.setHasFixedSize(true);
        Rv_voucher.setNestedScrollingEnabled(false);
         // LinearLayoutManager defaults to vertical, giving one entry per row.
         layoutManager = new LinearLayoutManager(getContext());
        Rv_voucher.setLayoutManager(layoutManager);
        // pads the bound container layout, not the parent view group
        this.container.setPadding(6,50,6,6);
         // The adaptor receives this same array plus the voucher_flag string value.
         voucherAdaptor = new ItemMenuAdaptor(getContext(), voucherTypes, getResources().getString(R.string.voucher_flag));
        Rv_voucher.setAdapter(voucherAdaptor);
        return fragment;
    }
}
