/*
 * Builds the JSON body for a fee payment from a channel id, student id, bill type code, total
 * payment amount and an inquiry id. The fields are set once in the constructor, have no setters,
 * and are written by Gson under the keys in their @SerializedName.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrmanSchoolPayment_Request {

    @SerializedName("ChannelId")
    @Expose
    private String  ChannelId ;
    @SerializedName("StudentId")
    @Expose
    private String StudentId ;
    @SerializedName("BillTypeCode")
    @Expose
    private String BillTypeCode ;
    @SerializedName("TotalPaymentAmount")
    @Expose
    private String TotalPaymentAmount ;
    @SerializedName("InquiryId")
    @Expose
    private String InquiryId ;

    /**
     * All five parameters are Strings, taken in the order channel, student, bill type, amount,
     * inquiry, so swapping two still compiles. The amount is passed and sent as text, such as
     * "200", and is never parsed here.
     */
    public OrmanSchoolPayment_Request(String channelId, String studentId, String billTypeCode, String totalPaymentAmount, String inquiryId) {
        ChannelId = channelId;
        StudentId = studentId;
        BillTypeCode = billTypeCode;
        TotalPaymentAmount = totalPaymentAmount;
        InquiryId = inquiryId;
    }

    @Override
    public String toString() {
        return "OrmanSchoolPayment_Request{" +
                ", ChannelId='" + ChannelId + '\'' +
                ", StudentId='" + StudentId + '\'' +
                ", BillTypeCode='" + BillTypeCode + '\'' +
                ", TotalPaymentAmount='" + TotalPaymentAmount + '\'' +
                ", InquiryId='" + InquiryId + '\'' +
                '}';
    }
}
