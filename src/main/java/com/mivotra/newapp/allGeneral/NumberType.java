/*
 * Declares two number kinds, MOBILE and NATIONAL_ID, as plain constants.
 */
package com.mivotra.newapp.allGeneral;

public enum NumberType {

    MOBILE,
    NATIONAL_ID

}
