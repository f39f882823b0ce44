/*
 * Formats and prints transaction receipts on a handheld thermal printer through the mobiprint3
 * Printer library, with one public method per receipt layout. Each print method first checks paper
 * status and battery voltage and returns a short status string when the printer is not ready.
 * Otherwise it prints a header (most layouts start with the logo), then a body chosen by
 * PrintingData.mSubFlag and mCodeService, then a footer, and ends with printEndLine. The header
 * usually holds the service name, date, transaction id and a center code read from shared
 * preferences. The constructor must run first, because it replaces most null fields of the shared
 * PrintingData so later equals, length and concatenation calls work on them. The lines and words
 * fields are scratch arrays reused across methods, and donationPrinting reads lines as an earlier
 * split left it.
 */
package com.mivotra.newapp.generalClasses;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.TopUp.Topup_DTO;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.utilities.Utility;
import com.nbbse.mobiprint3.Printer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PrintingMobiwire {

    /**
     * Printer handle fetched through Printer.getInstance() when this object is created. Every
     * print call in the class goes through it, printLogo included.
     */
    private Printer p = Printer.getInstance();
    Context mContext;
    PrintingData printingData;
    /**
     * Copied from the static MivotraApplication.sharedPreferencesManager in the constructor. The
     * print methods read the "center_id" value from it for the center-code line on each receipt.
     */
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Scratch arrays shared by printBasic, printVoucher, printVouchers and education, which each
     * overwrite them with their own splits. donationPrinting reads lines[0] and lines[1] as left
     * here, so it depends on an earlier split having stored at least two entries. Only
     * printVouchers holds the instance lock while it uses them.
     */
    String[] lines;
    String[] words;


    /**
     * Keeps the given PrintingData and normalizes it in place, so the caller's object also sees
     * every change made below.
     */
    public PrintingMobiwire(Context mContext, PrintingData printingData) {
        this.mContext = mContext;
        this.printingData = printingData;
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

        // Null text fields become empty strings so the print methods can call equals, isEmpty or
        // length on them and concatenate them without printing "null". mServName, mSubFlag, mFlag,
        // ProviderTransactionId, additionalData and isPartial are not touched. Callers must
        // therefore set mSubFlag and mServName before any print method, and the switch statements
        // on mSubFlag need it non-null.
        this.printingData.mAmount = this.printingData.mAmount == null ? "" : this.printingData.mAmount;
        this.printingData.mAnotherVal = this.printingData.mAnotherVal == null ? "" : this.printingData.mAnotherVal;
        this.printingData.mCodeService = this.printingData.mCodeService == null ? "" : this.printingData.mCodeService;
        this.printingData.mCustomerNum = this.printingData.mCustomerNum == null ? "" : this.printingData.mCustomerNum;
        this.printingData.mCustomerName = this.printingData.mCustomerName == null ? "" : this.printingData.mCustomerName;
        this.printingData.mExpireDate = this.printingData.mExpireDate == null ? "" : this.printingData.mExpireDate;
        this.printingData.mFees = this.printingData.mFees == null ? "" : this.printingData.mFees;
        this.printingData.mSerialNum = this.printingData.mSerialNum == null ? "" : this.printingData.mSerialNum;
        this.printingData.mInvoiceNum = this.printingData.mInvoiceNum == null ? "" : this.printingData.mInvoiceNum;
        this.printingData.mTotalMoney = this.printingData.mTotalMoney == null ? "" : this.printingData.mTotalMoney;
        this.printingData.mTime = this.printingData.mTime == null ? "" : this.printingData.mTime;
        // mReprint defaults to "false" rather than empty. The layouts that add a duplicate-copy
        // line test it with equals("true"), and printOne compares it against two numeric codes, so
        // any other value prints a normal receipt.
        this.printingData.mReprint = this.printingData.mReprint == null ? "false" : this.printingData.mReprint;
        // An empty list lets printBasic check its size without a null guard.
        this.printingData.extraBodyData = this.printingData.extraBodyData == null ? new ArrayList<>() : this.printingData.extraBodyData;

    }

    /**
     * Reports whether the input holds at least one code point in the range tested below, and
     * returns false for an empty string. Walking by code point rather than by char means a
     * supplementary character, which takes two chars, is tested whole and not as two halves.
     */
    private boolean isArabicCharacters(String input) {
        boolean containsArabicCharacters = false;

        for (int i = 0; i < input.length(); ) {
            int codePoint = input.codePointAt(i);

            // Check if the code point is in the Arabic range (U+0600 to U+06E0)
            if (codePoint >= 0x0600 && codePoint <= 0x06E0) {
                containsArabicCharacters = true;
                break; // Found Arabic characters, stop further checking
            }

            // Advances by 1 or 2 chars, depending on whether the code point needed a surrogate
            // pair, so the index always lands on the start of the next code point.
            i += Character.charCount(codePoint);
        }
        return containsArabicCharacters;
    }

    /**
     * Prints the logo from raw resources and closes its stream once printed.
     */
    private void printLogo() {
        // Opens the logo bitmap from the app's raw resources on every call. The stream is local
        // and is not reused between receipts.
        InputStream in = mContext.getResources().openRawResource(R.raw.mivotra);
        try {
            p.printBitmap(in);
        } finally {
            // Closing in finally releases the stream even when printBitmap throws. An IOException
            // from close itself is dropped so it cannot hide the original exception or stop the
            // receipt.
            try { in.close(); } catch (IOException ignored) {}
        }
    }


    /**
     * Prints the most flexible layout. It prints the header and a set of optional reference-number
     * lines. It then prints one line, or a pair of lines, for each PairData entry in
     * additionalData, laid out by value length, mSubFlag and mCodeService. It ends with the footer
     * and its optional notices.
     */
    public String printGeneral() {

        // paper status: 0 = no paper, 1 = ready, 2 = printer error
        int result = p.getPaperStatus();
        // Status 1 is the only path that prints. Statuses 0 and 2 return their message, and any
        // other value falls out of the switch to "success" without printing. Every print method in
        // the class repeats this switch.
        switch (result) {
            case 0:
                return "No paper";

            case 1:

                // The voltage check comes after the paper check and before the logo, so a low
                // battery ends the call before anything reaches the paper.
                if (!p.voltageCheck()) {
                    return "Low baterry";
                }
                // Logs the service name and code, which the header branches below use to choose
                // how the name is printed.
                Common.showLog("mServName ---> " + printingData.mServName + " " + printingData.mCodeService);
                printLogo();

                // For this sub flag the service name must hold at least two lines. It is split on
                // LF or CRLF, and only the first two lines are printed, each padded with fixed
                // spaces. Any further lines are dropped, and a name with no line break leaves
                // serName[1] out of range.
                if (printingData.mSubFlag.equals("mobadra")) {
                    String[] serName = printingData.mServName.split("\\r?\\n");
                    p.printText("            " + serName[0] + "        ", 1, true);
                    p.printText("       " + serName[1] + "        ", 1, true);
                } else if (printingData.mCodeService.equals(String.valueOf(1241))) {

                    // Service code 1241 prints the name on one padded line and passes false as the
                    // third printText argument, where the other header lines pass true.
                    p.printText("       " + printingData.mServName + "        ", 1, false);

                } else {
                    // Every other service name goes through printString, which breaks it at
                    // newlines and semicolons and pads each piece.
                    printString(printingData.mServName, true, 1, 1);
                }

                // The date and transaction id always follow the service-name header, whichever
                // branch printed it.
                p.printText(mContext.getString(R.string.date) + "   " + printingData.mTime, 1, true);
                p.printText(mContext.getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 1, true);

                // The reference-number checks that follow are separate ifs, not an else chain. A
                // receipt can therefore gain more than one such line when both its sub flag and
                // its service code match. Only "we" takes the value from mAnotherVal; the rest use
                // ProviderTransactionId, and the checks for newUni, CEOSS, CAIRO_CHAMBER and
                // ORANGE_BUCKET_CONTROL do not test it for null.
                if (printingData.mSubFlag.equals("we")) {
                    p.printText(mContext.getString(R.string.refrence_number) + "   " + printingData.mAnotherVal, 1, true);
                }
                if (printingData.mSubFlag.equals("newUni")) {
                    p.printText(mContext.getString(R.string.refrence_number) + "   " + printingData.ProviderTransactionId, 1, true);
                }
                if (printingData.mSubFlag.equals("CEOSS")) {
                    p.printText(mContext.getString(R.string.refrence_number) + "   " + printingData.ProviderTransactionId, 1, true);
                }
                if (printingData.mSubFlag.equals("CAIRO_CHAMBER")) {
                    p.printText("رقم الايصال   " + printingData.ProviderTransactionId, 1, true);
                }
                // Service codes are compared with strings built by String.valueOf, so mCodeService
                // must hold the plain decimal form, such as "681", with no padding or spaces.
                if (printingData.mCodeService.equals(String.valueOf(681)) &&
                        printingData.ProviderTransactionId != null) {
                    p.printText(mContext.getString(R.string.refrence_number) + "   " + printingData.ProviderTransactionId, 1, true);
                }
                if (printingData.mCodeService.equals(String.valueOf(1263)) &&
                        printingData.ProviderTransactionId != null) {
                    p.printText(mContext.getString(R.string.refrence_number) + " : " + printingData.ProviderTransactionId, 1, true);
                }
                if ((printingData.mSubFlag.equals("ORANGE_BUCKET_CONTROL")) ||
                        (printingData.mSubFlag.equals("govService") && printingData.ProviderTransactionId != null)) {
                    p.printText(mContext.getString(R.string.refrence_number) + "   " + printingData.ProviderTransactionId, 1, true);
                }
                // dental_syndicate is the only case that also skips an empty id, not just a null
                // one.
                if (printingData.mSubFlag.equals("dental_syndicate") && printingData.ProviderTransactionId != null && !printingData.ProviderTransactionId.isEmpty()) {
                    p.printText(mContext.getString(R.string.refrence_number) + "   " + printingData.ProviderTransactionId, 1, true);

                }
                if (printingData.mSubFlag.equals("reddec") && printingData.ProviderTransactionId != null)
                    p.printText(mContext.getString(R.string.refrence_number) + "   " + printingData.ProviderTransactionId, 1, true);

                if (printingData.mSubFlag.equals("orange") && printingData.ProviderTransactionId != null)
                    p.printText(mContext.getString(R.string.refrence_number) + " " + printingData.ProviderTransactionId, 1, true);

                if (printingData.mCodeService.equals(String.valueOf(763))
                        || printingData.mCodeService.equals(String.valueOf(916))
                        || (printingData.mCodeService.equals(String.valueOf(762))) &&
                        printingData.ProviderTransactionId != null) {
                    p.printText(mContext.getString(R.string.refrence_number) + "   " + printingData.ProviderTransactionId, 1, true);
                }


                // Read from shared preferences on every print, so a change to "center_id" shows on
                // the next receipt without recreating this object.
                p.printText(mContext.getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 1, true);


                p.printText("================================", 1, true);
                // mAnotherVal is split on colons and the first two parts are printed on separate
                // lines. For example, "X:Y:Z" prints X and Y and drops Z, and a value with no
                // colon prints nothing here.
                if (printingData.mSubFlag.equals("ORANGE_BUCKET_CONTROL")) {
                    String[] split = printingData.mAnotherVal.split(":");
                    if (split.length > 1) {
                        p.printText(split[0], 1, true);
                        p.printText(split[1], 1, true);
                    }
                }

                // additionalData is cast to ArrayList<PairData>, so for this layout it must be
                // non-null and hold that list type. Each entry's value must also be non-null,
                // because its length decides the layout.
                for (PairData pd : (ArrayList<PairData>) printingData.additionalData) {
                    Log.d("MOBIWIRE", "length --> " + pd.value.length());
                    Log.d("MOBIWIRE", "mFlag --> " + printingData.mFlag);
                    Log.d("MOBIWIRE", "mSubFlag --> " + printingData.mSubFlag);

                    // Values of 20 or more chars take the long branch. There the label is mostly
                    // printed alone, and the value gets its own line in the second step further
                    // down; shorter values usually share one line with their label. The first
                    // matching condition wins, and sub-flag tests come before service-code tests,
                    // so a receipt that matches both is laid out by its sub flag.
                    if (pd.value.length() >= 20) {
                        // The service name is searched for the newMansoura string resource, so the
                        // match follows the text that resource has in the active locale.
                        if (printingData.mServName.contains(mContext.getString(R.string.newMansoura))) {
                            p.printText(pd.name, 1, true);
                        } else if (printingData.mSubFlag.equals("newUni")) {
                            p.printText(pd.name, 1, true);
                            Log.d("MOBIWIRE", "print 1 ---> " + pd.name + " || " + pd.value + " || " + pd.key);
                        } else if (printingData.mSubFlag.equals("Petro")) {
                            Log.d("MOBIWIRE", "print 2 in first condition ---> " + pd.name + " || " + pd.value + " || " + pd.key);

                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mSubFlag.equals("Shahry")) {

                            Log.d("MOBIWIRE", "print 2 in Shahry ---> " + pd.name + " || " + pd.value + " || " + pd.key);
                            p.printText(pd.name, 1, true);
                        } else if (printingData.mSubFlag.equals("NorthCairo")) {
                            Log.d("MOBIWIRE", "print 2 in NorthCairo ---> " + pd.name + " || " + pd.value + " || " + pd.key);

                            p.printText(pd.name, 1, true);
                        } else if (printingData.mSubFlag.equals("govService")) {
                            Log.d("MOBIWIRE", "print 2 in govService  > 20 ---> " + pd.name + " || " + pd.value + " || " + pd.key);
                            p.printText(pd.name, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1263))) {
                            // Service code 1263 prints label and value together and wraps any
                            // value longer than 25 chars onto a second, indented line.
                            if (pd.value.length() > 25) {
                                // break the value at the last space within the first 25 characters
                                String aboveTwenty = pd.value.trim().substring(0, 25);
                                // Keeps the chunk up to and including its last space, so the wrap
                                // never cuts a word. For example, a 30-char trimmed value whose
                                // last space within the first 25 chars is at index 19 gives a
                                // 20-char first line and a 10-char remainder. If the first 25
                                // chars hold no space, lastIndexOf returns -1, the first part
                                // becomes empty and the whole value goes on the second line.
                                aboveTwenty = aboveTwenty.substring(0, aboveTwenty.lastIndexOf(" ") + 1);
                                // The remainder starts right after the kept chunk in the trimmed
                                // value, so the two parts together give back the whole trimmed
                                // value. The second line is indented by 10 spaces.
                                String belowTwenty = pd.value.trim().substring(aboveTwenty.length());
                                p.printText(pd.name + " : " + aboveTwenty + "\n" + "          " + belowTwenty, 1, true);

                            } else
                                p.printText(pd.name + " : " + pd.value, 1, true);
                        } else if (printingData.mSubFlag.equals("GeneralBody") && pd.name != null) {
                            Log.d("MOBIWIRE", "print 2 in GeneralBody  > 20 ---> " + pd.name + " || " + pd.value + " || " + pd.key);
                            if (pd.name == null)
                                p.printText(pd.key + "   " + pd.value, 1, true);
                            else
                                p.printText(pd.name + "   " + pd.value, 1, true);

                        } else if (printingData.mSubFlag.equals("dental_syndicate")) {
                            Log.d("MOBIWIRE", "print 2 in govService  > 20 ---> " + pd.name + " || " + pd.value + " || " + pd.key);
                            p.printText(pd.name, 1, true);
                        } else if (printingData.mSubFlag.equals("reddec")) {
                            Log.d("MOBIWIRE", "print 2 in reddec  > 20 ---> " + pd.name + " || " + pd.value + " || " + pd.key);
                        } else if (printingData.mSubFlag.equals("CEOSS") || printingData.mSubFlag.equals("CAIRO_CHAMBER")) {
                            p.printText(pd.name, 1, true);
                        } else if (printingData.mSubFlag.equals("Fayoum")) {
                            p.printText(pd.name, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1072))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1186))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(819))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1187))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1607))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1608))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1188))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1261))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1260))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1263))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);

                        } else if (printingData.mCodeService.equals(String.valueOf(1262))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(980))) {
                            Log.e("TAG", "printGeneral: tascara  " + pd.value + "||" + pd.value.length());
                            // For service code 980, the TripTime entry puts its value under the
                            // label through an embedded newline; other keys stay on one line.
                            if (pd.key.equals("TripTime")) {
                                Log.e("TAG", "printGeneral: TripTime here");
                                p.printText(pd.name + "   " + "\n" + pd.value, 1, true);
                            } else {
                                p.printText(pd.name + "   " + pd.value, 1, true);
                            }
                        } else {
                            Log.d("MOBIWIRE", "print 2 in elseeeee ---> " + pd.name + " || " + pd.value + " || " + pd.key);

                            // Unmatched long values print the entry key here, not its name, and
                            // the value follows on its own line in the second step.
                            p.printText(pd.key, 1, true);
                        }

                        // Second step for long values: decides whether the value gets a line of
                        // its own. The English-pattern test runs before the list of layouts that
                        // already printed the value. So for any sub flag but reddec, a value that
                        // matches Utility.englishPattern is printed here as well, with false as
                        // the third argument.
                        if (Utility.englishPattern.matcher(pd.value).matches() && !printingData.mSubFlag.equals("reddec")) {
                            p.printText(pd.value, 1, false);
                        } else if (printingData.mSubFlag.equals("reddec")) {
                            Log.d("MOBIWIRE", "print in reddec ---> " + pd.key);

                            if (pd.key.equals("dueDate")) {
                                Log.d("MOBIWIRE", "print in dueDate ---> " + pd.key);
                                Log.d("MOBIWIRE", "print in reddec value ---> " + pd.value);
                                // dueDate values are printed reversed, character by character,
                                // after the label, so "ab-cd" comes out as "dc-ba". Other reddec
                                // entries print label and value together.
                                StringBuffer sb = new StringBuffer(pd.value);
                                p.printText(pd.name, 1, true);
                                p.printText("" + sb.reverse(), 1, true);

                            } else {
                                Log.d("MOBIWIRE", "print in reddec elsee name ---> " + pd.name + pd.value);
                                p.printText(pd.name + "   " + pd.value, 1, true);
                            }
                        } else if (printingData.mSubFlag.equals("Petro") ||
                                printingData.mSubFlag.equals("tazkara") ||
                                printingData.mCodeService.equals(String.valueOf(1260)) ||
                                printingData.mCodeService.equals(String.valueOf(819)) ||
                                printingData.mCodeService.equals("641") ||
                                printingData.mCodeService.equals("1261") ||
                                printingData.mCodeService.equals("1072") || printingData.mCodeService.equals("1186") ||
                                printingData.mCodeService.equals("1187") || printingData.mCodeService.equals("1188") ||
                                printingData.mCodeService.equals("1607") || printingData.mCodeService.equals("1608") ||
                                printingData.mCodeService.equals("1262") || printingData.mCodeService.equals("980") ||
                                (printingData.mSubFlag.equals("GeneralBody") && pd.name != null) ||
                                (printingData.mCodeService.equals(String.valueOf(1263)))) {
                            // no separate value line for these
                        } else {
                            // Remaining long values print on their own line with a single leading
                            // space.
                            p.printText(" " + pd.value, 1, true);
                        }
                    } else {
                        // Short values, under 20 chars: nearly every branch prints label and value
                        // on one line, separated by spaces.
                        if (printingData.mServName.contains(mContext.getString(R.string.newMansoura))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                            Log.d("MOBIWIRE", "print 1 ---> " + pd.name + " || " + pd.value + " || " + pd.key);
                        } else if (printingData.mSubFlag.equals("newUni")) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                            Log.d("MOBIWIRE", "print x ---> " + pd.name + " || " + pd.value + " || " + pd.key);
                        } else if (printingData.mSubFlag.equals("Petro")) {
                            Log.d("MOBIWIRE", "print 2 in second condition ---> " + pd.name + " || " + pd.value + " || " + pd.key);

                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mSubFlag.equals("Shahry")) {
                            // One specific label under this sub flag gets its value on a separate
                            // line even though the value is short. The comparison is an exact
                            // string match on the name.
                            if (pd.name.equals("الرقم المرجعي للخدمة")) {
                                Log.d("MOBIWIRE", "print 2 inside iff ---> " + pd.name + "\n" + pd.value);

                                p.printText(pd.name, 1, true);
                                p.printText(pd.value, 1, true);
                            } else {

                                p.printText(pd.name + "  " + pd.value, 1, true);
                            }
                            Log.d("MOBIWIRE", "print 2 in third condition ---> " + pd.name + " || " + pd.value + " || " + pd.key);
                        } else if (printingData.mSubFlag.equals("NorthCairo")) {
                            Log.d("MOBIWIRE", "print 2 in NorthCairo ---> " + pd.name + " || " + pd.value + " || " + pd.key);

                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mSubFlag.equals("govService")) {
                            Log.d("MOBIWIRE", "print 2 in govService ---> " + pd.name + " || " + pd.value + " || " + pd.key);
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mSubFlag.equals("GeneralBody")) {


                            if (pd.name == null)
                                p.printText(pd.key + "   " + pd.value, 1, true);
                            else
                                p.printText(pd.name + "   " + pd.value, 1, true);


                            Log.d("MOBIWIRE", "print 2 in GeneralBody ---> " + pd.name + " || " + pd.value + " || " + pd.key);
                        } else if (printingData.mSubFlag.equals("dental_syndicate")) {
                            Log.d("MOBIWIRE", "print in dental_syndicate ---> " + pd.name + " || " + pd.value + " || " + pd.key);

                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mSubFlag.equals("CEOSS") || printingData.mSubFlag.equals("CAIRO_CHAMBER")) {
                            Log.d("MOBIWIRE", "print in dental_syndicate ---> " + pd.name + " || " + pd.value + " || " + pd.key);
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mSubFlag.equals("reddec")) {
                            Log.d("MOBIWIRE", "print in reddec elseeeee ---> " + pd.name + " || " + pd.value + " || " + pd.key);
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1072))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1186))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(819))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1188))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1263))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1187))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1607))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1608))) {
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(980))) {
                            Log.e("TAG", "printGeneral: else tascara  " + pd.value);
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1261))) {
                            Log.e("TAG", "printGeneral: else ELKHER_inquiryForInstallments_operation  " + pd.value);
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else if (printingData.mCodeService.equals(String.valueOf(1260))) {
                            Log.e("TAG", "printGeneral: else FUTURE_inquiryForInstallments_operation  " + pd.value);

                            // Two specific keys under service code 1260 push the value below the
                            // label with an embedded newline.
                            if (pd.key.equals("المبلغ شامل الضريبة") || pd.key.equals("الخدمة شامل الضريبة")) {
                                Log.e("TAG", "printGeneral: TripTime here");
                                p.printText(pd.name + "   " + "\n" + pd.value, 1, true);
                            } else {
                                p.printText(pd.name + "   " + pd.value, 1, true);
                            }
                        } else if (printingData.mCodeService.equals(String.valueOf(1262))) {
                            Log.e("TAG", "printGeneral: else MOBADRA_inquiryForInstallments_operation  " + pd.value);
                            p.printText(pd.name + "   " + pd.value, 1, true);
                        } else {
                            Log.d("MOBIWIRE", "print 3 ---> " + pd.name + " || " + pd.value + " || " + pd.key);

                            // The fallback uses the entry key as the label, where the named
                            // branches use pd.name.
                            p.printText(pd.key + "   " + pd.value, 1, true);
                        }
                    }

                    Log.d("MOBIWIRE", "print Value ---> " + pd.value);
                    Log.d("MOBIWIRE", "print Key ---> " + pd.key);
                    Log.d("MOBIWIRE", "print Name ---> " + pd.name);
                }

                p.printText("================================", 1, true);
                // The footer lines use the single-argument printText overload, so no font or third
                // flag is passed for them here.
                p.printText("       " + mContext.getString(R.string.customerService));
                p.printText("             " + mContext.getString(R.string.hotline));
                p.printText(mContext.getString(R.string.webside_print_mobiwire));

                // The optional notices keyed on sub flag or service code follow the fixed footer.
                // Like the reference lines above, they are separate ifs, so more than one can
                // appear.
                if (printingData.mSubFlag.equals("Lead")) {
                    p.printText(" للاستفسار الرجاء التواصل مع لييد 15601      ");
                }
                if (printingData.mSubFlag.equals("BOOKING")) {
                    p.printText(" تم حجز الرقم بنجاح برجاء التوجة لاقرب فرع      ");
                    p.printText(" اتصالات خلال 3 أيام لاستكمال تفعيل الخط الجديد      ");
                }

                // isPartial adds a customer-copy marker to the receipt.
                if (printingData.isPartial) {
                    p.printText("       نسخة العميل");
                }
                // Service code 638 adds a two-line notice that processing may take 24 hours when
                // networks are slow. Codes 916 and 1324 add the same notice with 48 hours.
                if (printingData.mCodeService.equals(String.valueOf(638))) {
                    p.printText("     عند البطئ فى الشبكات قد يستغرق");
                    p.printText("     تنفيذ العمليه 24 ساعه");

                }
                if (printingData.mCodeService.equals(String.valueOf(916))
                        || printingData.mCodeService.equals(String.valueOf(1324))) {
                    p.printText("     عند البطئ فى الشبكات قد يستغرق");
                    p.printText("     تنفيذ العمليه 48 ساعه");
                }
                if (printingData.mSubFlag.equals("syndicate")) {
                    p.printText(mContext.getString(R.string.include_taxies));
                }
                // printEndLine closes the receipt, and the break then reaches the final return of
                // "success".
                p.printEndLine();
                break;
            case 2:
                return "Printing error";
        }

        return "success";
    }

    /**
     * Splits mServName at each semicolon followed directly by a newline. For example, "A;\nB"
     * gives ["A", "B"], while "A;B" stays one element. It prints nothing and needs mServName to be
     * non-null.
     */
    public String[] printTextWithoutSemiColon() {

        return printingData.mServName.split(";\\n");
    }

    /**
     * Splits a service name at every newline and every semicolon and passes each piece to
     * PrinterHelperUtils.printLongDataOld. Each line it gets back is printed after the prefix from
     * PrinterHelperUtils.printSpaces, using the given font and false as the third printText
     * argument.
     */
    boolean printString(String servData, Boolean formatted, Integer font, Integer physicalCharFormat) {

        // Each separator counts on its own, so "A;B\nC" gives A, B and C, and "A;\nB" gives A, an
        // empty piece and B.
        String[] splitServiceName = servData.split("[\\n;]");
        for (String serviceNameLine : splitServiceName) {

            for (String line : PrinterHelperUtils.printLongDataOld(serviceNameLine)) {
                p.printText(PrinterHelperUtils.printSpaces(line) + line, font, false);
            }

        }


        return false;
    }

    /**
     * Prints the bill and top-up receipt: the header, then two switches on mSubFlag, then fees,
     * total, optional extra lines and the footer. The first switch chooses the customer-identity
     * lines and the second the amount label. mSubFlag must be non-null, because switching on a
     * null String throws NullPointerException.
     */
    public String printOne() {

        int result = p.getPaperStatus();
        switch (result) {
            case 0:
                return "No paper";

            case 1:

                if (!p.voltageCheck()) {
                    return "Low baterry";
                }

                printLogo();
                printString(printingData.mServName, true, 1, 1);
                p.printText(mContext.getString(R.string.date) + "   " + printingData.mTime, 1, true);
                p.printText(mContext.getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 1, true);
                // additionalData is loosely typed and holds a different object for each sub flag.
                // For "TopUp" it is a Topup_DTO, read here for the provider transaction id; for
                // "GENERAL" and "TARBIA_W_T3LEEM" it is an ArrayList<PairData>, read further down.
                // Passing the wrong type for a sub flag fails with ClassCastException.
                if (printingData.mSubFlag.equals("TopUp") && printingData.additionalData != null) {
                    Topup_DTO topupDTO = (Topup_DTO) printingData.additionalData;
                    p.printText(mContext.getString(R.string.provider_trx_id) + "   " + topupDTO.getProviderTransactionId(), 1, true);
                }

                p.printText(mContext.getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 1, true);

                if (printingData.mSubFlag.equals("SOCIAL")) {
                    p.printText("كود الخدمة   " + printingData.mAnotherVal, 1, true);
                }

                p.printText("================================", 1, true);

                if (printingData.mSubFlag.equals("GENERAL")) {
                    p.printText("جهة التمويل   الأهلي تمكين", 1, true);
                }

                // First switch: the identity lines. Any sub flag not listed falls to the default
                // customer-number line.
                switch (printingData.mSubFlag) {
                    case "VodCash":
                        p.printText(mContext.getString(R.string.custNum) + "   " + printingData.mCustomerNum, 1, true);
                        // A reference under 14 chars shares a line with its label; one of 14 or
                        // more chars goes on its own line below it.
                        if (printingData.mAnotherVal.length() < 14) {
                            p.printText(mContext.getString(R.string.refrence_number) + "   " + printingData.mAnotherVal, 1, true);
                        } else {
                            p.printText(mContext.getString(R.string.refrence_number), 1, true);
                            p.printText(printingData.mAnotherVal, 1, true);
                        }
                        break;

                    case "GOV":

                        // When mReprint holds either of these two codes, the customer name is
                        // printed without the label prefix. The constructor's default of "false"
                        // takes the labelled path.
                        if (printingData.mReprint.equals("99991") || printingData.mReprint.equals("99990")) {
                            p.printText(printingData.mCustomerName, 1, true);
                        } else {
                            p.printText("اسم العميل   " + printingData.mCustomerName, 1, true);
                        }
                        p.printText("رقم المدفوعة   " + printingData.mCustomerNum, 1, true);

                        break;

                    case "SOCIAL":

                        p.printText("الرقم القومي   " + printingData.mCustomerNum, 1, true);
                        break;

                    case "GENERAL":
                    case "TARBIA_W_T3LEEM":

                        // Prints each entry as key and value on one line, with none of the
                        // length-based wrapping printGeneral uses.
                        List<PairData> additionalData = (ArrayList<PairData>) printingData.additionalData;
                        for (PairData pd : additionalData) {
                            p.printText(pd.key + "   " + pd.value, 1, true);
                        }
                        break;

                    default:
                        p.printText(mContext.getString(R.string.custNum) + "   " + printingData.mCustomerNum, 1, true);
                        break;
                }

                // Second switch: the amount lines. "GENERAL" appears in both switches, so it
                // prints its additional data above and its installment and paid values here, with
                // the paid value taken from mSerialNum.
                switch (printingData.mSubFlag) {
                    case "TopUp":
                        p.printText(mContext.getString(R.string.amount_topUp) + "   " + printingData.mAmount, 1, true);
                        // "NO Tax" in mAnotherVal works as a marker that leaves out the tax line
                        // for top-ups. Any other value, the empty default included, is printed as
                        // the tax.
                        if (!printingData.mAnotherVal.equals("NO Tax")) {
                            p.printText(mContext.getString(R.string.tax_topUp) + "   " + printingData.mAnotherVal, 1, true);
                        }
                        break;

                    case "Bills":
                        p.printText(mContext.getString(R.string.amount_BillMobile) + "   " + printingData.mAmount, 1, true);
                        break;

                    case "GENERAL":
                        p.printText("قيمة القسط   " + printingData.mAmount, 1, true);
                        p.printText("القيمة المدفوعة   " + printingData.mSerialNum, 1, true);
                        break;

                    default:
                        p.printText(mContext.getString(R.string.amount_BillMobile) + "   " + printingData.mAmount, 1, true);
                        break;
                }


                p.printText(mContext.getString(R.string.fees) + "   " + printingData.mFees, 1, true);

                p.printText(mContext.getString(R.string.totalAmount) + "   " + printingData.mTotalMoney, 1, true);


                // mAnotherVal is non-null after the constructor, so an empty value alone decides
                // whether the invoice-number line appears.
                if (printingData.mSubFlag.equals("GENERAL") && !printingData.mAnotherVal.isEmpty()) {
                    p.printText("رقم الفاتورة   " + printingData.mAnotherVal, 1, true);
                }

                if (printingData.mSubFlag.equals("ONECARD")) {
                    p.printText("", 1, true);
                    p.printText(mContext.getString(R.string.serial) + "   " + printingData.mSerialNum, 1, true);

                }

                if (printingData.mSubFlag.equals("VodCash")) {
                    p.printText("", 1, true);
                    // For this sub flag, the customer name closes the body in font size 2.
                    p.printText(printingData.mCustomerName, 2, true);
                }

                p.printText("================================", 1, true);
                p.printText("         " + mContext.getString(R.string.customerService), 1, true);
                p.printText("             " + mContext.getString(R.string.hotline));
                p.printText(mContext.getString(R.string.webside_print_mobiwire));

                if (printingData.mSubFlag.equals("SOCIAL")) {
                    p.printText("           نسخة العميل");
                }

                // Service code "4" adds a problem notice from the string resources. Codes are
                // compared as strings.
                if (printingData.mCodeService.equals("4")) {
                    p.printText(mContext.getString(R.string.problem_we_reciept));
                }

                if (printingData.mSubFlag.equals("GOV") || printingData.mSubFlag.equals("TARBIA_W_T3LEEM")) {
                    p.printText("       Powered by eKhales");
                }

                p.printEndLine();
                break;
            case 2:
                return "Printing error";
        }

        return "success";
    }

    /**
     * Prints a coupon receipt with a fixed field mapping: mCustomerNum is the coupon number,
     * printed alone in font 2, and mAmount is the amount. mCodeService is the offer name,
     * mAnotherVal the coupon type and mExpireDate the reference number. The transaction line uses
     * a fixed Arabic label instead of the trx_ID resource, and no field depends on the sub flag.
     */
    public String printWaffarha() {

        int result = p.getPaperStatus();
        switch (result) {
            case 0:
                return "No paper";

            case 1:

                if (!p.voltageCheck()) {
                    return "Low baterry";
                }

                printLogo();
                p.printText(printingData.mServName, 2, true);
                p.printText(mContext.getString(R.string.date) + "   " + printingData.mTime, 1, true);
                p.printText("رقم الحركة" + "   " + printingData.mInvoiceNum, 1, true);
                p.printText(mContext.getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 1, true);
                p.printText("================================", 1, true);
                p.printText("رقم الكوبون", 1, true);
                p.printText(printingData.mCustomerNum, 2, false);
                p.printText("المبلغ" + "   " + printingData.mAmount, 1, true);
                p.printText("اسم العرض" + "   " + printingData.mCodeService, 1, true);
                p.printText("نوع الكوبون" + "   " + printingData.mAnotherVal, 1, true);

                p.printText("الرقم المرجعي" + "   " + printingData.mExpireDate, 1, true);
                p.printText("================================", 1, true);
                p.printText("            " + mContext.getString(R.string.customerService), 1, true);
                p.printText("             " + mContext.getString(R.string.hotline));
                p.printText(mContext.getString(R.string.webside_print_mobiwire));
                p.printEndLine();
                break;
            case 2:
                return "Printing error";
        }

        return "success";
    }

    /**
     * Prints the generic payment receipt. It shows a service-name header with several special
     * cases, then an optional customer-data block from mCustomerName, any extraBodyData lines, and
     * one identity line picked by mSubFlag. Amount, fees, total and the footer with its optional
     * notices follow. It overwrites the shared lines and words fields.
     */
    public String printBasic() {

        int result = p.getPaperStatus();
        switch (result) {
            case 0:
                return "No paper";

            case 1:

                if (!p.voltageCheck()) {
                    return "Low baterry";
                }

                printLogo();

                // For "we", a short fixed heading is printed first, prefixed by the spaces
                // PrinterHelperUtils.printSpaces computes for it.
                if (printingData.mSubFlag.equals("we")) {
                    printString(PrinterHelperUtils.printSpaces("وي") + "وي", true, 1, 1);
                }

                Common.showLog("servName in mobiwire --> " + printingData.mServName);

                // A service name that contains the text "1262" is treated as two lines split on LF
                // or CRLF. As in the mobadra case of printGeneral, it needs at least one line
                // break, and any lines after the second are dropped.
                if (printingData.mServName.contains("1262")) {
                    String[] serName = printingData.mServName.split("\\r?\\n");
                    p.printText("            " + serName[0] + "        ", 1, true);
                    p.printText("       " + serName[1] + "        ", 1, true);
                } else if (printingData.mCodeService.equals(String.valueOf(1241))) {
                    p.printText("       " + printingData.mServName + "        ", 1, false);
                } else {
                    // For this specific service name, the second line is printed reversed
                    // character by character, so "ab c" would print as "c ba". It also needs at
                    // least two lines.
                    if (printingData.mServName.contains("اشتراك القنوات الرياضيه")) {
                        String[] serName = printingData.mServName.split("\\r?\\n");
                        p.printText("        " + serName[0] + "        ", 1, true);

                        StringBuffer sb = new StringBuffer(serName[1]);
                        p.printText("        " + sb.reverse(), 1, true);
                    } else {
                        printString(printingData.mServName, true, 1, 1);
                    }
                }

                p.printText(mContext.getString(R.string.date) + "   " + printingData.mTime, 1, true);

                // For "we", the trx_ID label shows mAnotherVal and mInvoiceNum moves to a second
                // line with a fixed label. Other sub flags show mInvoiceNum under trx_ID.
                if (printingData.mSubFlag.equals("we")) {
                    p.printText(mContext.getString(R.string.trx_ID) + "   " + printingData.mAnotherVal, 1, true);
                    p.printText("رقم الحركة" + "   " + printingData.mInvoiceNum, 1, true);
                } else {
                    p.printText(mContext.getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 1, true);
                }

                if (printingData.mSubFlag.equals("Uni")) {
                    p.printText("الرقم المرجعي   " + printingData.mInvoiceNum, 1, true);
                }

                p.printText(mContext.getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 1, true);

                p.printText("================================", 1, true);

                // The customer block appears only when mCustomerName has non-whitespace content.
                // For "we" and one other sub flag, only the heading and separator are printed,
                // because the body below leaves them out.
                if (!printingData.mCustomerName.trim().isEmpty()) {

                    if (!printingData.mSubFlag.equals("Uni")) {
                        p.printText("بيانات العميل", 1, true);
                    } else {
                        p.printText("اسم الطالب", 1, true);
                    }

                    p.printText("================================", 1, true);

                    Common.showLog("mCustomerName in mobiwire --> " + printingData.mCustomerName);

                    if (!printingData.mSubFlag.equals("we") && !printingData.mSubFlag.equals("Btech")) {
                        // mCustomerName is treated as semicolon-separated lines, so "A;B" prints A
                        // and then B.
                        lines = printingData.mCustomerName.split(";");
                        for (int i = 0; i < lines.length; i++) {

                            // Lines over 410 chars are printed with one printText call per word,
                            // and the English pattern chooses the third argument for each word.
                            if (lines[i].length() > 410) {
                                Common.showLog("mCustomerName in if mobiwire --> " + printingData.mCustomerName);
                                words = lines[i].split(" ");
                                for (int j = 0; j < words.length; j++) {
                                    if (Utility.englishPattern.matcher(words[j]).matches()) {
                                        p.printText(words[j], 1, false);
                                    } else {
                                        p.printText(words[j], 1, true);
                                    }
                                }
                            } else if (lines[i].contains("اسم العميل") && !printingData.mSubFlag.equals("Reprint")) {

                                // A line that contains the customer-name label is split at colons
                                // into label and value, so "X:Y" prints X and then Y. It needs at
                                // least one colon, and anything after a second colon is not
                                // printed. "Reprint" receipts skip this split and print the line
                                // whole.
                                String[] splitCustomerName = lines[i].split(":");
                                p.printText(splitCustomerName[0], 1, true);

                                if (Utility.englishPattern.matcher(splitCustomerName[1]).matches()) {
                                    p.printText(splitCustomerName[1], 1, false);
                                } else {
                                    p.printText(splitCustomerName[1], 1, true);
                                }

                            } else {
                                // The third printText argument is false for lines that match
                                // Utility.englishPattern and true otherwise, the same rule used
                                // for the words above.
                                if (Utility.englishPattern.matcher(lines[i]).matches()) {
                                    p.printText(lines[i], 1, false);
                                } else {
                                    p.printText(lines[i], 1, true);
                                }
                            }
                        }

                        p.printText("================================", 1, true);
                    }
                }

                // extraBodyData is never null after the constructor, so only its size is checked.
                // Each entry prints as one line, or word by word when over 410 chars, and a
                // separator follows the block.
                if (printingData.extraBodyData.size() != 0) {

                    for (int i = 0; i < printingData.extraBodyData.size(); i++) {
                        if (printingData.extraBodyData.get(i).length() > 410) {
                            words = printingData.extraBodyData.get(i).split(" ");
                            for (int j = 0; j < words.length; j++) {
                                p.printText(words[j], 1, true);
                            }
                        } else {
                            p.printText(printingData.extraBodyData.get(i), 1, true);
                        }

                    }

                    p.printText("================================", 1, true);
                }

                // One identity line per sub flag; any sub flag not listed falls to the
                // phone-number label.
                switch (printingData.mSubFlag) {
                    case "Uni":

                        p.printText("رقم الطالب " + printingData.mCustomerNum, 1, true);
                        p.printText("اسم الجامعة " + printingData.mCodeService, 1, true);
                        p.printText("اسم الكلية", 1, true);
                        p.printText(printingData.mAnotherVal, 1, false);
                        break;

                    case "Elec":
                        p.printText(mContext.getString(R.string.electric_meter_ID) + " " + printingData.mCustomerNum, 1, true);
                        p.printText("تاريخ الاستحقاق", 1, true);
                        // Each additional entry's value is printed indented under the due-date
                        // heading. A null or empty list prints only the heading.
                        List<PairData> additionalData = (ArrayList<PairData>) printingData.additionalData;
                        if (additionalData != null && additionalData.size() != 0) {
                            for (PairData pd : additionalData) {
                                p.printText("       " + pd.value, 1, true);
                            }
                        }
                        break;
                    case "Reprint":
                        // "Reprint" with service code 176 prints no identity line. The separator
                        // check after the switch also skips the line that would follow it, so the
                        // amounts come straight after the previous separator.
                        if (!printingData.mCodeService.equals("176")) {
                            p.printText(printingData.mCustomerNum, 1, true);
                        }
                        break;
                    case "PETRO":
                        p.printText("الرقم المرجعي " + printingData.mCustomerNum, 1, true);
                        p.printText("رقم السداد " + printingData.mAnotherVal, 1, true);
                        break;
                    case "CashU":
                    case "sport":
                        p.printText(mContext.getString(R.string.accountnumber) + " " + printingData.mCustomerNum, 1, true);
                        break;

                    case "waterSub":
                        p.printText(mContext.getString(R.string.electric_meter_ID) + " " + printingData.mCustomerNum, 1, true);
                        break;

                    case "Btech":
                        p.printText("كود الدفع   " + printingData.mCustomerNum, 1, true);
                        break;

                    case "MLI":
                        p.printText(mContext.getString(R.string.custNum) + "   " + printingData.mCustomerNum, 1, true);
                        break;

                    case "cashin":
                        p.printText("الرقم المرجعي للسداد  " + printingData.mCustomerNum, 1, true);
                        break;

                    default:
                        p.printText(mContext.getString(R.string.phoneNumber) + " " + printingData.mCustomerNum, 1, true);
                        break;
                }

                if (!(printingData.mSubFlag.equals("Reprint") && printingData.mCodeService.equals("176")))
                    p.printText("================================", 1, true);
                p.printText(mContext.getString(R.string.amount) + "   " + printingData.mAmount, 1, true);
                p.printText(mContext.getString(R.string.fees) + "   " + printingData.mFees, 1, true);
                p.printText(mContext.getString(R.string.totalAmount) + "   " + printingData.mTotalMoney, 1, true);

                p.printText("================================", 1, true);
                if (printingData.mCodeService.equals("335")) {
                    p.printText("       " + mContext.getString(R.string.ingazcustomerService));
                }


                p.printText("       " + mContext.getString(R.string.customerService));
                p.printText("             " + mContext.getString(R.string.hotline));
                p.printText(mContext.getString(R.string.webside_print_mobiwire));

                if (printingData.mSubFlag.equals("we")) {
                    p.printText("عند البطئ فى الشبكات قد يستغرق", 1, true);
                    p.printText("تنفيذ العمليه 24 ساعه", 1, true);
                }

                // The two social-insurance service names are matched exactly, embedded newline
                // included. Any change in spacing or line breaks in mServName therefore drops the
                // 48-hour notice.
                if (printingData.mServName.equals("الهيئة القومية للتأمين الإجتماعي\nسداد تأمين السيارات")
                        || printingData.mServName.equals("الهيئة القومية للتأمين الإجتماعي\nسداد المنشات")) {
                    p.printText("عند البطئ فى الشبكات قد يستغرق", 1, true);
                    p.printText("تنفيذ العمليه 48 ساعه", 1, true);
                }

                // Only the exact string "true" adds the duplicate-copy marker.
                if (printingData.mReprint.equals("true")) {
                    p.printText("             نسخه مكرره", 1, true);
                }

                // A credit line is added for three sub flags, and separately below for service
                // code 263.
                if (printingData.mSubFlag.equals("Uni") || printingData.mSubFlag.equals("Elec") ||
                        printingData.mSubFlag.equals("sport")) {
                    p.printText("       Powered by eKhales");
                }

                if (printingData.mCodeService.equals("263")) {
                    p.printText("       Powered by eKhales");
                }

                p.printEndLine();
                break;
            case 2:
                return "Printing error";
        }

        return "success";
    }

    /**
     * Splits off the last two space-separated words. The first element is the text before them,
     * trimmed; the second is those two words joined by one space. For example, "a b c d" gives ("a
     * b", "c d"), and input with no space gives (input, "").
     */
    public static Pair<String, String> splitStringByLastSpace(String input) {
        String[] temp = input.split(" ");
        String newRecieverMSIDN, sender;
        if (temp.length < 2) {
            return new Pair<String, String>(input, "");
        } else {
            newRecieverMSIDN = temp[temp.length - 1];
            sender = temp[temp.length - 2];
            // The cut point is the last place where a space is followed by the second-to-last
            // word, clamped at 0. With "a b", " a" is not found, lastIndexOf returns -1 and the
            // cut becomes 0, so the result is ("", "a b").
            String rec = input.substring(0, Math.max(0, input.lastIndexOf(" " + sender)));
            return new Pair<String, String>(rec.trim(), sender + " " + newRecieverMSIDN);
        }


    }

    /**
     * Prints a short receipt with the customer name and amounts, and for one sub flag a customer
     * code and school name. The service name is printed in font 2 after two spaces.
     */
    public String printThree() {

        int result = p.getPaperStatus();
        switch (result) {
            case 0:
                return "No paper";

            case 1:

                if (!p.voltageCheck()) {
                    return "Low baterry";
                }

                printLogo();
                p.printText("  " + printingData.mServName, 2, true);

                p.printText(mContext.getString(R.string.date) + "   " + printingData.mTime, 1, true);
                p.printText(mContext.getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 1, true);

                p.printText(mContext.getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 1, true);

                p.printText("================================", 1, true);


                p.printText(mContext.getString(R.string.customerName) + "   " + printingData.mCustomerName, 1, true);

                // Both switches have a single case for the same sub flag. That sub flag prints the
                // customer code followed by the school name, and all others print neither.
                switch (printingData.mSubFlag) {
                    case "Orman":
                        p.printText(mContext.getString(R.string.CustomerCode) + "   " + printingData.mCustomerNum, 1, true);
                        break;
                }

                switch (printingData.mSubFlag) {
                    case "Orman":
                        p.printText(mContext.getString(R.string.school_name) + "   " + printingData.mAnotherVal, 1, true);
                        break;
                }

                p.printText(mContext.getString(R.string.amount) + "   " + printingData.mAmount, 1, true);
                p.printText(mContext.getString(R.string.fees) + "   " + printingData.mFees, 1, true);
                p.printText(mContext.getString(R.string.totalAmount) + "   " + printingData.mTotalMoney, 1, true);

                p.printText("================================", 1, true);

                p.printText("            " + mContext.getString(R.string.customerService), 1, true);
                p.printText("             " + mContext.getString(R.string.hotline));
                p.printText(mContext.getString(R.string.webside_print_mobiwire));

                p.printEndLine();
                break;
            case 2:
                return "Printing error";
        }

        return "success";
    }

    /**
     * Prints a recharge-voucher receipt: the code in mAnotherVal in font 2, the amount and serial,
     * then the multi-line text in mCustomerNum, one line at a time.
     */
    public String printVoucher() {

        int result = p.getPaperStatus();
        switch (result) {
            case 0:
                return "No paper";

            case 1:

                if (!p.voltageCheck()) {
                    return "Low baterry";
                }

                printLogo();
                printString(printingData.mServName, true, 1, 1);
                p.printText(mContext.getString(R.string.date) + "   " + printingData.mTime, 1, true);
                p.printText(mContext.getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 1, true);
                // Here mSubFlag is compared with "4" to add the provider transaction id line,
                // while the later notice tests mCodeService against the same value.
                if (printingData.mSubFlag.equals("4")) {
                    p.printText(mContext.getString(R.string.provider_trx_id) + "   " + printingData.ProviderTransactionId, 1, true);
                }
                p.printText(mContext.getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 1, true);
                p.printText("================================", 1, true);


                p.printText(mContext.getResources().getString(R.string.rechargeCode), 1, true);
                p.printText(printingData.mAnotherVal, 2, false);

                p.printText(mContext.getString(R.string.amount_card) + "   " + printingData.mAmount, 1, true);

                p.printText(mContext.getString(R.string.SN) + "   " + printingData.mSerialNum, 1, true);

                p.printText("================================", 1, true);
                // mCustomerNum is split on newlines into the shared lines field, and blank or
                // whitespace-only lines are skipped.
                lines = printingData.mCustomerNum.split("\n");
                int converterVal;
                for (int i = 0; i < lines.length; i++) {
                    if (lines[i].trim().length() > 0) {
                        // The first non-space char of each line picks the third printText
                        // argument. '*' (42) and '#' (35) get false, and everything else gets
                        // true, the range 65 ('A') to 132 included, so here the range test has the
                        // same effect as the else branch.
                        converterVal = lines[i].trim().charAt(0);
                        if (converterVal >= 65 && converterVal <= 132) {
                            p.printText(lines[i], 1, true);
                        } else if (converterVal == 42 || converterVal == 35) {
                            p.printText(lines[i], 1, false);
                        } else {
                            p.printText(lines[i], 1, true);
                        }
                    }
                }

                p.printText("================================", 1, true);
                p.printText("            " + mContext.getString(R.string.customerService), 1, true);
                p.printText("             " + mContext.getString(R.string.hotline));
                p.printText(mContext.getString(R.string.webside_print_mobiwire));
                if (printingData.mCodeService.equals("4")) {
                    p.printText("    عند البطئ فى الشبكات قد يستغرق");
                    p.printText("    تنفيذ العمليه 24 ساعه");
                }
                if (printingData.mReprint.equals("true")) {
                    p.printText("       نسخه مكرره      ");
                }
                p.printEndLine();
                break;
            case 2:
                return "Printing error";
        }

        return "success";
    }

    /**
     * The only method declared synchronized, so two printVouchers calls on the same instance
     * cannot interleave their printText sequences or their writes to lines. Apart from the
     * placeholder swap and the character rule below, it matches printVoucher.
     */
    public synchronized String printVouchers() {

        int result = p.getPaperStatus();
        switch (result) {
            case 0:
                return "No paper";

            case 1:

                if (!p.voltageCheck()) {
                    return "Low baterry";
                }

                printLogo();
                // The service name is printed as one line with a prefix from
                // PrinterHelperUtils.printSpaces, not through printString, so semicolons and
                // newlines in it are not split.
                p.printText(PrinterHelperUtils.printSpaces(printingData.mServName) + printingData.mServName, 1, true);
                p.printText(mContext.getString(R.string.date) + "   " + printingData.mTime, 1, true);
                p.printText(mContext.getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 1, true);
                p.printText(mContext.getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 1, true);
                p.printText("================================", 1, true);


                p.printText(mContext.getResources().getString(R.string.rechargeCode), 1, true);
                p.printText(printingData.mAnotherVal, 2, false);

                p.printText(mContext.getString(R.string.amount_card) + "   " + printingData.mAmount, 1, true);

                p.printText(mContext.getString(R.string.SN) + "   " + printingData.mSerialNum, 1, true);

                p.printText("================================", 1, true);


                // Every "voucher" in mCustomerNum is replaced by mAnotherVal before the split. A
                // template line "Dial voucher" with mAnotherVal "123" therefore prints as "Dial
                // 123".
                lines = printingData.mCustomerNum.replace("voucher", printingData.mAnotherVal).split("\n");
                int converterVal;

                for (int i = 0; i < lines.length; i++) {
                    if (lines[i].trim().length() > 0) {
                        converterVal = lines[i].trim().charAt(0);
                        // Unlike printVoucher, lines starting with a char code from 65 ('A') to
                        // 132 get false here, the same as '*' and '#'. All other lines get true.
                        if (converterVal >= 65 && converterVal <= 132) {
                            p.printText(lines[i], 1, false);
                        } else if (converterVal == 42 || converterVal == 35) {
                            p.printText(lines[i], 1, false);
                        } else {
                            p.printText(lines[i], 1, true);
                        }
                    }
                }

                p.printText("================================", 1, true);
                p.printText("            " + mContext.getString(R.string.customerService), 1, true);
                p.printText("             " + mContext.getString(R.string.hotline));
                p.printText(mContext.getString(R.string.webside_print_mobiwire));

                if (printingData.mReprint.equals("true")) {
                    p.printText("       نسخه مكرره      ");
                }
                p.printEndLine();
                break;
            case 2:
                return "Printing error";
        }

        return "success";
    }

    /**
     * Prints a balance report in which mAmount, mFees and mTotalMoney are the amount, the balance
     * before and the balance after, each followed by a currency word. The "detailsProfit" sub flag
     * leaves out the customer-number line.
     */
    public String report() {
        int result = p.getPaperStatus();
        switch (result) {
            case 0:
                return "No paper";

            case 1:

                if (!p.voltageCheck()) {
                    return "Low baterry";
                }

                printLogo();

                p.printText("  " + printingData.mServName, 2, true);

                p.printText(mContext.getString(R.string.date) + "   " + printingData.mTime, 1, true);
                p.printText(mContext.getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 1, true);

                p.printText(mContext.getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 1, true);

                p.printText("================================", 1, true);

                p.printText(mContext.getString(R.string.amount) + "   " + printingData.mAmount + "جنيه", 1, true);
                p.printText("رصيدك قبل" + "   " + printingData.mFees + "جنيه", 1, true);
                p.printText("رصيدك بعد" + "   " + printingData.mTotalMoney + "جنيه", 1, true);
                if (!printingData.mSubFlag.equals("detailsProfit")) {
                    p.printText("رقم العميل" + "   " + printingData.mCustomerNum, 1, true);
                }
                p.printText("================================", 1, true);
                p.printText("            " + mContext.getString(R.string.customerService), 1, true);
                p.printText("             " + mContext.getString(R.string.hotline));
                p.printText(mContext.getString(R.string.webside_print_mobiwire));


                p.printEndLine();
                break;
            case 2:
                return "Printing error";
        }

        return "success";
    }

    /**
     * Prints a PIN or card receipt. One sub flag takes the PIN from mCustomerNum and every other
     * sub flag takes it from mAnotherVal. The package-name lines and the expiry line are each left
     * out for the sub flags listed in their checks.
     */
    public String printOnLineServices() {

        int result = p.getPaperStatus();
        switch (result) {
            case 0:
                return "No paper";

            case 1:

                if (!p.voltageCheck()) {
                    return "Low baterry";
                }

                printLogo();
                printString(printingData.mServName, true, 1, 1);


                p.printText(mContext.getString(R.string.date) + "   " + printingData.mTime, 1, true);
                p.printText(mContext.getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 1, true);

                p.printText(mContext.getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 1, true);

                p.printText("================================", 1, true);

                if (printingData.mSubFlag.equals("CashU")) {
                    p.printText(mContext.getResources().getString(R.string.PIN), 1, true);
                    p.printText(printingData.mCustomerNum, 1, false);
                } else {
                    p.printText(mContext.getResources().getString(R.string.PIN), 1, true);
                    p.printText(printingData.mAnotherVal, 1, false);
                }
                p.printText("", 1, true);
                p.printText(mContext.getString(R.string.amount_card) + "   " + printingData.mAmount, 1, true);
                p.printText(mContext.getString(R.string.fees) + "   " + printingData.mFees, 1, true);
                p.printText(mContext.getString(R.string.totalAmount) + "   " + printingData.mTotalMoney, 1, true);

                if (!printingData.mSubFlag.equals("CashU") && !printingData.mSubFlag.equals("ONECARD")) {
                    p.printText(mContext.getString(R.string.name_pakage), 1, true);
                    p.printText(printingData.mCustomerName, 1, false);
                }

                if (!printingData.mSubFlag.equals("ONECARD")) {
                    // The expiry date is appended straight after the resource label with no
                    // spacer, so any gap between them must come from the string resource.
                    p.printText(mContext.getString(R.string.expireDate) + printingData.mExpireDate, 1, true);
                }
                p.printText(mContext.getResources().getString(R.string.SN) + "   " + printingData.mSerialNum, 1, true);
                p.printText("================================", 1, true);

                if (printingData.mSubFlag.equals("ITUNES")) {
                    p.printText("برجاء الاحتفاظ برقم العمليه اذا اردت استرجاع", 1, true);
                    p.printText("المنتج", 1, true);
                    p.printText(" للاستعلام عن المنتج من فضلك زياره هذا الموقع ");
                    p.printText("support.apple.com/giftca ");
                    p.printText(" ");
                }
                p.printText("            " + mContext.getString(R.string.customerService), 1, true);
                p.printText("             " + mContext.getString(R.string.hotline));
                p.printText(mContext.getString(R.string.webside_print_mobiwire));

                if (printingData.mReprint.equals("true")) {
                    p.printText("       نسخه مكرره      ");
                }
                p.printEndLine();
                break;
            case 2:
                return "Printing error";
        }

        return "success";
    }

    /**
     * Prints a gift-card PIN receipt with mCustomerNum as the PIN, followed by fixed redemption
     * steps and terms in both languages. The labels join a localized resource string with an
     * English literal. The English blocks pass false as the third printText argument and the
     * Arabic blocks pass true.
     */
    public String printSpotifyService() {

        int result = p.getPaperStatus();
        switch (result) {
            case 0:
                return "No paper";

            case 1:

                if (!p.voltageCheck()) {
                    return "Low baterry";
                }

                printLogo();

                p.printText(printingData.mServName, 2, false);

                p.printText(mContext.getString(R.string.date) + "   " + printingData.mTime, 1, true);
                p.printText(mContext.getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 1, true);

                p.printText(mContext.getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 1, true);

                p.printText("================================", 1, true);

                p.printText(mContext.getResources().getString(R.string.PIN) + "    Pin Code", 1, true);
                p.printText("      " + printingData.mCustomerNum, 1, false);
                p.printText("", 1, true);
                p.printText(mContext.getString(R.string.amount_card) + "Amount    " + printingData.mAmount, 1, true);
                p.printText(mContext.getString(R.string.fees) + "Fees    " + printingData.mFees, 1, true);
                p.printText(mContext.getString(R.string.totalAmount) + "Total Amount   " + printingData.mTotalMoney, 1, true);

                p.printText("================================", 1, true);
                p.printText("To redeem your Spotify Premium", 1, false);
                p.printText("code:", 1, false);
                p.printText("1. Log in to spotify.com/redeem", 1, false);
                p.printText("2. Enter the PIN code on this", 1, false);
                p.printText("receipt", 1, false);
                p.printText("3. Click Redeem", 1, false);
                p.printText("لإسترداد رمز Spotify Premium الخاص بك", 1, true);
                p.printText("1- قم بتسجيل الدخول على هذا الرابط\n spotify.com/redeem", 1, true);
                p.printText("2- ادخل رقم التعريف الشخصي المبين على هذا", 1, true);
                p.printText("الايصال", 1, true);
                p.printText("3- إضغط على إسترداد", 1, true);
                p.printText("================================", 1, true);
                p.printText("Spotify Gift Cards Terms", 1, false);
                p.printText("& Conditions:", 1, false);
                p.printText("Please visit", 1, false);
                p.printText("www.spotify.com/gift-card", 1, false);
                p.printText("الشروط و الاحكام الخاصة ببطاقات هدايا\n Spotify:", 1, true);
                p.printText("قم بزيارة موقعنا\n www.spotify.com/gift-card", 1, true);
                p.printText("================================", 1, true);

                p.printText("            " + mContext.getString(R.string.customerService), 1, true);
                p.printText("             " + mContext.getString(R.string.hotline));
                p.printText(mContext.getString(R.string.webside_print_mobiwire));

                if (printingData.mReprint.equals("true")) {
                    p.printText("       نسخه مكرره      ");
                }

                p.printEndLine();
                break;
            case 2:
                return "Printing error";
        }

        return "success";
    }

    /**
     * Prints an education-payment receipt. Unlike the other layouts, it prints no logo and no
     * trx_ID line. The national ID comes from mCustomerNum, the operation number from mInvoiceNum
     * and the movement number from mAnotherVal. mCustomerName is split on semicolons into the
     * shared lines field, and lines over 410 chars print word by word.
     */
    public String education() {
        int result = p.getPaperStatus();
        switch (result) {
            case 0:
                return "No paper";

            case 1:

                if (!p.voltageCheck()) {
                    return "Low baterry";
                }
                p.printText("  " + printingData.mServName, 1, true);
                p.printText(mContext.getString(R.string.date) + "   " + printingData.mTime, 1, true);
                p.printText("الرقم القومى   " + printingData.mCustomerNum, 1, true);
                p.printText("رقم العملية   " + printingData.mInvoiceNum, 1, true);
                p.printText("رقم الحركه   " + printingData.mAnotherVal, 1, true);
                p.printText(mContext.getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 1, true);

                p.printText("================================", 1, true);
                p.printText("بيانات العميل", 1, true);

                lines = printingData.mCustomerName.split(";");


                for (int i = 0; i < lines.length; i++) {

                    if (lines[i].length() > 410) {
                        words = lines[i].split(" ");
                        for (int j = 0; j < words.length; j++) {
                            p.printText(words[j], 1, true);
                        }
                    } else {
                        p.printText(lines[i], 1, true);
                    }
                }
                p.printText("  ", 1, true);
                p.printText(mContext.getString(R.string.amount) + "   " + printingData.mAmount, 1, true);
                p.printText(mContext.getString(R.string.fees) + "   " + printingData.mFees, 1, true);
                p.printText(mContext.getString(R.string.totalAmount) + "   " + printingData.mTotalMoney, 1, true);
                p.printText("================================", 1, true);
                p.printText("            " + mContext.getString(R.string.customerService), 1, true);
                p.printText("             " + mContext.getString(R.string.hotline));
                p.printText("       powered by fawry");
                p.printText(mContext.getString(R.string.webside_print_mobiwire));

                p.printEndLine();
                break;
            case 2:
                return "Printing error";
        }

        return "success";
    }

    /**
     * Prints a top-up reprint with the customer number, amount, fees and total. The duplicate-copy
     * marker still depends on mReprint being "true".
     */
    public String reprintTopUp() {

        int result = p.getPaperStatus();
        switch (result) {
            case 0:
                return "No paper";

            case 1:

                if (!p.voltageCheck()) {
                    return "Low baterry";
                }

                printLogo();
                p.printText("  " + printingData.mServName, 2, true);

                p.printText(mContext.getString(R.string.date) + "   " + printingData.mTime, 1, true);
                p.printText(mContext.getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 1, true);


                p.printText(mContext.getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 1, true);

                p.printText("================================", 1, true);

                p.printText("رقم العميل" + "   " + printingData.mCustomerNum, 1, true);

                p.printText("================================", 1, true);

                p.printText("المبلغ" + "   " + printingData.mAmount, 1, true);
                p.printText(mContext.getString(R.string.fees) + "   " + printingData.mFees, 1, true);
                p.printText(mContext.getString(R.string.totalAmount) + "   " + printingData.mTotalMoney, 1, true);

                p.printText("================================", 1, true);
                p.printText("            " + mContext.getString(R.string.customerService), 1, true);
                p.printText("             " + mContext.getString(R.string.hotline));
                p.printText(mContext.getString(R.string.webside_print_mobiwire));
                if (printingData.mReprint.equals("true")) {
                    p.printText(" نسخه مكرره        ");
                }
                p.printEndLine();
                break;
            case 2:
                return "Printing error";
        }

        return "success";
    }


    /**
     * Lays out a two-part service name using the shared lines field. lines[0] and lines[1] must
     * hold the two parts from an earlier split. serviceName only decides which branch runs, except
     * that a name over 30 chars is also printed itself; shorter names set the indentation of each
     * part by length.
     */
    private void donationPrinting(String serviceName) {

        // Names over 30 chars are cut at the last space within the first 30 chars of the trimmed
        // name, the same word-safe split printGeneral uses for service code 1263.
        if (serviceName.length() > 30) {
            // break the name at the last space within the first 30 characters
            String aboveTwenty = serviceName.trim().substring(0, 30);
            aboveTwenty = aboveTwenty.substring(0, aboveTwenty.lastIndexOf(" ") + 1);
            String belowTwenty = serviceName.trim().substring(aboveTwenty.length());
            Log.d("KKKK", "one " + aboveTwenty.length() + "\n" + belowTwenty.length());

            // When the remainder is under 20 chars, the two parts are printed joined, which puts
            // the trimmed name back on one line, indented by 5 spaces if the remainder is under
            // 10. For example, a 36-char name whose last space in the first 30 is at index 27
            // gives 28 plus 8 chars and prints on one indented line.
            if (belowTwenty.length() < 10) {
                p.printText("     " + aboveTwenty + belowTwenty, 1, true);
            } else if (belowTwenty.length() < 20) {
                p.printText(aboveTwenty + belowTwenty, 1, true);
            } else {
                // Longer remainders go on their own line, indented less the longer they are: no
                // indent above 25 chars, 5 spaces above 15 and 11 spaces otherwise. The English
                // pattern sets the third argument.
                p.printText("     " + aboveTwenty, 1, true);
                if (belowTwenty.length() > 25) {
                    if (Utility.englishPattern.matcher(belowTwenty).matches()) {
                        p.printText("" + belowTwenty, 1, false);
                    } else {
                        p.printText("" + belowTwenty, 1, true);
                    }
                } else if (belowTwenty.length() > 15) {
                    if (Utility.englishPattern.matcher(belowTwenty).matches()) {
                        p.printText("     " + belowTwenty, 1, false);
                    } else {
                        p.printText("     " + belowTwenty, 1, true);
                    }
                } else {
                    if (Utility.englishPattern.matcher(belowTwenty).matches()) {
                        p.printText("           " + belowTwenty, 1, false);
                    } else {
                        p.printText("           " + belowTwenty, 1, true);
                    }
                }
            }
            // lines[1] is then printed as well. Its third argument depends on whether the
            // remainder matches the English pattern, not on lines[1] itself. Above 40 chars it is
            // wrapped at the last space within its first 30 chars; otherwise it gets 2, 7 or 10
            // leading spaces by length.
            if (Utility.englishPattern.matcher(belowTwenty).matches()) {
                if (lines[1].length() > 40) {
                    String aboveTwenty0 = lines[1].trim().substring(0, 30);
                    aboveTwenty0 = aboveTwenty0.substring(0, aboveTwenty0.lastIndexOf(" ") + 1);
                    String belowTwenty0 = lines[1].trim().substring(aboveTwenty0.length());
                    p.printText("       " + aboveTwenty0 + "\n" + "       " + belowTwenty0, 1, false);
                } else if (lines[1].length() > 30) {
                    p.printText("  " + lines[1], 1, false);
                } else if (lines[1].length() > 20) {
                    p.printText("       " + lines[1], 1, false);
                } else {
                    p.printText("          " + lines[1], 1, false);
                }
            } else {
                if (lines[1].length() > 40) {
                    String aboveTwenty0 = lines[1].trim().substring(0, 30);
                    aboveTwenty0 = aboveTwenty0.substring(0, aboveTwenty0.lastIndexOf(" ") + 1);
                    String belowTwenty0 = lines[1].trim().substring(aboveTwenty0.length());
                    p.printText("       " + aboveTwenty0 + "\n" + "       " + belowTwenty0, 1, true);
                } else if (lines[1].length() > 30) {
                    p.printText("  " + lines[1], 1, true);
                } else if (lines[1].length() > 20) {
                    p.printText("       " + lines[1], 1, true);
                } else {
                    p.printText("          " + lines[1], 1, true);
                }
            }
        } else if (serviceName.length() > 20) {
            // For names of 21 to 30 chars, lines[0] is printed with a 5-space indent and lines[1]
            // is indented by its length. A second line of exactly 15 chars fails both the > 15 and
            // < 15 tests and takes the 7-space else.
            Common.showLog("servName in mobiwire inside if --> " + printingData.mServName);
            Log.d("KKKK", "two " + lines[0].length() + "\n" + lines[1].length());

            p.printText("     " + lines[0], 1, true);
            if (lines[1].length() > 30) {
                p.printText("" + lines[1], 1, true);
            } else if (lines[1].length() > 15) {
                p.printText("     " + lines[1], 1, true);
            } else if (lines[1].length() < 15) {
                p.printText("          " + lines[1], 1, true);
            } else {
                p.printText("       " + lines[1], 1, true);
            }
        } else if (lines[0].length() > 15) {
            // Shorter names fall back on the length of lines[0], and over 15 and over 10 chars
            // each get their own indent. In both cases, lines[1] over 30 chars is wrapped at the
            // last space within its first 30.
            p.printText("       " + lines[0], 1, true);
            if (lines[1].length() > 30) {
                String aboveTwenty0 = lines[1].trim().substring(0, 30);
                aboveTwenty0 = aboveTwenty0.substring(0, aboveTwenty0.lastIndexOf(" ") + 1);
                String belowTwenty0 = lines[1].trim().substring(aboveTwenty0.length());
                p.printText("      " + aboveTwenty0 + "\n" + "      " + belowTwenty0, 1, true);
            } else if (lines[1].length() > 15) {
                p.printText("     " + lines[1], 1, true);
            } else if (lines[1].length() < 15) {
                p.printText("           " + lines[1], 1, true);
            } else {
                p.printText("       " + lines[1], 1, true);
            }
        } else if (lines[0].length() > 10) {
            p.printText("          " + lines[0], 1, true);
            if (lines[1].length() > 30) {
                String aboveTwenty0 = lines[1].trim().substring(0, 30);
                aboveTwenty0 = aboveTwenty0.substring(0, aboveTwenty0.lastIndexOf(" ") + 1);
                String belowTwenty0 = lines[1].trim().substring(aboveTwenty0.length());
                p.printText("       " + aboveTwenty0 + "\n" + "       " + belowTwenty0, 1, true);
            } else if (lines[1].length() > 15) {
                p.printText("     " + lines[1], 1, true);
            } else if (lines[1].length() < 15) {
                p.printText("          " + lines[1], 1, true);
            } else {
                p.printText("       " + lines[1], 1, true);
            }
        } else {
            Common.showLog("servName in mobiwire inside else --> " + printingData.mServName);
            // When lines[0] is 10 chars or fewer, both parts take the prefix that
            // Common.getXPosByNameMobiwire returns for mCodeService.
            p.printText(Common.getXPosByNameMobiwire(printingData.mCodeService) + lines[0], 1, true);
            p.printText(Common.getXPosByNameMobiwire(printingData.mCodeService) + lines[1], 1, true);
        }
    }

}
