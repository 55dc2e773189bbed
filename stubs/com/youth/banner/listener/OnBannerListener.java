/*
 * Stand-in for banner 1.x (com.youth.banner): listener.OnBannerListener. No registry serves the
 * 1.x line (the served 2.x line has another API), so this holds only what the app calls.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index of the clicked image in the list given to setImages. */
    void OnBannerClick(int position);
}
