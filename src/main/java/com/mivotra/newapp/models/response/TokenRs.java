/*
 * Token reply with private fields set through a five-argument constructor and changed through
 * setters. ID is a long, Code an int, and Status a String.
 */
package com.mivotra.newapp.models.response;

public class TokenRs {

    private long ID;
    private String Message;
    private int Code;
    private String Status;
    private String Token;

    /**
     * Arguments follow field order. Message, Status and Token are all Strings, so swapping two of
     * them compiles but stores the wrong values.
     */
    public TokenRs(long ID, String Message, int Code, String Status, String Token) {
        this.ID = ID;
        this.Message = Message;
        this.Code = Code;
        this.Status = Status;
        this.Token = Token;
    }

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

}
