/*
 * Shows the operations for one cash wallet provider and routes the choice. The provider key and
 * title come from the arguments set by CashServicesFragment. Every provider lists withdrawal and
 * deposit; only vodafoneCash adds a pending-cash row. Positions map to service codes through
 * cashServiceIds. getViewList opens PendingCashMenuFragment for vodafoneCash position 2, and
 * VodafoneCashOperationFragment with the row label and code for positions 0 and 1. Other known
 * providers get a "service coming soon" dialog.
 */
package com.mivotra.newapp.cashServices;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.HashMap;

public class CashSubServicesFragment extends Fragment implements CallView {
    private ItemSubMenuAdaptor cashSubServicesAdaptor;
    private ArrayList<String> cashSubServices;
    @BindView(R.id.rv_menulist)
    RecyclerView cashSubServicesRecyvlerView;
    private RecyclerView.LayoutManager layoutManager;
    private HashMap<Integer, Integer> cashServiceIds;
    private String serviceName, serviceTitle;
    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu_list, container, false);

        ButterKnife.bind(this, rootView);

        // Arguments are required: a null bundle makes the following getString calls throw.
        Bundle args = getArguments();

        // One dialog is created per view and reused by every dialogError call.
        dialog = new Dialog(getContext());
        cashServiceIds = new HashMap<>();
        serviceName = args.getString("serviceName");
        serviceTitle = args.getString("serviceTitle");

        cashSubServices = new ArrayList<>();
        cashSubServices.add("سحب ");
        cashSubServices.add("إيداع ");
        // Only vodafoneCash gets a third row, so position 2 can be chosen only for that provider.
        if (serviceName.equals("vodafoneCash"))
            cashSubServices.add(getString(R.string.pending_cash));

        cashSubServicesRecyvlerView.setHasFixedSize(true);
        cashSubServicesRecyvlerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        cashSubServicesRecyvlerView.setLayoutManager(layoutManager);
        cashSubServicesAdaptor = new ItemSubMenuAdaptor(getContext(), cashSubServices, this);
        cashSubServicesRecyvlerView.setAdapter(cashSubServicesAdaptor);

        // Position 0 maps to withdrawal and 1 to deposit. The position 2 entry is never read,
        // because getViewList sends position 2 to the pending-cash screen instead.
        cashServiceIds.put(0, ServicesCodes.VadafoneCash.CASHOUT);//سحب
        cashServiceIds.put(1, ServicesCodes.VadafoneCash.CASHIN);//إيداع
        cashServiceIds.put(2, 300);//الكاش المعلق

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceTitle);

        return rootView;
    }


    @Override
    public void getViewList(int position) {

        // Switching on a String throws NullPointerException if serviceName is null.
        switch (serviceName) {
            case "vodafoneCash":
                Bundle bundle = new Bundle();
                    if (position == 2) {
                        PendingCashMenuFragment fragment = new PendingCashMenuFragment();
                        ((MainActivity) getActivity()).startFragment(fragment, "");
                    }else {
                        VodafoneCashOperationFragment fragment = new VodafoneCashOperationFragment();
                        // The title is the row label itself, trailing space included, for example
                        // "سحب ".
                        bundle.putString("serviceTitle", cashSubServices.get(position));
                        // Unboxing the map value is safe only for positions 0 and 1, which are
                        // always present here.
                        bundle.putInt("serviceId", cashServiceIds.get(position));
                        fragment.setArguments(bundle);
                        ((MainActivity) getActivity()).startFragment(fragment, serviceName);
                    }
                break;
            case "etisalatCash":
                // Both the Etisalat and Orange cases show the same message, meaning "This service
                // will be available soon"; no screen is opened.
                dialogError("هذه الخدمة سوف تتوفر قريبا");
                break;
            case "orangeCash":
                dialogError("هذه الخدمة سوف تتوفر قريبا");
                break;
            default:
                break;
        }
    }

    private void dialogError(String message) {
        // Setting the content view re-inflates the layout on every call, so the button and text
        // are looked up fresh each time.
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);

        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing rather than cancelling keeps the same dialog usable for the next
                // message.
                dialog.dismiss();
            }
        });


    }


}
