/*
 * Drives the app under Robolectric through four service flows: internet-line contracts,
 * sports-channel subscriptions, pension-insurance bills and delivery payments. Views are clicked
 * and typed into by id through Pos, and each test then checks what the gateway booked and what the
 * receipt printed. Each test logs in on a device profile ("pax" or "phone") and walks from a home
 * card through list rows to the service screen. It usually provokes the screen's refusals first,
 * before the valid submit. pos.onlyTxn then fetches the transaction booked for a kind and service,
 * whose id, account and amounts the later assertions compare with the screen and receipt text.
 */
package com.mivotra.newapp;

import static com.mivotra.newapp.Pos.START;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.printer.bluetooth.android.BluetoothPrinter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import gateway.Store;

/**
 * Internet-line contracts, sports channels, Misr Life insurance and delivery payments, from
 * the home cards cv_internet_companies, cv_channels, cv_insurance_companies and cv_delivery_services, on PAX (the
 * restaurant on a phone).
 */
@RunWith(RobolectricTestRunner.class)
public class ContractsDeliveryJobsTest {
    /**
     * Holds the running app and its gateway for one test; each test assigns it in its first
     * statement, and stop shuts it down afterwards.
     */
    private Pos pos;

    @After
    public void stop() {
        pos.stop();
    }

    @Test
    public void internetContract_isCheckedThenRegisteredForTheChosenCompany() {
        // Row 1 of the company list is chosen and every field but the subscription amount is
        // filled, so the first submit must stop on the incomplete-data message.
        pos = Pos.loggedIn("pax").click("cv_internet_companies").row("rv_menulist", 1)  // WE (3)
                .type("et_customername", "محمد علي حسن").type("et_landLine", "0223456789").type("et_mobile", "01012345678")
                .type("et_nationalId", "2900101123456").type("et_address", "شارع التحرير الدقي الجيزة").type("et_bundel", "30")
                .click("btn_submit");
        pos.assertShows("من فضلك أدخل البيانات كاملة");
        // btn_cancel closes the message but keeps the typed fields, so adding the amount alone is
        // enough; the next submit then fails on the 13-digit national ID.
        pos.click("btn_cancel").type("et_amount_Subscrib", "250").click("btn_submit");
        pos.assertShows("الرقم القومي غير صحيح");
        // A 14-digit ID passes, and the short address is the next check to fail.
        pos.click("btn_cancel").type("et_nationalId", "29001011234567").type("et_address", "الدقي").click("btn_submit");
        pos.assertShows("العنوان غير صحيح");
        // The three refusals left the gateway with no transaction, so each check runs before
        // anything is booked.
        assertTrue(pos.gateway.transactions().isEmpty());
        pos.click("btn_cancel").type("et_address", "شارع التحرير الدقي الجيزة").click("btn_submit");

        // The contract is booked under kind CONTRACT, with a service key built from the chosen
        // company. The typed 250 is stored as 250.00, and BigDecimal.equals compares scale, so
        // 250.0 would not match.
        Store.Txn t = pos.onlyTxn("CONTRACT", "contract:3");
        assertEquals(new BigDecimal("250.00"), t.amount);
        assertEquals("0223456789", t.billingAccount);
        assertEquals("محمد علي حسن", t.customer);
        // The confirmation puts the transaction id on a new line after its title.
        pos.assertShows("تم تسجيل التعاقد\n" + t.id);
    }

    @Test
    public void sportsChannelSubscription_throughTheChannelsPaymentType() {
        // Row 0 of the channels list opens the provider list, whose names are checked next; each
        // later row(…, 0) goes one level deeper, to the first provider and then its first plan.
        pos = Pos.loggedIn("pax").click("cv_channels").row("rv_menulist", 0);
        pos.assertShows("بي ان سبورت", "اون تايم سبورت");
        pos.row("rv_menulist", 0);
        pos.assertShows("اشتراك شهري", "اشتراك سنوي");
        pos.row("rv_menulist", 0).click("btn_submit");
        pos.assertShows("من فضلك أدخل البيانات كاملة");
        // The account number was the missing field; with it, the bill details dialog names the
        // service and echoes the account.
        pos.click("btn_cancel").type("et_AccountNum", "556677").click("btn_submit");
        pos.assertShows("تفاصيل الفاتوره", "اسم الخدمه : بي ان سبورت", "رقم العميل : 556677");
        // btn_print leaves the details dialog and btn_confirm pays; service 701 is booked as a
        // BILL.
        pos.click("btn_print").click("btn_confirm");

        Store.Txn t = pos.onlyTxn("BILL", "701");
        assertEquals("556677", t.billingAccount);
        pos.assertShows("رقم العمليه" + t.id);
        // The receipt must hold the title, the operation number, the customer name the gateway
        // returned and the total followed directly by the currency word, with the exact spacing
        // shown.
        pos.receipt("اشتراك القنوات الرياضيه", "رقم العملية   " + t.id, t.customer, "المبلغ الكلي " + t.total + "جنيه");
    }

    /** Pension documents (361): the inquiry lists the bills; one is paid, with fees, and printed from the gateway's receipt. */
    @Test
    public void misrLifeInsurance_paysAPolicysBill() {
        // Row 0 of the insurance companies lists four products; the next row(…, 0) opens the first
        // of them, service 361.
        pos = Pos.loggedIn("pax").click("cv_insurance_companies").row("rv_menulist", 0);
        pos.assertShows("وثائق المعاش", "اقساط دورية", "طلب جديد", "القروض");
        pos.row("rv_menulist", 0);
        pos.assertShows("من فضلك أدخل رقم الوثيقة");  // a prompt, not an error, before anything is typed
        assertEquals("رقم العميل", ((TextView) pos.view("clientNumber")).getText().toString());  // labels the account field
        assertEquals("من فضلك أدخل رقم العميل", ((TextView) pos.view("clientNumberHint")).getText().toString());
        // No error text is on screen before any input, so the prompt checked above is the field's
        // hint, not a validation failure.
        assertFalse(pos.texts().contains("غير صحيح"));
        pos.click("btn_submit");
        pos.assertShows("من فضلك أدخل البيانات كاملة");
        // After the inquiry, btn_pay takes the listed bill; the following dialogs show the
        // customer name, then the fee and total, and the last two confirms book the payment.
        pos.click("btn_cancel").type("et_billing_account", "445566").type("et_Policy_Number", "123456789").click("btn_submit")
                .click("btn_pay");
        pos.assertShows("اسم العميل");
        pos.click("btn_confirm");
        pos.assertShows("تكلفة الخدمة", "المبلغ الكلي");
        pos.click("btn_confirm").click("btn_confirm");

        Store.Txn t = pos.onlyTxn("BILL", "361");
        assertEquals("445566", t.billingAccount);
        pos.assertShows("رقم العمليه" + t.id);
        // This receipt puts a space between the total and the currency word, unlike the channel
        // receipt, which has none.
        pos.receipt("وثائق المعاش", "رقم العملية " + t.id, "رقم العميل 445566", "المبلغ الكلي " + t.total + " جنيه");
    }

    /** A new application (363) is paid on the same screen, from its inquiry's total, with no policy number. */
    @Test
    public void misrLifeNewApplication_isPaidFromTheInquiryDialog() {
        // Row 2 of the product list is the new-application service 363; its policy-number field is
        // looked up by resource id from the submit button's root view and must not be shown.
        pos = Pos.loggedIn("pax").click("cv_insurance_companies").row("rv_menulist", 0).row("rv_menulist", 2);
        assertTrue(!pos.view("btn_submit").getRootView().findViewById(R.id.et_Policy_Number).isShown());
        pos.type("et_billing_account", "APP778899").click("btn_submit");
        pos.assertShows("المبلغ");
        // Three confirms carry the inquiry's total through to payment.
        pos.click("btn_confirm").click("btn_confirm").click("btn_confirm");

        Store.Txn t = pos.onlyTxn("BILL", "363");
        assertEquals("APP778899", t.billingAccount);
        pos.receipt("رقم العملية " + t.id, "رقم العميل APP778899");

        // A second inquiry for the same account after payment finds no bill, so the payment
        // settled what the inquiry listed.
        pos.click("btn_cancel").type("et_billing_account", "APP778899").click("btn_submit");  // paid: nothing due
        pos.assertShows("لا توجد فواتير مستحقة");
    }

    @Test
    public void otlobOrderPayment_byReference() {
        // Row 0 of the delivery services lists the merchants; row 0 of that list is the payment by
        // reference, booked under service cashin:93.
        pos = Pos.loggedIn("pax").click("cv_delivery_services").row("rv_menulist", 0);
        pos.assertShows("طلبات اونلاين", "مطعم الشبراوي");
        pos.row("rv_menulist", 0).type("bill_reference", "99887766").click("btn_submit");
        pos.assertShows("قيمة الفاتورة");
        pos.click("btn_confirm").click("btn_confirm");

        Store.Txn t = pos.onlyTxn("BILL", "cashin:93");
        assertEquals("99887766", t.billingAccount);
        pos.assertShows("رقم العملية" + t.id);
        // The receipt shows the amount and the total separately, each followed directly by the
        // currency word.
        pos.receipt("طلبات", "الرقم المرجعي للسداد  99887766", "المبلغ " + t.amount + "جنيه", "المبلغ الكلي " + t.total + "جنيه");
    }

    /** On a phone: the receipt rows made without a display name print on the paired Bluetooth printer. */
    @Test
    public void restaurantPayment_ofTheTypedAmount_onAPhone() {
        // The phone profile reaches the same tree; row 1 of the merchant list is the restaurant
        // payment, where the typed reference is the restaurant code and the amount is typed after
        // the inquiry.
        pos = Pos.loggedIn("phone").click("cv_delivery_services").row("rv_menulist", 0).row("rv_menulist", 1)
                .type("bill_reference", "4455").click("btn_submit");
        pos.assertShows("اسم المطعم : مطعم الشبراوي");
        // Confirming with an empty amount only raises a toast; the dialog stays open for the
        // amount typed next.
        pos.click("btn_confirm");  // no amount typed
        assertEquals("من فضلك ادخل المبلغ", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        pos.type("et_amount", "150").click("btn_confirm");
        // The confirmation shows 150.0 because the typed amount is formatted as a double, while
        // the booked amount is the BigDecimal 150.00.
        pos.assertShows("المبلغ : 150.0 جنيه");
        pos.click("btn_confirm").click("btn_confirm");

        Store.Txn t = pos.onlyTxn("BILL", "578");
        assertEquals(new BigDecimal("150.00"), t.amount);
        // The balance drops by the total, not the amount: 150.00 plus a 1.50 fee makes 151.50
        // taken from START.
        assertEquals(START.subtract(new BigDecimal("151.50")), pos.gateway.balance(1001));
        // Row 0 of the system list dialog picks the paired printer, and
        // BluetoothPrinter.lastReceipt then returns the slip that was sent.
        pos.row("android:select_dialog_listview", 0);
        String slip = BluetoothPrinter.lastReceipt();
        // The slip writes the total as 151.5, a double's form of 151.50, and separates each label
        // from its value with two spaces.
        assertTrue(slip, slip.contains("رقم العملية  " + t.id) && slip.contains("كود المطعم  4455")
                && slip.contains("اسم المطعم  مطعم الشبراوي") && slip.contains("المبلغ الكلي  151.5جنيه"));
    }
}
