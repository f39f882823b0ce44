/*
 * Request body confirming a password change with an OTP: it carries an ID, the user name, the
 * current and new passwords, an account ID and channel details. The single constructor sets all
 * eight values together, and the setters let any one of them be replaced afterwards. Every field
 * is private, so only the accessors or reflective serialization read them.
 */
package com.mivotra.newapp.models.requests;

public class ConfirmChangePasswordRq {
    private String Id;
    private String OTP;
    private String UserName;
    private String Password;
    private String NewPassword;
    /**
     * A primitive long, so it can never be null; a value of 0 is sent like any other number.
     */
    private long AccountID;
    private String ChannelId;
    private String ChannelType;

    /**
     * Seven strings and one long in a fixed order, so swapping password and newPassword compiles
     * with no warning.
     */
    public ConfirmChangePasswordRq(String id, String OTP, String userName, String password, String newPassword, long accountID, String channelId, String channelType) {
        Id = id;
        this.OTP = OTP;
        UserName = userName;
        Password = password;
        NewPassword = newPassword;
        AccountID = accountID;
        ChannelId = channelId;
        ChannelType = channelType;
    }

    /**
     * The getters and setters map one-to-one to fields and do no validation, trimming or null
     * checks.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }

    public long getAccountID() {
        return AccountID;
    }

    public void setAccountID(long accountID) {
        AccountID = accountID;
    }

    public String getChannelId() {
        return ChannelId;
    }

    public void setChannelId(String channelId) {
        ChannelId = channelId;
    }

    public String getChannelType() {
        return ChannelType;
    }

    public void setChannelType(String channelType) {
        ChannelType = channelType;
    }
}
