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
import com.mivotra.newapp.Modules.OrangeReseller_Bill_DTO;
import com.mivotra.newapp.Modules.ServiceFees;
import com.mivotra.newapp.Modules.TEData_Bill_DTO;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bill inquiry and fee-confirmation flows for extra packages, TE data and Orange reseller bills.
 */
public class BillOperationFragment extends BaseConnectionApiForServices  {

    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Replaced on each request; callbacks dismiss whichever progress dialog is current when they
     * run.
     */
    ProgressDialog mDialog;

    ApiConnection apiConnection;
    public SharedPreferencesManager sharedPreferencesManager;
    /**
     * One confirmation dialog is shared by every flow in this class; each flow re-attaches
     * listeners to confirmButton and cancelButton just before showing it.
     */
    Dialog confirmDialog;
    private CustomButtonBold confirmButton, cancelButton;


    String phoneNum,teleCode;

    @BindView(R.id.et_amount)
    EditText et_amount;

    /**
     * Looks up the service fee for amount and servId, shows the total after fees, then asks for a
     * second confirmation before calling payExtraPackage. The layout stays disabled until the
     * response or failure arrives.
     */
    public void WeExtraFees( String amount, String servId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // The stored token is sent as a Bearer authorization value together with the stored
        // channel_id.
        apiConnection.getServiceFees("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),
                servId,
                amount).enqueue(new Callback<ServiceFees>() {
            // Retrofit on Android delivers this callback on the main thread, so it can build and
            // show dialogs directly.
            @Override
            public void onResponse(Call<ServiceFees> call, Response<ServiceFees> response) {
                // The progress dialog goes away before the body is read, so it does not stay up
                // when parsing throws; the catch checks isShowing before dismissing again.
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                            // A 200 HTTP status is not enough: the body carries its own code
                            // string, and only "200" there opens the dialog, while any other value
                            // shows the body's message. A null body throws here and lands in the
                            // catch.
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
                                        // A View keeps one click listener, so setting it here
                                        // replaces whatever an earlier flow attached to the shared
                                        // confirm dialog. Its buttons always act for the flow that
                                        // opened it last.
                                        cancelButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                confirmDialog.dismiss();
                                            }
                                        });
                                        // The payment call passes the teleCode and phoneNum
                                        // fields; neither amount nor servId from this method
                                        // reaches it.
                                        confirmButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                confirmDialog.dismiss();
                                                payExtraPackage(teleCode,phoneNum);
                                            }
                                        });
                                    }
                                });
                            } else {
                                dialogError(response.body().getMessage());
                            }
                    } else {
                        // A 401 sends the user back to authentication; any other HTTP status shows
                        // the status message from the response.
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

                // The layout is re-enabled on every path, including after the catch, so the screen
                // is usable again while the inquiry dialog is open.
                Common.EnableLayout(layout);
            }


            @Override
            public void onFailure(Call<ServiceFees> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if (t.getMessage() != null) {
                    // DNS failures are recognised by this text in the throwable's message and
                    // shown as the internet_error string; other messages are shown as they are.
                    if (t.getMessage().contains("Unable to resolve host")) {
                        dialogError(getString(R.string.internet_error));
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
     * Same fee lookup as WeExtraFees, but the final confirmation pays through
     * WeBillInternetPayment for the given amount. teDataInquiry also reaches it when the user
     * types an amount.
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
                                                // amount is this method's parameter, captured by the
                                                // listener, so the payment uses the same amount the
                                                // fee lookup was made for.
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
                        dialogError(getString(R.string.internet_error));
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
     * Queries the TE data bill for teleCode and servId and shows customer number, date, time,
     * invoice value, fees and total. The user then either pays the invoice total or types another
     * amount.
     */
    public void teDataInquiry( String teleCode, String servId) {
        Common.DisableLayout(layout);
        try {
            mDialog=Common.createProgressDialog(getContext());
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
                                    if (response.body().getReturnCode().equals("200")) {
                                        final Dialog inquiryDialog = new Dialog(getContext());
                                        inquiryDialog.setContentView(R.layout.dialog_anothervalue);
                                        CustomTextViewLight tv_content = inquiryDialog.findViewById(R.id.content);
                                        // This EditText belongs to the inquiry dialog, not to the
                                        // et_amount field bound to the fragment; it is final so
                                        // the click listener can read it.
                                        final EditText amount = inquiryDialog.findViewById(R.id.et_amount);
                                        // getAddedTime is split at its first space. The part
                                        // before goes on the date line and the rest, leading space
                                        // included, goes on the time line, so "d t" shows as "d"
                                        // and " t". With no space, indexOf returns -1 and
                                        // substring(0, -1) throws, so the catch below shows
                                        // response.message() instead of the dialog.
                                        tv_content.setText("  رقم العميل : " + response.body().getPhoneNumber() + "\n"
                                                + " التاريخ : " + response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" "))
                                                + "\n" + " التوقيت : " + response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" "))
                                                + "\n" + " قيمة الفاتورة : " + response.body().getInvoiceTotal()
                                                + "\n" + " الرسوم : " + response.body().getAddedmoney()
                                                + "\n" + " المبلغ الكلى : " + response.body().getTotalWithAddedMoney());
                                        // tv_message here is the confirm button of
                                        // dialog_anothervalue, not a text view.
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
                                                            // teleCode here is this method's parameter, which
                                                            // hides the field of the same name, while phoneNum
                                                            // is still the field. The invoice total is read from
                                                            // the captured inquiry response when the button is
                                                            // tapped.
                                                            WeBillInternetPayment(teleCode, phoneNum , response.body().getInvoiceTotal());
                                                        }
                                                    });
                                                } else {
                                                    inquiryDialog.dismiss();
                                                    // teDataFees disables the layout again and replaces
                                                    // mDialog with a new progress dialog; this inquiry's
                                                    // progress dialog was already dismissed when the
                                                    // response arrived.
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
                                    dialogError(getString(R.string.internet_error));
                                } else {
                                    dialogError(t.getMessage());
                                }
                            } else {
                                dialogError(t.getMessage());

                            }
                        }
                    });
        }catch(Exception e){
            Common.EnableLayout(layout);
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            dialogError(e.getMessage());
        }
    }

    /**
     * Queries the Orange reseller bill for teleCode and customerId, shows the total with fees and,
     * after two confirmations, calls orangResellerPayment.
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
                                        // The dialog shows getTotalWithAddedMoney, but the payment
                                        // sent at confirm time uses getAmount from the same
                                        // response.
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
                                                        // The response is the one captured from this
                                                        // inquiry, so its amount is read only when the
                                                        // confirm button is tapped.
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
                                dialogError(getString(R.string.internet_error));
                            } else {
                                dialogError(t.getMessage());
                            }
                        } else {
                            dialogError(t.getMessage());

                        }
                    }
                });
    }

}
