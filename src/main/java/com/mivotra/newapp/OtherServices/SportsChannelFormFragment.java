/*
 * Runs a two-step sports channel bill payment for the account number typed into the form. On
 * submit it sends an inquiry request, keeps the returned bill in channelsInquiery_dto and shows
 * its details. The details dialog's payment button opens a confirmation dialog, and confirming it
 * sends a payment request built from that stored inquiry. On success it prints a receipt with the
 * printer class chosen for the detected terminal. Both requests disable the form and show a
 * progress dialog, and their callbacks undo both. One shared dialog shows errors, details and
 * success, so each new message replaces whatever it was showing.
 */
package com.mivotra.newapp.OtherServices;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.ChannelsInquiery_DTO;
import com.mivotra.newapp.Modules.ChannelsPayment_DTO;
import com.mivotra.newapp.Modules.RequestChannelInquiery;
import com.mivotra.newapp.Modules.RequestChannelPayment;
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
import com.mivotra.newapp.utilities.Device;
import com.mivotra.newapp.utilities.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SportsChannelFormFragment extends Fragment {
    private static final String TAG = "SportsChannelFormFragme";
    /**
     * Retrofit service built in onCreateView and used by both the inquiry and the payment request.
     */
    ApiConnection apiConnection;
    @BindView(R.id.et_AccountNum)
    EditText et_AccountNum;
    @BindView(R.id.layout)
    FrameLayout layout;
    /**
     * Shared by dialogError, dialogDetails and dialogSuccess; each one calls setContentView on it
     * again, so only the latest message is visible.
     */
    Dialog dialog;
    /**
     * All three come from the fragment arguments; name is both the title bar text and the receipt
     * heading.
     */
    String name, servId, billType;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Replaced by a new progress dialog on every request, and each callback dismisses the one most
     * recently created.
     */
    ProgressDialog mDialog;
    String loginUserCode = "111", loginPassword = "YOUR_PASSWORD", loginCenterCode = "6";
    private Dialog confirmDialog;
    Bundle arg;
    /**
     * Captured when submit is pressed and reused in the payment request, so text edited after the
     * inquiry does not change the account that gets paid.
     */
    String AccountNum;
    Device device;
    /**
     * Set only by a successful inquiry; the payment button reads the bill number, ref info,
     * inquiry request id and record id from it, so it must not be null when that button is
     * pressed.
     */
    ChannelsInquiery_DTO channelsInquiery_dto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sports_channel_form, container, false);
        ButterKnife.bind(this, view);
        // The fragment must be created with an arguments bundle, because the getString calls below
        // read from it directly.
        arg = this.getArguments();
        device = new Device();
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        confirmDialog = new Dialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(getContext());
        // The key is the text of the serviceId string resource, not a literal, so whoever builds
        // the arguments must use the same resource.
        servId = arg.getString(getString(R.string.serviceId));
        billType = arg.getString("billType");
        name = arg.getString("name");

        ((MainActivity) getActivity()).tv_title_bar.setText(name);
        return view;
    }

    /**
     * Reached through the binding class, which wraps the click in a debouncing listener.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {
        AccountNum = et_AccountNum.getText().toString();
        // Only an empty field is rejected; text made of spaces still goes to the inquiry.
        if (AccountNum.isEmpty()) {
            dialogError(getString(R.string.data_empty));
        } else {
            Log.e(TAG, "onCreate: " + Build.SERIAL);
            // The request carries the stored channel id, the service id and bill type from the
            // arguments, the typed account and Build.SERIAL as the device identifier.
            inquiryChannel(new RequestChannelInquiery(sharedPreferencesManager.getStringValue("channel_id"), servId, AccountNum, billType, Build.SERIAL));
        }
    }

    /**
     * Uses its own dialog rather than the shared one, so the confirmation prompt does not
     * overwrite the shared dialog's content. Its listeners are set again on every call.
     */
    private void showConfirmDialog(RequestChannelPayment requestChannelPayment) {
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = confirmDialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.preventTwoClick(btn_confirm);
                // The confirmation dialog is dismissed before the request starts, so only the
                // progress dialog remains on screen.
                confirmDialog.dismiss();
                paymentChannel(requestChannelPayment);
            }
        });
    }

    /**
     * Sends the payment with a bearer token from the "token" preference. The HTTP status picks the
     * outcome: 200 checks the body code, 401 opens login, and any other status shows the HTTP
     * message.
     */
    public void paymentChannel(RequestChannelPayment channelPayment) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getPaymentChannels("Bearer " + sharedPreferencesManager.getStringValue("token"), channelPayment)
                .enqueue(new Callback<ChannelsPayment_DTO>() {
                    @Override
                    public void onResponse(Call<ChannelsPayment_DTO> call, Response<ChannelsPayment_DTO> response) {
                        mDialog.dismiss();
                        // Set before printing starts, so an exception thrown while building or
                        // printing the receipt does not put an error dialog over the success
                        // message of a payment that already went through.
                        boolean paid = false;
                        try {
                            if (response.code() == 200) {
                                // Both the HTTP status and the body's string code must be 200; any
                                // other body code means the server refused, and its message is
                                // shown.
                                if (response.body().getCode().equals("200")) {
                                    paid = true;
                                    et_AccountNum.setText("");
                                    // The success text is the server message followed by the
                                    // invoice number.
                                    dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                                    // print the receipt with the printer of the detected terminal type
                                    if (Utility.getDeviceType().contains("MobiWire")) {
                                        new PrintingMobiwire(getContext()
                                                , new PrintingData("اشتراك القنوات الرياضيه\n" + name
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , response.body().getAccountName()
                                                , response.body().getAccount_number()
                                                , response.body().getTotal_Amount()
                                                , response.body().getAddedMoney()
                                                , ""
                                                , ""
                                                , ""
                                                , response.body().getTotalWithAddedMoney()
                                                , "", "TWO", "sport", ""))
                                                .printBasic();

                                    } else if (Utility.isPax()) {
                                        PrintingPax pax;
                                        pax = new PrintingPax(getContext(),
                                                new PrintingData("اشتراك القنوات الرياضيه\n" + name
                                                        , response.body().getAddedTime()
                                                        , response.body().getInvoice_num()
                                                        , response.body().getAccountName()
                                                        , response.body().getAccount_number()
                                                        , response.body().getTotal_Amount()
                                                        , response.body().getAddedMoney()
                                                        , ""
                                                        , ""
                                                        , ""
                                                        , response.body().getTotalWithAddedMoney()
                                                        , "", "TWO", "sport", ""));
                                        // The Pax printer is initialised before the image is
                                        // printed.
                                        pax.intiprintpax();
                                        pax.print_img();
                                    } else {
                                        new PrintingMobile(getContext()
                                                , new PrintingData(name
                                                , response.body().getAddedTime()
                                                , response.body().getInvoice_num()
                                                , response.body().getAccountName()
                                                , response.body().getAccount_number()
                                                , response.body().getTotal_Amount()
                                                , response.body().getAddedMoney()
                                                , "اشتراك القنوات الرياضيه"
                                                , ""
                                                , ""
                                                , response.body().getTotalWithAddedMoney()
                                                , "", "TWO", "sport", ""))
                                                .printProcess();

                                    }
                                } else {
                                    dialogError(response.body().getMessage());
                                }
                            }
                            else if (response.code() == 401) {
                                // A 401 sends the user to AuthenticationActivity without showing
                                // any message; the form is still re-enabled below.
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            }
                            else {
                                dialogError(response.message());
                            }
                        } catch (Exception e) {
                            // Reached for example when a 200 response has a null body. In that
                            // case the error dialog shows the HTTP message, unless paid shows the
                            // payment already succeeded.
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            Log.e(TAG, "onResponse: ", e);
                            if (!paid) {
                                dialogError(response.message());
                            }
                        }
                        // Runs on every response path, including after the catch block has already
                        // re-enabled the form.
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<ChannelsPayment_DTO> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        // getMessage is checked for null before contains is called. A
                        // host-resolution failure shows the internet error string, and any other
                        // failure shows its raw message.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the inquiry with the same bearer token. On success it stores the body and opens the
     * details dialog, whose payment button leads to showConfirmDialog.
     */
    public void inquiryChannel(RequestChannelInquiery channelInquiery) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getInquireyChannels("Bearer " + sharedPreferencesManager.getStringValue("token"), channelInquiery)
                .enqueue(new Callback<ChannelsInquiery_DTO>() {
                    @Override
                    public void onResponse(Call<ChannelsInquiery_DTO> call, Response<ChannelsInquiery_DTO> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getCode().equals("200")) {
                                    // Stored before the dialog opens, because the dialog's payment
                                    // button builds the payment request from it.
                                    channelsInquiery_dto = response.body();
                                    dialogDetails(" أسم العميل : " + response.body().getAccountName() +
                                            "\n اسم الخدمه : " + response.body().getProgramName()
                                            + "\n  رقم العميل : " + response.body().getAccount_number()
                                            + "\n التاريخ : " + response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" "))
                                            + "\n التوقيت : " + response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" "))
                                            + "\n قيمة الفاتورة : " + response.body().getTotal_Amount()
                                            + "\n الرسوم : " + response.body().getAddedMoney()
                                            + "\n المبلغ الكلى : " + response.body().getTotalWithAddedMoney() + "\n", "تفاصيل الفاتوره", getString(R.string.payment));
                                } else {
                                    dialogError(response.body().getMessage());
                                }
                            }
                            else if (response.code() == 401) {
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            }
                            else {
                                dialogError(response.message());
                            }
                        } catch (Exception e) {
                            // Covers a null body, a missing space in addedTime and any other
                            // failure while building the details, all shown with
                            // response.message().
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            dialogError(response.message());
                        }
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<ChannelsInquiery_DTO> call, Throwable t) {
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
     * Reuses the shared dialog with the error layout, so calling it while details or success are
     * shown replaces that content.
     */
    public void dialogError(String mess) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(mess);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * activity is both the action button's label and the choice of what the button does; only the
     * payment string gives the button an action.
     */
    public void dialogDetails(String messages, String title, String activity) {
        dialog.setContentView(R.layout.dailog_operation);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
        CustomTextViewLight tv_title = dialog.findViewById(R.id.tv_title);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        btn_print.setText(activity);

        tv_message.setText(messages);
        tv_title.setText(title);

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
                if (activity.equals(getString(R.string.payment))) {
                    // The button is guarded and the details closed before the confirmation opens,
                    // so the payment request is only sent after a second, explicit confirmation.
                    Common.preventTwoClick(btn_print);
                    dialog.dismiss();
                    // AccountNum is the value captured at submit time, and the other identifiers
                    // come from the stored inquiry result, so the payment refers to the bill that
                    // was shown.
                    showConfirmDialog(new RequestChannelPayment(sharedPreferencesManager.getStringValue("channel_id"),
                            AccountNum,
                            channelsInquiery_dto.getBill_Number(),
                            channelsInquiery_dto.getRef_Info(),
                            servId,
                            channelsInquiery_dto.getRequest_id_inquiry(),
                            channelsInquiery_dto.getEPay_Bill_Record_ID(),
                            Build.SERIAL));
                }
            }
        });

    }

    /**
     * Shows the success layout in the shared dialog; in paymentChannel the receipt is printed
     * right after this call.
     */
    public void dialogSuccess(String messages) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(messages);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
