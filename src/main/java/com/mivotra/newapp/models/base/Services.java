/*
 * Represents one service entry, with a ServiceID, an optional BillerID and a Value string, and can
 * be written to and rebuilt from a Parcel, which lets ServiceListRs carry lists of them.
 */
package com.mivotra.newapp.models.base;

import android.os.Parcel;
import android.os.Parcelable;

public class Services implements Parcelable {

    /**
     * All three fields are references, so each may be null.
     */
    private Integer ServiceID;
    private Integer BillerID;
    private String Value;

    /**
     * BillerID stays null with this constructor.
     */
    public Services(Integer ServiceID, String value) {
        this.ServiceID = ServiceID;
        this.Value = value;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    /**
     * Value and BillerID stay null with this constructor.
     */
    public Services(Integer ServiceID) {
        this.ServiceID = ServiceID;
    }

    public Integer getServiceID() {
        return ServiceID;
    }

    /**
     * BillerID has no setter and no constructor argument; it is filled only from a parcel.
     */
    public Integer getBillerID() {
        return BillerID;
    }

    public void setServiceID(Integer serviceID) {
        ServiceID = serviceID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All fields use writeValue, so a null ServiceID, Value or BillerID is written and read
        // back as null.
        dest.writeValue(ServiceID);
        dest.writeValue(Value);
        dest.writeValue(BillerID);
    }

    /**
     * Reads in the same order as writeToParcel: ServiceID, then Value, then BillerID. Keep it matching the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        ServiceID = (Integer) source.readValue(Integer.class.getClassLoader());
        Value = (String) source.readValue(String.class.getClassLoader());
        BillerID = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Uses the same order as readFromParcel; CREATOR calls this to build a new instance instead of
     * refilling an existing one.
     */
    protected Services(Parcel in) {
        ServiceID = (Integer) in.readValue(Integer.class.getClassLoader());
        Value = (String) in.readValue(String.class.getClassLoader());
        BillerID = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<Services> CREATOR = new Creator<Services>() {
        @Override
        public Services createFromParcel(Parcel in) {
            return new Services(in);
        }

        @Override
        public Services[] newArray(int size) {
            return new Services[size];
        }
    };
}
