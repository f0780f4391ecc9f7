/*
 * Keeps endpoint URLs for ad settings, all data and categories as mutable static strings.
 */
package com.e.hdmovies;

public class Api {


    public static String AdLoad = "https://movies-api.example/api/ads_settings";
    public static String AllData = "https://movies-api.example/api/datas";
    public static String Category = "https://movies-api.example/api/categories";

}
