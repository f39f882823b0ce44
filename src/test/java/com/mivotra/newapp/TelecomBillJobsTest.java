/*
 * Drives each telecom bill screen under Robolectric and checks what the gateway booked. Each test
 * logs in on a PAX or MobiWire terminal through Pos, walks the bills tree with bills(), fills the
 * form, and reads the amounts the screen shows with shown(). It then confirms and checks the
 * single transaction and the balance through TopUpJobsTest.paid, and checks the printed receipt.
 * Screens that keep amounts in a double are matched through TopUpJobsTest.dbl. Every amount
 * comparison uses BigDecimal.equals, so the scale must agree as well as the value.
 */
package com.mivotra.newapp;

import static com.mivotra.newapp.TopUpJobsTest.dbl;
import static com.mivotra.newapp.TopUpJobsTest.paid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.mivotra.newapp.Login.AuthenticationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import gateway.Store.Txn;

/** Mobile, internet and landline telecom bills, WE extra quota and NOOR DSL. */
@RunWith(RobolectricTestRunner.class)
public class TelecomBillJobsTest {
    /**
     * Assigned by each test and stopped after it; it stays null if a test fails before creating
     * its Pos.
     */
    private Pos pos;

    @After
    public void stop() {
        // The null check keeps teardown from throwing over a test that failed early, which would
        // hide that test's own failure.
        if (pos != null) pos.stop();
    }

    /** Home → bills → category (0 mobile, 1 internet, 2 landline) → provider row. */
    private static Pos bills(Pos pos, int category, int provider) {
        // The same list id is tapped twice, once on each tree level. For example, (1, 4) is
        // internet, then the WE home-internet provider.
        return pos.click("cv_bills").row("rv_menulist", category).row("rv_menulist", provider);
    }

    /** The amount the top window shows after this label. */
    private String shown(String label) {
        // A label, then optional spaces and colon, then an integer or decimal. "الرسوم : 1.00"
        // gives "1.00". A label that is only the start of a longer one, such as "المبلغ" inside
        // "المبلغ الكلى : 101", does not match there, because a digit must follow directly. find()
        // takes the first match in the screen text.
        Matcher m = Pattern.compile(label + "\\s*:?\\s*([0-9]+(\\.[0-9]+)?)").matcher(pos.texts());
        // The failure message carries the label and the screen dump, so a missing amount shows
        // what was on screen.
        assertTrue(label + "\n" + pos.screen(), m.find());
        return m.group(1);
    }

    private String string(int id) {
        return pos.activity().getString(id);
    }

    @Test
    public void vodafoneMobileBill_paysTheBillShown() throws Exception {
        pos = bills(Pos.loggedIn("pax"), 0, 0).type("et_phone", "01012345678").click("btn_submit");
        String bill = shown("قيمة الفاتورة"), fee = shown("الرسوم");
        // Bill plus fee must equal the total with the same scale, because BigDecimal.equals
        // compares scale too.
        assertEquals(new BigDecimal(bill).add(new BigDecimal(fee)), new BigDecimal(shown("المبلغ الكلى")));
        pos.click("btn_confirm").click("btn_confirm");
        // The bill string shown on screen is what is booked. paid() sets it to two places before
        // comparing.
        Txn t = paid(pos, "BILL", "101", "01012345678", bill);
        pos.assertShowsFolded("تمت العملية بنجاح رقم العملية" + t.id);
        pos.click("btn_print");
        // t.total is concatenated through BigDecimal.toString, so the receipt line is matched with
        // the currency word directly after the digits.
        pos.receipt("فاتورة فودافون", "رقم العملية   " + t.id, "رقم العميل 01012345678", "المبلغ الكلي " + t.total + "جنيه");
    }

    /** Another amount than the bill's pays part of it; what is left is due next time, and more than that is refused. */
    @Test
    public void anotherAmountPaysPartOfTheBill_butNoMoreThanIsDue() {
        pos = bills(Pos.loggedIn("pax"), 0, 0).type("et_phone", "01012345679").click("btn_submit");
        BigDecimal bill = new BigDecimal(shown("قيمة الفاتورة"));
        pos.type("et_amount", "100").click("btn_confirm");
        // Typing 100 replaces the bill amount, and the fee brings it to 101.00.
        assertEquals("101.00", ((TextView) pos.view("tv_totalAmount")).getText().toString());
        pos.click("btn_confirm").click("btn_confirm");
        paid(pos, "BILL", "101", "01012345679", "100");

        // Cancel returns to the form, and the same line is asked again.
        pos.click("btn_cancel").type("et_phone", "01012345679").click("btn_submit");
        // What is left due is the first bill less the 100 just paid.
        assertEquals(bill.subtract(new BigDecimal(100)), new BigDecimal(shown("قيمة الفاتورة")));
        // The whole first bill now exceeds what remains, so the screen refuses it.
        pos.type("et_amount", bill.toPlainString()).click("btn_confirm").click("btn_confirm").click("btn_confirm");
        pos.assertShowsFolded("المبلغ اكبر من المستحق");
        // Still only the first payment is booked.
        assertEquals(1, pos.gateway.transactions().size());
    }

    /** The bill forms check the numbers before asking: mobile 11 digits, landline a 2–3 digit code and 7–8 digits. */
    @Test
    public void billFormsCheckTheNumbers() {
        // Provider row 1 of the mobile category is submitted with no number at all.
        pos = bills(Pos.loggedIn("pax"), 0, 1).click("btn_submit");
        pos.assertShowsFolded(string(R.string.data_empty));
        // Ten digits are one short of a mobile number.
        pos.click("btn_cancel").type("et_phone", "0111234567").click("btn_submit");
        pos.assertShowsFolded(string(R.string.invalidPhoneNumber));
        // Two backs return to the categories; the rest of the chain opens the internet category
        // and its second provider. A one-digit area code is refused.
        pos.click("btn_cancel").back().back().row("rv_menulist", 1).row("rv_menulist", 1).type("et_telecode", "2")
                .type("et_phone", "23456789").click("btn_submit");
        pos.assertShowsFolded("رقم تليفون غير صحيح");
        // A valid code with only six digits is refused as well.
        pos.click("btn_cancel").type("et_telecode", "02").type("et_phone", "123456").click("btn_submit");
        pos.assertShowsFolded("رقم تليفون غير صحيح");
        assertTrue(pos.gateway.transactions().isEmpty());
    }

    @Test
    public void aRejectedTokenAsksForTheLoginAgain_andNothingIsPaid() {
        pos = bills(Pos.loggedIn("pax"), 0, 0).type("et_phone", "01012345678");
        // The token is overwritten after the form is filled, so the inquiry itself carries the
        // rejected token.
        MivotraApplication.sharedPreferencesManager.writeStringValue("token", "expired");
        pos.click("btn_submit");
        assertTrue(pos.activity() instanceof AuthenticationActivity);
        assertTrue(pos.gateway.transactions().isEmpty());
    }

    @Test
    public void etisalatMobileBill_onMobiWire() throws Exception {
        pos = bills(Pos.loggedIn("mobiwire"), 0, 1).type("et_phone", "01112345678").click("btn_submit");
        String bill = shown("قيمة الفاتورة");
        pos.click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "BILL", "102", "01112345678", bill);
        pos.click("btn_print");
        // On MobiWire the receipt text is read from Printer.lastReceipt rather than through the
        // default lookup.
        pos.receipt(com.nbbse.mobiprint3.Printer::lastReceipt, "فاتورة اتصالات", "رقم العملية   " + t.id, "رقم العميل   01112345678",
                "المبلغ الكلي   " + t.total);
    }

    @Test
    public void orangeCompaniesBill_paysPartOfTheBill() throws Exception {
        // Spinner row 1 switches the form to company accounts, which renames the number label.
        pos = bills(Pos.loggedIn("pax"), 0, 2).row("spinner_bills_main", 1);
        assertEquals("رقم الهاتف / رقم الحساب", ((TextView) pos.view("phone_number_tv")).getText().toString());
        // The account is typed with a dot, and the dot is kept in the booked billing account.
        pos.type("et_phone", "4455.667").click("btn_submit").type("et_amount", "100").click("btn_confirm");
        // 100 typed plus a 1.0 fee gives 101.0, printed as doubles.
        pos.assertShowsFolded("المبلغ : 100.0 جنيه تكلفة الخدمة : 1.0 جنيه المبلغ الكلي : 101.0 جنيه");
        pos.click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "BILL", "365", "4455.667", "100");
        pos.assertShowsFolded("تمت العملية بنجاح رقم العمليه" + t.id);
        pos.receipt("رقم العملية   " + t.id, "رقم العميل   4455.667", "المبلغ الكلي   101.0جنيه");
    }

    @Test
    public void weMobileBill() throws Exception {
        pos = bills(Pos.loggedIn("pax"), 0, 3).type("et_phone", "01512345678").click("btn_submit");
        String bill = shown("المبلغ");
        // This screen needs three confirmations before it books.
        pos.click("btn_confirm").click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "BILL", "638", "01512345678", bill);
        pos.receipt("إنترنت WE موبايل", "رقم العملية   " + t.id, "رقم العميل   01512345678", "المبلغ الكلي   " + dbl(t.total));
    }

    @Test
    public void vodafoneDsl_rechargesTheAmountTyped() throws Exception {
        // Code and number are joined into the booked account "0223456789".
        pos = bills(Pos.loggedIn("pax"), 1, 0).type("et_telecode", "02").type("et_phone", "23456789").click("btn_submit");
        pos.assertShowsFolded(string(R.string.data_empty));   // the amount is required here
        pos.click("btn_cancel").type("et_amount", "150").click("btn_submit");
        // 150 plus a 1.50 fee.
        assertEquals("151.50", ((TextView) pos.view("tv_totalAmount")).getText().toString());
        pos.click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "BILL", "198", "0223456789", "150");
        pos.click("btn_print");
        pos.receipt("فاتورة فودافون DSL", "رقم العملية   " + t.id, "رقم العميل 0223456789", "قيمة الشحن 150.00جنيه");
    }

    /** Etisalat DSL pays the whole bill; asked again, the line has nothing due. */
    @Test
    public void etisalatDslBill_thenNothingIsDue() throws Exception {
        pos = bills(Pos.loggedIn("pax"), 1, 1).type("et_telecode", "02").type("et_phone", "23456781").click("btn_submit");
        // This screen spells the label "قيمه"; shown() needs the exact spelling the screen uses.
        String bill = shown("قيمه الفاتورة");
        pos.click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "BILL", "102", "0223456781", bill);
        pos.click("btn_print");
        pos.receipt("اتصالات DSL", "رقم العملية   " + t.id, "رقم العميل 0223456781", "المبلغ الكلي " + t.total + "جنيه");

        // The second inquiry is made on the same screen after printing, with no cancel.
        pos.type("et_telecode", "02").type("et_phone", "23456781").click("btn_submit");
        pos.assertShowsFolded("لا توجد فواتير مستحقة");
        assertEquals(1, pos.gateway.transactions().size());
    }

    @Test
    public void orangeDslBill() throws Exception {
        pos = bills(Pos.loggedIn("pax"), 1, 2).type("et_telecode", "02").type("et_phone", "23456782").click("btn_submit");
        String bill = shown("قيمة الفاتورة");
        pos.click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "BILL", "105", "0223456782", bill);
        pos.click("btn_print");
        pos.receipt("فاتورة اورانج DSL", "رقم العملية   " + t.id, "رقم التليفون 0223456782", "المبلغ الكلي " + t.total + "جنيه");
    }

    @Test
    public void orangeResellerBill() throws Exception {
        pos = bills(Pos.loggedIn("pax"), 1, 3).type("et_telecode", "02").type("et_phone", "23456783").click("btn_submit");
        // This screen has no bill label, so the total is read from its field.
        String total = ((TextView) pos.view("tv_totalAmount")).getText().toString();
        pos.click("btn_confirm").click("btn_confirm");
        // A null amount skips the amount check; the total is compared next, with the same scale.
        Txn t = paid(pos, "BILL", "106", "0223456783", null);
        assertEquals(new BigDecimal(total), t.total);
        pos.click("btn_print");
        pos.receipt("فاتورة اورانج ريسيلر", "رقم العملية   " + t.id, "رقم التليفون 0223456783", "المبلغ الكلي " + t.total + "جنيه");
    }

    @Test
    public void weInternetBill_paysAnotherAmount() throws Exception {
        pos = bills(Pos.loggedIn("pax"), 1, 4).type("et_telecode", "02").type("et_phone", "23456784").click("btn_submit")
                .type("et_amount", "50").click("btn_confirm");
        // 50 typed plus a 1.00 fee.
        assertEquals("51.00", ((TextView) pos.view("tv_totalAmount")).getText().toString());
        pos.click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "BILL", "107", "0223456784", "50");
        pos.click("btn_print");
        pos.receipt("فاتورة الإنترنت المنزلى", "رقم العملية   " + t.id, "رقم التليفون 0223456784", "المبلغ 50.00جنيه",
                "المبلغ الكلي 51.00جنيه");
    }

    @Test
    public void weExtraQuota_paysTheChosenPackage() throws Exception {
        // The full ten-digit landline number goes in one field. Package row 1 is chosen, then
        // paid.
        pos = bills(Pos.loggedIn("pax"), 1, 5).type("et_phone", "0223456785").click("btn_submit").row("spinner_bills_main", 1)
                .click("btn_pay");
        // 110 plus a 1.1 fee gives 111.1.
        pos.assertShowsFolded("المبلغ : 110.0 جنيه تكلفة الخدمة : 1.1 جنيه المبلغ الكلي : 111.1 جنيه");
        pos.click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "BILL", "488", "0223456785", "110");
        pos.click("btn_print");
        // The receipt names the chosen package.
        pos.receipt("باقات WE الإضافية", "رقم العملية   " + t.id, "25 جيجا", "المبلغ الكلي   111.1جنيه");
    }

    @Test
    public void noorDslBill() throws Exception {
        // This form names its area-code field et_code.
        pos = bills(Pos.loggedIn("pax"), 1, 6).type("et_code", "02").type("et_phone", "23456786").click("btn_submit");
        String bill = shown("المبلغ");
        pos.click("btn_confirm").click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "BILL", "643", "0223456786", bill);
        pos.assertShowsFolded("تمت العملية بنجاح رقم العمليه" + t.id);
        pos.receipt("NOOR DSL", "رقم العملية   " + t.id, "رقم الهاتف   0223456786", "المبلغ الكلي   " + dbl(t.total));
    }

    @Test
    public void weLandlineBill() throws Exception {
        // The landline category has no provider level; its form opens right after the category
        // row.
        pos = Pos.loggedIn("pax").click("cv_bills").row("rv_menulist", 2).type("et_input1", "02").type("et_input2", "23456787")
                .click("btn_submit");
        // The two inputs are shown joined as one number.
        pos.assertShowsFolded("رقم الهاتف : 0223456787");
        String bill = shown("المبلغ");
        pos.click("btn_confirm").click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "BILL", "317", "0223456787", bill);
        pos.receipt("فواتير الارضى WE", "رقم العملية   " + t.id, "رقم الهاتف   0223456787", "المبلغ الكلي   " + dbl(t.total));
    }
}
