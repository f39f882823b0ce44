/*
 * Drives the app through Pos to charge electricity, water and gas cards, with the card reader
 * backed by per-test files that the tests write, read and delete. A fee dialog is reached by
 * walking the menu rows, then paying records a transaction in the gateway, and the app writes a
 * charge block to the card and confirms it. The tests check what is shown, the gateway's
 * transaction and the receipt, then what happens when the card is missing, the card already holds
 * a charge, the write fails or the network drops after paying.
 */
package com.mivotra.newapp;

import static com.mivotra.newapp.UtilityBillJobsTest.paid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.WebService.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import gateway.Store.Txn;
import stubs.GasCardSim;

/**
 * Charging prepaid electricity, water and gas cards on a PAX terminal, over the simulated
 * cards (stubs/native and stubs.GasCardSim) that the terminal's reader holds.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepaidCardJobsTest {
    /**
     * A fresh folder for each test, so no card file is carried from one test to the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File card;
    private Pos pos;

    @Before
    public void cards() {
        // The electricity and water card file, which insert rewrites and charge reads back.
        card = new File(tmp.getRoot(), "card.txt");
        // Both paths must be set before any Pos starts, so the simulated readers look at this
        // test's folder.
        System.setProperty("stubs.card.file", card.getPath());
        System.setProperty("stubs.gascard.file", new File(tmp.getRoot(), "gascard.txt").getPath());
    }

    @After
    public void stop() {
        // Tests that fail before pos is assigned leave it null, so this guard keeps the teardown
        // from throwing over the real failure.
        if (pos != null) pos.stop();
    }

    private void insert(String type, String cardId, String charge) throws Exception {
        // The card file is key=value lines. A null charge leaves out the charge line, which is a
        // new card; any value writes a charge line, which the app refuses as a pending charge.
        Files.writeString(card.toPath(), "type=" + type + "\nvendor=SW\ncardId=" + cardId + "\nmeterType=01\ndata=0A1B2C3D\n"
                + (charge == null ? "" : "charge=" + charge + "\n"));
    }

    /** The charge block the card holds (the gateway's block, in hex). */
    private String charge() throws Exception {
        // Returns the text after "charge=", which is 7 characters long, or an empty string when
        // the card holds no charge line.
        for (String line : Files.readAllLines(card.toPath())) if (line.startsWith("charge=")) return line.substring(7);
        return "";
    }

    private static String hex(String ascii) {
        // Each ASCII byte becomes two upper-case hex digits, so "CHG" becomes "434847", the form
        // the card file holds the charge block in.
        StringBuilder s = new StringBuilder();
        for (byte b : ascii.getBytes(StandardCharsets.US_ASCII)) s.append(String.format("%02X", b));
        return s.toString();
    }

    /** Inserts a new electricity card and asks to charge it 100: the fee dialog is up. */
    private Pos electricityFeeDialog() throws Exception {
        insert("electricity", "10293847", null);
        // Rows 0, 2 and 0 of the successive menus reach the electricity card screen, and 100 is
        // the amount entered.
        return Pos.loggedIn("pax").click("cv_Generalfacilities").row("rv_menulist", 0).row("rv_menulist", 2)
                .row("rv_menulist", 0).type("et_input", "100").click("btn_submit");
    }

    /** Inserts a new water card and asks to charge it 60: the fee dialog is up. */
    private Pos waterFeeDialog() throws Exception {
        insert("water", "55501234", null);
        // Rows 2, 1 and 1 reach the water card screen, and 60 is the amount entered.
        return Pos.loggedIn("pax").click("cv_Generalfacilities").row("rv_menulist", 2).row("rv_menulist", 1)
                .row("rv_menulist", 1).type("et_input", "60").click("btn_submit");
    }

    @Test
    public void electricityCardIsReadChargedWrittenAndConfirmed() throws Exception {
        pos = electricityFeeDialog();
        // The dialog adds the 1.00 fee to the 100.00 charge to show 101.00.
        pos.assertShowsFolded("قيمة شحن الكارت : 100.00 تكلفة الشحنه : 1.00 اجمالي قيمة شحن الكارت : 101.00");
        pos.click("btn_print");
        Txn t = paid(pos, "card:101", "10293847");
        assertEquals(new BigDecimal("100.00"), t.amount);
        assertTrue(t.extras.containsKey("confirmed"));
        pos.assertShowsFolded("تم شحن الكارت رقم العمليه : " + t.id);
        // Only the start of the electricity block is compared, so data after the ref is allowed;
        // the water test below needs an exact match.
        assertTrue(charge().startsWith(hex("CHG;card=10293847;amount=100.00;ref=" + t.id)));
        pos.receipt("شحن كارت الكهرباء", "رقم العملية   " + t.id, "SW-10293847", "المبلغ 100.00جنيه", "صافي الشحن 100.00جنيه", "المبلغ الكلي 101.00جنيه");
    }

    @Test
    public void waterCardIsReadChargedWrittenAndConfirmed() throws Exception {
        pos = waterFeeDialog().click("btn_print");
        Txn t = paid(pos, "card:202", "55501234");
        assertEquals(new BigDecimal("60.00"), t.amount);
        assertTrue(t.extras.containsKey("confirmed"));
        assertEquals(hex("CHG;card=55501234;amount=60.00;ref=" + t.id), charge());
        pos.receipt("شحن كارت المياه", "رقم العملية   " + t.id, "55501234", "صافي الشحن 60.00جنيه\nرسوم الخدمة 1.00جنيه", "المبلغ الكلي 61.00جنيه");
    }

    @Test
    public void gasCardIsReadChargedWrittenAndConfirmed() throws Exception {
        GasCardSim.insertBlankCard("12345678901234");
        pos = Pos.loggedIn("pax").click("cv_Generalfacilities").row("rv_menulist", 1).row("rv_menulist", 3)
                .row("rv_menulist", 0).click("inquireBtn");
        // The inquiry shows the last eight digits of the 14-digit card id that was inserted.
        pos.assertShowsFolded("78901234");
        pos.type("et_input", "150").click("btn_submit").click("btn_confirm").click("btn_confirm");
        Txn t = paid(pos, "818", "12345678901234");
        assertEquals(new BigDecimal("150.00"), t.amount);
        assertTrue(t.extras.containsKey("confirmed"));
        pos.receipt("شحن كارت بترودريد", "رقم الفاتورة   " + t.id, "صافى الشحن:  150.00", "الاجمالى:  151.50");
        // The card must be put on the meter before it can be charged again. The value read there
        // grows to 19000 after the second charge of 40.
        assertEquals(15000, GasCardSim.putOnMeter());

        pos.click("cv_Generalfacilities").row("rv_menulist", 1).row("rv_menulist", 3).row("rv_menulist", 3)
                .click("inquireBtn").type("et_input", "40").click("btn_submit").click("btn_confirm").click("btn_confirm");
        // The second transaction in the gateway is the Fayoum gas charge, since the Petrotrade
        // charge above is at index 0.
        Txn fayoum = pos.gateway.transactions().get(1);
        assertEquals("1542", fayoum.serviceId);
        assertTrue(fayoum.extras.containsKey("confirmed"));
        pos.receipt("كارت غاز الفيوم", "رقم العملية " + fayoum.id, "المبلغ الكلي 41.00 جنيه");   // the gateway's receipt
        assertEquals(19000, GasCardSim.putOnMeter());
    }

    @Test
    public void electricityCardRefusedWithoutACardOrWithAPendingChargeAndCancelledWhenTheWriteFails() throws Exception {
        pos = Pos.loggedIn("pax").click("cv_Generalfacilities").row("rv_menulist", 0).row("rv_menulist", 2).row("rv_menulist", 0);
        // No card file exists yet, so the screen asks for a card to be inserted.
        pos.assertShowsFolded("برجاء تأكد من ادخال الكارت");
        insert("electricity", "10293847", "0A0B");
        // Going back and choosing the row again makes the app read the rewritten card.
        pos.back().row("rv_menulist", 0);
        pos.assertShowsFolded("يوجد شحنة علي الكارت");

        insert("electricity", "10293847", null);
        pos.back().row("rv_menulist", 0).type("et_input", "100").click("btn_submit");
        Files.delete(card.toPath());   // the card is taken out of the reader before the charge is written
        pos.click("btn_print");
        pos.assertShowsFolded("تم الغاء العملية واسترداد المبلغ");
        Txn t = pos.gateway.transactions().get(0);
        assertTrue(t.cancelled);
        // 5000.00 is the same momken balance that merchantSeesAllItsBalances shows for 1001, so
        // the cancel gave the whole charge back.
        assertEquals(new BigDecimal("5000.00"), pos.gateway.balance(1001));
    }

    @Test
    public void gasCardRefusedWithoutACardBelowTheMinimumAndUntilPutOnTheMeter() throws Exception {
        pos = Pos.loggedIn("pax").click("cv_Generalfacilities").row("rv_menulist", 1).row("rv_menulist", 3)
                .row("rv_menulist", 2).click("inquireBtn");
        // There is no card in the reader at this point, so the gas reader reports that the card is
        // not a customer card.
        pos.assertShowsFolded("حدث خظأ في قراءة الكارت : Not customer card");
        GasCardSim.insertBlankCard("12345678901234");
        pos.back().click("inquireBtn").type("et_input", "5").click("btn_submit");
        // 5 is refused as below the minimum, and going back keeps the amount screen, where 80 is
        // then accepted.
        pos.assertShowsFolded("من فضلك ادخل قيمة صالحة");
        pos.back().type("et_input", "80").click("btn_submit").click("btn_confirm").click("btn_confirm");
        paid(pos, "1259", "12345678901234");
        pos.click("cv_Generalfacilities").row("rv_menulist", 1).row("rv_menulist", 3).row("rv_menulist", 2).click("inquireBtn");
        // The card was charged and not yet put on the meter, so it is refused until putOnMeter is
        // called below.
        pos.assertShowsFolded("حدث خظأ في قراءة الكارت : Put card on meter");
        assertEquals(8000, GasCardSim.putOnMeter());
        pos.back().click("inquireBtn");
        pos.assertShowsFolded("78901234");
    }

    @Test
    public void cardRowsShowOnlyOnPax() {
        // On a mobiwire device the electricity list has 2 rows and, after going back, the water
        // list has 1.
        pos = Pos.loggedIn("mobiwire").click("cv_Generalfacilities").row("rv_menulist", 0);
        assertEquals(2, ((RecyclerView) pos.view("rv_menulist")).getAdapter().getItemCount());
        pos.back().row("rv_menulist", 2);
        assertEquals(1, ((RecyclerView) pos.view("rv_menulist")).getAdapter().getItemCount());
    }

    /** Pays from the fee dialog; the gateway books and answers the charge, then the network is lost before the app reads it. */
    private void payThenLoseTheNetwork() throws Exception {
        // performClick is used here rather than pos.click, so the main looper does not run yet and
        // the answer stays queued.
        pos.view("btn_print").performClick();
        while (((okhttp3.OkHttpClient) ServerConnection.getApiClient().callFactory()).dispatcher().runningCallsCount() > 0) Thread.sleep(5);
        // Port 1 on loopback has no listener, so every request the app makes after the payment
        // fails to connect.
        URLs.serverUrl = "http://127.0.0.1:1/gateway/";
        // Running the looper now delivers the payment answer, and the app's follow-up request
        // fails.
        pos.idle();
    }

    @Test
    public void electricityCardWrittenButNotConfirmedShowsTheFailure() throws Exception {
        pos = electricityFeeDialog();
        payThenLoseTheNetwork();
        assertFalse(pos.onlyTxn().extras.containsKey("confirmed"));
        pos.assertShowsFolded("Failed to connect");
    }

    @Test
    public void waterCardWrittenButNotConfirmedShowsTheFailure() throws Exception {
        pos = waterFeeDialog();
        payThenLoseTheNetwork();
        assertFalse(pos.onlyTxn().extras.containsKey("confirmed"));
        pos.assertShowsFolded("حدث خطأ في الإتصال");
    }

    @Test
    public void electricityCardNotWrittenAndNotCancelledShowsTheFailure() throws Exception {
        pos = electricityFeeDialog();
        Files.delete(card.toPath());   // the charge can't be written, so it is cancelled
        payThenLoseTheNetwork();
        // The cancel request could not reach the gateway, so the transaction stays booked.
        assertFalse(pos.onlyTxn().cancelled);
        pos.assertShowsFolded("Failed to connect");
    }

    @Test
    public void waterCardNotWrittenAndNotCancelledShowsTheFailure() throws Exception {
        pos = waterFeeDialog();
        Files.delete(card.toPath());
        payThenLoseTheNetwork();
        assertFalse(pos.onlyTxn().cancelled);
        pos.assertShowsFolded("حدث خطأ في الإتصال");
    }
}
