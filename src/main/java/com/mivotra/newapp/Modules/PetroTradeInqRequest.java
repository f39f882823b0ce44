/*
 * Builds the JSON body for an inquiry from a channel id, a register number and a mobile number.
 * The constructor sets them once, and Gson writes them under ChannelId, RegisterNo and MobileNo.
 * toString lists the three values.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.SerializedName;

public class PetroTradeInqRequest {

   @SerializedName("ChannelId")
    private String ChannelId;

    @SerializedName("RegisterNo")
    private String RegisterNo;

    @SerializedName("MobileNo")
    private String MobileNo;

    /**
     * Arguments go channel, register number, mobile. All three are Strings, so a swapped call
     * compiles but sends values under the wrong keys.
     */
    public PetroTradeInqRequest(String channelId, String registerNo, String mobileNo) {
        ChannelId = channelId;
        RegisterNo = registerNo;
        MobileNo = mobileNo;
    }

    @Override
    public String toString() {
        return "PetroTradeInqRequest{" +
                ", ChannelId='" + ChannelId + '\'' +
                ", RegisterNo='" + RegisterNo + '\'' +
                ", MobileNo='" + MobileNo + '\'' +
                '}';
    }
}
