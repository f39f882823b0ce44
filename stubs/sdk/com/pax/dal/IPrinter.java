// Stand-in for the PAX DAL thermal printer (IPrinter): prints each page's text to standard output and keeps the last receipt for lastReceipt().
package com.pax.dal;

import android.graphics.Bitmap;

import com.pax.dal.exceptions.PrinterDevException;
import com.pax.gl.page.PaxGLPage;

import java.util.ArrayList;
import java.util.List;

public class IPrinter {

    private static final StringBuilder RECEIPT = new StringBuilder();
    private static int receiptNo = -1;
    private final List<Bitmap> queue = new ArrayList<>();

    public synchronized void init() throws PrinterDevException {
        queue.clear();
    }

    public synchronized void printBitmap(Bitmap bitmap) throws PrinterDevException {
        queue.add(bitmap);
    }

    /**
     * Prints what was queued and returns the status 0 (done). A page bitmap prints as the page's
     * text, any other bitmap as "[image]". Pages composed together after the last print form one
     * receipt; the first page of a later composition starts a new one.
     */
    public synchronized int start() throws PrinterDevException {
        synchronized (IPrinter.class) {
            for (Bitmap bitmap : queue) {
                int no = PaxGLPage.receiptOf(bitmap);
                if (no >= 0 && no != receiptNo) {
                    receiptNo = no;
                    RECEIPT.setLength(0);
                    System.out.println("----- PAX printer -----");
                }
                String text = PaxGLPage.textOf(bitmap);
                text = text == null ? "[image]" : text;
                RECEIPT.append(text).append('\n');
                System.out.println(text);
            }
        }
        queue.clear();
        return 0;
    }

    /** The text of the last receipt printed, one page line a line. */
    public static synchronized String lastReceipt() {
        return RECEIPT.toString();
    }
}
