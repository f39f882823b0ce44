/*
 * Shows the Service entries handed over by a parent menu as a list of names, and opens an
 * operation screen chosen by the tapped service's BillerID. newInstance stores the list and a
 * title in the fragment arguments. onCreateView reads them back, sets MainActivity's title bar,
 * and fills the RecyclerView through ItemSubMenuAdaptor, which calls getViewList with the tapped
 * position. getViewList tests BillerID against fixed codes in order, and the first match wins. It
 * then builds either a fragment with serviceId and serviceName arguments, or a Payload for
 * NewApiServiceFragment or InsuranceDirectOperationFragment. Unmatched IDs fall through to
 * GovServiceOperationFragmentNew.
 */
package com.mivotra.newapp.gov_services;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.R;
import com.mivotra.newapp.allGeneral.InsuranceDirectOperationFragment;
import com.mivotra.newapp.allGeneral.NewApiServiceFragment;
import com.mivotra.newapp.allGeneral.Payload;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.gov_services.bankContractingInsurance.BankContractingInsuranceFragment;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.models.response.Service;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;

public class GovSubServicesFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    /**
     * Read from the arguments in onCreateView. Its order matches the names given to the adaptor,
     * so a tapped position indexes it directly.
     */
    List<Service> serviceList;
    private static final String TAG = "GOVSubservicesFragment";
    private static final String KEY_SERVICES = "services";
    public static final String ARG_SERVICE_NAME = "serviceName";
    String title = "";

    /**
     * An ArrayList is required because Bundle.putParcelableArrayList takes one, so Service must be
     * Parcelable. The second argument becomes the title bar text.
     */
    public static GovSubServicesFragment newInstance(ArrayList<Service> serviceList, String s) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_SERVICES, serviceList);
        args.putString(ARG_SERVICE_NAME, s);
        GovSubServicesFragment subServicesFragment = new GovSubServicesFragment();
        subServicesFragment.setArguments(args);
        return subServicesFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        // requireArguments throws IllegalStateException when no arguments were set, so an instance
        // created without newInstance fails here.
        title = requireArguments().getString(ARG_SERVICE_NAME);
        Log.d(TAG, "GovSubServicesFragment called --> ");
        Common.showLog("title --> " + title);

        ((MainActivity) getActivity()).tv_title_bar.setText(title);
        // If the list is missing, no adaptor is attached and the screen stays empty, so
        // getViewList is never called.
        serviceList = getArguments().getParcelableArrayList(KEY_SERVICES);
        if (serviceList != null) {
            displayData(serviceList);
        }
        return view;
    }

    @Override
    public void getViewList(int position) {
        // For example, a tap at position 1 picks serviceList.get(1), whose ServiceName was the
        // second row shown.
        Service ser = serviceList.get(position);
        Log.e(TAG, "getViewList:BillerID " + ser.BillerID);

        // BillerID is a String, so each int code is turned into a string before comparing. A null
        // BillerID would throw NullPointerException at this first test.
        if (ser.BillerID.equals(String.valueOf(ServicesCodes.BankContractingInsurance))) {
            Fragment fragment = new BankContractingInsuranceFragment();
            Bundle bundle = new Bundle();
            bundle.putString(getResources().getString(R.string.serviceId), ser.BillerID);
            bundle.putString(getResources().getString(R.string.serviceName), ser.ServiceName);
            fragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(fragment, getResources().getString(R.string.GovService));
        } else if (ser.BillerID.equals("557") || ser.BillerID.equals("558")) {
            // The two literal IDs tested just above open SocialInsuranceOperationFragment, with
            // the same serviceId and serviceName arguments as the other fragment routes.
            Fragment fragment = new SocialInsuranceOperationFragment();
            Bundle bundle = new Bundle();
            bundle.putString(getResources().getString(R.string.serviceId), ser.BillerID);
            bundle.putString(getResources().getString(R.string.serviceName), ser.ServiceName);
            fragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(fragment, getResources().getString(R.string.GovService));
        } else if (ser.BillerID.equals(String.valueOf(ServicesCodes.SocialInsuranceIndviduals))) {
            // The generic screen asks for a single field, whose label and hint come from the insNo
            // strings.
            List<PairData> pairData = new ArrayList<>();
            pairData.add(new PairData(getString(R.string.insNo), getString(R.string.insNoHint)));
            // parseInt cannot fail here, because BillerID has just matched the string form of an
            // int code.
            Payload payload = new Payload(Integer.parseInt(ser.BillerID), ser.ServiceName);
            payload.setPartial(true);
            payload.setReqData(pairData);
            // The plain service name is used on the receipt.
            payload.setServiceNameInReceipt(ser.ServiceName);
            ((MainActivity) requireActivity()).startFragment(NewApiServiceFragment.newInstance(payload), ser.ServiceName);
        } else if (ser.BillerID.equals(String.valueOf(ServicesCodes.SocialInsurance.PaymentFirm))) {
            List<PairData> pairData = new ArrayList<>();
            pairData.add(new PairData(getString(R.string.social_payment_firm_label), getString(R.string.social_payment_firm_hint)));
            // The three-argument Payload also carries the field label, and it uses the int code
            // directly instead of parsing BillerID.
            Payload payload = new Payload(ServicesCodes.SocialInsurance.PaymentFirm, ser.ServiceName, getString(R.string.social_payment_firm_label));
            payload.setPartial(true);
            payload.setReqData(pairData);
            // The receipt name puts a fixed heading line before the service name.
            payload.setServiceNameInReceipt("الهيئة القومية للتأمين الاجتماعي\n" + ser.ServiceName);
            ((MainActivity) requireActivity()).startFragment(InsuranceDirectOperationFragment.newInstance(payload), ser.ServiceName);
        } else if (ser.BillerID.equals(String.valueOf(ServicesCodes.SocialInsurance.Cars_Insurance))) {
            // setArguments below replaces any arguments that newInstance may have set with the
            // serviceId and serviceName bundle.
            Fragment fragment = CarsInsuranceFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString(getResources().getString(R.string.serviceId), ser.BillerID);
            bundle.putString(getResources().getString(R.string.serviceName), ser.ServiceName);
            fragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(fragment, getResources().getString(R.string.GovService));
        } else {
            // Any BillerID that matched none of the tests above opens the generic operation form
            // with the serviceId and serviceName arguments.
            Fragment fragment = new GovServiceOperationFragmentNew();
            Bundle bundle = new Bundle();
            bundle.putString(getResources().getString(R.string.serviceId), ser.BillerID);
            bundle.putString(getResources().getString(R.string.serviceName), ser.ServiceName);
            fragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(fragment, getResources().getString(R.string.GovService));

        }
    }

    private void displayData(List<Service> serviceList) {
        // The names are collected in list order, which keeps adaptor positions aligned with
        // serviceList for getViewList.
        List<String> servicesName = new ArrayList<>();
        for (Service service : serviceList) {
            servicesName.add(service.ServiceName);
        }
        rv_menulist.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(mLayoutManager);
        // Passing this as the CallView routes taps back to getViewList.
        ItemSubMenuAdaptor adaptor = new ItemSubMenuAdaptor(getContext(), servicesName, this);
        rv_menulist.setAdapter(adaptor);
    }

}
