/*
 * Builds the JSON body for a fee inquiry. The constructor sets all three fields once, there are no
 * setters, and Gson writes them under FeesType, StudentId and ChannelId. toString lists the same
 * values.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrmanSchoolInquiry_Request {

    @SerializedName("FeesType")
    @Expose
    String FeesType;
    @SerializedName("StudentId")
    @Expose
    String StudentId ;
    @SerializedName("ChannelId")
    @Expose
    String ChannelId ;

    /**
     * Parameters come in the order channel, student, fee type, the reverse of the field order. All
     * three are Strings, so a swapped call still compiles and sends the wrong values.
     */
    public OrmanSchoolInquiry_Request(String channelId, String studentId, String feesType) {
        FeesType = feesType;
        StudentId = studentId;
        ChannelId = channelId;
    }

    @Override
    public String toString() {
        return "OrmanSchoolInquiry_Request{" +
                "FeesType='" + FeesType + '\'' +
                ", StudentId='" + StudentId + '\'' +
                ", ChannelId='" + ChannelId + '\'' +
                '}';
    }
}
