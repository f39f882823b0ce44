/*
 * Collects a billing account for a university service, then runs a three-step server exchange:
 * inquiry, fee lookup and payment. Each step is posted through Retrofit with the stored bearer
 * token and the service id from the fragment arguments. Each successful step opens a confirmation
 * dialog whose confirm button starts the next step. Results flow forward through fields
 * (inquiryRs, feesRs, the two data maps, billingAccount) that later steps and the receipt read. A
 * successful payment clears the input and prints a receipt on the printer matching the device.
 */
package com.mivotra.newapp.universities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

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

public class UniversitiesFragment extends Fragment {
    private static final String TAG = "UniversitiesFragment";
    /**
     * Never shown; its context is used only to start the login screen when any of the three calls
     * returns 401.
     */
    Dialog dialog;
    /**
     * Title bar text, taken from the arguments but replaced by a fixed name for one service id.
     */
    String title;

    @BindView(R.id.sp_search_types)
    Spinner spSearchTypes;
    private ArrayAdapter<String> spSearchTypesAdapter;

    @BindView(R.id.lbl_billing_account)
    TextView lblBillingAccount;

    @BindView(R.id.et_input)
    EditText etBillingAccount;

    @BindView(R.id.layout)
    ScrollView layout;

    /**
     * Trimmed input captured when submit is pressed; pay() and print() reuse this value, so
     * editing the field after the inquiry does not change the account that is paid.
     */
    private String billingAccount;
    /**
     * Kept as the argument string and parsed with Integer.parseInt before each call, so a
     * non-numeric value throws NumberFormatException at that point.
     */
    String serviceId;

    ApiConnection apiConnection;
    /**
     * Replaced at the start of each request; callbacks dismiss whichever progress dialog the field
     * holds when they run.
     */
    ProgressDialog mDialog;
    String name;
    private SharedPreferencesManager sharedPreferencesManager;
    private DialogShowMessage dialogShowMessage;

    /**
     * These four fields are set by successive steps, and pay, print and getReceiptData read all of
     * them, so they hold usable values only after the inquiry, fee and confirm dialogs have run in
     * that order.
     */
    private InquiryRs inquiryRs;
    private FeesRs feesRs;
    private HashMap<String, String> printingDataInvoices;
    private HashMap<String, String> pData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_universities, container, false);
        // Binding must come before init(), because setupAdapters() uses spSearchTypes.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Arguments must be present and carry "serviceId"; otherwise the equals call below throws
        // NullPointerException.
        Bundle bundle = getArguments();
        serviceId = bundle.getString("serviceId");
        Log.e("TAG", "init: " + serviceId);
        name = bundle.getString("name");
        title = bundle.getString("title");

        // For this one service code, the title passed in is overridden with a fixed Arabic name.
        if (serviceId.equals(String.valueOf(ServicesCodes.AlFayomUni))) {
            title = "جامعه الفيوم";
        }

        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        dialogShowMessage = new DialogShowMessage(getContext());
        ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        Log.e("UniversitiesFragment", "init: " + title);
        ((MainActivity) requireActivity()).tv_title_bar.setText(title);

        setupAdapters();
    }

    private void setupAdapters() {
        // The same array supplies the spinner entries and the label text, so its order also
        // defines the search-type mapping sent by inquiry(String, int).
        final String[] searchTypes = getResources().getStringArray(R.array.universities_search_types);

        spSearchTypesAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_item, searchTypes);
        spSearchTypesAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spSearchTypes.setAdapter(spSearchTypesAdapter);
        spSearchTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label mirrors the chosen entry; for example, picking position 1 shows
                // searchTypes[1] above the input.
                lblBillingAccount.setText(searchTypes[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Submit handler; empty or whitespace-only input shows an error and sends no request.
     */
    @OnClick(R.id.btn_submit)
    public void inquiry() {
        billingAccount = etBillingAccount.getText().toString().trim();
        if (billingAccount.isEmpty()) {
            dialogShowMessage.dialogError(getString(R.string.data_empty));
        } else {
            inquiry(billingAccount, Integer.parseInt(serviceId));
        }
    }

    /**
     * Disables the form and shows progress, then posts the inquiry; the layout is re-enabled on
     * every outcome, including exceptions and network failure.
     */
    public void inquiry(String userNumber, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // Position 0 is sent as type 1 and any other position as type 2; for example, a third
        // entry would also send "2".
        int searchType = spSearchTypes.getSelectedItemPosition() == 0 ? 1 : 2;
        List<PairData> extraData = new ArrayList<>();
        extraData.add(new PairData("BillingAccountType", String.valueOf(searchType)));
        InquiryRq inquiryRq = new InquiryRq(userNumber, Common.getCurrentDate(), extraData);

        Call<InquiryRs> call = apiConnection.inquiry
                (
                        "Bearer " + sharedPreferencesManager.getStringValue("token")
                        , inquiryRq
                        , serviceId
                );
        call.enqueue(new Callback<InquiryRs>() {
            @Override
            public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                mDialog.dismiss();
                try {
                    // Success needs both the HTTP status and the body's own code to be 200. If the
                    // body is null, getCode() throws inside the try and the catch reports the
                    // exception message.
                    if (response.code() == 200) {
                        if (response.body().getCode() == 200) {
                            inquiryRs = response.body();
                            displayInqResultDialog(inquiryRs);
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // Opens the login screen with the hidden field dialog's context; the
                        // fragment itself stays open.
                        Intent unauthorized = new Intent(dialog.getContext(), AuthenticationActivity.class);
                        dialog.getContext().startActivity(unauthorized);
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
            }

            @Override
            public void onFailure(Call<InquiryRs> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // Only a resolve-host failure maps to the localized internet error; any other
                // failure shows the raw throwable message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
            }
        });
    }

    /**
     * Saves both response maps to fields for the receipt, then lists student and invoice values.
     * HashMap.get returns null for a missing key, so that entry appears as "null" in the text.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight messageTv = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);

        // Year, faculty, phase, semester, division and study nature come from the invoice map;
        // name, national number and student code come from getMapData().
        printingDataInvoices = inquiryRs.getMapDataFromInvoices();
        pData = inquiryRs.getMapData();

        messageTv.setText(
                " اسم الطالب : " + pData.get("stud_name") + "\n" +
                        "  العام الاكاديمي : " + printingDataInvoices.get("year_descr_ar") + "\n" +
                        " الكليه : " + printingDataInvoices.get("fac_name") + "\n" +
                        " الفرقه الدراسيه : " + printingDataInvoices.get("phase_node") + "\n" +
                        " الفصل الدراسى : " + printingDataInvoices.get("sem_desc") + "\n" +
                        " الرقم القومى : " + pData.get("NATIONAL_NUMBER") + "\n" +
                        " كود الطالب : " + pData.get("STUD_CODE") + "\n" +
                        " اسم الشعبة : " + printingDataInvoices.get("as_node_des") + "\n" +
                        " طبيعة الدراسة : " + printingDataInvoices.get("ED_CODE_STUDY_NATURE_DESC") + "\n" +
                        " المبلغ : " + inquiryRs.getTotalAmount()
        );

        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnConfirm.setText("دفع");
        // Confirm passes the inquiry's TotalAmount and Brn, converted to strings, to the fee
        // lookup.
        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            getFees(String.valueOf(inquiryRs.TotalAmount), String.valueOf(inquiryRs.Brn), Integer.parseInt(serviceId));
        });
    }

    /**
     * Uses the same status, login and failure handling as the inquiry; on success it stores feesRs
     * and shows the fee breakdown.
     */
    public void getFees(String totalAmount, String brn, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        // Fees are requested for the amount and Brn returned by the inquiry, not for any value the
        // user typed.
        FeesRq feesRq = new FeesRq(totalAmount, brn);

        Call<FeesRs> call = apiConnection.getFees
                (
                        "Bearer " + sharedPreferencesManager.getStringValue("token")
                        , feesRq
                        , serviceId
                );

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
                        Intent unauthorized = new Intent(dialog.getContext(), AuthenticationActivity.class);
                        dialog.getContext().startActivity(unauthorized);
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
     * Shows the amount, the service fees and the total from the fee response; confirm opens a
     * final yes/no dialog instead of paying directly.
     */
    private void displayFeesDialog(final FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight messageTv = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);

        messageTv.setText(
                "  المبلغ : " + feesRs.getAmount() + " جنيه" + "\n" +
                        "  تكاليف الخدمة : " + feesRs.getFees() + " جنيه" + "\n" +
                        "  المبلغ الكلي : " + feesRs.getTotalAmount() + " جنيه"
        );

        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnConfirm.setText("دفع");
        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            showConfirmDialog();
        });
    }


    /**
     * Last confirmation before money moves. It reads feesRs and serviceId from fields, so it
     * depends on getFees having succeeded.
     */
    private void showConfirmDialog() {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btnConfirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight messageTv = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        messageTv.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnConfirm.setOnClickListener(v -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            // Sends feesRs.Amount, the first value in the fee dialog, rather than
            // getTotalAmount().
            pay(String.valueOf(feesRs.Amount), Integer.parseInt(serviceId));
        });
    }

    /**
     * Builds the payment from the inquiry's Brn, the account captured at submit, the given amount
     * and the current date.
     */
    public void pay(String amount, int serviceId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());

        PayRq payRq = new PayRq(
                String.valueOf(inquiryRs.Brn),
                billingAccount,
                amount,
                Common.getCurrentDate()
        );

        Call<PayRs> call = apiConnection.pay
                (
                        "Bearer " + sharedPreferencesManager.getStringValue("token")
                        , payRq
                        , serviceId
                );
        call.enqueue(new Callback<PayRs>() {
            @Override
            public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Unlike the inquiry and fee responses, this code is compared with the
                        // string "200".
                        if (response.body().getCode().equals("200")) {
                            // On success the message is followed by the invoice number, the input
                            // is cleared and a receipt is printed; the stored inquiry and fee
                            // fields keep their values.
                            dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                            etBillingAccount.setText("");
                            print(response.body());
                        } else {
                            dialogShowMessage.dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent unauthorized = new Intent(dialog.getContext(), AuthenticationActivity.class);
                        dialog.getContext().startActivity(unauthorized);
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
     * The receipt combines the inquiry invoice map's "totalAmount", the payment response's time,
     * invoice number, added money and totals, and the rows from getReceiptData().
     */
    private void print(PayRs payRs) {
        PrintingData pData = new PrintingData(
                name,
                payRs.getAddedTime(),
                payRs.getInvoice_num(),
                billingAccount,
                "",
                printingDataInvoices.get("totalAmount"),
                payRs.getAddedMoney(),
                payRs.getProviderTransactionID(),
                serviceId, "",
                payRs.getTotalWithAddedMoney(),
                "", "GeneralBody", "GeneralBody",
                "", getReceiptData(), true);
        // The printer is chosen by device: first a device-type string check, then Utility.isPax(),
        // and otherwise the generic mobile printer class.
        if (Utility.getDeviceType().contains("MobiWire")) {
            new PrintingMobiwire(getContext(), pData).printGeneral();
        } else if (Utility.isPax()) {
            PrintingPax prntpax = new PrintingPax(getContext(), pData);
            prntpax.intiprintpax();
            prntpax.print_img();
        } else {
            new PrintingMobile(getContext(), pData).printProcess();
        }
    }

    /**
     * Builds twelve label/value rows: the ten inquiry values in the dialog's order, then the fee
     * and the total. Amounts get the currency word appended with no space, so a fee of 5 gives "5"
     * followed directly by the word.
     */
    private List<PairData> getReceiptData() {
        List<PairData> items = new ArrayList<>();
        items.add(new PairData("اسم الطالب", pData.get("stud_name")));
        items.add(new PairData("العام الاكاديمي", printingDataInvoices.get("year_descr_ar")));
        items.add(new PairData("الكليه", printingDataInvoices.get("fac_name")));
        items.add(new PairData("الفرقه الدراسيه", printingDataInvoices.get("phase_node")));
        items.add(new PairData("الفصل الدراسى", printingDataInvoices.get("sem_desc")));
        items.add(new PairData("الرقم القومى", pData.get("NATIONAL_NUMBER")));
        items.add(new PairData("كود الطالب", pData.get("STUD_CODE")));
        items.add(new PairData("اسم الشعبة", printingDataInvoices.get("as_node_des")));
        items.add(new PairData("طبيعة الدراسة", printingDataInvoices.get("ED_CODE_STUDY_NATURE_DESC")));
        items.add(new PairData("المبلغ", inquiryRs.getTotalAmount() + "جنيه"));
        items.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه"));
        items.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه"));
        return items;
    }

}
