/*
 * Gateway stand-in, CARD family: prepaid electricity and water card charges (inquiry from the
 * card's data, fee quote, payment answering the charge block the card writes, confirm after the
 * write, cancel when the write fails) and the prepaid gas card (inquiry and payment on the generic
 * services/{id} paths with the card buffer, ConfirmPayment, cancelPayment). The card forms follow
 * /work/scratch/card-contract.md and gas-card-contract.md (the native and SDK card stand-ins).
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import static gateway.Gateway.Auth.NONE;
import static gateway.Gateway.Auth.TOKEN;
import static gateway.Gateway.obj;
import static gateway.Gateway.ok;
import static gateway.Gateway.pair;
import static gateway.Gateway.put;

import gateway.Gateway.Fail;
import gateway.Gateway.Req;
import gateway.Store.Charge;
import gateway.Store.Inquiry;
import gateway.Store.Txn;
import gateway.Store.User;

final class CardRoutes {
    private CardRoutes() { }

    static final BigDecimal MIN = new BigDecimal("10.00"), MAX = new BigDecimal("5000.00");

    static void register(Gateway g) {
        Store st = g.store;
        for (String kind : new String[]{"Electricity", "Water"}) {
            g.route("POST", kind + "CardInquiry", TOKEN, r -> {
                String card = r.need("رقم الكارت", "BillingAccount");
                String data = r.need("بيانات الكارت", "CardData");
                if (data.length() > 8000) throw new Fail("-1", "بيانات الكارت غير صحيحة");
                Inquiry q = st.inquire(r.session, "card:" + r.need("الشركة", "BillerID"), card, MIN);
                q.extra.put("cardType", String.valueOf(r.get("CardType")));
                JsonObject o = Views.inquiry(st, q, "تم قراءة الكارت");
                return put(o, "customerCode", "C" + card, "prepaidAmount", "0", "TotalDeducts", "0", "minAmount", MIN, "account_number", card);
            });
            g.route("POST", kind + "CardCalculateFees", TOKEN, r -> {
                Inquiry q = st.inquiry(r.session, r.need("رقم الاستعلام", "TransactionID"));
                BigDecimal amount = r.needMoney("Amount");
                if (amount.compareTo(MIN) < 0 || amount.compareTo(MAX) > 0) throw new Fail("-4", "قيمة الشحن يجب ان تكون بين " + MIN + " و " + MAX);
                Inquiry part = st.derive(q, amount);
                BigDecimal fee = st.quote(part.service, part, amount);
                return put(Views.inquiry(st, part, "تم حساب الرسوم"), "CardAmount", amount, "AlleNex_Fees", fee, "TotalDeducts", "0",
                        "totalWithAddedMoney", amount.add(fee), "Total_Amount", amount, "amount", amount);
            });
            g.route("POST", kind + "CardPayment", TOKEN, r -> {
                Inquiry q = st.inquiry(r.session, r.need("رقم الاستعلام", "Request_id_inquiry"));
                String sent = r.need("رقم الكارت", "BillingAccount");
                String card = sent.matches("[A-Za-z]{2}-.*") ? sent.substring(3) : sent;
                if (!card.equals(q.account)) throw new Fail("-1", "الكارت غير مطابق للاستعلام");
                Charge c = new Charge("BILL", q.service, null, q.amount);
                c.inquiry = q;
                c.serviceName = ("Electricity".equals(kind) ? "شحن كارت الكهرباء " : "شحن كارت المياه ") + company(st, q.service.substring(5), kind);
                Txn t = st.book(r.session, c);
                String block = "CHG;card=" + card + ";amount=" + t.amount + ";ref=" + t.id;
                return put(Views.txn(t, "تم شحن الكارت"), "CardData", cardData(r.get("CardType"), kind, block), "Total_Amount", t.amount,
                        "BillingAccount", sent, "Bill_Number", String.valueOf(q.ref), "EPay_Bill_Record_ID", String.valueOf(q.ref), "MivotraPaymentId", String.valueOf(t.id));
            });
            g.route("POST", kind + "CardCancelPayment", NONE, r -> {
                Txn t = ownTxn(st, r, r.need("رقم العملية", "Request_id_inquiry", "Request_id_payment"));
                if (t.extras.containsKey("confirmed")) throw new Fail("-6", "لا يمكن الغاء عملية تم تأكيدها");
                st.cancel(t);
                return ok("تم الغاء العملية واسترداد المبلغ");
            });
        }
        g.route("POST", "transactions/{id}/confirm", NONE, r -> {
            Txn t = ownTxn(st, r, r.get("id"));
            synchronized (st) {
                if (t.cancelled) throw new Fail("-6", "العملية ملغاة");
                t.extras.put("confirmed", Store.now());
            }
            return ok("تم تأكيد العملية");
        });
        g.route("POST", "services/{serviceId}/ConfirmPayment", TOKEN, r -> {
            Inquiry q = st.inquiry(r.session, r.need("رقم الاستعلام", "brn"));
            if (q.txn == null || q.txn.cancelled) throw new Fail("404", "لا توجد عملية لتأكيدها");
            q.txn.extras.put("confirmed", Store.now());
            return gasAnswer(st, q, q.txn, null);
        });
        g.route("POST", "services/{serviceId}/cancelPayment", TOKEN, r -> {
            Inquiry q = st.inquiry(r.session, r.need("رقم الاستعلام", "brn"));
            if (q.txn == null) throw new Fail("404", "لا توجد عملية لالغائها");
            if (q.txn.extras.containsKey("confirmed")) throw new Fail("-6", "لا يمكن الغاء عملية تم تأكيدها");
            st.cancel(q.txn);
            return ok("تم الغاء العملية واسترداد المبلغ");
        });
    }

    /** A payment named by id that belongs to the center whose credentials the body carries. */
    private static Txn ownTxn(Store st, Req r, String id) {
        User u = st.checkPassword(r.get("UserName"), r.get("Password"), r.get("AccountID", "CenterID"));
        if (u == null) throw new Fail("401", "بيانات الدخول غير صحيحة");
        Txn t = st.txn(id);
        if (t == null || t.accountId != u.account) throw new Fail("404", "رقم العملية غير موجود");
        return t;
    }

    private static String company(Store st, String biller, String kind) {
        JsonObject lists = st.seed.getAsJsonObject("lists");
        for (JsonElement e : lists.getAsJsonObject("ReturnServices" + kind).getAsJsonArray("Services"))
            if (biller.equals(Gateway.str(e.getAsJsonObject(), "Biller_Id"))) return Gateway.str(e.getAsJsonObject(), "Name");
        return biller;
    }

    /** The charge block in the form the card of that type accepts (card-contract.md §2). */
    static String cardData(String type, String kind, String block) {
        byte[] b = block.getBytes(StandardCharsets.US_ASCII);
        String t = type == null ? "" : type;
        if (t.equals("WelriRel") || t.equals("ESMC")) return Base64.getEncoder().encodeToString(b);
        if (t.equals("Sewedy") && kind.equals("Electricity")) b = java.util.Arrays.copyOf(b, Math.max(b.length, 850));
        return hex(b);
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02X", x));
        return s.toString();
    }

    // ---- prepaid gas card (gas-card-contract.md) ----
    static byte[] decodeBuffer(String buf) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(buf.trim())))) {
            String hex = new String(in.readAllBytes(), StandardCharsets.US_ASCII).trim();
            byte[] out = new byte[hex.length() / 2];
            for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            if (out.length < 512) throw new IllegalArgumentException();
            return out;
        } catch (Exception e) {
            throw new Fail("-1", "بيانات الكارت غير صحيحة");
        }
    }

    static String encodeBuffer(byte[] card) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(hex(card).getBytes(StandardCharsets.US_ASCII));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static String ascii(byte[] b, int from, int to) {
        return new String(b, from, to - from, StandardCharsets.US_ASCII).replace("\0", "").trim();
    }

    private static boolean pending(byte[] card) {
        return java.util.Arrays.equals(java.util.Arrays.copyOfRange(card, 64, 80), java.util.Arrays.copyOfRange(card, 224, 240));
    }

    /** Gas inquiry: the buffer must be the named card's and carry no charge still waiting for the meter. */
    static JsonObject gasInquiry(Store st, Req r) {
        String card = r.need("رقم الكارت", "billingAccount");
        byte[] b = decodeBuffer(r.data.get("cardBuffer"));
        if (!Base64.getEncoder().encodeToString(java.util.Arrays.copyOfRange(b, 0, 10)).equals(card))
            throw new Fail("-1", "بيانات الكارت لا تطابق رقم الكارت");
        if (pending(b)) throw new Fail("-9", "يوجد شحنة على الكارت لم توضع على العداد");
        Inquiry q = st.inquire(r.session, r.get("serviceId"), ascii(b, 48, 64), MIN);
        q.extra.put("gas", card);
        q.extra.put("meter", String.valueOf(ByteBuffer.wrap(b, 64, 4).getInt() & 0xffffffffL));
        q.extra.put("type", b[68] == 2 ? "تجاري" : "منزلي");
        q.extra.put("credit", new BigDecimal(ByteBuffer.wrap(b, 70, 4).getInt() & 0xffffffffL).movePointLeft(2).toString());
        return gasAnswer(st, q, null, null);
    }

    /** Gas payment: books the charge (final after ConfirmPayment) and answers the buffer to write. */
    static JsonObject gasPay(Store st, Req r) {
        Inquiry q = st.inquiry(r.session, r.need("رقم الاستعلام", "brn"));
        if (!q.extra.containsKey("gas")) throw new Fail("400", "الاستعلام ليس لكارت غاز");
        byte[] b = decodeBuffer(r.data.get("cardBuffer"));
        if (!Base64.getEncoder().encodeToString(java.util.Arrays.copyOfRange(b, 0, 10)).equals(q.extra.get("gas")))
            throw new Fail("-1", "بيانات الكارت لا تطابق الاستعلام");
        BigDecimal amount = r.needMoney("amount");
        if (amount.compareTo(MIN) < 0 || amount.compareTo(MAX) > 0) throw new Fail("-4", "قيمة الشحن يجب ان تكون بين " + MIN + " و " + MAX);
        Charge c = new Charge("BILL", q.service, q.account, amount);
        c.inquiry = q;
        Txn t = st.book(r.session, c);
        ByteBuffer w = ByteBuffer.wrap(b);
        int seq = w.getInt(240) + 1;
        System.arraycopy(b, 256, b, 272, 240);
        w.putInt(240, seq);
        w.putInt(244, amount.movePointRight(2).intValueExact());
        String day = LocalDate.now().toString().replace("-", "");
        for (int i = 0; i < 4; i++) b[248 + i] = (byte) Integer.parseInt(day.substring(2 * i, 2 * i + 2), 16);
        System.arraycopy(b, 240, b, 256, 16);
        System.arraycopy(b, 64, b, 224, 16);
        return gasAnswer(st, q, t, encodeBuffer(b));
    }

    /** PrePaidGasInqResponse: Data items the screen and receipt read, one invoice with its Sequence. */
    private static JsonObject gasAnswer(Store st, Inquiry q, Txn t, String buffer) {
        JsonArray data = new JsonArray();
        String[] kv = {"customerName", q.customer, "serialName", q.extra.get("meter"), "companyName", st.serviceName(q.service),
                "chargeMinimumAmount", MIN.toString(), "chargeMaxAmount", MAX.toString(), "activityName", q.extra.get("type"),
                "address", "القاهرة", "CustomerCode", q.account, "meterCredit", q.extra.get("credit")};
        for (int i = 0; i < kv.length; i += 2) data.add(pair(kv[i], kv[i + 1], kv[i]));
        JsonArray inv = new JsonArray();
        JsonArray invData = new JsonArray();
        invData.add(pair("CustomerCode", q.account, "CustomerCode"));
        inv.add(obj("Amount", q.amount, "Sequence", 1, "alias", "شحن كارت", "Data", invData));
        JsonObject o = t == null ? ok("تم قراءة الكارت") : Views.txn(t, "تم الشحن بنجاح");
        if (t != null) {
            String[] paid = {"receiptNo", String.valueOf(t.id), "cargeValue", t.amount.toString(), "chargeNetValue", t.amount.toString(),
                    "paidInstallmentsCount", "0", "payTotalPenalities", "0", "totalInstallmentsAmount", "0", "remainingInstallmentCount", "0",
                    "remainingInstallmentsAmount", "0", "payTotalCreditAdjustment", "0", "payTotalDebitAdjustment", "0", "totalPenalities", "0"};
            for (int i = 0; i < paid.length; i += 2) data.add(pair(paid[i], paid[i + 1], paid[i]));
            if (buffer != null) data.add(pair("cardBuffer", buffer, "Card Buffer"));
        }
        return put(o, "Code", "200", "Brn", q.ref, "TotalAmount", t == null ? q.amount : t.amount, "Data", data, "Invoices", inv);
    }
}
