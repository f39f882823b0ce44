/*
 * Loads a list of voucher packages from the server when the view is created and shows their names
 * in a list. Tapping a name opens a price dialog, then a confirmation dialog, then posts the
 * package's product code and the stored channel id as a payment request. On success it prints a
 * receipt on whichever printer suits the device. `spotifyPackages` and `packagesNames` are
 * parallel lists indexed by list position, and `selectedItem` carries the tapped position through
 * to printing. An HTTP 401 sends the user to authentication, and a cancelled return with request
 * code 2600 reloads the packages.
 */
package com.mivotra.newapp.OnlineServices;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.Pakages_Voucher_Response;
import com.mivotra.newapp.Modules.PaymentVoucher_Response;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingMobile;
import com.mivotra.newapp.generalClasses.PrintingMobiwire;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CallView so that ItemSubMenuAdaptor can report a tapped row back through getViewList
 * with its position.
 */
public class SpotifyVoucherMenuFragment extends Fragment implements CallView {
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;

    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;

    private SharedPreferencesManager sharedPreferencesManager;

    private ApiConnection apiConnection;
    private ItemSubMenuAdaptor vouchersAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * `dialog` is reused for the price prompt, the success message and the error message by
     * swapping its content view; `confirmDialog` only holds the final yes/no step.
     */
    private Dialog dialog, confirmDialog;
    private ProgressDialog mDialog;
    /**
     * Set in getViewList and read after payment succeeds, to take the package name for the
     * receipt.
     */
    private int selectedItem;
    private JsonObject paramters;
    /**
     * Index i of `packagesNames` is the name of package i here, so a list position picks both the
     * name and the package record.
     */
    List<Pakages_Voucher_Response> spotifyPackages;
    List<String> packagesNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Fills the @BindView fields through the generated binding class; `rv_menulist` and
        // `constraintLayout` are null until this runs.
        ButterKnife.bind(this, rootView);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("سبوتيفاي");

        // Both lists start empty so the list stays blank until the response arrives.
        spotifyPackages = new ArrayList<>();
        packagesNames = new ArrayList<>();

        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        // The request runs asynchronously, so its callbacks arrive after this method returns and
        // the dialogs below exist by then.
        getSpotifyPackages();

        dialog = new Dialog(getContext());
        confirmDialog = new Dialog(getContext());

        return rootView;
    }


    /**
     * Sends the stored token as a Bearer header with the channel id. The list is built only when
     * the HTTP status is 200 and the body's string code is also "200"; a different body code shows
     * the server's message. A 401 opens authentication for a result with code 2600, which
     * onActivityResult matches, and any other status shows the HTTP reason text.
     */
    public void getSpotifyPackages() {

        try {
            mDialog = Common.createProgressDialog(getContext());

            apiConnection.getSpotifyPackages("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id")).enqueue(new Callback<APiResponse.PakagesVoucherResponse>() {
                @Override
                public void onResponse(Call<APiResponse.PakagesVoucherResponse> call, Response<APiResponse.PakagesVoucherResponse> response) {
                    mDialog.dismiss();
                    try {
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {
                                // Replaces the list with the server's packages; the names are
                                // appended in the same order so positions stay aligned.
                                spotifyPackages = response.body().getPakages_voucher_responses();
                                for (int i = 0; i < spotifyPackages.size(); i++)
                                    packagesNames.add(spotifyPackages.get(i).getPackage_Name());

                                initRecyclerView();
                            } else
                                dialogError(response.body().getMessage());

                        } else if (response.code() == 401) {

                            Intent loginIntent = new Intent(getContext(), AuthenticationActivity.class);
                            getActivity().startActivityForResult(loginIntent, 2600);
                        } else
                            dialogError(response.message());

                    } catch (Exception e) {
                        // Covers failures while reading the response, such as a null body making
                        // getCode throw; the exception text goes to the error dialog.
                        dialogError(e.getMessage());

                    }


                }

                @Override
                public void onFailure(Call<APiResponse.PakagesVoucherResponse> call, Throwable t) {
                    mDialog.dismiss();
                    // The message is null-checked first; a host-resolution failure is shown as the
                    // localized internet error instead of the raw text.
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    } else {
                        dialogError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogError(e.getMessage());

        }
    }


    /**
     * Builds a new adapter over `packagesNames` each time it runs, so later calls after payment or
     * cancel reset the list to a fresh state.
     */
    private void initRecyclerView() {

        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        vouchersAdapter = new ItemSubMenuAdaptor(getContext(), packagesNames, this);
        rv_menulist.setAdapter(vouchersAdapter);
    }


    /**
     * First step after a tap: stores the position and shows the package's EGP price as returned by
     * the server, with no formatting.
     */
    @Override
    public void getViewList(int position) {
        selectedItem = position;
        // Setting the content view replaces the previous layout of the shared dialog, so its views
        // and listeners are looked up and attached again on every tap.
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        TextView tv_pound = (TextView) dialog.findViewById(R.id.tv_pound);
        TextView tv_totalAmount = (TextView) dialog.findViewById(R.id.tv_totalAmount);
        CustomButtonBold btn_confirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);

        tv_message.setText("قيمه الكارت بعد الرسوم");
        tv_pound.setText(" جنيه");
        tv_totalAmount.setText(spotifyPackages.get(position).getEGPPrice());
        dialog.show();

        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();

        });

        btn_confirm.setText("دفع");
        // Confirm only advances to the second dialog; no payment is sent from this step.
        btn_confirm.setOnClickListener(v -> {
            dialog.dismiss();

            showConfirmDialog(position);

        });

    }


    /**
     * Second confirmation step. Cancel rebuilds the list and sends nothing; confirm sends the
     * product code of the package at `itemMenu`, which is the same position stored in
     * `selectedItem`.
     */
    private void showConfirmDialog(int itemMenu) {
        confirmDialog.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btn_confirm = (CustomButtonBold) confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = (CustomButtonBold) confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight) confirmDialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");

        confirmDialog.show();
        btn_cancel.setOnClickListener(view -> {
            initRecyclerView();
            confirmDialog.dismiss();

        });

        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            confirmDialog.dismiss();
            paySpotifyVoucher(spotifyPackages.get(itemMenu).getProductCode());

        });

    }


    /**
     * Sends a JSON body with two properties. For product code "A1" the body is
     * {"ProductCode":"A1","ChannelId":<stored channel_id>}, sent with the Bearer token. The layout
     * stays disabled until the response or failure arrives.
     */
    public void paySpotifyVoucher(String productCode) {

        // Each outcome re-enables it: the end of onResponse after the try/catch, and onFailure.
        Common.DisableLayout(constraintLayout);
        paramters = new JsonObject();
        paramters.addProperty("ProductCode", productCode);

        paramters.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));

        mDialog = Common.createProgressDialog(getContext());

        apiConnection.paySpotifyPackage("Bearer " + sharedPreferencesManager.getStringValue("token"), paramters).enqueue(new Callback<PaymentVoucher_Response>() {
            @Override
            public void onResponse(Call<PaymentVoucher_Response> call, Response<PaymentVoucher_Response> response) {
                mDialog.dismiss();

                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            // The invoice number is put on a new line below the server's message.
                            dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoiceNum());
                            // The printer is chosen by device: a type string containing "MobiWire"
                            // first, then Pax, otherwise the mobile printing path. Each gets the
                            // same PrintingData, built from the response and the name at
                            // `selectedItem`, with the PIN passed in two places.
                            if (Utility.getDeviceType().contains("MobiWire"))
                                new PrintingMobiwire(getContext(),
                                        new PrintingData("Spotify Voucher",
                                                response.body().getAddedTime(), response.body().getInvoiceNum(),
                                                packagesNames.get(selectedItem), response.body().getPin(),
                                                response.body().getAmountEGP(), response.body().getAddedMoney(),
                                                response.body().getPin(),
                                                "", "", response.body().getTotalAmount(),
                                                "", "Spotify", "", ""))
                                        .printSpotifyService();

                            else if (Utility.isPax()) {
                                PrintingPax printingPax = new PrintingPax(getContext(),
                                        new PrintingData("Spotify Voucher", response.body().getAddedTime(), response.body().getInvoiceNum(),
                                                packagesNames.get(selectedItem), response.body().getPin(),
                                                response.body().getAmountEGP(), response.body().getAddedMoney(),
                                                response.body().getPin(),
                                                "", "", response.body().getTotalAmount(),
                                                "", "Spotify", "", ""));
                                // The Pax printer is initialised before print_img is called.
                                printingPax.intiprintpax();
                                printingPax.print_img();
                            } else
                                new PrintingMobile(getContext(),
                                        new PrintingData("Spotify Voucher",
                                                response.body().getAddedTime(), response.body().getInvoiceNum(),
                                                packagesNames.get(selectedItem), response.body().getPin(),
                                                response.body().getAmountEGP(), response.body().getAddedMoney(),
                                                response.body().getPin(),
                                                "", "", response.body().getTotalAmount(),
                                                "", "Spotify", "", ""))
                                        .printProcess();

                        } else
                            dialogError(response.body().getMessage());
                    } else if (response.code() == 401) {
                        // Uses a plain startActivity, so no result returns to onActivityResult and
                        // the package list is not reloaded from here.
                        Intent loginIntent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(loginIntent);
                    } else
                        dialogError(response.message());
                } catch (Exception ex) {
                    Common.EnableLayout(constraintLayout);
                    initRecyclerView();
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(ex.getMessage());
                }
                // Runs after the success, error and exception paths alike, so the list and layout
                // are reset whatever the response was.
                initRecyclerView();
                Common.EnableLayout(constraintLayout);

            }

            @Override
            public void onFailure(Call<PaymentVoucher_Response> call, Throwable t) {
                // A transport failure resets the list and re-enables the layout before the error
                // is shown.
                initRecyclerView();
                Common.EnableLayout(constraintLayout);
                mDialog.dismiss();

                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });

    }


    /**
     * Shows the message in the shared dialog using the success layout; closing it only dismisses
     * the dialog.
     */
    public void dialogSuccess(String message) {
        dialog.setContentView(R.layout.dialog_success_message);

        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);

        tv_message.setText(message);
        dialog.show();

        btn_cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Shows the message in the shared dialog using the error layout; a null message, for example
     * from an exception without text, shows as empty text.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);

        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);

        tv_message.setText(message);
        dialog.show();

        btn_cancel.setOnClickListener(v -> dialog.dismiss());

    }


    /**
     * Reloads the packages only when request 2600 comes back with RESULT_CANCELED; other results
     * and request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_CANCELED) {

            if (requestCode == 2600) {
                getSpotifyPackages();

            }

        }

    }
}
