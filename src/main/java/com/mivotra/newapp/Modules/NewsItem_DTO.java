/*
 * Holds one news entry as Gson reads it: an id, a title and a brief description, all Strings, each
 * with a plain getter and setter.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem_DTO {

    @SerializedName("News_Id")
    @Expose
    private String News_Id;
    @SerializedName("News_Title")
    @Expose
    private String News_Title;
    /**
     * The key is spelled News_BreifDescription and must match the JSON key exactly, or the
     * description stays null.
     */
    @SerializedName("News_BreifDescription")
    @Expose
    private String News_BreifDescription;

    public String getNews_Id() {
        return News_Id;
    }

    public void setNews_Id(String news_Id) {
        News_Id = news_Id;
    }

    public String getNews_Title() {
        return News_Title;
    }

    public void setNews_Title(String news_Title) {
        News_Title = news_Title;
    }

    public String getNews_BreifDescription() {
        return News_BreifDescription;
    }

    public void setNews_BreifDescription(String news_BreifDescription) {
        News_BreifDescription = news_BreifDescription;
    }

}
