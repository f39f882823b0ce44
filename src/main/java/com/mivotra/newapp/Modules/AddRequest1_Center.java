/*
 * Holds nine text values describing a center, such as its name, owner, phones, national id and
 * address. The constructor sets every value, and the class has getters only. It implements
 * Serializable, so an instance can be written and restored with standard Java serialization.
 */
package com.mivotra.newapp.Modules;

import java.io.Serializable;

public class AddRequest1_Center implements Serializable {
    /**
     * These fields have package access rather than private, so other classes in this package can
     * still change them directly despite the missing setters.
     */
    String centerName,ownerCenter,mobile1,landLine,nationalId,address,govern,dealAway,region;

    /**
     * The arguments are all Strings in field order, so two swapped arguments still compile and
     * silently land in the wrong fields.
     */
    public AddRequest1_Center(String centerName, String ownerCenter, String mobile1,
                              String landLine, String nationalId, String address,
                              String govern, String dealAway, String region) {
        this.centerName = centerName;
        this.ownerCenter = ownerCenter;
        this.mobile1 = mobile1;
        this.landLine = landLine;
        this.nationalId = nationalId;
        this.address = address;
        this.govern = govern;
        this.dealAway = dealAway;
        this.region = region;
    }

    public String getCenterName() {
        return centerName;
    }

    public String getOwnerCenter() {
        return ownerCenter;
    }

    public String getMobile1() {
        return mobile1;
    }

    public String getLandLine() {
        return landLine;
    }

    public String getNationalId() {
        return nationalId;
    }

    public String getAddress() {
        return address;
    }

    public String getGovern() {
        return govern;
    }

    public String getDealAway() {
        return dealAway;
    }

    public String getRegion() {
        return region;
    }
}
