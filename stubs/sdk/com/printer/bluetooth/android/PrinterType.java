// Stand-in for the Bluetooth printer library's printer models (PrinterType).
package com.printer.bluetooth.android;

public enum PrinterType {
    TIII
}
