package com.mivotra.newapp.Bills;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivotra.newapp.BaseConnectionApiForServices;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Modules.Mobinil_DSL_Bill_DTO;
import com.mivotra.newapp.Modules.Tedata_Extra_package;
import com.mivotra.newapp.Modules.Vodafone_Bill_DTO;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes bill details for the category in `flag` and the provider in `status`, validates them, then
 * starts the matching inquiry. Several steps show a progress dialog and open confirmation and
 * payment dialogs.
 */
public class BillOperationFragment extends BaseConnectionApiForServices {

    /**
     * `flag` picks the category ("billsInternet", "billsmobile", "telephone_line") and `status`
     * picks the provider. Both must be non-null before `submit()` runs, because it calls `equals`
     * on them.
     */
    String phoneNum, teleCode, flag,status;
    @BindView(R.id.et_phone)
    EditText et_phonenumber;
    @BindView(R.id.et_telecode)
    EditText et_teleCode;
    public SharedPreferencesManager sharedPreferencesManager;
    ProgressDialog mDialog;
    @BindView(R.id.layout)
    ScrollView layout;
    Dialog dialog, confirmDialog;
    private CustomButtonBold confirmButton, cancelButton;
    ApiConnection apiConnection;
    String amountOFBill;
    @BindView(R.id.et_amount)
    EditText et_amount;
    List<EditText> editTexts;
    ArrayAdapter<String> mainSpinnerArrayAdapter;
    private ArrayList<Tedata_Extra_package> packages;
    @BindView(R.id.spinner_packages)
    Spinner packagesSpinner;
    private Tedata_Extra_package selectedPackage;
    private ArrayList<String> spinnerArray;
    private ArrayAdapter<String> spinnerArrayAdapter;
    /**
     * Passed to `inquiry` as the service id for the "orange" mobile case.
     */
    int orangeBillTypeServiceId = 364;

    /**
     * Loads the extra-quota packages into the spinner. Spinner position i shows `packages.get(i)`,
     * so both lists must keep the same order.
     */
    public void getExtraPackages() {
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getTedataExtraQuotaList("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id")).enqueue(new Callback<APiResponse.TedataPackagesResponseList>() {
            @Override
            public void onResponse(Call<APiResponse.TedataPackagesResponseList> call, Response<APiResponse.TedataPackagesResponseList> response) {
                // The progress dialog is dismissed before any branch, so it never stays on screen
                // under an error dialog.
                mDialog.dismiss();
                // A null body or null code throws inside this block. The catch then shows the HTTP
                // status message instead.
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            packages = response.body().getTedataPackages();
                            spinnerArray = new ArrayList<String>();
                            for (int i = 0; i < packages.size(); i++) {
                                spinnerArray.add(packages.get(i).getPackage_Name());
                            }

                            spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, spinnerArray);
                            spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
                            packagesSpinner.setAdapter(spinnerArrayAdapter);
                        } else {
                            dialogError(response.body().getMessage());

                        }

                    } else if (response.code() == 401) {
                        // A 401 means the token was rejected, so the user is sent back to sign in
                        // rather than shown an error.
                        navigateToAuthenticationActivity();

                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();

                    }
                    dialogError(response.message());

                }
            }

            @Override
            public void onFailure(Call<APiResponse.TedataPackagesResponseList> call, Throwable t) {
                // `getMessage()` can be null, so it is checked before `contains`. A DNS failure is
                // shown as the generic no-internet text.
                if(t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host")){
                    dialogError(getString(R.string.internet_error));
                }else {

                    dialogError(t.getMessage());
                }
                mDialog.dismiss();

            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void submit() {
        // For "vodafoneDSL" the amount field is required, and this check runs before any phone
        // validation.
        if (status.equals("vodafoneDSL")) {
            if (et_amount.getText().toString().isEmpty()) {
                dialogError(getResources().getString(R.string.data_empty));
                return;
            }
        }
        phoneNum = et_phonenumber.getText().toString();
        // Every category except mobile bills needs an area code plus a local number. Example: "02"
        // and "12345678" pass, but "2" or "123456" are rejected.
        if (!flag.equals("billsmobile")) {

            teleCode = et_teleCode.getText().toString();
            if (teleCode.isEmpty() || phoneNum.isEmpty()) {
                dialogError(getResources().getString(R.string.data_empty));
                return;
            }
            if (!(teleCode.matches("[0-9]{2,3}") && phoneNum.matches("[0-9]{7,8}"))) {
                dialogError(" رقم تليفون غير صحيح ");
                return;
            }

        }
        // Mobile numbers must be exactly 11 characters, except for "orange", where only emptiness
        // is checked. For mobile bills `teleCode` is not re-read, so it keeps any earlier value.
        if (flag.equals("billsmobile")) {

            if (phoneNum.isEmpty()) {
                dialogError(getResources().getString(R.string.data_empty));
                return;
            }
            if (phoneNum.length() != 11&&!status.equals("orange")) {
                dialogError(getResources().getString(R.string.invalidPhoneNumber));
                return;

            }

        }



        if (phoneNum.isEmpty()) {
            dialogError(getResources().getString(R.string.data_empty));
            return;
        }


        // A `flag` outside these three values falls through silently, and no request is made.
        switch (flag) {
            case "billsInternet":
                checkInQuiryStatusInternet(status);
                break;

            case "billsmobile":
                checkInQuiryStatusMobile(status);
                break;

            case "telephone_line":
                landLineInquiry(teleCode, phoneNum);
                break;
        }

    }

    /**
     * Reuses the single shared `dialog`. `setContentView` replaces whatever it showed, so a later
     * success or error message overwrites an earlier one.
     */
    public void dialogSuccess(String errorMsg) {

        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight customTextView = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        customTextView.setText(errorMsg);
        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    /**
     * Shares the same `dialog` instance as `dialogSuccess`, so only one message is visible at a
     * time.
     */
    public void dialogError(String errorMsg) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight customTextView = dialog.findViewById(R.id.tv_message);
        customTextView.setText(errorMsg);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Routes an internet or landline-based bill to its provider's request. An unmatched `status`
     * does nothing.
     */
    public void checkInQuiryStatusInternet(String status) {

        switch (status) {

            case "WE_EXTRA":
                // `selectedPackage` must be set before this case runs. Its price is sent as the
                // amount.
                WeExtraFees(selectedPackage.getPrice(), "143");
                break;

            case "etisateDSL":
                // The provider receives one joined number. Example: "02" + "12345678" becomes
                // "0212345678".
                etisalteDSLInquiry(teleCode + phoneNum);
                break;

            case "vodafoneDSL":
                // Goes straight to fee calculation with the amount typed in `et_amount`. It does
                // not go through `vodafoneDSLInquiry`.
                getBillFees("198", et_amount.getText().toString(), 3);

                break;

            case "orangeDSL":
                orangeDSLInquiry(teleCode, phoneNum);
                break;

            case "WE":
                teDataInquiry(teleCode, phoneNum);
                break;
            case "orangeReseller":
                orangeResellerInquiry(teleCode, phoneNum);
                break;


        }
    }

    /**
     * Routes a mobile bill to its provider. The "we" and "orange" cases pass the phone field as
     * the only input, each with its own service id and boolean option.
     */
    public void checkInQuiryStatusMobile(String status) {
        switch (status) {
            case "etisate":
                etisalteMobileBillInquiry(phoneNum);
                break;

            case "vodafone":
                vodafoneMobileBillInquiry(phoneNum);
                break;
            case "we":
                editTexts = new ArrayList<>();
                editTexts.add(et_phonenumber);
                 inquiry(phoneNum, 638, editTexts, false, new ArrayList<>(), layout, mainSpinnerArrayAdapter);
                break;

            case "orange":
                editTexts = new ArrayList<>();
                editTexts.add(et_phonenumber);
                inquiry(phoneNum, orangeBillTypeServiceId, editTexts, true, new ArrayList<>(), layout, mainSpinnerArrayAdapter);
                break;
        }
    }

    /**
     * Shows the fetched bill and lets the user either enter another amount or pay the billed
     * amount.
     */
    public void vodafoneDSLInquiry(String mobileNumber, String amount) {
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.inquiryVodafoneDSL("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"), "", mobileNumber, amount).enqueue(new Callback<Vodafone_Bill_DTO>() {
            @Override
            public void onResponse(Call<Vodafone_Bill_DTO> call, Response<Vodafone_Bill_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            final Dialog inquiryDialog = new Dialog(getContext());
                            inquiryDialog.setContentView(R.layout.dialog_anothervalue);
                            CustomTextViewLight content = inquiryDialog.findViewById(R.id.content);
                            EditText change_amount = inquiryDialog.findViewById(R.id.et_amount);
                            // `getAddedTime()` is split at its first space: the text before it is
                            // shown as the date, and the rest, including the space, as the time.
                            // If there is no space, `indexOf` returns -1, `substring` throws, and
                            // the catch shows the HTTP message.
                            content.setText("  رقم العميل : " + response.body().getMobile() + "\n " + "التاريخ : " + response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" ")) + "\n " + "التوقيت : " + response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" ")) + "\n " + "قيمة الفاتورة : " + response.body().getAmount() + "\n " + "الرسوم : " + response.body().getAddedMoney() + "\n " + "المبلغ الكلى : " + response.body().getTotal_Amount());
                            CustomButtonBold btn_confirm = inquiryDialog.findViewById(R.id.btn_confirm);
                            CustomButtonBold btn_cancel = inquiryDialog.findViewById(R.id.btn_cancel);
                            inquiryDialog.show();
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    inquiryDialog.dismiss();
                                }
                            });
                            btn_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A typed amount overrides the bill. It goes to fee
                                    // calculation instead of paying directly. An empty field leads
                                    // to confirmation and payment of the billed amount.
                                    if (!change_amount.getText().toString().trim().isEmpty()) {
                                        amountOFBill = change_amount.getText().toString().trim();
                                        getBillFees(response.body().getServId(), amountOFBill, 3);

                                    } else {
                                        confirmDialog.show();
                                        // `setOnClickListener` replaces earlier listeners on the
                                        // shared confirm dialog's buttons, so repeated inquiries
                                        // do not stack handlers.
                                        cancelButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                confirmDialog.dismiss();
                                            }
                                        });
                                        confirmButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                confirmDialog.dismiss();
                                                amountOFBill = response.body().getAmount();

                                                vodafoneDSLPayment(phoneNum, amountOFBill);
                                            }
                                        });

                                    }
                                    // Runs on both branches, so the inquiry dialog closes whether
                                    // the user pays or changes the amount.
                                    inquiryDialog.dismiss();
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
                    if (mDialog.isShowing()) mDialog.dismiss();
                    dialogError(response.message());

                }

            }

            @Override
            public void onFailure(Call<Vodafone_Bill_DTO> call, Throwable t) {
                mDialog.dismiss();
                if(t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host")){
                    dialogError(getString(R.string.internet_error));
                }else {

                    dialogError(t.getMessage());
                }

            }
        });

    }

    /**
     * Disables the form while the request runs. Each exit path (success, caught exception,
     * failure) re-enables it.
     */
    public void orangeDSLInquiry(String areaCode, String mobileNumber) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.MOBINIL_DSL_BILL_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"), "", areaCode, mobileNumber).enqueue(new Callback<Mobinil_DSL_Bill_DTO>() {
            @Override
            public void onResponse(Call<Mobinil_DSL_Bill_DTO> call, Response<Mobinil_DSL_Bill_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            final Dialog inquiryDialog = new Dialog(getContext());
                            inquiryDialog.setContentView(R.layout.dialog_anothervalue);
                            CustomTextViewLight content = inquiryDialog.findViewById(R.id.content);
                            EditText change_amount = inquiryDialog.findViewById(R.id.et_amount);
                            content.setText(" أسم العميل : " + response.body().getCustomer_name() + "\n " + " رقم العميل : " + response.body().getPhone() + "\n " + "التاريخ : " + response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" ")) + "\n " + "التوقيت : " + response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" ")) + "\n " + "قيمة الفاتورة : " + response.body().getAmount() + "\n " + "الرسوم : " + response.body().getAddedMoney() + "\n " + "المبلغ الكلى : " + response.body().getTotal_Amount());
                            CustomButtonBold btn_confirm = inquiryDialog.findViewById(R.id.btn_confirm);
                            CustomButtonBold btn_cancel = inquiryDialog.findViewById(R.id.btn_cancel);
                            inquiryDialog.show();
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    inquiryDialog.dismiss();
                                }
                            });
                            // Here confirm means pay. The user's amount, or else the billed
                            // amount, is confirmed once more before payment.
                            btn_confirm.setText("دفع");
                            btn_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Guards against a double tap opening the confirmation twice.
                                    Common.preventTwoClick(btn_confirm);
                                    if (!(change_amount.getText().toString().trim().isEmpty())) {
                                        amountOFBill = change_amount.getText().toString().trim();

                                    } else {
                                        amountOFBill = response.body().getAmount();

                                    }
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
                                            // Prevents a double tap from sending the payment
                                            // twice.
                                            Common.preventTwoClick(confirmButton);
                                            confirmDialog.dismiss();
                                            // Uses the `areaCode` given to this inquiry together
                                            // with the `phoneNum` field set by `submit()`, plus
                                            // the customer name from the inquiry response.
                                            orangDSLPayment(areaCode, phoneNum, amountOFBill, response.body().getCustomer_name());
                                        }
                                    });

                                    inquiryDialog.dismiss();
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
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) mDialog.dismiss();
                    dialogError(response.message());

                }
                // Also runs after the success and error branches, so the form is usable again once
                // the result dialog appears.
                Common.EnableLayout(layout);

            }

            @Override
            public void onFailure(Call<Mobinil_DSL_Bill_DTO> call, Throwable t) {
                Common.EnableLayout(layout);
                mDialog.dismiss();
                if(t.getMessage()!=null&&t.getMessage().contains("Unable to resolve host")){
                    dialogError(getString(R.string.internet_error));
                }else {

                    dialogError(t.getMessage());
                }


            }
        });
    }

}
