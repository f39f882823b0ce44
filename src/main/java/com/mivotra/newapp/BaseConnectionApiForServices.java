/*
 * Runs a three-step bill payment flow on a fragment: inquiry, then fee lookup, then payment. Each
 * step is a Retrofit call that sends a bearer token from shared preferences and a service id.
 * inquiry stores its InquiryRs and opens either a partial-amount dialog or a confirmation dialog.
 * Confirming calls getFees, whose FeesRs is also stored and shown, and a final yes/no dialog calls
 * pay. A successful pay clears the inputs and prints a receipt. Later steps read fields set by
 * earlier ones, so inquiry must run first.
 */
package com.mivotra.newapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.ServiceFactory;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingMobile;
import com.mivotra.newapp.generalClasses.PrintingMobiwire;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.utilities.Utility;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base fragment holding the state of one payment flow; each call to inquiry overwrites these
 * fields, so a new inquiry replaces whatever the previous flow left behind.
 */
public class BaseConnectionApiForServices extends Fragment {
    ApiConnection apiConnection;
    ProgressDialog mDialog;
    /**
     * Set only when the inquiry reply has HTTP 200, body code 200 and a non-empty invoice list;
     * displayInqResultDialog, showParialValuDialog, pay, getReceiptData and the message builders
     * all read it.
     */
    private InquiryRs inquiryRs ;
    /**
     * Set on a successful getFees; the fee dialog message, showConfirmDialog's pay amount and
     * getReceiptData all read this field.
     */
    private FeesRs feesRs;
    String meterId;
    private String billingAccount ;
    private HashMap<String,String> printingData;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * inquiry gives all three the same value; finalServiceId goes with every request and to
     * ServiceFactory, while serviceId picks the message format for service 638.
     */
    int finalServiceId , beforeFinalServiceId , serviceId;
    ServiceFactory serviceFactory;
    private DialogShowMessage dialogShowMessage;
    Dialog dialog ;
    /**
     * Pairs passed in to inquiry for the InquiryRq.
     */
    List<PairData> dataListOfAddReading ;
    /**
     * The caller's input fields; the first one's text is shown as the customer number for service
     * 638, and all of them are cleared after a successful payment.
     */
    List<EditText> textList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One Retrofit proxy per fragment creation, shared by inquiry, getFees and pay.
        apiConnection = ServerConnection.getApiClient().create (ApiConnection.class);
        dialog = new Dialog(getContext());
        // Taken from the application's static field; the token is read again on every request, not
        // cached here.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());

    }





    /**
     * Starts the flow: billingAccount, the current date and the reading pairs go into the
     * InquiryRq. isPartial chooses the partial-amount dialog over the fixed-amount confirmation,
     * and the adapter is used only when that partial dialog is cancelled.
     */
    public void inquiry(String billingAccount, int serviceId, List<EditText> editTextList,
                        Boolean isPartial, List<PairData> dataListOfAddReading, ScrollView mainLayout,
                        ArrayAdapter<String> adapter) {
        // Blocks input while the request is pending; both callbacks re-enable the layout so the
        // user cannot resubmit mid-request.
        Common.DisableLayout(mainLayout);
        this.textList = editTextList;
        this.finalServiceId = serviceId;
        this.beforeFinalServiceId = serviceId;
        this.billingAccount = billingAccount;
        this.serviceId=serviceId;
        // Built here so print can later take the receipt title and sub flag for this service.
        serviceFactory = new ServiceFactory( getContext(),finalServiceId);
        // Both callbacks dismiss this progress dialog first.
        mDialog = Common.createProgressDialog ( getContext() );
        InquiryRq inquiryRq=new InquiryRq(billingAccount, Common.getCurrentDate (),dataListOfAddReading);
        // The token is sent as "Bearer <token>" and the service id goes as its own argument, not
        // inside the body.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, finalServiceId).enqueue ( new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // Two levels are checked: the HTTP status here, then the code field inside the
                    // body.
                    if (response.code()==200) {
                        // A body code of 200 with an empty invoice list still counts as an error
                        // and shows the body's message.
                        if ((response.body().getCode())==200&&response.body().Invoices.size()!=0) {
                            inquiryRs = response.body();
                            Common.showLog("inquiryRs --> "+inquiryRs.getBrn());
                            if (isPartial) {
                                showParialValuDialog(mainLayout,adapter);

                            } else {

                                displayInqResultDialog(mainLayout);
                            }
                        }else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {

                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                   dialogShowMessage.dialogError(e.getMessage());
                }
                // Placed after the try/catch so it runs for every HTTP outcome, including errors
                // and exceptions.
                Common.EnableLayout(mainLayout);
            }


            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(mainLayout);
                mDialog.dismiss();
                // A message containing "Unable to resolve host" becomes the localized
                // internet_error text; any other failure shows the raw throwable message. The null
                // check guards the contains call.
                if (t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else dialogShowMessage.dialogError(t.getMessage());
            }
        });

    }



    /**
     * Shows the inquiry result for a full payment; confirming requests fees for the whole inquired
     * total.
     */
    public void displayInqResultDialog(ScrollView mainLayout) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        // Fills the printingData field from the inquiry's invoices.
        printingData=inquiryRs.getMapDataFromInvoices();
        // Service 638 gets a short text built from the first input field; every other service
        // lists the inquiry's data pairs.
        if (serviceId==638) {
            tv_message.setText(getWeMobileMessage(inquiryRs, true,textList.get(0).getText().toString()));
        }else {
            tv_message.setText(getMessage(inquiryRs, true));
        }
        dialog.show();
        cancel.setOnClickListener(v -> dialog.dismiss());
        // Relabels the shared confirm layout's button for this step.
        confirm.setText("تاكيد");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            // Passes the full TotalAmount, whereas the partial path may pass a user-typed amount
            // instead.
            getFees(String.valueOf (inquiryRs.TotalAmount),String.valueOf (inquiryRs.Brn),finalServiceId,mainLayout);
        });

    }






    /**
     * Asks the server for the fee on a given amount, keyed by the inquiry's Brn. It uses the same
     * callback pattern as inquiry: progress dialog, 401 goes to login, host errors map to
     * internet_error.
     */
    public void getFees(String amount, String brn, int serviceId, ScrollView mainLayout) {


        Common.DisableLayout(mainLayout);
        mDialog = Common.createProgressDialog ( getContext() );
        FeesRq feesRq = new FeesRq(amount, brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"),feesRq, serviceId).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code()==200) {
                        // The body code is compared as an int here, while pay compares it as the
                        // string "200".
                        if (response.body().getCode()==200) {
                            // Must be stored before displayFeesDialog because getMessage and
                            // getWeMobileMessage read the feesRs field, not the parameter.
                            feesRs=response.body();
                            displayFeesDialog(feesRs,mainLayout);
                        }
                        else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }

                } catch (Exception e) {
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                     dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(mainLayout);
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(mainLayout);
                mDialog.dismiss();
                if (t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                }
                else dialogShowMessage.dialogError(t.getMessage());
            }
        });



    }

    /**
     * Shows amount, service fee and total, with isInquiry false, and sends the user to one more
     * confirmation step instead of paying directly. It uses requireContext, which throws if the
     * fragment is no longer attached.
     */
    private void displayFeesDialog(FeesRs feesRs, ScrollView mainLayout) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);


        // Service 638 shows the first input's text as the customer number, as in
        // displayInqResultDialog.
        if (serviceId==638) {
            tv_message.setText(getWeMobileMessage(inquiryRs, false,textList.get(0).getText().toString()));
        }else {
            tv_message.setText(getMessage(inquiryRs, false));
        }
        dialog.show();
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setText("دفع");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            showConfirmDialog(mainLayout);
        });

    }



    /**
     * Final yes/no prompt; on yes it pays feesRs.Amount, the amount the fee service returned, not
     * what was typed.
     */
    private void showConfirmDialog(ScrollView mainLayout) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            pay(String.valueOf(feesRs.Amount),finalServiceId,mainLayout);
        });
    }


    /**
     * Sends the payment built from the inquiry's Brn, the billing account, the given amount and
     * the current date.
     */
    private void pay(String amount,int serviceId,ScrollView mainLayout) {
        Common.DisableLayout(mainLayout);
        mDialog = Common.createProgressDialog ( getContext() );
        Common.showLog("inquiryRs pay --> "+inquiryRs.getBrn());
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, amount, Common.getCurrentDate ());

        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"),payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code()==200) {

                        // The code is compared with equals("200"), so here it is a String and not
                        // an int.
                        if (response.body().getCode().equals("200")) {
                            // The success text appends the invoice number returned by the server.
                            dialogShowMessage.dialogSuccess(response.body().getMessage()+"\n"+"رقم العمليه"+response.body().getInvoice_num());
                            // Clears every input field from the caller before printing, so the
                            // screen is ready for a new entry.
                            for (EditText editText:textList)  editText.getText().clear();
                            print(response.body());
                        }
                        else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);

                    } else {

                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(mainLayout);
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
                Common.EnableLayout(mainLayout);
                mDialog.dismiss();
                if (t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                }
                else dialogShowMessage.dialogError(t.getMessage());
            }
        });



    }


    /**
     * Chooses a printer by device: a device type containing "MobiWire" first, then Pax, and
     * otherwise the generic mobile printer. Title and sub flag come from the ServiceFactory built
     * in inquiry, and the receipt lines come from getReceiptData.
     */
    private void print(PayRs payRs) {
        ServiceFactory.ServiceInfo serviceInfo= serviceFactory.getServiceInfo();


        // ProviderTransactionID is passed in two argument positions, and the body type is the
        // fixed string "GeneralBody".
        PrintingData printingData=new PrintingData(serviceInfo.getTitle(),payRs.getAddedTime(),payRs.getInvoice_num(),billingAccount,"","",payRs.getAddedMoney(),payRs.ProviderTransactionID,String.valueOf(finalServiceId),"",payRs.getTotalWithAddedMoney(),"","GeneralBody",serviceInfo.getSubFlag(),"",getReceiptData(),false,payRs.ProviderTransactionID);
        if (Utility.getDeviceType ().contains("MobiWire")) {
            new PrintingMobiwire ( getContext (), printingData).printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax ( getContext(), printingData );
            printingPax.intiprintpax ();
            printingPax.print_img();
        } else {
            new PrintingMobile ( getContext (), printingData ).printProcess();
        }


       }

    /**
     * Builds the receipt lines in this order: the billing account (skipped for NATGAS), then the
     * inquiry data pairs minus three provider keys, then the dated pair from the first invoice,
     * then the amount, fee and total from feesRs, each with a currency suffix.
     */
    private List<PairData> getReceiptData(){
        List<PairData> data=new ArrayList<>();
        if (finalServiceId!=ServicesCodes.NATGAS){
            data.add(new PairData("رقم العميل",billingAccount));
        }

        if (inquiryRs.getData()!=null)
        for (PairData pairData:inquiryRs.getData()){
            // The empty branch drops these three keys, matching the filter in getMessage.
            if (pairData.key.equals("providerMessage") ||pairData.key.equals("providerCollectorHeld") || pairData.key.equals("totalNetValue")) {
            } else if (pairData.key.equals("عدد الفواتير المسددة")) {
                data.add(new PairData(pairData.key, pairData.value));

            } else {
                data.add(new PairData(pairData.key+"\n", pairData.value));
            }
        }
        // Only the first invoice is scanned, and only for the one dated key.
        for (PairData pairData:inquiryRs.getInvoices().get(0).Data){
            if (pairData.key.equals("تاريخ اقدم فاتورة مسددة")) {
                data.add(new PairData(pairData.key+"\n", pairData.value));
            }
        }

        data.add(new PairData ("المبلغ",feesRs.getAmount()+"جنيه"));
        data.add(new PairData ("تكلفة الخدمة", String.valueOf(feesRs.getFees())+"جنيه"));
        data.add(new PairData ("المبلغ الكلي", String.valueOf(feesRs.getTotalAmount())+"جنيه"));

        return data;
    }


    /**
     * Lets the user pay a partial amount: it shows the account and total, then requests fees for
     * the typed amount or the full total.
     */
    public void showParialValuDialog(ScrollView mainLayout,ArrayAdapter<String> adapter) {
        Dialog inquiryDialog = new Dialog(getContext());
        inquiryDialog.setContentView(R.layout.dialog_anothervalue);
        CustomTextViewLight content = inquiryDialog.findViewById(R.id.content);
        EditText change_amount = inquiryDialog.findViewById(R.id.et_amount);

        // Writes the account number and inquired total into the dialog's content view.
        showInquiryData(content);
        CustomButtonBold confirm = inquiryDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = inquiryDialog.findViewById(R.id.btn_cancel);

        inquiryDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inquiryDialog.dismiss();
               // Cancelling notifies the caller's adapter; what that refreshes depends on the
               // caller.
               adapter.notifyDataSetChanged();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // an empty amount falls back to the full inquired amount
                if (!change_amount.getText().toString().trim().isEmpty())
                    getFees(change_amount.getText().toString().trim(),String.valueOf(inquiryRs.Brn),finalServiceId,mainLayout);
                else
                    getFees(String.valueOf(inquiryRs.getTotalAmount()),String.valueOf(inquiryRs.Brn),finalServiceId,mainLayout);
                // Dismissed after getFees is started; the fee result arrives later in its own
                // dialog.
                inquiryDialog.dismiss();
            }
        });

    }


    void showInquiryData(TextView textView){

        textView.setText("  رقم العميل : " + billingAccount+"\n"+" المبلغ الكلى : "+ inquiryRs.getTotalAmount());
    }



    /**
     * Builds the dialog text from the inquiry pairs, skipping three provider keys, plus one dated
     * pair from the first invoice. For example, pairs [("Area","North"),("providerMessage","x")]
     * with isInquiry true give " Area : North \n" followed by the amount line with the inquired
     * total.
     */
    public String getMessage(InquiryRs inquiryRs,boolean isInquiry){
        StringBuilder stringBuilder=new StringBuilder();
        if (inquiryRs.getData()!=null) {
            for (PairData pairData : inquiryRs.getData()) {
                if (pairData.key.equals("providerMessage") || pairData.key.equals("providerCollectorHeld") || pairData.key.equals("totalNetValue")) {
                } else {
                    stringBuilder.append (String.format(" %s : %s ",pairData.key,pairData.value));
                    stringBuilder.append("\n");
                }
            }
        }
        // getInvoices is null-checked, but only its first element is read.
        if (inquiryRs.getInvoices()!=null) {
            for (PairData pairData : inquiryRs.getInvoices().get(0).Data) {
                if (pairData.key.equals("تاريخ اقدم فاتورة مسددة")) {
                    stringBuilder.append (String.format(" %s : %s ",pairData.key,pairData.value));
                    stringBuilder.append("\n");
                }
            }
        }
        // isInquiry true shows only the inquired total; false shows the three fee lines from the
        // feesRs field, so getFees must have succeeded before that call.
        if (isInquiry) {
            stringBuilder.append(" المبلغ : ").append(inquiryRs.getTotalAmount()).append("جنيه");
        }
        else {
            stringBuilder.append("  المبلغ : ").append(feesRs.getAmount()).append(" جنيه").append("\n").append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه").append("\n").append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");
        }
        return stringBuilder.toString();
    }


    /**
     * Short message format used only for service 638: the customer number passed in by the caller,
     * followed by the amount or fee lines; the inquiry data pairs are not shown.
     */
    public String getWeMobileMessage(InquiryRs inquiryRs,boolean isInquiry,String custumerNumber){
        StringBuilder stringBuilder=new StringBuilder();
        if (isInquiry) {
            stringBuilder.append(" رقم العميل : ").append(custumerNumber).append(" المبلغ : ").append(inquiryRs.getTotalAmount()).append("جنيه");
        }
        else {
            stringBuilder.append(" رقم العميل : ").append(custumerNumber).append("  المبلغ : ").append(feesRs.getAmount()).append(" جنيه").append("\n").append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه").append("\n").append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");
        }
        return stringBuilder.toString();
    }




}
