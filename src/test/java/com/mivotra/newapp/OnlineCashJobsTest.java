/*
 * These Robolectric tests drive the app through the Pos helper, which logs in on a chosen device,
 * opens the online-services, donation, cash-service and bill-acceptance screens by view id and
 * list row, and checks what the screen shows. They also check the one transaction the gateway
 * booked, the agent's balance and the receipt text. Each test builds its own Pos, and so its own
 * gateway, into the shared pos field, and the @After method stops it. Most purchases need two
 * btn_confirm clicks, and a booking shows up only after the last one.
 */
package com.mivotra.newapp;

import static com.mivotra.newapp.Pos.START;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.printer.bluetooth.android.BluetoothPrinter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import gateway.Store;

/**
 * Online services, donations and cash services: home cv_onlineServices → OnlineServicesMenuFragment
 * rows, cv_donations, cash_services → Vodafone Cash, cv_accept, cv_international_org; against the gateway stand-in,
 * receipts on the PAX printer (iTunes on a phone's Bluetooth printer).
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineCashJobsTest {
    /**
     * Set by every test, directly or through online() and vodafoneCash(), so that stop() can shut
     * down that test's gateway.
     */
    private Pos pos;

    @After
    public void stop() {
        // pos stays null when Pos.start or Pos.loggedIn throws before returning, and the check
        // keeps teardown from hiding that failure behind a NullPointerException.
        if (pos != null) pos.stop();
    }

    /** Logged in on the device, the online services menu row opened. */
    private Pos online(String device, int row) {
        // The row index picks a service group of the online-services menu; the caller's next row()
        // call on the same list id opens the item inside it.
        pos = Pos.loggedIn(device).click("cv_onlineServices").row("rv_menulist", row);
        return pos;
    }

    @Test
    public void cashUVoucher_buysACouponAtTheDenominationsPrice_afterTwoConfirmations() {
        // rv_menulist is clicked three times because each step replaces the list under that same
        // id with the next level's rows.
        online("pax", 0).row("rv_menulist", 0).row("rv_menulist", 0);
        pos.assertShows("هل تؤكد شراء هذا المنتج بمبلغ500.00جنيه");
        pos.click("btn_confirm");
        pos.assertShows("هل تؤكد تنفيذ العملية؟");
        // The first confirmation only asks again; nothing may be booked until the second click.
        assertTrue(pos.gateway.transactions().isEmpty());
        pos.click("btn_confirm");

        // onlyTxn checks that there is exactly one transaction of this kind and service, that the
        // balance before it was START, and that the agent's balance is now START minus its total.
        Store.Txn t = pos.onlyTxn("VOUCHER", "905");
        assertEquals(new BigDecimal("500.00"), t.amount);
        pos.assertShows("تم شراء الكارت بنجاح\nرقم العمليه" + t.id);
        // receipt() polls the terminal printer's last receipt for up to eight seconds, because
        // printing runs on background threads.
        pos.receipt("بطاقه كاش يو", "رقم العملية   " + t.id, t.extras.get("pins"), t.extras.get("serials"), "المبلغ الكلي " + t.total + "جنيه");
    }

    @Test
    public void cashUTopUp_inquiresTheHolder_thenPaysTheDollarsInPounds() {
        online("pax", 0).row("rv_menulist", 1).click("btn_submit");
        pos.assertShows("من فضلك أدخل البيانات كاملة");
        // btn_cancel closes the error dialog first so the form underneath can be typed into; a
        // form with only the account number is still incomplete.
        pos.click("btn_cancel").type("et_AccountNum", "12345678").click("btn_submit");
        pos.assertShows("من فضلك أدخل البيانات كاملة");
        pos.click("btn_cancel").type("et_amount", "10").click("btn_submit");
        pos.assertShows("بيانات العمليه", "المبلغ بالدولار: 10.00", "رقم الحساب : 12345678");
        pos.click("btn_print").click("btn_confirm");

        Store.Txn t = pos.onlyTxn("TOPUP", "cashutopup");
        // BigDecimal.equals compares scale as well, so the expected value must be written as
        // "495.00" and not "495".
        assertEquals(new BigDecimal("495.00"), t.amount);  // 10 dollars at the seeded 49.50
        assertEquals("12345678", t.billingAccount);
        pos.assertShows("رقم العمليه" + t.id);
        pos.receipt("cashU   شحن", "رقم العملية   " + t.id, t.customer, "رقم الحساب 12345678", "المبلغ الكلي " + t.total + "جنيه");
    }

    @Test
    public void oneCard_productOfACategory_isPricedByInquiry_thenBoughtAndPrinted() {
        online("pax", 1).row("rv_menulist", 0);
        pos.assertShows("ببجي 60 شدة");
        pos.row("rv_menulist", 0);
        pos.assertShows("تفاصيل المنتج", "سعر المنتج : 50");
        // On this screen the print button is what buys the product; the transaction is already
        // booked before the print confirmation.
        pos.click("btn_print");

        Store.Txn t = pos.onlyTxn("VOUCHER", "906");
        assertEquals(new BigDecimal("50.00"), t.amount);
        pos.assertShows("رقم العميل : " + t.extras.get("serials"), "المبلغ الكلى : " + t.total);
        pos.click("btn_confirm");  // طباعه
        pos.receipt("ون كارد", "الالعاب", "ببجي 60 شدة", t.extras.get("pins"), "رقم العملية   " + t.id);
    }

    /** On a phone the purchase prints on the paired Bluetooth printer that the agent picks (PrintingMobile). */
    @Test
    public void iTunes_buyOnAPhone_printsOnBluetooth_andCancelGivesTheMoneyBackOnce() {
        // The "phone" device makes Pos pair a bonded Bluetooth printer named POS-58, which the app
        // offers in a paired-devices dialog.
        online("phone", 2).row("rv_menulist", 0);
        pos.assertShows("هل تؤكد شراء هذا المنتج بمبلغ520جنيه");
        pos.click("btn_confirm").click("btn_confirm");
        Store.Txn t = pos.onlyTxn("VOUCHER", "904");
        pos.assertShows("الأجهزة المقترنة", "POS-58");
        // The android: prefix makes Pos.view look the id up among the framework's ids, since the
        // dialog list is not the app's own view.
        pos.row("android:select_dialog_listview", 0);
        String slip = BluetoothPrinter.lastReceipt();
        // This slip puts two spaces after the operation-number label, while the terminal receipts
        // in the other tests use three.
        assertTrue(slip, slip.contains("ايتيونز") && slip.contains(t.extras.get("pins")) && slip.contains("رقم العملية  " + t.id)
                && slip.contains("ايتونز 10 دولار"));
        pos.assertShows("تم شراء الكارت بنجاح\nرقم العمليه" + t.id);

        pos.click("btn_cancel").click("btn_submit").click("btn_confirm");  // cancel a purchase: no invoice number
        pos.assertShows("من فضلك أدخل البيانات كاملة");
        // The transaction id is typed as the invoice number to cancel this purchase.
        pos.click("btn_cancel").click("btn_submit").type("et_invoiceNum", String.valueOf(t.id)).click("btn_confirm");
        pos.assertShows("تم الغاء العملية");
        assertTrue(pos.gateway.transactions().get(0).cancelled);
        // The cancellation refunds the full total, which puts account 1001 back at START.
        assertEquals(START, pos.gateway.balance(1001));
        // A second cancellation of the same id must give the already-cancelled message and leave
        // the balance at START, so the money comes back only once.
        pos.click("btn_cancel").click("btn_submit").type("et_invoiceNum", String.valueOf(t.id)).click("btn_confirm");
        pos.assertShows("تم الغاء العملية من قبل");
        assertEquals(START, pos.gateway.balance(1001));
    }

    @Test
    public void microsoftVoucher() {
        online("pax", 3).row("rv_menulist", 0).click("btn_confirm").click("btn_confirm");
        Store.Txn t = pos.onlyTxn("VOUCHER", "901");
        pos.assertShows("رقم العمليه" + t.id);
        pos.receipt(t.extras.get("pins"), "رقم العملية   " + t.id, t.serviceName);
    }

    @Test
    public void sonyVoucher_showsWhatItCostsWithFees_beforeBuying() {
        online("pax", 4).row("rv_menulist", 0);
        pos.assertShows("قيمه الفاتوره بعد الرسوم");
        // The total is read before confirming. toPlainString keeps the scale, so the screen must
        // show the same number of decimals as the booked total.
        String shown = ((android.widget.TextView) pos.view("tv_totalAmount")).getText().toString();
        pos.click("btn_confirm").click("btn_confirm");
        Store.Txn t = pos.onlyTxn("VOUCHER", "902");
        assertEquals(t.total.toPlainString(), shown);
        assertEquals("بلايستيشن 10 دولار", t.serviceName);
        pos.assertShows("رقم العمليه" + t.id);
        pos.receipt("سونى", t.extras.get("pins"), "رقم العملية   " + t.id, "بلايستيشن 10 دولار");
    }

    @Test
    public void spotifyVoucher_printsTheRedeemSteps() {
        online("pax", 5).row("rv_menulist", 0).click("btn_confirm").click("btn_confirm");
        Store.Txn t = pos.onlyTxn("VOUCHER", "903");
        pos.assertShows("رقم العمليه" + t.id);
        pos.receipt("Spotify Voucher", t.extras.get("pins"), "رقم العملية   " + t.id, "spotify.com/redeem");
    }

    /** A voucher that costs more than the balance is refused and nothing is booked or printed. */
    @Test
    public void voucher_withInsufficientBalance_isRefused() {
        // The account is logged in by hand because loggedIn always uses agent 1001. Account 1003
        // starts with 20.00, and row 2 then row 0 is the product priced at 520 in the phone test.
        pos = Pos.start("pax").type("et_usernameLogin", "pharma").type("et_passwordLogin", "123456")
                .type("et_centerIdLogin", "1003").click("btn_login").click("cv_onlineServices").row("rv_menulist", 2)
                .row("rv_menulist", 0).click("btn_confirm").click("btn_confirm");
        pos.assertShows("الرصيد غير كاف");
        assertTrue(pos.gateway.transactions().isEmpty());
        // The refusal leaves the 20.00 balance untouched.
        assertEquals(new BigDecimal("20.00"), pos.gateway.balance(1003));
    }

    /** A rejected token opens the re-login; once the password is given again, the package list loads. */
    @Test
    public void rejectedToken_reLogsIn_andTheScreenReloads() {
        pos = Pos.loggedIn("pax");
        // Overwriting the stored token makes the gateway reject the next request, which opens the
        // password prompt.
        MivotraApplication.sharedPreferencesManager.writeStringValue("token", "expired");
        pos.click("cv_onlineServices").row("rv_menulist", 0).row("rv_menulist", 0);
        pos.assertShows("انتهت الجلسة، برجاء ادخال كلمة السر");
        pos.type("et_pass", "123456").click("btn_confirm");
        // Both packages appearing shows that the request was repeated after the re-login.
        pos.assertShows("10 دولار", "20 دولار");
    }

    @Test
    public void donation_toACharitysService_withTheFixedOrTypedAmount() {
        pos = Pos.loggedIn("pax").click("cv_donations");
        pos.assertShows("مستشفى الاورمان", "بنك الطعام");
        pos.row("rv_menulist", 0);
        pos.assertShows("تبرع عام", "صك اضحية");
        pos.row("rv_menulist", 1);  // a fixed donation: the amount is filled and locked
        // The fixed donation's amount is placed in the field with id et_phone.
        assertEquals("1500", ((android.widget.TextView) pos.view("et_phone")).getText().toString());
        assertTrue(!pos.view("et_phone").isEnabled());
        // Row 0 is the open-amount donation, so submitting it empty gives the incomplete-data
        // message.
        pos.back().row("rv_menulist", 0).click("btn_submit");
        pos.assertShows("من فضلك أدخل البيانات كاملة");
        // A ten-digit phone number is refused, and the next line retypes it with eleven digits.
        pos.click("btn_cancel").type("et_phone", "100").type("et_telecode", "0101234567").click("btn_submit");
        pos.assertShows("رقم التليفون غير صحيح");
        pos.click("btn_cancel").type("et_telecode", "01012345678").click("btn_submit").click("btn_confirm");

        Store.Txn t = pos.onlyTxn("BILL", "7011");
        assertEquals(new BigDecimal("100.00"), t.amount);
        assertEquals("01012345678", t.billingAccount);
        pos.assertShows("تم التبرع بنجاح\nرقم العمليه" + t.id);
        pos.receipt("تبرع عام", "رقم العملية   " + t.id, "رقم التليفون 01012345678", "المبلغ الكلي " + t.total + "جنيه");
    }

    /** Home cash_services → Vodafone Cash → row of CashSubServicesFragment (0 withdrawal 507, 1 deposit 400, 2 pending). */
    private Pos vodafoneCash(int row) {
        // The first row of cash_services is the provider, and the second row() picks the operation
        // inside it.
        pos = Pos.loggedIn("pax").click("cash_services").row("rv_menulist", 0).row("rv_menulist", row);
        return pos;
    }

    @Test
    public void vodafoneCashWithdrawal_waitsForTheCustomersApproval_thenCreditsTheAgent() {
        vodafoneCash(0).type("et_mobile", "01012345678").type("et_amount", "200").click("btn_submit");
        pos.assertShows("هل تؤكد سحب مبلغ 200 جنيه");
        pos.click("btn_confirm");  // initiate
        pos.assertShows("على العميل تأكيد سحب مبلغ 200 جنيه");
        pos.click("btn_confirm");  // confirm: the customer has not approved yet (-172), the same prompt comes back
        pos.assertShows("على العميل تأكيد سحب مبلغ 200 جنيه");
        // Neither the initiation nor the unapproved confirmation books anything.
        assertTrue(pos.gateway.transactions().isEmpty());
        // The third click goes through, and the withdrawal is booked only now.
        pos.click("btn_confirm");

        List<Store.Txn> all = pos.gateway.transactions();
        assertEquals(all.toString(), 1, all.size());
        Store.Txn t = all.get(0);
        assertEquals("CASHOUT", t.kind);
        assertEquals("507", t.serviceId);
        assertEquals(new BigDecimal("200.00"), t.amount);
        assertEquals(START.add(t.amount), pos.gateway.balance(1001));  // the agent pays out cash and is credited
        pos.assertShows("طباعه");  // the incentive inquiry (1613) after the confirmation
        pos.click("btn_confirm");
        pos.receipt("سحب فودافون كاش", "رقم العملية   " + t.id, "رقم العميل 01012345678", "قيمة الفاتورة 200.00جنيه");
    }

    @Test
    public void vodafoneCashDeposit_debitsAmountAndFee() {
        vodafoneCash(1).type("et_mobile", "01012345678").type("et_amount", "300").click("btn_submit");
        pos.assertShows("هل تؤكد إيداع مبلغ 300 جنيه");
        pos.click("btn_confirm").click("btn_confirm");
        // The fee is 5.00 because 1 % of 300 is 3, which is below the minimum; the receipt's total
        // of 305.00 is 300.00 plus that fee.
        Store.Txn t = pos.onlyTxn("CASHIN", "400");
        assertEquals(new BigDecimal("300.00"), t.amount);
        assertEquals(new BigDecimal("5.00"), t.fee);  // 1 %, at least 5
        pos.click("btn_cancel");  // خروج: the success message with its print button
        pos.assertShows("تمت العملية بنجاح", "رقم العملية : " + t.id);
        pos.click("btn_print");
        pos.receipt("ايداع فودافون كاش", "رقم العملية   " + t.id, "المبلغ الكلي 305.00جنيه");
    }

    /** The form's rules: both fields, no leading zero in the amount, an 11-digit mobile. */
    @Test
    public void vodafoneCash_checksTheFormBeforeAnyRequest() {
        vodafoneCash(1).type("et_mobile", "01012345678").click("btn_submit");
        pos.assertShows("من فضلك أدخل البيانات كاملة");
        // "050" is refused for its leading zero even though its value is valid.
        pos.back().type("et_amount", "050").click("btn_submit");
        pos.assertShows("المبلغ غير صحيح");
        // The amount is now valid, so only the ten-digit mobile number can cause the error.
        pos.back().type("et_amount", "50").type("et_mobile", "0101234567").click("btn_submit");
        pos.assertShows("رقم التليفون غير صحيح");
        // None of the three refused forms reached a booking.
        assertTrue(pos.gateway.transactions().isEmpty());
    }

    @Test
    public void pendingVodafoneCashRequests_listTheWithdrawalsNotYetConfirmed() {
        vodafoneCash(2);
        pos.assertShows("لا توجد طلبات معلقة");
        // This starts a withdrawal of 150 but stops after the initiation, then backs out twice to
        // the sub-service list and opens the pending row.
        pos.back().row("rv_menulist", 0).type("et_mobile", "01098765432").type("et_amount", "150").click("btn_submit")
                .click("btn_confirm").back().back().row("rv_menulist", 2);
        pos.assertShows("01098765432", "150 جنيه");
        // A pending withdrawal is listed without being booked.
        assertTrue(pos.gateway.transactions().isEmpty());
    }

    @Test
    public void cashInByReference_paysTheBill_once() {
        pos = Pos.loggedIn("pax").click("cv_accept").click("btn_submit");
        pos.assertShows("من فضلك أدخل البيانات كاملة");
        pos.click("btn_cancel").type("bill_reference", "7788990011").click("btn_submit");
        pos.assertShows("قيمة الفاتورة");
        pos.click("btn_confirm").click("btn_confirm");
        Store.Txn t = pos.onlyTxn("BILL", "cashin:0");
        assertEquals("7788990011", t.billingAccount);
        pos.assertShows("رقم العمليه" + t.id);
        pos.receipt("مدفوعات أكسبت", "رقم العملية   " + t.id, "المبلغ " + t.amount + "جنيه", "المبلغ الكلي " + t.total + "جنيه");

        pos.click("btn_cancel").type("bill_reference", "7788990011").click("btn_submit");  // paid: nothing due any more
        pos.assertShows("لا توجد فواتير مستحقة");
        // Looking up the same reference again must not add a second transaction.
        assertEquals(1, pos.gateway.transactions().size());
    }

    @Test
    public void internationalOrgCashWithdrawal_needsTheCustomersCode() {
        pos = Pos.loggedIn("pax").click("cv_international_org").row("rv_menulist", 0).row("rv_menulist", 0).click("btn_submit");
        pos.assertShows("من فضللك ادخل البيانات");
        pos.click("btn_cancel").type("et_billing_account", "01012345678").type("et_amount", "500").click("btn_submit");
        pos.assertShows("لتأكيد السحب ادخل الكود الذي تم ارساله الى رقم الهاتف");
        String code = pos.gateway.lastOtp();
        // The wrong code is chosen so that it can never equal the real one: "111111" when the real
        // code is "000000", and "000000" otherwise.
        pos.type("et_input", code.equals("000000") ? "111111" : "000000").click("btn_confirm");
        pos.assertShows("رمز التحقق غير صحيح");
        assertTrue(pos.gateway.transactions().isEmpty());
        pos.type("et_input", code).click("btn_confirm");

        List<Store.Txn> all = pos.gateway.transactions();
        assertEquals(all.toString(), 1, all.size());
        Store.Txn t = all.get(0);
        assertEquals("CASHOUT", t.kind);
        assertEquals("893", t.serviceId);
        // A cash-out credits the agent, so the balance rises by the 500.00 paid out.
        assertEquals(START.add(new BigDecimal("500.00")), pos.gateway.balance(1001));
        pos.assertShows("رقم العمليه" + t.id);
        pos.receipt("برنامج الاغذية", "رقم العملية   " + t.id, "رقم الهاتف   01012345678", "المبلغ   500.00جنيه");
    }
}
