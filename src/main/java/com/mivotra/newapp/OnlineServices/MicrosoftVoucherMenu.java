/*
 * Lists voucher packages fetched from the server, lets the user pick one, confirms the price in
 * two dialogs, then sends a payment and prints a receipt on the device's printer. onCreateView
 * starts getMicrosoftPakages, whose success fills microsoftVoucherMenus and the parallel name list
 * and then builds the RecyclerView. The adapter reports a tapped row through getViewList, which
 * leads to showConfirmDialog and then payPakage. The row index reaches the payment callback
 * through selectedIem, so the package list must stay unchanged until the payment reply arrives. A
 * 401 reply opens the login screen, and onActivityResult reloads the packages when that screen
 * returns cancelled with request code 2300.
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
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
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
 * Implements CallView so that ItemSubMenuAdaptor, which receives this fragment, can report a
 * tapped row back through getViewList.
 */
public class MicrosoftVoucherMenu extends Fragment implements CallView {
    private RecyclerView.LayoutManager layoutManager;
    private ItemSubMenuAdaptor adaptor;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Retrofit service created in onCreateView; both the package list request and the payment
     * request go through it.
     */
    ApiConnection apiConnection;
    /**
     * Packages from the last successful load. Their positions match allPakagesNames, so an adapter
     * position selects the package directly.
     */
    List<Pakages_Voucher_Response> microsoftVoucherMenus;
    /**
     * Display names given to the adapter, appended in the same order as microsoftVoucherMenus.
     */
    List<String> allPakagesNames;

    /**
     * Bound by ButterKnife.bind in onCreateView; these views are null before that call.
     */
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;

    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;

    /**
     * Single dialog reused for the price prompt, the success message and error messages. Each use
     * replaces its content view, so a new message overwrites whatever it was showing.
     */
    Dialog dialog;
    JsonObject parameters;
    /**
     * Progress dialog for the request in flight; it is replaced on each request and dismissed in
     * every callback.
     */
    ProgressDialog mDialog;
    /**
     * Row index saved in getViewList and read in the payment callback to put the package name on
     * the receipt.
     */
    int selectedIem;
    /**
     * Separate dialog for the yes/no step, so that it does not replace the content of the shared
     * dialog.
     */
    private Dialog confirmDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Must run before the bound constraintLayout is padded a few lines below.
        ButterKnife.bind(this, view);
        microsoftVoucherMenus = new ArrayList<>();
        allPakagesNames = new ArrayList<>();
        constraintLayout.setPadding(10, 60, 10, 10);

        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // The request is asynchronous and its callback runs on the main thread after onCreateView
        // returns, so the dialogs created on the next lines already exist when a callback needs
        // them.
        getMicrosoftPakages();
        dialog = new Dialog(getContext());
        confirmDialog = new Dialog(getContext());

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("ميكروسوفت");


        return view;
    }
    /**
     * Sends the stored bearer token and channel id, then builds the list on success. A reply is
     * checked twice: HTTP 200 is required first, and then the body code must be the string "200".
     * A 200 reply with any other body code shows the server's message. A 401 opens login, and any
     * other HTTP code shows the status message.
     */
    public void getMicrosoftPakages() {
        try {
            mDialog = Common.createProgressDialog(getContext());
            apiConnection.MICROSOFT_PAKAGES_VOUCHER("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id") )
                    .enqueue(new Callback<APiResponse.PakagesVoucherResponse>() {
                        @Override
                        public void onResponse(Call<APiResponse.PakagesVoucherResponse> call, Response<APiResponse.PakagesVoucherResponse> response) {
                            // Dismissed first so the spinner closes on every outcome, including
                            // when reading the body throws below.
                            mDialog.dismiss();
                            try {
                                if (response.code()==200) {
                                if (response.body().getCode().equals("200")) {
                                    // Replaces the whole list with the server's copy. For example,
                                    // three packages give names at positions 0, 1 and 2, matching
                                    // microsoftVoucherMenus.get(0..2).
                                    microsoftVoucherMenus = response.body().getPakages_voucher_responses();
                                    for (int i=0;i<microsoftVoucherMenus.size();i++){
                                        allPakagesNames.add(microsoftVoucherMenus.get(i).getPackage_Name());
                                    }
                                    initRecyclerView();
                                } else {
                                    dialogError(response.body().getMessage());
                                }
                                } else if (response.code()==401) {
                                    Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                    // Started through the activity with request code 2300;
                                    // onActivityResult below reloads the list when login comes
                                    // back cancelled.
                                    getActivity().startActivityForResult(intent, 2300);
                                }else {
                                    dialogError(response.message());
                                }
                            } catch (Exception e) {
                                // Any exception raised while reading the reply ends up in the
                                // error dialog instead of leaving the screen empty without notice.
                                dialogError(e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<APiResponse.PakagesVoucherResponse> call, Throwable t) {
                            mDialog.dismiss();
                            // getMessage can be null, hence the check; a failed host lookup is
                            // shown as the app's internet-error string instead of the raw text.
                            if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                                dialogError(dialog.getContext().getString(R.string.internet_error));
                            } else {
                                dialogError(t.getMessage());
                            }
                        }
                    });

        } catch (Exception e) {
            // Reached only if building or enqueuing the call throws, in which case the spinner may
            // still be showing.
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            dialogError(e.getMessage());
        }
    }
    /**
     * Creates a new layout manager and adapter over allPakagesNames on each call. It also runs
     * after a payment or a cancelled confirmation to reset the list.
     */
    private void initRecyclerView() {
        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        adaptor = new ItemSubMenuAdaptor(getContext(), allPakagesNames,this);
        rv_menulist.setAdapter(adaptor);

    }

    /**
     * Called by the adapter with the tapped position. The shared dialog shows that package's
     * EGPPrice, and its pay button leads to the second confirmation with the same index.
     */
    @Override
    public void getViewList(int i) {
        selectedIem=i;
        // setContentView replaces the earlier layout, so the views below must be looked up again
        // on each call.
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        TextView tv_pound = dialog.findViewById(R.id.tv_pound);
        TextView tv_totalAmount = dialog.findViewById(R.id.tv_totalAmount);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText("قيمه الفاتوره بعد الرسوم ");
        tv_pound.setText(" جنيه");
        tv_totalAmount.setText(microsoftVoucherMenus.get(i).getEGPPrice());
        dialog.show();

        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        btn_confirm.setText("دفع");
        // The first dialog is closed before the second opens, so only one prompt is visible at a
        // time.
        btn_confirm.setOnClickListener(view -> {
            dialog.dismiss();
            showConfirmDialog(i);
        });
    }

    /**
     * Second confirmation step. Cancelling only rebuilds the list, while confirming starts the
     * payment for package i.
     */
    private void showConfirmDialog(int i) {
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confrim =confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = confirmDialog.findViewById(R.id.btn_cancel);

        CustomTextViewLight tv_message = confirmDialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();
        btn_cancel.setOnClickListener(view -> {
            confirmDialog.dismiss();
            initRecyclerView();
        });

        btn_confrim.setOnClickListener(view -> {
            // Applied to the confirm button before the dialog closes and the payment request
            // starts.
            Common.preventTwoClick(btn_confrim);
            confirmDialog.dismiss();
            // Only the product code goes to the server; the receipt later reads the package name
            // via selectedIem.
            payPakage(microsoftVoucherMenus.get(i).getProductCode());
        });

    }

    /**
     * Shows the message in the shared dialog with the success layout; its button just closes the
     * dialog.
     */
    public void dialogSuccess(String message) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_message.setText(message);
        dialog.show();

        btn_cancel.setOnClickListener(view -> dialog.dismiss());

    }


    /**
     * Posts {"productCode": code, "ChannelId": channel id} with the bearer token while the layout
     * is disabled. When the body code is "200", it shows the message with the invoice number and
     * prints a receipt chosen by device type. Every path through the callbacks enables the layout
     * again and rebuilds the list.
     */
    public void payPakage(String mProductCode) {
        try {
            // Blocks further taps while the payment runs; each exit path below enables the layout
            // again.
            Common.DisableLayout(constraintLayout);
            mDialog = Common.createProgressDialog(getContext());
            parameters = new JsonObject();
            parameters.addProperty("productCode", mProductCode);
            parameters.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));

            apiConnection.MICROSOFT_PAYMENT_VOUCHER("Bearer " + sharedPreferencesManager.getStringValue("token"), parameters)
                    .enqueue(new Callback<PaymentVoucher_Response>() {
                        @Override
                        public void onResponse(Call<PaymentVoucher_Response> call, Response<PaymentVoucher_Response> response) {
                            mDialog.dismiss();

                            try {
                                if (response.code() == 200) {
                                    if (response.body().getCode().equals("200")) {
                                        // Success text is the server message, a line break, a
                                        // label and the invoice number.
                                        dialogSuccess(response.body().getMessage()+"\n"+"رقم العمليه"+response.body().getInvoiceNum());
                                        // Printer choice is checked in order: a device type
                                        // containing "MobiWire", then Pax, otherwise
                                        // PrintingMobile. A device that matches both checks takes
                                        // the MobiWire branch.
                                        if (Utility.getDeviceType().contains("MobiWire")) {
                                            // Each branch builds the same PrintingData from reply
                                            // fields, the package name at selectedIem and the
                                            // product code; only the title string differs here.
                                            PrintingMobiwire   print=new PrintingMobiwire(getContext(), new PrintingData("ميكروسوفت",response.body().getAddedTime(), response.body().getInvoiceNum(), microsoftVoucherMenus.get(selectedIem).getPackage_Name(), mProductCode, response.body().getAmountEGP(),
                                                    response.body().getAddedMoney(), response.body().getPin(), "", response.body().getValidTo(),
                                                    response.body().getTotalAmount(), response.body().getSerial(), "Online", "Microsoft", ""));
                                                  print.printOnLineServices();
                                        }
                                        else if (Utility.isPax()){
                                            PrintingPax printingPax =new PrintingPax(getContext(), new PrintingData("Microsoft   ميكروسوفت",response.body().getAddedTime(), response.body().getInvoiceNum(), microsoftVoucherMenus.get(selectedIem).getPackage_Name(), mProductCode, response.body().getAmountEGP(),
                                                    response.body().getAddedMoney(), response.body().getPin(), "", response.body().getValidTo(),
                                                    response.body().getTotalAmount(), response.body().getSerial(), "Online", "Microsoft", ""));
                                                // The Pax printer is initialised before the image
                                                // print call in the next line.
                                                printingPax.intiprintpax();
                                          printingPax.print_img();
                                            }
                                        else {
                                            PrintingMobile   print =new PrintingMobile(getContext(), new PrintingData("Microsoft   ميكروسوفت",response.body().getAddedTime(), response.body().getInvoiceNum(), microsoftVoucherMenus.get(selectedIem).getPackage_Name(), mProductCode, response.body().getAmountEGP(),
                                                    response.body().getAddedMoney(), response.body().getPin(), "", response.body().getValidTo(),
                                                    response.body().getTotalAmount(), response.body().getSerial(), "Online", "Microsoft", ""));

                                                print.printProcess();
                                        }


                                    } else {
                                        dialogError(response.body().getMessage());
                                    }
                                } else if (response.code() == 401) {
                                    Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                    // Login here uses startActivity, not startActivityForResult,
                                    // so the reload in onActivityResult does not follow it.
                                    startActivity(intent);
                                } else {
                                    dialogError(response.message());
                                }
                            } catch (Exception e) {
                                // Execution continues after this block, so the two lines after the
                                // try also run again.
                                initRecyclerView();
                                Common.EnableLayout(constraintLayout);
                                dialogError(e.getMessage());
                            }
                            // Runs after every onResponse outcome, so the screen is usable again
                            // whether the payment succeeded or not.
                            Common.EnableLayout(constraintLayout);
                            initRecyclerView();
                        }

                        @Override
                        public void onFailure(Call<PaymentVoucher_Response> call, Throwable t) {
                            // A network failure also restores the list and the layout before the
                            // error is shown.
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
        } catch (Exception e) {
            initRecyclerView();
            Common.EnableLayout(constraintLayout);
            // The spinner is dismissed only if it is still showing, since the failure may happen
            // before the request is queued.
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            dialogError(e.getMessage());
        }
    }


    /**
     * Uses the shared dialog with the error layout, so it replaces any prompt or success message
     * currently shown.
     */
    public void dialogError(String error) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(error);
        dialog.show();

        btn_cancel.setOnClickListener(view -> dialog.dismiss());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when login returns RESULT_CANCELED for request code 2300; all other results
        // are ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 2300){
                getMicrosoftPakages();}
        }
    }


}
