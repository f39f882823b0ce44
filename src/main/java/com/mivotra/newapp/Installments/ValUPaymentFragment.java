/*
 * Lets the user pay a ValU installment: onCreateView turns a JSON purchase list from the fragment
 * arguments into text rows for a RecyclerView, and the submit button starts a two-step flow.
 * paymentValu checks the typed amount, getFees fetches the total after fees and shows it,
 * confirming opens showConfirmDialog, and confirming again calls getValUPayment, which prints a
 * receipt on the detected device and goes back. Each request disables the layout and shows a
 * progress dialog until its callback re-enables it. The amount field carries the typed value
 * between steps, and the shared dialog field hosts success and error messages.
 */
package com.mivotra.newapp.Installments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.ServiceFees;
import com.mivotra.newapp.Modules.ValuInquiry_DTO;
import com.mivotra.newapp.Modules.ValuPayment_DTO;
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
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValUPaymentFragment extends Fragment implements CallView {
    private SharedPreferencesManager sharedPreferencesManager;
    ProgressDialog mDialog;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    Dialog dialog;
    private Dialog confirmDialog;
    ApiConnection apiConnection;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Filled by Gson in onCreateView and only read there to build purchaseValues.
     */
    List<ValuInquiry_DTO.Purchases> purchasesList;
    ValuPayment_DTO valuPayment_dto;
    /**
     * valuValue comes from the "valuValue" argument and is sent as the taxid parameter of the
     * payment request in showConfirmDialog.
     */
    String choice,valuValue;
    /**
     * Printed on the receipt as the client number after a successful payment.
     */
    String clientNumber;
    List<String> purchaseValues;
    private ItemSubMenuAdaptor purchaseAdaptor;
    @BindView(R.id.tv_total_amount)
    TextView total_amount;
    @BindView(R.id.et_ValuInput)
    EditText et_ValuInput;
    /**
     * Captured by paymentValu from et_ValuInput. getFees, showConfirmDialog and the receipt all
     * read this field, so they use the value from when submit was pressed, even if the input is
     * edited afterwards.
     */
    String amount;
    @BindView(R.id.layout)
    ConstraintLayout layout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_val_upayment, container, false);
        ButterKnife.bind(this,view);
        Bundle bundle=getArguments();
        dialog = new Dialog(getContext());
        confirmDialog = new Dialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
         // The ValU_flag argument holds the purchases as a JSON array string, and Gson parses it
         // on the next step.
         String purchaseCount =bundle.getString(getResources().getString(R.string.ValU_flag));
         choice=bundle.getString(getString(R.string.ValU_choice));
        valuValue=bundle.getString("valuValue");
        clientNumber =bundle.getString("clientNumber");
        Gson gson=new Gson();
        // The anonymous TypeToken subclass keeps the generic type List<Purchases>, so Gson builds
        // Purchases objects instead of plain maps.
        purchasesList=gson.fromJson(purchaseCount,new TypeToken<List<ValuInquiry_DTO.Purchases>>(){}.getType());
        purchaseValues=new ArrayList<>();
       total_amount.setText(bundle.getString("totalAmount"));
        // Each purchase becomes one row of three lines joined by "\n": amount payable, due date
        // and purchase code. Two purchases therefore give two list rows.
        for (int i=0;i<purchasesList.size();i++) {
            purchaseValues.add(" تكلفه الفاتوره  " + purchasesList.get(i).getAmountPayable()
                    + "\n" + "التاريخ المحدد للدفع  " + purchasesList.get(i).getPaymentDueDate() +
                    "\n" + "كود الشراء  " + purchasesList.get(i).getPurchaseCode());
        }
        // show the title bar instead of the logo
        ((MainActivity)getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity)getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).tv_title_bar.setText("فاليو");

        // Supplies the "token" and "channel_id" values that both requests send as headers.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        rv_menulist.setHasFixedSize(true);
        rv_menulist.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        // Passing this as the CallView sends row callbacks to getViewList.
        purchaseAdaptor = new ItemSubMenuAdaptor(getContext(), purchaseValues,this);
        rv_menulist.setAdapter(purchaseAdaptor);
        return view;
    }
    /**
     * Reuses the single dialog field. setContentView inflates a fresh layout each call, so the
     * views are looked up again and any earlier error content is replaced.
     */
    public void dialogSuccess(String message) {
        dialog.setContentView(R.layout.dialog_success_message);

        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold imageView = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(message);
        dialog.show();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Shares the dialog field with dialogSuccess, so only one message is visible at a time.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold imageView = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    @OnClick(R.id.btn_submit)
    public  void paymentValu(){
        amount=et_ValuInput.getText().toString();
        // Only an empty string is rejected. Spaces or non-numeric text go on to the fee request
        // unchanged.
        if (amount.isEmpty()){
            dialogError("من فضللك ادخل البيانات");
        }
        else {
       getFees();
        }
    }
    /**
     * Called from showConfirmDialog with the typed amount, valuValue and three empty strings,
     * which are forwarded to VALU_PAYMENT_DTO_CALL as given.
     */
    public void getValUPayment(String amount,String taxid,String extra1,String extra2,String extra3) {
        // The layout stays disabled until onResponse ends or onFailure runs, so a second submit
        // can't start while the request is in flight.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.VALU_PAYMENT_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"),amount,taxid,extra1,extra2,extra3).enqueue(new Callback<ValuPayment_DTO>() {
            @Override
            public void onResponse(Call<ValuPayment_DTO> call, Response<ValuPayment_DTO> response) {
                mDialog.dismiss();
                try {
                    // Success needs both HTTP 200 and a body code equal to the string "200". A
                    // null body throws here and lands in the outer catch.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            // api is successful
                            dialogSuccess(response.body().getMessage()+ "\n"+ "رقم العمليه" + response.body().getInvoiceNum());
                            et_ValuInput.setText("");
                            valuPayment_dto=response.body();
                            try {
                            // The MobiWire device type is checked first, then Pax, and any other
                            // device uses PrintingMobile. All three branches build the same
                            // PrintingData.
                            if (Utility.getDeviceType().contains("MobiWire")) {
                                // ValUPaymentFragment.this.amount picks the field, not the
                                // parameter of the same name. Both carry the same text here
                                // because showConfirmDialog passes the field in.
                                PrintingData printingData = new PrintingData("valU  أقساط فاليو ",
                                        valuPayment_dto.getAddedTime(),
                                        valuPayment_dto.getInvoiceNum(),
                                        "", clientNumber, ValUPaymentFragment.this.amount,
                                        valuPayment_dto.getAddedMoney(), "",
                                        "", "", valuPayment_dto.getTotalAmount(),
                                        "", "ONE", "", "");
                                new PrintingMobiwire(getContext(),printingData).printOne();
                            }
                            else if (Utility.isPax()) {
                                PrintingData printingData = new PrintingData("valU  أقساط فاليو ",
                                        valuPayment_dto.getAddedTime(),
                                        valuPayment_dto.getInvoiceNum(),
                                        "", clientNumber, ValUPaymentFragment.this.amount,
                                        valuPayment_dto.getAddedMoney(), "",
                                        "", "", valuPayment_dto.getTotalAmount(),
                                        "", "ONE", "", "");
                                PrintingPax printingPax= new PrintingPax(getContext(), printingData);
                                // The Pax printer is initialised before print_img is called.
                                printingPax.intiprintpax();
                                printingPax.print_img();
                            }
                            else{
                                PrintingData printingData = new PrintingData("valU  أقساط فاليو ",
                                        valuPayment_dto.getAddedTime(),
                                        valuPayment_dto.getInvoiceNum(),
                                        "", clientNumber, ValUPaymentFragment.this.amount,
                                        valuPayment_dto.getAddedMoney(), "",
                                        "", "", valuPayment_dto.getTotalAmount(),
                                        "", "ONE", "", "");

                                new PrintingMobile(getContext(), printingData)
                                        .printProcess();
                            }
                            // Runs only if printing did not throw. A printing exception skips it,
                            // and the form stays open with the cleared input.
                            Objects.requireNonNull(getActivity()).onBackPressed();
                            } catch (Exception ignored) {
                                // the payment went through; keep the success dialog on screen
                            }
                        }
                        else{
                            dialogError(response.body().getMessage());
                        }

                    }
                    else if (response.code()==401){
                        // A 401 opens AuthenticationActivity without finishing this fragment, and
                        // the code below still re-enables the layout.
                        Intent intent=new Intent(getContext(),AuthenticationActivity.class);
                        startActivity(intent);
                    }
                    else {
                        // For other HTTP codes the HTTP reason phrase is shown, because a body may
                        // not be present.
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    // Reached on a null body or a view error. The progress dialog is dismissed
                    // only if it is still showing, because it may already have been closed above.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogError(response.message());
                }
                // Re-enables the screen on every response path.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<ValuPayment_DTO> call, Throwable t) {
                // Network-level failures land here. A message containing "Unable to resolve host"
                // is swapped for the app's internet_error text, and other messages are shown raw.
                Common.EnableLayout(layout);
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
     * Asks the server for the total after fees, sending the fixed string "176" and the typed
     * amount. The payment itself is only sent after the user confirms twice.
     */
    public void getFees(){
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getServiceFees("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"),"176",amount).enqueue(new Callback<ServiceFees>() {
            @Override
            public void onResponse(Call<ServiceFees> call, Response<ServiceFees> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {

                            // This local Dialog hides the dialog field, so the fee dialog is a new
                            // window each time and is kept apart from the message dialog.
                            Dialog dialog= new Dialog(getContext());
                            dialog.setContentView(R.layout.dialog_confirm_message);
                            CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
                            TextView tv_pound =  dialog.findViewById(R.id.tv_pound);
                            TextView tv_totalAmount =  dialog.findViewById(R.id.tv_totalAmount);
                            CustomButtonBold btn_confirm =  dialog.findViewById(R.id.btn_confirm);
                            CustomButtonBold btnCancel =  dialog.findViewById(R.id.btn_cancel);
                            tv_message.setText("قيمه الفاتوره بعد الرسوم ");
                            tv_pound.setText(" جنيه");
                            // Shows the server's total string as it arrives, followed by the pound
                            // label.
                            tv_totalAmount.setText(response.body().getTotalAmount());
                            dialog.show();
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            btn_confirm.setText("دفع");
                            btn_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Blocks a repeat tap before dismissing, so showConfirmDialog
                                    // opens only once.
                                    Common.preventTwoClick(btn_confirm);
                                    dialog.dismiss();
                                    showConfirmDialog();
                                }
                            });
                        }
                        else{
                            dialogError(response.body().getMessage());
                        }

                    }
                    else if (response.code()==401){
                        Intent intent=new Intent(getContext(),AuthenticationActivity.class);
                        startActivity(intent);
                    }
                    else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogError(response.message());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<ServiceFees> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    // Inside onFailure, dialog means the field (the local one exists only in
                    // onResponse), and it is used here only to get a Context.
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });
    }
    /**
     * confirmDialog is created once and reused. setContentView re-inflates its layout each time,
     * so listeners attach to the new buttons.
     */
    private void showConfirmDialog() {
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = (CustomButtonBold) confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = (CustomButtonBold) confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight)confirmDialog. findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.preventTwoClick(btn_confirm);
                confirmDialog.dismiss();
               // Reads the amount field set by paymentValu, not anything from the confirmation
               // dialog.
               getValUPayment(amount,valuValue,"","","");
            }
        });
    }

    /**
     * Has an empty body, so tapping a purchase row has no effect.
     */
    @Override
    public void getViewList(int position) {

    }
}
