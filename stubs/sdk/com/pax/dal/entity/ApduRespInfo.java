// Stand-in for the PAX DAL APDU answer holder (ApduRespInfo): the card's data and its two status bytes.
package com.pax.dal.entity;

public class ApduRespInfo {

    private final byte[] dataOut;
    private final byte swA;
    private final byte swB;

    public ApduRespInfo(byte[] dataOut, byte swA, byte swB) {
        this.dataOut = dataOut;
        this.swA = swA;
        this.swB = swB;
    }

    public byte[] getDataOut() {
        return dataOut;
    }

    public byte getSwA() {
        return swA;
    }

    public byte getSwB() {
        return swB;
    }
}
