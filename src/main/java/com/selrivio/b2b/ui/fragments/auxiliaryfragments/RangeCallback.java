/*
 * Receives the picked hour as n and the minute as n2, in the order ConfirmClickListener passes
 * them.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

public interface RangeCallback {

    public void onRangeSelected(int n, int n2);
}
