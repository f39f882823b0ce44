/*
 * Runs a certificate payment screen as a Fragment. The user enters an account, a code that is sent
 * as the certificate code, a mobile number and a yes/no delivery choice, then goes through an
 * inquiry, a fee quote, two confirmations and a payment, and finally gets a printed receipt. Each
 * step is a Retrofit call on ApiConnection carrying the stored bearer token and the payload's
 * service code, and each successful response opens the dialog whose confirm button starts the next
 * call. The inquiryRs and feesRs fields keep earlier responses for the later steps, so pay and the
 * receipt need both the inquiry and the fee quote to have succeeded first. While a call runs, the
 * form is disabled and a progress dialog is shown; every callback dismisses that dialog and
 * enables the form again.
 */
package com.mivotra.newapp.syndicates.engineering;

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
import android.widget.Toast;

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
import com.mivotra.newapp.allGeneral.Payload;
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

public class EngineeringSyndicateCertificatesPayment extends Fragment {
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.tv_billing_account)
    CustomTextViewLight tvBillingAccount;
    @BindView(R.id.et_member_ship)
    EditText etMemberShip;
    @BindView(R.id.et_mobile_number)
    EditText etMobileNumber;
    @BindView(R.id.sp_delivery_status)
    Spinner spStatus;
    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;
    /**
     * Shared list that is reassigned by inquiry(), getMessage and getReceiptData and cleared after
     * a pay response, so its contents depend on which step ran last.
     */
    private List<PairData> pData;

    /**
     * Set only after an inquiry whose HTTP status and body code are both 200; the fee dialog, pay
     * and the receipt read it later.
     */
    private InquiryRs inquiryRs;
    /**
     * Set only after a successful fee quote; getMessage in fee mode, showConfirmDialog and
     * getReceiptData all read it.
     */
    private FeesRs feesRs;

    private SharedPreferencesManager sharedPreferencesManager;
    private ArrayAdapter<String> spinnerArrayAdapter;
    /**
     * Keeps the fragment's lifetime, so it survives a view being recreated; fillSpinner clears it
     * before adding options.
     */
    private ArrayList<String> spinnerArray = new ArrayList<>();

    Dialog dialog;
    ApiConnection apiConnection;
    /**
     * Replaced by a new progress dialog at the start of each request and dismissed by that
     * request's callback.
     */
    ProgressDialog mDialog;

    private String billingAccount;
    private String memberShip;
    private String mobileNumber;

    private Payload payload;

    private DialogShowMessage dialogShowMessage;

    /**
     * Bound only when the payload allows partial payment; otherwise it stays unset and is never
     * read.
     */
    EditText etAmount;

    /**
     * Holds "1" or "0" once the spinner reports a selection; before that it stays empty, and
     * inquiry() then refuses to submit.
     */
    private String deliveryStatus ="";

    private static final String TAG = "DentalSyndicateCertific";
    /**
     * Key/value map from the inquiry response, filled in getMessage; print reads its "totalAmount"
     * entry.
     */
    private HashMap<String, String> printingData;


    /**
     * Bundle key that newInstance writes and init reads back.
     */
    public static final String ARG_PAYLOAD = "payload";

    /**
     * Puts the payload into the fragment arguments, so it is still there after the system
     * recreates the fragment; init depends on this.
     */
    public static EngineeringSyndicateCertificatesPayment newInstance(Payload payload) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAYLOAD, payload);
        EngineeringSyndicateCertificatesPayment fragment = new EngineeringSyndicateCertificatesPayment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflate and bind must come before init and fillSpinner, because both of them use the
        // bound views.
        View view = inflater.inflate(R.layout.fragment_engineering_syndicate_certificates_payment, container, false);
        ButterKnife.bind(this, view);
        Toast.makeText(getContext(), "استخراج شهاده", Toast.LENGTH_SHORT).show();
        init();
        // Runs after init, so the adapter and its listener are set on views that are already
        // bound.
        fillSpinner();
        return view;
    }

    /**
     * Fills the delivery spinner with two options and maps the chosen option to deliveryStatus.
     */
    private void fillSpinner() {
        if (spinnerArray.size() > 0) {
            spinnerArray.clear();
        }
        spinnerArray.add("نعم");
        spinnerArray.add("لا");

        // The adapter wraps spinnerArray itself, so changes to that list show through
        // notifyDataSetChanged.
        spinnerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spStatus.setAdapter(spinnerArrayAdapter);
        spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                billingAccount = spinnerArray.get(i);
                Common.showLog("setOnItemSelectedListener Called --> " + billingAccount);
                // The first option gives "1" and any other option gives "0".
                if (spinnerArray.get(i).equals("نعم")) {
                    deliveryStatus = "1";
                }
                else {
                    deliveryStatus = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Common.showLog("onNothingSelected Called");
            }
        });
    }

    /**
     * Reads the payload, points the host activity's title bar at the service name, and creates the
     * API client and the helpers that later calls use.
     */
    private void init() {
        // requireArguments throws if the fragment was built without arguments; the casts that
        // follow need the host to be MainActivity.
        this.payload = requireArguments().getParcelable(ARG_PAYLOAD);
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(payload.getServiceName());

        this.tvBillingAccount.setText(payload.getFirstHint());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(requireContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());


    }

    /**
     * Bound to the pay button. It validates the form, and the String overload below sends the
     * inquiry.
     */
    @OnClick(R.id.btn_pay)
    public void inquiry() {
        billingAccount = etBillingAccount.getText().toString().trim();
        memberShip = etMemberShip.getText().toString().trim();
        mobileNumber = etMobileNumber.getText().toString().trim();

        // All four values must be non-empty. The text fields are trimmed first, so input made only
        // of spaces counts as empty.
        if (!billingAccount.isEmpty() && !memberShip.isEmpty() && !mobileNumber.isEmpty() && !deliveryStatus.isEmpty())
        {

            // Resets the shared field only; the request pairs are built in a separate local list
            // inside inquiry(String).
            pData = new ArrayList<>();
            inquiry(this.billingAccount);
        } else {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        }
        Log.e(TAG, "inquiry: "+payload.serviceNameInReceipt );

    }

    /**
     * Sends the inquiry. The certificate code, the delivery status and the mobile number travel as
     * labelled pairs, and the account goes as the main identifier.
     */
    public void inquiry(String billingAccount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // This local list hides the field; each pair carries a key, a value and an Arabic display
        // label.
        List<PairData> pData = new ArrayList<>();
        PairData pData1 = new PairData("certificateCode", memberShip, "كود الشهادة");

        PairData pData2 = new PairData("deliveryStatus", deliveryStatus, "الحالة");
        PairData pData3 = new PairData("mobile", mobileNumber, "رقم المحمول");

        pData.add(pData1);
        pData.add(pData2);
        pData.add(pData3);


        InquiryRq requestModel = new InquiryRq(
                billingAccount, Common.getCurrentDate(), pData);

        // The token is read from shared preferences on every call and prefixed with "Bearer "; the
        // payload's service code selects the service on the server.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), requestModel, payload.getServiceCode()).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // The progress dialog is dismissed before the response is checked, so every branch
                // below starts without it.
                mDialog.dismiss();
                try {
                    // Success needs both the HTTP status and the code inside the body to be 200; a
                    // 200 status with another body code shows the body's message.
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
                    // Any exception thrown while handling the response is caught here and shown as
                    // an error dialog, and the form is enabled again.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs on every path, including after the catch, so the form is never left
                // disabled after a response.
                Common.EnableLayout(layout);
                spinnerArrayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A DNS failure is spotted by its message text and shown with the localized
                // internet_error string. A null message skips this check and goes to the else
                // branch.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Shows the inquiry details and total; confirming asks for a fee quote on either the full
     * amount or an amount the user types.
     */
    public void displayInqResultDialog(InquiryRs inquiryRs) {
        spinnerArrayAdapter.notifyDataSetChanged();
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.manual_amount_dialog);

        CustomTextViewLight tvContent = dialog.findViewById(R.id.content);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        // Partial payment shows an editable amount field under its title.
        if (payload.isPartial) {

            CustomTextViewLight tvTitleChangeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
             etAmount = dialog.findViewById(R.id.et_amount);
            // The keyboard accepts digits, a decimal point and a sign.
            etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            tvTitleChangeAmount.setVisibility(View.VISIBLE);
            etAmount.setVisibility(View.VISIBLE);

        }
        // getMessage in inquiry mode also fills the printingData and pData fields, which the
        // receipt reads later.
        tvContent.setText(getMessage(inquiryRs, true));
        dialog.show();
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        btnConfirm.setOnClickListener(view -> {
            // Guards the confirm button against a double tap, so only one fee request starts.
            Common.preventTwoClick(btnConfirm);
            if (payload.isPartial) {
                String amount = etAmount.getText().toString();

                // A blank field falls back to the full TotalAmount. Typing "150" sends "150"; the
                // text is only trimmed for this check and is passed on as typed.
                if (amount.trim().isEmpty())
                {
                    getFees(String.valueOf(inquiryRs.TotalAmount),String.valueOf(inquiryRs.Brn));
                    dialog.dismiss();
                }else {
                    getFees(amount,String.valueOf(inquiryRs.Brn));
                    dialog.dismiss();

                }
            } else {

                getFees(String.valueOf(inquiryRs.TotalAmount),String.valueOf(inquiryRs.Brn));

                dialog.dismiss();

            }
        });
    }


    /**
     * Builds the dialog text: one " name : value " line for each response pair, then either the
     * inquiry total or the fee breakdown.
     */
    private String getMessage(InquiryRs inquiryRs, boolean isInquiry) {
        printingData = inquiryRs.getMapData();
        this.pData = inquiryRs.getData();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < pData.size(); i++) {
            stringBuilder.append(String.format(" %s : %s ", pData.get(i).name, pData.get(i).value));
            stringBuilder.append("\n");
        }
        // In inquiry mode, the total is followed by the currency word with no space between them.
        if (isInquiry) {
            stringBuilder.append(" المبلغ : ");
            stringBuilder.append(inquiryRs.getTotalAmount()).append("جنيه");
        } else {
            // Fee mode reads the feesRs field, so it is only valid after a successful getFees;
            // displayFeesDialog is its only caller with false.
            stringBuilder.append("  المبلغ : ").append(feesRs.getAmount()).append(" جنيه").append("\n");
            stringBuilder.append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه").append("\n");
            stringBuilder.append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");
        }
        return stringBuilder.toString();
    }

    /**
     * Requests a fee quote for the given amount and the inquiry's Brn; the handling of status
     * codes and failures matches the inquiry callback.
     */
    public void getFees(String amount,String Brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());


        FeesRq requestModel = new FeesRq
                (
                        amount, Brn
                );

        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), requestModel, payload.getServiceCode())
                .enqueue(new Callback<FeesRs>() {
                    @Override
                    public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // The fee response is stored before displayFeesDialog, because
                                // getMessage and pay read the field rather than the parameter.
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
                        } catch (Exception e) {
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing()) mDialog.dismiss();
                            dialogShowMessage.dialogError(e.getMessage());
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
     * Shows amount, service cost and total; the text comes from the feesRs field, which was set to
     * the same response just before this call.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        spinnerArrayAdapter.notifyDataSetChanged();
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        tvMessage.setText(getMessage(inquiryRs, false));
        dialog.show();
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        btnConfirm.setText("دفع");
        // Confirming here only opens a second yes/no dialog; the payment starts from that one.
        btnConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            showConfirmDialog();
        });

    }

    /**
     * Final confirmation before any money is sent; cancelling just closes the dialog and keeps the
     * stored responses.
     */
    private void showConfirmDialog() {
        spinnerArrayAdapter.notifyDataSetChanged();
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);

        tvMessage.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        btnConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            // Sends the quoted Amount, not the quote's TotalAmount that includes the service cost.
            pay(String.valueOf(feesRs.Amount));
        });
    }


    /**
     * Sends the payment. On success it shows the invoice number, clears the text fields and prints
     * a receipt.
     */
    public void pay(String totalAmount) {

        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // This local list holds only the invoice sequence pair for the pay request.
        List<PairData> pData = new ArrayList<>();
        // Takes the sequence of the first invoice in the inquiry, so the inquiry must have
        // returned at least one invoice. This pair has no display label.
        PairData pData3 = new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence()));
        pData.add(pData3);

        // Combines the inquiry's Brn, the account typed at inquiry time, the amount, the current
        // date and the sequence pair.
        PayRq requestModel = new PayRq
                (
                        String.valueOf(inquiryRs.Brn), billingAccount, totalAmount, Common.getCurrentDate(), pData
                );

        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), requestModel, payload.getServiceCode())
                .enqueue(new Callback<PayRs>() {
                    @Override
                    public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // The pay response code is compared as the string "200", while the
                                // inquiry and fee responses compare it as a number.
                                if (response.body().getCode().equals("200")) {
                                    dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                                    // Only the three text fields are cleared; the spinner choice
                                    // and the stored responses stay as they are.
                                    etBillingAccount.setText("");
                                    etMemberShip.setText("");
                                    etMobileNumber.setText("");
                                    // Printing happens only on success, after the success dialog
                                    // is requested.
                                    print(response.body());
                                } else {

                                    dialogShowMessage.dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogShowMessage.dialogError(response.message());
                            }
                            // This runs after print(), so the receipt is built while the response
                            // data is still in pData.
                            EngineeringSyndicateCertificatesPayment.this.pData.clear();
                        } catch (Exception e) {
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing()) mDialog.dismiss();
                            dialogShowMessage.dialogError(e.getMessage());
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
     * Builds the receipt and sends it to whichever printer class matches the device.
     */
    private void print(PayRs payRs) {
        String title;
        String Type = "GeneralBody";


        String header = "\n" + getString(R.string.dental_syndicate);

        // Without a receipt name, the title is a newline, the dental_syndicate string, another
        // newline and the service name; with one, the receipt name alone is used.
        if (payload.serviceNameInReceipt == null) {
            header += "\n" + payload.getServiceName();
            title = header;
        } else {
            title = payload.serviceNameInReceipt;
        }
        // This local PrintingData hides the field, so this.printingData is still the inquiry map;
        // its "totalAmount" entry is only present if getMessage ran on an inquiry that supplied
        // it.
        PrintingData printingData = new PrintingData(
                title, payRs.getAddedTime(), payRs.getInvoice_num(), billingAccount, "", this.printingData.get("totalAmount"),
                payRs.getAddedMoney(), "", String.valueOf(payload.getServiceCode()), "", payRs.getTotalWithAddedMoney(), "", Type,
                "dental_syndicate", "", getReceiptData(payRs), false, payRs.ProviderTransactionID);

        // The device check runs in order: a device type containing "MobiWire" comes first, then
        // Pax, and any other device falls back to PrintingMobile.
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
        spinnerArrayAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the receipt rows: the pay response's labelled pairs, then fixed rows for the
     * certificate code, the account and the fee breakdown.
     */
    private List<PairData> getReceiptData(PayRs rs) {
        List<PayRs> payRs = new ArrayList<>();
        payRs.add(rs);
        List<PairData> data = new ArrayList<>();
        // The list has one element, so this loop runs once and leaves the pData field holding the
        // pay response's data, which the next loop reads.
        for (int i = 0; i < payRs.size(); i++) {
            pData = payRs.get(i).getData();
        }
        // Only pairs with a display name reach the receipt; each is copied with its key, value and
        // name.
        for (PairData pairData : pData) {
            if (pairData.name != null) {
                data.add(new PairData(pairData.key, pairData.value, pairData.name));
            }
        }
        // These rows are always added after the server rows; the certificate row uses the
        // membership field and the membership row uses billingAccount.
        data.add(new PairData("كود الشهادة", memberShip, "كود الشهادة"));
        data.add(new PairData("رقم العضوية",billingAccount , "رقم العضوية"));
        // Amounts are joined to the currency word with no space, so an amount of 100 prints as
        // "100جنيه".
        data.add(new PairData("المبلغ",feesRs.getAmount()+"جنيه" , "المبلغ"));
        data.add(new PairData("تكلفة الخدمة",feesRs.getFees()+"جنيه" , "تكلفة الخدمة"));
        data.add(new PairData("المبلغ الكلي",feesRs.getTotalAmount()+"جنيه" , "المبلغ الكلي"));




        return data;

    }


}
