/*
 * Logs in as a merchant, dealer or pharmacy centre and drives the drawer's report screens and
 * balance transfers, checking the screen, the PAX receipt and the gateway's transactions and
 * balances. Most tests first make a transaction with payBill or a transfer, then look for it in a
 * report or in the balances. Dates are chosen through the platform date picker with pick, and
 * receipts are matched with blanks folded. The starting balances the tests rely on can be read off
 * the numbers: 1001 holds 5000 momken, 1500 cash and 300 in a third balance, and 1000 holds 50000.
 */
package com.mivotra.newapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pax.dal.IPrinter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import gateway.Store.Txn;

/** Reports from the drawer and balance transfers, against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportTransferJobsTest {
    private Pos pos;

    @After
    public void stop() {
        if (pos != null) pos.stop();
    }

    /**
     * Logs in through the login form with the password 123456, for the tests that need a centre
     * other than the one Pos.loggedIn uses.
     */
    static Pos login(String user, String center) {
        return Pos.start("pax").type("et_usernameLogin", user).type("et_passwordLogin", "123456")
                .type("et_centerIdLogin", center).click("btn_login");
    }

    /** Opens a drawer item by its text. */
    static Pos drawer(Pos pos, String item) {
        return pos.click("ivIconNavigation").tap(item);
    }

    /** Pays the Vodafone mobile bill of 01001234567 through the bills screens and goes home; the gateway's transaction. */
    static Txn payBill(Pos pos) {
        // The first mobile operator row is chosen, and the two confirm clicks are both needed
        // before the payment is sent.
        drawer(pos, "الرئيسية").click("cv_bills").tap("فواتير المحمول").row("rv_menulist", 0)
                .type("et_phone", "01001234567").click("btn_submit").click("btn_confirm").click("btn_confirm");
        List<Txn> all = pos.gateway.transactions();
        // The newest transaction is taken, so this works even after earlier transactions in the
        // same test.
        Txn t = all.get(all.size() - 1);
        assertEquals("BILL", t.kind);
        pos.assertShowsFolded("تمت العملية بنجاح رقم العملية" + t.id);
        pos.click("btn_cancel");
        return t;
    }

    /** Chooses a day in the date picker that the view opens. */
    static Pos pick(Pos pos, String id, LocalDate day) {
        // Types the ISO date, such as 2024-03-05, into the picker's input and taps the choose
        // button to close it.
        return pos.click(id).type("android:input", day.toString()).tap("اختيار");
    }

    /** The PAX receipt once it holds all these texts, runs of blanks counting as one. */
    static String receipt(Pos pos, String... texts) {
        // Runs of spaces and tabs fold to one space, so an expected text such as "المبلغ 50"
        // matches a receipt that lines the words up with several blanks.
        return pos.receipt(() -> IPrinter.lastReceipt().replaceAll("[ \\t]+", " "), texts);
    }

    private String text(String id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) pos.view(id)).getText().toString();
    }

    @Test
    public void operationsByInvoiceAndByDate_showTheBalanceBeforeAndAfter_andPrint() throws Exception {
        pos = Pos.loggedIn("pax");
        Txn t = payBill(pos);
        // The search by invoice number is chosen with btn_titleInvoice before the number is typed.
        drawer(pos, "التقارير").tap("العمليات").click("btn_titleInvoice").type("et_invoiceNum", String.valueOf(t.id)).click("btn_submit");
        pos.assertShowsFolded("عمليه " + t.id + " (" + t.serviceName + ")");
        pos.row("rv_menulist", 0);
        pos.assertShowsFolded("رقم العمليه : " + t.id);
        pos.assertShowsFolded("قيمة العملية : " + t.amount + " رصيدك قبل : " + t.before + " رصيدك بعد : " + t.after);
        pos.click("btn_print");
        receipt(pos, t.serviceName, "رقم العملية " + t.id, "المبلغ " + t.amount, "رصيدك قبل " + t.before, "رصيدك بعد " + t.after);

        pos.back();
        // payBill ran today, so a range from today to today finds it.
        LocalDate today = LocalDate.now();
        pick(pos, "tv_date1", today);
        pick(pos, "tv_date2", today).click("btn_submit");
        pos.assertShowsFolded("عمليه " + t.id + " (" + t.serviceName + ")");
    }

    /** Both searches need their data; the dates must be in order; a range or invoice with nothing says so. */
    @Test
    public void operationsFormChecksItsData_andAnEmptySearchSaysSo() {
        pos = Pos.loggedIn("pax");
        drawer(pos, "التقارير").tap("العمليات").click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.data_empty));
        LocalDate today = LocalDate.now();
        pos.click("btn_cancel");
        pick(pos, "tv_date1", today);
        // The second date is a day before the first, which the form refuses as out of order.
        pick(pos, "tv_date2", today.minusDays(1)).click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.date_invalid));
        pos.click("btn_cancel").click("btn_titleInvoice").click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.data_empty));
        pos.click("btn_cancel").type("et_invoiceNum", "5000001").click("btn_submit");
        // 5000001 matches no transaction, so the search runs and returns nothing.
        assertEquals("لا توجد عمليات", text("tv_message"));
    }

    @Test
    public void detailedProfits_listTheFeeOfEachOperation() throws Exception {
        pos = Pos.loggedIn("pax");
        Txn t = payBill(pos);
        drawer(pos, "التقارير").tap("تفاصيل الأرباح").click("btn_submit");
        pos.assertShowsFolded(pos.activity().getString(R.string.data_empty));
        LocalDate today = LocalDate.now();
        pos.click("btn_cancel");
        pick(pos, "tv_date1", today);
        pick(pos, "tv_date2", today).click("btn_submit");
        pos.assertShowsFolded("عمليه " + t.id + " (" + t.serviceName + ") برقم" + t.billingAccount);
        pos.row("rv_menulist", 0);
        pos.assertShowsFolded("رقم الهاتف : " + t.billingAccount + " رقم العمليه : " + t.id);
        pos.assertShowsFolded("قيمة العملية : " + t.fee);
        pos.click("btn_print");
        receipt(pos, "رقم العملية " + t.id, "المبلغ " + t.fee);
    }

    @Test
    public void totalProfit_sumsWhatWasSpentAndEarned_orSaysThereIsNothing() {
        pos = Pos.loggedIn("pax");
        LocalDate today = LocalDate.now();
        drawer(pos, "التقارير").tap("إجمالي الأرباح");
        pick(pos, "tv_date1", today);
        pick(pos, "tv_date2", today).click("btn_submit");
        // No payment has been made yet, so the range has no operations.
        pos.assertShowsFolded("لا توجد عمليات في هذه الفترة");

        pos.click("btn_cancel");
        Txn t = payBill(pos);
        drawer(pos, "التقارير").tap("إجمالي الأرباح");
        pick(pos, "tv_date1", today);
        pick(pos, "tv_date2", today).click("btn_submit");
        // Spent is the bill's total, earned is its fee, and nothing has been transferred, so the
        // last field is 0.00.
        assertEquals(t.total.toString(), text("tv_valu_mostahlk"));
        assertEquals(t.fee.toString(), text("tv_valu_3a2d"));
        assertEquals("0.00", text("tv_valu_mohawal_to"));
    }

    @Test
    public void dealersList_showsEachSubCentreWithItsBalance_andDrillsDown() {
        pos = login("dealer", "1000");
        drawer(pos, "التقارير").tap("تقارير التجار");
        // The dealer 1000 has three sub-centres.
        assertEquals("3", text("counts"));
        // 6800.0 is 5000 + 1500 + 300, the three balances of 1001 that merchantSeesAllItsBalances
        // lists.
        pos.assertShowsFolded("سوبر ماركت النور 1001 6800.0 جنيه");
        pos.assertShowsFolded("مكتبة الامل 1002 1050.0 جنيه");
        pos.click("choose_btn_sub");   // only 1001 has sub-centres
        assertEquals("سوبر ماركت النور", text("tv_title_bar"));
        assertEquals("1", text("counts"));
        pos.assertShowsFolded("كشك السلام 1004 150.0 جنيه");
    }

    @Test
    public void subCentreTransferReport_listsTheTransfersToIt() {
        pos = login("dealer", "1000");
        drawer(pos, "التقارير").tap("تقارير التجار").row("rv_menulist", 0).click("balance_transfer")
                .type("et_amount", "75").click("btn_submit").click("btn_confirm");
        assertEquals(new BigDecimal("5075.00"), pos.gateway.balance(1001));
        // The dealer pays 77: 49923.00 is 50000.00 minus the 75 and a 2.00 fee, while 1001 gets
        // the 75 alone.
        assertEquals(new BigDecimal("49923.00"), pos.gateway.balance(1000));
        pos.click("btn_cancel").back().row("rv_menulist", 0).click("reports").click("btn_submit");
        // The dates are still empty, so the form asks for its data.
        pos.assertShowsFolded(pos.activity().getString(R.string.data_empty));
        LocalDate today = LocalDate.now();
        pos.click("btn_cancel");
        // Each time picker is closed with its dialog's positive button, android:button1.
        pick(pos, "tv_date1", today).click("time_from").click("android:button1");
        pick(pos, "tv_date2", today).click("time_to").click("android:button1").click("btn_submit");
        assertEquals("75.00", text("total_balance_value"));
        assertEquals("75.00", text("amount"));
    }

    @Test
    public void transferMomkenBalance_toAnotherAccount_withItsFee() {
        pos = Pos.loggedIn("pax");
        drawer(pos, "تحويل الارصدة").row("rv_menulist", 0).type("et_centerCode", "1002").type("et_amount", "50").click("btn_submit");
        pos.assertShowsFolded("اسم المحول اليه مكتبة الامل");
        // The 2.0 fee is added to the 50.0 amount to give 52.0.
        pos.assertShowsFolded("المبلغ : 50.0 جنيه تكاليف الخدمة : 2.0 جنيه المبلغ الكلي : 52.0 جنيه");
        pos.click("btn_confirm");
        Txn t = pos.gateway.transactions().get(0);
        pos.assertShowsFolded("تم التحويل بنجاح رقم العمليه" + t.id);
        assertEquals("TRANSFER", t.kind);
        assertEquals("1002", t.billingAccount);
        // 1001 pays 52: 5000 − 50 − 2 = 4948, and 1002 gets only the 50.
        assertEquals(new BigDecimal("4948.00"), pos.gateway.balance(1001));
        assertEquals(new BigDecimal("850.00"), pos.gateway.balance(1002));
    }

    /** Both fields are needed; an account outside the family and a transfer beyond the balance are refused. */
    @Test
    public void transferNeedsItsData_andIsRefusedToStrangersOrBeyondTheBalance() {
        pos = login("pharma", "1003");
        // The amount is left empty, so the form asks for its data.
        drawer(pos, "خدمات اخرى").row("rv_menulist", 0).type("et_centerCode", "1002").click("btn_submit");
        pos.assertShowsFolded("من فضللك ادخل البيانات");
        // 1004 is a sub-centre of 1001 and not of 1003's family, so the transfer to it is refused.
        pos.click("btn_cancel").type("et_centerCode", "1004").type("et_amount", "10").click("btn_submit");
        pos.assertShowsFolded("غير مسموح بالتحويل لهذا الحساب");
        // 19 is less than the 20.00 balance asserted below, and still the transfer is refused as
        // beyond the balance.
        pos.click("btn_cancel").type("et_centerCode", "1002").type("et_amount", "19").click("btn_submit").click("btn_confirm");
        pos.assertShowsFolded("الرصيد غير كاف");
        assertTrue(pos.gateway.transactions().isEmpty());
        assertEquals(new BigDecimal("20.00"), pos.gateway.balance(1003));
    }

    @Test
    public void merchantMovesCashBalance_toMomkenBalance() {
        pos = Pos.loggedIn("pax");
        drawer(pos, "تحويل الارصدة").row("rv_menulist", 1);
        assertEquals("تحويل من رصيد كاش الى رصيد ممكن", text("tv_title_bar"));
        pos.click("btn_send_balance_type_transfer");
        pos.assertShowsFolded("من فضلك ادخل المبلغ");
        pos.click("btn_cancel").row("spinner_choose_balance", 0).type("ed_amount", "100")
                .click("btn_send_balance_type_transfer").click("btn_confirm");
        Txn t = pos.gateway.transactions().get(0);
        pos.assertShowsFolded("تم التحويل بنجاح رقم العمليه" + t.id);
        // Cash goes from 1500 to 1400 and momken from 5000 to 5100.
        assertEquals(new BigDecimal("1400.00"), pos.gateway.balance(1001, 2));
        assertEquals(new BigDecimal("5100.00"), pos.gateway.balance(1001));
        // The amount field is cleared after a transfer that succeeds.
        assertEquals("", text("ed_amount"));
    }

    @Test
    public void agentTransfersToItsMerchant_afterAskingTheMerchantId() {
        pos = login("dealer", "1000");
        drawer(pos, "تحويل الارصدة");
        assertFalse(pos.texts().contains("الارصده المتاحه"));   // not a merchant: no balances row
        pos.row("rv_menulist", 1).type("et_id_merchant", "1001").click("btn_confirm");
        assertEquals("تحويل من مندوب للتاجر", text("tv_title_bar"));
        // Spinner row 1 chooses the third balance of 1001, which rises from 300 to 500.
        pos.row("spinner_choose_balance", 1).type("ed_amount", "200").click("btn_send_balance_type_transfer").click("btn_confirm");
        Txn t = pos.gateway.transactions().get(0);
        pos.assertShowsFolded("تم التحويل بنجاح رقم العمليه" + t.id);
        // The dealer pays 200 with no fee: 50000 − 200 = 49800.
        assertEquals(new BigDecimal("49800.00"), pos.gateway.balance(1000));
        assertEquals(new BigDecimal("500.00"), pos.gateway.balance(1001, 3));
    }

    @Test
    public void merchantSeesAllItsBalances() {
        pos = Pos.loggedIn("pax");
        drawer(pos, "تحويل الارصدة").row("rv_menulist", 2);
        pos.assertShowsFolded("المبلغ : 5000.0 جنيه رصيد ممكن");
        pos.assertShowsFolded("المبلغ : 1500.0 جنيه رصيد كاش");
        pos.assertShowsFolded("المبلغ : 300.0 جنيه رصيد فوري");
    }

    /** A transfer takes whole pounds: an amount with a decimal point is refused and nothing moves. */
    @Test
    public void merchantTransferRefusesADecimalAmount() {
        pos = Pos.loggedIn("pax");
        drawer(pos, "تحويل الارصدة").row("rv_menulist", 1).row("spinner_choose_balance", 0).type("ed_amount", "100.5")
                .click("btn_send_balance_type_transfer").click("btn_confirm");
        // A decimal amount gets the same message as the empty field at the start of
        // merchantMovesCashBalance_toMomkenBalance.
        pos.assertShowsFolded("من فضلك ادخل المبلغ");
        assertTrue(pos.gateway.transactions().isEmpty());
        assertEquals(new BigDecimal("1500.00"), pos.gateway.balance(1001, 2));
    }

    /** Back on the balances from another screen, each balance is listed once. */
    @Test
    public void balancesAreListedOnceAfterComingBack() {
        pos = Pos.loggedIn("pax");
        drawer(pos, "تحويل الارصدة").row("rv_menulist", 2);
        // Opening another drawer screen and going back rebuilds the balances screen, which is what
        // could list each balance twice.
        drawer(pos, "اعادة الطباعة").back();
        // Three items, one for each of the three balances.
        assertEquals(3, ((RecyclerView) pos.view("rv_get_all_balance")).getAdapter().getItemCount());
    }

    /** A transfer to a dealer's sub-centre keeps its code, so the next transfer goes to it too. */
    @Test
    public void subCentreTransfer_keepsTheCentreForTheNextTransfer() {
        pos = login("dealer", "1000");
        drawer(pos, "التقارير").tap("تقارير التجار").row("rv_menulist", 0).click("balance_transfer")
                .type("et_amount", "75").click("btn_submit").click("btn_confirm").click("btn_cancel");
        // The dealer sub-centre transfer flow leaves 1001 in the centre field after the result
        // dialog is closed.
        assertEquals("1001", text("et_centerCode"));
        pos.type("et_amount", "25").click("btn_submit").click("btn_confirm");
        // Both transfers arrive: 5000 + 75 + 25 = 5100.
        assertEquals(new BigDecimal("5100.00"), pos.gateway.balance(1001));
    }
}
