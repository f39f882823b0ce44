// Stand-in for the Bluetooth receipt printer (BluetoothPrinter): "connects" at once, prints each image's drawn text to standard output and keeps the last receipt for lastReceipt().
package com.printer.bluetooth.android;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Handler;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class BluetoothPrinter {

    /** Connection messages sent to the handler: connecting, connected. */
    private static final int CONNECTING = 100;
    private static final int CONNECTED = 101;

    static final Map<Bitmap, String> DRAWN = Collections.synchronizedMap(new WeakHashMap<>());
    private static final StringBuilder RECEIPT = new StringBuilder();

    private final BluetoothDevice device;
    private Handler handler;
    private boolean connected;

    public BluetoothPrinter(BluetoothDevice device) {
        this.device = device;
    }

    public void setCurrentPrintType(PrinterType type) {
    }

    public void setEncoding(String encoding) {
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** Connects and reports it to the handler; what is printed until closeConnection is one receipt. */
    public void openConnection() {
        connected = true;
        synchronized (BluetoothPrinter.class) {
            RECEIPT.setLength(0);
            System.out.println("----- Bluetooth printer " + device.getAddress() + " -----");
        }
        if (handler != null) {
            handler.obtainMessage(CONNECTING).sendToTarget();
            handler.obtainMessage(CONNECTED).sendToTarget();
        }
    }

    public void closeConnection() {
        connected = false;
    }

    public boolean isPrinterNull() {
        return !connected;
    }

    /** Printer command: 1 feeds the paper by value lines. */
    public void setPrinter(int command, int value) {
        for (int i = 0; command == 1 && i < value; i++) {
            print("");
        }
    }

    public void printImage(Bitmap image) {
        String text = DRAWN.get(image);
        print(text == null ? "[image]" : text);
    }

    /** The text of the last receipt printed, one drawn row a line. */
    public static synchronized String lastReceipt() {
        return RECEIPT.toString();
    }

    private void print(String text) {
        if (!connected) {
            return;
        }
        synchronized (BluetoothPrinter.class) {
            RECEIPT.append(text).append('\n');
            System.out.println(text);
        }
    }
}
