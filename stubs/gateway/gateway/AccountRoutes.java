/*
 * Gateway stand-in, ACCOUNT and REPORT families: balances and balance types, transfers between
 * balance types and accounts (with the 395 fee quote), sub-accounts, pending cash requests, points
 * exchange, deposits, new centers, and the reports and reprints, all read from the recorded
 * transactions with their filters and paging.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static gateway.Gateway.Auth.TOKEN;
import static gateway.Gateway.obj;
import static gateway.Gateway.ok;
import static gateway.Gateway.put;

import gateway.Gateway.Fail;
import gateway.Gateway.Req;
import gateway.Store.Account;
import gateway.Store.Charge;
import gateway.Store.Inquiry;
import gateway.Store.Txn;

final class AccountRoutes {
    private AccountRoutes() { }

    static void register(Gateway g) {
        Store st = g.store;
        JsonObject types = st.seed.getAsJsonObject("balanceTypes");

        g.route("GET", "accounts/{id}/balances", TOKEN, r -> {
            Account a = visible(st, r);
            JsonArray list = new JsonArray(), plain = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            synchronized (st) {
                for (Map.Entry<Integer, BigDecimal> b : a.balances.entrySet()) {
                    list.add(obj("BalanceTypeID", b.getKey(), "BalanceTypeName", typeName(types, b.getKey()), "Balance", b.getValue()));
                    plain.add(obj("id", b.getKey(), "name", typeName(types, b.getKey()), "balance", b.getValue(), "availableBalance", b.getValue()));
                    total = total.add(b.getValue());
                }
            }
            // Also in the shape of APiResponse.BalancesResponseList, which reads the same URL.
            return put(ok("تم"), "BalanceTypes", list, "balances", plain, "totalBalance", total, "totalAvailableBalance", a.balances.get(1));
        });
        g.route("GET", "accounts/{id}/balanceTypes", TOKEN, r -> {
            Account a = visible(st, r);
            JsonArray list = new JsonArray();
            synchronized (st) {
                for (Integer t : a.balances.keySet())
                    if (t != 1) list.add(obj("BalanceTypeID", t, "BalanceTypeName", typeName(types, t)));
            }
            if (list.size() == 0) throw new Fail("404", "لا توجد ارصدة اخرى لهذا الحساب");
            return put(ok("تم"), "BalanceTypes", list);
        });
        g.route("POST", "services/395/balancetransferfees", TOKEN, r -> {
            Account to = st.account(r.need("رقم الحساب", "AccountIDTo"));
            st.checkRelated(r.session.account, to);
            BigDecimal amount = r.needMoney("amount"), fee = st.fee("395", amount);
            return put(ok("تم"), "Brn", 0, "Amount", amount, "Fees", fee, "TotalAmount", amount.add(fee),
                    "Data", Views.pairs("name", to.name, "AccountID", String.valueOf(to.id)));
        });
        g.route("GET", "BalanceTransfer2", TOKEN, r -> {
            BigDecimal amount = r.needMoney("amount");
            Txn t = st.transfer(r.session, st.account(r.need("رقم الحساب", "tocentid")), 1, 1, amount, st.fee("395", amount));
            return transferView(t);
        });
        g.route("POST", "services/395/balancetransfer", TOKEN, r -> {
            Account to = st.account(r.need("رقم الحساب", "AccountIDTo"));
            JsonElement list = r.body.get("BalanceTypeTransfers");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Fail("400", "من فضلك اختر الرصيد");
            Txn last = null;
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject();
                int from = x.get("BalanceTypeIDFrom").getAsInt(), toType = x.get("BalanceTypeIDTo").getAsInt();
                BigDecimal amount = Store.money(x.get("Amount").getAsString());
                if (amount.signum() <= 0) throw new Fail("400", "المبلغ غير صحيح");
                if (from != 1 && !r.session.account.balances.containsKey(from)) throw new Fail("404", "نوع الرصيد غير موجود");
                last = st.transfer(r.session, to, from, toType, amount, BigDecimal.ZERO.setScale(2));
            }
            return transferView(last);
        });
        g.route("GET", "accounts/{id}/accounts", TOKEN, r -> {
            Account a = visible(st, r);
            List<Account> children = st.children(a.id);
            List<JsonObject> rows = new ArrayList<>();
            int row = 1;
            for (Account c : children) {
                BigDecimal total = BigDecimal.ZERO;
                for (BigDecimal b : c.balances.values()) total = total.add(b);
                rows.add(obj("AccountID", c.id, "AccountName", c.name, "TotalBalance", total, "ChildCount", st.children(c.id).size(),
                        "RowNo", row++, "AccountTypeID", Integer.parseInt(c.type), "AccountProfileID", 1, "ColorCode", total.signum() > 0 ? "#2E7D32" : "#C62828"));
            }
            if (rows.isEmpty()) throw new Fail("404", "لا توجد حسابات فرعية");
            return put(ok("تم"), "TotalCount", String.valueOf(rows.size()), "SubTree", Gateway.arr(Views.page(rows, r)));
        });
        g.route("GET", "accounts/{id}/services/{serviceId}/pendingrequests", TOKEN, r -> {
            visible(st, r);
            List<JsonObject> rows = new ArrayList<>();
            int row = 1;
            for (Inquiry q : st.open(r.session, r.get("serviceId"), "pending"))
                rows.add(obj("RowNo", row++, "BillingAccount", q.account, "RequestDateTime", q.extra.get("pending"), "Amount", q.amount.intValue()));
            if (rows.isEmpty()) throw new Fail("404", "لا توجد طلبات معلقة");
            return put(ok("تم"), "TotalCount", String.valueOf(rows.size()), "PendingCashOutServiceRequest", Gateway.arr(Views.page(rows, r)));
        });
        g.route("GET", "TransferPoints", TOKEN, r -> {
            int points = Views.intOr(r.get("amount"), 0);
            if (points <= 0) throw new Fail("400", "من فضلك اختر عدد النقاط");
            Account a = r.session.account;
            synchronized (st) {
                if (a.points < points) throw new Fail("-2", "رصيد النقاط غير كاف");
                Charge c = new Charge("POINTS", "points", String.valueOf(a.id), Store.money(st.seed.get("pointValue").getAsString()).multiply(new BigDecimal(points)));
                c.credit = true;
                c.fee = BigDecimal.ZERO.setScale(2);
                c.serviceName = "استبدال نقاط";
                Txn t = st.book(r.session, c);
                a.points -= points;
                return put(ok("تم استبدال " + points + " نقطة بمبلغ " + t.amount + " جنيه"), "TransactionId", String.valueOf(t.id), "Amount", t.amount);
            }
        });
        g.route("GET", "Deposits", TOKEN, r -> {
            String receipt = r.need("رقم الايصال", "Recit_trans_no");
            synchronized (st) {
                for (Txn t : st.transactions())
                    if (t.kind.equals("DEPOSIT") && receipt.equals(t.billingAccount)) throw new Fail("-5", "تم تسجيل هذا الايصال من قبل");
                Charge c = new Charge("DEPOSIT", "deposit", receipt, r.needMoney("Deposit_Amount"));
                c.credit = true;
                c.fee = BigDecimal.ZERO.setScale(2);
                c.serviceName = "ايداع " + r.get("Deposit_source_id");
                c.extras.put("print:تاريخ الايصال", r.get("ReciteDate"));
                Txn t = st.book(r.session, c);
                return put(Views.txn(t, "تم تسجيل الايداع"), "val", t.amount.toString());
            }
        });
        g.route("GET", "AddCenter", TOKEN, r -> {
            String name = r.need("اسم المركز", "edCenterName"), mobile = r.need("رقم الموبايل", "edMobile");
            if (!mobile.matches("01\\d{9}")) throw new Fail("400", "رقم الموبايل غير صحيح");
            if (r.get("national_id") == null || !r.get("national_id").matches("\\d{14}")) throw new Fail("400", "الرقم القومي غير صحيح");
            Account a = st.addAccount(r.session, name, mobile);
            return put(ok("تم اضافة المركز رقم " + a.id), "Status", "1");
        });

        // ---- reports and reprints ----
        g.route("POST", "Reports/StatementSummary", TOKEN, r -> {
            String id = r.get("TransactionId");
            Predicate<Txn> f = id == null || id.equals("-1") || id.equals("0") ? dates(r, "From", "To") : t -> String.valueOf(t.id).equals(id);
            return report(st, r, "Balances", f, t -> statement(t));
        });
        g.route("GET", "ProfitReport", TOKEN, r -> {
            List<Txn> rows = st.find(r.session, dates(r, "from_date", "to_date").and(t -> t.fee.signum() > 0));
            if (rows.isEmpty()) throw new Fail("404", "لا توجد عمليات في هذه الفترة");
            List<JsonObject> out = new ArrayList<>();
            for (Txn t : rows) out.add(put(statement(t), "Amount", t.fee, "Added", t.fee));
            return put(ok("تم"), "Balances", Gateway.arr(out));
        });
        g.route("GET", "OperationsReport", TOKEN, r -> {
            // The six totals by Id as the total-profit screen shows them: 1 consumed (debits with
            // their fees), 2 refunded (cancelled debits), 3 added (credits), 4 transferred in,
            // 5 transferred out, 6 earned (the fees, as ProfitReport lists them).
            String[] names = {"", "المستهلك", "المسترجع", "المضاف", "المحول من", "المحول إلى", "العائد"};
            BigDecimal[] sums = new BigDecimal[names.length];
            java.util.Arrays.fill(sums, Store.ZERO);
            long me = r.session.account.id;
            int count = 0;
            for (Txn t : st.transactions()) {
                boolean mine = t.accountId == me, toMe = t.kind.equals("TRANSFER") && String.valueOf(me).equals(t.extras.get("to"));
                if (!(mine || toMe) || !dates(r, "from_date", "to_date").test(t)) continue;
                count++;
                if (toMe) sums[4] = sums[4].add(t.amount);
                if (!mine) continue;
                if (t.kind.equals("TRANSFER")) sums[5] = sums[5].add(t.amount);
                else if (t.after.compareTo(t.before) > 0) sums[3] = sums[3].add(t.amount);
                else {
                    sums[1] = sums[1].add(t.total);
                    if (t.cancelled) sums[2] = sums[2].add(t.total);
                    else sums[6] = sums[6].add(t.fee);
                }
            }
            if (count == 0) throw new Fail("404", "لا توجد عمليات في هذه الفترة");
            JsonArray ops = new JsonArray();
            for (int i = 1; i < names.length; i++)
                ops.add(obj("Id", String.valueOf(i), "Action_name", names[i], "Amount_value", sums[i], "CenterId", String.valueOf(me)));
            return put(ok("تم"), "Operations", ops);
        });
        g.route("POST", "Reports/Bill", TOKEN, r -> {
            String serv = r.get("ServId");
            Predicate<Txn> f = dates(r, "From", "To").and(t -> t.kind.equals("BILL") && !t.cancelled)
                    .and(t -> serv == null || serv.equals("0") || serv.equals(t.serviceId));
            return report(st, r, "Billes", f, t -> obj("Invoice_num", String.valueOf(t.id), "Service_name", t.serviceName, "serv_name", t.serviceName,
                    "ServId", t.serviceId, "ClientPhone", t.billingAccount, "ClientName", t.customer, "Amount", t.amount, "Addedmoney", t.fee,
                    "Total_Amount", t.total, "AddedTime", t.time, "Type", t.kind, "FieldName", "رقم العميل", "Balance_id", String.valueOf(t.id),
                    "CustomerDataList", new JsonArray()));
        });
        g.route("POST", "Reports/Voucher", TOKEN, r -> {
            String id = r.get("TransactionId");
            Predicate<Txn> f = dates(r, "From", "To").and(t -> t.kind.equals("VOUCHER") && t.extras.containsKey("pins") && !t.cancelled)
                    .and(t -> id == null || id.equals("0") || id.equals(String.valueOf(t.id)));
            List<JsonObject> rows = new ArrayList<>();
            for (Txn t : st.find(r.session, f)) {
                String[] pins = t.extras.get("pins").split(","), serials = t.extras.get("serials").split(",");
                BigDecimal each = t.amount.divide(new BigDecimal(pins.length), 2, java.math.RoundingMode.HALF_UP);
                BigDecimal fee = t.fee.divide(new BigDecimal(pins.length), 2, java.math.RoundingMode.HALF_UP);
                for (int i = 0; i < pins.length; i++)
                    rows.add(obj("TransactionId", String.valueOf(t.id), "ServiceName", t.serviceName, "ServiceId", t.serviceId, "ProductName", t.serviceName,
                            "VoucherNumber", pins[i], "VoucherSerial", serials[i], "Amount", each, "Value", each, "AddedMoney", fee,
                            "TotalAmount", each.add(fee), "AddedTime", t.time, "ExpirationDate", LocalDate.parse(t.time.substring(0, 10)).plusYears(1).toString(),
                            "ChargeMethod", "*858*" + pins[i] + "#", "CustomerName", t.customer, "CustomerData", t.billingAccount, "BillDetails", ""));
            }
            return paged(r, "VoucherDetails", rows);
        });
        g.route("POST", "Reports/TopUp", TOKEN, r -> {
            String acc = r.get("BillingAccount");
            Predicate<Txn> f = dates(r, "From", "To").and(t -> t.kind.equals("TOPUP") && !t.cancelled)
                    .and(t -> acc == null || acc.equals(t.billingAccount) || acc.equals(String.valueOf(t.id)));
            return report(st, r, "TopUpDetails", f, t -> obj("InvoiceID", String.valueOf(t.id), "ServiceName", t.serviceName, "BillingAccount", t.billingAccount,
                    "Amount", t.amount, "AddedMoney", t.fee, "TotalAmount", t.total, "AddedTime", t.time, "Name", t.serviceName));
        });
        g.route("POST", "Reports/CenterTransfer", TOKEN, r -> {
            String to = r.get("CenterIDTo");
            Predicate<Txn> f = dates(r, "From", "To").and(t -> t.kind.equals("TRANSFER")).and(t -> to == null || to.equals(t.extras.get("to")));
            List<Txn> rows = st.find(r.session, f);
            BigDecimal sum = BigDecimal.ZERO;
            for (Txn t : rows) sum = sum.add(t.amount);
            JsonObject o = report(st, r, "Balances", f, t -> obj("CenterId", t.extras.get("to"), "CenterName", t.extras.get("toName"), "Amount", t.amount,
                    "Balance", t.after, "AddedTime", t.time, "ColorCode", "#1565C0"));
            return put(o, "TotalSum", sum);
        });
    }

    /** The account in the path: the caller's own or one of its descendants, else 403. */
    private static Account visible(Store st, Req r) {
        Account a = st.account(r.get("id"));
        if (a == null) throw new Fail("404", "الحساب غير موجود");
        for (Account x = a; x != null; x = x.parent == null ? null : st.accounts.get(x.parent))
            if (x.id == r.session.account.id) return a;
        throw new Fail("403", "غير مسموح بعرض هذا الحساب");
    }

    private static String typeName(JsonObject types, int id) {
        return types.has(String.valueOf(id)) ? types.get(String.valueOf(id)).getAsString() : "رصيد " + id;
    }

    private static JsonObject transferView(Txn t) {
        return put(ok("تم التحويل بنجاح"), "Invoice_num", String.valueOf(t.id), "TransactionId", String.valueOf(t.id), "Balance_now", t.after,
                "Value_money", t.amount, "Deduct", t.fee, "Name", t.customer);
    }

    private static JsonObject statement(Txn t) {
        return obj("Id", String.valueOf(t.id), "InvId", String.valueOf(t.id), "Descrp", t.serviceName + (t.cancelled ? " (ملغاة)" : ""),
                "ServName", t.serviceName, "ServId", t.serviceId, "Amount", t.amount, "Before", t.before, "After", t.after, "Added", t.fee,
                "AddedTime", t.time, "Tel", t.billingAccount, "CenterId", String.valueOf(t.accountId), "CenterName", "", "UserId", t.user,
                "FieldName", "رقم العميل", "Sub", t.kind);
    }

    private static JsonObject report(Store st, Req r, String key, Predicate<Txn> f, java.util.function.Function<Txn, JsonObject> row) {
        List<JsonObject> rows = new ArrayList<>();
        for (Txn t : st.find(r.session, f)) rows.add(row.apply(t));
        return paged(r, key, rows);
    }

    /** One page of rows with TotalCount and 1-based RowNumber; no rows is Code 404. */
    private static JsonObject paged(Req r, String key, List<JsonObject> rows) {
        if (rows.isEmpty()) throw new Fail("404", "لا توجد عمليات");
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("RowNumber", String.valueOf(i + 1));
        return put(ok("تم"), "TotalCount", String.valueOf(rows.size()), key, Gateway.arr(Views.page(rows, r)));
    }

    /** A date-range filter from two parameters: M/d/yyyy or yyyy-M-d; empty or 1900 means open; To takes the whole day. */
    static Predicate<Txn> dates(Req r, String from, String to) {
        LocalDate a = date(r.get(from)), b = date(r.get(to));
        return t -> {
            LocalDate d = LocalDateTime.parse(t.time, Store.TIME).toLocalDate();
            return (a == null || !d.isBefore(a)) && (b == null || !d.isAfter(b));
        };
    }

    static LocalDate date(String s) {
        if (s == null) return null;
        String[] p = s.trim().split("[/\\-. ]");
        try {
            int y, m, d;
            if (p[0].length() == 4) { y = Integer.parseInt(p[0]); m = Integer.parseInt(p[1]); d = Integer.parseInt(p[2]); }
            else {
                int x = Integer.parseInt(p[0]), z = Integer.parseInt(p[1]);
                y = Integer.parseInt(p[2]);
                if (x > 12) { d = x; m = z; } else { m = x; d = z; }
            }
            return y <= 1900 ? null : LocalDate.of(y, m, d);
        } catch (RuntimeException e) {
            throw new Fail("400", "التاريخ غير صحيح");
        }
    }
}
