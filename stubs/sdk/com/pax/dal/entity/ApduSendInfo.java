// Stand-in for the PAX DAL APDU command holder (ApduSendInfo): header, Lc, Le and data of one command to a card.
package com.pax.dal.entity;

public class ApduSendInfo {

    private byte[] command = new byte[4];
    private int lc;
    private int le;
    private byte[] dataIn;

    public void setCommand(byte[] command) {
        this.command = command;
    }

    public void setLc(int lc) {
        this.lc = lc;
    }

    public void setLe(int le) {
        this.le = le;
    }

    public void setDataIn(byte[] dataIn) {
        this.dataIn = dataIn;
    }

    public byte[] getCommand() {
        return command;
    }

    public int getLc() {
        return lc;
    }

    public int getLe() {
        return le;
    }

    public byte[] getDataIn() {
        return dataIn;
    }
}
