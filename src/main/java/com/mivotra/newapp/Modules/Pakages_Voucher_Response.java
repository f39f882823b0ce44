/*
 * Maps one voucher package from JSON: its EGP price, product code and name, each a String with a
 * plain getter and setter. The fields carry only @SerializedName, so Gson maps them under its
 * default settings, and a Gson built to require @Expose would skip them.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.SerializedName;

public class Pakages_Voucher_Response {
    public String getEGPPrice() {
        return EGPPrice;
    }

    public void setEGPPrice(String EGPPrice) {
        this.EGPPrice = EGPPrice;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    @SerializedName("EGPPrice")
    private String EGPPrice;
    @SerializedName("ProductCode")
    private String ProductCode;

    public String getPackage_Name() {
        return Package_Name;
    }

    public void setPackage_Name(String package_Name) {
        Package_Name = package_Name;
    }

    @SerializedName("Package_Name")
    private String Package_Name;

}
