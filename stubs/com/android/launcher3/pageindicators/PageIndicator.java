/*
 * Stand-in for AOSP Launcher3's pageindicators.PageIndicator (host program, not rebuilt here): a
 * view showing which page of a paged view is current. Only the members the project implements.
 */
package com.android.launcher3.pageindicators;

public interface PageIndicator {
    void setActiveMarker(int activePage);

    void setMarkersCount(int numMarkers);
}
