package com.mivotra.newapp.models.requests;

import java.io.Serializable;

/**
 * One key/value entry with a display name, as sent in the Data lists of the service requests and
 * read from the Data lists of the answers. The field names are the JSON keys: key, value, name.
 * Serializable so that a Payload carrying a list of them can be written to a Parcel.
 */
public class PairData implements Serializable {
    public String key, value, name;

    public PairData() {
    }

    public PairData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public PairData(String key, String value, String name) {
        this.key = key;
        this.value = value;
        this.name = name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }
}
