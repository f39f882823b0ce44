package com.mivotra.newapp.Bills;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivotra.newapp.BaseConnectionApiForServices;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Modules.Mobinil_Bill_DTO;
import com.mivotra.newapp.Modules.ServiceFees;
import com.mivotra.newapp.Modules.TelecomEgypt_Bill_DTO;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for bill inquiries and payments. All flows share one confirmDialog, and each flow sets
 * new listeners on confirmButton and cancelButton before showing it. Whichever flow showed the
 * dialog last decides what its confirm button does.
 */
public class BillOperationFragment extends BaseConnectionApiForServices {
    @BindView(R.id.layout)
    ScrollView layout;
    public SharedPreferencesManager sharedPreferencesManager;
    @BindView(R.id.et_amount)
    EditText et_amount;
    String amountOFBill;
    String phoneNum;
    ApiConnection apiConnection;
    Dialog confirmDialog;
    private CustomButtonBold confirmButton, cancelButton;
    /**
     * The field keeps its initial 0. getBillFees case 2 reads this field, not the value passed to
     * orangeMobileBillInquiry.
     */
    private int orangeBillType = 0;

    ProgressDialog mDialog;


    /**
     * An orangeBillType of 0 runs the mobile bill inquiry. Any other value runs the companies
     * inquiry. Both return Mobinil_Bill_DTO, so one callback handles both.
     */
    public void orangeMobileBillInquiry(String phoneNum, int orangeBillType) {
        mDialog = Common.createProgressDialog(getContext());
        Call<Mobinil_Bill_DTO> mobinil_bill_dtoCall;
        if (orangeBillType == 0) {
            // The token is sent with a "Bearer " prefix. The third argument is always an empty
            // string here.
            mobinil_bill_dtoCall = apiConnection.MOBINIL_BILL_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"),
                    sharedPreferencesManager.getStringValue("channel_id"), "", phoneNum);
        } else {
            mobinil_bill_dtoCall = apiConnection.getOrangeBillsCompaniesInquiry("Bearer " + sharedPreferencesManager.getStringValue("token"),
                    sharedPreferencesManager.getStringValue("channel_id"), "", phoneNum);
        }
        mobinil_bill_dtoCall.enqueue(new Callback<Mobinil_Bill_DTO>() {
            @Override
            public void onResponse(Call<Mobinil_Bill_DTO> call, Response<Mobinil_Bill_DTO> response) {
                // The progress dialog is dismissed before any branch, so it closes on success,
                // server error and 401 alike.
                mDialog.dismiss();
                try {
                    // Success needs both HTTP 200 and a body code equal to the string "200". A 200
                    // response with another body code shows the server's message.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {

                            Dialog changeAmountDialog = new Dialog(getContext());
                            changeAmountDialog.setContentView(R.layout.dialog_anothervalue);
                            CustomTextViewLight content = (CustomTextViewLight) changeAmountDialog.findViewById(R.id.content);
                            // This local et_amount hides the fragment's et_amount field. The
                            // amount is read from this dialog's own input.
                            EditText et_amount = (EditText) changeAmountDialog.findViewById(R.id.et_amount);
                            // addedTime is split at its first space. The text before it is shown
                            // as the date, and the rest, leading space included, as the time. If
                            // there is no space, indexOf returns -1, substring throws, and the
                            // catch below shows response.message().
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

                                    // A typed amount goes through the fee lookup with provider 2
                                    // (Orange) before paying. A blank amount skips the fee step
                                    // and pays the full inquired amount after the shared
                                    // confirmation.
                                    if (!et_amount.getText().toString().trim().isEmpty()) {
                                        amountOFBill = et_amount.getText().toString().trim();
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
                                                // The amount comes from the inquiry response, which
                                                // the closure keeps until the tap.
                                                amountOFBill = response.body().getAmount();
                                                // Uses the fragment's phoneNum field, not this
                                                // method's phoneNum parameter.
                                                orangeMobilePayment(BillOperationFragment.this.phoneNum, amountOFBill, orangeBillType);
                                            }
                                        });
                                    }
                                    // Runs in both branches, so the amount dialog closes whether
                                    // the fee call started or the confirmation opened.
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
                    // Reached by any exception in the block, such as a null body or a bad
                    // addedTime. mDialog is normally dismissed already, hence the isShowing check.
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(response.message());
                }
            }

            @Override
            public void onFailure(Call<Mobinil_Bill_DTO> call, Throwable t) {
                mDialog.dismiss();
                // A host-resolution failure is shown as the localized internet error. Any other
                // failure shows the raw message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });
    }


    /**
     * billProvider picks the payment call after confirmation: 0 Vodafone mobile, 1 Etisalat, 2
     * Orange, 3 Vodafone DSL. Any other value only closes the confirmation. The layout is disabled
     * while the request is in flight.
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
                        // Dismissed first so every response path clears the progress dialog.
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
                                    // Shows the server-computed total as returned, with no local
                                    // arithmetic.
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
                                            // The fee dialog is closed before the shared
                                            // confirmation opens, so only one of the two is
                                            // visible at a time.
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
                                                    // amountOFBill here is the parameter of getBillFees,
                                                    // which hides the field. phoneNum and orangeBillType
                                                    // are fragment fields.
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
                            // Re-enabled here and again after the try block. Enabling twice does
                            // no harm, and the layout never stays disabled after an exception.
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing())
                                mDialog.dismiss();
                            dialogError(response.message());
                        }
                        // Runs after every non-throwing response path, including 401 and errors,
                        // so the layout never stays locked.
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<ServiceFees> call, Throwable t) {
                        // The failure path must re-enable the layout too, since onResponse never
                        // runs.
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogError(getString(R.string.internet_error));
                        } else {
                            dialogError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Landline inquiry. The fifth request argument is always "1". Unlike the mobile flows, success
     * is read from getReturnCode, not getCode.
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
                        // Dismissed first so every response path clears the progress dialog.
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getReturnCode().equals("200")) {

                                    Dialog changeAmountDialog = new Dialog(getContext());
                                    changeAmountDialog.setContentView(R.layout.dialog_anothervalue);
                                    CustomTextViewLight content = (CustomTextViewLight) changeAmountDialog.findViewById(R.id.content);
                                    EditText et_amount = (EditText) changeAmountDialog.findViewById(R.id.et_amount);
                                    CustomTextViewLight tv_title_changeAmount = (CustomTextViewLight) changeAmountDialog.findViewById(R.id.tv_title_changeAmount);
                                    // The amount input and its title are hidden because a landline
                                    // bill is paid in full, with no user-entered amount.
                                    et_amount.setVisibility(View.GONE);
                                    tv_title_changeAmount.setVisibility(View.GONE);
                                    // Same first-space split of addedTime as the mobile inquiry. A
                                    // value without a space falls into the catch below.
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

                                            // The inquiry dialog closes before the shared
                                            // confirmation opens.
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
                                                    // Payment uses the teleCode parameter, the
                                                    // fragment's phoneNum field, and the Brn and account
                                                    // name from this inquiry response, which the closure
                                                    // keeps until the tap.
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
                            // The layout is re-enabled on the exception path as well as after the
                            // try block.
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing())
                                mDialog.dismiss();
                            dialogError(response.message());
                        }
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<TelecomEgypt_Bill_DTO> call, Throwable t) {
                        // onResponse never runs on failure, so the layout is re-enabled here.
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                            dialogError(getString(R.string.internet_error));
                        } else {
                            dialogError(t.getMessage());
                        }
                    }
                });
    }


}
