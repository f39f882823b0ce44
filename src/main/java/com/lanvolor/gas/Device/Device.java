/*
 * Contract for describing the point-of-sale device through getters and setters for its
 * manufacturer, brand, model, industrial value, serial number and Android version, plus pack
 * returning a String.
 */
package com.lanvolor.gas.Device;

public interface Device {
     String pack();

    String getDeviceManufactureName();

    String getDeviceBrand();

    String getDeviceModel();

    String getDeviceIndustrial();

    String getDeviceSerialNumber();

    String getAndroidVersion();

    void setDeviceName(String name);

    void setDeviceBrand(String brand);

    void setDeviceModel(String model);

    void setDeviceIndustrial(String industrial);

    void setDeviceSerialNumber(String serialNumber);

    void setAndroidVersion(String androidVersion);
}
