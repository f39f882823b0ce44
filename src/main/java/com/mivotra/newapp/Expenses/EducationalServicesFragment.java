/*
 * Menu screen that lists six education-related payment services in a RecyclerView and opens a
 * different fragment for each. onCreateView binds the views, updates the MainActivity title bar,
 * builds the item array and hands it to ItemMenuAdaptor with this fragment as its CallView.
 * getViewList receives an index into that array, and its switch maps the index to a target
 * fragment started through MainActivity.startFragment. The item order in getData and the case
 * numbers in getViewList must stay in step.
 */
package com.mivotra.newapp.Expenses;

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
import com.mivotra.newapp.allGeneral.SubMenuListFragment;
import com.mivotra.newapp.educational_services.ReceiptsPlatformFragment;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.ItemMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.gov_services.GovServiceOperationFragmentNew;
import com.mivotra.newapp.universities.UniversitiesListFragment;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;

public class EducationalServicesFragment extends Fragment implements CallView {


    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;

    private RecyclerView.LayoutManager layoutManager;
    private ItemMenuAdaptor expensesAdaptor;
    /**
     * Filled by getData in onCreateView. getViewList indexes into it, so it must be set before any
     * item is chosen.
     */
    ItemMenu[] expensesTypes;


    public EducationalServicesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Binds rv_menulist, which setupRecyclerView needs.
        ButterKnife.bind(this, v);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.edu_services));

        // Must run before setupRecyclerView, which passes expensesTypes to the adaptor.
        expensesTypes = getData();
        // container is dereferenced here, so this fragment must be added into a parent view; a
        // null container throws NullPointerException.
        container.setPadding(6, 50, 6, 6);
        setupRecyclerView();
        return v;
    }

    @Override
    public void getViewList(int nameList) {
        // Cases follow the getData order: 0 universities, 1 the item with service id 77753, 2 the
        // education services submenu, 3 Orman schools, 4 strengthening groups, 5 receipts
        // platform. Any other value does nothing.
        switch (nameList) {

            case 0:
                openUniversitiesExpenses();


                break;

            case 1:

                // Only index 1 is built with a service id, so only that item goes to the generic
                // government service screen.
                openGovService(expensesTypes[nameList]);
                break;

            case 2:
                openEducationServices(expensesTypes[nameList]);
                break;

            case 3:
                // The school name is passed under the plain key "name", not under a
                // string-resource key as in cases 1 and 5.
                String expensesName = "الاورمان";

                Bundle args = new Bundle();
                args.putString("name", expensesName);

                Fragment approvedExpense = new OrmanSchoolFragment();
                approvedExpense.setArguments(args);

                ((MainActivity) getActivity()).startFragment(approvedExpense, getString(R.string.expenses_flag));
                break;
            case 4:
                StrengtheningGroupsFragment strengtheningGroupsFragment = new StrengtheningGroupsFragment();
                ((MainActivity) getActivity()).startFragment(strengtheningGroupsFragment, getString(R.string.strengthenin_groups));
                break;
            case 5:
                // Uses the receipts-platform code from ServicesCodes and the same serviceId and
                // serviceName resource keys as openGovService.
                String serviceId = ServicesCodes.EducationalServices.RECEIPTS_PLATFORM;
                Fragment receiptsPlatformFragment = ReceiptsPlatformFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString(getResources().getString(R.string.serviceId), serviceId);
                bundle.putString(getResources().getString(R.string.serviceName), getString(R.string.reciepts_platform));
                receiptsPlatformFragment.setArguments(bundle);

                ((MainActivity) getActivity()).startFragment(receiptsPlatformFragment, getResources().getString(R.string.GovService));
                break;
        }
    }


    private void openEducationServices(ItemMenu menu) {
        // Opens a generic sub-menu built from ServicesCodes.educationServicesList, titled with the
        // item's label.
        SubMenuListFragment subMenuListFragment = SubMenuListFragment.newInstance(ServicesCodes.educationServicesList, menu.textOfList);
        ((MainActivity) getActivity()).startFragment(subMenuListFragment, menu.textOfList);
    }


    /**
     * Builds the six menu entries in display order, and the position of each entry is its case
     * number in getViewList. Entries without a service id use the two-argument constructor.
     */
    private ItemMenu[] getData() {
        List<ItemMenu> allItem = new ArrayList<>();
        allItem.add(new ItemMenu("مصاريف جامعات", getResources().getDrawable(R.drawable.ic_school_uni)));
        allItem.add(new ItemMenu("مدفوعات الزمالة", getResources().getDrawable(R.drawable.ic7_zmala) , "77753", ""));
        allItem.add(new ItemMenu("خدمات وزارة التربية والتعليم", getResources().getDrawable(R.drawable.high_school)));
        allItem.add(new ItemMenu("مدارس الاورمان", getResources().getDrawable(R.drawable.high_school)));
        allItem.add(new ItemMenu("مجموعات التقوية خدمات بورسعيد", getResources().getDrawable(R.drawable.high_school)));
        allItem.add(new ItemMenu(getString(R.string.reciepts_platform), getResources().getDrawable(R.drawable.high_school)));

        // Because the array is sized to the list, toArray fills and returns this same array.
        ItemMenu[] array = new ItemMenu[allItem.size()];
        return allItem.toArray(array);

    }

    private void setupRecyclerView() {
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        rv_menulist.setHasFixedSize(true);
        rv_menulist.setNestedScrollingEnabled(false);
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        // Passes the section title and this fragment, as the CallView, to the adaptor.
        expensesAdaptor = new ItemMenuAdaptor(getContext(), expensesTypes, getResources().getString(R.string.edu_services), this);
        rv_menulist.setAdapter(expensesAdaptor);
    }

    private void openGovService(ItemMenu menu) {
        Fragment govServiceFragment = new GovServiceOperationFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putString(getResources().getString(R.string.serviceId), menu.serviceId);
        bundle.putString(getResources().getString(R.string.serviceName), menu.textOfList);
        govServiceFragment.setArguments(bundle);
        ((MainActivity) getActivity()).startFragment(govServiceFragment, getResources().getString(R.string.GovService));

    }

    public void openUniversitiesExpenses() {
        // Universities are opened with an empty service id, and the university flag string is used
        // as the fragment tag.
        String serviceId = "";
        String govName = "الجامعات";
        Bundle args = new Bundle();
        args.putString("serviceId", serviceId);
        args.putString("name", govName);

        Fragment universitiesListFragment = new UniversitiesListFragment();
        universitiesListFragment = UniversitiesListFragment.newInstance(serviceId, getString(R.string.university_flag), null);

        universitiesListFragment.setArguments(args);
        ((MainActivity) getActivity()).startFragment(universitiesListFragment, getString(R.string.university_flag));
    }
}
