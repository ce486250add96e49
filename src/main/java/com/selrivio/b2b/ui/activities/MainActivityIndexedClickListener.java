/*
 * Click listener whose constructor index picks the request code the activity opens with: 0 gives
 * 2000 and any other value gives 2003.
 */
package com.selrivio.b2b.ui.activities;

import android.view.View;

/**
 * Click listeners for MainActivity.
 */
public final class MainActivityIndexedClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public MainActivityIndexedClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Negative or large indexes fall into the default case and open with 2003.
        switch (this.index) {
            case 0:
                this.activity.onDialogButtonClicked(null, 2000);
                break;
            default:
                this.activity.onDialogButtonClicked(null, 2003);
        }
    }
}
