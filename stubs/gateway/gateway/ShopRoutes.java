/*
 * Gateway stand-in, VOUCHER family: legacy mobile top-up, e-vouchers (one or bulk), digital codes
 * (Microsoft, Sony, Spotify, iTunes with cancel, CashU, OneCard), Waffarha coupons and the bank's
 * UPG QR / request-to-pay acceptance with status check and refund. Prices come from the catalog.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;

import static gateway.Gateway.Auth.TOKEN;
import static gateway.Gateway.obj;
import static gateway.Gateway.ok;
import static gateway.Gateway.put;

import gateway.Gateway.Fail;
import gateway.Gateway.Req;
import gateway.Store.Charge;
import gateway.Store.Inquiry;
import gateway.Store.Txn;

/**
 * Registers voucher-style routes on a Gateway, using the Store for prices, sessions and bookings.
 * Voucher and code purchases take a catalog price from the Store, build a Charge carrying random
 * pins and serials, book it against the caller's session, and answer with Views.txn plus
 * shop-specific fields. OneCard/GetProduct opens an Inquiry with a fee quote, which
 * OneCard/Payment then pays by RequestId. A UPG request opens an Inquiry that CheckPaymentStatus
 * books once it is marked accepted; RequestToPay marks it accepted at once. Refunds and coupon
 * redemption check earlier bookings and book while holding the Store's lock.
 */
final class ShopRoutes {
    private ShopRoutes() { }

    private static final SecureRandom RND = new SecureRandom();

    static void register(Gateway g) {
        Store st = g.store;
        JsonObject lists = st.seed.getAsJsonObject("lists");

        // ---- legacy mobile top-up: Topup quotes the fee, ElectronicCharger2 charges ----
        g.route("GET", "Topup", TOKEN, r -> {
            BigDecimal amount = r.needMoney("value");
            BigDecimal fee = st.fee(topupService(st, r), amount);
            return put(ok("تم"), "Amount", amount, "Value", fee);
        });
        g.route("GET", "ElectronicCharger2", TOKEN, r -> {
            String mobile = r.need("رقم الموبايل", "mobile_no");
            if (!mobile.matches("01\\d{9}")) throw new Fail("400", "رقم الموبايل غير صحيح");
            Txn t = st.book(r.session, new Charge("TOPUP", topupService(st, r), mobile, r.needMoney("value")));
            return put(Views.txn(t, "تم الشحن بنجاح"), "Value", t.amount, "val", t.amount);
        });

        // ---- e-vouchers: the price is the catalog's value of the voucher ----
        g.route("GET", "EvoucherLast", TOKEN, r -> {
            Txn t = st.book(r.session, voucher(st, r, 1));
            String[] pins = t.extras.get("pins").split(","), serials = t.extras.get("serials").split(",");
            return put(Views.txn(t, PAID_CARD), "Voucher_num", pins[0], "Serial", serials[0], "Value", t.amount, "val", t.amount);
        });
        g.route("POST", "EvoucherBulk", TOKEN, r -> {
            int n = Views.intOr(r.get("Count"), 0);
            if (n < 1 || n > 50) throw new Fail("400", "عدد الكروت غير صحيح");
            Txn t = st.book(r.session, voucher(st, r, n));
            String[] pins = t.extras.get("pins").split(","), serials = t.extras.get("serials").split(",");
            JsonArray vouchers = new JsonArray();
            for (int i = 0; i < n; i++)
                vouchers.add(obj("Pin", pins[i], "Serial", serials[i], "TransactionId", String.valueOf(t.id), "provicerTransactionId", t.providerRef));
            return put(Views.txn(t, PAID_CARD), "Vouchers", vouchers, "Value", t.amount, "val", t.amount);
        });

        // ---- digital codes ----
        for (String shop : new String[]{"Microsoft", "Sony", "Spotify"})
            g.route("POST", shop + "/Payment", TOKEN, r -> code(st, lists, r, shop));
        g.route("POST", "ITunes", TOKEN, r -> code(st, lists, r, "ITunes"));
        g.route("POST", "ITunesCancel", TOKEN, r -> {
            Txn t = st.txn(r.need("رقم العملية", "InvoiceNum"));
            if (t == null || t.accountId != r.session.account.id || !t.serviceId.equals(BillRoutes.legacyService(st, "ITunes")))
                throw new Fail("404", "رقم العملية غير موجود");
            st.cancel(t);
            return put(ok("تم الغاء العملية"), "BalanceNow", st.balance(t.accountId, 1), "AddedTime", Store.now(), "ProviderTransactionId", t.providerRef);
        });
        g.route("POST", "CashU", TOKEN, r -> {
            String id = r.need("الفئة", "DenominationID");
            BigDecimal price = st.price("cashu:" + id);
            if (price == null) throw new Fail("404", "الفئة غير موجودة");
            Charge c = new Charge("VOUCHER", BillRoutes.legacyService(st, "CashU"), null, price);
            c.serviceName = "كاش يو " + name(lists, "CashU", "CashUPackage", "DenominationId", id, "DenominationValue");
            pins(c, 1);
            Txn t = st.book(r.session, c);
            JsonArray coupons = new JsonArray();
            coupons.add(obj("CardNumber", t.extras.get("pins"), "Serial", t.extras.get("serials"), "DenominationValue", c.serviceName,
                    "ExpirationDate", expiry(), "CreationDate", t.time));
            return put(Views.txn(t, PAID_CARD), "Coupons", coupons, "AmountEGP", t.amount, "TotalAmount", t.total, "Fees", t.fee);
        });
        g.route("POST", "OneCard/GetProduct", TOKEN, r -> {
            String code = r.need("المنتج", "ProductCode");
            BigDecimal price = st.price("onecard:" + code);
            if (price == null) throw new Fail("404", "المنتج غير موجود");
            JsonObject product = null;
            for (java.util.Map.Entry<String, JsonElement> c : lists.getAsJsonObject("OneCardProducts").entrySet())
                for (JsonElement p : c.getValue().getAsJsonObject().getAsJsonArray("products_all"))
                    if (code.equals(Gateway.str(p.getAsJsonObject(), "productCode"))) product = p.getAsJsonObject().deepCopy();
            Inquiry q = st.inquire(r.session, BillRoutes.legacyService(st, "OneCard"), code, price);
            q.extra.put("name", Gateway.str(product, "nameAr"));
            BigDecimal fee = st.quote(q.service, q, price);
            put(product, "addedMoney", fee, "totalWithAddedMoney", price.add(fee), "RequestId", String.valueOf(q.ref), "Code", "200");
            JsonArray all = new JsonArray();
            all.add(product);
            return put(ok("تم"), "RequestId", String.valueOf(q.ref), "products_all", all);
        });
        g.route("POST", "OneCard/Payment", TOKEN, r -> {
            Inquiry q = st.inquiry(r.session, r.need("رقم الاستعلام", "RequestId"));
            Charge c = new Charge("VOUCHER", q.service, r.get("MobileNumber"), q.amount);
            c.inquiry = q;
            c.customer = r.get("NamePerson");
            c.serviceName = q.extra.get("name");
            pins(c, 1);
            Txn t = st.book(r.session, c);
            return put(Views.txn(t, PAID_CARD), "Serial", t.extras.get("serials"), "Secret", t.extras.get("pins"), "Mobile", r.get("MobileNumber"));
        });

        // ---- Waffarha coupons: check shows the coupon, activation redeems it once ----
        g.route("POST", "accounts/{accountId}/services/{serviceId}/checkvoucher", TOKEN, r -> coupon(st, r, false));
        g.route("POST", "accounts/{accountId}/services/{serviceId}/ActivateVoucher", TOKEN, r -> coupon(st, r, true));

        // ---- UPG: QR or request-to-pay; the consumer's acceptance of a request pays it ----
        g.route("POST", "UPG/GenerateQRRequest", TOKEN, r -> upgRequest(st, r, false));
        g.route("POST", "UPG/RequestToPay", TOKEN, r -> upgRequest(st, r, true));
        g.route("POST", "UPG/CheckPaymentStatus", TOKEN, r -> {
            Inquiry q = st.inquiry(r.session, r.need("الرقم المرجعي", "MerchantReference"));
            Txn t = q.txn;
            if (t == null && q.extra.containsKey("accepted")) {
                Charge c = new Charge("UPG", q.service, q.account, q.amount);
                c.inquiry = q;
                c.credit = true;
                t = st.book(r.session, c);
            }
            if (t == null) return put(ok("لم يتم الدفع بعد"), "IsPaid", false, "MerchantReference", String.valueOf(q.ref));
            return put(Views.txn(t, "تم الدفع بنجاح"), "IsPaid", true, "MerchantReference", String.valueOf(q.ref), "AmountTrxn", t.amount,
                    "Payer", q.account, "PayerName", q.customer, "TrxnDate", t.time, "SystemReference", t.providerRef, "Balance", t.after);
        });
        g.route("POST", "UPG/RefundTrxn", TOKEN, r -> {
            Inquiry q = st.inquiry(r.session, r.need("الرقم المرجعي", "MerchantReference"));
            if (q.txn == null) throw new Fail("404", "لم يتم الدفع لهذه العملية");
            BigDecimal amount = r.money("AmountTrxn");
            if (amount == null) amount = q.txn.amount;
            synchronized (st) {
                BigDecimal refunded = new BigDecimal(q.extra.getOrDefault("refunded", "0"));
                if (refunded.add(amount).compareTo(q.txn.amount) > 0) throw new Fail("-4", "مبلغ الاسترداد اكبر من المدفوع");
                Charge c = new Charge("REFUND", q.service, q.account, amount);
                c.fee = BigDecimal.ZERO.setScale(2);
                c.extras.put("print:سبب الاسترداد", r.get("RefundReason"));
                Txn t = st.book(r.session, c);
                q.extra.put("refunded", refunded.add(amount).toString());
                return put(Views.txn(t, "تم استرداد المبلغ"), "MerchantReference", String.valueOf(q.ref));
            }
        });
    }

    static final String PAID_CARD = "تم شراء الكارت بنجاح";

    private static String topupService(Store st, Req r) {
        return BillRoutes.legacyService(st, "topup:" + r.need("الشبكة", "network_id"));
    }

    private static Charge voucher(Store st, Req r, int n) {
        String id = r.need("الكارت", "Service_ID");
        BigDecimal price = st.price("evoucher:" + id);
        if (price == null) throw new Fail("404", "الكارت غير موجود");
        BigDecimal value = r.money("value");
        if (value != null && value.compareTo(price) != 0) throw new Fail("-4", "قيمة الكارت غير صحيحة");
        Charge c = new Charge("VOUCHER", "evoucher:" + id, null, price.multiply(new BigDecimal(n)));
        c.serviceName = st.serviceName("evoucher:" + id);
        pins(c, n);
        return c;
    }

    private static void pins(Charge c, int n) {
        StringBuilder pins = new StringBuilder(), serials = new StringBuilder();
        for (int i = 0; i < n; i++) {
            pins.append(i == 0 ? "" : ",").append(String.format("%08d%08d", RND.nextInt(100_000_000), RND.nextInt(100_000_000)));
            serials.append(i == 0 ? "" : ",").append(String.format("SN%010d", RND.nextInt(1_000_000_000)));
        }
        c.extras.put("pins", pins.toString());
        c.extras.put("serials", serials.toString());
        c.extras.put("count", String.valueOf(n));
    }

    private static String expiry() { return java.time.LocalDate.now().plusYears(1) + " 23:59:59"; }

    private static String name(JsonObject lists, String list, String array, String idKey, String id, String nameKey) {
        for (JsonElement p : lists.getAsJsonObject(list).getAsJsonArray(array))
            if (id.equals(Gateway.str(p.getAsJsonObject(), idKey))) return Gateway.str(p.getAsJsonObject(), nameKey);
        return id;
    }

    /** A digital code bought from a shop's package list (productCode names the package). */
    private static JsonObject code(Store st, JsonObject lists, Req r, String shop) {
        String code = r.need("الباقة", "productCode", "ProductCode");
        BigDecimal price = st.price("code:" + code);
        if (price == null) throw new Fail("404", "الباقة غير موجودة");
        Charge c = new Charge("VOUCHER", BillRoutes.legacyService(st, shop), null, price);
        c.serviceName = name(lists, shop, "Packages", "ProductCode", code, "Package_Name");
        pins(c, 1);
        Txn t = st.book(r.session, c);
        return put(Views.txn(t, PAID_CARD), "Pin", t.extras.get("pins"), "Serial", t.extras.get("serials"), "ValidTo", expiry(),
                "AmountEGP", t.amount, "TotalAmount", t.total, "UserId", t.user, "ReceiptLines", c.serviceName);
    }

    private static JsonObject coupon(Store st, Req r, boolean activate) {
        String code = r.need("الكوبون", "Coupon");
        JsonObject cp = null;
        for (JsonElement e : st.seed.getAsJsonArray("coupons"))
            if (code.equalsIgnoreCase(Gateway.str(e.getAsJsonObject(), "code"))) cp = e.getAsJsonObject();
        if (cp == null) throw new Fail("404", "الكوبون غير موجود");
        String svc = r.get("serviceId");
        JsonObject o = put(ok("كوبون صالح"), "Amount", Store.money(Gateway.str(cp, "amount")), "Coupontype", Gateway.str(cp, "type"),
                "Offername", Gateway.str(cp, "offer"), "Startdate", Gateway.str(cp, "start"), "Enddate", Gateway.str(cp, "end"),
                "ServerDate", Store.now());
        synchronized (st) {
            boolean used = false;
            for (Txn t : st.transactions()) used |= t.kind.equals("COUPON") && code.equalsIgnoreCase(t.billingAccount) && !t.cancelled;
            if (used) throw new Fail("-5", "تم استخدام الكوبون من قبل");
            if (java.time.LocalDateTime.parse(Gateway.str(cp, "end"), Store.TIME).isBefore(java.time.LocalDateTime.now()))
                throw new Fail("-7", "انتهت صلاحية الكوبون");
            if (!activate) return o;
            Charge c = new Charge("COUPON", svc, code.toUpperCase(), Store.money(Gateway.str(cp, "amount")));
            c.credit = true;
            c.fee = BigDecimal.ZERO.setScale(2);
            c.customer = r.get("billingAccount");
            c.serviceName = "وفرها " + Gateway.str(cp, "offer");
            Txn t = st.book(r.session, c);
            return put(o, "Message", "تم تفعيل الكوبون", "Brn", t.id, "TransactionId", t.id);
        }
    }

    private static JsonObject upgRequest(Store st, Req r, boolean requestToPay) {
        BigDecimal amount = r.needMoney("AmountTrxn");
        String mobile = r.get("ConsumerMobileNumber");
        if (requestToPay && (mobile == null || !mobile.matches("01\\d{9}"))) throw new Fail("400", "رقم موبايل العميل غير صحيح");
        Inquiry q = st.inquire(r.session, BillRoutes.legacyService(st, "UPG"), mobile == null ? "QR" + r.session.account.id : mobile, amount);
        if (requestToPay) q.extra.put("accepted", Store.now());
        String qr = "000201010212" + "2937" + "0010A000000677" + String.format("%019d", q.ref)
                + "5303818" + "54" + String.format("%02d", amount.toPlainString().length()) + amount.toPlainString() + "5802EG6304";
        return put(ok("تم ارسال الطلب"), "ISOQR", qr, "MerchantReference", String.valueOf(q.ref), "AmountTrxn", amount,
                "CenterId", String.valueOf(r.session.account.id), "AddedTime", Store.now());
    }
}
