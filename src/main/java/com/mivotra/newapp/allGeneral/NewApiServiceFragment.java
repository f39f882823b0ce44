/*
 * Runs a bill-payment flow for one service described by a Payload passed in the fragment
 * arguments. The user fills the form, then inquiry() posts the account. Its result dialog calls
 * getFees, and the fees dialog plus a confirmation call pay; a successful pay prints a receipt.
 * Each network step disables the layout and shows a progress dialog. Its callback stores the
 * response in a field that a later step reads, so the steps must run in the order inquiry, fees,
 * pay. A 401 from any call opens AuthenticationActivity, and a failed pay voids a card sale when
 * card acceptance was chosen.
 */
package com.mivotra.newapp.allGeneral;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.card_acceptance.CardAcceptanceMethods;
import com.mivotra.newapp.databinding.AbstractFragmentFormBinding;
import com.mivotra.newapp.generalClasses.BaseFragment;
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

public class NewApiServiceFragment extends BaseFragment<AbstractFragmentFormBinding> {

    /**
     * Bundle key for the Payload; newInstance writes it and init reads it back.
     */
    public static final String ARG_PAYLOAD = "payload";
    MainActivity activity;
    ApiConnection apiConnection;
    ProgressDialog mDialog;
    /**
     * Loaded in init from the arguments; inquiry, getFees, pay and print all read its service code
     * and fields.
     */
    private Payload payload;
    private InquiryRs inquiryRs;
    private FeesRs feesRs;
    Dialog dialog;
    private DialogShowMessage dialogShowMessage;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Replaced by getMessage from the inquiry result's map; print reads its "totalAmount" entry
     * for the receipt.
     */
    private HashMap<String, String> printingData;
    /**
     * Set by inquiry() from the inputs and kept between calls; later used for the phone number
     * entry, the pay request and the receipt.
     */
    private String billingAccount;
    private List<PairData> pData;
    /**
     * Pay data sent with PayRq; built only on the inquiry pass of getMessage, so the fees pass
     * does not reset it.
     */
    private List<PairData> payDataObj;
    EditText etAmount;
    // card payment state
    int checkedItem = 0;
    /**
     * Set true only when the card option is accepted; print marks the receipt "Card" and initVoid
     * voids the sale when it is true.
     */
    Boolean isCardAcceptance = false;
    /**
     * Reference made from the current time in initSale and reused by initVoid, so a void targets
     * the same sale.
     */
    String ecrRefNo = null;

    /**
     * Inputs read by the last inquiry(); a successful pay clears them through
     * Common.clearEditText.
     */
    List<EditText> editTextList;

    /**
     * Wraps the Payload in the arguments Bundle so it survives fragment recreation and is read in
     * init.
     */
    public static NewApiServiceFragment newInstance(Payload payload) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAYLOAD, payload);
        NewApiServiceFragment fragment = new NewApiServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.abstract_fragment_form;
    }

    /**
     * init must run before initViews, because it loads payload from the arguments that initViews
     * reads; the submit button starts the flow with inquiry().
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initViews(payload);
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inquiry();
            }
        });
    }

    /**
     * Casts the host to MainActivity, so hosting this fragment in any other activity throws
     * ClassCastException; the reference is passed to the card sale and void calls.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    /**
     * Prepares state that later steps rely on: the payload, the title bar text, the Retrofit API
     * client, the shared preferences manager and the message dialog helper.
     */
    private void init() {
        payload = requireArguments().getParcelable(ARG_PAYLOAD);
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        if (payload != null)
            ((MainActivity) requireActivity()).tv_title_bar.setText(payload.getServiceName());

        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(requireContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
    }

    /**
     * Labels the form from payload.reqData: each key becomes a label and each value a hint. With
     * exactly one pair the second input is hidden; with two or more only the first two pairs are
     * shown. A null or empty list leaves the layout as it is.
     */
    private void initViews(Payload payload) {

        if (payload.reqData != null && payload.reqData.size() > 0) {
            List<PairData> pairData = payload.reqData;
            if (binding != null) {
                binding.tvLabel1.setText(pairData.get(0).key);
                binding.tvHint1.setText(pairData.get(0).value);

                if (pairData.size() == 1)
                    binding.wrapperInput2.setVisibility(View.GONE);

                if (pairData.size() > 1) {
                    binding.tvLabel2.setText(pairData.get(1).key);
                    binding.tvHint2.setText(pairData.get(1).value);
                }
            }
        }
    }


    /**
     * Builds billingAccount by service code. For WE_LANDLINE the two trimmed inputs are joined, so
     * "02" and "12345678" give "0212345678". SocialInsuranceIndviduals uses the first input only.
     * Other codes leave billingAccount at its earlier value, which is null before any inquiry.
     */
    public void inquiry() {
        editTextList = new ArrayList<>();
        switch (payload.getServiceCode()) {
            case ServicesCodes.WE_LANDLINE:
                billingAccount = binding.etInput1.getText().toString().trim() + binding.etInput2.getText().toString().trim();
                editTextList.add(binding.etInput1);
                editTextList.add(binding.etInput2);
                break;
            case ServicesCodes.SocialInsuranceIndviduals:
                billingAccount = binding.etInput1.getText().toString().trim();
                editTextList.add(binding.etInput1);
                break;
        }

        // An empty or null account stops here with an error, and no request is sent.
        if (billingAccount == null || billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            inquiry(billingAccount);
        }
    }


    /**
     * Posts an InquiryRq made of the account, the current date and payload.reqData. The bearer
     * token comes from preferences. Success needs both HTTP 200 and a body code of 200; only then
     * is inquiryRs stored and shown.
     */
    public void inquiry(String code) {
        Common.DisableLayout(binding.layout);
        mDialog = Common.createProgressDialog(getContext());

        InquiryRq inquiryRq = new InquiryRq(code, Common.getCurrentDate(), payload.reqData);
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, payload.getServiceCode()).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // Dismissed first so every branch below runs without the progress dialog.
                mDialog.dismiss();
                try {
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
                        dialogShowMessage.dialogError(response.code() + " " + response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(binding.layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after every branch, so the form is usable again once the response is
                // handled.
                Common.EnableLayout(binding.layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(binding.layout);
                mDialog.dismiss();
                // A DNS lookup failure is shown as the localized internet error; any other failure
                // shows the raw throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });

    }

    /**
     * Shows the inquiry summary. When payload.isPartial is set, it also shows an amount field;
     * confirming calls getFees with the chosen amount and the inquiry's Brn.
     */
    public void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.manual_amount_dialog);
        CustomTextViewLight content = dialog.findViewById(R.id.content);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        if (payload.isPartial) {
            CustomTextViewLight tv_title_changeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
            EditText etAmount = dialog.findViewById(R.id.et_amount);
            // Stored in the field because the confirm listener reads this.etAmount; the local
            // variable is out of scope outside this block.
            this.etAmount = etAmount;
            etAmount.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // The key listener accepts digits and '.', and the input type asks for a decimal
            // number keypad.
            etAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789."));

            tv_title_changeAmount.setVisibility(View.VISIBLE);
            etAmount.setVisibility(View.VISIBLE);
        }

        content.setText(getMessage(inquiryRs, true));

        dialog.show();
        btnCancel.setOnClickListener(view -> dialog.dismiss());

        btnConfirm.setOnClickListener(view -> {
            if (payload.isPartial) {
                String amount = etAmount.getText().toString();
                // A blank field falls back to the full inquiry total; for example, TotalAmount
                // 150.0 is sent as "150.0".
                if (amount.trim().isEmpty()) {
                    getFees(String.valueOf(inquiryRs.TotalAmount), String.valueOf(inquiryRs.Brn));
                    dialog.dismiss();
                } else {
                    getFees(amount, String.valueOf(inquiryRs.Brn));
                    dialog.dismiss();
                }
            } else {
                getFees(String.valueOf(inquiryRs.TotalAmount), String.valueOf(inquiryRs.Brn));
                dialog.dismiss();
            }
        });

    }

    /**
     * Besides building text, this rebuilds printingData and pData on every call, and payDataObj
     * only on the inquiry pass. pay and getReceiptData read whatever the latest call left. The
     * fees dialog calls it with isInquiry false, so payDataObj keeps the inquiry pass entries.
     */
    private String getMessage(InquiryRs inquiryRs, boolean isInquiry) {
        // The map is replaced on each call, so print sees the map from the latest pass.
        printingData = inquiryRs.getMapData();
        if (isInquiry)
            payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();

        if (pData.size() > 0) {
            // When data is non-empty, the first invoice must exist, or get(0) throws.
            if (isInquiry)
                payDataObj.add(new PairData("Sequence", "" + inquiryRs.getInvoices().get(0).getSequence()));

            // For landline inquiries the entered account is appended as a phone number row so it
            // appears in the summary and in pay data.
            if (isInquiry && payload.serviceCode == ServicesCodes.WE_LANDLINE)
                pData.add(new PairData("phoneNumber", billingAccount, "رقم الهاتف"));

            if (payload.getServiceCode() == ServicesCodes.WE_LANDLINE && isInquiry) {
                // Pay data is copied before the invoice pairs are appended, so invoice rows appear
                // in the dialog text but are not sent with pay.
                payDataObj.addAll(pData);
                if (inquiryRs.getListPairDataFromInvoices() != null)
                    pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }

        StringBuilder m = new StringBuilder();
        for (PairData data : pData) {
            // OriginalAmount rows never appear; on the fees pass no per-row lines are added, only
            // the fee summary below.
            if (!data.key.equals("OriginalAmount")) {
                if (isInquiry) {
                    m.append(String.format(" %s : %s ", data.name, data.value));
                    m.append("\n");
                }
            }
        }
        // The inquiry pass shows the inquiry total. The fees pass reads feesRs, which getFees
        // stores before it calls displayFeesDialog.
        if (isInquiry) {
            m.append(" المبلغ : ");
            m.append(inquiryRs.getTotalAmount());
            m.append(" جنيه");
        } else {
            m.append("  المبلغ : ");
            m.append(feesRs.getAmount());
            m.append(" جنيه");
            m.append("\n");
            m.append("  تكلفة الخدمة : ");
            m.append(feesRs.getFees());
            m.append(" جنيه");
            m.append("\n");
            m.append("  المبلغ الكلي : ");
            m.append(feesRs.getTotalAmount());
            m.append(" جنيه");
        }

        return m.toString();
    }


    /**
     * Posts the amount and Brn to the fees endpoint with the same token, status checks and layout
     * handling as the inquiry.
     */
    public void getFees(String amount, String brn) {
        Common.DisableLayout(binding.layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount, brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, payload.getServiceCode()).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Stored before displayFeesDialog, because getMessage and the later
                            // pay steps read the field.
                            feesRs = response.body();
                            displayFeesDialog(feesRs);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.code() + " " + response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(binding.layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(binding.layout);
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(binding.layout);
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
     * Shows amount, fees and total. Calling getMessage here also resets printingData and pData to
     * this pass, and getReceiptData later reads them.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight contentTextView = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        String data = getMessage(inquiryRs, false);

        contentTextView.setText(data);

        dialog.show();
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnConfirm.setText("دفع");
        btnConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * A last yes/no step; confirming pays feesRs.Amount, the amount before fees, not
     * feesRs.TotalAmount.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight contentTextView = dialog.findViewById(R.id.tv_message);
        contentTextView.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        btnConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            pay(String.valueOf(feesRs.Amount));
        });
    }

    /**
     * Index 0 is cash and index 1 is card. Card starts a terminal sale for the total including
     * fees, in hundredths; for example, 12.5 becomes 1250.0. Cash pays feesRs.Amount directly.
     */
    private void displayTypesDialog() {
        isCardAcceptance = false;
        String[] listItems = new String[]{getString(R.string.cash_payment), getString(R.string.card_payment)};
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(requireContext());
        mBuilder.setTitle(getString(R.string.choose_payment));
        mBuilder.setSingleChoiceItems(listItems, checkedItem, (dialogInterface, which) -> {
            checkedItem = which;
        });
        mBuilder.setPositiveButton(getString(R.string.accept), (dialogInterface, which) -> {
            if (checkedItem == 1) {
                isCardAcceptance = true;
                dialogInterface.dismiss();
                Log.d("initSale", "petrotrade feesRs.TotalAmount --> " + feesRs.TotalAmount);
                Log.d("initSale", "petrotrade feesRs.TotalAmount --> " + (feesRs.TotalAmount * 100.0));
                initSale(feesRs.TotalAmount * 100.0);
            } else {
                isCardAcceptance = false;
                pay(String.valueOf(feesRs.Amount));
            }
            // Reset after accept so the next dialog opens on cash; cancel leaves the last choice
            // in place.
            checkedItem = 0;
        });
        mBuilder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog mDialog = mBuilder.create();
        // The decor view is forced right-to-left to match the Arabic labels.
        mDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        mDialog.show();
    }

    /**
     * Makes a fresh ecrRefNo and starts a card sale with the merchant and terminal IDs from
     * preferences.
     */
    private void initSale(Double amount) {
        Log.d("initSale", "petrotrade amount --> " + amount);
        Log.d("initSale", "petrotrade amount 1 --> " + amount.longValue());
        ecrRefNo = "" + System.currentTimeMillis();
        CardAcceptanceMethods.startSale(sharedPreferencesManager.getStringValue("merchantId"), sharedPreferencesManager.getStringValue("terminalId"), ecrRefNo, amount, activity, false);
    }

    /**
     * Sends Brn, account, amount, date and payDataObj, so inquiry and fees must have completed
     * first. Success here is the body code string "200". An error body, another HTTP status or an
     * exception calls initVoid before showing the error; a 401 opens login instead.
     */
    public void pay(String payAmount) {
        Common.DisableLayout(binding.layout);
        mDialog = Common.createProgressDialog(getContext());
        PayRq payRq = new PayRq(inquiryRs.Brn +
                "", billingAccount, payAmount, Common.getCurrentDate(), payDataObj);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, payload.getServiceCode()).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {

                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoice_num());
                            // Inputs are cleared only after the server confirms, so a failed pay
                            // keeps the entered account.
                            Common.clearEditText(editTextList);
                            print(response.body());
                        } else {
                            initVoid();
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }

                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        initVoid();
                        dialogShowMessage.dialogError(response.code() + " " + response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(binding.layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    initVoid();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(binding.layout);
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
                Common.EnableLayout(binding.layout);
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
     * Builds the receipt from the pay response, the inquiry map total and getReceiptData. It then
     * picks a printer: MobiWire when the device type contains "MobiWire", else Pax, else the
     * mobile printer.
     */
    private void print(PayRs response) {
        PrintingData pData = new PrintingData(payload.serviceNameInReceipt == null ? payload.getServiceName() : payload.serviceNameInReceipt,
                response.getAddedTime(),
                response.getInvoice_num(), billingAccount, "", printingData.get("totalAmount"),
                response.getAddedMoney(), isCardAcceptance ? "Card" : "", String.valueOf(payload.getServiceCode()), "",
                response.getTotalWithAddedMoney(), "", "GeneralBody", "GeneralBody", "",
                getReceiptData(response), false, response.ProviderTransactionID);

        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), pData);
            printingMobiwire.printGeneral();

        } else if (Utility.isPax()) {
            PrintingPax moudelPax = new PrintingPax(getContext(), pData);
            moudelPax.intiprintpax();
            moudelPax.print_img();

        } else {
            PrintingMobile printPOS = new PrintingMobile(getContext(), pData);
            printPOS.printProcess();

        }

    }

    /**
     * Copies pData from the latest getMessage call, which is the fees pass, leaving out
     * OriginalAmount. It then adds amount, fees and total rows from feesRs.
     */
    private List<PairData> getReceiptData(PayRs payRs) {
        List<PairData> payData = new ArrayList<>();

        for (PairData data : pData) {
            if (!data.key.equals("OriginalAmount"))
                payData.add(new PairData(data.name, data.value));
        }

        payData.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه"));
        payData.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه"));
        payData.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه"));

        return payData;
    }

    /**
     * Does nothing for cash; for card it voids the sale made with the stored ecrRefNo.
     */
    public void initVoid() {
        if (isCardAcceptance) {
            CardAcceptanceMethods.startVoid(ecrRefNo, activity, false);
        }
    }

}
