/*
 * Shows a list of electricity companies fetched from the server and starts a card-based inquiry
 * for the company the user picks. onCreateView sets the host MainActivity's title bar, binds the
 * views and starts the fetch. The Retrofit callback fills companies and a parallel list of names,
 * which are shown through ItemSubMenuAdaptor with this fragment as its CallView. getViewList reads
 * the inserted prepaid card and, on success, passes the card data and the chosen company to
 * ElectricityCardInquiryFragment. Failures are shown through dialogError, and a 401 reply opens
 * AuthenticationActivity.
 */
package com.mivotra.newapp;

import static com.mivotra.newapp.Constants.CHANNELID;
import static com.mivotra.newapp.Constants.TOKEN;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allenex.eppclib.cardHandlers.CardResponse;
import com.allenex.eppclib.cardHandlers.PrePaidCard;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.CompaniesOfElectricity;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElectricityCardCompaniesMenuFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;

    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_message)

    CustomTextViewBold tv_message;

    private RecyclerView.LayoutManager layoutManager;
    ApiConnection apiConnection;
    ProgressDialog mDialog;
    Dialog dialog;
    SharedPreferencesManager sharedPreferencesManager;

    String cardData;
    private String cardID;
    String versionLib;
    private ItemSubMenuAdaptor electricityAdaptor;
    String vendorName;
    String billingAcount;
    private PrePaidCard prePaidCard;

    /**
     * companies and electricityNames are filled in the same order, so one list position indexes
     * both. companies is replaced by the server list, while names are appended to the existing
     * list.
     */
    List<CompaniesOfElectricity> companies;
    List<String> electricityNames;

    /**
     * Casts the host to MainActivity, so this fragment works only inside it. The views are bound
     * and the preferences manager is set before getElectricityInquiry, because that call reads the
     * token at once and fills rv_menulist when the reply arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("كهرباء");
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        electricityNames = new ArrayList<>();
        companies = new ArrayList<>();
        ButterKnife.bind(this, view);
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        getElectricityInquiry();

        return view;
    }

    /**
     * Shows a progress dialog, then sends the stored token as a Bearer header together with the
     * stored channel id. The reply is handled asynchronously, so this method returns before the
     * list is filled.
     */
    public void getElectricityInquiry() {

        mDialog = Common.createProgressDialog(getContext());
        apiConnection.ELECTRICITY_SERVICES_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue(TOKEN), sharedPreferencesManager.getStringValue(CHANNELID)).enqueue(new Callback<APiResponse.ElectricityServicesDTO>() {
            @Override
            public void onResponse(Call<APiResponse.ElectricityServicesDTO> call, Response<APiResponse.ElectricityServicesDTO> response) {


                // The progress dialog is closed first, so every branch below, including the error
                // branches, runs without it.
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Both the HTTP status and the code field in the body must be "200"; an
                        // HTTP 200 reply with any other body code shows the body's message.
                        if (response.body().getCode().equals("200")) {
                            companies = response.body().getServices();
                            for (int i = 0; i < companies.size(); i++) {
                                electricityNames.add(companies.get(i).getName());
                            }

                            rv_menulist.setHasFixedSize(true);

                            layoutManager = new LinearLayoutManager(getContext());
                            rv_menulist.setLayoutManager(layoutManager);
                            electricityAdaptor = new ItemSubMenuAdaptor(getContext(), electricityNames, ElectricityCardCompaniesMenuFragment.this);
                            rv_menulist.setAdapter(electricityAdaptor);
                        } else {

                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        // 1400 is the request code that onActivityResult below checks for.
                        getActivity().startActivityForResult(intent, 1400);
                    } else {
                        dialogError(response.message());
                    }


                } catch (Exception e) {
                    // Any exception while handling the reply, such as a missing body, is shown in
                    // the error dialog with its message.
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(e.getMessage());
                }


            }

            @Override
            public void onFailure(Call<APiResponse.ElectricityServicesDTO> call, Throwable t) {
                mDialog.dismiss();
                // A host lookup failure is shown as the app's internet error text instead of the
                // raw message. The null check keeps contains from being called on a null message.
                if (t.getMessage()!=null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                dialogError(t.getMessage());
            }
        });

    }

    /**
     * position selects the tapped company. The card must pass these checks in order: the card
     * object is not null, checkCardExists returns 0, getCardID returns 0, and the card data is not
     * empty. Each failed check shows its own message.
     */
    @Override
    public void getViewList(int position) {
        prePaidCard = CardUtility.createElectricityCard();

        try {
            prePaidCard = PrePaidCard.createCardObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (prePaidCard != null) {

            CardResponse cardResponse = prePaidCard.checkCardExists();
            Log.d("CardResponse", "cardResponse checkCardExists() --> " + cardResponse.responseData);
            if (cardResponse.responseCode == 0) {
                // Vendor name and card data are read here. The response code of the card id read
                // that follows decides the next branch.
                cardResponse = prePaidCard.getVendorName();
                vendorName = cardResponse.responseData;
                Log.d("CardResponse", "vendorName getVendorName() --> " + vendorName);
                cardResponse = prePaidCard.readCardDataUnified();
                cardData = cardResponse.responseData;
                Log.d("CardResponse", "Data  --> " + cardResponse.responseCode);
                Log.d("CardResponse", "cardData readCardDataUnified() --> " + cardData);
                cardResponse = prePaidCard.getCardID();
                cardID = cardResponse.responseData;
                Log.d("CardResponse", "cardID  --> " + cardResponse.responseCode);
                Log.d("CardResponse", "cardID getCardID() --> " + cardID);

                if (cardResponse.responseCode == 0) {
                    // Known vendor codes are replaced by longer names, and a code not listed here
                    // is passed on unchanged.
                    switch (vendorName) {
                        case "GT":
                            vendorName = "WelriRel";
                            break;
                        case "IS":
                            vendorName = "Iskra";
                            break;
                        case "SW":
                            vendorName = "Sewedy";
                            break;
                        case "ESMC":
                            vendorName = "ESMC";
                            break;
                    }
                    // An empty card data string means the read gave nothing usable, so no inquiry
                    // is started.
                    if (!cardData.equals("")) {
                        ElectricityCardInquiryFragment fragment = new ElectricityCardInquiryFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("Biller_Id", companies.get(position).getBiller_Id());
                        // billingAcount is filled with the card id read from the card, not with an
                        // account typed by the user.
                        bundle.putString("billingAcount", cardID);
                        bundle.putString("companyName", companies.get(position).getName());
                        bundle.putString("cardData", cardData);
                        bundle.putString("vendorName", vendorName);
                        fragment.setArguments(bundle);
                        ((MainActivity) getActivity()).startFragment(fragment, getString(R.string.Electricity));

                    } else {
                        dialogError("حدث خظأ في قراءة الكارت -- تأكد من وضعية الكارت و اعد المحاولة");
                    }
                } else if (cardResponse.responseCode == 200) {
                    dialogError("يوجد شحنة علي الكارت");
                } else {
                    dialogError("حدث خظأ في قراءة الكارت");
                }
            } else {
                dialogError("حدث خظأ في قراءة الكارت : " + cardResponse.responseMessage);
            }
        } else {
            dialogError("برجاء تأكد من ادخال الكارت");
        }
    }

    /**
     * Reuses the single Dialog created in onCreateView and replaces its content on each call, so
     * this must not run before onCreateView. The cancel button only dismisses the dialog.
     */
    public void dialogError(String messageError) {

        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(messageError);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Only result code 0 for request 1400 starts a new fetch; any other result or request code is
     * ignored.
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 0:
                switch (requestCode) {
                    case 1400:
                        getElectricityInquiry();
                        break;
                    default:
                            break;
                }
            break;
        }

    }

}
