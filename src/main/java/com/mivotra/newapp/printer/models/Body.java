/*
 * Gson-mapped receipt body: the JSON "data" array becomes a list of PrinterPairData, which callers
 * read or replace through the getter and setter.
 */
package com.mivotra.newapp.printer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Body {

    @SerializedName("data")
    @Expose
    public List<PrinterPairData> data;

    public List<PrinterPairData> getData() {
        return data;
    }

    public void setData(List<PrinterPairData> data) {
        this.data = data;
    }
}
