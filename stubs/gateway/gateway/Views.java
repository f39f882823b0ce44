/*
 * Gateway stand-in: how inquiries and recorded transactions are put into the answers. One URL
 * often feeds several of the app's DTOs, so these views carry the keys of all of them (Gson drops
 * what a class doesn't map).
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static gateway.Gateway.obj;
import static gateway.Gateway.ok;
import static gateway.Gateway.pair;
import static gateway.Gateway.put;

import gateway.Store.Inquiry;
import gateway.Store.Txn;

final class Views {
    private Views() { }

    /** A paid transaction under every name the payment DTOs use. */
    static JsonObject txn(Txn t, String message) {
        JsonObject o = ok(message);
        String inv = String.valueOf(t.id);
        for (String k : new String[]{"Invoice_num", "InvoiceNum", "invoice_num", "InvoiceNumber", "InvoiceID"}) o.addProperty(k, inv);
        put(o, "TransactionId", t.id, "AddedTime", t.time, "Amount", t.amount, "AddedMoney", t.fee, "addedmoney", t.fee,
                "Total_Amount", t.total, "TotalWithAddedMoney", t.total, "totalWithAddedMoney", t.total,
                "BalanceNow", t.after, "Balance_now", t.after, "ProviderTransactionID", t.providerRef,
                "ProviderTransactionId", t.providerRef, "provicerTransactionId", t.providerRef, "ProviderPaymentID", t.providerRef,
                "Request_id_payment", inv, "Request_id", inv, "AccountName", t.customer, "Customer_name", t.customer, "accountName", t.customer,
                "BillingAccount", t.billingAccount, "billingAccount", t.billingAccount, "Account_number", t.billingAccount,
                "Mobile", t.billingAccount, "Phone", t.billingAccount, "PhoneNumber", t.billingAccount, "phoneNumber", t.billingAccount,
                "ServId", t.serviceId, "ServName", t.serviceName, "serv_name", t.serviceName, "Service_name", t.serviceName,
                "ServiceName", t.serviceName, "UserId", t.user, "CenterID", String.valueOf(t.accountId));
        o.add("Reciepts", receipts(t));
        return o;
    }

    /** An inquiry's amounts and customer under the names the inquiry DTOs use; fee from the rule. */
    static JsonObject inquiry(Store st, Inquiry q, String message) {
        BigDecimal fee = st.fee(q.service, q.amount);
        BigDecimal total = q.amount.add(fee);
        String ref = String.valueOf(q.ref);
        JsonObject o = ok(message);
        put(o, "AccountName", q.customer, "Customer_name", q.customer, "accountName", q.customer, "HolderName", q.customer,
                "Account_number", q.account, "billingAccount", q.account, "BillingAccount", q.account, "Mobile", q.account,
                "Phone", q.account, "PhoneNumber", q.account, "phoneNumber", q.account,
                "Amount", q.amount, "Total_Amount", q.amount, "Default_Amount", q.amount, "invoiceTotal", q.amount, "minAmount", q.amount.min(new BigDecimal("10.00")),
                "AddedMoney", fee, "addedmoney", fee, "AlleNex_Fees", fee, "totalWithAddedMoney", total, "TotalWithAddedMoney", total,
                "TotalAmount", total, "AddedTime", Store.now(), "ServId", q.service, "ServName", st.serviceName(q.service),
                "Request_id", ref, "RequestId", ref, "requestId", ref, "Request_id_inquiry", ref, "RequestIdInquiry", ref,
                "InquiryId", ref, "brn", ref, "EPay_Bill_Record_ID", ref, "Bill_Number", ref, "Ref_Info", "REF" + ref,
                "Bills_Count", q.bill == null ? "1" : String.valueOf(invoices(q).size()), "AllowPartial", "false",
                "Due_Date", q.bill == null ? null : q.bill.dueDate);
        return o;
    }

    /** The bill split into invoices (1 to 3, by the account), or one invoice for an open amount. */
    static List<BigDecimal> invoices(Inquiry q) {
        List<BigDecimal> out = new ArrayList<>();
        int n = q.bill == null ? 1 : 1 + Math.abs(q.account.hashCode()) % 3;
        BigDecimal part = q.amount.divide(new BigDecimal(n), 2, java.math.RoundingMode.DOWN);
        for (int i = 0; i < n - 1; i++) out.add(part);
        out.add(q.amount.subtract(part.multiply(new BigDecimal(n - 1))));
        return out;
    }

    /** A receipt as the printer models read it: title, header, body (a "pin" entry prints large). */
    static JsonObject receipt(Txn t, List<JsonObject> extraBody, String title) {
        JsonArray header = new JsonArray();
        header.add(item("date", "التاريخ", t.time));
        header.add(item("invoice", "رقم العملية", String.valueOf(t.id)));
        header.add(item("center", "رقم المركز", String.valueOf(t.accountId)));
        JsonArray body = new JsonArray();
        if (t.billingAccount != null) body.add(item("account", "رقم العميل", t.billingAccount));
        if (t.customer != null) body.add(item("customer", "اسم العميل", t.customer));
        body.add(item("amount", "المبلغ", t.amount + " جنيه"));
        body.add(item("fees", "تكلفة الخدمة", t.fee + " جنيه"));
        body.add(item("total", "المبلغ الكلي", t.total + " جنيه"));
        for (JsonObject e : extraBody) body.add(e);
        return obj("title", obj("serviceName", title), "header", obj("data", header), "body", obj("data", body),
                "disclaimer", "احتفظ بالايصال", "footer", "شكرا لتعاملكم معنا");
    }

    static JsonObject item(String key, String name, String value) { return obj("key", key, "name", name, "value", value); }

    /** One receipt per transaction, or one per voucher with its pin and serial. */
    static JsonArray receipts(Txn t) {
        JsonArray out = new JsonArray();
        int n = t.extras.containsKey("pins") ? t.extras.get("pins").split(",").length : 0;
        if (n == 0) {
            List<JsonObject> extra = new ArrayList<>();
            for (Map.Entry<String, String> e : t.extras.entrySet())
                if (e.getKey().startsWith("print:")) extra.add(item(e.getKey().substring(6), e.getKey().substring(6), e.getValue()));
            out.add(receipt(t, extra, t.serviceName));
        } else {
            String[] pins = t.extras.get("pins").split(","), serials = t.extras.get("serials").split(",");
            for (int i = 0; i < n; i++) {
                List<JsonObject> extra = new ArrayList<>();
                extra.add(item("pin", "رقم الكارت", pins[i]));
                extra.add(item("serial", "الرقم المسلسل", serials[i]));
                out.add(receipt(t, extra, t.serviceName));
            }
        }
        return out;
    }

    /** A failure receipt for an operation that was refused after it had begun. */
    static JsonArray failureReceipt(Store st, Inquiry q, String reason) {
        JsonArray body = new JsonArray();
        body.add(item("account", "رقم العميل", q.account));
        body.add(item("status", "الحالة", reason));
        JsonArray out = new JsonArray();
        out.add(obj("title", obj("serviceName", st.serviceName(q.service) + "\\nعملية فاشلة"),
                "header", obj("data", new JsonArray()), "body", obj("data", body), "disclaimer", reason, "footer", ""));
        return out;
    }

    /** {key,value,name} pairs from alternating key/value strings. */
    static JsonArray pairs(String... kv) {
        JsonArray a = new JsonArray();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) a.add(pair(kv[i], kv[i + 1], kv[i]));
        return a;
    }

    /** A page of rows: Page is 0-based, CountPage the page size (20 by default). */
    static <T> List<T> page(List<T> rows, Gateway.Req r) {
        int page = intOr(r.get("Page"), 0), size = intOr(r.get("CountPage"), 20);
        int from = Math.min(rows.size(), Math.max(0, page) * Math.max(1, size));
        return rows.subList(from, Math.min(rows.size(), from + Math.max(1, size)));
    }

    static int intOr(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return dflt; }
    }
}
