/*
 * Gson-mapped record for one extra package entry, with its name, id and price kept as strings
 * exactly as the JSON gives them, and plain getters and setters.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tedata_Extra_package {
    /**
     * Each Java field name keeps the JSON key's spelling, including underscores and capitals, so
     * the annotation and the field name match here.
     */
    @SerializedName("Package_Name")
    @Expose
    private String Package_Name;
    @SerializedName("PackageId")
    @Expose
    private String PackageId;
    @SerializedName("Price")
    @Expose
    private String Price;

    public String getPackage_Name() {
        return Package_Name;
    }

    public void setPackage_Name(String package_Name) {
        this.Package_Name = package_Name;
    }

    public String getPackageId() {
        return PackageId;
    }

    public void setPackageId(String val) {
        this.PackageId = val;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Val) {
        this.Price = Val;
    }

}
