/*
 * Reply listing governorate service categories, with Code as a String. GovernorateServices stays
 * null, not empty, when no list is mapped, so callers must check it before iterating.
 */
package com.mivotra.newapp.models.response;

import java.util.List;

public class GovServicesRs {

    public String Message;
    public String Code;
    public List<GovernorateService> GovernorateServices = null;

    public GovServicesRs() { // reserved for mapping data
    }

    public List<GovernorateService> getGovernorateServices() {
        return GovernorateServices;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

}
