/*
 * Lists the products of one card category and runs a three-step purchase against the remote API:
 * load the category's products, fetch price details for the tapped product, then pay and offer a
 * printed receipt. onCreateView reads categoryId and name from the arguments and starts
 * getOneCardProducts. The adapter reports a tapped row through getViewList, which starts
 * getOneCard_Inquiry, and confirming its details dialog calls buyProductOnCard. The inquiry stores
 * requestId, which the payment sends back, so a payment has to follow a successful inquiry. The
 * shared field dialog is reused by dialogDetails and dialogError, each replacing its content view.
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
import android.widget.EditText;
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
import com.mivotra.newapp.Modules.OneCardAllProducts_DTO;
import com.mivotra.newapp.Modules.OneCardPayment_DTO;
import com.mivotra.newapp.Modules.OneCard_Service_DTO;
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

public class OneCardSubMenuFragment extends Fragment implements CallView {
    /**
     * Products returned by the inquiry call; only the first entry is read when building the price
     * details.
     */
    List<OneCard_Service_DTO> oneCard_service;
    /**
     * Products of the category, kept in the same order as allProductsNames so one row position
     * indexes both lists.
     */
    List<OneCard_Service_DTO> oneCardPackages;
    /**
     * Arabic product names shown by the adapter; getOneCardProducts appends to this list rather
     * than replacing it.
     */
    List<String> allProductsNames;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    private ItemSubMenuAdaptor donationAdaptor;


    private RecyclerView.LayoutManager layoutManager;
    /**
     * Progress dialog replaced by each request and dismissed at the start of that request's
     * callbacks.
     */
    ProgressDialog mDialog;
    ApiConnection apiConnection;
    /**
     * Single dialog shared by the details and error views; its context also resolves the internet
     * error string in every onFailure.
     */
    Dialog dialog;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    SharedPreferencesManager sharedPreferencesManager;
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;
    /**
     * Taken from a successful inquiry response and sent as RequestId with the payment; stays null
     * until an inquiry succeeds.
     */
    private String requestId;
    private String name;
    private int categoryId;



    public  OneCardSubMenuFragment() {

    }


    /**
     * Inflates and binds the layout, reads the arguments, starts the product request and sets the
     * host activity's title bar. The fragment must be created with an arguments bundle, since a
     * missing one throws at getInt.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Binding has to come before setPadding below, because constraintLayout is only assigned
        // by the binding.
        ButterKnife.bind(this, view);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        Bundle bundle = getArguments();
        // A missing categoryId falls back to 0, which is then sent as the CategoryID.
        categoryId = bundle.getInt("categoryId",0);
        name = bundle.getString("name");
        oneCardPackages = new ArrayList<>();
        allProductsNames = new ArrayList<>();
        constraintLayout.setPadding(10,60,10,10);
        // The client must exist before getOneCardProducts, which uses it straight away.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        getOneCardProducts(categoryId);
        // Assigned after the request is enqueued; Retrofit delivers Android callbacks later on the
        // main thread, so the error path still finds it set.
        dialog = new Dialog(getContext());
        ((MainActivity)getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity)getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).tv_title_bar.setText(name);
        return view;

    }

    /**
     * Posts CategoryID and ChannelId with the saved bearer token. On success it fills both product
     * lists and builds the list view; a 401 opens login, and any other result shows dialogError.
     */
    public void getOneCardProducts(int category) {
        mDialog = Common.createProgressDialog(getContext());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("CategoryID",category);
        jsonObject.addProperty("ChannelId",sharedPreferencesManager.getStringValue("channel_id"));
        apiConnection.getOneCardProducts("Bearer " + sharedPreferencesManager.getStringValue("token"),jsonObject).enqueue(new Callback<OneCardAllProducts_DTO>() {
            @Override
            public void onResponse( Call<OneCardAllProducts_DTO> call,  Response<OneCardAllProducts_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // An HTTP 200 can still carry a non-success code string in the body; only
                        // "200" counts, and anything else shows the server's message.
                        if (response.body().getCode().equals("200")) {
                            oneCardPackages = response.body().getProducts_all();
                            // Copies each name in order, so adapter row i maps to
                            // oneCardPackages.get(i).
                            for(int i=0;i<oneCardPackages.size();i++) {
                                allProductsNames.add(oneCardPackages.get(i).getNameAr());
                            }
                            initRecyclerView();
                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        // Request code 2200 is the one onActivityResult checks before reloading
                        // the products.
                        getActivity().startActivityForResult(intent, 2200);

                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    // Reached, for example, when the body or its code is null; the dialog was
                    // already dismissed above, so the check avoids a second dismiss.
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(e.getMessage());
                }
            }

            @Override
            public void onFailure( Call<OneCardAllProducts_DTO> call,  Throwable t) {
                mDialog.dismiss();
                // DNS failures are recognised by substring and shown as the localized internet
                // error; other failures show the raw message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else
                    dialogError(t.getMessage());

            }
        });
    }

    /**
     * Builds a new adapter over allProductsNames each call and passes this as the CallView, so
     * taps come back to getViewList. It also runs after every payment result to redraw the list.
     */
    private void initRecyclerView() {
        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        donationAdaptor = new ItemSubMenuAdaptor(getContext(), allProductsNames, this);
        rv_menulist.setAdapter(donationAdaptor);
    }

    /**
     * The position comes from the adapter and indexes oneCardPackages directly, which holds
     * because the names were added in the same order.
     */
    @Override
    public void getViewList(int position) {
        getOneCard_Inquiry(oneCardPackages.get(position).getProductCode());
    }

    /**
     * Sends the product code and channel with the bearer token and keeps the returned products and
     * requestId. It then shows the first product's price, fee and total for confirmation.
     */
    public void getOneCard_Inquiry(String productCode) {
        mDialog = Common.createProgressDialog(getContext());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ProductCode",productCode);
        jsonObject.addProperty("ChannelId",sharedPreferencesManager.getStringValue("channel_id"));
        apiConnection.OneCard_Service("Bearer " + sharedPreferencesManager.getStringValue("token"),jsonObject).enqueue(new Callback<OneCardAllProducts_DTO>() {
            @Override
            public void onResponse( Call<OneCardAllProducts_DTO> call,  Response<OneCardAllProducts_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            oneCard_service = response.body().getProducts_all();
                            requestId = response.body().getRequestId();
                            // Details are shown only when the list is non-null and its first item
                            // has a POS price. A null list makes the condition false and shows the
                            // unavailable message, while an empty list throws at get(0) and lands
                            // in the catch.
                            if(oneCard_service != null ? oneCard_service.get(0).getPosPrice()!=null : null != null)
                              dialogDetails(" سعر المنتج : " + oneCard_service.get(0).getPosPrice() +"\n"+
                                              " تكلفة الخدمة : " +   oneCard_service.get(0).getAddedMoney() +"\n"+
                                              " المبلغ الإجمالي : " +   oneCard_service.get(0).getTotalWithAddedMoney()+"\n","تفاصيل المنتج",oneCard_service.get(0).getNameAr());
                             else {
                                dialogError("هذا المنتج غير متوفر الان");
                            }
                                    } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        // Unlike the products call, this opens login with plain startActivity, so
                        // nothing reloads on return.
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(e.getMessage());
                }
            }


            @Override
            public void onFailure( Call<OneCardAllProducts_DTO> call,  Throwable t) {
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else
                    dialogError(t.getMessage());

            }
        });
    }

    /**
     * Fills the shared dialog with the operation layout. Confirm dismisses it and calls
     * buyProductOnCard with an empty name and mobile, passing productName on for the receipt
     * title; cancel only dismisses.
     */
    public void dialogDetails(String message,String title,String productName ) {
        dialog.setContentView(R.layout.dailog_operation);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold cnfirm = dialog.findViewById(R.id.btn_print);
        CustomTextViewLight tv_title = dialog.findViewById(R.id.tv_title);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        cnfirm.setText("تأكيد");

        tv_message.setText(message);
        tv_title.setText(title);

        dialog.show();
        cnfirm.setOnClickListener(view -> {
            dialog.dismiss();
            Common.preventTwoClick(cnfirm);
            buyProductOnCard("","",productName);
        });
        btnCancel.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Body of the last payment whose code was "200".
     */
    OneCardPayment_DTO oneCard_productpaid;
    /**
     * Sends the stored requestId with NamePerson and MobileNumber. On success it shows a receipt
     * dialog whose button prints through the device's printer, and both outcomes end by
     * re-enabling the layout and rebuilding the list.
     */
    public void buyProductOnCard(String relatedName,String relatedMob,String productName) {
        // Blocks the list while the payment runs; every callback path re-enables it further down.
        Common.DisableLayout(constraintLayout);
        mDialog = Common.createProgressDialog(getContext());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("RequestId",requestId);
        jsonObject.addProperty("NamePerson",relatedName);
        jsonObject.addProperty("MobileNumber",relatedMob);
        jsonObject.addProperty("ChannelId",sharedPreferencesManager.getStringValue("channel_id"));
        apiConnection.ONE_CARD_PAYMENT_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"),jsonObject).enqueue(new Callback<OneCardPayment_DTO>() {
            @Override
            public void onResponse( Call<OneCardPayment_DTO> call,  Response<OneCardPayment_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            oneCard_productpaid = response.body();
                            // A local dialog shadows the shared field, so the receipt does not
                            // replace the shared dialog's content; error messages still use the
                            // field.
                            final Dialog dialog = new Dialog(getContext());
                            dialog.setContentView(R.layout.dialog_anothervalue);
                            final CustomTextViewLight message = (CustomTextViewLight) dialog.findViewById(R.id.content);
                            final EditText et_amount = (EditText) dialog.findViewById(R.id.et_amount);
                            TextView tv_title = dialog.findViewById(R.id.tv_title_changeAmount);
                            et_amount.setVisibility(View.GONE);
                            tv_title.setVisibility(View.GONE);
                            // The date line is the text of addedTime before its first space, and
                            // the time line is the rest, starting at that space. An addedTime
                            // without a space makes indexOf return -1, so substring throws and the
                            // catch handles it.
                            message.setText("  رقم العميل : " + response.body().getSerial() + "\n" +
                                    " التاريخ : " + response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" ")) + "\n" +
                                    " التوقيت : " + response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" ")) + "\n" +
                                    " قيمة الفاتورة : " + response.body().getAmount() + "\n" +
                                    " الرسوم : " + response.body().getAddedMoney() + "\n" +
                                    " المبلغ الكلى : " + response.body().getTotalWithAddedMoney());

                            CustomButtonBold btnOk = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
                            CustomButtonBold btnCancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);

                            dialog.show();
                            btnOk.setText("طباعه");

                            btnCancel.setOnClickListener(view -> dialog.dismiss());

                            btnOk.setOnClickListener(view -> {
                                Common.preventTwoClick(btnOk);
                                dialog.dismiss();
                                // The printer is chosen in order: a device type containing
                                // "MobiWire", then Pax, otherwise the mobile printer. All three
                                // receive identical PrintingData.
                                if (Utility.getDeviceType().contains("MobiWire")) {
                                    // The receipt title joins the service label, the category name
                                    // from the arguments and the confirmed product name on
                                    // separate lines.
                                    PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(),new PrintingData("One Card   ون كارد"+"\n"+
                                    name+"\n"+productName,response.body().getAddedTime(), response.body().getInvoice_num(),
                                            "",response.body().getMobile(),
                                            response.body().getAmount(), response.body().getAddedMoney(),
                                            response.body().getSecret(), "", "",response.body().getTotalWithAddedMoney(), response.body().getSerial(), "Online", "ONECARD","")
                                    );
                                    printingMobiwire.printOnLineServices();
                                }
                               else if (Utility.isPax()) {
                                    PrintingPax printingPax = new PrintingPax(getContext(),new PrintingData("One Card   ون كارد"+"\n"+
                                            name+"\n"+productName,response.body().getAddedTime(), response.body().getInvoice_num(),
                                            "",response.body().getMobile(),
                                            response.body().getAmount(), response.body().getAddedMoney(),
                                            response.body().getSecret(), "", "",response.body().getTotalWithAddedMoney(), response.body().getSerial(), "Online", "ONECARD","")
                                    );
                                    printingPax.intiprintpax();
                                    printingPax.print_img();
                                }
                                else {
                                    PrintingMobile printingMobile = new PrintingMobile(getContext(),new PrintingData("One Card   ون كارد"+"\n"+
                                            name+"\n"+productName,response.body().getAddedTime(), response.body().getInvoice_num(),
                                            "",response.body().getMobile(),
                                            response.body().getAmount(), response.body().getAddedMoney(),
                                            response.body().getSecret(), "", "",response.body().getTotalWithAddedMoney(), response.body().getSerial(), "Online", "ONECARD","")
                                    );

                                    printingMobile.printProcess();
                                }
                            });
                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(constraintLayout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    // The catch shows the HTTP status message from the response, not the exception
                    // text.
                    dialogError(response.message());
                }
                // Runs after every onResponse branch, including the catch, so the layout is always
                // re-enabled and the adapter rebuilt.
                Common.EnableLayout(constraintLayout);
                initRecyclerView();
            }

            @Override
            public void onFailure( Call<OneCardPayment_DTO> call,  Throwable t) {
                // The failure path restores the layout and list before reporting the error,
                // matching onResponse.
                Common.EnableLayout(constraintLayout);
                initRecyclerView();
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else
                    dialogError(t.getMessage());
            }
        });
    }

    /**
     * Reuses the shared dialog, so an error replaces any details content currently shown; a null
     * message just leaves the text empty.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btnCancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();
        btnCancel.setOnClickListener(view -> dialog.dismiss());
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the products only when login returns RESULT_CANCELED for request code 2200;
        // every other result is ignored.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 2200) {
            getOneCardProducts(categoryId);
        }
    }
}
