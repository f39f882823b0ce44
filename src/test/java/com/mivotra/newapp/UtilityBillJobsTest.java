/*
 * Tests the electricity, water and gas services end to end on a PAX terminal: each test logs in,
 * walks the home card and nested menu rows, types the inquiry fields and confirms, and the gateway
 * then books the payment. The shared helper paid ties the one booked transaction to its service,
 * account and balance drop, and each payment test then checks the success screen and the printed
 * receipt. Error tests assert the refusal text and that the gateway's transaction list is still
 * empty. The pos field holds each test's session and is stopped after every test.
 */
package com.mivotra.newapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mivotra.newapp.Login.AuthenticationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import gateway.Store.Txn;

/** Electricity, water and gas bills and meters, on a PAX terminal. */
@RunWith(RobolectricTestRunner.class)
public class UtilityBillJobsTest {
    /**
     * Each test assigns this when it starts its session, and stop() closes it afterwards.
     */
    private Pos pos;

    @After
    public void stop() {
        // Guards a test that failed before it created its session.
        if (pos != null) pos.stop();
    }

    /** The one transaction the gateway booked: for this service and account, and taken from the balance. */
    static Txn paid(Pos pos, String serviceId, String account) {
        // Assumes exactly one transaction was booked, so it only suits one-payment tests; the
        // second payment in natGasPaysOneBillOnceAndSeveralBillsByAmount is read with
        // transactions().get(1) instead.
        Txn t = pos.onlyTxn();
        assertEquals(serviceId, t.serviceId);
        assertEquals(account, t.billingAccount);
        // Always reads account 1001's balance, not the session's, which must have lost the total
        // (amount plus fees); the low-balance test, logged in as 1003, checks its balance directly
        // instead.
        assertEquals(t.before.subtract(t.total), pos.gateway.balance(1001));
        return t;
    }

    /** Home → utilities → gas: the gateway's tree 311. */
    private Pos gas() {
        // Row 1 of the utilities list is gas; callers then pick the company row and, for some
        // companies, a service row.
        return Pos.loggedIn("pax").click("cv_Generalfacilities").row("rv_menulist", 1);
    }

    @Test
    public void electricityBillPaysTheFirstInvoicesChosen() throws Exception {
        pos = Pos.loggedIn("pax").click("cv_Generalfacilities").row("rv_menulist", 0).row("rv_menulist", 0)
                .row("rv_menulist", 0).type("et_input", "1234567890").click("btn_submit");
        pos.assertShowsFolded("عدد الفواتير  : 3");
        // Confirms the three-invoice summary, then pays the first 2 invoices by typing the count
        // into et_amount.
        pos.click("btn_confirm").click("btn_submit").type("et_amount", "2").click("btn_confirm");
        // The confirm prompt shows amount plus fees: 169.40 for the two invoices plus 1.69 in fees
        // gives 171.09.
        pos.assertShowsFolded("هل توكد دفع فواتيرك بقيمه 171.09جنيه");
        pos.click("btn_confirm");
        Txn t = paid(pos, "6001", "1234567890");
        // The booked amount excludes fees; t.total holds the sum the receipt prints.
        assertEquals(new BigDecimal("169.40"), t.amount);
        pos.assertShowsFolded("تمت العملية بنجاح " + t.id);
        pos.receipt("فاتوره الكهرباء", "رقم العملية   " + t.id, "المبلغ " + t.amount + "جنيه", "المبلغ الكلي " + t.total);
    }

    @Test
    public void smartMeterIsChargedWithTheAmountTyped() throws Exception {
        pos = Pos.loggedIn("pax").click("cv_Generalfacilities").row("rv_menulist", 0).row("rv_menulist", 1)
                .type("et_billing_account", "7778889").click("btn_submit").type("et_amount", "50").click("btn_confirm");
        // The 50 typed plus the 1.0 service cost gives the 51.0 total; the screen prints one
        // decimal while the gateway stores two (50.00).
        pos.assertShowsFolded(" اسم العميل : فاطمة السيد ابراهيم\n كود المشترك : C7778889\n  المبلغ : 50.0 جنيه\n  تكلفة الخدمة : 1.0 جنيه\n  المبلغ الكلي : 51.0 جنيه");
        pos.click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "640", "7778889");
        assertEquals(new BigDecimal("50.00"), t.amount);
        pos.assertShowsFolded("تمت العملية بنجاح\nرقم العمليه" + t.id);
        pos.receipt("شحن عداد ذكي", "رقم العملية   " + t.id, "كود المشترك   C7778889", "المبلغ الكلي   51.0جنيه");
    }

    @Test
    public void waterBillOfTheSecondCompany() throws Exception {
        // Row 2 is water, and the last row picks the second company; the typed 1 pays a single
        // invoice.
        pos = Pos.loggedIn("pax").click("cv_Generalfacilities").row("rv_menulist", 2).row("rv_menulist", 0)
                .row("rv_menulist", 1).type("et_input", "5551234").click("btn_submit").click("btn_confirm")
                .click("btn_submit").type("et_amount", "1").click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "6102", "5551234");
        pos.assertShowsFolded("تمت العملية بنجاح " + t.id);
        pos.receipt("فاتوره المياه", "رقم العملية   " + t.id, "رقم العداد 5551234", "المبلغ الكلي " + t.total);
    }

    @Test
    public void hydroWaterRowIsDimmedAndOpensNothing() {
        // The water menu dims and disables the row after the three companies, the urban-communities (Hydro)
        // entry: a touch does nothing. The third company before it opens its inquiry.
        pos = Pos.loggedIn("pax").click("cv_Generalfacilities").row("rv_menulist", 2).row("rv_menulist", 0);
        // The urban-communities entry is shown as the fourth row (index 3), after the companies at
        // 0 to 2.
        pos.assertShows(getString(R.string.urban_communities_authority));
        try {
            // The row helper is expected to throw an AssertionError naming the row as disabled
            // instead of tapping it.
            pos.row("rv_menulist", 3);
            fail("the Hydro row took the touch");
        } catch (AssertionError e) {
            // fail() also throws AssertionError, but its message lacks "is disabled", so this
            // check still fails the test if the row took the touch.
            assertTrue(e.getMessage(), e.getMessage().contains("is disabled"));
        }
        assertTrue(pos.gateway.transactions().isEmpty());
        // Proves the rows before it still work: the third company opens its inquiry with the typed
        // number.
        pos.row("rv_menulist", 2).type("et_input", "5551234").click("btn_submit");
        pos.assertShowsFolded("بيانات العميل : 5551234");
    }

    @Test
    public void natGasMeterReading() throws Exception {
        pos = gas().row("rv_menulist", 0).row("rv_menulist", 0).type("et_transactionId", "3334445")
                .type("et_meter_no", "998877").type("et_current_reading", "1500").click("btn_submit").click("btn_confirm");
        // The meter reading screen lists only the 1.0 service cost, with no bill amount.
        pos.assertShowsFolded("  اسم العميل : طارق جمال الدين \n  رقم المشترك : 3334445 \n  رقم العداد : 998877 \n  تكلفه الخدمه : 1.0 ");
        pos.click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "665", "3334445");
        // A reading is charged the service fee the screen showed, and nothing more.
        assertEquals(new BigDecimal("1.00"), t.total);
        // The meter number and reading are sent to the gateway as extras under these keys.
        assertEquals("998877", t.extras.get("MeterNo"));
        assertEquals("1500", t.extras.get("CurrentReading"));
        pos.receipt("إضافة قراءة العداد", "رقم العملية   " + t.id, "رقم العداد   998877", "القراءة الحالية   1500", "تكلفة الخدمة   1.0جنيه");
    }

    @Test
    public void natGasPaysOneBillOnceAndSeveralBillsByAmount() throws Exception {
        pos = gas().row("rv_menulist", 0).row("rv_menulist", 1).type("et_transactionId", "1234567890").click("btn_submit");
        pos.assertShowsFolded(" اسم العميل : محمد احمد علي \n المبلغ : 245.5جنيه");
        pos.click("btn_confirm").click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "651", "1234567890");
        assertEquals(new BigDecimal("245.50"), t.amount);
        // 247.96 is the 245.50 bill plus 2.46 in fees.
        pos.receipt("استعلام عن فاتورة", "رقم العملية   " + t.id, "المبلغ الكلي   247.96جنيه");
        // Inquiring again for the same account finds nothing due, so the one bill cannot be paid
        // twice.
        pos.back().type("et_transactionId", "1234567890").click("btn_submit");
        pos.assertShowsFolded("لا توجد فواتير مستحقة");

        // Two backs return to the gas service list, where row 2 pays several bills by amount.
        pos.back().back().row("rv_menulist", 2).type("et_transactionId", "2223334").click("btn_submit");
        // Submitting the account without an amount is refused with the empty-data message; the
        // test then types 200 and resubmits.
        pos.assertShowsFolded(getString(R.string.data_empty));
        pos.back().type("et_amount", "200").click("btn_submit").click("btn_confirm").click("btn_confirm").click("btn_confirm");
        Txn several = pos.gateway.transactions().get(1);
        assertEquals("753", several.serviceId);
        assertEquals(new BigDecimal("200.00"), several.amount);
        // 202.0 is the 200.00 typed plus a 2.0 fee.
        pos.receipt("استعلام عن عدة فواتير", "رقم العملية   " + several.id, "المبلغ الكلي   202.0جنيه");
    }

    @Test
    public void petrotradeMeterReadingPaysTheReadingsBill() throws Exception {
        pos = gas().row("rv_menulist", 1).row("rv_menulist", 0).type("et_transactionId", "5556667")
                .type("et_current_reading", "320").click("btn_submit");
        // The typed reading of 320 yields a 43.27 bill, which the following confirms pay.
        pos.assertShowsFolded(" اسم العميل : طارق جمال الدين \n المبلغ : 43.27 جنيه");
        pos.click("btn_confirm").click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "711", "5556667");
        assertEquals(new BigDecimal("43.27"), t.amount);
        pos.receipt("إضافة قراءة العداد", "رقم العملية   " + t.id, "المبلغ الكلي   " + t.total);
    }

    @Test
    public void petrotradeBill() throws Exception {
        pos = gas().row("rv_menulist", 1).row("rv_menulist", 1).type("et_transactionId", "5556668").click("btn_submit")
                .click("btn_confirm").click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "712", "5556668");
        pos.assertShowsFolded("تمت العملية بنجاح\nرقم العمليه" + t.id);
        pos.receipt("بتروتريد", "رقم العملية   " + t.id, "المبلغ الكلي   " + t.total);
    }

    @Test
    public void taqaGasBillWithTheCurrentReading() throws Exception {
        // The Taqa row opens its form directly, with no service sub-menu.
        pos = gas().row("rv_menulist", 2).type("et_transactionId", "8889990").type("et_current_reading", "777")
                .click("btn_submit").click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "450", "8889990");
        pos.assertShowsFolded("تمت العملية بنجاح رقم الفاتورة:" + t.id);
        pos.receipt("طاقه", "رقم العملية   " + t.id, "القراءة الحالية   777", "المبلغ   " + t.amount, "المبلغ الكلي   " + t.total);
    }

    @Test
    public void electricityBillRefusesAnEmptyNumberNoBillsDueAndABadInvoiceCount() {
        // Submitting without typing a number must be refused before any inquiry.
        pos = Pos.loggedIn("pax").click("cv_Generalfacilities").row("rv_menulist", 0).row("rv_menulist", 0)
                .row("rv_menulist", 0).click("btn_submit");
        pos.assertShowsFolded(getString(R.string.data_empty));
        // This number has no bills due.
        pos.back().type("et_input", "000000000").click("btn_submit");
        pos.assertShowsFolded("لا توجد فواتير مستحقة");
        // The account has three invoices, so asking to pay 4 exceeds the maximum.
        pos.back().type("et_input", "1234567890").click("btn_submit").click("btn_confirm").click("btn_submit")
                .type("et_amount", "4").click("btn_confirm");
        pos.assertShowsFolded("الحد الاقصى للرقم المدخل هو عدد الفواتير الاجمالى");
        // A count of zero is refused as well.
        pos.back().type("et_amount", "0").click("btn_confirm");
        pos.assertShowsFolded("لا يمكن ادخال قميه صفر للفاتوره");
        assertTrue(pos.gateway.transactions().isEmpty());
    }

    @Test
    public void lowBalanceIsRefusedAndARejectedTokenAsksForThePasswordAgain() {
        // Logs in as center 1003 through the login screen; its 20.00 balance cannot cover the 51.0
        // smart-meter total.
        pos = Pos.start("pax").type("et_usernameLogin", "pharma").type("et_passwordLogin", "123456")
                .type("et_centerIdLogin", "1003").click("btn_login").click("cv_Generalfacilities").row("rv_menulist", 0)
                .row("rv_menulist", 1).type("et_billing_account", "7778889").click("btn_submit").type("et_amount", "50")
                .click("btn_confirm").click("btn_confirm").click("btn_confirm");
        pos.assertShowsFolded("الرصيد غير كاف");
        assertTrue(pos.gateway.transactions().isEmpty());
        // The refused payment leaves the balance untouched at 20.00.
        assertEquals(new BigDecimal("20.00"), pos.gateway.balance(1003));

        // Overwrites the stored token so that the next gateway call is rejected and the app asks
        // for the password.
        MivotraApplication.sharedPreferencesManager.writeStringValue("token", "expired");
        pos.back().click("btn_submit");
        assertEquals(AuthenticationActivity.class, pos.activity().getClass());
        // After re-entering the password, submitting again repeats the inquiry, which now
        // succeeds.
        pos.type("et_pass", "123456").click("btn_confirm").click("btn_submit");
        pos.assertShowsFolded("كود المشترك : C7778889");

        // The second expiry is hit while a list loads rather than on a submit, covering the other
        // path back through the password screen.
        MivotraApplication.sharedPreferencesManager.writeStringValue("token", "expired");
        pos.back().back().row("rv_menulist", 0);   // the companies list asks for the password, then loads
        assertEquals(AuthenticationActivity.class, pos.activity().getClass());
        pos.type("et_pass", "123456").click("btn_confirm");
        pos.assertShowsFolded("شمال القاهرة لتوزيع الكهرباء");
    }

    /**
     * Reads from the current activity, so it works only once pos has been started.
     */
    private String getString(int id) {
        return pos.activity().getString(id);
    }
}
