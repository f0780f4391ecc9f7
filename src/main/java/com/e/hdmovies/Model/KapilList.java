package com.e.hdmovies.Model;

/**
 * Stored by MyPreference.setKapillist; nothing reads a member of it.
 */
public class KapilList {
}
