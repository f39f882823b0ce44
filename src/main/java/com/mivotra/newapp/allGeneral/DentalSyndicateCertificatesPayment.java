/*
 * A fragment that takes a payment for the service described by the Payload argument in three
 * network steps. The steps are inquiry, fee lookup and payment, and a successful payment is
 * followed by a printed receipt. A button click checks the three text fields and the delivery
 * status chosen in the spinner, then sends the inquiry. Each later step starts from a confirm
 * button in the dialog that the previous step opened. The steps pass results through shared fields
 * (inquiryRs, feesRs, pData, printingData, billingAccount), so each step needs the one before it
 * to have succeeded. Every request disables the layout and shows a progress dialog until its
 * callback runs, and an HTTP 401 opens AuthenticationActivity.
 */
package com.mivotra.newapp.allGeneral;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DentalSyndicateCertificatesPayment extends Fragment {
    private static final String TAG = "DentalSyndicateCertific";
    /**
     * Key under which newInstance stores the Payload and init reads it back.
     */
    public static final String ARG_PAYLOAD = "payload";
    @BindView(R.id.et_billing_account) EditText etBillingAccount;
    @BindView(R.id.et_member_ship) EditText etMemberShip;
    @BindView(R.id.et_mobile_number) EditText etMobileNumber;
    @BindView(R.id.tv_billing_account) CustomTextViewLight tvBillingAccount;
    /**
     * Not bound by ButterKnife; it is assigned only in displayInqResultDialog when the payload is
     * partial, from the inquiry dialog's own layout.
     */
    EditText etAmount;
    @BindView(R.id.layout) ScrollView layout;
    @BindView(R.id.sp_delivery_status) Spinner spStatus;
    Dialog dialog;
    private ArrayAdapter<String> spinnerArrayAdapter;
    private ArrayList<String> spinnerArray = new ArrayList<String>();
    /**
     * Replaced by each request, so every callback dismisses the progress dialog of the most recent
     * request.
     */
    ProgressDialog mDialog;
    ApiConnection apiConnection;
    /**
     * Map taken from the inquiry response in getMessage; print reads its "totalAmount" entry.
     */
    private HashMap<String, String> printingData;
    /**
     * Set only by a successful inquiry and read by getMessage, displayFeesDialog and pay.
     */
    private InquiryRs inquiryRs;
    /**
     * Set only by a successful fee lookup; fee-mode getMessage, showConfirmDialog and
     * getReceiptData all read it.
     */
    private FeesRs feesRs;
    private Payload payload;
    /**
     * Reassigned by inquiry(), getMessage and getReceiptData, and cleared after a pay response.
     */
    private List<PairData> pData;
    private SharedPreferencesManager sharedPreferencesManager;
    private DialogShowMessage dialogShowMessage;
    private String memberShip, mobileNumber;
    /**
     * The empty starting value is what inquiry() checks to tell that no spinner selection has
     * arrived yet.
     */
    private String billingAccount, deliveryStatus = "";


    /**
     * The payload goes in the arguments bundle, and init reads it with requireArguments, which
     * throws if the fragment was created without arguments.
     */
    public static DentalSyndicateCertificatesPayment newInstance(Payload payload) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PAYLOAD, payload);

        DentalSyndicateCertificatesPayment fragment = new DentalSyndicateCertificatesPayment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dental_syndicates_certificate, container, false);
        // Binding has to come before init and fillSpinner, because both use bound views
        // (tvBillingAccount, spStatus).
        ButterKnife.bind(this, view);
        init();
        fillSpinner();
        return view;
    }
    private void fillSpinner() {
        // spinnerArray is a field that outlives the view, so without clearing it a second
        // onCreateView would add both entries again.
        if (spinnerArray.size() > 0)
            spinnerArray.clear();

        spinnerArray.add("نعم");
        spinnerArray.add("لا");

        // The closed spinner uses the platform simple_spinner_item layout, and the drop-down rows
        // use the app's item_spinner_voucher layout.
        spinnerArrayAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spStatus.setAdapter(spinnerArrayAdapter);
        spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // billingAccount is set here to the entry text, but inquiry() reads it again from
                // etBillingAccount before sending anything.
                billingAccount = spinnerArray.get(i);
                Common.showLog("setOnItemSelectedListener Called --> " + billingAccount);
                // Only the first entry maps to "1", and any other position gives "0". Choosing the
                // second entry, for example, sends deliveryStatus "0".
                if (spinnerArray.get(i).equals("نعم")){
                    // deliveryStatus stays empty until the spinner reports a selection, and inquiry()
                    // will not send a request while it is empty.
                    deliveryStatus = "1";
                }else {
                    deliveryStatus = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Common.showLog("onNothingSelected Called");

            }
        });
    }
    private void init() {
        // The three casts require the host activity to be MainActivity; any other host throws
        // ClassCastException.
        payload = requireArguments().getParcelable(ARG_PAYLOAD);
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(payload.getServiceName());
        tvBillingAccount.setText(payload.getFirstHint());
        // A Retrofit service for ApiConnection, used by all three requests.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(requireContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
    }
    /**
     * Click handler for the next button. All four values must be non-empty after trimming, or an
     * error dialog is shown and no request is made.
     */
    @OnClick(R.id.btn_next) public void inquiry() {
        billingAccount = etBillingAccount.getText().toString().trim();
        memberShip = etMemberShip.getText().toString().trim();
        mobileNumber = etMobileNumber.getText().toString().trim();
        if (!billingAccount.isEmpty() && !memberShip.isEmpty() && !mobileNumber.isEmpty() && !deliveryStatus.isEmpty()) {
            // pData starts as a fresh empty list for each new inquiry.
            pData = new ArrayList<>();
            inquiry(billingAccount);
        } else {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        }
        Log.e(TAG, "inquiry: "+payload.serviceNameInReceipt );
    }
    /**
     * This reads memberShip, deliveryStatus and mobileNumber from fields, so the click handler has to
     * fill them first. The serial number sent is the billing account that was entered.
     */
    public void inquiry(String serialNumber) {
        // The layout stays disabled until a callback re-enables it, which blocks edits while the
        // request is in flight.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> list = new ArrayList();
        // Each PairData holds a request key, the value and a display label.
        list.add(new PairData("certificateCode", memberShip, "كود الشهادة"));
        list.add(new PairData("deliveryStatus", deliveryStatus, "الحالة"));
        list.add(new PairData("mobile", mobileNumber, "رقم المحمول"));
        InquiryRq inquiryRq = new InquiryRq(serialNumber, Common.getCurrentDate(), list);
        // The saved token is sent as a Bearer header, and the payload's service code picks the
        // service on the server.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, payload.getServiceCode()).enqueue(new Callback<InquiryRs>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(retrofit2.Call<InquiryRs> call, Response<InquiryRs> response) {
                // The progress dialog is dismissed before the response is examined, so it closes
                // on every path.
                mDialog.dismiss();
                try {
                    // Success needs both HTTP 200 and a body code of 200; a non-200 body code
                    // shows the body's message instead.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(inquiryRs);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after the try on every path, so the layout is re-enabled even when the
                // dialog step succeeded.
                Common.EnableLayout(layout);
                spinnerArrayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(retrofit2.Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A failure to resolve the host is shown as the app's internet error string; any
                // other failure shows the raw throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }
    /**
     * Shows the inquiry details and amount with confirm and cancel buttons; confirm moves on to
     * the fee lookup.
     */
    public void displayInqResultDialog(InquiryRs serverMessage) {
        spinnerArrayAdapter.notifyDataSetChanged();
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight msgTV = dialog.findViewById(R.id.content);
        CustomButtonBold confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        // For partial payments the amount field is shown and accepts signed decimal numbers.
        if (payload.isPartial) {
            CustomTextViewLight titleAmount = dialog.findViewById(R.id.tv_title_changeAmount);
            etAmount = dialog.findViewById(R.id.et_amount);
            etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            titleAmount.setVisibility(View.VISIBLE);
            etAmount.setVisibility(View.VISIBLE);
        }
        // Inquiry mode: lists the response pairs and its total. getMessage also stores the
        // response's map and pairs in printingData and pData.
        msgTV.setText(getMessage(serverMessage, true));
        dialog.show();
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            // Guards the confirm button against a quick double tap starting two fee requests.
            Common.preventTwoClick(confirm);
            if (payload.isPartial) {
                String amount = etAmount.getText().toString();
                // A blank field falls back to the inquiry total. With TotalAmount 150, a blank
                // field sends getFees("150", brn), and a field holding "100" sends getFees("100",
                // brn); the entered text is sent as typed, not trimmed.
                if (amount.trim().isEmpty()) {
                    getFees(String.valueOf(serverMessage.TotalAmount), String.valueOf(serverMessage.Brn));
                } else {
                    getFees(amount, String.valueOf(serverMessage.Brn));
                }
            } else {
                getFees(String.valueOf(serverMessage.TotalAmount), String.valueOf(serverMessage.Brn));
            }
            // The dialog closes straight after the fee request is queued; the result arrives in a
            // new dialog.
            dialog.dismiss();
        });

    }
    /**
     * Builds one " name : value " line per pair from the inquiry response, then appends the amount
     * lines. In inquiry mode that is the inquiry total; otherwise it is the amount, fee and grand
     * total from feesRs, which must already be set.
     */
    private String getMessage(InquiryRs inquiryRs, boolean isInq) {
        // A side effect of every call: printingData and pData are replaced with the inquiry's
        // values.
        printingData = inquiryRs.getMapData();
        pData = inquiryRs.getData();

        StringBuilder message = new StringBuilder();
        for (PairData data : pData) {
            message.append(String.format(" %s : %s ", data.name, data.value));
            message.append("\n");
        }
        if (isInq) {
            message.append(" المبلغ : ");
            message.append(inquiryRs.getTotalAmount());
            message.append("جنيه");
        } else {
            message.append("  المبلغ : ");
            message.append(feesRs.getAmount());
            message.append(" جنيه");
            message.append("\n");
            message.append("  تكلفة الخدمة : ");
            message.append(feesRs.getFees());
            message.append(" جنيه");
            message.append("\n");
            message.append("  المبلغ الكلي : ");
            message.append(feesRs.getTotalAmount());
            message.append(" جنيه");
        }
        return message.toString();
    }
    /**
     * Requests the fee for the given amount and the inquiry's Brn; on success it stores feesRs and
     * opens the fee dialog.
     */
    public void getFees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount, brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, payload.getServiceCode()).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(@NonNull Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Stored before the dialog opens, because the dialog text and the
                            // later pay and receipt steps read feesRs.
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
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(layout);
            }
            @Override
            public void onFailure(@NonNull Call<FeesRs> call, @NonNull Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }
    /**
     * The text is built from the stored inquiryRs and feesRs fields; at its only call site the
     * argument is the same object as feesRs.
     */
    private void displayFeesDialog(FeesRs serverMessage) {
        spinnerArrayAdapter.notifyDataSetChanged();
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight msgTV = dialog.findViewById(R.id.tv_message);
        CustomButtonBold confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        msgTV.setText(getMessage(inquiryRs, false));
        dialog.show();
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The confirm button is relabelled for this step; pressing it opens a second confirmation
        // before any payment.
        confirm.setText("دفع");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            showConfirmDialog();
        });
    }
    private void showConfirmDialog() {
        spinnerArrayAdapter.notifyDataSetChanged();
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight msgTV = dialog.findViewById(R.id.tv_message);
        msgTV.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            // The amount paid is the Amount returned by the fee lookup, not the text typed in the
            // inquiry dialog.
            pay(String.valueOf(feesRs.Amount));
        });

    }
    /**
     * Sends the payment using the inquiry's Brn, the billing account from the last inquiry click
     * and the given amount.
     */
    public void pay(String amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> list = new ArrayList<>();
        // The inquiry response must hold at least one invoice; the first invoice's sequence is
        // sent.
        list.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.Brn), billingAccount, amount, Common.getCurrentDate(), list);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, payload.getServiceCode()).enqueue(new Callback<PayRs>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(@NonNull Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike the other two steps, this body code is compared as the string
                        // "200".
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage()+"\n" +"رقم العمليه" + response.body().getInvoice_num());
                            // Only the text fields are reset. The spinner keeps its selection and
                            // deliveryStatus keeps its value.
                            etBillingAccount.setText("");
                            etMemberShip.setText("");
                            etMobileNumber.setText("");
                            // Printing happens only after a successful payment, once the fields
                            // are cleared.
                            print(response.body());
                        }  else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                    // Reached on every non-throwing path, so pData is emptied whatever the
                    // response code was.
                    pData.clear();
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Re-enables the layout after every response, including the success path.
                Common.EnableLayout(layout);
            }
            @Override
            public void onFailure(@NonNull Call<PayRs> call, @NonNull Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }
    /**
     * Builds the receipt from the pay response and stored state, then prints it on whichever
     * printer the device supports.
     */
    private void print(PayRs payRs) {
        // Without a receipt service name, the default is the dental syndicate string plus the
        // service name, each on its own line.
        String serviceNameReceipt = "\n" + getString(R.string.dental_syndicate);
        if (payload.serviceNameInReceipt != null) {
            serviceNameReceipt = payload.serviceNameInReceipt;
        } else {
            serviceNameReceipt = serviceNameReceipt + "\n" + payload.getServiceName();
        }

        PrintingData data = new PrintingData(
                serviceNameReceipt,
                payRs.getAddedTime(),
                payRs.getInvoice_num(),
                billingAccount,
                "",
                printingData.get("totalAmount"),
                payRs.getAddedMoney(),
                "",
                String.valueOf(payload.getServiceCode()), "",
                payRs.getTotalWithAddedMoney(),
                "", "GeneralBody",
                "dental_syndicate",
                "",
                getReceiptData(payRs),
                false,
                payRs.ProviderTransactionID);

        // The printer is chosen in order: a device type containing "MobiWire", then a Pax device,
        // otherwise the mobile printing path.
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire print = new PrintingMobiwire(getContext(), data);
            print.printGeneral();
        } else {
            if (Utility.isPax()) {
                PrintingPax print = new PrintingPax(getContext(), data);
                print.intiprintpax();
                print.print_img();
            } else {
                PrintingMobile print = new PrintingMobile(getContext(), data);
                print.printProcess();
            }
        }
        spinnerArrayAdapter.notifyDataSetChanged();
    }
    /**
     * Receipt rows are the named pairs of the pay response, with null names dropped, followed by
     * fixed certificate, membership and amount rows.
     */
    private List<PairData> getReceiptData(PayRs payRs) {
        // A one-element list, so the loop leaves pData holding the pay response's pairs.
        List<PayRs> list = new ArrayList<>();
        list.add(payRs);

        List<PairData> pairData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            pData = list.get(i).getData();
        }

        for (PairData data : pData) {
            if (data.name != null)
                pairData.add(new PairData(data.key, data.value, data.name));
        }
        pairData.add(new PairData("كود الشهادة", memberShip, "كود الشهادة"));
        pairData.add(new PairData("رقم العضوية", billingAccount, "رقم العضوية"));
        // The three money rows take their values from feesRs, each with the currency word
        // appended.
        pairData.add(new PairData("المبلغ", feesRs.getAmount() +"جنيه" , "المبلغ"));
        pairData.add(new PairData("تكلفة الخدمة", feesRs.getFees() +"جنيه" , "تكلفة الخدمة"));
        pairData.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() +"جنيه" , "المبلغ الكلي"));
        return pairData;
    }
}
