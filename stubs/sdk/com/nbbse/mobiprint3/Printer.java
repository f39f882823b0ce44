// Stand-in for the MobiWire built-in printer (mobiprint3 Printer): prints each line to standard output and keeps the last receipt for lastReceipt().
package com.nbbse.mobiprint3;

import java.io.IOException;
import java.io.InputStream;

public class Printer {

    private static Printer instance;
    private static final StringBuilder RECEIPT = new StringBuilder();
    private static boolean newReceipt = true;

    public static synchronized Printer getInstance() {
        if (instance == null) {
            instance = new Printer();
        }
        return instance;
    }

    /** 1: paper present. A print job asks this first, so the next line starts a new receipt. */
    public int getPaperStatus() {
        synchronized (Printer.class) {
            newReceipt = true;
        }
        return 1;
    }

    public boolean voltageCheck() {
        return true;
    }

    public void printText(String text) {
        print(text);
    }

    public void printText(String text, int size, boolean bold) {
        print(text);
    }

    public void printBitmap(InputStream image) {
        try {
            image.close();
        } catch (IOException ignored) {
            // the image is not read; it prints as a marker
        }
        print("[image]");
    }

    /** Feeds the paper out at the end of a receipt. */
    public void printEndLine() {
        print("");
        synchronized (Printer.class) {
            newReceipt = true;
        }
    }

    /** The text of the last receipt printed, one line a line. */
    public static synchronized String lastReceipt() {
        return RECEIPT.toString();
    }

    private static synchronized void print(String text) {
        if (newReceipt) {
            newReceipt = false;
            RECEIPT.setLength(0);
            System.out.println("----- MobiWire printer -----");
        }
        RECEIPT.append(text).append('\n');
        System.out.println(text);
    }
}
