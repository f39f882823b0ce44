/*
 * Shows a list of donation services fetched from the server and, when one is tapped, fetches that
 * service's sub-services to decide which screen opens next. onCreateView binds the views and calls
 * getDonationsMenu. Its callback turns each returned Donation into an ItemMenu with a name and a
 * logo chosen by service id, then hands the array to an ItemMenuAdaptor along with this fragment
 * as its CallView. getViewList records the tapped position and calls getSubDonationServices, which
 * looks that position up in the donations list, so the list and the adapter's array must stay in
 * the same order. Both requests share mDialog, the same auth headers and the same error handling,
 * and an HTTP 401 opens the login activity with a request code that onActivityResult maps back to
 * the matching request.
 */
package com.mivotra.newapp.Donations;

import android.app.Activity;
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

import com.google.gson.Gson;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.Donation;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.ItemMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CallView so a chosen row can be reported back through getViewList. Retrofit's enqueue
 * delivers its callbacks on the main thread on Android, so the view changes inside them run on the
 * UI thread.
 */
public class DonationsMenuFragment extends Fragment implements CallView {
    /**
     * Filled by ButterKnife.bind in onCreateView, so this field and the other two bound fields are
     * null until the view has been inflated. The list is made visible only when the server returns
     * at least one donation.
     */
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    /**
     * Shown in place of the list when the returned donation list is empty. It and the list are
     * toggled together, so only one of them is visible at a time.
     */
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    /**
     * Outer layout of the inflated view, used here only to set padding.
     */
    @BindView(R.id.container_layout)
    ConstraintLayout container;

    /**
     * Rebuilt on every successful non-empty menu response, replacing any earlier adapter.
     */
    private ItemMenuAdaptor donationAdaptor;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Retrofit service created in onCreateView and used by both requests.
     */
    ApiConnection apiConnection;
    /**
     * Progress dialog shared by both requests. It is set at the start of each request and
     * dismissed in that request's callbacks. getSubDonationServices also checks it so that a tap
     * during a running request is dropped.
     */
    ProgressDialog mDialog;
    /**
     * Rows for the adapter, built in the same order as donations, so index i in both refers to the
     * same service.
     */
    ItemMenu[] donationTypes;
    /**
     * Shows error text to the user. getSubDonationServices replaces it with one built from the
     * current context.
     */
    DialogShowMessage dialogShowMessage;
    /**
     * Source of the token and the channel id sent with both requests.
     */
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Last non-empty list from the server. A tapped position is looked up here to get the service
     * id and name, so its order must match the adapter's rows.
     */
    List<Donation> donations;
    /**
     * Position of the last tapped row, kept so that a retry after login repeats the same
     * sub-service request.
     */
    int mPosition;

    /**
     * Runs each time the view is created, so coming back after the view was destroyed fetches the
     * menu again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment manager attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, rootView);
        // Must be set before getDonationsMenu runs at the end of this method, because that method
        // uses it at once.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // Starts as an empty list rather than null. It is replaced only when the server returns a
        // non-empty list.
        donations = new ArrayList<>();
        // Read from a static field on the application class. If that field is not set before this
        // runs, the header lookups in both requests throw.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // This uses the bound field, not the ViewGroup parameter of the same name. The padding
        // therefore goes on the fragment's own layout, and the values are raw pixels.
        this.container.setPadding(6, 50, 6, 6);
        // The lines after this cast the host to MainActivity, so this fragment must be hosted by
        // MainActivity or a ClassCastException is thrown. They hide the home logo and show a fixed
        // Arabic title in its place.
        dialogShowMessage = new DialogShowMessage(getContext());

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("تبرعات");

        // Asynchronous, so the view is returned before any rows exist. The list fills in when the
        // callback runs.
        getDonationsMenu();

        return rootView;
    }

    /**
     * Loads the top-level donation services and fills the list. The method returns at once, and
     * all view changes happen in the callback.
     */
    public void getDonationsMenu() {
        // The dialog is kept in mDialog so the callbacks can dismiss it and getSubDonationServices
        // can see that a request is still running.
        mDialog = Common.createProgressDialog(getContext());
        // Sends the saved token after a "Bearer " prefix, together with the saved channel id. The
        // same pair of values is sent by getSubDonationServices.
        apiConnection.DONATION_SERVICE_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id")).enqueue(new Callback<APiResponse.DonationsResponse>() {
            @Override
            public void onResponse(Call<APiResponse.DonationsResponse> call, Response<APiResponse.DonationsResponse> response) {
                // Closes the dialog first, so it is gone whichever branch runs below, including
                // the login redirect.
                mDialog.dismiss();
                // Any exception while reading the response lands in the catch below and shows the
                // HTTP status message. One example is a null body or a null list.
                try {
                    // Success is checked at two levels: first the HTTP status, then the code
                    // string inside the body.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            // An empty list takes the else branch that shows the message view. In
                            // that case donations keeps its previous contents.
                            if (response.body().getdonations().size() != 0) {
                                // From here on, positions reported by the new adapter index this
                                // list.
                                donations = response.body().getdonations();
                                rv_menulist.setVisibility(View.VISIBLE);
                                tv_message.setVisibility(View.GONE);

                                // One ItemMenu per donation. The same i indexes both, which keeps
                                // row positions aligned with donations.
                                donationTypes = new ItemMenu[response.body().getdonations().size()];
                                for (int i = 0; i < response.body().getdonations().size(); i++) {
                                    donationTypes[i] = new ItemMenu();
                                    donationTypes[i].setTextOfList(response.body().getdonations().get(i).getName());

                                    // Pick the logo for each donation service by its id
                                    switch (response.body().getdonations().get(i).getService_ID()) {
                                        // Ids are matched as exact strings, so "12" gets its own
                                        // drawable while "012" or " 12" fall to the default. For
                                        // example, ids "2" and "4" both get the same drawable, and
                                        // an id with no case, such as "80", gets the default one.
                                        case "1":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.ic_orman));
                                            break;
                                        case "2":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.ic_bcfe));
                                            break;
                                        case "3":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.ic_egyptbox));
                                            break;
                                        case "4":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.ic_bcfe));
                                            break;
                                        case "5":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.ic_foodbank));
                                            break;
                                        case "6":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.beet_zakah_new_logo));
                                            break;
                                        case "7":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.misr_elkheir));
                                            break;
                                        case "8":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.orman));
                                            break;
                                        case "9":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.ic_fayoum_oncology_center));
                                            break;
                                        case "10":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.abwab_elkher));
                                            break;
                                        case "11":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.baheya_hospital_logo));
                                            break;
                                        case "12":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.resala));
                                            break;
                                        case "13":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.ekram));
                                            break;
                                        case "14":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.hos185));
                                            break;
                                        case "15":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.nour));
                                            break;
                                        case "16":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.nab3));
                                            break;
                                        case "17":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.menna));
                                            break;
                                        case "18":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.mersal));
                                            break;
                                        case "19":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.baqiat));
                                            break;

                                        case "20":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.merqah));
                                            break;

                                        case "21":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.bank_khair));
                                            break;

                                        case "22":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.wafaa_egypt_logo));
                                            break;

                                        case "23":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.dmerdash_logo));
                                            break;

                                        case "24":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.nas_hospital));
                                            break;

                                        case "25":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.nor_ala_nor));
                                            break;

                                        case "26":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.shafaa_bank));
                                            break;

                                        case "27":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.relief));
                                            break;

                                        case "28":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.ersm_far7a));
                                            break;

                                        case "29":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.forsan));
                                            break;

                                        case "30":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.moustafa_mahmoud_charity));
                                            break;

                                        case "31":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.haya_afdal));
                                            break;

                                        case "32":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.sofaraa_elhdaya));
                                            break;

                                        case "33":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.forsan_elhadidi));
                                            break;

                                        case "34":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.bnkml_baad));
                                            break;

                                        case "35":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.dan_charity));
                                            break;

                                        case "36":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.enkaz_ensan_charity));
                                            break;

                                        case "37":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.magdi_yakoub_charity));
                                            break;

                                        case "38":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.srtan_elatfal_hospital));
                                            break;

                                        case "39":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.afnci));
                                            break;

                                        case "40":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.ahl_masr));
                                            break;

                                        case "41":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.hospital_25));
                                            break;

                                        case "42":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.apoc));
                                            break;

                                        case "43":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.life_makers_charity));
                                            break;

                                        case "44":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.wahed_mn_elnas_charity));
                                            break;

                                        case "45":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.asdkaa_elgozam));
                                            break;

                                        case "46":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.elber_w_eltakwa_charity));
                                            break;

                                        case "47":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.kabs_mn_nour_charity));
                                            break;

                                        case "48":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.kasr_elginy_twarea_charity));
                                            break;

                                        case "49":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.bank_alkasaa_logo));
                                            break;

                                        case "50":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.ayon_masr_logo));
                                            break;

                                        case "51":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.elmasbah_elmodea_logo));
                                            break;

                                        case "52":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.ayadi_40_40_logo));
                                            break;

                                        case "53":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.elfolk_logo));
                                            break;

                                        case "54":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.meshka_nour_logo));
                                            break;

                                        case "55":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.elgmaya_elsharaya_logo));
                                            break;

                                        case "56":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.elhassan_logo));
                                            break;

                                        case "57":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.elnail_elamal_logo));
                                            break;

                                        case "58":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.rieayat_aitfal_alsajinat_logo));
                                            break;

                                        case "59":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.cancer_institute_logo));
                                            break;

                                        case "60":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.hand_in_hand_logo));
                                            break;

                                        case "61":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.sehtna_logo));
                                            break;

                                        case "62":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.ibrahim_badran_logo));
                                            break;

                                        case "63":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.medcine_for_all_logo));
                                            break;

                                        case "64":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.hayah_karima_logo));
                                            break;

                                        case "65":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.masajed_logo));
                                            break;


                                        case "66":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.bedaya_logo));
                                            break;

                                        case "67":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.human_fraternity_logo));
                                            break;

                                        case "68":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.ommar_el_ard_logo));
                                            break;

                                        case "69":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.man_ahiaha_logo));
                                            break;

                                        case "70":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.elkeir_tanmia));
                                            break;

                                        case "71":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.nabaa_al_hayah));
                                            break;

                                        case "72":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.zahrawan));
                                            break;

                                        case "73":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.shubra_elkeir));
                                            break;

                                        case "74":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.abo_elreish));
                                            break;

                                        case "75":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.sonsos_aitam));
                                            break;

                                        case "76":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.tabib_elkeir));
                                            break;

                                        case "77":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.sekket_elkeir));
                                            break;

                                        case "78":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.banati));
                                            break;

                                        case "79":
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.gnnat_khloud));
                                            break;


                                        // Any non-null id without a case lands here. A null id
                                        // does not: switching on a null String throws
                                        // NullPointerException, and the catch below turns that
                                        // into an error dialog for the whole response.
                                        default:
                                            donationTypes[i].setImgeOfList(getResources().getDrawable(R.drawable.donation_default));
                                            break;
                                    }
                                }

                                // Fixed size tells the RecyclerView that item changes will not
                                // change its own size. Nested scrolling is turned off so the list
                                // does not drive a scrolling parent.
                                rv_menulist.setHasFixedSize(true);
                                rv_menulist.setNestedScrollingEnabled(false);
                                layoutManager = new LinearLayoutManager(getContext());
                                rv_menulist.setLayoutManager(layoutManager);
                                // The rows, the donations_flag string and this fragment are handed
                                // to the adapter. getViewList is the CallView method this fragment
                                // implements to receive the tapped position.
                                donationAdaptor = new ItemMenuAdaptor(getContext(),
                                        donationTypes, getResources().getString(R.string.donations_flag), DonationsMenuFragment.this);
                                rv_menulist.setAdapter(donationAdaptor);
                            } else {
                                // The server answered with success but no services, so the message
                                // view is shown instead of the list.
                                rv_menulist.setVisibility(View.GONE);
                                tv_message.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The HTTP status was 200 but the body's own code was not "200", so
                            // the server's message is shown and the list is left as it was.
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent loginIntent = new Intent(getContext(), AuthenticationActivity.class);
                        // Request code 3000 is the one onActivityResult maps back to
                        // getDonationsMenu. The login activity is started from the host activity
                        // rather than from this fragment.
                        getActivity().startActivityForResult(loginIntent, 3000);
                    } else
                        dialogShowMessage.dialogError(response.message());
                } catch (Exception e2) {
                    // The dialog was already dismissed before the try, so this check normally
                    // finds it closed.
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    // Shows the HTTP status message, not the exception's message.
                    dialogShowMessage.dialogError(response.message());
                }
            }

            @Override
            public void onFailure(Call<APiResponse.DonationsResponse> call, Throwable t) {
                // A failed call also has to clear the dialog, or the guard in
                // getSubDonationServices would keep dropping taps.
                mDialog.dismiss();
                // On Android, a host lookup failure has a message containing this text, so it gets
                // the app's own internet error string. Any other failure shows the throwable's
                // message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });

    }


    //*******Call Api to get sub donation services*******/
    public void getSubDonationServices(int position) {
        // If the dialog of an earlier request is still showing, the call returns without a second
        // request. This stops repeated taps from opening several screens.
        if (mDialog != null)
            if (mDialog.isShowing()) {
                return;
            }
        // Built from the current context each time, replacing the helper created in onCreateView.
        dialogShowMessage = new DialogShowMessage(getContext());
        mDialog = Common.createProgressDialog(getContext());
        // The position comes from the adapter, which was built from donations in the same order,
        // so get(position) returns the tapped service. The server is asked for that service's
        // children by its service id.
        apiConnection.getSubDonationServices_connection("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), donations.get(position).getService_ID()).enqueue(new Callback<APiResponse.DonationsResponse>() {
            @Override
            public void onResponse(Call<APiResponse.DonationsResponse> call, Response<APiResponse.DonationsResponse> response) {
                try {
                    // Dismissed before any branch runs, so the next fragment opens with no dialog
                    // over it.
                    mDialog.dismiss();
                    // As with the menu request, HTTP 200 is not enough: the body's own code must
                    // also be "200", otherwise the server's message is shown.
                    if (response.code() == 200) {
                        if (!response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        } else if (response.body().getdonations().size() != 0) {
                            DonationSubMenuFragment sub_donations = new DonationSubMenuFragment();

                            Bundle bundle = new Bundle();
                            // Gson turns the list into a String so it fits in the Bundle. The
                            // receiver has to read it under the same sub_donations_flag key.
                            String myJson = new Gson().toJson(response.body().getdonations());
                            bundle.putString(getString(R.string.sub_donations_flag), myJson);
                            // The tapped service's name travels with its children under the key
                            // "name".
                            bundle.putString("name", donations.get(position).getName());
                            sub_donations.setArguments(bundle);

                            ((MainActivity) getActivity()).startFragment(sub_donations, getString(R.string.sub_donations_flag));
                        } else {
                            // With no children, the tapped Donation itself is passed on, so the
                            // operation screen receives this one service directly.
                            DonationOperationFragment donationOperationFragment = new DonationOperationFragment();

                            Bundle bundle = new Bundle();
                            // putSerializable needs Donation to be Serializable, which the
                            // compiler enforces. The name goes in under the same "name" key as in
                            // the other branch, but here through putSerializable rather than
                            // putString.
                            bundle.putSerializable(getString(R.string.item_donation_flag), donations.get(position));
                            bundle.putSerializable("name", donations.get(position).getName());
                            // This screen is started with donations_flag as its tag, while the
                            // sub-menu path uses sub_donations_flag.
                            donationOperationFragment.setArguments(bundle);

                            ((MainActivity) getActivity()).startFragment(donationOperationFragment, getString(R.string.donations_flag));
                        }
                    } else if (response.code() == 401) {
                        Intent loginIntent = new Intent(getContext(), AuthenticationActivity.class);
                        // Request code 2800 is the one onActivityResult maps back to
                        // getSubDonationServices with the saved mPosition.
                        getActivity().startActivityForResult(loginIntent, 2800);
                    } else
                        dialogShowMessage.dialogError(response.message());
                } catch (Exception e2) {
                    // Here the dismiss ran inside the try, so the dialog is normally already
                    // closed.
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    // As in the menu request, the HTTP status message is shown rather than the
                    // exception's message.
                    dialogShowMessage.dialogError(response.message());
                }
            }

            @Override
            public void onFailure(Call<APiResponse.DonationsResponse> call, Throwable t) {
                // Clears the dialog so that later taps pass the guard at the top of this method.
                mDialog.dismiss();
                // Same host lookup check as in getDonationsMenu: that failure gets the app's
                // internet error string, and anything else shows the throwable's message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });

    }


    /**
     * Retries only when the result is RESULT_CANCELED. Other result codes, and request codes other
     * than 3000 and 2800, do nothing here. For example, a result with code 2800 and
     * RESULT_CANCELED sends the sub-service request again for mPosition.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass call runs first, whatever the codes are.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 3000:
                    getDonationsMenu();
                    break;
                case 2800:
                    getSubDonationServices(mPosition);
                    break;
            }
        }
    }

    /**
     * Stores the position before the request so a retry after a 401 can reuse it. If the guard in
     * getSubDonationServices drops the call, mPosition still holds the newer position.
     */
    @Override
    public void getViewList(int position) {
        mPosition = position;
        // The row position is used as an index into donations, so it must come from the adapter
        // built in getDonationsMenu.
        getSubDonationServices(position);
    }
}
