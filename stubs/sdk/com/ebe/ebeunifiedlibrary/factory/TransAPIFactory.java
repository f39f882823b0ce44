// Stand-in for the EBE unified library's factory (TransAPIFactory) and for the EBE payment app on the terminal: approves card transactions against a simulated card, keeps the open batch in memory and prints its slips and reports.
package com.ebe.ebeunifiedlibrary.factory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ebe.ebeunifiedlibrary.message.BaseRequest;
import com.ebe.ebeunifiedlibrary.message.BaseResponse;
import com.pax.dal.IPrinter;
import com.pax.dal.exceptions.PrinterDevException;
import com.pax.gl.page.IPage;
import com.pax.gl.page.PaxGLPage;
import com.pax.neptunelite.api.NeptuneLiteUser;

import stubs.PaymentAppResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransAPIFactory {

    public static ITransAPI createTransAPI() {
        return new PaymentApp();
    }

    /** The payment app: one open batch of transactions, numbered by a running trace number. */
    private static final class PaymentApp implements ITransAPI {

        private static final String CARD = "4000000000000002";  // the card the simulated customer presents
        private static int trace;
        private static int batch = 1;
        private static final List<Bundle> JOURNAL = new ArrayList<>();  // the open batch
        private static String terminalId = "";  // the terminal's ids, as the last request or parameter update gave them
        private static String merchantId = "";

        @Override
        public void startTrans(Context context, BaseRequest request) {
            Bundle result;
            synchronized (PaymentApp.class) {
                result = process(request.toBundle(), context);
            }
            PaymentAppResult.post(context, REQUEST_CODE, result);
        }

        @Override
        public BaseResponse onResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE || data == null || data.getExtras() == null) {
                return null;
            }
            return BaseResponse.fromBundle(data.getExtras());
        }

        private static Bundle process(Bundle rq, Context context) {
            String type = rq.getString("type");
            Bundle rs = new Bundle();
            rs.putString("type", type);
            Bundle extra = rq.getBundle("extra");
            if (extra != null && extra.getString("tid", "").length() > 0) {
                terminalId = extra.getString("tid");
            }
            if (extra != null && extra.getString("mid", "").length() > 0) {
                merchantId = extra.getString("mid");
            }
            switch (type) {
                case "SALE":
                case "QR_SALE":
                case "REFUND":
                    long amount = rq.getLong("amount");
                    if (amount <= 0) {
                        return answer(rs, 13, "Invalid amount");
                    }
                    transaction(rs, amount, terminalId, merchantId, null);
                    rs.putString("ecrRef", rq.getString("ecrRef"));
                    JOURNAL.add(new Bundle(rs));
                    receipt(context, rq, rs);
                    return rs;
                case "VOID":
                    Bundle sale = find(rq.getInt("traceNo"), rq.getString("ecrRef"));
                    if (sale == null) {
                        return answer(rs, 25, "Transaction not found");
                    }
                    sale.putBoolean("voided", true);
                    transaction(rs, Long.parseLong(sale.getString("amount")), sale.getString("terminalId"),
                            sale.getString("merchantId"), sale);
                    JOURNAL.add(new Bundle(rs));
                    receipt(context, rq, rs);
                    return rs;
                case "SETTLE":
                    rs.putLong("batchNo", batch);
                    rs.putString("totals", totals(false));
                    try {
                        print(context, "SETTLEMENT\n" + rs.getString("totals"));
                    } catch (PrinterDevException e) {
                        System.err.println("EBE payment app: settlement report not printed: " + e.getMessage());
                    }
                    batch++;
                    JOURNAL.clear();
                    return answer(rs, 0, "Settlement done");
                case "REPRINT_TOTAL":
                    try {
                        print(context, totals(rq.getInt("reprintType") == 2));
                    } catch (PrinterDevException e) {
                        return answer(rs, 96, "Printer error: " + e.getMessage());
                    }
                    return answer(rs, 0, "Totals printed");
                case "PARAMS":
                    String acquirers = extra == null ? null : extra.getString("ACQUIRERS_LIST");
                    Matcher t = acquirers == null ? null : Pattern.compile("\"terminalId\"\\s*:\\s*\"?(\\w+)").matcher(acquirers);
                    Matcher m = acquirers == null ? null : Pattern.compile("\"merchantId\"\\s*:\\s*\"?(\\w+)").matcher(acquirers);
                    if (t == null || !t.find() || !m.find()) {
                        return answer(rs, 30, "No acquirer parameters");
                    }
                    terminalId = t.group(1);
                    merchantId = m.group(1);
                    return answer(rs, 0, "Parameters updated");
                case "KEY_EXCHANGE":
                    // No keys are sent or loaded here, and the request is answered as done at
                    // once, whereas a real key exchange obtains keys before it answers.
                    return answer(rs, 0, "Keys exchanged");
                default:
                    return answer(rs, 12, "Invalid transaction");
            }
        }

        /** Approves a transaction on the simulated card; a void repeats the sale's card, reference and approval. */
        private static void transaction(Bundle rs, long amount, String tid, String mid, Bundle voided) {
            // Every call approves, with no card read and no host contacted: the card number is
            // fixed and the authorization code is computed from the trace number and amount,
            // whereas on a real terminal the payment app reads the card the customer presents and
            // takes the approval and its code from the card issuer's host.
            trace++;
            Date now = new Date();
            rs.putString("amount", String.valueOf(amount));
            rs.putString("cardNo", CARD.substring(0, 6) + "******" + CARD.substring(12));
            rs.putInt("cardType", 2);
            rs.putString("issuerName", "VISA");
            rs.putString("authCode", voided != null ? voided.getString("authCode")
                    : String.format(Locale.US, "%06d", (trace * 7919L + amount) % 1000000));
            rs.putString("refNo", voided != null ? voided.getString("refNo")
                    : new SimpleDateFormat("yyMMdd", Locale.US).format(now) + String.format(Locale.US, "%06d", trace));
            rs.putLong("voucherNo", trace);
            rs.putLong("batchNo", batch);
            rs.putString("terminalId", tid);
            rs.putString("merchantId", mid);
            rs.putString("transTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now));
            Bundle extra = new Bundle();
            extra.putString("response_aid", "A0000000031010");
            extra.putString("response_app_name", "VISA CREDIT");
            extra.putString("response_card_holder_name", "CARDHOLDER/SIMULATED");
            extra.putString("response_pin_entry_mode", "PIN VERIFIED");
            extra.putString("response_online_status", "ONLINE");
            rs.putBundle("extra", extra);
            answer(rs, 0, "Approved");
        }

        /** The cardholder's slip of an approved transaction, unless the caller prints its own (needReceipt false). */
        private static void receipt(Context context, Bundle rq, Bundle rs) {
            if (!rq.getBoolean("needReceipt", true)) {
                return;
            }
            try {
                print(context, "CARD " + rs.getString("type") + "\n"
                        + "TID " + rs.getString("terminalId") + "  MID " + rs.getString("merchantId") + "\n"
                        + rs.getString("issuerName") + " " + rs.getString("cardNo") + "\n"
                        + "TRACE " + String.format(Locale.US, "%06d", rs.getLong("voucherNo"))
                        + "  BATCH " + String.format(Locale.US, "%06d", rs.getLong("batchNo")) + "\n"
                        + "RRN " + rs.getString("refNo") + "  AUTH " + rs.getString("authCode") + "\n"
                        + "AMOUNT EGP " + money(Long.parseLong(rs.getString("amount"))) + "\n"
                        + "APPROVED");
            } catch (PrinterDevException e) {
                System.err.println("EBE payment app: slip not printed: " + e.getMessage());
            }
        }

        /** A sale (or QR sale) of the open batch, not yet voided, by trace number or else ECR reference. */
        private static Bundle find(int traceNo, String ecrRef) {
            for (Bundle t : JOURNAL) {
                boolean sale = "SALE".equals(t.getString("type")) || "QR_SALE".equals(t.getString("type"));
                boolean match = traceNo > 0 ? t.getLong("voucherNo") == traceNo : ecrRef != null && ecrRef.equals(t.getString("ecrRef"));
                if (sale && match && !t.getBoolean("voided")) {
                    return t;
                }
            }
            return null;
        }

        private static String totals(boolean detailed) {
            long[] count = new long[3];
            long[] sum = new long[3];
            StringBuilder lines = new StringBuilder();
            for (Bundle t : JOURNAL) {
                String type = t.getString("type");
                int k = "VOID".equals(type) ? 1 : "REFUND".equals(type) ? 2 : 0;
                long amount = Long.parseLong(t.getString("amount"));
                count[k]++;
                sum[k] += amount;
                lines.append(String.format(Locale.US, "%06d %-8s %s%n", t.getLong("voucherNo"), type, money(amount)));
            }
            return "TERMINAL TOTALS  BATCH " + String.format(Locale.US, "%06d", batch) + "\n"
                    + "TID " + terminalId + "  MID " + merchantId + "\n"
                    + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()) + "\n"
                    + (detailed ? lines : "")
                    + "SALES    " + count[0] + "  " + money(sum[0]) + "\n"
                    + "VOIDS    " + count[1] + "  " + money(sum[1]) + "\n"
                    + "REFUNDS  " + count[2] + "  " + money(sum[2]) + "\n"
                    + "NET         " + money(sum[0] - sum[1] - sum[2]);
        }

        private static String money(long piasters) {
            return String.format(Locale.US, "%.2f", piasters / 100.0);
        }

        /** The payment app prints on the terminal's own printer. */
        private static void print(Context context, String text) throws PrinterDevException {
            PaxGLPage gl = PaxGLPage.getInstance(context);
            IPage page = gl.createPage();
            for (String line : text.split("\n")) {
                page.addLine().addUnit(line, 24);
            }
            IPrinter printer = NeptuneLiteUser.getInstance().getDal(context).getPrinter();
            printer.init();
            printer.printBitmap(gl.pageToBitmap(page, 384));
            printer.start();
        }

        private static Bundle answer(Bundle rs, int code, String message) {
            rs.putInt("rspCode", code);
            rs.putString("rspMsg", message);
            return rs;
        }
    }
}
