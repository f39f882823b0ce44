/*
 * Bare key and value pair with public fields, used as the element type of the Data list in
 * SocialInsInquiryRs.
 */
package com.mivotra.newapp.models.response;

public class MapItem {

    public String Key;
    public String Value;

    public MapItem() {
    }
}
