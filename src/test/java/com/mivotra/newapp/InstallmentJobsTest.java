/*
 * Pays each installment service by its position in the installments tree under Robolectric. open
 * takes row indexes, one per level; each test fills the leaf's screen, confirms through its
 * dialogs with confirmAll, then checks the booked payment with paid and the PAX print with
 * printed. paid wraps pos.paid and also requires the success message on screen, while printed adds
 * the transaction id and amount to every receipt check. A middle group covers branches such as
 * paying all dues, a cancelled fee dialog, several installments and exact amounts. The last group
 * covers refusals and an expired session, mostly ending with assertNothingBooked or an empty
 * transaction list.
 */
package com.mivotra.newapp;

import static com.mivotra.newapp.Pos.START;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.generalClasses.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import gateway.Store.Txn;

/**
 * The installment services: home card cv_installment, the server tree 327, each leaf's screen,
 * inquiry, fees, confirmation and payment against the gateway stand-in, and the printed receipt; then the
 * rules and error paths those screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallmentJobsTest {
    private static final String NID = "29001011234567", MOBILE = "01012345678";
    private Pos pos;

    @After
    public void stop() {
        if (pos != null) pos.stop();
    }

    /** Logs the agent in on a PAX terminal, opens the installments card and taps the given row on each tree level. */
    private Pos open(int... rows) {
        // Rows are zero-based positions in rv_menulist, one per level, e.g. open(5, 2) takes the
        // sixth row and then that level's third row.
        pos = Pos.loggedIn("pax");
        pos.click("cv_installment");
        for (int row : rows) pos.row("rv_menulist", row);
        return pos;
    }

    /** The one payment the gateway booked: service, customer, balance debited, and the success message with its number. */
    private Txn paid(String service, String account) {
        Txn t = pos.paid(service, account);
        assertTrue(pos.texts(), pos.texts().contains("تمت العملية بنجاح"));
        return t;
    }

    /** Waits for the background PAX print and checks that the receipt names the operation and its amount, spelt 10.00,
     *  10.0 or 10: each of these holds the last. */
    private String printed(Txn t, String... more) {
        // The id becomes a string and the amount loses its trailing zeros: 100.00 becomes 100
        // (toPlainString avoids the 1E+2 that stripTrailingZeros alone would print), and 165.67
        // stays 165.67. These two lead, and the extra strings follow.
        return pos.receipt(Stream.concat(Stream.of(String.valueOf(t.id), t.amount.stripTrailingZeros().toPlainString()),
                Arrays.stream(more)).toArray(String[]::new));
    }

    // ---- one test a service ----

    @Test
    public void symplPaysTheChosenBill() {
        // Row 0 of the tree, then row 0 of its list, is the single-bill service 762; the inquiry
        // offers its bills in invoices_spinner.
        open(0, 0).type("et_billing_account", "01099101339").click("btn_submit");
        assertTrue(pos.screen(), pos.has("invoices_spinner"));
        // Spinner row 2 is the third bill, so this checks that the spinner choice, not the first
        // bill, reaches the gateway.
        pos.row("invoices_spinner", 2).click("btn_submit");
        pos.confirmAll();
        // The third of the three bills (165.66, 165.66, 165.67) is booked, for the sums the fee dialog and the receipt show.
        Txn t = paid("762", "01099101339");
        assertEquals(new BigDecimal("165.67"), t.amount);
        printed(t, "سيمبل", "المبلغ الكلي   " + t.total.toPlainString());
    }

    @Test
    public void btechPaysOneInstallment() {
        open(1).row("spinnerBtech", 1).type("paymentCode", "12345").click("btn_submit");
        pos.confirmAll();
        // Spinner row 1 selects one installment, and the payment code becomes the billing account
        // of service 340.
        Txn t = paid("340", "12345");
        printed(t, "كود الدفع   12345", "المبلغ الكلي " + t.total.toPlainString());
    }

    @Test
    public void valuPaysAnAmountOfTheDues() {
        open(2).type("et_ValuInput", MOBILE).click("btn_submit");
        assertTrue(pos.texts(), pos.texts().contains("كود الشراء"));
        // et_ValuInput is reused: it takes the mobile number for the inquiry, then the amount 10
        // on the next screen.
        pos.type("et_ValuInput", "10").click("btn_submit");
        pos.confirmAll();
        Txn t = paid("316", MOBILE);
        assertEquals(new BigDecimal("10.00"), t.amount);
        printed(t, "فاليو", "المبلغ الكلي " + t.total.toPlainString());
    }

    @Test
    public void nag3Sab3PaysTheInstallment() {
        open(3, 0).type("et_transactionId", "12345").click("btn_submit");
        pos.confirmAll();
        printed(paid("918", "12345"), "نجع سبع");
    }

    @Test
    public void nag3Sab3SettlesTheLoan() {
        // Rows 0 and 1 under level 3 are two services, 918 and 917, reached through the same
        // transaction-id screen.
        open(3, 1).type("et_transactionId", "12345").click("btn_submit");
        pos.confirmAll();
        printed(paid("917", "12345"), "تسوية قرض");
    }

    @Test
    public void msmedaTakesAPartOfTheInstallmentWithinItsRange() {
        open(4).type("et_paymentNumber", "12345").click("btn_submit");
        // 100000 is outside the allowed range and 10 is inside; the refusal leaves only a toast,
        // so the amount is retyped in the same dialog.
        pos.type("et_amount", "100000").click("btn_confirm");
        assertEquals("المبلغ الذي ادخلته غير صحيح", ShadowToast.getTextOfLatestToast());
        pos.type("et_amount", "10").click("btn_confirm");
        pos.confirmAll();
        Txn t = paid("77754", "12345");
        assertEquals(new BigDecimal("10.00"), t.amount);
        printed(t, "جهاز تنمية المشروعات");
    }

    @Test
    public void tamkeenCollectsTheInstallment() {
        open(5, 0).type("et_billing_account", "12345").click("btn_submit");
        // The inquiry shows the branch returned for the account before anything is paid.
        assertTrue(pos.texts(), pos.texts().contains("فرع المعادي"));
        pos.confirmAll();
        printed(paid("576", "12345"), "الأهلي تمكين");
    }

    @Test
    public void tamkeenPrepaidChargesTheAmount() {
        open(5, 1).type("et_amount", "100").type("et_billing_account", MOBILE).type("et_customer_number", "12345678").click("btn_submit");
        pos.confirmAll();
        // The booked account is the mobile number, not the customer number typed beside it.
        Txn t = paid("1515", MOBILE);
        assertEquals(new BigDecimal("100.00"), t.amount);
        printed(t, "تمكين مسبق الدفع");
    }

    @Test
    public void tamkeenDisbursesTheFinancingWithTheCustomersCode() {
        open(5, 2).type("et_billing_account", "12345").click("btn_submit");
        // Two confirms reach the code dialog, which is filled with the code the gateway last
        // issued.
        pos.click("btn_confirm").click("btn_confirm");
        pos.type("et_input", pos.gateway.lastOtp()).click("btn_confirm");
        List<Txn> txns = pos.gateway.transactions();
        assertEquals(1, txns.size());
        Txn t = txns.get(0);
        // A disbursement books a CASHOUT for service 1527, and the agent's balance rises from
        // START by the amount instead of falling.
        assertEquals("CASHOUT", t.kind);
        assertEquals("1527", t.serviceId);
        assertEquals(START.add(t.amount), pos.gateway.balance(1001));
        assertTrue(pos.texts(), pos.texts().contains("تمت العملية بنجاح"));
        printed(t, "صرف تمويل");
    }

    @Test
    public void tamkeenSettlesEarly() {
        open(5, 3).type("et_billing_account", "12345").click("btn_submit");
        pos.confirmAll();
        printed(paid("1528", "12345"), "سداد مبكر");
    }

    @Test
    public void ceossPaysTheLoanAndTheBillIsThenSettled() {
        open(6).type("et_customerCode", "12345").type("et_nationalId", NID).click("btn_submit");
        pos.confirmAll();
        printed(paid("891", "12345"), "الهيئة القبطية", NID);
        // A second inquiry for the same customer finds nothing due, and the transaction count
        // stays at one.
        pos.back().type("et_customerCode", "12345").type("et_nationalId", NID).click("btn_submit");
        assertTrue(pos.texts(), pos.texts().contains("لا توجد فواتير مستحقة"));
        assertEquals(1, pos.gateway.transactions().size());
    }

    @Test
    public void souhoolaPaysByNationalId() {
        open(7).type("et_transactionId", NID).click("btn_submit");
        pos.confirmAll();
        printed(paid("1263", NID), "سهولة");
    }

    @Test
    public void shahryPaysTheInstallment() {
        open(8).type("et_transactionId", "12345").click("btn_submit");
        pos.confirmAll();
        printed(paid("767", "12345"), "شهري");
    }

    @Test
    public void premiumCardPaysByCustomerCode() {
        open(9).type("et_transactionId", "12345").click("btn_submit");
        pos.confirmAll();
        printed(paid("976", "12345"), "بريميوم كارد");
    }

    @Test
    public void reefyPaysByMobileAndNationalId() {
        open(10).type("et_mobile_number", MOBILE).type("et_transactionId", NID).click("btn_submit");
        pos.confirmAll();
        printed(paid("914", MOBILE), "ريفي");
    }

    @Test
    public void reddecPaysByNationalId() {
        open(11).type("et_transactionId", NID).click("btn_submit");
        pos.confirmAll();
        printed(paid("1189", NID), "ريدك");
    }

    @Test
    public void abnaaMisrPaysTheMonthlyInstallment() {
        // Level 12 has a sublist whose row 0 is the monthly installment, service 1332.
        open(12, 0).type("et_transactionId", NID).click("btn_submit");
        pos.confirmAll();
        printed(paid("1332", NID), "قسط شهري");
    }

    @Test
    public void elKheirPaysByNationalId() {
        open(13).type("et_transactionId", NID).click("btn_submit");
        pos.confirmAll();
        printed(paid("1261", NID), "الخير");
    }

    @Test
    public void ingazPaysByNationalId() {
        open(14).type("et_transactionId", NID).click("btn_submit");
        pos.confirmAll();
        printed(paid("1488", NID), "انجاز");
    }

    @Test
    public void faturaPaysTheTypedAmount() {
        open(15).type("et_transactionId", MOBILE).click("btn_submit");
        // The amount is typed on the inquiry screen before confirmAll and is booked as 100.00.
        pos.type("et_amount", "100");
        pos.confirmAll();
        Txn t = paid("925", MOBILE);
        assertEquals(new BigDecimal("100.00"), t.amount);
        printed(t, "فاتورة");
    }

    @Test
    public void futurePaysByNationalId() {
        open(16).type("et_transactionId", NID).click("btn_submit");
        pos.confirmAll();
        printed(paid("1260", NID), "فيوتشر");
    }

    @Test
    public void mobadraPaysTheSubscription() {
        open(17).type("et_transactionId", NID).click("btn_submit");
        pos.confirmAll();
        printed(paid("1262", NID), "مبادرة");
    }

    @Test
    public void leadPaysTheInstallment() {
        open(18).type("et_transactionId", "12345").click("btn_submit");
        pos.confirmAll();
        printed(paid("774", "12345"), "لييد");
    }

    @Test
    public void fayoumElagmeenPaysTheExactInstallment() {
        open(22).type("et_first_input", NID).click("btn_submit");
        // No amount field is offered; the text after the first confirm holds the total, compared
        // below with the booked total stripped of trailing zeros.
        assertFalse(pos.has("et_amount"));
        String quoted = pos.click("btn_confirm").texts();
        pos.confirmAll();
        Txn t = paid("1611", NID);
        assertTrue(quoted, quoted.contains("المبلغ الكلي : " + t.total.stripTrailingZeros().toPlainString()));
        printed(t, "الفيوم الامين");
    }

    /** The Contact level (parent 662) opens its national-ID payment screen once: one back returns to the Contact list. */
    @Test
    public void contactInstallmentOpensOneScreenAndPays() {
        // Row 25 opens the level whose row 0 is the payment screen; the two backs after paying
        // must land on that level's list, so the screen was opened only once.
        open(25);
        pos.row("rv_menulist", 0);
        pos.type("et_first_input", NID).click("btn_submit");
        pos.type("et_amount", "50");
        pos.confirmAll();
        Txn t = paid("663", NID);
        assertEquals(new BigDecimal("50.00"), t.amount);
        printed(t, "قسط كونتكت");
        pos.back().back();
        assertTrue(pos.screen(), pos.texts().contains("كونتكت للسيارات"));
    }

    // ---- branches the services rest on ----

    /** Sympl "all dues" (763) confirms the whole of the dues in a dialog, with no invoice to choose, and pays all of it. */
    @Test
    public void symplAllDuesPaysTheWholeBill() {
        // Row 1 under the first level is the all-dues service 763, which shows no bill spinner.
        open(0, 1).type("et_billing_account", "12347").click("btn_submit");
        assertFalse(pos.has("invoices_spinner"));
        pos.confirmAll();
        Txn t = paid("763", "12347");
        printed(t, "سيمبل");
        // A second inquiry after paying shows nothing due, so the whole of the dues was paid.
        pos.back().type("et_billing_account", "12347").click("btn_submit");
        assertTrue(pos.texts(), pos.texts().contains("لا توجد فواتير مستحقة"));
    }

    /** Sympl: a fee dialog cancelled and asked again still prints the chosen bill's due date once. */
    @Test
    public void symplReceiptListsTheChosenBillOnceAfterAFeeDialogIsCancelled() {
        open(0, 0).type("et_billing_account", "01099101339").click("btn_submit");
        // Picks bill 2, opens the fee dialog, cancels it and submits again, so the fee dialog
        // appears twice before confirmAll pays.
        pos.row("invoices_spinner", 1).click("btn_submit").click("btn_cancel").click("btn_submit");
        pos.confirmAll();
        String r = printed(paid("762", "01099101339"), "سيمبل");
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one counts
        // every occurrence of the due-date label, including one at the very end of the receipt.
        assertEquals(r, 1, r.split("تاريخ الاستحقاق", -1).length - 1);
    }

    /** B.TECH "several installments" pays the count asked for, and the rest stays due. */
    @Test
    public void btechPaysSeveralInstallments() {
        // Spinner row 2 is the several-installments mode; 2 are asked for, and the confirmation
        // must name the second installment.
        open(1).row("spinnerBtech", 2).type("paymentCode", "12347").type("numOfBills", "2").click("btn_submit");
        assertTrue(pos.texts(), pos.texts().contains("قسط 2"));
        pos.confirmAll();
        Txn t = paid("340", "12347");
        // Called with no extras, printed still checks the id and amount.
        printed(t);
        // Spinner row 1 then pays a single installment from what is left, booked as the second
        // transaction.
        pos.back().row("spinnerBtech", 1).type("paymentCode", "12347").click("btn_submit");
        pos.confirmAll();
        List<Txn> txns = pos.gateway.transactions();
        assertEquals(2, txns.size());
        // The second payment must be positive and smaller than the two-installment payment.
        assertTrue(txns.get(1).amount.signum() > 0 && txns.get(1).amount.compareTo(t.amount) < 0);
    }

    /** SEDAP (1858) pays exactly the installment due, the total its fee dialog quoted: no amount is asked for. */
    @Test
    public void sedapPaysTheExactInstallment() {
        open(24).type("et_first_input", NID).click("btn_submit");
        assertFalse(pos.has("et_amount"));
        String quoted = pos.click("btn_confirm").texts();
        pos.confirmAll();
        Txn t = paid("1858", NID);
        assertTrue(quoted, quoted.contains("المبلغ الكلي : " + t.total.stripTrailingZeros().toPlainString()));
        printed(t, "سيداب");
    }

    // ---- rules and error paths ----

    @Test
    public void nationalIdIsRequiredAndHas14Digits() {
        open(7).click("btn_submit");
        // The empty-data message is read from the app's string resources rather than written out
        // here.
        assertTrue(pos.texts(), pos.texts().contains(pos.activity().getString(R.string.data_empty)));
        // 13 digits is one short of the required 14.
        pos.back().type("et_transactionId", "2900101123456").click("btn_submit");
        assertTrue(pos.texts(), pos.texts().contains("برجاء ادخال الرقم القومى مكون من 14 رقم"));
        pos.assertNothingBooked();
    }

    @Test
    public void anAccountWithNothingDueIsNotCharged() {
        // An all-zero account under row 23 has nothing due.
        open(23).type("et_first_input", "000000000").click("btn_submit");
        assertTrue(pos.texts(), pos.texts().contains("لا توجد فواتير مستحقة"));
        pos.assertNothingBooked();
    }

    @Test
    public void anInsufficientBalanceRefusesThePayment() {
        // The agent at center 1003, with a balance of 20.00, is logged in through the form.
        pos = Pos.start("pax").type("et_usernameLogin", "pharma").type("et_passwordLogin", "123456")
                .type("et_centerIdLogin", "1003").click("btn_login");
        // Row 6 is the loan service paid in ceossPaysTheLoanAndTheBillIsThenSettled; here the
        // payment is refused on balance after the confirms.
        pos.click("cv_installment").row("rv_menulist", 6);
        pos.type("et_customerCode", "12345").type("et_nationalId", NID).click("btn_submit");
        pos.confirmAll();
        assertTrue(pos.texts(), pos.texts().contains("الرصيد غير كاف"));
        assertTrue(pos.gateway.transactions().isEmpty());
        assertEquals(new BigDecimal("20.00"), pos.gateway.balance(1003));
    }

    @Test
    public void valuRefusesMoreThanIsDue() {
        open(2).type("et_ValuInput", MOBILE).click("btn_submit");
        // 100000 is more than the inquiry found due, and the refusal comes after the confirms.
        pos.type("et_ValuInput", "100000").click("btn_submit");
        pos.confirmAll();
        assertTrue(pos.texts(), pos.texts().contains("المبلغ اكبر من المستحق"));
        pos.assertNothingBooked();
    }

    /** A wrong code is refused and may be typed again; the third wrong one cancels the disbursement. */
    @Test
    public void disbursementRefusesWrongCodes() {
        // The same disbursement path as tamkeenDisbursesTheFinancingWithTheCustomersCode, up to
        // the code dialog.
        open(5, 2).type("et_billing_account", "12345").click("btn_submit");
        pos.click("btn_confirm").click("btn_confirm");
        // wrong is a six-digit code other than the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        String code = pos.gateway.lastOtp(), wrong = code.equals("000000") ? "111111" : "000000";
        pos.type("et_input", wrong).click("btn_confirm");
        // After the first wrong code, the input stays for another try.
        assertTrue(pos.screen(), pos.has("et_input") && pos.texts().contains("رمز التحقق غير صحيح"));
        // The second and third wrong codes; the third cancels the disbursement and closes the code
        // input.
        pos.type("et_input", wrong).click("btn_confirm").type("et_input", wrong).click("btn_confirm");
        assertTrue(pos.texts(), pos.texts().contains("تم الغاء العملية لتجاوز عدد المحاولات"));
        assertFalse(pos.has("et_input"));
        pos.assertNothingBooked();
    }

    /** The gateway rejects the token: the agent types the password again and the tree loads with the new token. */
    @Test
    public void anExpiredSessionLogsInAgainAndReloadsTheTree() {
        pos = Pos.loggedIn("pax");
        MivotraApplication.sharedPreferencesManager.writeStringValue("token", "expired");
        pos.click("cv_installment");
        // The rejected token sends the app to the password screen before the tree loads.
        assertTrue(pos.activity() instanceof AuthenticationActivity);
        pos.type("et_pass", "123456").click("btn_confirm");
        assertTrue(pos.activity() instanceof MainActivity);
        // Row 7 of the reloaded tree is service 1263, paid with the new token; paid also checks
        // the success message.
        pos.row("rv_menulist", 7).type("et_transactionId", NID).click("btn_submit");
        pos.confirmAll();
        paid("1263", NID);
    }
}
