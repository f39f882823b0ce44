/*
 * Request body with a channel id, a service type and a numeric provider, fixed by the constructor
 * and printed by toString.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.SerializedName;

public class TopUpTypeRequest {

    @SerializedName("ChannelId")
    private String ChannelId;
    @SerializedName("ServiceType")
    private String ServiceType;
    @SerializedName("Provider")
    private int Provider;

    public TopUpTypeRequest(String channelId, String serviceType, int provider) {
        ChannelId = channelId;
        ServiceType = serviceType;
        Provider = provider;
    }

    @Override
    public String toString() {
        return "TopUpTypeRequest{" +
                ", ChannelId='" + ChannelId + '\'' +
                ", ServiceType='" + ServiceType + '\'' +
                ", Provider=" + Provider +
                '}';
    }
}
