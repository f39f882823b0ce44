/*
 * Pays education services by walking the app's education tree under Robolectric. open taps rows by
 * their visible text from the education card, and each test then types into the service screen,
 * steps through its dialogs and checks what was booked. Refusals (empty input, nothing due, a
 * short mobile number, a wrong code, a partial amount) are checked before or instead of a payment,
 * often together with an empty transaction list. onlyTxn and amountIn are static so
 * GovServicesJobsTest can import them. One test logs in as a low-balance agent through the login
 * form, and one replaces the stored session token before paying.
 */
package com.mivotra.newapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import gateway.Store;

/** Education services: home card cv_edu_services, the education tree 496, each leaf's screen. */
@RunWith(RobolectricTestRunner.class)
public class EducationJobsTest {
    /**
     * Set by open or by the test's own login; stop skips it while it is still null.
     */
    private Pos pos;

    @After
    public void stop() {
        if (pos != null) pos.stop();
    }

    /**
     * Logs in on the PAX profile, opens the education card and taps one row per tree level by its
     * text, so path must list the labels in the order the levels appear.
     */
    private Pos open(String... path) {
        pos = Pos.loggedIn("pax");
        pos.click("cv_edu_services");
        for (String row : path) pos.tap(row);
        return pos;
    }

    /** The one transaction the gateway recorded, for this account, with the agent's balance moved by it. */
    static Store.Txn onlyTxn(Pos pos, String kind, String service, String account) {
        // pos.onlyTxn selects by kind and service id; the check below also rejects a transaction
        // booked against a different billing number.
        Store.Txn t = pos.onlyTxn(kind, service);
        assertEquals(account, t.billingAccount);
        return t;
    }

    static BigDecimal amountIn(String text) {
        // Matches the first amount label followed by a colon and a run of digits and dots; a
        // screen line with 1250.50 yields 1250.50, and the first other character ends the match.
        Matcher m = Pattern.compile("المبلغ : ([0-9.]+)").matcher(text);
        // A screen with no such label fails here, with the whole text as the message.
        assertTrue(text, m.find());
        // The BigDecimal keeps the shown scale: 100.0 stays scale 1, and assertEquals on
        // BigDecimal compares scale, so it equals a booked 100.0 but not 100.00.
        return new BigDecimal(m.group(1));
    }

    @Test
    public void universityFeesArePaidFromTheTree() {
        open("الجامعات", "جامعة بني سويف", "مصروفات جامعة بني سويف");
        assertTrue(pos.texts().contains("رقم الطالب"));
        pos.type("et_billing_account", "20240002").click("btn_submit");
        String inquiry = pos.texts();
        // The inquiry text is kept before confirming, so its customer and amount can be compared
        // with the booked transaction; the next screen shows the fee and total.
        pos.click("btn_confirm");
        String fees = pos.texts();
        pos.click("btn_confirm").click("btn_confirm");
        assertTrue(pos.texts(), pos.texts().contains("تمت العملية بنجاح"));

        Store.Txn t = onlyTxn(pos, "BILL", "579", "20240002");
        assertTrue(inquiry, inquiry.contains(t.customer) && inquiry.contains(t.amount.toPlainString()));
        // Fee and total are shown as doubles: a BigDecimal fee of 5.00 prints as 5.0, which is
        // what doubleValue followed by string concatenation produces.
        assertTrue(fees, fees.contains("تكلفة الخدمة : " + t.fee.doubleValue()) && fees.contains("المبلغ الكلي : " + t.total.doubleValue()));
        pos.receipt("مصروفات جامعة بني سويف", "رقم الطالب   20240002", "المبلغ الكلي   " + t.total.doubleValue());
    }

    @Test
    public void mansouraTakesTheWholeInvoiceOrHalfOfItOnly() {
        open("الجامعات", "جامعة المنصورة", "مصروفات جامعة المنصورة");
        // Submitting with no student number shows the incomplete-data message; back closes it so
        // the field can be typed.
        pos.click("btn_submit");
        assertTrue(pos.texts().contains("من فضلك أدخل البيانات كاملة"));
        // An all-zero account has no bill, and the screen says so without opening the payment
        // dialogs.
        pos.back().type("et_billing_account", "000000000").click("btn_submit");
        assertTrue(pos.texts().contains("لا توجد فواتير مستحقة"));

        pos.back().type("et_billing_account", "20240002").click("btn_submit");
        BigDecimal due = amountIn(pos.texts());
        // An amount that is neither the whole due nor half of it is refused with a toast, and the
        // dialog stays open.
        pos.type("et_amount", "10").click("btn_confirm");
        assertEquals("من فضلك ادخل المبلغ كاملا او نصف المبلغ", ShadowToast.getTextOfLatestToast());
        // Halving is exact: BigDecimal.divide throws only on a non-terminating quotient, and a
        // decimal divided by 2 always terminates, e.g. 1250.50 gives 625.25 with scale 2 kept.
        BigDecimal half = due.divide(new BigDecimal(2));
        pos.type("et_amount", half.toPlainString()).click("btn_confirm").click("btn_confirm").click("btn_confirm");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));
        assertEquals(half, onlyTxn(pos, "BILL", "714", "20240002").amount);

        // What is left of the bill is due on the next inquiry.
        pos.back().type("et_billing_account", "20240002").click("btn_submit");
        // The next inquiry shows the remainder, e.g. 1250.50 half paid leaves 625.25, so the
        // partial payment was recorded against the bill.
        assertEquals(due.subtract(half), amountIn(pos.texts()));
    }

    @Test
    public void teachingStaffDuesArePaidOutAgainstTheCustomersCode() {
        open("الجامعات", "مستحقات هيئة التدريس");
        // Only the mobile number is typed, so the submit asks for the missing data; the amount is
        // added after back.
        pos.type("et_billing_account", "01012345678").click("btn_submit");
        assertTrue(pos.texts().contains("من فضللك ادخل البيانات"));
        pos.back().type("et_amount", "500").click("btn_submit");
        assertTrue(pos.texts().contains("لتأكيد السحب ادخل الكود"));

        // Reads the code the gateway issued for this payout; a different six-digit code is typed
        // first so the refusal can be seen.
        String otp = pos.gateway.lastOtp();
        pos.type("et_input", otp.equals("000000") ? "111111" : "000000").click("btn_confirm");
        assertTrue(pos.texts().contains("رمز التحقق غير صحيح"));
        // A wrong code books nothing; typing the right one into the same dialog then completes the
        // payout.
        assertTrue(pos.gateway.transactions().isEmpty());

        pos.type("et_input", otp).click("btn_confirm");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));
        // Teaching-staff dues are booked as a CASHOUT, not a BILL, against the typed mobile
        // number.
        Store.Txn t = onlyTxn(pos, "CASHOUT", "639", "01012345678");
        assertEquals(new BigDecimal("500.00"), t.amount);
        pos.receipt("مستحقات هيئة التدريس", "01012345678", "500.00");
    }

    @Test
    public void fellowshipExpensesArePaidAfterTheInquiry() {
        open("مصروفات البعثات", "رسوم الزمالة");
        // A payment number of nine zeros has nothing due.
        pos.type("et_paymentNumber", "000000000").click("btn_submit");
        assertTrue(pos.texts().contains("لا توجد فواتير مستحقة"));
        pos.back().type("et_paymentNumber", "7001234").click("btn_submit");
        String inquiry = pos.texts();
        pos.click("btn_confirm").click("btn_confirm");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));

        Store.Txn t = onlyTxn(pos, "BILL", "2201", "7001234");
        // The booked transaction carries the leaf's display name as serviceName.
        assertEquals("رسوم الزمالة", t.serviceName);
        assertTrue(inquiry, inquiry.contains(t.customer) && inquiry.contains(t.total.toPlainString()));
        pos.receipt("رسوم الزمالة", "7001234", "القيمة " + t.amount.toPlainString(), t.total.toPlainString());
    }

    @Test
    public void ministryOfEducationFeesArePaid() {
        open("وزارة التربية والتعليم", "المصروفات المدرسية");
        pos.click("btn_submit");
        assertTrue(pos.texts().contains("من فضلك أدخل البيانات كاملة"));
        pos.back().type("et_paymentNumber", "3105550").click("btn_submit");
        assertTrue(pos.texts().contains("اسم الطالب"));
        pos.click("btn_confirm").click("btn_confirm");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));

        Store.Txn t = onlyTxn(pos, "BILL", "2101", "3105550");
        pos.receipt("المصروفات المدرسية", t.customer, "رقم المدفوعة 3105550");
    }

    @Test
    public void kottabSubscriptionIsPaidForAMobileNumber() {
        open("الكتاتيب", "اشتراك الكتاب");
        // A 10-digit number is refused before booking; since the amount stays filled, retyping the
        // number after back is enough.
        pos.type("et_billing_account", "0101234567").type("et_amount", "150").click("btn_submit");
        assertTrue(pos.texts().contains("رقم الموبايل يجب أن يكون 11 رقم"));
        pos.back().type("et_billing_account", "01012345678").click("btn_submit");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));

        Store.Txn t = onlyTxn(pos, "BILL", "5131", "01012345678");
        assertEquals(new BigDecimal("150.00"), t.amount);
        pos.receipt("اشتراك الكتاب", "01012345678", "المبلغ الكلي " + t.total.toPlainString());
    }

    @Test
    public void kottabIsRefusedOnALowBalance() {
        // Logs in through the form as a different agent, at center 1003, instead of using open,
        // then walks the same path by hand.
        pos = Pos.start("pax").type("et_usernameLogin", "pharma").type("et_passwordLogin", "123456")
                .type("et_centerIdLogin", "1003").click("btn_login");
        pos.click("cv_edu_services");
        pos.tap("الكتاتيب").tap("اشتراك الكتاب");
        pos.type("et_billing_account", "01012345678").type("et_amount", "150").click("btn_submit");
        // The payment of 150 is refused against this agent's 20.00; nothing is booked, and the
        // balance stays as it was.
        assertTrue(pos.texts().contains("الرصيد غير كاف"));
        assertTrue(pos.gateway.transactions().isEmpty());
        assertEquals(new BigDecimal("20.00"), pos.gateway.balance(1003));
    }

    @Test
    public void ormanSchoolFeesArePaidForTheChosenFeeType() {
        open("مدارس الاورمان", "مصروفات الاورمان");
        // Row 2 of the fee-type spinner picks the fee type before the student code is typed.
        pos.row("spinner_orman", 2).type("et_code_student", "55120").click("btn_submit");
        String details = pos.texts();
        pos.click("btn_print").click("btn_confirm");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));

        Store.Txn t = onlyTxn(pos, "BILL", "509", "55120");
        // The details screen prints the total with the BigDecimal's own scale after its own label,
        // not the receipt's.
        assertTrue(details, details.contains(t.customer) && details.contains("المبلغ الكلى : " + t.total));
        pos.receipt("مصروفات مدرسيه", "55120", "المبلغ " + t.amount + "جنيه", "المبلغ الكلي " + t.total + "جنيه");
    }

    @Test
    public void strengtheningGroupsArePaid() {
        // The strengthening-groups level is a list, so its first entry is reached by position,
        // with row, after open has tapped by text.
        open("مجموعات التقوية").row("rv_menulist", 0);
        pos.type("et_paymentNumber", "880011").click("btn_submit");
        pos.click("btn_confirm").click("btn_confirm");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));

        Store.Txn t = onlyTxn(pos, "BILL", "77748", "880011");
        pos.receipt("مجموعات تقوية", "880011", "القيمة " + t.amount.toPlainString());
    }

    @Test
    public void receiptsPlatformPaysService920() {
        open("منصة الايصالات").row("rv_menulist", 0);
        pos.type("et_billing_account", "4400124").click("btn_submit");
        String inquiry = pos.texts();
        pos.click("btn_confirm").click("btn_confirm").click("btn_confirm");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));

        Store.Txn t = onlyTxn(pos, "BILL", "920", "4400124");
        assertTrue(inquiry, inquiry.contains(t.customer));
        // The amount the inquiry shows must equal the booked amount, scale included.
        assertEquals(amountIn(inquiry), t.amount);
        pos.receipt("منصة الايصالات", "4400124", "المبلغ الكلي " + t.total.toPlainString() + " جنيه");
    }

    /** The gateway refuses the payment's token: once the agent has signed in again, no progress dialog covers the screen. */
    @Test
    public void ormanSchoolPaymentRefusedForItsTokenLeavesTheScreenFree() {
        open("مدارس الاورمان", "مصروفات الاورمان");
        pos.type("et_code_student", "55120").click("btn_submit").click("btn_print");
        // The stored token is overwritten just before the confirm, so the payment request is
        // refused and the password is asked for again.
        MivotraApplication.sharedPreferencesManager.writeStringValue("token", "expired");
        pos.click("btn_confirm");
        assertTrue(pos.texts().contains("انتهت الجلسة، برجاء ادخال كلمة السر"));
        pos.type("et_pass", "123456").click("btn_confirm");
        // After re-login the app is back on MainActivity with no dialog over it, and the refused
        // payment was not booked.
        assertTrue(pos.screen(), pos.screen().startsWith("== MainActivity\n"));
        pos.assertNothingBooked();
    }
}
