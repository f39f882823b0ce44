/*
 * Gateway stand-in, AUTH family: login (with OTP and forced password change), OTP confirm and
 * resend, forgotten password, password changes, logout, points and target, news (kept in the
 * seed), version and the upgrade server's APK address (behind the TOTP code the app's Totp
 * stand-in makes).
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static gateway.Gateway.Auth.NONE;
import static gateway.Gateway.Auth.TOKEN;
import static gateway.Gateway.Auth.TOKEN_IN_BODY;
import static gateway.Gateway.ok;
import static gateway.Gateway.put;

import gateway.Gateway.Fail;
import gateway.Store.Account;
import gateway.Store.Otp;
import gateway.Store.Session;
import gateway.Store.User;

final class AuthRoutes {
    private AuthRoutes() { }

    static String version() { return System.getProperty("gateway.version", "72"); }

    static void register(Gateway g) {
        Store st = g.store;
        g.route("POST", "accounts/authenticate", NONE, r -> {
            User u = st.checkPassword(r.get("UserName"), r.get("Password"), r.get("AccountID"));
            if (u == null) throw new Fail("401", "بيانات الدخول غير صحيحة", 401);
            JsonObject o;
            if (u.mustChange) {
                o = Gateway.fail("-8", "يجب تغيير كلمة المرور");
            } else if (u.otp) {
                Otp otp = st.sendOtp(u, "login", null);
                o = put(ok("تم ارسال رمز التحقق"), "Code", "209", "ID", String.valueOf(otp.id));
            } else {
                o = put(ok("تم تسجيل الدخول"), "Token", st.openSession(u).token);
            }
            return accountInfo(o, st, u);
        });
        g.route("POST", "accounts/confirmotp", NONE, r -> {
            User u = st.checkPassword(r.get("UserName"), r.get("Password"), r.get("AccountID"));
            if (u == null) throw new Fail("401", "بيانات الدخول غير صحيحة");
            st.useOtp(r.get("Id"), r.get("OTP"), "login");
            if (u.mustChange) return Gateway.fail("-8", "يجب تغيير كلمة المرور");
            return accountInfo(put(ok("تم التحقق"), "Token", st.openSession(u).token), st, u);
        });
        g.route("POST", "accounts/resendotp", NONE, r -> {
            User u = st.checkPassword(r.get("UserName"), r.get("Password"), r.get("AccountID"));
            if (u == null) throw new Fail("401", "بيانات الدخول غير صحيحة");
            Otp otp = st.sendOtp(u, "login", null);
            return put(ok("تم ارسال رمز التحقق"), "Id", String.valueOf(otp.id), "ID", String.valueOf(otp.id));
        });
        g.route("POST", "accounts/{center}/Mobile", NONE, r -> {
            User u = knownUser(st, r.get("Login"), r.get("center"));
            String m = u.mobile;
            return put(ok("سيتم ارسال كلمة المرور الى الرقم المسجل"), "Mobile", m.substring(Math.max(0, m.length() - 4)));
        });
        g.route("POST", "accounts/{center}/ResetPassword", NONE, r -> {
            User u = knownUser(st, r.get("Login"), r.get("center"));
            String ssn = r.need("الرقم القومي", "SSN");
            if (u.ssn == null || !u.ssn.endsWith(ssn) || ssn.length() < 4) throw new Fail("-1", "الرقم القومي غير صحيح");
            synchronized (st) {
                Otp sms = st.sendOtp(u, "reset", null);
                u.password = sms.code;
                u.mustChange = true;
            }
            return ok("تم ارسال كلمة المرور الجديدة في رسالة الى رقم الموبايل");
        });
        g.route("POST", "accounts/changepassword", NONE, r -> {
            User u = st.checkPassword(r.get("UserName"), r.get("Password"), r.get("AccountID"));
            if (u == null) throw new Fail("-1", "كلمة المرور الحالية غير صحيحة");
            setPassword(st, u, r.get("NewPassword"));
            return accountInfo(put(ok("تم تغيير كلمة المرور"), "Token", st.openSession(u).token), st, u);
        });
        g.route("POST", "accounts/ChangePasswordByOTP", TOKEN_IN_BODY, r -> {
            User u = st.checkPassword(r.get("UserName"), r.get("Password"), r.get("AccountID"));
            if (u == null) throw new Fail("-1", "كلمة المرور الحالية غير صحيحة");
            String newPassword = r.need("كلمة المرور الجديدة", "NewPassword");
            Otp otp = st.sendOtp(u, "password", newPassword);
            return put(ok("تم ارسال رمز التحقق"), "ID", otp.id, "AccountId", String.valueOf(u.account));
        });
        g.route("POST", "accounts/ConfirmPasswordByOTP", TOKEN_IN_BODY, r -> {
            Otp otp = st.useOtp(r.get("Id"), r.get("OTP"), "password");
            setPassword(st, otp.user, (String) otp.payload);
            st.closeSession(r.session);
            Session s = st.openSession(otp.user);
            return put(ok("تم تغيير كلمة المرور"), "Token", s.token, "ID", otp.user.id);
        });
        g.route("GET", "Userlogout", TOKEN, r -> {
            st.closeSession(r.session);
            return ok("تم تسجيل الخروج");
        });
        g.route("GET", "CentersPoints", TOKEN, r -> accountInfo(ok("تم"), st, r.session.user));
        g.route("GET", "NewsDet", TOKEN, r -> {
            JsonArray news = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("news")) {
                JsonObject n = e.getAsJsonObject();
                news.add(Gateway.obj("News_Id", Gateway.str(n, "id"), "News_Title", Gateway.str(n, "title"),
                        "News_BreifDescription", Gateway.str(n, "brief")));
            }
            return put(ok("تم"), "NewsDet", news);
        });
        g.route("GET", "LogException/InsertLogIssue", TOKEN, r -> {
            System.err.println("gateway: app log from " + r.get("Source") + ": " + r.get("IssueMobiwire") + " " + r.get("ApiMessage"));
            return ok("تم");
        });
        g.route("GET", "CheckVersion", NONE, r -> put(ok("تم"), "Version_number", version(), "Application_name", r.get("App_Name")));
        g.upgradeRoute("POST", "Validate/{apkType}", r -> {
            if (!Gateway.totpValid(r.get("totpCode"), System.currentTimeMillis()))
                throw new Fail("401", "رمز التحقق غير صحيح", 401);
            return System.getProperty("gateway.upgradeUrl", g.upgradeUrl() + "apk/" + r.get("apkType") + "/pos.apk");
        });
    }

    private static User knownUser(Store st, String login, String center) {
        User u = st.user(login, center);
        if (u == null) throw new Fail("404", "اسم المستخدم او رقم الحساب غير صحيح");
        return u;
    }

    private static void setPassword(Store st, User u, String password) {
        if (password == null || password.trim().length() < 4) throw new Fail("-1", "كلمة المرور الجديدة قصيرة");
        if (password.equals(u.password)) throw new Fail("-1", "كلمة المرور الجديدة مطابقة للحالية");
        synchronized (st) {
            u.password = password;
            u.mustChange = false;
        }
    }

    /** The account fields login-like answers carry (Login_DTO, Change_password_DTO). */
    private static JsonObject accountInfo(JsonObject o, Store st, User u) {
        Account a = st.accounts.get(u.account);
        return put(o, "UserId", u.id, "AccountId", a.id, "AcountType", a.type, "AccountName", a.name, "centername", a.name,
                "Login", u.login, "Version", version(), "ServiceVersion", "0",
                "balance", st.balance(a.id, 1), "Balance_cash", st.balance(a.id, 2), "Total_Points", String.valueOf(a.points), "Target", a.target,
                "PayByReferenceActive", a.payByReference, "isPetrotradePrepaidGasEnabled", true, "ServerDate", Store.now());
    }
}
