/*
 * Extends BaseRespones with a single package-private Mobile field, read through getMobile.
 */
package com.mivotra.newapp.models.response;

import com.mivotra.newapp.generalClasses.BaseRespones;

public class MobileLastFourDigit extends BaseRespones {

    String Mobile;

    public MobileLastFourDigit() {
    }

    public String getMobile() {
        return Mobile;
    }


}
