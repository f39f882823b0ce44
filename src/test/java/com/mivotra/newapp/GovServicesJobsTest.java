/*
 * Pays government services by walking the government-services card under Robolectric. open taps a
 * category by its text, optionally a sector row for the insurance category, and then the service.
 * Each test fills the service screen, some through the date-picker helper pickDate, and first
 * drives its refusals (missing or badly ordered dates, bad amounts, an amount over the due,
 * missing codes) before one valid payment. The booked transaction comes from onlyTxn, imported
 * from EducationJobsTest, and its amount is compared, scale included, with a typed value or an
 * amountIn reading; receipts are checked last. One test replaces the stored token to check that
 * the password prompt leads back to the loaded categories.
 */
package com.mivotra.newapp;

import static com.mivotra.newapp.EducationJobsTest.amountIn;
import static com.mivotra.newapp.EducationJobsTest.onlyTxn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import gateway.Store;

/** Government services: home card cv_gov_services, its categories, the insurance sectors, each service's screen. */
@RunWith(RobolectricTestRunner.class)
public class GovServicesJobsTest {
    /**
     * A 14-digit national ID, which the printing-fees screen takes as its billing account.
     */
    static final String NID = "29001011234567";
    private Pos pos;

    @After
    public void stop() {
        if (pos != null) pos.stop();
    }

    /** Category, then (for insurance) the sector row: 0 government, 1 public and private; then the service. */
    private Pos open(String category, int sector, String service) {
        pos = Pos.loggedIn("pax");
        pos.click("cv_gov_services").tap(category);
        if (sector >= 0) pos.row("rv_menulist", sector);
        return pos.tap(service);
    }

    /** Picks a date in the date-picker dialog that the view opens. */
    private void pickDate(String id, String date) {
        // Clicking the date view opens the picker dialog; the date is typed into its input in
        // year-month-day form, and tapping the dialog's button sets it on the view.
        pos.click(id).type("android:input", date).tap("اختيار");
    }

    @Test
    public void emergencyFeesArePaidForThePickedPeriod() {
        open("المرور والطوارئ", -1, "رسوم الطوارئ");
        pos.type("et_paymentNumber", "6600123");
        pickDate("tv_date1", "2024-01-01");
        pickDate("tv_date2", "2024-03-31");
        // The view shows the date as year/month/day without leading zeros, not in the typed form.
        assertEquals("2024/1/1", ((android.widget.TextView) pos.view("tv_date1")).getText().toString());
        pos.click("btn_submit");
        // A lone dot and an amount of 5 are both refused with the same toast, leaving the amount
        // dialog open for the next try.
        pos.type("et_amount", ".").click("btn_confirm");
        assertEquals("المبلغ الذي ادخلته غير صحيح", ShadowToast.getTextOfLatestToast());
        pos.type("et_amount", "5").click("btn_confirm");
        assertEquals("المبلغ الذي ادخلته غير صحيح", ShadowToast.getTextOfLatestToast());
        pos.type("et_amount", "100").click("btn_confirm");
        String fees = pos.texts();
        pos.click("btn_confirm").click("btn_confirm");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));

        Store.Txn t = onlyTxn(pos, "BILL", "99991", "6600123");
        assertEquals(new BigDecimal("100.00"), t.amount);
        assertTrue(fees, fees.contains("المبلغ الكلى : " + t.total.toPlainString()));
        // The picked period reaches the transaction extras as month-year without a leading zero,
        // DateFrom from the start picker and DateTo from the end picker.
        assertEquals("1-2024", t.extras.get("DateFrom"));
        assertEquals("3-2024", t.extras.get("DateTo"));
        pos.receipt("رسوم الطوارئ", "رقم المدفوعة   6600123", "القيمة 100.00");
    }

    @Test
    public void roadTransportFeesNeedAPeriodThatEndsAfterItStarts() {
        open("المرور والطوارئ", -1, "رسوم النقل البري");
        // Submitting with no dates asks for the payment period; back closes the message and the
        // payment number stays typed.
        pos.type("et_paymentNumber", "20240006").click("btn_submit");
        assertTrue(pos.texts().contains("من فضلك ادخل فترة السداد"));
        pos.back();
        pickDate("tv_date1", "2024-05-01");
        // An end before the start is refused; the start stays set, so only the end is picked
        // again.
        pickDate("tv_date2", "2024-02-01");
        pos.click("btn_submit");
        assertTrue(pos.texts().contains("تاريخ البداية يجب أن يكون قبل تاريخ النهاية"));
        pos.back();
        pickDate("tv_date2", "2024-06-30");
        pos.click("btn_submit");
        BigDecimal due = amountIn(pos.texts());
        pos.click("btn_confirm").click("btn_confirm");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));

        assertEquals(due, onlyTxn(pos, "BILL", "784", "20240006").amount);
        pos.receipt("رسوم النقل البري", "الرقم التاميني", "20240006");
    }

    @Test
    public void trafficFinesArePaidInWholePounds() {
        open("المرور والطوارئ", -1, "مخالفات المرور");
        // The hint for the expected number is on screen before anything is typed.
        assertTrue(pos.texts().contains("برجاء إدخال الرقم التأميني"));
        pos.type("et_paymentNumber", "20240002").click("btn_submit").click("btn_confirm");
        // A fractional amount such as 12.5 is refused with the incomplete-data message and nothing
        // is booked; 50 passes and shows as 50.0 on the confirmation.
        pos.type("et_amount", "12.5").click("btn_confirm");
        assertTrue(pos.texts().contains("من فضلك أدخل البيانات كاملة"));
        assertTrue(pos.gateway.transactions().isEmpty());
        pos.back().type("et_amount", "50").click("btn_confirm");
        assertTrue(pos.texts().contains("المبلغ : 50.0 جنيه"));
        pos.click("btn_confirm");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));

        assertEquals(new BigDecimal("50.00"), onlyTxn(pos, "BILL", "644", "20240002").amount);
        pos.receipt("مخالفات المرور", "المبلغ   50.0");
    }

    @Test
    public void aRejectedTokenAsksForThePasswordAndLoadsTheServices() {
        pos = Pos.loggedIn("pax");
        // Replacing the stored token makes the next gateway request fail, so opening the card asks
        // for the password; once it is typed, the categories load.
        MivotraApplication.sharedPreferencesManager.writeStringValue("token", "expired");
        pos.click("cv_gov_services");
        assertTrue(pos.texts().contains("انتهت الجلسة، برجاء ادخال كلمة السر"));
        pos.type("et_pass", "123456").click("btn_confirm");
        assertTrue(pos.texts(), pos.texts().contains("التأمينات") && pos.texts().contains("المرور والطوارئ"));
    }

    @Test
    public void socialInsurancePrintingFeesArePaidForANationalId() {
        open("التأمينات", 0, "رسوم طباعة التأمينات الحكومي");
        pos.click("btn_submit");
        assertTrue(pos.texts().contains("من فضلك أدخل البيانات كاملة"));
        pos.back().type("et_nid", NID).click("btn_submit");
        // The inquiry returns 10, shown as the double 10.0, while the booked amount is 10.00.
        assertTrue(pos.texts().contains("المبلغ : 10.0"));
        pos.click("btn_confirm").click("btn_confirm");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));

        assertEquals(new BigDecimal("10.00"), onlyTxn(pos, "BILL", "557", NID).amount);
        pos.receipt("رسوم طباعة التأمينات الحكومي", NID, "قيمة الفاتورة 10.00جنيه");
    }

    @Test
    public void individualsInsurancePaysPartOfWhatIsDue() {
        open("التأمينات", 0, "تأمينات الافراد");
        pos.type("et_input1", "12345678").click("btn_submit");
        // An amount above the due is refused; back and a new submit repeat the inquiry before the
        // smaller amount is typed.
        pos.type("et_amount", "99999").click("btn_confirm");
        assertTrue(pos.texts().contains("المبلغ اكبر من المستحق"));
        pos.back().click("btn_submit");
        pos.type("et_amount", "100").click("btn_confirm");
        assertTrue(pos.texts().contains("المبلغ : 100.0 جنيه"));
        pos.click("btn_confirm").click("btn_confirm");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));

        assertEquals(new BigDecimal("100.00"), onlyTxn(pos, "BILL", "681", "12345678").amount);
        pos.receipt("تأمينات الافراد", "المبلغ   100.0");
    }

    @Test
    public void firmInsurancePaysTheWholeDueWhenNoAmountIsTyped() {
        open("التأمينات", 1, "سداد تأمينات المنشآت");
        assertTrue(pos.texts().contains("رقم المنشأة"));
        pos.type("et_billing_account", "7100456").click("btn_submit");
        BigDecimal due = amountIn(pos.texts().replace("جنيه", " "));
        pos.click("btn_confirm").click("btn_confirm").click("btn_confirm");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));

        // No amount was typed, so the whole due read from the inquiry is booked, scale included.
        assertEquals(due, onlyTxn(pos, "BILL", "916", "7100456").amount);
        pos.receipt("الهيئة القومية للتأمين الاجتماعي", "سداد تأمينات المنشآت", "تنفيذ العمليه 48 ساعه");
    }

    @Test
    public void carInsuranceCoversAPeriodOfAtLeastTwoDays() {
        open("التأمينات", 1, "تأمين السيارات");
        pos.type("et_billing_account", "5501235");
        pickDate("tv_date1", "2024-03-01");
        // Equal start and end dates are refused like an end before the start, so a period spans at
        // least two days.
        pickDate("tv_date2", "2024-03-01");
        pos.click("btn_submit");
        assertTrue(pos.texts().contains("تاريخ البداية يجب أن يكون قبل تاريخ النهاية"));
        pos.back();
        pickDate("tv_date2", "2025-02-28");
        pos.click("btn_submit");
        BigDecimal due = amountIn(pos.texts());
        pos.click("btn_confirm").click("btn_confirm").click("btn_confirm");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));

        Store.Txn t = onlyTxn(pos, "BILL", "1390", "5501235");
        assertEquals(due, t.amount);
        pos.receipt("تأمين السيارات", "رقم العميل 5501235", "المبلغ الكلي " + t.total.toPlainString() + " جنيه");
    }

    @Test
    public void bankContractingInsuranceNeedsAllFourCodes() {
        open("التأمينات", 0, "تأمين التعاقدات البنكية");
        // Three of the four codes are typed, so the submit stops on the incomplete-data message;
        // the file number added after back completes the set and becomes the billing account.
        pos.type("ed_region_code", "1").type("ed_office_code", "2").type("ed_year", "2024")
                .click("btn_submit_in_bank_contracting_insurance");
        assertTrue(pos.texts().contains("من فضلك أدخل البيانات كاملة"));
        pos.back().type("ed_file_number", "12345").click("btn_submit_in_bank_contracting_insurance");
        assertTrue(pos.texts().contains("برجاء ادخال المبلغ"));
        // The amount is typed into the dialog that asks for it, then three confirms book 100.00.
        pos.type("et_amount", "100").click("btn_confirm").click("btn_confirm").click("btn_confirm");
        assertTrue(pos.texts().contains("تمت العملية بنجاح"));

        assertEquals(new BigDecimal("100.00"), onlyTxn(pos, "BILL", "892", "12345").amount);
        pos.receipt("تأمين التعاقدات البنكية", "رقم العميل 12345", "المبلغ 100.00 جنيه");
    }
}
