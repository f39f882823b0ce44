/*
 * Request body holding a channel id and a numeric Id, set once in the constructor, with a toString
 * that prints both values.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopUpCategoryRequest {


    @SerializedName("ChannelId")
    @Expose
    private String ChannelId;
    @SerializedName("Id")
    @Expose
    private int Id;

    public TopUpCategoryRequest(String channelId, int id) {
        ChannelId = channelId;
        Id = id;
    }

    /**
     * For channelId "7" and id 3 the result is TopUpCategoryRequest{, ChannelId='7', Id=3}.
     */
    @Override
    public String toString() {
        return "TopUpCategoryRequest{" +
                ", ChannelId='" + ChannelId + '\'' +
                ", Id=" + Id +
                '}';
    }

}
