package com.mivotra.newapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.generalClasses.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.stream.Stream;

import gateway.Store.Txn;

/**
 * The syndicate and company-collection services: home cards cv_syndicates (tree 346) and
 * cv_cash_collection (tree 479), each leaf's screen, inquiry, fees, confirmation and payment against the
 * gateway stand-in, and the printed receipt; then the rules and error paths those screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SyndicateCollectionJobsTest {
    private static final String NID = "29001011234567", MOBILE = "01012345678";
    private Pos pos;

    @After
    public void stop() {
        if (pos != null) pos.stop();
    }

    /** Logs the agent in on a PAX terminal, opens a home card and taps the given row on each tree level. */
    private Pos open(String card, int... rows) {
        pos = Pos.loggedIn("pax");
        pos.click(card);
        for (int row : rows) pos.row("rv_menulist", row);
        return pos;
    }

    /** The one payment the gateway booked: service, customer, balance debited, and the success message with its number. */
    private Txn paid(String service, String account) {
        Txn t = pos.paid(service, account);
        assertTrue(pos.texts(), pos.texts().contains("تمت العملية بنجاح"));
        return t;
    }

    /** Waits for the background PAX print and checks that the receipt names the operation and its total, spelt 151.50 or
     *  151.5: the shorter, which the longer holds. */
    private String printed(Txn t, String... more) {
        String plain = t.total.toPlainString(), dbl = String.valueOf(t.total.doubleValue());
        return pos.receipt(Stream.concat(Stream.of(String.valueOf(t.id), plain.contains(dbl) ? dbl : plain),
                Arrays.stream(more)).toArray(String[]::new));
    }

    private String text(int id) {
        return pos.activity().getString(id);
    }

    // ---- one test a service ----

    @Test
    public void medicalSyndicatePaysTheMembersSubscription() {
        open("cv_syndicates", 0, 0).type("et_input", "445566").click("btn_submit");
        pos.assertShows("رقم البطاقة العلاجية : M445566");
        pos.confirmAll();
        Txn t = paid("3491", "445566");
        printed(t, "اشتراك نقابة الاطباء", "رقم العضوية   445566", "عدد الوالدين   2", "المبلغ   " + t.amount + "جنيه");
    }

    @Test
    public void filmSyndicatePaysByMembershipAndPhone() {
        open("cv_syndicates", 1, 0).type("et_billing_account", "7788").type("et_billing_mobilenumber", MOBILE).click("btn_submit");
        pos.confirmAll();
        printed(paid("3501", "7788"), "نقابة المهن السينمائيه", "اشتراك السينمائيين");
    }

    @Test
    public void dentalSyndicatePaysTheYearlySubscription() {
        open("cv_syndicates", 2, 0).type("et_billing_account", "5566").click("btn_submit");
        pos.confirmAll();
        printed(paid("857", "5566"), "نقابة أطباء الأسنان", "رقم العضويه   5566");
    }

    @Test
    public void dentalSyndicatePaysACertificate() {
        open("cv_syndicates", 2, 1).type("et_billing_account", "5566").type("et_member_ship", "1207")
                .type("et_mobile_number", MOBILE).click("btn_submit");
        pos.confirmAll();
        printed(paid("858", "5566"), "شهادات", "كود الشهادة   1207");
    }

    @Test
    public void engineersSyndicatePaysTheChosenInvoice() {
        open("cv_syndicates", 3, 0).type("et_billing_account", "9911").type("et_mobile_number", MOBILE).click("btn_submit");
        pos.row("rv_menulist", 1);
        pos.assertShows("تاريخ الاستحقاق");
        pos.confirmAll();
        Txn t = paid("977", "9911");
        printed(t, "نقابة المهندسين", "تجديد العضوية", "رقم العضويه   9911");
        // The invoice list closes after the payment; the form is shown again.
        pos.back();
        assertTrue(pos.screen(), pos.has("et_mobile_number"));
    }

    @Test
    public void veterinariansPayTheSubscription() {
        open("cv_syndicates", 4, 0).type("et_billing_account", "3344").click("btn_submit");
        pos.confirmAll();
        printed(paid("1335", "3344"), "اشتراكات", "رقم العميل 3344");
    }

    @Test
    public void veterinariansPayAServiceOfTheAmountTyped() {
        open("cv_syndicates", 4, 1).type("et_amount", "150").type("et_mobile_number", MOBILE)
                .type("et_reference_number", "5544").click("btn_submit");
        pos.assertShows("الاجمالى : 151.5");
        pos.confirmAll();
        Txn t = paid("1336", MOBILE);
        assertEquals(new BigDecimal("150.00"), t.amount);
        printed(t, "خدمات");
    }

    @Test
    public void commercialSyndicatePaysAllTheDues() {
        open("cv_syndicates", 5).type("et_first_input", "123456").click("btn_submit");
        pos.confirmAll();
        printed(paid("1463", "123456"), "نقابة التجاريين", "رقم العميل 123456");
    }

    @Test
    public void awladSoulimanTakesTheAmountTyped() {
        open("cv_cash_collection", 0).type("et_customerCode", "778899").click("btn_submit");
        pos.type("et_amount", "100");
        pos.confirmAll();
        Txn t = paid("1356", "778899");
        assertEquals(new BigDecimal("100.00"), t.amount);
        printed(t, "اولاد سليمان");
    }

    @Test
    public void casbanahPaysTheDuesByNationalId() {
        open("cv_cash_collection", 1).type("et_transactionId", NID).click("btn_submit");
        pos.confirmAll();
        printed(paid("1188", NID), "كاسبانة", "الرقم القومي   " + NID);
    }

    @Test
    public void cartonaTakesAPartOfTheDues() {
        open("cv_cash_collection", 2).type("et_first_input", "55443").click("btn_submit");
        pos.assertShows("المبلغ المستحق");
        pos.type("et_amount", "50");
        pos.confirmAll();
        Txn t = paid("1548", "55443");
        assertEquals(new BigDecimal("50.00"), t.amount);
        printed(t, "كرتونة");
    }

    @Test
    public void cassbanaTakesTheAmountTyped() {
        open("cv_cash_collection", 3).type("et_billing_account", NID).click("btn_submit");
        pos.type("et_amount", "80");
        pos.confirmAll();
        Txn t = paid("641", NID);
        assertEquals(new BigDecimal("80.00"), t.amount);
        printed(t, "كاسبانا");
    }

    // ---- the rules and error paths ----

    /** A membership number is required, and a member who owes nothing is told so; nothing is booked. */
    @Test
    public void aMemberWithNoDuesOrNoNumberPaysNothing() {
        open("cv_syndicates", 0, 0).click("btn_submit");
        pos.assertShows(text(R.string.data_empty));
        pos.back().type("et_input", "000000000").click("btn_submit");
        pos.assertShows("لا توجد فواتير مستحقة");
        pos.assertNothingBooked();
    }

    /** The bill is settled by the payment: the next inquiry on the same member finds nothing due. */
    @Test
    public void aPaidSubscriptionIsNotDueAgain() {
        open("cv_syndicates", 0, 0).type("et_input", "445566").click("btn_submit");
        pos.confirmAll();
        paid("3491", "445566");
        pos.back().type("et_input", "445566").click("btn_submit");
        pos.assertShows("لا توجد فواتير مستحقة");
        assertEquals(1, pos.gateway.transactions().size());
    }

    /** A center whose balance is short of amount and fee is refused at payment; its balance stays. */
    @Test
    public void aShortBalanceRefusesThePayment() {
        pos = Pos.start("pax").type("et_usernameLogin", "pharma").type("et_passwordLogin", "123456")
                .type("et_centerIdLogin", "1003").click("btn_login");
        pos.click("cv_syndicates").row("rv_menulist", 0).row("rv_menulist", 0).type("et_input", "445566").click("btn_submit");
        pos.confirmAll();
        pos.assertShows("الرصيد غير كاف");
        assertTrue(pos.gateway.transactions().isEmpty());
        assertEquals(new BigDecimal("20.00"), pos.gateway.balance(1003));
    }

    /** A rejected token sends the agent to sign in again; the inquiry then goes through with the new token. */
    @Test
    public void aRejectedTokenAsksForTheSignInAgain() {
        open("cv_syndicates", 0, 0);
        MivotraApplication.sharedPreferencesManager.writeStringValue("token", "expired");
        pos.type("et_input", "445566").click("btn_submit");
        assertTrue(pos.screen(), pos.activity() instanceof AuthenticationActivity);
        pos.type("et_pass", "123456").click("btn_confirm");
        assertTrue(pos.activity() instanceof MainActivity);
        pos.click("btn_submit");
        pos.confirmAll();
        paid("3491", "445566");
    }

    /** The film syndicate needs both fields and a mobile number of a known network. */
    @Test
    public void theFilmSyndicateChecksThePhoneNumber() {
        open("cv_syndicates", 1, 0).type("et_billing_account", "7788").click("btn_submit");
        pos.assertShows(text(R.string.data_empty));
        pos.back().type("et_billing_mobilenumber", "01912345678").click("btn_submit");
        pos.assertShows(text(R.string.invalidPhoneNumber));
        pos.assertNothingBooked();
    }

    /** The engineers' form wants an 11-digit mobile before it asks for the invoices. */
    @Test
    public void theEngineersFormChecksTheMobile() {
        open("cv_syndicates", 3, 0).type("et_billing_account", "9911").type("et_mobile_number", "0101234").click("btn_submit");
        pos.assertShows(text(R.string.invalidMobileError));
        pos.assertNothingBooked();
    }

    /** Services (1336) need the reference number; the treatment donation (1337) asks for none. */
    @Test
    public void theVeterinariansServiceNeedsAReferenceButTheDonationDoesNot() {
        open("cv_syndicates", 4, 1).type("et_amount", "150").type("et_mobile_number", MOBILE).click("btn_submit");
        pos.assertShows(text(R.string.data_empty));
        pos.assertNothingBooked();
        pos.back().back().row("rv_menulist", 2);
        assertTrue(pos.screen(), !pos.has("et_reference_number"));
        pos.type("et_amount", "40").type("et_mobile_number", MOBILE).click("btn_submit");
        pos.confirmAll();
        assertEquals(new BigDecimal("40.00"), paid("1337", MOBILE).amount);
    }

    /** Awlad Souliman needs an amount, and no more than is due is taken. */
    @Test
    public void awladSoulimanTakesNoMoreThanIsDue() {
        open("cv_cash_collection", 0).type("et_customerCode", "778899").click("btn_submit");
        pos.click("btn_confirm");
        pos.assertShows(text(R.string.price_msg));
        pos.back().type("et_amount", "100000").click("btn_confirm");
        pos.assertShows("المبلغ اكبر من المستحق");
        pos.assertNothingBooked();
    }

    /** Casbanah accepts a 14-digit national number only. */
    @Test
    public void casbanahWantsA14DigitNationalNumber() {
        open("cv_cash_collection", 1).type("et_transactionId", "2900101").click("btn_submit");
        pos.assertShows("برجاء ادخال الرقم القومى مكون من 14 رقم");
        pos.assertNothingBooked();
    }

    /** The dental certificate receipt prints the rows of the payment's answer, such as its branch. */
    @Test
    public void theCertificateReceiptPrintsThePaymentsData() {
        open("cv_syndicates", 2, 1).type("et_billing_account", "5566").type("et_member_ship", "1207")
                .type("et_mobile_number", MOBILE).click("btn_submit");
        pos.confirmAll();
        printed(paid("858", "5566"), "branch   الفرع الرئيسي");
    }
}
