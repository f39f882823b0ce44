/*
 * A name/Id pair deserialized by Gson from the keys Name and Id. Gson key matching is
 * case-sensitive, so a reply using ID instead of Id leaves that field null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundReason {
    @Expose
    @SerializedName("Name")
    private String Name;

    public String getName(){
        return Name;
    }

    public void setName(String Name){
        this.Name = Name;
    }

    @Expose
    @SerializedName("Id")
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}
