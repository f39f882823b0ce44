/*
 * Shows a one-entry card submenu whose title and target depend on the comeFrom string passed in
 * the arguments. onCreateView binds views, reads comeFrom, puts it on the title bar and lists a
 * single prepaid label. getViewList turns the comeFrom label into an integer code for
 * PetrotradePrepaidFragment.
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
import com.mivotra.newapp.PetrotradePrepaidFragment;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.models.response.DenomentionItem;

import java.util.ArrayList;
import java.util.List;

public class PetrotradeCards extends Fragment implements CallView {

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
     * Holds the caller's service label. It is compared against the petro, natGas and taqa resource
     * strings, so the caller must pass exactly one of those texts.
     */
    String comeFrom = "";
    Bundle bundle;

    public static PetrotradeCards newInstance() {
        PetrotradeCards fragment = new PetrotradeCards();
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Common.showLog("PetrotradeCards Called");
        ((MainActivity)getActivity()).tv_title_bar.setVisibility(View.VISIBLE);

        View v = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, v);
        // initViews must run before the list is filled because it creates mList.
        initViews();

        // The arguments must carry a "comeFrom" string before the fragment is shown, as
        // PetrotradeList sets it.
        bundle = getArguments();
        comeFrom = bundle.getString("comeFrom");
        ((MainActivity)getActivity()).tv_title_bar.setText(comeFrom);
        // This is the only entry, so position 0 is the only index getViewList acts on.
        mList.add(getString(R.string.prepaid_petro));
        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), mList, this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);
        return v;
    }

    private void initViews() {
        mList = new ArrayList<>();
        items = new ArrayList<>();
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialogShowMessage = new DialogShowMessage(getContext());
    }

    @Override
    public void getViewList(int position) {
        Log.e("POSITIONTAG", "selectedItem --> " + position);
        Log.e("POSITIONTAG", "comeFrom --> " + comeFrom);
        // The label becomes an integer stored under the same "comeFrom" key: petro gives 1, natGas
        // 2 and taqa 3. Example: opened from the natGas entry, the prepaid fragment receives
        // comeFrom=2. The title passed with it is always the petro string, and a label matching
        // none of the three opens nothing.
        if (position == 0) {
            if (comeFrom.equals(getString(R.string.petro))) {
                Bundle bundle = new Bundle();
                bundle.putInt("comeFrom",1);
                PetrotradePrepaidFragment petrotradePrepaidFragment = PetrotradePrepaidFragment.newInstance();
                petrotradePrepaidFragment.setArguments(bundle);
                ((MainActivity) getActivity()).startFragment(petrotradePrepaidFragment, getString(R.string.petro));
            } else if (comeFrom.equals(getString(R.string.natGas))) {
                Bundle bundle = new Bundle();
                bundle.putInt("comeFrom",2);
                PetrotradePrepaidFragment petrotradePrepaidFragment = PetrotradePrepaidFragment.newInstance();
                petrotradePrepaidFragment.setArguments(bundle);
                ((MainActivity) getActivity()).startFragment(petrotradePrepaidFragment, getString(R.string.petro));
            } else if (comeFrom.equals(getString(R.string.taqa))) {
                Bundle bundle = new Bundle();
                bundle.putInt("comeFrom",3);
                PetrotradePrepaidFragment petrotradePrepaidFragment = PetrotradePrepaidFragment.newInstance();
                petrotradePrepaidFragment.setArguments(bundle);
                ((MainActivity) getActivity()).startFragment(petrotradePrepaidFragment, getString(R.string.petro));
            }
        }
    }
}
