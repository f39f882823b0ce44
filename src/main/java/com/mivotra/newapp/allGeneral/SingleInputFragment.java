/*
 * Runs a three-request payment flow for one service described by a parcelled Payload. The user
 * types one account value, an inquiry request returns the bill details, a fees request prices the
 * chosen amount, and a pay request settles it before a receipt is printed. Each success callback
 * opens a dialog whose confirm button starts the next request, so inquiry, getFees and pay run in
 * that order. Results are kept in fields (inquiryRs, feesRs, pData, printingData, billingAccount)
 * that later steps and the receipt read. Every request sends the stored token as a Bearer header
 * together with the payload's service code.
 */
package com.mivotra.newapp.allGeneral;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Create it through newInstance: init reads the payload from the fragment arguments, and
 * requireArguments throws when none were set.
 */
public class SingleInputFragment extends Fragment {

  /**
   * Key under which newInstance stores the payload and init reads it back.
   */
  public static final String ARG_PAYLOAD = "payload";
  @BindView(R.id.et_billing_account)
  EditText etBillingAccount;
  @BindView(R.id.tv_billing_account)
  CustomTextViewLight tvBillingAccount;
  @BindView(R.id.layout)
  ScrollView layout;
  private SharedPreferencesManager sharedPreferencesManager;
  private Payload payload;
  ProgressDialog mDialog;
  private DialogShowMessage dialogShowMessage;
  /**
   * Map form of the latest inquiry result, refilled on each getMessage call; print takes the
   * receipt's totalAmount entry from it.
   */
  private HashMap<String, String> printingData;
  /**
   * Trimmed account text captured on submit; pay sends it and print puts it on the receipt.
   */
  private String billingAccount;
  /**
   * Last accepted inquiry; its Brn goes into the fees and pay requests and its data into both
   * dialog texts.
   */
  private InquiryRs inquiryRs;
  /**
   * Set only by a successful fees response; getMessage with false, showConfirmDialog and
   * getReceiptData read it, so they can run only after getFees has succeeded.
   */
  private FeesRs feesRs;
  /**
   * Key/value rows of the latest inquiry, refilled by getMessage and reused by getReceiptData for
   * the receipt rows.
   */
  private List<PairData> pData;
  Dialog dialog;
  ApiConnection apiConnection;
  private static final String TAG = "SingleInputFragment";
  public static SingleInputFragment newInstance(Payload payload) {
    Bundle args = new Bundle();
    args.putParcelable(ARG_PAYLOAD, payload);
    SingleInputFragment fragment = new SingleInputFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_single_input, container, false);
    // Binding must happen before init, because init writes to tvBillingAccount.
    ButterKnife.bind(this, view);
    init();
    return view;
  }

  private void init() {
    // The host activity must be a MainActivity, since the casts below throw ClassCastException
    // otherwise.
    payload = requireArguments().getParcelable(ARG_PAYLOAD);
      ((MainActivity) requireActivity()).iv_logoHome.setVisibility(View.GONE);
      ((MainActivity) requireActivity()).tv_title_bar.setVisibility(View.VISIBLE);
      ((MainActivity) requireActivity()).tv_title_bar.setText(payload.getServiceName());
      // For the service whose name equals the we_extra_quote string the label shows the payload's
      // second hint; every other service shows the first hint.
      if (payload.getServiceName().equals(getString(R.string.we_extra_quote))){
          tvBillingAccount.setText(payload.getSecondHint());
      }else {
          tvBillingAccount.setText(payload.getFirstHint());
      }

    apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
    dialog = new Dialog(requireContext());
    sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
    dialogShowMessage = new DialogShowMessage(getContext());
  }

  /**
   * Submit handler: a value that is blank after trimming, such as "  ", only shows the data_empty
   * error and sends no request.
   */
  @OnClick(R.id.btn_submit)
  public void inquiry() {
    billingAccount = etBillingAccount.getText().toString().trim();
    if (billingAccount.isEmpty()) {
      dialogShowMessage.dialogError(getString(R.string.data_empty));
    } else {
      inquiry(billingAccount);
    }
  }

  public void inquiry(String mobile) {
    // Input stays disabled while the request is pending; every callback path re-enables it.
    Common.DisableLayout(layout);
    mDialog = Common.createProgressDialog(getContext());
    // The typed account value goes in as the first field, together with the current date and the
    // payload's request data.
    InquiryRq inquiryRq = new InquiryRq(mobile,Common.getCurrentDate(),payload.reqData);
    apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq,payload.getServiceCode()).enqueue(
            new Callback<InquiryRs>() {
              @Override
              public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                // The progress dialog is dismissed before the response is inspected, so it closes
                // on every outcome.
                mDialog.dismiss();
                try {
                  // HTTP 200 still needs body code 200 before the inquiry is accepted. HTTP 401
                  // sends the user to sign in again. Any other status shows the HTTP status.
                  if (response.code() == 200) {
                    // If the body is null, getCode throws, and the catch shows that exception's
                    // message as the error.
                    if (response.body().getCode() == 200) {
                      inquiryRs = response.body();
                      displayInqResultDialog(inquiryRs);
                    } else {
                      dialogShowMessage.dialogError(response.body().getMessage());
                    }
                  } else if (response.code() == 401) {
                    // HTTP 401 opens AuthenticationActivity so the user can sign in again, and no
                    // error dialog is shown.
                    Intent i = new Intent(getContext(), AuthenticationActivity.class);
                    startActivity(i);
                  } else {
                    dialogShowMessage.dialogError(response.code() + " " + response.message());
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
                // A failure whose message contains "Unable to resolve host" shows the
                // internet_error string; a null message falls through to the else branch.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                  dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                  dialogShowMessage.dialogError(t.getMessage());
                }
              }
            });
  }

  /**
   * Assigned only when the payload is partial, and read only in that same case.
   */
  EditText etAmount;
  public void displayInqResultDialog(InquiryRs inquiryRs) {
    Dialog dialog = new Dialog(requireContext());
    dialog.setContentView(R.layout.manual_amount_dialog);

    CustomTextViewLight tv_desc = dialog.findViewById(R.id.content);
    CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
    CustomButtonBold btn_dialogBack = dialog.findViewById(R.id.btn_cancel);
    // Partial payments reveal an amount field so the user picks what to pay; otherwise the inquiry
    // total is used.
    if (payload.isPartial){
        CustomTextViewLight tv_amount = dialog.findViewById(R.id.tv_title_changeAmount);
        etAmount = dialog.findViewById(R.id.et_amount);
        tv_amount.setVisibility(View.VISIBLE);
        etAmount.setVisibility(View.VISIBLE);
    }

    // Passing true lists the inquiry rows plus the inquiry's total amount; the call also refreshes
    // printingData and pData.
    tv_desc.setText(getMessage(inquiryRs, true));

    dialog.show();

    btn_dialogBack.setOnClickListener(v -> dialog.dismiss());
    btn_confirm.setOnClickListener(v -> {
        // Guards against a double tap starting two fee requests.
        Common.preventTwoClick(btn_confirm);

      if (payload.isPartial){
          String amount = etAmount.getText().toString();
          // A blank amount shows a toast and leaves the dialog open, so the user can correct it.
          if (amount.trim().isEmpty())  {
              Toast.makeText(requireContext(), "من فضلك ادخل المبلغ" , Toast.LENGTH_LONG).show();
          }else {
              // The typed text is sent as is, without parsing, together with the inquiry's Brn.
              getFees(amount,String.valueOf(inquiryRs.Brn));
              dialog.dismiss();
          }
      }else {
          // Non-partial payments price the full String.valueOf(TotalAmount) from the inquiry.
          getFees(String.valueOf(inquiryRs.TotalAmount),String.valueOf(inquiryRs.Brn));
          dialog.dismiss();
      }
    });
  }

  /**
   * Builds the dialog text from inquiryRs's data rows, skipping any key equal to serviceName
   * ignoring case. Each row becomes " key : value " plus a newline, e.g. key account, value 123
   * gives " account : 123 \n". With state true it appends the inquiry total; with false it appends
   * the amount, fee and total lines from feesRs, which must already be set.
   */
  private String getMessage(InquiryRs inquiryRs, boolean state) {
      printingData = inquiryRs.getMapData();
      pData = inquiryRs.getData();

      StringBuilder sb = new StringBuilder();
      for (PairData data: pData) {
          if (!data.key.equalsIgnoreCase("serviceName")){
              sb.append(String.format(" %s : %s ", data.key,data.value));
              sb.append("\n");
          }
      }
    if (state) {
      sb.append(" المبلغ : ");
      sb.append(inquiryRs.getTotalAmount());
      sb.append("جنيه") ;
    } else {
      sb.append("  المبلغ : ");
      sb.append(feesRs.getAmount());
      sb.append(" جنيه");
      sb.append("\n");
      sb.append("  تكلفة الخدمة : ");
      sb.append(feesRs.getFees());
      sb.append(" جنيه");
      sb.append("\n");
      sb.append("  المبلغ الكلي : ");
      sb.append(feesRs.getTotalAmount());
      sb.append(" جنيه");
    }
    return sb.toString();
  }

    /**
     * Same request and callback pattern as inquiry, but sends the chosen amount and the inquiry's
     * Brn to the fees endpoint.
     */
    public void getFees(String amount,String brn) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        FeesRq feesRq = new FeesRq(amount,brn);
        apiConnection.getFees("Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq,payload.getServiceCode())
                .enqueue(
                        new Callback<FeesRs>() {
                            @Override
                            public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                                mDialog.dismiss();
                                try {
                                    if (response.code() == 200) {
                                        if (response.body().getCode() == 200) {
                                            // Stored before the dialog opens, because
                                            // displayFeesDialog builds its text through
                                            // getMessage, which reads this field.
                                            feesRs = response.body();
                                            displayFeesDialog(feesRs);
                                        } else {
                                            dialogShowMessage.dialogError(response.body().getMessage());
                                        }
                                    } else if (response.code() == 401) {
                                        Intent i = new Intent(getContext(), AuthenticationActivity.class);
                                        startActivity(i);
                                    } else {
                                        dialogShowMessage.dialogError(response.code() + " " + response.message());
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
                                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                                } else {
                                    dialogShowMessage.dialogError(t.getMessage());
                                }
                            }
                        });
    }

    private void displayFeesDialog(FeesRs feesRs) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);

        CustomTextViewLight tv_desc = dialog.findViewById(R.id.tv_message);

        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_dialogBack = dialog.findViewById(R.id.btn_cancel);

        // Passing false shows the inquiry rows followed by the three figures from the fee
        // response.
        tv_desc.setText(getMessage(inquiryRs, false));

        dialog.show();

        btn_dialogBack.setOnClickListener(v -> dialog.dismiss());
        btn_confirm.setText("دفع");
        // Confirming here only opens a second confirmation dialog; the payment starts from that
        // one.
        btn_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            showConfirmDialog();
        });
    }

    private void showConfirmDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_dialogBack = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_msg = dialog.findViewById(R.id.tv_message);

        tv_msg.setText("هل تؤكد تنفيذ العملية؟");

        dialog.show();

        btn_dialogBack.setOnClickListener(view -> dialog.dismiss());

        btn_confirm.setOnClickListener(view -> {
            dialog.dismiss();
            // Sends the fee response's Amount, the base amount rather than its total.
            pay(String.valueOf(feesRs.Amount));
        });
    }

    public void pay(String amount) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // Carries the inquiry's Brn, the account typed on submit, the amount, the current date and
        // the payload's request data.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.Brn),billingAccount,amount,Common.getCurrentDate(),payload.reqData);
        apiConnection.pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq,payload.getServiceCode()).enqueue(
                new Callback<PayRs>() {
                    @Override
                    public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // The pay body's code is compared as text, so it must equal "200"
                                // exactly.
                                if (response.body().getCode().equals("200")) {
                                    dialogShowMessage.dialogSuccess(response.body().getMessage() + "\n" + "رقم العمليه" + response.body().getInvoice_num());
                                    // Clearing the account field after a successful payment
                                    // readies the form for the next one.
                                    etBillingAccount.setText("");
                                    print(response.body());
                                } else {
                                    dialogShowMessage.dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                Intent i = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(i);
                            } else {
                                dialogShowMessage.dialogError(response.code() + " " + response.message());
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
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogShowMessage.dialogError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds the receipt and sends it to the printer class that matches the device. The receipt
     * names the service by serviceNameInReceipt, falling back to the service name when that is
     * null, and takes its total from the inquiry map's totalAmount entry.
     */
    private void print(PayRs payRs) {
        PrintingData generalData = new PrintingData(
                payload.serviceNameInReceipt == null ? payload.getServiceName() : payload.serviceNameInReceipt,
                payRs.getAddedTime(),
                payRs.getInvoice_num(),
                billingAccount ,
                "",
                printingData.get("totalAmount"),
                payRs.getAddedMoney(),
                "",
                String.valueOf(payload.getServiceCode()),
                "",
                payRs.getTotalWithAddedMoney(),
                "",
                "GeneralBody",
                "GeneralBody",
                "",
                getReceiptData(payRs),
                false);

        // A device type containing "MobiWire" is checked first, then Pax; every other device uses
        // the mobile printing path.
        if (Utility.getDeviceType().contains("MobiWire")) {
            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), generalData);
            printingMobiwire.printGeneral();
        } else if (Utility.isPax()) {
            // The Pax path initialises the printer before printing the image.
            PrintingPax printingOBJPax = new PrintingPax(getContext(),generalData);
            printingOBJPax.intiprintpax();
            printingOBJPax.print_img();
        } else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(), generalData);
            printingMobile.printProcess();
        }
    }

    /**
     * Receipt rows: the same inquiry rows as getMessage, with serviceName dropped, followed by
     * amount, fee and total rows from feesRs. It needs both pData and feesRs to be set.
     */
    private List<PairData> getReceiptData(PayRs payRs) {
        List<PairData> list = new ArrayList<>();
        for (PairData data: pData) {
            if (!data.key.equalsIgnoreCase("serviceName")){
                list.add(new PairData(data.key,data.value));
            }
        }
        list.add(new PairData("المبلغ", feesRs.getAmount() + "جنيه"));
        list.add(new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه" ));
        list.add(new PairData("المبلغ الكلي", feesRs.getTotalAmount() + "جنيه"));
        return list;
    }
}
