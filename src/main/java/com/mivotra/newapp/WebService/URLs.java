/*
 * Holds two base addresses as public, non-final static strings that any code may reassign.
 */
package com.mivotra.newapp.WebService;

public class URLs {
    public static String serverUrl = "https://gateway.example/gateway/";
    public static String upgradeUrl = "http://203.0.113.10:8080/api/Files/";


}
