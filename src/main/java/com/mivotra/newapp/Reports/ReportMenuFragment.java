/*
 * Sets the title bar and connects four cards to the activity's startFragment. Each card pushes a
 * new report screen onto the back stack under its own title string; only the dealers card passes
 * arguments.
 */
package com.mivotra.newapp.Reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.databinding.FragmentReportMenuBinding;
import com.mivotra.newapp.generalClasses.MainActivity;

/**
 * Menu of the reports: operations, detailed profits, total profit and the dealers under this
 * centre.
 */
public class ReportMenuFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentReportMenuBinding binding = FragmentReportMenuBinding.inflate(inflater, container, false);
        // The click lambdas capture this activity reference, taken when the view was created.
        MainActivity activity = (MainActivity) getActivity();
        activity.tv_title_bar.setText("التقارير");
        binding.cvOperations.setOnClickListener(v -> activity.startFragment(new OperationsFragment(), getString(R.string.operation_flag)));
        binding.cvDetailProfit.setOnClickListener(v -> activity.startFragment(new DetailsProfitsFragment(), getString(R.string.detailsProfit_flag)));
        binding.cvTotalProfit.setOnClickListener(v -> activity.startFragment(new TotalProfitFragment(), getString(R.string.totalProfit_flag)));
        binding.dealersReports.setOnClickListener(v -> {
            // The dealers list starts at this centre.
            Bundle bundle = new Bundle();
            // Both values are read from the prefs when the card is tapped and reach
            // MerchantsListFragment as centerId and centerName.
            bundle.putString("centerId", MivotraApplication.sharedPreferencesManager.getStringValue("center_id"));
            bundle.putString("centerName", MivotraApplication.sharedPreferencesManager.getStringValue("center_name"));
            MerchantsListFragment fragment = new MerchantsListFragment();
            fragment.setArguments(bundle);
            activity.startFragment(fragment, getString(R.string.dealers_reports));
        });
        return binding.getRoot();
    }
}
