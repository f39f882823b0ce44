/*
 * Gson-mapped reply that extends BaseRespones and adds a list of top-up types; each type has an
 * id, a name and its own list of TopUpCategoryResponse.Topup entries, which gives a two-level
 * type-to-category tree.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivotra.newapp.generalClasses.BaseRespones;

import java.util.List;

public class TopUpTypeRespones extends BaseRespones {
    @SerializedName("Topup")
    @Expose
    private List<Topup> Topup;


    public List<Topup> getTopup() {
        return Topup;
    }

    public static class Topup {

        /**
         * The JSON key is "TopupCatList" even though the field and getter are named Topup, so
         * renaming the field is harmless but the annotation must stay.
         */
        @SerializedName("TopupCatList")
        @Expose
        private List<TopUpCategoryResponse.Topup> Topup;

        @SerializedName("Id")
        @Expose
        private String Id;

        @SerializedName("Name")
        @Expose
        private String Name;


        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }



        public void setId(String Id) {
            this.Id = Id;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

       public List<TopUpCategoryResponse.Topup> getTopup() {
            return Topup;
        }

    }
}
