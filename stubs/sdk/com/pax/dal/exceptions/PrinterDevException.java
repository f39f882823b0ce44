// Stand-in for the PAX DAL printer error (PrinterDevException).
package com.pax.dal.exceptions;

public class PrinterDevException extends Exception {

    public PrinterDevException(String message) {
        super(message);
    }
}
