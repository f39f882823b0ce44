/*
 * Wraps a product-list response: on top of what BaseRespones holds, Gson fills a request id and
 * the products_all array, parsing each element into a OneCard_Service_DTO.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivotra.newapp.generalClasses.BaseRespones;

import java.io.Serializable;
import java.util.ArrayList;

public class OneCardAllProducts_DTO extends BaseRespones implements Serializable {

    @SerializedName("RequestId")
    @Expose
    private String RequestId;
    /**
     * Null when the response has no products_all key, and empty for an empty array.
     */
    @SerializedName("products_all")
    @Expose
    private ArrayList<OneCard_Service_DTO> products_all;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public ArrayList<OneCard_Service_DTO> getProducts_all() {
        return products_all;
    }

    public void setProducts_all(ArrayList<OneCard_Service_DTO> products_all) {
        this.products_all = products_all;
    }

}
