/*
 * Runs a four-step financing disbursement flow for one billing account: an inquiry call, a fees
 * call, an OTP request, and a confirm call that posts the entered code. Each step's success
 * handler opens the dialog that starts the next step, so the callbacks fix the order. The inquiry
 * result in inquiryRs and the fee result in feesRs are shared state that later steps read. Every
 * call sends the stored token as a Bearer header along with serviceId. HTTP 401 results send the
 * user to the authentication screen, and a confirmed payment ends with a receipt print.
 */
package com.mivotra.newapp.Installments.tamcen;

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
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.Invoice;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.requests.ConfirmOtpPaymentRq;
import com.mivotra.newapp.models.requests.MivotraCashOutConfirmRq;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.models.response.OtpResponse;
import com.mivotra.newapp.printer.models.NewPrinterHelperUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TamkeenDisbursementOfFinancingFragment extends Fragment {

    /**
     * Argument key read in onCreateView for the title-bar text; serviceId is read under the
     * literal key "serviceId".
     */
    private static final String ARG_SERVICE_NAME = "serviceName";
    private static final String TAG = "FinancingFragment";
    /**
     * Compared against incorrectTrials in getConfirm; the counter goes 0, 1, 2 before the equality
     * check closes the OTP dialog, so the third rejected code ends the prompt.
     */
    public static final int MAX_TRIALS = 2;
    MainActivity activity;
    DialogShowMessage dialogShowMessage;
    SharedPreferencesManager sharedPreferencesManager;
    ApiConnection apiConnection;

    List<PairData> dataList;

    @BindView(R.id.et_billing_account)
    EditText et_billing_account;
    CustomButtonBold btn_submit;
    String billingAccount;
    @BindView(R.id.layout)
    ScrollView layout;
    Dialog dialog;
    List<EditText> textList;
    ProgressDialog mDialog;
    /**
     * Counts rejected OTP codes for the fragment instance, so it carries over between OTP dialogs
     * until a success, the limit, or a generic failure resets it to zero.
     */
    int incorrectTrials = 0;

    /**
     * Sent as the service id on the inquiry, fees, OTP and confirm calls; Bundle.getInt returns 0
     * when the key is absent.
     */
    public int serviceId;
    private String serviceName;
    /**
     * Kept as fields so the confirm callback can clear the typed code and show the server message
     * inside the open OTP dialog.
     */
    EditText et_input;
    CustomTextViewLight tv_content;

    /**
     * Holds the subscription of the OTP request so the fragment keeps a handle on it.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * The name and desc parameters are not stored; the returned fragment gets an empty argument
     * Bundle.
     */
    public static TamkeenDisbursementOfFinancingFragment newInstance(String name, String desc) {
        TamkeenDisbursementOfFinancingFragment fragment = new TamkeenDisbursementOfFinancingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity reference is taken only when arguments were supplied.
        if (getArguments() != null) {
            activity = ((MainActivity) getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_tamkeen_disbursement_of_financing, container, false);

        // Looked up by hand because submit passes it to Common.preventTwoClick; ButterKnife wires
        // the click itself through the annotated method.
        btn_submit = view.findViewById(R.id.btn_submit);
        ButterKnife.bind(this, view);
        // This single dialog is reused for every OTP prompt; dialogConfirm replaces its content
        // view each time.
        dialog = new Dialog(getContext());
        // requireArguments throws IllegalStateException when the fragment has no arguments, so the
        // caller must supply a Bundle holding the service name and serviceId.
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        serviceId = requireArguments().getInt("serviceId");
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        return view;
    }

    /**
     * Entry point of the flow: reads the trimmed account number and starts the inquiry. A blank or
     * whitespace-only entry trims to empty and only shows the empty-data error.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {
        Common.preventTwoClick(btn_submit);
        billingAccount = et_billing_account.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
            return;
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
            return;
        }
        // Both lists are rebuilt on every submit, textList holding only the account field and
        // dataList left empty.
        textList = new ArrayList<>();
        textList.add(et_billing_account);

        dataList = new ArrayList<>();

        inquiryBill(billingAccount, serviceId);

    }

    /**
     * Disables the form, shows a progress dialog and posts the account with the current date and
     * an empty pair list. The server result decides whether the next step opens.
     */
    public void inquiryBill(String billingAccount, int id) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        List<PairData> dataList = new ArrayList<>();

        this.billingAccount = billingAccount;

        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), dataList);
        Call<InquiryRs> call = apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, id);
        call.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // Dismissed before parsing so the progress dialog closes whatever the outcome.
                mDialog.dismiss();
                try {
                    // The transport status and the body's own code must both be 200; a 200
                    // transport with another body code shows the server message instead.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Stored before the dialog opens because the fee summary, the OTP
                            // request and the final confirm all read this inquiry result.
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
                    // A missing body or an inquiry with no invoices throws inside the success path
                    // and ends here as an error dialog.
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
                // A host-resolution failure, as with no network, gets the localized internet
                // error; any other failure shows the raw throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });

    }

    private FeesRs feesRs;
    public InquiryRs inquiryRs;
    public PayRs payRs;
    private List<PairData> payDataObj;
    private List<PairData> pData;

    /**
     * Shows the inquiry details with the financing amount. Confirming requests the fees for the
     * inquired total amount and brn, and cancelling simply ends the flow.
     */
    private void displayInqResultDialog(InquiryRs inqRs) {
        Dialog manualAmountDialog = new Dialog(getContext());
        manualAmountDialog.setContentView(R.layout.manual_amount_dialog);

        CustomTextViewLight title_changeAmount = manualAmountDialog.findViewById(R.id.tv_title_changeAmount);
        CustomTextViewLight tv_inquiry_content = manualAmountDialog.findViewById(R.id.content);
        CustomButtonBold btn_confirm = manualAmountDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = manualAmountDialog.findViewById(R.id.btn_cancel);

        tv_inquiry_content.setText(getMessage(inqRs, true));

        manualAmountDialog.show();
        btn_cancel.setOnClickListener((v) -> {
            manualAmountDialog.dismiss();
        });
        btn_confirm.setText("تاكيد");

        btn_confirm.setOnClickListener((v) -> {
            Common.preventTwoClick(btn_confirm);
            fees(String.valueOf(inqRs.getTotalAmount()), String.valueOf(inqRs.getBrn()));
            manualAmountDialog.dismiss();
        });

    }

    /**
     * Builds the dialog text as one " name : value " line per pair from the inquiry data, followed
     * by amount lines. With isConfirm true it appends the inquiry's invoice pairs to that data
     * list and adds one financing-amount line from the inquiry total. With false it adds financing
     * amount, service cost and total from feesRs, so it must only run after fees has succeeded.
     * Example: the pair ("Account", "123") becomes " Account : 123 " followed by a newline.
     */
    public String getMessage(InquiryRs inqRs, boolean isConfirm) {
        payDataObj = new ArrayList<>();
        pData = inqRs.getData();
        // Reads the first invoice, so an inquiry without invoices throws IndexOutOfBoundsException
        // here.
        int sequence = inqRs.getInvoices().get(0).getSequence();
        payDataObj.add(new PairData("Sequence", String.valueOf(sequence)));
        if (isConfirm) {
            payDataObj.addAll(pData);
            if (inqRs.getListPairDataFromInvoices()!=null){
                pData.addAll(inqRs.getListPairDataFromInvoices());
            }
        }
        StringBuilder message = new StringBuilder();

        for (PairData s : pData) {
            message.append(String.format(" %s : %s ", s.name, s.value));
            message.append("\n");
        }

        if (isConfirm) {
            message.append(" مبلغ التمويل : ").append(inqRs.getTotalAmount()).append(" جنيه");
        } else {
            message.append("  مبلغ التمويل : ").append(feesRs.getAmount()).append(" جنيه");
            message.append("\n");
            message.append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه");
            message.append("\n");
            message.append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");

        }


        return message.toString();
    }

    /**
     * Asks the server for the fee on the given amount and brn. On success the result is kept in
     * feesRs and shown for payment confirmation.
     */
    public void fees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(amount, brn);
        Call<FeesRs> call = apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId);
        call.enqueue(new Callback<FeesRs>() {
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
     * Runs from the fees callback, after inquiryRs and feesRs are both set, which the fee summary
     * from getMessage(inquiryRs, false) requires.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog confirmDialog = new Dialog(requireContext());
        confirmDialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_message = confirmDialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = confirmDialog.findViewById(R.id.btn_cancel);

        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
        tv_message.setText(getMessage(inquiryRs, false));
        confirmDialog.show();
        btn_cancel.setOnClickListener((v) -> confirmDialog.dismiss());

        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener((v) -> {
            Common.preventTwoClick(btn_confirm);
            confirmDialog.dismiss();
            // Confirming payment requests an OTP for the inquired brn; the payment itself is
            // posted only after the code is entered.
            ConfirmPasswordByOTP(new ConfirmOtpPaymentRq(String.valueOf(inquiryRs.getBrn())));
        });

    }

    /**
     * Shows the OTP entry dialog tied to this OTP response, whose OTP id is sent back with the
     * code. An empty entry shows a toast and sends nothing.
     */
    public void dialogConfirm(OtpResponse response) {
        dialog.setContentView(R.layout.dialog_otp);

        CustomTextViewBold title = dialog.findViewById(R.id.tv_header);
        CustomTextViewBold tv_title = dialog.findViewById(R.id.tv_title);
        CustomTextViewLight lbl_hint = dialog.findViewById(R.id.lbl_hint);
        et_input = dialog.findViewById(R.id.et_input);
        tv_content = dialog.findViewById(R.id.tv_content);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);

        title.setText("التحقق");
        tv_title.setText("من فضلك ادخل الكود الذي تم ارساله الى رقم الهاتف");
        lbl_hint.setText("ادخل الكود");

        btn_confirm.setOnClickListener((v) -> {
            Common.preventTwoClick(btn_confirm);
            // Clears the previous server message before each new attempt.
            tv_content.setText("");
            String code = et_input.getText().toString();
            if (!code.equals("")) {
                getConfirm(response, code);
            } else
                Toast.makeText(requireContext(), "الكود غير صحيح", Toast.LENGTH_LONG).show();

        });
        btn_cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        dialog.show();

    }

    /**
     * Requests an OTP for the payment through RxJava, running the call on the io scheduler and
     * handling results on the main thread. A 200 code opens the OTP dialog. A 401 code, or an
     * error message containing "HTTP 401 Invalid Token", starts authentication through the host
     * activity with request code 1200.
     */
    public void ConfirmPasswordByOTP(ConfirmOtpPaymentRq confirmOtpPaymentRq) {

        // Any progress dialog still open from an earlier step is closed before a new one replaces
        // the field.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();

        mDialog = Common.createProgressDialog(getContext());
        Observable<OtpResponse> confirmPasswordByOTPObservable = apiConnection.ConfirmPaymentWithOtp(
                "Bearer " + sharedPreferencesManager.getStringValue("token"),
                confirmOtpPaymentRq,
                serviceId
        );
        confirmPasswordByOTPObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OtpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDialog.show();
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(OtpResponse response) {
                        int responseCode = response.getCode();

                        switch (responseCode) {
                            case 200:
                                dialogConfirm(response);
                                break;
                            case 401:
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                // Objects.requireNonNull throws NullPointerException if the
                                // fragment is no longer attached to an activity.
                                Objects.requireNonNull(getActivity()).startActivityForResult(intent, 1200);
                                break;
                            default:
                                dialogShowMessage.dialogError(response.getMessage());
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
                        mDialog.dismiss();
                    }
                });


    }

    /**
     * Posts the payment confirmation with the entered OTP, the first invoice sequence and the OTP
     * id, plus the inquired brn and the account field's current text. The result code is compared
     * as a string here, unlike the numeric codes of the earlier steps.
     */
    public void getConfirm(OtpResponse response, String code) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        List<PairData> dataList = new ArrayList<>();
        dataList.add(new PairData("otp", code));
        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        dataList.add(new PairData("otpid", String.valueOf(response.getOTPId())));
        MivotraCashOutConfirmRq mivotraCashOutConfirmRq = new MivotraCashOutConfirmRq(String.valueOf(inquiryRs.getBrn()),
                et_billing_account.getText().toString(), "", dataList);

        Call<PayRs> paymentCall = apiConnection.cashOutConfirmNewReciept("Bearer " +
                        sharedPreferencesManager.getStringValue("token"),
                mivotraCashOutConfirmRq, serviceId);

        paymentCall.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Success prints the receipt, closes the OTP dialog and resets the trial
                        // counter.
                        if (response.body().getCode().equals("200")) {
                            onSuccessConfirm(response.body());
                            Common.EnableLayout(layout);
                            dialog.dismiss();
                            incorrectTrials = 0;
                        } else if (response.body().getCode().equals("-25")) {
                            dialogShowMessage.dialogError(response.body().getMessage());
                            et_input.setText("");

                            if (incorrectTrials == MAX_TRIALS) {
                                dialog.dismiss();
                                incorrectTrials = 0;
                                et_billing_account.setText("");
                            } else {
                                tv_content.setText(response.body().getMessage());
                                incorrectTrials++;
                            }
                        } else if (response.body().getCode().equals("-3") &&
                                (response.body().getReceipts() != null &&
                                        !response.body().getReceipts().isEmpty())) {
                            // A -3 code that still carries receipts prints them through
                            // onFailConfirm and closes the OTP dialog without resetting the
                            // counter.
                            onFailConfirm(response.body());
                            dialog.dismiss();
                        } else {
                            // Any other code ends the attempt: it shows the message, clears the
                            // account, closes the OTP dialog and resets the counter.
                            dialogShowMessage.dialogError(response.body().getMessage());
                            et_billing_account.setText("");
                            dialog.dismiss();
                            incorrectTrials = 0;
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
                    // The HTTP status message is shown here, not the exception's message.
                    dialogShowMessage.dialogError(response.message());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
                Common.EnableLayout(layout);
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
                mDialog.dismiss();
            }
        });
    }

    /**
     * Shows the server message with the operation number, clears the account field and prints the
     * receipt for the payment result.
     */
    private void onSuccessConfirm(PayRs payRs) {
        dialogShowMessage.dialogSuccess(payRs.getMessage() + "\n" + "رقم العمليه" + payRs.getInvoice_num());
        et_billing_account.setText("");
        NewPrinterHelperUtils.print(payRs, getContext(), mDialog);
    }

    /**
     * Shows the server message in the success dialog, clears the account and prints the receipts
     * returned with the -3 result.
     */
    private void onFailConfirm(PayRs payRs) {
        dialogShowMessage.dialogSuccess(payRs.getMessage());
        et_billing_account.setText("");
        NewPrinterHelperUtils.print(payRs, getContext(), mDialog);
    }


}
