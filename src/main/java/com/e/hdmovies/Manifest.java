/*
 * Declares the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.e.hdmovies;

public final class Manifest
{
    public static final class permission {
        public static final String C2D_MESSAGE = "com.e.hdmovies.permission.C2D_MESSAGE";
    }
}
