/*
 * Shows a menu of bill providers and opens the screen for whichever one is tapped. onCreateView
 * reads "flag" and "title" from the fragment arguments, builds either a four-item list
 * ("billsmobile") or a seven-item list ("billsInternet"), and hands it to an ItemMenuAdaptor
 * together with this fragment as its CallView. The adapter calls back getViewList with the tapped
 * position, which turns that position into a status string and a screen title and starts the next
 * fragment through MainActivity.startFragment. The fields flag, title and status are shared
 * between the two methods, so onCreateView must run before any click is handled.
 */
package com.mivotra.newapp.Bills;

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

import com.mivotra.newapp.R;
import com.mivotra.newapp.allNew.NoorDslFragment;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.ItemMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.utils.ServicesCodes;
import com.mivotra.newapp.we_extra.WeExtraQuotaFragment;

public class BillsMenuProvidersFragment extends Fragment implements CallView {

    /**
     * flag comes from the arguments and picks both the list that is built and the position mapping
     * in getViewList; title starts as the toolbar text and is overwritten on each click with the
     * chosen provider's label.
     */
    String flag, title;

    @BindView(R.id.rv_menulist)
    RecyclerView Rv_billsTypes;
    /**
     * Array order is significant: index i here must match case i in getViewList, or a tap opens
     * the wrong provider.
     */
    ItemMenu[] billsTypes;
    public ItemMenuAdaptor billsTypesAdaptor;

    @BindView(R.id.container_layout)
    ConstraintLayout container;
    public RecyclerView.LayoutManager layoutManager;

    /**
     * Set by getViewList just before it is read there; it only carries the choice from the switch
     * to the fragment arguments.
     */
    String status;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment must be created with a Bundle
        // holding "flag" and "title".
        Bundle bundle = getArguments();
        flag = bundle.getString("flag");
        title = bundle.getString("title");

        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Binding has to happen after inflation and before Rv_billsTypes is used below, since
        // ButterKnife fills that field from this view.
        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(title);

        // Only these two flag values fill billsTypes; any other value leaves it null, and that
        // null is what the adapter receives.
        switch (flag) {
            case "billsmobile":
                // Four entries for positions 0 to 3, matching the four cases of the mobile branch
                // in getViewList.
                billsTypes = new ItemMenu[4];
                billsTypes[0] = new ItemMenu();
                billsTypes[1] = new ItemMenu();
                billsTypes[2] = new ItemMenu();
                billsTypes[3] = new ItemMenu();

                billsTypes[0].setTextOfList("فواتير فودافون");
                billsTypes[1].setTextOfList("فواتير اتصالات");
                billsTypes[2].setTextOfList("فواتير اورانج");
                billsTypes[3].setTextOfList("فواتير WE" );

                billsTypes[0].setImgeOfList(getResources().getDrawable(R.drawable.ic_vodafone));
                billsTypes[1].setImgeOfList(getResources().getDrawable(R.drawable.ic_etisalat));
                billsTypes[2].setImgeOfList(getResources().getDrawable(R.drawable.ic_orange));
                billsTypes[3].setImgeOfList(getResources().getDrawable(R.drawable.we_new_logo));
                break;

            case "billsInternet":
                // Seven entries for positions 0 to 6; position 6 is handled in getViewList by
                // opening NoorDslFragment directly, not BillOperationFragment.
                billsTypes = new ItemMenu[7];
                billsTypes[0] = new ItemMenu();
                billsTypes[1] = new ItemMenu();
                billsTypes[2] = new ItemMenu();
                billsTypes[3] = new ItemMenu();
                billsTypes[4] = new ItemMenu();
                billsTypes[5] = new ItemMenu();
                billsTypes[6] = new ItemMenu();

                billsTypes[0].setTextOfList("فواتير فودافون DSL");
                billsTypes[1].setTextOfList("فواتير اتصالات DSL");
                billsTypes[2].setTextOfList("فواتير أوانج DSL");
                billsTypes[3].setTextOfList("فواتير اورانج ريسيلر");
                billsTypes[4].setTextOfList("فواتير DSL we");
                billsTypes[5].setTextOfList("اضافة سعة DSL we");
                billsTypes[6].setTextOfList("NOOR DSL");


                billsTypes[0].setImgeOfList(getResources().getDrawable(R.drawable.ic_vodafone));
                billsTypes[1].setImgeOfList(getResources().getDrawable(R.drawable.ic_etisalat));
                billsTypes[2].setImgeOfList(getResources().getDrawable(R.drawable.ic_orange));
                // Entries 2 and 3 share the same drawable, as do entries 4 and 5; only the text
                // tells them apart.
                billsTypes[3].setImgeOfList(getResources().getDrawable(R.drawable.ic_orange));
                billsTypes[4].setImgeOfList(getResources().getDrawable(R.drawable.we_new_logo));
                billsTypes[5].setImgeOfList(getResources().getDrawable(R.drawable.we_new_logo));
                billsTypes[6].setImgeOfList(getResources().getDrawable(R.drawable.ic_noor_dsl));

                break;

        }


        // Fixed size tells RecyclerView that content changes do not alter its own bounds; with
        // nested scrolling off, the list scrolls together with its parent instead of on its own.
        Rv_billsTypes.setHasFixedSize(true);
        Rv_billsTypes.setNestedScrollingEnabled(false);

        layoutManager = new LinearLayoutManager(getContext());
        Rv_billsTypes.setLayoutManager(layoutManager);

        // Passing this as the CallView is what routes taps back into getViewList; flag is passed
        // so the adapter knows which list it is showing.
        billsTypesAdaptor = new ItemMenuAdaptor(getContext(), billsTypes, flag, this);
        Rv_billsTypes.setAdapter(billsTypesAdaptor);

        return view;
    }

    /**
     * Receives the tapped row position. For "billsInternet", position 3 sets status
     * "orangeReseller" and title to its label, then opens BillOperationFragment with those values
     * plus the flag.
     */
    @Override
    public void getViewList(int view) {
        // Any flag other than "billsInternet", including "billsmobile", takes the mobile mapping
        // in the else branch.
        if (flag.equals("billsInternet")) {

            switch (view) {
                case 0:
                    status = "vodafoneDSL";
                    title = "فودافون DSL";
                    break;
                case 1:
                    status = "etisateDSL";
                    title = "أتصالات DSL";
                    break;
                case 2:
                    status = "orangeDSL";
                    title = "اورانج DSL";
                    break;
                case 3:
                    status = "orangeReseller";
                    title = "اورانج ريسيلر";
                    break;
                case 4:
                    status = "WE";
                    title = "we";
                    break;
                case 5:
                    status = "WE_EXTRA";
                    title = "we";
                    break;
                // Position 6 starts its own fragment and returns before the status check below, so
                // status is not changed on this path.
                case 6:
                    ((MainActivity) requireActivity()).startFragment(NoorDslFragment.newInstance(ServicesCodes.NOOR_DSL, "NOOR DSL"), "NOOR DSL");
                    return;

            }

            // Position 5 opens the extra-quota screen with no arguments; every other internet
            // position gets a BillOperationFragment carrying flag, status and title.
            if (status.equals("WE_EXTRA")) {
                WeExtraQuotaFragment weExtraQuotaFragment = new WeExtraQuotaFragment();
                ((MainActivity) getActivity()).startFragment(weExtraQuotaFragment, getString(R.string.we_extra_quote));
            } else {
                Fragment fragment = new BillOperationFragment();
                Bundle bundle = new Bundle();
                bundle.putString("flag", flag);
                bundle.putString("status", status);
                bundle.putString("title", title);

                fragment.setArguments(bundle);
                ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.bills));
            }
        } else {

            // Positions 0 to 3 map to the four mobile providers shown in onCreateView, in the same
            // order.
            switch (view) {
                case 0:
                    status = "vodafone";
                    title = "فودافون ";
                    break;
                case 1:
                    status = "etisate";
                    title = "اتصالات";
                    break;
                case 2:
                    status = "orange";
                    title = "اورانج";
                    break;
                case 3:
                    status = "we";
                    title = "WE";
                    break;
            }


            // Both branches build the same BillOperationFragment with flag, status and title; the
            // provider only differs through the status value they pass.
            if (status.equals("vodafone")) {
                Fragment fragment = new BillOperationFragment();
                Bundle bundle = new Bundle();
                bundle.putString("flag", flag);
                bundle.putString("status", status);
                bundle.putString("title", title);

                fragment.setArguments(bundle);
                ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.bills));
            } else {
                Fragment fragment = new BillOperationFragment();
                Bundle bundle = new Bundle();
                bundle.putString("flag", flag);
                bundle.putString("status", status);
                bundle.putString("title", title);

                fragment.setArguments(bundle);
                ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.bills));
            }
        }

    }
}
