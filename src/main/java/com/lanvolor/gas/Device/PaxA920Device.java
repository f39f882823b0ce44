package com.lanvolor.gas.Device;

import android.os.Build;

    /**
     * The getters read Build every time. The setters only change the fields that pack() prints, so
     * a setter never changes what a getter returns.
     */
    public class PaxA920Device implements Device{

        /**
         * These are snapshots of Build values taken when the object is constructed.
         */
        private String deviceName = Build.MANUFACTURER;
        private String serialNumber = null;
        private String deviceIndustrial= Build.DEVICE;
        private String deviceModel = Build.MODEL;
        private String deviceBrand= Build.BRAND;
        private String androidVersion= String.valueOf(Build.VERSION.SDK_INT);

        /**
         * It returns the manufacturer of the device.
         * 
         * @return The manufacturer of the device.
         */
        @Override
        public String getDeviceManufactureName() {
            return  Build.MANUFACTURER;
        }

        /**
         * It sets the name of the device
         * 
         * @param deviceName The name of the device.
         */
        @Override
        public void setDeviceName(String deviceName) {
            this.deviceName=deviceName;
        }

        /**
         * This device reports no serial number.
         * 
         * @return Always null.
         */
        @Override
        public String getDeviceSerialNumber() {
            return null;
        }

        /**
         * It sets the serial number of the device.
         * 
         * @param serialNumber The serial number of the device.
         */
        @Override
        public void setDeviceSerialNumber(String serialNumber) {
            // Only pack() sees this value. getDeviceSerialNumber ignores it.
            this.serialNumber=serialNumber;
        }

        /**
         * The function returns the value of the Build.DEVICE field.
         * 
         * @return The device name
         */
        @Override
        public String getDeviceIndustrial() {
            // Reads Build.DEVICE, not the deviceIndustrial field, so setDeviceIndustrial has no
            // effect here.
            return  Build.DEVICE;
        }

        /**
         * This function sets the device industrial.
         * 
         * @param deviceIndustrial The name of the industrial device.
         */
        @Override
        public void setDeviceIndustrial(String deviceIndustrial) {
            this.deviceIndustrial=deviceIndustrial;
        }

        /**
         * The function returns the model of the device.
         * 
         * @return The model of the device.
         */
        @Override
        public String getDeviceModel() {
            return Build.MODEL;
        }

        /**
         * This function sets the device model.
         * 
         * @param deviceModel The model of the device.
         */
        @Override
        public void setDeviceModel(String deviceModel) {
            this.deviceModel=deviceModel;
        }

        /**
         * This function returns the brand of the device.
         * 
         * @return The brand of the device.
         */
        @Override
        public String getDeviceBrand() {
            return Build.BRAND;
        }

        /**
         * This function sets the device brand.
         * 
         * @param deviceBrand The brand of the device, e.g. "Samsung".
         */
        @Override
        public void setDeviceBrand(String deviceBrand) {
            this.deviceBrand=deviceBrand;
        }

        /**
         * The function returns the android version of the device.
         * 
         * @return The Android version of the device.
         */
        @Override
        public String getAndroidVersion() {
            return  String.valueOf(Build.VERSION.SDK_INT);
        }

        /**
         * This function sets the Android version of the device.
         * 
         * @param androidVersion The version of Android that the user is running.
         */
        @Override
        public void setAndroidVersion(String androidVersion) {
            this.androidVersion=androidVersion;
        }

        /**
         * This function returns a string containing all the device information
         * 
         * @return A string containing the device name, industrial, model, brand, android version, and
         * serial number.
         */
        @Override
        public String pack() {
            StringBuilder b=new StringBuilder();
            // If serialNumber was never set it stays null and is printed as "null".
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
