package com.e.hdmovies.Model;

/**
 * One category of the API: its name and the YouTube id of its clip.
 */
public class TikTok {
    String name;
    String url1;

    public String getName() {
        return name;
    }

    public String getUrl1() {
        return url1;
    }
}
