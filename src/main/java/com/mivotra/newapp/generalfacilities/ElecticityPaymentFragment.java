/*
 * Shows an electricity bill inquiry that arrives as JSON in the fragment arguments, lists each
 * invoice's amount, and lets the user either inspect one invoice or pay the first N invoices.
 * Tapping a row comes back through getViewList, which runs a partial inquiry with flag 1 and ends
 * in a details dialog. The submit button opens a count dialog that builds a comma-joined sequence
 * list and runs the same inquiry with flag 0, which ends in a confirmation dialog and then
 * payOneElectricityBills. A successful payment prints a receipt chosen by device type and leaves
 * the screen. numOfBillsEntered and receiptData are set by the count dialog and read later by the
 * payment and print steps, so payment only makes sense after that dialog has run.
 */
package com.mivotra.newapp.generalfacilities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.ElectricityDTO;
import com.mivotra.newapp.Modules.Invoices;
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
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.utilities.Utility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElecticityPaymentFragment extends Fragment implements CallView {
    private static final String TAG = "ElecticityPaymentFragme";
    /**
     * Reassigned by each request method just before its call is enqueued, and dismissed in that
     * call's callbacks.
     */
    ProgressDialog mDialog;
    String serviceId, serviceName, json;
    /**
     * One dialog shared by the error, details, confirm and success views; each setContentView
     * replaces what it showed, so an error raised while the confirmation is open takes over the
     * same window.
     */
    Dialog dialog;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Parsed once in onCreateView and used as the source of account fields and invoices for every
     * later request.
     */
    ElectricityDTO electricityInq;
    /**
     * Holds one amount per invoice in the same order as getInvoices(), so a row position is also
     * an index into the invoice list.
     */
    ArrayList<String> billsNames;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.layout)
    ScrollView layout;
    private RecyclerView.LayoutManager layoutManager;
    private ItemMenuAdvanceAdaptor billsElecAdaptor;
    /**
     * Rebuilt from scratch by each request method, so nothing from an earlier request leaks into
     * the next body.
     */
    JsonObject paramters;
    /**
     * numOfBillsEntered is the raw text from the count dialog and is sent later as Bills_Count;
     * totalSequensesOfBills holds the chosen invoices' sequences joined by commas.
     */
    String numOfBillsEntered, totalSequensesOfBills = "";
    /**
     * Reset to 0 on each confirm click in the count dialog.
     */
    float totalAmountForBillsSelected = 0;
    /**
     * One entry per selected invoice, with an empty key and the invoice's short Arabic
     * description; only the MobiWire and Pax print paths pass it on.
     */
    List<PairData> receiptData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inquiry JSON is stored under the key text of R.string.ElecInquiry, and the service
        // name under R.string.serviceName.
        Bundle bundle = getArguments();
        json = bundle.getString(getResources().getString(R.string.ElecInquiry));
        serviceId = bundle.getString("serviceId");
        Gson gson = new Gson();
        Type type1 = new TypeToken<ElectricityDTO>() {
        }.getType();
        // Gson maps the JSON onto ElectricityDTO through the TypeToken type.
        electricityInq = gson.fromJson(json, type1);
        serviceName = bundle.getString(getString(R.string.serviceName));
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);

        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        View view = inflater.inflate(R.layout.fragment_menu_list_advaced, container, false);
        // Created with the fragment's context here and reused by every single-window dialog method
        // below.
        dialog = new Dialog(getContext());
        billsNames = new ArrayList<>();

        // The Retrofit client interface used for both the partial inquiry and the payment calls.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Binding has to happen before rv_menulist, constraintLayout and layout are used below,
        // and it also wires the submit click.
        ButterKnife.bind(this, view);
        // Without an invoice list the RecyclerView gets no adapter and only the data error dialog
        // is shown.
        if (electricityInq.getInvoices() != null) {


            // Adds amounts in invoice order so that row i maps to invoice i.
            for (int i = 0; i < electricityInq.getInvoices().size(); i++) {
                billsNames.add(electricityInq.getInvoices().get(i).getAmount());

            }
            rv_menulist.setHasFixedSize(true);

            layoutManager = new LinearLayoutManager(getContext());
            rv_menulist.setLayoutManager(layoutManager);
            // Padding values are raw pixels passed straight to setPadding.
            constraintLayout.setPadding(6, 50, 6, 6);


            // Passing this as the CallView is how row clicks get back to getViewList.
            billsElecAdaptor = new ItemMenuAdvanceAdaptor(getContext(), billsNames, this);
            rv_menulist.setAdapter(billsElecAdaptor);


        } else
            dialogError("يوجد خطأ فى البيانات ");


        return view;
    }

    @Override
    public void getViewList(int pos) {
        // Sends only the tapped invoice's sequence, passes its ShortDescAR as the date text for
        // the dialog, and uses flag 1 to ask for the details view.
        inquiryOneElectricity(electricityInq.getAccount_number(), electricityInq.getEPay_Bill_Record_ID(),
                electricityInq.getRef_Info(), electricityInq.getAddress(), electricityInq.getBill_Number(),
                electricityInq.getBillingAccount(), electricityInq.getRequest_id_inquiry(), electricityInq.getInvoices().get(pos).getSequence(), electricityInq.getInvoices().get(pos).getShortDescAR(), 1);
    }

    /**
     * cheeckInquiry 1 shows the details dialog on success; any other value leads to the payment
     * confirmation. billDate is only used in the details text.
     */
    public void inquiryOneElectricity(String account_number, String EPay_Bill_Record_ID, String refInfo, String address, String bill_number_val,
                                      String billingAccount, String requestIdInquiry, String sequences, String billDate, int cheeckInquiry) {
        //todo disable layout
        Common.DisableLayout(layout);
        // Building the body and enqueuing are guarded together; an exception here re-enables the
        // layout and reports the message.
        try {

            //todo create json object
            paramters = new JsonObject();
            paramters.addProperty("account_number", account_number);
            paramters.addProperty("service_id", serviceId);
            paramters.addProperty("billRecId", EPay_Bill_Record_ID);
            paramters.addProperty("paymentRefInfo", refInfo);
            paramters.addProperty("Address", address);
            paramters.addProperty("Bill_Number_val", bill_number_val);
            paramters.addProperty("billingAccount", billingAccount);
            paramters.addProperty("request_id_inquiry", requestIdInquiry);
            paramters.addProperty("sequences", sequences);
            paramters.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
            // Build.SERIAL is read from the device and sent as SerialNumber.
            paramters.addProperty("SerialNumber", Build.SERIAL);

            //todo show dialog
            mDialog = Common.createProgressDialog(getContext());
            //todo start connection
            apiConnection.ELECTRICITY_PARTIAL_INQUIRY("Bearer " + sharedPreferencesManager.getStringValue("token"), paramters).enqueue(new Callback<ElectricityDTO>() {
                @Override
                public void onResponse(Call<ElectricityDTO> call, Response<ElectricityDTO> response) {
                    // The progress dialog is closed before any result dialog is shown.
                    mDialog.dismiss();
                    try {
                        // Success needs both an HTTP 200 status and a body code of the string
                        // "200"; a 200 status with any other body code shows the server message.
                        switch (response.code()) {
                            case 200:
                                if (response.body().getCode().equals("200")) {
                                    if (cheeckInquiry == 1)
                                        dialogDetails(" تاريخ الفاتوره : " + billDate + "\n" + " قيمه الفاتوره : "
                                                + response.body().getAmount() + "\n" + " الرسوم : " + response.body().getAddedMoney() + "\n" + " المبلغ الكلى : " + response.body().getTotalWithAddedMoney() + "\n", "تفاصيل الفاتوره");
                                    else
                                        dialogConfirm(response.body().getDefault_Amount(), response.body().getTotalWithAddedMoney(), response.body().getRequest_id_inquiry());


                                } else {
                                    dialogError(response.body().getMessage());
                                }
                                break;

                            // An HTTP 401 opens AuthenticationActivity on top without a message.
                            case 401:

                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                                break;
                            default:
                                dialogError(response.message());

                        }

                    } catch (Exception ex) {
                        // If handling the response throws, the layout is re-enabled here and again
                        // after the try block, so it is never left disabled.
                        Common.EnableLayout(layout);
                        dialogError(ex.getMessage());
                    }
                    Common.EnableLayout(layout);
                }

                @Override
                public void onFailure(Call<ElectricityDTO> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    // A host-resolution failure gets the app's internet error text; any other
                    // failure shows the throwable's own message.
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    else
                        dialogError(t.getMessage());
                }
            });

        } catch (Exception ex) {
            Common.EnableLayout(layout);
            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogError(ex.getMessage());
        }

    }

    /**
     * Uses the shared dialog, so it replaces whichever view that dialog showed before.
     */
    public void dialogError(String message) {

        dialog.setContentView(R.layout.dailog_error_message);

        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();

        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();

        });

    }

    /**
     * Read-only dialog for the single-invoice inquiry result.
     */
    public void dialogDetails(String message, String title) {

        dialog.setContentView(R.layout.dailog_operation);

        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);


        CustomTextViewLight tv_title = dialog.findViewById(R.id.tv_title);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        tv_title.setText(title);
        // Hides the print button so the details view offers only a close action.
        btn_print.setVisibility(View.GONE);
        dialog.show();

        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();

        });

    }

    /**
     * ButterKnife routes the submit button here once it is bound.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {
        dialogSelectNumInvoice();
    }

    public void dialogSelectNumInvoice() {
        // Built as its own Dialog rather than the shared one, so it stays open while validation
        // errors appear in the shared dialog and the user can correct the number.
        Dialog dialog1 = new Dialog(getContext());
        dialog1.setContentView(R.layout.dialog_anothervalue);
        TextView tv_title = dialog1.findViewById(R.id.tv_title_changeAmount);
        CustomTextViewLight tv_informaion = dialog1.findViewById(R.id.content);
        EditText et_value = dialog1.findViewById(R.id.et_amount);
        tv_title.setText("ادخل عدد الفواتير");
        tv_informaion.setText("  " + "عدد الفواتير: " + electricityInq.getBills_Count());

        CustomButtonBold btn_confirm = dialog1.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog1.findViewById(R.id.btn_cancel);


        dialog1.show();


        btn_confirm.setText("دفع");

        btn_confirm.setOnClickListener(v -> {
            // Guards against a double tap starting two inquiries.
            Common.preventTwoClick(btn_confirm);
            // Clears the totals so a second confirm does not append to the previous sequence list.
            totalSequensesOfBills = "";
            totalAmountForBillsSelected = 0;
            numOfBillsEntered = et_value.getText().toString().trim();
            // A non-numeric entry or a non-numeric Bills_Count raises NumberFormatException, which
            // is caught below and shown as a data error.
            try {
            if (numOfBillsEntered.isEmpty())
                dialogError(getString(R.string.data_empty));
            else if (Integer.parseInt(numOfBillsEntered) > Integer.parseInt(electricityInq.getBills_Count())) {
                dialogError("الحد الاقصى للرقم المدخل هو عدد الفواتير الاجمالى");
            } else if (Integer.parseInt(numOfBillsEntered) == 0)
                dialogError("لا يمكن ادخال قميه صفر للفاتوره");
            else if (electricityInq.getInvoices() == null || Integer.parseInt(numOfBillsEntered) > electricityInq.getInvoices().size())
                dialogError("يوجد خطأ فى البيانات ");
            else {
                receiptData = new ArrayList<>();
                // Takes the first N invoices in list order. For example, with sequences 11, 12 and
                // 13 and an entry of 2, this builds "11,12" and two receipt entries.
                for (int i = 0; i < Integer.parseInt(numOfBillsEntered); i++) {
                    receiptData.add(new PairData("", electricityInq.getInvoices().get(i).getShortDescAR()));
                    // The last selected invoice gets no trailing comma.
                    if (i == Integer.parseInt(numOfBillsEntered) - 1)
                        totalSequensesOfBills = totalSequensesOfBills.concat(electricityInq.getInvoices().get(i).getSequence());
                    else

                        totalSequensesOfBills = totalSequensesOfBills.concat(electricityInq.getInvoices().get(i).getSequence() + ",");
                }

                // Flag 0 and an empty date send the response to dialogConfirm instead of the
                // details view.
                inquiryOneElectricity(electricityInq.getAccount_number(), electricityInq.getEPay_Bill_Record_ID(),
                        electricityInq.getRef_Info(), electricityInq.getAddress(), electricityInq.getBill_Number(),
                        electricityInq.getBillingAccount(), electricityInq.getRequest_id_inquiry(), totalSequensesOfBills, "", 0);
                // The count dialog closes only after the inquiry has been enqueued; on validation
                // errors it stays open.
                dialog1.dismiss();
            }
            } catch (NumberFormatException e) {
                dialogError("يوجد خطأ فى البيانات ");
            }


        });

        btn_cancel.setOnClickListener(view -> {
            dialog1.dismiss();

        });

    }


    /**
     * amount is the total with fees shown to the user; defaultAmount and requestId come from the
     * partial inquiry response and are passed unchanged to the payment.
     */
    public void dialogConfirm(String defaultAmount, String amount, String requestId) {

        // Replaces the shared dialog's content, which still holds this confirmation when the
        // payment result shows.
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText("هل توكد دفع فواتيرك بقيمه " + amount + "جنيه");
        dialog.show();

        btn_confirm.setOnClickListener(view -> {
            // Blocks a second tap from sending the payment twice.
            Common.preventTwoClick(btn_confirm);
            payOneElectricityBills(defaultAmount, amount, requestId);

        });

        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();

        });

    }


    public void dialogSuccess(String message) {

        dialog.setContentView(R.layout.dialog_success_message);

        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(message);
        dialog.show();

        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();

        });
    }


    /**
     * Mixes values from the partial inquiry response (amount, default amount, request id) with
     * fields from the original inquiry and the count the user entered.
     */
    public void payOneElectricityBills(String defaultAmount, String amount, String requestId) {
        //todo disable layout
        Common.DisableLayout(layout);
        try {

            //todo create json object
            paramters = new JsonObject();
            paramters.addProperty("account_number", electricityInq.getAccount_number());
            paramters.addProperty("Amount_val", amount);
            paramters.addProperty("AccountName", electricityInq.getAccountName());
            paramters.addProperty("Address", electricityInq.getAddress());
            paramters.addProperty("Due_Date", electricityInq.getDue_Date());
            // Sends the count text exactly as typed in the count dialog.
            paramters.addProperty("Bills_Count", numOfBillsEntered);
            paramters.addProperty("ePay_Bill_Record_ID", electricityInq.getEPay_Bill_Record_ID());
            paramters.addProperty("Bill_Number_val", electricityInq.getBill_Number());
            paramters.addProperty("Default_Amount", defaultAmount);
            paramters.addProperty("AlleNex_Fees", electricityInq.getAlleNex_Fees());
            paramters.addProperty("service_id", serviceId);
            // Uses the request id returned by the partial inquiry, not the one from the original
            // inquiry.
            paramters.addProperty("request_id_inquiry", requestId);
            paramters.addProperty("paymentRefInfo", electricityInq.getRef_Info());
            paramters.addProperty("billingAccount", electricityInq.getBillingAccount());
            paramters.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
            // network_id and mobile_no are sent as empty strings for this service.
            paramters.addProperty("network_id", "");
            paramters.addProperty("mobile_no", "");
            paramters.addProperty("SerialNumber", Build.SERIAL);
            //todo show dialog
            mDialog = Common.createProgressDialog(getContext());
            //todo start connection
            apiConnection.getElectricityPayment("Bearer " + sharedPreferencesManager.getStringValue("token"), paramters).enqueue(new Callback<ElectricityDTO>() {
                @Override
                public void onResponse(Call<ElectricityDTO> call, Response<ElectricityDTO> response) {
                    mDialog.dismiss();
                    try {
                        switch (response.code()) {
                            case 200:
                                if (response.body().getCode().equals("200")) {
                                    // Shows the success message with the invoice number, prints,
                                    // then leaves the fragment.
                                    dialogSuccess(response.body().getMessage() + "\n" + response.body().getInvoice_num());

                                    print(response.body());
                                    (Objects.requireNonNull(getActivity())).onBackPressed();

                                } else {
                                    dialogError(response.body().getMessage());
                                }
                                break;

                            case 401:

                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                                break;
                            default:
                                dialogError(response.message());

                        }

                    } catch (Exception ex) {
                        // As in the inquiry callback, an exception while handling the response
                        // still leaves the layout enabled.
                        Common.EnableLayout(layout);
                        dialogError(ex.getMessage());
                    }
                    Common.EnableLayout(layout);
                }

                @Override
                public void onFailure(Call<ElectricityDTO> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    else
                        dialogError(t.getMessage());
                }
            });

        } catch (Exception ex) {
            Common.EnableLayout(layout);
            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogError(ex.getMessage());
        }

    }

    /**
     * Builds the receipt from the payment response and picks a printer path by device: MobiWire
     * first by device-type text, then Pax, otherwise the mobile printer.
     */
    private void print(ElectricityDTO body) {
        // Logs the receipt lines at error level before printing.
        Log.e(TAG, "print: " + receiptData);
        // The title line joins a fixed electricity label with the service name, and receiptData
        // carries the per-invoice lines.
        PrintingData printingData = new PrintingData("فاتوره الكهرباء"
                + "\n" + serviceName, body.getAddedTime(), body.getInvoice_num(), body.getAccountName(), body.getAccount_number()
                , body.getDefault_Amount(), body.getAddedMoney(), "", "", ""
                , body.getTotalWithAddedMoney(), "", "TWO", "Elec", "", receiptData,false,"");
        if (Utility.getDeviceType().contains("MobiWire")) {

            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printBasic();

        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            // The Pax printer is initialised before the image is printed.
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            // The mobile path uses the shorter PrintingData constructor without receiptData, with
            // the service name as title and the electricity label in another field.
            PrintingMobile printingMobile = new PrintingMobile(getContext(),
                    new PrintingData(serviceName, body.getAddedTime(), body.getInvoice_num(), body.getAccountName(), body.getAccount_number()
                            , body.getDefault_Amount(), body.getAddedMoney(), "فاتوره الكهرباء", "", ""
                            , body.getTotalWithAddedMoney(), "", "TWO", "Elec", ""));
            printingMobile.printProcess();
        }


    }

}
