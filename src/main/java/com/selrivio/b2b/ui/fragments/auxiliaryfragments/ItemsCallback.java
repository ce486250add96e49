/*
 * Callback that receives a raw ArrayList; the element type is left to the implementer.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import java.util.ArrayList;

public interface ItemsCallback {

    public void onItems(ArrayList arrayList);
}
