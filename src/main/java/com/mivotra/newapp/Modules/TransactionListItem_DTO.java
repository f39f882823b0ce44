/*
 * Gson-mapped row of a transaction list: every field is a string filled from the JSON key in its
 * annotation and read and written through plain getters and setters. No value is parsed, so
 * amounts, the Before and After values and AddedTime stay text and need conversion before
 * arithmetic or sorting. Nothing links fields to one another; CenterId and CenterName, or ServId
 * and ServName, are only as consistent as the JSON.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionListItem_DTO {


    @SerializedName("Tel")
    @Expose
    private String Tel;
    @SerializedName("Added")
    @Expose
    private String Added;
    @SerializedName("ServName")
    @Expose
    private String ServName;
    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;
    @SerializedName("After")
    @Expose
    private String After;
    @SerializedName("InvId")
    @Expose
    private String InvId;
    @SerializedName("FieldName")
    @Expose
    private String FieldName;
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("Sub")
    @Expose
    private String Sub;
    @SerializedName("Descrp")
    @Expose
    private String Descrp;

    @SerializedName("ServId")
    @Expose
    private String ServId;
    @SerializedName("Id")
    @Expose
    private String Id;
   /**
    * Before and After are independent strings; nothing here relates them to Amount or Added.
    */
   @SerializedName("Before")
    @Expose
    private String Before;

    @SerializedName("CenterName")
    @Expose
    private String CenterName;
    @SerializedName("CenterId")
    @Expose
    private String CenterId;

    /**
     * Accessors are not in field order.
     */
    public String getFieldName() {
        return FieldName;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, which Java treats
     * as a different name; renaming it to FieldName would make this line assign the parameter to
     * itself and leave the field unchanged. The same holds for the other setters that assign
     * without this.
     */
    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        this.Tel = tel;
    }

    public String getAdded() {
        return Added;
    }

    public void setAdded(String added) {
        this.Added = added;
    }

    public void setServId(String servId) {
        ServId = servId;
    }

    /**
     * Returns the "Id" key, which is separate from InvId, ServId, UserId and CenterId, each read
     * from its own key.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getServId() {
        return ServId;
    }

    public String getCenterId() {
        return CenterId;
    }

    public void setCenterId(String centerId) {
        CenterId = centerId;
    }

    public String getBefore() {
        return Before;
    }

    public void setBefore(String before) {
        Before = before;
    }

    public String getDescrp() {
        return Descrp;
    }

    public void setDescrp(String descrp) {
        Descrp = descrp;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCenterName() {
        return CenterName;
    }

    public void setCenterName(String centerName) {
        CenterName = centerName;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getInvId() {
        return InvId;
    }

    public void setInvId(String invId) {
        InvId = invId;
    }

    public String getSub() {
        return Sub;
    }

    public void setSub(String sub) {
        Sub = sub;
    }

    public String getAfter() {
        return After;
    }

    public void setAfter(String after) {
        After = after;
    }

    public String getServName() {
        return ServName;
    }

    public void setServName(String servName) {
        ServName = servName;
    }
}
