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
import com.mivotra.newapp.Modules.Etisalat_Bill_DTO;
import com.mivotra.newapp.Modules.Vodafone_Bill_DTO;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bill inquiry screen for Etisalat DSL, Etisalat mobile and Vodafone mobile bills. Each inquiry
 * locks the layout, shows a progress dialog, enqueues a Retrofit call and unlocks the layout on
 * every outcome.
 */
public class BillOperationFragment extends BaseConnectionApiForServices {

    public SharedPreferencesManager sharedPreferencesManager;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.layout)
    ScrollView layout;
    ApiConnection apiConnection;
    ProgressDialog mDialog;
    Dialog confirmDialog;
    private CustomButtonBold confirmButton, cancelButton;
    /**
     * amountOFBill holds the amount most recently chosen in any inquiry dialog, so a later inquiry
     * overwrites it.
     */
    String amountOFBill, phoneNum;

    /*Etisalat Bill */
    public void etisalteDSLInquiry(String subNumber){
        // The layout stays locked until the callback runs, so a second inquiry cannot start while
        // one is in flight.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // DSL and mobile inquiries use the same endpoint and differ only in the fourth argument,
        // "int" here and "mob" below.
        apiConnection.ETISALAT_BILL_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), "", "int", subNumber).enqueue(new Callback<Etisalat_Bill_DTO>() {
            @Override
            public void onResponse(Call<Etisalat_Bill_DTO> call, Response<Etisalat_Bill_DTO> response) {
                // The progress dialog is dismissed before any branch, so it never stays over the
                // result or error dialog.
                mDialog.dismiss();
                try {
                    // Success needs both HTTP 200 and a body code of "200". Any other body code
                    // shows the server's message instead.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            final Dialog inquerdialog = new Dialog(getContext());
                            inquerdialog.setContentView(R.layout.dialog_confirm_message);
                            CustomTextViewLight tv_message = inquerdialog.findViewById(R.id.tv_message);
                            TextView tv_pound = inquerdialog.findViewById(R.id.tv_pound);
                            TextView tv_totalAmount = inquerdialog.findViewById(R.id.tv_totalAmount);
                            final CustomButtonBold btn_confirm = inquerdialog.findViewById(R.id.btn_confirm);
                            CustomButtonBold cancel = inquerdialog.findViewById(R.id.btn_cancel);

                            // The DSL dialog has no field for another amount, so payment always
                            // uses the inquired amount.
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
                                    // The confirm button is guarded against a double tap so that
                                    // two confirm dialogs cannot open.
                                    Common.preventTwoClick(btn_confirm);
                                    inquerdialog.dismiss();

                                    // confirmDialog and its two buttons are shared fields and must
                                    // already exist here. Their listeners are replaced on every
                                    // show, so only the latest inquiry's handler is active.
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
                                            // The subscriber number and the amount are captured
                                            // from this inquiry's response, not read from the
                                            // fields.
                                            etisalteDSLPayment(subNumber, response.body().getAmount());
                                        }
                                    });
                                }
                            });
                        } else {

                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // The layout is still unlocked after this branch, because the call at the
                        // end of onResponse runs on every path.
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
                // This runs after both the normal path and the catch, so the layout is always
                // unlocked once a response arrives.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<Etisalat_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                // A DNS failure is shown as the app's internet error text. A null message falls
                // through and passes null to dialogError.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }

            }
        });
    }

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
                                    // addedTime is split at its first space: the part before is
                                    // the date and the rest, leading space included, is the time.
                                    // For "A B" this gives "A" and " B". With no space, indexOf
                                    // returns -1 and substring throws, which the catch turns into
                                    // an error dialog.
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
                                            // A typed amount needs new fees, so it goes to
                                            // getBillFees with 1 on this path. An empty field pays
                                            // the inquired amount after confirmation.
                                            if (!change_amount.getText().toString().trim().isEmpty()) {
                                                amountOFBill = change_amount.getText().toString().trim();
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
                                                        // amountOFBill is set just before payment, so it
                                                        // matches the amount actually sent.
                                                        amountOFBill = response.body().getAmount();
                                                        etisalteMobilePayment(phoneNum, response.body().getAmount());
                                                    }
                                                });
                                            }
                                            // The inquiry dialog is closed on both branches,
                                            // whether fees are fetched or the confirm dialog
                                            // opens.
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
                            dialogError(getString(R.string.internet_error));
                        } else {
                            dialogError(t.getMessage());
                        }
                    }
                });
    }

    public void vodafoneMobileBillInquiry(final String subNumber) {
        Common.DisableLayout(layout);
        // The outer try covers exceptions thrown synchronously while creating the dialog or
        // enqueuing the call. Callback exceptions are handled inside the callback.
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
                                            // Vodafone passes 0 as the last getBillFees argument,
                                            // and the Etisalat mobile path passes 1.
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
                        // The progress dialog was already dismissed at the top of onResponse, so
                        // this catch only unlocks the layout and reports.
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
                        dialogError(getString(R.string.internet_error));
                    } else {
                        dialogError(t.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // This unlocks the layout and dismisses a still-showing progress dialog, because no
            // callback will run when enqueue itself fails.
            Common.EnableLayout(layout);
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            dialogError(e.getMessage());

        }
    }

}
