/*
 * Holds an inquiry response with status, Brn, total, a list of Invoices and extra PairData, and
 * can be passed between components as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order, and CREATOR rebuilds instances through that constructor. The map
 * helpers flatten PairData lists into key-to-value maps, reading either the top-level Data or the
 * invoices' Data.
 */
package com.mivotra.newapp.models.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivotra.newapp.models.requests.PairData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InquiryRs implements Parcelable {
    public int Code,Brn;
    public double TotalAmount;
    public String Message;
    public List<Invoice> Invoices = null;
    public List<PairData> Data = null;


    /**
     * Reads fields in exactly the order writeToParcel writes them: Code, Message, TotalAmount,
     * Brn, Invoices, then Data. Changing one side means changing the other.
     */
    protected InquiryRs(Parcel in) {
        Code = in.readInt();
        Message = in.readString();
        TotalAmount = in.readDouble();
        Brn = in.readInt();
        // Each invoice is rebuilt through Invoice.CREATOR, the counterpart of the writeTypedList
        // call in writeToParcel.
        Invoices = in.createTypedArrayList(Invoice.CREATOR);
        Data = in.readArrayList(PairData.class.getClassLoader());
    }

    public static final Creator<InquiryRs> CREATOR = new Creator<InquiryRs>() {
        @Override
        public InquiryRs createFromParcel(Parcel in) {
            return new InquiryRs(in);
        }

        @Override
        public InquiryRs[] newArray(int size) {
            return new InquiryRs[size];
        }
    };

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public int getBrn() {
        return Brn;
    }

    public List<Invoice> getInvoices() {
        return Invoices;
    }

    public List<PairData> getData() {
        return Data;
    }

    /**
     * Data must be non-null; on a repeated key the later pair wins, so [a=1, a=2] gives {a=2}.
     */
    public HashMap<String, String> getMapData() {
        HashMap<String, String> map = new HashMap<>();
        for (PairData k : Data) {
            map.put(k.key, k.value);
        }return map;
    }
 /**
  * Reads only the first invoice, so Invoices must hold at least one element or get(0) throws.
  */
 public List<PairData> getListPairDataFromInvoices() {
        return Invoices.get(0).Data;
    }
    public HashMap<String, String> getMapDataFromInvoices() {
        HashMap<String, String> map = new HashMap<>();
        for (PairData k : Invoices.get(0).Data) {
            map.put(k.key, k.value);
        }
        return map;
    }
    // Collects the first data entry of every invoice into the map.
    public HashMap<String, String> getDataFromInvoices() {
        HashMap<String, String> map = new HashMap<>();
        List<PairData> data = new ArrayList<>();
        // Every invoice needs at least one Data entry. If the invoices' first entries are k=1 and
        // then k=2, the map ends as {k=2}, because later invoices overwrite shared keys.
        for (int i =0;i<Invoices.size();i++){
            data.add(Invoices.get(i).Data.get(0));
            for (PairData k : data) {
                map.put(k.key, k.value);
            }
        }
        return map;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Code);
        dest.writeString(Message);
        dest.writeDouble(TotalAmount);
        dest.writeInt(Brn);
        dest.writeTypedList(Invoices);
        dest.writeList(Data);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
