/*
 * Shows a two-entry bills/cards submenu for one of three services and routes each tap by the
 * service label held in comeFrom. onCreateView binds views, reads comeFrom from the arguments,
 * sets it as the title and lists the bills label at position 0 and the cards label at position 1.
 * getViewList compares comeFrom with the petro, taqa and natGas resource strings to pick the next
 * fragment. A label equal to none of them leaves the tap without effect.
 */
package com.mivotra.newapp.generalfacilities.petrotrade;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalfacilities.NatGasSubMenu;
import com.mivotra.newapp.generalfacilities.TaqaFragment;
import com.mivotra.newapp.models.response.DenomentionItem;

import java.util.ArrayList;
import java.util.List;

public class PetrotradeList extends Fragment implements CallView {

    ApiConnection apiConnection;
    DialogShowMessage dialogShowMessage;
    ItemSubMenuAdaptor itemSubMenuAdaptor;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    List<String> mList ;
    List<DenomentionItem> items;
    /**
     * Compared by exact equality with the petro, taqa and natGas strings.
     */
    String comeFrom = "";
    Bundle bundle;

    public static PetrotradeList newInstance() {
        PetrotradeList fragment = new PetrotradeList();
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Common.showLog("PetrotradeList Called");
        ((MainActivity)getActivity()).tv_title_bar.setVisibility(View.VISIBLE);

        View v = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, v);
        initViews();

        // The caller must set a "comeFrom" string argument; it is both the title shown and the
        // routing key.
        bundle = getArguments();
        comeFrom = bundle.getString("comeFrom");
        ((MainActivity)getActivity()).tv_title_bar.setText(comeFrom);
        // The order of these adds fixes the positions getViewList expects: bills is 0 and cards is
        // 1.
        mList.add(getString(R.string.gas_bills_submenu_title));
        mList.add(getString(R.string.gas_cards_submenu_title));
        Log.e("POSITIONTAG", "mList --> " + mList.size());
        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), mList, this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);
        return v;
    }

    /**
     * Called before the labels are added, because it creates mList.
     */
    private void initViews() {
        mList = new ArrayList<>();
        items = new ArrayList<>();
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialogShowMessage = new DialogShowMessage(getContext());
    }

    @Override
    public void getViewList(int position) {
        Log.e("POSITIONTAG", "selectedItem --> " + position);
        // Position 1 forwards the same label string to PetrotradeCards under the same key, so the
        // cards screen can pick its own target; any other non-zero position does nothing.
        if (position != 0) {
            if (position == 1) {
                Log.e("POSITIONTAG", "selectedItem 2 --> " + position);
                // The branches differ only in the forwarded label and the title passed to
                // startFragment. Example: comeFrom equal to the taqa string opens PetrotradeCards
                // with comeFrom set to the taqa string, which that screen maps to code 3.
                if (comeFrom.equals(getString(R.string.petro))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("comeFrom",getString(R.string.petro));
                    PetrotradeCards petrotradeCards = PetrotradeCards.newInstance();
                    petrotradeCards.setArguments(bundle);
                    ((MainActivity)getActivity()).startFragment(petrotradeCards, getString(R.string.petro));
                } else if (comeFrom.equals(getString(R.string.taqa))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("comeFrom",getString(R.string.taqa));
                    PetrotradeCards petrotradeCards = PetrotradeCards.newInstance();
                    petrotradeCards.setArguments(bundle);
                    ((MainActivity)getActivity()).startFragment(petrotradeCards, getString(R.string.taqa));
                } else if (comeFrom.equals(getString(R.string.natGas))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("comeFrom",getString(R.string.natGas));
                    PetrotradeCards petrotradeCards = PetrotradeCards.newInstance();
                    petrotradeCards.setArguments(bundle);
                    ((MainActivity)getActivity()).startFragment(petrotradeCards, getString(R.string.natGas));
                }
            }

        } else {
            Log.e("POSITIONTAG", "selectedItem 1 --> " + position);
            Log.e("POSITIONTAG", "comeFrom  --> " + comeFrom);
            // Position 0 opens a bills screen per service: PetrotradeBills for petro, a new
            // TaqaFragment for taqa, and NatGasSubMenu for natGas.
            if (comeFrom.equals(getString(R.string.petro))) {
                ((MainActivity)getActivity()).startFragment(PetrotradeBills.newInstance(), getString(R.string.petro));
            } else if (comeFrom.equals(getString(R.string.taqa))) {
                TaqaFragment taqaFragment = new TaqaFragment();
                ((MainActivity) getActivity()).startFragment(taqaFragment, getString(R.string.taqa));
            } else if (comeFrom.equals(getString(R.string.natGas))) {
                ((MainActivity) getActivity()).startFragment(NatGasSubMenu.newInstance(), getString(R.string.natGas));
            }
        }
    }
}
