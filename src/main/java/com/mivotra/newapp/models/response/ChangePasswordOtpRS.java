/*
 * Carries an OTP-related account reply in private fields, each with a getter and a setter. There
 * is no no-argument constructor, so each instance is built by passing all twelve values in
 * constructor order.
 */
package com.mivotra.newapp.models.response;

public class ChangePasswordOtpRS {
    private String Message;
    private int Code;
    private String AccountId;
    /**
     * Both dates are kept as plain Strings; this class does no parsing or format check on them.
     */
    private String LocalDate;
    private String ServerDate;
    /**
     * Named in lowercase like its constructor and setter parameter, so both must write this.token;
     * a bare token = token would assign the parameter to itself and leave the field null.
     */
    private String token;
    private String AccountName;
    /**
     * The spelling AcountType is carried into its getter and setter names, so callers must use
     * getAcountType and setAcountType as written.
     */
    private int AcountType;
    private int ID;
    private String ServiceVersion;
    private String Version;
    private String OTP;

    /**
     * Arguments map one to one in declaration order, with id going into ID and otp into OTP.
     * Parameters of the same type compile in either order, so swapping accountId and accountName
     * would silently store each in the other's field.
     */
    public ChangePasswordOtpRS(String message, int code, String accountId, String localDate, String serverDate, String token, String accountName,
                               int acountType, int id, String serviceVersion, String version, String otp) {
        Message = message;
        Code = code;
        AccountId = accountId;
        LocalDate = localDate;
        ServerDate = serverDate;
        this.token = token;
        AccountName = accountName;
        AcountType = acountType;
        ID = id;
        ServiceVersion = serviceVersion;
        Version = version;
        OTP = otp;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public String getLocalDate() {
        return LocalDate;
    }

    public void setLocalDate(String localDate) {
        LocalDate = localDate;
    }

    public String getServerDate() {
        return ServerDate;
    }

    public void setServerDate(String serverDate) {
        ServerDate = serverDate;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public int getAcountType() {
        return AcountType;
    }

    public void setAcountType(int acountType) {
        AcountType = acountType;
    }

    public int getID() {
        return ID;
    }

    /**
     * The parameter shares the field's name, so this.ID is required here; the constructor avoids
     * this by naming its parameter id.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public String getServiceVersion() {
        return ServiceVersion;
    }

    public void setServiceVersion(String serviceVersion) {
        ServiceVersion = serviceVersion;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getOTP() {
        return OTP;
    }

    /**
     * Same shadowing as in setID: without this, the parameter would be assigned to itself.
     */
    public void setOTP(String OTP) {
        this.OTP = OTP;
    }
}
