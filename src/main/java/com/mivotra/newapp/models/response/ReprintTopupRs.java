/*
 * Reply listing top-up records as TopUpDetail rows, read only through its public fields.
 */
package com.mivotra.newapp.models.response;

import java.util.ArrayList;

public class ReprintTopupRs {

    public String Code;
    public String Message;
    public String TotalCount;
    public ArrayList<TopUpDetail> TopUpDetails;
}
