/*
 * Runs a three-step bill payment screen: an inquiry on the entered payment code and mobile number,
 * then a fee lookup for the inquired total, then a payment. Each step is a Retrofit call sent with
 * the stored bearer token and the service id chosen in the spinner. Each successful call opens a
 * confirmation dialog, and its confirm button starts the next call; a successful payment ends in a
 * printed receipt. Fragment fields carry results between steps: inquiryRs and feesRs hold the
 * latest responses, billing_account holds the code, and dataList and pData hold the key-value rows
 * sent to the server or printed.
 */
package com.mivotra.newapp.cairoChamber;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.mivotra.newapp.allGeneral.ServiceFactory;
import com.mivotra.newapp.cairoChamber.spinner.CairoChamberSpinnerAdapter;
import com.mivotra.newapp.cairoChamber.spinner.DenominationCairoChamber;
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

/**
 * Must be hosted by a MainActivity, and onCreateView must run before any other method, because it
 * creates the API client, dialogs and spinner adapter the rest of the class uses.
 */
public class CairoChamberFragment extends Fragment {

    @BindView(R.id.et_payment_code)
    EditText et_payment_code;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * Replaced at the start of each network call and dismissed in that call's callback; only the
     * latest one is reachable.
     */
    private ProgressDialog mDialog;
    private ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;
    private Dialog dialog;
    private DialogShowMessage dialogShowMessage;
    private Spinner spinner;
    /**
     * Id of the selected spinner entry, sent as the service number on every call; it stays 0 until
     * the spinner's listener first fires.
     */
    private int serviceId;
    private FeesRs feesRs;
    ServiceFactory serviceFactory;
    private PayRs payRs;
    /**
     * Payment code read on submit; reused as the billing account in the payment request and
     * printed on the receipt.
     */
    private String billing_account = "";
    /**
     * Inputs cleared after a successful payment; rebuilt on each submit.
     */
    List<EditText> textList;
    /**
     * Extra rows sent with the payment; created empty on each submit, so pay relies on initSubmit
     * having run first.
     */
    List<PairData> dataList;
    /**
     * Rows shown in the dialogs and on the receipt; set from the inquiry in getMessage and, for
     * service 891 only, replaced by the payment response's data.
     */
    private List<PairData> pData;
    CairoChamberSpinnerAdapter customAdapter;
    private HashMap<String, String> printingData;
    /**
     * Latest successful inquiry; its brn, total and first invoice sequence feed the fee and
     * payment requests.
     */
    public InquiryRs inquiryRs;
    private List<PairData> payDataObj;
    EditText etAmount;


    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back in this
     * class.
     */
    public static CairoChamberFragment newInstance() {
        CairoChamberFragment myFragment = new CairoChamberFragment();
        Bundle args = new Bundle();
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cairo_chamber, container, false);
        // Binding fills et_payment_code, et_mobile and layout and wires btn_submit to initSubmit;
        // every later request reads these fields.
        ButterKnife.bind(this, view);
        initViews();
        initSpinner(view);
        return view;
    }

    /**
     * Starts the flow. An empty payment code shows an error and sends nothing; otherwise the input
     * list and payment row list are reset and the inquiry is sent for the selected service. The
     * mobile field is not checked and is sent as typed.
     */
    @OnClick(R.id.btn_submit)
    public void initSubmit() {
        billing_account = et_payment_code.getText().toString();
        if (TextUtils.isEmpty(billing_account)) {
            dialogError(getResources().getString(R.string.data_empty));
        } else {
            textList = new ArrayList<>();
            textList.add(et_mobile);
            textList.add(et_payment_code);
            dataList = new ArrayList<>();
            inquiryBill(billing_account,serviceId);

        }
    }

    /**
     * Disables the form and shows progress, then posts an inquiry carrying the code, the current
     * date and one mobile row. The callback stores a good response and shows its details for
     * confirmation; the form is enabled again on every outcome.
     */
    public void inquiryBill(String billing_account, int serviceNumber) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        List<PairData> pairDataList = new ArrayList<>();
        pairDataList.add(new PairData("mobile", et_mobile.getText().toString()));

        InquiryRq inquiryRq = new InquiryRq(billing_account, Common.getCurrentDate(), pairDataList);

        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceNumber)
                .enqueue(new Callback<InquiryRs>() {
                    @Override
                    public void onResponse(@NonNull Call<InquiryRs> call, @NonNull Response<InquiryRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // HTTP 200 alone is not success: the body's own code must also be
                                // 200, otherwise the body's message is shown.
                                if (response.body().getCode() == 200) {
                                    inquiryRs = response.body();

                                    displayInqResultDialog(response.body());

                                } else {
                                    dialogError(response.body().getMessage());
                                }


                            } else if (response.code() == 401) {
                                // A 401 sends the user to the sign-in screen without showing an
                                // error dialog.
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogError(response.message());
                            }

                        } catch (Exception ex) {
                            // Any exception while reading the response lands here and is shown as
                            // an error. Examples are a missing body, or an inquiry with no
                            // invoices when the dialog text is built.
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            dialogError(ex.getMessage());
                        }

                        // Runs after the try as well as after the catch, so the form is enabled on
                        // every response path.
                        Common.EnableLayout(layout);
                        customAdapter.notifyDataSetChanged();
                    }


                    @Override
                    public void onFailure(@NonNull Call<InquiryRs> call, @NonNull Throwable t) {
                        Common.EnableLayout(layout);
                        customAdapter.notifyDataSetChanged();
                        mDialog.dismiss();
                        // A message containing this host-resolution phrase is shown as the
                        // localized internet error; any other message, which may be null, is shown
                        // as is.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows the inquiry rows and total in the shared confirm layout, with the amount editor hidden
     * because the amount comes from the inquiry. Confirm passes the inquiry's total and brn to
     * fees; cancel only closes the dialog, which ends the flow.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog infoDialog = new Dialog(getContext());
        infoDialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tvMessages = infoDialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = infoDialog.findViewById(R.id.btn_confirm),
                btnCancel = infoDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_title_changeAmount = infoDialog.findViewById(R.id.tv_title_changeAmount);
        etAmount = infoDialog.findViewById(R.id.et_amount);
        tv_title_changeAmount.setVisibility(View.GONE);
        etAmount.setVisibility(View.GONE);


        // getMessage with true also sets pData and appends the invoice rows to it, and the later
        // dialogs and the receipt reuse that list.
        tvMessages.setText(getMessage(inquiryRs, true));

        infoDialog.show();
        btnCancel.setOnClickListener(v -> {
            customAdapter.notifyDataSetChanged();
            infoDialog.dismiss();
        });
        btnConfirm.setText("تاكيد");
        btnConfirm.setOnClickListener(v -> {
            customAdapter.notifyDataSetChanged();
            Common.preventTwoClick(btnConfirm);
            infoDialog.dismiss();
            fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
        });

    }

    /**
     * Posts the total and brn to the fee endpoint for the selected service. A good response is
     * kept in feesRs, which the fee dialog, the final payment amount and the receipt all read.
     * Error handling follows inquiryBill but shows messages through DialogShowMessage.
     */
    public void fees(String price, String BRN) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        FeesRq request = new FeesRq(price, BRN);

        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), request, serviceId)
                .enqueue(new Callback<FeesRs>() {
                    @Override
                    public void onResponse(@NonNull Call<FeesRs> call, @NonNull Response<FeesRs> response) {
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
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            dialogShowMessage.dialogError(ex.getMessage());

                        }
                        Common.EnableLayout(layout);
                        customAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(@NonNull Call<FeesRs> call, @NonNull Throwable t) {
                        customAdapter.notifyDataSetChanged();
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
     * Shows the inquiry rows together with the amount, fee and total from feesRs. getMessage with
     * false resets pData from the inquiry without appending invoice rows. Confirm opens one more
     * yes/no dialog rather than paying directly.
     */
    private void displayFeesDialog(FeesRs feesRs) {

        Dialog infoDialog = new Dialog(requireContext());
        infoDialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tvMessages = infoDialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = infoDialog.findViewById(R.id.btn_confirm),
                btnCancel = infoDialog.findViewById(R.id.btn_cancel);
        Log.e("print", "displayFeesDialog: " + feesRs.toString());
        tvMessages.setText(getMessage(inquiryRs, false));

        infoDialog.show();
        btnCancel.setOnClickListener(v -> {
            customAdapter.notifyDataSetChanged();

            infoDialog.dismiss();
        });

        btnConfirm.setText("دفع");
        btnConfirm.setOnClickListener(v -> {
            customAdapter.notifyDataSetChanged();
            Common.preventTwoClick(btnConfirm);
            infoDialog.dismiss();
            showConfirmDialog();

        });

    }

    /**
     * Last confirmation before payment. Confirm pays the amount held in feesRs for the selected
     * service, so feesRs must already be set.
     */
    private void showConfirmDialog() {
        Dialog infoDialog = new Dialog(requireContext());
        infoDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btnConfirm = infoDialog.findViewById(R.id.btn_confirm),
                btnCancel = infoDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight message_tv = infoDialog.findViewById(R.id.tv_message);
        message_tv.setText("هل تؤكد تنفيذ العملية؟");

        infoDialog.show();
        btnCancel.setOnClickListener(v -> {
            customAdapter.notifyDataSetChanged();
            infoDialog.dismiss();
        });
        btnConfirm.setOnClickListener(v -> {
            customAdapter.notifyDataSetChanged();
            Common.preventTwoClick(btnConfirm);
            infoDialog.dismiss();
            pay(String.valueOf(feesRs.Amount), serviceId);
        });
    }

    /**
     * Posts the payment with the inquiry's brn, the payment code, the given amount, the date and
     * dataList. On success it shows the message with the invoice number, keeps payRs, clears the
     * inputs and prints.
     */
    public void pay(String amount, int association) {

         Common.DisableLayout(layout);
         mDialog = Common.createProgressDialog(getContext());

        // The first invoice's sequence is the row added to dataList, which initSubmit created
        // empty.
        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        serviceFactory = new ServiceFactory(getContext(), association);
         PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billing_account, amount, Common.getCurrentDate(), dataList);
         apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, association)
                 .enqueue(new Callback<PayRs>() {
                     @Override
                     public void onResponse(@NonNull Call<PayRs> call, @NonNull Response<PayRs> response) {
                         mDialog.dismiss();
                         try {
                             if (response.code() == 200) {
                                 // Unlike the inquiry and fee checks, the body code here is
                                 // compared as the text "200".
                                 if (response.body().getCode().equals("200")) {
                                     dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num()
                                     );
                                     payRs = response.body();
                                     // Only for service 891 are the receipt rows replaced by the
                                     // payment response's data; other services print the rows kept
                                     // from the inquiry.
                                     if (association == 891) {
                                         pData = payRs.getData();

                                     }

                                     // Inputs are cleared before printing, which is fine because
                                     // print reads the payment code from billing_account rather
                                     // than from the field.
                                     Common.clearEditText(textList);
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

                         } catch (Exception ex) {
                             Common.EnableLayout(layout);
                             if (mDialog.isShowing()) {
                                 mDialog.dismiss();
                             }
                             dialogShowMessage.dialogError(ex.getMessage());
                         }

                         Common.EnableLayout(layout);
                         customAdapter.notifyDataSetChanged();
                     }

                     @Override
                     public void onFailure(@NonNull Call<PayRs> call, @NonNull Throwable t) {
                         customAdapter.notifyDataSetChanged();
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
     * Builds a PrintingData from the payment response, the payment code and the receipt rows, with
     * the code passed in two account slots and empty strings in unused slots. It then picks a
     * printer through Utility's device checks in the order shown, with PrintingMobile as the
     * fallback.
     */
    private void print(PayRs response) {
        String header = getString(R.string.cairo_rooms) + "\n" + getString(R.string.subscription_cairo_chamber) + "\n" + getString(R.string.serv_num) + " : " + serviceId;
        String addedTime = response.getAddedTime();
        String invoice_num = response.getInvoice_num();
        String customerAccount = billing_account;
        String consumesValue = response.getAddedMoney();
        String servNum = String.valueOf(serviceId);
        String totalValue = response.getTotalWithAddedMoney();
        List<PairData> kvObject = getReceiptData();
        String transactionID = response.ProviderTransactionID;
        PrintingData printingData = new PrintingData(header, addedTime, invoice_num, customerAccount,
                customerAccount, "", consumesValue, ""
                , servNum, "", totalValue, "", "GeneralBody",
                "CAIRO_CHAMBER", "", kvObject, false, transactionID);
        Log.e("TAG", "print: " + getReceiptData());
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printGeneral();
        } else if (Utility.isPax()) {
            final PrintingPax printingTest = new PrintingPax(getContext(), printingData);
            printingTest.intiprintpax();
            printingTest.print_img();
        } else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
            printingMobile.printProcess();
        }
        customAdapter.notifyDataSetChanged();
    }

    /**
     * Copies pData except the OriginalAmount and TotalCount rows, then appends four fixed rows:
     * the payment code and the fee response's amount, fee and total, each suffixed with the
     * currency word. For example, pData rows A, OriginalAmount, B give A, B plus the four fixed
     * rows, six in all. pData must already be set, so getMessage has to have run.
     */
    private List<PairData> getReceiptData() {
        List<PairData> list = new ArrayList<>();
        for (PairData itemKey : pData) {
            Log.d("print", "print PairData itemKey ---> " + itemKey.key);
            if (!itemKey.key.equals("OriginalAmount") && !itemKey.key.equals("TotalCount")) {
                list.add(new PairData(itemKey.key, itemKey.value, itemKey.name));
            }
        }
        list.add(new PairData("رقم السجل التجاري", billing_account, "رقم السجل التجاري"));
        list.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        list.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        list.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));

        for (int i = 0; i < list.size(); i++) {
            Log.e("print", "print getReceiptData ---> " + list.get(i).value);
            Log.e("print", "print getReceiptData ---> " + list.get(i).key);
            Log.e("print", "print getReceiptData ---> " + list.get(i).name);
        }
        return list;
    }

    /**
     * Builds dialog text as one " name : value " line per pData row, followed by amounts. With
     * getInqVal true it shows the inquiry total; with false it shows the fee response's amount,
     * fee and total, so feesRs must be set. Either way it resets pData from the inquiry and reads
     * the first invoice, which throws if there is none.
     */
    public String getMessage(InquiryRs inquiryRs, boolean getInqVal) {
        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();
        String Sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", Sequence));

        // Only the inquiry dialog's call appends invoice rows to pData.
        if (getInqVal) {
            payDataObj.addAll(pData);
            if (inquiryRs.getListPairDataFromInvoices() != null)
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
        }


        StringBuilder sb = new StringBuilder();

        for (PairData pairData : pData) {
            sb.append(String.format(" %s : %s ", pairData.name, pairData.value));
            sb.append("\n");
        }
        if (getInqVal) {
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
     * Creates the API client, the reusable error dialog and the message helper that every later
     * step uses; the title bar cast requires a MainActivity host.
     */
    private void initViews() {
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.subscription_cairo_chamber));
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());

    }


    /**
     * initCairoChamber fills the shared denomination list before the adapter and listener read it;
     * the selected position maps to that list's entry, whose id becomes serviceId.
     */
    private void initSpinner(View v) {
        DenominationCairoChamber.initCairoChamber();

        spinner = v.findViewById(R.id.spinner_cairo_chamber);


        customAdapter = new CairoChamberSpinnerAdapter(getContext(), R.layout.custom_cairo_chamber_spinner_adapter, DenominationCairoChamber.getDenominationArrayList());
        spinner.setAdapter(customAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                serviceId = DenominationCairoChamber.getDenominationArrayList().get(position).getDemoinationID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Reuses the single dialog from initViews and resets its content each time, so a new error
     * replaces one already shown instead of opening another.
     */
    public void dialogError(String errorMessage) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight messageView = dialog.findViewById(R.id.tv_message);
        messageView.setText(errorMessage);
        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());

    }
}
