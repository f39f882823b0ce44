/*
 * Shows the invoices from a university bill inquiry and takes the user through checking one
 * invoice or paying all of them. The inquiry arrives as JSON in the fragment arguments and is
 * parsed once into university_inquiery, which every later request reads. Tapping a row runs a
 * single-invoice inquiry that only shows details. The pay button joins every invoice sequence,
 * runs the same inquiry in confirm mode, and then posts the payment with the amounts and request
 * id from that reply. On success it prints a receipt according to the device type and goes back.
 * The shared dialog, progress dialog, request body and bill count are fields reused across these
 * steps.
 */
package com.mivotra.newapp.Expenses;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.University_Inquiery_DTO;
import com.mivotra.newapp.Modules.University_Inquiery_One_By_One_DTO;
import com.mivotra.newapp.Modules.University_Payment_DTO;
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
 * Acts as the CallView for the list adapter, which calls getViewList with the position of the
 * tapped row.
 */
public class UniversityPaymentFragment extends Fragment implements CallView {
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Progress indicator, created again before each request and dismissed first in both callbacks.
     */
    ProgressDialog mDialog;
    private RecyclerView.LayoutManager layoutManager;
    private ItemMenuAdvanceAdaptor billsUninverisityAdaptor;
    /**
     * Row labels are the invoice amounts, added in invoice order, so row position i matches
     * invoice index i.
     */
    ArrayList<String> billsUniversitisNames;
    /**
     * One shared dialog; details, error, confirm and success each reset its content view, so
     * showing one replaces whatever it showed before.
     */
    Dialog dialog;
    /**
     * Request body, rebuilt from scratch by each request method.
     */
    JsonObject paramters;
    ApiConnection apiConnection;
    String serviceId;
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Parsed inquiry that supplies the account, billing and invoice data for every request this
     * fragment sends.
     */
    University_Inquiery_DTO university_inquiery;
    /**
     * Comma-joined invoice sequences, rebuilt each time the pay dialog is confirmed.
     */
    String totalSequensesOfBills = "";
    float totalAmountForBillsSelected = 0;
    /**
     * Set only when the pay dialog is confirmed, and sent as Bills_Count by payUniversityBills, so
     * a payment depends on that dialog having run first.
     */
    String numOfBillsEntered;
    /**
     * Name from the arguments, printed on the receipt.
     */
    String name;
    String json;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list_advaced, container, false);
        ButterKnife.bind(this, view);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(getContext());
        billsUniversitisNames = new ArrayList<>();
        Bundle bundle = getArguments();
        // The key comes from a string resource and has to match the key the caller used; the
        // arguments bundle must be present.
        json = bundle.getString(getResources().getString(R.string.universityInquiry));
        serviceId = bundle.getString("service_ID");
        name = bundle.getString("name");
        Gson gson = new Gson();
        Type type = new TypeToken<University_Inquiery_DTO>(){}.getType();
        // Gson maps the JSON into the inquiry DTO; its invoice list drives both the rows and the
        // sequences sent later.
        university_inquiery = gson.fromJson(json, type);
        // One row per invoice, labelled by its amount; getViewList relies on this order to map a
        // position back to an invoice.
        for (int i = 0; i < university_inquiery.getInvoices().size(); i++) {
            billsUniversitisNames.add(university_inquiery.getInvoices().get(i).getAmount());
        }
        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        // Padding values are raw pixels, not dp.
        constraintLayout.setPadding(6, 50, 6, 6);
        billsUninverisityAdaptor = new ItemMenuAdvanceAdaptor(getContext(), billsUniversitisNames, this);
        rv_menulist.setAdapter(billsUninverisityAdaptor);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("الجامعات");
        // Holds the auth token and channel id that both requests read when they are sent.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        return view;
    }

    @Override
    public void getViewList(int position) {
        // Sends the tapped invoice's single sequence with checkInquiry 1, so the reply only opens
        // the details dialog. For position 2 it sends getInvoices().get(2).getSequence(). Address
        // is passed empty.
        inquiryOneUniversity(university_inquiery.getAccountNumber(),
                university_inquiery.getEPayBillRecordID(),
                university_inquiery.getRefInfo(), "",
                university_inquiery.getBillNumber(),
                university_inquiery.getBillingAccount(),
                university_inquiery.getRequestIdInquiry(),
                university_inquiery.getInvoices().get(position).getSequence(), 1);
    }

    /**
     * Builds the inquiry body and posts it asynchronously with a bearer token. checkInquiry 1
     * shows invoice details; any other value opens the payment confirmation, using the default
     * amount, total and request id from this reply.
     */
    public void inquiryOneUniversity(String account_number, String ePay_Bill_Record_ID, String refInfo,
                                     String address, String billNumber, String billingAccount,
                                     String requestIdInquiry, String sequences, int checkInquiry) {
        // Blocks input on the form until a callback or the catch block enables it again, which
        // prevents a second request while one is in flight.
        Common.DisableLayout(layout);
        try {
            paramters = new JsonObject();
            paramters.addProperty("account_number", account_number);
            paramters.addProperty("service_id", serviceId);
            paramters.addProperty("billRecId", ePay_Bill_Record_ID);
            paramters.addProperty("paymentRefInfo", refInfo);
            paramters.addProperty("Address", address);
            paramters.addProperty("Bill_Number_val", billNumber);
            paramters.addProperty("billingAccount", billingAccount);
            paramters.addProperty("request_id_inquiry", requestIdInquiry);
            paramters.addProperty("sequences", sequences);
            // Channel id comes from preferences; SerialNumber is the device serial from Build.
            paramters.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
            paramters.addProperty("SerialNumber", Build.SERIAL);
            // Created before enqueue so both callbacks can dismiss it.
            mDialog = Common.createProgressDialog(getContext());
            apiConnection.getServiceUniversity_Inquiry_One_By_One("Bearer " + sharedPreferencesManager.getStringValue("token"), paramters).
                    enqueue(new Callback<University_Inquiery_One_By_One_DTO>() {
                        @Override
                        public void onResponse(Call<University_Inquiery_One_By_One_DTO> call, Response<University_Inquiery_One_By_One_DTO> response) {
                            mDialog.dismiss();
                            try {
                                // Success needs both HTTP 200 and a body code of the string "200";
                                // otherwise the body message or the HTTP message is shown.
                                if (response.code() == 200) {
                                    if (response.body().getCode().equals("200")) {
                                        // Details text lists education year, amount, added fees
                                        // and total, each on its own line.
                                        if (checkInquiry == 1)
                                            dialogDetails(" تاريخ الفاتوره : " + response.body().getEducationYear() + "\n قيمه الفاتوره : " + response.body().getAmount() + "\n الرسوم : " + response.body().getAddedMoney() + "\n المبلغ الكلى : " + response.body().getTotalWithAddedMoney() + "\n", "تفاصيل الفاتوره");
                                        else {
                                            // Confirm mode passes on the reply's request id, which
                                            // the payment then uses instead of the one stored in
                                            // the original inquiry.
                                            dialogConfirm(response.body().getDefaultAmount(), response.body().getTotalWithAddedMoney(), response.body().getRequestIdInquiry());
                                        }

                                    } else {
                                        dialogError(response.body().getMessage());

                                    }
                                } else {
                                    // A 401 opens AuthenticationActivity; any other non-200 status
                                    // shows the HTTP reason phrase.
                                    if (response.code() == 401) {
                                        Intent intent = new Intent(getContext() , AuthenticationActivity.class);
                                        startActivity(intent);
                                    } else
                                        dialogError(response.message());
                                }

                            } catch (Exception e) {
                                // Exceptions such as a null body end up here; the layout is
                                // enabled again, and the line after the catch also enables it on
                                // every path.
                                Common.EnableLayout(layout);
                                dialogError(e.getMessage());
                            }
                            Common.EnableLayout(layout);

                        }

                        @Override
                        public void onFailure(Call<University_Inquiery_One_By_One_DTO> call, Throwable t) {
                            Common.EnableLayout(layout);
                            mDialog.dismiss();
                            // A DNS lookup failure is shown as the localized internet error; a
                            // null message skips that check and is passed to dialogError as is.
                            if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                                dialogError(dialog.getContext().getString(R.string.internet_error));
                            else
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
     * Reuses the shared dialog with the operation layout and hides its print button, so the only
     * action left is closing it.
     */
    public void dialogDetails(String message, String title) {
        dialog.setContentView(R.layout.dailog_operation);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
        CustomTextViewLight tv_title = dialog.findViewById(R.id.tv_title);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        tv_title.setText(title);
        btn_print.setVisibility(View.GONE);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * ButterKnife binds this to the pay button; it only opens the bill-count dialog.
     */
    @OnClick(R.id.btn_pay)
    public void submit() {
        dialogSelectNumInvoice();
    }


    /**
     * Puts the error layout into the shared dialog, which replaces any details, confirm or success
     * content it was showing.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses its own local Dialog, which hides the field, so closing it does not affect the shared
     * dialog that the inquiry reply will fill. It shows the bill count from the inquiry and hides
     * the amount input and its title.
     */
    public void dialogSelectNumInvoice() {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dailog_we_bill);
        TextView tv_customername = dialog.findViewById(R.id.tv_customername);
        CustomTextViewLight tv_title_customername = dialog.findViewById(R.id.tv_title_customername);
        CustomTextViewLight tv_title_changeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
        EditText et_amount = dialog.findViewById(R.id.et_amount);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_customername.setText(university_inquiery.getBillsCount());
        tv_title_customername.setText("عدد الفواتير ");
        et_amount.setVisibility(View.GONE);
        tv_title_changeAmount.setVisibility(View.GONE);
        dialog.show();
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against a double tap starting two inquiries.
                Common.preventTwoClick(btn_confirm);
                // The count comes from the inquiry, not from user input, since the amount field is
                // hidden.
                numOfBillsEntered = university_inquiery.getBillsCount();

                // Join the sequences of all bills, separated by commas
                totalSequensesOfBills = "";
                // The count is parsed on each pass and a non-numeric value throws
                // NumberFormatException. With count "3" and sequences 4, 7, 9 the result is
                // "4,7,9"; with count "1" it is just "4".
                for (int i = 0; i < Integer.parseInt(numOfBillsEntered); i++) {
                    if (i == Integer.parseInt(numOfBillsEntered) - 1)
                        totalSequensesOfBills = totalSequensesOfBills.concat(university_inquiery.getInvoices().get(i).getSequence());
                    else
                        totalSequensesOfBills = totalSequensesOfBills.concat(university_inquiery.getInvoices().get(i).getSequence() + ",");
                }


                // checkInquiry 0 makes the reply open dialogConfirm rather than the details view.
                inquiryOneUniversity(university_inquiery.getAccountNumber(),
                        university_inquiery.getEPayBillRecordID(),
                        university_inquiery.getRefInfo(), "",
                        university_inquiery.getBillNumber(),
                        university_inquiery.getBillingAccount(),
                        university_inquiery.getRequestIdInquiry(),
                        totalSequensesOfBills, 0);

                // The dialog closes right after the request is queued; the reply appears later in
                // the shared dialog.
                dialog.dismiss();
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
     * The amount shown is the total with added money. Confirm does not close the dialog; the
     * payment reply later replaces its content with success or error.
     */
    public void dialogConfirm(String defaultAmount, String amount, String requestId) {
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        tv_message.setText("هل تؤكد دفع فواتيرك بقيمه " + amount + " جنيه");
        dialog.show();
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops a double tap from sending the payment twice.
                Common.preventTwoClick(btn_confirm);
                payUniversityBills(defaultAmount, amount, requestId);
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
     * Reuses the confirm layout with its confirm button hidden, leaving only the close button.
     */
    public void dialogSuccess(String message) {
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        btn_confirm.setVisibility(View.GONE);
        tv_message.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the payment body from three sources: stored inquiry fields, the bill count set by the
     * pay dialog, and the default amount, total and request id from the confirm-mode inquiry. The
     * reply handling is the same as in the inquiry, except that it prints on success.
     */
    public void payUniversityBills(String defaultAmount, String amount, String requestId) {
        Common.DisableLayout(layout);
        try {
            paramters = new JsonObject();
            paramters.addProperty("account_number", university_inquiery.getAccountNumber());
            paramters.addProperty("Amount_val", amount);
            paramters.addProperty("AccountName", university_inquiery.getAccountName());
            // Address and Due_Date are sent as empty strings.
            paramters.addProperty("Address", "");
            paramters.addProperty("Due_Date", "");
            paramters.addProperty("Bills_Count", numOfBillsEntered);
            paramters.addProperty("ePay_Bill_Record_ID", university_inquiery.getEPayBillRecordID());
            // Reads getBillNumberVal, whereas the inquiry request reads getBillNumber for the same
            // key.
            paramters.addProperty("Bill_Number_val", university_inquiery.getBillNumberVal());
            paramters.addProperty("Default_Amount", defaultAmount);
            paramters.addProperty("AlleNex_Fees", university_inquiery.getAlleNexFees());
            paramters.addProperty("service_id", serviceId);
            paramters.addProperty("request_id_inquiry", requestId);
            paramters.addProperty("paymentRefInfo", university_inquiery.getRefInfo());
            paramters.addProperty("billingAccount", university_inquiery.getBillingAccount());
            paramters.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
            paramters.addProperty("SerialNumber", Build.SERIAL);
            mDialog = Common.createProgressDialog(getContext());
            apiConnection.getServiceUniversity_Payment("Bearer " + sharedPreferencesManager.getStringValue("token"), paramters).
                    enqueue(new Callback<University_Payment_DTO>() {
                        @Override
                        public void onResponse(Call<University_Payment_DTO> call, Response<University_Payment_DTO> response) {
                            mDialog.dismiss();
                            try {
                                if (response.code() == 200) {
                                    // The success message includes the operation number, and the
                                    // receipt prints afterwards.
                                    if (response.body().getCode().equals("200")) {
                                        dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoiceNum());
                                        try {
                                            // The printer is chosen by device type: MobiWire, then
                                            // Pax, then a generic mobile path. Only the MobiWire
                                            // receipt joins the invoice number and provider
                                            // transaction id into one reference; the other two
                                            // print the invoice number alone.
                                            if(Utility.getDeviceType().contains("MobiWire")) {
                                                //Printer
                                                PrintingData printingData = new PrintingData("مصروفات جامعيه",
                                                        response.body().getAddedTime(),
                                                        response.body().getInvoiceNum() + response.body().getProviderTransactionId(),
                                                        response.body().getAccountName(),
                                                        response.body().getAccountNumber(),
                                                        response.body().getDefaultAmount(),
                                                        response.body().getAddedMoney(),
                                                        university_inquiery.getCollageName(),
                                                        name,
                                                        "",
                                                        response.body().getTotalWithAddedMoney(),
                                                        "",
                                                        "TWO",
                                                        "Uni",response.body().getProviderTransactionId());
                                                // MobiWire printing goes through printBasic.
                                                new PrintingMobiwire(getContext(), printingData).printBasic();
                                            }else if (Utility.isPax()){
                                                //Printer
                                                PrintingData printingData = new PrintingData("مصروفات جامعيه",
                                                        response.body().getAddedTime(),
                                                        response.body().getInvoiceNum(),
                                                        response.body().getAccountName(),
                                                        response.body().getAccountNumber(),
                                                        response.body().getDefaultAmount(),
                                                        response.body().getAddedMoney(),
                                                        university_inquiery.getCollageName(),
                                                        name,
                                                        "",
                                                        response.body().getTotalWithAddedMoney(),
                                                        "",
                                                        "TWO",
                                                        "Uni",response.body().getProviderTransactionId());
                                                PrintingPax printer = new PrintingPax(getContext(), printingData);
                                                // The Pax printer is initialised before the image is
                                                // printed.
                                                printer.intiprintpax();
                                                printer.print_img();
                                            }else {
                                                //Printer
                                                PrintingData printingData = new PrintingData("مصروفات جامعيه",
                                                        response.body().getAddedTime(),
                                                        response.body().getInvoiceNum(),
                                                        response.body().getAccountName(),
                                                        response.body().getAccountNumber(),
                                                        response.body().getDefaultAmount(),
                                                        response.body().getAddedMoney(),
                                                        university_inquiery.getCollageName(),
                                                        name,
                                                        "",
                                                        response.body().getTotalWithAddedMoney(),
                                                        "",
                                                        "TWO",
                                                        "Uni",response.body().getProviderTransactionId());
                                                // Devices that are neither MobiWire nor Pax print
                                                // through printProcess.
                                                new PrintingMobile(getContext(), printingData).printProcess();
                                            }
                                            // Leaves the fragment after printing; requireNonNull
                                            // throws if it is no longer attached, and the catch
                                            // below handles that.
                                            Objects.requireNonNull(getActivity()).onBackPressed();

                                        } catch (Exception e) {
                                            // Printing or navigation errors are caught here after
                                            // the payment has already succeeded, and dialogError
                                            // replaces the success text in the shared dialog.
                                            Common.EnableLayout(layout);
                                            dialogError(e.getMessage());
                                        }
                                        
                                } else {
                                        // An HTTP 200 with a non-"200" body code shows the
                                        // server's message.
                                        dialogError(response.body().getMessage());
                                    }
                                } else {
                                    // As in the inquiry, a 401 opens AuthenticationActivity.
                                    if (response.code() == 401) {
                                        Intent intent = new Intent(getContext() , AuthenticationActivity.class);
                                        startActivity(intent);
                                    }else
                                    dialogError(response.message());
                                }

                            } catch (Exception e) {
                                // Covers failures such as a null body; the layout is enabled both
                                // here and after the try.
                                Common.EnableLayout(layout);
                                dialogError(e.getMessage());
                            }
                            Common.EnableLayout(layout);

                        }

                        @Override
                        public void onFailure(Call<University_Payment_DTO> call, Throwable t) {
                            // Transport failure: the layout is enabled again and the progress
                            // dialog closed before the error is shown.
                            Common.EnableLayout(layout);
                            mDialog.dismiss();
                            // Matches DNS failures by message text to show the localized internet
                            // error.
                            if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                                dialogError(dialog.getContext().getString(R.string.internet_error));
                            else
                                dialogError(t.getMessage());
                        }
                    });
        } catch (Exception e) {
            // Handles exceptions thrown while building or queuing the request; it enables the form
            // again and closes the progress dialog only if it is showing.
            Common.EnableLayout(layout);
            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogError(e.getMessage());
        }
    }

}
