/*
 * Loads a list of voucher packages from the server, shows their names in a RecyclerView, and buys
 * the chosen package after two confirmation dialogs, then prints a receipt. onCreateView binds the
 * views and starts getSonyPakages, whose Retrofit callback fills VoucherMenus and the parallel
 * allPakagesNames list and builds the adaptor. getViewList shows the price, showConfirmDialog asks
 * once more, and payPakage posts the product code and reports the outcome. One Dialog object is
 * reused for the price, success and error content, so showing one replaces another. A 401 response
 * opens AuthenticationActivity.
 */
package com.mivotra.newapp.OnlineServices;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class SonyVoucherMenuFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;

    private RecyclerView.LayoutManager layoutManager;
    private ItemSubMenuAdaptor adaptor;
    /**
     * Package records from the last successful load; entry i matches entry i of allPakagesNames,
     * which is what the adaptor shows, so a row position indexes this list directly.
     */
    List<Pakages_Voucher_Response> VoucherMenus;
    List<String> allPakagesNames;
    /**
     * Root container; payPakage disables it while a payment runs and re-enables it on every
     * outcome.
     */
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;

    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;

    /**
     * Shared dialog for the price prompt, success and error messages; each use swaps its content
     * view, so only the latest content is visible.
     */
    Dialog dialog;
    /**
     * Separate dialog for the second confirmation step, so that step does not overwrite the shared
     * dialog's content.
     */
    private Dialog confirmDialog;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    /**
     * Request body of the latest payment, rebuilt on each payPakage call.
     */
    JsonObject parameters;
    /**
     * Progress dialog of the request in flight; replaced on each request and dismissed by that
     * request's callback or catch block.
     */
    ProgressDialog mDialog;
    /**
     * Row chosen in getViewList; payPakage reads it for the package name on the receipt, while the
     * product code comes from the position passed to showConfirmDialog.
     */
    int selectedItem;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Binding must come before the padding call and before any callback touches rv_menulist.
        ButterKnife.bind(this, root);
        VoucherMenus = new ArrayList<>();
        allPakagesNames = new ArrayList<>();
        // View.setPadding takes pixels, so the top inset of 60 covers a different dp size on each
        // screen density.
        constraintLayout.setPadding(10, 60, 10, 10);

        // The API client and preference manager must be set before getSonyPakages, which reads the
        // token and channel id through them.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        // The request is only enqueued here, so its result arrives in a later callback; the
        // dialogs that callback uses are created on the next lines.
        getSonyPakages();

        dialog = new Dialog(getContext());
        confirmDialog = new Dialog(getContext());

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("سونى");

        return root;

    }

    public void getSonyPakages() {

        try {
            // Kept in mDialog so both callbacks and the catch block can dismiss it.
            mDialog = Common.createProgressDialog(getContext());

            // The token is sent as a Bearer value and the channel id as the second argument, both
            // read from stored preferences.
            apiConnection.SONY_PAKAGES_VOUCHER("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"))
                    .enqueue(new Callback<APiResponse.PakagesVoucherResponse>() {
                        @Override
                        public void onResponse(Call<APiResponse.PakagesVoucherResponse> call, Response<APiResponse.PakagesVoucherResponse> response) {

                            mDialog.dismiss();

                            try {

                                // Success needs both HTTP 200 and a body code of "200"; HTTP 200
                                // with any other body code shows the body's message. A null body
                                // makes getCode throw, and the catch below turns that into an
                                // error dialog.
                                if (response.code() == 200) {
                                    if (response.body().getCode().equals("200")) {
                                        // The server's list replaces VoucherMenus, and
                                        // allPakagesNames is cleared first so a reload never
                                        // appends duplicates; e.g. three packages give names at
                                        // positions 0, 1 and 2, matching VoucherMenus.get(0) to
                                        // get(2).
                                        VoucherMenus = response.body().getPakages_voucher_responses();
                                        allPakagesNames.clear();

                                        for (int i = 0; i < VoucherMenus.size(); i++) {
                                            allPakagesNames.add(VoucherMenus.get(i).getPackage_Name());
                                        }
                                        // The adaptor is built only after both lists are filled.
                                        initRecyclerView();
                                    } else {
                                        dialogError(response.body().getMessage());
                                    }

                                } else if (response.code() == 401) {

                                    // A 401 sends the user to AuthenticationActivity with request
                                    // code 2500, the code onActivityResult checks before
                                    // reloading.
                                    Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                    getActivity().startActivityForResult(intent, 2500);
                                } else {
                                    // Any other HTTP code shows the response's status message.
                                    dialogError(response.message());

                                }

                            } catch (Exception e) {
                                dialogError(e.getMessage());

                            }
                        }

                        @Override
                        public void onFailure(Call<APiResponse.PakagesVoucherResponse> call, Throwable t) {
                            mDialog.dismiss();
                            // A host-resolution failure shows the internet_error resource text;
                            // any other failure shows the raw throwable message, which may be
                            // null.
                            if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                                dialogError(dialog.getContext().getString(R.string.internet_error));
                            } else {
                                dialogError(t.getMessage());

                            }
                        }

                    });
        } catch (Exception e) {

            // Reached only if building or enqueuing the request throws synchronously.
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            dialogError(e.getMessage());

        }
    }

    /**
     * Each call creates a new LinearLayoutManager and adaptor over allPakagesNames, passing this
     * fragment as the CallView; it is also called after a payment or a cancelled confirmation to
     * reset the list.
     */
    private void initRecyclerView() {
        rv_menulist.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        adaptor = new ItemSubMenuAdaptor(getContext(), allPakagesNames, this);

        rv_menulist.setAdapter(adaptor);
    }

    @Override
    public void getViewList(int position) {
        // The position is stored for payPakage's receipt, then the confirm layout is loaded into
        // the shared dialog to show the package's EGP price.
        selectedItem = position;
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight message_text = dialog.findViewById(R.id.tv_message);
        TextView pound_text=dialog.findViewById(R.id.tv_pound);

        TextView tv_totalAmount=dialog.findViewById(R.id.tv_totalAmount);

        CustomButtonBold confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        message_text.setText("قيمه الفاتوره بعد الرسوم ");
        pound_text.setText(" جنيه");

        // The position must lie within VoucherMenus, which holds because allPakagesNames was built
        // from it entry by entry.
        tv_totalAmount.setText(VoucherMenus.get(position).getEGPPrice());
        dialog.show();

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        confirm.setText("دفع");

        // Confirm closes this dialog before opening the second confirmation, leaving the shared
        // dialog free for the later success or error message.
        confirm.setOnClickListener(v -> {
            Common.preventTwoClick(confirm);
            dialog.dismiss();
            showConfirmDialog(position);
        });

    }

    /**
     * Swaps the shared dialog to the success layout; its one button, with id btn_cancel, only
     * dismisses it.
     */
    public void dialogSuccess(String message) {

        dialog.setContentView(R.layout.dialog_success_message);

        CustomTextViewLight message_text = dialog.findViewById(R.id.tv_message);
        CustomButtonBold ok = dialog.findViewById(R.id.btn_cancel);
        message_text.setText(message);

        dialog.show();
        ok.setOnClickListener(v1 -> {
            dialog.dismiss();
        });
    }

    private void showConfirmDialog(int position) {

        // Uses the same confirm layout as the price prompt but in confirmDialog, with only the
        // question text changed.
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold confirm = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight message_text = confirmDialog.findViewById(R.id.tv_message);
        message_text.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();

        // Cancel rebuilds the list and closes the dialog without any payment.
        cancel.setOnClickListener(v1 -> {
            initRecyclerView();
            confirmDialog.dismiss();

        });
        // Only this path calls payPakage, with the product code of the package at the confirmed
        // position.
        confirm.setOnClickListener(v1 -> {
            Common.preventTwoClick(confirm);
            confirmDialog.dismiss();
            payPakage(VoucherMenus.get(position).getProductCode());

        });

    }

    public void payPakage(String mProductCode) {


        try {
            // The container is disabled before the request and re-enabled by whichever callback or
            // catch block finishes it.
            Common.DisableLayout(constraintLayout);
            mDialog = Common.createProgressDialog(getContext());

            // Body fields are productCode and ChannelId; the token is passed separately as a
            // Bearer value.
            parameters = new JsonObject();
            parameters.addProperty("productCode", mProductCode);
            parameters.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));


            apiConnection.SONY_PAYMENT_VOUCHER("Bearer " + sharedPreferencesManager.getStringValue("token"), parameters)
                    .enqueue(new Callback<PaymentVoucher_Response>() {
                        @Override
                        public void onResponse(Call<PaymentVoucher_Response> call, Response<PaymentVoucher_Response> response) {


                            mDialog.dismiss();
                            try {
                                if (response.code() == 200) {
                                    if (response.body().getCode().equals("200")) {

                                        // Success shows the server message followed by the invoice
                                        // number, then prints the same receipt data on one of
                                        // three printer paths.
                                        dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoiceNum());
                                        // Checks run in order: a device type containing "MobiWire"
                                        // wins, then Utility.isPax(), otherwise the mobile
                                        // printer; each path builds an identical PrintingData from
                                        // the response and the package chosen in getViewList.
                                        if (Utility.getDeviceType().contains("MobiWire")) {
                                            PrintingData printingData = new PrintingData("sony   سونى", response.body().getAddedTime(),
                                                    response.body().getInvoiceNum(),
                                                    VoucherMenus.get(selectedItem).getPackage_Name(), mProductCode,
                                                    response.body().getAmountEGP(),
                                                    response.body().getAddedMoney()
                                                    , response.body().getPin(), "",
                                                    response.body().getValidTo(),
                                                    response.body().getTotalAmount(), response.body().getSerial(),
                                                    "Online", "sony", "");

                                            PrintingMobiwire printing = new PrintingMobiwire(getContext(), printingData);
                                            printing.printOnLineServices();
                                        } else if (Utility.isPax()) {
                                            PrintingData printingData = new PrintingData("sony   سونى", response.body().getAddedTime(),
                                                    response.body().getInvoiceNum(),
                                                    VoucherMenus.get(selectedItem).getPackage_Name(), mProductCode,
                                                    response.body().getAmountEGP(),
                                                    response.body().getAddedMoney()
                                                    , response.body().getPin(), "",
                                                    response.body().getValidTo(),
                                                    response.body().getTotalAmount(), response.body().getSerial(),
                                                    "Online", "sony", "");
                                            // The Pax path calls intiprintpax before print_img.
                                            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
                                            printingPax.intiprintpax();
                                            printingPax.print_img();
                                        } else {
                                            PrintingData printingData = new PrintingData("sony   سونى", response.body().getAddedTime(),
                                                    response.body().getInvoiceNum(),
                                                    VoucherMenus.get(selectedItem).getPackage_Name(), mProductCode,
                                                    response.body().getAmountEGP(),
                                                    response.body().getAddedMoney()
                                                    , response.body().getPin(), "",
                                                    response.body().getValidTo(),
                                                    response.body().getTotalAmount(), response.body().getSerial(),
                                                    "Online", "sony", "");

                                            PrintingMobile printing = new PrintingMobile(getContext(), printingData);
                                            printing.printProcess();

                                        }
                                    } else {
                                        dialogError(response.body().getMessage());
                                    }

                                } else if (response.code() == 401) {

                                    // Unlike getSonyPakages, this 401 path uses startActivity, so
                                    // no result comes back to onActivityResult from here.
                                    Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                    startActivity(intent);
                                } else {
                                    dialogError(response.message());

                                }

                            } catch (Exception e) {
                                // An exception while handling the response resets the list and
                                // layout and shows its message; the reset after the catch then
                                // runs a second time.
                                initRecyclerView();
                                Common.EnableLayout(constraintLayout);
                                dialogError(e.getMessage());

                            }
                            // Runs after every path through the try block, so the layout is
                            // re-enabled whether the payment succeeded, returned an error code or
                            // threw.
                            initRecyclerView();
                            Common.EnableLayout(constraintLayout);
                        }

                        @Override
                        public void onFailure(Call<PaymentVoucher_Response> call, Throwable t) {

                            // On a network failure the list and layout are restored before the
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
            // Handles synchronous failures before any callback exists, restoring the list and
            // layout the same way.
            initRecyclerView();
            Common.EnableLayout(constraintLayout);
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }

            dialogError(e.getMessage());
        }
    }

    /**
     * Loads the error layout into the shared dialog, replacing any confirm or success content it
     * held.
     */
    public void dialogError(String message) {

        dialog.setContentView(R.layout.dailog_error_message);

        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);

        dialog.show();
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the packages when request code 2500 comes back with result code 0, which is
        // Activity.RESULT_CANCELED.
        if (resultCode == 0 && requestCode == 2500) {
            getSonyPakages();
        }
    }
}
