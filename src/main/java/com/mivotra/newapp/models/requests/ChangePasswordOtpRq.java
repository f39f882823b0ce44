package com.mivotra.newapp.models.requests;

/**
 * First step of the password change with OTP. The field names are the payload keys, the same as
 * in ConfirmChangePasswordRq: UserName, Password, AccountID, ChannelType, ChannelId, NewPassword.
 */
public class ChangePasswordOtpRq {
    private String UserName;
    private String Password;
    private long AccountID;
    private String ChannelType;
    private String ChannelId;
    private String NewPassword;

    public ChangePasswordOtpRq(String userName, String password, long accountID, String channelType, String channelId, String newPassword) {
        UserName = userName;
        Password = password;
        AccountID = accountID;
        ChannelType = channelType;
        ChannelId = channelId;
        NewPassword = newPassword;
    }

    public String getUserName() {
        return UserName;
    }

    public String getPassword() {
        return Password;
    }

    public long getAccountID() {
        return AccountID;
    }

    public String getChannelType() {
        return ChannelType;
    }

    public String getChannelID() {
        return ChannelId;
    }

    public String getNewPassword() {
        return NewPassword;
    }
}
