/*
 * Wraps a list of ServiceListRs entries in a field that shares the class name. The constructor and
 * setter store the given list reference without copying it.
 */
package com.mivotra.newapp.models.base;

import java.util.List;

public class ServiceCategory {

    List<ServiceListRs> ServiceCategory;

    public List<ServiceListRs> getServiceCategory() {
        return ServiceCategory;
    }

    public void setServiceCategory(List<ServiceListRs> ServiceCategory) {
        this.ServiceCategory = ServiceCategory;
    }

    public ServiceCategory(List<ServiceListRs> ServiceCategory ) {
        this.ServiceCategory = ServiceCategory;
    }

}
