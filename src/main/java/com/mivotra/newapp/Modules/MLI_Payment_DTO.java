/*
 * Holds a payment response as read by Gson, with the same kinds of keys as MLI_Inquiry plus
 * BillReference. It has getters only, so its values come solely from deserialization, which sets
 * the private fields by reflection. Unlike MLI_Inquiry, Invoices here is a plain list of Strings
 * and Serv is a static nested class.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MLI_Payment_DTO {

    @SerializedName("Invoice_num")
    @Expose
    private String Invoice_num;

    @SerializedName("Serv")
    @Expose
    private Serv Serv;
    @SerializedName("AccountName")
    @Expose
    private String AccountName;
    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;
    @SerializedName("RequestId")
    @Expose
    private String RequestId;
    @SerializedName("Total_Amount")
    @Expose
    private String Total_Amount;
    @SerializedName("TotalWithAddedMoney")
    @Expose
    private String TotalWithAddedMoney;
    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney;
    @SerializedName("BalanceNow")
    @Expose
    private String BalanceNow;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("BillReference")
    @Expose
    private String BillReference;
    /**
     * A list of plain strings rather than objects, so a JSON array of objects under this key would
     * fail to parse into it. It is null when the key is absent.
     */
    @SerializedName("Invoices")
    @Expose
    private List<String> Invoices;

    public String getAddedMoney() {
        return AddedMoney;
    }

    public String getTotal_Amount() {
        return Total_Amount;
    }

    public String getTotalWithAddedMoney() {
        return TotalWithAddedMoney;
    }

    /**
     * Returns this class's own nested Serv type, not MLI_Inquiry.Serv; the two types are not
     * interchangeable even though both read Name and ID.
     */
    public com.mivotra.newapp.Modules.MLI_Payment_DTO.Serv getServ() {
        return Serv;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    public String getRequestId() {
        return RequestId;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getMessage() {
        return Message;
    }

    public String getCode() {
        return Code;
    }

    public String getInvoice_num() {
        return Invoice_num;
    }

    public List<String> getInvoices() {
        return Invoices;
    }

    public String getBillReference() {
        return BillReference;
    }

    /**
     * Static, so an instance carries no reference to an enclosing MLI_Payment_DTO.
     */
    public static class Serv {

        @SerializedName("Name")
        @Expose
        private String Name;
        @SerializedName("ID")
        @Expose
        private String ID;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

    }
}
