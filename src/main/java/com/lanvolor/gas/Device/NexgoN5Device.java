/*
 * Describes the running Android device as a set of text properties. Fields are seeded from
 * android.os.Build when the object is created, setters overwrite those fields, and pack() renders
 * them as "Label:value" lines. The getters never read the fields; they return Build values
 * directly, or null for the serial number, so a value passed to a setter shows up only in pack().
 * LanvolorGas.getInstance counts this type as handheld but builds no implementation for it and
 * returns null.
 */
package com.lanvolor.gas.Device;

import android.os.Build;

public class NexgoN5Device implements Device{

        private String deviceName = Build.MANUFACTURER;
        /**
         * Starts null, so pack() prints "SerialNumber:null" until setDeviceSerialNumber is called.
         */
        private String serialNumber = null;
        private String deviceIndustrial= Build.DEVICE;
        private String deviceModel = Build.MODEL;
        private String deviceBrand= Build.BRAND;
        /**
         * Holds the SDK level as a decimal string, for example "29", not a release name.
         */
        private String androidVersion= String.valueOf(Build.VERSION.SDK_INT);

        @Override
        public String getDeviceManufactureName() {
            return  Build.MANUFACTURER;
        }

        @Override
        public void setDeviceName(String deviceName) {
            this.deviceName=deviceName;
        }

        @Override
        public String getDeviceSerialNumber() {
            // Returns null whatever setDeviceSerialNumber stored; only pack() reports the stored
            // value.
            return null;
        }

        @Override
        public void setDeviceSerialNumber(String serialNumber) {
            this.serialNumber=serialNumber;
        }

        @Override
        public String getDeviceIndustrial() {
            return  Build.DEVICE;
        }

        @Override
        public void setDeviceIndustrial(String deviceIndustrial) {
            this.deviceIndustrial=deviceIndustrial;
        }

        @Override
        public String getDeviceModel() {
            return Build.MODEL;
        }

        @Override
        public void setDeviceModel(String deviceModel) {
            this.deviceModel=deviceModel;
        }

        @Override
        public String getDeviceBrand() {
            return Build.BRAND;
        }

        @Override
        public void setDeviceBrand(String deviceBrand) {
            this.deviceBrand=deviceBrand;
        }

        @Override
        public String getAndroidVersion() {
            return  String.valueOf(Build.VERSION.SDK_INT);
        }

        @Override
        public void setAndroidVersion(String androidVersion) {
            this.androidVersion=androidVersion;
        }

        @Override
        public String pack() {
            StringBuilder b=new StringBuilder();
            // Each line ends with "\n", the last one included, and a null field is appended as the
            // text "null".
            b.append("Name:").append(deviceName).append("\n")
                    .append("Industrial:").append(deviceIndustrial).append("\n")
                    .append("Model:").append(deviceModel).append("\n")
                    .append("Brand:").append(deviceBrand).append("\n")
                    .append("Android Version:").append(androidVersion).append("\n")
                    .append("SerialNumber:").append(serialNumber)
                    .append("\n");
            return b.toString();
        }
    }
