// Stand-in for the PAX DAL contact card reader error (IccDevException).
package com.pax.dal.exceptions;

public class IccDevException extends Exception {

    public IccDevException(String message) {
        super(message);
    }
}
