/*
 * Shared status flag that the card sale's wait loop polls.
 */
package com.mivotra.newapp.EBE;

public class TrxStatus {

    public static volatile Integer status;
}
