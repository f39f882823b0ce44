// Stand-in for the PAX DAL device access (IDAL): the terminal's printer, card readers and system functions, all simulated.
package com.pax.dal;

import com.pax.dal.entity.EPiccType;

public class IDAL {

    private final IPrinter printer = new IPrinter();
    private final IIcc icc = new IIcc();
    private final IPicc picc = new IPicc();
    private final ISys sys = new ISys();

    public IPrinter getPrinter() {
        return printer;
    }

    public IIcc getIcc() {
        return icc;
    }

    public IPicc getPicc(EPiccType type) {
        return picc;
    }

    public ISys getSys() {
        return sys;
    }
}
