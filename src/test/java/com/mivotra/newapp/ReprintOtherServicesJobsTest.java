/*
 * Drives the app through a Pos session on a PAX or MobiWire terminal to check reprints and the
 * other-services screens: new deposits, points exchange, the money-box subscription and new
 * centres. Each test reaches its form through the drawer or a home card, using the drawer, pick,
 * payBill and receipt helpers from ReportTransferJobsTest. It then checks the text shown, the
 * transactions the gateway recorded and the balances it holds. The pos field is set by each test
 * and stopped after it, so every test starts a new session. Several checks rest on the newest
 * transaction, read through last().
 */
package com.mivotra.newapp;

import static com.mivotra.newapp.ReportTransferJobsTest.drawer;
import static com.mivotra.newapp.ReportTransferJobsTest.payBill;
import static com.mivotra.newapp.ReportTransferJobsTest.pick;
import static com.mivotra.newapp.ReportTransferJobsTest.receipt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import gateway.Store.Txn;

/** Reprints from the drawer and other services, against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReprintOtherServicesJobsTest {
    /**
     * The session under test; it stays null if a test fails before creating it, which is why
     * stop() checks it.
     */
    private Pos pos;

    @After
    public void stop() {
        if (pos != null) pos.stop();
    }

    /**
     * String.valueOf turns a spinner with no selected item into the text "null" instead of
     * throwing, so a failed comparison still reports a value.
     */
    private String selected(String spinner) {
        return String.valueOf(((Spinner) pos.view(spinner)).getSelectedItem());
    }

    /**
     * Takes the final element of the gateway's transaction list, which the tests treat as the one
     * just made; with no transactions, get(-1) throws IndexOutOfBoundsException.
     */
    private Txn last() {
        List<Txn> all = pos.gateway.transactions();
        return all.get(all.size() - 1);
    }

    @Test
    public void reprintBill_ofAPaidServiceType_printsADuplicate() throws Exception {
        pos = Pos.loggedIn("pax");
        Txn t = payBill(pos);
        drawer(pos, "اعادة الطباعة").click("cv_bills");
        pos.row("spinner_bills_main", 2);  // mobile bills: the sub-list of services paid
        // After the main list moves to row 2, the sub-list must already point at the service the
        // bill was paid to.
        assertEquals(t.serviceName, selected("spinner_bills_sub"));
        pos.click("btn_submit");
        // The search result row is labelled with the transaction id, the service name and the
        // billing account, so all three must match the paid bill.
        pos.assertShowsFolded("فاتوره " + t.id + " (" + t.serviceName + ") (" + t.billingAccount + ")");
        pos.row("rv_menulist", 0);
        pos.assertShowsFolded("رقم العمليه : " + t.id);
        pos.assertShowsFolded("المبلغ الكلى : " + t.total);
        pos.click("btn_print");
        // The printed copy must carry the id, the total and the duplicate-copy mark.
        receipt(pos, "رقم العملية " + t.id, "المبلغ الكلي " + t.total, "نسخه مكرره");
    }

    @Test
    public void reprintVoucher_showsAndPrintsItsCode() throws Exception {
        pos = Pos.loggedIn("pax");
        // Buys a card: pick the operator, submit, then two confirmations complete the sale.
        pos.click("cv_voucher").tap("كروت اورنج").click("btn_submit").click("btn_confirm").click("btn_confirm");
        Txn t = last();
        assertEquals("VOUCHER", t.kind);
        // The card code is kept from the gateway's extras so the reprint screen and receipt can be
        // matched against it.
        String pin = t.extras.get("pins");
        pos.click("btn_cancel");
        drawer(pos, "اعادة الطباعة").click("cv_voucher");
        // The card reprint searches a date range; using today for both ends covers the card just
        // sold.
        LocalDate today = LocalDate.now();
        pick(pos, "tv_date1", today);
        pick(pos, "tv_date2", today).click("btn_submit");
        pos.assertShowsFolded("كارت " + t.id + " (" + t.serviceName + ")");
        pos.row("rv_menulist", 0);
        pos.assertShowsFolded("كود الشحن : " + pin);
        pos.click("btn_print");
        receipt(pos, pin, String.valueOf(t.id));
    }

    @Test
    public void reprintTopUp_byMobileNumber_onMobiWire() throws Exception {
        // A MobiWire terminal prints through its own printer class, so this test reads the receipt
        // from that printer rather than through the receipt helper.
        pos = Pos.loggedIn("mobiwire");
        pos.click("cv_topup").tap("اورنج").type("et_mobile", "01212345678").type("et_amount", "20").click("btn_submit")
                .click("btn_confirm").click("btn_confirm");
        Txn t = last();
        assertEquals("TOPUP", t.kind);
        // Two dialogs follow a top-up and each needs its own cancel before the drawer can be used.
        pos.click("btn_cancel").click("btn_cancel");   // the offer, then the result
        drawer(pos, "اعادة الطباعة").click("cv_recharge").type("et_mobile_num", "01212345678").click("btn_submit");
        pos.assertShowsFolded("شحن " + t.id + " (" + t.serviceName + ") (01212345678)");
        pos.row("rv_menulist", 0);
        // The detail row puts the top-up value and the operation id on one line.
        pos.assertShowsFolded("قيمة الشحن : " + t.amount + " رقم العمليه : " + t.id);
        pos.click("btn_print");
        String r = com.nbbse.mobiprint3.Printer.lastReceipt();
        assertTrue(r, r.contains(String.valueOf(t.id)) && r.contains("01212345678") && r.contains("نسخه مكرره"));
    }

    /** Each reprint form needs its search data; a search with nothing to reprint says so. */
    @Test
    public void reprintFormsNeedTheirSearch_andAnEmptySearchSaysSo() {
        pos = Pos.loggedIn("pax");
        // With the date box ticked and no dates picked, the search stops at the missing-data
        // message; unticking it on the next try searches without dates and reports that no
        // operations exist.
        drawer(pos, "اعادة الطباعة").click("cv_bills").click("cb_bills").click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.data_empty));
        pos.click("btn_cancel").click("cb_bills").click("btn_submit");
        assertEquals("لا توجد عمليات", ((TextView) pos.view("tv_message")).getText().toString());
        // Two backs leave the result screen and the bills form; the card form without dates and
        // the top-up form without a mobile number each refuse to search.
        pos.back().back().click("cv_voucher").click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.data_empty));
        pos.click("btn_cancel").back().click("cv_recharge").click("btn_submit");
        pos.assertShowsFolded("برجاء ادخال احدى بيانات البحث");
    }

    @Test
    public void bankAndPostOfficeDeposits_creditTheBalance() {
        pos = Pos.loggedIn("pax");
        LocalDate today = LocalDate.now();
        // Row 1 of other services opens the deposit list and row 0 there is the bank deposit.
        drawer(pos, "خدمات اخرى").row("rv_menulist", 1).row("rv_menulist", 0)
                .type("et_billId", "778899").type("et_deposit", "300");
        pick(pos, "iv_date", today).click("btn_submit");
        Txn t = last();
        pos.assertShowsFolded("تم تسجيل الايداع رقم العملية : " + t.id);
        assertEquals("DEPOSIT", t.kind);
        assertEquals("ايداع البنك الاهلي المصري", t.serviceName);
        // The deposit of 300 lifts account 1001 from 5000.00 to 5300.00.
        assertEquals(new BigDecimal("5300.00"), pos.gateway.balance(1001));

        // Back in the deposit list, row 1 is the post-office deposit, which also needs an office
        // name and a serial.
        pos.click("btn_cancel").back().row("rv_menulist", 1).type("et_billId", "445566").type("et_deposit", "100")
                .type("et_postOffice", "بريد الدقي");
        pick(pos, "iv_date", today).click("btn_submit");
        pos.assertShowsFolded("من فضلك أدخل السيريال");
        // Once the serial is given the deposit goes through and the balance reaches 5300 + 100 =
        // 5400.00.
        pos.click("btn_cancel").type("et_serial", "9911").click("btn_submit");
        assertEquals("ايداع بريد الدقي", last().serviceName);
        assertEquals(new BigDecimal("5400.00"), pos.gateway.balance(1001));
    }

    /** All fields and a day not after today are needed; a receipt is recorded once. */
    @Test
    public void depositNeedsItsData_aPastDay_andANewReceipt() {
        pos = Pos.loggedIn("pax");
        // Submitting before any date is picked gives the missing-data message.
        drawer(pos, "خدمات اخرى").row("rv_menulist", 1).row("rv_menulist", 0).type("et_billId", "778899").type("et_deposit", "300")
                .click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.data_empty));
        pos.click("btn_cancel");
        // A date of tomorrow is refused as later than today.
        pick(pos, "iv_date", LocalDate.now().plusDays(1)).click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.date_invalid_today));
        pos.click("btn_cancel");
        // Two days ago is accepted and records the deposit; the form is filled again with the same
        // bill id and amount, and the second submit is refused as a receipt already recorded.
        pick(pos, "iv_date", LocalDate.now().minusDays(2)).click("btn_submit").click("btn_cancel")
                .type("et_billId", "778899").type("et_deposit", "300").click("btn_submit");
        pos.assertShowsFolded("تم تسجيل هذا الايصال من قبل");
        // Only the first deposit counts: one transaction and 5000 + 300 = 5300.00.
        assertEquals(1, pos.gateway.transactions().size());
        assertEquals(new BigDecimal("5300.00"), pos.gateway.balance(1001));
    }

    @Test
    public void exchangePoints_forBalance_untilThePointsRunOut() {
        pos = Pos.loggedIn("pax");
        drawer(pos, "خدمات اخرى").row("rv_menulist", 2).row("spinner_exchangePoints", 2).click("btn_submit");   // 500 points
        // Row 2 is 500 points, exchanged at 10 points per pound for 50.00, so the balance goes
        // from 5000.00 to 5050.00.
        pos.assertShowsFolded("تم استبدال 500 نقطة بمبلغ 50.00 جنيه");
        assertEquals("POINTS", last().kind);
        assertEquals(new BigDecimal("5050.00"), pos.gateway.balance(1001));
        // Row 0 asks for more points than remain, so the exchange is refused.
        pos.click("btn_cancel").row("spinner_exchangePoints", 0).click("btn_submit");
        pos.assertShowsFolded("رصيد النقاط غير كاف");
        // The refused exchange records nothing, leaving the single points transaction.
        assertEquals(1, pos.gateway.transactions().size());
    }

    @Test
    public void subscribeToTheMoneyBox_once() {
        pos = Pos.loggedIn("pax");
        drawer(pos, "خدمات اخرى").row("rv_menulist", 3);
        // Opening the money box first asks for confirmation; after a successful subscription, the
        // same steps report an existing subscription.
        pos.assertShowsFolded("هل توكد الاشتراك فى حصالتى");
        pos.click("btn_confirm");
        pos.assertShowsFolded("تم الاشتراك في حصالتي");
        pos.click("btn_cancel").row("rv_menulist", 3).click("btn_confirm");
        pos.assertShowsFolded("انت مشترك بالفعل في حصالتي");
    }

    @Test
    public void createANewCentre_inTwoSteps_underThisAccount() {
        pos = Pos.loggedIn("pax");
        // Row 4 opens the new-centre form; choosing row 1 of the governorates loads its cities and
        // selects the first one.
        drawer(pos, "خدمات اخرى").row("rv_menulist", 4).row("spinner_country", 1);   // الجيزة: its cities
        assertEquals("الدقي", selected("spinner_city"));
        // A ten-digit mobile number is refused; the eleven-digit number on the next line passes
        // this first step.
        pos.type("et_CenterName", "مكتبة النصر").type("et_ownerCenter", "محمد علي").type("et_mobile", "0109876543")
                .type("et_nationalId", "29001011234599").type("et_address", "شارع التحرير الدقي الجيزة").click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.invalidPhoneNumber));
        // The second step takes the agent name, but a submit without the activity and internet SIM
        // number is refused as incomplete.
        pos.click("btn_cancel").type("et_mobile", "01098765432").click("btn_submit").type("et_wakeel", "احمد سعيد")
                .click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.pleaseFillYourInformation));
        pos.click("btn_cancel").type("et_activity", "مكتبة").type("et_InternetSimNum", "0123456789").click("btn_submit");
        // The new centre gets account 1005, starts at 0.00 and then appears in the merchants
        // report under this account.
        pos.assertShowsFolded("تم اضافة المركز رقم 1005");
        assertEquals(new BigDecimal("0.00"), pos.gateway.balance(1005));
        pos.click("btn_cancel");
        drawer(pos, "التقارير").tap("تقارير التجار");
        pos.assertShowsFolded("مكتبة النصر 1005 0.0 جنيه");
    }

    /** Back from the background, the bills form is reset: its date box unticked, a search needs no dates. */
    @Test
    public void reprintBillsForm_backFromTheBackground_searchesWithoutDates() {
        pos = Pos.loggedIn("pax");
        drawer(pos, "اعادة الطباعة").click("cv_bills").click("cb_bills");
        // Pausing, stopping, restarting, starting and resuming the activity by hand mimics a trip
        // to the background; idle() then lets the work that resume posted run.
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        Activity a = pos.activity();
        in.callActivityOnPause(a);
        in.callActivityOnStop(a);
        in.callActivityOnRestart(a);
        in.callActivityOnStart(a);
        in.callActivityOnResume(a);
        pos.idle().click("btn_submit");
        // The box ticked before the trip has been reset, so the search runs without dates and
        // finds nothing, instead of asking for dates.
        assertEquals("لا توجد عمليات", ((TextView) pos.view("tv_message")).getText().toString());
    }

    /** With the places unloaded (the gateway unreachable), a valid form asks for them. */
    @Test
    public void createANewCentre_withoutItsPlaces_asksForThem() {
        pos = Pos.loggedIn("pax");
        drawer(pos, "خدمات اخرى");
        // The gateway stops after the drawer has opened but before the new-centre form asks for
        // its places, so the governorate and city lists stay empty.
        pos.gateway.stop();
        // The cancel closes the error shown when loading the places fails; every typed field is
        // valid, yet the missing places keep the form from going through.
        pos.row("rv_menulist", 4).click("btn_cancel").type("et_CenterName", "مكتبة النصر").type("et_ownerCenter", "محمد علي")
                .type("et_mobile", "01098765432").type("et_nationalId", "29001011234599").type("et_address", "شارع التحرير الدقي الجيزة")
                .click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.pleaseFillYourInformation));
    }
}
