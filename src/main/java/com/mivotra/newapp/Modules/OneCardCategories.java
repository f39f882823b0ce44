/*
 * Wraps a category-list response: beyond what BaseRespones holds, Gson fills a request id and the
 * products_all array, here parsed into OneCardCategory elements.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivotra.newapp.generalClasses.BaseRespones;

import java.io.Serializable;
import java.util.ArrayList;

public class OneCardCategories extends BaseRespones implements Serializable {


    @SerializedName("RequestId")
    @Expose
    private String RequestId;
    /**
     * Uses the same products_all key as OneCardAllProducts_DTO. The class the JSON is parsed into
     * decides whether the elements become categories or products.
     */
    @SerializedName("products_all")
    @Expose
    private ArrayList<OneCardCategory> products_all;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public ArrayList<OneCardCategory> getProducts_all() {
        return products_all;
    }

    public void setProducts_all(ArrayList<OneCardCategory> products_all) {
        this.products_all = products_all;
    }

}
