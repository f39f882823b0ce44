/*
 * Runs a three-step payment for one transport service: an account lookup, a fee quote, then the
 * payment, followed by a printed receipt. Pressing submit calls inquiryBill, whose dialog leads to
 * fees, whose dialog leads to showConfirmDialog and then pay. On success, pay calls print. Each
 * step stores its response in a field (inquiryRs, feesRs, pData) that later steps read, so the
 * steps must run in that order. Every network call disables the form while it runs, shows a
 * progress dialog, and handles results the same way: success, server error message, 401 re-login,
 * or connection failure.
 */
package com.mivotra.newapp.transportation.tascara;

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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TascaraServiceFragment extends Fragment {
    @BindView(R.id.reference_number)
    EditText et_amount;
    /**
     * Trimmed account text from the last submit. It is sent in both the inquiry and the pay
     * request and printed on the receipt.
     */
    String billingAccount;
    @BindView(R.id.btn_submit)
    CustomButtonBold btn_submit;
    /**
     * Holds the input fields that are cleared after a successful payment. It is rebuilt on every
     * valid submit.
     */
    List<EditText> textList;
    /**
     * Extra name/value pairs sent with the pay request. It is reset to empty on each valid submit,
     * and pay appends to it.
     */
    List<PairData> dataList;
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Last successful inquiry response. The fee dialog, pay and the receipt all read it, so it
     * must be set before those run.
     */
    public InquiryRs inquiryRs;
    public int serviceId;
    DialogShowMessage dialogShowMessage;
    ProgressDialog mDialog;
    MainActivity activity;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Last successful fee quote. getMessage(false), showConfirmDialog and getReceiptData
     * dereference it, so the fee step must succeed first.
     */
    private FeesRs feesRs;
    /**
     * pData is the inquiry's data list as last read by getMessage. The receipt is built from it.
     */
    private List<PairData> payDataObj, pData;
    private HashMap<String, String> printingData;
    private static final String TAG = "TascaraServiceFragment";

    /**
     * Builds the fragment with an empty argument bundle; it reads no arguments.
     */
    public static TascaraServiceFragment newInstance() {
        TascaraServiceFragment fragment = new TascaraServiceFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tascara_service, container, false);
        ButterKnife.bind(this, rootView);

        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Creates a Retrofit client for the API interface once per view creation. All three
        // requests go through it.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.tazkara_pay_new));
        // Fixed service code sent with every request. pay and print compare against it to pick the
        // service-specific handling.
        serviceId = ServicesCodes.TRANSPORTATION.TASCARA.tascara;

        btn_submit.setOnClickListener(v -> {
            Common.preventTwoClick(btn_submit);
            billingAccount = et_amount.getText().toString().trim();

            // Trimmed empty input stops here with an error dialog, so no request is sent for a
            // blank account.
            if (billingAccount.isEmpty()) {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
            } else if (TextUtils.isEmpty(billingAccount)) {
                dialogShowMessage.dialogError(getString(R.string.data_empty));
            } else {
                // Fresh lists on each submit, so pairs appended by an earlier pay are not carried
                // into the new flow.
                textList = new ArrayList<>();
                textList.add(et_amount);
                dataList = new ArrayList<>();

                inquiryBill(billingAccount, serviceId);
            }
        });

        return rootView;
    }

    /**
     * Sends the lookup for the account with today's date and a bearer token. On body code 200 it
     * stores the response and shows it for confirmation.
     */
    public void inquiryBill(String billingAccount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        this.billingAccount = billingAccount;
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate());
        // The stored login token is sent as a Bearer authorization value. Each of the three
        // requests builds it the same way.
        String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
        apiConnection.inquiry(token, inquiryRq, serviceId).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();

                try {

                    // Success needs both HTTP 200 and a body code of 200. An HTTP 200 with another
                    // body code shows the body's own message instead.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(response.body());

                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // A 401 sends the user to the login screen rather than showing an error.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }

                } catch (Exception e) {
                    // Any exception thrown while handling the body lands here, including one from
                    // building the dialog, such as an empty invoice list. The form is re-enabled
                    // and the exception message is shown.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Re-enables the form after every handled response, whether it was an error or a
                // success.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();

                // A DNS failure shows the localized internet-error text; any other failure shows
                // the raw throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });

    }

    /**
     * Shows the lookup details built by getMessage(…, true) with confirm and cancel buttons.
     * Cancel only closes the dialog; confirm moves on to the fee request.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        final Dialog dialog_confirm_message = new Dialog(getContext());
        dialog_confirm_message.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_message = dialog_confirm_message.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog_confirm_message.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog_confirm_message.findViewById(R.id.btn_cancel);

        tv_message.setText(getMessage(inquiryRs, true));


        dialog_confirm_message.show();
        btn_cancel.setOnClickListener(v2 -> dialog_confirm_message.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(v1 -> {
            Common.preventTwoClick(btn_confirm);
            dialog_confirm_message.dismiss();
            // The quote request takes the inquiry's total amount and brn, both as strings.
            fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
        });
    }

    /**
     * Requests the fee quote for the given amount and brn under the current serviceId. On success
     * it stores feesRs and shows the fee breakdown.
     */
    public void fees(String totalAmount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(totalAmount, brn);
        String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
        apiConnection.getFees(token, feesRq, serviceId).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {

                mDialog.dismiss();

                try {

                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {


                            // Stored in the field before the dialog is shown, because
                            // getMessage(…, false) and the receipt read feesRs from the field, not
                            // from the argument.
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


    private void displayFeesDialog(FeesRs feesRs) {
        final Dialog dialog_confirm_message = new Dialog(requireContext());
        dialog_confirm_message.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog_confirm_message.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog_confirm_message.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog_confirm_message.findViewById(R.id.btn_cancel);
        Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
        // The text is built from the stored inquiryRs; the amount, fee and total lines come from
        // the feesRs field.
        tv_message.setText(getMessage(inquiryRs, false));
        dialog_confirm_message.show();
        btn_cancel.setOnClickListener(v -> dialog_confirm_message.dismiss());
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog_confirm_message.dismiss();
            showConfirmDialog();

        });
    }

    /**
     * Last yes/no prompt before money moves; confirming calls pay with the quoted total.
     */
    private void showConfirmDialog() {
        final Dialog dialog_confirm_message = new Dialog(requireContext());
        dialog_confirm_message.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btn_confirm = dialog_confirm_message.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog_confirm_message.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog_confirm_message.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");


        dialog_confirm_message.show();
        btn_cancel.setOnClickListener(v2 -> dialog_confirm_message.dismiss());
        btn_confirm.setOnClickListener(v1 -> {
            Common.preventTwoClick(btn_confirm);
            dialog_confirm_message.dismiss();
            pay(String.valueOf(feesRs.TotalAmount), serviceId);
        });
    }

    /**
     * Sends the payment and, on success, shows the invoice number, clears the input and prints a
     * receipt.
     */
    public void pay(String totalAmount, int serviceId) {

        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // For this service the passed amount is replaced by the first invoice's amount, and a
        // Sequence pair from that invoice is added to dataList. With invoice amount 40, the
        // request carries "40" whatever total was passed in.
        if (serviceId == ServicesCodes.TRANSPORTATION.TASCARA.tascara) {
            totalAmount = String.valueOf(inquiryRs.getInvoices().get(0).getAmount());
            PairData data1 = new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence()));
            dataList.add(data1);
        }

        // The request combines brn from the inquiry, the account typed at submit, the amount,
        // today's date and dataList.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, totalAmount, Common.getCurrentDate(), dataList);
        String token = "Bearer " + sharedPreferencesManager.getStringValue("token");
        apiConnection.pay(token, payRq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {

                mDialog.dismiss();

                try {

                    if (response.code() == 200) {
                        // Unlike inquiry and fees, the pay body's code is compared as the string
                        // "200".
                        if (response.body().getCode().equals("200")) {

                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());

                            // Clearing runs only on success, so a failed payment leaves the typed
                            // account in place.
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

                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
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
     * Builds the dialog text from the inquiry's data pairs, one " name : value " line each, then
     * the amount lines. With isInquiry true it also appends the invoice pairs to pData and then
     * shows the total. With false it shows amount, fee and total from feesRs. For example, one
     * pair (A, 5) and total 50 gives " A : 5 \n", then the amount label, 50 and the fixed currency
     * suffix.
     */
    public String getMessage(InquiryRs inquiryRs, boolean isInquiry) {
        printingData = inquiryRs.getMapData();

        payDataObj = new ArrayList<PairData>();
        pData = inquiryRs.getData();
        // Reads the first invoice, so the inquiry must return at least one invoice.
        String sequance = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequance));


        if (isInquiry) {
            payDataObj.addAll(pData);
            // Invoice pairs are appended to pData itself, so they are listed in the text and later
            // carried into the receipt rows.
            if (inquiryRs.getListPairDataFromInvoices() != null)
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
        }

        StringBuilder st = new StringBuilder();
        // Lines use each pair's name as the label; getName and getReceiptData use the key instead.
        for (PairData map : pData) {
            st.append(String.format(" %s : %s ", map.name, map.value));
            st.append("\n");
        }
        if (isInquiry) {
            st.append(" المبلغ : ");
            st.append(inquiryRs.getTotalAmount());
            st.append(" جنيه");
        } else {
            st.append("  المبلغ : ");
            st.append(feesRs.getAmount());
            st.append(" جنيه");
            st.append("\n");
            st.append("  تكلفة الخدمة : ");
            st.append(feesRs.getFees());
            st.append(" جنيه");
            st.append("\n");
            st.append("  المبلغ الكلي : ");
            st.append(feesRs.getTotalAmount());
            st.append(" جنيه");
        }
        return st.toString();
    }

    /**
     * Returns one " key : value " line for each data pair whose key matches the fixed Arabic
     * label, or an empty string if none match.
     */
    public String getName(InquiryRs inquiryRs) {
        StringBuilder st = new StringBuilder();
        for (PairData map : inquiryRs.getData()) {
            if (map.key.equals("اسم العميل")) {
                st.append(String.format(" %s : %s ", map.key, map.value));
                st.append("\n");
            }
        }
        return st.toString();
    }

    // <-------------------------------Printing------------------------------------->
    private List<PairData> getReceiptData() {
        // Builds the receipt rows in a fixed order: the account row first, then the pData pairs,
        // then amount, fee and total from feesRs.
        List<PairData> listPairData = new ArrayList();
        listPairData.add(new PairData("رقم التسجيل", billingAccount, "رقم التسجيل"));
        for (PairData map : pData) {
            Log.d(TAG, "print PairData itemKey ---> " + map.key);
            // Pairs keyed OriginalAmount or TotalCount are left off the receipt; every other pair
            // is copied with its key, value and name.
            if (!map.key.equals("OriginalAmount") && !map.key.equals("TotalCount"))
                listPairData.add(new PairData(map.key, map.value, map.name));
        }
        // Fee values are joined directly to the currency suffix with no space between them.
        listPairData.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        listPairData.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        listPairData.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));


        // Logs each row as value||key||name.
        for (int i = 0; i < listPairData.size(); ++i) {
            Log.e(TAG, "print getReceiptData ---> "
                    + listPairData.get(i).value + "||"
                    + listPairData.get(i).key + "||"
                    + listPairData.get(i).name);
        }
        return listPairData;
    }

    /**
     * Packs the pay response, the account, the service id and the receipt rows into PrintingData,
     * then prints on the detected device type.
     */
    private void print(PayRs payRs) {
        String servName = "";
        // Any other service id leaves the title as an empty string.
        if (serviceId == ServicesCodes.TRANSPORTATION.TASCARA.tascara) {
            servName = getString(R.string.tazkara_pay_new);
        }
        Log.d(TAG, "servName --> " + servName);
        Log.d(TAG, "payRs.getAddedTime() --> " + payRs.getAddedTime());
        Log.d(TAG, "payRs.getInvoice_num() --> " + payRs.getInvoice_num());
        Log.d(TAG, "billingAccount --> " + billingAccount);
        Log.d(TAG, " payRs.getAddedMoney() --> " + payRs.getAddedMoney());
        Log.d(TAG, " String.valueOf(serviceId) --> " + String.valueOf(serviceId));
        Log.d(TAG, " payRs.getTotalWithAddedMoney() --> " + payRs.getTotalWithAddedMoney());
        Log.d(TAG, " payRs.ProviderTransactionID --> " + payRs.ProviderTransactionID);
        Log.d(TAG, " getReceiptData --> " + getReceiptData());

        // getReceiptData is called here again after the log line above, so the rows are rebuilt,
        // not reused.
        PrintingData printingData = new PrintingData(servName, payRs.getAddedTime(), payRs.getInvoice_num(), billingAccount, ""
                , "", payRs.getAddedMoney(), "",
                String.valueOf(serviceId), "", payRs.getTotalWithAddedMoney(),
                "", "GeneralBody", "tazkara", ""
                , getReceiptData(), false, payRs.ProviderTransactionID);
        // Printer choice: a device type containing "MobiWire" first, then a Pax check, and
        // otherwise the mobile printing path.
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax p = new PrintingPax(getContext(), printingData);
            p.intiprintpax();
            p.print_img();
        } else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
            printingMobile.printProcess();
        }
    }
    // <------------------------------Printing------------------------------------->
}
