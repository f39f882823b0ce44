package com.mivotra.newapp.printer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One receipt as the server sends it in the Reciepts list of a payment answer: a title, header
 * and body lines, then a disclaimer and a footer.
 */
public class Receipt {

    @SerializedName("title")
    @Expose
    public Title title;

    @SerializedName("header")
    @Expose
    public Header header;

    @SerializedName("body")
    @Expose
    public Body body;

    @SerializedName("disclaimer")
    @Expose
    public String disclaimer;

    @SerializedName("footer")
    @Expose
    public String footer;

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }
}
