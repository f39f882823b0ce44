/*
 * Collects the details of one payment in plain String fields with getters and setters and no
 * annotations, so it carries no JSON key mapping of its own. Values go in through the setters in
 * any order and come out unchanged. Nothing here parses, validates or derives a total, so
 * Total_Amount and totalWithAddedMoney hold whatever the caller stored. Every field starts as null
 * until set.
 */
package com.mivotra.newapp.Modules;

public class PlanBPayment_DTO {
    private String ServiceName;
    private String Amount;
    private String AddedMoney;
    private String Code;
    private String Message;
    /**
     * totalWithAddedMoney alone starts lowercase. Its accessors, getTotalWithAddedMoney and
     * setTotalWithAddedMoney, come further down. Any serializer that names keys after fields would
     * write it in that lowercase form.
     */
    private String Total_Amount, totalWithAddedMoney;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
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

    public String getTotal_Amount() {
        return Total_Amount;
    }

    public void setTotal_Amount(String total_Amount) {
        Total_Amount = total_Amount;
    }

    public String getAccount_Name() {
        return Account_Name;
    }

    public void setAccount_Name(String account_Name) {
        Account_Name = account_Name;
    }

    public String getIdentity_no() {
        return Identity_no;
    }

    public void setIdentity_no(String identity_no) {
        Identity_no = identity_no;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getUp_Line() {
        return Up_Line;
    }

    public void setUp_Line(String up_Line) {
        Up_Line = up_Line;
    }

    public String getRefer_number() {
        return Refer_number;
    }

    public void setRefer_number(String refer_number) {
        Refer_number = refer_number;
    }

    public String getRequest_id() {
        return Request_id;
    }

    public void setRequest_id(String request_id) {
        Request_id = request_id;
    }

    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        Invoice_num = invoice_num;
    }

    /**
     * These fields are declared after their accessors; placement has no effect on behaviour, and
     * each stays null until its setter runs.
     */
    private String Account_Name;
    private String Identity_no;
    private String Mobile;
    private String Up_Line;
    private String Refer_number;
    private String Request_id;
    private String Invoice_num;




    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCenterID() {
        return CenterID;
    }

    public void setCenterID(String centerID) {
        CenterID = centerID;
    }

    /**
     * Set and read only through the accessors just above; nothing in the class fills them
     * automatically.
     */
    private String UserId;
    private String CenterID;

    public String getTotalWithAddedMoney() {
        return totalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        this.totalWithAddedMoney = totalWithAddedMoney;
    }



    public String getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

    /**
     * AddedTime and BalanceNow are text like the rest, so a caller that needs a date or a number
     * must parse them and handle null.
     */
    private String AddedTime;

    public String getBalanceNow() {
        return BalanceNow;
    }

    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
    }

    private String BalanceNow;
}
