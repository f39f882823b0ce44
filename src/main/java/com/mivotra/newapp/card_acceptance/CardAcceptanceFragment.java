/*
 * Shows the card acceptance menu of six actions and routes each tap either to another fragment or
 * straight to a payment call in CardAcceptanceMethods. onAttach stores the host as both
 * MainActivity and Context. onCreateView binds the views, reads the shared preferences manager,
 * updates the title bar, then builds the list and the RecyclerView. The adapter calls getViewList
 * with the row index, so the index checks there must match the order in which initList adds items.
 */
package com.mivotra.newapp.card_acceptance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.adapters.CardAcceptanceAdapter;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.response.CardAcceptanceModel;

import java.util.ArrayList;
import java.util.Objects;

public class CardAcceptanceFragment extends Fragment implements CallView {
    /**
     * Set in onAttach and again in initViews, then passed to CardAcceptanceMethods, which starts
     * transactions through its transAPI.
     */
    MainActivity activity;
    Context context;
    @BindView(R.id.rv_card_acceptance)
    RecyclerView rv_card_acceptance;
    CardAcceptanceAdapter cardAcceptanceAdapter;
    ArrayList<CardAcceptanceModel> cardAcceptanceArrayList;
    private SharedPreferencesManager sharedPreferencesManager;

    public static CardAcceptanceFragment newInstance() {
        return new CardAcceptanceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.card_acceptance_fragment, container, false);
        ButterKnife.bind(this, view);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        initViews();
        // initList ends by calling initRv, which needs rv_card_acceptance, so it must run after
        // ButterKnife.bind.
        initList();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) context;
        this.context = context;
    }

    /**
     * Row order defines the indices handled in getViewList: 0 sale, 1 void, 2 refund, 3 send
     * report, 4 detailed report, 5 short report.
     */
    private void initList() {
        cardAcceptanceArrayList = new ArrayList<>();
        cardAcceptanceArrayList.add(new CardAcceptanceModel(getString(R.string.sale), R.drawable.ic_sale));
        cardAcceptanceArrayList.add(new CardAcceptanceModel(getString(R.string.void_title), R.drawable.ic_void));
        cardAcceptanceArrayList.add(new CardAcceptanceModel(getString(R.string.refund_title), R.drawable.ic_refund));
        cardAcceptanceArrayList.add(new CardAcceptanceModel(getString(R.string.send_report), R.drawable.ic_report));
        cardAcceptanceArrayList.add(new CardAcceptanceModel(getString(R.string.report_detailed), R.drawable.detailed_report));
        cardAcceptanceArrayList.add(new CardAcceptanceModel(getString(R.string.short_report), R.drawable.short_report));
        initRv();
    }

    private void initRv() {
        cardAcceptanceAdapter = new CardAcceptanceAdapter(getContext(), cardAcceptanceArrayList, this);
        rv_card_acceptance.setAdapter(cardAcceptanceAdapter);
        // The six rows set here do not change size after creation, which lets RecyclerView skip
        // relaying itself out when its adapter's contents change.
        rv_card_acceptance.setHasFixedSize(true);
        rv_card_acceptance.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initViews() {
        activity = (MainActivity) getActivity();
        // Throws NullPointerException if the fragment has no activity, before the casts below run.
        Objects.requireNonNull(getActivity());
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.card_acceptance));
    }


    @Override
    public void getViewList(int position) {
        // Separate ifs are used rather than else-if, but each index matches at most one branch.
        if (position == 0) {
            Objects.requireNonNull(getActivity());
            ((MainActivity) getActivity()).startFragment(SaleFragment.newInstance(1), "");
        }
        if (position == 1) {
            Objects.requireNonNull(getActivity());
            ((MainActivity) getActivity()).startFragment(VoidFragment.newInstance(), "");
        }

        if (position == 2) {
            Objects.requireNonNull(getActivity());
            ((MainActivity) getActivity()).startFragment(RefundFragment.newInstance(), "");
        }

        if (position == 3) {
            // Settlement starts at once without opening another screen; sendBatch also stores the
            // send time.
            CardAcceptanceMethods.sendBatch(context, activity);
        }
        if (position == 4) {
            // Report type "2" belongs to the detailed report row and "1" to the short report row;
            // printReport parses the string to an int.
            CardAcceptanceMethods.printReport(context, "2", activity);
        }
        if (position == 5) {
            CardAcceptanceMethods.printReport(context, "1", activity);
        }
    }
}
