/*
 * Gateway stand-in, bill families: the generic services/{id}/inquiry|fees|payment engine (with
 * offers acknowledgement, payment OTP, cash-out initiate/confirm), the legacy per-provider
 * telecom bills (inquiry and payment on one path) and the other billers (Allenex electricity,
 * water, university and government services, sports channels, schools, Petrotrade, MLI, B.Tech,
 * cash-in, El Gameya, CashU top-up, ValU, donations, contracts, money box).
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static gateway.Gateway.Auth.TOKEN;
import static gateway.Gateway.Auth.TOKEN_IN_BODY;
import static gateway.Gateway.obj;
import static gateway.Gateway.ok;
import static gateway.Gateway.pair;
import static gateway.Gateway.put;

import gateway.Gateway.Fail;
import gateway.Gateway.Req;
import gateway.Store.Charge;
import gateway.Store.Inquiry;
import gateway.Store.Txn;

final class BillRoutes {
    private BillRoutes() { }

    static final String PAID = "تمت العملية بنجاح", FOUND = "تم الاستعلام بنجاح";

    static void register(Gateway g) {
        Store st = g.store;
        // ---- the generic engine ----
        g.route("POST", "services/{serviceId}/inquiry", TOKEN, r -> inquiry(st, r));
        g.route("POST", "services/{serviceId}/fees", TOKEN, r -> fees(st, r));
        g.route("POST", "services/{serviceId}/payment", TOKEN, r -> pay(st, r));
        g.route("POST", "services/{serviceId}/Acknowledgement", TOKEN, r -> {
            Inquiry q = st.inquiry(r.session, r.need("رقم الاستعلام", "brn"));
            // An offer chosen from a packaged inquiry (the 365 program) is named by its Sequence.
            JsonArray offers = st.service(q.service).getAsJsonArray("packages");
            int seq = Views.intOr(r.get("Sequence"), 0);
            if (offers != null && (seq < 1 || seq > offers.size())) throw new Fail("400", "من فضلك اختر العرض");
            synchronized (st) {
                if (q.paid) throw new Fail("-5", "تم تفعيل العرض من قبل");
                q.paid = true;
            }
            return put(ok("تم تفعيل العرض بنجاح" + (offers == null ? "" : ": " + Gateway.str(offers.get(seq - 1).getAsJsonObject(), "name"))),
                    "Data", new JsonArray());
        });
        g.route("POST", "services/{serviceId}/SendOTP", TOKEN_IN_BODY, r -> {
            Inquiry q = st.inquiry(r.session, r.need("رقم الاستعلام", "brn"));
            if (q.paid) throw new Fail("-5", "تم تنفيذ هذه العملية من قبل");
            return put(ok("تم ارسال رمز التحقق الى العميل"), "OTPId", st.customerOtp(q), "Data", new JsonArray());
        });
        g.route("POST", "services/{serviceId}/transactions/initiate", TOKEN, r -> {
            String svc = r.get("serviceId"), mobile = r.need("رقم الموبايل", "Mobile");
            if (!mobile.matches("01\\d{9}")) throw new Fail("400", "رقم الموبايل غير صحيح");
            Inquiry q = st.inquire(r.session, svc, mobile, r.needMoney("Amount"));
            q.extra.put("pending", Store.now());
            if (st.listed("otpServices", svc)) st.customerOtp(q);
            return put(Views.inquiry(st, q, "تم ارسال الطلب"), "Brn", q.ref, "ProviderTransactionId", "9" + q.ref,
                    "Data", Views.pairs("CenterName", q.customer, "اسم العميل", q.customer, "المبلغ", q.amount.toString()));
        });
        g.route("POST", "services/{serviceId}/transactions/confirm", TOKEN, r -> {
            String svc = r.get("serviceId");
            Inquiry q = st.inquiry(r.session, r.need("رقم العملية", "Brn"));
            if (q.paid) throw new Fail("-5", "تم تنفيذ هذه العملية من قبل");
            try {
                if (st.listed("otpServices", svc) || q.extra.containsKey("otp"))
                    st.checkCustomerOtp(q, r.get("OTP", "otp"));
            } catch (Fail f) {
                if (!f.code.equals("-3")) throw f;
                return put(Gateway.fail(f.code, f.getMessage()), "Reciepts", Views.failureReceipt(st, q, f.getMessage()));
            }
            if (st.listed("customerApproves", svc) && !q.extra.containsKey("approved")) {
                q.extra.put("approved", Store.now());
                throw new Fail("-172", "في انتظار موافقة العميل، برجاء التأكيد مرة اخرى");
            }
            Charge c = new Charge(st.listed("cashOut", svc) ? "CASHOUT" : "CASHIN", svc, q.account, null);
            c.inquiry = q;
            c.credit = st.listed("cashOut", svc);
            Txn t = st.book(r.session, c);
            return put(Views.txn(t, PAID), "Data", Views.pairs("اسم العميل", t.customer));
        });

        // ---- legacy telecom bills: inquiry and payment share a path; payment adds an amount ----
        telecom(g, "vodafoneLast", "total_amount", "Mobile");
        telecom(g, "vodafoneInternet", "Amount", "Tele_code", "Tele_number");
        telecom(g, "Etisalat", "total_amount", "Mobile");
        telecom(g, "Mobinil", "total_amount", "Mobile");
        telecom(g, "Link_egypt", "total_amount", "Tele_code", "Tele_number");
        telecom(g, "Link_Reseller", "total_amount", "Tele_code", "Tele_number");
        g.route("GET", "TeData_search2", TOKEN, r -> legacyInquiry(st, r, "TeData", account(r, "Tele_code", "Tele_number")));
        g.route("GET", "TeData_pay2", TOKEN, r -> {
            JsonObject o = legacyPay(st, r, "TeData", account(r, "Tele_code", "Tele_number"));
            return put(o, "invoiceTotal", o.get("Amount"), "lastActiveADSLExpiryDate", java.time.LocalDate.now().plusMonths(1).toString(),
                    "newExpiryDateAfterRenewal", java.time.LocalDate.now().plusMonths(1).toString());
        });
        g.route("GET", "TelecomEgypt_search2", TOKEN, r -> legacyInquiry(st, r, "TelecomEgypt", account(r, "Tele_code", "Tele_number")));
        g.route("GET", "TelecomEgypt_pay2", TOKEN, r -> legacyPay(st, r, "TelecomEgypt", account(r, "Tele_code", "Tele_number")));
        g.route("POST", "OrangeCorpbill/Inquiry", TOKEN, r -> legacyInquiry(st, r, "OrangeCorpbill", r.get("Number")));
        g.route("POST", "OrangeCorpbill/Payment", TOKEN, r -> legacyPay(st, r, "OrangeCorpbill", r.get("Number")));
        g.route("GET", "TedataExtraQuota/Payment", TOKEN, r -> {
            String quota = r.need("الباقة", "QuotaID");
            BigDecimal price = st.price("quota:" + quota);
            if (price == null) throw new Fail("404", "الباقة غير موجودة");
            Charge c = new Charge("BILL", legacyService(st, "TedataExtraQuota"), account(r, "Tele_code", "Tele_number"), price);
            c.extras.put("print:الباقة", quota);
            return Views.txn(st.book(r.session, c), PAID);
        });
        g.route("GET", "ValU", TOKEN, r -> {
            String customer = firstOf(r, "MobileNumber", "SSN", "PassportNumber", "CustomerId");
            if (r.get("Amount") == null) {
                Inquiry q = st.inquire(r.session, "316", customer, null);
                JsonArray purchases = new JsonArray();
                List<BigDecimal> parts = Views.invoices(q);
                for (int i = 0; i < parts.size(); i++)
                    purchases.add(obj("PurchaseId", q.ref + "-" + (i + 1), "PurchaseCode", "P" + (q.ref + i),
                            "PaymentDueDate", q.bill.dueDate, "AmountPayable", parts.get(i)));
                return put(Views.inquiry(st, q, FOUND), "TotalPayableAmount", q.amount, "purchases", purchases);
            }
            Inquiry q = st.latest(r.session, "316", x -> x.account.equals(customer));
            if (q == null) throw new Fail("404", "برجاء الاستعلام اولا");
            JsonObject o = book(st, r, q, r.needMoney("Amount"), "BILL");
            return put(o, "TotalAmount", o.get("Total_Amount"));
        });

        // ---- Allenex billers: inquiry lists invoices, a partial inquiry picks some, payment pays it ----
        g.route("GET", "Electricity_Allenex", TOKEN, r -> allenexInquiry(st, r, r.need("الشركة", "service_id"), r.need("رقم العميل", "account_number")));
        g.route("GET", "Water_Allenex", TOKEN, r -> allenexInquiry(st, r, r.need("الشركة", "service_id"), r.need("رقم العميل", "account_number")));
        g.route("GET", "University_Allenex", TOKEN, r -> university(allenexInquiry(st, r, r.need("الجامعة", "service_id"), r.need("رقم الطالب", "account_number"))));
        for (String path : new String[]{"Allenex", "WaterAllenex", "UniversityInquiry"})
            g.route("POST", path, TOKEN, r -> university(partial(st, r)));
        for (String path : new String[]{"ElectricityPaymentlast", "WaterPaymentlast", "UniversityPayment"})
            g.route("POST", path, TOKEN, r -> {
                Inquiry q = st.inquiry(r.session, r.need("رقم الاستعلام", "request_id_inquiry", "Request_id_inquiry"));
                JsonObject o = university(book(st, r, q, r.money("Default_Amount", "Amount_val", "amount_val", "Amount"), "BILL"));
                return put(o, "Default_Amount", o.get("Amount"));
            });
        g.route("POST", "AllenexServices/Inquiry", TOKEN, r -> govInquiry(st, r, r.need("الخدمة", "serviceId", "ServiceID")));
        g.route("POST", "SubscriptionChannelsInquiry", TOKEN, r -> govInquiry(st, r, r.need("الخدمة", "ServiceID", "serviceId")));
        g.route("POST", "AllenexServices/Fees", TOKEN, r -> {
            Inquiry q = st.inquiry(r.session, r.need("رقم الاستعلام", "Request_id_inquiry"));
            Inquiry part = st.derive(q, r.needMoney("amount"));
            st.quote(part.service, part, part.amount);
            JsonObject o = Views.inquiry(st, part, FOUND);
            // The fee quote shows Total_Amount as the total with the fee.
            return put(o, "Invoices", allenexInvoices(part), "Total_Amount", o.get("TotalWithAddedMoney"));
        });
        for (String path : new String[]{"AllenexServices/Payment", "SubscriptionChannelsPayment"})
            g.route("POST", path, TOKEN, r -> {
                // These receipts print Total_Amount as the bill's value, beside the fee and the total.
                Inquiry q = st.inquiry(r.session, r.need("رقم الاستعلام", "Request_id_inquiry"));
                Charge c = new Charge("BILL", q.service, null, null);
                c.inquiry = q;
                // An emergency-service payment names the period it pays.
                if (r.get("DateFrom", "DateTo") != null) { c.extras.put("DateFrom", r.get("DateFrom")); c.extras.put("DateTo", r.get("DateTo")); }
                JsonObject o = Views.txn(st.book(r.session, c), PAID);
                return put(o, "Total_Amount", o.get("Amount"));
            });

        // ---- other billers: inquiry answers a reference, payment sends it back ----
        g.route("POST", "SchoolFees/Inquiry", TOKEN, r -> {
            Inquiry q = st.inquire(r.session, "509", r.need("كود الطالب", "StudentId"), null);
            String type = r.get("FeesType");
            JsonArray fees = new JsonArray();
            fees.add(obj("TotalAmount", q.amount, "StudentName", q.customer, "StudentId", q.account, "SchoolName", "مدارس الاورمان",
                    "FeesType", type, "DateTime", Store.now(), "CompanyName", "الاورمان", "BillTypeCode", type == null ? "1" : type));
            return put(ok(FOUND), "InquiryId", String.valueOf(q.ref), "AddedTime", Store.now(), "Fees", fees);
        });
        g.route("POST", "SchoolFees/Payment", TOKEN, r -> {
            // The receipt prints TotalAmount as both the amount and the total: a school fee carries no added fee.
            Inquiry q = st.inquiry(r.session, r.need("رقم الاستعلام", "InquiryId"));
            Charge c = new Charge("BILL", q.service, null, r.money("TotalPaymentAmount"));
            c.inquiry = q;
            c.fee = BigDecimal.ZERO.setScale(2);
            Txn t = st.book(r.session, c);
            return put(Views.txn(t, PAID), "TotalAmount", t.total);
        });
        g.route("POST", "Petrotrade/PetrotradeInq", TOKEN, r -> {
            Inquiry q = st.inquire(r.session, "712", r.need("رقم التسجيل", "RegisterNo"), null);
            JsonObject o = Views.inquiry(st, q, FOUND);
            return put(o, "Fees", o.get("AddedMoney"), "ExtraBillInfo", "فاتورة غاز", "listBillInfo", billInfo(q), "BillInfo", billInfo(q));
        });
        g.route("POST", "Petrotrade/PetrotradePay", TOKEN, r -> {
            JsonObject o = book(st, r, st.inquiry(r.session, r.need("رقم الاستعلام", "RequestId")), null, "BILL");
            return put(o, "FCRN", "FC" + o.get("TransactionId").getAsString());
        });
        g.route("POST", "MLI/Inquiry", TOKEN, r -> {
            Inquiry q = st.inquire(r.session, "361", r.need("رقم الوثيقة", "BillReference"), null);
            JsonObject o = Views.inquiry(st, q, FOUND);
            JsonArray inv = new JsonArray();
            inv.add(obj("Reference", q.account, "Total_Amount", q.amount, "AddedMoney", o.get("AddedMoney"), "TotalWithAddedMoney", o.get("TotalWithAddedMoney")));
            return put(o, "Invoices", inv, "Serv", obj("Name", st.serviceName("361"), "ID", "361"));
        });
        g.route("POST", "MLI/Payment", TOKEN, r -> {
            JsonObject o = book(st, r, st.inquiry(r.session, r.need("رقم الاستعلام", "RequestId")), r.money("Amount"), "BILL");
            JsonArray inv = new JsonArray();
            inv.add(o.get("Invoice_num"));
            return put(o, "BillReference", r.get("Reference"), "Invoices", inv, "Serv", obj("Name", st.serviceName("361"), "ID", "361"));
        });
        for (String kind : new String[]{"BTech", "OneByOne"}) {
            g.route("POST", "Btech/" + kind + "Inquiry", TOKEN, r -> {
                Inquiry q = st.inquire(r.session, "340", r.need("كود السداد", "paymentCode"), null);
                int count = Math.max(1, Views.intOr(r.get("billsCount"), 1));
                List<BigDecimal> parts = Views.invoices(q);
                BigDecimal amount = BigDecimal.ZERO;
                StringBuilder info = new StringBuilder();
                for (int i = 0; i < Math.min(count, parts.size()); i++) {
                    amount = amount.add(parts.get(i));
                    info.append("قسط ").append(i + 1).append(": ").append(parts.get(i)).append(";");
                }
                Inquiry part = count >= parts.size() ? q : st.derive(q, amount);
                return put(Views.inquiry(st, part, FOUND), "BillInfo", info.toString(), "BillerStatus", "1");
            });
            g.route("POST", "Btech/" + kind + "Payment", TOKEN, r -> {
                JsonObject o = book(st, r, st.inquiry(r.session, r.need("رقم الاستعلام", "requestId")), null, "BILL");
                // The receipt prints CustomerDataList, one line an entry.
                JsonArray lines = new JsonArray();
                lines.add("اسم العميل: " + o.get("AccountName").getAsString());
                lines.add("كود الطلب: " + r.get("paymentCode"));
                return put(o, "CustomerData", o.get("AccountName").getAsString() + ";" + r.get("paymentCode"), "CustomerDataList", lines,
                        "TotalAmount", o.get("Total_Amount"));
            });
        }
        g.route("POST", "CashIn/Inquiry", TOKEN, r ->
                put(Views.inquiry(st, st.inquire(r.session, "cashin:" + r.need("الشركة", "BillerId"), r.need("الرقم المرجعي", "BillReference"), null), FOUND),
                        "ServId", "93", "AllowOpen", "false"));
        g.route("POST", "CashIn/Payment", TOKEN, r -> {
            // Its receipts print Total_Amount as the bill's value, beside the fee and the total.
            JsonObject o = book(st, r, st.inquiry(r.session, r.need("رقم الاستعلام", "RequestId")), r.money("Amount"), "BILL");
            return put(o, "Total_Amount", o.get("Amount"));
        });
        g.route("POST", "ElGameya/Inquiry", TOKEN, r -> Views.inquiry(st, st.inquire(r.session, "gameya", r.need("رقم الجمعية", "BillingAccount"), null), FOUND));
        g.route("POST", "ElGameya/Payment", TOKEN, r -> {
            String mobile = r.need("رقم الموبايل", "Mobile");
            Inquiry q = st.latest(r.session, "gameya", x -> x.account.equals(mobile));
            if (q == null) throw new Fail("404", "برجاء الاستعلام اولا");
            return book(st, r, q, r.money("Amount"), "BILL");
        });
        g.route("POST", "CashUTopUp/GetAccountInfo", TOKEN, r -> {
            BigDecimal usd = r.needMoney("Amount");
            BigDecimal egp = usd.multiply(rate(st)).setScale(2, java.math.RoundingMode.HALF_UP);
            Inquiry q = st.inquire(r.session, "cashutopup", r.need("حساب كاش يو", "AccountId"), egp);
            q.extra.put("usd", usd.toString());
            return put(Views.inquiry(st, q, FOUND), "AmountUSD", usd, "AmountEGP", egp);
        });
        g.route("POST", "CashUTopUp/Payment", TOKEN, r -> {
            Inquiry q = st.inquiry(r.session, r.need("رقم الاستعلام", "RequestId"));
            JsonObject o = book(st, r, q, null, "TOPUP");
            return put(o, "AmountUSD", q.extra.get("usd"), "AmountEGP", q.amount, "HolderName", q.customer, "TotalAmount", o.get("Total_Amount"));
        });
        g.route("GET", "Donation", TOKEN, r -> {
            String svc = r.need("الجهة", "Service_ID");
            JsonObject item = donation(st, svc);
            if (item == null) throw new Fail("404", "جهة التبرع غير موجودة");
            // A donation with a Deduct other than "0" has that fixed value.
            String fixed = Gateway.str(item, "Deduct");
            if (fixed != null && !fixed.equals("0") && r.needMoney("value").compareTo(Store.money(fixed)) != 0)
                throw new Fail("-4", "قيمة التبرع غير صحيحة");
            Charge c = new Charge("BILL", svc, r.get("Mobile"), r.needMoney("value"));
            c.customer = r.get("Name_person");
            c.serviceName = Gateway.str(item, "Name");
            Txn t = st.book(r.session, c);
            return put(Views.txn(t, "تم التبرع بنجاح"), "Customer_Code", String.valueOf(t.id), "Request_id", String.valueOf(t.id));
        });
        g.route("GET", "internet_new", TOKEN, r -> {
            String line = r.need("رقم التليفون", "tele_num");
            if (r.get("customer_name") == null || r.get("national_no") == null) throw new Fail("400", "من فضلك اكمل بيانات التعاقد");
            Charge c = new Charge("CONTRACT", "contract:" + r.get("ServId"), line, r.needMoney("amt"));
            c.customer = r.get("customer_name");
            c.extras.put("print:السرعة", r.get("speed"));
            c.extras.put("print:الموبايل", r.get("mobile_no"));
            return Views.txn(st.book(r.session, c), "تم تسجيل التعاقد");
        });
        g.route("GET", "SubscriptionMoneyBox", TOKEN, r -> {
            synchronized (st) {
                if (st.open(r.session, "moneybox", "subscribed").size() > 0) throw new Fail("-5", "انت مشترك بالفعل في حصالتي");
                st.inquire(r.session, "moneybox", String.valueOf(r.session.account.id), BigDecimal.ONE).extra.put("subscribed", Store.now());
            }
            return ok("تم الاشتراك في حصالتي");
        });
    }

    // ---- the generic engine ----
    static Object inquiry(Store st, Req r) {
        if (r.data.containsKey("cardBuffer")) return CardRoutes.gasInquiry(st, r);
        String svc = r.get("serviceId");
        JsonObject cfg = st.service(svc);
        // A service on the center itself (the agent's incentive, "self") is asked with no account.
        String account = st.flag(svc, "self") ? String.valueOf(r.session.account.id) : r.need("رقم العميل", "billingAccount", "BillingAccount", "mobile");
        Inquiry q;
        if (cfg.has("packages")) {
            BigDecimal max = BigDecimal.ZERO;
            for (JsonElement p : cfg.getAsJsonArray("packages")) max = max.max(Store.money(Gateway.str(p.getAsJsonObject(), "amount")));
            q = st.inquire(r.session, svc, account, max);
            q.open = false;
        } else {
            // A meter reading bears no bill: it is charged the service fee alone.
            q = st.inquire(r.session, svc, account, st.flag(svc, "reading") ? Store.ZERO : r.money("Amount"));
        }
        List<JsonElement> items = new ArrayList<>();
        items.add(pair("اسم العميل", q.customer, "اسم العميل"));
        if (cfg.has("data"))
            for (Map.Entry<String, JsonElement> e : cfg.getAsJsonObject("data").entrySet())
                items.add(pair(e.getKey(), fill(e.getValue().getAsString(), q), e.getKey()));
        JsonArray invoices = new JsonArray();
        if (cfg.has("packages")) {
            int seq = 1;
            for (JsonElement p : cfg.getAsJsonArray("packages")) {
                JsonObject pk = p.getAsJsonObject();
                JsonArray data = new JsonArray();
                data.add(pair(Gateway.str(pk, "key"), Gateway.str(pk, "name"), Gateway.str(pk, "name")));
                invoices.add(obj("Amount", Store.money(Gateway.str(pk, "amount")), "Sequence", seq++, "alias", Gateway.str(pk, "name"), "Data", data));
            }
        } else {
            List<BigDecimal> parts = listedInvoices(st, svc, q);
            for (int i = 0; i < parts.size(); i++) {
                String due = q.bill == null ? Store.now().substring(0, 10)
                        : java.time.LocalDate.parse(q.bill.dueDate).minusMonths(parts.size() - 1 - i).toString();
                JsonArray data = new JsonArray();
                data.add(pair("تاريخ الاستحقاق", due, "تاريخ الاستحقاق"));
                invoices.add(obj("Amount", parts.get(i), "Sequence", i + 1, "alias", "فاتورة " + due, "Data", data));
            }
        }
        BigDecimal total = cfg.has("packages") ? invoices.get(0).getAsJsonObject().get("Amount").getAsBigDecimal() : q.amount;
        return put(ok(FOUND), "Brn", q.ref, "TotalAmount", total, "Data", Gateway.arr(items), "Invoices", invoices);
    }

    /** Replaces {customer} {account} {amount} {due} {ref} in a seed template. */
    static String fill(String template, Inquiry q) {
        return template.replace("{customer}", q.customer).replace("{account}", q.account).replace("{amount}", q.amount.toString())
                .replace("{due}", q.bill == null ? Store.now().substring(0, 10) : q.bill.dueDate).replace("{ref}", String.valueOf(q.ref));
    }

    static Object fees(Store st, Req r) {
        String svc = r.get("serviceId");
        Inquiry q = st.inquiryOrNull(r.session, r.get("brn"));
        BigDecimal price = st.price(svc), amount;
        if (price != null) amount = price.multiply(new BigDecimal(count(r)));
        // A meter reading (Petrotrade 711) and a payment by reference (614) ask with amount 0: the inquiry's amount is priced.
        else amount = q != null && (r.get("amount") == null || r.get("amount").matches("0+(\\.0+)?")) ? q.amount : r.needMoney("amount");
        BigDecimal fee = st.quote(svc, q, amount);
        JsonArray data = q == null ? Views.pairs("المبلغ", amount.toString())
                : Views.pairs("اسم العميل", q.customer, "رقم العميل", q.account);
        return put(ok("تم حساب الرسوم"), "Brn", q == null ? 0 : q.ref, "Amount", amount, "Fees", fee, "TotalAmount", amount.add(fee), "Data", data);
    }

    static int count(Req r) {
        int n = Views.intOr(r.get("count"), 1);
        if (n < 1 || n > 50) throw new Fail("400", "عدد الكروت غير صحيح");
        return n;
    }

    static Object pay(Store st, Req r) {
        if (r.data.containsKey("cardBuffer")) return CardRoutes.gasPay(st, r);
        String svc = r.get("serviceId");
        Inquiry q = st.inquiryOrNull(r.session, r.get("brn", "Brn"));
        BigDecimal price = st.price(svc);
        Charge c;
        if (price != null) {
            int n = count(r);
            c = new Charge("VOUCHER", svc, r.get("billingAccount", "MobileNumber"), price.multiply(new BigDecimal(n)));
            StringBuilder pins = new StringBuilder(), serials = new StringBuilder();
            java.security.SecureRandom rnd = new java.security.SecureRandom();
            for (int i = 0; i < n; i++) {
                pins.append(i == 0 ? "" : ",").append(String.format("%08d%08d", rnd.nextInt(100_000_000), rnd.nextInt(100_000_000)));
                serials.append(i == 0 ? "" : ",").append(String.format("SN%010d", rnd.nextInt(1_000_000_000)));
            }
            c.extras.put("pins", pins.toString());
            c.extras.put("serials", serials.toString());
            c.extras.put("count", String.valueOf(n));
        } else if (q != null) {
            // A Sequence pair naming a later invoice of those the inquiry listed pays that invoice, whatever amount is sent;
            // a reading is charged what its inquiry holds.
            int seq = Views.intOr(r.get("Sequence"), 1);
            List<BigDecimal> parts = listedInvoices(st, svc, q);
            c = new Charge("BILL", svc, null, st.flag(svc, "reading") ? null
                    : seq > 1 && seq <= parts.size() ? parts.get(seq - 1) : r.money("amount"));
            c.inquiry = q;
            // A reading is recorded with the meter and the reading the request names.
            if (st.flag(svc, "reading")) { c.extras.put("MeterNo", r.get("MeterNo")); c.extras.put("CurrentReading", r.get("CurrentReading")); }
        } else {
            boolean topup = st.listed("topupServices", svc);
            String account = r.need("رقم العميل", "billingAccount", "MobileNumber", "mobile");
            if (topup && !account.matches("01\\d{9}")) throw new Fail("400", "رقم الموبايل غير صحيح");
            // A request with a set charge (the number conversion 975) sends no amount.
            JsonObject cfg = st.service(svc);
            BigDecimal amount = r.get("amount") == null && cfg.has("charge") ? Store.money(Gateway.str(cfg, "charge")) : r.needMoney("amount");
            c = new Charge(topup ? "TOPUP" : "BILL", svc, account, amount);
        }
        Txn t = st.book(r.session, c);
        // The models read from this URL (PayRs, SocialInsPayRs, CashCollectorPayRs) take Total_Amount as the amount without the fee.
        return put(Views.txn(t, PAID), "Total_Amount", t.amount, "Data", Views.pairs("اسم العميل", t.customer, "branch", "الفرع الرئيسي"));
    }

    // ---- legacy and biller helpers ----
    /** The numeric service id a legacy provider path is booked and priced under. */
    static String legacyService(Store st, String provider) {
        JsonObject m = st.seed.getAsJsonObject("legacy");
        return m.has(provider) ? m.get(provider).getAsString() : provider;
    }

    private static void telecom(Gateway g, String path, String payParam, String... accountParams) {
        g.route("GET", path, TOKEN, r -> r.get(payParam) == null
                ? legacyInquiry(g.store, r, path, account(r, accountParams))
                : legacyPay(g.store, r, path, account(r, accountParams)));
    }

    static String account(Req r, String... names) {
        StringBuilder b = new StringBuilder();
        for (String n : names) if (r.get(n) != null) b.append(r.get(n));
        if (b.length() == 0) throw new Fail("400", "من فضلك ادخل رقم العميل");
        return b.toString();
    }

    private static String firstOf(Req r, String... names) {
        String v = r.get(names);
        if (v == null) throw new Fail("400", "من فضلك ادخل رقم العميل");
        return v;
    }

    static JsonObject legacyInquiry(Store st, Req r, String provider, String account) {
        if (account == null) throw new Fail("400", "من فضلك ادخل رقم العميل");
        Inquiry q = st.inquire(r.session, legacyService(st, provider), account, null);
        JsonObject o = Views.inquiry(st, q, FOUND);
        // These inquiry screens show Total_Amount as the total with the fee.
        return put(o, "Tele_number", account, "Etisalat_num", account, "Total_Amount", o.get("TotalWithAddedMoney"));
    }

    /** Pays the caller's open inquiry on the provider for that line; the app sends the line's
     *  parts in varying order, so any order of them names it. The amount sent is paid (another
     *  amount than the bill's is a partial payment), all of the bill when none is sent. An "open"
     *  service (Vodafone DSL recharge) is paid for the amount sent with no inquiry first. */
    static JsonObject legacyPay(Store st, Req r, String provider, String account) {
        String svc = legacyService(st, provider);
        List<String> parts = new ArrayList<>();
        for (String n : new String[]{"Mobile", "Number", "Tele_code", "Tele_number"}) if (r.get(n) != null) parts.add(r.get(n));
        Inquiry q = st.latest(r.session, svc, x -> x.account.equals(account) || sameParts(x.account, parts));
        BigDecimal amount = r.money("total_amount", "Amount");
        if (q == null && st.flag(svc, "open") && amount != null) q = st.inquire(r.session, svc, account, amount);
        if (q == null) throw new Fail("404", "برجاء الاستعلام عن الفاتورة اولا");
        return book(st, r, q, amount, "BILL");
    }

    private static boolean sameParts(String account, List<String> parts) {
        if (parts.size() < 2) return false;
        String rest = account;
        for (String p : parts) {
            if (!rest.contains(p)) return false;
            rest = rest.replaceFirst(java.util.regex.Pattern.quote(p), "");
        }
        return rest.isEmpty();
    }

    /** The invoices that a service's inquiry lists: a service whose screen pays the first invoice for the total it
     *  quoted (all dues, an exact installment: "oneInvoice") lists the dues as one invoice. */
    private static List<BigDecimal> listedInvoices(Store st, String svc, Inquiry q) {
        return st.flag(svc, "oneInvoice") ? List.of(q.amount) : Views.invoices(q);
    }

    static JsonObject book(Store st, Req r, Inquiry q, BigDecimal amount, String kind) {
        Charge c = new Charge(kind, q.service, null, amount);
        c.inquiry = q;
        return Views.txn(st.book(r.session, c), PAID);
    }

    private static JsonObject allenexInquiry(Store st, Req r, String service, String account) {
        Inquiry q = st.inquire(r.session, service, account, null);
        return put(Views.inquiry(st, q, FOUND), "Invoices", allenexInvoices(q), "Address", "القاهرة", "CollageName", st.serviceName(service));
    }

    /** The invoices of a bill the way the Allenex DTOs list them (Modules.Invoices). */
    static JsonArray allenexInvoices(Inquiry q) {
        JsonArray out = new JsonArray();
        List<BigDecimal> parts = Views.invoices(q);
        for (int i = 0; i < parts.size(); i++) {
            String month = java.time.LocalDate.now().minusMonths(parts.size() - 1 - i).toString().substring(0, 7);
            out.add(obj("amount", parts.get(i), "minAmount", parts.get(i), "sequence", String.valueOf(i + 1), "paymentMode", "1",
                    "currentCode", "EGP", "shortDescAR", "فاتورة " + month, "shortDescEN", "Bill " + month));
        }
        return out;
    }

    /** A partial inquiry: the invoices named in "sequences" (all when absent) of an open inquiry. */
    private static JsonObject partial(Store st, Req r) {
        Inquiry q = st.inquiry(r.session, r.need("رقم الاستعلام", "request_id_inquiry", "Request_id_inquiry"));
        List<BigDecimal> parts = Views.invoices(q);
        BigDecimal amount = BigDecimal.ZERO;
        String seqs = r.get("sequences");
        if (seqs == null) amount = q.amount;
        else for (String s : seqs.split(",")) {
            int i = Views.intOr(s, 0);
            if (i < 1 || i > parts.size()) throw new Fail("400", "رقم الفاتورة غير صحيح");
            amount = amount.add(parts.get(i - 1));
        }
        Inquiry part = st.derive(q, amount);
        return put(Views.inquiry(st, part, FOUND), "Invoices", allenexInvoices(part));
    }

    /** Adds the university DTOs' names (AccountNumber, BillsCount, ...) to an Allenex answer. */
    private static JsonObject university(JsonObject o) {
        return put(o, "AccountNumber", o.get("Account_number"), "BillsCount", o.get("Bills_Count"), "BillNumber", o.get("Bill_Number"),
                "BillNumberVal", o.get("Bill_Number"), "EPayBillRecordID", o.get("EPay_Bill_Record_ID"), "RefInfo", o.get("Ref_Info"),
                "AlleNexFees", o.get("AddedMoney"), "DefaultAmount", o.get("Amount"), "EducationYear", java.time.Year.now().toString(),
                "TotalAmount", o.get("totalWithAddedMoney"));
    }

    private static JsonObject govInquiry(Store st, Req r, String service) {
        Inquiry q = st.inquire(r.session, service, r.need("رقم العميل", "billingAccount", "BillingAccount"), null);
        return put(Views.inquiry(st, q, FOUND), "ProgramName", st.serviceName(service), "Invoices", allenexInvoices(q),
                "CovergeEndDate", q.bill.dueDate, "RemainingLateDuesAfterPay", "0");
    }

    private static JsonArray billInfo(Inquiry q) {
        JsonArray a = new JsonArray();
        a.add(obj("Item", "اسم العميل", "Value", q.customer));
        a.add(obj("Item", "رقم التسجيل", "Value", q.account));
        a.add(obj("Item", "قيمة الفاتورة", "Value", q.amount.toString()));
        return a;
    }

    /** The donation a service id names, among the charities and their sub-services in the catalog. */
    private static JsonObject donation(Store st, String id) {
        JsonObject lists = st.seed.getAsJsonObject("lists");
        List<JsonElement> all = new ArrayList<>();
        lists.getAsJsonObject("ReturnServicesDonations").getAsJsonArray("Services").forEach(all::add);
        for (Map.Entry<String, JsonElement> e : lists.getAsJsonObject("DonationServices").entrySet())
            e.getValue().getAsJsonObject().getAsJsonArray("Services").forEach(all::add);
        for (JsonElement e : all) if (id.equals(Gateway.str(e.getAsJsonObject(), "Service_ID"))) return e.getAsJsonObject();
        return null;
    }

    static BigDecimal rate(Store st) { return Store.money(st.seed.get("usdRate").getAsString()); }
}
