/*
 * ArrayAdapter that reports row 0 as disabled, so it can't be selected. Every other position stays
 * enabled.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public final class HeaderDisabledArrayAdapter extends ArrayAdapter {
    public HeaderDisabledArrayAdapter(Context context, int i9, List list) {
        super(context, i9, list);
    }

    @Override
    public final boolean isEnabled(int i9) {
        return i9 != 0;
    }
}
