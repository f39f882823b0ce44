/*
 * Drives the card acceptance menu of a logged-in PAX terminal under Robolectric and checks each
 * row by its result and its printed slip. Row 0 is a sale, row 1 a void by receipt number, and row
 * 2 a refund. Row 3 prints a settlement report, row 4 detailed totals and row 5 short totals. Each
 * test opens the menu afresh in home and releases it in stop. A test reads the payment app's
 * answer from the CardAcceptance singleton, and the last printed text from IPrinter.lastReceipt.
 */
package com.mivotra.newapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mivotra.newapp.EBE.CardAcceptance;
import com.mivotra.newapp.EBE.TrxStatus;
import com.mivotra.newapp.card_acceptance.CardPaymentRs;
import com.pax.dal.IPrinter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Card acceptance on the PAX terminal, home cv_card_acceptance → CardAcceptanceFragment rows, through
 * MainActivity.transAPI (the terminal's payment app), whose answers come back in MainActivity.onActivityResult.
 */
@RunWith(RobolectricTestRunner.class)
public class CardAcceptanceJobsTest {
    private Pos pos;

    @Before
    public void home() {
        pos = Pos.loggedIn("pax").click("cv_card_acceptance");
    }

    @After
    public void stop() {
        pos.stop();
    }

    /** Row 0: a sale of the amount typed in piasters; returns what the payment app answered. */
    private CardPaymentRs sale(String piasters) {
        // Going back afterwards returns to the row list, so a test can open another row after a
        // sale.
        pos.row("rv_card_acceptance", 0).type("et_amount", piasters).click("btn_submit");
        CardPaymentRs rs = CardAcceptance.getInstance().getCardPaymentRs();
        pos.back();
        return rs;
    }

    private static String trace(CardPaymentRs rs) {
        // The receipt number zero-padded to six digits, as the slips print it; for example "42"
        // becomes "000042". A receipt number that is not a whole number makes parseInt throw.
        return String.format("%06d", Integer.parseInt(rs.getReceiptNo()));
    }

    @Test
    public void sale_isApprovedWithTheStoredTerminal_andTheSlipPrints() {
        pos.row("rv_card_acceptance", 0).click("btn_submit");
        // Submitting with no amount only shows the "please enter the amount" toast.
        assertEquals("من فضلك أدخل المبلغ", ShadowToast.getTextOfLatestToast());

        pos.type("et_amount", "115");
        // The field shows the typed digits as piasters with two decimals, so 115 reads as 1.15.
        assertEquals("1.15", ((TextView) pos.view("et_amount")).getText().toString());
        pos.click("btn_submit");
        CardPaymentRs rs = CardAcceptance.getInstance().getCardPaymentRs();
        // The test counts status 0, both in the shared TrxStatus and in the answer, as an
        // approval.
        assertEquals(0, (int) TrxStatus.status);
        assertEquals(0, rs.getStatus());
        assertEquals("115", rs.getAmount());  // 1.15 × 100 is 114.99…, rounded to the nearest piaster
        assertEquals("00000000", rs.getTerminalId());  // LoginActivity's ids, kept by MainActivity
        assertEquals("000000000000", rs.getMerchantId());
        String slip = IPrinter.lastReceipt();
        assertTrue(slip, slip.contains("CARD SALE") && slip.contains("AMOUNT EGP 1.15") && slip.contains("TRACE " + trace(rs)));
        assertTrue(slip, slip.contains("AUTH " + rs.getAuthNo()) && slip.contains("TID 00000000"));
    }

    @Test
    public void secondSale_afterClearingTheAmount() {
        pos.row("rv_card_acceptance", 0).type("et_amount", "500").click("btn_submit");
        // Typing the empty string first clears the field; the expected 2.50 shows the new digits
        // replace the old amount and are not appended to it.
        pos.type("et_amount", "").type("et_amount", "250").click("btn_submit");
        assertEquals("2.50", ((TextView) pos.view("et_amount")).getText().toString());
        assertEquals("250", CardAcceptance.getInstance().getCardPaymentRs().getAmount());
        assertTrue(IPrinter.lastReceipt(), IPrinter.lastReceipt().contains("AMOUNT EGP 2.50"));
    }

    @Test
    public void void_byTraceNumber_once() {
        CardPaymentRs sale = sale("10000");
        pos.row("rv_card_acceptance", 1).click("btn_submit");
        // The void row asks for the receipt number instead of an amount.
        assertEquals("من فضلك أدخل رقم الإيصال", ShadowToast.getTextOfLatestToast());

        pos.type("et_amount", "1.5");  // a whole number only: Integer.parseInt reads it
        assertEquals("15", ((TextView) pos.view("et_amount")).getText().toString());
        pos.type("et_amount", sale.getReceiptNo()).click("btn_submit");
        assertEquals(0, (int) CardAcceptance.getTrxResponseStatus());
        String slip = IPrinter.lastReceipt();
        // The void slip repeats the original sale: 10000 piasters prints as 100.00, with the
        // sale's auth number.
        assertTrue(slip, slip.contains("CARD VOID") && slip.contains("AMOUNT EGP 100.00") && slip.contains("AUTH " + sale.getAuthNo()));

        pos.click("btn_submit");  // the same sale again: already voided
        assertEquals(1, (int) CardAcceptance.getTrxResponseStatus());
        // A refused void prints nothing new.
        assertEquals(slip, IPrinter.lastReceipt());
    }

    @Test
    public void refund_ofTheAmountTyped() {
        pos.row("rv_card_acceptance", 2).click("btn_submit");
        assertEquals("من فضلك أدخل المبلغ", ShadowToast.getTextOfLatestToast());
        pos.type("et_amount", "57").click("btn_submit");  // 0.57 × 100 is 56.99…
        assertEquals(0, (int) CardAcceptance.getTrxResponseStatus());
        String slip = IPrinter.lastReceipt();
        assertTrue(slip, slip.contains("CARD REFUND") && slip.contains("AMOUNT EGP 0.57"));
    }

    @Test
    public void settlement_closesTheBatch_fromTheMenuAndAtMidnight() {
        // Starting from 1 makes the later check prove that settlement stored a newer timestamp.
        MivotraApplication.sharedPreferencesManager.writeLongValue("time_stamp", 1L);
        sale("5000");
        // Selecting row 3 prints the settlement without any submit; the report must count the
        // 5000-piaster sale.
        pos.row("rv_card_acceptance", 3);
        String report = IPrinter.lastReceipt();
        assertTrue(report, report.startsWith("SETTLEMENT") && !report.contains("SALES    0 "));
        assertTrue(MivotraApplication.sharedPreferencesManager.getLongValue("time_stamp") > 1L);
        pos.row("rv_card_acceptance", 5);
        assertTrue(IPrinter.lastReceipt(), IPrinter.lastReceipt().contains("SALES    0  0.00"));  // the new batch is empty

        // TimeService's 11:59 PM signal settles too.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("intentKey").putExtra("key", "timeDetected"));
        // Runs the queued broadcast handling before the printer is read.
        pos.idle();
        assertTrue(IPrinter.lastReceipt().startsWith("SETTLEMENT"));
        assertNotEquals(report, IPrinter.lastReceipt());  // the next batch's number
    }

    @Test
    public void totals_detailedListsEachTransaction_shortOnlyTheSums() {
        CardPaymentRs sale = sale("1234");
        pos.row("rv_card_acceptance", 4);
        String detailed = IPrinter.lastReceipt();
        // The detailed report has one line per transaction, here the sale's trace followed by 1234
        // piasters written as 12.34.
        assertTrue(detailed, detailed.startsWith("TERMINAL TOTALS") && detailed.contains(trace(sale) + " SALE     12.34"));
        pos.row("rv_card_acceptance", 5);
        String brief = IPrinter.lastReceipt();
        assertTrue(brief, brief.startsWith("TERMINAL TOTALS") && brief.contains("SALES"));
        // The short report has the sums but no line for the transaction.
        assertFalse(brief, brief.contains(trace(sale) + " SALE"));
    }
}
