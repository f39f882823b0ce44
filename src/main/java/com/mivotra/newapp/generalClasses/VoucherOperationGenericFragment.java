/*
 * Runs a voucher purchase screen: the user picks a voucher category and a count, is quoted fees,
 * confirms twice, pays, and receipts are printed. onCreateView fills the category spinner from the
 * ServiceListRs argument and the count spinner from a string array; their listeners store
 * selectedServiceID, amountValue and voucherCount, which the later requests read. Submitting calls
 * getFees, then displayFeesDialog, then showConfirmDialog, then pay, then print. Each request
 * disables the ScrollView, replaces the shared mDialog progress dialog and sends the stored token
 * as a Bearer header.
 */
package com.mivotra.newapp.generalClasses;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.Denomination;
import com.mivotra.newapp.Modules.Voucher;
import com.mivotra.newapp.Modules.VoucherList;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.printer.MobiwireReceiptPrinter;
import com.mivotra.newapp.printer.PaxReceiptPrinter;
import com.mivotra.newapp.printer.RecieptPrinter;
import com.mivotra.newapp.utilities.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be hosted by MainActivity, because onCreateView casts the activity to reach its title bar
 * and logo views.
 */
public class VoucherOperationGenericFragment extends Fragment {
private static final String TAG = "VoucherOperationGeneric";
    @BindView(R.id.spinner_voucher)
    Spinner sp_list_of_vouchers;
    @BindView(R.id.spinner_count)
    Spinner spinnerCount;
    @BindView(R.id.voucher_count_layout)
    LinearLayout voucherCountLayout;
    @BindView(R.id.btn_submit)
    CustomButtonBold btn_submit;
    @BindView(R.id.layout)
    ScrollView layout;

    Dialog dialog;
    ApiConnection apiConnection;
    VoucherList voucherList;
    List<Denomination> denominations;
    Voucher voucher;
    public ArrayAdapter<String> spinnerArrayAdapter;
    public ArrayAdapter<String> spinnerCountAdapter;
    ProgressDialog mDialog;
    private static final String ARG_SERVICE_NAME = "serviceName";
    /**
     * Placeholder title, overwritten in onCreateView from the arguments or from the service list
     * name.
     */
    private String serviceName = "اسم الخدمه";
    ArrayList<ServiceListRs> items;
    List<List<PairData>> receiptDataWrapper;
    public ArrayList<String> spinnerArray;
    private Integer selectedServiceID;
    String amountValue = "";
    String amount;
    String providerId;
    public static final String ARG_SERVICELIST = "servicelist";
    ServiceListRs serviceListRs;

    private FeesRs feesRs;
    private SharedPreferencesManager sharedPreferencesManager;
    private List<PairData> pData;
    private HashMap<String, String> printingData;
    /**
     * Starts at "0" until the count spinner reports a selection; it is sent as the count in both
     * the fees and pay requests.
     */
    private String voucherCount = "0";
    private DialogShowMessage dialogShowMessage;

    /**
     * Only serviceName and a non-null serviceList go into the bundle; when serviceList is null the
     * fragment shows no categories and only the count spinner works.
     */
    public static VoucherOperationGenericFragment newInstance(String providerId, String serviceName, ServiceListRs serviceList) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SERVICE_NAME, serviceName);
        Log.e("TAGS", "newInstance: "+(serviceList != null ? serviceList.getName() : null));
        if (serviceList != null) {
            bundle.putParcelable(ARG_SERVICELIST, serviceList);
        }
        VoucherOperationGenericFragment fragment = new VoucherOperationGenericFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voucher_operation, container, false);
        ButterKnife.bind(this, view);


        // The Retrofit client is rebuilt each time the view is created; every call in getFees and
        // pay goes through it.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        providerId = getArguments().getString("providerId");
        serviceName = requireArguments().getString("serviceName");
        dialogShowMessage = new DialogShowMessage(getContext());

        // A missing parcelable leaves serviceListRs null, which skips the whole category setup
        // below and leaves spinnerArrayAdapter null.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            serviceListRs = arguments.getParcelable(ARG_SERVICELIST);
        }
        Log.e("TAG", "onCreateView:AYWA "+(this.serviceListRs != null ? this.serviceListRs.getName() : null));

        if (serviceListRs!=null) {
            // The name from the parcelable is a fallback used only when the explicit serviceName
            // argument is absent.
            if (serviceName == null) {
                serviceName = serviceListRs.getName();
            }

            items = serviceListRs.getServiceCategory();

            spinnerArray = new ArrayList<>();
            // Spinner positions follow the order of the service categories, and the listener maps
            // a label back to its category by name.
            for (ServiceListRs item : items) spinnerArray.add(item.getName());

            spinnerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerArray);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
            sp_list_of_vouchers.setAdapter(spinnerArrayAdapter);
            sp_list_of_vouchers.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    selectedServiceID = getServiceIdByName(spinnerArrayAdapter.getItem(i));

                    amountValue = getServiceValueAmountByName(spinnerArrayAdapter.getItem(i));

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }

        // The count section is always shown, even when no service list was passed.
        voucherCountLayout.setVisibility(View.VISIBLE);
        spinnerCountAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.voucher_count_updated));
        spinnerCountAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spinnerCount.setAdapter(spinnerCountAdapter);
        spinnerCount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Keep only the number from the selected count label
                voucherCount = spinnerCountAdapter.getItem(i).replace("كروت", " ").replace("كارت", " ").trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (serviceName != null)
            ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        // This shared dialog is the one dialogError fills, so dialogError must not be called
        // before onCreateView.
        dialog = new Dialog(getActivity());
        return view;

    }

    /**
     * Scans categories in order and returns the ID of the first service of the first category
     * whose name matches; with duplicate names the earlier category wins. It returns 0 when no
     * name matches. Every category needs at least one service, or get(0) throws.
     */
    public int getServiceIdByName(String name) {
        for (ServiceListRs item : items) {
            if (item.getName().equals(name)) {
                return item.getServices().get(0).getServiceID();
            }
        }
        return 0;
    }

    /**
     * Same scan as getServiceIdByName but returns the first service's value, which becomes the
     * amount sent to getFees and pay; it returns "" when no name matches.
     */
    public String getServiceValueAmountByName(String name) {
        for (ServiceListRs item : items) {
            if (item.getName().equals(name)) {
                return item.getServices().get(0).getValue();
            }
        }
        return "";
    }


    @OnClick(R.id.btn_submit)
    public void sumbmit() {
        // A stored amount of "" still passes this check and is sent as is.
        if(amountValue!=null)
        getFees(amountValue, "");

    }



    /**
     * Reuses the single dialog field, so a second call replaces the content of the first rather
     * than opening another dialog.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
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
     * Also caches the response's map and pair data in printingData and pData, so calling it
     * changes state that pay later overwrites. For data [("count","3")] the text is " count : 3 "
     * on one line, followed by the amount, fee and total lines, each ending with the currency
     * word.
     */
    private String getMessage(FeesRs feesRs, boolean feesFree) {
        this.printingData = feesRs.getMapData();
        this.pData = feesRs.getData();
        StringBuilder stringBuilder = new StringBuilder();
        for (PairData pairData : this.pData) {
            stringBuilder.append(String.format(" %s : %s ", new Object[]{pairData.name, pairData.value}));
            stringBuilder.append("\n");

        }


        stringBuilder.append("  المبلغ : ").append(feesRs.getAmount()).append(" جنيه").append("\n");
        stringBuilder.append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه").append("\n");
        stringBuilder.append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");

        return stringBuilder.toString();
    }

    /**
     * Sends one "count" data object with voucherCount and the amount to the fees endpoint for
     * selectedServiceID. HTTP 200 with body code 200 stores the quote and opens displayFeesDialog.
     * Any other body code shows the server message. HTTP 401 opens AuthenticationActivity. Other
     * statuses parse the error body as FeesRs for its message.
     */
    public void getFees(String amount, String requestID) {

        // The layout stays disabled until the response or the failure handler re-enables it, which
        // blocks a second submit while a request is in flight.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<FeesRq.DataObject> dataObjects = new ArrayList<>();
        dataObjects.add(new FeesRq.DataObject("count",voucherCount,"Count"));
        FeesRq request = new FeesRq(amount,dataObjects);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), request, selectedServiceID).enqueue(new Callback<FeesRs>() {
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

                    } else
                    if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        // Gson returns null for an empty error body, so the HTTP status message is
                        // used instead.
                        FeesRs error = new Gson().fromJson(response.errorBody().charStream(), FeesRs.class);
                        dialogShowMessage.dialogError(error != null ? error.getMessage() : response.message());
                    }

                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(ex.getMessage());
                }
                // Runs after both the normal path and the catch block, so the layout is re-enabled
                // whatever the outcome.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // DNS lookup failures are reported with the localized no-internet string; all
                // other failures show the raw throwable message.
                if(t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host")){
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                }else{
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });

    }

    /**
     * Shows the fee breakdown built by getMessage; the confirm button leads to a second yes/no
     * dialog instead of paying directly.
     */
    private void displayFeesDialog(FeesRs feesRs){
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold confirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        message.setText(getMessage(feesRs,false));
        dialog.show();
        // Cancelling only refreshes the spinners; the stored selection and quote are kept.
        cancel.setOnClickListener(v->{
            dialog.dismiss();
            notifySpinner();

        });
        confirm.setText("دفع");
        confirm.setOnClickListener(v->{
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Second confirmation step; only its confirm button starts pay, using the amountValue stored
     * at selection time rather than the quoted total.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold confirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        cancel.setOnClickListener(v->{
            dialog.dismiss();
            notifySpinner();

        });
        confirm.setOnClickListener(v->{
            dialog.dismiss();
            if(amountValue!=null) {
                pay(amountValue);
            }
        });
    }

    /**
     * Replaces pData with a single "count" pair and sends the amount and voucherCount to the pay
     * endpoint for selectedServiceID. Success is body code "200" compared as a string, unlike the
     * integer check in getFees. On success a message is shown and the receipts are printed. Status
     * handling for 401 and other codes matches getFees.
     */
    public void pay(String amount) {

        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        pData = new ArrayList<>();
        pData.add(new PairData("count",voucherCount));
        PayRq request = new PayRq("", amount,voucherCount, pData, "");
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), request, selectedServiceID).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {

                    if (response.code() == 200) {

                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage());

                            Log.e(TAG, "onResponse: "+ response.code());
                            // print can keep the progress dialog reference, because the MobiWire
                            // timer dismisses mDialog later.
                            print(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }

                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);

                    } else {
                        PayRs error = new Gson().fromJson(response.errorBody().charStream(), PayRs.class);
                        dialogShowMessage.dialogError(error != null ? error.getMessage() : response.message());
                    }

                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    notifySpinner();
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(ex.getMessage());
                }
                // Runs after every response branch, so the spinners refresh and the layout unlocks
                // even after an error.
                Common.EnableLayout(layout);
                notifySpinner();
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                notifySpinner();
                if(t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host")){
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                }else{
                    dialogShowMessage.dialogError(t.getMessage());
                }

            }
        });
    }

    /**
     * Chooses the printer by device. MobiWire prints receipts one by one on a timer, Pax hands the
     * whole receipt list to one printer, and other devices print nothing. notifySpinner runs at
     * once and does not wait for the timer.
     */
    private void print(final PayRs response){
        if (Utility.getDeviceType().contains("MobiWire")) {
            // Print one receipt every ten seconds
            int payItems=response.getReceipts().size();
            // Total time is ten seconds per receipt with a ten-second tick. CountDownTimer fires
            // the first tick right away, so with 3 receipts, ticks near 0 s, 10 s and 20 s print
            // receipts 0, 1 and 2 within the 30-second run.
            CountDownTimer countDownTimer = new CountDownTimer(10000 * payItems, 10000) {
                int index = 0;

                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick prints the receipt at index; ticks past the last receipt print
                    // nothing.
                    if (index < payItems) {
                        MobiwireReceiptPrinter mobiwireReceiptPrinter = new MobiwireReceiptPrinter(getContext(), response.getReceipts().get(index));
                        mobiwireReceiptPrinter.print();
                        index++;
                    }
                    // With 3 receipts, the tick near 20 s has about 10000 ms left, which is at
                    // most 20000, so the progress dialog closes at or after the second-to-last
                    // tick.
                    if (millisUntilFinished <= 20000)
                        mDialog.dismiss();
                }

                @Override
                public void onFinish() {
                    // Late or skipped ticks can leave receipts unprinted; this loop prints every
                    // remaining one immediately when the timer ends.
                    while (index < payItems) {
                        new MobiwireReceiptPrinter(getContext(), response.getReceipts().get(index)).print();
                        index++;
                    }
                }
            }.start();
        } else if (Utility.isPax()) {

            RecieptPrinter mPax = new PaxReceiptPrinter(getContext(), response.getReceipts());
            mPax.initPrinting();
            mPax.print();
        }
        notifySpinner();
    }

    /**
     * Both adapters are null-checked because the category adapter is only created when a service
     * list was passed.
     */
    private void notifySpinner(){
        if(spinnerArrayAdapter!=null){
            spinnerArrayAdapter.notifyDataSetChanged();
        }
        if(spinnerCountAdapter!=null){
            spinnerCountAdapter.notifyDataSetChanged();
        }
    }
}
