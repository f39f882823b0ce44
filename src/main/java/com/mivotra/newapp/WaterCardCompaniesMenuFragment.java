/*
 * Shows a list of water companies fetched from the server and, when one is picked, reads a prepaid
 * water card and opens an inquiry screen for it. onCreateView sets up the host MainActivity's
 * title bar, binds views and starts the fetch. The Retrofit callback then fills waterCompanies and
 * a parallel names list that feeds ItemSubMenuAdaptor. The adapter receives this fragment as its
 * CallView, and getViewList uses its position argument as an index into waterCompanies. Error
 * paths go through dialogError, which reuses one Dialog, while a 401 sends the user to
 * AuthenticationActivity under request code 1900 and a canceled return triggers a refetch.
 */
package com.mivotra.newapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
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

import com.allenex.eppclibwater.cardHandlers.CardResponse;
import com.allenex.eppclibwater.cardHandlers.WPrePaidCard;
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

public class WaterCardCompaniesMenuFragment extends Fragment implements CallView {
    /**
     * Stays null until the first pick; getViewList replaces it with a fresh card object on every
     * tap.
     */
    WPrePaidCard prePaidCard = null;
    String cardID = "";
    String vendorName = "";
    String meterType = "";
    /**
     * Holds the response code of the card-ID read from the latest pick.
     */
    int result=0;
    private List<CompaniesOfElectricity> waterCompanies;
    private List<String> waterCompaniesNames;
    private String billingAcount, cardData;
    /**
     * One Dialog shared by every error message; it is created in onCreateView, so dialogError
     * depends on that having run.
     */
    private Dialog dialog;
    private ProgressDialog mDialog;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    private ItemSubMenuAdaptor waterCompaniesAdaptor;
    private RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    private ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //initialise view
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ( (MainActivity) getActivity() ).tv_title_bar.setText("مياه");
        View rootView = inflater.inflate(R.layout.fragment_menu_list, container, false);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        this.waterCompaniesNames = new ArrayList<>();
        this.waterCompanies = new ArrayList<>();
        ButterKnife.bind(this, rootView);
        dialog = new Dialog(getContext());
        sharedPreferencesManager= MivotraApplication.sharedPreferencesManager;
        // Called last so rv_menulist, dialog, apiConnection and the preferences manager are all
        // set before the callback can touch them.
        getWaterCompanies();
        return rootView;
    }

    public void getWaterCompanies() {
        mDialog = Common.createProgressDialog(getContext());
        // Sends the stored token as a Bearer header plus the stored channel id, with 203 passed as
        // the third argument.
        apiConnection.getWaterCompanies("Bearer " + sharedPreferencesManager.getStringValue("token")
                , sharedPreferencesManager.getStringValue("channel_id")
                , 203).enqueue(new Callback<APiResponse.ElectricityServicesDTO>() {
            @Override
            public void onResponse(Call<APiResponse.ElectricityServicesDTO> call
                    , Response<APiResponse.ElectricityServicesDTO> response) {
                // Dismissed first so the spinner closes on every branch, including the 401
                // redirect.
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // HTTP 200 is not enough on its own: the body's own code string must also
                        // be "200", otherwise the body's message is shown. A null body throws here
                        // and is handled by the catch.
                        if (response.body().getCode().equals("200")) {
                            // get all companies from response
                            waterCompanies = response.body().getServices();

                            //----------------------- read companies name from waterCompanies list------------------------------------------
                            for (int i = 0; i < waterCompanies.size(); i++) {
                                // Names are added in list order, so adapter row i corresponds to
                                // waterCompanies.get(i).
                                waterCompaniesNames.add(waterCompanies.get(i).getName());
                            }
                            rv_menulist.setHasFixedSize(true);
                            layoutManager = new LinearLayoutManager(getContext());
                            rv_menulist.setLayoutManager(layoutManager);
                            waterCompaniesAdaptor = new ItemSubMenuAdaptor(getContext(), waterCompaniesNames, WaterCardCompaniesMenuFragment.this);
                            rv_menulist.setAdapter(waterCompaniesAdaptor);
                        } else {
                            dialogError( response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // The login screen is started through the activity with request code 1900,
                        // the code that onActivityResult checks.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        getActivity().startActivityForResult(intent, 1900);
                    } else {
                        dialogError( response.message() );
                    }
                } catch (Exception ex) {
                    // The spinner was already dismissed at the top of onResponse, so the isShowing
                    // check avoids a second dismiss.
                    if (mDialog.isShowing()) mDialog.dismiss();
                    dialogError( ex.getMessage());
                }
            }

            @Override
            public void onFailure(Call<APiResponse.ElectricityServicesDTO> call, Throwable t) {
                mDialog.dismiss();
                // A message containing "Unable to resolve host" is replaced by the app's
                // internet-error string; any other failure, including one with a null message,
                // shows t.getMessage() as is.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError( dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError( t.getMessage());
                }
            }
        });
    }

    /**
     * Reads the inserted card and, if it holds data, opens WaterCardInquiryFragment for the
     * company at position. Example: the existence check returns code 0 and WreadCardData returns
     * non-empty text, so the bundle carries that company's Biller_Id and name, the card ID as
     * billingAcount, the vendor name and the raw card data. A null card object, a non-zero check
     * code or empty card data each show an error dialog instead.
     */
    @Override
    public void getViewList(int position) {
        prePaidCard = CardUtility.createWaterCard();
        if (prePaidCard != null) {
            CardResponse cardResponseCheck = prePaidCard.WcheckCardExists();
            if (cardResponseCheck.responseCode == 0) {
                vendorName = prePaidCard.WgetVendorName().responseData;
                meterType = prePaidCard.WgetMeterType().responseData;
                cardData = prePaidCard.WreadCardData().responseData;
                CardResponse cardIDResponse = prePaidCard.WgetCardID();
                cardID = cardIDResponse.responseData;
                result = cardIDResponse.responseCode;
                if(!cardData.equals("")) {
                    WaterCardInquiryFragment fragment = new WaterCardInquiryFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Biller_Id", waterCompanies.get(position).getBiller_Id());
                    bundle.putString("companyName", waterCompanies.get(position).getName());
                    bundle.putString("billingAcount", cardID);
                    bundle.putString("vendorName",vendorName);
                    bundle.putString("cardData",cardData);
                    fragment.setArguments(bundle);
                    ( (MainActivity) getActivity() ).startFragment(fragment, "مياه");
                }else {
                    dialogError("الكارت مشحون مسبقا");
                }
            }else {
                dialogError("حدث خطأ في قراءة الكارت : "+cardResponseCheck.responseMessage);
            }
        } else {
            dialogError("برجاء تأكد من ادخال الكارت");

        }
    }

    /**
     * Replaces the shared dialog's layout on each call, so a new message overwrites any dialog
     * still open; the cancel button only dismisses it.
     */
    public void dialogError(String s) {
        ///////////////////init custom dialog view components /////////////////
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(s);
        /////////////////////////////end////////////////////////////////////////
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a canceled return from the 1900 login request triggers a refetch; other results are
        // left to the superclass.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 1900) {
            getWaterCompanies();
        }
    }
}
