/*
 * Minimal reply with a numeric Code and a Message, both private and readable only through getters
 * once a mapper fills them.
 */
package com.mivotra.newapp.models.response;

public class GenResponse {
    private int Code;
    private String Message;

    public GenResponse() { //reserved for mapping data
    }

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
