/*
 * Keeps one shared electricity card object and one water card object in static fields. Each create
 * method builds a fresh object through the card library, stores it and returns it. The getters
 * return whatever the last create call left, which is null before any create call or after a
 * failed one.
 */
package com.mivotra.newapp;

import com.allenex.eppclib.cardHandlers.PrePaidCard;
import com.allenex.eppclibwater.cardHandlers.WPrePaidCard;

public class CardUtility {

    public static PrePaidCard electricityCard;
    public static WPrePaidCard waterCard;

    public static PrePaidCard createElectricityCard() {


        // On failure the exception is printed and null is returned.
        try {

            electricityCard = PrePaidCard.createCardObject();

        } catch (Exception e) {
            e.printStackTrace();
            electricityCard = null;
        }
        return electricityCard;
    }


    public static PrePaidCard getElectricityCard() {
        return electricityCard;
    }

    public static WPrePaidCard createWaterCard() {


        try {

           waterCard = WPrePaidCard.WcreateCardObject();

        } catch (Exception e) {
            e.printStackTrace();
            waterCard = null;
        }
        return waterCard;
    }


    public static WPrePaidCard getWaterCard() {
        return waterCard;
    }
}
