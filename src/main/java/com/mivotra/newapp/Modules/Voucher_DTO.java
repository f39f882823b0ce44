/*
 * Mutable Gson model for a voucher or bill purchase record, holding product, customer, voucher,
 * charge and amount details. Each field is a String bound to the JSON key in its @SerializedName,
 * and each has a getter and a setter that pass the value through unchanged, so an instance can be
 * filled by Gson or by code and read back the same way. Nothing is derived or validated here:
 * amounts, dates and row numbers stay as text and read as null when their key was absent.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Voucher_DTO {
    /**
     * Amount, Value, AddedMoney and TotalAmount are independent keys. TotalAmount is not computed
     * from the others, so setting Amount leaves TotalAmount unchanged.
     */
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("ProductName")
    @Expose
    private String ProductName;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("CustomerName")
    @Expose
    private String CustomerName;
    /**
     * RowNumber is text, so comparing it as a String orders "10" before "9". Parse it with
     * Integer.parseInt when numeric order matters.
     */
    @SerializedName("RowNumber")
    @Expose
    private String RowNumber;
    @SerializedName("CustomerData")
    @Expose
    private String CustomerData;
    @SerializedName("Code")
    @Expose
    private String Code;
    /**
     * Kept as raw text with no format enforced; parsing it as a date needs the format the sender
     * uses.
     */
    @SerializedName("ExpirationDate")
    @Expose
    private String ExpirationDate;
    @SerializedName("TransactionId")
    @Expose
    private String TransactionId;
    @SerializedName("ServiceId")
    @Expose
    private String ServiceId;
    @SerializedName("VoucherNumber")
    @Expose
    private String VoucherNumber;
    @SerializedName("VoucherSerial")
    @Expose
    private String VoucherSerial;
    @SerializedName("Value")
    @Expose
    private String Value;
    @SerializedName("ServiceName")
    @Expose
    private String ServiceName;
    /**
     * BillDetails and CustomerData each hold a single String, and this class does not parse any
     * structure inside them.
     */
    @SerializedName("BillDetails")
    @Expose
    private String BillDetails;
    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney;
    /**
     * ChargeMethod is free text; no set of allowed values is checked here.
     */
    @SerializedName("ChargeMethod")
    @Expose
    private String ChargeMethod;
    /**
     * Arrives as text: Double.parseDouble("25.5") gives 25.5, but a null value makes it throw
     * NullPointerException, so check for null before parsing.
     */
    @SerializedName("TotalAmount")
    @Expose
    private String TotalAmount;

    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;


    /**
     * The accessors appear in an order unrelated to the field declarations; each pair reads and
     * writes only its own field.
     */
    public String getRowNumber() {
        return RowNumber;
    }

    public void setRowNumber(String rowNumber) {
        RowNumber = rowNumber;
    }

    public String getBillDetails() {
        return BillDetails;
    }

    public void setBillDetails(String billDetails) {
        BillDetails = billDetails;
    }

    public String getCustomerData() {
        return CustomerData;
    }

    public void setCustomerData(String customerData) {
        CustomerData = customerData;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        ExpirationDate = expirationDate;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public void setAddedMoney(String addedMoney) {
        AddedMoney = addedMoney;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getVoucherNumber() {
        return VoucherNumber;
    }

    public void setVoucherNumber(String voucherNumber) {
        VoucherNumber = voucherNumber;
    }

    public String getVoucherSerial() {
        return VoucherSerial;
    }

    public void setVoucherSerial(String voucherSerial) {
        VoucherSerial = voucherSerial;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getChargeMethod() {
        return ChargeMethod;
    }

    public void setChargeMethod(String chargeMethod) {
        ChargeMethod = chargeMethod;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }


    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

}
