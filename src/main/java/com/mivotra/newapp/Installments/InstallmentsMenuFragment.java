/*
 * Shows the installments menu, a vertical list of eleven lender entries built locally, and opens
 * the matching screen when one is tapped. onCreateView sets the host MainActivity's title bar and
 * binds the RecyclerView. It then builds the item array and gives it to ItemMenuAdaptor, with this
 * fragment as the CallView that receives taps. getViewList treats its id as an index into that
 * same array, so the order in getData and the case numbers in the switch must stay in step. Only
 * index 3 reads data from its item, and it opens the generic government-service screen with that
 * item's id and name.
 */
package com.mivotra.newapp.Installments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.ItemMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalfacilities.establishment.CeosSubMenu;
import com.mivotra.newapp.generalfacilities.establishment.EstablishmentSubMenu;
import com.mivotra.newapp.generalfacilities.fatura.FaturahSubMenu;
import com.mivotra.newapp.generalfacilities.nag3_sab3.Nag3Sab3SubMenu;
import com.mivotra.newapp.generalfacilities.reddec.ReddecServiceFragment;
import com.mivotra.newapp.generalfacilities.shahry.ShahrySubMenu;
import com.mivotra.newapp.gov_services.GovServiceOperationFragmentNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InstallmentsMenuFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    private ItemMenuAdaptor installmentsAdaptor;
    /**
     * Filled in onCreateView and read again in getViewList, so its order is what ties each visible
     * row to a switch case.
     */
    ItemMenu[] installmentTypes;
    private RecyclerView.LayoutManager layoutManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("اقساط");
        // Binding has to happen before setupRecyclerView, which uses rv_menulist.
        ButterKnife.bind(this, view);
        // Pads the parent container, not this fragment's view, in raw pixels: 6 left, 50 top, 6
        // right and 6 bottom.
        container.setPadding(6, 50, 6, 6);
        // The array must exist before setupRecyclerView, which passes it to the adapter.
        installmentTypes = getData();
        setupRecyclerView();

        return view;
    }

    private void setupRecyclerView() {
        // The list's own size does not depend on its items, and nested scrolling is turned off so
        // scroll events are not shared with a scrolling parent.
        rv_menulist.setHasFixedSize(true);
        rv_menulist.setNestedScrollingEnabled(false);
        layoutManager  = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager( layoutManager);
        // The adapter gets the items, a flag string from resources, and this fragment to call back
        // through getViewList.
        installmentsAdaptor = new ItemMenuAdaptor(getContext(), installmentTypes,
                getResources().getString(R.string.insatllments_flag), this);
        rv_menulist.setAdapter(installmentsAdaptor);
    }

    /**
     * Index n here is case n in getViewList. Entries 0 to 2 use the two-argument constructor.
     * Entry 3 carries the service id "77754", which openGovService reads, and the rest pass empty
     * strings for the two extra arguments.
     */
    private ItemMenu[] getData() {
        List<ItemMenu> items = new ArrayList<ItemMenu>();
        items.add(new ItemMenu(getString(R.string.al_ahly_tamkeen),
                getResources().getDrawable(R.drawable.ic_alahly_tamkeen)));
        items.add(new ItemMenu("valU",
                getResources().getDrawable(R.drawable.ic_valu)));
        items.add(new ItemMenu("B-Tech",
                getResources().getDrawable(R.drawable.ic_betech)));
        items.add(new ItemMenu("جهاز تنمية المشروعات المتوسطة والصغيرة ومتناهية الصغر",
                getResources().getDrawable(R.drawable.ic8_small_bussines_dev),"77754",""));
        items.add(new ItemMenu(getString(R.string.shahry),
                getResources().getDrawable(R.drawable.shahry_icon),"",""));
        items.add(new ItemMenu(getString(R.string.Sympl),
                getResources().getDrawable(R.drawable.sympl_icon),"",""));
        items.add(new ItemMenu(getString(R.string.establishment),
                getResources().getDrawable(R.drawable.lead),"",""));
        items.add(new ItemMenu(getString(R.string.nag3_sab3),
                getResources().getDrawable(R.drawable.nag_sab_logo),"",""));
        items.add(new ItemMenu(getString(R.string.ceos_establishment),
                getResources().getDrawable(R.drawable.ceoss_logo),"",""));
        items.add(new ItemMenu(getString(R.string.fatura),
                getResources().getDrawable(R.drawable.invoice),"",""));
        items.add(new ItemMenu(getString(R.string.reddec),
                getResources().getDrawable(R.drawable.reddec_logo),"",""));
        // Passing an array already sized to the list lets toArray fill it directly; the result has
        // eleven entries, indexes 0 to 10.
        return items.toArray(new ItemMenu[items.size()]);

    }

    @Override
    public void getViewList(int id) {
        // Cases 0 to 10 match the eleven items from getData; any other id matches no case and
        // nothing happens.
        switch (id) {
            case 0:
                CashCollectorFragment installmentsOperationFragment = new CashCollectorFragment();
                ((MainActivity) getActivity()).startFragment(installmentsOperationFragment, getResources().getString(R.string.al_ahly_tamkeen));
                break;
            case 1:
                ValUInquiryFragment operationFragment = new ValUInquiryFragment();
                ((MainActivity) getActivity()).startFragment(operationFragment, getResources().getString(R.string.ValU_flag));
                break;
            case 2:
                BtechOperationFragment_new btechOperationFragment_new = new BtechOperationFragment_new();
                ((MainActivity) getActivity()).startFragment(btechOperationFragment_new, getResources().getString(R.string.Btech_flag));
                break;
            case 3:
                // This is the only case that passes the item itself, so its serviceId and
                // textOfList become the new screen's arguments.
                openGovService(installmentTypes[id]);
                break;
            case 4: {
                FragmentActivity activity = getActivity();
                // Checks for a detached fragment explicitly, throwing NullPointerException here
                // instead of at the startFragment call.
                Objects.requireNonNull(activity);
                ((MainActivity) activity).startFragment(ShahrySubMenu.newInstance(), getString(R.string.shahry));
                break;
            }
            case 5:
                ((MainActivity) getActivity()).startFragment(SymplSubMenuFragment.newInstance(), getString(R.string.Sympl));
                break;
            case 6:
                ((MainActivity) getActivity()).startFragment(EstablishmentSubMenu.newInstance(), getString(R.string.establishment));
                break;
            case 7: {
                FragmentActivity activity = getActivity();
                // The same explicit activity check as case 4; the title passed here comes from a
                // different string resource than the menu label.
                Objects.requireNonNull(activity);
                ((MainActivity) activity).startFragment(Nag3Sab3SubMenu.newInstance(), getString(R.string.nag3_sab3_title));
                break;
            }
            case 8:
                ((MainActivity) getActivity()).startFragment(CeosSubMenu.newInstance(), getString(R.string.ceos_establishment));
                break;
            case 9:
                ((MainActivity) getActivity()).startFragment(FaturahSubMenu.newInstance(), getString(R.string.fatura));
                break;
            case 10:
                ((MainActivity) getActivity()).startFragment(ReddecServiceFragment.newInstance(), getString(R.string.reddec));
                break;
        }
    }

    /**
     * The bundle keys are read from string resources so the receiving fragment can look them up
     * under the same names. For item 3 the bundle holds serviceId "77754" and the item's Arabic
     * label as serviceName.
     */
    private void openGovService (ItemMenu govService) {
        GovServiceOperationFragmentNew govServiceOperationFragment = new GovServiceOperationFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putString(getResources().getString(R.string.serviceId),govService.serviceId);
        bundle.putString(getResources().getString(R.string.serviceName),govService.textOfList);
        govServiceOperationFragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(govServiceOperationFragment, getResources().getString(R.string.GovService));
    }

}
