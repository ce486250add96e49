/*
 * Type 0 expects a ClickListenerRegistrationRunnable and calls logout on its activity. Any other
 * type expects a MainActivity and reports dialog button 2002 with a null dialog. A dep of the
 * wrong class fails with ClassCastException on click.
 */
package com.selrivio.b2b.ui.activities;

import android.view.View;

/**
 * OnClickListener that dispatches on the type to the object it holds.
 */
public final class MainActivityClickListener implements View.OnClickListener {

    public final int type;
    public final Object dep;

    public MainActivityClickListener(int type, Object dep) {
        this.type = type;
        this.dep = dep;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: ((ClickListenerRegistrationRunnable) dep).activity.logout(); break;
            default: ((MainActivity) dep).onDialogButtonClicked(null, 2002); break;
        }
    }
}
