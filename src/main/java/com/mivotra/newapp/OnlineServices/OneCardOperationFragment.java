/*
 * Collects a customer name and mobile number for a One Card purchase, validates them and asks for
 * confirmation. It then sends a payment request and shows the outcome in a dialog, from which the
 * receipt can be printed. onCreateView reads the request id and sets up the shared Dialog and API
 * client that submit and buyProductOnCard use, so it must run first. A confirmed submit passes the
 * field text to buyProductOnCard, which disables the screen behind a progress dialog until the
 * asynchronous callback enables it again.
 */
package com.mivotra.newapp.OnlineServices;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.OneCardPayment_DTO;
import com.mivotra.newapp.Modules.OneCard_Service_DTO;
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
import com.mivotra.newapp.utilities.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneCardOperationFragment extends Fragment {
  @BindView(R.id.et_cusotmerName)
  EditText custName;
  @BindView(R.id.layout)
  ScrollView layout;
  @BindView(R.id.et_telecode)
  EditText phoneNum;
  @BindView(R.id.container_layout)
  LinearLayout container_layout;
  /**
   * A new progress dialog is created for each payment request, and each callback path dismisses
   * it.
   */
  ProgressDialog mDialog;
  /**
   * One dialog is shared by submit, dialogError and dialogSuccess. Each of them replaces its
   * content view, so showing one message discards whatever the dialog showed before.
   */
  Dialog dialog;
  ApiConnection apiConnection;
  /**
   * Sent as RequestId with the payment; it is empty when the arguments carry no "requestId".
   */
  String requestId;
  OneCard_Service_DTO oneCard_service;
  /**
   * Holds the last successful payment response. The catch in onResponse compares it by reference
   * with the current body to tell whether this payment went through.
   */
  OneCardPayment_DTO oneCard_productpaid;
  private SharedPreferencesManager sharedPreferencesManager;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.operation_phone_name, container, false);
    ButterKnife.bind(this, view);
    // Taken from the application's static manager; buyProductOnCard reads the channel id and
    // bearer token from it.
    sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
    Bundle bundle = this.getArguments();
    // Arguments are required. A fragment created without them fails here with a
    // NullPointerException, because bundle is used without a null check.
    oneCard_service = (OneCard_Service_DTO) bundle.getSerializable(getResources().getString(R.string.item_one_card_flag));
    requestId = bundle.getString("requestId", "");
    // View.setPadding takes pixels, so these values are pixels, not dp.
    container_layout.setPadding(6, 70, 6, 6);
    dialog = new Dialog(getContext());
    apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

    ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
    ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
    ((MainActivity) getActivity()).tv_title_bar.setText("ون كارد");
    return view;
  }

  /**
   * Bound to btn_submit through the binding class's debouncing click listener.
   */
  @OnClick(R.id.btn_submit)
  public void submit() {
    // The name must be 3 to 100 characters drawn from Latin letters, Arabic letters U+0621 to
    // U+064A, Arabic-Indic digits and spaces. matches tests the whole string, so "Ali" passes
    // while "Al" or "Ali1" fails.
    if (!custName.getText().toString().isEmpty() && custName.getText().toString().matches("[a-zA-Z\\u0621-\\u064A\\u0660-\\u0669 ]{3,100}")) {

      // The phone text must be exactly 11 characters and start with 010, 011, 012 or 015.
      // "01012345678" passes, while "0101234567" (10 characters) or "01312345678" shows the
      // invalid-number error. This code checks only the length and the prefix.
      if (phoneNum.equals("") || phoneNum.length() != 11 || !(phoneNum.getText().toString().startsWith("010") || phoneNum.getText().toString().startsWith("011") ||
          phoneNum.getText().toString().startsWith("012") || phoneNum.getText().toString().startsWith("015"))) {
        dialogError(getResources().getString(R.string.invalidPhoneNumber));
      } else {

        // Switches the shared dialog to the confirm layout. The buttons are looked up from this
        // new layout, and their listeners are attached after show.
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_confirmMessage = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        final CustomButtonBold btn_confirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Dismiss the dialog
            dialog.dismiss();
          }
        });
        // Payment starts only from this confirm button, so cancel closes the dialog with nothing
        // sent.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Common.preventTwoClick(btn_confirm);
            // Dismiss the dialog and call the buy order service to make the payment
            dialog.dismiss();
            buyProductOnCard(custName.getText().toString(), phoneNum.getText().toString());
          }
        });
      }
    } else {
      // Reached for an empty name or a name that fails the pattern; the phone number is not
      // checked in that case.
      dialogError("بيانات ناقصه");
    }
  }

  /**
   * Shows message in the shared dialog. Closing it also leaves this fragment through the
   * activity's back handling, since the operation is complete.
   */
  public void dialogSuccess(String message) {
    dialog.setContentView(R.layout.dialog_success_message);
    CustomTextViewLight tv_successMessage = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
    CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
    tv_successMessage.setText(message);
    dialog.show();
    btn_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        getActivity().onBackPressed();
      }
    });
  }

  /**
   * Shows errorMessage in the shared dialog. Closing only dismisses it, so the user stays on the
   * form and can try again.
   */
  public void dialogError(String errorMessage) {
    dialog.setContentView(R.layout.dailog_error_message);
    CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
    CustomTextViewLight tv_errorMessage = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
    tv_errorMessage.setText(errorMessage);
    dialog.show();
    btn_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Dismiss the dialog
        dialog.dismiss();
      }
    });
  }

  /**
   * Sends deviceName as NamePerson and deviceNumber as MobileNumber (submit passes the customer
   * name and the phone). It adds the stored request id and channel id and authorises the call with
   * the stored token as a Bearer header. enqueue returns at once, and the form stays disabled
   * until onResponse or onFailure enables it again.
   */
  public void buyProductOnCard(String deviceName, String deviceNumber) {
    Common.DisableLayout(layout);
    mDialog = Common.createProgressDialog(getContext());
    JsonObject oneCard_buyProduct_param = new JsonObject();
    oneCard_buyProduct_param.addProperty("RequestId", requestId);
    oneCard_buyProduct_param.addProperty("NamePerson", deviceName);
    oneCard_buyProduct_param.addProperty("MobileNumber", deviceNumber);
    oneCard_buyProduct_param.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));
    Call<OneCardPayment_DTO> call_buyProduct = apiConnection.ONE_CARD_PAYMENT_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"), oneCard_buyProduct_param);
    call_buyProduct.enqueue(new Callback<OneCardPayment_DTO>() {
      @Override
      public void onResponse(Call<OneCardPayment_DTO> call, final Response<OneCardPayment_DTO> response) {
        mDialog.dismiss();
        try {
          // Success needs both HTTP 200 and a body code equal to the string "200". A 200 with any
          // other body code shows the body's message, 401 opens the login screen, and any other
          // status shows the HTTP status message.
          if (response.code() == 200) {
            if (response.body().getCode().equals("200")) {

              // Stored before any body field is read for display. If building the details then
              // throws, the catch below still reports a completed payment.
              oneCard_productpaid = response.body();

              // A separate Dialog from the shared one. It reuses the amount-entry layout with the
              // amount field and title hidden, so it shows read-only payment details.
              final Dialog inquiryDialog = new Dialog(getContext());
              inquiryDialog.setContentView(R.layout.dialog_anothervalue);
              CustomTextViewLight content = (CustomTextViewLight) inquiryDialog.findViewById(R.id.content);
              EditText anotherValue = (EditText) inquiryDialog.findViewById(R.id.et_amount);
              TextView title = (TextView) inquiryDialog.findViewById(R.id.tv_title_changeAmount);
              anotherValue.setVisibility(View.GONE);
              title.setVisibility(View.GONE);
              // AddedTime is split at its first space: for "A B" the date shows "A" and the time "
              // B" with its leading space. With no space, indexOf gives -1, substring throws, and
              // the catch reports the completed payment instead.
              content.setText("  رقم العميل : " + response.body().getSerial() + "\n" + " التاريخ : " + response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" ")) + "\n" + " التوقيت : " +
                  response.body().getAddedTime().substring((response.body().getAddedTime().indexOf(" "))) + "\n" + " قيمة الفاتورة : " + response.body().getAmount() + "\n" + " الرسوم : " + response.body().getAddedMoney() + "\n" + " المبلغ الكلى : "
                  + response.body().getTotalWithAddedMoney());
              final CustomButtonBold btnConfirm = (CustomButtonBold) inquiryDialog.findViewById(R.id.btn_confirm);
              final CustomButtonBold btnCancel = (CustomButtonBold) inquiryDialog.findViewById(R.id.btn_cancel);
              inquiryDialog.show();
              // The confirm button is relabelled to print. Printing is optional, and cancel just
              // closes the dialog.
              btnConfirm.setText("طباعه");
              btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Dismiss the dialog
                  inquiryDialog.dismiss();
                }
              });
              btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  inquiryDialog.dismiss();
                  // A device type containing "MobiWire" is checked first, then Pax, and every
                  // other device falls back to PrintingMobile. All three receive the same
                  // PrintingData built from the response.
                  if (Utility.getDeviceType().contains("MobiWire")) {
                    new PrintingMobiwire(getContext(), new PrintingData("One Card   ون كارد",
                        response.body().getAddedTime(), response.body().getInvoice_num(), "",
                        response.body().getMobile(), response.body().getAmount(), response.body().getAddedMoney(), response.body().getSecret(), "", "",
                        response.body().getTotalWithAddedMoney(), response.body().getSerial(), "Online", "ONECARD", "")).printOnLineServices();
                  } else if (Utility.isPax()) {
                    PrintingPax printingPax = new PrintingPax(getContext(), new PrintingData("One Card   ون كارد",
                        response.body().getAddedTime(), response.body().getInvoice_num(), "",
                        response.body().getMobile(), response.body().getAmount(), response.body().getAddedMoney(), response.body().getSecret(), "", "",
                        response.body().getTotalWithAddedMoney(), response.body().getSerial(), "Online", "ONECARD", ""));
                    printingPax.intiprintpax();
                    printingPax.print_img();
                  } else
                    new PrintingMobile(getContext(), new PrintingData("One Card   ون كارد",
                        response.body().getAddedTime(), response.body().getInvoice_num(), "",
                        response.body().getMobile(), response.body().getAmount(), response.body().getAddedMoney(), response.body().getSecret(), "", "",
                        response.body().getTotalWithAddedMoney(), response.body().getSerial(), "Online", "ONECARD", "")).printProcess();
                }
              });
              // The fields are cleared as soon as the details dialog appears. Printing reads only
              // response.body(), so clearing does not affect it, and a new purchase needs the data
              // entered again.
              phoneNum.setText("");
              custName.setText("");

            } else {
              dialogError(response.body().getMessage());
            }
          } else if (response.code() == 401) {
            // A 401 opens the login screen without showing any message; the layout is still
            // enabled again below.
            Intent login = new Intent(getContext(), AuthenticationActivity.class);
            startActivity(login);
          } else {
            dialogError(response.message());
          }
        } catch (Exception e) {
          // Any exception while handling the response lands here, including a null body on HTTP
          // 200 (getCode on null). Success is reported only if this response's body was already
          // stored, checked by reference so that an earlier stored payment cannot match. Otherwise
          // the exception message is shown, or the HTTP message when the exception has none.
          Common.EnableLayout(layout);
          if (mDialog.isShowing()) {
            mDialog.dismiss();
          }
          if (response.body() != null && oneCard_productpaid == response.body()) {
            dialogSuccess(response.body().getMessage());
          } else {
            dialogError(e.getMessage() != null ? e.getMessage() : response.message());
          }
        }
        // Runs on every path through onResponse, including after the catch.
        Common.EnableLayout(layout);
      }

      @Override
      public void onFailure(Call<OneCardPayment_DTO> call, Throwable t) {
        // Network or conversion failure. A host-resolution failure shows the localized internet
        // error instead of the raw message.
        Common.EnableLayout(layout);
        mDialog.dismiss();
        if (t.getMessage() != null && (t.getMessage().contains("Unable to resolve host"))) {
          dialogError(dialog.getContext().getString(R.string.internet_error));
        } else {
          dialogError(t.getMessage());
        }
      }
    });
  }
}
