/*
 * Runs a two-step inquiry-then-pay flow for one booking service, then prints a receipt. On the
 * first submit, the trimmed national number (14 characters) goes to the inquiry endpoint through
 * RxJava. The response is cached, and its invoices fill a spinner of aliases. A later submit, once
 * invoices are loaded, shows a summary built from the inquiry data plus the chosen alias. It then
 * asks for a contact phone and sends a pay request through a Retrofit callback. Fields such as
 * inquiryRs, selectedInvoice, pData, pData_show and billingAccount carry values between these
 * steps, so inquiry must finish before the summary, and the summary must be built before pay runs.
 */
package com.mivotra.newapp.generalfacilities.etisalat_referral;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.mivotra.newapp.allGeneral.Payload;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingMobile;
import com.mivotra.newapp.generalClasses.PrintingMobiwire;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.Invoice;
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.utilities.Utility;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EtisalatReferralBookingNumber extends Fragment {
    private static final String TAG = "SingleInputFragment";
    /**
     * Bundle key shared by newInstance, which stores the Payload, and init, which reads it back.
     */
    public static final String ARG_PAYLOAD = "payload";
    @BindView(R.id.spinner_available_numbers)
    Spinner spinner;

    @BindView(R.id.et_billing_account)
    EditText etBillingAccount;

    /**
     * Hidden by clear() and shown by the inquiry's onComplete once invoices have arrived.
     */
    @BindView(R.id.ln_spinner_available_numbers)
    LinearLayout wrapperSpinnerNumbers;
    Dialog dialog;
    ProgressDialog mDialog;

    ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;
    private DialogShowMessage dialogShowMessage;

    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * Request data for pay: getMessage rebuilds it from the inquiry response, and pay appends two
     * more entries before sending.
     */
    private List<PairData> pData;
    /**
     * Map taken from the inquiry response; print reads its "totalAmount" entry for the receipt
     * total.
     */
    private HashMap<String, String> printingData;

    int Sequence = 0;
    int serviceId;
    /**
     * Holds only the selected alias entry, reset by getMessage and copied first into the receipt
     * rows by getReceiptData.
     */
    private List<PairData> pData_show = new ArrayList<>();

    /**
     * Set only on a code-200 inquiry; together with a non-empty invoice list it makes the next
     * submit open the summary instead of querying.
     */
    private InquiryRs inquiryRs;


    private Payload payload;

    private CompositeDisposable disposable = new CompositeDisposable();
    ArrayAdapter<String> spinnerArrayAdapter;

    /**
     * Trimmed input from the latest submit, reused by the inquiry, the pay request and the
     * receipt.
     */
    private String billingAccount;

    public EtisalatReferralBookingNumber() {
        // Required empty public constructor
    }

    /**
     * Parallel lists: spinnerViewItems holds the alias of each invoice at the same index, so a
     * spinner position indexes spinnerInvoiceItems directly.
     */
    List<Invoice> spinnerInvoiceItems = new ArrayList<>();
    List<String> spinnerViewItems = new ArrayList<>();
    /**
     * Defaults to the first invoice after an inquiry and then follows the spinner; getMessage and
     * pay read it.
     */
    Invoice selectedInvoice;

    /**
     * Callers should create the fragment here, because init calls requireArguments(), which throws
     * if no arguments were set.
     */
    public static EtisalatReferralBookingNumber newInstance(Payload payload) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_PAYLOAD, payload);
        EtisalatReferralBookingNumber fragment = new EtisalatReferralBookingNumber();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.etisalat_referral_recharge_credit_fragment, container, false);
        // Fills the @BindView fields and wires btn_submit to inquiry() through the generated
        // binding class.
        ButterKnife.bind(this, view);
        init();
        initUI();

        return view;

    }

    private void init() {

        // Must run before initUI, which reads the service name from this payload.
        payload = requireArguments().getParcelable(ARG_PAYLOAD);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(requireContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
    }

    /**
     * Casts the host to MainActivity, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private void initUI() {
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(payload.getServiceName());
    }


    /**
     * Validation trace: "12345" has length 5 and is non-empty, so it gets the length error; ""
     * gets the add_nationalNumber error; a 14-character value with no loaded invoices triggers the
     * network inquiry.
     */
    @OnClick(R.id.btn_submit)
    public void inquiry() {
        billingAccount = etBillingAccount.getText().toString().trim();
        if (billingAccount.length() != 14 && !billingAccount.isEmpty()) {
            dialogShowMessage.dialogError("برجاء ادخال الرقم القومى مكون من 14 رقم");
            return;
        }
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.add_nationalNumber));
            return;
        } else {
            // Once an inquiry has loaded invoices, later submits reuse the cached response and go
            // straight to the summary dialog without querying again.
            if (spinnerInvoiceItems.size() > 0 && inquiryRs != null) {
                displayInqResultDialog(inquiryRs);
            } else {
                if (billingAccount.isEmpty()) {
                    dialogShowMessage.dialogError(getString(R.string.data_empty));
                    return;
                } else {
                    inquiry(billingAccount);
                }
            }
        }
    }

    public void inquiry(String account) {
        mDialog = Common.createProgressDialog(getContext());
        // The request carries the account, the current date and the payload's reqData; the service
        // code is passed separately to the endpoint.
        InquiryRq inquiryRq = new InquiryRq(account, Common.getCurrentDate(), payload.reqData);

        // The token stored under "token" is sent as a bearer header; work runs on the io scheduler
        // and results arrive on the main thread so views can be updated.
        apiConnection.inquiryObs("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, payload.getServiceCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InquiryRs>() {
                               @Override
                               public void onSubscribe(@NonNull Disposable d) {
                                   // The progress dialog opens when the subscription starts, and
                                   // the Disposable is kept in the CompositeDisposable.
                                   mDialog.show();
                                   disposable.add(d);
                               }

                               @Override
                               public void onNext(@NonNull InquiryRs inquiryRs) {
                                   // The body's own code decides the outcome: 200 caches invoices,
                                   // 401 opens AuthenticationActivity with request code 1200, and
                                   // any other code shows the server message.
                                   switch (inquiryRs.getCode()) {
                                       case 200:
                                           if (inquiryRs != null) {
                                               for (Invoice invoice :
                                                       inquiryRs.getInvoices()) {
                                                   // Invoices are appended to the existing list;
                                                   // onComplete later builds the spinner from it.
                                                   spinnerInvoiceItems.add(invoice);
                                               }
                                               EtisalatReferralBookingNumber.this.inquiryRs = inquiryRs;
                                           } else {
                                               wrapperSpinnerNumbers.setVisibility(View.GONE);
                                           }
                                           break;
                                       case 401:
                                           Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                           getActivity().startActivityForResult(intent, 1200);
                                           break;
                                       default:
                                           dialogShowMessage.dialogError(inquiryRs.getMessage());
                                           break;
                                   }
                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   // Errors are told apart by message text: a DNS failure shows
                                   // the internet_error string, an invalid-token 401 sends the
                                   // user to log in again, and anything else shows the raw
                                   // message.
                                   if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {

                                       dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));

                                   } else if (e.getMessage() != null && e.getMessage().contains("HTTP 401 Invalid Token")) {

                                       Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                       getActivity().startActivityForResult(intent, 1200);

                                   } else {
                                       dialogShowMessage.dialogError(e.getMessage());
                                   }
                                   mDialog.dismiss();
                               }

                               @Override
                               public void onComplete() {
                                   // The spinner is built only if the stream collected at least
                                   // one invoice; otherwise the wrapper keeps its current
                                   // visibility.
                                   mDialog.dismiss();
                                   if (spinnerInvoiceItems.size() > 0) {
                                       for (Invoice invoice :
                                               spinnerInvoiceItems) {
                                           // Aliases are added in the same order as the invoices,
                                           // which keeps the parallel-list index match.
                                           spinnerViewItems.add(invoice.alias);
                                       }

                                       spinnerArrayAdapter = new ArrayAdapter<>
                                               (getContext(), R.layout.support_simple_spinner_dropdown_item, spinnerViewItems);
                                       spinnerArrayAdapter.setDropDownViewResource
                                               (R.layout.item_spinner_voucher);


                                       wrapperSpinnerNumbers.setVisibility(View.VISIBLE);
                                       spinner.setAdapter(spinnerArrayAdapter);
                                       spinner.setSelected(false);
                                       spinner.setSelection(0, true);
                                       // Set before the listener is attached, so a user who never
                                       // touches the spinner pays against the first invoice.
                                       selectedInvoice = spinnerInvoiceItems.get(0);
                                       spinner.setSelection(Integer.MIN_VALUE, true);
                                       spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                           @Override
                                           public void onItemSelected(AdapterView<?> parentView, View
                                                   selectedItemView, int position, long id) {
                                               // Maps the spinner position back to its invoice
                                               // through the parallel list.
                                               selectedInvoice = spinnerInvoiceItems.get(position);
                                           }

                                           @Override
                                           public void onNothingSelected(AdapterView<?> parentView) {

                                           }
                                       });
                                   }
                               }
                           }

                );
    }

    /**
     * Opens the summary dialog. Building its text through getMessage also resets pData, pData_show
     * and printingData, so this must run before showConfirmDialog and pay.
     */
    public void displayInqResultDialog(final InquiryRs inquiryRs) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight content = dialog.findViewById(R.id.content);
        CustomButtonBold confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);
        content.setText(getMessage(inquiryRs, true));
        dialog.show();
        cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });


        confirm.setOnClickListener(view -> {
            // Blocks a rapid second tap on confirm before the phone-entry dialog opens.
            Common.preventTwoClick(confirm);
            showConfirmDialog();
            dialog.dismiss();

        });
    }

    /**
     * Builds the request list and the summary text from the cached inquiry. For example, two
     * inquiry entries plus the appended msisdn entry give three lines, each formatted as " name :
     * value ".
     */
    private String getMessage(InquiryRs inquiryRs, boolean success) {

        if (pData != null) {
            pData.clear();
        }

        this.printingData = inquiryRs.getMapData();

        // pData takes a copy of the inquiry's data entries. pay appends Sequence and contactNumber
        // to it before sending, so the request carries the inquiry fields plus those two.
        pData = new ArrayList<>(inquiryRs.getData());

        StringBuilder message = new StringBuilder();

        // Added after the copy, so the selected alias travels in the pay request and appears in
        // the summary; pData_show is cleared first so repeated summaries do not stack entries.
        pData.add(new PairData("msisdn", selectedInvoice.alias, "الرقم المختار"));
        pData_show.clear();
        pData_show.add(new PairData("msisdn", selectedInvoice.alias, "الرقم المحجوز"));

        for (PairData data : pData) {
            message.append(String.format(" %s : %s ", data.name, data.value));
            message.append("\n");
        }
        return message.toString();
    }

    /**
     * Asks for a contact phone: empty input gets one error, fewer than 11 characters gets another
     * (a 10-character number is rejected), and otherwise the dialog closes and pay runs with the
     * inquiry's TotalAmount.
     */
    private void showConfirmDialog() {

        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancel = dialog.findViewById(R.id.btn_cancel);

        EditText et_amount = dialog.findViewById(R.id.et_amount);
        et_amount.setVisibility(View.VISIBLE);

        CustomTextViewLight msg = dialog.findViewById(R.id.tv_message);
        msg.setText("برجاء ادخال رقم الهاتف");
        dialog.show();


        cancel.setOnClickListener(view -> dialog.dismiss());

        confirm.setOnClickListener(view -> {
            if (TextUtils.isEmpty(et_amount.getText().toString())) {
                dialogShowMessage.dialogError("من فضلك ادخل الهاتف");
                return;
            } else if (et_amount.getText().toString().length() < 11) {
                dialogShowMessage.dialogError("من فضلك ادخل رقم هاتف صحيح");
                return;
            } else {
                dialog.dismiss();
                pay(String.valueOf(inquiryRs.TotalAmount), et_amount.getText().toString().trim());
            }

        });
    }

    /**
     * Sends the payment using the inquiry's Brn, the stored billing account, the amount and pData;
     * the reply is handled in the Retrofit callback below.
     */
    public void pay(String amount, String NCN) {
        String sequence = String.valueOf(selectedInvoice.getSequence());
        // pData was rebuilt by getMessage when the summary opened, so these entries follow the
        // inquiry data and the msisdn entry.
        pData.add(new PairData("Sequence", sequence));
        pData.add(new PairData("contactNumber", NCN, "الرقم المختار"));

        mDialog = Common.createProgressDialog(getContext());

        PayRq payRq = new PayRq(String.valueOf(inquiryRs.Brn), billingAccount, amount, Common.getCurrentDate(), pData);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, payload.getServiceCode()).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(@NonNull Call<PayRs> call, @NonNull Response<PayRs> response) {
                mDialog.dismiss();
                // Any exception while reading the response dismisses the progress dialog, clears
                // the invoice state and shows the exception message.
                try {
                    switch (response.code()) {
                        case 200:
                            // HTTP 200 alone is not success: the body code must also equal the
                            // string "200" before the receipt is printed.
                            if (response.body().getCode().equals("200")) {
                                dialogShowMessage.dialogSuccess("    " + response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num() + "   ");
                                etBillingAccount.setText("");
                                // print() calls clear(), so after a successful payment the next
                                // submit performs a fresh inquiry.
                                print(response.body());
                                return;
                            }
                            dialogShowMessage.dialogError(response.body().getMessage());
                            break;
                        case 401:
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                            break;
                    }
                } catch (Exception e) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    clear();
                    dialogShowMessage.dialogError(e.getMessage());

                }
            }

            @Override
            public void onFailure(@NonNull Call<PayRs> call, @NonNull Throwable t) {
                // On a transport failure the invoice state is cleared, so the user must run the
                // inquiry again.
                mDialog.dismiss();
                clear();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Emptying the invoice list makes inquiry() query again on the next submit, even though
     * inquiryRs stays set.
     */
    private void clear() {

        spinnerInvoiceItems.clear();
        spinnerViewItems.clear();
        wrapperSpinnerNumbers.setVisibility(View.GONE);
    }

    /**
     * The receipt uses serviceNameInReceipt when it is present and the service name otherwise. A
     * device type containing "MobiWire" prints through PrintingMobiwire; otherwise Pax devices
     * initialise and then print an image; any other device uses PrintingMobile.
     */
    private void print(PayRs payRs) {
        clear();
        PrintingData printingData = new PrintingData(payload.serviceNameInReceipt == null ? payload.getServiceName() : payload.serviceNameInReceipt, payRs.getAddedTime(), payRs.getInvoice_num(), billingAccount, "",
                this.printingData.get("totalAmount"), payRs.getAddedMoney(),
                "", String.valueOf(payload.getServiceCode()), "",
                payRs.getTotalWithAddedMoney(), "", "GeneralBody",
                "BOOKING", "",
                getReceiptData(payRs), false);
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
     * Receipt rows come in this order: the selected alias, each entry of the pay response's Data,
     * the national number, and the inquiry total with a currency word appended.
     */
    private List<PairData> getReceiptData(PayRs payRs) {
        List<PairData> data = new ArrayList<>();
        for (PairData pairData : pData_show) {
            data.add(new PairData(pairData.key, pairData.value, pairData.name));
        }

        for (PairData pData : payRs.Data) {
            data.add(new PairData(pData.key, pData.value, pData.name));
        }

        data.add(new PairData("الرقم القومي", billingAccount, "الرقم القومي"));
        data.add(new PairData("المبلغ الكلي", inquiryRs.getTotalAmount() + "جنيه"));


        return data;
    }
}
