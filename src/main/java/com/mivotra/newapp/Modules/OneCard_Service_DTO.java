/*
 * Describes one card product as Gson reads it from JSON. It pairs Code and Message with product
 * and merchant names in Arabic and English, point-of-sale and product prices with their
 * currencies, the added money, a total and a request id. All fields are Strings bound by their
 * @SerializedName keys, and every accessor is a plain get or set without validation, so an absent
 * key yields null. Unlike the other DTOs here, it implements Serializable, so an instance can be
 * written and read back through Java serialization.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes it, and instances serialized before the change can then no longer be read back.
 */
public class OneCard_Service_DTO implements Serializable {
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Gson matches keys case-sensitively, so a JSON key spelled "Available" would leave this field
     * null.
     */
    @SerializedName("available")
    @Expose
    private String available;
    @SerializedName("merchantNameAr")
    @Expose
    private String merchantNameAr;
    @SerializedName("merchantNameEn")
    @Expose
    private String merchantNameEn;
    @SerializedName("nameAr")
    @Expose
    private String nameAr;
    @SerializedName("nameEn")
    @Expose
    private String nameEn;
    /**
     * Each price has its own currency field, and nothing converts between them. With productPrice
     * "10" and posPrice "500", both stay as that text, unconverted.
     */
    @SerializedName("posCurrency")
    @Expose
    private String posCurrency;
    @SerializedName("posPrice")
    @Expose
    private String posPrice;
    @SerializedName("productCode")
    @Expose
    private String productCode;
    @SerializedName("productCurrency")
    @Expose
    private String productCurrency;
    @SerializedName("productPrice")
    @Expose
    private String productPrice;
    @SerializedName("addedMoney")
    @Expose
    private String addedMoney;
    @SerializedName("totalWithAddedMoney")
    @Expose
    private String totalWithAddedMoney;
    /**
     * This key is spelled RequestId, unlike Request_id in OneCardPayment_DTO, so each class maps
     * only its own spelling.
     */
    @SerializedName("RequestId")
    @Expose
    private String RequestId;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getAddedMoney() {
        return addedMoney;
    }

    public void setAddedMoney(String addedMoney) {
        this.addedMoney = addedMoney;
    }

    public String getTotalWithAddedMoney() {
        return totalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        this.totalWithAddedMoney = totalWithAddedMoney;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getMerchantNameAr() {
        return merchantNameAr;
    }

    public void setMerchantNameAr(String merchantNameAr) {
        this.merchantNameAr = merchantNameAr;
    }

    public String getMerchantNameEn() {
        return merchantNameEn;
    }

    public void setMerchantNameEn(String merchantNameEn) {
        this.merchantNameEn = merchantNameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getPosCurrency() {
        return posCurrency;
    }

    public void setPosCurrency(String posCurrency) {
        this.posCurrency = posCurrency;
    }

    public String getPosPrice() {
        return posPrice;
    }

    public void setPosPrice(String posPrice) {
        this.posPrice = posPrice;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCurrency() {
        return productCurrency;
    }

    public void setProductCurrency(String productCurrency) {
        this.productCurrency = productCurrency;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
