/*
 * Runs an inquiry and then a payment for one government service picked by the serviceId argument,
 * and uses groups of serviceId values to choose the input fields, the checks and one of three
 * server flows. Two flows call the generic inquiry endpoint (inquiryBillRoadTransport or
 * inquiryBill), then onSuccessInquiryFromServer, then optionally showConfirmInqDialog for an
 * amount, then fees, displayFeesDialog and pay, which prints a receipt built by getReceiptData.
 * The third flow calls govServiceInquiry, then showSuccessInquiryDialog, optionally getFees and
 * its fees dialog, then showConfirmDialog and payGovService. Each step reads the response that the
 * previous callback stored in a field, so the steps must run in that order.
 */
package com.mivotra.newapp.gov_services;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.GovServiceByIdInquiryResponse;
import com.mivotra.newapp.Modules.GovServiceByIdPaymentResponse;
import com.mivotra.newapp.Modules.GovServiceInquiryDto;
import com.mivotra.newapp.Modules.GovServicesPaymntDto;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.AllenexFeesRq;
import com.mivotra.newapp.allGeneral.AllenexFeesRs;
import com.mivotra.newapp.allGeneral.ServiceFactory;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.MyDatePickerDialogFragment;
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
import com.mivotra.newapp.models.requests.PayEmergencyServiceRq;
import com.mivotra.newapp.utilities.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes no constructor arguments; the arguments bundle must carry the service name and the service
 * id under the keys that init reads.
 */
public class GovServiceOperationFragmentNew extends Fragment {

    @BindView(R.id.tv_customername)
    TextView tv_customername;
    @BindView(R.id.tv_subtitle_num)
    TextView tv_subtitle_num;
    @BindView(R.id.et_paymentNumber)
    EditText et_PaymentNumber;
    @BindView(R.id.et_nationalId)
    EditText et_nationalId;
    @BindView(R.id.linrear_nationalId)
    LinearLayout linrear_nationalId;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.ln_date)
    LinearLayout ln_date;
    @BindView(R.id.tv_to)
    TextView tv_to;
    @BindView(R.id.tv_serviceName)
    TextView tv_serviceName;
    /**
     * Not bound by ButterKnife. showSuccessInquiryDialog assigns it from that dialog's layout so
     * its confirm listener can read the typed amount; showConfirmInqDialog uses its own local of
     * the same name instead.
     */
    EditText etAmount;

    ServiceFactory serviceFactory;
    ApiConnection apiConnection;
    DialogShowMessage dialogShowMessage;
    /**
     * Inquiry pairs stored by getMessage from the latest inquiry response; getReceiptData walks
     * them to build receipt lines, so a receipt reflects the most recent getMessage call.
     */
    private List<PairData> pData;
    private List<PairData> payDataObj;
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Replaced by each request; the callbacks dismiss whichever progress dialog is current at that
     * moment.
     */
    ProgressDialog mDialog;
    /**
     * Response of the fees call. getMessage with b false, getReceiptData and pay (for some ids)
     * read it, so those steps must run after fees has succeeded.
     */
    private FeesRs fees_response;

    /**
     * Reused by pay to hold the pay request pairs; pay empties it before filling it and again
     * after an HTTP 200 reply.
     */
    List<PairData> dataList = new ArrayList<>();

    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * Generic inquiry response, stored before the confirm dialog opens; its brn, invoices and data
     * feed getMessage, showConfirmInqDialog and pay.
     */
    InquiryRs inquiryResponse;


    /**
     * Created once in init and reused by showConfirmDialog, which replaces its content view each
     * time it shows.
     */
    private Dialog confirmDialog;
    String serviceName;
    private static final String TAG = "GovServiceOperation";

    /**
     * Read from the arguments in init and compared as text throughout. It is also passed through
     * Integer.parseInt for the endpoints, so it must be a decimal integer string.
     */
    String serviceId;
    /**
     * Trimmed account text taken in inquiry; pay sends it and the receipt prints it.
     * govServiceInquiry gets its own untrimmed copy as a parameter.
     */
    String billingAccount = "";
    /**
     * Amount chosen in showConfirmInqDialog. displayFeesDialog(FeesRs) passes this field, not the
     * fees response, to pay; for the ids whose amount pay replaces, the value in this field is not
     * used.
     */
    String amount = "";
    /**
     * Map taken from the inquiry response by getMessage; print(PayRs) declares a local of the same
     * name.
     */
    private HashMap<String, String> printingData;
    /**
     * Fees response from getFees; payGovService takes the inquiry request id from it for the ids
     * listed there.
     */
    private AllenexFeesRs feesRs;
    /**
     * Set in onCreateView for the ids that show the date range; it decides whether dates are sent
     * in inquiryBillRoadTransport and payGovService.
     */
    private boolean isEmergencyService;
    /**
     * Set for the ids that need the separate NID input, whose value must then be 14 characters
     * long.
     */
    private boolean isNeedToCheckNi = false;
    /**
     * Set for the ids whose main account field takes the 14-character value itself; it changes the
     * identity line that getReceiptData prints.
     */
    private boolean nationalOnly = false;
    /**
     * Id that gets the bounded amount input and the fees step in showSuccessInquiryDialog; its
     * payment takes the request id from feesRs.
     */
    private static final String SMALL_BUSINESS_SERVICE_ID = "77754";
    /**
     * Response of govServiceInquiry; getFees, the AllenexFeesRs fees dialog and payGovService read
     * its account, bill and request fields.
     */
    GovServiceByIdInquiryResponse inquiryRs;
    /**
     * Period bounds set by the date pickers in a format chosen per service id; both stay empty
     * until a date is picked.
     */
    String date1 = "";
    String date2 = "";
    /**
     * Value of et_nationalId read during inquiry; it is sent as an inquiry pair and printed on
     * receipts when isNeedToCheckNi is set.
     */
    String NID = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gov_service_operation_fragment_new, container, false);
        // Binding must come before init, because init writes to tv_serviceName.
        ButterKnife.bind(this, view);
        // init loads serviceId, which every check below reads; a missing id would make these
        // equals calls throw.
        init();
        // Ids 784, 785, 786, 787 and 645 appear here and in the next block, so they get both the
        // date range and the changed label. Ids 99991 and 99990 get only the date range and later
        // follow the govServiceInquiry flow.
        if (serviceId.equals("99991") || serviceId.equals("99990") ||
                serviceId.equals("784") ||
                serviceId.equals("786") ||
                serviceId.equals("785") ||
                serviceId.equals("787") ||
                serviceId.equals("645")
        ) {
            isEmergencyService = true;
            // No later block sets this flag for these ids, because the NID block lists other ids.
            isNeedToCheckNi = false;
            ln_date.setVisibility(View.VISIBLE);
        }
        // Replaces the account label and its hint for these ids. The blocks are independent, so
        // one id can match several of them.
        if (

                serviceId.equals("644") ||
                        serviceId.equals("786") ||
                        serviceId.equals("784") ||
                        serviceId.equals("792") ||
                        serviceId.equals("791") ||
                        serviceId.equals("645") ||
                        serviceId.equals("785") ||
                        serviceId.equals("790") ||
                        serviceId.equals("789") ||
                        serviceId.equals("788") ||
                        serviceId.equals("787")
        ) {
            tv_customername.setText("الرقم التأميني");
            tv_subtitle_num.setText("برجاء إدخال الرقم التأميني");
        }

        // These five ids, which the block above also relabels, additionally need the NID input; it
        // is shown here and checked in inquiry.
        if (
                serviceId.equals("788") ||
                        serviceId.equals("789") ||
                        serviceId.equals("790") ||
                        serviceId.equals("791") ||
                        serviceId.equals("792")
        ) {
            isNeedToCheckNi = true;
            linrear_nationalId.setVisibility(View.VISIBLE);
        }


        // The ids in this block match no earlier block. Their account field must take a
        // 14-character value, and the separate NID input stays hidden.
        if (
                serviceId.equals("793") ||
                        serviceId.equals("794") ||
                        serviceId.equals("799") ||
                        serviceId.equals("795") ||
                        serviceId.equals("796") ||
                        serviceId.equals("1324") ||
                        serviceId.equals("797") ||
                        serviceId.equals("798")
        ) {
            nationalOnly = true;
            tv_customername.setText("الرقم القومى");
            tv_subtitle_num.setText("برجاء ادخال الرقم القومى مكون من 14 رقم");
            linrear_nationalId.setVisibility(View.GONE);

        }
        return view;
    }

    private void init() {
        // The bundle keys are string resources, so the caller must fill the arguments with the
        // same resource strings.
        Bundle bundle = getArguments();

        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        dialogShowMessage = new DialogShowMessage(getContext());
        // Built with the current context once; showConfirmDialog reuses this instance rather than
        // creating a new dialog.
        confirmDialog = new Dialog(getContext());
        // Retrofit service instance used by every request in this fragment.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        serviceName = bundle.getString(getResources().getString(R.string.serviceName));
        serviceId = bundle.getString(getResources().getString(R.string.serviceId));

        tv_serviceName.setText(serviceName);
        Common.showLog("serviceName --> " + serviceName);

        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
        Log.e(TAG, "init: " + serviceName + " ||" + serviceId);

    }

    /**
     * Entry point for the inquiry button; it picks one of three request paths by serviceId group
     * after checking the inputs. When a check fails, an error dialog shows and no request is sent.
     */
    @OnClick(R.id.btn_inquiry)
    public void inquiry() {
        dismissKeyBoard();
        // Stored even when a check below fails; pay and the receipt use this field later.
        billingAccount = et_PaymentNumber.getText().toString().trim();

        // The text is trimmed, so an entry made only of spaces counts as empty.
        if (et_PaymentNumber.getText().toString().trim().isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));

        } else {
            // onCreateView sets isEmergencyService for all five of these ids, so the date checks
            // decide whether inquiryBillRoadTransport runs.
            if (serviceId.equals("784") ||
                    serviceId.equals("786") ||
                    serviceId.equals("785") ||
                    serviceId.equals("787") ||
                    serviceId.equals("645")
            ) {
                if (isEmergencyService) {
                    Common.showLog("isEmergencyService --> " + isEmergencyService);
                    // Only the pickers fill date1 and date2, so both dates must have been picked;
                    // Common.compareDatesGov then judges the pair for this service id.
                    if (!date1.isEmpty() && !date2.isEmpty()) {
                        if (Common.compareDatesGov(date1, date2, serviceId)) {
                            inquiryBillRoadTransport(billingAccount, Integer.parseInt(serviceId));
                        } else {
                            Common.showLog("dates --> " + date1 + date2);
                            dialogShowMessage.dialogError(getString(R.string.date_invalid));
                        }
                    } else {
                        dialogShowMessage.dialogError("من فضلك ادخل فترة السداد");
                    }

                } else if (isNeedToCheckNi) {
                    Common.showLog("isNeedToCheckNi --> " + isNeedToCheckNi);
                    NID = et_nationalId.getText().toString();
                    if (TextUtils.isEmpty(NID)) {
                        dialogShowMessage.dialogError("من فضلك ادخل الرقم القومى");
                    }
                    if (NID.length() != 14) {
                        dialogShowMessage.dialogError("برجاء ادخال الرقم القومى مكون من 14 رقم");

                    }
                } else {
                    Common.showLog("isEmergencyService else --> " + isEmergencyService);

                    inquiryBillRoadTransport(billingAccount, Integer.parseInt(serviceId));
                }
            } else if (serviceId.equals("644") ||
                    serviceId.equals("791") ||
                    serviceId.equals("789") ||
                    serviceId.equals("792") ||
                    serviceId.equals("796") ||
                    serviceId.equals("788") ||
                    serviceId.equals("790") ||
                    serviceId.equals("794") ||
                    serviceId.equals("799") ||
                    serviceId.equals("797") ||
                    serviceId.equals("798") ||
                    serviceId.equals("795") ||
                    serviceId.equals("793") ||
                    serviceId.equals("1324")
            ) {
                // The NID is read even for ids without the NID input; it only matters when
                // isNeedToCheckNi is set.
                NID = et_nationalId.getText().toString();
                Common.showLog("NID --> " + NID);
                Common.showLog("billingAccount --> " + billingAccount);
                Common.showLog("isNeedToCheckNi --> " + isNeedToCheckNi);
                Common.showLog("tv_customername.getText()) --> " + tv_customername.getText().toString());

                // The checks run in order and stop at the first error. For an isNeedToCheckNi id,
                // an empty NID fails first, then an NID that is not 14 characters long. When the
                // label holds the text that the nationalOnly block sets, a 13-character account
                // fails and a 14-character one passes. Id 644 has neither flag, so any non-empty
                // account reaches inquiryBill.
                if (TextUtils.isEmpty(NID) && isNeedToCheckNi) {
                    dialogShowMessage.dialogError("من فضلك ادخل الرقم القومى");
                } else if (NID.length() != 14 && isNeedToCheckNi) {
                    dialogShowMessage.dialogError("برجاء ادخال الرقم القومى مكون من 14 رقم");
                } else if (billingAccount.length() != 14 && tv_customername.getText().toString().equals("الرقم القومى")) {
                    Common.showLog("billingAccount.length() --> " + billingAccount.length());
                    Common.showLog("tv_customername --> " + tv_customername.getText());
                    dialogShowMessage.dialogError("برجاء ادخال الرقم القومى مكون من 14 رقم");
                } else
                    inquiryBill(billingAccount, Integer.parseInt(serviceId));
            } else {
                // Every id not listed above, including 99991, 99990 and the
                // SMALL_BUSINESS_SERVICE_ID value, goes to govServiceInquiry; the untrimmed field
                // text is passed, not billingAccount.
                Common.showLog("else --> ");
                govServiceInquiry(et_PaymentNumber.getText().toString());
            }
        }
    }

    /**
     * Sends the generic inquiry with extra pairs: the date range when isEmergencyService is set,
     * otherwise the NID when isNeedToCheckNi is set, and the device serial last. On success the
     * response goes to inquiryResponse and then to the confirm dialog.
     */
    public void inquiryBillRoadTransport(String accountNumber, int id) {
        Common.showLog("inquiryBillRoadTransport Called --> ");
        // The layout is disabled before the request; each callback path below enables it again.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> dataObject = new ArrayList<>();
        if (isEmergencyService) {
            dataObject.add(new PairData("fromDate", date1, "من"));
            dataObject.add(new PairData("toDate", date2, "إلى"));
        } else if (isNeedToCheckNi)
            dataObject.add(new PairData("NID", NID, "الرقم القومى"));
        dataObject.add(new PairData("sn", Build.SERIAL, "Serial"));
        InquiryRq inquiryRq = new InquiryRq(accountNumber,
                Common.getCurrentDate(),
                dataObject);

        // The token saved in shared preferences goes in a bearer header, and the numeric service
        // id is passed as a separate argument.
        Call<InquiryRs> call = apiConnection.inquiry("Bearer " +
                sharedPreferencesManager.getStringValue("token"), inquiryRq, id);
        call.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // Dismissed first, so any later dialog shows without the progress dialog above it.
                mDialog.dismiss();
                try {
                    // Both the HTTP status and the code inside the body must be 200; a 200 reply
                    // with another body code shows the body's message instead.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Stored before the dialog because showConfirmInqDialog, getMessage
                            // and pay read this field later.
                            inquiryResponse = response.body();
                            onSuccessInquiryFromServer(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent in = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(in);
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
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A host-resolution failure shows the internet_error string; any other failure
                // shows the raw throwable message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }
        });
    }

    /**
     * Handles the reply the same way as inquiryBillRoadTransport, but it sends the serial first,
     * sends the NID under the lowercase key nid, and never adds dates.
     */
    public void inquiryBill(String accountNumber, int id) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        List<PairData> dataObject = new ArrayList<>();
        dataObject.add(new PairData("sn", Build.SERIAL, "Serial"));

        if (isNeedToCheckNi) dataObject.add(new PairData("nid", NID, "الرقم القومى"));

        InquiryRq inquiryRq = new InquiryRq(accountNumber,
                Common.getCurrentDate(),
                dataObject);

        Call<InquiryRs> call = apiConnection.inquiry("Bearer " +
                sharedPreferencesManager.getStringValue("token"), inquiryRq, id);
        call.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryResponse = response.body();
                            onSuccessInquiryFromServer(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent in = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(in);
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
            public void onFailure(Call<InquiryRs> call, Throwable t) {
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
     * Shows the inquiry summary. Confirming goes on to amount entry or straight to fees, depending
     * on the id group.
     */
    private void onSuccessInquiryFromServer(InquiryRs data) {

        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message;
        CustomButtonBold btn_confirm, btn_cancel;

        btn_confirm = dialog.findViewById(R.id.btn_confirm);
        btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message = dialog.findViewById(R.id.tv_message);
        // getMessage with b true also stores pData, printingData and payDataObj, which the receipt
        // relies on later.
        tv_message.setText(getMessage(data, true));
        dialog.show();
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();

            // This is the same id list that inquiry sends to inquiryBill; these ids go to amount
            // entry. The rest come from inquiryBillRoadTransport and go straight to fees with the
            // inquiry total and brn.
            if (serviceId.equals("644") ||
                    serviceId.equals("791") ||
                    serviceId.equals("789") ||
                    serviceId.equals("792") ||
                    serviceId.equals("796") ||
                    serviceId.equals("1324") ||
                    serviceId.equals("788") ||
                    serviceId.equals("790") ||
                    serviceId.equals("794") ||
                    serviceId.equals("799") ||
                    serviceId.equals("797") ||
                    serviceId.equals("798") ||
                    serviceId.equals("795") ||
                    serviceId.equals("793")
            ) {
                showConfirmInqDialog();
            } else
                fees(String.valueOf(data.getTotalAmount()), String.valueOf(data.getBrn()));

        });
    }


    /**
     * Requests fees for an amount and a brn; on success it stores fees_response and opens the
     * FeesRs fees dialog. The local dataList hides the field of the same name.
     */
    public void fees(String amount, String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        List<FeesRq.DataObject> dataList = new ArrayList<>();

        dataList.add(new FeesRq.DataObject("sn", Build.SERIAL, "Serial"));
        FeesRq feesRequest = new FeesRq(amount, brn, dataList);

        Call<FeesRs> call = apiConnection.getFees("Bearer " +
                        sharedPreferencesManager.getStringValue("token"),
                feesRequest, Integer.parseInt(serviceId));

        call.enqueue(new Callback<FeesRs>() {

            @Override
            public void onResponse(@NonNull Call<FeesRs> call, @NonNull Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Stored before the dialog because displayFeesDialog, getReceiptData
                            // and pay read fees_response.
                            fees_response = response.body();
                            displayFeesDialog(fees_response);

                        } else
                            dialogShowMessage.dialogError(response.body().getMessage());
                    } else if (response.code() == 401) {
                        Intent in = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(in);
                    } else
                        dialogShowMessage.dialogError(response.message());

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
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError(t.getMessage());
            }

        });
    }

    /**
     * The message argument is only logged. The text comes from getMessage(inquiryResponse, false),
     * which lists amount, fees and total from fees_response. Confirming calls pay with the amount
     * field.
     */
    private void displayFeesDialog(FeesRs message) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_message;
        CustomButtonBold btn_confirm, btn_cancel;

        btn_confirm = dialog.findViewById(R.id.btn_confirm);
        btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_message = dialog.findViewById(R.id.tv_message);
        Log.e("TAG", "displayFeesDialog: "+String.valueOf(message.toString()));
        tv_message.setText(getMessage(inquiryResponse, false));
        dialog.show();

        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            // For ids 784, 786, 787, 645, 785 and 1324, pay replaces this amount with the first
            // invoice amount; other ids pay the value that showConfirmInqDialog stored.
            pay(amount, Integer.parseInt(serviceId));

        });


    }


    /**
     * Asks for confirmation and, for the listed ids, an amount. The confirm handler checks the
     * entry, sets the amount field and requests fees.
     */
    private void showConfirmInqDialog() {

        @SuppressWarnings("WrongConstant") final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message;
        CustomTextViewLight tv_title_changeAmount;
        CustomButtonBold btn_confirm, btn_cancel;

        btn_confirm = dialog.findViewById(R.id.btn_confirm);
        btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_title_changeAmount = dialog.findViewById(R.id.tv_title_changeAmount);
        // This local hides the etAmount field, so only this dialog's input is read here.
        EditText etAmount = dialog.findViewById(R.id.et_amount);
        // The negative list leaves out 1324, so 1324 takes the first branch and shows a fixed,
        // disabled amount; the listed ids get an editable amount field with a hint.
        if (!serviceId.equals("644") &&
                !serviceId.equals("791") &&
                !serviceId.equals("789") &&
                !serviceId.equals("792") &&
                !serviceId.equals("796") &&
                !serviceId.equals("788") &&
                !serviceId.equals("790") &&
                !serviceId.equals("794") &&
                !serviceId.equals("799") &&
                !serviceId.equals("797") &&
                !serviceId.equals("798") &&
                !serviceId.equals("795") &&
                !serviceId.equals("793")) {
            if (serviceId.equals("1324")) {
                etAmount.setVisibility(View.VISIBLE);
                etAmount.setEnabled(false);
                etAmount.setText("10 جنيه");
            }
        } else {
            tv_title_changeAmount.setVisibility(View.VISIBLE);
            etAmount.setVisibility(View.VISIBLE);
            etAmount.setEnabled(true);
            etAmount.setHint("من فضلك ادخل قيمة");
        }

        tv_message = dialog.findViewById(R.id.tv_message);

        tv_message.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();

        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });


        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);

            if (serviceId.equals("644") ||
                    serviceId.equals("791") ||
                    serviceId.equals("789") ||
                    serviceId.equals("792") ||
                    serviceId.equals("796") ||
                    serviceId.equals("788") ||
                    serviceId.equals("790") ||
                    serviceId.equals("794") ||
                    serviceId.equals("799") ||
                    serviceId.equals("797") ||
                    serviceId.equals("798") ||
                    serviceId.equals("795") ||
                    serviceId.equals("793")
            ) {

                // Holds the parsed integer; it stays 0 when the field is empty or the text is not
                // an integer.
                int test = 0;
                // an empty field falls back to the first invoice amount
                if (TextUtils.isEmpty(etAmount.getText().toString()) && !(inquiryResponse.getInvoices() == null))
                    amount = String.valueOf(inquiryResponse.getInvoices().get(0).Amount);
                else {
                    amount = etAmount.getText().toString().trim();
                    try {
                        test = Integer.parseInt(etAmount.getText().toString());
                    } catch (Exception e) {
                        dialogShowMessage.dialogError("تأكد من صحة القيمة المدخلة");
                    }
                }
                // Traced cases: an empty field with a first invoice Amount of 250.0 gives amount
                // "250.0" and reaches fees. "150" gives test 150 and calls fees("150", brn). "0"
                // and "-5" fail the test check. "123456789" has 9 characters and fails the length
                // check. "12.5" fails parseInt, so an error shows and test stays 0.
                if (etAmount.getText().toString().length() > 8) {
                    dialogShowMessage.dialogError(getString(R.string.data_empty));
                } else if (test <= 0 && !TextUtils.isEmpty(etAmount.getText().toString())) {

                    dialogShowMessage.dialogError(getString(R.string.data_empty));
                } else {
                    // Catches a zero amount taken from the invoice fallback, where test is not
                    // checked.
                    if (amount.equals("0") || amount.equals("0.0")) {
                        dialogShowMessage.dialogError(getString(R.string.enter_data));
                    } else {
                        dialog.dismiss();
                        if (serviceId.equals("784") ||
                                serviceId.equals("786") ||
                                serviceId.equals("785") ||
                                serviceId.equals("787") ||
                                serviceId.equals("645")
                        ) {
                            dialog.dismiss();
                            pay(String.valueOf(fees_response.Amount), Integer.parseInt(serviceId));
                        } else {
                            dialog.dismiss();
                            // The chosen amount and the inquiry brn go to fees, whose dialog later
                            // calls pay.
                            fees(amount, String.valueOf(inquiryResponse.getBrn()));

                        }
                    }
                }

            } else {
                // Id 1324 skips amount entry and requests fees for a fixed amount of 10.
                if (serviceId.equals("1324")) {
                    dialog.dismiss();
                    fees("10", String.valueOf(inquiryResponse.getBrn()));
                } else {
                    dialog.dismiss();
                    if (serviceId.equals("784") ||
                            serviceId.equals("786") ||
                            serviceId.equals("787") ||
                            serviceId.equals("645") ||
                            serviceId.equals("785")) {

                        pay(String.valueOf(fees_response.Amount), Integer.parseInt(serviceId));
                    } else {
                        pay(amount, Integer.parseInt(serviceId));
                    }
                }

            }

        });

    }

    /**
     * Sends the pay request for the current inquiry. On a 200 body code it shows the invoice
     * number, prints and resets the inputs.
     */
    public void pay(String amount, int id) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        Common.showLog("serviceId --> " + id);
        dataList.clear();
        // For these ids the amount argument is ignored: it is replaced by the first invoice
        // amount, and that invoice's sequence is sent as an extra pair. inquiryResponse must hold
        // at least one invoice.
        if (id == 784 || id == 1324 ||
                id == 786 ||
                id == 787 ||
                id == 645 ||
                id == 785) {
            amount = String.valueOf(inquiryResponse.getInvoices().get(0).getAmount());
            // dataList is a field, not a local. It is emptied above, so only this pay's pairs
            // are sent.
            dataList.add(new PairData("Sequence", String.valueOf(inquiryResponse.getInvoices().get(0).getSequence())));
        }

        serviceFactory = new ServiceFactory(getContext(), id);

        // The serial pair is always added after any Sequence pair.
        dataList.add(new PairData("sn", Build.SERIAL, "Serial"));

        // The bill is identified by the brn from the stored inquiry and by the billingAccount
        // field, not by the current text field.
        PayRq payRequest = new PayRq(String.valueOf(inquiryResponse.getBrn()), billingAccount, amount,
                Common.getCurrentDate(), dataList);

        Call<PayRs> call = apiConnection.pay("Bearer " +
                sharedPreferencesManager.getStringValue("token")
                , payRequest, id);

        call.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(@NonNull Call<PayRs> call, @NonNull Response<PayRs> response) {
                mDialog.dismiss();

                try {
                    if (response.code() == 200) {
                        // Here the body code is a string compared with "200", unlike the integer
                        // code in the inquiry and fees replies.
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(("" + response.body().getMessage() + "\nرقم العمليه" +
                                    response.body().getInvoice_num()));
                            // print runs before the inputs are reset; it reads billingAccount, NID
                            // and the stored responses, and the reset leaves all of these
                            // unchanged.
                            print(response.body());
                            et_PaymentNumber.setText("");
                            et_nationalId.setText("");
                            // Because the dates are cleared, the next date-range inquiry needs
                            // both dates picked again.
                            date1 = "";
                            date2 = "";
                            tv_date1.setText("");
                            tv_date2.setText("");
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                        // Cleared on any HTTP 200 reply, success or business error.
                        dataList.clear();
                    } else if (response.code() == 401) {
                        Intent in = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(in);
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
            public void onFailure(@NonNull Call<PayRs> call, @NonNull Throwable t) {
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
     * Builds the receipt data for the generic pay flow and sends it to the printer class that
     * matches the device.
     */
    private void print(PayRs baseAPIResponse) {

        // The receipt title is the govServices_flag string plus the service name, except for 1324,
        // which uses the name alone.
        String servName = getString(R.string.govServices_flag) + "\n" + serviceName;
        switch (serviceId) {
            case "1324":
                servName = serviceName;
                break;
        }

        Log.d(TAG, "servName --> " + servName);
        // getReceiptData needs pData and fees_response, so print only works after both getMessage
        // and fees have run.
        PrintingData printingData = new PrintingData(servName,
                baseAPIResponse.getAddedTime(), baseAPIResponse.getInvoice_num(), billingAccount,
                "", "", baseAPIResponse.getAddedMoney(), ""
                , serviceId + ""
                , "",
                baseAPIResponse.getTotalWithAddedMoney(), "", "GeneralBody",
                "govService", "", getReceiptData(), false,
                baseAPIResponse.ProviderTransactionID);
        // This log builds the receipt list a second time; getReceiptData only reads fields, so
        // both lists have the same content.
        Log.e("TAG", "print: "+getReceiptData() );

        // MobiWire is detected from the device type string and Pax from Utility.isPax; any other
        // device uses the mobile printer path.
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax printingPax1 = new PrintingPax(getContext(), printingData);
            printingPax1.intiprintpax();
            printingPax1.print_img();
        } else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
            printingMobile.printProcess();
        }

    }

    /**
     * Builds the receipt lines in three parts: the stored inquiry pairs minus OriginalAmount and
     * TotalCount, then one or two identity lines, then amount, fees and total from fees_response
     * with a currency suffix.
     */
    private List<PairData> getReceiptData() {
        List<PairData> list = new ArrayList<>();
        for (PairData itemData : pData) {
            Log.d(TAG, "print PairData itemKey ---> " + itemData.key);
                if (!itemData.key.equals("OriginalAmount") &&
                        !itemData.key.equals("TotalCount")
                )
                list.add(new PairData(itemData.key, itemData.value, itemData.name));
        }

            // On Pax the identity values get a leading newline or space; other devices get the
            // bare value. isNeedToCheckNi adds both the account line and the NID line,
            // nationalOnly adds one line under the NID label holding the account value, and any
            // other id adds one account line.
            if (Utility.isPax()) {
                if (isNeedToCheckNi) {
                    list.add(new PairData("الرقم التاميني", "\n" + billingAccount, "الرقم التاميني"));
                    list.add(new PairData("الرقم القومي", " " + NID, "الرقم القومي"));
                } else if (nationalOnly)
                    list.add(new PairData("الرقم القومي", " " + billingAccount, "الرقم القومي"));
                else
                    list.add(new PairData("الرقم التاميني", "\n" + billingAccount, "الرقم التاميني"));
            } else if (isNeedToCheckNi) {
                list.add(new PairData("الرقم التاميني", billingAccount, "الرقم التاميني"));
                list.add(new PairData("الرقم القومي", NID, "الرقم القومي"));
            } else if (nationalOnly)
                list.add(new PairData("الرقم القومي", billingAccount, "الرقم القومي"));
            else
                list.add(new PairData("الرقم التاميني", billingAccount, "الرقم التاميني"));



        // Needs fees_response, so this only works after a successful fees call.
        list.add(new PairData("المبلغ", fees_response.getAmount() + "جنيه", "المبلغ"));
        list.add(new PairData("تكلفة الخدمة", fees_response.getFees() + "جنيه", "تكلفة الخدمة"));
        list.add(new PairData("المبلغ الكلي", fees_response.getTotalAmount() + "جنيه", "المبلغ الكلي"));

        for (int i = 0; i < list.size(); i++) {
            Log.e(TAG, "print getReceiptData ---> " + list.get(i).key);
            Log.e(TAG, "print getReceiptData ---> " + list.get(i).name);
            Log.e(TAG, "print getReceiptData ---> " + list.get(i).value);
        }
        return list;
    }

    /**
     * Builds the dialog text and, as a side effect, resets printingData, payDataObj and pData from
     * the given response. With b true it lists each pair except OriginalAmount, then the inquiry
     * total; with b false it lists only amount, fees and total from fees_response.
     */
    public String getMessage(InquiryRs data, boolean b) {

        printingData = data.getMapData();
        payDataObj = new ArrayList<>();
        String sequence;
        pData = data.getData();

        // Reads the first invoice, so getInvoices must return at least one invoice here.
        sequence = String.valueOf(data.getInvoices().get(0).getSequence());
        payDataObj.add(new PairData("Sequence", sequence));
        StringBuilder data_message = new StringBuilder();
        if (b) {
            // Copies the inquiry pairs into payDataObj before the invoice pairs are added to
            // pData, so payDataObj holds Sequence plus the data pairs only.
            payDataObj.addAll(pData);
            if (data.getListPairDataFromInvoices() != null)
                pData.addAll(data.getListPairDataFromInvoices());

        }

        // Example with b true and the pairs (name A, value x) and OriginalAmount: only " A : x "
        // and a newline are added before the total line.
        for (PairData item : pData) {
            if (!item.key.equals("OriginalAmount")) {
                if (b) {
                    data_message.append(String.format(" %s : %s ", item.name, item.value));
                    data_message.append("\n");
                }
            }
        }

        if (b) {
            data_message.append(" المبلغ : ");
            data_message.append(data.getTotalAmount());
            data_message.append(" جنيه");
        } else {

            // With b false, fees_response must already be set; this holds because
            // displayFeesDialog calls this method from the fees callback.
            data_message.append("  المبلغ : ");
            data_message.append(fees_response.getAmount());
            data_message.append(" جنيه");
            data_message.append("\n");

            data_message.append("  تكلفة الخدمة : ");
            data_message.append(fees_response.getFees());
            data_message.append(" جنيه");
            data_message.append("\n");

            data_message.append("  المبلغ الكلي : ");
            data_message.append(fees_response.getTotalAmount() );
            data_message.append(" جنيه");
        }

        return data_message.toString();

    }

    /**
     * Sends the by-id inquiry with channel_id, the service id, the account, a fixed "0" and the
     * serial. On a 200 body code it stores inquiryRs and shows showSuccessInquiryDialog.
     */
    public void govServiceInquiry(String billingAccount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        GovServiceInquiryDto inquiryRqBody = new GovServiceInquiryDto(
                sharedPreferencesManager.getStringValue("channel_id"),
                serviceId, billingAccount, "0", Build.SERIAL);

        Call<GovServiceByIdInquiryResponse> call = apiConnection.getGovServiceInquiry(
                "Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRqBody);

        call.enqueue(new Callback<GovServiceByIdInquiryResponse>() {
            @Override
            public void onResponse(@NonNull Call<GovServiceByIdInquiryResponse> call,
                                   @NonNull Response<GovServiceByIdInquiryResponse> response) {
                mDialog.dismiss();

                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            // Stored before the dialog because getFees and payGovService read
                            // inquiryRs.
                            inquiryRs = response.body();
                            showSuccessInquiryDialog(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent in = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(in);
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
            public void onFailure(@NonNull Call<GovServiceByIdInquiryResponse> call,
                                  @NonNull Throwable t) {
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
     * Shows the by-id inquiry. For the SMALL_BUSINESS_SERVICE_ID value, 99991 and 99990, an amount
     * input appears and confirming requests fees; other ids show amount, fees and total and go
     * straight to showConfirmDialog.
     */
    private void showSuccessInquiryDialog(GovServiceByIdInquiryResponse body) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_message;
        CustomButtonBold btn_confirm, btn_cancel;

        btn_confirm = dialog.findViewById(R.id.btn_confirm);
        btn_cancel = dialog.findViewById(R.id.btn_cancel);

        if (serviceId.equals(SMALL_BUSINESS_SERVICE_ID)
                || serviceId.equals("99991")
                || serviceId.equals("99990")
        ) {
            // tv_message first points at the title view so it can be made visible, then is
            // reassigned to the message view below.
            tv_message = dialog.findViewById(R.id.tv_title_changeAmount);

            etAmount = dialog.findViewById(R.id.et_amount);
            etAmount.setInputType(8192/*InputType.TYPE_NUMBER_FLAG_DECIMAL*/);
            // The key listener limits typing to digits and dots, so text such as "1.2.3" can still
            // be entered; the parse in the confirm handler rejects it.
            etAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            tv_message.setVisibility(View.VISIBLE);
            etAmount.setVisibility(View.VISIBLE);
            if (serviceId.equals("99991")
                    || serviceId.equals("99990")
            ) {
                tv_message = dialog.findViewById(R.id.tv_message);
                tv_message.setText(body.getAccountName() + "\n" +
                        "  المبلغ : " + body.getDefault_Amount());
            } else {
                tv_message = dialog.findViewById(R.id.tv_message);
                tv_message.setText(" اسم العميل : " + body.getAccountName() + "\n" +
                        "  القسط الشهري : " + body.getDefault_Amount());
            }
        } else {
            tv_message = dialog.findViewById(R.id.tv_message);
            tv_message.setText(" اسم العميل : " + body.getAccountName() +
                    "\n المبلغ : " + body.getDefault_Amount() +
                    "\n  تكلفة الخدمه : " + body.getAddedMoney() +
                    "\n المبلغ الكلى : " + body.getTotalWithAddedMoney());
        }

        dialog.show();

        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);

            if (serviceId.equals(SMALL_BUSINESS_SERVICE_ID)) {

                String am = etAmount.getText().toString();
                // An empty entry falls back to the default amount from the inquiry.
                if (am.trim().isEmpty()) {
                    getFees(body.Default_Amount);
                    dialog.dismiss();
                } else {
                    // For 77754 a typed amount must satisfy minAmount <= am < the first invoice
                    // amount. With minAmount "100" and invoice amount "1000": 100 and 999.5 pass,
                    // while 50 and 1000 are rejected. On rejection the toast shows and the dialog
                    // stays open, as it does for text that is no number, such as "." or "..".
                    try {
                        if (Double.parseDouble(am) < Double.parseDouble(body.minAmount) || Double.parseDouble(am) >= Double.parseDouble(body.Invoices.get(0).amount))
                            Toast.makeText(requireContext(), "المبلغ الذي ادخلته غير صحيح", Toast.LENGTH_LONG).show();
                        else {
                            getFees(am);
                            dialog.dismiss();
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(requireContext(), "المبلغ الذي ادخلته غير صحيح", Toast.LENGTH_LONG).show();
                    }
                }
            } else if (serviceId.equals("99991")
                    || serviceId.equals("99990")
            ) {
                String am = etAmount.getText().toString();

                if (am.trim().isEmpty()) {
                    getFees(body.Default_Amount);
                    dialog.dismiss();
                } else {
                    // For 99991 and 99990 only the lower bound applies: any amount at or above
                    // minAmount is accepted; text that is no number, such as "." or "..", is rejected.
                    try {
                        if (Double.parseDouble(am) < Double.parseDouble(body.minAmount))
                            Toast.makeText(requireContext(), "المبلغ الذي ادخلته غير صحيح", Toast.LENGTH_LONG).show();
                        else {
                            getFees(am);
                            dialog.dismiss();
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(requireContext(), "المبلغ الذي ادخلته غير صحيح", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // Other ids skip the fees step, so payGovService sends the inquiry's own request
                // id.
                dialog.dismiss();
                showConfirmDialog();
            }

        });
    }

    /**
     * Last confirmation before payGovService. Setting the content view again inflates fresh
     * buttons, so the listeners set here replace any from an earlier showing.
     */
    private void showConfirmDialog() {
        final Dialog dialog = confirmDialog;
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_message;
        CustomButtonBold btn_confirm, btn_cancel;

        btn_confirm = dialog.findViewById(R.id.btn_confirm);
        btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();

        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            payGovService();
        });
    }


    /**
     * Chooses between the emergency pay request, for isEmergencyService ids, and the regular by-id
     * pay request. In both, the inquiry request id comes from feesRs for the ids that went through
     * getFees, otherwise from inquiryRs.
     */
    public void payGovService() {

        mDialog = Common.createProgressDialog(getContext());
        Common.DisableLayout(layout);

        Call<GovServiceByIdPaymentResponse> call;

        // Of the ids that reach this flow, only 99991 and 99990 have isEmergencyService set, so
        // they send date1 and date2 with the request.
        if (isEmergencyService) {
            PayEmergencyServiceRq emergencyServiceRq = new PayEmergencyServiceRq(inquiryRs.billingAccount,
                    inquiryRs.Bill_Number, inquiryRs.EPay_Bill_Record_ID, inquiryRs.Ref_Info, serviceId
                    , serviceId.equals("99991")
                    || serviceId.equals("99990")
                    ? feesRs.Request_id_inquiry : inquiryRs.Request_id_inquiry, date1, date2, Build.SERIAL);
            call = apiConnection.payEmergencyService(("Bearer " + sharedPreferencesManager.getStringValue("token")), emergencyServiceRq);
        } else {
            // Example: the SMALL_BUSINESS_SERVICE_ID value sends feesRs.Request_id_inquiry, while
            // any other non-emergency id sends inquiryRs.Request_id_inquiry.
            GovServicesPaymntDto govServicesPaymntDto = new GovServicesPaymntDto(
                    sharedPreferencesManager.getStringValue("channel_id"),
                    inquiryRs.billingAccount, inquiryRs.Bill_Number, inquiryRs.EPay_Bill_Record_ID
                    , inquiryRs.Ref_Info, serviceId, serviceId.equals(SMALL_BUSINESS_SERVICE_ID)
                    || serviceId.equals("99991")
                    || serviceId.equals("99990")
                    ? feesRs.Request_id_inquiry : inquiryRs.Request_id_inquiry, Build.SERIAL);
            call = apiConnection.getGovServicePayment(
                    ("Bearer " + sharedPreferencesManager.getStringValue("token")), govServicesPaymntDto);
        }
        call.enqueue(new Callback<GovServiceByIdPaymentResponse>() {
            @Override
            public void onResponse(@NonNull Call<GovServiceByIdPaymentResponse> call, @NonNull Response<GovServiceByIdPaymentResponse> response) {
                mDialog.dismiss();

                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoice_num());

                            // clearFields runs before print, but print reads only the response, so
                            // the order does not change the receipt.
                            clearFields();
                            print(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent in = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(in);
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
            public void onFailure(@NonNull Call<GovServiceByIdPaymentResponse> call,
                                  @NonNull Throwable t) {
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
     * Resets the inputs after a by-id payment. The date views are cleared only when
     * isEmergencyService is set, and date1 and date2 keep their text.
     */
    private void clearFields() {
        et_PaymentNumber.setText("");
        et_nationalId.setText("");
        if (isEmergencyService) {
            tv_date1.setText("");
            tv_date2.setText("");
        }
    }


    /**
     * Builds the same PrintingData on each device branch; only the printer class differs. The data
     * comes entirely from the payment response plus serviceName and serviceId.
     */
    private void print(GovServiceByIdPaymentResponse baseAPIResponse) {
        PrintingData printingData;
        if (Utility.getDeviceType().contains("MobiWire")) {

            printingData = new PrintingData(serviceName,
                    baseAPIResponse.AddedTime,
                    baseAPIResponse.Invoice_num,
                    baseAPIResponse.AccountName,
                    baseAPIResponse.Account_number,
                    baseAPIResponse.Total_Amount,
                    baseAPIResponse.AddedMoney,
                    "", "",
                    "",
                    baseAPIResponse.TotalWithAddedMoney,
                    "",
                    "ONE",
                    "GOV",
                    serviceId);
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
            printingMobiwire.printOne();
        } else if (Utility.isPax()) {
            printingData = new PrintingData(serviceName,
                    baseAPIResponse.AddedTime,
                    baseAPIResponse.Invoice_num,
                    baseAPIResponse.AccountName,
                    baseAPIResponse.Account_number,
                    baseAPIResponse.Total_Amount,
                    baseAPIResponse.AddedMoney,
                    "", "",
                    "",
                    baseAPIResponse.TotalWithAddedMoney,
                    "",
                    "ONE",
                    "GOV",
                    serviceId);

            PrintingPax printingPax1 = new PrintingPax(getContext(), printingData);
            printingPax1.intiprintpax();
            printingPax1.print_img();

        } else {
            printingData = new PrintingData(serviceName,
                    baseAPIResponse.AddedTime,
                    baseAPIResponse.Invoice_num,
                    baseAPIResponse.AccountName,
                    baseAPIResponse.Account_number,
                    baseAPIResponse.Total_Amount,
                    baseAPIResponse.AddedMoney,
                    "", "",
                    "",
                    baseAPIResponse.TotalWithAddedMoney,
                    "",
                    "ONE",
                    "GOV",
                    serviceId);
            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
            printingMobile.printProcess();
        }


    }

    /**
     * Hides the soft keyboard for whichever view has focus; nothing happens when no view has
     * focus.
     */
    private void dismissKeyBoard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens a date picker. The chosen date is shown as year/month/day and stored in date2 in a
     * format chosen per service.
     */
    @OnClick(R.id.tv_date2)
    public void setDate2() {
        MyDatePickerDialogFragment myDatePickerDialogFragment = new MyDatePickerDialogFragment();
        myDatePickerDialogFragment.setOnDateChooseListener((year1, month, day) -> {
            String d = year1 + "/" + month + "/" + day;
            tv_date2.setText(d);
            // Ids 784, 785, 787 and 645 store month and year as yyyyMM; 786 stores day, month and
            // year as yyyyMMdd; every other id stores month and year joined by a dash, with no
            // padding.
            if (!serviceId.equals("784") && !serviceId.equals("785") && !serviceId.equals("787")
                    && !serviceId.equals("645")) {
                if (serviceId.equals("786")) {
                    try {
                        Date dat = new SimpleDateFormat("dd/MM/yyyy").parse(day + "/" + month + "/" + year1);
                        date2 = new SimpleDateFormat("yyyyMMdd").format(dat);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    date2 = month + "-" + year1;
                }
            } else {
                try {
                    Date dat = new SimpleDateFormat("MM/yyyy").parse(month + "/" + year1);
                    date2 = new SimpleDateFormat("yyyyMM").format(dat);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        });
        myDatePickerDialogFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");

    }

    /**
     * Mirror of setDate2 for the start date; the formats match, so the two dates can be compared.
     */
    @OnClick(R.id.tv_date1)
    public void setDate1() {
        MyDatePickerDialogFragment myDatePickerDialogFragment = new MyDatePickerDialogFragment();
        myDatePickerDialogFragment.setOnDateChooseListener((year, month, day) -> {
            String d = year + "/" + month + "/" + day;
            tv_date1.setText(d);
            if (!serviceId.equals("784") && !serviceId.equals("785") && !serviceId.equals("787")
                    && !serviceId.equals("645")) {
                if (serviceId.equals("786")) {
                    try {
                        Date dat = new SimpleDateFormat("dd/MM/yyyy").parse(day + "/" + month + "/" + year);
                        date1 = new SimpleDateFormat("yyyyMMdd").format(dat);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    date1 = month + "-" + year;
                }
            } else {
                try {
                    Date dat = new SimpleDateFormat("MM/yyyy").parse(month + "/" + year);
                    date1 = new SimpleDateFormat("yyyyMM").format(dat);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        });
        myDatePickerDialogFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");

    }

    /**
     * Checks that both date views have text and that Common.compareDates accepts date1 and then
     * date2; otherwise it shows an error dialog and returns false.
     */
    private boolean isValidDate() {
        if (!tv_date2.getText().toString().isEmpty() && !tv_date1.getText().toString().isEmpty()) {
            if (!Common.compareDates(date1, date2)) {
                dialogShowMessage.dialogError(getString(R.string.date_invalid));
                return false;
            } else
                return true;
        } else {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
            return false;
        }
    }

    /**
     * Requests fees for the typed or default amount using the stored inquiryRs fields; on a 200
     * body code it stores feesRs and shows its fees dialog.
     */
    public void getFees(String amount) {

        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // The amount is parsed with Double.parseDouble, so "150" becomes 150.0; the input checks
        // in showSuccessInquiryDialog run before this call.
        AllenexFeesRq rq = new AllenexFeesRq(inquiryRs.getAccount_number(),
                inquiryRs.getEPay_Bill_Record_ID(),
                inquiryRs.getRef_Info(),
                inquiryRs.getAccountName(),
                inquiryRs.Bill_Number,
                inquiryRs.billingAccount,
                inquiryRs.getRequest_id_inquiry(),
                Integer.parseInt(serviceId),
                Double.parseDouble(amount),
                Build.SERIAL);

        Call<AllenexFeesRs> call = apiConnection.getAllenexFees("Bearer " +
                sharedPreferencesManager.getStringValue("token"), rq);

        call.enqueue(new Callback<AllenexFeesRs>() {
            @Override
            public void onResponse(@NonNull Call<AllenexFeesRs> call, @NonNull Response<AllenexFeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().Code.equals("200")) {
                            // Stored before the dialog because payGovService takes the request id
                            // from feesRs.
                            feesRs = response.body();
                            displayFeesDialog(feesRs);

                        } else
                            dialogShowMessage.dialogError(response.body().Message);
                    } else if (response.code() == 401) {
                        Intent in = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(in);
                    } else
                        dialogShowMessage.dialogError(response.message());

                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayout(layout);
            }


            @Override
            public void onFailure(@NonNull Call<AllenexFeesRs> call, @NonNull Throwable t) {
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
     * Overload for the by-id flow. The two texts differ only in the label before the default
     * amount, which changes for SMALL_BUSINESS_SERVICE_ID. Confirming moves to showConfirmDialog
     * and then to payGovService.
     */
    private void displayFeesDialog(AllenexFeesRs feesRs) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_message;
        CustomButtonBold btn_confirm, btn_cancel;

        btn_confirm = dialog.findViewById(R.id.btn_confirm);
        btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(serviceId.equals(SMALL_BUSINESS_SERVICE_ID) ?
                (" اسم العميل : " + inquiryRs.getAccountName() +
                        "\n  القسط الشهري : " + feesRs.Default_Amount +
                        "\n  تكلفة الخدمه : " + feesRs.AddedMoney +
                        "\n المبلغ الكلى : " + feesRs.Total_Amount)
                : (" اسم العميل : " + inquiryRs.getAccountName() +
                "\n  المبلغ : " + feesRs.Default_Amount +
                "\n  تكلفة الخدمه : " + feesRs.AddedMoney +
                "\n المبلغ الكلى : " + feesRs.Total_Amount));
        dialog.show();

        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(view -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            showConfirmDialog();

        });

    }

}
