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

    /**
     * The JSON key "Id" lands in the field MobIdile, so getMobIdile returns the reason's Id.
     */
    @Expose
    @SerializedName("Id")
    private String MobIdile;

    public String getMobIdile() {
        return MobIdile;
    }

    public void setMobIdile(String MobIdile) {
        this.MobIdile = MobIdile;
    }
}
