package com.pax.jemv.emvii.model;

public class EMV_II_TMECPARAM {
    public EMV_II_TMECPARAM() {
    }

    /**
     * Sets all four fields, while the no-arg constructor leaves them all zero. Each flag pairs
     * with the value that follows it.
     */
    public EMV_II_TMECPARAM(byte ucECTSIFlg, byte ucECTSIVal, byte ucECTTLFlg, long ulECTTLVal) {
        this.ucECTSIFlg = ucECTSIFlg;
        this.ucECTSIVal = ucECTSIVal;
        this.ucECTTLFlg = ucECTTLFlg;
        this.ulECTTLVal = ulECTTLVal;
    }


    public byte ucECTSIFlg;/**< Terminal contactless transaction limit is support*/
    public byte ucECTSIVal;/**< Terminal contactless transaction limit val*/

    public byte ucECTTLFlg;/**< Terminal contactless floor limit is support*/

    public long ulECTTLVal;/**< Terminal contactless floor limit val*/
}
