/*
 * Screen with an amount field and two buttons that send sale and void requests to the host
 * activity's transAPI without waiting for them. Results come back through onActivityResult: a
 * TransResponse leads to a printed receipt, and any other response shows its message. The fragment
 * must be attached to a LoginActivity, because every request goes through that activity's
 * transAPI.
 */
package com.mivotra.newapp.EBE;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ebe.ebeunifiedlibrary.message.BaseResponse;
import com.ebe.ebeunifiedlibrary.message.SaleMsg;
import com.ebe.ebeunifiedlibrary.message.TransResponse;
import com.ebe.ebeunifiedlibrary.message.VoidMsg;
import com.mivotra.newapp.Login.LoginActivity;
import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.BaseFragment;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingPax;

public class EBESaleFragment extends BaseFragment {

    private static final String TAG = "EBESaleFragment";
    private LoginActivity activity;

    @BindView(R.id.et_billing_amount)
    EditText etBillingAmount;

    public EBESaleFragment() {
        // Required empty public constructor
    }

    public static EBESaleFragment newInstance() {
        return new EBESaleFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a LoginActivity.
        activity = (LoginActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity once it is detached.
        this.activity = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ebe_sale_fragment;
    }

    @OnClick(R.id.btn_submit)
    public void startSaleOperation() {
        startSale();
    }


    @OnClick(R.id.btn_reverse)
    public void reverseTrans() {
        // Asks for confirmation before voiding and uses the same fixed ECR reference "12" that
        // startSale sends.
        final VoidMsg.Request msg = new VoidMsg.Request();
        msg.setNeedToConfirm(true);
        msg.setNeedReceipt(false);
        msg.setEcrRef("12");
        msg.setCategory("android.pax.payment.void");

        // The result arrives later in onActivityResult, not here.
        activity.transAPI.startTrans(getContext(), msg);
    }


    private void startSale() {
        String trans_amount = etBillingAmount.getText().toString();
        // Empty input sends nothing. Long.parseLong throws on a decimal point or any non-digit, so
        // the amount must be typed as a whole number; anything else shows the amount message.
        if (!TextUtils.isEmpty(trans_amount)) {
            final SaleMsg.Request msg = new SaleMsg.Request();
            msg.setNeedReceipt(false);
            try {
                msg.setAmount(Long.parseLong(trans_amount));
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), getString(R.string.price_msg), Toast.LENGTH_SHORT).show();
                return;
            }
            msg.setCategory("android.pax.payment.sale");
            msg.setEcrRefNo("12");
            activity.transAPI.startTrans(getContext(), msg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        BaseResponse rsp = activity.transAPI.onResult(requestCode, resultCode, data);
        // instanceof yields false for null, so this test cannot throw even though it runs before
        // the null check.
        boolean isTransResponse = rsp instanceof TransResponse;

        // When transAPI returns null, nothing is printed or shown.
        if (rsp == null) return;

        Log.e(TAG, "onActivityResult: " + rsp.toString());
        // The receipt is built only from fixed literal values; nothing from rsp is copied into it.
        // Any other response type shows rsp.getRspMsg() in a long toast.
        if (isTransResponse){

            Context context = getContext();
            String merchantName = "Test  Demo Merchant";
            String date = "Jane";
            String time = "Mary";
            String cardNum = "";
            String tranTyp = "John";
            String aqqName = "";
            String numRef = "";
            String tran_num = "";
            String authNum = "";
            String VISA = "";
            String traNumber = "";
            String signture = "ONE";
            String amount = "";
            String plasticType = "";
            PrintingData obj_data = new PrintingData(merchantName, date, time, cardNum, tranTyp, aqqName, numRef, tran_num, authNum, VISA, traNumber, signture, amount ,plasticType, "");
            PrintingPax obj_print = new PrintingPax(context, obj_data);
            obj_print.intiprintpax();
            obj_print.print_img();
            Log.e("response","//" + rsp.toString());


        }else
            Toast.makeText(getContext(), rsp.getRspMsg(), Toast.LENGTH_LONG).show();
    }


}
