/*
 * Shows a two-entry list of banking actions, titled with the "title" argument it receives from
 * BankingServicesFragment. A tap comes back through getViewList, which maps the position to flag
 * "pay" or "refund" with a matching label. It then opens BankingPayRefundOptionsFragment with
 * those values as its arguments.
 */
package com.mivotra.newapp.bankingServices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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

public class BankingSubServicesFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView bankingSubTypesRecyvlerView;
    private RecyclerView.LayoutManager layoutManager;
    private ItemSubMenuAdaptor bankingSubTypesAdaptor;
    private ArrayList<String> bankingSubTypes;
    private String flag, title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, view);
        // Requires the arguments bundle that BankingServicesFragment sets; without it, the next
        // line throws.
        Bundle bundle = getArguments();
        flag = bundle.getString("flag");
        title = bundle.getString("title");

        // Order matters: index 0 is the pay entry and index 1 the refund entry, as getViewList
        // expects.
        bankingSubTypes = new ArrayList<>();
        bankingSubTypes.add("دفع");
        bankingSubTypes.add("إسترداد");

        bankingSubTypesRecyvlerView.setHasFixedSize(true);
        bankingSubTypesRecyvlerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        bankingSubTypesRecyvlerView.setLayoutManager(layoutManager);
        bankingSubTypesAdaptor = new ItemSubMenuAdaptor(getContext(), bankingSubTypes, this);
        bankingSubTypesRecyvlerView.setAdapter(bankingSubTypesAdaptor);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(title);

        return view;
    }

    @Override
    public void getViewList(int position) {


        // Position 0 gives flag "pay" and position 1 gives "refund". Any other position keeps
        // whatever flag and title were last set, at first the values read from the arguments.
        if (position == 0) {
            flag = "pay";
            title="دفع";
        } else if (position == 1) {
            flag = "refund";
            title="إسترداد";
        }

        // A new fragment and bundle are created on every tap, and the same flag is also given to
        // startFragment as its second argument.
        Bundle bundle = new Bundle();
        BankingPayRefundOptionsFragment bankingPayRefundFragment = new BankingPayRefundOptionsFragment();
        bundle.putString("flag", flag);
        bundle.putString("title", title);
        bankingPayRefundFragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(bankingPayRefundFragment, flag);

    }
}
