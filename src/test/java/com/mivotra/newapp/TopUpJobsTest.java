/*
 * Drives the top-up, bucket-renewal, 365, incentive and voucher screens under Robolectric. Each
 * test logs in through Pos, walks the top-up tree with topup() or opens the voucher card,
 * confirms, and checks the booked transaction with paid() and the receipt. paid() and dbl() are
 * static and package-visible, so TelecomBillJobsTest reuses them. The 365 and incentive tests
 * assert that the gateway booked nothing.
 */
package com.mivotra.newapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import gateway.Store.Txn;

/** Mobile recharge, Orange and Flex bucket renewal, the Vodafone 365 program and incentive, vouchers. */
@RunWith(RobolectricTestRunner.class)
public class TopUpJobsTest {
    private Pos pos;

    @After
    public void stop() {
        // Skips teardown when a test failed before creating its Pos.
        if (pos != null) pos.stop();
    }

    /** The one transaction the gateway booked: its kind, service, account and amount (any when null), taken from the balance. */
    static Txn paid(Pos pos, String kind, String serviceId, String account, String amount) {
        Txn t = pos.onlyTxn();
        assertEquals(kind, t.kind);
        assertEquals(serviceId, t.serviceId);
        assertEquals(account, t.billingAccount);
        // setScale(2) lets "20" or "70.00" compare with the gateway's two-place amount. An amount
        // with more than two decimals throws ArithmeticException here, since no rounding mode is
        // given.
        if (amount != null) assertEquals(new BigDecimal(amount).setScale(2), t.amount);
        // The balance must have dropped by amount plus fee. For example, 1000.00 before and a
        // 20.00 total leave 980.00.
        assertEquals(t.before.subtract(t.total), pos.gateway.balance(t.accountId));
        return t;
    }

    /** An amount as the screens that keep it in a double print it (110.1, 71.0). */
    static String dbl(BigDecimal amount) {
        // The double drops trailing zeros: 110.10 gives "110.1" and 71.00 gives "71.0".
        return String.valueOf(amount.doubleValue());
    }

    /** Home → top-up: the gateway's tree 545 (Orange, Vodafone, Etisalat, WE, then 616, 646, 647, 648). */
    private Pos topup(Pos pos, int row) {
        return pos.click("cv_topup").row("rv_menulist", row);
    }

    @Test
    public void orangeRecharge_showsTheOffer_andPrintsTheServerReceipt() throws Exception {
        pos = topup(Pos.loggedIn("pax"), 0).type("et_mobile", "01212345678").type("et_amount", "20").click("btn_submit");
        // This Orange recharge carries no fee.
        pos.assertShowsFolded("المبلغ : 20.0 جنيه تكلفة الخدمة : 0.0 جنيه المبلغ الكلي : 20.0 جنيه");
        pos.click("btn_confirm");
        // A second confirmation repeats the amount and number.
        pos.assertShowsFolded("هل تؤكد الشحن بمبلغ 20.0 جنيه لرقم 01212345678");
        pos.click("btn_confirm");
        Txn t = paid(pos, "TOPUP", "154", "01212345678", "20.00");
        pos.assertShowsFolded("Offer : احصل على 50% رصيد اضافي عند الشحن");   // Orange asks its offer inquiry (768) after paying
        pos.click("btn_confirm");   // "طباعه"
        pos.receipt("رصيد اورنج", "رقم العملية " + t.id, "رقم العميل 01212345678", "المبلغ الكلي 20.00 جنيه");
        // A second recharge on another number brings the offer back, this time accepted.
        pos.type("et_mobile", "01212345679").type("et_amount", "20").click("btn_submit").click("btn_confirm").click("btn_confirm");
        pos.click("btn_execute_offer");   // "تنفيذ العرض": the acknowledgement of offer 768
        // The acknowledgement quotes the second recharge's id, one after the first.
        pos.assertShowsFolded("تم تفعيل العرض بنجاح " + (t.id + 1) + " لقد تم قبول العرض");
    }

    @Test
    public void vodafoneRecharge_onMobiWire_acceptsTheOffer() throws Exception {
        pos = topup(Pos.loggedIn("mobiwire"), 1).type("et_mobile", "01012345670").type("et_amount", "30").click("btn_submit")
                .click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "TOPUP", "144", "01012345670", "30.00");
        pos.assertShowsFolded("Offer : احصل على 500 دقيقة عند الشحن");
        pos.click("btn_execute_offer");   // "قبول العرض": the acknowledgement of offer 820
        // On Vodafone the acknowledgement quotes the recharge's own id.
        pos.assertShowsFolded("تم تفعيل العرض بنجاح " + t.id + " لقد تم قبول العرض");
        pos.click("btn_print");
        pos.receipt(com.nbbse.mobiprint3.Printer::lastReceipt, "رصيد فودافون", String.valueOf(t.id), "01012345670", "30.00");
    }

    /** The number must be 11 digits of a mobile operator; a category with a fixed value locks the amount. */
    @Test
    public void rechargeChecksTheNumber_andAFixedCardLocksItsAmount() {
        // Amount alone, with no number.
        pos = topup(Pos.loggedIn("pax"), 0).type("et_amount", "20").click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.add_mobileNumber));
        pos.click("btn_cancel").type("et_mobile", "0121234567").click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.invalidMobileError));
        // Eleven digits with an 017 prefix are still refused.
        pos.click("btn_cancel").type("et_mobile", "01712345678").click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.invalidMobileError));
        assertTrue(pos.gateway.transactions().isEmpty());

        pos.click("btn_cancel").row("spinner_topup", 1);   // "كارت اورنج 10"
        TextView amount = (TextView) pos.view("et_amount");
        assertEquals("10", amount.getText().toString());
        assertFalse(amount.isEnabled());
        pos.type("et_mobile", "01212345678").click("btn_submit").click("btn_confirm").click("btn_confirm");
        // The fixed card books under a different service id from the open recharge.
        Txn t = paid(pos, "TOPUP", "155", "01212345678", "10.00");
        pos.assertShowsFolded("تمت العملية بنجاح رقم العملية" + t.id);   // no offer inquiry for this card
    }

    @Test
    public void rechargeBeyondTheBalanceIsRefused() {
        // Center 1003 holds 20.00, less than the 50 asked below.
        pos = Pos.start("pax").type("et_usernameLogin", "pharma").type("et_passwordLogin", "123456")
                .type("et_centerIdLogin", "1003").click("btn_login");
        topup(pos, 2).type("et_mobile", "01112345678").type("et_amount", "50").click("btn_submit")
                .click("btn_confirm").click("btn_confirm");
        pos.assertShowsFolded("الرصيد غير كاف");
        assertTrue(pos.gateway.transactions().isEmpty());
        // The refused recharge leaves the balance untouched.
        assertEquals(new BigDecimal("20.00"), pos.gateway.balance(1003));
    }

    @Test
    public void orangeBucketRenewal_onMobiWire() throws Exception {
        // Ten digits are refused before any inquiry.
        pos = topup(Pos.loggedIn("mobiwire"), 4).type("et_billing_account", "0121234567").click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.invalidPhoneNumber));
        pos.click("btn_cancel").type("et_billing_account", "01212345678").click("btn_submit");
        // Takes the maximum amount from the message after the phone line. trim() strips the
        // resource's edge spaces, and \s* absorbs whatever spacing the screen uses.
        java.util.regex.Matcher max = java.util.regex.Pattern.compile("رقم الهاتف : 01212345678 جنيه\\s+"
                + pos.activity().getString(R.string.renew_bucket_message_free_max).trim() + "\\s*([0-9.]+)جنيه").matcher(pos.texts());
        assertTrue(pos.screen(), max.find());
        pos.click("btn_confirm").click("btn_confirm").click("btn_confirm");
        // What is booked is exactly that maximum.
        Txn t = paid(pos, "BILL", "667", "01212345678", max.group(1));
        pos.assertShowsFolded("تمت العملية بنجاح رقم العمليه" + t.id);
        pos.receipt(com.nbbse.mobiprint3.Printer::lastReceipt, "تجديد باقات اورنج", "رقم العملية   " + t.id, "رقم الهاتف   01212345678",
                "المبلغ الكلي   " + dbl(t.total));
    }

    @Test
    public void flexBucketRenewal_paysTheChosenBundle() throws Exception {
        pos = topup(Pos.loggedIn("pax"), 5).type("et_phone", "01012345671").click("btn_submit").row("spinner_bills_main", 1);
        // Choosing row 1 shows the bundle's name and price.
        pos.assertShowsFolded("فليكس 70: 70.0 جنيه");
        pos.click("btn_pay");
        // 70 plus a 1.0 fee gives 71.0.
        pos.assertShowsFolded("المبلغ : 70.0 جنيه تكلفة الخدمة : 1.0 جنيه المبلغ الكلي : 71.0 جنيه");
        pos.click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "BILL", "781", "01012345671", "70.00");
        pos.click("btn_print");
        pos.receipt("فليكس", "رقم العملية   " + t.id, "رقم الهاتف   01012345671", "المبلغ الكلي   71.0جنيه");
    }

    @Test
    public void program365_acceptsTheChosenOffer() {
        // Ten digits are refused before the offers are asked.
        pos = topup(Pos.loggedIn("pax"), 6).type("et_phone", "0101234567").click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.invalidMobileError));
        pos.click("btn_cancel").type("et_phone", "01012345672").click("btn_submit").row("spinner_bills_main", 1).click("btn_confirm");
        pos.assertShowsFolded("تم تفعيل العرض بنجاح: 365 يوم بـ 200");
        assertTrue(pos.gateway.transactions().isEmpty());   // the offer is activated on the line, not sold from the balance
    }

    @Test
    public void vodafoneIncentive_showsTheCentersTotal() {
        pos = topup(Pos.loggedIn("pax"), 7);
        String total = ((TextView) pos.view("tv_msg")).getText().toString();
        // The figure must have exactly two decimal places and be above zero.
        assertTrue(total, total.matches("\\d+\\.\\d\\d") && new BigDecimal(total).signum() > 0);
        assertTrue(pos.gateway.transactions().isEmpty());
    }

    @Test
    public void vouchers_sellsThreeCardsOfACategory() throws Exception {
        // Category row 1, card row 1 and count row 2 sell three cards.
        pos = Pos.loggedIn("pax").click("cv_voucher").row("rv_menulist", 1).row("spinner_voucher", 1).row("spinner_count", 2)
                .click("btn_submit");
        // Three cards of 50 give 150, plus a 1.5 fee.
        pos.assertShowsFolded("المبلغ : 150.0 جنيه تكلفة الخدمة : 1.5 جنيه المبلغ الكلي : 151.5 جنيه");
        pos.click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "VOUCHER", "4022", null, "150.00");
        assertEquals("3", t.extras.get("count"));
        pos.assertShowsFolded("تمت العملية بنجاح");
        // The gateway returns the pins comma-separated; the third pin must be on the receipt.
        String[] pins = t.extras.get("pins").split(",");
        pos.receipt("كارت فودافون 50", "رقم العملية " + t.id, pins[2]);
    }

    @Test
    public void vouchersOnMobiWire_printOneReceiptEveryTenSeconds() throws Exception {
        pos = Pos.loggedIn("mobiwire").click("cv_voucher").row("rv_menulist", 0).row("spinner_count", 1).click("btn_submit")
                .click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "VOUCHER", "4011", null, "20.00");
        String[] pins = t.extras.get("pins").split(",");
        // The first pin is printed at once.
        pos.receipt(com.nbbse.mobiprint3.Printer::lastReceipt, pins[0]);
        // Advancing the main looper ten seconds releases the next receipt.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        pos.receipt(com.nbbse.mobiprint3.Printer::lastReceipt, pins[1]);
        // After the remaining receipts, the success message is shown.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        pos.assertShowsFolded("تمت العملية بنجاح");
    }
}
