/*
 * Shows a second-level menu for one utility group chosen by the "position" argument, fills a
 * RecyclerView with that group's entries, and opens the matching screen when an entry is clicked.
 * onCreateView picks the title, the status string and the entry list from the position.
 * ItemSubMenuAdaptor calls back into getViewList with the clicked index, which dispatches first on
 * status and then on that index. Entries that exist only when Utility.isPax() is true are added
 * last in their list, so the earlier indices are the same on every device.
 */
package com.mivotra.newapp.generalfacilities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.ElectricityCardCompaniesMenuFragment;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WaterCardCompaniesMenuFragment;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalfacilities.petrotrade.PetrotradeList;
import com.mivotra.newapp.utilities.Utility;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;

public class GeneralfacilitiesSubMenuFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    private RecyclerView.LayoutManager layoutManager;
    private ItemSubMenuAdaptor Adaptor;
    /**
     * Entry labels in display order; the index of an entry in this list is the value getViewList
     * receives when it is clicked.
     */
    List<String> TypesNames;
    ProgressDialog mDialog;
    ApiConnection apiConnection;
    /**
     * Index of the utility group read from the arguments; 0, 1 and 2 each get their own title,
     * status and entries.
     */
    int postion;
    /**
     * Set once in onCreateView to "elec", "oil" or "water"; getViewList reads it to choose which
     * switch to run, so it must be set before any click arrives.
     */
    String status;
    /**
     * One Dialog for the fragment's lifetime, reused by every dialogError call.
     */
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Bundle.getInt returns 0 when the key is absent, so a missing position selects the first
        // group; getArguments() itself must not be null here.
        postion = getArguments().getInt("position");
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        // Titles: 0 and 1 each get their own text, and every other value gets the third one.
        if (postion == 0)
            ((MainActivity) getActivity()).tv_title_bar.setText("كهرباء");
        else if (postion == 1)
            ((MainActivity) getActivity()).tv_title_bar.setText("غاز");
        else ((MainActivity) getActivity()).tv_title_bar.setText("مياه");


        TypesNames = new ArrayList<>();
        switch (postion) {
            case 0:
                status = "elec";
                TypesNames.add("فواتير");
                TypesNames.add("شحن عداد ذكي");
                // Example: with isPax() false the list holds two entries, so only indices 0 and 1
                // can reach getViewList for this group.
                if (Utility.isPax()) TypesNames.add("كروت");
                break;
            case 1:
                status = "oil";
                TypesNames.add("بتروتريد");
                TypesNames.add("طاقة");
                TypesNames.add(getString(R.string.natGas));
                break;
            case 2:
                status = "water";
                TypesNames.add("فواتير");
                if (Utility.isPax())
                    TypesNames.add("كروت");
                break;
        }


        // Binding must happen before rv_menulist is used below; until then the @BindView fields
        // are null.
        ButterKnife.bind(this,v);
        dialog = new Dialog(getContext());
        rv_menulist.setHasFixedSize(true);
        layoutManager =new LinearLayoutManager(getContext());
       rv_menulist.setLayoutManager(layoutManager);
       // The adaptor gets this fragment as its CallView, which is how list clicks come back into
       // getViewList.
       Adaptor=new ItemSubMenuAdaptor(getContext(), TypesNames, this);
       rv_menulist.setAdapter(Adaptor);
        return v;
    }

    @Override
    public void getViewList(int possion) {
        // The "oil" branch opens the same PetrotradeList class for all three entries; only the
        // "comeFrom" argument, which is also the title passed to startFragment, tells the
        // instances apart.
        if (status.equals("oil")){
            switch (possion){
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putString("comeFrom", getString(R.string.petro));
                    PetrotradeList petrotradeList = new PetrotradeList();
                    petrotradeList.setArguments(bundle);
                    ((MainActivity)getActivity()).startFragment(petrotradeList,getString(R.string.petro));
                    break;
                case 1:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("comeFrom", getString(R.string.taqa));
                    PetrotradeList petrotradeList1 = new PetrotradeList();
                    petrotradeList1.setArguments(bundle1);
                    ((MainActivity)getActivity()).startFragment(petrotradeList1,getString(R.string.taqa));
                    break;
                case 2:
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("comeFrom", getString(R.string.natGas));
                    PetrotradeList petrotradeList3 = new PetrotradeList();
                    petrotradeList3.setArguments(bundle3);
                    ((MainActivity)getActivity()).startFragment(petrotradeList3,getString(R.string.natGas));
                    break;
            }
        }else if(status.equals("elec")){
            switch (possion){
                case 0:
                    ElectricityCompaniesMenuFragment electricityCompaniesMenuFragment=new ElectricityCompaniesMenuFragment();
                    ((MainActivity)getActivity()).startFragment(electricityCompaniesMenuFragment,"فواتير الكهرباء");
                    break;
                case 1:
                    ((MainActivity)requireActivity()).startFragment(ElectricitySmartMeterFragment.newInstance( ServicesCodes.SMART_METER,"شحن عداد ذكي"),"شحن عداد ذكي");
                    break;
                case 2:
                    // isPax() is checked again at click time; when it is false a message is shown
                    // instead of navigating.
                    if (Utility.isPax()){
                    ElectricityCardCompaniesMenuFragment electricityCardCompaniesMenuFragment=new ElectricityCardCompaniesMenuFragment();
                    ((MainActivity)getActivity()).startFragment(electricityCardCompaniesMenuFragment,"كروت الكهرباء");
                    }else {
                        dialogError("هذه الخدمه غير متوفره على هذا الجهاز");
                    }

                    break;
            }

        }else {
            // Any status other than "oil" and "elec" lands here, which, given the values
            // onCreateView sets, is "water".
            switch (possion){

                case 0:
                    WaterCompaniesMenuFragment waterCompaniesMenuFragment=new WaterCompaniesMenuFragment();
                    ((MainActivity)getActivity()).startFragment(waterCompaniesMenuFragment,"فواتير المياه");
                    break;
                case 1:
                    if (Utility.isPax()){
                        WaterCardCompaniesMenuFragment waterCardCompaniesMenuFragment=new WaterCardCompaniesMenuFragment();
                        ((MainActivity)getActivity()).startFragment(waterCardCompaniesMenuFragment,"كروت المياه");
                    }else {
                        dialogError("هذه الخدمه غير متوفره على هذا الجهاز");
                    }

                    break;
            }

        }

    }
    /**
     * Replaces the shared dialog's content with the error layout on each call, so the button and
     * text view are looked up again every time.
     */
    public void dialogError(String text) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_dismiss = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        // This local tv_message is the text view inside the dialog layout, not the fragment's
        // bound field of the same name.
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(text);
        dialog.show();

        // The listener only dismisses the dialog, so the same Dialog object stays available for
        // the next call.
        btn_dismiss.setOnClickListener(v -> dialog.dismiss());
    }
}
