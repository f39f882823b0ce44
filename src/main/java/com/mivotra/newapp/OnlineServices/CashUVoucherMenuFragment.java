/*
 * Shows a list of CashU denominations from the server and takes the user through buying one
 * voucher, ending with a printed receipt. The steps run as chained Retrofit callbacks.
 * getCashUPakages fills the list and gives this fragment to the adapter as its CallView.
 * getViewList then records the tapped position and calls getCashUPrice, whose confirm button opens
 * showConfirmDialog. That dialog's confirm button calls getCashUCoupons, which makes the purchase
 * and picks a printer class by device type.
 */
package com.mivotra.newapp.OnlineServices;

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

import com.google.gson.JsonObject;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.CashU_Coupons_DTO;
import com.mivotra.newapp.Modules.CashU_Pakages_DTO;
import com.mivotra.newapp.Modules.CashU_Price_DTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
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
 * Implements CallView so the list adapter can report the tapped row back through getViewList.
 */
public class CashUVoucherMenuFragment extends Fragment implements CallView {



    /**
     * The three bound views stay null until ButterKnife.bind runs in onCreateView, which fills
     * them through the generated binding class.
     */
    @BindView (R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView (R.id.container_layout)
    ConstraintLayout constraintLayout;
    @BindView (R.id.tv_message)
    CustomTextViewBold tv_message;
    private RecyclerView.LayoutManager layoutManager;
    private ItemSubMenuAdaptor donationAdaptor;
    /**
     * A single Dialog serves the price prompt, dialogSuccess and dialogError. Each use calls
     * setContentView first, so showing one replaces whatever the previous use displayed.
     */
    Dialog dialog;
    /**
     * Reassigned by every request, and the callbacks dismiss whatever this field holds when they
     * run.
     */
    ProgressDialog mDialog;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Replaced by the server's list on a successful load. Adapter positions and selectedItem are
     * used as indexes into it.
     */
    List<CashU_Pakages_DTO.CashUPackage> cashUPackages;
    /**
     * Filled from cashUPackages in the same order, so row i of the adapter shows the denomination
     * value of package i.
     */
    List<String> cashUPackagesNames;
    /**
     * Kept apart from dialog, so the final prompt has its own Dialog and layout instance.
     */
    Dialog confirmDialog;
    /**
     * Holds the last purchase response; the receipt takes the first coupon's serial from it.
     */
    CashU_Coupons_DTO cashU_coupons;

    /**
     * Set in getViewList before any price or purchase call. getCashUCoupons later reads it to put
     * the package name on the receipt.
     */
    int selectedItem;
    /**
     * JSON body for the coupon purchase, rebuilt on each call.
     */
    private JsonObject paramters;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Must run before the bound fields are touched; constraintLayout is used a few lines
        // below.
        ButterKnife.bind(this, view);
        ((MainActivity)getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity)getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).tv_title_bar.setText("كاش يو");
        // Both lists exist before the request is sent, so the callback can append names to a
        // non-null list.
        cashUPackages = new ArrayList<>();
        cashUPackagesNames = new ArrayList<>();
        // View.setPadding takes raw pixel values, not dp.
        constraintLayout.setPadding(10, 60, 10, 10);
        // A fresh Retrofit service proxy is built each time the view is created.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // The request is only enqueued here. Retrofit on Android delivers its callback on the main
        // thread after onCreateView returns, so dialog and confirmDialog below are assigned before
        // any callback uses them.
        getCashUPakages();
        dialog = new Dialog(getContext());
        confirmDialog = new Dialog(getContext());
        return view;
    }

    /**
     * Loads the packages and builds the list. The layout is disabled for the whole request and
     * re-enabled on every response or failure path.
     */
    public void getCashUPakages(){

        Common.DisableLayout(constraintLayout);
        mDialog = Common.createProgressDialog(getContext());
        // The auth header is "Bearer " plus the stored token, e.g. token "abc" gives "Bearer abc".
        // The stored channel id is sent alongside it.
        apiConnection.getCashUPackages("Bearer "+sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"))
                .enqueue(new Callback<CashU_Pakages_DTO>() {
                    @Override
                    public void onResponse(Call<CashU_Pakages_DTO> call, Response<CashU_Pakages_DTO> response) {
                        // The progress dialog is dismissed first on every response, before the
                        // outcome is examined.
                        mDialog.dismiss();
                        try {
                            // Two checks run in turn. The HTTP status is tested first, then the
                            // body's own code as a string. An HTTP 200 whose body code is anything
                            // but "200" shows the body's message instead of the list.
                            if (response.code() == 200) {
                                if (response.body().getCode().equals("200")) {
                                    cashUPackages = response.body().getCashUPackagelist();
                                    // Copies each package's denomination value, in list order, to
                                    // serve as the row label.
                                    for (int i = 0; i<cashUPackages.size();i++){
                                        cashUPackagesNames.add(cashUPackages.get(i).getDenominationValue());
                                    }
                                    // The layout manager and adapter are set up only after a
                                    // successful load. The adapter gets the names list and this
                                    // fragment as its callback.
                                    rv_menulist.setHasFixedSize(true);
                                    layoutManager = new LinearLayoutManager(getContext());
                                    rv_menulist.setLayoutManager(layoutManager);
                                    donationAdaptor = new ItemSubMenuAdaptor(getContext(), cashUPackagesNames,
                                            CashUVoucherMenuFragment.this);
                                    rv_menulist.setAdapter(donationAdaptor);
                                }

                                else{
                                    dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                // Sent to the login screen with request code 2700, the one
                                // onActivityResult checks.
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                getActivity().startActivityForResult(intent, 2700);
                            } else {
                                dialogError(response.message());
                            }
                        } catch (Exception ex) {
                            if (mDialog.isShowing())
                                mDialog.dismiss();
                            dialogError(response.message());
                        }
                        // Runs after both the normal branches and the catch block, so the layout
                        // is re-enabled after every response.
                        Common.EnableLayout(constraintLayout);
                    }
                    @Override
                    public void onFailure(Call<CashU_Pakages_DTO> call, Throwable t) {
                        Common.EnableLayout(constraintLayout);
                        mDialog.dismiss();
                        // A DNS lookup failure shows the internet_error string resource. Any other
                        // failure shows the raw throwable message, which can be null.
                        if(t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        else
                            dialogError(t.getMessage());
                    }
                });
    }

    /**
     * For example, tapping row 2 sets selectedItem to 2 and asks for the price of
     * cashUPackages.get(2).DenominationId.
     */
    @Override
    public void getViewList(int currentItem) {
        selectedItem = currentItem;
        getCashUPrice(cashUPackages.get(currentItem).DenominationId);
    }

    /**
     * Fetches the price for one denomination and asks the user to confirm it. Nothing is bought
     * here: the confirm button only passes the same id on to showConfirmDialog.
     */
    public void getCashUPrice(String denominationId){
        Common.DisableLayout(constraintLayout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getCashUPrice("Bearer "+sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"), denominationId)
                .enqueue(new Callback<CashU_Price_DTO>() {
                    @Override
                    public void onResponse(Call<CashU_Price_DTO> call, Response<CashU_Price_DTO> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getCode().equals("200")) {
                                    // setContentView replaces the dialog's earlier content, and
                                    // the findViewById lookups must follow it to find this
                                    // layout's views.
                                    dialog.setContentView(R.layout.dialog_confirm_message);
                                    CustomButtonBold btnConfrim = dialog.findViewById(R.id.btn_confirm);
                                    CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
                                    CustomTextViewLight twMessage = dialog.findViewById(R.id.tv_message);
                                    dialog.show();
                                    // The EGP price from the response is placed inside the Arabic
                                    // prompt text.
                                    twMessage.setText("هل تؤكد شراء هذا المنتج بمبلغ"+response.body().getEGPPrice()+"جنيه ");
                                    // The listeners are attached again on each call because
                                    // setContentView has just created new button views.
                                    btnConfrim.setOnClickListener((View v) -> {
                                        dialog.dismiss();
                                        showConfirmDialog(denominationId);
                                    });

                                    btnCancel.setOnClickListener((View v) -> {
                                        dialog.dismiss();

                                    });
                                }

                                else{
                                    dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {

                                // This 401 branch uses plain startActivity without request code
                                // 2700, so onActivityResult does not react to it.
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogError(response.message());
                            }
                        } catch (Exception ex) {
                            Common.EnableLayout(constraintLayout);
                            if (mDialog.isShowing())
                                mDialog.dismiss();
                            dialogError(response.message());
                        }
                        Common.EnableLayout(constraintLayout);
                    }
                    @Override
                    public void onFailure(Call<CashU_Price_DTO> call, Throwable t) {
                        Common.EnableLayout(constraintLayout);
                        mDialog.dismiss();
                        if(t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        else
                            dialogError(t.getMessage());
                    }
                });
    }

    /**
     * Buys the voucher. It posts a JSON body such as {"DenominationID":"15","ChannelId":"3"} with
     * the bearer header, then shows the result and prints a receipt.
     */
    public void getCashUCoupons(String denominationId){
        Common.DisableLayout(constraintLayout);
        paramters = new JsonObject();
        paramters.addProperty("DenominationID", denominationId);
        paramters.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getCashUCoupon("Bearer "+sharedPreferencesManager.getStringValue("token"),
                paramters)
                .enqueue(new Callback<CashU_Coupons_DTO>() {
                    @Override
                    public void onResponse(Call<CashU_Coupons_DTO> call, Response<CashU_Coupons_DTO> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getCode().equals("200")) {
                                    // The success message gets a newline, an Arabic label and the
                                    // invoice number. It is shown before printing starts.
                                    dialogSuccess(response.body().getMessage() + "\nرقم العمليه" +response.body().getInvoiceNum());
                                    cashU_coupons = response.body();
                                    // Print the receipt on the printer matching the device type
                                    if(Utility.getDeviceType().contains("MobiWire")){
                                        // All three branches build the same PrintingData. Only the
                                        // first coupon is read, and its card number is passed in
                                        // two positions. The package name comes from
                                        // cashUPackagesNames at selectedItem. An empty coupon list
                                        // throws here, and the catch block then shows an error in
                                        // the same dialog, replacing the success message.
                                        new PrintingMobiwire(getContext(),
                                                new PrintingData("CashU Voucher   بطاقه كاش يو",
                                                        response.body().getAddedTime(),
                                                        response.body().getInvoiceNum(),
                                                        cashUPackagesNames.get(selectedItem),
                                                        response.body().getCoupons().get(0).getCardNumber(),
                                                        response.body().getAmountEGP(),
                                                        response.body().getAddedMoney(),
                                                        response.body().getCoupons().get(0).getCardNumber(),
                                                        "",
                                                        response.body().getCoupons().get(0).getExpirationDate(),
                                                        response.body().getTotalAmount(),
                                                        cashU_coupons.getCoupons().get(0).getSerial(),
                                                        "Online",
                                                        "CashU",
                                                        ""))
                                                .printOnLineServices();
                                    }

                                    else if(Utility.isPax()){
                                        PrintingPax printingPax = new PrintingPax(getContext(),
                                                new PrintingData("CashU Voucher   بطاقه كاش يو",
                                                        response.body().getAddedTime(),
                                                        response.body().getInvoiceNum(),
                                                        cashUPackagesNames.get(selectedItem),
                                                        response.body().getCoupons().get(0).getCardNumber(),
                                                        response.body().getAmountEGP(),
                                                        response.body().getAddedMoney(),
                                                        response.body().getCoupons().get(0).getCardNumber(),
                                                        "",
                                                        response.body().getCoupons().get(0).getExpirationDate(),
                                                        response.body().getTotalAmount(),
                                                        cashU_coupons.getCoupons().get(0).getSerial(),
                                                        "Online",
                                                        "CashU",
                                                        ""));
                                        // The Pax printer is initialised before print_img is
                                        // called.
                                        printingPax.intiprintpax();
                                        printingPax.print_img();

                                    }


                                    else{
                                        // Fallback for every device that is neither MobiWire nor
                                        // Pax.
                                        new PrintingMobile(getContext(),
                                                new PrintingData("CashU Voucher   بطاقه كاش يو",
                                                        response.body().getAddedTime(),
                                                        response.body().getInvoiceNum(),
                                                        cashUPackagesNames.get(selectedItem),
                                                        response.body().getCoupons().get(0).getCardNumber(),
                                                        response.body().getAmountEGP(),
                                                        response.body().getAddedMoney(),
                                                        response.body().getCoupons().get(0).getCardNumber(),
                                                        "",
                                                        response.body().getCoupons().get(0).getExpirationDate(),
                                                        response.body().getTotalAmount(),
                                                        cashU_coupons.getCoupons().get(0).getSerial(),
                                                        "Online",
                                                        "CashU",
                                                        ""))
                                                .printProcess();
                                    }
                                }

                                else{
                                    dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {

                                // As in getCashUPrice, this 401 branch opens login without a
                                // request code.
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogError(response.message());
                            }
                        } catch (Exception ex) {
                            Common.EnableLayout(constraintLayout);
                            if (mDialog.isShowing())
                                mDialog.dismiss();
                            dialogError(response.message());
                        }
                        Common.EnableLayout(constraintLayout);
                    }
                    @Override
                    public void onFailure(Call<CashU_Coupons_DTO> call, Throwable t) {
                        Common.EnableLayout(constraintLayout);
                        mDialog.dismiss();
                        if(t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        else
                            dialogError(t.getMessage());
                    }
                });
    }

    /**
     * Shows a message in the shared dialog. Its close button only dismisses the dialog.
     */
    public void dialogSuccess(String message){
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tw_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        tw_message.setText(message);
        dialog.show();
        btnCancel.setOnClickListener((View v) -> {
            dialog.dismiss();
        });
    }


    /**
     * Shows a message in the shared dialog with the error layout. Every failure path in the three
     * requests ends here, sometimes with a null message.
     */
    public void dialogError(String message){
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tw_message =  dialog.findViewById(R.id.tv_message);
        tw_message.setText(message);
        dialog.show();
        btnCancel.setOnClickListener((View v) -> {
            dialog.dismiss();
        });
    }

    /**
     * The last prompt before purchase. Cancel only closes it, while confirm closes it and starts
     * getCashUCoupons with the id received from the price step.
     */
    private void showConfirmDialog(String denominationId){
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btnConfrim = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight twMessage = confirmDialog.findViewById(R.id.tv_message);
        twMessage.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();
        btnCancel.setOnClickListener((View v) -> {
            confirmDialog.dismiss();
        });
        btnConfrim.setOnClickListener((View v) -> {
            confirmDialog.dismiss();
            // preventTwoClick is applied to the confirm button before the purchase request is
            // sent.
            Common.preventTwoClick(btnConfrim);
            getCashUCoupons(denominationId);
        });
    }


    /**
     * Only resultCode 0 (Activity.RESULT_CANCELED) together with request code 2700 triggers the
     * reload; every other pair is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the packages when returning from the authentication screen
        if (resultCode == 0 && requestCode == 2700)
            getCashUPakages();
    }
}
