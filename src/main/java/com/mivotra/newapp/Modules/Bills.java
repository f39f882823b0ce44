/*
 * Gson model of a bill or transaction record: fourteen public String fields plus a private list of
 * customer data strings. The fields are public and also have getters and setters, so a value can
 * be changed either way. All amounts, ids and times are text, and a key missing from the JSON
 * leaves its field null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Bills {

    @SerializedName("Total_Amount")
    @Expose
    public String Total_Amount;
    @SerializedName("Amount")
    @Expose
    public String Amount;
    @SerializedName("Addedmoney")
    @Expose
    public String Addedmoney;
    @SerializedName("Balance_id")
    @Expose
    public String Balance_id;
    @SerializedName("Invoice_num")
    @Expose
    public String Invoice_num;
    @SerializedName("ClientName")
    @Expose
    public String ClientName;
    @SerializedName("ClientPhone")
    @Expose
    public String ClientPhone;
    @SerializedName("AddedTime")
    @Expose
    public String AddedTime;
    @SerializedName("Type")
    @Expose
    public String Type;

    /**
     * serv_name and Service_name are read from two separate JSON keys. Each is kept in its own
     * field, and nothing here merges them.
     */
    @SerializedName("serv_name")
    @Expose
    public String serv_name;

    @SerializedName("RowNumber")
    @Expose
    public String RowNumber;

    @SerializedName("Service_name")
    @Expose
    public String Service_name;

    /**
     * There is a getter but no setter, and it returns the stored list itself. Changes a caller
     * makes to it change this object, and it is null when the JSON has no CustomerDataList key.
     */
    public ArrayList<String> getCutomerData() {
        return cutomerData;
    }

    /**
     * The key CustomerDataList is mapped onto a field spelled cutomerData. Only the annotation
     * decides the JSON name, so the field spelling can change freely.
     */
    @SerializedName("CustomerDataList")
    @Expose
    private ArrayList<String> cutomerData;


    @SerializedName("FieldName")
    @Expose
    public String FieldName;

    @SerializedName("ServId")
    @Expose
    public String ServId;


    public String getRowNumber() {
        return RowNumber;
    }

    /**
     * Like most setters here, it takes a lower-case parameter and assigns the capitalised field,
     * so the two names never clash.
     */
    public void setRowNumber(String rowNumber) {
        RowNumber = rowNumber;
    }

    public String getServId() {
        return ServId;
    }

    public void setServId(String servId) {
        ServId = servId;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public String getService_name() {
        return Service_name;
    }

    public void setService_name(String service_name) {
        Service_name = service_name;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

    public String getTotal_Amount() {
        return Total_Amount;
    }

    public void setTotal_Amount(String total_Amount) {
        Total_Amount = total_Amount;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getAddedmoney() {
        return Addedmoney;
    }

    public void setAddedmoney(String addedmoney) {
        Addedmoney = addedmoney;
    }

    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        Invoice_num = invoice_num;
    }

    public String getClientPhone() {
        return ClientPhone;
    }

    public void setClientPhone(String clientPhone) {
        ClientPhone = clientPhone;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getBalance_id() {
        return Balance_id;
    }

    public void setBalance_id(String balance_id) {
        Balance_id = balance_id;
    }

    public String getServ_name() {
        return serv_name;
    }

    /**
     * Here the parameter has the same name as the field, so this. is required. Without it the
     * parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setServ_name(String serv_name) {
        this.serv_name = serv_name;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
