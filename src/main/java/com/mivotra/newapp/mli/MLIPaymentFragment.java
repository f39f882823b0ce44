/*
 * Shows the invoices of an MLI_Inquiry passed in as JSON in the arguments, lets the user pick one,
 * and takes it through a fee quote, two confirmations, a payment call and a printed receipt.
 * onCreateView parses the inquiry and fills the list. The adapter reports taps through
 * getViewList, which stores the position in postionItem and sets amountWithoutFees. When serviceId
 * is "1" the user may type another amount, and inquiryOneMLIFess fetches fees for it before
 * dialogConfirm; any other id sends the invoice's own totals straight to dialogConfirm.
 * dialogConfirm leads to showConfirmDialog and then payOneMLIBills, which reads postionItem and
 * amountWithoutFees, so getViewList must run first.
 */
package com.mivotra.newapp.mli;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.MLI_Inquiry;
import com.mivotra.newapp.Modules.MLI_Payment_DTO;
import com.mivotra.newapp.Modules.ServiceFees;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemMenuAdvanceAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingMobile;
import com.mivotra.newapp.generalClasses.PrintingMobiwire;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.utilities.Utility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CallView so the list adapter can call getViewList with the tapped position.
 */
public class MLIPaymentFragment extends Fragment implements CallView {
    private RecyclerView.LayoutManager layoutManager;
    ProgressDialog mDialog;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    ApiConnection apiConnection;
    /**
     * One display string per invoice, in the same order as mliInq.getInvoices(), so an adapter
     * position indexes the invoice list directly.
     */
    ArrayList<String> invoicesList_item;
    private ItemMenuAdvanceAdaptor billsElecAdaptor;
    @BindView(R.id.tv_customerName)
    TextView tv_customerName;
    /**
     * Parsed inquiry; its invoices, request id and service supply the data for every later request
     * and dialog.
     */
    MLI_Inquiry mliInq;
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;
    /**
     * One dialog shared by dialogError, dialogDetails, dialogConfirm and dialogSuccess. Each call
     * replaces its content view, so showing one replaces whichever of them was open.
     */
    Dialog dialog ;
    /**
     * Kept apart from dialog so the final confirmation can open after dialogConfirm dismisses the
     * shared one.
     */
    private Dialog confirmDialog;
    String json ,serviceId;
    String mobile;
    //send values to service
    int postionItem;
    /**
     * Amount sent to both the fee request and the payment: either the typed amount or the invoice
     * total.
     */
    String amountWithoutFees;
    /**
     * Payment request body, built again on each payment.
     */
    JsonObject paramters;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;

    SharedPreferencesManager sharedPreferencesManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_m_l_i__payment_, container, false);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("تأمينات مصر للحياة");
        sharedPreferencesManager=MivotraApplication.sharedPreferencesManager;
        dialog=new Dialog(getContext());
        confirmDialog = new Dialog(getContext());
        invoicesList_item = new ArrayList<>();
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = new SharedPreferencesManager();
        // Fills the @BindView fields from view. rv_menulist, constraintLayout and the others are
        // null before this call, so it must come before they are used below.
        ButterKnife.bind(this , view);
        Bundle args = getArguments();
        // Arguments must be present and must hold the inquiry JSON under the key from the
        // MLIInquiry string resource, plus serviceId and mobile.
        json = args.getString(getResources().getString(R.string.MLIInquiry));
        serviceId=args.getString("serviceId");
        mobile=args.getString("mobile");
        Gson gson = new Gson();
        Type type = new TypeToken<MLI_Inquiry>() {
        }.getType();
       // Gson builds the MLI_Inquiry from the JSON. The invoice and account-name calls below
       // dereference the result.
       mliInq = gson.fromJson(json, type);

        // Without an invoice list, the list is left without an adapter and an error dialog is
        // shown, but the account name is still filled in.
        if (mliInq.getInvoices()!=null){
        for (int i=0;i<mliInq.getInvoices().size();i++){
            // Each entry is a fixed label followed by the invoice total; for example, a total of
            // 150 gives the label followed by "150".
            invoicesList_item.add("القيمة المستحقة "+mliInq.getInvoices().get(i).getTotalAmount());
        }
            rv_menulist.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getContext());
            rv_menulist.setLayoutManager(layoutManager);
            // The 50-pixel top padding is applied only when the list is shown.
            constraintLayout.setPadding(6, 50, 6, 6);
            billsElecAdaptor = new ItemMenuAdvanceAdaptor(getContext(),invoicesList_item, this);
            rv_menulist.setAdapter(billsElecAdaptor);
        }else
            dialogError("يوجد خطأ فى البيانات ");

        tv_customerName.setText(mliInq.getAccountName());
        return view;
    }
    @Override
    public void getViewList(int position) {
        // Saved for payOneMLIBills, which pays against this invoice's Reference.
        postionItem=position;
        // A serviceId of "1" lets the user override the amount and asks the server for fees. Any
        // other id uses the inquiry's own totals and makes no fee request.
        if(serviceId.equals("1")){
            // A local dialog, so this amount entry doesn't replace the content of the shared
            // dialog field.
            Dialog dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.dialog_anothervalue);
            CustomTextViewLight textView=(CustomTextViewLight) dialog.findViewById(R.id.content);
            EditText change_amount=(EditText) dialog.findViewById(R.id.et_amount);
            textView.setText("   قيمة الفاتورة : " + mliInq.getInvoices().get(position).getTotalAmount()+"\n");
            CustomButtonBold btn_confirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
            CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);

            dialog.show();
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Common.preventTwoClick(btn_confirm);
                    // A blank or whitespace-only entry falls back to the invoice total. Any other
                    // text is sent as typed, with no numeric check here.
                    if (!change_amount.getText().toString().trim().isEmpty()){
                        amountWithoutFees=change_amount.getText().toString().trim();
                        inquiryOneMLIFess(amountWithoutFees);
                    } else {
                        amountWithoutFees=mliInq.getInvoices().get(position).getTotalAmount();
                        inquiryOneMLIFess(amountWithoutFees);
                    }
                    dialog.dismiss();

                }
            });

        } else {
            // The payment amount is the invoice total. The added money and the full total shown
            // come from the inquiry, not from a server call.
            amountWithoutFees=mliInq.getInvoices().get(position).getTotalAmount();
            dialogConfirm("   قيمة الفاتورة : " + mliInq.getInvoices().get(position).getTotalAmount() +"\n"+
                    "  القيمة المضافة : " + mliInq.getInvoices().get(position).getAddedMoney() +"\n"+
                    "  المبلغ الكلى  : " + mliInq.getInvoices().get(position).getTotalWithAddedMoney()+"\n"
            );
        }

    }

    /**
     * Asks for the fees on one amount for the inquiry's service. When the body code is "200", it
     * shows the returned amount, fees and total through dialogConfirm. The layout is disabled
     * while the call runs and re-enabled in each callback path. HTTP 401 opens
     * AuthenticationActivity. Any other HTTP status or body code shows an error carrying the
     * server's message.
     */
    public void inquiryOneMLIFess(String amountWithoutFees) {
        Common.DisableLayout(layout);
        try {
            mDialog = Common.createProgressDialog(getContext());
            // The header is "Bearer " plus the stored token; the channel id also comes from shared
            // preferences.
            apiConnection.getServiceFees("Bearer " + sharedPreferencesManager.getStringValue("token"),
                    sharedPreferencesManager.getStringValue("channel_id"),mliInq.getServ().getID(),amountWithoutFees).enqueue(new Callback<ServiceFees>() {
                @Override
                public void onResponse(Call<ServiceFees> call, Response<ServiceFees> response) {
                    mDialog.dismiss();

                    try {
                        if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);

                        } else if (response.code() == 200) {
                            // HTTP 200 alone is not success: the body's own code must also be the
                            // string "200".
                            if (response.body().getCode().equals("200")) {
                                dialogConfirm("   قيمة الفاتورة : " + response.body().getAmount() +"\n"+
                                        "  القيمة المضافة : " + response.body().getFees() +"\n"+
                                        "  المبلغ الكلى  : " + response.body().getTotalAmount()+"\n"
                                );
                            }
                            else {
                                dialogError(response.body().getMessage());
                            }
                        } else {
                            dialogError(response.message());
                        }
                    } catch (Exception e) {
                        Common.EnableLayout(layout);
                        dialogError(response.message());
                     }
                    Common.EnableLayout(layout);

                }

                @Override
                public void onFailure(Call<ServiceFees> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    // A message containing the DNS failure text is treated as no connection and
                    // shows the localized internet error. Other failures show the raw throwable
                    // message.
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    } else
                        dialogError(t.getMessage());
                }

            });

        } catch (Exception e) {
            Common.EnableLayout(layout);
            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogError(e.getMessage());
        }
    }

    /**
     * Reuses the shared dialog, so it replaces any confirm or success content that is open.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight text = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        text.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Like dialogError, but with a title and with the print button hidden; only cancel gets a
     * listener.
     */
    public void dialogDetails(String message,String title) {

        dialog.setContentView(R.layout.dailog_operation);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_print = (CustomButtonBold) dialog.findViewById(R.id.btn_print);
        CustomTextViewLight tv_title = (CustomTextViewLight) dialog.findViewById(R.id.tv_title);
        CustomTextViewLight text = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        text.setText(message);
        tv_title.setText(title);
        btn_print.setVisibility(View.GONE);
        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * First of two confirmations. Its button, relabelled to the pay text, closes this dialog and
     * opens showConfirmDialog; cancel ends the flow with no request sent.
     */
    public void dialogConfirm(String message) {
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight text = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_confirm  = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        text.setText(message);
        dialog.show();
        btn_confirm.setText("دفع");

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.preventTwoClick(btn_confirm);
                dialog.dismiss();
                showConfirmDialog();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Second confirmation, in its own dialog. Only its confirm button calls payOneMLIBills.
     */
    private void showConfirmDialog() {
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold confirm_button = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel_button = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight text = confirmDialog.findViewById(R.id.tv_message);
        text.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();

        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.preventTwoClick(confirm_button);
                confirmDialog.dismiss();
                payOneMLIBills();
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * Shown when the payment body code is "200", before printing starts.
     */
    public void dialogSuccess(String message) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight text = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold  btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        text.setText(message);
        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Pays the invoice at postionItem with amountWithoutFees, the inquiry's RequestId and the
     * mobile number from the arguments. On body code "200" it shows success, prints a receipt on
     * the printer that matches the device, then leaves the screen through onBackPressed. HTTP 401
     * opens AuthenticationActivity. Other statuses and codes show errors, and the layout is
     * re-enabled afterwards.
     */
    public void payOneMLIBills(){
        Common.DisableLayout(layout);
        try{
             paramters=new JsonObject();
            paramters.addProperty("ChannelId",sharedPreferencesManager.getStringValue("channel_id"));
            paramters.addProperty("RequestId",mliInq.getRequestId());
            paramters.addProperty("Amount",amountWithoutFees);
            // postionItem must index an existing invoice; getViewList sets it before the confirm
            // dialogs can lead here.
            paramters.addProperty("Reference",mliInq.getInvoices().get(postionItem).getReference());
            paramters.addProperty("mobile",mobile);
            mDialog = Common.createProgressDialog(getContext());
            // Only the token goes in the header. The channel id travels in the JSON body, unlike
            // in the fee request.
            apiConnection.getPaymentMLI("Bearer " + sharedPreferencesManager.getStringValue("token"),paramters).enqueue(new Callback<MLI_Payment_DTO>() {
                @Override
                public void onResponse(Call<MLI_Payment_DTO> call, Response<MLI_Payment_DTO> response) {
                    mDialog.dismiss();
                    try {
                        if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);

                        } else if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {
                                dialogSuccess(response.body().getMessage()+"\n"+"رقم العملية"+ response.body().getInvoice_num());


                                // the screen is left only when printing succeeded
                                try {
                                    // The device type picks one of three printer classes, and the
                                    // last branch covers any other device. All three get the same
                                    // receipt fields. The last branch moves the service name out
                                    // of the title into a separate slot.
                                    if(Utility.getDeviceType().contains("MobiWire")) {
                                        new PrintingMobiwire(getContext(), new PrintingData("مصر لتامينات الحياة\n" + mliInq.getServ().getName(), response.body().getAddedTime(), response.body().getInvoice_num(), response.body().getAccountName(), response.body().getBillReference(), response.body().getTotal_Amount(),
                                                response.body().getAddedMoney(), "", "", "", response.body().getTotalWithAddedMoney(),"", "TWO", "MLI", "")).printBasic();

                                    }
                                    else if (Utility.isPax()){
                                        PrintingPax printingPax = new PrintingPax(getContext(), new PrintingData("مصر لتامينات الحياة\n"+mliInq.getServ().getName(), response.body().getAddedTime(),response.body().getInvoice_num(), response.body().getAccountName(),
                                                response.body().getBillReference(),response.body().getTotal_Amount(),response.body().getAddedMoney(),"","",
                                                "",response.body().getTotalWithAddedMoney(),"", "TWO","MLI",""));
                                        printingPax.intiprintpax();
                                        printingPax.print_img();
                                    }
                                    else {
                                        PrintingMobile printingMobile = new PrintingMobile(getContext(), new PrintingData("مصر لتامينات الحياة", response.body().getAddedTime(),response.body().getInvoice_num(), response.body().getAccountName(),
                                                response.body().getBillReference(),response.body().getTotal_Amount(),response.body().getAddedMoney(),mliInq.getServ().getName(),"",
                                                "",response.body().getTotalWithAddedMoney(),"","TWO","MLI",""));
                                        printingMobile.printProcess();
                                    }
                                    Objects.requireNonNull(getActivity()).onBackPressed();
                                } catch (Exception e) {
                                    Common.EnableLayout(layout);

                                    dialogError(e.getMessage());

                                }

                            }
                            else {
                                dialogError(response.body().getMessage());
                            }
                        } else {
                            dialogError(response.message());
                        }
                    } catch (Exception e) {
                        Common.EnableLayout(layout);

                        dialogError(e.getMessage());

                    }
                    Common.EnableLayout(layout);
                }
                @Override
                public void onFailure(Call<MLI_Payment_DTO> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    // Same DNS-failure check as in the fee request.
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    } else
                        dialogError(t.getMessage());

                }
            });
        } catch (Exception e) {
            Common.EnableLayout(layout);

            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogError(e.getMessage());
        }
    }
}
