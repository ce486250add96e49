/*
 * Callback through which a caller receives a single String result.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

public interface StringCallback {
    void onResult(String result);
}
