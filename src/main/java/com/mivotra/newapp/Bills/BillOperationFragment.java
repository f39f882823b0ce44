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

public class BillOperationFragment extends BaseConnectionApiForServices {
    @BindView(R.id.et_phone)
    EditText et_phonenumber;
    @BindView(R.id.et_telecode)
    EditText et_teleCode;
    @BindView(R.id.spinner_orange_rv)
    LinearLayout spinner_orange_rv;
    @BindView(R.id.spinner_packages)
    Spinner packagesSpinner;
    @BindView(R.id.spinner_layout)
    RelativeLayout spinnerLayout;
    @BindView(R.id.layout)
    ScrollView layout;
    ProgressDialog mDialog;
    @BindView(R.id.tv_extra_package)
    TextView extraPackage;
    @BindView(R.id.phone_number_tv)
    TextView phone_number_tv;
    @BindView(R.id.tv_extra_package_choose)
    TextView extraPackageChoose;
    @BindView(R.id.spinner_bills_main)
    Spinner spinner_bills_main;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.ln_amount)
    LinearLayout ln_amount;
    @BindView(R.id.et_amount)
    EditText et_amount;
    ApiConnection apiConnection;
    private ArrayList<Tedata_Extra_package> packages;
    private ArrayList<String> spinnerArray;
    private ArrayAdapter<String> spinnerArrayAdapter;
    ArrayAdapter<String> mainSpinnerArrayAdapter;
    private Tedata_Extra_package selectedPackage;
    private FeesRs feesRs;
    String phoneNum, teleCode, flag, status, title, amountOFBill;
    public SharedPreferencesManager sharedPreferencesManager;
    public InquiryRs inquiryRs;
    Dialog confirmDialog, dialog;
    List<EditText> editTexts;
    PrintingMobile printing;
    private HashMap<String, String> printingData;

    /**
     * Starts at 364 to match the spinner's initial non-1 position, which selects 364 again.
     */
    int orangeBillTypeServiceId = 364;
    private CustomButtonBold confirmButton;
    private CustomButtonBold cancelButton;
    private int orangeBillType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_operation, container, false);
        // dialog and confirmDialog are built once per view. The flow dialogs below create their
        // own instances each time.
        dialog = new Dialog(getContext());
        ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        flag = bundle.getString("flag");
        status = bundle.getString("status");
        title = bundle.getString("title");
        Common.showLog("status --> " + status);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        initConfirmDialog();

        // The amount row is visible only for vodafoneDSL and hidden for every other status.
        if (status.equals("vodafoneDSL")) {
            ln_amount.setVisibility(View.VISIBLE);
        } else {
            ln_amount.setVisibility(View.GONE);
        }
        if (flag.equals("billsmobile")) {
            if (status.equals("orange")) {
                spinner_orange_rv.setVisibility(View.VISIBLE);
                mainSpinnerArrayAdapter = new ArrayAdapter<String>(getContext(),
                        android.R.layout.simple_spinner_item,
                        getResources().getStringArray(R.array.list_orange_bill_type));
                mainSpinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
                spinner_bills_main.setAdapter(mainSpinnerArrayAdapter);
                spinner_bills_main.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position 1 selects service 365 and accepts a dot in the number. Every
                        // other position goes back to 364 with the plain number class and label.
                        if (position == 1) {
                            orangeBillTypeServiceId = 365;
                            phone_number_tv.setText("رقم الهاتف / رقم الحساب");
                            // The key listener is set after the input type, because setInputType
                            // installs its own key listener. Swapping the two lines would drop the
                            // "0123456789." restriction.
                            et_phonenumber.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
                            et_phonenumber.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                        } else {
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
            // For billsmobile, the tele code field and both number labels are hidden, whatever the
            // status.
            tv_num.setVisibility(View.GONE);
            tv_num2.setVisibility(View.GONE);
            et_teleCode.setVisibility(View.GONE);
        }
        // WE_EXTRA shows the package chooser. The selection listener indexes packages, so packages
        // must be filled before the first selection fires.
        if (status.equals("WE_EXTRA")) {
            extraPackage.setVisibility(View.VISIBLE);
            extraPackageChoose.setVisibility(View.VISIBLE);
            spinnerLayout.setVisibility(View.VISIBLE);
            getExtraPackages();
            packagesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Finds the package by looking up the selected text's position in the adapter,
                    // then indexing packages. This only holds while packages and the adapter's
                    // strings are in the same order. With duplicate names, getPosition returns the
                    // first match.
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
     * First step of the chain: inquiry, confirm, fees, pay dialog, final confirm, pay, then print.
     * Each step opens the next only after a 200 response.
     */
    public void inquiryWeBill(String brn, int serviceID) {
        mDialog = Common.createProgressDialog(getContext());
        ArrayList<PairData> pData = new ArrayList<>();
        InquiryRq inquiryRq = new InquiryRq(brn, Common.getCurrentDate(), pData);
        // The token is sent as a Bearer header. An empty or stale token shows up as 401 and is
        // handled below.
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, serviceID).enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqWeDialog(response.body());

                        } else
                            dialogError(response.body().getMessage());
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else
                        dialogError(response.body().getMessage());
                } catch (Exception e) {
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                mDialog.dismiss();
                // Only a DNS failure message is mapped to the localized internet error. Other
                // failures show the raw message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(getString(R.string.internet_error));
                } else
                    dialogError(t.getMessage());
            }
        });
    }

    private void displayInqWeDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(getMessage(inquiryRs, true));
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("تاكيد");
        btn_confirm.setOnClickListener(v -> {
            // The button is blocked before the dialog closes, so a quick double tap cannot start
            // the next request twice.
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
        });
    }

    public void fees(String amount, String brn) {

        // The layout is disabled for the request's lifetime. Every path re-enables it: success,
        // error, exception and failure.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq rq = new FeesRq(amount, brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), rq, 488).enqueue(new Callback<FeesRs>() {
            @Override
            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            feesRs = response.body();
                            displayFeesDialog(feesRs);
                        } else
                            dialogError(response.body().getMessage());
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else
                        dialogError(response.body().getMessage());
                } catch (Exception e) {
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(e.getMessage());
                }
                // This runs after the catch too, so the exception path enables the layout twice.
                // The second call has no further effect.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<FeesRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(getString(R.string.internet_error));
                } else
                    dialogError(t.getMessage());
            }
        });
    }

    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Log.e("Bill", "displayFeesDialog: " + feesRs.toString());
        // The text is built from the stored inquiry result with false, not from the feesRs
        // argument. So a successful inquiryWeBill must come first.
        tv_message.setText(getMessage(inquiryRs, false));
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("دفع");
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            dialog.dismiss();
            showConfirmDialog();

        });
    }

    private void showConfirmDialog() {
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
            // Pays the fee response's Amount under service 488. This relies on fees() having
            // stored feesRs before this dialog could open.
            pay(String.valueOf(feesRs.Amount), 488);
        });
    }

    public void pay(String amount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // Only service 767 replaces the amount with the first invoice's amount and appends its
        // Sequence pair. It needs inquiryRs to hold at least one invoice. Because dataList is a
        // field, pairs added here stay in it for later pay requests.
        if (serviceId == 767) {
            amount = String.valueOf(inquiryRs.getInvoices().get(0).getAmount());
            dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
        }
        // The BRN comes from the stored inquiry result, and the phone value is read from the field
        // when pay runs.
        PayRq rq = new PayRq(String.valueOf(inquiryRs.getBrn()), et_phonenumber.getText().toString(), amount
                , Common.getCurrentDate(), dataList);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), rq, serviceId).enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // The pay response code is compared as the string "200". Inquiry and fees
                        // compare it as the int 200.
                        if (response.body().getCode().equals("200")) {
                            dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            // The phone and tele code fields are cleared before print runs. print
                            // and getReceiptData read et_phonenumber at that point.
                            et_teleCode.setText("");
                            et_phonenumber.setText("");

                            print(response.body());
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
                    dialogError(getString(R.string.internet_error));
                } else
                    dialogError(t.getMessage());
            }
        });
    }

    private void print(PayRs response) {
        String servName = "";
        // The service name is always the WE extra string here, whatever the status.
        servName = getString(R.string.we_extra_quote);
        Log.d("TAG", "servName --> " + servName);
        String contactNumber = et_phonenumber.getText().toString();
        String parkingCode = "";
        String servicePackageExpiryDate = "";
        String originalAmount = "";

        PrintingData printingData = new PrintingData(
                servName, response.getAddedTime(), response.getInvoice_num(),
                contactNumber, parkingCode, servicePackageExpiryDate,
                response.getAddedMoney(), originalAmount,
                String.valueOf(488), "",
                response.getTotalWithAddedMoney(), "", "GeneralBody",
                "Shahry", "", getReceiptData(), false, response.ProviderTransactionID);
        Log.e("TAG", "print: " + getReceiptData());

        // MobiWire is checked before Pax, so a device matching both uses the MobiWire printer.
        // Everything else falls back to PrintingMobile.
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
     * Builds the receipt lines from pData, dropping the OriginalAmount and TotalCount keys. It
     * then adds the reference number and the three fee lines.
     */
    private List<PairData> getReceiptData() {
        List<PairData> list = new ArrayList<>();
        for (PairData pairData : pData) {
            Log.d("TAG", "print PairData itemKey ---> " + pairData.key);

            if (!pairData.key.equals("OriginalAmount")
                    && !pairData.key.equals("TotalCount"))
                list.add(new PairData(pairData.key, pairData.value, pairData.name));
        }
        // On Pax the reference number is put on its own line with a leading newline.
        if (Utility.isPax())
            list.add(new PairData("الرقم المرجعي للخدمة", "\n" + et_phonenumber.getText().toString(), "الرقم المرجعي للخدمة"));
        else
            list.add(new PairData("الرقم المرجعي للخدمة", et_phonenumber.getText().toString(), "الرقم المرجعي للخدمة"));
        // Each amount is appended directly to the currency word. For example, an amount of 50
        // prints as "50جنيه". feesRs must be set.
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
     * Only sets the message text. No click listeners are attached to confirmButton or cancelButton
     * here.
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
     * Lives as long as the fragment, so entries added in pay accumulate across payments.
     */
    List<PairData> dataList = new ArrayList<>();
    private List<PairData> pData = new ArrayList<>();


}
