/*
 * Runs a two-step syndicate payment screen: the user enters a reference number, a mobile number
 * and an amount, getFees asks the server for a fee quote, and pay submits the payment after two
 * confirmation dialogs. Values are passed between the steps through fields: fees() captures the
 * inputs, the fees callback stores feesRs and stBrn, and pay reads all of them to build its PayRq.
 * The service code from the Payload argument picks the validation rules, the hidden fields and the
 * request shape. While either request is in flight, the form layout is disabled and a progress
 * dialog is shown.
 */
package com.mivotra.newapp.syndicates.veterinarians;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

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
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.printer.models.NewPrinterHelperUtils;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VeterinariansSyndicateServiceFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the Payload and init reads it back.
     */
    public static final String ARG_PAYLOAD = "payload";
    private static final String TAG = "VeterinariansSyndicate";
    @BindView(R.id.et_reference_number)
    EditText etReferenceNumber;
    @BindView(R.id.et_mobile_number)
    EditText etMobileNumber;
    /**
     * Starts out bound to the form's amount field; displayInqResultDialog points it at the
     * dialog's amount field when the payload is partial, so later reads and the reset after
     * payment use that view.
     */
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_billing_account)
    CustomTextViewLight tvBillingAccount;
    /**
     * Disabled at the start of getFees and pay and re-enabled in their callbacks, so the form
     * can't be edited during a request.
     */
    @BindView(R.id.layout)
    ScrollView layout;
    private SharedPreferencesManager sharedPreferencesManager;

    private Payload payload;
    /**
     * Built fresh in pay for the two known service codes, then sent as the payment body.
     */
    private PayRq rq;
    private String referenceNumber;
    private String stBrn;
    /**
     * Filled by fees() from the form and sent again in pay, so the form values read at submit time
     * are the ones paid.
     */
    private String stMobileNumber;
    private String stAmount;
    ApiConnection apiConnection;
    ProgressDialog mDialog;
    Dialog dialog;
    /**
     * Last successful fee quote. showConfirmDialog reads its Amount for pay, and the non-inquiry
     * branch of getMessage reads it as well, so both need a prior successful getFees.
     */
    private FeesRs feesRs;
    private DialogShowMessage dialogShowMessage;
    /**
     * Extra pairs sent with the regular service payment. pay adds customerNumber to it and both
     * callbacks clear it, so a retry doesn't send the pair twice.
     */
    private List<PairData> pDataSequence = new ArrayList<>();
    private String sequenceValue;
    private InquiryRs inquiryRs;
    private List<PairData> pData;
    /**
     * Set as a side effect of getMessage from the response's map data.
     */
    private HashMap<String, String> printingData;

    /**
     * Use this instead of the constructor: init calls requireArguments and expects the Payload
     * under ARG_PAYLOAD.
     */
    public static VeterinariansSyndicateServiceFragment newInstance(Payload payload) {

        Bundle args = new Bundle();
        args.putParcelable(ARG_PAYLOAD, payload);
        VeterinariansSyndicateServiceFragment fragment = new VeterinariansSyndicateServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public VeterinariansSyndicateServiceFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_veterinarians_syndicate_service, container, false);
        // Binding has to happen before init, because init writes to the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    private void init() {
        payload = requireArguments().getParcelable(ARG_PAYLOAD);
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).tv_title_bar.setText(payload.getServiceName());
        // Only the service whose name matches the veterinarians syndicate string uses the second
        // hint as the billing label; every other service uses the first hint.
        if (payload.getServiceName().equals(getString(R.string.veterinarians_syndicate))) {
            tvBillingAccount.setText(payload.getSecondHint());
        } else {
            tvBillingAccount.setText(payload.getFirstHint());
        }
        // The donation service needs no reference number, so both its field and its label are
        // hidden.
        if (payload.getServiceCode() == ServicesCodes.SYNDICATES.Veterinarians_Syndicate.Veterinarians_Syndicate_Donation_Cure_ID) {
            etReferenceNumber.setVisibility(View.GONE);
            tvBillingAccount.setVisibility(View.GONE);
        }

        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(requireContext());
        // Uses the application-wide preferences instance; getFees and pay read the auth token from
        // it.
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
    }

    @OnClick(R.id.btn_submit)
    public void fees() {
        referenceNumber = etReferenceNumber.getText().toString().trim();
        stMobileNumber = etMobileNumber.getText().toString().trim();
        stAmount = etAmount.getText().toString().trim();
        // The regular service needs all three fields, the donation service needs only mobile and
        // amount, and any other code goes to getFees without any check. For example, a donation
        // with an empty reference but mobile and amount filled in still gets a quote.
        if (payload.getServiceCode() == ServicesCodes.SYNDICATES.Veterinarians_Syndicate.Veterinarians_Syndicate_service_ID) {
            if (referenceNumber.isEmpty() || stMobileNumber.isEmpty() || stAmount.isEmpty()) {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
            } else {
                getFees(stAmount, stMobileNumber);

            }
        } else if (payload.getServiceCode() == ServicesCodes.SYNDICATES.Veterinarians_Syndicate.Veterinarians_Syndicate_Donation_Cure_ID) {
            if (stMobileNumber.isEmpty() || stAmount.isEmpty()) {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
            } else {
                getFees(stAmount, stMobileNumber);
            }
        } else {
            getFees(stAmount, stMobileNumber);
        }
    }

    /**
     * Shows inquiry details with confirm and cancel. For a partial payload it also shows an amount
     * field, and the typed value, or the inquiry TotalAmount when left blank, goes to getFees with
     * the inquiry Brn as the second argument.
     */
    public void displayInqResultDialog(final InquiryRs data) {

        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight content = dialog.findViewById(R.id.content);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        if (payload.isPartial) {
            CustomTextViewLight tv_title_changeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
            etAmount = dialog.findViewById(R.id.et_amount);
            // Accepts decimal and signed numbers, so the text passed on may contain a fraction or
            // a minus sign.
            etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
            tv_title_changeAmount.setVisibility(View.VISIBLE);
            etAmount.setVisibility(View.VISIBLE);
        }
        content.setText(getMessage(data, true));
        dialog.show();
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            if (payload.isPartial) {
                String input = etAmount.getText().toString();
                if (input.trim().isEmpty()) {
                    getFees(String.valueOf(data.TotalAmount), String.valueOf(data.Brn));
                    dialog.dismiss();
                } else {
                    getFees(input, String.valueOf(data.Brn));

                    dialog.dismiss();
                }
            } else {
                getFees(String.valueOf(data.TotalAmount), String.valueOf(data.Brn));
                dialog.dismiss();
            }

        });
    }

    /**
     * Builds the dialog text from the response's name/value pairs, one line each. When isInquiry
     * is false it first appends a Sequence pair taken from the first invoice, so the invoice list
     * must not be empty. The list is kept in pData.
     */
    private String getMessage(InquiryRs data, boolean isInquiry) {
        printingData = data.getMapData();
        pData = data.getData();
        String seq;
        if (!isInquiry) {
            seq = String.valueOf(data.getInvoices().get(0).getSequence());
            pData.add(new PairData("Sequence", seq));
        }
        StringBuilder message = new StringBuilder();
        for (PairData pairData : pData) {
            // Pairs with a null name are skipped. A null value is still printed, and String.format
            // shows it as "null".
            if (pairData.name != null) {
                message.append(String.format(" %s : %s ", pairData.name, pairData.value));
                Log.e(TAG, "getMessage: " + pairData.name + "||" + pairData.value);
                message.append("\n");
            }
        }

        // Inquiry text ends with the inquiry total in pounds. Otherwise it lists the amount, the
        // service cost and the grand total from feesRs, one per line.
        if (isInquiry) {
            message.append(" المبلغ : ");
            message.append(data.getTotalAmount());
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
     * Requests a quote for the given amount and mobile, sending the stored token as a Bearer
     * header and the payload's service code. On success it opens displayFeesDialog.
     */
    public void getFees(String stAmount, String stMobile) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // The two constant "1" arguments are sent unchanged with every quote request.
        FeesRq req = new FeesRq(stAmount, "1", "1", stMobile);
        String token = sharedPreferencesManager.getStringValue("token");
        Call<FeesRs> call = apiConnection.getFees("Bearer " + token, req, payload.getServiceCode());
        call.enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                // The progress dialog is dismissed before the body is inspected, so it closes on
                // every response path.
                mDialog.dismiss();

                try {
                    if (response.code() == 200) {
                        // Needs both HTTP 200 and a body code of 200. The body code is compared as
                        // a number here but as the string "200" in pay. A missing body throws, and
                        // the catch below shows the exception message.
                        if (response.body().getCode() == 200) {
                            feesRs = response.body();
                            // Brn from the quote is kept and sent later as the first PayRq
                            // argument.
                            stBrn = String.valueOf(response.body().Brn);
                            displayFeesDialog(feesRs);

                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());

                        }
                    } else if (response.code() == 401) {
                        // A 401 opens AuthenticationActivity over this screen; the layout is still
                        // re-enabled afterwards.
                        Intent i = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(i);
                    } else {
                        dialogShowMessage.dialogError(response.message());

                    }
                } catch (Exception e) {
                    // Re-enables the layout and dismisses the progress dialog again if it is still
                    // showing, so a parse failure doesn't leave the form locked.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // An unresolved host gets the app's internet error text; any other failure shows
                // the raw throwable message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else
                    dialogShowMessage.dialogError(t.getMessage());

            }
        });
    }

    /**
     * First confirmation: shows the quoted amount, fees and total. Its confirm button is
     * relabelled to pay and opens showConfirmDialog.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        String msg = "المبلغ : " + feesRs.getAmount()
                + "\nالرسوم : " + feesRs.getFees()
                + "\nالاجمالى : " + feesRs.TotalAmount;
        tv_message.setText(msg);
        dialog.show();
        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(view -> {
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Second confirmation. Confirming pays feesRs.Amount, the base amount of the quote and not its
     * total.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        btn_confirm.setOnClickListener(view -> {
            dialog.dismiss();
            pay(String.valueOf(feesRs.Amount));
        });


    }

    /**
     * Submits the payment. The regular service sends a customerNumber pair holding the reference
     * number, and the donation service uses the constructor without pairs. Both use stBrn and
     * stMobileNumber from the earlier steps and the current date.
     */
    public void pay(String amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        if (payload.getServiceCode() == ServicesCodes.SYNDICATES.Veterinarians_Syndicate.Veterinarians_Syndicate_service_ID) {
            pDataSequence.add(new PairData("customerNumber", referenceNumber));
            rq = new PayRq(stBrn, stMobileNumber, amount, Common.getCurrentDate(), pDataSequence);
        } else if (payload.getServiceCode() == ServicesCodes.SYNDICATES.Veterinarians_Syndicate.Veterinarians_Syndicate_Donation_Cure_ID) {

            rq = new PayRq(stBrn, stMobileNumber, amount, Common.getCurrentDate());
        }

        String token = sharedPreferencesManager.getStringValue("token");
        Call<PayRs> call = apiConnection.pay("Bearer " + token, rq, payload.getServiceCode());
        call.enqueue(new Callback<PayRs>() {
                         @Override
                         public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                             mDialog.dismiss();
                             // Cleared on every response so the next pay starts with an empty pair
                             // list.
                             pDataSequence.clear();
                             try {
                                 if (response.code() == 200) {
                                     // Body code is compared as a string here, unlike the numeric
                                     // check in getFees.
                                     if (response.body().getCode().equals("200")) {
                                         dialogShowMessage.dialogSuccess(response.body().getMessage()
                                                 + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                                         // Inputs are cleared only after a successful payment, so
                                         // a failed attempt can be retried without retyping.
                                         etReferenceNumber.setText("");
                                         etMobileNumber.setText("");
                                         etAmount.setText("");
                                         // Receipt printing gets the response, the context and the
                                         // already dismissed progress dialog.
                                         NewPrinterHelperUtils.print(response.body(), getContext(), mDialog);
                                     } else {
                                         dialogShowMessage.dialogError(response.body().getMessage());
                                     }
                                 } else if (response.code() == 401) {
                                     Intent i = new Intent(getContext(), AuthenticationActivity.class);
                                     startActivity(i);
                                 } else {
                                     dialogShowMessage.dialogError(response.message());
                                 }
                             } catch (Exception e) {
                                 Common.EnableLayout(layout);
                                 if (mDialog.isShowing()) {
                                     mDialog.dismiss();
                                 }
                                 dialogShowMessage.dialogError(e.getMessage());
                             }
                             Common.EnableLayout(layout);
                         }

                         @Override
                         public void onFailure(Call<PayRs> call, Throwable t) {
                             Common.EnableLayout(layout);

                             mDialog.dismiss();
                             // Also cleared on network failure, for the same reason as in
                             // onResponse.
                             pDataSequence.clear();
                             if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                                 dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                             } else
                                 dialogShowMessage.dialogError(t.getMessage());

                         }
                     }
        );
    }
}
