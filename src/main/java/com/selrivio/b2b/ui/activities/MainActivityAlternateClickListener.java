/*
 * Click listener that ignores the clicked view and asks the activity to open with request code
 * 2002 and no argument.
 */
package com.selrivio.b2b.ui.activities;

import android.view.View;

public final class MainActivityAlternateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityAlternateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onDialogButtonClicked(null, 2002);
    }
}
