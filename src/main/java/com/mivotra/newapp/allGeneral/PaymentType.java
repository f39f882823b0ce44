package com.mivotra.newapp.allGeneral;

/**
 * Kinds of payment a Payload may carry.
 */
public enum PaymentType {
    PARTIAL, EXACT, OTHER
}
