package com.e.hdmovies.Model;

/**
 * One item of the API's data: a poster image, a YouTube video id, and the name of the category or
 * item it belongs to.
 */
public class Iteminsidecat {
    String name;
    String image;
    String movie;
    String category;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getMovie() {
        return movie;
    }

    public String getCategory() {
        return category;
    }
}
