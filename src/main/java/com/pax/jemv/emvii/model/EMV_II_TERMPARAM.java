/*
 * Holds the terminal configuration that EMVIIApi passes to EMV_II_GetTermParam and
 * EMV_II_SetTermParam. Codes and names are fixed-size byte arrays, alongside single-byte flags and
 * one long conversion value. Both constructors allocate the same array sizes, so an object from
 * either has the same buffer shape, and the full constructor copies its inputs instead of sharing
 * them.
 */
package com.pax.jemv.emvii.model;

public class EMV_II_TERMPARAM {
    /**< Merchant name[1..256]*/
    public byte[] merchName;
    /**< 商户类别码*/
    public byte[] merchCateCode;
    /**< Merchant identifier[1..15]*/
    public byte[] merchId;
    /**< Terminal identification[8]*/
    public byte[] termId;
    /**< Terminal type*/
    public byte terminalType;
    /**< Terminal capabilities*/
    public byte[] capability;
    /**< Additional terminal capabilities*/
    public byte[] exCapability;
    /**< Exponent of the transaction currency*/
    public byte transCurrExp;
    /**< Exponent of the reference currency */
    public byte referCurrExp;
    /**< Reference currency code*/
    public byte[] referCurrCode;
    /**< Country code*/
    public byte[] countryCode;
    /**< Transaction currency code */
    public byte[] transCurrCode;
    /**< Reference currency conversion [1.0~99999.0]*/
    public long referCurrCon;
    /**< Transaction type*/
    public byte transType;
    /**< Indicates that the last transaction executed was forced online*/
    public byte forceOnline;
    /**< Indicate the support of get data for PIN try counter*/
    public byte getDataPIN;
    /**< Indicates the support of PSE selection*/
    public byte surportPSESel;
    /**< Use terminal AIP flag*/
    public byte ucUseTermAIPFlg;
    /**
     * Allocated at 2 bytes by both constructors, and left all zero by the full one when null is
     * passed.
     */
    public byte[] aucTermAIP;

    public byte ucBypassAllFlg;
    public byte ucBypassPin;

    //extend
    public byte ucBatchCapture;

    public byte ucAdviceFlg;

    public byte ucScriptMethod;
    /**< Force accept capability flag*/
    public byte ucForceAccept;
    /**
     * A single byte despite its array-style prefix, so the full constructor assigns it directly
     * and the no-argument one leaves it 0.
     */
    public byte aucRFU;

    /**
     * Only the array fields are set here; every byte field and the long referCurrCon keep Java's
     * default of 0 until assigned.
     */
    public EMV_II_TERMPARAM() {
        merchName = new byte[256];
        merchCateCode = new byte[2];
        merchId = new byte[15];
        termId = new byte[8];
        capability = new byte[3];
        exCapability = new byte[5];
        referCurrCode = new byte[2];
        countryCode = new byte[2];
        transCurrCode = new byte[2];
        aucTermAIP = new byte[2];
    }

    /**
     * Argument order differs from field order: referCurrCon comes first although its field sits
     * after transCurrCode. Many neighbouring arguments are all byte, so swapping two of them still
     * compiles without warning.
     */
    public EMV_II_TERMPARAM(long referCurrCon, byte[] merchName,
                            byte[] merchCateCode, byte[] merchId, byte[] termId,
                            byte terminalType, byte[] capability, byte[] exCapability,
                            byte transCurrExp, byte referCurrExp, byte[] referCurrCode,
                            byte[] countryCode, byte[] transCurrCode, byte transType,
                            byte forceOnline, byte getDataPIN, byte surportPSESel,
                            byte ucUseTermAIPFlg, byte[] aucTermAIP, byte ucBypassAllFlg,
                            byte ucBypassPin, byte ucBatchCapture, byte ucAdviceFlg,
                            byte ucScriptMethod, byte ucForceAccept, byte aucRFU) {
        super();
        // Each array is copied into a new buffer of fixed size. A null argument leaves zeros, and
        // a shorter one fills from index 0 with a zero tail, so a 4-byte merchName leaves 252 zero
        // bytes. A longer one makes System.arraycopy throw IndexOutOfBoundsException before the
        // rest of the object is set.
        this.merchName = new byte[256];
        if (merchName != null) {
            System.arraycopy(merchName, 0, this.merchName, 0,
                    merchName.length);
        }

        this.merchCateCode = new byte[2];
        if (merchCateCode != null) {
            System.arraycopy(merchCateCode, 0, this.merchCateCode, 0,
                    merchCateCode.length);
        }

        this.merchId = new byte[15];
        if (merchId != null) {
            System.arraycopy(merchId, 0, this.merchId, 0, merchId.length);
        }

        this.termId = new byte[8];
        if (termId != null) {
            System.arraycopy(termId, 0, this.termId, 0, termId.length);
        }

        // Scalar arguments are assigned without range checks, so any byte value passes through.
        this.terminalType = terminalType;

        this.capability = new byte[3];
        if (capability != null) {
            System.arraycopy(capability, 0, this.capability, 0,
                    capability.length);
        }

        this.exCapability = new byte[5];
        if (exCapability != null) {
            System.arraycopy(exCapability, 0, this.exCapability, 0,
                    exCapability.length);
        }

        this.transCurrExp = transCurrExp;
        this.referCurrExp = referCurrExp;

        this.referCurrCode = new byte[2];
        if (referCurrCode != null) {
            System.arraycopy(referCurrCode, 0, this.referCurrCode, 0,
                    referCurrCode.length);
        }

        this.countryCode = new byte[2];
        if (countryCode != null) {
            System.arraycopy(countryCode, 0, this.countryCode, 0,
                    countryCode.length);
        }

        this.transCurrCode = new byte[2];
        if (transCurrCode != null) {
            System.arraycopy(transCurrCode, 0, this.transCurrCode, 0,
                    transCurrCode.length);
        }

        // Stored as given; the [1.0~99999.0] range in the field comment is not checked here.
        this.referCurrCon = referCurrCon;
        this.transType = transType;
        this.forceOnline = forceOnline;

        this.getDataPIN = getDataPIN;
        this.surportPSESel = surportPSESel;
        this.ucUseTermAIPFlg = ucUseTermAIPFlg;

        this.aucTermAIP = new byte[2];
        if (aucTermAIP != null) {
            System.arraycopy(aucTermAIP, 0, this.aucTermAIP, 0,
                    aucTermAIP.length);
        }

        this.ucBypassAllFlg = ucBypassAllFlg;
        this.ucBypassPin = ucBypassPin;
        this.ucBatchCapture = ucBatchCapture;
        this.ucAdviceFlg = ucAdviceFlg;
        this.ucScriptMethod = ucScriptMethod;
        this.ucForceAccept = ucForceAccept;
        this.aucRFU = aucRFU;
    }
}
