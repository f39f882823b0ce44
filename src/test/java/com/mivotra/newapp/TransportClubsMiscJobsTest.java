package com.mivotra.newapp;

import static com.mivotra.newapp.Pos.START;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.stream.Stream;

import gateway.Store.Txn;

/**
 * The transport, clubs, chamber of commerce, defence, telecom-company and other home-card services:
 * each screen from its home card, inquiry, fees, confirmation and payment against the gateway
 * stand-in, and the printed receipt; then the rules and error paths those screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportClubsMiscJobsTest {
    private static final String NID = "29001011234567", MOBILE = "01012345678";
    private Pos pos;

    @After
    public void stop() {
        if (pos != null) pos.stop();
    }

    /** Logs the agent in on a PAX terminal, opens a home card and taps the given row on each list level. */
    private Pos open(String card, int... rows) {
        pos = Pos.loggedIn("pax");
        pos.click(card);
        for (int row : rows) pos.row("rv_menulist", row);
        return pos;
    }

    /** Waits for the background PAX print and checks that the receipt names the operation. */
    private String printed(Txn t, String... more) {
        return pos.receipt(Stream.concat(Stream.of(String.valueOf(t.id)), Arrays.stream(more)).toArray(String[]::new));
    }

    private String total(Txn t) {
        return String.valueOf(t.total.doubleValue());
    }

    // ---- one test a service ----

    @Test
    public void blueBusPaysTheBooking() {
        open("cv_transportation", 0).type("reference_number", "884422").click("btn_submit");
        pos.assertShows("tickectCount : 2");
        pos.confirmAll();
        Txn t = pos.paid("1241", "884422");
        printed(t, "بلو باص", "رقم الطلب   884422", total(t));
    }

    @Test
    public void tascaraPaysTheTickets() {
        open("cv_transportation", 1).type("reference_number", "223311").click("btn_submit");
        pos.confirmAll();
        Txn t = pos.paid("980", "223311");
        printed(t, "دفع التذاكر", "رقم التسجيل   223311", total(t));
    }

    @Test
    public void goBusPaysTheChosenRoutesBooking() {
        open("cv_transportation", 2);
        pos.assertShows("القاهرة - الاسكندرية");
        pos.row("rv_menulist", 0).type("et_billing_account", "8812345").click("btn_submit");
        pos.confirmAll();
        Txn t = pos.paid("861", "8812345");
        printed(t, "القاهرة - الاسكندرية", total(t));
    }

    @Test
    public void clubPaysTheMembership() {
        open("cv_clubs", 0, 0).type("et_transactionId", "10203").click("btn_submit");
        pos.assertShows("رقم العضويه : 10203");
        pos.confirmAll();
        Txn t = pos.paid("1072", "10203");
        printed(t, "تحصيل تجديد عضويات", "10203", total(t));
    }

    /** On a MobiWire terminal a value of 20 characters or more (the customer for 55304) prints once, beside its label. */
    @Test
    public void clubOnMobiWire_printsALongValueOnce() {
        pos = Pos.loggedIn("mobiwire");
        pos.click("cv_clubs").row("rv_menulist", 0).row("rv_menulist", 0).type("et_transactionId", "55304").click("btn_submit");
        pos.confirmAll();
        Txn t = pos.paid("1072", "55304");
        String name = "خالد عبد الرحمن يوسف";
        String r = pos.receipt(com.nbbse.mobiprint3.Printer::lastReceipt, "رقم العملية   " + t.id, "اسم العميل   " + name);
        assertEquals(r, r.indexOf(name), r.lastIndexOf(name));
    }

    @Test
    public void cairoChamberPaysTheOfficesSubscription() {
        open("cv_cairo_chamber", 0, 0).row("spinner_cairo_chamber", 1).type("et_mobile", MOBILE)
                .type("et_payment_code", "456789").click("btn_submit");
        pos.confirmAll();
        Txn t = pos.paid("1191", "456789");
        printed(t, "رقم الخدمة : 1191", "رقم السجل التجاري   456789", total(t));
    }

    @Test
    public void defenceMinistryCollects() {
        open("cv_ministry_of_defence", 0).type("et_transactionId", "7001234").click("btn_submit");
        pos.confirmAll();
        Txn t = pos.paid("782", "7001234");
        printed(t, "مستشفيات القوات المسلحة", "رقم المدفوعة   7001234", total(t));
    }

    @Test
    public void etisalatBooksTheChosenNumber() {
        open("cv_tele_companies", 0).type("et_billing_account", NID).click("btn_submit");
        pos.row("spinner_available_numbers", 1).click("btn_submit");
        pos.assertShows("الرقم المختار : 01112345678");
        pos.click("btn_confirm").type("et_amount", MOBILE).click("btn_confirm");
        Txn t = pos.paid("974", NID);
        assertEquals(new BigDecimal("50.00"), t.amount);
        printed(t, "الرقم المحجوز   01112345678", "تم حجز الرقم بنجاح");
    }

    @Test
    public void etisalatRegistersTheConversion() {
        open("cv_tele_companies", 1).type("et_billing_account", NID).type("et_mobilenumber", MOBILE).click("btn_submit");
        Txn t = pos.paid("975", NID);
        assertEquals(new BigDecimal("20.00"), t.amount);
        // The details of the registered request are confirmed and then printed.
        pos.confirmAll();
        printed(t, "رقم العميل   " + MOBILE, "الرجاء التوجة لفرع اتصالات لاستكمال البيانات");
    }

    @Test
    public void gameyaPaysTheMembersShare() {
        open("gameya_service").type("et_billing_account", "01099887766").click("btn_submit");
        pos.assertShows("رقم الموبايل : 01099887766");
        pos.confirmAll();
        Txn t = pos.paid("gameya", "01099887766");
        printed(t, "الجمعية", "رقم التليفون 01099887766", total(t));
    }

    @Test
    public void waffarhaActivatesTheCoupon() {
        open("waffarha_service").type("et_coupon", "WAF100").type("et_mobile", MOBILE).click("btn_submit");
        pos.assertShows("اسم العرض : وجبة عائلية");
        pos.click("btn_print").click("btn_confirm");
        Txn t = pos.booked("491", "WAF100");
        assertEquals("COUPON", t.kind);
        assertEquals(MOBILE, t.customer);
        assertEquals(START.add(new BigDecimal("100.00")), t.after);
        printed(t, "وفرها", "WAF100", "وجبة عائلية");
    }

    @Test
    public void payByReferencePaysTheReferencedBill() {
        open("cv_pay_by_ref_service").type("et_customerCode", "7788990011").click("btn_submit").click("btn_confirm");
        String fees = pos.texts();
        pos.confirmAll();
        Txn t = pos.paid("614", "7788990011");
        assertTrue(fees, fees.contains("المبلغ الكلي : " + total(t) + " جنيه"));
        printed(t, "الدفع بالرقم المرجعي", "رقم العميل 7788990011", "المبلغ الكلي " + total(t));
    }

    /** A MobiWire prints the receipts one a ten-second tick; the timer's last tick finds none left and prints nothing. */
    @Test
    public void payByReferenceOnMobiWire_printsTheReceiptAndRunsOn() {
        pos = Pos.loggedIn("mobiwire").click("cv_pay_by_ref_service").type("et_customerCode", "7788990011").click("btn_submit")
                .click("btn_confirm").confirmAll();
        Txn t = pos.paid("614", "7788990011");
        pos.receipt(com.nbbse.mobiprint3.Printer::lastReceipt, String.valueOf(t.id), "رقم العميل 7788990011");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        pos.assertShows("تمت العملية بنجاح");
    }

    // ---- the rules and error paths ----

    /** The tickets are settled by the payment: the same reference then has nothing due. */
    @Test
    public void paidTicketsAreNotDueAgain() {
        open("cv_transportation", 1).type("reference_number", "223311").click("btn_submit");
        pos.confirmAll();
        pos.paid("980", "223311");
        pos.back().type("reference_number", "223311").click("btn_submit");
        pos.assertShows("لا توجد فواتير مستحقة");
        assertEquals(1, pos.gateway.transactions().size());
    }

    /** The booking wants a 14-digit national number and a contact phone of 11 digits. */
    @Test
    public void theNumberBookingChecksTheNationalNumberAndThePhone() {
        open("cv_tele_companies", 0).type("et_billing_account", "2900101").click("btn_submit");
        pos.assertShows("برجاء ادخال الرقم القومى مكون من 14 رقم");
        pos.back().type("et_billing_account", NID).click("btn_submit").click("btn_submit").click("btn_confirm");
        pos.type("et_amount", "0101234").click("btn_confirm");
        pos.assertShows("من فضلك ادخل رقم هاتف صحيح");
        pos.assertNothingBooked();
    }

    /** The conversion needs both numbers, the national one of 14 digits and a mobile of 11. */
    @Test
    public void theConversionChecksItsNumbers() {
        open("cv_tele_companies", 1).click("btn_submit");
        pos.assertShows("برجاء ادخال البيانات المطلوبه");
        pos.back().type("et_billing_account", NID).click("btn_submit");
        pos.assertShows(pos.activity().getString(R.string.add_mobileNumber));
        pos.back().type("et_mobilenumber", "010123").click("btn_submit");
        pos.assertShows(pos.activity().getString(R.string.invalidPhoneNumber));
        pos.assertNothingBooked();
    }

    /** A coupon is activated once; an expired or unknown coupon is refused. */
    @Test
    public void aCouponIsUsedOnceAndOnlyWhileValid() {
        open("waffarha_service").type("et_coupon", "WAF100").type("et_mobile", MOBILE).click("btn_submit");
        pos.click("btn_print").click("btn_confirm");
        assertEquals(1, pos.gateway.transactions().size());
        pos.back().type("et_coupon", "WAF100").type("et_mobile", MOBILE).click("btn_submit");
        pos.assertShows("تم استخدام الكوبون من قبل");
        pos.back().type("et_coupon", "WAFOLD").click("btn_submit");
        pos.assertShows("انتهت صلاحية الكوبون");
        pos.back().type("et_coupon", "NOPE").click("btn_submit");
        pos.assertShows("الكوبون غير موجود");
        assertEquals(1, pos.gateway.transactions().size());
    }

    /** The pay-by-reference card shows only for a center whose login answer allows it (the pay-by-reference tests see it). */
    @Test
    public void payByReferenceShowsOnlyWhereTheLoginAllowsIt() {
        pos = Pos.start("pax").type("et_usernameLogin", "pharma").type("et_passwordLogin", "123456")
                .type("et_centerIdLogin", "1003").click("btn_login");
        assertTrue(pos.screen(), pos.has("cv_syndicates"));
        assertFalse(pos.has("cv_pay_by_ref_service"));
    }

    /** A number chosen and then changed before booking: the summary keeps the customer and the receipt names only the booked number. */
    @Test
    public void theNumberBookingPrintsOnlyTheNumberFinallyChosen() {
        open("cv_tele_companies", 0).type("et_billing_account", NID).click("btn_submit");
        pos.row("spinner_available_numbers", 0).click("btn_submit").click("btn_cancel");
        pos.row("spinner_available_numbers", 1).click("btn_submit");
        pos.assertShows("اسم العميل : احمد محمود حسن", "الرقم المختار : 01112345678");
        pos.click("btn_confirm").type("et_amount", MOBILE).click("btn_confirm");
        String r = printed(pos.paid("974", NID), "الرقم المحجوز   01112345678");
        assertFalse(r, r.contains("01101234567"));
    }
}
