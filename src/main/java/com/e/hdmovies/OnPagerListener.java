/*
 * Callback contract for pager events: initial setup, page selection and page release.
 */
package com.e.hdmovies;

public interface OnPagerListener {

    void onInitComplete();

    void onPageSelected(int position, boolean isNext);

    void onPageRelease(boolean isNext, int position);

}
