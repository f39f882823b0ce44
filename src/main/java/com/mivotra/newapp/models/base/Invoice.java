/*
 * Describes one invoice, with an alias, Amount, Sequence and a PairData list, as a Parcelable;
 * InquiryRs nests a list of these. The Parcel constructor and writeToParcel share a fixed field
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.mivotra.newapp.models.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivotra.newapp.models.requests.PairData;

import java.util.ArrayList;
import java.util.List;

public class Invoice implements Parcelable {
    public double Amount;
    public int Sequence;
    public String alias;
    public List<PairData> Data = null;

    /**
     * Read order must match writeToParcel: alias, then Amount, then Sequence, then Data. A mismatch shifts
     * every later read.
     */
    protected Invoice(Parcel in) {
        alias = in.readString();
        Amount = in.readDouble();
        Sequence = in.readInt();
        // A fresh list is created and filled by readList, so Data is non-null after unparcelling.
        Data = new ArrayList<>();
        in.readList(Data, PairData.class.getClassLoader());
    }

    public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel in) {
            return new Invoice(in);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };

    public List<PairData> getData() {
        return Data;
    }

    public void setData(List<PairData> data) {
        Data = data;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alias);
        dest.writeDouble(Amount);
        dest.writeInt(Sequence);
        // Each element must be a type that Parcel.writeList supports, such as a Parcelable, or
        // this call throws at runtime.
        dest.writeList(Data);
    }
}
