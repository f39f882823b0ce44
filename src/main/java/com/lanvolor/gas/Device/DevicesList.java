/*
 * Chooses a Device implementation from the build's manufacturer and model, and offers type checks
 * on the result. getDevice tests the Sunmi rule first, then the Pax rule, and returns null for any
 * other hardware. The predicates use instanceof, so a null device matches none of them.
 */
package com.lanvolor.gas.Device;

import android.os.Build;

public class DevicesList {
    public Device getDevice(){
        final String manufacturer= Build.MANUFACTURER;
        final String model=Build.MODEL;
        /*
        *Sunmi
         */
        if (manufacturer.toLowerCase().equals("sunmi") || model.toLowerCase().equals("p2-EU".toLowerCase())){
            return  new SunmiP2Device();
        }
         /*
        *Pax
         *a920
         *a930
         *A920Pro
         */
        else if (manufacturer.toLowerCase().equals("pax") || model.toLowerCase().equals("a920")
                 || model.toLowerCase().equals("a930") || model.toLowerCase().equals("A920Pro".toLowerCase())){
            return new PaxA920Device();
        }
         else
        {
            // Callers must handle null before using the result.
            return null;

        }


    }

    /*
    *This method determine if a device is a wireless/portable/HandHeld External device or not
    *
     */
    public boolean isHandheldDevice(Device device){

        // A null argument fails both instanceof tests and returns false.
        if (device instanceof PaxA920Device || device instanceof SunmiP2Device){
            return true;
        }
        return false;
    }

    public boolean isSunmi(Device device){

        if (device instanceof SunmiP2Device){
            return true;
        }
        return false;
    }

    public boolean isPax(Device device){

        if (device instanceof PaxA920Device){
            return true;
        }
        return false;
    }



}
