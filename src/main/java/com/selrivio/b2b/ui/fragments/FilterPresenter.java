/*
 * Declares a single callback that receives the filter inputs whenever they change.
 */
package com.selrivio.b2b.ui.fragments;

import java.util.ArrayList;

public interface FilterPresenter {
    void onFilterChanged(ArrayList items, int floorId, boolean showBlackListed, Double rating, boolean onlyWithCustomImages, boolean firstLayoutLoad);
}
