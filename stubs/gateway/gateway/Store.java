/*
 * The payment gateway stand-in's state and money rules: accounts and balances, users and
 * sessions, one-time passwords, fee rules, the catalog, bills, open inquiries and recorded
 * transactions. Seeded from gateway/seed.json (class path) and changed only by requests.
 * Money is BigDecimal with two decimals; every change goes through a synchronized method.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

import gateway.Gateway.Fail;

public final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final BigDecimal ZERO = new BigDecimal("0.00");

    static final class Account {
        final long id; final String name, type, mobile; final Long parent;
        final Map<Integer, BigDecimal> balances = new TreeMap<>();
        int points; BigDecimal target;
        /** Whether the center may pay by reference (the login answer's PayByReferenceActive). */
        boolean payByReference = true;
        Account(long id, String name, String type, Long parent, String mobile) {
            this.id = id; this.name = name; this.type = type; this.parent = parent; this.mobile = mobile;
        }
    }

    static final class User {
        final String login, ssn, mobile; final long account; final int id;
        String password; boolean otp, mustChange;
        User(int id, String login, String password, long account, String ssn, String mobile) {
            this.id = id; this.login = login; this.password = password; this.account = account; this.ssn = ssn; this.mobile = mobile;
        }
    }

    static final class Session {
        final String token; final Account account; final User user;
        Session(String token, Account account, User user) { this.token = token; this.account = account; this.user = user; }
    }

    /** A one-time password sent for a purpose (login, password, payment); what it confirms rides along. */
    static final class Otp {
        final int id; final String code, purpose; final User user; final Object payload;
        Otp(int id, String code, String purpose, User user, Object payload) {
            this.id = id; this.code = code; this.purpose = purpose; this.user = user; this.payload = payload;
        }
    }

    /** What a customer owes for one service and billing account. */
    static final class Bill {
        final String service, account, customer, dueDate; BigDecimal due;
        Bill(String service, String account, String customer, BigDecimal due, String dueDate) {
            this.service = service; this.account = account; this.customer = customer; this.due = due; this.dueDate = dueDate;
        }
    }

    /** An open inquiry: a reference the payment sends back. */
    static final class Inquiry {
        final int ref; final long owner; final String service, account, customer; final BigDecimal amount;
        final Bill bill; final Map<String, String> extra = new LinkedHashMap<>();
        BigDecimal quotedAmount, quotedFee; boolean paid, open; Txn txn;
        Inquiry(int ref, long owner, String service, String account, String customer, BigDecimal amount, Bill bill) {
            this.ref = ref; this.owner = owner; this.service = service; this.account = account;
            this.customer = customer; this.amount = amount; this.bill = bill;
        }
    }

    /** A recorded operation. kind: BILL, TOPUP, VOUCHER, TRANSFER, CASHIN (the center takes cash
     *  and pays out its balance), CASHOUT (the center pays cash and its balance is credited). */
    public static final class Txn {
        public final int id; public final long accountId; public final String user, kind, serviceId, serviceName,
                billingAccount, customer, time, providerRef;
        public final BigDecimal amount, fee, total, before, after;
        public final Map<String, String> extras;
        public boolean cancelled;
        Txn(int id, long accountId, String user, String kind, String serviceId, String serviceName, String billingAccount,
            String customer, BigDecimal amount, BigDecimal fee, BigDecimal before, BigDecimal after, Map<String, String> extras) {
            this.id = id; this.accountId = accountId; this.user = user; this.kind = kind; this.serviceId = serviceId;
            this.serviceName = serviceName; this.billingAccount = billingAccount; this.customer = customer;
            this.amount = amount; this.fee = fee; this.total = amount.add(fee); this.before = before; this.after = after;
            this.time = LocalDateTime.now().format(TIME); this.providerRef = "9" + id; this.extras = extras;
        }
        @Override public String toString() { return kind + " " + serviceId + " " + billingAccount + " " + amount + "+" + fee; }
    }

    /** A charge the engine books: what is paid, for whom, and how the balance moves. */
    static final class Charge {
        String kind = "BILL", service, serviceName, account, customer;
        Inquiry inquiry; BigDecimal amount, fee; boolean credit;
        final Map<String, String> extras = new LinkedHashMap<>();
        Charge(String kind, String service, String account, BigDecimal amount) {
            this.kind = kind; this.service = service; this.account = account; this.amount = amount;
        }
    }

    final JsonObject seed;
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final List<User> users = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Integer, Otp> otps = new HashMap<>();
    private final Map<String, Bill> bills = new HashMap<>();
    private final Map<Integer, Inquiry> inquiries = new HashMap<>();
    private final List<Txn> txns = new ArrayList<>();
    private final Map<String, String> serviceNames = new HashMap<>();
    private final Map<String, BigDecimal> prices = new HashMap<>();
    private int nextRef = 100001, nextTxn = 5000001, nextOtp = 301, nextUser = 1;
    private String lastOtp;

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account acc = new Account(a.get("id").getAsLong(), Gateway.str(a, "name"), Gateway.str(a, "type"),
                    a.has("parent") ? a.get("parent").getAsLong() : null, Gateway.str(a, "mobile"));
            for (Map.Entry<String, JsonElement> b : a.getAsJsonObject("balances").entrySet())
                acc.balances.put(Integer.parseInt(b.getKey()), money(b.getValue().getAsString()));
            acc.points = a.has("points") ? a.get("points").getAsInt() : 0;
            acc.target = a.has("target") ? money(a.get("target").getAsString()) : ZERO;
            if (a.has("payByReference")) acc.payByReference = a.get("payByReference").getAsBoolean();
            accounts.put(acc.id, acc);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User(nextUser++, Gateway.str(u, "user"), Gateway.str(u, "password"), u.get("account").getAsLong(),
                    Gateway.str(u, "ssn"), Gateway.str(u, "mobile"));
            user.otp = u.has("otp") && u.get("otp").getAsBoolean();
            user.mustChange = u.has("mustChange") && u.get("mustChange").getAsBoolean();
            users.add(user);
        }
        for (JsonElement e : seed.getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            Bill bill = new Bill(Gateway.str(b, "service"), Gateway.str(b, "account"), Gateway.str(b, "customer"),
                    money(Gateway.str(b, "amount")), Gateway.str(b, "dueDate"));
            bills.put(bill.service + "|" + bill.account, bill);
        }
        for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("trees").entrySet()) indexTree(t.getValue().getAsJsonObject());
        for (Map.Entry<String, JsonElement> s : seed.getAsJsonObject("services").entrySet())
            if (s.getValue().getAsJsonObject().has("name")) serviceNames.put(s.getKey(), Gateway.str(s.getValue().getAsJsonObject(), "name"));
    }

    private void indexTree(JsonObject node) {
        if (node.has("service")) {
            String id = node.get("service").getAsString();
            serviceNames.putIfAbsent(id, Gateway.str(node, "name"));
            if (node.has("price")) prices.put(id, money(Gateway.str(node, "price")));
        }
        if (node.has("children")) for (JsonElement c : node.getAsJsonArray("children")) indexTree(c.getAsJsonObject());
    }

    static Store seeded() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("gateway/seed.json not readable", e);
        }
    }

    static BigDecimal money(String s) { return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP); }

    static String now() { return LocalDateTime.now().format(TIME); }

    // ---- reads for tests and answers ----
    synchronized BigDecimal balance(long accountId, int type) {
        Account a = accounts.get(accountId);
        return a == null ? null : a.balances.getOrDefault(type, ZERO);
    }

    synchronized List<Txn> transactions() { return Collections.unmodifiableList(new ArrayList<>(txns)); }

    synchronized String lastOtp() { return lastOtp; }

    synchronized Session session(String token) { return token == null ? null : sessions.get(token); }

    String serviceName(String service) {
        String n = serviceNames.get(service);
        return n != null ? n : "خدمة " + service;
    }

    /** The catalog price of a priced item (voucher, package, denomination), or null. */
    BigDecimal price(String service) { return prices.get(service); }

    void price(String item, BigDecimal price, String name) {
        prices.put(item, price);
        name(item, name);
    }

    void name(String service, String name) { if (name != null) serviceNames.putIfAbsent(service, name); }

    /** A service's settings in the seed ("open": any amount may be charged; "data": inquiry
     *  items; "packages": the offers an inquiry lists; "oneInvoice": the dues listed as one invoice;
     *  "charge": what a payment with no amount and no inquiry costs; "reading": a meter reading, charged its fee alone;
     *  "self": asked about the calling center, with no customer account);
     *  empty when it has none. */
    JsonObject service(String id) {
        JsonObject all = seed.getAsJsonObject("services");
        return all.has(id) ? all.getAsJsonObject(id) : new JsonObject();
    }

    boolean flag(String service, String flag) {
        JsonObject s = service(service);
        return s.has(flag) && s.get(flag).getAsBoolean();
    }

    /** Whether a seed list (e.g. "cashOut") names the service. */
    boolean listed(String list, String service) {
        for (JsonElement e : seed.getAsJsonArray(list)) if (e.getAsString().equals(service)) return true;
        return false;
    }

    Account account(String id) {
        try { return accounts.get(Long.parseLong(id.trim())); } catch (RuntimeException e) { return null; }
    }

    // ---- users, sessions, OTP ----
    synchronized User user(String login, String accountId) {
        for (User u : users) if (u.login.equalsIgnoreCase(login == null ? "" : login.trim()) && String.valueOf(u.account).equals(accountId == null ? "" : accountId.trim())) return u;
        return null;
    }

    synchronized User checkPassword(String login, String password, String accountId) {
        User u = user(login, accountId);
        return u != null && u.password.equals(password) ? u : null;
    }

    synchronized Session openSession(User u) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), accounts.get(u.account), u);
        sessions.put(s.token, s);
        return s;
    }

    synchronized void closeSession(Session s) { sessions.remove(s.token); }

    synchronized Otp sendOtp(User u, String purpose, Object payload) {
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        Otp o = new Otp(nextOtp++, code, purpose, u, payload);
        otps.values().removeIf(x -> x.user == u && x.purpose.equals(purpose));
        otps.put(o.id, o);
        lastOtp = code;
        System.out.println("gateway: OTP " + code + " for " + u.login + " (" + purpose + ") sent to " + u.mobile);
        return o;
    }

    /** Checks and spends an OTP; null id means the user's latest for that purpose. */
    synchronized Otp useOtp(String id, String code, String purpose) {
        Otp o = null;
        try { o = otps.get(Integer.parseInt(id.trim())); } catch (RuntimeException ignored) { }
        if (o == null || !o.purpose.equals(purpose)) throw new Fail("-25", "رمز التحقق غير صحيح");
        if (!o.code.equals(code == null ? "" : code.trim())) throw new Fail("-25", "رمز التحقق غير صحيح");
        otps.remove(o.id);
        return o;
    }

    // ---- fees ----
    /** The fee of a service for an amount: flat + percent of the amount, kept within [min, max]. */
    BigDecimal fee(String service, BigDecimal amount) {
        JsonObject rules = seed.getAsJsonObject("fees");
        JsonObject r = rules.has(service) ? rules.getAsJsonObject(service) : rules.getAsJsonObject("default");
        BigDecimal fee = money(rule(r, "flat", "0")).add(amount.multiply(new BigDecimal(rule(r, "percent", "0")))
                .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
        if (r.has("min")) fee = fee.max(money(rule(r, "min", "0")));
        if (r.has("max")) fee = fee.min(money(rule(r, "max", "0")));
        return fee.setScale(2, RoundingMode.HALF_UP);
    }

    private static String rule(JsonObject r, String k, String dflt) { return r.has(k) ? r.get(k).getAsString() : dflt; }

    // ---- bills and inquiries ----
    /** Letters, digits, dashes and dots (an Orange companies account holds a dot). */
    private static void checkAccount(String account) {
        if (account == null || !account.trim().matches("[A-Za-z0-9.-]{3,30}"))
            throw new Fail("400", "رقم العميل غير صحيح");
    }

    /** The customer's bill for a service: the seeded one, or one derived from the service and account. */
    private Bill bill(String service, String account) {
        Bill b = bills.get(service + "|" + account);
        if (b == null) b = bills.get("*|" + account);
        if (b == null) {
            int h = Math.abs((service + "|" + account).hashCode() % 1_000_000);
            JsonArray names = seed.getAsJsonArray("names");
            BigDecimal due = new BigDecimal(1000 + h % 49000).movePointLeft(2);
            b = new Bill(service, account, names.get(h % names.size()).getAsString(), due,
                    LocalDate.now().withDayOfMonth(1).minusMonths(h % 3).toString());
            bills.put(service + "|" + account, b);
        }
        return b;
    }

    /** Opens an inquiry. With an amount the customer asks to be charged (open-amount services)
     *  it is for that amount; otherwise it is for the customer's outstanding bill. */
    synchronized Inquiry inquire(Session s, String service, String account, BigDecimal openAmount) {
        checkAccount(account);
        account = account.trim();
        Bill b = null;
        BigDecimal amount = openAmount;
        String customer;
        if (openAmount == null) {
            b = bill(service, account);
            if (b.due.signum() == 0) throw new Fail("404", "لا توجد فواتير مستحقة");
            amount = b.due;
            customer = b.customer;
        } else {
            JsonArray names = seed.getAsJsonArray("names");
            customer = names.get(Math.abs((service + "|" + account).hashCode() % names.size())).getAsString();
        }
        Inquiry q = new Inquiry(nextRef++, s.account.id, service, account, customer, amount, b);
        q.open = openAmount != null || flag(service, "open");
        q.quotedAmount = amount;
        q.quotedFee = fee(service, amount);
        inquiries.put(q.ref, q);
        return q;
    }

    /** A further inquiry on the same bill for part of it (selected invoices, a chosen amount). */
    synchronized Inquiry derive(Inquiry base, BigDecimal amount) {
        if (base.paid) throw new Fail("-5", "تم سداد هذه العملية من قبل");
        if (!base.open && amount.compareTo(base.amount) > 0) throw new Fail("-4", "المبلغ اكبر من المستحق");
        Inquiry q = new Inquiry(nextRef++, base.owner, base.service, base.account, base.customer, amount, base.bill);
        q.open = base.open;
        q.quotedAmount = amount;
        q.quotedFee = fee(base.service, amount);
        q.extra.putAll(base.extra);
        inquiries.put(q.ref, q);
        return q;
    }

    /** The caller's latest unpaid inquiry on a service that passes the filter, or null. */
    synchronized Inquiry latest(Session s, String service, Predicate<Inquiry> filter) {
        Inquiry best = null;
        for (Inquiry q : inquiries.values())
            if (q.owner == s.account.id && !q.paid && q.service.equals(service) && filter.test(q) && (best == null || q.ref > best.ref)) best = q;
        return best;
    }

    /** The caller's unpaid inquiries on a service marked with an extra key, oldest first. */
    synchronized List<Inquiry> open(Session s, String service, String mark) {
        List<Inquiry> out = new ArrayList<>();
        for (Inquiry q : inquiries.values())
            if (q.owner == s.account.id && !q.paid && q.service.equals(service) && q.extra.containsKey(mark)) out.add(q);
        out.sort((a, b) -> a.ref - b.ref);
        return out;
    }

    /** Sends the customer a one-time password for an inquiry; answers its id. */
    synchronized int customerOtp(Inquiry q) {
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        int id = nextOtp++;
        q.extra.put("otp", code);
        q.extra.put("otpId", String.valueOf(id));
        q.extra.put("otpTries", "0");
        lastOtp = code;
        System.out.println("gateway: OTP " + code + " sent to customer " + q.account);
        return id;
    }

    /** Checks a customer's OTP: a wrong one is -25, the third wrong one closes the inquiry (-3). */
    synchronized void checkCustomerOtp(Inquiry q, String code) {
        if (!q.extra.containsKey("otp")) throw new Fail("-25", "لم يتم ارسال رمز التحقق");
        if (q.extra.get("otp").equals(code == null ? "" : code.trim())) { q.extra.remove("otp"); return; }
        int tries = Integer.parseInt(q.extra.get("otpTries")) + 1;
        q.extra.put("otpTries", String.valueOf(tries));
        if (tries >= 3) { q.paid = true; throw new Fail("-3", "تم الغاء العملية لتجاوز عدد المحاولات"); }
        throw new Fail("-25", "رمز التحقق غير صحيح");
    }

    /** The open inquiry a reference names; it must belong to the caller. */
    synchronized Inquiry inquiry(Session s, String ref) {
        Inquiry q = null;
        try { q = inquiries.get(Integer.parseInt(ref.trim())); } catch (RuntimeException ignored) { }
        if (q == null || q.owner != s.account.id) throw new Fail("404", "رقم الاستعلام غير موجود");
        return q;
    }

    synchronized Inquiry inquiryOrNull(Session s, String ref) {
        try { return ref == null ? null : inquiry(s, ref); } catch (Fail f) { return null; }
    }

    /** Quotes amount + fee; with an inquiry, the amount must lie within what is due. */
    synchronized BigDecimal quote(String service, Inquiry q, BigDecimal amount) {
        if (q != null) {
            if (q.paid) throw new Fail("-5", "تم سداد هذه العملية من قبل");
            if (!q.open && amount.compareTo(q.amount) > 0) throw new Fail("-4", "المبلغ اكبر من المستحق");
        }
        BigDecimal fee = fee(service, amount);
        if (q != null) { q.quotedAmount = amount; q.quotedFee = fee; }
        return fee;
    }

    /** Books a charge: checks it, moves the balance, settles the bill and records the transaction. */
    synchronized Txn book(Session s, Charge c) {
        Inquiry q = c.inquiry;
        BigDecimal amount = c.amount;
        if (q != null) {
            if (q.paid) throw new Fail("-5", "تم سداد هذه العملية من قبل");
            // A caller that sends back the quoted total (amount + fee) pays the quoted amount.
            if (amount != null && q.quotedAmount != null && amount.compareTo(q.quotedAmount.add(q.quotedFee)) == 0 && q.quotedFee.signum() > 0)
                amount = q.quotedAmount;
            if (amount == null) amount = q.quotedAmount;
            if (!q.open && (amount.compareTo(q.amount) > 0 || (q.bill != null && amount.compareTo(q.bill.due) > 0)))
                throw new Fail("-4", q.bill != null && q.bill.due.signum() == 0 ? "تم سداد الفاتورة من قبل" : "المبلغ اكبر من المستحق");
            if (c.account == null) c.account = q.account;
            if (c.customer == null) c.customer = q.customer;
        }
        if (amount == null || amount.signum() < 0 || amount.signum() == 0 && !flag(c.service, "reading")) throw new Fail("400", "المبلغ غير صحيح");
        BigDecimal fee = c.fee != null ? c.fee : fee(c.service, amount);
        Account a = s.account;
        BigDecimal before = a.balances.getOrDefault(1, ZERO);
        BigDecimal after;
        if (c.credit) {
            after = before.add(amount);
        } else {
            if (before.compareTo(amount.add(fee)) < 0) throw new Fail("-2", "الرصيد غير كاف");
            after = before.subtract(amount.add(fee));
        }
        a.balances.put(1, after);
        if (q != null) {
            q.paid = true;
            if (q.bill != null) q.bill.due = q.bill.due.subtract(amount).max(ZERO);
        }
        Txn t = new Txn(nextTxn++, a.id, s.user.login, c.kind, c.service,
                c.serviceName != null ? c.serviceName : serviceName(c.service), c.account, c.customer, amount, fee, before, after, c.extras);
        txns.add(t);
        if (q != null) q.txn = t;
        return t;
    }

    /** Undoes a booked charge (a refused card write, a cancelled purchase): the balance comes back. */
    synchronized void cancel(Txn t) {
        if (t.cancelled) throw new Fail("-6", "تم الغاء العملية من قبل");
        Account a = accounts.get(t.accountId);
        BigDecimal diff = t.after.subtract(t.before);
        a.balances.put(1, a.balances.getOrDefault(1, ZERO).subtract(diff));
        t.cancelled = true;
    }

    synchronized Txn txn(String id) {
        for (Txn t : txns) if (String.valueOf(t.id).equals(id == null ? "" : id.trim())) return t;
        return null;
    }

    /** Moves money between balance types of two accounts; the receiver must be the sender itself,
     *  its parent or one of its children. Records a TRANSFER for the sender. */
    synchronized Txn transfer(Session s, Account to, int fromType, int toType, BigDecimal amount, BigDecimal fee) {
        Account from = s.account;
        checkRelated(from, to);
        if (to == from && fromType == toType) throw new Fail("400", "لا يمكن التحويل لنفس الرصيد");
        BigDecimal have = from.balances.getOrDefault(fromType, ZERO);
        if (have.compareTo(amount.add(fee)) < 0) throw new Fail("-2", "الرصيد غير كاف");
        BigDecimal before = from.balances.getOrDefault(1, ZERO);
        from.balances.put(fromType, have.subtract(amount).subtract(fee));
        to.balances.put(toType, to.balances.getOrDefault(toType, ZERO).add(amount));
        Map<String, String> extras = new LinkedHashMap<>();
        extras.put("to", String.valueOf(to.id));
        extras.put("toName", to.name);
        Txn t = new Txn(nextTxn++, from.id, s.user.login, "TRANSFER", "395", "تحويل رصيد", String.valueOf(to.id), to.name,
                amount, fee, before, from.balances.getOrDefault(1, ZERO), extras);
        txns.add(t);
        return t;
    }

    /** A transfer goes to the sender itself, its parent, a child or a sibling under the same parent. */
    void checkRelated(Account from, Account to) {
        if (to == null) throw new Fail("404", "الحساب غير موجود");
        boolean related = to == from || (to.parent != null && to.parent == from.id) || (from.parent != null && from.parent.equals(to.id))
                || (from.parent != null && from.parent.equals(to.parent));
        if (!related) throw new Fail("403", "غير مسموح بالتحويل لهذا الحساب");
    }

    /** The caller's transactions that pass the filter, newest first. */
    synchronized List<Txn> find(Session s, Predicate<Txn> filter) {
        List<Txn> out = new ArrayList<>();
        for (int i = txns.size() - 1; i >= 0; i--) {
            Txn t = txns.get(i);
            if (t.accountId == s.account.id && filter.test(t)) out.add(t);
        }
        return out;
    }

    synchronized List<Account> children(long id) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts.values()) if (a.parent != null && a.parent == id) out.add(a);
        return out;
    }

    synchronized Account addAccount(Session s, String name, String mobile) {
        long id = Collections.max(accounts.keySet()) + 1;
        Account a = new Account(id, name, "7", s.account.id, mobile);
        a.balances.put(1, ZERO);
        accounts.put(id, a);
        return a;
    }
}
