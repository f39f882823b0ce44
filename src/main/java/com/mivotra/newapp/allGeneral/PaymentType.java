package com.mivotra.newapp.allGeneral;

/**
 * Not written to the Parcel, so an unparcelled Payload has null here.
 */
public enum PaymentType {
    PARTIAL, EXACT, OTHER
}
