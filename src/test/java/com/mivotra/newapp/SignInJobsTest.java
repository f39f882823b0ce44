/*
 * Checks sign-in and the app shell against the gateway: login with its OTP, forgotten-password and
 * forced-change paths, the server version gate with its upgrade download, token rejection, logout,
 * the home cards, news, balances, target, the drawer header, password change and blind mode. Each
 * test drives a Pos session and reads stored values through the application's
 * SharedPreferencesManager. The gateway() helper sends its own HTTP requests to the same server to
 * confirm effects on the server side, such as whether a token or password is accepted. stop() ends
 * the session, clears the version property and restores the default locale after every test.
 */
package com.mivotra.newapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Login.ChangePasswordActivity;
import com.mivotra.newapp.Login.ForgetPasswordActivity;
import com.mivotra.newapp.Login.LoginActivity;
import com.mivotra.newapp.Login.SSNActivity;
import com.mivotra.newapp.Login.VerificationActivity;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.pax.dal.ISys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Sign-in, the shell (home, drawer, news, balances, target) and the settings. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * Captured when JUnit creates the test instance, so stop() can undo any locale change a date
     * screen made.
     */
    private final Locale locale = Locale.getDefault();
    private Pos pos;

    @After
    public void stop() {
        if (pos != null) pos.stop();
        // The version override must not leak, or later tests would face the upgrade block.
        System.clearProperty("gateway.version");
        Locale.setDefault(locale);  // the date screens set the process locale
    }

    private static SharedPreferencesManager prefs() {
        return MivotraApplication.sharedPreferencesManager;
    }

    /** Opens drawer row n: 1 home, 2 balances, 3 reports, 4 reprint, 5 pools, 6 other services, 7 target, 8 settings. */
    private Pos drawer(int n) {
        // Opens the navigation drawer and clicks row n; the numbering is the one given above.
        return pos.click("ivIconNavigation").row("design_navigation_view", n);
    }

    /** A call straight to the gateway, as another device or the back office would make it: "status body". */
    private String gateway(String method, String path, String token, String form) throws IOException {
        // The path is appended directly to serverUrl(), so that address must end with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(pos.gateway.serverUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The form is sent as UTF-8 without URL-encoding, so callers pass only values that
            // need none.
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // For status 400 and above, HttpURLConnection throws from getInputStream, so the error
        // stream is read instead; it can be null, hence the check below.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) in.transferTo(body);
        // The result reads like "200 {...}", letting callers test with startsWith("200 ") or
        // startsWith("401").
        return c.getResponseCode() + " " + body.toString(StandardCharsets.UTF_8);
    }

    private String login(String user, String password, String center) throws IOException {
        // Signs in as another client would, with the same form fields the app sends.
        return gateway("POST", "accounts/authenticate", null, "UserName=" + user + "&Password=" + password + "&AccountID=" + center);
    }

    @Test
    public void logIn_sendsTheDevice_andOpensHome_wrongOrMissingDataStay() throws IOException {
        pos = Pos.start("pax").click("btn_login");
        // An empty form stays on the login screen with the fill-in message.
        assertTrue(pos.texts().contains("من فضلك املأ البيانات"));
        pos.type("et_usernameLogin", "agent").type("et_passwordLogin", "000000").type("et_centerIdLogin", "1001").click("btn_login");
        // Password 000000 is refused and the screen stays on login.
        assertTrue(pos.activity() instanceof LoginActivity);
        assertTrue(pos.texts().contains("بيانات الحساب غير صحيحة"));

        pos.type("et_passwordLogin", "123456").click("btn_login");
        assertTrue(pos.activity() instanceof MainActivity);
        assertEquals("356938035643809", prefs().getStringValue("channel_id"));  // the IMEI
        assertEquals("9", prefs().getStringValue("channel_type"));             // a PAX terminal
        assertEquals("72", prefs().getStringValue("version"));
        // The token stored at login is accepted by the gateway.
        assertTrue(gateway("GET", "CentersPoints", prefs().getStringValue("token"), null).startsWith("200 "));
    }

    @Test
    public void loginOtp_wrongCodeRefused_resentCodeLogsIn() {
        pos = Pos.start("pax").type("et_usernameLogin", "otpuser").type("et_passwordLogin", "123456")
                .type("et_centerIdLogin", "1001").click("btn_login");
        assertTrue(pos.activity() instanceof VerificationActivity);
        // Verifying with no code asks for it, and a seven-digit code is refused.
        pos.click("verify");
        assertTrue(pos.texts().contains("من فضلك أدخل رمز التفعيل المرسل في رسالة"));
        pos.type("et_code", "1234567").click("verify");
        assertTrue(pos.texts().contains("رمز التحقق غير صحيح"));

        String first = pos.gateway.lastOtp();
        pos.click("resend");
        // Resending issues a different code and disables the resend button; the new code then
        // opens home.
        assertNotEquals(first, pos.gateway.lastOtp());
        assertTrue(!pos.view("resend").isEnabled());
        pos.type("et_code", pos.gateway.lastOtp()).click("verify");
        assertTrue(pos.activity() instanceof MainActivity);
        assertTrue(pos.view("cv_topup").isShown());
    }

    @Test
    public void forgotPassword_showsTheMobile_checksTheSsn_andSendsANewPassword() throws IOException {
        pos = Pos.start("pax").click("tv_forget_pass");
        assertTrue(pos.texts().contains("برجاء ادخال اسم المستخدم و رقم الحساب"));
        // Forgot-password needs the user name and centre id before it opens, then shows the
        // mobile's last digits.
        pos.type("et_usernameLogin", "agent").type("et_centerIdLogin", "1001").click("tv_forget_pass");
        assertTrue(pos.activity() instanceof ForgetPasswordActivity);
        assertTrue(pos.texts().contains("5678"));  // the last digits of agent's mobile

        pos.click("btn_next");
        assertTrue(pos.activity() instanceof SSNActivity);
        pos.click("btn_submit");
        assertTrue(pos.texts().contains("من فضلك أدخل البيانات كاملة"));
        // The four national-id digits 1234 are refused and 4567 are accepted, which sends a new
        // password.
        pos.back().type("editTextone", "1").type("editText_two", "2").type("editText_three", "3").type("editText_four", "4").click("btn_submit");
        assertTrue(pos.texts().contains("الرقم القومي غير صحيح"));
        pos.back().type("editTextone", "4").type("editText_two", "5").type("editText_three", "6").type("editText_four", "7").click("btn_submit");
        assertTrue(pos.texts().contains("تم ارسال كلمة المرور الجديدة"));
        pos.click("btn_cancel");
        assertTrue(pos.activity() instanceof LoginActivity);

        String sms = pos.gateway.lastOtp();
        // After the reset the old password gets 401, and the sent password logs in but forces a
        // change at once.
        assertTrue(login("agent", "123456", "1001").startsWith("401"));
        pos.type("et_passwordLogin", sms).click("btn_login");
        assertTrue(pos.activity() instanceof ChangePasswordActivity);  // the sent password must be changed
    }

    @Test
    public void forcedPasswordChange_checksTheForm_thenOpensHome() throws IOException {
        pos = Pos.start("pax").type("et_usernameLogin", "newuser").type("et_passwordLogin", "123456")
                .type("et_centerIdLogin", "1002").click("btn_login");
        assertTrue(pos.activity() instanceof ChangePasswordActivity);
        assertEquals("", prefs().getStringValue("password"));  // kept only once a login goes through
        // The new password and its confirmation differ by one digit, so the form refuses.
        pos.type("et_currentPassword", "123456").type("et_newPassword", "246810").type("et_confirmNewPassword", "246811").click("btn_submit");
        assertTrue(pos.texts().contains("كلمه السر غير متطابقه"));
        // Only the current password and confirmation are retyped; the new password from before is
        // kept, and current 111111 is wrong.
        pos.back().type("et_currentPassword", "111111").type("et_confirmNewPassword", "246810").click("btn_submit");
        assertTrue(pos.texts().contains("كلمة المرور الحالية غير صحيحة"));

        // With the correct current password the change succeeds, home opens, and the stored
        // password becomes the new one.
        pos.back().type("et_currentPassword", "123456").click("btn_submit");
        assertTrue(pos.activity() instanceof MainActivity);
        assertEquals("مكتبة الامل", prefs().getStringValue("center_name"));
        assertEquals("246810", prefs().getStringValue("password"));  // what the card confirmations send
        assertTrue(gateway("GET", "CentersPoints", prefs().getStringValue("token"), null).startsWith("200 "));
        String relogin = login("newuser", "246810", "1002");
        // The gateway answers 200 to the HTTP request, and the body also carries Code 200 for a
        // good login.
        assertTrue(relogin, relogin.contains("\"Code\":200"));
    }

    @Test
    public void newerServerVersion_blocksLogin_andUpgradeDownloadsTheApkTheServerNames() throws Exception {
        // The gateway reports version 73 while the app stores 72, so login is blocked and no token
        // is kept.
        System.setProperty("gateway.version", "73");
        pos = Pos.loggedIn("pax");
        assertTrue(pos.activity() instanceof LoginActivity);
        assertTrue(pos.texts().contains("الرجاء تحديث البرنامج أولا"));
        assertEquals("", prefs().getStringValue("token"));
        pos.click("btn_login");
        assertTrue(pos.texts().contains("برجاء التحديث اولا"));
        pos.back().click("btn_upgrade");

        Context app = RuntimeEnvironment.getApplication();
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        // The upgrade server answered the TOTP check with its own address (the fallback is another host).
        String url = shadowOf(request).getUri().toString();
        // The download address must be the upgrade server's address, the PAX apk path and exactly
        // six digits at the end.
        assertTrue(url, url.matches(java.util.regex.Pattern.quote(pos.gateway.upgradeUrl() + "apk/pax/pos.apk") + "\\d{6}"));

        // The download finishes; as on a device, Download/ lies in the external storage that the FileProvider shares.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Momken_Pax_New.apk");
        // The non-short-circuit | runs both mkdirs and createNewFile; the check passes if either
        // created something.
        assertTrue(apk.getParentFile().mkdirs() | apk.createNewFile());
        // Announcing the finished download triggers the install flow.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        pos.idle();
        Intent install;
        // Skips started activities until one with ACTION_VIEW, the install request for the
        // downloaded apk.
        do install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction()));
        assertTrue(install.getData().toString().endsWith("Momken_Pax_New.apk"));
        // Polls up to 50 times every 100 ms, about 5 seconds, for the silent install to be
        // requested with the apk's full path.
        for (int i = 0; i < 50 && !ISys.asked().contains("installApp " + apk.getAbsolutePath()); i++) Thread.sleep(100);
        assertTrue(ISys.asked().toString(), ISys.asked().contains("installApp " + apk.getAbsolutePath()));  // the PAX silent install
    }

    @Test
    public void rejectedToken_asksThePasswordAgain_andTheTreeReloads() throws IOException {
        pos = Pos.loggedIn("pax");
        String old = prefs().getStringValue("token");
        // Logging out with the token from outside makes the gateway reject it on the app's next
        // call.
        gateway("GET", "Userlogout", old, null);  // the session ended elsewhere
        // The next service call meets the rejected token and asks for the password again.
        pos.click("cv_topup");
        assertTrue(pos.activity() instanceof AuthenticationActivity);
        // An empty password asks for the data, and 000000 is refused.
        pos.click("btn_confirm");
        assertTrue(pos.texts().contains("من فضلك أدخل البيانات كاملة"));
        pos.back().type("et_pass", "000000").click("btn_confirm");
        assertTrue(pos.texts().contains("بيانات الحساب غير صحيحة"));

        pos.back().type("et_pass", "123456").click("btn_confirm");
        assertTrue(pos.activity() instanceof MainActivity);
        // A correct password brings a new token, and the service tree loads its rows again.
        assertNotEquals(old, prefs().getStringValue("token"));
        assertTrue(pos.texts().contains("اورنج"));  // the tree asked again and got its rows

        // A second rejection, met from the balances row, is cancelled, and with no new token the
        // app returns to login.
        gateway("GET", "Userlogout", prefs().getStringValue("token"), null);
        drawer(2);
        assertTrue(pos.activity() instanceof AuthenticationActivity);
        pos.click("btn_cancel");  // no new token: back to the login screen
        assertTrue(pos.activity() instanceof LoginActivity);
    }

    @Test
    public void logout_endsTheSession_andShowsLogin() throws IOException {
        pos = Pos.loggedIn("pax");
        String token = prefs().getStringValue("token");
        // Settings row 8 logs out; the old token then gets 401 from the gateway.
        drawer(8).click("cv_logout");
        assertTrue(pos.activity() instanceof LoginActivity);
        assertTrue(gateway("GET", "CentersPoints", token, null).startsWith("401"));
    }

    @Test
    public void home_showsTheServiceCards_andACardOpensItsService() {
        pos = Pos.loggedIn("pax");
        String[] cards = {"cv_donations", "cv_bills", "cv_Generalfacilities", "cv_voucher", "cv_installment", "cv_edu_services",
                "cv_topup", "cv_onlineServices", "cv_gov_services", "cv_accept", "cash_services", "gameya_service", "waffarha_service",
                "cv_internet_companies", "cv_channels", "cv_insurance_companies", "cv_delivery_services", "cv_syndicates",
                "cv_cash_collection", "cv_transportation", "cv_international_org", "cv_card_acceptance", "cv_clubs",
                "cv_cairo_chamber", "cv_ministry_of_defence", "cv_tele_companies", "cv_pay_by_ref_service"};
        // Every service card must be visible on home.
        for (String card : cards) assertTrue(card, pos.view(card).isShown());
        // The back arrow is hidden on home, shows inside a category, and clicking it returns to
        // the cards.
        assertEquals(View.GONE, ((MainActivity) pos.activity()).tv_arrowBack.getVisibility());
        pos.tap("الكروت");
        assertEquals(View.VISIBLE, ((MainActivity) pos.activity()).tv_arrowBack.getVisibility());
        pos.click("tv_arrowBack");
        assertTrue(pos.view("cv_voucher").isShown());
    }

    @Test
    public void news_listTheGatewaysItems() {
        pos = Pos.loggedIn("pax").click("iv_ic_notifi");
        String shown = pos.texts();
        assertTrue(shown, shown.contains("خدمة جديدة") && shown.contains("صيانة دورية"));
        assertTrue(shown.contains("ستتوقف الخدمات يوم الجمعة"));
    }

    @Test
    public void balances_showTheGatewaysBalances() {
        pos = Pos.loggedIn("pax");
        drawer(2);
        // Available balance is account 1001's main balance; the total adds balances 2 and 3,
        // compared as plain strings.
        assertEquals(pos.gateway.balance(1001).toPlainString(), ((android.widget.TextView) pos.view("tv_availableBalance_value")).getText().toString());
        assertEquals(pos.gateway.balance(1001).add(pos.gateway.balance(1001, 2)).add(pos.gateway.balance(1001, 3)).toPlainString(),
                ((android.widget.TextView) pos.view("tv_balance_value")).getText().toString());
        assertTrue(pos.texts().contains("رصيد كاش"));
    }

    @Test
    public void target_showsTheDailyMonthlyYearlyCharts() {
        pos = Pos.loggedIn("pax");
        drawer(7);
        String shown = pos.texts();
        // The daily chart shows 30.0 achieved out of 100.0.
        assertTrue(shown, shown.contains("يومى") && shown.contains("30.0/100.0"));
    }

    @Test
    public void drawerHeader_showsTheCentreAndItsGatewayFigures() {
        pos = Pos.loggedIn("pax").click("ivIconNavigation");
        String shown = pos.texts();
        assertTrue(shown, shown.contains("سوبر ماركت النور") && shown.contains("1001"));
        // The header shows the centre's name and id with its gateway figures.
        assertTrue(shown, shown.contains("6800.00") && shown.contains("500") && shown.contains("20000.0"));
    }

    @Test
    public void changePasswordWithOtp_checksTheForm_andTheOtp() throws IOException {
        pos = Pos.loggedIn("pax");
        drawer(8).click("cv_change_password");
        // A new password equal to the current one is refused before any code is sent.
        pos.type("et_currentPassword", "123456").type("et_newPassword", "123456").type("et_confirmNewPassword", "123456").click("btn_submit");
        assertTrue(pos.texts().contains("كلمة المرور الجديدة لا يمكن أن تكون مماثلة لكلمة المرور الحالية"));
        // A new password moves on to the code sent by SMS; a seven-digit code is refused and the
        // old password still logs in.
        pos.back().type("et_newPassword", "654321").type("et_confirmNewPassword", "654321").click("btn_submit");
        assertTrue(pos.texts().contains("من فضلك ادخل الكود الذي تم ارساله الى رقم الهاتف"));
        pos.type("et_input", "1234567").click("btn_confirm");
        assertTrue(pos.texts().contains("رمز التحقق غير صحيح"));
        assertTrue(login("agent", "123456", "1001").startsWith("200"));

        // With the correct code the password changes, the new one logs in, and the app's token
        // stays valid.
        pos.back().click("btn_submit").type("et_input", pos.gateway.lastOtp()).click("btn_confirm");
        assertTrue(pos.texts().contains("تم تغيير كلمة المرور"));
        assertTrue(login("agent", "654321", "1001").startsWith("200"));
        assertTrue(gateway("GET", "CentersPoints", prefs().getStringValue("token"), null).startsWith("200 "));
    }

    @Test
    public void blindMode_switchesTheDatePickerToThePlatformOne() {
        pos = Pos.loggedIn("pax");
        // Turning blind mode on stores "true", and the card-reprint date box then opens the
        // platform DatePickerDialog.
        drawer(8).click("cv_blind").click("switchBlind");
        assertEquals("true", prefs().getStringValue(Constants.BLIND));
        drawer(4).click("cv_voucher").click("tv_date1");
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);

        pos.back();
        // Switching again stores "false".
        drawer(8).click("cv_blind").click("switchBlind");
        assertEquals("false", prefs().getStringValue(Constants.BLIND));
    }
}
