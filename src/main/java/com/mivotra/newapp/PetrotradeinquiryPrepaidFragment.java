/*
 * Runs a prepaid card recharge screen: it reads account and card details from the fragment
 * arguments, asks the server for the card's inquiry data, and lets the user enter an amount within
 * the limits that reply gives. It then quotes fees, pays, writes the returned buffer to the card,
 * and confirms or cancels the charge. Each step is a Retrofit call whose callback starts the next.
 * gasCardInquiry stores inquiryRs; pay leads through fees and two dialogs to gas_pay, which stores
 * brn and passes the reply to writeBufferOnCardAndPrint. That method calls confirmWriting on a
 * good write and getGasCardCancel otherwise. The fields inquiryRs, cardAmount, brn and feesRs
 * carry data between these steps, so payment and cancel depend on the earlier steps having run,
 * while the shared mDialog and the disabled layout cover each pending payment-stage call.
 */
package com.mivotra.newapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvolor.gas.Lanvolor_implementation.LanvolorGas;
import com.lanvolor.gas.Lanvolor_implementation.SewedyLanvolorModel;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.mivotra.newapp.AllServices.ServicesFragment;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.ElectricityCardCancel;
import com.mivotra.newapp.Modules.LogExceptionDTO;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.ServiceFactory;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.map.GPS;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.printer.models.NewPrinterHelperUtils;
import com.mivotra.newapp.utilities.Utility;
import com.mivotra.newapp.utils.DecimalDigitsInputFilter;
import com.mivotra.newapp.utils.ServicesCodes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PetrotradeinquiryPrepaidFragment extends Fragment {
    /**
     * Views bound by ButterKnife.bind in onCreateView; they are null until that call, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.tv_customername)
    TextView tv_customername;
    @BindView(R.id.tv_serialNum)
    TextView tv_serialNum;
    /**
     * Despite its field name, this label is filled with the companyName entry of the inquiry
     * reply.
     */
    @BindView(R.id.tv_Receivables)
    TextView Receivables;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_minimum)
    TextView tv_minimum;
    @BindView(R.id.tv_max)
    TextView tv_max;
    /**
     * The whole form; Common.DisableLayout and EnableLayout act on it while the payment,
     * confirmation and cancel calls are pending.
     */
    @BindView(R.id.layout)
    ScrollView layout;
    ApiConnection apiConnection;
    String billingAccount;
    String customerCode;
    /**
     * Reply of the card inquiry, stored only when it comes back with body code "200"; pay,
     * gas_pay, getGasCardCancel, printReceipt and the fee dialog all read it, and its first
     * invoice's sequence is sent with both payment and cancel.
     */
    public PrePaidGasInqResponse inquiryRs;
    Bundle data;
    SharedPreferencesManager sharedPreferencesManager;
    String Biller_Id;
    DialogShowMessage dialogShowMessage;
    Dialog dialog;
    String cardType;
    /**
     * Allowed charge range checked by isOutOfRange, inclusive at both ends; these defaults apply
     * only until the inquiry reply supplies chargeMinimumAmount and chargeMaxAmount entries.
     */
    Double minimum = 0.0, maximum = 10000.0;
    /**
     * One progress dialog slot shared by every request; gasCardInquiry, fees, gas_pay and
     * getGasCardCancel each assign a new one, and callbacks dismiss whatever the field holds at
     * that moment.
     */
    ProgressDialog mDialog;
    /**
     * cardAmount holds the trimmed amount text accepted by pay and is read again by
     * showConfirmDialog, getGasCardCancel and printReceipt.
     */
    private String prePaidAmount, cardAmount;
    private String name = "";
    String cardData;
    private String longitude;
    private String latitude;
    GPS gps;
    private static final String TAG = "PrePaidGasFragment";
    private String totalDeduct;
    private List<PrePaidGasInqResponse.DataBean> pData;
    ServiceFactory serviceFactory;
    String Bill_Number_val, EPay_Bill_Record_ID;
    int iServiceID;
    List<PairData> dataList;
    private HashMap<String, String> printingData;
    private List<PrePaidGasInqResponse.DataBean> payDataObj;
    /**
     * Chooses the receipt layout in printReceipt; onCreateView overwrites this initializer with
     * getInt, which yields 0 when the argument is absent, and 0 matches none of the printing
     * branches.
     */
    int comeFrom = 1;
    String PaymentRefInfo;
    /**
     * Reference number copied from the inquiry in gas_pay; confirmWriting and every cancel after
     * payment send this value.
     */
    int brn;
    String billingAcountFromInquiry, Request_id_inquiry, Request_id_inquiry_payment, Request_id_inquiry_fees;
    private int cardResponse = -1;
    /**
     * Fee quote from the last successful fees call; getMessage reads it for the fee dialog, so it
     * must be set before displayFeesDialog runs.
     */
    private FeesRs feesRs;
    int count;
    /**
     * Service id from the arguments (0 when absent), sent with each API call and used in
     * confirmWriting to choose the receipt path.
     */
    int service_id;
    FusedLocationProviderClient mFusedLocationClient;

    public PetrotradeinquiryPrepaidFragment() {
    }


    /**
     * Order matters here: ButterKnife.bind must run before any view is used, the arguments must be
     * read before the inquiry uses Biller_Id, billingAccount, cardData and service_id, and
     * detectLocation runs before gasCardInquiry so any position it reads is already in latitude
     * and longitude when the request is built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_gas_card_inquiry, container, false);
        // Takes the preferences manager held statically by MivotraApplication; the token read from
        // it forms the Bearer header of each request.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        this.dialogShowMessage = new DialogShowMessage(getContext());
        dialog = new Dialog(getContext());
        ButterKnife.bind(this, v);
        // The fragment must be created with arguments; getString yields null for an absent key and
        // getInt the given default, or 0 when none is given.
        data = getArguments();
        Biller_Id = data.getString("Biller_Id");
        billingAccount = data.getString("billingAcount");
        cardData = data.getString("cardData");
        cardType = data.getString("vendorName");
        name = data.getString("name");
        comeFrom = data.getInt("comeFrom");
        service_id=data.getInt("serviceID",0);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this.getContext());
        // Client used by confirmWriting, fees and gas_pay; the inquiry, cancel and log calls
        // create their own.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(name);
        // Restricts what can be typed into the amount field through DecimalDigitsInputFilter(5,
        // 2); the numeric range is checked separately in pay.
        et_input.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 2)});
        detectLocation();
        gasCardInquiry();
        Log.d("Print", "PetrotradeinquiryPrepaidFragment comeFrom --> " + comeFrom);
        return v;
    }

    /**
     * Fills latitude and longitude when the GPS helper can return a position right away. Without
     * permission it returns at once and both stay null; with no position it prompts for location
     * settings, and both stay null for this screen's requests.
     */
    private void detectLocation() {
        gps = new GPS(getActivity());
        if (!gps.getPermissions())
            return;
        if (gps.tryToGetLatLng()) {
            Log.d("lat", String.valueOf(gps.getLatitude()));
            Log.d("lng", String.valueOf(gps.getLongitude()));
            latitude = String.valueOf(gps.getLatitude());
            longitude = String.valueOf(gps.getLongitude());
        } else {
            buildAlertMessageNoGps();
        }

    }

    /**
     * Non-cancelable prompt whose single button opens the system location settings; returning from
     * there does not rerun detectLocation.
     */
    private void buildAlertMessageNoGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        builder.setMessage("يجب السماح لمعرفة الموقع لتشغيل البرنامج")
                .setCancelable(false)
                .setPositiveButton("سماح", (dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        builder.create().show();
    }


    /**
     * Sends the card buffer, company code, location, channel id and device serial to the inquiry
     * endpoint and, on success, fills the labels and charge limits. Every failure path except 401
     * shows an error and pops this screen, so the form stays open only after a successful inquiry
     * or a 401 reply.
     */
    public void gasCardInquiry() {
        prePaidGasInquiryModel model = new prePaidGasInquiryModel();
        model.setBillingAccount(billingAccount);
        model.setVersion(String.valueOf(Utility.appVersion));
        // In this pattern hh is the 12-hour hour with no AM/PM marker; payment and cancel requests
        // use the same format.
        model.setLocalDate(new SimpleDateFormat("dd-MM-yyyy hh:mm:ss").format(new Date()));
        model.setServiceListVersion("1");
        // Entries are key, display name and value triples; latitude and longitude are null here
        // when detectLocation got no position.
        ArrayList<prePaidGasInquiryModel.DataObject> dataObjects = new ArrayList<>();

        prePaidGasInquiryModel.DataObject dataObjectLat = new prePaidGasInquiryModel.DataObject();
        dataObjectLat.setKey("lat");
        dataObjectLat.setName("Location LAT");
        dataObjectLat.setValue(latitude);
        dataObjects.add(dataObjectLat);

        prePaidGasInquiryModel.DataObject dataObjectLNG = new prePaidGasInquiryModel.DataObject();
        dataObjectLNG.setKey("lng");
        dataObjectLNG.setName("Location LNG");
        dataObjectLNG.setValue(longitude);
        dataObjects.add(dataObjectLNG);

        prePaidGasInquiryModel.DataObject dataObject = new prePaidGasInquiryModel.DataObject();
        dataObject.setKey("companyCode");
        dataObject.setName("Code");
        dataObject.setValue(Biller_Id);
        dataObjects.add(dataObject);

        prePaidGasInquiryModel.DataObject dataObject2 = new prePaidGasInquiryModel.DataObject();
        dataObject2.setKey("cardBuffer");
        dataObject2.setName("Card Buffer");
        dataObject2.setValue(cardData);
        dataObjects.add(dataObject2);

        prePaidGasInquiryModel.DataObject dataObject3 = new prePaidGasInquiryModel.DataObject();
        dataObject3.setKey("imei");
        dataObject3.setName("IMEI");
        // The stored channel_id is sent under the imei key.
        dataObject3.setValue(sharedPreferencesManager.getStringValue("channel_id"));
        dataObjects.add(dataObject3);

        prePaidGasInquiryModel.DataObject dataObject4 = new prePaidGasInquiryModel.DataObject();
        dataObject4.setKey("sn");
        dataObject4.setName("Serial");
        dataObject4.setValue(Build.SERIAL);
        dataObjects.add(dataObject4);

        model.setData(dataObjects);
        try{
            // Shown before enqueue; both callbacks dismiss it, and the catch below covers
            // exceptions thrown while building or enqueuing the call.
            mDialog= Common.createProgressDialog(getContext());
            ApiConnection serviceApi =ServerConnection.getApiClient().create(ApiConnection.class);
            serviceApi.GasInquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), model, service_id).enqueue(new Callback<PrePaidGasInqResponse>() {
                @Override
                public void onResponse(Call<PrePaidGasInqResponse> call, Response<PrePaidGasInqResponse> response) {
                    mDialog.dismiss();
                    // Only HTTP 200 is parsed; 401 opens the login screen and any other code shows
                    // the HTTP message and leaves this screen.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // The body carries its own status as a string; only "200" counts as
                            // success even when the HTTP code is 200.
                            if (response.body().getCode().equals("200")) {
                                inquiryRs = response.body();
                                if (response.body().getDataBean() != null) {
                                    // Scans every entry by key, ignoring case; a key that appears
                                    // twice leaves the later value on screen, and keys not listed
                                    // here are skipped.
                                    for (int i = 0;
                                         i < response.body().getDataBean().size();
                                         i++) {
                                        if (response.body().getDataBean().get(i).getKey().equalsIgnoreCase("customerName")) {
                                            tv_customername.setText(response.body().getDataBean().get(i).getValue());
                                        }
                                        if (response.body().getDataBean().get(i).getKey().equalsIgnoreCase("serialName")) {
                                            tv_serialNum.setText(response.body().getDataBean().get(i).getValue());
                                        }
                                        if (response.body().getDataBean().get(i).getKey().equalsIgnoreCase("companyName")) {
                                            Receivables.setText(response.body().getDataBean().get(i).getValue());
                                        }
                                        if (response.body().getDataBean().get(i).getKey().equalsIgnoreCase("chargeMinimumAmount")) {
                                            // A server limit replaces the default; for example
                                            // entries of 20 and 3000 make isOutOfRange accept 20
                                            // through 3000 inclusive.
                                            minimum = Double.valueOf(response.body().getDataBean().get(i).getValue());
                                            tv_minimum.setText(response.body().getDataBean().get(i).getValue());
                                        }
                                        if (response.body().getDataBean().get(i).getKey().equalsIgnoreCase("chargeMaxAmount")) {
                                            maximum = Double.valueOf(response.body().getDataBean().get(i).getValue());
                                            tv_max.setText(response.body().getDataBean().get(i).getValue());
                                        }


                                    }
                                }
                            } else {
                                dialogError(response.body().getMessage());
                                // Leaves the screen because without inquiryRs no fee quote or
                                // payment can be built.
                                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                            }
                        } else {
                            dialogError("حدث خطأ");
                            Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                        }

                    } else if (response.code() == 401) {
                        // On 401 the login screen is started but this fragment is not popped, so
                        // inquiryRs stays unset.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                        Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();

                    }
                }

                @Override
                public void onFailure(Call<PrePaidGasInqResponse> call, Throwable t) {
                    // A network failure closes the progress dialog, shows the error and pops this
                    // screen, so payment is never offered with inquiryRs unset.
                    mDialog.dismiss();
                    dialogError(t.getMessage());
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                }
            });
        }catch (Exception e){
            // This catch sees only exceptions raised before or during enqueue, not errors inside
            // the callbacks.
            if(mDialog.isShowing()){
                mDialog.dismiss();
            }
            dialogShowMessage.dialogError(e.getMessage());
        }

    }

    /**
     * Runs after the card write returned status 0 and tells the server the write succeeded,
     * sending the account, device serial and brn. A good reply prints the receipt and leaves the
     * screen; any other reply or a network failure cancels the charge through getGasCardCancel.
     */
    private void confirmWriting(String billingAccount, PrePaidGasInqResponse finalPrePaidGasInqResponse) {
        Common.DisableLayout(layout);
        prePaidGasInquiryModel model = new prePaidGasInquiryModel();
        model.setBillingAccount(billingAccount);

        ArrayList<prePaidGasInquiryModel.DataObject> dataObjects = new ArrayList<>();

        dataObjects.add(setSerialNumber());

        model.setData(dataObjects);
        model.setBrn(brn);

        apiConnection.confirmPayment("Bearer " + sharedPreferencesManager.getStringValue("token"), model, service_id).enqueue(new Callback<PrePaidGasInqResponse>() {
            @Override
            public void onResponse(Call<PrePaidGasInqResponse> call, Response<PrePaidGasInqResponse> response) {
                // Dismisses the progress dialog opened by gas_pay, which stayed visible through
                // the card write.
                mDialog.dismiss();
                // Success needs HTTP 200, a body and body code "200"; putting the constant first
                // keeps a null code from throwing.
                if (response.code() == 200 && response.body() != null && "200".equals(response.body().getCode())) {
                    Common.EnableLayout(layout);
                    // The three recharge service ids from ServicesCodes use printEGas followed by
                    // goToMain; any other service id goes through printReceipt, which navigates on
                    // its own.
                    if (service_id == ServicesCodes.GENERAL_FACILITIES_TREE.BETROTRADE.CARDS.GAS_CARD_RECHARGE ||
                            service_id == ServicesCodes.GENERAL_FACILITIES_TREE.NATGAS.CARDS.CARD_RECHARGE ||
                            service_id == ServicesCodes.GENERAL_FACILITIES_TREE.ELFAYOM.CARDS.CARD_RECHARGE) {
                        NewPrinterHelperUtils.printEGas(finalPrePaidGasInqResponse, getContext(),mDialog);
                        goToMain();
                    }else {
                        printReceipt(billingAccount, finalPrePaidGasInqResponse);
                    }
                } else {
                    // The card already holds the new buffer here, but the server did not confirm
                    // it, so the charge is cancelled with the same brn.
                    getGasCardCancel(brn);
                }

            }

            @Override
            public void onFailure(Call<PrePaidGasInqResponse> call, Throwable t) {
                mDialog.dismiss();
                Common.EnableLayout(layout);
                getGasCardCancel(brn);
            }
        });

    }


    /**
     * Writes the buffer returned by payment to the card through LanvolorGas and branches on the
     * status code in the returned model. Status 0 goes on to confirmWriting; any other code
     * dismisses the progress dialog, shows a toast (a fixed text for 999, the writer's reason for
     * others), and cancels the charge with the stored brn.
     */
    public void writeBufferOnCardAndPrint(String buffer, String Account_No, PrePaidGasInqResponse finalPrePaidGasInqResponse) {
        SewedyLanvolorModel sewedyLanvolorModel;
        LanvolorGas lanvolorGas = LanvolorGas.getInstance(getActivity().getApplicationContext(), null);
        sewedyLanvolorModel = lanvolorGas.writeData(buffer, Account_No);
        Log.d("write", sewedyLanvolorModel.getStatusCode() + "");
        if (sewedyLanvolorModel.getStatusCode() == 0) {
            confirmWriting(Account_No, finalPrePaidGasInqResponse);
        } else {
            mDialog.dismiss();
            if (sewedyLanvolorModel.getStatusCode() == 999) {
                Toast.makeText(getActivity(), "Error \n" + "تم استبدال الكارت فى الكتابة", Toast.LENGTH_LONG).show();
            } else if (sewedyLanvolorModel.getStatusCode() == 508) {
                // no message for status 508
            } else {
                Toast.makeText(getActivity(), "Error \n" + sewedyLanvolorModel.getReason(), Toast.LENGTH_LONG).show();
            }
            getGasCardCancel(brn);
        }
    }


    /**
     * Collects customer details from the inquiry reply and receipt figures from the payment reply,
     * prints the layout chosen by comeFrom, then returns to the services list. Each field starts
     * as an empty string and keeps it when its key is absent; if a key repeats, the last entry
     * wins.
     */
    private void printReceipt(String accountNum, PrePaidGasInqResponse finalPrePaidGasInqResponse) {
        String customerName = "";
        String companyName = "";
        String activityName = "";
        String serialName = "";
        String Address = "";
        String customerCode = "";
        String receiptNo = "";
        String chargeNetValue = "";
        String paidInstallmentsCount = "";
        String payTotalPenalities = "";
        String chargeValue = "";
        String totalInstallmentsAmount = "";
        String remainingInstallmentCount = "";
        String remainingInstallmentsAmount = "";
        String payTotalCreditAdjustment = "";
        String payTotalDebitAdjustment = "";
        String totalPenalities = "";


        // Customer-facing fields come from inquiryRs rather than the payment reply, so inquiryRs
        // must still hold the inquiry data at print time.
        for (int i = 0; i < inquiryRs.getDataBean().size(); i++) {
            if (inquiryRs.getDataBean().get(i).getKey().equalsIgnoreCase("customerName")) {
                customerName = inquiryRs.getDataBean().get(i).getValue();
            }
            if (inquiryRs.getDataBean().get(i).getKey().equalsIgnoreCase("companyName")) {
                companyName = inquiryRs.getDataBean().get(i).getValue();
            }
            if (inquiryRs.getDataBean().get(i).getKey().equalsIgnoreCase("activityName")) {
                activityName = inquiryRs.getDataBean().get(i).getValue();
            }
            if (inquiryRs.getDataBean().get(i).getKey().equalsIgnoreCase("serialName")) {
                serialName = inquiryRs.getDataBean().get(i).getValue();
            }
            if (inquiryRs.getDataBean().get(i).getKey().equalsIgnoreCase("address")) {
                Address = inquiryRs.getDataBean().get(i).getValue();
            }
            if (inquiryRs.getDataBean().get(i).getKey().equalsIgnoreCase("CustomerCode")) {
                customerCode = inquiryRs.getDataBean().get(i).getValue();
            }
        }

        // Amounts and installment figures come from the payment reply handed down through
        // writeBufferOnCardAndPrint and confirmWriting; keys match ignoring case but otherwise as
        // spelled, so the charge entry is looked up as cargeValue.
        for (int i = 0; i < finalPrePaidGasInqResponse.getDataBean().size(); i++) {
            if (finalPrePaidGasInqResponse.getDataBean().get(i).getKey().equalsIgnoreCase("receiptNo")) {
                receiptNo = finalPrePaidGasInqResponse.getDataBean().get(i).getValue();
            }
            if (finalPrePaidGasInqResponse.getDataBean().get(i).getKey().equalsIgnoreCase("cargeValue")) {
                chargeValue = finalPrePaidGasInqResponse.getDataBean().get(i).getValue();
            }
            if (finalPrePaidGasInqResponse.getDataBean().get(i).getKey().equalsIgnoreCase("chargeNetValue")) {
                chargeNetValue = finalPrePaidGasInqResponse.getDataBean().get(i).getValue();
            }
            if (finalPrePaidGasInqResponse.getDataBean().get(i).getKey().equalsIgnoreCase("paidInstallmentsCount")) {
                paidInstallmentsCount = finalPrePaidGasInqResponse.getDataBean().get(i).getValue();
            }
            if (finalPrePaidGasInqResponse.getDataBean().get(i).getKey().equalsIgnoreCase("payTotalPenalities")) {
                payTotalPenalities = finalPrePaidGasInqResponse.getDataBean().get(i).getValue();
            }
            if (finalPrePaidGasInqResponse.getDataBean().get(i).getKey().equalsIgnoreCase("totalInstallmentsAmount")) {
                totalInstallmentsAmount = finalPrePaidGasInqResponse.getDataBean().get(i).getValue();
            }
            if (finalPrePaidGasInqResponse.getDataBean().get(i).getKey().equalsIgnoreCase("remainingInstallmentCount")) {
                remainingInstallmentCount = finalPrePaidGasInqResponse.getDataBean().get(i).getValue();
            }
            if (finalPrePaidGasInqResponse.getDataBean().get(i).getKey().equalsIgnoreCase("remainingInstallmentsAmount")) {
                remainingInstallmentsAmount = finalPrePaidGasInqResponse.getDataBean().get(i).getValue();
            }
            if (finalPrePaidGasInqResponse.getDataBean().get(i).getKey().equalsIgnoreCase("payTotalCreditAdjustment")) {
                payTotalCreditAdjustment = finalPrePaidGasInqResponse.getDataBean().get(i).getValue();
            }
            if (finalPrePaidGasInqResponse.getDataBean().get(i).getKey().equalsIgnoreCase("payTotalDebitAdjustment")) {
                payTotalDebitAdjustment = finalPrePaidGasInqResponse.getDataBean().get(i).getValue();
            }
            if (finalPrePaidGasInqResponse.getDataBean().get(i).getKey().equalsIgnoreCase("totalPenalities")) {
                totalPenalities = finalPrePaidGasInqResponse.getDataBean().get(i).getValue();
            }
        }
        // The amount printed is cardAmount, the value the user typed, next to the added-money
        // totals from the payment reply.
        String ProviderTransactionID = finalPrePaidGasInqResponse.getProviderTransactionID();
        PrintingPax printingPax = new PrintingPax(getContext());
        printingPax.intiprintpax();
        // comeFrom 2 and 3 also pass customerCode, while 1 and 4 do not; any other value prints
        // nothing but still navigates away below.
        if (comeFrom == 2) {
            printingPax.printNatgas(customerName, companyName, activityName
                    , serialName, Address, receiptNo, cardAmount, chargeNetValue, paidInstallmentsCount,
                    payTotalPenalities, totalInstallmentsAmount, remainingInstallmentCount, remainingInstallmentsAmount,
                    payTotalCreditAdjustment, payTotalDebitAdjustment, totalPenalities, ProviderTransactionID,
                    finalPrePaidGasInqResponse.getAddedTime(), accountNum, finalPrePaidGasInqResponse.getAddedMoney(), finalPrePaidGasInqResponse.getTotalWithAddedMoney(), customerCode, comeFrom);
        } else if (comeFrom == 3) {
            printingPax.printPrepaidTaqa(customerName, companyName, activityName
                    , serialName, Address, receiptNo, cardAmount, chargeNetValue, paidInstallmentsCount,
                    payTotalPenalities, totalInstallmentsAmount, remainingInstallmentCount, remainingInstallmentsAmount,
                    payTotalCreditAdjustment, payTotalDebitAdjustment, totalPenalities, ProviderTransactionID,
                    finalPrePaidGasInqResponse.getAddedTime(), accountNum, finalPrePaidGasInqResponse.getAddedMoney(), finalPrePaidGasInqResponse.getTotalWithAddedMoney(), customerCode, comeFrom);
        } else if (comeFrom == 1) {
            printingPax.printPrepaidGas(customerName, companyName, activityName
                    , serialName, Address, receiptNo, cardAmount, chargeNetValue, paidInstallmentsCount,
                    payTotalPenalities, totalInstallmentsAmount, remainingInstallmentCount, remainingInstallmentsAmount,
                    payTotalCreditAdjustment, payTotalDebitAdjustment, totalPenalities, ProviderTransactionID,
                    finalPrePaidGasInqResponse.getAddedTime(), accountNum, finalPrePaidGasInqResponse.getAddedMoney(), finalPrePaidGasInqResponse.getTotalWithAddedMoney(), comeFrom);
        }else if (comeFrom == 4) {
            printingPax.printPrepaidFayoum(customerName, companyName, activityName
                    , serialName, Address, receiptNo, cardAmount, chargeNetValue, paidInstallmentsCount,
                    payTotalPenalities, totalInstallmentsAmount, remainingInstallmentCount, remainingInstallmentsAmount,
                    payTotalCreditAdjustment, payTotalDebitAdjustment, totalPenalities, ProviderTransactionID,
                    finalPrePaidGasInqResponse.getAddedTime(), accountNum, finalPrePaidGasInqResponse.getAddedMoney(), finalPrePaidGasInqResponse.getTotalWithAddedMoney(), comeFrom);
        }
        // Pops the payment screen first, then replaces the include container with a new
        // ServicesFragment kept on the back stack, the same steps goToMain takes.
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack(); // للتراجع عن صفحة الدفع
        Fragment myFragment = new ServicesFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.include, myFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


//////////////////////cancel

    public void getGasCardCancel(final int brn) {
        // Asks the server to reverse the charge identified by brn, sending the typed amount and
        // the inquiry's first invoice sequence. The layout stays disabled until the reply; a
        // successful reply shows a success dialog whose button leaves the screen, and every
        // outcome re-enables the layout.
        Common.DisableLayout(layout);
        prePaidGasInquiryModel model = new prePaidGasInquiryModel();
        model.setBillingAccount(billingAccount);
        model.setBrn(brn);
        // Double.parseDouble throws on null or non-numeric text, so this relies on pay having
        // stored an accepted amount before any cancel.
        model.setAmount(Double.parseDouble(cardAmount));
        model.setVersion(String.valueOf(Utility.appVersion));
        model.setLocalDate(new SimpleDateFormat("dd-MM-yyyy hh:mm:ss").format(new Date()));
        model.setServiceListVersion("1");
        ArrayList<prePaidGasInquiryModel.DataObject> dataObjects = new ArrayList<>();
        prePaidGasInquiryModel.DataObject dataObject = new prePaidGasInquiryModel.DataObject();

        prePaidGasInquiryModel.DataObject dataObject1 = new prePaidGasInquiryModel.DataObject();
        dataObject1.setKey("Sequence");
        dataObject1.setName("Sequence");
        // get(0) needs the inquiry reply to contain at least one invoice; the same sequence was
        // sent with the payment.
        dataObject1.setValue(String.valueOf(inquiryRs.getInvoices().get(0).getSequence()));
        dataObjects.add(dataObject1);


        prePaidGasInquiryModel.DataObject dataObject4 = new prePaidGasInquiryModel.DataObject();
        dataObject4.setKey("sn");
        dataObject4.setName("Serial");
        dataObject4.setValue(Build.SERIAL);
        dataObjects.add(dataObject4);

        model.setData(dataObjects);

        // Replaces the stored progress dialog; each caller has already dismissed its own before
        // calling here.
        mDialog = Common.createProgressDialog(getContext());
        ApiConnection apiService = ServerConnection.getApiClient().create(ApiConnection.class);
        apiService.getGasCardCancel("Bearer " + sharedPreferencesManager.getStringValue("token"), model,service_id).enqueue(new Callback<ElectricityCardCancel>() {
            @Override
            public void onResponse(Call<ElectricityCardCancel> call, Response<ElectricityCardCancel> response) {
                mDialog.dismiss();
                try {
                    // HTTP 200 alone counts as success here; the body's own code is not checked,
                    // and a null body throws into the catch below, which shows the exception text.
                    if (response.code() == 200) {
                        dialogSuccess(response.body().getMessage());
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }

                } catch (Exception ex) {
                    dialogError(ex.getMessage());
                }
                // Reached after every handled reply, including 401 and caught exceptions.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<ElectricityCardCancel> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                dialogError(t.getMessage());
            }
        });

    }


    /**
     * Validates the typed amount, stores it in cardAmount and asks for the fee quote with the
     * inquiry's brn. Empty text, a value outside minimum..maximum, or any exception in the try
     * block shows an error and sends nothing; for example with limits 20 and 3000, "3500" fails
     * the range check while "150.5" goes on to fees("150.5", brn).
     */
    @OnClick(R.id.btn_pay)
    public void pay() {
        // Checked before the range test so an empty field gets its own message.
        if (et_input.getText().toString().equals("")) {
            dialogShowMessage.dialogError("ادخل قيمه الشحن");
        } else if (isOutOfRange(et_input.getText().toString())) {
            dialogShowMessage.dialogError("من فضلك ادخل قيمة صالحة");
        } else {
            try {
                cardAmount = et_input.getText().toString().trim();
                double cardAmountDouble = Double.parseDouble(cardAmount);
                // brn is passed as text here; gas_pay later sends the same inquiry value as a
                // number.
                fees(cardAmount, String.valueOf(inquiryRs.getBrn()));

            } catch (Exception ex) {
                dialogShowMessage.dialogError("من فضلك ادخل قيمة صالحة");

            }
        }
    }

    /**
     * Returns true for text that is not a number and for values below minimum or above maximum;
     * both bounds are allowed, so with the defaults 0 and 10000 pass and 10000.01 fails.
     */
    private boolean isOutOfRange(String input) {
        try {
            double value = Double.parseDouble(input);
            return value < minimum || value > maximum;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Requests the service fee for the amount and brn, with the device serial attached. A reply
     * whose body code equals 200, compared as a number here, is stored in feesRs and opens the fee
     * dialog; other replies show the server or HTTP message.
     */
    public void fees(String amount, String brn) {
        mDialog = Common.createProgressDialog(getContext());
        FeesRq billNumDone = new FeesRq(amount, brn);
        ArrayList<FeesRq.DataObject> dataObject = new ArrayList<>();
        FeesRq.DataObject dataObject4 = new FeesRq.DataObject();
        dataObject4.setKey("sn");
        dataObject4.setName("Serial");
        dataObject4.setValue(Build.SERIAL);
        dataObject.add(dataObject4);
        billNumDone.setData(dataObject);

        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"),
                billNumDone, service_id).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            feesRs = response.body();
                            displayFeesDialog(feesRs);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception ex) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(ex.getMessage());
                }
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                mDialog.dismiss();
                // A failure whose message contains "Unable to resolve host" shows the app's
                // internet_error string instead of the raw exception text.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                }else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * First of two dialogs before payment: it shows the customer and company lines plus amount,
     * fee and total, and its confirm button opens showConfirmDialog. The r argument is only
     * logged; the text itself is built from feesRs.
     */
    private void displayFeesDialog(FeesRs r) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + r.toString());
        // getMessage with false reads feesRs, which fees stored just before calling this method.
        tvMessage.setText(getMessage(inquiryRs, false));

        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnConfirm.setText("دفع");
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            showConfirmDialog();
        });
    }


    /**
     * Second confirmation before money moves; confirming applies Common.preventTwoClick to the
     * button, closes the dialog and starts gas_pay with the amount stored by pay.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        tvMessage.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            gas_pay(Double.parseDouble(cardAmount), service_id);
        });
    }

    /**
     * Sends the payment with the amount, the inquiry's brn and first invoice sequence, location,
     * company code, card buffer, channel id and serial. An accepted reply clears the input and
     * hands the reply's cardBuffer to writeBufferOnCardAndPrint. A refused body code or other HTTP
     * error cancels with brn and shows the message; 401 opens login and a network failure only
     * shows the error, neither of them cancelling.
     */
    public void gas_pay(double amount, int serviceID) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        dataList = new ArrayList<>();
        serviceFactory = new ServiceFactory(getContext(), serviceID);
        prePaidGasInquiryModel model = new prePaidGasInquiryModel();
        model.setBillingAccount(billingAccount);
        model.setAmount(amount);
        model.setBrn(inquiryRs.getBrn());
        // Stored before the request so that confirmWriting and any later getGasCardCancel refer to
        // this exact payment.
        brn = inquiryRs.getBrn();
        model.setLocalDate(new SimpleDateFormat("dd-MM-yyyy hh:mm:ss").format(new Date()));
        model.setVersion(String.valueOf(Utility.appVersion));
        model.setServiceListVersion("1");

        ArrayList<prePaidGasInquiryModel.DataObject> dataObjects = new ArrayList<>();
        prePaidGasInquiryModel.DataObject dataObject1 = new prePaidGasInquiryModel.DataObject();
        dataObject1.setKey("Sequence");
        dataObject1.setName("Sequence");
        dataObject1.setValue(String.valueOf(inquiryRs.getInvoices().get(0).getSequence()));
        dataObjects.add(dataObject1);

        prePaidGasInquiryModel.DataObject dataObjectLat = new prePaidGasInquiryModel.DataObject();
        dataObjectLat.setKey("lat");
        dataObjectLat.setName("Location LAT");
        dataObjectLat.setValue(latitude);
        dataObjects.add(dataObjectLat);

        prePaidGasInquiryModel.DataObject dataObjectLNG = new prePaidGasInquiryModel.DataObject();
        dataObjectLNG.setKey("lng");
        dataObjectLNG.setName("Location LNG");
        dataObjectLNG.setValue(longitude);
        dataObjects.add(dataObjectLNG);

        prePaidGasInquiryModel.DataObject dataObject = new prePaidGasInquiryModel.DataObject();
        dataObject.setKey("companyCode");
        dataObject.setName("Code");
        dataObject.setValue(Biller_Id);
        dataObjects.add(dataObject);

        prePaidGasInquiryModel.DataObject dataObject2 = new prePaidGasInquiryModel.DataObject();
        dataObject2.setKey("cardBuffer");
        dataObject2.setName("Card Buffer");
        dataObject2.setValue(cardData);
        dataObjects.add(dataObject2);

        prePaidGasInquiryModel.DataObject dataObject3 = new prePaidGasInquiryModel.DataObject();
        dataObject3.setKey("imei");
        dataObject3.setName("IMEI");
        dataObject3.setValue(sharedPreferencesManager.getStringValue("channel_id"));
        dataObjects.add(dataObject3);

        prePaidGasInquiryModel.DataObject dataObject4 = new prePaidGasInquiryModel.DataObject();
        dataObject4.setKey("sn");
        dataObject4.setName("Serial");
        dataObject4.setValue(Build.SERIAL);
        dataObjects.add(dataObject4);

        model.setData(dataObjects);

        apiConnection.GasPayment("Bearer " + sharedPreferencesManager.getStringValue("token"), model, serviceID).enqueue(new Callback<PrePaidGasInqResponse>() {
            @Override
            public void onResponse(Call<PrePaidGasInqResponse> call, Response<PrePaidGasInqResponse> response) {
                // Marks that the server took the payment, so an exception after this point,
                // including one from the card write, must lead to a cancel.
                boolean accepted = false;
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            accepted = true;
                            et_input.getText().clear();
                            String cardBuffer = null;
                            // If several cardBuffer entries exist the last one wins; if there is
                            // none, null is passed on.
                            for (int i = 0; i < response.body().getDataBean().size(); i++) {
                                if (response.body().getDataBean().get(i).getKey().equalsIgnoreCase("cardBuffer")) {
                                    cardBuffer = response.body().getDataBean().get(i).getValue();
                                }
                            }
                            // mDialog stays open here; writeBufferOnCardAndPrint dismisses it on a
                            // failed write, otherwise confirmWriting's reply does.
                            writeBufferOnCardAndPrint(cardBuffer, billingAccount, response.body());
                        } else {
                            // The body code is not "200", so the charge is cancelled and the
                            // server's message shown; getGasCardCancel opens its own progress
                            // dialog.
                            mDialog.dismiss();
                            getGasCardCancel(brn);
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }

                    } else if (response.code() == 401) {
                        // 401 opens login without cancelling, unlike the other refused replies.
                        mDialog.dismiss();
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        // ServerError
                        mDialog.dismiss();
                        getGasCardCancel(brn);
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception ex) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(ex.getMessage());
                    if (accepted) {
                        getGasCardCancel(brn);
                    }
                }

                // Runs after every reply except an accepted payment, whose confirmation or cancel
                // keeps the layout disabled until its own reply.
                if (!accepted) {
                    Common.EnableLayout(layout);
                }
            }

            @Override
            public void onFailure(Call<PrePaidGasInqResponse> call, Throwable t) {
                // The layout is re-enabled here because no confirmation or cancel call follows a
                // network failure.
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                }else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });


    }


    /////// convert on inquiry to map to send on message dialog
    public String getMessage(PrePaidGasInqResponse prePaidGasInqResponse, boolean isConfirmPay) {
        // Builds dialog text from a reply: one " name : value " line per customerName or
        // companyName entry, then the amount lines. With isConfirmPay false the amount, fee and
        // total come from feesRs, so 100, 2.5 and 102.5 yield three labelled lines; with true only
        // the reply's total amount is added. It also refreshes printingData, payDataObj and pData,
        // and needs at least one invoice for the Sequence entry.
        printingData = prePaidGasInqResponse.getMapData();
        payDataObj = new ArrayList<>();
        pData = prePaidGasInqResponse.getDataBean();
        String Sequence = String.valueOf(prePaidGasInqResponse.getInvoices().get(0).getSequence());
        payDataObj.add(new PrePaidGasInqResponse.DataBean("Sequence", Sequence, ""));
        if (isConfirmPay) {
            payDataObj.addAll(pData);
            if (prePaidGasInqResponse.getListPairDataFromInvoices() != null) {
                pData.addAll(prePaidGasInqResponse.getDataBean());
            }
        }

        StringBuilder msg = new StringBuilder();
        for (PrePaidGasInqResponse.DataBean item : pData) {
            // Only these two keys reach the message; all other entries are left out.
            if (item.getKey().equalsIgnoreCase("customerName") || item.getKey().equalsIgnoreCase("companyName")) {
                msg.append(String.format(" %s : %s ", item.getName(), item.getValue()));
                msg.append("\n");
            }
        }
        if (isConfirmPay) {
            msg.append(" المبلغ : ");
            msg.append(prePaidGasInqResponse.getTotalAmount());
            msg.append(" جنيه");
        } else {
            msg.append( "  المبلغ : ");
            msg.append(feesRs.getAmount());
            msg.append(" جنيه");
            msg.append("\n");
            msg.append("  تكلفة الخدمة : ");
            msg.append(feesRs.getFees());
            msg.append(" جنيه");
            msg.append("\n");
            msg.append("  المبلغ الكلي : ");
            msg.append(feesRs.getTotalAmount());
            msg.append(" جنيه");
        }

        return msg.toString();
    }


    /**
     * Posts a log record with the token, channel id, a code text built from count, the given
     * message and a fixed client tag; both callbacks ignore the outcome.
     */
    public void logFile(String x) {
        ApiConnection apiService = ServerConnection.getApiClient().create(ApiConnection.class);
        Call<LogExceptionDTO> call = apiService.LogFile("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), "Codereturn" + count, "Message" + x, "Pax_Android");
        call.enqueue(new Callback<LogExceptionDTO>() {
            @Override
            public void onResponse(Call<LogExceptionDTO> call, Response<LogExceptionDTO> response) {

            }

            @Override
            public void onFailure(Call<LogExceptionDTO> call, Throwable t) {

            }
        });
    }

    /**
     * Reuses the single dialog field and replaces its content view, so it takes over from any
     * error dialog still showing; its button closes it and runs the activity's back handling.
     */
    public void dialogSuccess(String smg) {
        dialog.setContentView(R.layout.dialog_success_message);
        // set the dialog's text and button
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight text = dialog.findViewById(R.id.tv_message);
        text.setText(smg);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });

    }

    /**
     * Shares the same Dialog as dialogSuccess; closing it only dismisses, leaving navigation to
     * the caller, which for inquiry errors requests the pop right after this call.
     */
    public void dialogError(String smg) {
        dialog.setContentView(R.layout.dailog_error_message);
        // set the dialog's text and button
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight text = dialog.findViewById(R.id.tv_message);
        text.setText(smg);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    // request online service params
    prePaidGasInquiryModel.DataObject setSerialNumber() {
        // Builds the same sn entry the other requests add inline; confirmWriting sends it as its
        // only data entry.
        prePaidGasInquiryModel.DataObject serialNumber = new prePaidGasInquiryModel.DataObject();
        serialNumber.setKey("sn");
        serialNumber.setName("Serial");
        serialNumber.setValue(Build.SERIAL);
        return serialNumber;
    }

    /**
     * Pops the payment screen and shows a new ServicesFragment in the include container, adding
     * that transaction to the back stack; called after printEGas.
     */
    private void goToMain() {
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack(); // للتراجع عن صفحة الدفع
        Fragment myFragment = new ServicesFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.include, myFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
