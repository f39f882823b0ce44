/*
 * Shows a three-row menu of bill types and routes a chosen row to the next screen. onCreateView
 * inflates the layout and binds views with ButterKnife. It builds the ItemMenu array and passes it
 * to ItemMenuAdaptor with this fragment as the CallView, then hides the host's logo and sets its
 * title bar. getViewList takes a row position and opens the screen for that row. Rows 0 and 1 open
 * a BillsMenuProvidersFragment with a flag and title in its arguments, while row 2 builds a
 * Payload and opens NewApiServiceFragment. The host activity must be MainActivity, because both
 * methods cast to it.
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
import com.mivotra.newapp.allGeneral.NewApiServiceFragment;
import com.mivotra.newapp.allGeneral.Payload;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.ItemMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;

public class BillsMainMenuFragment_New extends Fragment implements CallView {

    /**
     * These fields are null until ButterKnife.bind runs in onCreateView. They are package-private
     * because the binding class assigns them directly.
     */
    @BindView(R.id.container_layout)
    ConstraintLayout container;
    @BindView(R.id.rv_menulist)
    RecyclerView Rv_billsTypes;
    public ItemMenuAdaptor billsTypesAdaptor;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Index i in this array is the row shown at position i, and getViewList must handle that same
     * position in its switch.
     */
    ItemMenu billsTypes[];

    /**
     * Both fields are overwritten on each getViewList call. title is then reused for the bundle or
     * payload and for the startFragment name.
     */
    String flag;
    String title;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_menu_list, container, false);
        // bind must run before Rv_billsTypes is touched below; otherwise that field is still null.
        ButterKnife.bind(this, view);

        // The array length sets the number of rows, so adding a row also needs a new case in
        // getViewList.
        billsTypes = new ItemMenu[3];
        billsTypes[0] = new ItemMenu();
        billsTypes[1] = new ItemMenu();
        billsTypes[2] = new ItemMenu();
        billsTypes[0].setTextOfList("فواتير المحمول");
        billsTypes[1].setTextOfList("فواتير الانترنت ");
        billsTypes[2].setTextOfList("فواتير  الارضى");

        billsTypes[0].setImgeOfList(getResources().getDrawable(R.drawable.ic_mobile_purpule));
        billsTypes[1].setImgeOfList(getResources().getDrawable(R.drawable.ic_wifi_purpule));
        billsTypes[2].setImgeOfList(getResources().getDrawable(R.drawable.ic_phone_purpule));
        // The row count never changes after setup, so a fixed size lets RecyclerView skip relayout
        // on item changes. Nested scrolling is turned off so that scroll events are not handed on
        // to a parent.
        Rv_billsTypes.setHasFixedSize(true);
        Rv_billsTypes.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        Rv_billsTypes.setLayoutManager(layoutManager);

        // Passing this as the CallView is what connects the adaptor to getViewList.
        billsTypesAdaptor = new ItemMenuAdaptor(getContext(), billsTypes, "bills", this);
        Rv_billsTypes.setAdapter(billsTypesAdaptor);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("فواتير");
        return view;
    }

    @Override
    public void getViewList(int position) {
        // A fresh Bundle is built for each call. Positions other than 0, 1 and 2 match no case and
        // do nothing.
        Bundle data = new Bundle();
        switch (position) {
            case 0:
                flag = "billsmobile";
                title = "فواتير المحمول";
                Fragment fragment = new BillsMenuProvidersFragment();
                // The flag put in the arguments comes from a string resource, and the same
                // resource string is used as the startFragment name.
                data.putString("flag", getResources().getString(R.string.bills_mobile_flag));
                data.putString("title", title);

                fragment.setArguments(data);
                //start fragment
               ((MainActivity)getActivity()).startFragment(fragment, getString(R.string.bills_mobile_flag));
                break;
            case 1:
                flag = "billsInternet";
                title = "فواتير الانترنت";
                // This reuses the fragment variable declared in case 0, which is in scope because
                // every case shares the switch block.
                fragment = new BillsMenuProvidersFragment();
                data.putString("flag", getResources().getString(R.string.bills_internet_flag));
                data.putString("title", title);
                fragment.setArguments(data);
               ((MainActivity)getActivity()).startFragment(fragment, getString(R.string.bills_internet_flag));
                break;
            case 2:
                // Row 2 does not go through BillsMenuProvidersFragment. It opens the generic
                // NewApiServiceFragment directly.
                title = "فواتير الارضى WE";
                List<PairData> keys = new ArrayList<>();
                // The request fields are added in display order: governorate code first, then
                // phone number. Each one pairs a label resource with a hint resource.
                keys.add(new PairData(getString(R.string.govCode), getString(R.string.enterYourGovernateCode)));
                keys.add(new PairData(getString(R.string.phoneNumber), getString(R.string.phoneNumberHint)));
                // The payload carries the service code, the title, the request fields, and the
                // name shown on the receipt. requireActivity throws if the fragment is detached,
                // while the earlier cases use getActivity.
                Payload payload = new Payload(ServicesCodes.WE_LANDLINE, title);
                payload.setPartial(false);
                payload.setReqData(keys);
                payload.setServiceNameInReceipt(title);
                ((MainActivity) requireActivity()).startFragment(NewApiServiceFragment.newInstance(payload), title);
                break;
        }
    }
}
