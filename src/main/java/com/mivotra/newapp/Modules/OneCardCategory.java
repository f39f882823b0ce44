/*
 * Holds one category read by Gson: an int id and two name strings, CategoryName and
 * CategoryNameAr, each with a plain getter and setter. It is Serializable, so it can travel inside
 * OneCardCategories.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OneCardCategory implements Serializable {

    /**
     * An int, so it reads 0 when the key is absent. A quoted number such as "3" still parses to 3,
     * while non-numeric text makes Gson fail the parse.
     */
    @SerializedName("CategoryID")
    @Expose
    private int CategoryID;
    @SerializedName("CategoryName")
    @Expose
    private String CategoryName;
    @SerializedName("CategoryNameAr")
    @Expose
    private String CategoryNameAr;

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCategoryNameAr() {
        return CategoryNameAr;
    }

    public void setCategoryNameAr(String categoryNameAr) {
        CategoryNameAr = categoryNameAr;
    }

}
