/*
 * Gson model of one balance row: row number, center name and id, balance, amount, time added and a
 * colour code. It has a getter and setter for each. Every value, including numbers and the time,
 * is kept as a String. A caller must parse it, and a key missing from the JSON leaves its field
 * null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Balance {

    /**
     * RowNumber comes from the response as text, so sorting by it compares strings: for example
     * "10" sorts before "9" unless it is parsed first.
     */
    @SerializedName("RowNumber")
    @Expose
    private String RowNumber;
    @SerializedName("CenterName")
    @Expose
    private String CenterName;

    @SerializedName("CenterId")
    @Expose
    private String CenterId;

    @SerializedName("Balance")
    @Expose
    private String Balance;
    @SerializedName("Amount")
    @Expose
    private String Amount;

    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;

    /**
     * The colour code is stored exactly as received. Nothing here checks its format before a
     * caller uses it.
     */
    @SerializedName("ColorCode")
    @Expose
    private String ColorCode;

    public String getColorCode() {
        return ColorCode;
    }

    /**
     * The parameter is lower-case and the field capitalised, so the bare name refers to the field
     * and no this prefix is needed.
     */
    public void setColorCode(String colorCode) {
        ColorCode = colorCode;
    }

    /**
     * @return The Amount
     */
    public String getAmount() {
        return Amount;
    }

    /**
     * @param Amount The Amount
     */
    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    /**
     * @return The AddedTime
     */
    public String getAddedTime() {
        return AddedTime;
    }

    /**
     * @param AddedTime The AddedTime
     */
    public void setAddedTime(String AddedTime) {
        this.AddedTime = AddedTime;
    }

    /**
     * @return The RowNumber
     */
    public String getRowNumber() {
        return RowNumber;
    }

    /**
     * @param RowNumber The RowNumber
     */
    public void setRowNumber(String RowNumber) {
        this.RowNumber = RowNumber;
    }

    /**
     * @return The CenterId
     */
    public String getCenterId() {
        return CenterId;
    }

    /**
     * @param CenterId The CenterId
     */
    public void setCenterId(String CenterId) {
        this.CenterId = CenterId;
    }

    public String getCenterName() {
        return CenterName;
    }

    /**
     * Same pattern as the colour code setter: the capitalised name is the field, not the
     * parameter.
     */
    public void setCenterName(String centerName) {
        CenterName = centerName;
    }


    /**
     * @return The Balance
     */
    public String getBalance() {
        return Balance;
    }

    /**
     * @param Balance The Balance
     */
    public void setBalance(String Balance) {
        this.Balance = Balance;
    }

}
