/*
 * Holds key, value and name strings with a list of PairData rows.
 */
package com.mivotra.newapp.models.base;

import com.mivotra.newapp.models.requests.PairData;

import java.util.List;

public class Bulk {
    public String key , value,name;
    public List<List<PairData>> bulkData;
}
