/*
 * Models one node of a service catalogue tree: an ID, name, ParentID, provider and LastNode flag,
 * with the Services at this node and the child ServiceListRs nodes in ServiceCategory. It is
 * Parcelable, and writeToParcel, readFromParcel and the Parcel constructor all use the same field
 * order, ending with ProviderID. Writing recurses through the child nodes, since each one is
 * itself a ServiceListRs.
 */
package com.mivotra.newapp.models.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ServiceListRs implements Parcelable {
    private int ProviderID;
    /**
     * Boxed types let ID, ParentID and LastNode be null; writeValue and readValue below carry that
     * null through a parcel.
     */
    private Integer ID;
    private String Name;
    private Integer ParentID;
    private Boolean LastNode;
    private ArrayList<Services> Services;
    private ArrayList<ServiceListRs> ServiceCategory;

    public int getProviderID() {
        return ProviderID;
    }

    public void setProviderID(int providerID) {
        ProviderID = providerID;
    }

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getParentID() {
        return ParentID;
    }

    public void setParentID(Integer parentID) {
        ParentID = parentID;
    }

    public Boolean getLastNode() {
        return LastNode;
    }

    public void setLastNode(Boolean lastNode) {
        LastNode = lastNode;
    }

    public ArrayList<Services> getServices() {
        return Services;
    }

    public void setServices(ArrayList<Services> services) {
        Services = services;
    }

    public ArrayList<ServiceListRs> getServiceCategory() {
        return ServiceCategory;
    }

    public void setServiceCategory(ArrayList<ServiceListRs> serviceCategory) {
        ServiceCategory = serviceCategory;
    }

    /**
     * ProviderID has no parameter here and stays 0 until setProviderID is called or a parcel is
     * read.
     */
    public ServiceListRs(Integer ID, String name, Integer parentID, Boolean lastNode, ArrayList<com.mivotra.newapp.models.base.Services> services, ArrayList<ServiceListRs> serviceCategory) {
        this.ID = ID;
        Name = name;
        ParentID = parentID;
        LastNode = lastNode;
        Services = services;
        ServiceCategory = serviceCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ID);
        dest.writeString(Name);
        dest.writeValue(ParentID);
        dest.writeValue(LastNode);
        dest.writeList(Services);
        dest.writeList(ServiceCategory);
        // ProviderID goes last, so readers must read it after both lists.
        dest.writeInt(ProviderID);
    }
    /**
     * Refills this existing object in place; keep its steps identical to the Parcel constructor,
     * which does the same for a new object.
     */
    public void readFromParcel(Parcel source) {
        ID = (Integer) source.readValue(Integer.class.getClassLoader());
        Name = source.readString();
        ParentID = (Integer) source.readValue(Integer.class.getClassLoader());
        LastNode = (Boolean) source.readValue(Boolean.class.getClassLoader());
        Services = new ArrayList<Services>();
        // Services.class names the element class, not the field, and its class loader is used to
        // recreate each Services element.
        source.readList(Services, Services.class.getClassLoader());
        ServiceCategory = new ArrayList<ServiceListRs>();
        // Each child node is rebuilt with this class's loader; both lists are fresh ArrayLists, so
        // neither is null after reading.
        source.readList(ServiceCategory, ServiceListRs.class.getClassLoader());
        ProviderID = source.readInt();
    }

    protected ServiceListRs(Parcel in) {
        ID = (Integer) in.readValue(Integer.class.getClassLoader());
        Name = in.readString();
        ParentID = (Integer) in.readValue(Integer.class.getClassLoader());
        LastNode = (Boolean) in.readValue(Boolean.class.getClassLoader());
        Services = new ArrayList<Services>();
        in.readList(Services, Services.class.getClassLoader());
        ServiceCategory = new ArrayList<ServiceListRs>();
        in.readList(ServiceCategory, ServiceListRs.class.getClassLoader());
        ProviderID = in.readInt();
    }

    public static final Creator<ServiceListRs> CREATOR = new Creator<ServiceListRs>() {
        @Override
        public ServiceListRs createFromParcel(Parcel in) {
            return new ServiceListRs(in);
        }

        @Override
        public ServiceListRs[] newArray(int size) {
            return new ServiceListRs[size];
        }
    };

}
