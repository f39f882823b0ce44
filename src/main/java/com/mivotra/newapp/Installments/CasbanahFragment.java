/*
 * Runs a three-step bill payment against a national ID: inquiry, then fee lookup, then payment.
 * Each step is a Retrofit call that carries the stored bearer token and the service id from the
 * fragment arguments. submit checks the ID and calls inquiryBill, whose success opens an amount
 * dialog that calls fees. The fee summary and a confirmation dialog then call pay, and a
 * successful pay clears the input and prints a receipt. The steps share state through fields such
 * as billingAccount, inquiryRs, feesRs, pData and dataList, so each step needs the earlier ones to
 * have run. Every call disables the layout and shows a progress dialog, both undone in its
 * callbacks, and an HTTP 401 opens the login screen.
 */
package com.mivotra.newapp.Installments;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CasbanahFragment extends Fragment {
  // ---------------------------------------
  // Initial
  // ---------------------------------------
  private static final String TAG = "ReddecServiceFragment";
  /**
   * Key read for the screen title; newInstance stores nothing under it, so onCreateView falls back
   * to the default string unless a caller adds one.
   */
  private static final String ARG_SERVICE_NAME = "serviceName";
  private String serviceName;
  private boolean isNational = false;

  @BindView(R.id.et_transactionId)
  EditText et_transactionId;
  @BindView(R.id.nationalNumber)
  CustomTextViewLight nationalNumber;
  @BindView(R.id.nationalNumberHint)
  CustomTextViewLight nationalNumberHint;

  // ---------------------------------------
  // Define
  // ---------------------------------------
  DialogShowMessage dialogShowMessage;
  /**
   * One progress dialog reference shared by inquiryBill, fees and pay; each call replaces it, and
   * the callbacks dismiss whichever dialog is current.
   */
  ProgressDialog mDialog;
  SharedPreferencesManager sharedPreferencesManager;
  ApiConnection apiConnection;

  // ---------------------------------------
  // General
  // ---------------------------------------
  MainActivity activity;
  CustomButtonBold btn_submit;
  /**
   * billingAccount holds the trimmed national ID from submit and is reused in the pay request and
   * on the receipt.
   */
  String customerName, billingAccount, amount;
  /**
   * Set only by a successful inquiry; pay, getMessage and the amount dialog read its BRN,
   * invoices, data and total from here.
   */
  public InquiryRs inquiryRs;
  /**
   * Extra pairs sent with the pay request; submit creates the list and pay adds the Sequence pair
   * to it.
   */
  List<PairData> dataList;
  private HashMap<String, String> printingData;
  /**
   * Display pairs from the most recent getMessage call; getReceiptData prints from this list, so
   * getMessage must have run before a receipt is built.
   */
  private List<PairData> pData;
  private List<PairData> payDataObj;
  /**
   * Set only by a successful fee lookup; its Amount becomes the paid amount, and its figures fill
   * the fee summary and the receipt.
   */
  private FeesRs feesRs;
  @BindView(R.id.layout)
  ScrollView layout;
  ServiceFactory serviceFactory;
  public int serviceId;
  EditText etAmount;

  public CasbanahFragment() { }

  /**
   * Attaches an empty Bundle so requireArguments in onCreateView does not throw; with nothing
   * inside, serviceId reads as 0 and the title uses the default string.
   */
  public static CasbanahFragment newInstance() {
    CasbanahFragment fragment = new CasbanahFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // activity is assigned only when arguments exist, which newInstance guarantees.
    if (getArguments() != null) {
      activity = (MainActivity) getActivity();
    }
  }

  List<EditText> textList;

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_casbanah, container, false);
    serviceName = requireArguments().getString(ARG_SERVICE_NAME);
    if (serviceName == null) serviceName = getString(R.string.casbanah);
    // Found directly so submit can hand it to preventTwoClick; ButterKnife.bind then fills the
    // @BindView fields and routes button clicks to submit.
    btn_submit = view.findViewById(R.id.btn_submit);
    ButterKnife.bind(this, view);
    dialogShowMessage = new DialogShowMessage(getContext());
    sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
    apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
    ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
    serviceId = requireArguments().getInt("serviceId");
    return view;
  }

  @OnClick(R.id.btn_submit)
  public void submit() {
    Common.preventTwoClick(btn_submit);
    billingAccount = et_transactionId.getText().toString().trim();
    // Length is the only format check on the trimmed text, so a 13-character entry shows the
    // length error and never reaches the server.
    if (billingAccount.isEmpty()) {
      dialogShowMessage.dialogError(getString(R.string.data_empty));
    } else if (TextUtils.isEmpty(billingAccount)) {
      dialogShowMessage.dialogError(getString(R.string.data_empty));
    } else if (billingAccount.length() != 14) {
      dialogShowMessage.dialogError("برجاء ادخال الرقم القومى مكون من 14 رقم");
    } else {
      // New lists are made for each attempt: textList names the field to clear after a successful
      // payment, and dataList collects extra pay pairs.
      textList = new ArrayList<>();
      textList.add(et_transactionId);
      dataList = new ArrayList<>();
      inquiryBill(billingAccount, serviceId);
    }
  }

  // ---------------------------------------
  // Inquiry
  // ---------------------------------------
  public void inquiryBill(String billingAcc, int servId) {
    Common.DisableLayout(layout);
    mDialog = Common.createProgressDialog(getContext());
    List<PairData> dataList = new ArrayList<>();
    billingAccount = billingAcc;
    // The request carries the national ID and the current date, and the service id travels as a
    // separate argument.
    InquiryRq inquiryRq = new InquiryRq(billingAcc, Common.getCurrentDate());
    apiConnection
            .inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, servId)
            .enqueue(
                    new Callback<InquiryRs>() {
                      @Override
                      public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                        // Dismissed before the body is parsed, so the progress dialog closes
                        // whatever the outcome.
                        mDialog.dismiss();
                        try {
                          // Success needs both HTTP 200 and a body code of 200; any other body
                          // code shows the server's message, and a null body throws and lands in
                          // the catch.
                          if (response.code() == 200) {
                            if (response.body().getCode() == 200) {
                              inquiryRs = response.body();
                              displayInqResultDialog(response.body());
                            } else
                              dialogShowMessage.dialogError(
                                      response.body().getMessage());
                          } else if (response.code() == 401) {
                            // A 401 sends the user to the login activity without showing an error
                            // dialog.
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                          } else
                            dialogShowMessage.dialogError(response.message());

                        } catch (Exception e) {
                          Common.EnableLayout(layout);
                          if (mDialog.isShowing()) mDialog.dismiss();
                          dialogShowMessage.dialogError(e.getMessage());
                        }
                        // Runs after both the normal path and the catch, so the layout is
                        // re-enabled after every response.
                        Common.EnableLayout(layout);
                      }

                      @Override
                      public void onFailure(Call<InquiryRs> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        // A message containing the host-resolution text is shown as the localized
                        // internet error; any other failure shows the throwable's own message.
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                          dialogShowMessage.dialogError(
                                  mDialog.getContext().getString(R.string.internet_error));
                        else dialogShowMessage.dialogError(t.getMessage());
                      }
                    });
  }

  // ---------------------------------------
  // Payment
  // ---------------------------------------
  public void pay(String amount, int servId) {
    Common.DisableLayout(layout);
    Log.e(TAG, "pay: " + billingAccount);
    mDialog = Common.createProgressDialog(getContext());
    // Adds the first invoice's sequence to the pay pairs, which needs an inquiry with at least one
    // invoice and the dataList created in submit.
    dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().get(0).getSequence())));
    serviceFactory = new ServiceFactory(getContext(), servId);
    // The inquiry's BRN links this payment to that inquiry; amount is the value passed in from the
    // fee step.
    PayRq payRq =
            new PayRq(
                    String.valueOf(inquiryRs.getBrn()),
                    billingAccount,
                    amount,
                    Common.getCurrentDate(),
                    dataList);
    apiConnection
            .pay("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, servId)
            .enqueue(
                    new Callback<PayRs>() {
                      @Override
                      public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                        mDialog.dismiss();
                        try {
                          if (response.code() == 200) {
                            // Unlike inquiry and fees, the pay body code is compared as the string
                            // "200".
                            if (response.body().getCode().equals("200")) {
                              dialogShowMessage.dialogSuccess(
                                      response.body().getMessage()
                                              + "\nرقم العمليه"
                                              + response.body().getInvoice_num());
                              // Only a confirmed payment clears the ID field and prints, so after
                              // a failed payment the input is still there for another try.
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
                          if (mDialog.isShowing()) mDialog.dismiss();
                          dialogShowMessage.dialogError(e.getMessage());
                        }
                        Common.EnableLayout(layout);
                      }

                      @Override
                      public void onFailure(Call<PayRs> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                          dialogShowMessage.dialogError(
                                  mDialog.getContext().getString(R.string.internet_error));
                        else dialogShowMessage.dialogError(t.getMessage());
                      }
                    });
  }

  /**
   * Builds receipt data from the pay response plus getReceiptData and sends it to the printer the
   * device has; empty strings fill fields this receipt leaves unused.
   */
  private void print(PayRs body) {
    Log.d(TAG, "servName --> " + serviceName);
    Log.d(TAG, "billingAccount --> " + billingAccount);
    PrintingData printingData =
            new PrintingData(
                    serviceName,
                    body.getAddedTime(),
                    body.getInvoice_num(),
                    "",
                    "",
                    "",
                    body.getAddedMoney(),
                    "",
                    String.valueOf(serviceId),
                    "",
                    body.getTotalWithAddedMoney(),
                    "",
                    "GeneralBody",
                    "",
                    "",
                    getReceiptData(),
                    false,
                    body.ProviderTransactionID);
    Log.e("TAG", "print: "+getReceiptData());
    // The MobiWire device-type test comes first and the Pax test second; any other device falls
    // back to the mobile printing path.
    if (Utility.getDeviceType().contains("MobiWire")) {
      new PrintingMobiwire(getContext(), printingData).printGeneral();
    } else if (Utility.isPax()) {
      PrintingPax printingPax = new PrintingPax(getContext(), printingData);
      printingPax.intiprintpax();
      printingPax.print_img();
    } else {
      new PrintingMobile(getContext(), printingData).printProcess();
    }
  }

  // ---------------------------------------
  // Fees Step
  // ---------------------------------------
  private void displayFeesDialog(FeesRs feesRs) {
    // Shows the fee summary from getMessage with isInquiry false, which reads feesRs, so it must
    // only be called after feesRs is set, as fees does.
    Dialog dialog = new Dialog(requireContext());
    dialog.setContentView(R.layout.dialog_confirm_message);
    CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
    CustomButtonBold button_positive = dialog.findViewById(R.id.btn_confirm);
    CustomButtonBold button_cancel = dialog.findViewById(R.id.btn_cancel);
    Log.e(TAG, "displayFeesDialog: " + feesRs.toString());
    tv_message.setText(getMessage(inquiryRs, false));
    dialog.show();
    button_cancel.setOnClickListener(
            view -> {
              dialog.dismiss();
            });
    button_positive.setText("دفع");
    button_positive.setOnClickListener(
            view -> {
              // The pay button leads to a second confirmation dialog rather than paying at once.
              Common.preventTwoClick(button_positive);
              dialog.dismiss();
              showConfirmDialog();
            });
  }

  public void fees(String amount, String brn) {
    Common.DisableLayout(layout);
    mDialog = Common.createProgressDialog(getContext());
    FeesRq feesRq = new FeesRq(amount, brn);
    // Requests the fee for the chosen amount against the inquiry's BRN; on success feesRs is
    // stored and the summary opens, and failure handling matches inquiryBill.
    apiConnection
            .getFees(
                    "Bearer " + sharedPreferencesManager.getStringValue("token"), feesRq, serviceId)
            .enqueue(
                    new Callback<FeesRs>() {
                      @Override
                      public void onResponse(Call<FeesRs> call, Response<FeesRs> response) {
                        mDialog.dismiss();
                        try {
                          if (response.code() == 200) {
                            if (response.body().getCode() == 200) {
                              feesRs = response.body();
                              displayFeesDialog(feesRs);
                            } else
                              dialogShowMessage.dialogError(
                                      response.body().getMessage());
                          } else if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                          } else
                            dialogShowMessage.dialogError(response.message());
                        } catch (Exception e) {
                          Common.EnableLayout(layout);
                          if (mDialog.isShowing()) mDialog.dismiss();
                          dialogShowMessage.dialogError(e.getMessage());
                        }
                        Common.EnableLayout(layout);
                      }

                      @Override
                      public void onFailure(Call<FeesRs> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                          dialogShowMessage.dialogError(
                                  mDialog.getContext().getString(R.string.internet_error));
                        else dialogShowMessage.dialogError(t.getMessage());
                      }
                    });
  }

  private void showConfirmDialog() {
    Dialog dialog = new Dialog(requireContext());
    dialog.setContentView(R.layout.dialog_confirm_message);
    CustomButtonBold button_positive = dialog.findViewById(R.id.btn_confirm);
    CustomButtonBold button_cancel = dialog.findViewById(R.id.btn_cancel);
    CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
    tv_message.setText("هل تؤكد تنفيذ العملية؟");
    dialog.show();
    button_cancel.setOnClickListener(
            view -> {
              dialog.dismiss();
            });
    button_positive.setOnClickListener(
            view -> {
              Common.preventTwoClick(button_positive);
              dialog.dismiss();
              // The amount paid is the one returned by the fee step, not the typed text: typing
              // 100 sends fees("100", brn), and pay then sends feesRs.Amount.
              pay(String.valueOf(feesRs.Amount), serviceId);
            });
  }

  /**
   * Shows the inquiry details plus an amount field; the typed amount, or the inquiry total if the
   * field is left blank, goes to the fee step.
   */
  private void displayInqResultDialog(InquiryRs inquiryRs) {
    Dialog dialog = new Dialog(getContext());
    dialog.setContentView(R.layout.manual_amount_dialog);
    CustomTextViewLight tv_title = dialog.findViewById(R.id.tv_title_changeAmount);
    CustomTextViewLight tv_content = dialog.findViewById(R.id.content);
    etAmount = dialog.findViewById(R.id.et_amount);
    etAmount.setVisibility(View.VISIBLE);
    tv_title.setVisibility(View.VISIBLE);
    tv_title.setText("برجاء ادخال المبلغ");
    CustomButtonBold button_positive = dialog.findViewById(R.id.btn_confirm);
    CustomButtonBold button_cancel = dialog.findViewById(R.id.btn_cancel);
    tv_content.setText(getMessage(inquiryRs, true));
    dialog.show();
    button_cancel.setOnClickListener(
            view -> {
              dialog.dismiss();
            });
    button_positive.setText("تاكيد");
    button_positive.setOnClickListener(
            view -> {
              Common.preventTwoClick(button_positive);
              dialog.dismiss();
              String amount = etAmount.getText().toString();
              // Blank or whitespace-only input means paying the full bill, so the inquiry total,
              // converted with String.valueOf, is sent to fees instead.
              if (amount.trim().isEmpty()) {
                fees(String.valueOf(inquiryRs.getTotalAmount()), String.valueOf(inquiryRs.getBrn()));
              } else {
                fees(amount, String.valueOf(inquiryRs.getBrn()));
                dialog.dismiss();
              }
            });
  }

  /**
   * Builds the dialog text and, along the way, refreshes printingData, payDataObj and pData from
   * the inquiry; getReceiptData later reads pData.
   */
  public String getMessage(InquiryRs inquiryRs, boolean isInquiry) {
    printingData = inquiryRs.getMapData();
    payDataObj = new ArrayList<>();
    pData = inquiryRs.getData();
    // Reads the first invoice, so an inquiry response with an empty invoice list throws here.
    String sequence = String.valueOf(inquiryRs.getInvoices().get(0).getSequence());
    payDataObj.add(new PairData("Sequence", sequence));
    // In inquiry mode the invoice pairs are appended to pData, so they appear in this text along
    // with the data pairs.
    if (isInquiry) {
      payDataObj.addAll(pData);
      if (inquiryRs.getListPairDataFromInvoices() != null)
        pData.addAll(inquiryRs.getListPairDataFromInvoices());
    }
    StringBuilder dataStringBuilder = new StringBuilder();
    // Each pair becomes one line of the form " name : value ", using name rather than key; for
    // example, name Invoice with value 5 gives " Invoice : 5 ".
    for (PairData pairData : pData) {
      dataStringBuilder.append(String.format(" %s : %s ", pairData.name, pairData.value));
      dataStringBuilder.append("\n");
    }
    if (isInquiry) {
      dataStringBuilder.append(" المبلغ : ");
      dataStringBuilder.append(inquiryRs.getTotalAmount());
      dataStringBuilder.append(" جنيه");
    } else {
      dataStringBuilder.append("  المبلغ : ");
      dataStringBuilder.append(feesRs.getAmount());
      dataStringBuilder.append(" جنيه");
      dataStringBuilder.append("\n");
      dataStringBuilder.append("  تكلفة الخدمة : ");
      dataStringBuilder.append(feesRs.getFees());
      dataStringBuilder.append(" جنيه");
      dataStringBuilder.append("\n");
      dataStringBuilder.append("  المبلغ الكلي : ");
      dataStringBuilder.append(feesRs.getTotalAmount());
      dataStringBuilder.append(" جنيه");
    }
    return dataStringBuilder.toString();
  }

  /**
   * Finds pairs whose key equals the fixed Arabic label, stores the value in customerName and
   * returns them as lines; if several pairs match, all are appended and the last value wins.
   */
  public String getName(InquiryRs inquiryRs) {
    StringBuilder dataStringBuilder = new StringBuilder();

    for (PairData pairData : inquiryRs.getData()) {
      if (pairData.key.equals("اسم العميل")) {
        dataStringBuilder.append(String.format(" %s : %s ", pairData.key, pairData.value));
        customerName = pairData.value;
        dataStringBuilder.append("\n");
      }
    }
    return dataStringBuilder.toString();
  }

  /**
   * Receipt pairs are the display pairs without three keys, followed by the national ID and the
   * three fee figures with the currency word appended.
   */
  private List<PairData> getReceiptData() {
    List<PairData> pairData = new ArrayList<>();

    for (PairData itemKey : pData) {
      Log.d(TAG, "print PairData itemKey ---> " + itemKey.key);
      // to ignore
      if (itemKey.key.equals("OriginalAmount")) continue;
      if (itemKey.key.equals("TotalCount")) continue;
      if (itemKey.key.equals("Status")) continue;
      if (!TextUtils.isEmpty(itemKey.value)) {
        // Semicolons become line breaks, so "A;B" prints as two lines; this changes the pair
        // inside pData itself, so a later call sees the replaced value.
        itemKey.value = itemKey.value.replaceAll(";", "\n");
      }
      pairData.add(new PairData(itemKey.key, itemKey.value, itemKey.name));
    }

    // Appended after the inquiry pairs so the ID and money lines end the receipt; each of these
    // pairs uses the same text for key and name.
    pairData.add(
            new PairData("الرقم القومي", billingAccount, "الرقم القومي"));
    pairData.add(
            new PairData("المبلغ", feesRs.getAmount() + "جنيه", "المبلغ"));
    pairData.add(
            new PairData("تكلفة الخدمة", feesRs.getFees() + "جنيه", "تكلفة الخدمة"));
    pairData.add(
            new PairData(
                    "المبلغ الكلي", feesRs.getTotalAmount() + "جنيه", "المبلغ الكلي"));
    for (int t = 0; t < pairData.size(); t++) {
      Log.e(TAG, "print getReceiptData ---> " + pairData.get(t).value);
      Log.e(TAG, "print getReceiptData ---> " + pairData.get(t).key);
      Log.e(TAG, "print getReceiptData ---> " + pairData.get(t).name);
    }

    return pairData;
  }

}
