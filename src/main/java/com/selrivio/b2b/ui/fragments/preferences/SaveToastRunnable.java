/*
 * Shows the preferences-saved snackbar on the fragment's coordinator layout after
 * SavePreferencesCallback sees a successful save. It reads the text through getContext(), so the
 * fragment must still be attached when this runs.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

public final class SaveToastRunnable implements Runnable
{
    public final PreferenciasUserFragment fragment;

    public SaveToastRunnable( PreferenciasUserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        GlobalApplication.showSnackbar(fragment.coordinatorLayoutSnackBar,
            fragment.getContext().getResources().getString(R.string.preferences_save_toast));
    }
}
