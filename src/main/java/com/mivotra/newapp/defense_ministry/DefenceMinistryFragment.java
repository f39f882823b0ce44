/*
 * Runs one bill-collection flow for a single fixed service: an inquiry on the entered billing
 * account, then a fees lookup, then a payment request, and finally a printed receipt. Each step is
 * a Retrofit call whose success callback stores the response in a field (inquiryRs, feesRs, payRs)
 * and opens the next confirmation dialog, so the steps must run in that order and later steps read
 * what earlier ones stored. Cash payments go from the confirm dialog straight to pay. Card
 * payments go through initSale, and the card terminal's result comes back in onActivityResult,
 * which then calls pay with the card flag set. A rejected or failed pay response calls initVoid,
 * which voids the card sale only when isCardAcceptance is true.
 */
package com.mivotra.newapp.defense_ministry;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ebe.ebeunifiedlibrary.message.BaseResponse;
import com.ebe.ebeunifiedlibrary.message.KeyExchangeMsg;
import com.ebe.ebeunifiedlibrary.message.ParamsMsg;
import com.ebe.ebeunifiedlibrary.message.SaleMsg;
import com.ebe.ebeunifiedlibrary.message.VoidMsg;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.EBE.CardAcceptance;
import com.mivotra.newapp.EBE.TrxStatus;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.ServiceFactory;
import com.mivotra.newapp.card_acceptance.CardAcceptanceMethods;
import com.mivotra.newapp.card_acceptance.CardPaymentRs;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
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

public class DefenceMinistryFragment extends Fragment {
    private static final String TAG = "DefenceMinistryFragment";
    ApiConnection apiConnection;
    public int serviceId;
    /**
     * Sent as the value of the single "Amount" pair in every inquiry request.
     */
    String amount;
    @BindView(R.id.et_transactionId)
    EditText et_transactionId;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.ln_amount)
    LinearLayout ln_amount;
    /**
     * Inputs that are cleared after a successful payment; the list is rebuilt on each valid
     * submit.
     */
    List<EditText> textList;
    @BindView(R.id.ln_Add_Reading)
    LinearLayout ln_Add_Reading;
    String currentReading;
    DialogShowMessage dialogShowMessage;
    CustomButtonBold btn_submit;
    ProgressDialog mDialog;
    SharedPreferencesManager sharedPreferencesManager;
    ServiceFactory serviceFactory;
    /**
     * Set only by a successful inquiry. pay, getMessage and onActivityResult read its brn and its
     * first invoice, so they need an inquiry to have succeeded first.
     */
    public InquiryRs inquiryRs;
    public PayRs payRs;
    MainActivity activity;
    /**
     * Extra pairs sent with the pay request. It is recreated on each submit, and each pay call for
     * the collection service appends Sequence and isCardAcceptance to it.
     */
    List<PairData> dataList;
    /**
     * Reference generated in initSale and passed again to startVoid, so a void targets the same
     * card sale.
     */
    String ecrRefNo = null;
    /**
     * Controls whether the receipt shows "Card" and whether initVoid starts a card void.
     */
    Boolean isCardAcceptance = false;
    /**
     * Index of the selected payment type, where 0 is cash and 1 is card; it persists between
     * dialog clicks.
     */
    int checkedItem = 0;

    private HashMap<String, String> printingData;
    private List<PairData> pData;
    private List<PairData> payDataObj;
    /**
     * Set by a successful fees call. The confirm dialog, the types dialog, getMessage(false) and
     * getReceiptData all read it.
     */
    private FeesRs feesRs;
    String customerName;
    String billingAccount;


    /**
     * Always attaches a Bundle, even an empty one, so the getArguments check in onCreate passes
     * and activity gets assigned.
     */
    public static DefenceMinistryFragment newInstance() {
        DefenceMinistryFragment fragment = new DefenceMinistryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activity is assigned only when arguments exist. initSale, initVoid and onActivityResult
        // dereference it.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.defence_ministry_fragment, container, false);
        btn_submit = view.findViewById(R.id.btn_submit);
        // Binds the @BindView fields and the @OnClick submit handler; it must run before ln_amount
        // and ln_Add_Reading are used below.
        ButterKnife.bind(this, view);

        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.collections));
        // Only the transaction id input stays visible, because the amount and reading rows are
        // hidden.
        ln_amount.setVisibility(View.GONE);
        ln_Add_Reading.setVisibility(View.GONE);
        // Fixes the service to the collection code; pay and print branch on this value.
        serviceId = ServicesCodes.DEFENCE_MINISTRY.collection;
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Guards the submit button against a rapid second click before input is read.
        Common.preventTwoClick(btn_submit);
        // The trimmed text becomes billingAccount, which inquiry, pay and the receipt all reuse.
        billingAccount = et_transactionId.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {

            // Inputs and dataList are reset here, so pairs appended by an earlier pay do not carry
            // over into the next payment.
            textList = new ArrayList<>();
            textList.add(et_transactionId);
            dataList = new ArrayList<>();

            inquiryBill(billingAccount, serviceId);
        }
    }


    /**
     * Creates a progress dialog and posts an InquiryRq with the account, the current date and the
     * Amount pair. On success it stores the response and shows the inquiry result dialog.
     */
    public void inquiryBill(String bill, int serviceId) {
        mDialog = Common.createProgressDialog(getContext());

        List<PairData> pairDataList = new ArrayList<>();
        pairDataList.add(new PairData("Amount", amount));
        billingAccount = bill;
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), pairDataList);

        // The stored token is sent as a Bearer header, and serviceId selects the service on the
        // server side.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // Success needs both HTTP 200 and a body code of 200. A body with another code
                    // shows its own message.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());

                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else {
                        // HTTP 401 opens the login screen instead of showing an error dialog.
                        if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogShowMessage.dialogError(response.message());

                        }
                    }


                } catch (Exception E) {
                    // Any exception while handling the response, such as a null body, is shown as
                    // an error; the progress dialog is dismissed again if it is still showing.
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(E.getMessage());
                }
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                mDialog.dismiss();
                // Host-resolution failures are mapped to the localized internet error. A null
                // message falls through to the else branch, which shows the raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }

            }
        });

    }

    /**
     * Sends the payment. For the collection service the value argument is replaced by the first
     * invoice's amount, and Sequence and the checked flag are appended to dataList. On success it
     * shows the invoice number, clears inputs, stores payRs and prints.
     */
    public void pay(String value, int serviceId, boolean checked) {
        mDialog = Common.createProgressDialog(getContext());

        if (serviceId == ServicesCodes.DEFENCE_MINISTRY.collection) {
            // Example: with a first invoice amount of 250.0, the request carries "250.0" whatever
            // value the caller passed.
            value = String.valueOf(inquiryRs.getInvoices().get(0).getAmount());
            dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
            dataList.add(new PairData("isCardAcceptance", String.valueOf(checked)));

        }
        serviceFactory = new ServiceFactory(getContext(), serviceId);

        // The brn comes from the stored inquiry, tying this payment to that inquiry's result.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, value, Common.getCurrentDate(), dataList);

        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike the inquiry and fees calls, the pay body code is compared as the
                        // string "200".
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            Common.clearEditText(textList);
                            // payRs must be set before print, because getReceiptData reads
                            // payRs.getProviderTransactionID.
                            payRs = response.body();
                            print(response.body());

                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                            // A rejected payment triggers initVoid, which reverses a card sale
                            // already taken; for cash it does nothing.
                            initVoid();
                        }
                    } else {
                        if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogShowMessage.dialogError(response.message());
                            // Non-401 HTTP errors also void a card sale. A 401 only redirects to
                            // login.
                            initVoid();
                        }
                    }
                } catch (Exception E) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // An exception while handling a pay response also voids any card sale before
                    // showing the error.
                    initVoid();
                    dialogShowMessage.dialogError(E.getMessage());
                }
            }

            @Override
            public void onFailure(Call<com.mivotra.newapp.models.base.PayRs> call, Throwable t) {
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }

            }
        });

    }

    /**
     * Builds the receipt title from serviceId and sends a PrintingData to the printer class that
     * matches the device.
     */
    private void print(PayRs payRs) {
        String serviceString = "";
        switch (serviceId) {

            case ServicesCodes.DEFENCE_MINISTRY.collection:
                serviceString = getString(R.string.armed_forced_hospital) + "\n" + getString(R.string.collections);
                break;

        }

        Log.d(TAG, "servName --> " + serviceString);

        PrintingData printingData = null;
        // Arguments are positional. The payment-method slot gets "Card" only when isCardAcceptance
        // is true, and the receipt rows come from getReceiptData.
        printingData = new PrintingData(serviceString, payRs.getAddedTime(),
                payRs.getInvoice_num(), billingAccount, "",
                "", payRs.getAddedMoney(),
                isCardAcceptance ? "Card" : "", String.valueOf(serviceId), "", payRs.getTotalWithAddedMoney(),
                "", "GeneralBody", "Shahry", "", getReceiptData(), false, payRs.ProviderTransactionID);

        Log.e("TAG", "print: " + getReceiptData());


        // A device-type string containing "MobiWire" is checked first, then Pax, and any other
        // device uses the mobile printing path.
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
            printingMobile.printProcess();
        }
    }


    /**
     * Shows the amount, fee and total from getMessage(false). Confirming closes this dialog and
     * opens the final confirmation.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
        // getMessage(false) reads feesRs, which fees stores before calling this method.
        tv_message.setText(getMessage(inquiryRs, false));

        dialog.show();

        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Posts the total amount and brn to get fees. On success it stores feesRs and shows the fees
     * dialog; errors are handled the same way as in the inquiry.
     */
    public void fees(String totalAmount, String brn) {
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(totalAmount, brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId).enqueue(new Callback<FeesRs>() {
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
                    } else {
                        if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogShowMessage.dialogError(response.message());

                        }
                    }


                } catch (Exception E) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(E.getMessage());
                }
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }

            }
        });

    }


    /**
     * Final yes/no step before payment. Confirming sends a cash payment.
     */
    private void showConfirmDialog() {

        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            Log.d("receive terminalId --> ", sharedPreferencesManager.getStringValue("terminalId"));
            Log.d("receive merchantId --> ", sharedPreferencesManager.getStringValue("merchantId"));

            // Whether or not merchant and terminal ids are stored, both branches call pay with the
            // fee response's amount and the card flag false.
            if (sharedPreferencesManager.getStringValue("merchantId") != null && !sharedPreferencesManager.getStringValue("merchantId").equals("")
                    && sharedPreferencesManager.getStringValue("terminalId") != null && !sharedPreferencesManager.getStringValue("terminalId").equals("")) {
                isCardAcceptance = false;
                pay(String.valueOf(feesRs.Amount), serviceId, false);
                Log.d("cardPaymentRs", "petrotrade after display trxResponseStatus --> " + TrxStatus.status);

            } else {
                pay(String.valueOf(feesRs.Amount), serviceId, false);
            }
        });


    }


    /**
     * Lets the user choose cash or card. Card starts a terminal sale for the fee total, and cash
     * calls pay directly.
     */
    private void displayTypesDialog() {

        isCardAcceptance = false;

        String[] singleChoiceItems = {getString(R.string.cash_payment), getString(R.string.card_payment)};

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.choose_payment));
        // Selection changes only update checkedItem; nothing happens until the positive button is
        // pressed.
        builder.setSingleChoiceItems(singleChoiceItems, checkedItem, (dialog, which) -> checkedItem = which);
        builder.setPositiveButton(getString(R.string.accept), (dialog, which) -> {
            if (checkedItem == 1) {

                isCardAcceptance = true;
                dialog.dismiss();
                Log.d("initSale", "petrotrade feesRs.TotalAmount --> " + feesRs.TotalAmount);
                Log.d("initSale", "petrotrade feesRs.TotalAmount --> " + feesRs.TotalAmount * 100.0);
                // The total is scaled by 100 before the sale. Example: a TotalAmount of 150.5 is
                // sent as 15050.0.
                initSale(feesRs.TotalAmount * 100.0);
            } else {

                isCardAcceptance = false;
                pay(String.valueOf(feesRs.Amount), serviceId, false);
            }
            // Resets the selection so the next dialog opens on the first item, cash.
            checkedItem = 0;

        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        // The dialog is laid out right-to-left, matching the Arabic UI strings.
        dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        dialog.show();
    }

    /**
     * Starts a card sale on the terminal with the stored merchant and terminal ids. The result
     * arrives later in onActivityResult.
     */
    private void initSale(Double amounts) {

        Log.d("initSale", "defence amount --> " + amounts);
        Log.d("initSale", "defence amount 1 --> " + amounts.longValue());
        // The current time in milliseconds, as a string, serves as this sale's reference and is
        // reused by initVoid.
        ecrRefNo = System.currentTimeMillis() + "";
        CardAcceptanceMethods.startSale(sharedPreferencesManager.getStringValue("merchantId"), sharedPreferencesManager.getStringValue("terminalId"), ecrRefNo, amounts, activity, false);

        // Reset to -1 after the sale is started; an approved sale in onActivityResult sets it to
        // 0.
        TrxStatus.status = -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity's transAPI decodes the result. A null decode means the result is not a
        // terminal response, so the method returns.
        BaseResponse response = activity.transAPI.onResult(requestCode, resultCode, data);
        if (response == null) {
            Log.d("msgType ", "PetrotradeFragment null & requestCode " + requestCode + "&resultCode " + resultCode);
            return;
        }
        // This type chain only logs; the handling below depends on the response code and on the
        // response being a SaleMsg.
        if (response instanceof ParamsMsg.Response) {
            Log.d("msgType ", "PARAM UPDATE & requestCode " + requestCode + " &resultCode " + resultCode);

        } else if (response instanceof SaleMsg.Response) {
            Log.d("msgType ", "PetrotradeFragment sale Msg & requestCode " + requestCode + " &resultCode " + resultCode);
            Log.d("msgType ", "PetrotradeFragment sale Msg getAuthCode " + ((SaleMsg.Response) response).getAuthCode());

        } else if (response instanceof KeyExchangeMsg.Response) {
            Log.d("msgType ", "KeyExchangeMsg & requestCode " + requestCode + " &resultCode " + resultCode);

        } else if (response instanceof VoidMsg.Response) {
            Log.d("msgType ", "PetrotradeFragment VoidMsg  & requestCode " + requestCode + " &resultCode " + resultCode);
            Log.d("msgType ", "PetrotradeFragment VoidMsg & requestCode " + requestCode + " &resultCode " + resultCode);
            Log.d("msgType ", "PetrotradeFragment VoidMsg  getAuthCode " + response.getRspCode());
            Log.d("msgType ", "PetrotradeFragment VoidMsg  getAuthCode " + response.getRspMsg());
        } else {
            Log.d("msgType ", response.getClass().getName() + " & requestCode " + requestCode + " &resultCode " + resultCode);
        }
        Log.d("msgType ", "PetrotradeFragment" + response.getRspCode() + " & RespMsg " + response.getRspMsg());
        // Starts empty and is filled only for an approved sale, but it is stored on the
        // CardAcceptance singleton in every non-returning case.
        CardPaymentRs paymentRs = new CardPaymentRs();
        CardAcceptance cardAcceptance = CardAcceptance.getInstance();


        // response from card acceptance
        if (response.getRspCode() == 0) {
            // only handle sale message response
            if (response instanceof SaleMsg.Response) {
                // Reached only when the response code is 0 and the response is a sale. A sale
                // without an auth code returns before pay is called.
                SaleMsg.Response resp = (SaleMsg.Response) response;
                Bundle bundle = response.getExtraBundle();
                // only handle transaction approved

                if (resp.getAuthCode() == null)
                    return;

                Log.d("respCode ", response.getRspCode() + "getCardNo " + resp);
                Log.d("respCode ", response.getRspCode() + "getCardNo " + resp.getCardNo());

                paymentRs.setTerminalId(resp.getTerminalId());
                paymentRs.setMerchantId(resp.getMerchantId());
                paymentRs.setCardType(resp.getCardType());

                paymentRs.setCardNo(resp.getCardNo());
                paymentRs.setAmount(resp.getAmount());
                // Application id, name, card holder and entry modes come from the extra bundle,
                // not from typed getters.
                paymentRs.setAppId(bundle.getString("response_aid"));
                paymentRs.setAppName(bundle.getString("response_app_name"));
                paymentRs.setAuthNo(resp.getAuthCode());
                paymentRs.setRrn(resp.getRefNo());
                paymentRs.setBatchNo("" + resp.getBatchNo());
                paymentRs.setCardHolderName(bundle.getString("response_card_holder_name"));
                paymentRs.setPinEntryMode(bundle.getString("response_pin_entry_mode"));
                paymentRs.setEntryMode(bundle.getString("response_online_status"));
                paymentRs.setReceiptNo("" + resp.getVoucherNo());
                paymentRs.setCardSchemeName(resp.getIssuerName());
                String date = resp.getTransTime();
                // Requires getTransTime to have at least 12 characters. Chars 0–4, 4–6 and 6–8 are
                // joined with hyphens into the date, and chars 8–10 and 10–12 are joined with a
                // colon into the time.
                String trxDate = new StringBuilder(date.substring(0, 4)).append("-").append(date.substring(4, 6))
                        .append("-").append(date.substring(6, 8)).toString();

                String trxTime = new StringBuilder(date.substring(8, 10)).append(":")
                        .append(date.substring(10, 12)).toString();

                paymentRs.setTrxDate(trxDate);
                paymentRs.setTrxTime(trxTime);
                TrxStatus.status = 0;
                // The approved card sale is then recorded on the server, with the card flag true
                // in the request pairs.
                pay(String.valueOf(inquiryRs.getInvoices().get(0).getAmount()), serviceId, true);


                Log.d("cardPaymentRs", "MainActivity trxResponseStatus --> " + TrxStatus.status);

            }
        }
        // error from card acceptance
        else {
            // A nonzero response code marks the transaction as failed on the singleton, and no pay
            // request is made.
            cardAcceptance.trxResponseStatus = 1;
        }
        cardAcceptance.setCardPaymentRs(paymentRs);
        Log.d("cardAcceptance", "cardAcceptance --> " + cardAcceptance.getCardPaymentRs().getCardNo());

    }


    /**
     * Shows the inquiry details and amount. Confirming requests fees for the inquiry's total
     * amount and brn.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(getMessage(inquiryRs, true));
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
        });
    }

    /**
     * Builds the dialog text from the inquiry's data pairs as "name : value" lines. An
     * inquiry-mode message ends with the total amount, and a fees-mode message ends with the
     * amount, service fee and overall total from feesRs.
     */
    public String getMessage(InquiryRs inquiryRs, boolean isInquiry) {

        // Also stores the map data and pData as fields; getReceiptData later iterates pData.
        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        StringBuilder message = new StringBuilder();
        pData = inquiryRs.getData();
        // Requires at least one invoice, since get(0) is read in both modes.
        String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));
        if (isInquiry) {
            payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null) {

                // In inquiry mode, invoice pairs are appended to pData, so they appear in this
                // message and later in the receipt.
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }
        for (PairData item : pData) {

            // Lines show each pair's name field, not its key.
            message.append(String.format(" %s : %s ", item.name, item.value));
            message.append("\n");

        }

        if (isInquiry) {

            message.append(" المبلغ : ").append(inquiryRs.getTotalAmount()).append(" جنيه");
        } else {
            message.append("  المبلغ : ").append(feesRs.getAmount()).append(" جنيه").append("\n");
            message.append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه").append("\n");
            message.append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");
        }

        return message.toString();
    }

    /**
     * Collects the pairs whose key equals the fixed customer-name label, returns them as lines,
     * and records the last match's value in customerName.
     */
    public String getName(InquiryRs inquiryRs) {

        StringBuilder message = new StringBuilder();
        for (PairData item : inquiryRs.getData()) {
            if (item.key.equals("اسم العميل")) {
                message.append(String.format(" %s : %s ", item.key, item.value));
                customerName = item.value;
                message.append("\n");
            }
        }

        return message.toString();
    }

    /**
     * Builds the receipt rows from pData and adds the payment number, provider transaction id,
     * amount, fee and total. It needs pData, payRs and feesRs all to be set.
     */
    private List<PairData> getReceiptData() {
        List<PairData> list = new ArrayList<>();

        for (PairData itemKey : pData) {
            Log.d(TAG, "print PairData itemKey ---> " + itemKey.key + "||---|" + itemKey.value);

            // These three keys are dropped from the receipt; all other pairs keep their key, value
            // and name.
            if (!itemKey.key.equals("OriginalAmount") && !itemKey.key.equals("TotalCount") &&
                    !itemKey.key.equals("CountRemainingInstallments"))

                list.add(new PairData(itemKey.key, itemKey.value, itemKey.name));

        }
        // Each appended row uses the same text for key and name. Amounts are suffixed with the
        // currency word and no space.
        list.add(new PairData(getString(R.string.payment_number), billingAccount, getString(R.string.payment_number)));
        list.add(new PairData(getString(R.string.payment_rec_num), payRs.getProviderTransactionID(), getString(R.string.payment_rec_num)));
        list.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        list.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        list.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));

        for (int i = 0; i < list.size(); i++) {

            Log.e(TAG, "print getReceiptData ---> " + list.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + list.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + list.get(i).name);
        }
        return list;
    }

    /**
     * Reverses the last card sale using the stored ecrRefNo. It has no effect for cash payments.
     */
    public void initVoid() {
        if (isCardAcceptance)
            CardAcceptanceMethods.startVoid(ecrRefNo, activity, false);
    }
}
