/*
 * Static text helpers for receipt layout: numeric codes map to Pax page alignment, word order is
 * reversed, long text is wrapped into width-bounded lines, and padding is built from spaces. The
 * helpers keep no state and need no call order; only the private printLongData writes to a Pax
 * page, one line at a time.
 */
package com.mivotra.newapp.printer.models;

import android.text.TextUtils;

import com.pax.gl.page.IPage;

import java.util.ArrayList;
import java.util.List;

public class PrinterHelperUtils {

    /**
     * 0→RIGHT, 1→CENTER, 2→LEFT, matching the TextAlignment codes; unknown codes give LEFT.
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
     * Matches when any ASCII letter or digit appears; null input throws.
     */
    public static boolean containsEnglishCharacters(String text) {
        return text.matches(".*[a-zA-Z0-9].*");
    }

    /**
     * Rebuilds the words last-first with single spaces, e.g. "x y" → "y x".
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
     * Greedy wrap near 30 characters; '+', ':' and ';' act as separators and vanish, and empty
     * tokens are skipped.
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
                // A lone "/" token forces a break, and the non-empty guard stops the first word
                // from flushing a blank line.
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
     * True only for null or an empty String.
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
     * Wraps at 40 characters, then prints ';'-separated segments at rootSize and plain lines at
     * size 55.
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

                // Empty segments from adjacent or trailing ';' are skipped.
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
     * Zero or negative counts give "".
     */
    public static String printSpaces(int number) {
        String spaces = "";
        for (int i = 0; i < number; i++) {
            spaces += " ";
        }
        return spaces;
    }


    /**
     * The padding is fixed, and the left side is one space longer.
     */
    public static String centerTextMobiwire(String text) {
        String leftPadding = "            ";
        String rightPadding = "           ";
        return leftPadding + text + rightPadding;
    }


    /**
     * Gives back whatever it receives, null included.
     */
    public static <T> T returnNullOrValue(T value) {
        return value != null ? value : null;
    }


}
