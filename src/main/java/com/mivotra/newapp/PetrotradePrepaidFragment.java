package com.mivotra.newapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanvolor.gas.Lanvolor_implementation.CardProperties;
import com.lanvolor.gas.Lanvolor_implementation.LanvolorGas;
import com.lanvolor.gas.Lanvolor_implementation.SewedyLanvolorModel;
import com.mivotra.newapp.databinding.FragmentPetrotradePrepaidBinding;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;

/**
 * First screen of a prepaid gas card charge. The inquire button reads the card in the terminal's
 * reader and opens PetrotradeinquiryPrepaidFragment with the card's buffer, its id as the billing
 * account and its company code, together with this screen's own arguments (comeFrom, serviceID).
 */
public class PetrotradePrepaidFragment extends Fragment {
    private DialogShowMessage dialogShowMessage;

    public static PetrotradePrepaidFragment newInstance() {
        return new PetrotradePrepaidFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPetrotradePrepaidBinding binding = FragmentPetrotradePrepaidBinding.inflate(inflater, container, false);
        dialogShowMessage = new DialogShowMessage(getContext());
        binding.inquireBtn.setOnClickListener(v -> readCard());
        return binding.getRoot();
    }

    private void readCard() {
        // Only the PAX and Sunmi handhelds have a gas card reader; other devices get null.
        LanvolorGas lanvolorGas = LanvolorGas.getInstance(requireActivity().getApplicationContext(), null);
        if (lanvolorGas == null) {
            dialogShowMessage.dialogError("هذه الخدمه غير متوفره على هذا الجهاز");
            return;
        }
        SewedyLanvolorModel model = lanvolorGas.readCardData();
        if (model.getStatusCode() != 0) {
            dialogShowMessage.dialogError("حدث خظأ في قراءة الكارت : " + model.getReason());
            return;
        }
        CardProperties card = model.getCardProperties();
        MainActivity activity = (MainActivity) requireActivity();
        // The inquiry screen keeps the title this screen was opened with.
        String name = activity.tv_title_bar.getText().toString();
        Bundle bundle = getArguments() == null ? new Bundle() : new Bundle(getArguments());
        bundle.putString("Biller_Id", card.getCompanyIdentifier());
        bundle.putString("billingAcount", card.getCardId());
        bundle.putString("cardData", card.getCardBuffer());
        bundle.putString("name", name);
        PetrotradeinquiryPrepaidFragment fragment = new PetrotradeinquiryPrepaidFragment();
        fragment.setArguments(bundle);
        activity.startFragment(fragment, name);
    }
}
