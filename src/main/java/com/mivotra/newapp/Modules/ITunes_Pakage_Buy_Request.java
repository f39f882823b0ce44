/*
 * Carries a package purchase request that Gson writes under the keys "ChannelId" and
 * "productCode". For example, toString gives ITunes_Pakage_Buy_Request{, ChannelId='1',
 * productCode='X'}, with null values printed as null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ITunes_Pakage_Buy_Request {
    public ITunes_Pakage_Buy_Request(String channelId, String productCode) {
        ChannelId = channelId;
        this.productCode = productCode;
    }

    @SerializedName("ChannelId")
    @Expose
    private String ChannelId;

    @SerializedName("productCode")
    @Expose
    private String productCode;

    @Override
    public String toString() {
        return "ITunes_Pakage_Buy_Request{" +
                ", ChannelId='" + ChannelId + '\'' +
                ", productCode='" + productCode + '\'' +
                '}';
    }
}
