/*
 * Carries the login response parsed by Gson: the result message and code, a token, the account's
 * identity and role, balance and points figures, and two feature flags. Several Java names differ
 * from their JSON keys, so the @SerializedName value, not the field name, decides what fills each
 * field. Ids are ints and money figures are Strings, so an absent id reads 0 and an absent string
 * reads null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login_DTO {

    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Token")
    @Expose
    private String token;
    @SerializedName("UserId")
    @Expose
    private int UserId;
    /**
     * Filled from the AccountId key, not CenterId, so getCenterId and setCenterId work with the
     * account id value. Like UserId, it reads 0 when the key is absent, and a non-numeric value
     * makes Gson fail the whole parse.
     */
    @SerializedName("AccountId")
    @Expose
    private int CenterId;
    /**
     * The key is spelled AcountType, and the JSON must use exactly that spelling; changing it here
     * would leave Type null.
     */
    @SerializedName("AcountType")
    @Expose
    private String Type;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("ID")
    @Expose
    private String Id;
    /**
     * Filled from the AccountName key, so getUserName returns the account name.
     */
    @SerializedName("AccountName")
    @Expose
    private String UserName;
    @SerializedName("Login")
    @Expose
    private String Login;
    @SerializedName("Password")
    @Expose
    private String Password;
    @SerializedName("UserRole")
    @Expose
    private String UserRole;
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("centername")
    @Expose
    private String centername;
    @SerializedName("Total_Points")
    @Expose
    private String Total_Points;
    @SerializedName("Balance_cash")
    @Expose
    private String Balance_cash;
    /**
     * A Boolean object, not a primitive, so it is null when the key is absent, and unboxing it in
     * a condition would then throw.
     */
    @SerializedName("PayByReferenceActive")
    @Expose
    private Boolean payByReferenceActive;
    /**
     * Starts true so the flag stays on when the key is absent. Gson builds the object through its
     * no-argument constructor, which runs this initializer, and then overwrites only the fields
     * whose keys appear. An explicit null in the JSON still replaces the true.
     */
    @SerializedName("isPetrotradePrepaidGasEnabled")
    @Expose
    private Boolean isPetrotradePrepaidGasEnabled = true;

    private double Target;

    public Boolean getIsPetrotradePrepaidGasEnabled() {
        return isPetrotradePrepaidGasEnabled;
    }

    public double getTarget() {
        return Target;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getCenterId() {
        return CenterId;
    }

    public void setCenterId(int centerId) {
        CenterId = centerId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getLogin() {
        return Login;
    }

    public void setLogin(String login) {
        Login = login;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getUserRole() {
        return UserRole;
    }

    public void setUserRole(String userRole) {
        UserRole = userRole;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCentername() {
        return centername;
    }

    public void setCentername(String centername) {
        this.centername = centername;
    }

    public String getTotal_Points() {
        return Total_Points;
    }

    public void setTotal_Points(String total_Points) {
        Total_Points = total_Points;
    }

    public String getBalance_cash() {
        return Balance_cash;
    }

    public void setBalance_cash(String balance_cash) {
        Balance_cash = balance_cash;
    }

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

    public Boolean getPayByReferenceActive() {
        return payByReferenceActive;
    }

    public void setPayByReferenceActive(Boolean payByReferenceActive) {
        this.payByReferenceActive = payByReferenceActive;
    }

}
