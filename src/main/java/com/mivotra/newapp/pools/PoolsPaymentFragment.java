/*
 * Lets a user move an amount from one balance type to another and sends that transfer to the
 * server. onCreateView picks one of two layouts from the "userType" argument, then init finds the
 * views and builds the API client, getData reads the balance types, message and merchant ID from
 * the arguments, setupSpinner fills the spinner with type names, and clickPay wires the pay
 * button. Each spinner selection writes balanceTypeIDFrom and balanceTypeIDTo, which
 * restApiBalanceType later reads. A non-blank amount opens a confirm dialog, and confirming parses
 * it and posts one transfer with the stored bearer token. The reply shows a success dialog with
 * the invoice number, opens authentication on 401, or shows an error.
 */
package com.mivotra.newapp.pools;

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
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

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
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.pools.balanceTypes.BalanceType;
import com.mivotra.newapp.models.pools.balancetransfer.BalanceTransfer;
import com.mivotra.newapp.models.pools.bodyBalancetransfar.BalanceTypeTransfers;
import com.mivotra.newapp.models.pools.bodyBalancetransfar.BodyBalanceTransfar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PoolsPaymentFragment extends Fragment {


    private View view;
    private Spinner sp_choose_balance;
    /**
     * Holds the names in the same order as balanceTypes, so a spinner position indexes both lists.
     */
    private ArrayList<String> spinnerArray = new ArrayList<>();
    private ArrayList<BalanceType> balanceTypes;
    /**
     * These hold the last IDs the spinner listener wrote; both are 0 until it first runs.
     */
    private int balanceTypeIDFrom;
    private int balanceTypeIDTo;
    /**
     * A new progress dialog is made for each request and dismissed at the start of both callbacks,
     * and onFailure also reads its context.
     */
    private ProgressDialog mDialog;
    private ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;
    private CustomButtonBold btnPay;
    private EditText edAmount;
    private String stSetMessage, userType;
    CustomTextViewLight txtMessage;
    private DialogShowMessage dialogShowMessage;
    /**
     * Kept for dialogSuccess, which replaces its content each time it is shown.
     */
    private Dialog dialog;
    /**
     * Read from the "idMerchant" argument and sent as the merchant field of the transfer body.
     */
    private int merchantID;

    public PoolsPaymentFragment() {
        // Required empty public constructor
    }

    private MainActivity activity;

    /**
     * The fragment reads "userType", "data", "message" and "idMerchant" from this Bundle, so they
     * have to be put into it before the view is created.
     */
    public static PoolsPaymentFragment newInstance() {
        PoolsPaymentFragment fragment = new PoolsPaymentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Both layouts must contain every view ID that init looks up, because init uses the same
        // IDs for either type.
        userType = getArguments().getString("userType");
        if (userType.equals("MARCHANT")) {
            view = inflater.inflate(R.layout.fragment_pools_payment_merchant, container, false);
        } else if (userType.equals("PARENT")) {
            view = inflater.inflate(R.layout.fragment_pools_payment_parent, container, false);

        }
        // The order matters: getData writes into txtMessage, which init looks up, and setupSpinner
        // reads balanceTypes, which getData loads.
        init(view);
        getData();
        setupSpinner();
        clickPay();
        return view;
    }


    private void init(View view) {
        dialogShowMessage = new DialogShowMessage(getContext());
        sp_choose_balance = view.findViewById(R.id.spinner_choose_balance);
        txtMessage = view.findViewById(R.id.txt_message);
        btnPay = view.findViewById(R.id.btn_send_balance_type_transfer);
        edAmount = view.findViewById(R.id.ed_amount);
        dialogShowMessage = new DialogShowMessage(getContext());
        // The request token is read from this manager under the key "token".
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // The cast requires the host activity to be a MainActivity, whose title bar shows a text
        // that depends on the user type.
        if (userType.equals("MARCHANT")) {
            ((MainActivity) getActivity()).tv_title_bar.setText("تحويل من رصيد كاش الى رصيد ممكن");

        } else if (userType.equals("PARENT")) {
            ((MainActivity) getActivity()).tv_title_bar.setText("تحويل من مندوب للتاجر");
        }
        dialog = new Dialog(getContext());

    }

    private void getData() {
        // The "data" argument has to be a serialized ArrayList of BalanceType for this cast to
        // succeed.
        balanceTypes = (ArrayList<BalanceType>) getArguments().getSerializable("data");
        stSetMessage = getArguments().getString("message");
        merchantID = getArguments().getInt("idMerchant");
        txtMessage.setText(stSetMessage);
    }

    private void setupSpinner() {

        for (BalanceType model : balanceTypes) {
            spinnerArray.add(model.getBalanceTypeName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                getContext(), android.R.layout.simple_spinner_item, this.spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_choose_balance.setAdapter(adapter);

        sp_choose_balance.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For a merchant the chosen type is the source and ID 1 is the target, and for a
                // parent ID 1 is the source and the chosen type is the target. A merchant who
                // picks a type with ID 5 gives from 5 and to 1.
                if (userType.equals("MARCHANT")) {
                    balanceTypeIDFrom = 0;
                    balanceTypeIDFrom = balanceTypes.get(position).getBalanceTypeID();
                    balanceTypeIDTo = 1;

                } else if (userType.equals("PARENT")) {
                    balanceTypeIDFrom = 1;
                    balanceTypeIDTo = 0;
                    balanceTypeIDTo = balanceTypes.get(position).getBalanceTypeID();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    private void clickPay() {
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text is refused here; the untrimmed text is passed on and
                // trimmed only when parsed.
                if (!edAmount.getText().toString().trim().isEmpty()) {
                    showConfirmDialog(edAmount.getText().toString());
                } else {
                    dialogShowMessage.dialogError("من فضلك ادخل المبلغ");
                }
            }
        });
    }


    private void showConfirmDialog(String amount) {
        // A fresh local dialog is made on each tap, separate from the dialog field that
        // dialogSuccess uses.
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        tvMessage.setText("هل تؤكد تنفيذ العملية؟");
        dialog.show();

        btnCancel.setOnClickListener(vv -> dialog.dismiss());
        btnConfirm.setOnClickListener(vv -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            // The trimmed amount has to be whole-number text that fits in an int, and anything
            // else is refused with an error message.
            int value;
            try {
                value = Integer.parseInt(amount.trim());
            } catch (NumberFormatException e) {
                dialogShowMessage.dialogError("من فضلك ادخل المبلغ");
                return;
            }
            restApiBalanceType(value);
        });
    }

    private void restApiBalanceType(int amount) {
        mDialog = Common.createProgressDialog(getContext());
        // The body carries one transfer entry, for example from 5, to 1, amount 100, together with
        // merchantID.
        List<BalanceTypeTransfers> list = new ArrayList<>();
        list.add(new BalanceTypeTransfers(balanceTypeIDFrom, balanceTypeIDTo, amount));
        BodyBalanceTransfar body = new BodyBalanceTransfar(merchantID, list);
        // The stored token is sent as an Authorization value of the form "Bearer " plus the token.
        apiConnection.getBalanceTransfer("Bearer " + sharedPreferencesManager.getStringValue("token"), body).enqueue(new Callback<BalanceTransfer>() {
            @Override
            public void onResponse(Call<BalanceTransfer> call, Response<BalanceTransfer> response) {
                mDialog.dismiss();
                try {
                    // Success needs both HTTP 200 and a body statusCode of "200". Any exception in
                    // this block is shown as an error with the exception message.
                    if (response.code() == 200 && response.body().getStatusCode().equals("200")) {

                        // The success text is the server message, a line break, a label and the
                        // invoice number.
                        dialogSuccess(response.body().getStatusMessage() + "\n" + "رقم العمليه" + response.body().getInvoiceNum());

                    } else if (response.code() == 401) {
                        // On 401 the authentication screen is opened and no message dialog is
                        // shown.
                        Intent mainIntent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(mainIntent);
                    } else {

                        // Other replies show the body's statusMessage when a body was parsed,
                        // otherwise the HTTP reason text.
                        dialogShowMessage.dialogError(response.body() != null ? response.body().getStatusMessage() : response.message());
                    }
                } catch (Exception e) {
                    dialogShowMessage.dialogError(e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<BalanceTransfer> call, Throwable t) {
                mDialog.dismiss();
                Log.d("tt", (t.getMessage() + "\n" + t.getLocalizedMessage()));
                // A failed host lookup shows the app's internet_error string. Any other failure
                // shows the raw message, which becomes "null" when there is none.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                else
                    dialogShowMessage.dialogError("" + t.getMessage());
            }
        });
    }

    /**
     * Reuses the dialog field, replacing its layout, and clears the amount box so the next
     * transfer starts empty.
     */
    public void dialogSuccess(String message) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        tvMessage.setText(message);
        edAmount.setText("");
        dialog.show();

        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

    }
}
