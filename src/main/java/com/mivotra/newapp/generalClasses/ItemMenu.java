/*
 * Holds one menu entry: display text, an icon drawable, a service id and name, and optional
 * sub-services. The constructors fill different subsets of these. The four-argument constructor
 * that takes sub-services also copies the service name into the display text.
 */
package com.mivotra.newapp.generalClasses;

import android.graphics.drawable.Drawable;

import com.mivotra.newapp.models.response.Service;

import java.util.List;

public class ItemMenu {
   public  String textOfList ;
    public   String serviceId;
    public  String serviceName;
    /**
     * Unlike the other fields this one is package-private, so code in other packages reads it
     * through getImgeOfList.
     */
    Drawable imgeOfList ;
    public  List<Service> subServices;

    public String getTextOfList() {
        return textOfList;
    }

    public void setTextOfList(String textOfList) {
        this.textOfList = textOfList;
    }

    public Drawable getImgeOfList() {
        return imgeOfList;
    }

    public void setImgeOfList(Drawable imgeOfList) {
        this.imgeOfList = imgeOfList;
    }

    public ItemMenu() {
    }

    public ItemMenu(String text , Drawable img){
        this.textOfList = text;
        this.imgeOfList = img;
    }

    public ItemMenu(String text , Drawable img,String serviceId,String serviceName){
        this.textOfList = text;
        this.imgeOfList = img;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
    }


    public ItemMenu(String serviceId,String serviceName,Drawable img,List<Service> subServices){

        this.imgeOfList = img;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        // The service name doubles as the display text, so getTextOfList returns it for entries
        // built this way.
        this.textOfList = serviceName;
        this.subServices = subServices;
    }

}
