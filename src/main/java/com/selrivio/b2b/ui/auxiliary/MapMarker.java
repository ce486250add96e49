package com.selrivio.b2b.ui.auxiliary;

public interface MapMarker {

    /** A bottom-bar tab was selected: prevTabPosition is the tab left, newTabPosition the one entered. */
    void onTabSelected(int prevTabPosition, int newTabPosition);
}
