/*
 * Holds the parsed reply of a bill inquiry. Gson fills each field from the JSON key named in its
 * @SerializedName, and the getters hand those values back unchanged. Every amount, fee and
 * timestamp stays a String, so any arithmetic or date handling needs parsing by the caller. A key
 * missing from the payload leaves its field null. Fields inherited from BaseRespones are read from
 * the same JSON object. The bill lines reuse the item/value type nested in
 * PetroTradePaymentResponse, so both responses share one line shape.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivotra.newapp.generalClasses.BaseRespones;

import java.util.List;

public class PetroTradeInquiryResponse extends BaseRespones {

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    @Expose
    @SerializedName("RequestId")
    private String RequestId;

    public String getRef_Info() {
        return Ref_Info;
    }

    public void setRef_Info(String ref_Info) {
        Ref_Info = ref_Info;
    }

    @Expose
    @SerializedName("Ref_Info")
    private String Ref_Info;



    @Expose
    @SerializedName("AddedTime")
    private String AddedTime;

    public String getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

    @Expose
    @SerializedName("Fees")
    private String Fees;

    public String getFees() {
        return Fees;
    }

    public void setFees(String fees) {
        Fees = fees;
    }

    @Expose
    @SerializedName("ExtraBillInfo")
    private String ExtraBillInfo;

    public String getExtraBillInfo() {
        return ExtraBillInfo;
    }

    public void setExtraBillInfo(String extraBillInfo) {
        ExtraBillInfo = extraBillInfo;
    }

    /**
     * Total_Amount is declared here, but its accessors sit further down beside
     * TotalWithAddedMoney; the value is raw text from the server and is not computed in this
     * class.
     */
    @Expose
    @SerializedName("Total_Amount")
    private String Total_Amount;

    public String getEPay_Bill_Record_ID() {
        return EPay_Bill_Record_ID;
    }

    public void setEPay_Bill_Record_ID(String EPay_Bill_Record_ID) {
        this.EPay_Bill_Record_ID = EPay_Bill_Record_ID;
    }

    @Expose
    @SerializedName("EPay_Bill_Record_ID")
    private String EPay_Bill_Record_ID;




    public String getAddedMoney() {
        return AddedMoney;
    }

    public void setAddedMoney(String addedMoney) {
        AddedMoney = addedMoney;
    }

    @Expose
    @SerializedName("AddedMoney")
    private String AddedMoney;

    public String getTotal_Amount() {
        return Total_Amount;
    }

    public void setTotal_Amount(String total_Amount) {
        Total_Amount = total_Amount;
    }

    public String getTotalWithAddedMoney() {
        return TotalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        TotalWithAddedMoney = totalWithAddedMoney;
    }

    /**
     * TotalWithAddedMoney arrives as its own key and is not derived from Total_Amount and
     * AddedMoney, so a caller that wants to check the sum must parse all three and handle null.
     */
    @Expose
    @SerializedName("TotalWithAddedMoney")
    private String TotalWithAddedMoney;

    public String getBillerStatus() {
        return BillerStatus;
    }

    public void setBillerStatus(String billerStatus) {
        BillerStatus = billerStatus;
    }

    @Expose
    @SerializedName("BillerStatus")
    private String BillerStatus;

    /**
     * Returns the held list itself, not a copy; it is null when the reply has no BillInfo key, so
     * check before iterating. No setter exists, so only deserialization fills it.
     */
    public List<PetroTradePaymentResponse.BillInfo> getListBillInfo() {
        return listBillInfo;
    }

    @Expose
    @SerializedName("BillInfo")
    private List<PetroTradePaymentResponse.BillInfo> listBillInfo;


    public class BillInfo {
        String Item;
        String Value;

        public String getItem() {
            return Item;
        }

        public String getValue() {
            return Value;
        }
    }
}
