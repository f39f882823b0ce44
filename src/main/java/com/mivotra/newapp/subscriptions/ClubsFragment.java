/*
 * Runs a club-membership payment in three server round trips. The user enters a membership number,
 * submit validates it and sends an inquiry, and a confirm dialog then requests fees. A second
 * dialog and a final confirmation send the payment, and a successful payment prints a receipt on
 * the printer type the device reports. Results pass between the steps through fields: inquiryRs
 * from the inquiry, feesRs from the fee request, billingAccount from the input and pData filled by
 * getMessage, so the steps must run in that order. Each request disables the layout and shows a
 * progress dialog until its callback ends, and HTTP 401 opens the login screen.
 */
package com.mivotra.newapp.subscriptions;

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

/**
 * The host must be a MainActivity, since init casts getActivity() to it to set the title bar.
 */
public class ClubsFragment extends Fragment {
    private static final String TAG = "ClubsFragment";

    /**
     * Argument keys written by newInstance and read back in init.
     */
    private static final String ARG_SERVICE_ID = "serviceId";
    private static final String ARG_SERVICE_NAME = "serviceName";
    private String stServiceId;
    private String stServiceName;

    /**
     * Numeric service id parsed from the serviceId argument; it selects the endpoint for all three
     * requests and the receipt title in print.
     */
    public int serviceId;

    /**
     * Set only when an inquiry returns body code 200; pay, getMessage and displayFeesDialog read
     * it, so fees and payment must follow a successful inquiry.
     */
    public InquiryRs inquiryRs;

    /**
     * Set when the fee request returns code 200; read by getMessage in fee mode, by
     * showConfirmDialog and by getReceiptData.
     */
    private FeesRs feesRs;

    /**
     * Trimmed membership number from the input; sent in the inquiry and payment and printed on the
     * receipt.
     */
    String billingAccount;

    /**
     * Filled by getName from the matching data entry.
     */
    String customerName;

    /**
     * Found by findViewById in init, because the binding only attaches a click handler to this
     * button; submit passes it to preventTwoClick.
     */
    CustomButtonBold btn_submit;

    @BindView(R.id.et_transactionId)
    EditText et_transactionId;

    @BindView(R.id.layout)
    ScrollView layout;

    // data variables
    SharedPreferencesManager sharedPreferencesManager;
    MainActivity activity;
    ApiConnection apiConnection;
    /**
     * Replaced by a new progress dialog at the start of each request; callbacks dismiss whichever
     * one is current.
     */
    ProgressDialog mDialog;
    DialogShowMessage dialogShowMessage;

    /**
     * Extra fields for the payment request; submit creates it empty, and pay appends the invoice
     * Sequence.
     */
    List<PairData> dataList;

    /**
     * Inputs cleared after a successful payment.
     */
    List<EditText> textList;
    /**
     * pData holds the inquiry's data entries, set in getMessage, and feeds both the dialog text
     * and the receipt lines; payDataObj is rebuilt there with Sequence first.
     */
    private List<PairData> pData, payDataObj;
    /**
     * Map data from the inquiry, stored by getMessage.
     */
    private HashMap<String, String> printingData;
    ServiceFactory serviceFactory;

    /**
     * Packs the id and display name into arguments so they survive fragment recreation; serviceId
     * must be a decimal integer string because init parses it.
     */
    public static ClubsFragment newInstance(String serviceId, String serviceName) {
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_ID, serviceId);
        args.putString(ARG_SERVICE_NAME, serviceName);
        ClubsFragment fragment = new ClubsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is set only when arguments exist; init calls getActivity() directly instead.
        if (getArguments() != null) {
            activity = ((MainActivity) getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clubs, container, false);

        init(view);
        return view;
    }

    private void init(View view) {

        // requireArguments throws for a fragment built without arguments, and parseInt throws
        // NumberFormatException for a null or non-numeric id such as "12a".
        stServiceId = requireArguments().getString(ARG_SERVICE_ID);
        stServiceName = requireArguments().getString(ARG_SERVICE_NAME);
        serviceId = Integer.parseInt(stServiceId);

        // Falls back to the generic clubs label when no name was passed.
        if (stServiceName == null)
            stServiceName = getString(R.string.clubs);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(stServiceName);
        btn_submit = view.findViewById(R.id.btn_submit);
        // Must follow inflation: it fills et_transactionId and layout and routes submit-button
        // clicks to submit.
        ButterKnife.bind(this, view);

        dialogShowMessage = new DialogShowMessage(getContext());

        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // One Retrofit service per view creation, shared by the inquiry, fee and payment calls.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

    }


    @OnClick(R.id.btn_submit)
    public void submit() {
        // Guards the button against a second tap while this one is handled.
        Common.preventTwoClick(btn_submit);
        billingAccount = et_transactionId.getText().toString().trim();
        // Input made only of spaces, such as "   ", trims to "" and shows the empty-data error
        // without sending a request.
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else if (TextUtils.isEmpty(billingAccount)) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            // Fresh lists for each submission, so a later pay starts from an empty dataList.
            textList = new ArrayList<>();
            textList.add(et_transactionId);
            dataList = new ArrayList<>();
            inquiryBill(billingAccount, serviceId);
        }
    }

    public void inquiryBill(String billAccount, int id) {
        // The layout stays disabled until the callback finishes, so the user cannot edit or
        // resubmit mid-request.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> listdata = new ArrayList<>();
        // The inquiry carries a fixed billingAcctTypeId of "3" as extra data.
        listdata.add(new PairData("billingAcctTypeId", "3"));
        billingAccount = billAccount;
        InquiryRq inquery = new InquiryRq(billingAccount, Common.getCurrentDate(), listdata);

        // The token comes from shared preferences with a Bearer prefix; id selects the service
        // endpoint.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"),
                inquery, id).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // Both the HTTP status and the body's own code must be 200; a 200 response
                    // whose body reports another code shows the body's message.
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
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();

                // A DNS failure's message contains "Unable to resolve host" and is shown as the
                // localized internet error; any other failure shows its raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * Pays the first invoice of the stored inquiry using the stored billingAccount and brn; it
     * needs inquiryRs from a successful inquiry and dataList from submit.
     */
    public void pay(String fees, int id) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // Both the amount and the Sequence come from invoice 0 only.
        String invoiceAmount = String.valueOf(inquiryRs.getInvoices().get(0).getAmount());
        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));

        serviceFactory = new ServiceFactory(getContext(), id);
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, invoiceAmount, Common.getCurrentDate(), dataList);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, id).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike the inquiry and fee responses, the payment body's code is
                        // compared as a string.
                        if (response.body().getCode().equals("200")) {
                            // The success message puts the server's message and the invoice number
                            // on separate lines.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" +
                                    "رقم العمليه" + response.body().getInvoice_num());
                            // Clears the input before printing, so the next membership number
                            // starts blank.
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
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * Sends the receipt to the printer class that matches the device. MobiWire is checked first by
     * its device-type text, then Pax, and anything else uses the generic mobile printer.
     */
    private void print(PayRs body) {
        String title = "";
        // Picks a two-line title for each club id, and an id outside these cases leaves the title
        // empty; both paired Tayaran cases append stServiceName to the branch line.
        switch (serviceId) {
            case ServicesCodes.CLUBS.subscriptions:
                title = getString(R.string.yacht_club) + "\n" + getString(R.string.subscription);
                break;
            case ServicesCodes.CLUBS.SHAMSCLUBS:
                title = "نادى  الشمس الرياضى " + "\n" + "تحصيل تجديد عضويات";
                break;
            case ServicesCodes.CLUBS.TAYARANCLUBS_MASRELGDEDA:
            case ServicesCodes.CLUBS.TAYARANCLUBS_NEWCAIRO:
                title = "نادى الطيران" + "\n" + "فرع مصر الجديده " + stServiceName;
                break;
            case ServicesCodes.CLUBS.TAYARAN_CLUBS_TAGAMOO_ACTIVE_MEMBER_SHIP:
            case ServicesCodes.CLUBS.TAYARAN_CLUBS_TAGAMOO_PILOT_MEMBER_SHIP:
                title = "نادى الطيران" + "\n" + "فرع التجمع " + stServiceName;
                break;
        }
        // This local printingData shadows the map field; the receipt's detail lines come from
        // getReceiptData.
        PrintingData printingData = new PrintingData(
                title,
                body.getAddedTime(),
                body.getInvoice_num(),
                billingAccount, "", "",
                body.getAddedMoney(),
                "",
                String.valueOf(serviceId), "", body.getTotalWithAddedMoney(), "",
                "GeneralBody", "", "", getReceiptData(), false,
                body.ProviderTransactionID);

        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printing = new PrintingPax(getContext(), printingData);
            printing.intiprintpax();
            printing.print_img();
        } else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
            printingMobile.printProcess();
        }
    }

    /**
     * Shows the amount, service cost and total from feesRs (body is only logged); confirming opens
     * a final confirmation instead of paying at once.
     */
    private void displayFeesDialog(FeesRs body) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        Log.e(TAG, "displayFeesDialog: " + body.toString());
        // Fee mode lists only the three fee lines, with no data entries.
        tv_message.setText(getMessage(inquiryRs, false));
        dialog.show();
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    /**
     * Requests fees for the given amount and inquiry brn, using the serviceId field for the
     * endpoint; on code 200 it stores feesRs and shows the fees dialog.
     */
    public void fees(String invoiceAmount, String inqId) {
        Common.DisableLayout(layout);

        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(invoiceAmount, inqId);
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
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });

    }

    /**
     * Last step before payment; confirming calls pay with feesRs.Amount and serviceId.
     */
    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_confirm_message = dialog.findViewById(R.id.tv_message);
        tv_confirm_message.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            pay(String.valueOf(feesRs.Amount), serviceId);
        });

    }

    /**
     * Shows the inquiry result; confirming requests fees for this body's total amount and brn.
     */
    private void displayInqResultDialog(InquiryRs body) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(getMessage(body, true));
        dialog.show();
        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            fees(String.valueOf(body.getTotalAmount()), String.valueOf(body.getBrn()));
        });

    }

    /**
     * Builds the dialog text and refreshes printingData, pData and payDataObj as a side effect;
     * getReceiptData later relies on pData. It reads invoice 0's Sequence, so the inquiry needs at
     * least one invoice.
     */
    public String getMessage(InquiryRs inquiryRs, boolean inquiry) {
        StringBuilder s = new StringBuilder();
        printingData = inquiryRs.getMapData();

        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();
        String seq = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", seq));
        // In inquiry mode, invoice-derived pairs are appended to the list returned by getData, so
        // they appear in the dialog and later on the receipt.
        if (inquiry) {
            payDataObj.addAll(pData);

            if (inquiryRs.getListPairDataFromInvoices() != null) {
                pData.addAll(inquiryRs.getListPairDataFromInvoices());
            }
        }

        // Entries are written only in inquiry mode, one per line and skipping OriginalAmount; a
        // name "Period" with value "2" gives " Period : 2 " followed by a newline.
        for (PairData pairData : pData) {
            if (!pairData.key.equals("OriginalAmount")) {
                if (inquiry) {
                    s.append(String.format(" %s : %s ", pairData.name, pairData.value));
                    s.append("\n");
                }
            }

        }
        // Inquiry mode ends with the membership number and the inquiry total; fee mode shows the
        // amount, fees and total from feesRs, which must already be set.
        if (inquiry) {
            s.append("رقم العضويه : ").append(billingAccount);
            s.append("\n");
            s.append(" المبلغ : ").append(inquiryRs.getTotalAmount()).append(" جنيه");

        } else {


            s.append("  المبلغ : ").append(feesRs.getAmount()).append(" جنيه");
            s.append("\n");
            s.append("  تكلفة الخدمة : ").append(feesRs.getFees()).append(" جنيه");
            s.append("\n");
            s.append("  المبلغ الكلي : ").append(feesRs.getTotalAmount()).append(" جنيه");
        }


        return s.toString();
    }

    /**
     * Collects entries whose key equals the fixed customer-name label; customerName ends as the
     * last match's value and is unchanged when nothing matches.
     */
    public String getName(InquiryRs inquiryRs) {
        StringBuilder s = new StringBuilder();
        for (PairData pairData : inquiryRs.getData()) {
            if (pairData.key.equals("اسم العميل")) {
                s.append(String.format(" %s : %s ", pairData.key, pairData.value));
                customerName = pairData.value;
                s.append("\n");
            }
        }
        return s.toString();
    }

    /**
     * Receipt lines are each pData entry except OriginalAmount and TotalCount, then the membership
     * number and three fee lines; pData must already be filled by getMessage and feesRs by fees.
     */
    private List<PairData> getReceiptData() {
        List<PairData> fees_data = new ArrayList<>();
        for (PairData pairdata : pData) {
            if (!pairdata.key.equals("OriginalAmount") && !pairdata.key.equals("TotalCount")) {
                fees_data.add(new PairData(pairdata.key, pairdata.value, pairdata.name));
            }

        }
        // On Pax the label name carries a trailing " : ", while the other printers get the bare
        // label.
        if (Utility.isPax()) {
            fees_data.add(new PairData(getString(R.string.membership_num), billingAccount, getString(R.string.membership_num) + " : "));
        } else {
            fees_data.add(new PairData(getString(R.string.membership_num), billingAccount, getString(R.string.membership_num)));
        }

        // The value and the currency word are joined with no space, so an amount printed as 100 is
        // followed directly by the currency word.
        fees_data.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        fees_data.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        fees_data.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
        return fees_data;
    }
}
