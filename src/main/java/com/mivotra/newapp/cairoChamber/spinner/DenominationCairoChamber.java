/*
 * Holds a name, a denomination ID and an office ID for each Cairo chamber choice, and keeps one
 * shared static list of them. getDenominationArrayList returns an empty list until
 * initCairoChamber has run. It returns the static list itself, so any change a caller makes is
 * seen by every other caller.
 */
package com.mivotra.newapp.cairoChamber.spinner;

import java.util.ArrayList;

public class DenominationCairoChamber {

    /**
     * A single list shared by all callers; it lives as long as the class stays loaded.
     */
    private static ArrayList<DenominationCairoChamber> denominationArrayList = new ArrayList<>();
    private String name;

    private int demoinationID;
    private int officeID;

    public DenominationCairoChamber(String name, int demoinationID, int officeID) {
        this.name = name;
        this.demoinationID = demoinationID;
        this.officeID = officeID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDemoinationID() {
        return demoinationID;
    }

    public void setDemoinationID(int demoinationID) {
        this.demoinationID = demoinationID;
    }

    public int getOfficeID() {
        return officeID;
    }

    public void setOfficeID(int officeID) {
        this.officeID = officeID;
    }

    public static void initCairoChamber() {
        // Clearing first means repeated calls rebuild the same eleven entries instead of appending
        // duplicates.
        DenominationCairoChamber.denominationArrayList.clear();
        // Denomination IDs run from 1190 to 1200 in list order, but office IDs jump after 11 to
        // 13, 15, 19 and 20, so an office ID cannot be derived from list position.
        DenominationCairoChamber.denominationArrayList.add(new DenominationCairoChamber("الغرفة", 1190, 5));
        DenominationCairoChamber.denominationArrayList.add(new DenominationCairoChamber("رمسيس", 1191, 6));
        DenominationCairoChamber.denominationArrayList.add(new DenominationCairoChamber("جنوب", 1192, 7));
        DenominationCairoChamber.denominationArrayList.add(new DenominationCairoChamber("العبور", 1193, 8));
        DenominationCairoChamber.denominationArrayList.add(new DenominationCairoChamber("شمال", 1194, 9));
        DenominationCairoChamber.denominationArrayList.add(new DenominationCairoChamber("شركات", 1195, 10));
        DenominationCairoChamber.denominationArrayList.add(new DenominationCairoChamber("مايو", 1196, 11));

        DenominationCairoChamber.denominationArrayList.add(new DenominationCairoChamber("استثمار", 1197, 13));
        DenominationCairoChamber.denominationArrayList.add(new DenominationCairoChamber("التميز", 1198, 15));
        DenominationCairoChamber.denominationArrayList.add(new DenominationCairoChamber("استثمار العاشر", 1199, 19));
        DenominationCairoChamber.denominationArrayList.add(new DenominationCairoChamber("اتحاد الصناعات", 1200, 20));

    }

    public static ArrayList<DenominationCairoChamber> getDenominationArrayList() {
        return denominationArrayList;
    }
}
