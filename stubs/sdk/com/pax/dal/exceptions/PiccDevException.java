// Stand-in for the PAX DAL contactless reader error (PiccDevException).
package com.pax.dal.exceptions;

public class PiccDevException extends Exception {

    public PiccDevException(String message) {
        super(message);
    }
}
