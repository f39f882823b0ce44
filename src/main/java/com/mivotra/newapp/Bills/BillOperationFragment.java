/*
 * Runs a bill-payment screen. onCreateView reads flag, status and title from the arguments and
 * shapes the form. submit checks the typed numbers and routes by flag and status to an inquiry
 * method. Each inquiry callback opens a dialog whose confirm button leads, sometimes through a
 * fees request, to the matching payment call, and a successful payment can print a receipt. Every
 * request is an enqueued Retrofit call with a Bearer token: HTTP 200 with body code 200 succeeds,
 * 401 opens AuthenticationActivity, and anything else reaches dialogError. State shared across
 * calls includes phoneNum, teleCode, mDialog, the reused dialogs and the stored inquiry and fee
 * results.
 */
package com.mivotra.newapp.Bills;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.BaseConnectionApiForServices;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.Tedata_Extra_package;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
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
import butterknife.OnClick;
import com.mivotra.newapp.Modules.Mobinil_DSL_Bill_DTO;
import com.mivotra.newapp.Modules.Vodafone_Bill_DTO;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.Modules.OrangeReseller_Bill_DTO;
import com.mivotra.newapp.Modules.ServiceFees;
import com.mivotra.newapp.Modules.TEData_Bill_DTO;
import com.mivotra.newapp.Modules.Etisalat_Bill_DTO;
import com.mivotra.newapp.Modules.Mobinil_Bill_DTO;
import com.mivotra.newapp.Modules.TelecomEgypt_Bill_DTO;
import com.mivotra.newapp.utils.ServicesCodes;
import java.net.HttpURLConnection;
import android.content.Context;

/**
 * Extends BaseConnectionApiForServices, which supplies the inquiry and getMessage methods called
 * below without a definition here. Every flow in this class reads the fields phoneNum and teleCode
 * captured by submit instead of reading the inputs again, except pay, print and getReceiptData,
 * which read et_phonenumber directly.
 */
public class BillOperationFragment extends BaseConnectionApiForServices {
    /**
     * Main number input. submit copies it into phoneNum. pay, print and getReceiptData read it
     * again later, so its text must still be present when those run.
     */
    @BindView(R.id.et_phone)
    EditText et_phonenumber;
    /**
     * Area-code input. onCreateView hides it for the "billsmobile" flag, and submit reads it only
     * for the other flags, where it must hold two or three digits.
     */
    @BindView(R.id.et_telecode)
    EditText et_teleCode;
    /**
     * Wrapper around the bill-type spinner. It is made visible only when flag is "billsmobile" and
     * status is "orange".
     */
    @BindView(R.id.spinner_orange_rv)
    LinearLayout spinner_orange_rv;
    /**
     * Lists the package names fetched by getExtraPackages. Its selection listener maps the chosen
     * name back to an entry in packages.
     */
    @BindView(R.id.spinner_packages)
    Spinner packagesSpinner;
    @BindView(R.id.spinner_layout)
    RelativeLayout spinnerLayout;
    /**
     * Root scroll view passed to Common.DisableLayout before requests and to Common.EnableLayout
     * when they end. It is also handed to the inherited inquiry method.
     */
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Progress dialog, replaced by every request method through Common.createProgressDialog.
     * Callbacks dismiss whatever mDialog points to when they run, so overlapping requests all
     * dismiss the most recent one.
     */
    ProgressDialog mDialog;
    @BindView(R.id.tv_extra_package)
    TextView extraPackage;
    @BindView(R.id.phone_number_tv)
    TextView phone_number_tv;
    @BindView(R.id.tv_extra_package_choose)
    TextView extraPackageChoose;
    /**
     * Bill-type selector for the "orange" mobile status. Its position decides
     * orangeBillTypeServiceId and how the number field accepts input.
     */
    @BindView(R.id.spinner_bills_main)
    Spinner spinner_bills_main;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    /**
     * Amount row, shown only for status "vodafoneDSL". In that case submit requires et_amount to
     * be non-empty.
     */
    @BindView(R.id.ln_amount)
    LinearLayout ln_amount;
    @BindView(R.id.et_amount)
    EditText et_amount;
    /**
     * Retrofit service interface, created in onCreateView. Every request method in this class goes
     * through it.
     */
    ApiConnection apiConnection;
    /**
     * Holds the package list from the last successful getExtraPackages. Entry i matches entry i of
     * spinnerArray, and the spinner listener relies on that order.
     */
    private ArrayList<Tedata_Extra_package> packages;
    /**
     * Package names copied from packages in the same order, used as the spinner's items.
     */
    private ArrayList<String> spinnerArray;
    private ArrayAdapter<String> spinnerArrayAdapter;
    ArrayAdapter<String> mainSpinnerArrayAdapter;
    /**
     * Stays null until the package spinner reports a selection. checkInQuiryStatusInternet refuses
     * "WE_EXTRA" while it is null, and payExtraPackage reads its package id.
     */
    private Tedata_Extra_package selectedPackage;
    /**
     * Set by fees on success. showConfirmDialog reads its Amount and getReceiptData its amount,
     * fees and total, so both need fees to have succeeded first.
     */
    private FeesRs feesRs;
    /**
     * phoneNum and teleCode are captured by submit. teleCode is set only for flags other than
     * "billsmobile", so in mobile flows it keeps whatever an earlier submit left. amountOFBill
     * holds the amount chosen in the inquiry dialogs.
     */
    String phoneNum, teleCode, flag, status, title, amountOFBill;
    public SharedPreferencesManager sharedPreferencesManager;
    /**
     * Stored by inquiryWeBill on success. displayFeesDialog and pay read it later, and pay
     * dereferences it, so it must be set before either runs.
     */
    public InquiryRs inquiryRs;
    /**
     * confirmDialog is one prebuilt yes/no dialog shared by most flows. dialog is the single
     * dialog reused for every error and success message and whose context supplies the
     * internet_error string.
     */
    Dialog confirmDialog, dialog;
    /**
     * Rebuilt with the number field before each inherited inquiry call in
     * checkInQuiryStatusMobile.
     */
    List<EditText> editTexts;
    PrintingMobile printing;
    private HashMap<String, String> printingData;

    /**
     * Service id sent for "orange" mobile inquiries. It starts at 364, becomes 365 when the
     * bill-type spinner is at position 1, and returns to 364 for any other position.
     */
    int orangeBillTypeServiceId = 364;
    private CustomButtonBold confirmButton;
    private CustomButtonBold cancelButton;
    /**
     * Bill type read by getBillFees case 2 when it calls orangeMobilePayment. It starts at 0, and
     * orangeMobileBillInquiry uses its own parameter of the same name instead.
     */
    private int orangeBillType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; the framework adds the returned view to container itself.
        View view = inflater.inflate(R.layout.fragment_bill_operation, container, false);
        // Created before any request so that dialogError and dialogSuccess, and every onFailure
        // that reads a string through dialog.getContext(), always have a dialog to use.
        dialog = new Dialog(getContext());
        // Must run before any @BindView field is touched; the visibility changes below would
        // otherwise act on null views.
        ButterKnife.bind(this, view);
        // Requires non-null arguments holding "flag", "status" and "title". A missing bundle
        // throws here, and a missing status throws at the first status.equals below.
        Bundle bundle = this.getArguments();
        flag = bundle.getString("flag");
        status = bundle.getString("status");
        title = bundle.getString("title");
        Common.showLog("status --> " + status);
        // Builds the API interface from the shared Retrofit client. Every request method in this
        // class goes through this one instance.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Builds confirmDialog and stores its buttons in confirmButton and cancelButton. It must
        // run before any flow calls confirmDialog.show or sets those buttons' listeners.
        initConfirmDialog();

        // The amount row appears only for "vodafoneDSL", matching the amount check at the start of
        // submit and the et_amount read in checkInQuiryStatusInternet.
        if (status.equals("vodafoneDSL")) {
            ln_amount.setVisibility(View.VISIBLE);
        } else {
            ln_amount.setVisibility(View.GONE);
        }
        // Mobile bills use one number, so the area-code label views and input are hidden. submit
        // then skips teleCode for this flag.
        if (flag.equals("billsmobile")) {
            if (status.equals("orange")) {
                spinner_orange_rv.setVisibility(View.VISIBLE);
                // Fills the bill-type spinner from R.array.list_orange_bill_type, with a custom
                // drop-down row layout.
                mainSpinnerArrayAdapter = new ArrayAdapter<String>(getContext(),
                        android.R.layout.simple_spinner_item,
                        getResources().getStringArray(R.array.list_orange_bill_type));
                mainSpinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
                spinner_bills_main.setAdapter(mainSpinnerArrayAdapter);
                spinner_bills_main.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position 1 selects service 365, relabels the field as phone or account
                        // number, and limits typed characters to "0123456789." so account numbers
                        // may contain a dot. For example, choosing positions 0, 1, then 0 leaves
                        // the id at 364.
                        if (position == 1) {
                            orangeBillTypeServiceId = 365;
                            phone_number_tv.setText("رقم الهاتف / رقم الحساب");
                            et_phonenumber.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
                            et_phonenumber.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                        } else {
                            // Any other position restores plain number input, service 364 and the
                            // plain phone label.
                            et_phonenumber.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                            orangeBillTypeServiceId = 364;
                            phone_number_tv.setText("رقم الهاتف");
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
            tv_num.setVisibility(View.GONE);
            tv_num2.setVisibility(View.GONE);
            et_teleCode.setVisibility(View.GONE);
        }
        // The extra-package status shows the package views and starts loading the list right away,
        // so the spinner fills only after that request answers.
        if (status.equals("WE_EXTRA")) {
            extraPackage.setVisibility(View.VISIBLE);
            extraPackageChoose.setVisibility(View.VISIBLE);
            spinnerLayout.setVisibility(View.VISIBLE);
            getExtraPackages();
            packagesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Turns the selected text back into a list index with getPosition, which
                    // returns the first match. If two packages share a name, choosing either one
                    // picks the earlier entry in packages.
                    selectedPackage = packages.get(spinnerArrayAdapter.getPosition(packagesSpinner.getSelectedItem().toString()));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(title);

        return view;
    }

    /**
     * Starts the chain inquiryWeBill, displayInqWeDialog, fees, displayFeesDialog,
     * showConfirmDialog, pay. Each step waits for a user confirm or a server reply before the next
     * begins.
     */
    public void inquiryWeBill(String brn, int serviceID) {
        mDialog = Common.createProgressDialog(getContext());
        ArrayList<PairData> pData = new ArrayList<>();
        // The local pData shadows the field of the same name, so the request always carries an
        // empty pair list and the field is untouched.
        InquiryRq inquiryRq = new InquiryRq(brn, Common.getCurrentDate(), pData);
        // The token is read from SharedPreferencesManager on every call, so a token refreshed
        // after login is used by the next request without rebuilding anything.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceID).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // This response type exposes an int code, so the check is numeric. The
                        // payment response in pay compares a String instead.
                        if (response.body().getCode() == 200) {
                            // Kept in the field before the dialog opens, because displayFeesDialog
                            // and pay read inquiryRs long after this callback returns.
                            inquiryRs = response.body();
                            displayInqWeDialog(response.body());

                        } else
                            dialogError(response.body().getMessage());
                    } else if (response.code() == 401) {
                        // Same effect as navigateToAuthenticationActivity: starts the login screen
                        // on an unauthorized reply without closing this fragment.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else
                        dialogError(response.message());
                } catch (Exception e) {
                    // Any exception inside the branches, such as a null body, lands here. The
                    // dialog is dismissed again only if still showing, and the exception text is
                    // shown.
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                mDialog.dismiss();
                // Checks for null before contains. A lookup failure whose message includes "Unable
                // to resolve host" shows the internet_error string; any other failure shows its
                // raw message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else
                    dialogError(t.getMessage());
            }
        });
    }

    private void displayInqWeDialog(InquiryRs inquiryRs) {
        // A fresh local Dialog per inquiry, separate from the shared dialog field, so an error
        // shown later does not overwrite this summary.
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        // The text comes from the inherited getMessage with the stored response and true.
        // displayFeesDialog calls the same method with false.
        tv_message.setText(getMessage(inquiryRs, true));
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            // Passes the inquiry's total and brn as strings to fees. For example, a total of 150
            // and a brn of 42 are sent as "150" and "42".
            fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
        });
    }

    public void fees(String amount, String brn) {

        // Blocks the form while the fee request runs. Every path of both callbacks below calls
        // Common.EnableLayout again.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq rq = new FeesRq(amount, brn);
        // Fees are always requested under ServicesCodes.WE_EXTRA_QUOTA, whatever service the
        // preceding inquiry used.
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), rq, ServicesCodes.WE_EXTRA_QUOTA).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            // Stored so that showConfirmDialog can send its Amount and
                            // getReceiptData can print the amount, fees and total.
                            feesRs = response.body();
                            displayFeesDialog(feesRs);
                        } else
                            dialogError(response.body().getMessage());
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else
                        dialogError(response.message());
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(e.getMessage());
                }
                // Runs after the try/catch on every onResponse path, including after the catch,
                // which already re-enabled the layout once.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else
                    dialogError(t.getMessage());
            }
        });
    }

    /**
     * Shows the fee step. The text is built from the stored inquiryRs with false, while the feesRs
     * argument is only written to the log.
     */
    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e("Bill", "displayFeesDialog: " + feesRs.toString());
        tv_message.setText(getMessage(inquiryRs, false));
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            // Opens a final yes/no dialog; the payment starts only after that second confirmation.
            showConfirmDialog();

        });
    }

    private void showConfirmDialog() {
        // Builds its own dialog instead of reusing confirmDialog, so the listeners other flows set
        // on confirmButton stay unchanged.
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            // Pays the Amount from the fee response under WE_EXTRA_QUOTA; feesRs must be the
            // result of the fees call that led here.
            pay(String.valueOf(feesRs.Amount), ServicesCodes.WE_EXTRA_QUOTA);
        });
    }

    /**
     * Sends a payment using the stored inquiryRs. The reference sent is the current text of
     * et_phonenumber, not phoneNum.
     */
    public void pay(String amount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // For the service id held by ServicesCodes.SHAHRY.shahry, the caller's amount is replaced
        // by the first invoice's amount. inquiryRs must then list at least one invoice, or get(0)
        // throws before the request is sent.
        if (serviceId == ServicesCodes.SHAHRY.shahry) {
            amount = String.valueOf(inquiryRs.getInvoices().get(0).getAmount());
            // dataList is a field, so the "Sequence" pair added here stays in it and is sent again
            // with later payments from this fragment.
            dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        }
        // The brn comes from inquiryRs, the date from Common.getCurrentDate, and the extra pairs
        // from dataList.
        PayRq rq = new PayRq(String.valueOf(inquiryRs.getBrn()), et_phonenumber.getText().toString(), amount
                , Common.getCurrentDate(), dataList);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), rq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // This response type returns its code as a String, so equals("200") is
                        // used instead of a numeric compare.
                        if (response.body().getCode().equals("200")) {
                            // Shows the server message with the invoice number on the shared
                            // dialog, then prints the receipt straight away without waiting for a
                            // button.
                            dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // print and getReceiptData read et_phonenumber, so the phone and tele
                            // code fields are cleared only after print runs.
                            print(response.body());

                            et_teleCode.setText("");
                            et_phonenumber.setText("");
                        } else
                            dialogError(response.body().getMessage());
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else
                        dialogError(response.message());
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(e.getMessage());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<PayRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else
                    dialogError(t.getMessage());
            }
        });
    }

    /**
     * Builds and prints the receipt for a successful pay. The service name is always the
     * we_extra_quote string, and the contact number is read from et_phonenumber at print time.
     */
    private void print(PayRs response) {
        String servName = "";
        servName = getString(R.string.we_extra_quote);
        Log.d("TAG", "servName --> " + servName);
        String contactNumber = et_phonenumber.getText().toString();

        // Uses the "GeneralBody" layout with the pairs from getReceiptData. The receipt uses the
        // response's added time, invoice number, added money and total, and its
        // ProviderTransactionID.
        PrintingData printingData = new PrintingData(
                servName, response.getAddedTime(), response.getInvoice_num(),
                contactNumber, "", "",
                response.getAddedMoney(), "",
                String.valueOf(ServicesCodes.WE_EXTRA_QUOTA), "",
                response.getTotalWithAddedMoney(), "", "GeneralBody",
                "Shahry", "", getReceiptData(), false, response.ProviderTransactionID);
        // Calls getReceiptData a second time just for the log line, so the list is built twice per
        // receipt.
        Log.e("TAG", "print: " + getReceiptData());

        // Printer choice is ordered: a device type containing the checked text uses
        // PrintingMobiwire, then Utility.isPax selects PrintingPax, and everything else uses
        // PrintingMobile. Each branch calls its own printer method.
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), printingData).printGeneral();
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
     * Builds the receipt's key/value lines. It copies the field pData except two keys, then
     * appends the reference number, amount, fee and total taken from feesRs, so feesRs must be set
     * first.
     */
    private List<PairData> getReceiptData() {
        List<PairData> list = new ArrayList<>();
        for (PairData pairData : pData) {
            Log.d("TAG", "print PairData itemKey ---> " + pairData.key);

            // Drops entries whose key is exactly "OriginalAmount" or "TotalCount"; the comparison
            // is case-sensitive. Any other key, including duplicates, is copied in order.
            if (!pairData.key.equals("OriginalAmount")
                    && !pairData.key.equals("TotalCount"))
                list.add(new PairData(pairData.key, pairData.value, pairData.name));
        }
        // On Pax devices the reference value starts with a newline, so it prints on its own line
        // below its label.
        if (Utility.isPax())
            list.add(new PairData("الرقم المرجعي للخدمة", "\n" + et_phonenumber.getText().toString(), "الرقم المرجعي للخدمة"));
        else
            list.add(new PairData("الرقم المرجعي للخدمة", et_phonenumber.getText().toString(), "الرقم المرجعي للخدمة"));
        // Each amount is followed by the same Arabic currency suffix with no space. A getAmount of
        // 100 prints as "100" immediately followed by the suffix.
        list.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
        list.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
        list.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
        // Logs value, key and name of every line for checking receipts during debugging.
        for (int i = 0; i < list.size(); i++) {
            Log.e("print", "print getReceiptData ---> " + list.get(i).value);
            Log.e("print", "print getReceiptData ---> " + list.get(i).key);
            Log.e("print", "print getReceiptData ---> " + list.get(i).name);
        }
        return list;
    }

    /**
     * Builds the shared yes/no dialog once. Its buttons are kept in fields because each flow
     * assigns new listeners to them, so whichever flow set them last decides what confirm does.
     */
    private void initConfirmDialog() {
        confirmDialog = new Dialog(getContext());
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        confirmButton = confirmDialog.findViewById(R.id.btn_confirm);
        cancelButton = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight message = confirmDialog.findViewById(R.id.tv_message);
        message.setText("هل تؤكد تنفيذ العملية؟");

    }

    /**
     * Extra key/value pairs sent with every pay request. pay appends a "Sequence" pair to it in
     * the SHAHRY case.
     */
    List<PairData> dataList = new ArrayList<>();
    /**
     * Source list for getReceiptData. inquiryWeBill builds its own local list of the same name and
     * leaves this one as it is.
     */
    private List<PairData> pData = new ArrayList<>();



    /**
     * Loads the package list for the "WE_EXTRA" screen. The form stays enabled during this
     * request; only the progress dialog is shown.
     */
    public void getExtraPackages() {
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getTedataExtraQuotaList("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id")).enqueue(new Callback<APiResponse.TedataPackagesResponseList>() {
            @Override
            public void onResponse(Call<APiResponse.TedataPackagesResponseList> call, Response<APiResponse.TedataPackagesResponseList> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            // Replaces packages and rebuilds spinnerArray from it in the same
                            // order, so entry i of the spinner always names entry i of packages.
                            packages = response.body().getTedataPackages();
                            spinnerArray = new ArrayList<String>();
                            for (int i = 0; i < packages.size(); i++) {
                                spinnerArray.add(packages.get(i).getPackage_Name());
                            }

                            spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, spinnerArray);
                            spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
                            // A new adapter replaces the old one. Once the spinner reports a
                            // selection, the listener set in onCreateView fills selectedPackage.
                            packagesSpinner.setAdapter(spinnerArrayAdapter);
                        } else {
                            dialogError(response.body().getMessage());

                        }

                    } else if (response.code() == 401) {
                        // An unauthorized reply sends the user to log in again; the list stays
                        // empty until the screen is reopened.
                        navigateToAuthenticationActivity();

                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();

                    }
                    // On an exception the HTTP status message is shown, not the exception's own
                    // text.
                    dialogError(response.message());

                }
            }

            @Override
            public void onFailure(Call<APiResponse.TedataPackagesResponseList> call, Throwable t) {
                // The error is shown before the progress dialog is dismissed, the reverse of the
                // order the other callbacks use.
                if(t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host")){
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                }else {

                    dialogError(t.getMessage());
                }
                mDialog.dismiss();

            }
        });
    }

    /**
     * ButterKnife wires this to the confirm button in the fragment layout. It checks input in a
     * fixed order and stops at the first error, so only one error dialog shows per press.
     */
    @OnClick(R.id.btn_confirm)
    public void submit() {
        // For "vodafoneDSL" an amount is required, because checkInQuiryStatusInternet sends
        // et_amount straight to getBillFees.
        if (status.equals("vodafoneDSL")) {
            if (et_amount.getText().toString().isEmpty()) {
                dialogError(getResources().getString(R.string.data_empty));
                return;
            }
        }
        // Captured once per press. Later callbacks read phoneNum, so edits made while a dialog is
        // open do not change the number sent.
        phoneNum = et_phonenumber.getText().toString();
        if (!flag.equals("billsmobile")) {

            // teleCode is refreshed only here, for flags other than "billsmobile". Landline and
            // internet flows send it together with phoneNum.
            teleCode = et_teleCode.getText().toString();
            if (teleCode.isEmpty() || phoneNum.isEmpty()) {
                dialogError(getResources().getString(R.string.data_empty));
                return;
            }
            // Area code must be 2–3 digits and the number 7–8 digits, both full matches. For
            // example "02" with "1234567" passes, while "2" or "123456" fails.
            if (!(teleCode.matches("[0-9]{2,3}") && phoneNum.matches("[0-9]{7,8}"))) {
                dialogError(" رقم تليفون غير صحيح ");
                return;
            }

        }
        if (flag.equals("billsmobile")) {

            if (phoneNum.isEmpty()) {
                dialogError(getResources().getString(R.string.data_empty));
                return;
            }
            // Mobile numbers must be exactly 11 characters, except for "orange", where the field
            // may hold an account number. For example "01234567890" has 11 characters and passes.
            if (phoneNum.length() != 11&&!status.equals("orange")) {
                dialogError(getResources().getString(R.string.invalidPhoneNumber));
                return;

            }

        }



        if (phoneNum.isEmpty()) {
            dialogError(getResources().getString(R.string.data_empty));
            return;
        }


        // Routes by flag. Any value other than the three cases does nothing, so no request starts
        // and no error is shown.
        switch (flag) {
            case "billsInternet":
                checkInQuiryStatusInternet(status);
                break;

            case "billsmobile":
                checkInQuiryStatusMobile(status);
                break;

            case "telephone_line":
                // Landline bills go directly to landLineInquiry with the two values captured
                // above.
                landLineInquiry(teleCode, phoneNum);
                break;
        }

    }

    /**
     * Shows text on the shared dialog; the parameter carries a success message despite its name.
     * setContentView replaces whatever error or success content the dialog held before.
     */
    public void dialogSuccess(String errorMsg) {

        dialog.setContentView(R.layout.dialog_success_message);
        // Views must be looked up again after every setContentView, because the previous layout's
        // views are no longer in the dialog.
        CustomTextViewLight customTextView = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        customTextView.setText(errorMsg);
        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    /**
     * Shows an error on the shared dialog. A second call before the first is closed replaces the
     * message, so only the latest error is visible.
     */
    public void dialogError(String errorMsg) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight customTextView = dialog.findViewById(R.id.tv_message);
        customTextView.setText(errorMsg);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Routes internet and DSL statuses to their first request. Any unknown status does nothing.
     */
    public void checkInQuiryStatusInternet(String status) {

        switch (status) {

            case "WE_EXTRA":
                // Refuses to continue until a package has been selected, using the generic
                // data_empty message.
                if (selectedPackage == null) {
                    dialogError(getResources().getString(R.string.data_empty));
                    break;
                }
                // Fee lookup for the package price under the service id "143"; the price comes
                // from the selected package, not from a typed amount.
                WeExtraFees(selectedPackage.getPrice(), "143");
                break;

            case "etisateDSL":
                // The two inputs are joined into one subscriber number. For example area "02" and
                // number "1234567" become "021234567".
                etisalteDSLInquiry(teleCode + phoneNum);
                break;

            case "vodafoneDSL":
                // Skips an inquiry and asks for fees on the typed amount under service "198".
                // Provider 3 makes getBillFees finish with vodafoneDSLPayment.
                getBillFees("198", et_amount.getText().toString(), 3);

                break;

            case "orangeDSL":
                orangeDSLInquiry(teleCode, phoneNum);
                break;

            case "WE":
                // The phone number fills teDataInquiry's second parameter, which is named servId.
                teDataInquiry(teleCode, phoneNum);
                break;
            case "orangeReseller":
                // The phone number fills orangeResellerInquiry's customerId parameter.
                orangeResellerInquiry(teleCode, phoneNum);
                break;


        }
    }

    /**
     * Routes mobile statuses. "etisate" and "vodafone" use methods in this class, while "we" and
     * "orange" go to the inherited inquiry method. Any other status does nothing.
     */
    public void checkInQuiryStatusMobile(String status) {
        switch (status) {
            case "etisate":
                etisalteMobileBillInquiry(phoneNum);
                break;

            case "vodafone":
                vodafoneMobileBillInquiry(phoneNum);
                break;
            case "we":
                // A new list on each press, so the inherited inquiry sees only the current number
                // field.
                editTexts = new ArrayList<>();
                editTexts.add(et_phonenumber);
                 // "we" uses service id 638 with false as the fourth argument; "orange" below
                 // passes true and the spinner-chosen id.
                 inquiry(phoneNum, 638, editTexts, false, new ArrayList<>(), layout, mainSpinnerArrayAdapter);
                break;

            case "orange":
                editTexts = new ArrayList<>();
                editTexts.add(et_phonenumber);
                inquiry(phoneNum, orangeBillTypeServiceId, editTexts, true, new ArrayList<>(), layout, mainSpinnerArrayAdapter);
                break;
        }
    }

    /**
     * Inquires a DSL bill and lets the user pay the billed amount or type another. The form is not
     * disabled here, only the progress dialog is shown.
     */
    public void vodafoneDSLInquiry(String mobileNumber, String amount) {
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.inquiryVodafoneDSL("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"), "", mobileNumber, amount).enqueue(new Callback<Vodafone_Bill_DTO>() {
            @Override
            public void onResponse(Call<Vodafone_Bill_DTO> call, Response<Vodafone_Bill_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            final Dialog inquiryDialog = new Dialog(getContext());
                            inquiryDialog.setContentView(R.layout.dialog_anothervalue);
                            CustomTextViewLight content = inquiryDialog.findViewById(R.id.content);
                            EditText change_amount = inquiryDialog.findViewById(R.id.et_amount);
                            // addedTime is split at its first space. A value "A B" shows "A" as
                            // the date and " B", with its leading space, as the time. Without a
                            // space, indexOf gives -1 and substring throws, which the catch below
                            // reports.
                            content.setText("  رقم العميل : " + response.body().getMobile() + "\n " + "التاريخ : " + response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" ")) + "\n " + "التوقيت : " + response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" ")) + "\n " + "قيمة الفاتورة : " + response.body().getAmount() + "\n " + "الرسوم : " + response.body().getAddedMoney() + "\n " + "المبلغ الكلى : " + response.body().getTotal_Amount());
                            CustomButtonBold btn_confirm = inquiryDialog.findViewById(R.id.btn_confirm);
                            CustomButtonBold btn_cancel = inquiryDialog.findViewById(R.id.btn_cancel);
                            inquiryDialog.show();
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    inquiryDialog.dismiss();
                                }
                            });
                            btn_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A typed amount needs a fresh fee quote, so it goes to
                                    // getBillFees with provider 3. An empty field pays the billed
                                    // amount after the shared confirmation.
                                    if (!change_amount.getText().toString().trim().isEmpty()) {
                                        amountOFBill = change_amount.getText().toString().trim();
                                        getBillFees(response.body().getServId(), amountOFBill, 3);

                                    } else {
                                        confirmDialog.show();
                                        cancelButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                confirmDialog.dismiss();
                                            }
                                        });
                                        confirmButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                confirmDialog.dismiss();
                                                // Reads the amount from the captured response, so
                                                // the value paid is the one this inquiry returned
                                                // even if another inquiry ran since.
                                                amountOFBill = response.body().getAmount();

                                                vodafoneDSLPayment(phoneNum, amountOFBill);
                                            }
                                        });

                                    }
                                    // Runs after either branch, so the summary closes whether the
                                    // user went to fees or to the final confirmation.
                                    inquiryDialog.dismiss();
                                }
                            });

                        } else {
                            dialogError(response.body().getMessage());
                        }

                    } else if (response.code() == 401) {
                        navigateToAuthenticationActivity();
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    // The progress dialog is dismissed again only if still showing, and the HTTP
                    // status message is shown rather than the exception text.
                    if (mDialog.isShowing()) mDialog.dismiss();
                    dialogError(response.message());

                }

            }

            @Override
            public void onFailure(Call<Vodafone_Bill_DTO> call, Throwable t) {
                mDialog.dismiss();
                if(t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host")){
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                }else {

                    dialogError(t.getMessage());
                }

            }
        });

    }

    /**
     * Inquires a DSL bill by area code and number. Unlike the mobile flows, a typed amount goes
     * straight to payment without a new fee quote.
     */
    public void orangeDSLInquiry(String areaCode, String mobileNumber) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.MOBINIL_DSL_BILL_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"), "", areaCode, mobileNumber).enqueue(new Callback<Mobinil_DSL_Bill_DTO>() {
            @Override
            public void onResponse(Call<Mobinil_DSL_Bill_DTO> call, Response<Mobinil_DSL_Bill_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            final Dialog inquiryDialog = new Dialog(getContext());
                            inquiryDialog.setContentView(R.layout.dialog_anothervalue);
                            CustomTextViewLight content = inquiryDialog.findViewById(R.id.content);
                            EditText change_amount = inquiryDialog.findViewById(R.id.et_amount);
                            // Same date/time split at the first space as the other inquiry
                            // dialogs, with the customer name added to the summary.
                            content.setText(" أسم العميل : " + response.body().getCustomer_name() + "\n " + " رقم العميل : " + response.body().getPhone() + "\n " + "التاريخ : " + response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" ")) + "\n " + "التوقيت : " + response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" ")) + "\n " + "قيمة الفاتورة : " + response.body().getAmount() + "\n " + "الرسوم : " + response.body().getAddedMoney() + "\n " + "المبلغ الكلى : " + response.body().getTotal_Amount());
                            CustomButtonBold btn_confirm = inquiryDialog.findViewById(R.id.btn_confirm);
                            CustomButtonBold btn_cancel = inquiryDialog.findViewById(R.id.btn_cancel);
                            inquiryDialog.show();
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    inquiryDialog.dismiss();
                                }
                            });
                            btn_confirm.setText("دفع");
                            btn_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Common.preventTwoClick(btn_confirm);
                                    // The typed amount wins; an empty field falls back to the
                                    // billed amount. Either way the value goes through
                                    // amountOFBill.
                                    if (!(change_amount.getText().toString().trim().isEmpty())) {
                                        amountOFBill = change_amount.getText().toString().trim();

                                    } else {
                                        amountOFBill = response.body().getAmount();

                                    }
                                    // Reuses the shared confirmDialog and replaces its button
                                    // listeners, so its confirm now leads to the payment for this
                                    // response.
                                    confirmDialog.show();
                                    cancelButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            confirmDialog.dismiss();
                                        }
                                    });
                                    confirmButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Common.preventTwoClick(confirmButton);
                                            confirmDialog.dismiss();
                                            // Passes areaCode, phoneNum, amount and customer name
                                            // in that order; the name is used only on the printed
                                            // receipt.
                                            orangDSLPayment(areaCode, phoneNum, amountOFBill, response.body().getCustomer_name());
                                        }
                                    });

                                    inquiryDialog.dismiss();
                                }
                            });

                        } else {
                            dialogError(response.body().getMessage());
                        }

                    } else if (response.code() == 401) {
                        navigateToAuthenticationActivity();
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) mDialog.dismiss();
                    dialogError(response.message());

                }
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<Mobinil_DSL_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if(t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host")){
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                }else {

                    dialogError(t.getMessage());
                }


            }
        });
    }

    /**
     * Asks the server for fees on the package price and, after two confirmations, calls
     * payExtraPackage. The fee reply is only displayed; the payment does not send an amount.
     */
    public void WeExtraFees( String amount, String servId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getServiceFees("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                servId,
                amount).enqueue(new Callback<ServiceFees>() {
            @Override
            public void onResponse(Call<ServiceFees> call, Response<ServiceFees> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {
                                final Dialog inquiryDialog = new Dialog(getContext());
                                inquiryDialog.setContentView(R.layout.dialog_confirm_message);
                                CustomTextViewLight tv_message = inquiryDialog.findViewById(R.id.tv_message);
                                TextView tv_pound = inquiryDialog.findViewById(R.id.tv_pound);
                                TextView tv_totalAmount = inquiryDialog.findViewById(R.id.tv_totalAmount);
                                CustomButtonBold btn_confirm = inquiryDialog.findViewById(R.id.btn_confirm);
                                CustomButtonBold btn_cancel = inquiryDialog.findViewById(R.id.btn_cancel);
                                tv_message.setText("قيمة الفاتورة بعد الرسوم ");
                                tv_pound.setText(" جنيه");
                                // The total after fees comes straight from the response as text
                                // and is shown with the currency label beside it.
                                tv_totalAmount.setText(response.body().getTotalAmount());
                                inquiryDialog.show();
                                btn_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        inquiryDialog.dismiss();
                                    }
                                });
                                btn_confirm.setText("دفع");
                                btn_confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Common.preventTwoClick(btn_confirm);
                                        inquiryDialog.dismiss();
                                        //to open confirm dialog
                                        confirmDialog.show();
                                        cancelButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                confirmDialog.dismiss();
                                            }
                                        });
                                        confirmButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                confirmDialog.dismiss();
                                                // Passes teleCode then phoneNum, which arrive in
                                                // payExtraPackage's parameters named telePhone and
                                                // teleCode.
                                                payExtraPackage(teleCode,phoneNum);
                                            }
                                        });
                                    }
                                });
                            } else {
                                dialogError(response.body().getMessage());
                            }
                    } else {
                        if (response.code() == 401) {
                            navigateToAuthenticationActivity();
                        } else {
                            dialogError(response.message());
                        }
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogError(response.message());
                }

                Common.EnableLayout(layout);
            }


            @Override
            public void onFailure(Call<ServiceFees> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null) {
                    if (t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    } else {
                        dialogError(t.getMessage());
                    }
                } else {
                    dialogError(t.getMessage());

                }
            }
        });
    }

    /**
     * Fee quote for a typed internet bill amount. After two confirmations it pays that same typed
     * amount, not the fee-inclusive total shown.
     */
    public void teDataFees( String amount, String servId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getServiceFees("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                servId,
                amount).enqueue(new Callback<ServiceFees>() {
            @Override
            public void onResponse(Call<ServiceFees> call, Response<ServiceFees> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {
                                final Dialog inquiryDialog = new Dialog(getContext());
                                inquiryDialog.setContentView(R.layout.dialog_confirm_message);
                                CustomTextViewLight tv_message = inquiryDialog.findViewById(R.id.tv_message);
                                TextView tv_pound = inquiryDialog.findViewById(R.id.tv_pound);
                                TextView tv_totalAmount = inquiryDialog.findViewById(R.id.tv_totalAmount);
                                CustomButtonBold btn_confirm = inquiryDialog.findViewById(R.id.btn_confirm);
                                CustomButtonBold btn_cancel = inquiryDialog.findViewById(R.id.btn_cancel);
                                tv_message.setText("قيمة الفاتورة بعد الرسوم ");
                                tv_pound.setText(" جنيه");
                                // Shows the total returned by the fee service; the payment below
                                // still sends the amount this method was given.
                                tv_totalAmount.setText(response.body().getTotalAmount());
                                inquiryDialog.show();
                                btn_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        inquiryDialog.dismiss();
                                    }
                                });
                                btn_confirm.setText("دفع");
                                btn_confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Common.preventTwoClick(btn_confirm);
                                        inquiryDialog.dismiss();
                                        //to open confirm dialog
                                        confirmDialog.show();
                                        cancelButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                confirmDialog.dismiss();
                                            }
                                        });
                                        confirmButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Common.preventTwoClick(confirmButton);
                                                confirmDialog.dismiss();
                                                // The amount here is the typed amount that
                                                // teDataInquiry passed in.
                                                WeBillInternetPayment(teleCode,phoneNum,amount);
                                            }
                                        });
                                    }
                                });
                            } else {
                                dialogError(response.body().getMessage());
                            }
                    } else {
                        if (response.code() == 401) {
                            navigateToAuthenticationActivity();
                        } else {
                            dialogError(response.message());
                        }
                    }
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogError(response.message());
                }

                Common.EnableLayout(layout);
            }


            @Override
            public void onFailure(Call<ServiceFees> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null) {
                    if (t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    } else {
                        dialogError(t.getMessage());
                    }
                } else {
                    dialogError(t.getMessage());

                }
            }
        });
    }

    /**
     * Inquires a home-internet bill. The outer try only catches failures while building or
     * enqueuing the call; errors during the response are handled inside the callback.
     */
    public void teDataInquiry( String teleCode, String servId) {
        Common.DisableLayout(layout);
        try {
            mDialog=Common.createProgressDialog(getContext());
            // The literal "1" is sent as the last argument; landLineInquiry sends the same value
            // to its own endpoint.
            apiConnection.TE_DATA_BILL_DTO_CALL(
                    "Bearer " + sharedPreferencesManager.getStringValue("token"),
                    sharedPreferencesManager.getStringValue("channel_id"),
                    teleCode,
                    servId,
                    "1"
            )
                    .enqueue(new Callback<TEData_Bill_DTO>() {
                        @Override
                        public void onResponse(Call<TEData_Bill_DTO> call, Response<TEData_Bill_DTO> response) {
                            mDialog.dismiss();
                            try {
                                if (response.code() == 200) {
                                    // This response type exposes getReturnCode instead of getCode;
                                    // the same "200" text marks success.
                                    if (response.body().getReturnCode().equals("200")) {
                                        final Dialog inquiryDialog = new Dialog(getContext());
                                        inquiryDialog.setContentView(R.layout.dialog_anothervalue);
                                        CustomTextViewLight tv_content = inquiryDialog.findViewById(R.id.content);
                                        final EditText amount = inquiryDialog.findViewById(R.id.et_amount);
                                        tv_content.setText("  رقم العميل : " + response.body().getPhoneNumber() + "\n"
                                                + " التاريخ : " + response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" "))
                                                + "\n" + " التوقيت : " + response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" "))
                                                + "\n" + " قيمة الفاتورة : " + response.body().getInvoiceTotal()
                                                + "\n" + " الرسوم : " + response.body().getAddedmoney()
                                                + "\n" + " المبلغ الكلى : " + response.body().getTotalWithAddedMoney());
                                        CustomButtonBold tv_message = inquiryDialog.findViewById(R.id.btn_confirm);
                                        CustomButtonBold btn_cancel = inquiryDialog.findViewById(R.id.btn_cancel);
                                        inquiryDialog.show();
                                        tv_message.setText("دفع");
                                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                inquiryDialog.dismiss();
                                            }
                                        });
                                        tv_message.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Common.preventTwoClick(tv_message);
                                                inquiryDialog.dismiss();
                                                //to open confirm dialog
                                                if (amount.getText().toString().trim().isEmpty()) {
                                                    confirmDialog.show();
                                                    cancelButton.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            confirmDialog.dismiss();
                                                        }
                                                    });
                                                    confirmButton.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            Common.preventTwoClick(confirmButton);
                                                            confirmDialog.dismiss();
                                                            // Pays with the invoice total taken from the
                                                            // captured response, along with teleCode and
                                                            // phoneNum.
                                                            WeBillInternetPayment(teleCode, phoneNum , response.body().getInvoiceTotal());
                                                        }
                                                    });
                                                } else {
                                                    inquiryDialog.dismiss();
                                                    // The summary dialog was already dismissed above;
                                                    // the typed text is passed as is, without trimming.
                                                    teDataFees(amount.getText().toString(),response.body().getServId());
                                                }
                                            }
                                        });
                                    } else {
                                        dialogError(response.body().getMessage());
                                    }
                                } else {
                                    if (response.code() == 401) {
                                        navigateToAuthenticationActivity();
                                    } else {
                                        dialogError(response.message());
                                    }
                                }
                            } catch (Exception e) {
                                Common.EnableLayout(layout);
                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                                dialogError(response.message());
                            }

                            Common.EnableLayout(layout);
                        }


                        @Override
                        public void onFailure(Call<TEData_Bill_DTO> call, Throwable t) {
                            Common.EnableLayout(layout);
                            mDialog.dismiss();
                            if (t.getMessage() != null) {
                                if (t.getMessage().contains("Unable to resolve host")) {
                                    dialogError(dialog.getContext().getString(R.string.internet_error));
                                } else {
                                    dialogError(t.getMessage());
                                }
                            } else {
                                dialogError(t.getMessage());

                            }
                        }
                    });
        }catch(Exception e){
            // Re-enables the form and reports the exception if the request could not be started at
            // all.
            Common.EnableLayout(layout);
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            dialogError(e.getMessage());
        }
    }

    /**
     * Inquires a reseller bill by area code and customer id. It shows the fee-inclusive total but
     * pays the base amount from the same response.
     */
    public void orangeResellerInquiry(  String teleCode, String customerId) {
        Common.DisableLayout(layout);
        mDialog=Common.createProgressDialog(getContext());
        apiConnection.ORANGE_RESELLER_BILL_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                "",
                teleCode,
                customerId)
                .enqueue(new Callback<OrangeReseller_Bill_DTO>() {
                    @Override
                    public void onResponse(Call<OrangeReseller_Bill_DTO> call, Response<OrangeReseller_Bill_DTO> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                    if (response.body().getCode().equals("200")) {
                                        final Dialog inquiryDialog = new Dialog(getContext());
                                        inquiryDialog.setContentView(R.layout.dialog_confirm_message);
                                        CustomTextViewLight tv_message = inquiryDialog.findViewById(R.id.tv_message);
                                        TextView tv_pound = inquiryDialog.findViewById(R.id.tv_pound);
                                        TextView tv_totalAmount = inquiryDialog.findViewById(R.id.tv_totalAmount);
                                        CustomButtonBold btn_confirm = inquiryDialog.findViewById(R.id.btn_confirm);
                                        CustomButtonBold btn_cancel = inquiryDialog.findViewById(R.id.btn_cancel);
                                        tv_message.setText("قيمة الفاتورة بعد الرسوم ");
                                        tv_pound.setText(" جنيه");
                                        tv_totalAmount.setText(response.body().getTotalWithAddedMoney());
                                        inquiryDialog.show();
                                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                inquiryDialog.dismiss();
                                            }
                                        });
                                        btn_confirm.setText("دفع");
                                        btn_confirm.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Common.preventTwoClick(btn_confirm);
                                                inquiryDialog.dismiss();
                                                //to open confirm dialog
                                                confirmDialog.show();
                                                cancelButton.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        confirmDialog.dismiss();
                                                    }
                                                });
                                                confirmButton.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Common.preventTwoClick(confirmButton);
                                                        confirmDialog.dismiss();
                                                        // The amount fills orangResellerPayment's third
                                                        // parameter, which is named intent.
                                                        orangResellerPayment(teleCode,phoneNum,response.body().getAmount());
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        dialogError(response.body().getMessage());
                                    }
                            } else {
                                if (response.code() == 401) {
                                    navigateToAuthenticationActivity();
                                } else {
                                    dialogError(response.message());
                                }
                            }
                        } catch (Exception e) {
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            dialogError(response.message());
                        }

                        Common.EnableLayout(layout);
                    }


                    @Override
                    public void onFailure(Call<OrangeReseller_Bill_DTO> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        if (t.getMessage() != null) {
                            if (t.getMessage().contains("Unable to resolve host")) {
                                dialogError(dialog.getContext().getString(R.string.internet_error));
                            } else {
                                dialogError(t.getMessage());
                            }
                        } else {
                            dialogError(t.getMessage());

                        }
                    }
                });
    }

    /*Etisalat Bill */
    public void etisalteDSLInquiry(String subNumber){
        // Inquires a DSL bill with the joined area code and number; the literal "int" selects the
        // internet variant on the same endpoint the mobile flow calls with "mob".
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.ETISALAT_BILL_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), "", "int", subNumber).enqueue(new Callback<Etisalat_Bill_DTO>() {
            @Override
            public void onResponse(Call<Etisalat_Bill_DTO> call, Response<Etisalat_Bill_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            final Dialog inquerdialog = new Dialog(getContext());
                            inquerdialog.setContentView(R.layout.dialog_confirm_message);
                            CustomTextViewLight tv_message = inquerdialog.findViewById(R.id.tv_message);
                            TextView tv_pound = inquerdialog.findViewById(R.id.tv_pound);
                            TextView tv_totalAmount = inquerdialog.findViewById(R.id.tv_totalAmount);
                            final CustomButtonBold btn_confirm = inquerdialog.findViewById(R.id.btn_confirm);
                            CustomButtonBold cancel = inquerdialog.findViewById(R.id.btn_cancel);

                            // Shows bill amount, fees and total in one message. The payment below
                            // sends only the bill amount.
                            tv_message.setText("قيمه الفاتورة  " + response.body().getAmount() + "\n" + "  الرسوم " + response.body().getAddedMoney() + "\n" + "المبلغ الكلى" + response.body().getTotalWithAddedMoney());

                            inquerdialog.show();
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    inquerdialog.dismiss();
                                }
                            });
                            btn_confirm.setText("دفع");
                            btn_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Common.preventTwoClick(btn_confirm);
                                    inquerdialog.dismiss();

                                    confirmDialog.show();
                                    cancelButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            confirmDialog.dismiss();
                                        }
                                    });
                                    confirmButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Common.preventTwoClick(confirmButton);
                                            confirmDialog.dismiss();
                                            // The amount fills etisalteDSLPayment's second
                                            // parameter, which is named telecomCode.
                                            etisalteDSLPayment(subNumber, response.body().getAmount());
                                        }
                                    });
                                }
                            });
                        } else {

                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        navigateToAuthenticationActivity();
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(response.message());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<Etisalat_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }

            }
        });
    }

    /**
     * Inquires a mobile bill with the "mob" variant. The user may pay the billed amount or type
     * another, which then needs a new fee quote.
     */
    public void etisalteMobileBillInquiry(final String subNumber) {

        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.ETISALAT_BILL_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), "", "mob", subNumber)
                .enqueue(new Callback<Etisalat_Bill_DTO>() {
                    @Override
                    public void onResponse(Call<Etisalat_Bill_DTO> call, Response<Etisalat_Bill_DTO> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getCode().equals("200")) {
                                    final Dialog inquerdialog = new Dialog(getContext());
                                    inquerdialog.setContentView(R.layout.dialog_anothervalue);
                                    CustomTextViewLight tv_code = inquerdialog.findViewById(R.id.content);
                                    final EditText change_amount = inquerdialog.findViewById(R.id.et_amount);
                                    tv_code.setText("  رقم العميل : " + response.body().getMobile() + "\n " + "التاريخ : " + response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" ")) + "\n " + "التوقيت : " + response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" ")) + "\n " + "قيمة الفاتورة : " + response.body().getAmount() + "\n " + "الرسوم : " + response.body().getAddedMoney() + "\n " + "المبلغ الكلى : " + response.body().getTotal_Amount());

                                    final CustomButtonBold btn_confirm = inquerdialog.findViewById(R.id.btn_confirm);
                                    CustomButtonBold cancel = inquerdialog.findViewById(R.id.btn_cancel);
                                    inquerdialog.show();
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            inquerdialog.dismiss();
                                        }
                                    });
                                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Common.preventTwoClick(btn_confirm);
                                            if (!change_amount.getText().toString().trim().isEmpty()) {
                                                amountOFBill = change_amount.getText().toString().trim();
                                                // Provider 1 makes getBillFees finish with
                                                // etisalteMobilePayment for the typed amount.
                                                getBillFees(response.body().getServId(), amountOFBill, 1);

                                            } else {
                                                confirmDialog.show();
                                                cancelButton.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        confirmDialog.dismiss();
                                                    }
                                                });
                                                confirmButton.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Common.preventTwoClick(confirmButton);
                                                        confirmDialog.dismiss();
                                                        amountOFBill = response.body().getAmount();
                                                        // Pays the billed amount from the captured response;
                                                        // amountOFBill is also set to it, though the call
                                                        // reads the response directly.
                                                        etisalteMobilePayment(phoneNum, response.body().getAmount());
                                                    }
                                                });
                                            }
                                            inquerdialog.dismiss();
                                        }
                                    });
                                } else {
                                    dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                navigateToAuthenticationActivity();
                            } else {
                                dialogError(response.message());
                            }
                        } catch (Exception ex) {
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing())
                                mDialog.dismiss();
                            dialogError(response.message());
                        }

                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<Etisalat_Bill_DTO> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Inquires a mobile bill with the same structure as etisalteMobileBillInquiry; a typed amount
     * goes through getBillFees with provider 0.
     */
    public void vodafoneMobileBillInquiry(final String subNumber) {
        Common.DisableLayout(layout);
        try {
            mDialog = Common.createProgressDialog(getContext());
            apiConnection.VODAFONE_BILL_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), "", subNumber).enqueue(new Callback<Vodafone_Bill_DTO>() {
                @Override
                public void onResponse(Call<Vodafone_Bill_DTO> call, Response<Vodafone_Bill_DTO> response) {
                    mDialog.dismiss();
                    try {
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {
                                final Dialog inquerdialog = new Dialog(getContext());
                                inquerdialog.setContentView(R.layout.dialog_anothervalue);
                                CustomTextViewLight tv_code = inquerdialog.findViewById(R.id.content);
                                final EditText change_amount = inquerdialog.findViewById(R.id.et_amount);
                                tv_code.setText("  رقم العميل : " + response.body().getMobile() + "\n " + "التاريخ : " + response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" ")) + "\n " + "التوقيت : " + response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" ")) + "\n " + "قيمة الفاتورة : " + response.body().getAmount() + "\n " + "الرسوم : " + response.body().getAddedMoney() + "\n " + "المبلغ الكلى : " + response.body().getTotal_Amount());

                                final CustomButtonBold btn_confirm = inquerdialog.findViewById(R.id.btn_confirm);
                                CustomButtonBold cancel = inquerdialog.findViewById(R.id.btn_cancel);
                                inquerdialog.show();
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        inquerdialog.dismiss();

                                    }
                                });

                                btn_confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        Common.preventTwoClick(btn_confirm);

                                        if (!change_amount.getText().toString().trim().isEmpty()) {
                                            amountOFBill = change_amount.getText().toString().trim();
                                            // Provider 0 makes getBillFees finish with
                                            // vodafoneMobilePayment.
                                            getBillFees(response.body().getServId(), amountOFBill, 0);

                                        } else {
                                            confirmDialog.show();
                                            cancelButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    confirmDialog.dismiss();
                                                }
                                            });
                                            confirmButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Common.preventTwoClick(confirmButton);
                                                    confirmDialog.dismiss();
                                                    amountOFBill = response.body().getAmount();
                                                    vodafoneMobilePayment(phoneNum, amountOFBill);
                                                }
                                            });
                                        }
                                        inquerdialog.dismiss();
                                    }
                                });
                            } else {
                                dialogError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            navigateToAuthenticationActivity();
                        } else {
                            dialogError(response.message());
                        }
                    } catch (Exception ex) {
                        // mDialog was already dismissed at the top of the callback, so only the
                        // form and the error are handled here.
                        Common.EnableLayout(layout);
                        dialogError(response.message());
                    }
                    Common.EnableLayout(layout);
                }

                @Override
                public void onFailure(Call<Vodafone_Bill_DTO> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    } else {
                        dialogError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            Common.EnableLayout(layout);
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            dialogError(e.getMessage());

        }
    }

    /**
     * The parameters shadow the fields phoneNum and orangeBillType. A type of 0 selects the
     * standard bill inquiry and any other value the companies inquiry, matching the choice in
     * orangeMobilePayment.
     */
    public void orangeMobileBillInquiry(String phoneNum, int orangeBillType) {
        mDialog = Common.createProgressDialog(getContext());
        Call<Mobinil_Bill_DTO> mobinil_bill_dtoCall;
        if (orangeBillType == 0) {
            mobinil_bill_dtoCall = apiConnection.MOBINIL_BILL_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"),
                    sharedPreferencesManager.getStringValue("channel_id"), "", phoneNum);
        } else {
            mobinil_bill_dtoCall = apiConnection.getOrangeBillsCompaniesInquiry("Bearer " + sharedPreferencesManager.getStringValue("token"),
                    sharedPreferencesManager.getStringValue("channel_id"), "", phoneNum);
        }
        mobinil_bill_dtoCall.enqueue(new Callback<Mobinil_Bill_DTO>() {
            @Override
            public void onResponse(Call<Mobinil_Bill_DTO> call, Response<Mobinil_Bill_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {

                            // Same dialog layout as the other inquiries, with the date and time
                            // split at the first space of addedTime.
                            Dialog changeAmountDialog = new Dialog(getContext());
                            changeAmountDialog.setContentView(R.layout.dialog_anothervalue);
                            CustomTextViewLight content = (CustomTextViewLight) changeAmountDialog.findViewById(R.id.content);
                            EditText et_amount = (EditText) changeAmountDialog.findViewById(R.id.et_amount);
                            content.setText("  رقم العميل : " + response.body().getMobile() +
                                    "\n التاريخ : " + (response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" "))) +
                                    "\n التوقيت : " + (response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" "))) +
                                    "\n قيمة الفاتورة : " + response.body().getAmount() +
                                    "\n الرسوم : " + response.body().getAddedMoney() +
                                    "\n المبلغ الكلى : " + response.body().getTotal_Amount());
                            CustomButtonBold btn_confirm = (CustomButtonBold) changeAmountDialog.findViewById(R.id.btn_confirm);
                            CustomButtonBold btn_cancel = (CustomButtonBold) changeAmountDialog.findViewById(R.id.btn_cancel);

                            changeAmountDialog.show();
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    changeAmountDialog.dismiss();
                                }
                            });
                            btn_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    if (!et_amount.getText().toString().trim().isEmpty()) {
                                        amountOFBill = et_amount.getText().toString().trim();
                                        // Provider 2 makes getBillFees call orangeMobilePayment
                                        // with the field orangeBillType rather than this method's
                                        // parameter.
                                        getBillFees(response.body().getServId(), amountOFBill, 2);
                                    } else {
                                        confirmDialog.show();

                                        cancelButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                confirmDialog.dismiss();
                                            }
                                        });
                                        confirmButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Common.preventTwoClick(confirmButton);
                                                confirmDialog.dismiss();
                                                amountOFBill = response.body().getAmount();
                                                // Uses the field phoneNum explicitly, because the
                                                // parameter of the same name hides it here, and
                                                // passes this method's type so the payment uses the
                                                // matching endpoint.
                                                orangeMobilePayment(BillOperationFragment.this.phoneNum, amountOFBill, orangeBillType);
                                            }
                                        });
                                    }
                                    changeAmountDialog.dismiss();
                                }
                            });

                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        navigateToAuthenticationActivity();
                    } else {
                        dialogError(response.message());
                    }

                } catch (Exception e) {
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(response.message());
                }
            }

            @Override
            public void onFailure(Call<Mobinil_Bill_DTO> call, Throwable t) {
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Quotes fees for an amount, then after two confirmations pays through the provider selected
     * by billProvider. The parameter amountOFBill hides the field, so the amount paid is the one
     * passed in.
     */
    public void getBillFees(String servId, String amountOFBill, int billProvider) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getServiceFees("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                servId, amountOFBill)
                .enqueue(new Callback<ServiceFees>() {
                    @Override
                    public void onResponse(Call<ServiceFees> call, Response<ServiceFees> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getCode().equals("200")) {

                                    Dialog confirmMessage = new Dialog(getContext());
                                    confirmMessage.setContentView(R.layout.dialog_confirm_message);
                                    CustomTextViewLight tv_message = (CustomTextViewLight) confirmMessage.findViewById(R.id.tv_message);
                                    TextView tv_pound = (TextView) confirmMessage.findViewById(R.id.tv_pound);
                                    TextView tv_totalAmount = (TextView) confirmMessage.findViewById(R.id.tv_totalAmount);
                                    CustomButtonBold btn_confirm = (CustomButtonBold) confirmMessage.findViewById(R.id.btn_confirm);
                                    CustomButtonBold btn_cancel = (CustomButtonBold) confirmMessage.findViewById(R.id.btn_cancel);
                                    tv_message.setText("قيمة الفاتورة بعد الرسوم ");
                                    tv_pound.setText(" جنيه");
                                    // Shows the fee-inclusive total from the response; the payment
                                    // calls below still send the amount passed in.
                                    tv_totalAmount.setText(response.body().getTotalAmount());
                                    confirmMessage.show();
                                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            confirmMessage.dismiss();
                                        }
                                    });
                                    btn_confirm.setText("دفع");
                                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Common.preventTwoClick(btn_confirm);
                                            confirmMessage.dismiss();
                                            confirmDialog.show();
                                            cancelButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    confirmDialog.dismiss();
                                                }
                                            });
                                            confirmButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Common.preventTwoClick(confirmButton);
                                                    confirmDialog.dismiss();
                                                    // 0 selects vodafoneMobilePayment, 1
                                                    // etisalteMobilePayment, 2 orangeMobilePayment and 3
                                                    // vodafoneDSLPayment. Any other value closes the
                                                    // dialog and sends nothing.
                                                    switch (billProvider) {
                                                        case 0: {
                                                            Common.preventTwoClick(confirmButton);
                                                            vodafoneMobilePayment(phoneNum, amountOFBill);
                                                            break;
                                                        }
                                                        case 1: {
                                                            Common.preventTwoClick(confirmButton);
                                                            etisalteMobilePayment(phoneNum, amountOFBill);
                                                            break;
                                                        }
                                                        case 2: {
                                                            Common.preventTwoClick(confirmButton);
                                                            orangeMobilePayment(phoneNum, amountOFBill, orangeBillType);
                                                            break;
                                                        }
                                                        case 3: {
                                                            Common.preventTwoClick(confirmButton);
                                                            vodafoneDSLPayment(phoneNum, amountOFBill);
                                                            break;
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    });

                                } else {
                                    dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                navigateToAuthenticationActivity();
                            } else {
                                dialogError(response.message());
                            }

                        } catch (Exception e) {
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing())
                                mDialog.dismiss();
                            dialogError(response.message());
                        }
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<ServiceFees> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Inquires a landline bill. The amount input and its title are hidden because this flow pays
     * what the server returns.
     */
    public void landLineInquiry(String teleCode, String phoneNum) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.TELECOM_EGYPT_BILL_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                teleCode, phoneNum, "1")
                .enqueue(new Callback<TelecomEgypt_Bill_DTO>() {
                    @Override
                    public void onResponse(Call<TelecomEgypt_Bill_DTO> call, Response<TelecomEgypt_Bill_DTO> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getReturnCode().equals("200")) {

                                    Dialog changeAmountDialog = new Dialog(getContext());
                                    changeAmountDialog.setContentView(R.layout.dialog_anothervalue);
                                    CustomTextViewLight content = (CustomTextViewLight) changeAmountDialog.findViewById(R.id.content);
                                    EditText et_amount = (EditText) changeAmountDialog.findViewById(R.id.et_amount);
                                    CustomTextViewLight tv_title_changeAmount = (CustomTextViewLight) changeAmountDialog.findViewById(R.id.tv_title_changeAmount);
                                    // Hides the amount field and its title, so the user can only
                                    // accept or cancel the returned bill.
                                    et_amount.setVisibility(View.GONE);
                                    tv_title_changeAmount.setVisibility(View.GONE);
                                    content.setText("  رقم التليفون : " + response.body().getPhoneNumber() +
                                            "\n  اسم االعميل   : " + response.body().getAccountName() +
                                            "\n التاريخ : " + (response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" "))) +
                                            "\n التوقيت : " + (response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" "))) +
                                            "\n قيمة الفاتورة : " + response.body().getInvoiceTotal() +
                                            "\n الرسوم : " + response.body().getAddedmoney() +
                                            "\n المبلغ الكلى : " + response.body().getTotalWithAddedMoney());
                                    CustomButtonBold btn_confirm = (CustomButtonBold) changeAmountDialog.findViewById(R.id.btn_confirm);
                                    CustomButtonBold btn_cancel = (CustomButtonBold) changeAmountDialog.findViewById(R.id.btn_cancel);

                                    changeAmountDialog.show();
                                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            changeAmountDialog.dismiss();
                                        }
                                    });
                                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            Common.preventTwoClick(btn_confirm);
                                            changeAmountDialog.dismiss();
                                            confirmDialog.show();
                                            cancelButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    confirmDialog.dismiss();
                                                }
                                            });
                                            confirmButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Common.preventTwoClick(confirmButton);
                                                    confirmDialog.dismiss();
                                                    // The arguments are the area code, the field
                                                    // phoneNum (the parameter of the same name hides
                                                    // it), the bill's brn and the account name. They
                                                    // fill landLinePayment's parameters in that order.
                                                    landLinePayment(teleCode, BillOperationFragment.this.phoneNum, response.body().getBrn(), response.body().getAccountName());
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                navigateToAuthenticationActivity();
                            } else {
                                dialogError(response.message());
                            }

                        } catch (Exception e) {
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing())
                                mDialog.dismiss();
                            dialogError(response.message());
                        }
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<TelecomEgypt_Bill_DTO> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogError(t.getMessage());
                        }
                    }
                });
    }

	/**
	 * Sends a landline payment with the literal "2" after the two identifiers; the inquiry sent
	 * "1" in the same position. The account name is used only on the receipt.
	 */
	public void landLinePayment(String phoneNumber, String telecomCode, String amount, final String accountName) {
		Common.DisableLayout(layout);
		mDialog = Common.createProgressDialog(getContext());
		apiConnection.TELECOM_EGYPT_payment("Bearer "+sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"),phoneNumber, telecomCode, "2", amount).enqueue(new Callback<TelecomEgypt_Bill_DTO>() {
			@Override
			public void onResponse(Call<TelecomEgypt_Bill_DTO> call, Response<TelecomEgypt_Bill_DTO> response) {
				mDialog.dismiss();
				try {
					if (response.code() == HttpURLConnection.HTTP_OK) {

						if (response.body().getReturnCode().equals("200")) {
							// Inputs are cleared before the dialog opens. The receipt reads only
							// the captured response and accountName, so clearing early does not
							// affect printing.
							et_phonenumber.setText("");
							et_teleCode.setText("");
							dialog.setContentView(R.layout.dialog_success_message_print);

							CustomTextViewLight textView = dialog.findViewById(R.id.tv_message);
							CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
							CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
							textView.setText(response.body().getMessage() + "\n" + response.body().getInvoice_num());
							dialog.show();
							btn_cancel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									dialog.dismiss();
								}
							});
							// Printing waits for the print button. Each printer branch builds the
							// same data with layout "TWO", and the first branch uses printBasic,
							// the pairing every "TWO" receipt here follows.
							btn_print.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									dialog.dismiss();
									if (Utility.getDeviceType().contains("MobiWire")) {
										PrintingData printingData = new PrintingData("فاتورة التليفون الارضى",
												response.body().getAddedTime(),
												response.body().getInvoice_num(),
												accountName,
												response.body().getPhoneNumber(),
												response.body().getInvoiceTotal(),
												response.body().getAddedmoney(),
												"", "", "",
												response.body().getTotalWithAddedMoney(), "", "TWO",
												"", "");

										PrintingMobiwire mobiwire = new PrintingMobiwire(getContext(), printingData);
										mobiwire.printBasic();
									} else {
										if (Utility.isPax()) {
											PrintingData printingData = new PrintingData("فاتورة التليفون الارضى",
													response.body().getAddedTime(),
													response.body().getInvoice_num(),
													accountName,
													response.body().getPhoneNumber(),
													response.body().getInvoiceTotal(),
													response.body().getAddedmoney(),
													"", "", "",
													response.body().getTotalWithAddedMoney(), "", "TWO",
													"", "");
											PrintingPax print = new PrintingPax(getContext(), printingData);
											print.intiprintpax();
											print.print_img();

										} else {

											PrintingData printingData = new PrintingData("فاتورة التليفون الارضى",
													response.body().getAddedTime(),
													response.body().getInvoice_num(),
													accountName,
													response.body().getPhoneNumber(),
													response.body().getInvoiceTotal(),
													response.body().getAddedmoney(),
													"", "", "",
													response.body().getTotalWithAddedMoney(), "", "TWO",
													"", "");

											PrintingMobile mobile = new PrintingMobile(getContext(), printingData);
											mobile.printProcess();
										}
									}
								}
							});
						} else {
							dialogError(response.body().getMessage());
						}
					} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
						navigateToAuthenticationActivity();
					} else {
						dialogError(response.message());
					}
				} catch (Exception ex) {
					Common.EnableLayout(layout);
					if (mDialog.isShowing())
						mDialog.dismiss();
					dialogError(response.message());
				}
				Common.EnableLayout(layout);
			}

			@Override
			public void onFailure(Call<TelecomEgypt_Bill_DTO> call, Throwable t) {
				Common.EnableLayout(layout);
				mDialog.dismiss();
				if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
					dialogError(dialog.getContext().getString(R.string.internet_error));
				} else {
					dialogError(t.getMessage());
				}
			}
		});
	}

	/**
	 * Pays a DSL bill. Callers pass the area code first, the number second, then the amount; the
	 * customer name is only printed.
	 */
	public void orangDSLPayment(String phoneNumber, String telecomCode, String amount, final String customerName) {
		Common.DisableLayout(layout);
		mDialog = Common.createProgressDialog(getContext());

		apiConnection.mobinilADSL_payment_connection("Bearer "+sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"),"", phoneNumber, telecomCode, amount).enqueue(new Callback<Mobinil_DSL_Bill_DTO>() {
			@Override
			public void onResponse(Call<Mobinil_DSL_Bill_DTO> call, Response<Mobinil_DSL_Bill_DTO> response) {
				mDialog.dismiss();
				try {
					if (response.code() == HttpURLConnection.HTTP_OK) {
						if (response.body().getCode().equals("200")) {
							et_phonenumber.setText("");
							et_teleCode.setText("");
							dialog.setContentView(R.layout.dialog_success_message_print);

							CustomTextViewLight textView = dialog.findViewById(R.id.tv_message);
							CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
							CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
							textView.setText(response.body().getMessage() + "\n" + response.body().getInvoice_num());
							dialog.show();
							btn_cancel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									dialog.dismiss();
								}
							});
							btn_print.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									dialog.dismiss();
									// The device-type check comes first, so a device that also
									// satisfies Utility.isPax still uses PrintingMobiwire.
									if (Utility.getDeviceType().contains("MobiWire")) {
										PrintingData printingData = new PrintingData("فاتورة اورانج DSL",
												response.body().getAddedTime(),
												response.body().getInvoice_num(),
												customerName,
												response.body().getMobile(),
												response.body().getAmount(),
												response.body().getAddedMoney(),
												"", "", "",
												response.body().getTotal_Amount(), "", "TWO",
												"Bills", "");
										PrintingMobiwire mobiwire = new PrintingMobiwire(getContext(), printingData);
										mobiwire.printBasic();
									} else {
										if (Utility.isPax()) {

											PrintingData printingData = new PrintingData("فاتورة اورانج DSL",
													response.body().getAddedTime(),
													response.body().getInvoice_num(),
													customerName,
													response.body().getMobile(),
													response.body().getAmount(),
													response.body().getAddedMoney(),
													"", "", "",
													response.body().getTotal_Amount(), "", "TWO",
													"Bills", "");
											PrintingPax print = new PrintingPax(getContext(), printingData);
											print.intiprintpax();
											print.print_img();

										} else {

											PrintingData printingData = new PrintingData("فاتورة اورانج DSL",
													response.body().getAddedTime(),
													response.body().getInvoice_num(),
													customerName,
													response.body().getMobile(),
													response.body().getAmount(),
													response.body().getAddedMoney(),
													"", "", "",
													response.body().getTotal_Amount(), "", "TWO",
													"Bills", "");
											PrintingMobile mobile = new PrintingMobile(getContext(), printingData);
											mobile.printProcess();
										}
									}
								}
							});
						} else {
							dialogError(response.body().getMessage());
						}
					} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
						navigateToAuthenticationActivity();
					} else {
						dialogError(response.message());
					}
				} catch (Exception ex) {
					Common.EnableLayout(layout);
					if (mDialog.isShowing())
						mDialog.dismiss();
					dialogError(response.message());
				}
				Common.EnableLayout(layout);
			}

			@Override
			public void onFailure(Call<Mobinil_DSL_Bill_DTO> call, Throwable t) {
				Common.EnableLayout(layout);
				mDialog.dismiss();
				if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
					dialogError(dialog.getContext().getString(R.string.internet_error));
				} else {
					dialogError(t.getMessage());
				}
			}
		});
	}

	/**
	 * Pays a DSL bill with the "int" variant. The second parameter carries the amount despite its
	 * name.
	 */
	public void etisalteDSLPayment(String phoneNumber, String telecomCode) {
		Common.DisableLayout(layout);
		mDialog = Common.createProgressDialog(getContext());
		apiConnection.etisalat_payment("Bearer "+sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"),"", "int", phoneNumber, telecomCode).enqueue(new Callback<Etisalat_Bill_DTO>() {
			@Override
			public void onResponse(Call<Etisalat_Bill_DTO> call, Response<Etisalat_Bill_DTO> response) {
				mDialog.dismiss();
				try {
					if (response.code() == HttpURLConnection.HTTP_OK) {

						if (response.body().getCode().equals("200")) {
							et_phonenumber.setText("");
							et_teleCode.setText("");
							dialog.setContentView(R.layout.dialog_success_message_print);

							CustomTextViewLight textView = dialog.findViewById(R.id.tv_message);
							CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
							CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
							textView.setText(response.body().getMessage() + "\n" + response.body().getInvoice_num());
							dialog.show();
							btn_cancel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									dialog.dismiss();
								}
							});
							btn_print.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									dialog.dismiss();
									if (Utility.getDeviceType().contains("MobiWire")) {
										// Layout "ONE" goes with printOne on the first branch, as
										// in every "ONE" receipt in this class; the customer name
										// is left empty.
										PrintingData printingData = new PrintingData("فاتورة  اتصالات DSL",
												response.body().getAddedTime(),
												response.body().getInvoice_num(),
												"",
												response.body().getMobile(),
												response.body().getAmount(),
												response.body().getAddedMoney(),
												"", "", "",
												response.body().getTotal_Amount(), "", "ONE",
												"Bills", "");
										PrintingMobiwire mobiwire = new PrintingMobiwire(getContext(), printingData);
										mobiwire.printOne();
									} else {
										if (Utility.isPax()) {
											PrintingData printingData = new PrintingData("فاتورة  اتصالات DSL",
													response.body().getAddedTime(),
													response.body().getInvoice_num(),
													"",
													response.body().getMobile(),
													response.body().getAmount(),
													response.body().getAddedMoney(),
													"", "", "",
													response.body().getTotal_Amount(), "", "ONE",
													"Bills", "");
											PrintingPax print = new PrintingPax(getContext(), printingData);
											print.intiprintpax();
											print.print_img();

										} else {

											PrintingData printingData = new PrintingData("فاتورة  اتصالات DSL",
													response.body().getAddedTime(),
													response.body().getInvoice_num(),
													"",
													response.body().getMobile(),
													response.body().getAmount(),
													response.body().getAddedMoney(),
													"", "", "",
													response.body().getTotal_Amount(), "", "ONE",
													"Bills", "");
											PrintingMobile print = new PrintingMobile(getContext(), printingData);
											print.printProcess();
										}
									}
								}
							});
						} else {
							dialogError(response.body().getMessage());
						}
					} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
						navigateToAuthenticationActivity();
					} else {
						dialogError(response.message());
					}
				} catch (Exception ex) {
					Common.EnableLayout(layout);
					if (mDialog.isShowing())
						mDialog.dismiss();
					dialogError(response.message());
				}
				Common.EnableLayout(layout);
			}

			@Override
			public void onFailure(Call<Etisalat_Bill_DTO> call, Throwable t) {
				Common.EnableLayout(layout);
				mDialog.dismiss();
				if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
					dialogError(dialog.getContext().getString(R.string.internet_error));
				} else {
					dialogError(t.getMessage());
				}
			}
		});
	}

    /**
     * Pays a home-internet bill. Callers pass teleCode, phoneNum and an amount, which are sent in
     * that order to teData_payment_connection.
     */
    public void WeBillInternetPayment(String mobilePhone, String serviceId, String payedMoney)
    {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.teData_payment_connection(
                "Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                mobilePhone, serviceId, payedMoney).enqueue(new Callback<TEData_Bill_DTO>() {
            @Override
            public void onResponse(Call<TEData_Bill_DTO> call, Response<TEData_Bill_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200)
                    {
                        if (response.body().getReturnCode().equals("200"))
                        {
                            et_phonenumber.setText("");
                            et_teleCode.setText("");
                            dialog.setContentView(R.layout.dialog_success_message_print);
                            CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                            CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
                            tv_message.setText(response.body().getMessage() + "\n" + "رقم العملية" + response.body().getInvoice_num());
                            dialog.show();

                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                            btn_print.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    dialog.dismiss();

                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        // This receipt also carries the request id and the last
                                        // ADSL expiry date from the response; the other bill
                                        // receipts leave those positions empty.
                                        PrintingMobiwire dataPrinting = new PrintingMobiwire(getContext(), new PrintingData("فاتورة الإنترنت المنزلى",
                                                response.body().getAddedTime(),
                                                response.body().getInvoice_num(),
                                                response.body().getAccountName(),
                                                response.body().getPhoneNumber(),
                                                response.body().getInvoiceTotal(),
                                                response.body().getAddedmoney(),
                                                response.body().getRequest_id(),
                                                "",
                                                response.body().getLastActiveADSLExpiryDate(),
                                                response.body().getTotalWithAddedMoney(),
                                                "",
                                                "TWO", "we",""));
                                        dataPrinting.printBasic();
                                    }else if(Utility.isPax())
                                    {
                                        PrintingPax dataPrinting = new PrintingPax(getContext(), new PrintingData("فاتورة الإنترنت المنزلى",
                                                response.body().getAddedTime(),
                                                response.body().getInvoice_num(),
                                                response.body().getAccountName(),
                                                response.body().getPhoneNumber(),
                                                response.body().getInvoiceTotal(),
                                                response.body().getAddedmoney(),
                                                response.body().getRequest_id(),
                                                "",
                                                response.body().getLastActiveADSLExpiryDate(),
                                                response.body().getTotalWithAddedMoney(),
                                                "",
                                                "TWO", "we",""));
                                        dataPrinting.intiprintpax();
                                        dataPrinting.print_img();
                                    }

                                    else {
                                        PrintingMobile dataPrinting = new PrintingMobile(getContext(), new PrintingData("فاتورة الإنترنت المنزلى ",
                                                response.body().getAddedTime(),
                                                response.body().getInvoice_num(),
                                                response.body().getAccountName(),
                                                response.body().getPhoneNumber(),
                                                response.body().getInvoiceTotal(),
                                                response.body().getAddedmoney(),
                                                response.body().getRequest_id(),
                                                "",
                                                response.body().getLastActiveADSLExpiryDate(),
                                                response.body().getTotalWithAddedMoney(),
                                                "",
                                                "TWO", "we",""));
                                        dataPrinting.printProcess();
                                    }

                                }
                            });

                        }
                        else {

                            dialogError(response.body().getMessage());
                        }

                    }

                    else if (response.code() == 401)
                    {
                        navigateToAuthenticationActivity();
                    }
                    else {
                        dialogError(response.message());
                    }

                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                    {
                        mDialog.dismiss();
                    }

                    dialogError(response.message());

                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<TEData_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Buys the selected extra package by its id; no amount is sent. mDialog is not replaced here,
     * so the dismiss calls act on the last progress dialog another request created and are wrapped
     * in try blocks.
     */
    public void payExtraPackage(String telePhone, String teleCode) {
        Common.DisableLayout(layout);
        apiConnection.payTedataExtraQuota(
                "Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                selectedPackage.getPackageId(), telePhone, teleCode
                ).enqueue(new Callback<TEData_Bill_DTO>() {
            @Override
            public void onResponse(Call<TEData_Bill_DTO> call, Response<TEData_Bill_DTO> response) {
                try {
                    // Guarded so that a failure while dismissing cannot stop the response from
                    // being handled.
                    mDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (response.code() == 200)
                    {
                        // Success clears both inputs and shows the invoice number with a print
                        // button, like the other payment methods.
                        if (response.body().getReturnCode().equals("200"))
                        {
                            et_phonenumber.setText("");
                            et_teleCode.setText("");
                            dialog.setContentView(R.layout.dialog_success_message_print);
                            CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                            CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
                            tv_message.setText(response.body().getMessage() + "\n" + response.body().getInvoice_num());
                            dialog.show();

                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {

                                    }
                                }
                            });

                            btn_print.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {

                                    }
                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        PrintingMobiwire dataPrinting = new PrintingMobiwire(getContext(), new PrintingData("إضافة سعة الإنترنت المنزلى",
                                                response.body().getAddedTime(),
                                                response.body().getInvoice_num(),
                                                response.body().getAccountName(),
                                                response.body().getPhoneNumber(),
                                                response.body().getInvoiceTotal(),
                                                response.body().getAddedmoney(),
                                                response.body().getRequest_id(),
                                                "",
                                                response.body().getLastActiveADSLExpiryDate(),
                                                response.body().getTotalWithAddedMoney(),
                                                "",
                                                "TWO", "we",""));
                                        dataPrinting.printBasic();
                                    }else if(Utility.isPax())
                                    {
                                        PrintingPax dataPrinting = new PrintingPax(getContext(), new PrintingData("إضافة سعة الإنترنت المنزلى",
                                                response.body().getAddedTime(),
                                                response.body().getInvoice_num(),
                                                response.body().getAccountName(),
                                                response.body().getPhoneNumber(),
                                                response.body().getInvoiceTotal(),
                                                response.body().getAddedmoney(),
                                                response.body().getRequest_id(),
                                                "",
                                                response.body().getLastActiveADSLExpiryDate(),
                                                response.body().getTotalWithAddedMoney(),
                                                "",
                                                "TWO", "we",""));
                                        dataPrinting.intiprintpax();
                                        dataPrinting.print_img();
                                    }

                                    else {
                                        PrintingMobile dataPrinting = new PrintingMobile(getContext(), new PrintingData("إضافة سعة الإنترنت المنزلى",
                                                response.body().getAddedTime(),
                                                response.body().getInvoice_num(),
                                                response.body().getAccountName(),
                                                response.body().getPhoneNumber(),
                                                response.body().getInvoiceTotal(),
                                                response.body().getAddedmoney(),
                                                response.body().getRequest_id(),
                                                "",
                                                response.body().getLastActiveADSLExpiryDate(),
                                                response.body().getTotalWithAddedMoney(),
                                                "",
                                                "TWO", "we",""));
                                        dataPrinting.printProcess();
                                    }

                                }
                            });

                        }
                        else {

                            dialogError( response.body().getMessage());
                        }

                    }
                    else if (response.code() == 401)
                    {
                        navigateToAuthenticationActivity();
                    }
                    else
                    {
                        dialogError( response.message());
                    }

                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    // Checks for null here, since this method never assigns mDialog itself.
                    if (mDialog != null && mDialog.isShowing())
                    {
                        try {
                            mDialog.dismiss();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    dialogError( response.message());

                }
                Common.EnableLayout(layout);
            }
            @Override
            public void onFailure(Call<TEData_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                try {
                    mDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError( dialog.getContext().getString(R.string.internet_error));
                } else {

                    dialogError( t.getMessage());
                }
            }
        });
    }

    /**
     * Pays a reseller bill. The third parameter, named intent, carries the amount passed by
     * orangeResellerInquiry.
     */
    public void orangResellerPayment(String phoneNumber, String teleCode, String intent) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        Call<OrangeReseller_Bill_DTO> call = apiConnection.ORANGE_payment("Bearer "
                        + sharedPreferencesManager.getStringValue("token")
                , sharedPreferencesManager.getStringValue("channel_id")
                , "",
                phoneNumber, teleCode, intent);
        call.enqueue(new Callback<OrangeReseller_Bill_DTO>() {
            @Override
            public void onResponse(Call<OrangeReseller_Bill_DTO> call, Response<OrangeReseller_Bill_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {

                            et_phonenumber.setText("");
                            et_teleCode.setText("");

                            dialog.setContentView(R.layout.dialog_success_message_print);
                            CustomTextViewLight txt_message = dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                            CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
                            txt_message.setText(response.body().getMessage() + "\nرقم العملية"
                                    + response.body().getInvoice_num());

                            dialog.show();

                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });




                            btn_print.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        // Builds the receipt with the customer name from the
                                        // response and layout "TWO", printed with printBasic on
                                        // the first branch.
                                        new PrintingMobiwire(getContext()
                                                , new PrintingData("فاتورة اورانج ريسيلر"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , response.body().getCustomer_name()
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "TWO", "", "")).printBasic();

                                    } else if(Utility.isPax()) {
                                        // طباعه باكس
                                        PrintingPax printing = new PrintingPax(getContext()
                                                ,new PrintingData("فاتورة اورانج ريسيلر"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , response.body().getCustomer_name()
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "TWO", "", ""));
                                        printing.intiprintpax();
                                        printing.print_img();

                                    }else {
                                        PrintingMobile printing = new PrintingMobile(getContext()
                                                ,new PrintingData("فاتورة اورانج ريسيلر"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , response.body().getCustomer_name()
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "TWO", "", ""));
                                        printing.printProcess();

                                    }
                                }
                            });

                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 401) {
                            navigateToAuthenticationActivity();
                        } else {
                            dialogError(response.message());
                        }
                    }
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(response.message());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<OrangeReseller_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();

                if (t.getMessage() != null && t.getMessage().contains(("Unable to resolve host"))) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * The type must match the one used for the inquiry, because the two endpoints serve different
     * bill kinds.
     */
    public void orangeMobilePayment(String phoneNumber, String amount, final int type) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // type 0 pays a mobile bill, any other value a companies bill
        Call<Mobinil_Bill_DTO> call = type == 0
                ? apiConnection.mobinil_payment_connection("Bearer "
                        + sharedPreferencesManager.getStringValue("token")
                , sharedPreferencesManager.getStringValue("channel_id")
                , "",
                phoneNumber, amount)
                : apiConnection.getOrangeBillsCompaniesPayment("Bearer "
                        + sharedPreferencesManager.getStringValue("token")
                , sharedPreferencesManager.getStringValue("channel_id")
                , "",
                phoneNumber, amount);
        call.enqueue(new Callback<Mobinil_Bill_DTO>() {
            @Override
            public void onResponse(Call<Mobinil_Bill_DTO> call, Response<Mobinil_Bill_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {

                            // Only the number is cleared; mobile flows hide the area-code input.
                            et_phonenumber.setText("");


                            dialog.setContentView(R.layout.dialog_success_message_print);
                            CustomTextViewLight txt_message = dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                            CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
                            txt_message.setText(response.body().getMessage() + "\nرقم العملية"
                                    + response.body().getInvoice_num());

                            dialog.show();

                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });




                            btn_print.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        new PrintingMobiwire(getContext()
                                                , new PrintingData("فاتورة اورانج"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , ""
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "ONE", "Bills", "")).printOne();
                                    } else if(Utility.isPax()) {
                                        // طباعه باكس
                                        PrintingPax printing = new PrintingPax(getContext()
                                                ,new PrintingData("فاتورة اورانج"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , ""
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "ONE", "Bills", ""));
                                        printing.intiprintpax();
                                        printing.print_img();
                                    }else {
                                        PrintingMobile printing = new PrintingMobile(getContext()
                                                ,new PrintingData("فاتورة اورانج"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , ""
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "ONE", "Bills", ""));
                                        printing.printProcess();

                                    }

                                }
                            });


                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 401) {
                            navigateToAuthenticationActivity();
                        } else {
                            dialogError(response.message());
                        }
                    }
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(response.message());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<Mobinil_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();

                if (t.getMessage() != null && t.getMessage().contains(("Unable to resolve host"))) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });

    }

    /**
     * Pays a mobile bill on the same endpoint as etisalteDSLPayment, with "mob" instead of "int".
     */
    public void etisalteMobilePayment(String number, String amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        Call<Etisalat_Bill_DTO> call = apiConnection.etisalat_payment("Bearer "
                        + sharedPreferencesManager.getStringValue("token")
                , sharedPreferencesManager.getStringValue("channel_id")
                , ""
                , "mob",
                number, amount);
        call.enqueue(new Callback<Etisalat_Bill_DTO>() {
            @Override
            public void onResponse(Call<Etisalat_Bill_DTO> call, Response<Etisalat_Bill_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            // Clears only the number, as the area-code input is hidden for mobile
                            // bills.
                            et_phonenumber.setText("");
                            dialog.setContentView(R.layout.dialog_success_message_print);
                            CustomTextViewLight txt_message = dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
                            CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
                            txt_message.setText(response.body().getMessage() + "\nرقم العملية"
                                    + response.body().getInvoice_num());
                            dialog.show();
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            btn_print.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        new PrintingMobiwire(getContext()
                                                , new PrintingData("فاتورة اتصالات"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , ""
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "ONE", "Bills", "")).printOne();

                                    } else  if(Utility.isPax()) {
                                        // طباعه باكس
                                        PrintingPax printing = new PrintingPax(getContext()
                                                ,new PrintingData("فاتورة اتصالات"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , ""
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "ONE", "Bills", ""));
                                        printing.intiprintpax();
                                        printing.print_img();
                                    }
                                    else {
                                        PrintingMobile printing = new PrintingMobile(getContext()
                                                ,new PrintingData("فاتورة اتصالات"
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , ""
                                                , response.body().getMobile()
                                                , response.body().getAmount()
                                                , response.body().getAddedMoney()
                                                , "", "", "", response.body().getTotal_Amount(),
                                                "", "ONE", "Bills", ""));
                                        printing.printProcess();


                                    }

                                }
                            });


                        } else {
                           dialogError(response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 401) {
                            navigateToAuthenticationActivity();
                        } else {
                            dialogError(response.message());
                        }
                    }
                } catch (Exception ex) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(response.message());
                }
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<Etisalat_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();

                if (t.getMessage() != null && t.getMessage().contains(("Unable to resolve host"))) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });

    }

    /**
     * Pays a DSL bill using the field teleCode together with the given number and amount. It
     * clears all three inputs on success, since the amount row is visible for this status.
     */
    public void vodafoneDSLPayment(final String phonumber,String amount){
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.payVodafoneDSL("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), "", teleCode, phonumber, amount).enqueue(new Callback<Vodafone_Bill_DTO>() {
            @Override
            public void onResponse(Call<Vodafone_Bill_DTO>call, Response<Vodafone_Bill_DTO> response) {
                mDialog.dismiss();
                try {
                    if(response.code()==200){
                        if (response.body().getCode().equals("200")){
                            et_phonenumber.setText("");
                            et_teleCode.setText("");
                            et_amount.setText("");
                            dialog.setContentView(R.layout.dialog_success_message_print);
                            CustomTextViewLight tv_message=dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_cancel=dialog.findViewById(R.id.btn_cancel);
                            CustomButtonBold tv_print=dialog.findViewById(R.id.btn_print);
                            tv_message.setText(response.body().getMessage() + "\n"+"رقم العملية"+response.body().getInvoice_num());
                            dialog.show();
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            tv_print.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        // This receipt passes "NO Tax" and "TopUp" where the other
                                        // bill receipts pass empty text and "Bills".
                                        new PrintingMobiwire(getContext(), new PrintingData("فاتورة فودافون DSL", response.body().getAddedTime(), response.body().getInvoice_num() , "", response.body().getMobile(), response.body().getAmount(), response.body().getAddedMoney(), "NO Tax", "", "", response.body().getTotal_Amount(), "", "ONE","TopUp","")).printOne();
                                    } else{
                                        if(Utility.isPax()){
                                            PrintingPax printingPax =   new PrintingPax(getContext(), new PrintingData("فاتورة فودافون DSL", response.body().getAddedTime(), response.body().getInvoice_num() , "", response.body().getMobile(), response.body().getAmount(), response.body().getAddedMoney(), "NO Tax", "", "", response.body().getTotal_Amount(), "", "ONE","TopUp",""));
                                            printingPax. intiprintpax();
                                            printingPax. print_img();
                                        }else{
                                            new PrintingMobile(getContext(), new PrintingData("فاتورة فودافون DSL", response.body().getAddedTime(), response.body().getInvoice_num() , "", response.body().getMobile(), response.body().getAmount(), response.body().getAddedMoney(), "NO Tax", "", "", response.body().getTotal_Amount(), "", "ONE","TopUp","")).printProcess();

                                        }
                                    }
                                }
                            });

                        }

                        else {
                            String message = response.body().getMessage();
                            dialogError(message);
                        }
                    }else if(response.code() == 401) {
                        navigateToAuthenticationActivity();
                    }
                    else{
                        dialogError(response.message());
                    }
                }catch (Exception e){
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    dialogError(response.message());
                }
                Common.EnableLayout(layout);

            }



            @Override
            public void onFailure(Call<Vodafone_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if(t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                }
                else{
                    dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Pays a mobile bill; the final empty string fills the endpoint's last argument.
     */
    public void vodafoneMobilePayment(final String phonumber, String amount){
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.vodafone_payment_connection("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), "",phonumber, amount,"").enqueue(new Callback<Vodafone_Bill_DTO>() {
            @Override
            public void onResponse(Call<Vodafone_Bill_DTO> call, Response<Vodafone_Bill_DTO> response) {
                mDialog.dismiss();
                try {
                    if(response.code()==200){
                        if (response.body().getCode().equals("200")){
                            et_phonenumber.setText("");
                            dialog.setContentView(R.layout.dialog_success_message_print);
                            CustomTextViewLight tv_message=dialog.findViewById(R.id.tv_message);
                            CustomButtonBold btn_cancel=dialog.findViewById(R.id.btn_cancel);
                            CustomButtonBold tv_print=dialog.findViewById(R.id.btn_print);
                            tv_message.setText(response.body().getMessage() + "\n"+"رقم العملية"+response.body().getInvoice_num());
                            dialog.show();
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            tv_print.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        // Layout "ONE" with printOne on the first branch, matching
                                        // the other single-number receipts.
                                        new PrintingMobiwire(getContext(), new PrintingData("فاتورة فودافون", response.body().getAddedTime(), response.body().getInvoice_num() , "",response.body().getMobile() , response.body().getAmount(), response.body().getAddedMoney(), "", "", "", response.body().getTotal_Amount(), "", "ONE","Bills","")).printOne();
                                    } else{
                                        if(Utility.isPax()){
                                            PrintingPax printingPax =  new PrintingPax(getContext(), new PrintingData("فاتورة فودافون", response.body().getAddedTime(), response.body().getInvoice_num() , "", response.body().getMobile(), response.body().getAmount(), response.body().getAddedMoney(), "", "", "", response.body().getTotal_Amount(), "", "ONE","Bills",""));
                                            printingPax.intiprintpax();
                                            printingPax. print_img();
                                        }else{
                                            new PrintingMobile(getContext(),  new PrintingData("فاتورة فودافون", response.body().getAddedTime(), response.body().getInvoice_num() , "", response.body().getMobile(), response.body().getAmount(), response.body().getAddedMoney(), "", "", "", response.body().getTotal_Amount(), "", "ONE","Bills","")).printProcess();

                                        }
                                    }
                                }
                            });

                        }

                        else {
                            String message = response.body().getMessage();
                            dialogError(message);
                        }
                    }else if(response.code() == 401) {
                        navigateToAuthenticationActivity();
                    }
                    else{
                        dialogError(response.message());
                    }
                }catch (Exception e){
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    dialogError(response.message());
                }
                Common.EnableLayout(layout);

            }



            @Override
            public void onFailure(Call<Vodafone_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if(t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                }
                else{
                    dialogError(t.getMessage());
                }
            }
        });

    }

    /**
     * Starts the login screen; startActivity does not finish the current activity, so this
     * fragment stays underneath it.
     */
    public void navigateToAuthenticationActivity()
    {
        startActivity(new Intent(getContext(), AuthenticationActivity.class));
    }
}
