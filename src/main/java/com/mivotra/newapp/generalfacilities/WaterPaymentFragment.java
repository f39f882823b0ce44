/*
 * Shows a water-bill inquiry, passed in as JSON in the fragment arguments, as a list of invoice
 * amounts, and lets the user view one invoice or pay the first N invoices. Tapping a row reaches
 * getViewList through CallView, which runs a partial inquiry in mode 1 and shows a details dialog.
 * The submit button opens a count dialog; a valid count joins the first N invoice sequences and
 * runs the same inquiry in mode 0, whose reply opens a confirm dialog that calls getWaterPayment.
 * A successful payment prints a receipt through one of three printer classes chosen by device
 * type, then goes back. Both requests disable the scroll layout while running, and most messages
 * share one Dialog field.
 */
package com.mivotra.newapp.generalfacilities;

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
import com.mivotra.newapp.utilities.Utility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CallView so the list adapter, built with this fragment as its callback, can report a
 * tapped row position back through getViewList.
 */
public class WaterPaymentFragment extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;

    /**
     * Scroll view that Common.DisableLayout locks while a request is running and
     * Common.EnableLayout unlocks when the request ends.
     */
    @BindView(R.id.layout)
    ScrollView layout;

    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;

    /**
     * Root layout, padded only when the invoice list is actually shown.
     */
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;

    private RecyclerView.LayoutManager layoutManager;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Request body rebuilt from scratch by each network call, so it only ever holds the body of
     * the most recent request.
     */
    private JsonObject paramters;
    /**
     * Progress dialog of the current request, replaced on each call and dismissed by that call's
     * callbacks.
     */
    private ProgressDialog mDialog;
    private ApiConnection apiConnection;
    /**
     * One dialog shared by dialogError, dialogDetails, dialogConfirm and dialogSuccess; each swaps
     * its content view, so showing one replaces whatever the others were showing, e.g. an error
     * during confirm replaces the confirm layout.
     */
    private Dialog dialog;
    /**
     * Holds invoice amounts, in invoice order, so an adapter position equals the index into
     * waterInquiry.getInvoices().
     */
    private ArrayList<String> billsNames;
    private ItemMenuAdvanceAdaptor billsElecAdaptor;
    /**
     * Parsed inquiry result; the source of account, address, bill and reference fields for both
     * requests.
     */
    private ElectricityDTO waterInquiry;
    private String json;
    /**
     * Set by the count dialog and later sent as Bills_Count by getWaterPayment, so a payment must
     * follow a count-dialog submission.
     */
    private String numOfBillsEntered;
    private String serviceId;
    private float totalAmountForBillsSelected = 0;
    /**
     * Comma-joined sequences of the invoices chosen for payment, rebuilt on each confirm press in
     * the count dialog.
     */
    private String totalSequensesOfBills = "";


    /**
     * Expects arguments holding the inquiry JSON under the key given by the ElecInquiry string
     * resource, plus a "serviceId" string; it also adjusts the hosting MainActivity's title bar.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("مياه");
        View v = inflater.inflate(R.layout.fragment_menu_list_advaced, container, false);
        ButterKnife.bind(this, v);
        // Created before parsing so dialogError can already be used in the branch where the
        // invoice list is missing.
        dialog = new Dialog(getContext());
        billsNames = new ArrayList<>();
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        Bundle bundle = getArguments();
        // The bundle key is the resource's text, so the sender must use the same string resource
        // as the key.
        json = bundle.getString(getResources().getString(R.string.ElecInquiry));
        serviceId = bundle.getString("serviceId");
        Gson gson = new Gson();
        // The TypeToken is for a non-generic class, so it resolves to ElectricityDTO itself.
        Type type = new TypeToken<ElectricityDTO>() {
        }.getType();
        waterInquiry = gson.fromJson(json, type);
        // With no invoice list no adapter is attached, the list stays empty and only an error
        // dialog is shown.
        if (waterInquiry.getInvoices() != null) {
            for (int i = 0; i < waterInquiry.getInvoices().size(); i++) {
                // Row i shows invoice i's amount, which is what lets getViewList index invoices by
                // row position.
                billsNames.add(waterInquiry.getInvoices().get(i).getAmount());
            }
            rv_menulist.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getContext());
            rv_menulist.setLayoutManager(layoutManager);
            // Padding values are raw pixels, not density-scaled.
            constraintLayout.setPadding(6, 50, 6, 6);
            billsElecAdaptor = new ItemMenuAdvanceAdaptor(getContext(), billsNames, this);
            rv_menulist.setAdapter(billsElecAdaptor);
        } else {
            dialogError("يوجد خطأ فى البيانات ");
        }
        return v;
    }

    /**
     * Looks up the tapped invoice by position and asks for its details only (mode 1); nothing is
     * paid from this path.
     */
    @Override
    public void getViewList(int position) {
        getWaterPartialInquiry(
                waterInquiry.getAccount_number(),
                waterInquiry.getEPay_Bill_Record_ID(),
                waterInquiry.getRef_Info(),
                waterInquiry.getAddress(),
                waterInquiry.getBill_Number(),
                waterInquiry.getBillingAccount(),
                waterInquiry.getRequest_id_inquiry(),
                waterInquiry.getInvoices().get(position).getSequence(),
                waterInquiry.getInvoices().get(position).getShortDescAR(), 1);
    }


    /**
     * cheeckInquiry 1 sends the reply to dialogDetails, any other value to dialogConfirm;
     * Short_desc_AR is only used in the details text.
     */
    public void getWaterPartialInquiry(String account_number, String ePay_Bill_Record_ID, String ref_Info, String address, String bill_Number, String billingAccount, String request_id_inquiry, String sequences, String Short_desc_AR, int cheeckInquiry) {
        // Locked here and unlocked in every callback path and in the catch below.
        Common.DisableLayout(layout);
        try {
            paramters = new JsonObject();
            paramters.addProperty("account_number", account_number);
            paramters.addProperty("service_id", serviceId);
            paramters.addProperty("billRecId", ePay_Bill_Record_ID);
            paramters.addProperty("paymentRefInfo", ref_Info);
            paramters.addProperty("Address", address);
            paramters.addProperty("Bill_Number_val", bill_Number);
            paramters.addProperty("billingAccount", billingAccount);
            paramters.addProperty("request_id_inquiry", request_id_inquiry);
            paramters.addProperty("sequences", sequences);
            // Device serial and stored channel id identify the terminal making the request.
            paramters.addProperty("SerialNumber", Build.SERIAL);
            paramters.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
            // Created before enqueue so both callbacks can dismiss it.
            mDialog = Common.createProgressDialog(getContext());
            // Retrofit runs the call in the background and delivers callbacks on the main thread;
            // the stored token goes in a Bearer header.
            apiConnection.getWaterPartialInquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), paramters).enqueue(new Callback<ElectricityDTO>() {
                @Override
                public void onResponse(Call<ElectricityDTO> call, Response<ElectricityDTO> response) {
                    mDialog.dismiss();
                    try {
                        // Success needs both HTTP 200 and the body's own code string "200"; a 200
                        // status with another body code shows the body's message.
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {
                                // In mode 0 the confirm dialog receives default amount, total with
                                // fees and request id from this partial-inquiry reply, not from
                                // the original inquiry.
                                if (cheeckInquiry == 1)
                                    dialogDetails(" تاريخ الفاتوره : " + Short_desc_AR + "\n قيمه الفاتوره : " + response.body().getAmount() + "\n الرسوم : " + response.body().getAddedMoney() + "\n المبلغ الكلى : " + response.body().getTotalWithAddedMoney() + "\n", "تفاصيل الفاتوره");
                                else
                                    dialogConfirm(response.body().getDefault_Amount(), response.body().getTotalWithAddedMoney(), response.body().getRequest_id_inquiry());
                            } else {
                                dialogError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            // An expired session (HTTP 401) opens the authentication screen; this
                            // fragment is left as it is underneath.
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            // Shows the HTTP reason phrase for any other status.
                            dialogError(response.message());
                        }
                    } catch (Exception e) {
                        // Catches failures while reading the reply, such as a null body, and shows
                        // the exception message.
                        Common.EnableLayout(layout);
                        dialogError(e.getMessage());
                    }
                    // Runs after the try and after the catch, so the layout is unlocked on every
                    // onResponse path.
                    Common.EnableLayout(layout);
                }

                @Override
                public void onFailure(Call<ElectricityDTO> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    // A DNS failure message is mapped to the app's internet-error string; other
                    // failures show the raw throwable message.
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    } else {
                        dialogError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Covers failures while building or enqueuing the request: unlocks the layout, hides
            // the progress dialog if showing, and reports the message.
            Common.EnableLayout(layout);
            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogError(e.getMessage());
        }
    }

    /**
     * Reuses the shared dialog, so an error replaces any confirm, details or success content
     * already on screen.
     */
    public void dialogError(String content) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        tv_message.setText(content);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The print button is hidden because this dialog only shows inquiry details; nothing has been
     * paid.
     */
    public void dialogDetails(String content, String title) {
        dialog.setContentView(R.layout.dailog_operation);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
        CustomTextViewLight tv_title = (CustomTextViewLight) dialog.findViewById(R.id.tv_title);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        tv_message.setText(content);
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
     * Bound through ButterKnife to the submit button of the inflated layout.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {
        dialogSelectNumInvoice();
    }

    /**
     * Uses its own Dialog, not the shared one, so it stays open behind error dialogs and the user
     * can correct the number.
     */
    public void dialogSelectNumInvoice() {
        final Dialog dialog_amount = new Dialog(getContext());
        dialog_amount.setContentView(R.layout.dialog_anothervalue);
        TextView tv_title = (TextView) dialog_amount.findViewById(R.id.tv_title_changeAmount);
        CustomTextViewLight content = (CustomTextViewLight) dialog_amount.findViewById(R.id.content);
        final EditText amount_enter = (EditText) dialog_amount.findViewById(R.id.et_amount);
        tv_title.setText("ادخل عدد الفواتير");
        content.setText("  عدد الفواتير: " + waterInquiry.getBills_Count());
        final CustomButtonBold btn_confirm = (CustomButtonBold) dialog_amount.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog_amount.findViewById(R.id.btn_cancel);
        dialog_amount.show();
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a double tap starting two inquiries.
                Common.preventTwoClick(btn_confirm);
                // Reset so a second press does not append sequences from an earlier attempt.
                totalSequensesOfBills = "";
                totalAmountForBillsSelected = 0;
                numOfBillsEntered = amount_enter.getText().toString().trim();
                try {
                // Checks run in order: empty entry, above Bills_Count, zero, then a missing or
                // shorter invoice list.
                if (numOfBillsEntered.isEmpty()) {
                    dialogError(getString(R.string.data_empty));
                } else if (Integer.parseInt(numOfBillsEntered) > Integer.parseInt(waterInquiry.getBills_Count())) {
                    dialogError("الحد الاقصى للرقم المدخل هو عدد الفواتير الاجمالى");
                } else if (Integer.parseInt(numOfBillsEntered) == 0) {
                    dialogError("لا يمكن ادخال قميه صفر للفاتوره");
                } else if (waterInquiry.getInvoices() == null || Integer.parseInt(numOfBillsEntered) > waterInquiry.getInvoices().size()) {
                    dialogError("يوجد خطأ فى البيانات ");
                } else {
                    // Always takes the first N invoices in list order; e.g. sequences "11", "12",
                    // "13" with an entry of 2 give "11,12", with no comma after the last one.
                    for (int i = 0; i < Integer.parseInt(numOfBillsEntered); i++) {
                        if (i == Integer.parseInt(numOfBillsEntered) - 1) {
                            totalSequensesOfBills = totalSequensesOfBills.concat(waterInquiry.getInvoices().get(i).getSequence());
                        } else {
                            totalSequensesOfBills = totalSequensesOfBills.concat(waterInquiry.getInvoices().get(i).getSequence() + ",");
                        }

                    }
                    // Mode 0 sends the reply to dialogConfirm; the empty description is not used
                    // in that mode.
                    getWaterPartialInquiry(
                            waterInquiry.getAccount_number(),
                            waterInquiry.getEPay_Bill_Record_ID(),
                            waterInquiry.getRef_Info(),
                            waterInquiry.getAddress(),
                            waterInquiry.getBill_Number(),
                            waterInquiry.getBillingAccount(),
                            waterInquiry.getRequest_id_inquiry(),
                            totalSequensesOfBills,
                            "", 0);
                    // Closed only after a valid count started the inquiry; every validation
                    // failure leaves it open.
                    dialog_amount.dismiss();
                }
                } catch (NumberFormatException e) {
                    // Any non-numeric entry or Bills_Count ends here with the generic data-error
                    // message.
                    dialogError("يوجد خطأ فى البيانات ");
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_amount.dismiss();
            }
        });

    }

    /**
     * Shows the total with fees and, on confirm, passes all three values unchanged to
     * getWaterPayment; confirming does not close the dialog, the next dialog helper swaps its
     * content.
     */
    public void dialogConfirm(String defaultAmount, String paidAmount, String request_id_inquiry) {
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        final CustomButtonBold btn_confirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        tv_message.setText("هل توكد دفع فواتيرك بقيمه " + paidAmount + "جنيه");
        dialog.show();
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a double tap sending the payment twice.
                Common.preventTwoClick(btn_confirm);
                getWaterPayment(defaultAmount, paidAmount, request_id_inquiry);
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
     * Uses the shared dialog, so a later dialogError replaces this content.
     */
    public void dialogSuccess(String content) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(content);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The body mixes fields from the original inquiry (account, address, due date, fees) with
     * values from the partial inquiry (defaultAmount, paidAmount, request id) and the count the
     * user entered.
     */
    public void getWaterPayment(String defaultAmount, String paidAmount, String request_id_inquiry) {
        Common.DisableLayout(layout);
        try {
            paramters = new JsonObject();
            paramters.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
            paramters.addProperty("account_number", waterInquiry.getAccount_number());
            // The amount sent is the total with added fees shown in the confirm dialog.
            paramters.addProperty("Amount_val", paidAmount);
            paramters.addProperty("AccountName", waterInquiry.getAccountName());
            paramters.addProperty("Address", waterInquiry.getAddress());
            paramters.addProperty("Due_Date", waterInquiry.getDue_Date());
            paramters.addProperty("Bills_Count", numOfBillsEntered);
            paramters.addProperty("ePay_Bill_Record_ID", waterInquiry.getEPay_Bill_Record_ID());
            paramters.addProperty("Bill_Number_val", waterInquiry.getBill_Number());
            paramters.addProperty("Default_Amount", defaultAmount);
            paramters.addProperty("AlleNex_Fees", waterInquiry.getAlleNex_Fees());
            paramters.addProperty("service_id", serviceId);
            paramters.addProperty("request_id_inquiry", request_id_inquiry);
            paramters.addProperty("paymentRefInfo", waterInquiry.getRef_Info());
            paramters.addProperty("billingAccount", waterInquiry.getBillingAccount());
            paramters.addProperty("SerialNumber", Build.SERIAL);
            // Network and mobile fields are sent empty for water payments.
            paramters.addProperty("network_id", "");
            paramters.addProperty("mobile_no", "");
            mDialog = Common.createProgressDialog(getContext());
            apiConnection.getWaterPayment("Bearer " + sharedPreferencesManager.getStringValue("token"), paramters).enqueue(new Callback<ElectricityDTO>() {
                @Override
                public void onResponse(Call<ElectricityDTO> call, Response<ElectricityDTO> response) {
                    mDialog.dismiss();
                    try {
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {
                                // Success dialog with server message and invoice number is shown
                                // before printing starts.
                                dialogSuccess(response.body().getMessage() + "\n" + response.body().getInvoice_num());

                                try {
                                    // Picks a printer path by device type; the first two branches
                                    // tag the print data "waterSub", the fallback passes an empty
                                    // tag, otherwise the data is the same.
                                    if (Utility.getDeviceType().contains("MobiWire")) {

                                        PrintingData printingData = new PrintingData("فاتوره المياه", response.body().getAddedTime(), response.body().getInvoice_num(), response.body().getAccountName(), response.body().getAccount_number(), response.body().getDefault_Amount(),
                                                response.body().getAddedMoney(), "", "", "", response.body().getTotalWithAddedMoney(),
                                                "", "TWO", "waterSub", "");

                                        new PrintingMobiwire(getContext(), printingData).printBasic();

                                    } else if (Utility.isPax()) {
                                        PrintingData printingData = new PrintingData("فاتوره المياه", response.body().getAddedTime(), response.body().getInvoice_num(), response.body().getAccountName(), response.body().getAccount_number(), response.body().getDefault_Amount(),
                                                response.body().getAddedMoney(), "", "", "", response.body().getTotalWithAddedMoney(),
                                                "", "TWO", "waterSub", "");
                                        PrintingPax printingPax = new PrintingPax(getContext(), printingData);
                                        // The printer is initialised before the image is printed.
                                        printingPax.intiprintpax();
                                        printingPax.print_img();
                                    } else {
                                        PrintingData printingData = new PrintingData("فاتوره المياه", response.body().getAddedTime(), response.body().getInvoice_num(), response.body().getAccountName(), response.body().getAccount_number(), response.body().getDefault_Amount(),
                                                response.body().getAddedMoney(), "", "", "", response.body().getTotalWithAddedMoney(),
                                                "", "TWO", "", "");
                                        PrintingMobile myPrinting = new PrintingMobile(getContext(), printingData);
                                        myPrinting.printProcess();
                                    }
                                    // Only leave the screen when printing succeeded
                                    Objects.requireNonNull(getActivity()).onBackPressed();

                                } catch (Exception e) {
                                    // A print failure replaces the success content in the shared
                                    // dialog with the error and keeps the screen open, though the
                                    // server already reported success.
                                    Common.EnableLayout(layout);
                                    dialogError(e.getMessage());
                                }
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
                        Common.EnableLayout(layout);
                        dialogError(e.getMessage());
                    }
                    // Runs after the try and after the catch, so the layout is unlocked on every
                    // onResponse path.
                    Common.EnableLayout(layout);
                }

                @Override
                public void onFailure(Call<ElectricityDTO> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    // A DNS failure message is mapped to the internet-error string; other failures
                    // show the raw message.
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    } else {
                        dialogError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Covers failures while building or enqueuing the payment request, with the same
            // recovery as the partial inquiry.
            Common.EnableLayout(layout);
            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogError(e.getMessage());
        }
    }
}
