/*
 * One service category in the list held by GovServicesRs.
 */
package com.mivotra.newapp.models.response;

import java.util.ArrayList;

public class GovernorateService {

    public String CategoryName;
    public int ID;
    /**
     * A separate field from ID: the getter and setter touch only ID, so Id is read directly.
     */
    public int Id;
    public ArrayList<Service> Service = null;

    public GovernorateService() {
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * Returns CategoryName, which may be null, so anything that renders items through toString
     * shows the category name.
     */
    @Override
    public String toString() {
        return CategoryName;
    }

}
