/*
 * Shows the list of mobile cash wallet providers and opens the sub-service screen for the chosen
 * one. onCreateView builds an ItemMenu array and puts it in a RecyclerView through
 * ItemMenuAdaptor. It passes itself as the CallView that receives getViewList(position).
 * getViewList maps the position to a provider flag and title, passes them as arguments to a new
 * CashSubServicesFragment, and starts it through MainActivity with the flag as tag.
 */
package com.mivotra.newapp.cashServices;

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
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.ItemMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;

public class CashServicesFragment extends Fragment implements CallView {
    private ItemMenuAdaptor cashServicesAdaptor;
    private ItemMenu[] cashServices;
    @BindView(R.id.rv_menulist)
    RecyclerView cashServicesRecyvlerView;
    private RecyclerView.LayoutManager layoutManager;
    private String title, flag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, rootView);
        // The array has one entry, so the adapter offers only position 0; cases 1 and 2 in
        // getViewList need more entries here.
        cashServices = new ItemMenu[1];

        cashServices[0] = new ItemMenu();
        cashServices[0].setTextOfList("فودافون كاش");
        cashServices[0].setImgeOfList(getResources().getDrawable(R.drawable.ic_vodafone_cash));

        cashServicesRecyvlerView.setHasFixedSize(true);
        cashServicesRecyvlerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        cashServicesRecyvlerView.setLayoutManager(layoutManager);
        // The fragment passes itself as the callback, so item selections come back through
        // getViewList.
        cashServicesAdaptor = new ItemMenuAdaptor(getContext(), cashServices, getResources().getString(R.string.cash_services_flag), this);
        cashServicesRecyvlerView.setAdapter(cashServicesAdaptor);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getResources().getString(R.string.cash_services_flag));

        return rootView;
    }

    @Override
    public void getViewList(int position) {
        Bundle bundle = new Bundle();

        // An unmatched position leaves flag and title unchanged, which is null on the first call.
        // CashSubServicesFragment then fails comparing a null serviceName.
        switch (position) {
            case 0:
                flag = "vodafoneCash";
                title = "فودافون كاش";
                break;
            case 1:
                flag = "etisalatCash";
                title = "إتصالات كاش";
                break;
            case 2:
                flag = "orangeCash";
                title = "أورانج كاش";
                break;
            default:
                break;
        }

        CashSubServicesFragment fragment = new CashSubServicesFragment();
        // CashSubServicesFragment reads these keys and switches on serviceName, so the flag must
        // match one of its cases to do anything.
        bundle.putString("serviceName", flag);
        bundle.putString("serviceTitle", title);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(fragment, flag);
    }
}
