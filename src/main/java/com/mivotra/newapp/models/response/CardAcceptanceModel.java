package com.mivotra.newapp.models.response;

/**
 * One entry of the card acceptance menu: its title and the drawable resource id of its icon.
 */
public class CardAcceptanceModel {
    private String title;
    private int image;

    public CardAcceptanceModel(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
