/*
 * Maps a category entry with an ID and a CategorieNumber, both kept as text.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category_DTO {

    @SerializedName("ID") @Expose
    private String ID;

    public String getCategorieNumber() {
        return CategorieNumber;
    }

    public void setCategorieNumber(String categorieNumber) {
        CategorieNumber = categorieNumber;
    }

    /**
     * Declared after its accessors; Gson binds by field and key name, so declaration order changes
     * nothing.
     */
    @SerializedName("CategorieNumber") @Expose
    private String CategorieNumber;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

}
