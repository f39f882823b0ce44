/*
 * Request body carrying a user name, password, center id and denomination id. The only constructor
 * sets all four, and no getters or setters exist, so the values stay fixed once built.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashU_Coupons_Request {
    @SerializedName("UserName")
    @Expose
    private String UserName;

    @SerializedName("Password")
    @Expose
    private String Password;

    @SerializedName("CenterID")
    @Expose
    private String CenterID;

    @SerializedName("DenominationID")
    @Expose
    private String DenominationID;

    /**
     * All four arguments are Strings, so passing the center id and the denomination id in the
     * wrong order still compiles and sends them under the wrong keys.
     */
    public CashU_Coupons_Request(String userName, String password,String centerId,String denominationId) {
        UserName = userName;
        Password = password;
        CenterID = centerId;
        DenominationID = denominationId;
    }


    @Override
    public String toString() {
        // The text lists the four fields in declaration order, and any null field prints as null.
        return "CashU_Coupons_Request{" +
                "UserName='" + UserName + '\'' +
                ", Password='" + Password + '\'' +
                ", CenterID='" + CenterID + '\'' +
                ", DenominationID='" + DenominationID + '\'' +
                '}';
    }
}
