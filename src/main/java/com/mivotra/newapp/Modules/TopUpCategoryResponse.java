/*
 * Gson-mapped reply carrying a message, a code and a list of top-up entries, each entry being the
 * nested Topup with its id, value, price and parent id. TopUpTypeRespones reuses the nested type
 * for its per-type category list.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopUpCategoryResponse {

    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Stays null when the JSON has no "Topup" key, so getTopup() can return null as well as an
     * empty list.
     */
    @SerializedName("Topup")
    @Expose
    private List<Topup> Topup;
    @SerializedName("Code")
    @Expose
    private String Code;

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

     public void setTopup(List<Topup> Topup) {
        this.Topup = Topup;
    }

     public String getMessage() {
        return Message;
    }

    public String getCode() {
        return Code;
    }

    public List<Topup> getTopup() {
        return Topup;
    }

    public static class Topup {
        @SerializedName("Id")
        @Expose
        private String Id;

        @SerializedName("Val")
        @Expose
        private String Val;
        @SerializedName("Price")
        @Expose
        private String Price;
        /**
         * Topup has an implicit no-arg constructor, so Gson runs this initializer and parentId
         * stays 0 when "ParentId" is missing; unlike Id, Val and Price it is an int, not a string.
         */
        @SerializedName("ParentId")
        @Expose
        private int parentId=0;

        public String getId() {
            return Id;
        }


        public String getVal() {
            return Val;
        }

        public String getPrice() {
            return Price;
        }


        public void setId(String Id) {
            this.Id = Id;
        }

        public void setVal(String Val) {
            this.Val = Val;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }
    }
}
