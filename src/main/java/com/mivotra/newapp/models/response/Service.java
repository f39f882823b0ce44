package com.mivotra.newapp.models.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One service of a governorate category (GovernorateService.Service). Parcelable because service
 * lists travel in fragment arguments. Wire names: BillerID, ServiceName, IsGovernmental.
 */
public class Service implements Parcelable {
    public String BillerID;
    public String ServiceName;
    public boolean IsGovernmental;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Service(Parcel in) {
        BillerID = in.readString();
        ServiceName = in.readString();
        IsGovernmental = in.readByte() != 0;
    }

    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BillerID);
        dest.writeString(ServiceName);
        dest.writeByte((byte) (IsGovernmental ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
