/*
 * Runs a three-mode bill-payment screen through a fixed chain of server calls: inquiry, then fees,
 * then pay, then receipt printing. The modes are adding a meter reading, paying a single bill, and
 * paying bulk bills with a typed amount. submit checks the form and starts inquiryBill; a
 * successful inquiry is kept in inquiryRs and shown in a dialog whose confirm calls fees. A
 * successful fees reply is kept in feesRs and shown in a second dialog, which leads to a final
 * yes/no and then pay. Each step reads state left by the earlier ones (billingAccount, amount,
 * dataList, inquiryRs, feesRs, pData), so the calls must run in that order, and every network step
 * disables the layout behind a progress dialog until its callback returns.
 */
package com.mivotra.newapp.generalfacilities.petrotrade;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.BaseConnectionApiForServices;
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

public class PetrotradeOperationFragment extends BaseConnectionApiForServices {

    private static final String TAG = "PetrotradeFragment";

    /**
     * Argument keys for the two mode flags; newInstance writes them and onCreate reads them back.
     */
    public static final String IS_SINGLE = "isSingle";
    private static final String IS_ADD_READING = "isReading";
    /**
     * Boxed flags that are set only when arguments exist, while onCreateView unboxes them
     * directly, so the fragment must be created through newInstance; isReading is checked before
     * isSingle everywhere, so it wins when both are true.
     */
    private Boolean isSingle, isReading;
    /**
     * Filled by getMessage: printingData takes the inquiry's map data, pData is the field list
     * shown in the dialog and copied to the receipt by getReceiptData, and payDataObj gathers the
     * invoice Sequence plus those fields.
     */
    private HashMap<String, String> printingData;
    private List<PairData> pData, payDataObj;

    @BindView(R.id.et_transactionId)
    EditText et_transactionId;
    @BindView(R.id.ln_Add_Reading)
    LinearLayout ln_Add_Reading;
    @BindView(R.id.et_meter_no)
    EditText et_meter_no;
    @BindView(R.id.meterNoWrapper)
    LinearLayout meterNoWrapper;
    @BindView(R.id.et_current_reading)
    EditText et_current_reading;
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.ln_amount)
    LinearLayout ln_amount;

    /**
     * Set in onAttach; the cast means the host must be a MainActivity, otherwise attaching throws
     * ClassCastException.
     */
    MainActivity activity;
    /**
     * Inputs cleared by Common.clearEditText after a successful payment; submit rebuilds the list
     * for each valid request, so only the current mode's fields are cleared.
     */
    List<EditText> textList;
    Context context;
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Result of the last successful fees call; getMessage(false), getReceiptData,
     * showConfirmDialog and the card path all read it, so they must run only after fees succeeded.
     */
    private FeesRs feesRs;
    /**
     * Result of the last successful inquiry; pay reads its brn and first invoice, so pay needs a
     * prior successful inquiryBill.
     */
    public InquiryRs inquiryRs;
    ProgressDialog mDialog;
    DialogShowMessage dialogShowMessage;
    ApiConnection apiConnection;
    ServiceFactory serviceFactory;
    /**
     * Service code chosen in onCreateView from the mode flags and sent with every inquiry, fees
     * and pay request; print also switches on it to title the receipt.
     */
    public int serviceId;
    /**
     * In reading mode submit forces amount to "0"; in bulk mode it is the typed amount, sent both
     * as the inquiry's Amount field and to fees.
     */
    String amount, meterNo, currentReading, billingAccount, customerName;

    /**
     * Reference for the card sale, set by initSale from the current time in milliseconds and
     * reused by initVoid to reverse that same sale.
     */
    String ecrRefNo = null;
    /**
     * When true, the receipt is marked as a card payment and a failed pay voids the card sale.
     */
    Boolean isCardAcceptance = false;
    /**
     * Selected index in the payment-type dialog: 0 is cash, 1 is card; it is reset to 0 after each
     * accept so the dialog reopens on cash.
     */
    int checkedItem = 0;

    /**
     * Extra fields for the pay request, rebuilt by each valid submit; in reading mode it holds
     * CurrentReading, and pay appends Sequence for single and bulk bills.
     */
    List<PairData> dataList;

    /**
     * Stores both flags as fragment arguments so they survive recreation; onCreate reads them back
     * into isReading and isSingle.
     */
    public static PetrotradeOperationFragment newInstance(Boolean isReading, Boolean isSingle) {
        PetrotradeOperationFragment fragment = new PetrotradeOperationFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_ADD_READING, isReading);
        args.putBoolean(IS_SINGLE, isSingle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isReading = getArguments().getBoolean(IS_ADD_READING);
            isSingle = getArguments().getBoolean(IS_SINGLE);
            Log.e("aywa", "onCreate: " + isReading + "||" + isSingle);
        }
    }

    @Override
    public void onAttach(Context con) {
        super.onAttach(con);
        activity = (MainActivity) con;
        context = con;
    }


    /**
     * Inflates the shared form and hides the meter-number row in every mode, then sets up the rest
     * by mode. Reading shows the reading field and hides the amount; single hides both; bulk hides
     * the reading but keeps the amount visible. The mode also sets the title bar text and
     * serviceId.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nat_gas_operation, container, false);
        ButterKnife.bind(this, view);
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        meterNoWrapper.setVisibility(View.GONE);
        if (isReading) {
            ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.add_reading));
            ln_Add_Reading.setVisibility(View.VISIBLE);
            ln_amount.setVisibility(View.GONE);
            serviceId = ServicesCodes.PETROTRADE.addReading;
        } else if (isSingle) {
            ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.inquiry_bills_petro));
            serviceId = ServicesCodes.PETROTRADE.singleBill;
            ln_amount.setVisibility(View.GONE);
            ln_Add_Reading.setVisibility(View.GONE);
        } else {
            ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.inquiry_bill_petro));
            ln_Add_Reading.setVisibility(View.GONE);
            serviceId = ServicesCodes.PETROTRADE.bulkBills;
        }
        return view;
    }


    /**
     * Checks the form for the current mode, then rebuilds textList and dataList and starts the
     * inquiry; any empty required field shows the data_empty error and sends nothing. For example,
     * in reading mode with account 12345 and reading 880, dataList becomes [CurrentReading=880],
     * amount becomes "0" and inquiryBill("12345", addReading) runs.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {
        billingAccount = et_transactionId.getText().toString().trim();

        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (isReading) {
            currentReading = et_current_reading.getText().toString().trim();
            // Reading mode has no amount field; this "0" is what displayInqResultDialog later
            // passes to fees in this mode.
            amount = "0";
            if (currentReading.isEmpty()) {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
            } else {
                textList = new ArrayList<>();
                textList.add(et_transactionId);
                textList.add(et_current_reading);

                dataList = new ArrayList<>();
                dataList.add(new PairData("CurrentReading", currentReading));

                inquiryBill(billingAccount, serviceId);
            }
        } else if (isSingle) {
            if (billingAccount.isEmpty()) {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
            } else {
                textList = new ArrayList<>();
                textList.add(et_transactionId);

                dataList = new ArrayList<>();
                inquiryBill(billingAccount, serviceId);
            }
        } else {
            // The bulk amount is taken as typed, without trimming, and both the amount and the
            // account must be non-empty.
            amount = et_amount.getText().toString().toString();

            if (amount.isEmpty()) {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
            } else {
                textList = new ArrayList<>();
                textList.add(et_amount);
                textList.add(et_transactionId);

                dataList = new ArrayList<>();
                inquiryBill(billingAccount, serviceId);
            }
        }
    }


    /**
     * Sends the inquiry with the account, the device serial and the bearer token from shared
     * preferences, adding an Amount field only in bulk mode. The list built here is local and
     * separate from the dataList field kept for pay. A body code of 200 stores inquiryRs and opens
     * the result dialog; other codes show the server message.
     */
    public void inquiryBill(String billingAccount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> dataList = new ArrayList<>();
        if (!isSingle && !isReading) {
            PairData pairData = new PairData("Amount", amount);
            dataList.add(pairData);
        }
        // Stored so that pay and print use the account that was actually inquired.
        this.billingAccount = billingAccount;

        InquiryRq inquiryRq = new InquiryRq(billingAccount, Build.SERIAL, Common.getCurrentDate(), dataList, true);
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // The progress dialog goes first; the layout is re-enabled after the try/catch on
                // every path, including an exception from a missing body.
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());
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
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(ex.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A DNS failure is recognised by its message text and replaced with the localized
                // internet_error string; any other failure shows its raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }


    /**
     * For single and bulk bills, the fees argument is replaced by the first invoice's amount, and
     * that invoice's Sequence is appended to dataList; only reading mode sends the value passed
     * in. Example: in single mode with invoices[0] amount 150 and sequence 3, the request carries
     * 150 and Sequence=3. The request also uses inquiryRs' brn and the stored billingAccount.
     */
    public void pay(String fees, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        if (serviceId == ServicesCodes.PETROTRADE.singleBill || serviceId == ServicesCodes.PETROTRADE.bulkBills) {
            fees = String.valueOf(inquiryRs.getInvoices().get(0).getAmount());
            String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
            dataList.add(new PairData("Sequence", sequence));
        }
        serviceFactory = new ServiceFactory(getContext(), serviceId);
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, fees, Build.SERIAL, Common.getCurrentDate(), dataList);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // The pay response code is compared as the string "200", unlike the
                        // integer checks in the inquiry and fees callbacks.
                        if (response.body().getCode().equals("200")) {
                            // On success the message shows the server text plus the invoice
                            // number, the fields in textList are cleared, and the receipt is
                            // printed.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            Common.clearEditText(textList);
                            print(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                            // A rejected payment, an HTTP status other than 200 or 401, or an
                            // exception each call initVoid, which reverses the card sale only when
                            // the payment was by card.
                            initVoid();
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        initVoid();
                        dialogShowMessage.dialogError(response.message());
                    }

                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    initVoid();
                    dialogShowMessage.dialogError(ex.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
                Common.EnableLayout(layout);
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
     * Titles the receipt from serviceId, builds PrintingData from the pay response, account, card
     * flag and getReceiptData, then prints on the device's printer. MobiWire is checked first,
     * then Pax, otherwise the generic mobile printer is used. A serviceId matching no case leaves
     * the title empty.
     */
    private void print(PayRs payRs) {
        String servName = "";

        switch (serviceId) {
            case ServicesCodes.PETROTRADE.addReading:
                servName = getString(R.string.petro) + "\n" + getString(R.string.add_reading);
                break;
            case ServicesCodes.PETROTRADE.singleBill:
                servName = getString(R.string.petro) + "\n" + getString(R.string.inquiry_bills_petro);
                break;
            case ServicesCodes.PETROTRADE.bulkBills:
                servName = getString(R.string.petro) + "\n" + getString(R.string.inquiry_bill_petro);
                break;
        }

        Log.d("PetroTradeFragment", "servName --> " + servName);
        CardAcceptance.getInstance();
        // The payment-method slot reads "Card" only when isCardAcceptance is set; otherwise it is
        // empty.
        PrintingData data = new PrintingData(servName, payRs.getAddedTime(), payRs.getInvoice_num(), billingAccount
                , "", "",  payRs.getAddedMoney(),
 isCardAcceptance ? "Card" : "" , String.valueOf(serviceId), "", payRs.getTotalWithAddedMoney(), "", "GeneralBody",
                "Petro", "", getReceiptData(), false, payRs.ProviderTransactionID);

        Log.e("TAG", "print: " + getReceiptData());

        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), data);
            printingMobiwire.printGeneral();
        } else {
            if (Utility.isPax()) {
                PrintingPax printingPax = new PrintingPax(getContext(), data);
                printingPax.intiprintpax();
                printingPax.print_img();
            } else {
                PrintingMobile printingMobile = new PrintingMobile(getContext(), data);
                printingMobile.printProcess();
            }
        }
    }

    /**
     * Shows the fee breakdown from getMessage(inquiryRs, false), which reads feesRs, so it is only
     * reached after the fees callback assigned feesRs. Confirm leads to the final yes/no dialog
     * rather than straight to pay.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog discDialog = new Dialog(requireContext());
        discDialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = discDialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = discDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = discDialog.findViewById(R.id.btn_cancel);
        String message = "";
        Log.e("TAG", "displayFeesDialog: "+feesRs.toString());
        Log.e("TAG", "displayFeesDialog: "+ isReading);

        message = getMessage(inquiryRs, false);
        tv_message.setText(message);
        discDialog.show();
        btn_cancel.setOnClickListener(view -> discDialog.dismiss());
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(view -> {
            // Blocks a second tap before the dialog closes so the next step starts only once.
            Common.preventTwoClick(btn_confirm);
            discDialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Requests the service charge for the given amount and brn; a body code of 200 stores feesRs
     * and opens the fee dialog. Errors, 401 and DNS failures are handled as in inquiryBill.
     */
    public void fees(String fees, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(fees, brn, Build.SERIAL);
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
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }

                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(ex.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(layout);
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
     * Last confirmation before payment; confirming calls pay with feesRs.Amount, which pay
     * replaces with the invoice amount for single and bulk bills.
     */
    private void showConfirmDialog() {
        Dialog discDialog = new Dialog(requireContext());
        discDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = discDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = discDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = discDialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");


        discDialog.show();
        btn_cancel.setOnClickListener(view -> discDialog.dismiss());
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            discDialog.dismiss();

            pay(String.valueOf(feesRs.Amount), serviceId);
        });
    }

    /**
     * Lists the inquiry fields and total. Confirming asks for fees on the inquiry's total in
     * single mode, or otherwise on the amount field: the typed amount in bulk mode, "0" in reading
     * mode.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog discDialog = new Dialog(getContext());
        discDialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = discDialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = discDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = discDialog.findViewById(R.id.btn_cancel);

        String message = "";

        message = getMessage(inquiryRs, true);
        tv_message.setText(message);
        discDialog.show();
        btn_cancel.setOnClickListener(view -> discDialog.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            discDialog.dismiss();

            if (isSingle) {
                fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
            } else {
                fees(amount, String.valueOf(inquiryRs.getBrn()));
            }
        });
    }


    /**
     * Builds the dialog text and also resets pData, payDataObj and printingData from the inquiry.
     * With isInquiry true it lists every field except OriginalAmount, then the inquiry's total.
     * With false it lists no fields, only amount, service fee and total from feesRs. Outside
     * reading mode it reads the first invoice, so the invoice list must not be empty.
     */
    @Override
    public String getMessage(InquiryRs inquiryRs, boolean isInquiry) {
        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();
        if (!isReading) {
            String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
            payDataObj.add(new PairData("Sequence", sequence));
        }

        if (isInquiry) {
            payDataObj.addAll(pData);

            if (!isReading && inquiryRs.getListPairDataFromInvoices() != null) {
                // Invoice pairs are appended to pData so the inquiry dialog lists them with the
                // other fields.
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }

        StringBuilder sb = new StringBuilder();
        // Because the isInquiry test sits inside the loop, the fees text gets no field lines at
        // all.
        for (PairData pairData : pData) {
            if (!pairData.key.equals("OriginalAmount") && isInquiry) {
                sb.append(String.format(" %s : %s ", pairData.name, pairData.value));
                sb.append("\n");
            }
        }
        if (isInquiry) {
            sb.append(" المبلغ : ");
            sb.append(inquiryRs.getTotalAmount());
            sb.append(" جنيه");
        } else {
            sb.append("  المبلغ : ");
            sb.append(feesRs.getAmount());
            sb.append(" جنيه");
            sb.append("\n");

            sb.append("  تكلفة الخدمة : ");
            sb.append(feesRs.getFees());
            sb.append(" جنيه");
            sb.append("\n");

            sb.append("  المبلغ الكلي : ");
            sb.append(feesRs.getTotalAmount());
            sb.append(" جنيه");
        }

        return sb.toString();
    }

    /**
     * Adds a line for each field whose key equals the customer-name label and keeps the last
     * matching value in customerName; returns an empty string when nothing matches.
     */
    public String getName(InquiryRs inquiryRs) {
        StringBuilder sb = new StringBuilder();

        for (PairData pairData : inquiryRs.getData()) {
            if (pairData.key.equals("اسم العميل")) {
                sb.append(String.format(" %s : %s ", pairData.key, pairData.value));
                customerName = pairData.value;
                sb.append("\n");
            }
        }

        return sb.toString();

    }

    /**
     * Copies pData without OriginalAmount and TotalCount, then appends amount, service fee and
     * total from feesRs with the currency word. It needs pData from getMessage and feesRs from
     * fees.
     */
    private List<PairData> getReceiptData() {
        List<PairData> receiptDataList = new ArrayList<>();
        for (PairData pr : pData) {
            Log.d(TAG, "print PairData itemKey ---> " + pr.key);
            if (!pr.key.equals("OriginalAmount") && !pr.key.equals("TotalCount"))
                receiptDataList.add(new PairData(pr.key, pr.value, pr.name));
        }

        receiptDataList.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        receiptDataList.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        receiptDataList.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));

        for (int i = 0; i < receiptDataList.size(); i++) {
            Log.e(TAG, "print getReceiptData ---> " + receiptDataList.get(i).value);
            Log.e(TAG, "print getReceiptData ---> " + receiptDataList.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + receiptDataList.get(i).name);
        }

        return receiptDataList;
    }

    /**
     * Lets the user pick cash or card. Card sets isCardAcceptance and starts a card sale for the
     * fee total; cash calls pay directly with feesRs.Amount. The dialog's layout is forced
     * right-to-left.
     */
    private void displayTypesDialog() {
        isCardAcceptance = false;

        final String[] listItems = new String[]{getString(R.string.cash_payment), getString(R.string.card_payment)};
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(requireContext());
        mBuilder.setTitle(getString(R.string.choose_payment));

        mBuilder.setSingleChoiceItems(listItems, checkedItem, (dialogInterface, i) -> checkedItem = i);

        mBuilder.setPositiveButton(getString(R.string.accept), (dialogInterface, i) -> {
            if (checkedItem == 1) {
                isCardAcceptance = true;
                dialogInterface.dismiss();

                Log.d("initSale", "petrotrade feesRs.TotalAmount --> " + feesRs.TotalAmount);
                Log.d("initSale", "petrotrade feesRs.TotalAmount --> " + feesRs.TotalAmount * 100.0);
                // The total is scaled by 100 before the sale, so a feesRs.TotalAmount of 12.5 is
                // sent as 1250.0.
                initSale(feesRs.TotalAmount * 100.0);
            } else {
                isCardAcceptance = false;
                pay(String.valueOf(feesRs.Amount), serviceId);
            }

            checkedItem = 0;

        });

        mBuilder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss());

        AlertDialog dialog = mBuilder.create();
        dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        dialog.show();
    }

    /**
     * Starts a card sale with the merchant and terminal ids from shared preferences and a fresh
     * time-based reference, kept in ecrRefNo for a possible void.
     */
    private void initSale(Double amount) {
        Log.d("initSale", "petrotrade amount --> " + amount);
        Log.d("initSale", "petrotrade amount 1 --> " + amount.longValue());

        ecrRefNo = "" + System.currentTimeMillis();

        CardAcceptanceMethods.startSale
                (
                        sharedPreferencesManager.getStringValue("merchantId"),
                        sharedPreferencesManager.getStringValue("terminalId"),
                        ecrRefNo,
                        amount,
                        activity, false
                );

        TrxStatus.status = -1;
        Log.d("cardPaymentRs", "petrotrade trxResponseStatus --> " + TrxStatus.status);

    }

    /**
     * Reverses the card sale identified by ecrRefNo when the payment was by card; for cash it does
     * nothing.
     */
    public void initVoid() {
        if (isCardAcceptance) {
            CardAcceptanceMethods.startVoid(ecrRefNo, activity, false);
        }
    }
}
