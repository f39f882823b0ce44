/*
 * Mutable holder for one card sale result. In the code shown, MainActivity.saleResult fills it
 * from the terminal's sale response and hands it to CardAcceptance. Values come only through the
 * setters; nothing is checked or derived here.
 */
package com.mivotra.newapp.card_acceptance;

/**
 * Result of a card transaction as the payment app reports it, kept for the card slip. status is
 * the transaction status CardAcceptance sets (-1 while waiting, 1 on error or time-out); cardType
 * 2 is chip and 3 contactless. amount, batchNo and receiptNo hold digits, as the slip parses them.
 */
public class CardPaymentRs {
    /**
     * Set by MainActivity.saleResult to 0 for an approved sale and 1 otherwise; a new object holds
     * the int default 0 until it is set.
     */
    private int status;
    /**
     * The amount exactly as the sale response gives it, kept as text.
     */
    private String amount;
    /**
     * Taken from the response_aid extra of the sale response.
     */
    private String appId;
    /**
     * Taken from the response_app_name extra.
     */
    private String appName;
    private String authNo;
    /**
     * The response's numeric batch number, turned into text by string concatenation.
     */
    private String batchNo;
    private String cardHolderName;
    private String cardNo;
    private String cardSchemeName;
    /**
     * Copied from the sale response's card type.
     */
    private int cardType;
    /**
     * Filled from the response_online_status extra, not from an entry-mode field.
     */
    private String entryMode;
    private String merchantId;
    /**
     * Taken from the response_pin_entry_mode extra.
     */
    private String pinEntryMode;
    /**
     * The response's voucher number, turned into text by string concatenation.
     */
    private String receiptNo;
    private String rrn;
    private String terminalId;
    /**
     * Year-month-day cut from the first eight characters of the terminal's transTime; stays null
     * when transTime is null or shorter than twelve characters.
     */
    private String trxDate;
    /**
     * Hours and minutes from characters eight to eleven of transTime, joined with a colon; null
     * under the same condition as trxDate.
     */
    private String trxTime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAuthNo() {
        return authNo;
    }

    public void setAuthNo(String authNo) {
        this.authNo = authNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardSchemeName() {
        return cardSchemeName;
    }

    public void setCardSchemeName(String cardSchemeName) {
        this.cardSchemeName = cardSchemeName;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(String entryMode) {
        this.entryMode = entryMode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPinEntryMode() {
        return pinEntryMode;
    }

    public void setPinEntryMode(String pinEntryMode) {
        this.pinEntryMode = pinEntryMode;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getTrxDate() {
        return trxDate;
    }

    public void setTrxDate(String trxDate) {
        this.trxDate = trxDate;
    }

    public String getTrxTime() {
        return trxTime;
    }

    public void setTrxTime(String trxTime) {
        this.trxTime = trxTime;
    }
}
