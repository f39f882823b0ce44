/*
 * Holds the result of a balance transfer call as read from JSON: transaction and invoice
 * identifiers, a status code and message, and the balance afterwards. Status and balance arrive as
 * strings, so callers must parse them before comparing numbers or doing arithmetic. Fields typed
 * Object accept whatever JSON shape the server sends. Under Gson's defaults a number becomes a
 * Double, a string a String, an object a map and an array a list, so readers must check the
 * runtime type before casting.
 */
package com.mivotra.newapp.models.pools.balancetransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceTransfer {

    @SerializedName("TransactionId")
    @Expose
    private String transactionId;

    @SerializedName("Name")
    @Expose
    private Object name;
    @SerializedName("Provider")
    @Expose
    private Object provider;
    /**
     * A JSON number here arrives as Double under Gson's defaults, so 50 is read back as 50.0, and
     * casting to Integer throws ClassCastException.
     */
    @SerializedName("Value_money")
    @Expose
    private Object valueMoney;
    @SerializedName("Deduct")
    @Expose
    private Object deduct;
    /**
     * Kept as text, so compare it with String.equals; == tests identity and can fail for equal
     * text.
     */
    @SerializedName("Status_code")
    @Expose
    private String statusCode;
    @SerializedName("Status_message")
    @Expose
    private String statusMessage;
    /**
     * Balance after the operation, as text; Double.parseDouble turns it into a number and throws
     * NumberFormatException on non-numeric or empty text.
     */
    @SerializedName("Balance_now")
    @Expose
    private String balanceNow;
    @SerializedName("Service_ID")
    @Expose
    private Object serviceID;
    @SerializedName("Invoice_num")
    @Expose
    private String invoiceNum;

    @SerializedName("Biller_Id")
    @Expose
    private Object billerId;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    /**
     * The Object getters return the raw parsed value with no conversion, so the caller chooses the
     * cast.
     */
    public Object getValueMoney() {
        return valueMoney;
    }

    public void setValueMoney(Object valueMoney) {
        this.valueMoney = valueMoney;
    }

    public Object getDeduct() {
        return deduct;
    }

    public void setDeduct(Object deduct) {
        this.deduct = deduct;
    }

    public Object getProvider() {
        return provider;
    }

    public void setProvider(Object provider) {
        this.provider = provider;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getBalanceNow() {
        return balanceNow;
    }

    public void setBalanceNow(String balanceNow) {
        this.balanceNow = balanceNow;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public Object getServiceID() {
        return serviceID;
    }

    public void setServiceID(Object serviceID) {
        this.serviceID = serviceID;
    }

    public Object getBillerId() {
        return billerId;
    }

    public void setBillerId(Object billerId) {
        this.billerId = billerId;
    }

}
