/*
 * Lets a user pick a top-up service from a category tree passed in the fragment arguments, enter a
 * mobile number and an amount, and then runs a fees, confirm and pay chain against the API. After
 * some payments it runs an offer inquiry and, if the user accepts, an acknowledgement. It ends
 * with a success dialog and receipt printing. newInstance packs the provider id, the title and the
 * ServiceListRs into arguments; initializeUI unpacks them and builds the spinners, whose listeners
 * write selectedServiceID and the amount field. sumbmit validates the input and starts getFees,
 * the dialogs lead to pay, pay may call inquiry, and the offer dialog may call acknowledgement.
 * Fields such as selectedServiceID, billingAccount, amountValue, feesRs, payRs and inquiryRs are
 * set by one step and read by later ones, so the steps must run in that order.
 */
package com.mivotra.newapp.generalClasses;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.TopUp.Topup_DTO;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.ServiceFactory;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.FeesRq;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.models.base.Services;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.printer.MobiwireReceiptPrinter;
import com.mivotra.newapp.printer.PaxReceiptPrinter;
import com.mivotra.newapp.printer.RecieptPrinter;
import com.mivotra.newapp.utilities.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment hosted by MainActivity: initializeUI and setupActionBarTitle cast the host activity to
 * MainActivity to reach its title bar views.
 */
public class TopupOperationGenericFragment extends Fragment {

    private static final String TAG = "TopupOperationGeneric";
    /**
     * Argument keys; newInstance writes them and initializeUI reads them back.
     */
    private static final String ARG_SERVICE_NAME = "serviceName";
    public static final String ARG_PROVIDERID = "provideid";
    public static final String ARG_SERVICELIST = "servicelist";
    @BindView(R.id.spinner_topup)
    Spinner sp_list_of_topUp;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.btn_submit)
    CustomButtonBold btn_submit;
    @BindView(R.id.spinnerSub_topup)
    Spinner spinnerSub_topup;
    @BindView(R.id.ll_spinnerSub_topup)
    LinearLayout ll_spinnerSub_topup;
    @BindView(R.id.rl_Subspinner_topup)
    RelativeLayout rl_Subspinner_topup;
    @BindView(R.id.ll_et_amount_wrapper)
    LinearLayout ll_et_amount_wrapper;
    @BindView(R.id.ll_sp_list_of_topUp)
    LinearLayout ll_sp_list_of_topUp;
    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * amountValue holds the amount text captured by sumbmit or by a sub-spinner selection; pay and
     * inquiry send it to the server.
     */
    String amount, amountValue = "";
    public String offerFees;
    /**
     * Mobile number captured by sumbmit; the confirmation text, inquiry and acknowledgement read
     * it after the input field has been cleared by resetFields.
     */
    String billingAccount;

    ArrayList<ServiceListRs> items;
    private HashMap<String, String> printingData;
    public ArrayAdapter<String> spinnerListTopupAdapter;
    public ArrayAdapter<String> spinnerListSubTopUpAdapter;
    private ArrayList<String> spinnerSubTopUpArray;
    public String fees;
    private DialogShowMessage dialogShowMessage;
    /**
     * dialog is one shared instance that dialogError and dialogSuccess refill with setContentView;
     * inquiryDialogIncentive is kept as a field so acknowledgement can dismiss the offer dialog.
     */
    Dialog dialog, inquiryDialogIncentive;
    ApiConnection apiConnection;
    /**
     * Replaced by each request method, so a callback dismisses whichever progress dialog was
     * created most recently.
     */
    ProgressDialog mDialog;
    /**
     * Set only by a successful inquiry; acknowledgement reads its BRN and the first invoice's
     * sequence from it.
     */
    public InquiryRs inquiryRs;
    /**
     * Set by a successful pay and later used for the success text and for printing receipts.
     */
    private PayRs payRs;
    public boolean hasOffer = false;
    /**
     * True after the offer button is pressed. The cancel, print and success-cancel handlers set it
     * back to false, and getMessageInq uses it to choose how the total is computed.
     */
    private boolean btnExecOfferClicked = false;
    private boolean isOfferPayConfirmed = false;
    private String voucherCount = "0";

    private FeesRs feesRs;
    private List<PairData> pData;
    private List<PairData> payDataObj;
    /**
     * Set directly in newInstance and again from the arguments in initializeUI, where the directly
     * set value is the fallback when the key is absent.
     */
    private int providerID;
    String providerId;

    private SharedPreferencesManager sharedPreferencesManager;

    ServiceFactory serviceFactory;
    private String serviceName = "اسم الخدمه";
    public ArrayList<String> spinnerArray;
    private ServiceListRs selectedServiceCategory;

    private Topup_DTO topup_dto;
    PrintingData data;
    PrintingData offerData;

    int brn;

    /**
     * Stays null until a service is chosen; sumbmit starts no request while it is null, and pay
     * compares it to decide whether an inquiry follows.
     */
    private Integer selectedServiceID;
    ServiceListRs serviceListRs;
    /**
     * Request data for acknowledgement, cleared before each build and again after a 200 response,
     * so entries from earlier calls do not pile up.
     */
    List<PairData> dataList = new ArrayList<>();

    /**
     * The service list is stored only when non-null, so initializeUI then reads null and builds no
     * spinner.
     */
    public static TopupOperationGenericFragment newInstance(int pId, String serviceName, ServiceListRs serviceListRs) {

        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_NAME, serviceName);
        args.putInt(ARG_PROVIDERID, pId);
        Log.e("TAGS", "newInstancesss: " + new Gson().toJson(serviceListRs));

        if (serviceListRs != null) {
            args.putParcelable(ARG_SERVICELIST, serviceListRs);
        }

        TopupOperationGenericFragment fragment = new TopupOperationGenericFragment();
        fragment.providerID = pId;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before initializeUI, because initializeUI and the spinner
        // setup touch the bound views.
        View view = inflater.inflate(R.layout.fragment_top_up_operation_generic, container, false);
        ButterKnife.bind(this, view);
        initializeUI();
        // Runs after initializeUI because setupTopupSpinner may fill serviceName from the service
        // list when the argument was null.
        setupActionBarTitle();
        return view;
    }

    private void initializeUI() {
        // Builds the Retrofit ApiConnection that getFees, pay, inquiry and acknowledgement all
        // use.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument value may be null when the caller passed null, which replaces the
            // default title; setupTopupSpinner and setupActionBarTitle then fall back to the list
            // name.
            serviceName = requireArguments().getString(ARG_SERVICE_NAME);
            providerID = bundle.getInt(ARG_PROVIDERID, providerID);
            serviceListRs = bundle.getParcelable(ARG_SERVICELIST);
            if (serviceListRs != null) {
                // Takes a default service ID from the top-level node's first service; choosing a
                // spinner item later overwrites it.
                setupSelectedServiceID(serviceListRs);
                setupTopupSpinner(serviceListRs);
            }
        }
        Log.e(TAG, "initializeUI: " + providerID);
        // Created after the arguments are read; dialogError and dialogSuccess depend on dialog
        // existing.
        dialogShowMessage = new DialogShowMessage(requireContext());
        dialog = new Dialog(requireActivity());
    }

    /**
     * Reads this.serviceListRs rather than the parameter; initializeUI assigns the field just
     * before calling, so both refer to the same object. The wrapper is hidden first and shown only
     * when there is at least one category.
     */
    private void setupTopupSpinner(ServiceListRs serviceListRs) {
        ll_sp_list_of_topUp.setVisibility(View.GONE);
        if (this.serviceListRs != null) {
            if (this.serviceListRs.getServiceCategory().size() > 0) {
                ll_sp_list_of_topUp.setVisibility(View.VISIBLE);
                // Keeps the title from the arguments and uses the list's own name only when it is
                // null.
                serviceName = serviceName == null ? this.serviceListRs.getName() : serviceName;
                items = this.serviceListRs.getServiceCategory();
                spinnerArray = new ArrayList<>();
                // Spinner position equals category index, which handleTopUpSelection relies on
                // when it calls get(position).
                for (ServiceListRs category : items) {
                    spinnerArray.add(category.getName());
                }

                spinnerListTopupAdapter = createArrayAdapter(spinnerArray);
                sp_list_of_topUp.setAdapter(spinnerListTopupAdapter);
                sp_list_of_topUp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        handleTopUpSelection(serviceListRs, position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

        }
    }

    /**
     * A category with sub-categories shows the second spinner and lets it choose the service. A
     * leaf category takes its own first service directly. The category's getServiceCategory() must
     * be non-null, since isEmpty is called on it.
     */
    private void handleTopUpSelection(ServiceListRs serviceListRs, int position) {
        ServiceListRs selectedServiceCategory = serviceListRs.getServiceCategory().get(position);
        if (selectedServiceCategory != null) {
            if (!selectedServiceCategory.getServiceCategory().isEmpty()) {
                ll_spinnerSub_topup.setVisibility(View.VISIBLE);
                setupSubTopUpSpinner(selectedServiceCategory);
            } else {
                ll_spinnerSub_topup.setVisibility(View.GONE);
                handleServiceAmountAndID(selectedServiceCategory);
            }
        }
    }

    /**
     * Only the first service of the category is used. A positive value fixes the amount: a value
     * of "50" locks the field showing "50". A value of "0", an empty value or a non-numeric value
     * parses to 0 or less, so the field becomes editable and is cleared.
     */
    private void handleServiceAmountAndID(ServiceListRs serviceListRs) {
        if (serviceListRs.getServices() != null && !serviceListRs.getServices().isEmpty()) {
            Services selectedService = serviceListRs.getServices().get(0);
            selectedServiceID = selectedService.getServiceID();
            if (tryParseDouble(selectedService.getValue()) > 0) {
                et_amount.setEnabled(false);
                et_amount.setText(selectedService.getValue());
            } else {
                et_amount.setEnabled(true);
                et_amount.setText("");
            }
        }
    }

    /**
     * Maps null or unparsable text to 0, so "abc" and null both count as no fixed amount; negative
     * numbers are returned as they are and also fail the > 0 check.
     */
    private double tryParseDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Fills the second spinner with the names of the sub-categories, indexed like
     * getServiceCategory(), and preselects the first sub-category's first service.
     */
    private void setupSubTopUpSpinner(ServiceListRs serviceListRs) {
        ll_spinnerSub_topup.setVisibility(View.VISIBLE);
        spinnerSubTopUpArray = new ArrayList<>();
        for (ServiceListRs subCategory : serviceListRs.getServiceCategory()) {
            spinnerSubTopUpArray.add(subCategory.getName());
        }

        spinnerListSubTopUpAdapter = createArrayAdapter(spinnerSubTopUpArray);
        spinnerSub_topup.setAdapter(spinnerListSubTopUpAdapter);

        if (!serviceListRs.getServiceCategory().isEmpty()) {
            ServiceListRs serviceCategoryInfo = serviceListRs.getServiceCategory().get(0);
            if (serviceCategoryInfo != null && serviceCategoryInfo.getServices() != null && !serviceCategoryInfo.getServices().isEmpty()) {
                Services selectedService = serviceCategoryInfo.getServices().get(0);
                selectedServiceID = selectedService.getServiceID();
                // Unlike handleServiceAmountAndID, the field is locked here whatever the service
                // value is; when the value is null the previous text stays.
                et_amount.setEnabled(false);
                Log.e(TAG, "setupSubTopUpSpinner: " + new Gson().toJson(selectedService));
                if (selectedService.getValue() != null) {
                    et_amount.setText(selectedService.getValue().trim());
                }
            }
        }

        // Each sub-category choice copies its first service's trimmed value into the amount field
        // and updates selectedServiceID and amountValue. A sub-category without services leaves
        // all three unchanged.
        spinnerSub_topup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ServiceListRs subCategory = serviceListRs.getServiceCategory().get(position);
                if (subCategory != null && subCategory.getServices() != null && !subCategory.getServices().isEmpty()) {
                    Services selectedService = subCategory.getServices().get(0);
                    Log.e(TAG, "onItemSelected: " + new Gson().toJson(selectedService));
                    if (selectedService.getValue() != null) {
                        et_amount.setText(selectedService.getValue().trim());
                    }
                    selectedServiceID = selectedService.getServiceID();
                    amountValue = et_amount.getText().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Prefers the title from the arguments; when it is null, uses the service list's name, and
     * when both are missing the title bar keeps its text.
     */
    private void setupActionBarTitle() {
        if (serviceName != null) {
            ((MainActivity) requireActivity()).tv_title_bar.setText(serviceName);
        } else {
            if (serviceListRs != null) {
                ((MainActivity) requireActivity()).tv_title_bar.setText(serviceListRs.getName());
            }
        }
    }

    /**
     * The closed spinner uses the platform's simple item layout and the open list uses the app's
     * voucher item layout; the adapter is built over the given list.
     */
    private ArrayAdapter<String> createArrayAdapter(List<String> itemList) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, itemList);
        adapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        return adapter;
    }

    /**
     * Checks the empty case first so it gets its own message; otherwise a number must be 11
     * characters and start with 010, 011, 012 or 015. For example "01012345678" passes,
     * "0101234567" fails on length and "01312345678" fails on prefix.
     */
    @OnClick(R.id.btn_submit)
    public void sumbmit() {
        billingAccount = et_mobile.getText().toString();
        amountValue = et_amount.getText().toString();

        boolean isCorrectNumber = !billingAccount.isEmpty() && billingAccount.length() == 11 &&
                (billingAccount.startsWith("010") || billingAccount.startsWith("011") ||
                        billingAccount.startsWith("012") || billingAccount.startsWith("015"));

        if (billingAccount.isEmpty()) {
            dialogError(getString(R.string.add_mobileNumber));
        } else if (!isCorrectNumber) {
            dialogError(getString(R.string.invalidMobileError));
        } else if (amountValue != null && selectedServiceID != null) {
            // The amount text goes in as getFees's first parameter, which shadows the
            // billingAccount field inside getFees, so FeesRq carries the amount.
            getFees(amountValue, "");
        }
    }

    /**
     * Reuses the shared dialog and rebinds its button on each call, since setContentView replaces
     * the views.
     */
    public void dialogError(String msg) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold yesBtn = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(msg);
        dialog.show();

        yesBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Builds three lines from FeesRs: amount, service fee and total amount, each followed by the
     * currency word.
     */
    private String getMessage(FeesRs feesRs, boolean isOfferType) {
        return "  المبلغ : " + feesRs.getAmount() + " جنيه" + "\n" +
                "  تكلفة الخدمة : " + feesRs.getFees() + " جنيه" + "\n" +
                "  المبلغ الكلي : " + feesRs.getTotalAmount() + " جنيه";
    }

    public void getFees(String billingAccount, String voucherSequence) {
        // Disables the form except the amount field while the request runs; each callback path
        // re-enables it.
        Common.DisableLayoutExclude(layout, et_amount.getId());
        mDialog = Common.createProgressDialog(getContext());

        FeesRq feesRq = new FeesRq(billingAccount, "");
        // Sends the stored login token as a Bearer header, with selectedServiceID choosing the
        // service.
        Call<FeesRs> feesRsCall = apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, selectedServiceID);
        feesRsCall.enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(@NonNull Call<FeesRs> call, @NonNull Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    // Checks the HTTP status first and then the code inside the body; only both
                    // being 200 stores feesRs and opens the fees dialog. Any other body code shows
                    // the server's own message.
                    if (response.code() == 200) {
                        Common.EnableLayoutExclude(layout, et_amount.getId());
                        notifySpinner();
                        if (response.body().getCode() == 200) {
                            feesRs = response.body();
                            displayFeesDialog(feesRs);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else if (response.code() == 500) {
                        Common.EnableLayoutExclude(layout, et_amount.getId());
                        notifySpinner();
                        dialogShowMessage.dialogError(getString(R.string.an_error_occurred_please_try_again));
                    } else {
                        Common.EnableLayoutExclude(layout, et_amount.getId());
                        dialogShowMessage.dialogError(getString(R.string.an_error_occurred_please_try_again));
                    }
                } catch (Exception e) {
                    Common.EnableLayoutExclude(layout, et_amount.getId());
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after every branch, including 401 and the catch block, so the form is never
                // left disabled after a response.
                Common.EnableLayoutExclude(layout, et_amount.getId());
            }

            @Override
            public void onFailure(@NonNull Call<FeesRs> call, @NonNull Throwable t) {
                Common.EnableLayoutExclude(layout, et_amount.getId());
                mDialog.dismiss();
                // A failed host lookup is shown as the app's internet error; any other failure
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
     * Uses a new local dialog rather than the shared one. Cancel ends the flow, and the pay button
     * opens a second confirmation before any money moves.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnOk = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        tv_message.setText(getMessage(feesRs, false));
        dialog.show();

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            notifySpinner();
        });
        btnOk.setText("دفع");
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold okBtn = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold cancelBtn = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        // Reads feesRs from the fees step and the billingAccount captured by sumbmit, so it must
        // follow a successful getFees.
        tv_message.setText("هل تؤكد الشحن بمبلغ " + feesRs.getAmount() + " جنيه\nلرقم " + billingAccount);
        dialog.show();

        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
            notifySpinner();
        });
        okBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (amountValue != null) {
                // Pays with amountValue, which a later sub-spinner choice may have changed since
                // sumbmit read it.
                pay(amountValue);
            }
        });
    }

    public void pay(String amount) {
        Common.DisableLayoutExclude(layout, et_amount.getId());
        mDialog = Common.createProgressDialog(getContext());

        // Reads the mobile number from the input field again instead of the billingAccount field,
        // and stamps the request with the current date.
        PayRq payRq = new PayRq(et_mobile.getText().toString(), amount, Common.getCurrentDate());
        Call<PayRs> payRsCall = apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, selectedServiceID);
        payRsCall.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(@NonNull Call<PayRs> call, @NonNull Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Clears the inputs as soon as HTTP 200 arrives; the billingAccount field
                        // keeps the number for any inquiry that follows.
                        resetFields();
                        // The PayRs code is compared as a string, while FeesRs and InquiryRs codes
                        // are compared as numbers.
                        if (response.body().getCode().equals("200")) {
                            Common.EnableLayoutExclude(layout, et_amount.getId());
                            notifySpinner();
                            if (response.body() != null) {
                                payRs = response.body();
                            }
                            // Only two provider and service pairs go on to an offer inquiry:
                            // provider 1 with service 154 uses transaction 768, and provider 2
                            // with service 144 uses 820. For example, provider 1 with service 144
                            // goes straight to the success dialog.
                            if (providerID == 1 && selectedServiceID.equals(154)) {
                                inquiry(billingAccount, 768);
                            } else if (providerID == 2 && selectedServiceID.equals(144)) {
                                inquiry(billingAccount, 820);
                            } else {
                                dialogSuccess(payRs.getMessage() + "\n" + "رقم العملية" + payRs.getInvoice_num());
                            }
                            Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                        } else {
                            Common.EnableLayoutExclude(layout, et_amount.getId());
                            notifySpinner();
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(getString(R.string.an_error_occurred_please_try_again));
                    }
                } catch (Exception e) {
                    Common.EnableLayoutExclude(layout, et_amount.getId());
                    notifySpinner();
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                // Runs after every branch so the form is re-enabled and the spinners refreshed
                // whatever the response was.
                Common.EnableLayoutExclude(layout, et_amount.getId());
                notifySpinner();
            }

            @Override
            public void onFailure(@NonNull Call<PayRs> call, @NonNull Throwable t) {
                Common.EnableLayoutExclude(layout, et_amount.getId());
                mDialog.dismiss();
                notifySpinner();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Called only after pay succeeds, so every outcome except 401 and thrown exceptions still ends
     * in pay's success message when no offer is shown.
     */
    public void inquiry(String billingAccount, int transactionId) {
        Common.DisableLayoutExclude(layout, et_amount.getId());
        mDialog = Common.createProgressDialog(getContext());

        List<PairData> data = new ArrayList<>();
        // Sends the paid amount as an "Amount" pair in the inquiry data.
        data.add(new PairData("Amount", amountValue));

        // Stores the number passed in as the field, so acknowledgement reuses it.
        this.billingAccount = billingAccount;
        InquiryRq inquiryRq = new InquiryRq(billingAccount, Common.getCurrentDate(), data);
        Call<InquiryRs> inquiryCall = apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, transactionId);
        inquiryCall.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(@NonNull Call<InquiryRs> call, @NonNull Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        Common.EnableLayoutExclude(layout, et_amount.getId());
                        notifySpinner();
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            brn = inquiryRs.getBrn();
                            hasOffer = false;
                            // An offer exists when any data key equals "Offer", ignoring case. The
                            // loop stops at the first match, so keys ["Balance", "Offer"] give
                            // true and ["Balance"] gives false.
                            if (inquiryRs.getData().size() > 0) {
                                for (PairData item : inquiryRs.getData()) {
                                    Common.showLog("item.key --> " + item.key);
                                    if (item.key.equalsIgnoreCase("Offer")) {
                                        Common.showLog("item.key 1 --> " + item.key);
                                        hasOffer = true;
                                        break;
                                    } else {
                                        Common.showLog("item.key 2 --> " + item.key);
                                        hasOffer = false;
                                    }
                                }
                            }
                            if (hasOffer) {
                                Common.showLog("providerId --> " + providerId);
                                // Only providers 1 and 2 get the offer dialog; any other provider
                                // with an offer falls through to the plain success message.
                                if (providerID == 1) {
                                    displayInqResultDialog(response.body());
                                } else if (providerID == 2) {
                                    displayInqResultDialog(response.body());
                                } else {
                                    dialogSuccess(payRs.getMessage() + "\n" + "رقم العملية" + payRs.getInvoice_num());
                                }
                            } else {
                                if (payRs != null) {
                                    dialogSuccess(payRs.getMessage() + "\n" + "رقم العملية" + payRs.getInvoice_num());
                                }
                            }
                        } else {
                            if (payRs != null) {
                                dialogSuccess(payRs.getMessage() + "\n" + "رقم العمليه" + payRs.getInvoice_num());
                            }
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        // A non-200, non-401 inquiry status still reports the earlier payment as
                        // successful using payRs.
                        dialogSuccess(payRs.getMessage() + "\n" + "رقم العملية" + payRs.getInvoice_num());
                    }
                } catch (Exception e) {
                    Common.EnableLayoutExclude(layout, et_amount.getId());
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayoutExclude(layout, et_amount.getId());
            }

            @Override
            public void onFailure(@NonNull Call<InquiryRs> call, @NonNull Throwable t) {
                Common.EnableLayoutExclude(layout, et_amount.getId());
                notifySpinner();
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
     * Shows the inquiry data with three choices. Cancel shows pay's success message, print prints
     * pay's receipts, and the offer button sends an acknowledgement. The offer button is hidden in
     * the layout and made visible only here.
     */
    private void displayInqResultDialog(InquiryRs body) {
        inquiryDialogIncentive = new Dialog(getContext());
        inquiryDialogIncentive.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = inquiryDialogIncentive.findViewById(R.id.tv_message);
        CustomButtonBold executeOfferBtn = inquiryDialogIncentive.findViewById(R.id.btn_execute_offer);
        executeOfferBtn.setVisibility(View.VISIBLE);
        CustomButtonBold okBtn = inquiryDialogIncentive.findViewById(R.id.btn_confirm);
        CustomButtonBold cancelBtn = inquiryDialogIncentive.findViewById(R.id.btn_cancel);

        // Provider 2 labels the offer button as accepting the offer; every other provider labels
        // it as executing it.
        if (providerID == 2) {
            executeOfferBtn.setText(getString(R.string.accept_offer));
        } else {
            executeOfferBtn.setText(getString(R.string.execute_offer));
        }
        // Passes true, so the message has no question header and lists the data pairs, plus the
        // inquiry total for providers other than 2.
        tv_message.setText(getMessageInq(body, true));
        inquiryDialogIncentive.show();

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick: CANCELLED");
                inquiryDialogIncentive.dismiss();
                notifySpinner();
                btnExecOfferClicked = false;
                btnExecOfferClicked = false;
                dialogSuccess(payRs.getMessage() + "\n"
                        + "رقم العملية" + payRs.getInvoice_num());
            }
        });

        okBtn.setText("طباعه");
        okBtn.setOnClickListener(v -> {
            inquiryDialogIncentive.dismiss();
            notifySpinner();
            btnExecOfferClicked = false;
            if (payRs != null) {
                print(payRs);
            }
        });
        executeOfferBtn.setOnClickListener(v -> {
            // Blocks a quick second tap so only one acknowledgement request starts.
            Common.preventTwoClick(executeOfferBtn);
            inquiryDialogIncentive.dismiss();
            // Keeps the first invoice's amount; the body must contain at least one invoice or this
            // throws.
            amount = String.valueOf(body.getInvoices().get(0).getAmount());
            btnExecOfferClicked = true;
            // The acknowledgement uses the same transaction ID as the provider's offer inquiry:
            // 820 for providerID 2, 768 for providerID 1.
            if (providerID == 2) {
                inquiryDialogIncentive.dismiss();
                acknowledgement(820);
            } else if (providerID == 1) {
                acknowledgement(768);
            }
        });
    }

    /**
     * Also stores the inquiry's map data and pair list in fields as a side effect.
     */
    public String getMessageInq(InquiryRs inquiryRs, boolean showOfferSupDetails) {
        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        StringBuilder message = new StringBuilder();
        pData = inquiryRs.getData();

        if (!showOfferSupDetails) {
            if (providerID == 2) {
                message.append("هل تؤكد قبول العرض؟").append("\n").append("\n");
            } else {
                message.append("هل تؤكد تنفيذ العرض؟").append("\n").append("\n");
            }
        }

        if (pData != null) {
            if (pData.size() > 0) {
                for (PairData info : pData) {
                    // Leaves out the OriginalAmount, PromoId and GiftSeqID pairs. Data with an
                    // "Offer" pair named N with value V plus a "PromoId" pair yields the single
                    // line " N : V ".
                    if (!info.key.equals("OriginalAmount") && !info.key.equals("PromoId") && !info.key.equals("GiftSeqID")) {
                        message.append(String.format(" %s : %s ", info.name, info.value)).append("\n");
                    }
                }
            }
        }

        if (showOfferSupDetails) {
            if (providerID != 2) {
                message.append(" المبلغ : ").append(inquiryRs.getTotalAmount()).append(" جنيه");
            }
        } else {
            if (providerID != 2) {
                // The false branch requires offerFees to parse as a double when the offer was
                // clicked, and topup_dto to be set otherwise. For example, a total of 50.0 with
                // offerFees "2.5" shows 52.5.
                message.append("  المبلغ الكلي : ").append(btnExecOfferClicked ? inquiryRs.getTotalAmount() + Double.parseDouble(offerFees) : topup_dto.getTotalWithAddedMoney()).append(" جنيه");
            }
        }

        return message.toString();
    }

    /**
     * Reuses the shared dialog. Print prints payRs's receipts when a payment exists, and cancel
     * clears the offer flag.
     */
    public void dialogSuccess(String msg) {
        dialog.setContentView(R.layout.dialog_success_message_print);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold cancelBtn = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold printBtn = dialog.findViewById(R.id.btn_print);

        tv_message.setText(msg);
        dialog.show();

        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
            btnExecOfferClicked = false;
        });
        printBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (payRs != null) {
                print(payRs);
            }
        });
    }


    /**
     * Clears the mobile number for the next top-up and decides separately whether to clear the
     * amount.
     */
    private void resetFields() {
        et_mobile.setText("");
        notifySpinner();
        if (sp_list_of_topUp != null) {
            sp_list_of_topUp.setEnabled(true);
        }

        // An existing sub-spinner adapter with no items means there is no fixed sub-category
        // amount, so the amount is cleared.
        if (spinnerSub_topup.getAdapter() != null && spinnerSub_topup.getAdapter().getCount() == 0) {
            et_amount.setText("");
        }

        boolean isSpinnerVisible = false;
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when the view is not on screen. The amount is cleared
        // only when the sub-spinner is hidden and the field is editable, so a locked, fixed amount
        // survives for the next top-up.
        if (spinnerSub_topup.getGlobalVisibleRect(rect) && spinnerSub_topup.isShown()) {
            isSpinnerVisible = true;
        }
        if (!isSpinnerVisible && et_amount.isEnabled()) {
            et_amount.setText("");
        }

    }

    /**
     * Chooses a printer class by device: a device type containing "MobiWire", then Pax, then the
     * PrintingMobile fallback.
     */
    public void print(PrintingData data) {
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), data).printOne();
        } else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), data);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            new PrintingMobile(getContext(), data).printProcess();
        }
    }

    /**
     * inquiryRs must be set and contain at least one invoice, because its BRN and first invoice
     * sequence are read before the request is sent.
     */
    public void acknowledgement(int transactionId) {
        Common.DisableLayoutExclude(layout, et_amount.getId());
        mDialog = Common.createProgressDialog(getContext());
        dataList.clear();
        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        serviceFactory = new ServiceFactory(getContext(), transactionId);

        // Sends the inquiry BRN, the stored number, an amount of "0", the current date and the
        // invoice sequence to the same transaction ID the inquiry used.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, "0", Common.getCurrentDate(), dataList);
        Call<PayRs> payRsCall = apiConnection.acknowledgement("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, transactionId);
        payRsCall.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(@NonNull Call<PayRs> call, @NonNull Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        dataList.clear();
                        if (response.body().getCode().equals("200")) {
                            // The success text combines the acknowledgement message with the
                            // invoice number from the earlier payment, and it is shown only when
                            // that invoice number is non-null.
                            if (payRs.getInvoice_num() != null) {
                                dialogSuccess(response.body().getMessage() + "\n" + payRs.getInvoice_num() + "\n" + "لقد تم قبول العرض");
                            }
                            inquiryDialogIncentive.dismiss();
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
                    Common.EnableLayoutExclude(layout, et_amount.getId());
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogShowMessage.dialogError(e.getMessage());
                }
                Common.EnableLayoutExclude(layout, et_amount.getId());
            }

            @Override
            public void onFailure(@NonNull Call<PayRs> call, @NonNull Throwable t) {
                Common.EnableLayoutExclude(layout, et_amount.getId());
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
     * Calls with a PayRs resolve to this overload. It prints the response's receipts on MobiWire
     * or Pax devices and has no fallback printer for other devices.
     */
    private void print(PayRs body) {
        if (Utility.getDeviceType().contains("MobiWire")) {
            new MobiwireReceiptPrinter(getContext(), body.getReceipts()).print();
        } else if (Utility.isPax()) {
            RecieptPrinter recieptPrinter = new PaxReceiptPrinter(getContext(), body.getReceipts());
            recieptPrinter.initPrinting();
            recieptPrinter.print();
        }
        notifySpinner();
    }

    /**
     * Uses the first service of the top-level node as a default before any spinner choice.
     */
    private void setupSelectedServiceID(ServiceListRs serviceListRs) {
        if (serviceListRs.getServices() != null && !serviceListRs.getServices().isEmpty()) {
            Services selectedService = serviceListRs.getServices().get(0);
            selectedServiceID = selectedService.getServiceID();
        }
    }

    /**
     * The adapters stay null until their spinners are built, so each is checked before it is
     * refreshed.
     */
    private void notifySpinner() {
        if (spinnerListTopupAdapter != null) {
            spinnerListTopupAdapter.notifyDataSetChanged();
        }
        if (spinnerListSubTopUpAdapter != null) {
            spinnerListSubTopUpAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Moves both spinners back to their first entries and refreshes their adapters.
     */
    private void resetSpinnerToInitialState() {
        if (sp_list_of_topUp != null) {
            sp_list_of_topUp.setSelection(0);
        }
        if (spinnerSub_topup != null) {
            spinnerSub_topup.setSelection(0);
        }
        notifySpinner();
    }
}
