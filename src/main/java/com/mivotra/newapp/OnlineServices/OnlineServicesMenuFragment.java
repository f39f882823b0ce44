/*
 * Shows a fixed menu of six online-service entries in a RecyclerView and opens a sub-menu fragment
 * for the chosen entry. onCreateView builds the ItemMenu array (one label and one icon per index),
 * sets the host MainActivity's title bar, and hands the array and this fragment, as its CallView,
 * to an ItemMenuAdaptor. getViewList maps an index back to a fragment and asks
 * MainActivity.startFragment to show it, so the array order and the switch cases must stay
 * aligned. The view bindings made in onCreateView are released in onDestroyView.
 */
package com.mivotra.newapp.OnlineServices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.ItemMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;

public class OnlineServicesMenuFragment extends Fragment implements CallView {

            /**
             * Set by ButterKnife.bind in onCreateView and cleared by unbinder.unbind in
             * onDestroyView, so it is null outside that window.
             */
            @BindView(R.id.rv_menulist)
            RecyclerView rv_menulist;

            private RecyclerView.LayoutManager layoutManager;
            /**
             * Handle returned by ButterKnife.bind; calling unbind on it nulls rv_menulist, so it
             * is kept until onDestroyView.
             */
            private Unbinder unbinder;
            private ItemMenuAdaptor onlineServicesAdaptor;
            /**
             * Menu entries in display order; index i is the position getViewList expects for the
             * same entry, so reordering here means reordering the switch cases there.
             */
            ItemMenu onlineServicesTypes[];

            @Nullable
            @Override
            public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                // attachToRoot is false because the fragment host adds the returned view to the
                // container itself.
                View root = inflater.inflate(R.layout.fragment_menu_list, container, false);
                // Must run before rv_menulist is used below, since that field is only set by this
                // bind.
                unbinder = ButterKnife.bind(this, root);

                onlineServicesTypes = new ItemMenu[6];
                onlineServicesTypes[0] = new ItemMenu();
                onlineServicesTypes[1] = new ItemMenu();
                onlineServicesTypes[2] = new ItemMenu();
                onlineServicesTypes[3] = new ItemMenu();
                onlineServicesTypes[4] = new ItemMenu();
                onlineServicesTypes[5] = new ItemMenu();

                onlineServicesTypes[0].setTextOfList("كاش يو");
                onlineServicesTypes[1].setTextOfList("ون كارد");
                onlineServicesTypes[2].setTextOfList("ايتيونز");
                onlineServicesTypes[3].setTextOfList("ميكروسوفت");
                onlineServicesTypes[4].setTextOfList("سونى");
                onlineServicesTypes[5].setTextOfList("سبوتيفاي");

                // Icons are set in the same index order as the labels, so entry i pairs label i
                // with icon i.
                onlineServicesTypes[0].setImgeOfList(getResources().getDrawable(R.drawable.ic_cashu));
                onlineServicesTypes[1].setImgeOfList(getResources().getDrawable(R.drawable.ic_onecard));
                onlineServicesTypes[2].setImgeOfList(getResources().getDrawable(R.drawable.ic_itunes));
                onlineServicesTypes[3].setImgeOfList(getResources().getDrawable(R.drawable.ic_microsoft));
                onlineServicesTypes[4].setImgeOfList(getResources().getDrawable(R.drawable.ic_sony));
                onlineServicesTypes[5].setImgeOfList(getResources().getDrawable(R.drawable.spotify));
                // setHasFixedSize tells RecyclerView that adapter content changes will not change
                // the list's own size.
                rv_menulist.setHasFixedSize(true);
                // Nested scrolling is turned off for the list; the lines that follow cast
                // getActivity() to MainActivity to hide the home logo and show the title text,
                // which throws ClassCastException under any other host activity.
                rv_menulist.setNestedScrollingEnabled(false);

                ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
                ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).tv_title_bar.setText("خدمات اون لاين");
                layoutManager = new LinearLayoutManager(getContext());
                rv_menulist.setLayoutManager(layoutManager);

                // The adaptor gets the array, the onlineServices_flag string resource and this
                // fragment as its CallView, so this fragment's getViewList is the callback
                // available to it.
                onlineServicesAdaptor = new ItemMenuAdaptor(getContext(), onlineServicesTypes, getResources().getString(R.string.onlineServices_flag), this);

                rv_menulist.setAdapter(onlineServicesAdaptor);


                return root;

            }

            @Override
            public void onDestroyView() {
                // The layout manager reference is dropped and the bindings released; nulling
                // unbinder makes a repeat call skip unbind, which would otherwise throw
                // IllegalStateException.
                super.onDestroyView();
                layoutManager = null;
                if (unbinder != null) {
                    unbinder.unbind();
                    unbinder = null;
                }
            }

            @Override
            public void getViewList(int itemPosition) {
                // Cases 0 to 5 match the indices of onlineServicesTypes; any other position
                // matches no case and nothing opens. Cases 0 to 2 take the title from string
                // resources while cases 3 to 5 pass literal text as the second startFragment
                // argument.
                switch (itemPosition) {
                    case 0: //cash u
                        CashUSubMenuFragment cashUSubMenuFragment = new CashUSubMenuFragment();
                        ((MainActivity) getActivity()).startFragment(cashUSubMenuFragment, getString(R.string.cashU_packages));
                        break;

                    case 1:// oneCard
                        OneCardMenuFragment oneCardMenuFragment = new OneCardMenuFragment();
                        ((MainActivity) getActivity()).startFragment(oneCardMenuFragment, getString(R.string.oneCard_packages));


                        break;

                    case 2:// iTunes

                        ITunesMenuFragment iTunesMenuFragment = new ITunesMenuFragment();
                        ((MainActivity) getActivity()).startFragment(iTunesMenuFragment, getString(R.string.iTunes_packages));

                        break;
                    case 3://microsoft
                        MicrosoftVoucherMenu microsoftVoucherMenu = new MicrosoftVoucherMenu();
                        ((MainActivity) getActivity()).startFragment(microsoftVoucherMenu, "ميكروسوفت");

                        break;
                    case 4://sony
                        SonyVoucherMenuFragment sonyVoucherMenuFragment = new SonyVoucherMenuFragment();
                        ((MainActivity) getActivity()).startFragment(sonyVoucherMenuFragment, "سونى");

                        break;
                    case 5:// spotify
                        SpotifyVoucherMenuFragment spotifyVoucherMenuFragment = new SpotifyVoucherMenuFragment();
                        ((MainActivity) getActivity()).startFragment(spotifyVoucherMenuFragment, "سبوتيفاي");

                        break;


                }


            }
        }
