/*
 * Static helpers for formatting receipts and sending them to a printer. The text helpers map
 * numeric alignment codes to Pax page alignment, reverse word order, wrap long text into lines of
 * bounded width, and pad strings with spaces chosen by length bucket. print picks the printer by
 * device type. On MobiWire it hands receipts one at a time to a MobiwireReceiptPrinter on a
 * ten-second timer and dismisses the dialog near the end. On Pax it gives the whole list to one
 * PaxReceiptPrinter, calling initPrinting before print. printEGas takes the Pax path for a gas
 * inquiry response.
 */
package com.mivotra.newapp.printer.models;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.mivotra.newapp.PrePaidGasInqResponse;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.printer.MobiwireReceiptPrinter;
import com.mivotra.newapp.printer.PaxReceiptPrinter;
import com.mivotra.newapp.printer.RecieptPrinter;
import com.mivotra.newapp.utilities.Utility;
import com.pax.gl.page.IPage;

import java.util.ArrayList;
import java.util.List;

public class NewPrinterHelperUtils {

    /**
     * Codes follow TextAlignment: 0 gives RIGHT, 1 CENTER and 2 LEFT, and any other value also
     * falls back to LEFT.
     */
    public static IPage.EAlign mapAlignment(int alignment) {
        switch (alignment) {
            case 1:
                return IPage.EAlign.CENTER;
            case 0:
                return IPage.EAlign.RIGHT;
            case 2:
                return IPage.EAlign.LEFT;
            default:
                return IPage.EAlign.LEFT;
        }
    }

    /**
     * True when at least one ASCII letter or digit appears, so "abc" or "12" pass while text with
     * neither fails; a null text throws NullPointerException.
     */
    public static boolean containsEnglishCharacters(String text) {
        return text.matches(".*[a-zA-Z0-9].*");
    }

    /**
     * Reverses word order, splitting on single whitespace characters: "a b c" builds " a", then "
     * b a", then "c b a". Runs of spaces yield empty tokens that come back as extra spaces, and an
     * empty input returns "".
     */
    public static String arrangeEnglishWithArabicWords(String str) {
        String[] coll = str.split("\\s");
        String res = "";
        for (int i = 0; i < coll.length; i++) {
            if (i == coll.length - 1) {
                res = coll[i] + res;
            } else {
                res = " " + coll[i] + res;
            }
        }
        return res;
    }

    /**
     * Wraps text into lines of about 30 characters. It splits on whitespace, '+', ':' and ';', so
     * those separators are dropped from the output. Each line keeps a trailing space, and blank
     * input gives an empty list.
     */
    public static List<String> printLongDataOld(String longText) {

        String[] words = longText.split("[\\s+:;]");
        List<String> lines = new ArrayList<>();
        StringBuilder currentLine = new StringBuilder();
        for (String word : words) {
            if (!TextUtils.isEmpty(word)) {
                if (word.contains(";")) {
                    word = word.replace(";", " / ");
                }
                // Flushes before a word that would push the line past 30: "hello world " (12) plus
                // a 19-letter word makes 31. A lone "/" also starts a new line. The length check
                // stops the first word from flushing an empty line.
                if (currentLine.length() > 0 && (currentLine.length() + word.length() > 30 || word.matches("(?:^|\\s)\\/(?:$|\\s)"))) {
                    lines.add(currentLine.toString());
                    currentLine.setLength(0);
                }
                currentLine.append(word);
                currentLine.append(" ");
            }
        }
        if (currentLine.length() > 0) {
            lines.add(currentLine.toString());
        }
        return lines;
    }

    /**
     * Only null and the empty String count as empty; any other object, empty collections included,
     * returns false.
     */
    public static <T> boolean isNullOrEmpty(T value) {
        if (value == null) {
            return true;
        } else if (value instanceof String) {
            return ((String) value).isEmpty();
        }
        return false;
    }

    /**
     * Greedy wrap at 40 characters on whitespace runs. Lines containing ';' are printed one
     * segment per page line at rootSize, and other lines use a fixed size of 55.
     */
    private void printLongData(String longText, IPage iPage, int rootSize, IPage.EAlign align) {
        String[] words = longText.split("\\s+");// "\\s+" means one or more spaces in regex
        List<String> lines = new ArrayList<>();
        StringBuilder currentLine = new StringBuilder();
        for (String word : words) {
            if (currentLine.length() + word.length() > 40) {
                lines.add(currentLine.toString());
                currentLine.setLength(0);
            }
            currentLine.append(word);
            currentLine.append(" ");
        }
        if (currentLine.length() > 0) {
            lines.add(currentLine.toString());
        }

        for (String line : lines) {

            if (line.contains(";")) {

                // Splitting "a;;b" leaves an empty middle segment, which the check below skips so
                // no blank line is added.
                String[] addressSequence = line.split("[;]");

                for (int i = 0; i < addressSequence.length; i++) {
                    if (!addressSequence[i].equals(""))
                        iPage.addLine().addUnit(addressSequence[i], rootSize, align, 1);

                }
                continue;
            }
            iPage.addLine().addUnit(line, 55, align, 1);
        }
    }

    /**
     * Builds the run by repeated concatenation; zero or negative counts return "".
     */
    public static String printSpaces(int number) {
        String spaces = "";
        for (int i = 0; i < number; i++) {
            spaces += " ";
        }
        return spaces;
    }

    public static void print(PayRs body, Context context, Dialog dialog) {
        // Device type decides the path; a device matching neither check prints nothing and leaves
        // the dialog open.
        if (Utility.getDeviceType().contains("MobiWire")) {
            // prints one receipt per tick, ten seconds apart
            new CountDownTimer(10000 * (body.getReceipts().size() + 1), 10000) {
                int i = 0;

                @Override
                public void onTick(long millisUntilFinished) {
                    // i lives across ticks and moves on by one receipt per tick; the timer runs one
                    // tick longer than the list, and that tick prints nothing.
                    if (i < body.getReceipts().size()) {
                        MobiwireReceiptPrinter recieptPrinter = new MobiwireReceiptPrinter(context, body.getReceipts().get(i));
                        recieptPrinter.print();
                        i++;
                    }
                    // With n receipts the timer runs 10000*(n+1) ms, so this fires once 20000 ms
                    // or less remain; for two receipts that is the last 20 seconds of a 30-second
                    // run.
                    if (millisUntilFinished <= 20000) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFinish() {
                }
            }.start();
        } else if (Utility.isPax()) {
            // The Pax path takes the whole list in one printer, and initPrinting has to run before
            // print.
            RecieptPrinter recieptPrinter = new PaxReceiptPrinter(context, body.getReceipts());
            recieptPrinter.initPrinting();
            recieptPrinter.print();
        }
    }

    /**
     * There is no device check here: this always uses the Pax printer, fed with the receipts from
     * the gas inquiry response.
     */
    public static void printEGas(PrePaidGasInqResponse payRs, Context context, Dialog dialog) {
        RecieptPrinter recieptPrinter = new PaxReceiptPrinter(context, payRs.getReciepts());
        recieptPrinter.initPrinting();
        recieptPrinter.print();
    }

    /**
     * Wraps the text in fixed padding that is one space wider on the left, whatever the text
     * length.
     */
    public static String centerTextMobiwire(String text) {
        String leftPadding = "            ";
        String rightPadding = "           ";
        return leftPadding + text + rightPadding;
    }

    /**
     * Padding shrinks as the text grows: the length goes through rangeNew to a bucket code, and
     * the code picks a space count. A 12-character string lands in bucket 2 and gets 11 spaces;
     * anything over 60 gets one.
     */
    public static String printSpacesNew(String str) {

        int lensRange = rangeNew(str.length());
        int lens = 0;
        switch (lensRange) {
            case 0:
                lens = 15;
                Log.e("TAG", "printSpaces: 0 -- 5");
                break;
            case 1:
                lens = 13;
                Log.e("TAG", "printSpaces: 5 -- 10");
                break;
            case 2:
                lens = 11;
                Log.e("TAG", "printSpaces: 10 -- 15");
                break;
            // Code 8 stands for lengths 16–20, because rangeNew does not hand out its codes in
            // ascending order of length.
            case 8:
                lens = 8;
                Log.e("TAG", "printSpaces: 16 -- 20");
                break;
            case 3:
                lens = 7;
                Log.e("TAG", "printSpaces: 20 -- 30");
                break;
            case 4:
                lens = 5;
                Log.e("TAG", "printSpaces: 30 -- 40");
                break;
            case 5:
                lens = 3;
                Log.e("TAG", "printSpaces: 40 -- 50");
                break;
            case 6:
                lens = 2;
                Log.e("TAG", "printSpaces: 50 -- 60");
                break;
            case 7:
                lens = 1;
                Log.e("TAG", "printSpaces: 70 -- ");
                break;
        }
        String spaces = "";
        for (int i = 0; i < lens; i++) {
            spaces += " ";
        }
        return spaces;
    }

    /**
     * Buckets: 0–5→0, 6–10→1, 11–15→2, 16–20→8, 21–30→3, 31–40→4, 41–50→5, 51–60→6; negatives and
     * anything above 60 fall to 7.
     */
    public static int rangeNew(int number) {
        if (number >= 0 && number <= 5) {
            return 0;
        } else if (6 <= number && number <= 10) {
            return 1;
        } else if (11 <= number && number <= 15) {
            return 2;
        } else if (16 <= number && number <= 20) {
            return 8;
        } else if (21 <= number && number <= 30) {
            return 3;
        } else if (31 <= number && number <= 40) {
            return 4;
        } else if (41 <= number && number <= 50) {
            return 5;
        } else if (51 <= number && number <= 60) {
            return 6;
        } else
            return 7;
    }

    /**
     * Returns the argument as is, so null in gives null out.
     */
    public static <T> T returnNullOrValue(T value) {
        return value != null ? value : null;
    }


}
