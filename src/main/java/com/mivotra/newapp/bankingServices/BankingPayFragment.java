/*
 * Collects an amount and an 11-digit mobile number, then starts one of three payments: a card sale
 * through the PAX transaction API, a QR code built from a server response, or a request-to-pay.
 * The "flag" argument picks card versus the server paths, and the spinner position picks QR or
 * request-to-pay. The server paths share one pattern: disable the form, show a progress dialog
 * held in mDialog, enqueue a Retrofit call, then re-enable the form and route the result to a
 * dialog, the login screen or an error. QR and request-to-pay both end in checkPayment with the
 * merchant reference the server returned.
 */
package com.mivotra.newapp.bankingServices;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.UpgResponse;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.pax.unifiedsdk.factory.ITransAPI;
import com.pax.unifiedsdk.factory.TransAPIFactory;
import com.pax.unifiedsdk.message.BaseResponse;
import com.pax.unifiedsdk.message.SaleMsg;
import com.pax.unifiedsdk.message.TransResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankingPayFragment extends Fragment {

    /**
     * Set from the arguments; "card" selects the PAX card sale, and any other value selects the
     * server-backed paths.
     */
    private String flag;
    private String title;
    private String mobile;
    private String amount;
    private ArrayAdapter<String> spinnerArrayAdapter;
    /**
     * Last spinner position reported by the listener; it stays 0, the QR path, until the user
     * picks another item.
     */
    private int positionItem;
    /**
     * Shared error dialog; dialogError replaces its content on each call.
     */
    private Dialog dialog;
    /**
     * Reassigned by every request, so callbacks dismiss whichever progress dialog was created
     * last.
     */
    private ProgressDialog mDialog;
    private SharedPreferencesManager sharedPreferencesManager;
    private ApiConnection apiConnection;
    private int payWay = 0;
    /**
     * Reused for both the QR layout and the request-to-pay layout; each show method resets its
     * content view.
     */
    private Dialog qrDialog;
    /**
     * Created lazily on the main looper by delayForCheckPayment.
     */
    private Handler handler;

    /**
     * Starts the sale in payWithCard and parses the returned activity result in onActivityResult,
     * so both steps use this same instance.
     */
    public ITransAPI transAPI;
    @BindView(R.id.et_amount)
    EditText amountEt;
    @BindView(R.id.et_mobile)
    EditText mobileEt;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.spinner_pay_way)
    Spinner spinnerPayWay;
    @BindView(R.id.payway_layout)
    LinearLayout payway_layout;

    public BankingPayFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upg_pay, container, false);
        ButterKnife.bind(this, view);

        // Arguments are required: a missing bundle or a missing "flag" throws here or at the
        // equals call below.
        Bundle extras = getArguments();
        flag = extras.getString("flag");
        title = extras.getString("title");

        // Card payments do not use the QR/request-to-pay spinner, so its row is hidden.
        if (flag.equals("card")) {
            payway_layout.setVisibility(View.GONE);
        }
        transAPI = TransAPIFactory.createTransAPI();

        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Both dialogs use this fragment's context; the casts that follow require the host
        // activity to be MainActivity.
        dialog = new Dialog(getContext());
        qrDialog = new Dialog(getContext());
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(title);
        // Spinner entries come from R.array.upg_list; submit treats position 0 as QR and position
        // 1 as request-to-pay.
        spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.upg_list));
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spinnerPayWay.setAdapter(spinnerArrayAdapter);

        spinnerPayWay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                positionItem = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        amount = amountEt.getText().toString().trim();
        mobile = mobileEt.getText().toString().trim();
        // Both values are trimmed first, so input made only of spaces counts as empty.
        if (amount.isEmpty() || mobile.isEmpty()) {
            dialogError(getResources().getString(R.string.data_empty));
        } else if ((mobile.length() != 11) || !(mobile.startsWith("010") || mobile.startsWith("011") || mobile.startsWith("012") || mobile.startsWith("015"))) {
            // Reached when the number is not exactly 11 characters or does not start with 010,
            // 011, 012 or 015; "01012345678" passes, while "0101234567" fails on length.
            dialogError(getResources().getString(R.string.invalidPhoneNumber));
        } else {
            // The mobile checks above also apply to card payments, though payWithCard uses only
            // the amount.
            if (flag.equals("card")) {
                payWithCard(amount);
            } else {
                // Any spinner position other than 0 or 1 sends nothing.
                if (positionItem == 0) {
                    getGenerateQr(amount, mobile);
                } else if (positionItem == 1) {
                    getRequestToPay(amount, mobile);
                }
            }
        }
    }

    private void payWithCard(String amount) {
        SaleMsg.Request transRequest = new SaleMsg.Request();
        // The amount text is parsed as a whole number, so "150" becomes 150, while "12.5" throws
        // NumberFormatException, which is not caught here.
        transRequest.setAmount(Long.parseLong(amount));
        transRequest.setCategory("android.pax.payment.sale");
        transRequest.setPackageName("com.pax.edc");
        // Starts the external payment flow; its outcome arrives later through onActivityResult.
        transAPI.startTrans(getContext(), transRequest);

    }

    private void getGenerateQr(String amount, String mobile) {
        // Disabling the form blocks another submit while the call is in flight; every callback
        // path re-enables it.
        Common.DisableLayout(layout);
        try {
            mDialog = Common.createProgressDialog(getContext());
            // The token and channel id come from shared preferences and are sent with every server
            // call in this class.
            Call<UpgResponse> call = apiConnection.generateUpgQr("Bearer " + sharedPreferencesManager.getStringValue("token"),
                    sharedPreferencesManager.getStringValue("channel_id"), amount, mobile);
            call.enqueue(new Callback<UpgResponse>() {
                @Override
                public void onResponse(Call<UpgResponse> call, Response<UpgResponse> response) {
                    mDialog.dismiss();
                    try {
                        // Success needs two checks: HTTP 200, then a body code of "200"; any other
                        // body code shows the server's message.
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {
                                showQrImage(response.body().getISOQR(), response.body().getMerchantReference());
                            } else {
                                dialogError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            // A 401 sends the user to AuthenticationActivity to sign in again.
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogError(response.message());
                        }
                    } catch (Exception e) {
                        // Catches failures such as a null body, restores the UI and shows the HTTP
                        // status message.
                        Common.EnableLayout(layout);
                        if (mDialog.isShowing())
                            mDialog.dismiss();
                        dialogError(response.message());
                    }
                    // This also runs after the catch block, so the layout is enabled on every
                    // onResponse path.
                    Common.EnableLayout(layout);
                }

                @Override
                public void onFailure(Call<UpgResponse> call, Throwable t) {
                    // A network failure restores the UI and shows the error.
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    dialogError(t.getMessage());
                }
            });
        } catch (Exception e) {
            // Reached if building the dialog or the call throws; only the form is restored, and no
            // message is shown.
            Common.EnableLayout(layout);
        }
    }

    private void showQrImage(String qrCode, String merchantRef) {
        // Setting the content view again creates fresh buttons, so the listeners below are
        // attached to the new views.
        qrDialog.setContentView(R.layout.dialog_qr);
        CustomButtonBold btnCancel = (CustomButtonBold) qrDialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btnPay = (CustomButtonBold) qrDialog.findViewById(R.id.btn_pay);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrDialog.dismiss();
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrDialog.dismiss();
                // Closes the QR dialog, then queries the server with the merchant reference from
                // the QR response.
                checkPayment(merchantRef);
            }
        });

        QRCodeWriter writer = new QRCodeWriter();
        try {
            // Encodes the server's QR string into a 512 by 512 grid; each set bit becomes a black
            // pixel and each clear bit a white one, so the loops make 262,144 setPixel calls.
            BitMatrix bitMatrix = writer.encode(qrCode, BarcodeFormat.QR_CODE, 512, 512);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 holds both colors at 2 bytes per pixel, so this bitmap takes 524,288 bytes.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ImageView imageView = (ImageView) qrDialog.findViewById(R.id.qr_image);
            imageView.setImageBitmap(bmp);
        } catch (WriterException e) {
            // If encoding fails, the dialog still opens, without an image.
            e.printStackTrace();
        }
        qrDialog.show();
    }

    private void showRTPPay(String merchantRef) {
        // Replaces whatever layout the shared dialog held, including the QR layout.
        qrDialog.setContentView(R.layout.dialog_rtp);
        CustomButtonBold btnCancel = (CustomButtonBold) qrDialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btnConfirm = (CustomButtonBold) qrDialog.findViewById(R.id.btn_confirm);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.preventTwoClick(btnConfirm);
                qrDialog.dismiss();
                checkPayment(merchantRef);
            }
        });

        qrDialog.show();
    }

    private void delayForCheckPayment(String ref) {
        if (handler == null) {
            // Posting to the main looper makes checkPayment, and the dialogs and views it touches,
            // run on the UI thread.
            handler = new Handler(Looper.getMainLooper());
        }
        // check the payment again after 30 seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPayment(ref);
            }
        }, 30000);
    }

    private void getRequestToPay(String amount, String mobile) {
        Common.DisableLayout(layout);
        try {
            mDialog = Common.createProgressDialog(getContext());
            // Follows the same pattern as getGenerateQr, with an extra fixed "0" argument passed
            // unchanged to requestToPayUpg.
            Call<UpgResponse> call = apiConnection.requestToPayUpg("Bearer " + sharedPreferencesManager.getStringValue("token"),
                    sharedPreferencesManager.getStringValue("channel_id"), amount, mobile, "0");

            call.enqueue(new Callback<UpgResponse>() {
                @Override
                public void onResponse(Call<UpgResponse> call, Response<UpgResponse> response) {
                    mDialog.dismiss();
                    try {
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {
                                // Only the merchant reference is kept; the user confirms in the
                                // dialog before the status check runs.
                                showRTPPay(response.body().getMerchantReference());
                            } else {
                                dialogError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogError(response.message());
                        }
                    } catch (Exception e) {
                        Common.EnableLayout(layout);
                        if (mDialog.isShowing())
                            mDialog.dismiss();
                        // Unlike the QR path, this shows the exception's own message rather than
                        // the HTTP status message.
                        dialogError(e.getMessage());
                    }
                    Common.EnableLayout(layout);
                }

                @Override
                public void onFailure(Call<UpgResponse> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    dialogError(t.getMessage());
                }
            });
        } catch (Exception e) {
            Common.EnableLayout(layout);
            // Unlike getGenerateQr, the outer catch here also shows an error dialog.
            dialogError(e.getMessage());
        }
    }

    private void checkPayment(String ref) {
        Common.DisableLayout(layout);
        try {
            mDialog = Common.createProgressDialog(getContext());
            // The reference is the merchant reference from a QR or request-to-pay response.
            Call<UpgResponse> call = apiConnection.checkPaymentUpg("Bearer " + sharedPreferencesManager.getStringValue("token"),
                    sharedPreferencesManager.getStringValue("channel_id"), ref);

            call.enqueue(new Callback<UpgResponse>() {
                @Override
                public void onResponse(Call<UpgResponse> call, Response<UpgResponse> response) {
                    mDialog.dismiss();
                    try {
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {
                                if (response.body().IsPaid.equals("true")) {

                                }
                            } else {
                                dialogError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogError(response.message());
                        }
                    } catch (Exception e) {
                        Common.EnableLayout(layout);
                        if (mDialog.isShowing())
                            mDialog.dismiss();
                        dialogError(response.message());
                    }
                    Common.EnableLayout(layout);
                }

                @Override
                public void onFailure(Call<UpgResponse> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    dialogError(t.getMessage());
                }
            });
        } catch (Exception e) {
            // Shows the error before re-enabling the form.
            dialogError(e.getMessage());
            Common.EnableLayout(layout);
        }
    }

    private void dialogError(String message) {
        // One dialog serves all errors; a later call replaces the message shown by an earlier one.
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tvDescription = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        tvDescription.setText(message);
        dialog.show();
        // Attaching the listener after show still works, because setContentView has just created
        // this button.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The PAX API turns the activity result of the sale started in payWithCard into a response
        // object; a null result gets a toast and the method stops there.
        BaseResponse baseResponse = transAPI.onResult(requestCode, resultCode, data);
        if (baseResponse == null) {
            Toast.makeText(getActivity(), "Response is null !!!", Toast.LENGTH_LONG).show();
            return;
        }
        // A TransResponse is logged and shown in full; any other response shows only its response
        // message.
        if (baseResponse instanceof TransResponse) {
            TransResponse transResponse = (TransResponse) baseResponse;
            Log.d("response", transResponse.toString());
            Toast.makeText(getActivity(), transResponse.toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), baseResponse.getRspMsg(), Toast.LENGTH_LONG).show();
        }
    }
}
