/*
 * Shows a two-row menu of banking payment choices and opens BankingPayFragment for the chosen one.
 * onCreateView reads the title, fills a RecyclerView through ItemSubMenuAdaptor with this fragment
 * as its CallView, and sets the host's title bar. getViewList maps a position to a flag and a
 * title, packs them into arguments and hands the new fragment to MainActivity.startFragment.
 */
package com.mivotra.newapp.bankingServices;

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

import java.util.ArrayList;

public class BankingPayRefundOptionsFragment extends Fragment implements CallView {

    private ArrayList<String> bankingPayRefundTypes;
    private String flag;
    private String title;
    private ItemSubMenuAdaptor bankingPayRefundTypesAdaptor;
    private RecyclerView.LayoutManager layoutManager;

    @BindView(R.id.rv_menulist)
    RecyclerView bankingPayRefundTypesRecyvlerView;

    public BankingPayRefundOptionsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, view);

        // Needs a non-null argument bundle; the "flag" read here is overwritten by getViewList.
        Bundle extras = getArguments();
        flag = extras.getString("flag");
        title = extras.getString("title");

        bankingPayRefundTypes = new ArrayList<String>();
        // List order matters: index 0 is the QR option and index 1 the card option, matching the
        // cases in getViewList.
        bankingPayRefundTypes.add("دفع بنكي بإستخدام QR");
        bankingPayRefundTypes.add("دفع بنكي بإستخدام كارت");
        // Fixed size lets the RecyclerView skip re-measuring itself when items change; with nested
        // scrolling off, scrolling is left to an enclosing scrolling parent.
        bankingPayRefundTypesRecyvlerView.setHasFixedSize(true);
        bankingPayRefundTypesRecyvlerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        bankingPayRefundTypesRecyvlerView.setLayoutManager(layoutManager);

        bankingPayRefundTypesAdaptor = new ItemSubMenuAdaptor(getContext(), bankingPayRefundTypes, this);
        bankingPayRefundTypesRecyvlerView.setAdapter(bankingPayRefundTypesAdaptor);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(title);

        return view;
    }

    @Override
    public void getViewList(int position) {

        // A fresh bundle and fragment are made per call; BankingPayFragment reads both keys in its
        // onCreateView and fails without them.
        Bundle bundle = new Bundle();
        BankingPayFragment fragment = new BankingPayFragment();

        // Positions other than 0 and 1 build the fragment but start nothing.
        switch (position) {
            case 0:
                // "QR" is a non-"card" flag, so BankingPayFragment shows its pay-way spinner.
                flag = "QR";
                title = "دفع بنكي بإستخدام QR";
                bundle.putString("flag", "QR");
                bundle.putString("title", title);
                fragment.setArguments(bundle);
                ((MainActivity) getActivity()).startFragment(fragment, flag);
                break;
            case 1:
                // "card" makes BankingPayFragment hide the spinner and use the card sale.
                flag = "card";
                title = "دفع بنكي بإستخدام كارت";
                bundle.putString("flag", "card");
                bundle.putString("title", title);
                fragment.setArguments(bundle);
                ((MainActivity) getActivity()).startFragment(fragment, flag);
                break;
        }
    }
}
