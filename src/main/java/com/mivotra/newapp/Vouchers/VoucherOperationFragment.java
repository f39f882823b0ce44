/*
 * Sells prepaid voucher cards for one provider and prints them on the device's receipt printer.
 * onCreateView reads the providerId argument, sets the title bar and count picker, and starts
 * getDenomination, which fills the denomination spinner and controls whether submit is enabled.
 * Submitting shows a confirm dialog. Confirming calls getListOfVoucher with the chosen
 * denomination's price and service id and the selected count. The printer class is then chosen
 * from the device type. The progress dialog mDialog and the error dialog are shared fields that
 * every request reuses, and failures from any request go to dialogError.
 */
package com.mivotra.newapp.Vouchers;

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
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.Denomination;
import com.mivotra.newapp.Modules.LogExceptionDTO;
import com.mivotra.newapp.Modules.Voucher;
import com.mivotra.newapp.Modules.VoucherList;
import com.mivotra.newapp.Modules.VoucherObject;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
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

public class VoucherOperationFragment extends Fragment {

    /**
     * Exactly 23 characters, which keeps it within the tag length Log.isLoggable accepts on older
     * API levels.
     */
    private final static String TAG = "VoucherOperationFragmen";
    @BindView(R.id.spinner_voucher)
    Spinner sp_list_of_vouchers;
    /**
     * Single error dialog created in onCreateView and reused by dialogError; it is null until
     * then, so dialogError must not run earlier.
     */
    Dialog dialog;
    /**
     * Built in the same order as denominations, so a spinner position is also an index into
     * denominations.
     */
    public ArrayList<String> spinnerArray;
    public ArrayAdapter<String> spinnerArrayAdapter;
    ApiConnection apiConnection;
    /**
     * Reassigned by each request method, so it always refers to the progress dialog of the most
     * recently started request.
     */
    ProgressDialog mDialog;
    /**
     * Null until the first successful denomination response; submit stays disabled while it is
     * null.
     */
    List<Denomination> denominations;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Taken from the fragment arguments; "1" to "4" are the values the title, count and submit
     * switches handle.
     */
    String providerId;
    Voucher voucher;
    /**
     * Starts at "1" to match the first entry of the count spinner before the user picks anything.
     */
    private String voucherCount = "1";
    /**
     * Holds the last successful multi-voucher response; the MobiWire timer reads it on each tick.
     */
    VoucherList voucherList;
    @BindView(R.id.btn_submit)
    CustomButtonBold btn_submit;

    @BindView(R.id.spinner_count)
    Spinner spinnerCount;
    @BindView(R.id.voucher_count_layout)
    LinearLayout voucherCountLayout;
    /**
     * Backed by the R.array.voucher_count string array; its selected string is sent to the server
     * as the count.
     */
    public ArrayAdapter<String> spinnerCountAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voucher_operation, container, false);
        ButterKnife.bind(this, view);
        // The Retrofit client is created once per view and shared by all requests in this
        // fragment.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);


        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        // The arguments must contain "providerId": a null value would make the switch below throw
        // NullPointerException.
        providerId = getArguments().getString("providerId");

        Log.e(TAG, "onCreateView: ");

        // The count spinner is set up before the provider switch so the layout made visible there
        // already has its items.
        spinnerCountAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.voucher_count));
        spinnerCountAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spinnerCount.setAdapter(spinnerCountAdapter);
        spinnerCount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected string is sent as is, for example "5", and is compared with "1" in
                // the confirm dialog.
                voucherCount = spinnerCountAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Ids outside "1" to "4" leave the count layout and title as they were, and the confirm
        // button later does nothing for them.
        switch (providerId) {
            case "1":
                voucherCountLayout.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).tv_title_bar.setText("كروت فودافون");
                break;
            case "2":
                voucherCountLayout.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).tv_title_bar.setText("كروت اورانج");
                break;
            case "3":
                voucherCountLayout.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).tv_title_bar.setText("كروت اتصالات");
                break;
            case "4":
                voucherCountLayout.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).tv_title_bar.setText("كروت We  ");
                break;
        }
        // Runs with submit disabled; it is enabled again only after the denomination response
        // fills both denominations and the adapter.
        getDenomination(providerId);
        // Must be created before any request callback can reach dialogError, which assumes this
        // field is set.
        dialog = new Dialog(getActivity());
        return view;
    }

    // Test printing with sample vouchers
    private void printTest() {
        VoucherList voucherListData;
        PrintingPax pax;
        // Ten entries, each built from three numeric strings, stand in for the vouchers list a
        // server response would carry.
        List<VoucherObject> vouchers_test = new ArrayList<VoucherObject>();

        vouchers_test.add(new VoucherObject("405470397274186", "210070409208408", "109154815"));
        vouchers_test.add(new VoucherObject("405470398170953", "210070409266914", "109154816"));
        vouchers_test.add(new VoucherObject("405470693517485", "210070409252689", "109154817"));
        vouchers_test.add(new VoucherObject("405470694636046", "210070409208242", "109154818"));
        vouchers_test.add(new VoucherObject("405470697163543", "210070409262027", "109154819"));
        vouchers_test.add(new VoucherObject("405470698426258", "210070409204776", "109154822"));
        vouchers_test.add(new VoucherObject("405470795171113", "210070409204776", "109154823"));
        vouchers_test.add(new VoucherObject("405470839327736", "210070409271220", "109154824"));
        vouchers_test.add(new VoucherObject("405471454941620", "210070409230597", "109154825"));
        vouchers_test.add(new VoucherObject("405471455791500", "210070409202839", "109154826"));

        // The VoucherList argument order matches how the Pax branch of getListOfVoucher reads it:
        // service name, time, mobile, value and total.
        voucherListData = new VoucherList("تمت العمليه بنجاح", "7", "كارت إتصالات", "200", "*556*voucher #\n" +
                "لشحن 300 مكس صالحة 3 أيام\n" +
                "*556*1* voucher #\n" +
                "لشحن 300 دقيقة صالحة 3 أيام\n" +
                "*556*2*voucher #\n", "7", "كارت إتصالات", "7", "30/04/2018 12:23:01 PM", null, "7", vouchers_test);

        // Same PrintingData shape as the Pax path in getListOfVoucher: the per-voucher fields stay
        // empty and the whole vouchers list is passed at the end.
        pax = new PrintingPax(getContext(), new PrintingData(voucherListData.getServ_name(), voucherListData.getAddedTime(), "", "", voucherListData.getMobile(), voucherListData.getValue(), "", "", "", "", voucherListData.getTotalWithAddedMoney(),
                "", "VOUCHERS", "", voucherListData.getVouchers()));
        pax.intiprintpax();
        pax.print_img();
    }

    @OnClick(R.id.btn_submit)
    public void sumbmit() {
        // Guards against a second tap opening a second confirm dialog before this one shows.
        Common.preventTwoClick(btn_submit);
        // A local dialog that shadows the error-dialog field, so confirming here never disturbs a
        // visible error message.
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold confirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        // For a count of "1" the layout's default message is kept; any other count is embedded in
        // a custom message.
        if (!voucherCount.equals("1")) {
            message.setText("هل تؤكد طباعة " + voucherCount + " كروت");
        }
        dialog.show();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Maps this fragment's provider id to the id the voucher-list request expects: "1"
                // and "2" are swapped, while "3" and "4" pass through unchanged.
                switch (providerId) {
                    case "1":
                        // The selected name is turned back into an index with getPosition, which
                        // returns the first match. If two denominations share a name, the first
                        // one's price and service id are used.
                        getListOfVoucher(denominations.get(spinnerArrayAdapter.getPosition(sp_list_of_vouchers.getSelectedItem().toString())).getValue_money(), "2",
                                denominations.get(spinnerArrayAdapter.getPosition(sp_list_of_vouchers.getSelectedItem().toString())).getService_ID(), voucherCount);
                        break;
                    case "2":
                        getListOfVoucher(denominations.get(spinnerArrayAdapter.getPosition(sp_list_of_vouchers.getSelectedItem().toString())).getValue_money(), "1",
                                denominations.get(spinnerArrayAdapter.getPosition(sp_list_of_vouchers.getSelectedItem().toString())).getService_ID(), voucherCount);
                        break;
                    case "3":
                        getListOfVoucher(denominations.get(spinnerArrayAdapter.getPosition(sp_list_of_vouchers.getSelectedItem().toString())).getValue_money(), "3",
                                denominations.get(spinnerArrayAdapter.getPosition(sp_list_of_vouchers.getSelectedItem().toString())).getService_ID(), voucherCount);
                        break;
                    case "4":
                        getListOfVoucher(denominations.get(spinnerArrayAdapter.getPosition(sp_list_of_vouchers.getSelectedItem().toString())).getValue_money(), "4",
                                denominations.get(spinnerArrayAdapter.getPosition(sp_list_of_vouchers.getSelectedItem().toString())).getService_ID(), voucherCount);
                        break;
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Loads the denominations for a provider into the voucher spinner. Submit is disabled for the
     * whole request and enabled again only when both denominations and spinnerArrayAdapter are
     * non-null.
     */
    public void getDenomination(String providerId) {
        btn_submit.setEnabled(false);
        mDialog = Common.createProgressDialog(getActivity());
        // The token is sent as a Bearer header, and channel_id and providerId come from
        // preferences and arguments. The request runs asynchronously on Retrofit's callback.
        apiConnection.getDenomination("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), providerId).enqueue(new Callback<APiResponse.DenomenationResponse>() {
            @Override
            public void onResponse(Call<APiResponse.DenomenationResponse> call, Response<APiResponse.DenomenationResponse> response) {
                mDialog.dismiss();

                try {
                    // Two layers of status are checked: the HTTP code first, then the "200" code
                    // string in the body. The body can report failure even when HTTP succeeds.
                    if (response.code() == 200) {
                        // request success
                        if (response.body().getCode().equals("200")) {
                            // A fresh list per response, so reloading after sign-in replaces the
                            // old names instead of appending to them.
                            spinnerArray = new ArrayList<>();
                            denominations = response.body().getDenominations();
                            for (int i = 0; i < response.body().getDenominations().size(); i++) {
                                spinnerArray.add(response.body().getDenominations().get(i).getName());
                            }

                            // A new adapter is built each time, and its positions match the
                            // indexes of the denominations list assigned just above.
                            spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, spinnerArray);
                            spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
                            sp_list_of_vouchers.setAdapter(spinnerArrayAdapter);
                        } else {
                            // request fail
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // Started through the activity with request code 1000. onActivityResult
                        // below uses that same code to reload denominations.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        getActivity().startActivityForResult(intent, 1000);
                    }
                } catch (Exception e) {
                    // Evaluated here too, so submit stays disabled when the exception happened
                    // before the spinner was filled.
                    btn_submit.setEnabled(denominations != null && spinnerArrayAdapter != null);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogError(response.message());
                }

                // Reached after every response path, including the catch, so submit is enabled
                // again only once denominations and the adapter are loaded.
                btn_submit.setEnabled(denominations != null && spinnerArrayAdapter != null);
            }

            @Override
            public void onFailure(Call<APiResponse.DenomenationResponse> call, Throwable t) {
                // If an earlier load had succeeded, submit stays usable with those denominations
                // even though this reload failed.
                btn_submit.setEnabled(denominations != null && spinnerArrayAdapter != null);
                mDialog.dismiss();
                // A missing host in the throwable message is treated as no connectivity and shown
                // as the internet_error string. Any other message is shown as is.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Buys a single voucher for a given price, provider and service, shows the invoice number, and
     * prints it with the printer class that matches the device. Unlike the other requests, it
     * leaves the submit button's enabled state alone.
     */
    public void do_voucher_connection(String price, String providerId, String serviceId) {
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.do_voucher_connection("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"), providerId, serviceId, price)
                .enqueue(new Callback<Voucher>() {
                    @Override
                    public void onResponse(Call<Voucher> call, Response<Voucher> response) {
                        mDialog.dismiss();
                        // A local success dialog, separate from the shared error dialog, so a
                        // later error does not overwrite the success message.
                        Dialog dialog = new Dialog(getContext());
                        try {
                            if (response.code() == 200) {
                                // Only a body code of "200" counts as success. Any other body code
                                // is logged to the server through logFile and then shown to the
                                // user.
                                if (response.body().getCode().equals("200")) {
                                    dialog.setContentView(R.layout.dialog_success_message);
                                    CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
                                    CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
                                    tv_message.setText(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                                    dialog.show();
                                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    voucher = response.body();
                                    Log.d("VoucherFragment", "providerId --> " + VoucherOperationFragment.this.providerId);
                                    // The first device check that matches wins: a device type
                                    // containing "MobiWire" uses PrintingMobiwire, then
                                    // Utility.isPax() selects PrintingPax, and anything else falls
                                    // back to PrintingMobile.
                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        // On this printer the fourth PrintingData argument is left
                                        // empty, while the Pax and fallback paths pass the
                                        // provider transaction id there.
                                        PrintingData printingData = new PrintingData(voucher.getServ_name(),
                                                voucher.getAddedTime(), voucher.getInvoice_num(), "",
                                                voucher.getMobile(), voucher.getValue(), "", voucher.getVoucher_num()
                                                , VoucherOperationFragment.this.providerId, "", voucher.getTotalWithAddedMoney(), voucher.getSerial(), "VOUCHER",
                                                String.valueOf(VoucherOperationFragment.this.providerId), "", voucher.getProviderTransactionId());
                                        new PrintingMobiwire(getContext(), printingData).printVoucher();
                                    } else if (Utility.isPax()) {
                                        PrintingPax pax = new PrintingPax(getContext(), new PrintingData(voucher.getServ_name(), voucher.getAddedTime()
                                                , voucher.getInvoice_num(), voucher.getProviderTransactionId(),
                                                voucher.getMobile(), voucher.getValue(), "", voucher.getVoucher_num()
                                                , VoucherOperationFragment.this.providerId, "", voucher.getTotalWithAddedMoney()
                                                , voucher.getSerial(), "VOUCHER", String.valueOf(VoucherOperationFragment.this.providerId), "", voucher.getProviderTransactionId()));
                                        // The Pax printer must be initialised with intiprintpax
                                        // before print_img is called.
                                        pax.intiprintpax();
                                        pax.print_img();
                                    } else {
                                        PrintingData data = new PrintingData(voucher.getServ_name(), voucher.getAddedTime()
                                                , voucher.getInvoice_num(), voucher.getProviderTransactionId(), voucher.getMobile(),
                                                voucher.getValue(), "", voucher.getVoucher_num()
                                                , VoucherOperationFragment.this.providerId, "", voucher.getTotalWithAddedMoney()
                                                , voucher.getSerial(), "VOUCHER", "", "", voucher.getProviderTransactionId());
                                        PrintingMobile printingMobile = new PrintingMobile(getContext(), data);
                                        printingMobile.printProcess();
                                    }
                                } else {
                                    logFile("ExceptionError:null", "Message:" + response.body().getMessage() + "  Code:" + response.body().getCode());

                                    dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                // Here sign-in is started with startActivity and no request code,
                                // so onActivityResult does not reload anything afterwards.
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogError(response.message());
                            }
                        } catch (Exception e) {
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            dialogError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<Voucher> call, Throwable t) {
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
     * Requests count vouchers of one denomination and prints them. Submit is disabled until a
     * response or failure arrives. The progress dialog stays up on the MobiWire path until the
     * timer nears its end, and on the other paths it closes right after printing.
     */
    public void getListOfVoucher(String price, String providerId, String serviceId, String count) {
        btn_submit.setEnabled(false);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getListOfVouchers("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"), providerId
                , serviceId, price, count)
                .enqueue(new Callback<VoucherList>() {
                    @Override
                    public void onResponse(Call<VoucherList> call, Response<VoucherList> response) {

                        // The dialog is created before the status checks but only shown on
                        // success; the error paths use the shared field instead.
                        Dialog dialog = new Dialog(getContext());

                        try {
                            if (response.code() == 200) {
                                // request success
                                if (response.body().getCode().equals("200")) {

                                    dialog.setContentView(R.layout.dialog_success_message);
                                    CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
                                    CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                                    // Kept in a field because the timer callback below reads it
                                    // after this method has returned.
                                    voucherList = response.body();

                                    // The transaction id is added to the message only when exactly
                                    // one voucher came back. For larger batches the server message
                                    // is shown alone.
                                    if (voucherList.getVouchers() != null && voucherList.getVouchers().size() == 1) {
                                        tv_message.setText(response.body().getMessage() + "\n" + voucherList.getVouchers().get(0).getTransactionId());
                                    } else {
                                        tv_message.setText(response.body().getMessage());
                                    }

                                    dialog.show();
                                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });

                                    // A null vouchers list prints nothing and is reported as an
                                    // error instead.
                                    if (voucherList.getVouchers() != null) {
                                        if (Utility.getDeviceType().contains("MobiWire")) {
                                            // prints one voucher every 10 seconds
                                            CountDownTimer timer = new CountDownTimer((voucherList.getVouchers().size() + 1) * (10000), 10000) {
                                                // Index of the next voucher to print. It lives in
                                                // the timer object, so each batch starts from 0.
                                                int i = 0;

                                                @Override
                                                public void onTick(long millisUntilFinished) {
                                                    // The timer runs one tick longer than the list;
                                                    // that tick prints nothing.
                                                    if (i < voucherList.getVouchers().size()) {
                                                        new PrintingMobiwire(getContext()
                                                                , new PrintingData(voucherList.getServ_name(), voucherList.getAddedTime(),
                                                                voucherList.getVouchers().get(i).getTransactionId(), "",
                                                                voucherList.getMobile(), voucherList.getValue(), "", voucherList.getVouchers().get(i).getPin()
                                                                , "", "", voucherList.getTotalWithAddedMoney(),
                                                                voucherList.getVouchers().get(i).getSerial(), "VOUCHERS", "", "")).printVouchers();
                                                        i++;
                                                    }

                                                    // Closes the progress dialog at the tick with about
                                                    // 20 seconds or less remaining, which in the
                                                    // 3-voucher example is the tick that prints the last
                                                    // voucher.
                                                    if (millisUntilFinished <= (10000 * 2)) {
                                                        mDialog.dismiss();
                                                    }

                                                }

                                                @Override
                                                public void onFinish() {

                                                }
                                            }.start();

                                        } else if (Utility.isPax()) {
                                            // Pax and the fallback printer receive the whole
                                            // vouchers list in a single PrintingData, so they
                                            // print the batch in one call with no timer.
                                            PrintingPax pax = new PrintingPax(getContext(), new PrintingData(voucherList.getServ_name(), voucherList.getAddedTime(), "", "",
                                                    voucherList.getMobile(), voucherList.getValue(), "", "", "", "", voucherList.getTotalWithAddedMoney(), "", "VOUCHERS", "",
                                                    voucherList.getVouchers()));
                                            pax.intiprintpax();
                                            pax.print_img();
                                            mDialog.dismiss();
                                        } else {
                                            new PrintingMobile(getContext(), new PrintingData(voucherList.getServ_name(), voucherList.getAddedTime(), "", "",
                                                    voucherList.getMobile(), voucherList.getValue(), "", "", "", "", voucherList.getTotalWithAddedMoney(), "",
                                                    "VOUCHERS", "", voucherList.getVouchers())).printProcess();
                                            mDialog.dismiss();
                                        }
                                    } else {
                                        // The progress dialog has to be closed on every branch by
                                        // hand, because the MobiWire branch defers its dismissal
                                        // to the timer.
                                        mDialog.dismiss();
                                        dialogError("Vouchers Is null");
                                    }

                                } else {
                                    // request fail
                                    mDialog.dismiss();
                                    logFile("ExceptionError:null", "Message:" + response.body().getMessage() + "  Code:" + response.body().getCode());
                                    dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                // Sign-in is started without a result code, so after signing in
                                // the user has to submit again.
                                mDialog.dismiss();
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                mDialog.dismiss();
                                dialogError(response.message());
                            }
                        } catch (Exception e) {
                            btn_submit.setEnabled(true);
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            dialogError(response.message());
                        }
                        // Runs after every path, including the catch, so submit is enabled again
                        // even while the MobiWire timer is still printing.
                        btn_submit.setEnabled(true);
                    }

                    @Override
                    public void onFailure(Call<VoucherList> call, Throwable t) {
                        // Enabled before the dialog is dismissed so the user can retry right after
                        // a network failure.
                        btn_submit.setEnabled(true);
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
     * Sends an error description and message to the server tagged "Mobile", without waiting for
     * the result. A success response is ignored, and an exception thrown while building the call
     * is swallowed.
     */
    public void logFile(String Errorr, String message) {
        try {
            apiConnection.LogFile("Bearer " + sharedPreferencesManager.getStringValue("token"),
                    sharedPreferencesManager.getStringValue("channel_id"), Errorr, message, "Mobile")
                    .enqueue(new Callback<LogExceptionDTO>() {
                        @Override
                        public void onResponse(Call<LogExceptionDTO> call, Response<LogExceptionDTO> response) {
                        }

                        @Override
                        public void onFailure(Call<LogExceptionDTO> call, Throwable t) {
                            // Only a transport failure of the log call itself reaches the user,
                            // through the shared error dialog.
                            dialogError(t.getMessage());
                        }
                    });
        } catch (Exception E) {
        }
    }

    /**
     * Shows message in the shared error dialog. Setting the content view again replaces whatever
     * the dialog showed before, so errors replace each other instead of stacking.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();
        // The listener is attached again after each setContentView, because the cancel button view
        // is new every time the layout is inflated.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is Activity.RESULT_CANCELED. Combined with request code 1000 from the
        // sign-in launch in getDenomination, it triggers a fresh denomination load.
        if (resultCode == 0 && requestCode == 1000) {
            getDenomination(providerId);
        }

    }
}
